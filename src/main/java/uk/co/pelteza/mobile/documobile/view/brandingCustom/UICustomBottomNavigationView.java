/*
 * Bottom navigation bar that colours its items and background from the branding, once when it is
 * created and again whenever updateUI is called on it as a UICustomListener. Its colours come from
 * the Shared helpers, which read the view's context, and not from the uiConfig argument.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomBottomNavigationView extends BottomNavigationView implements UICustomListener {
    private static final String TAG = UICustomBottomNavigationView.class.getSimpleName();


    private final Resources res;


    public UICustomBottomNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = context.getResources();
        initView();
    }

    public UICustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = context.getResources();
        initView();
    }

    public UICustomBottomNavigationView(Context context) {
        super(context);
        res = context.getResources();
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        // Unchecked items use the foreground colour at alpha 150 out of 255, so they look dimmer
        // than the checked item.
        final int unselectedTextColor = Shared.getColorWithAlpha(Shared.returnBrandForegroundColor(getContext()), 150);
        final int selectedTextColor = Shared.returnBrandBackgroundColor(getContext());
        final int[] colorStates = new int[]{selectedTextColor, unselectedTextColor};
        // ColorStateList takes the first state set that matches. Checked items therefore get the
        // background colour and all others get the dimmed foreground colour. The same list tints
        // both the item text and the icons.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked state
                new int[]{-android.R.attr.state_checked}, // default state
        };
        ColorStateList csl = new ColorStateList(states, colorStates);
        setItemTextColor(csl);
        setItemIconTintList(csl);
        // The bar itself is filled with the main brand colour.
        setBackgroundColor(Shared.returnBrandColor(getContext()));
    }

}
