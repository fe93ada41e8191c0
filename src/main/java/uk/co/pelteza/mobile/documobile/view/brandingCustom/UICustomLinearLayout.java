/*
 * Builds a two-state background for a LinearLayout from a state-list drawable resource and
 * recolours its two gradient children from the branding config. Colour keys, border, corner and
 * alpha settings come from XML attributes, constructor arguments, the preset methods or
 * updateColour. Each of these ends by calling initView, which loads a fresh drawable and runs
 * updateUI with the current UIConfig. As a result, changing a setting applies it at once, and any
 * parse or cast failure inside updateUI is swallowed, leaving the previous background in place.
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
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomLinearLayout extends LinearLayout implements UICustomListener {

    private static final String TAG = "UICustomLinearLayout";

    /**
     * Colour keys matched by exact string in the two switches of updateUI; they can be given as
     * XML string attributes or constructor arguments.
     */
    public static final String COLOUR_FOREGROUND = "foreground";
    public static final String COLOUR_BRANDING = "branding";
    public static final String COLOUR_BACKGROUND = "background";
    public static final String COLOUR_SEMI_TRANSPARENT_GREY = "semitransparent";
    public static final String COLOUR_SEMI_TRANSPARENT_DARK_GREY = "semitransparentdark";
    public static final String COLOUR_TRANSPARENT = "transparent";
    /**
     * Selects updatedBackColour, which is set only by updateColour.
     */
    public static final String COLOUR_CUSTOM = "colourCustom";

    boolean includeBorders = false;
    boolean halfAlpha = false;
    boolean includeCorners = false;
    boolean semiTransparent = false;

    /**
     * Defaults: a transparent resting state and a branding-coloured pressed state, unless XML or a
     * constructor overrides them.
     */
    String enabledStateColour = COLOUR_TRANSPARENT;
    String pressedStateColour = COLOUR_BRANDING;

    /**
     * Stays null until updateColour runs; if "colourCustom" is chosen some other way, for example
     * from XML, unboxing it throws a NullPointerException, which updateUI swallows, so no
     * background is set.
     */
    Integer updatedBackColour = null;

    boolean setStrokeColorAsForegroundColor = false;

    /**
     * Read as a plain integer, so it reaches setCornerRadius as pixels; 0 keeps the corner radius
     * defined in the drawable resource.
     */
    int frameCornerRadius = 0;

    public UICustomLinearLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * isInsideDialog only switches borders on; the colour keys keep their defaults.
     */
    public UICustomLinearLayout(Context context, boolean isInsideDialog) {
        super(context);
        includeBorders = isInsideDialog;
        initView();
    }

    /**
     * enabledBackColor and pressedBackColor take the COLOUR_* key strings, not colour values.
     */
    public UICustomLinearLayout(Context context, String enabledBackColor, String pressedBackColor, boolean includeBorders, boolean halfAlpha, boolean semiTransparent) {
        super(context);
        enabledStateColour = enabledBackColor;
        pressedStateColour = pressedBackColor;
        this.includeBorders = includeBorders;
        this.halfAlpha = halfAlpha;
        this.semiTransparent = semiTransparent;

        initView();
    }

    /**
     * Applies the default bordered box style with a semi-transparent background.
     */
    public void setDefaultBox() {
        enabledStateColour = COLOUR_SEMI_TRANSPARENT_GREY;
        pressedStateColour = COLOUR_BRANDING;
        includeBorders = true;
        halfAlpha = false;
        semiTransparent = false;

        // Re-running initView applies the preset immediately; includeCorners, frameCornerRadius
        // and the stroke-colour flag are left as they were.
        initView();
    }

    public void setDefaultTransparentBox() {
        enabledStateColour = COLOUR_TRANSPARENT;
        pressedStateColour = COLOUR_BRANDING;
        includeBorders = true;
        halfAlpha = false;
        semiTransparent = false;

        initView();
    }

    /**
     * A borderless variant whose resting colour comes from the transparent_dialog_colour resource.
     */
    public void setDefaultSideDialogBox() {
        enabledStateColour = COLOUR_SEMI_TRANSPARENT_DARK_GREY;
        pressedStateColour = COLOUR_BRANDING;
        includeBorders = false;
        halfAlpha = false;
        semiTransparent = false;

        initView();
    }

    public UICustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before initView because updateUI depends on every flag and key set
        // here.
        initAttrs(context, attrs, 0);
        initView();
    }

    public UICustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs, defStyleAttr);
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, so theme-supplied values apply when
        // the XML omits them.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UICustomLinearLayoutAttrs, defStyle, 0);
        try {
            includeBorders = a.getBoolean(R.styleable.UICustomLinearLayoutAttrs_includeBorders, false);
            halfAlpha = a.getBoolean(R.styleable.UICustomLinearLayoutAttrs_halfAlpha, false);
            semiTransparent = a.getBoolean(R.styleable.UICustomLinearLayoutAttrs_semiTransparent, false);


            // getString returns null for an absent attribute, so the field defaults survive unless
            // the XML sets a key.
            if (a.getString(R.styleable.UICustomLinearLayoutAttrs_enabledStateColour) != null)
                enabledStateColour = a.getString(R.styleable.UICustomLinearLayoutAttrs_enabledStateColour);

            if (a.getString(R.styleable.UICustomLinearLayoutAttrs_pressedStateColour) != null)
                pressedStateColour = a.getString(R.styleable.UICustomLinearLayoutAttrs_pressedStateColour);

            includeCorners = a.getBoolean(R.styleable.UICustomLinearLayoutAttrs_includeCorners, false);
            setStrokeColorAsForegroundColor = a.getBoolean(R.styleable.UICustomLinearLayoutAttrs_setStrokeColorAsForegroundColor, false);
            frameCornerRadius = a.getInt(R.styleable.UICustomLinearLayoutAttrs_frameCornerRadius, 0);


        } finally {
            a.recycle();
        }
    }

    private void initView() {
        UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        updateUI(uiConfig);
    }

    /**
     * Toggles the border and redraws at once, keeping every other setting.
     */
    public void setIncludeBorder(boolean includeBorder) {
        includeBorders = includeBorder;
        initView();
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        try {
            StateListDrawable background;
            // includeCorners only picks which resource is loaded; frameCornerRadius can still
            // override the corners below.
            if (includeCorners) {
                background = (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.pelteza_menu_icon);
            } else {
                background = (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.pelteza_menu_icon_dialog);
            }
            // mutate() is called before the state is read, so the children edited below belong to
            // this drawable instance; the resource must have GradientDrawables at child indexes 0
            // and 1, or the cast fails and the update is abandoned.
            DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) background.mutate().getConstantState();
            Drawable[] drawableItems = dcs.getChildren();
            GradientDrawable gradientDrawableEnabled = (GradientDrawable) drawableItems[0];
            GradientDrawable gradientDrawablePressed = (GradientDrawable) drawableItems[1];

            //default to background colour for unknown values
            int enabledBackColor;
            switch (enabledStateColour) {
                case COLOUR_FOREGROUND:
                    enabledBackColor = getColour(Shared.returnBrandForegroundColor(getContext()));
                    break;
                case COLOUR_BRANDING:
                    enabledBackColor = getColour(Shared.returnBrandColor(getContext()));
                    break;
                case COLOUR_BACKGROUND:
                    enabledBackColor = getColour(Shared.returnBrandBackgroundColor(getContext()));
                    break;
                case COLOUR_SEMI_TRANSPARENT_GREY:
                    // For the enabled state this key passes the brand colour and 25 to
                    // Shared.getColorWithAlpha, whereas the pressed switch uses the
                    // transparent_grey resource for the same key.
                    enabledBackColor = Shared.getColorWithAlpha(getColour(Shared.returnBrandColor(getContext())), 25);
                    break;
                case COLOUR_SEMI_TRANSPARENT_DARK_GREY:
                    enabledBackColor = ContextCompat.getColor(getContext(), R.color.transparent_dialog_colour);
                    break;
                // The pressed switch has no COLOUR_TRANSPARENT case, so "transparent" as a pressed
                // key falls through to the background colour.
                case COLOUR_TRANSPARENT:
                    enabledBackColor  = Color.TRANSPARENT;
                    break;
                case COLOUR_CUSTOM:
                    // Custom and resource colours bypass getColour, so halfAlpha does not dim
                    // them.
                    enabledBackColor = updatedBackColour;
                    break;
                default:
                    enabledBackColor = getColour(Shared.returnBrandBackgroundColor(getContext()));
                    break;
            }

            int pressedBackColor;
            switch (pressedStateColour) {
                case COLOUR_FOREGROUND:
                    pressedBackColor = getColour(Shared.returnBrandForegroundColor(getContext()));
                    break;
                case COLOUR_BRANDING:
                    pressedBackColor = getColour(Shared.returnBrandColor(getContext()));
                    break;
                case COLOUR_BACKGROUND:
                    pressedBackColor = getColour(Shared.returnBrandBackgroundColor(getContext()));
                    break;
                case COLOUR_SEMI_TRANSPARENT_GREY:
                    pressedBackColor = ContextCompat.getColor(getContext(), R.color.transparent_grey);
                    break;
                case COLOUR_SEMI_TRANSPARENT_DARK_GREY:
                    pressedBackColor = ContextCompat.getColor(getContext(), R.color.transparent_dialog_colour);
                    break;
                case COLOUR_CUSTOM:
                    pressedBackColor = updatedBackColour;
                    break;
                default:
                    pressedBackColor = getColour(Shared.returnBrandBackgroundColor(getContext()));
                    break;

            }

            gradientDrawableEnabled.setColor(pressedBackColor);
            gradientDrawablePressed.setColor(enabledBackColor);

            // The stroke uses the branding colour unless the flag selects the foreground colour;
            // an unparsable string throws here and aborts the update before setBackground.
            int strokeColor = Color.parseColor(uiConfig.getBrandingColour());
            if (setStrokeColorAsForegroundColor) {
                strokeColor = Color.parseColor(uiConfig.getBrandingForegroundColour());
            }

            // Borders are 2 pixels wide; without them the width is 0, which draws no outline, and
            // only the width differs between the two cases.
            if (includeBorders) {
                gradientDrawableEnabled.setStroke(2, strokeColor);
                gradientDrawablePressed.setStroke(2, strokeColor);
            } else {
                gradientDrawableEnabled.setStroke(0, strokeColor);
                gradientDrawablePressed.setStroke(0, strokeColor);
            }

            if (frameCornerRadius != 0) {
                gradientDrawablePressed.setCornerRadius(frameCornerRadius);
                gradientDrawableEnabled.setCornerRadius(frameCornerRadius);
            }

            // With halfAlpha, the first child also gets alpha 150 on top of the 155 alpha that
            // getColour passes for brand colours.
            if (halfAlpha) {
                gradientDrawableEnabled.setAlpha(150);
            }

            setBackground(background);
        } catch (Exception e) {
        }
    }

    /**
     * Switches both states to one caller colour; for example, updateColour(Color.RED) stores the
     * value and sets both keys to COLOUR_CUSTOM, so the two states get the same colour and
     * pressing shows no colour change.
     */
    public void updateColour(int color) {
        updatedBackColour = color;

        enabledStateColour = COLOUR_CUSTOM;
        pressedStateColour = COLOUR_CUSTOM;

        initView();
    }

    /**
     * Applies halfAlpha only to brand colours: with halfAlpha true, a brand colour is passed to
     * Shared.getColorWithAlpha with 155, and with it false the colour is returned unchanged.
     */
    private int getColour(int colour) {
        return halfAlpha ? Shared.getColorWithAlpha(colour, 155) : colour;
    }
}
