/*
 * Grid view whose top and bottom overscroll glows use the main brand colour, set on creation and
 * on each updateUI call.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.EdgeEffect;
import android.widget.GridView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomGridView extends GridView implements UICustomListener {

    private final Context context;
    private static final String TAG = "UICustomListView";

    public UICustomGridView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UICustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // If this colour fails to parse, the outer catch swallows the exception and the
            // current glows stay.
            final int color = Color.parseColor(uiConfig.getBrandingColour());

            // New EdgeEffect objects are created on every call and replace whatever the fields
            // held before.
            EdgeEffect mEdgeGlowTop = new EdgeEffect(context);
            mEdgeGlowTop.setColor(color);

            EdgeEffect mEdgeGlowBottom = new EdgeEffect(context);
            mEdgeGlowBottom.setColor(color);
            // replace the framework's private overscroll glows with branded ones
            try {
                // The top and bottom glows are private AbsListView fields, reached by reflection.
                // If a field is missing or can't be set, the stack trace is printed and that glow
                // keeps its default, and the bottom glow does too when the top one fails.
                Field mEdgeGlowTopField = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                mEdgeGlowTopField.setAccessible(true);
                mEdgeGlowTopField.set(this, mEdgeGlowTop);

                Field mEdgeGlowBottomField = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                mEdgeGlowBottomField.setAccessible(true);
                mEdgeGlowBottomField.set(this, mEdgeGlowBottom);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ignored) {

        }

    }
}
