/*
 * Tints the selected line of a page indicator with the branding colour from the app-wide UI
 * config. Each constructor runs initView, which applies the current config once, and updateUI can
 * be called again with a new config. If the colour string can't be parsed, the exception is
 * swallowed and the indicator keeps its previous selected colour.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.viewpagerindicator.LinePageIndicator;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomLinePageIndicator extends LinePageIndicator implements UICustomListener {

    private static final String TAG = "UICustomCirclePageIndicator";

    public UICustomLinePageIndicator(Context context) {
        super(context);

        initView();
    }

    public UICustomLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public UICustomLinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        updateUI(uiConfig);
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // Only the selected-line colour changes; the unselected lines keep the styling set by
            // LinePageIndicator.
            setSelectedColor(Color.parseColor(uiConfig.getBrandingColour()));
        } catch (Exception e) {
        }
    }
}
