/*
 * Brands a Material TabLayout: the selected-tab indicator, the background set from the
 * transparent_light_colour resource, and the tab text colours. The one-argument and two-argument
 * constructors call initView, which passes the application's UiConfig to updateUI.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Branded TabLayout.
 */
public class UICustomTabLayout extends TabLayout implements UICustomListener {

    private static final String TAG = "UICustomTabLayout";

    public UICustomTabLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public UICustomTabLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomTabLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    @Override
    public void updateUI(UIConfig ui) {
        try {

            // The indicator colour comes from the UiConfig passed in. The text colours below are
            // read through Shared from the context, not from that UiConfig.
            setSelectedTabIndicatorColor(Color.parseColor(ui.getBrandingColour()));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent_light_colour));
            // Unselected tabs use the foreground colour passed to Shared.getColorWithAlpha with
            // 155. The selected tab uses the foreground colour unchanged.
            setTabTextColors(Shared.getColorWithAlpha(Shared.returnBrandForegroundColor(getContext()), 155),
                    Shared.returnBrandForegroundColor(getContext()));
        } catch (Exception ex) {
        }
    }
}
