/*
 * Tints a SeekBar's track and thumb with the branding colour when it is built. Both constructors
 * store the context and call initView, which passes the application's UiConfig to updateUI. The
 * progress drawable is tinted in place. The thumb is either tinted in place or replaced by a
 * tinted seek_thumb drawable, depending on Utils.isJelly().
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class UICustomSeekBar extends SeekBar implements UICustomListener {

    private static final String TAG = "UICustomSeekBar";

    private final Context mContext;

    public UICustomSeekBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UICustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    @Override
    public void updateUI(UIConfig ui) {
        try {
            // A missing progress drawable is skipped instead of failing, so the thumb is still
            // branded.
            if (getProgressDrawable() != null) {
                getProgressDrawable().setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
            }

            if (Utils.isJelly()) {
                if (getThumb() != null) {
                    getThumb().setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                // This branch loads a new thumb from resources instead of tinting the current one.
                // An unparsable colour throws before setThumb and leaves the old thumb in place.
                Drawable thumb = ContextCompat.getDrawable(mContext, R.drawable.seek_thumb);
                thumb.setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
                setThumb(thumb);
            }

        } catch (Exception ex) {}
    }

}
