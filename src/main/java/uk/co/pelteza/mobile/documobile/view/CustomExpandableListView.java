/*
 * An ExpandableListView whose overscroll glow at the top and bottom edges is tinted with the app's
 * branding colour. Each constructor stores the context and then applies the branding UI config
 * from the application instance. Later calls to updateUI through UICustomListener redo the
 * tinting. The tint works by writing new EdgeEffects into private AbsListView fields by
 * reflection.
 */
package uk.co.pelteza.mobile.documobile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.EdgeEffect;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;

public class CustomExpandableListView extends ExpandableListView implements UICustomListener{
    private static final String TAG = "CustomExpandableListView";

    private final Context context;

    public CustomExpandableListView(Context context) {
        super(context);
        // The context is assigned before initView because updateUI needs it to build the
        // EdgeEffects.
        this.context = context;
        this.initView();
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        this.updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try{
            // Color.parseColor throws for a string it cannot read, such as a missing "#". The
            // outer catch swallows that, so the glow stays unchanged.
            int mEdgeGlowColor = Color.parseColor(uiConfig.getBrandingColour());
            EdgeEffect mEdgeGlowTop = new EdgeEffect(context);
            mEdgeGlowTop.setColor(mEdgeGlowColor);
            EdgeEffect mEdgeGlowBottom = new EdgeEffect(context);
            mEdgeGlowBottom.setColor(mEdgeGlowColor);
            try{
                // These private AbsListView fields hold the glows drawn at the list edges. If a
                // platform lacks them, the exception is printed and the default glow remains.
                Field edgeGlowTopField = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                edgeGlowTopField.setAccessible(true);
                edgeGlowTopField.set(this, mEdgeGlowTop);

                Field edgeGlowBottomField = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                edgeGlowBottomField.setAccessible(true);
                edgeGlowBottomField.set(this, mEdgeGlowBottom);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){}
    }
}
