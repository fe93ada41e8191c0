/*
 * Tints the horizontal over-scroll glow of a LockableScrollView with the branding colour when the
 * view is built, and again whenever updateUI is called. It works by using reflection to replace
 * HorizontalScrollView's private left and right edge effects with new EdgeEffects in that colour.
 * Any failure leaves the default glow: parse errors are swallowed, and reflection errors are
 * printed.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.view.LockableScrollView;

@SuppressWarnings({"UnusedDeclaration", "NullableProblems"})
public class UICustomLockableScrollView extends LockableScrollView implements UICustomListener {

    private static final String TAG = "LockableScrollView";


    public UICustomLockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomLockableScrollView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        updateUI(uiConfig);
    }

    @SuppressLint("PrivateApi")
    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // An unparsable branding colour throws here and skips the whole update.
            int highlightColor = Color.parseColor(uiConfig.getBrandingColour());

            EdgeEffect bottomEffect = new EdgeEffect(getContext());
            bottomEffect.setColor(highlightColor);
            EdgeEffect topEffect = new EdgeEffect(getContext());
            topEffect.setColor(highlightColor);

            Field edgeGlowTop;
            Field edgeGlowBottom;
            try {
                // Despite the variable names, these are the left and right glow fields of
                // HorizontalScrollView; Field.set succeeds only if this view is a
                // HorizontalScrollView through LockableScrollView's hierarchy, and otherwise an
                // IllegalArgumentException is caught and printed.
                edgeGlowTop = HorizontalScrollView.class.getDeclaredField("mEdgeGlowLeft");
                edgeGlowTop.setAccessible(true);
                edgeGlowTop.set(this, topEffect);
                edgeGlowBottom = HorizontalScrollView.class.getDeclaredField("mEdgeGlowRight");
                edgeGlowBottom.setAccessible(true);
                edgeGlowBottom.set(this, bottomEffect);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
}
