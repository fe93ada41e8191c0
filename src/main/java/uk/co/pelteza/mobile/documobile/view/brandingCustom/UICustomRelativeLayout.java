/*
 * Fills the layout's background with the branding colour when it is built. Every constructor calls
 * initView, which reads the application's UiConfig and passes it to updateUI.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;

public class UICustomRelativeLayout extends RelativeLayout implements UICustomListener {

    private static final String TAG = "UICustomRelativeLayout";

    public UICustomRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public UICustomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public UICustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    @Override
    public void updateUI(UIConfig ui) {
        try{
            // Only a GradientDrawable background is recoloured. Any other background, no
            // background, or an unparsable colour throws; the exception is swallowed and the view
            // is left unchanged.
            GradientDrawable sd = (GradientDrawable) getBackground();
            sd.setColor(Color.parseColor(ui.getBrandingColour()));

        }catch(Exception ex){}
    }
}
