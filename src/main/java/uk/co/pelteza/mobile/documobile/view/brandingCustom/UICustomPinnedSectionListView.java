/*
 * Tints the top and bottom over-scroll glow of a PinnedSectionListView with the branding colour.
 * Each constructor stores the context and runs initView, which passes the current UIConfig to
 * updateUI. updateUI then uses reflection to replace AbsListView's private glow fields with new
 * EdgeEffects in that colour. Unlike UICustomListView, this class leaves the divider unchanged.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.EdgeEffect;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.view.PinnedSectionListView;

@SuppressWarnings("NullableProblems")
public class UICustomPinnedSectionListView extends PinnedSectionListView implements UICustomListener {

    private static final String TAG = "UICustomListView";
    private final Context context;

    public UICustomPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be stored before initView, because updateUI builds both EdgeEffects
        // with it.
        this.context = context;
        initView();
    }

    public UICustomPinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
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
            // An unparsable branding colour throws here and skips the reflection entirely.
            int highlightColor = Color.parseColor(uiConfig.getBrandingColour());

            EdgeEffect bottomEffect = new EdgeEffect(context);
            bottomEffect.setColor(highlightColor);
            EdgeEffect topEffect = new EdgeEffect(context);
            topEffect.setColor(highlightColor);

            Field edgeGlowTop;
            Field edgeGlowBottom;
            try {
                // Field.set works only because this view is an AbsListView through
                // PinnedSectionListView; a missing or inaccessible field is printed and the
                // default glow is kept.
                edgeGlowTop = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                edgeGlowTop.setAccessible(true);
                edgeGlowTop.set(this, topEffect);
                edgeGlowBottom = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                edgeGlowBottom.setAccessible(true);
                edgeGlowBottom.set(this, bottomEffect);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

}
