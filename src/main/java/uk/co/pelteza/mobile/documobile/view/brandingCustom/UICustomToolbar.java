/*
 * Colours a toolbar from the branding. The background takes the brand colour, and the title,
 * subtitle and overflow icon take the brand background colour. Each of the three constructors
 * calls initView, which passes the application's UI config to updateUI. updateUI ignores that
 * argument and asks the Shared helpers for the colours from the view's context.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomToolbar extends Toolbar implements UICustomListener {
    private static final String TAG = "UICustomToolbar";
    private final Resources res;


    public UICustomToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = context.getResources();
        initView();

    }

    public UICustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = context.getResources();
        initView();
    }

    public UICustomToolbar(Context context) {
        super(context);
        res = context.getResources();
        initView();
    }

    private void initView() {
        // Update UI
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig config){

        setBackgroundColor(Shared.returnBrandColor(getContext()));
        setTitleTextColor(Shared.returnBrandBackgroundColor(getContext()));
        setSubtitleTextColor(Shared.returnBrandBackgroundColor(getContext()));

        // MULTIPLY scales each icon pixel by the colour, so a white icon comes out in the brand
        // background colour and its transparent parts stay transparent.
        PorterDuffColorFilter whiteOverflowMenuIcon = new PorterDuffColorFilter(Shared.returnBrandBackgroundColor(getContext()), PorterDuff.Mode.MULTIPLY);
        Drawable d = getOverflowIcon();
        // A toolbar with no overflow icon is skipped.
        if( d != null) {
            d.setColorFilter(whiteOverflowMenuIcon);
            // The filtered drawable is handed back to the toolbar through setOverflowIcon.
            setOverflowIcon(d);
        }

    }

    }
