/*
 * Applies the branding colour to a table row's background when the row is built. Each constructor
 * calls initView, which fetches the UI config from the application's branding and passes it to
 * updateUI. Through the listener interface, updateUI can also be called again later with a new
 * config.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.TableRow;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomTableRow extends TableRow implements UICustomListener {
    private static final String TAG = "UICustomTableRow";

    private final Resources res;

    public UICustomTableRow(Context context) {
        super(context);
        res = context.getResources();
        initView();
    }

    public UICustomTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = context.getResources();
        initView();

    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void updateUI(UIConfig config) {
        try {
            // Only a layered background is tinted. SRC_ATOP keeps each layer's shape and alpha but
            // paints over it with the branding colour. Any other background, or none, is left as
            // it is, and an unparseable colour string is swallowed by the catch.
            if (getBackground() instanceof LayerDrawable) {
                ((LayerDrawable) getBackground()).setColorFilter(Color.parseColor(config.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
        }
    }

}
