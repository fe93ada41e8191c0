/*
 * Colours a preference category's title with the branding colour. The colour is parsed when the
 * category is built, through initView and updateUI, and applied in onBindView each time the row
 * view is bound. A value of 0 means no colour, so the title keeps the theme colour when parsing
 * fails.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomPreferenceCategory extends PreferenceCategory implements UICustomListener {

    private static final String TAG = "UICustomPreference";

    /**
     * 0 doubles as the "unset" marker, so a branding colour that parses to 0, for example
     * "#00000000", is ignored as well.
     */
    private int customColor; //int the same format as a colour resource; 0xAARRGGBB

    public UICustomPreferenceCategory(Context context) {
        super(context);
        initView();
    }

    public UICustomPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }



    public UICustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        updateUI(uiConfig);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        TextView title = (TextView) view.findViewById(android.R.id.title);
        // Skipping the call when the colour is 0 keeps the theme's title colour, rather than
        // making the title fully transparent.
        if (customColor != 0) {
            title.setTextColor(customColor);
        }
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
                customColor = Color.parseColor(uiConfig.getBrandingColour());
        }catch (Exception e){}
    }
}
