/*
 * Brands a Spinner's background and popup. Every constructor calls initView, which first runs
 * updateUI on the spinner's starting background and then replaces that background with the drop
 * drawable, tinted with the branding colour. The colour parse in initView is outside any try, so
 * an unparsable branding colour throws from the constructor. Later updateUI calls act on whatever
 * background is current at that time.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomSpinner extends Spinner implements UICustomListener {

    private static final String TAG = "UICustomSpinner";

    public UICustomSpinner(Context context) {
        super(context);
        initView();
    }

    public UICustomSpinner(Context context, int mode) {
        super(context, mode);
        initView();
    }

    public UICustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());

        // Set after updateUI, so the background that updateUI tinted is replaced, and this tinted
        // drop drawable is what shows.
        Drawable drop = ContextCompat.getDrawable(getContext(), R.drawable.drop);
        int color = Color.parseColor(branding.getUiConfig().getBrandingColour());
        drop.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        setBackground(drop);
    }

    @Override
    public void updateUI(UIConfig ui) {
        try {
            Drawable bkgdBase =  getBackground();
            if(bkgdBase instanceof StateListDrawable) {
                StateListDrawable sld = (StateListDrawable) bkgdBase;
                DrawableContainer.DrawableContainerState stateListState = (DrawableContainer.DrawableContainerState) sld.getConstantState();
                Drawable[] drawableArrayStatus = stateListState.getChildren();
                // The last child slot is not visited. A null child stops the loop, but the popup
                // and background steps below still run.
                for (int i = 0; i < drawableArrayStatus.length - 1; i++) {

                    Drawable drawableStatus = drawableArrayStatus[i];

                    if (drawableStatus == null) {
                        break;
                    }
                    // Children are expected to be nine-patches. Any other type throws, and the
                    // steps below are skipped.
                    NinePatchDrawable sd = (NinePatchDrawable) drawableStatus;
                    sd.setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
                }
            }

            // Runs whatever the background type, including when the background is not a state
            // list.
            setPopupBackgroundDrawable(Shared.getBorderedDrawable(getContext()));

            // The whole background then gets the foreground colour with SRC_ATOP. A null
            // background throws here, and the exception is swallowed.
            bkgdBase.setColorFilter(Color.parseColor(ui.getBrandingForegroundColour()), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception ex) {}
    }

}
