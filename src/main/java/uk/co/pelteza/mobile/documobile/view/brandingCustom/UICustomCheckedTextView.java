/*
 * Checked text row coloured from the branding. updateUI sets the foreground text colour, and the
 * setSelected and setChecked overrides repaint the row whenever either state changes. In the on
 * state the text takes the background colour, on a background from
 * Shared.returnBrandForegroundColor. In the off state the text takes the foreground colour on a
 * transparent background. Both overrides read the application's branding, not a passed config.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomCheckedTextView extends CheckedTextView implements UICustomListener {
    private static final String TAG = UICustomCheckedTextView.class.getSimpleName();

    //Programmatically instatiated
    public UICustomCheckedTextView(Context context) {
        super(context);
        initView();
    }

    /**
     * The flag is not used; this constructor behaves like the one-argument constructor.
     */
    public UICustomCheckedTextView(Context context, boolean flag) {
        super(context);
        initView();
    }

    public UICustomCheckedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomCheckedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // A malformed foreground colour is ignored, and the current text colour stays.
            setTextColor(Color.parseColor(uiConfig.getBrandingForegroundColour()));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The parent call runs first, so the new state is stored before the colours are applied.
        // Colour parsing here is not caught, so a malformed colour string throws
        // IllegalArgumentException to the caller.
        super.setSelected(selected);
        Branding mBranding = CastletonApplication.getInstance().getBranding();
        if (selected) {
            setBackgroundColor(Shared.returnBrandForegroundColor(getContext()));
            setTextColor(Color.parseColor(mBranding.getUiConfig().getBrandingBackgroundColour()));
        } else {
            setTextColor(Color.parseColor(mBranding.getUiConfig().getBrandingForegroundColour()));
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Applies the same colours as setSelected; whichever of the two methods runs last decides
        // how the row looks.
        super.setChecked(checked);
        Branding mBranding = CastletonApplication.getInstance().getBranding();
        if (checked) {
            setBackgroundColor(Shared.returnBrandForegroundColor(getContext()));
            setTextColor(Color.parseColor(mBranding.getUiConfig().getBrandingBackgroundColour()));
        } else {
            setTextColor(Color.parseColor(mBranding.getUiConfig().getBrandingForegroundColour()));
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
