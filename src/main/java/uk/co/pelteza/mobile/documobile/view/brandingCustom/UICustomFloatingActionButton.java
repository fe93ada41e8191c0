/*
 * Floating action button coloured from the branding on creation and on each updateUI call.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomFloatingActionButton extends FloatingActionButton implements UICustomListener {
    private static final String TAG = UICustomFloatingActionButton.class.getSimpleName();


    public UICustomFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public UICustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomFloatingActionButton(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // Three layers are applied. The background tint is the main colour, the icon drawable
            // is multiplied by the foreground colour, and then the view-level filter applies the
            // background colour through setColorFilter(int), which uses SRC_ATOP. If getDrawable
            // returns null or a colour string is malformed, the exception is swallowed and the
            // remaining steps are skipped.
            setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(uiConfig.getBrandingColour())));
            getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(uiConfig.getBrandingForegroundColour()), PorterDuff.Mode.MULTIPLY));
            setColorFilter(Color.parseColor(uiConfig.getBrandingBackgroundColour()));
        } catch (Exception e) {

        }
    }

}
