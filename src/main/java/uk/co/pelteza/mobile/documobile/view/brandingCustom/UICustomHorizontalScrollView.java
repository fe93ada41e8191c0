/*
 * Horizontal scroll view whose left and right overscroll glows use the main brand colour, set on
 * creation and on each updateUI call.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomHorizontalScrollView extends HorizontalScrollView implements UICustomListener {

    private final Context context;
    private static final String TAG = "UICustomListView";

    public UICustomHorizontalScrollView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UICustomHorizontalScrollView(Context context, AttributeSet attrs) {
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
            EdgeEffect mEdgeGlowLeft = new EdgeEffect(context);
            mEdgeGlowLeft.setColor(color);

            EdgeEffect mEdgeGlowRight = new EdgeEffect(context);
            mEdgeGlowRight.setColor(color);
            // replace the framework's private overscroll glows with branded ones
            try {
                // The left and right glows are private HorizontalScrollView fields, reached by
                // reflection. If a field is missing or can't be set, the stack trace is printed
                // and that glow keeps its default, and the right glow does too when the left one
                // fails.
                Field mEdgeGlowLeftField = HorizontalScrollView.class.getDeclaredField("mEdgeGlowLeft");
                mEdgeGlowLeftField.setAccessible(true);
                mEdgeGlowLeftField.set(this, mEdgeGlowLeft);

                Field mEdgeGlowRightField = HorizontalScrollView.class.getDeclaredField("mEdgeGlowRight");
                mEdgeGlowRightField.setAccessible(true);
                mEdgeGlowRightField.set(this, mEdgeGlowRight);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ignored) {

        }

    }
}
