/*
 * Button whose text colour and background shapes come from the branding. The buttonType attribute,
 * 1 by default, decides which of the main and background colours is the fill and which is the
 * accent, and the selected state swaps the two. updateUI picks the pair, and setColor applies it
 * to a StateListDrawable background as a pressed/default text colour list, fills on its first
 * shapes and a brand-coloured stroke on each shape. setSelected(), setUnselected() and
 * setBackgroundAndUpdate run this again after they change the state or the background.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;

public class UICustomButton extends Button implements UICustomListener {

    private static final String TAG = "UICustomButton";
    /**
     * Set only by setDisabled, where it picks the alpha; it never changes whether the button is
     * enabled.
     */
    boolean disabled;
    int type = 1; /// default

    private final Resources res;

    //Programmatically instatiated
    public UICustomButton(Context context) {
        super(context);
        res = context.getResources();
        // Only buttons built in code get this background; XML-inflated ones keep the background
        // from their layout. setColor recolours nothing unless the background is a
        // StateListDrawable.
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pelteza_button));
        initView();
    }

    //XML
    public UICustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = context.getResources();
        initAttrs(context, attrs, 0);
        initView();
    }

    public UICustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = context.getResources();
        initAttrs(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // With a null outline provider the button has no outline, so no elevation shadow is drawn.
        setOutlineProvider(null);
        updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    /**
     * Sets the given background and re-applies the branding colours to it.
     *
     * @param drawable : the new background, branded when it is a StateListDrawable
     */

    public void setBackgroundAndUpdate(Drawable drawable) {
        setBackground(drawable);
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {

        // The TypedArray is recycled in the finally block, so it is released even if reading the
        // attribute throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.buttton_atr, defStyle, 0);

        try {
            type = a.getInt(R.styleable.buttton_atr_buttonType, 1);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void updateUI(UIConfig uiConfig) {
        // For type 1 when not selected, the fill is the main colour and the accent is the
        // background colour, and selecting the button swaps them. Any other type starts from the
        // swapped pair, so an unselected type 2 button looks like a selected type 1 button.
        if (type == 1) {
            if (isSelected()) {
                setColor(uiConfig, uiConfig.getBrandingBackgroundColour(), uiConfig.getBrandingColour());
            } else {
                setColor(uiConfig, uiConfig.getBrandingColour(), uiConfig.getBrandingBackgroundColour());
            }
        } else {
            if (isSelected()) {
                setColor(uiConfig, uiConfig.getBrandingColour(), uiConfig.getBrandingBackgroundColour());
            } else {
                setColor(uiConfig, uiConfig.getBrandingBackgroundColour(), uiConfig.getBrandingColour());
            }
        }


    }

    private void setColor(UIConfig uiConfig, String basicColor, String secColor) {
        // Only a StateListDrawable background has the child shapes recoloured below; with any
        // other background the button is just marked unselected.
        if (getBackground() instanceof StateListDrawable) {
            try {

                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) ((StateListDrawable) getBackground()).getConstantState();
                assert drawableContainerState != null;
                Drawable[] children = drawableContainerState.getChildren();


                int color;

                // Pressed text takes the accent colour. Every other state matches the empty state
                // set and takes the fill colour.
                int pressed = Color.parseColor(secColor);
                int selected = Color.parseColor(basicColor);

                int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, // pressed
                        new int[]{}  // default / selected
                };

                int[] colors = new int[]{
                        pressed,  // pressed
                        selected  // default
                };

                ColorStateList myList = new ColorStateList(states, colors);
                setTextColor(myList);

                // The last array slot is never visited, and the loop stops at the first null
                // child. Child 0 gets the fill colour, children 1 and 2 get the accent, and later
                // children keep their fill. Every visited child gets a stroke in the main brand
                // colour. A child that isn't a GradientDrawable throws, which ends the loop
                // through the empty catch and leaves the earlier children recoloured.
                for (int i = 0; i < children.length - 1; i++) {

                    Drawable drawable = children[i];
                    if (drawable == null) {
                        break;
                    }
                    GradientDrawable shape = (GradientDrawable) drawable;
                    // The dimension is used in pixels, truncated. For example, 2dp at density 3
                    // gives 6px.
                    int stroke = (int) res.getDimension(R.dimen.box_stroke_size);

                    switch (i) {
                        case 0:
                            shape.setColor(Color.parseColor(basicColor));
                            break;
                        case 1:
                            color = Color.parseColor(secColor);
                            shape.setColor(color);
                            break;
                        case 2:
                            color = Color.parseColor(secColor);
                            shape.setColor(color);
                            break;
                        default:
                            break;
                    }

                    shape.setStroke(stroke, Color.parseColor(uiConfig.getBrandingColour()));

                }


            } catch (Exception e) {

            }

        } else {
            // setUnselected calls updateUI only for a StateListDrawable background, so this branch
            // doesn't lead back into setColor.
            setUnselected();
        }
    }

    /**
     * Clears the selection and recolours the button, so the unselected colour pair chosen in
     * updateUI is shown.
     */
    public void setUnselected() {
        setSelected(false);
        if (getBackground() instanceof StateListDrawable) {
            updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
        }
    }

    public void setSelected() {
        setSelected(true);
        if (getBackground() instanceof StateListDrawable) {
            updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
        }
    }

    /**
     * A disabled button is drawn at half opacity.
     */
    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        if (enabled) {
            setAlpha(1);
        } else {
            setAlpha(0.5f);
        }

    }

    /**
     * Only the flag and the opacity change; the enabled state stays as it was, so clicks still
     * reach the button.
     */
    public void setDisabled(boolean status) {

        disabled = status;

        if (disabled) {
            setAlpha(0.5f);
        } else {
            setAlpha(1);
        }

    }
}
