/*
 * Brands a radio button as soon as it is built. Both constructors store the context and call
 * initView, which reads the application's current UiConfig and passes it to updateUI. updateUI
 * swaps the button graphic for a tinted copy of a theme radio drawable and sets the text to the
 * foreground colour. Each step runs in its own try block, so a failure in one does not skip the
 * other.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;

public class UICustomRadioButton extends RadioButton implements UICustomListener {

    private static final String TAG = "UICustomRadioButton";

    /**
     * Kept for updateUI, which loads the radio drawable through it.
     */
    private final Context mContext;

    public UICustomRadioButton(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UICustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    @Override
    public void updateUI(UIConfig ui) {
        try {
            Drawable rbButtons = ContextCompat.getDrawable(mContext, R.drawable.apptheme_btn_radio_holo_dark);

            // SRC_ATOP recolours only the drawable's opaque pixels, so the radio shape keeps its
            // outline and transparency.
            rbButtons.setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
            setButtonDrawable(rbButtons);
        } catch (Exception ex) {}
        // An unparsable foreground colour is swallowed too and leaves the default text colour.
        try {
            setTextColor(Color.parseColor(ui.getBrandingForegroundColour()));
        } catch (Exception ex) {}
    }

}
