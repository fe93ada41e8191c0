/*
 * Page indicator whose current-page dot is filled with the main brand colour and whose other dots
 * use the foreground colour.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomCirclePageIndicator extends CirclePageIndicator implements UICustomListener {
    private static final String TAG = UICustomCirclePageIndicator.class.getSimpleName();

    /**
     * This constructor doesn't call initView, so an indicator built in code keeps the library's
     * colours until updateUI is called.
     */
    public UICustomCirclePageIndicator(Context context) {
        super(context);
    }

    public UICustomCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomCirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // If the main colour fails to parse, the page colour isn't set either.
            setFillColor(Color.parseColor(uiConfig.getBrandingColour()));
            setPageColor(Color.parseColor(uiConfig.getBrandingForegroundColour()));
        } catch (Exception e) {

        }
    }

}
