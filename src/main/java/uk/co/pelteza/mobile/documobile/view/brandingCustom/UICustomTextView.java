/*
 * Text view whose text colour, and optionally its background, follow the branding config. Two
 * flags choose what updateUI does. The attribute-set constructors read these flags from XML, and
 * the code-only constructors set them from arguments. Every constructor sets the flags before
 * calling initView, because updateUI reads them at once. A later updateUI call from the listener
 * interface applies a new config with the same flags.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomTextView extends TextView implements UICustomListener{
    private static final String TAG = "UICustomTextView";
    /**
     * When true, updateUI paints the text with the branding foreground colour instead of the
     * branding colour.
     */
    boolean usingForegroundColour = false;
    /**
     * When true, updateUI also sets the background to the brand background colour that the Shared
     * helper returns.
     */
    boolean setBackgroundColourToConfigBackground = false;


    public UICustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs has to run first, or the first updateUI would see both flags still false and
        // ignore the XML settings.
        initAttrs(context, attrs, 0);
        initView();
    }


    public UICustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        initView();
    }

    public UICustomTextView(Context context) {
        super(context);
        this.setBackgroundColourToConfigBackground = false;
        this.usingForegroundColour = false;
        initView();
    }
    public UICustomTextView(Context context, boolean usingForegroundColour) {
        super(context);
        this.setBackgroundColourToConfigBackground = false;
        this.usingForegroundColour = usingForegroundColour;
        initView();

    }

    private void initView() {
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    /**
     * Reads both flags from the XML attributes, each defaulting to false when absent.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.UICustomTextViewAttrs,
                0, 0);
        try {
            usingForegroundColour = a.getBoolean(R.styleable.UICustomTextViewAttrs_usingForegroundColour, false);
            setBackgroundColourToConfigBackground = a.getBoolean(R.styleable.UICustomTextViewAttrs_setBackgroundColourToConfigBackground, false);
        } finally {
            // Recycling in finally hands the TypedArray back even if reading a flag throws.
            a.recycle();
        }
    }

    /**
     * Always uses the foreground colour, whatever usingForegroundColour holds. As in updateUI, an
     * unreadable colour leaves the text colour as it is.
     */
    public void removeBranding() {
        try {
            this.setTextColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()));
        } catch (Exception e) {
        }
    }


    @Override
    public void updateUI(UIConfig config) {
        // The text colour and the background share one try. If the colour string does not parse,
        // the text colour is left unchanged and the background step is skipped too.
        try {
            if(!usingForegroundColour) {
                setTextColor(Color.parseColor(config.getBrandingColour()));
            }else{
                setTextColor(Color.parseColor(config.getBrandingForegroundColour()));
            }
            if(setBackgroundColourToConfigBackground) {
                setBackgroundColor(Shared.returnBrandBackgroundColor(getContext()));
            }
        } catch (Exception e) {
        }
    }
}
