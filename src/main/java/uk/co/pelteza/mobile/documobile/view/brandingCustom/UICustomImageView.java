/*
 * Shows either a tinted icon or the app logo, driven by the recolour and border flags and the
 * app-wide branding config. The flags come from XML attributes or the boolean constructor, and
 * each constructor then runs initView, which passes the current UIConfig to updateUI. In recolour
 * mode the image is tinted with the brand foreground colour and can get an outlined, rounded
 * background. Otherwise the config's custom logo bitmap is shown, with the bundled logo as the
 * fallback. updateUI can be called again later with a new config to re-apply the styling.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;

public class UICustomImageView extends ImageView implements UICustomListener {

    private static final String TAG = "UICustomButton";
    private final Context mContext;

    /**
     * Chooses between the tinted-icon mode and the logo mode in updateUI; false unless set by XML
     * or the boolean constructor.
     */
    boolean recolour = false;
    /**
     * Only takes effect when recolour is also true.
     */
    boolean border = false;

    public UICustomImageView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * recolour1 sets the tint mode before initView runs; border stays false on this path, so no
     * outlined background is drawn.
     */
    public UICustomImageView(Context context, boolean recolour1) {
        super(context);
        this.mContext = context;
        this.recolour = recolour1;
        initView();
    }

    public UICustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Attributes must be read before initView, because updateUI decides what to draw from
        // recolour and border.
        initAttrs(context, attrs, 0);
        initView();
    }

    public UICustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initAttrs(context, attrs, 0);
        initView();
    }

    private void initView() {
        UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        updateUI(uiConfig);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // Both flags default to false when the attribute is absent, and the TypedArray is recycled
        // in finally even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UICustomImageAttrs, 0, 0);
        try {
            recolour = a.getBoolean(R.styleable.UICustomImageAttrs_recolour, false);
            border = a.getBoolean(R.styleable.UICustomImageAttrs_border, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            if(recolour){
                setColorFilter(Color.parseColor(uiConfig.getBrandingForegroundColour()));

                if(border){
                    // rect_icon must load as a StateListDrawable whose first two children are
                    // GradientDrawables; any other shape throws a ClassCastException or an index
                    // error, which the outer catch swallows, so the tint stays but no border is
                    // set.
                    StateListDrawable background =
                            (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rect_icon);
                    DrawableContainer.DrawableContainerState dcs =
                            (DrawableContainer.DrawableContainerState) background.getConstantState();
                    Drawable[] drawableItems = dcs.getChildren();
                    GradientDrawable gradientDrawableEnabled = (GradientDrawable) drawableItems[0];
                    GradientDrawable gradientDrawablePressed = (GradientDrawable) drawableItems[1];
                    int colour = Color.parseColor(uiConfig.getBrandingForegroundColour());
                    // Both states get the same 2-pixel stroke in the foreground colour and a
                    // 10-pixel corner radius, so pressing changes neither the outline nor the
                    // corners.
                    gradientDrawableEnabled.setStroke(2, colour);
                    gradientDrawablePressed.setStroke(2, colour);
                    gradientDrawablePressed.setCornerRadius(10.0f);
                    gradientDrawableEnabled.setCornerRadius(10.0f);

                    setBackground(background);
                }

            }else{
                // A logo bitmap supplied by the branding config takes priority and is always made
                // visible.
                if(uiConfig.getmCustomLogo() != null){
                    setVisibility(VISIBLE);
                    setImageBitmap(uiConfig.getmCustomLogo());
                }else{
                    // The instanceof test is against the view's own context, so the fallback logo
                    // is visible only when that context is the LoginActivity itself; everywhere
                    // else the view is hidden but still holds the logo resource.
                    if(getContext() instanceof LoginActivity)
                        setVisibility(VISIBLE);
                    else
                        setVisibility(GONE);
                    setImageResource(R.drawable.app_logo);
                }
            }
        } catch (Exception e) {
        }
    }
}
