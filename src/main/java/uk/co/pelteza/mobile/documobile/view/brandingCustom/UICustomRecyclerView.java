/*
 * Recolours a RecyclerView's overscroll glow with the branding colour. At construction the colour
 * starts as the app's primaryColor resource. updateUI then replaces it with the parsed branding
 * colour and uses reflection to cache RecyclerView's private top and bottom glow fields and the
 * methods that create them. Each scroll state change calls setEdgeGlowColor, which invokes those
 * methods so the glows exist, then sets the colour on the EdgeEffect inside each glow object.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;

public class UICustomRecyclerView extends RecyclerView implements UICustomListener {

    private static final String TAG = RecyclerView.class.getSimpleName();

    private final Context context;
    /**
     * Starts as primaryColor and is replaced only when the branding colour parses.
     */
    int color;
    /**
     * These four members are filled by updateUI and stay null if no matching private member is
     * found. setEdgeGlowColor then fails, and its exception is swallowed.
     */
    Field edgeGlowTop = null;
    Field edgeGlowBottom = null;
    Method ensureGlowTop = null;
    Method ensureGlowBottom = null;

    public UICustomRecyclerView(Context it) {
        super(it);
        context = it;
        color = ContextCompat.getColor(it, R.color.primaryColor);
        initView();
    }

    public UICustomRecyclerView(Context it, AttributeSet attrs) {
        super(it, attrs);
        context = it;
        color = ContextCompat.getColor(it, R.color.primaryColor);
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    @Override
    public void updateUI(UIConfig ui) {
        try {
            // Parsing comes first, so an unparsable colour throws before any lookup and leaves the
            // colour and cached members as they were.
            color = Color.parseColor(ui.getBrandingColour());
            // getDeclaredFields lists only members declared on RecyclerView itself, matched here
            // by exact name.
            Field[] recyclerFields = RecyclerView.class.getDeclaredFields();
            for (Field field : recyclerFields) {
                switch (field.getName()) {
                    case "mTopGlow":
                        field.setAccessible(true);
                        edgeGlowTop = field;
                        break;
                    case "mBottomGlow":
                        field.setAccessible(true);
                        edgeGlowBottom = field;
                        break;
                }
            }
            Method[] recyclerMeth = RecyclerView.class.getDeclaredMethods();
            for (Method method : recyclerMeth) {
                switch (method.getName()) {
                    case "ensureTopGlow":
                        method.setAccessible(true);
                        ensureGlowTop = method;
                        break;
                    case "ensureBottomGlow":
                        method.setAccessible(true);
                        ensureGlowBottom = method;
                        break;
                }
            }
        } catch (Exception ex) {}
    }

    private void setEdgeGlowColor(RecyclerView rv, int color) {
        try {
            // The ensure methods are called before the fields are read, so the glow objects exist
            // when they are recoloured.
            ensureGlowBottom.invoke(rv);
            ensureGlowTop.invoke(rv);
            setEdgeColor(edgeGlowTop.get(rv), color);
            setEdgeColor(edgeGlowBottom.get(rv), color);
        } catch (Exception ex) {}
    }

    private void setEdgeColor(Object edgeEffect, int color) {
        try {
            // Each glow object is treated as a wrapper holding an EdgeEffect in a field named
            // mEdgeEffect. If it has no such field, the error is logged and that glow keeps its
            // colour.
            Class<?> edgeEffectClass = edgeEffect.getClass();
            Field edgeField = edgeEffectClass.getDeclaredField("mEdgeEffect");
            edgeField.setAccessible(true);
            EdgeEffect edge = (EdgeEffect) edgeField.get(edgeEffect);
            edge.setColor(color);
        } catch (Exception e) {
            Log.e("setEdgeColor method:", getContext().getResources().getString(R.string.msg_custom_branding_error, "setEdgeColor method:"));
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The colour is reapplied on every scroll state change, such as the start of a drag or the
        // return to idle.
        setEdgeGlowColor(this, color);
    }
}
