/*
 * Gives a toggle button the branding colours. The background takes the branding colour, and the
 * text and highlight take the branding background colour. If the current background is a state
 * list, one of its state drawables is first tinted with the branding colour. Each of the three
 * constructors runs this through initView. Only the state-list step is guarded; the final three
 * calls sit outside the try, so a colour string that parseColor rejects throws out of updateUI,
 * and therefore out of the constructor.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomToggleButton extends ToggleButton implements UICustomListener {
    private static final String TAG = "UICustomToggleButton";

    public UICustomToggleButton(Context context) {
        super(context);
        initView();

    }

    public UICustomToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();


    }

    public UICustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();


    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    // COLORING
    @Override
    public void updateUI(UIConfig config) {
        StateListDrawable drawable = new StateListDrawable();
        try {
            Drawable bckgrnd = getBackground();
            // A ClassCastException from the NinePatch cast, or any other error in this block, is
            // caught. The plain colour calls below still run.
            if (bckgrnd != null && bckgrnd instanceof StateListDrawable) {
                drawable = (StateListDrawable) bckgrnd;
                // access the state drawables
                final DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
                final Drawable[] res = dcs.getChildren();
                // The loop visits indexes 0 to length minus 2 and stops at the first null child.
                // For example, with children [a, b, c, d, e, null], index 4 is reached and e is
                // tinted. With only three non-null children, the loop hits null at index 3 and
                // nothing is tinted.
                for (int i = 0; i < res.length - 1; i++) {
                    final Drawable temp = res[i];
                    if (temp == null) {
                        break;
                    }

                    // Only the fifth state drawable is tinted
                    if (i == 4) {
                        ((NinePatchDrawable) temp).setColorFilter(Color.parseColor(config.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        // This runs whether or not the tinting above succeeded. setBackgroundColor installs a
        // plain colour background for the button.
        setBackgroundColor(Color.parseColor(config.getBrandingColour()));
        setTextColor(Color.parseColor(config.getBrandingBackgroundColour()));
        setHighlightColor(Color.parseColor(config.getBrandingBackgroundColour()));

    }
}
