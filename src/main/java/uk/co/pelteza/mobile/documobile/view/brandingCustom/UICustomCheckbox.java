/*
 * Checkbox whose tick drawable is tinted with the main brand colour and whose label uses the
 * foreground colour, applied once on creation and again on each updateUI call. The two steps are
 * guarded separately, so a bad main colour doesn't stop the text colour from being set.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomCheckbox extends CheckBox implements UICustomListener {

    private static final String TAG = UICustomButton.class.getSimpleName();

    private final Context mContext;

    public UICustomCheckbox(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.mContext = context;
        initView();
    }

    public UICustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public UICustomCheckbox(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // sets icon state list colour
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // The drawable is loaded again on every call. SRC_ATOP paints the brand colour over
            // the drawable's opaque pixels and keeps its transparency. If the colour string is
            // malformed, the previous button drawable stays in place.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.apptheme_btn_check_holo_dark);
            drawable.setColorFilter(Color.parseColor(uiConfig.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
            setButtonDrawable(drawable);
        } catch (Exception e) {

        }
        // A malformed foreground colour leaves the default text colour.
        try {
            setTextColor(Color.parseColor(uiConfig.getBrandingForegroundColour()));
        } catch (Exception e) {}
    }


}
