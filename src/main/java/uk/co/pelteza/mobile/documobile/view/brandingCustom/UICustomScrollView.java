/*
 * Brands a ScrollView's background border and its overscroll glow. Each constructor stores the
 * resources and calls initView, which passes the application's UiConfig to updateUI. updateUI runs
 * brandBorder and then brandEdgeGlow inside one try, so an exception in brandBorder, such as an
 * unparsable colour, skips the glow step too. includeBorder is read only while updateUI runs, so
 * changing it after construction takes effect on the next updateUI call.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;

public class UICustomScrollView extends ScrollView implements UICustomListener {

    private static final String TAG = "UICustomScrollView";

    private Context context;

    /**
     * Needed by brandBorder to convert the stroke dimension to pixels.
     */
    private final Resources res;

    private boolean includeBorder = false;

    public UICustomScrollView(Context context) {
        super(context);
        this.context = context;
        res = context.getResources();
        initView();
    }

    public UICustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        res = context.getResources();
        initView();
    }

    public UICustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = context.getResources();
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    public boolean isIncludeBorder() {
        return includeBorder;
    }

    public void setIncludeBorder(boolean includeBorder) {
        this.includeBorder = includeBorder;
    }

    @Override
    public void updateUI(UIConfig ui) {

        try {
            brandBorder(ui);
            brandEdgeGlow(ui);
        } catch (Exception ex) {
        }
    }

    private void brandEdgeGlow(UIConfig ui) {
        int color = Color.parseColor(ui.getBrandingColour());
        // Each name is looked up separately. A name not declared on ScrollView throws inside the
        // loop and prints its stack trace, and the remaining edges are still tried.
        String[] edges = new String[]{"mEdgeGlowTop", "mEdgeGlowBottom", "mEdgeGlowLeft", "mEdgeGlowRight"};
        for (String edge : edges) {
            try {
                Field field = ScrollView.class.getDeclaredField(edge);
                field.setAccessible(true);
                ((EdgeEffect) field.get(this)).setColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void brandBorder(UIConfig ui) {

        // The dimension is used in pixels. For example, 2dp at density 3 gives 6px, so the stroke
        // is 6 pixels wide.
        int strokeSize = (int) res.getDimension(R.dimen.box_stroke_size);
        Drawable drawableStatus = null;

        // For a state list, the children are styled one by one. For a plain GradientDrawable only
        // the stroke is set, whether or not includeBorder is on.
        if (getBackground() instanceof StateListDrawable) {
            StateListDrawable sld = (StateListDrawable) getBackground();
            DrawableContainer.DrawableContainerState stateListState = (DrawableContainer.DrawableContainerState) sld.getConstantState();

            Drawable[] drawableArrayStatus = stateListState.getChildren();
            // The last child slot is never visited. For example, with three children the loop
            // visits indexes 0 and 1. Index 0 gets the fill colour, and both get the stroke when
            // includeBorder is true.
            for (int i = 0; i < drawableArrayStatus.length - 1; i++) {

                drawableStatus = drawableArrayStatus[i];

                // A null child ends the whole method, so no later child is styled.
                if (drawableStatus == null) {
                    return;
                }
                // A child of any other drawable type throws here. updateUI swallows the exception,
                // and the edge glow is not branded either.
                GradientDrawable sd = (GradientDrawable) drawableStatus;
                if (i == 0) {
                    sd.setColor(Color.parseColor(ui.getBrandingColour()));
                }
                if (includeBorder) {
                    sd.setStroke(strokeSize, Color.parseColor(ui.getBrandingColour()));
                }
            }

        } else if (getBackground() instanceof GradientDrawable) {
            GradientDrawable sd = (GradientDrawable) getBackground();
            sd.setStroke(strokeSize, Color.parseColor(ui.getBrandingColour()));

        }

    }

}
