/*
 * Colours a view pager's overscroll edge glows with the branding colour. Both constructors keep
 * the context and call initView, which passes the application's UI config to updateUI. Unlike the
 * other branded views, a failure here is logged with a stack trace rather than silently dropped.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomViewPager extends ViewPager implements UICustomListener {
    /**
     * Used both as the log tag and as the argument formatted into the error message below.
     */
    private static final String TAG = "UICustomListView";
    private final Context context;

    public UICustomViewPager(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public UICustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    // COLORING
    @Override
    public void updateUI(UIConfig config) {
        // The edge glows are reached by reflection through ViewPager's private mLeftEdge and
        // mRightEdge fields and, when they wrap one, their inner mEdgeEffect. If any of these names is missing,
        // getDeclaredField throws, the error is logged and the default glow stays.
        try {
            // The colour is parsed before any field is touched, so a bad colour string only logs
            // the error.
            int color = Color.parseColor(config.getBrandingColour());
            // Update edge colours
                String[] fields = new String[]{ "mLeftEdge","mRightEdge"};
                EdgeEffect edgeEffect;
                Field innerField;
                // The left edge is coloured before the right. If the right edge's lookup throws,
                // the left keeps its new colour.
                for(String fieldName : fields) {
                    Field field = ViewPager.class.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object edge = field.get(this);
                    // The field holds either an EdgeEffect itself or a wrapper holding one. A null
                    // field fails at getClass and is caught below.
                    if (edge instanceof EdgeEffect) {
                        edgeEffect = (EdgeEffect) edge;
                    } else {
                        innerField =  edge.getClass().getDeclaredField("mEdgeEffect");
                        innerField.setAccessible(true);
                        edgeEffect = (EdgeEffect) innerField.get(edge);
                    }
                    setEdgeColor(edgeEffect, color);
                }
        } catch (Exception e) {
            Log.e(TAG, getContext().getResources().getString(R.string.msg_custom_branding_error, TAG));
            e.printStackTrace();
        }
    }

    /**
     * Failures from setColor are swallowed here, so the loop still moves on to the other edge.
     */
    private void setEdgeColor(EdgeEffect edge, int color) {
        try {
            edge.setColor(color);
        } catch (Exception e){
            // Ignore failures
        }
    }
}
