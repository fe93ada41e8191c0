/*
 * Brands an AppCompat SearchView: its background, its magnifying-glass and close icons, and its
 * query and hint text. Every constructor sets res and fills useTransparentBackground, from an
 * argument or from the search_view styleable attribute where one is given. Only then does it call
 * initView, so the flag is in place for the first branding pass. initView hands the application's
 * UiConfig to updateUI, which delegates to setColor. setColor is one try block, so the first
 * failure stops the remaining steps.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import java.lang.reflect.Field;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomSearchView extends SearchView implements UICustomListener {

    private static final String TAG = "UICustomSearchView";

    private final Resources res;

    /**
     * @return useTransparentBackground.
     */
    public boolean isUseTransparentBackground() {
        return useTransparentBackground;
    }

    /**
     * @param useTransparentBackground the useTransparentBackground to set
     */
    public void setUseTransparentBackground(boolean useTransparentBackground) {
        this.useTransparentBackground = useTransparentBackground;
    }

    /**
     * Read only inside setColor. Changing it later takes effect on the next updateUI or setColor
     * call.
     */
    private boolean useTransparentBackground = false;

    public UICustomSearchView(Context context) {
        super(context);
        res = context.getResources();
        initView();
    }

    /**
     * @param context
     * @param useTransparentBackground Sets useTransparentBackground variable
     */
    public UICustomSearchView(Context context, boolean useTransparentBackground) {
        super(context);
        res = context.getResources();
        this.useTransparentBackground = useTransparentBackground;
        initView();
    }

    public UICustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = context.getResources();
        // The styled attributes are read from the layout attributes with no default style, and are
        // recycled in finally even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.search_view,
                0, 0);
        try {
            useTransparentBackground = a.getBoolean(R.styleable.search_view_useTransparentBackground, false);
        } finally {
            a.recycle();
        }
        initView();
    }

    public UICustomSearchView(Context context, AttributeSet attrs, Resources res) {
        super(context, attrs);
        this.res = res;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.search_view,
                0, 0);
        try {
            useTransparentBackground = a.getBoolean(R.styleable.search_view_useTransparentBackground, false);
        } finally {
            a.recycle();
        }
        initView();
    }

    public UICustomSearchView(Context context, Resources res) {
        super(context);
        this.res = res;
        initView();
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }


    @Override
    public void updateUI(UIConfig ui) {
        setColor(ui);
    }

    public void setColor(UIConfig ui) {
        try {
            // This value tints the icons and text below. It is the background colour normally, and
            // the foreground colour when useTransparentBackground is set.
            int background = Color.parseColor(ui.getBrandingBackgroundColour());
            if (useTransparentBackground) {
                background = Color.parseColor(ui.getBrandingForegroundColour());
                // In transparent mode the view gets a rectangle with corners of radius 20 pixels,
                // filled with the background colour, instead of a flat fill in the branding
                // colour.
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(20);
                shape.setColor(Color.parseColor(ui.getBrandingBackgroundColour()));
                shape.setShape(GradientDrawable.RECTANGLE);
                setBackground(shape);
            } else {
                setBackgroundColor(Color.parseColor(ui.getBrandingColour()));
            }

            //Branding the magnifying glass inside the search view
        Field field = SearchView.class.getDeclaredField("mSearchButton");
        field.setAccessible(true);
        ImageView icon = (ImageView) findViewById(R.id.search_mag_icon);

            Drawable icLaunch = icon.getDrawable();
            // MULTIPLY multiplies each icon pixel by the colour, so white pixels take the colour
            // exactly and black pixels stay black.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(background, PorterDuff.Mode.MULTIPLY);
        icLaunch.setColorFilter(colorFilter);
        icon.setImageDrawable(icLaunch);

        //Branding the close button (aka x) inside the search view
        ImageView closeButton = (ImageView) findViewById(R.id.search_close_btn);
            Drawable icClose = closeButton.getDrawable();
            colorFilter = new PorterDuffColorFilter(background, PorterDuff.Mode.MULTIPLY);
        icClose.setColorFilter(colorFilter);
        closeButton.setImageDrawable(icClose);

        //Branding the actual text inside the search box
        int id = R.id.search_src_text;
        EditText searchText = (EditText) findViewById(id);
            searchText.setTextColor(background);
            // The hint colour is built from the same colour, passed to Shared.getColorWithAlpha
            // with an alpha argument of 150.
            searchText.setHintTextColor(Shared.getColorWithAlpha(background, 150));

            // Focus is requested last, so the view asks for focus each time setColor gets through
            // every branding step.
            setFocusable(true);
            requestFocus();
            requestFocusFromTouch();
        } catch (Exception ex) {}
    }

}
