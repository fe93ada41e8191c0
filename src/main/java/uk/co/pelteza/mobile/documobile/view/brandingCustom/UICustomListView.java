/*
 * Recolours a ListView's over-scroll glow and its divider from the branding config when it is
 * built, and again whenever updateUI is called. The glow is changed through reflection, by
 * replacing the private edge-effect fields of AbsListView with new EdgeEffects tinted in the
 * branding colour. The glow and the divider are handled in separate try blocks, so a failure in
 * one does not stop the other.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.EdgeEffect;
import android.widget.ListView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

@SuppressWarnings({"NullableProblems", "UnusedDeclaration"})
public class UICustomListView extends ListView implements UICustomListener {

    private static final String TAG = "UICustomListView";
    private final Context context;

    public UICustomListView(Context context) {
        super(context);
        // The context must be stored before initView, because updateUI builds the EdgeEffects with
        // it.
        this.context = context;
        initView();
    }

    public UICustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
            // An unparsable branding colour throws here and skips the glow update entirely.
            int highlightColor = Color.parseColor(uiConfig.getBrandingColour());

            EdgeEffect bottomEffect = new EdgeEffect(context);
            bottomEffect.setColor(highlightColor);
            EdgeEffect topEffect = new EdgeEffect(context);
            topEffect.setColor(highlightColor);

            Field edgeGlowTop;
            Field edgeGlowBottom;
            try {
                // If a field is absent or can't be set, the exception is printed and the list
                // keeps its default glow.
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

        // An unparsable foreground colour leaves the default divider.
        try {
            setDivider(new ColorDrawable(Color.parseColor(uiConfig.getBrandingForegroundColour())));
            // setDivider takes the divider height from the drawable's intrinsic height, which is
            // -1 for a ColorDrawable, so an explicit 1-pixel height is needed afterwards.
            setDividerHeight(1);
        } catch (Exception e) {
        }
    }

}
