/*
 * Tints a progress bar with the branding colour when it is built and whenever updateUI is called
 * again. If the bar has a progress drawable, only that drawable is tinted; the indeterminate
 * drawable is tinted only when no progress drawable exists. An unparsable colour is swallowed, and
 * the bar keeps its theme colours.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

@SuppressWarnings("NullableProblems")
public class UICustomProgressBar extends ProgressBar implements UICustomListener {

    private static final String TAG = "UICustomProgressBar";



    public UICustomProgressBar(Context context) {

        super(context);
        initView();
    }

    public UICustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        updateUI(uiConfig);
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            if(getProgressDrawable()!=null){
                // SRC_ATOP keeps the drawable's own alpha shape and replaces its colour; the
                // filter sits on the current drawable object, so a drawable set after this call
                // stays untinted until updateUI runs again.
                getProgressDrawable().setColorFilter(Color.parseColor(uiConfig.getBrandingColour()), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }else if(getIndeterminateDrawable()!=null){
                getIndeterminateDrawable().setColorFilter(Color.parseColor(uiConfig.getBrandingColour()), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) { }
    }
}
