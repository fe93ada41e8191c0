/*
 * Text field branded with a rounded, brand-coloured outline and with foreground-coloured text and
 * hint. Colours are applied on creation and on each updateUI call, in two separately guarded
 * steps, so a failure in the first doesn't skip the second.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomEditText extends EditText implements UICustomListener {
    private static final String TAG = UICustomEditText.class.getSimpleName();


    public UICustomEditText(Context context) {
        super(context);
        initView();
    }

    public UICustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UICustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            // A field with no background keeps none. Otherwise the background is replaced with a
            // rectangle that has a 10px corner radius, a 2px stroke and no fill colour. The stroke
            // colour comes from the application's branding, not from the uiConfig argument.
            if (getBackground() != null) {
                final Branding mBranding = CastletonApplication.getInstance().getBranding();
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(10);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setStroke(2, Color.parseColor(mBranding.getUiConfig().getBrandingColour()));
                setBackground(gradientDrawable);

                // Padding is set after the background, so 20px on every side is the last value
                // applied.
                setPadding(20, 20, 20, 20);
            }

        } catch (Exception ignored) {

        }

        // A malformed foreground colour leaves the default text and hint colours. Hints use the
        // same colour with alpha 155.
        try {
            setTextColor(Color.parseColor(uiConfig.getBrandingForegroundColour()));
            setHintTextColor(Shared.getColorWithAlpha(Color.parseColor(uiConfig.getBrandingForegroundColour()), 155));
        } catch (Exception ignored) {}

    }
}
