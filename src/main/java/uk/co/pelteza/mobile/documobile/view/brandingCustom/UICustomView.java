/*
 * Gives a plain view's background the branding colour, choosing the method by the background's
 * type. Each of the three constructors calls initView, which passes the application's UI config to
 * updateUI.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomView extends View implements UICustomListener {
    private static final String TAG = "UICustomView";

    private final Resources res;


    public UICustomView(Context context) {
        super(context);
        res = context.getResources();
       initView();
    }

    public UICustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = context.getResources();
       initView();
    }

    public UICustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = context.getResources();
       initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig config) {
        // Every branch parses the colour before changing anything, so an unparseable string leaves
        // the background untouched and the error is swallowed.
        try {
            // A solid colour drawable is recoloured in place. A gradient or shape drawable keeps
            // its outline, such as rounded corners, and is painted over with SRC_ATOP. Anything
            // else, or no background, is replaced by a plain colour.
            if (getBackground() instanceof ColorDrawable) {
                ((ColorDrawable) getBackground()).setColor(Color.parseColor(config.getBrandingColour()));
            } else if (getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) getBackground().getCurrent()).setColorFilter(Color.parseColor(config.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
            } else {
                setBackgroundColor(Color.parseColor(config.getBrandingColour()));
            }
        } catch (Exception e) {
        }

    }



}
