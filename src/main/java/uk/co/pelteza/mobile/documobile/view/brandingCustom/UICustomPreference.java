/*
 * Colours a preference row's title and summary with the brand foreground colour. The colour is
 * parsed once when the preference is built, through initView and updateUI. It is then applied in
 * onBindView each time the row view is bound, so a later updateUI call takes effect on the next
 * bind. The summary is dimmed to half opacity whether or not a colour was parsed.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomPreference extends Preference implements UICustomListener {

    private static final String TAG = "UICustomPreference";

    /**
     * Records whether a colour was parsed, since every int, including 0, is a valid colour value
     * and can't mark "unset" by itself.
     */
    boolean usingForegroundColour = false;
    private int customForegroundColor; //int the same format as a colour resource; 0xAARRGGBB

    public UICustomPreference(Context context) {
        super(context);
        initView();
    }

    public UICustomPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }



    public UICustomPreference(Context context, AttributeSet attrs) {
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

        // These ids belong to the platform preference row layout, so a custom layout must keep
        // them.
        TextView title = (TextView) view.findViewById(android.R.id.title);
        TextView summary = (TextView) view.findViewById(android.R.id.summary);
        if (usingForegroundColour) {
            title.setTextColor(customForegroundColor);
            summary.setTextColor(customForegroundColor);
        }
        // Runs even when no brand colour was parsed, so the summary is always drawn at 50%
        // opacity.
        summary.setAlpha((float) 0.5);
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            customForegroundColor = Color.parseColor(uiConfig.getBrandingForegroundColour());
            // Set only after parsing succeeds, so an unparsable string leaves the default text
            // colours.
            usingForegroundColour = true;
        }catch (Exception e){}
    }
}
