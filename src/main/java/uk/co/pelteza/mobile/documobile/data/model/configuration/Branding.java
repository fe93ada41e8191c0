/*
 * Resolves the colours, logo and background settings used to theme the app, and also serves as the
 * XML-mapped branding element of Config. The Context constructor looks up the BrandingColours
 * record whose name matches the branding selected in preferences. It takes each colour from that
 * record when present and otherwise falls back to a stored custom colour, passing a resource
 * colour as the argument. It then copies the logo and background flags and paths from preferences,
 * and finally builds a UIConfig from the filled-in object. The remaining methods are plain
 * accessors; neither constructor fills the two bitmaps.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import org.simpleframework.xml.Attribute;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;

public class Branding {

    @Attribute(required = false)
    public boolean hasCustomLogo;

    @Attribute(required = false)
    public boolean hasBackgroundImage;

    public Bitmap imageBitmap;
    public Bitmap backGroundImageBitmap;
    /**
     * Built at the end of the Context constructor; after the no-arg constructor it stays null
     * until setUiConfig is called.
     */
    private UIConfig uiConfig;

    @Attribute(required = false)
    public String mainColour;
    @Attribute(required = false)
    public String backgroundColour;
    @Attribute(required = false)
    public String foregroundColour;

    private Context mContext;
    public String customBackgroundPath;
    public String customLogoPath;

    /**
     * Used when Branding is read from XML; only the annotated attributes are filled, and nothing
     * is read from Realm or preferences.
     */
    public Branding(){}

    public Branding(Context context) {
        this.mContext = context;

        // The default Realm instance is opened here and closed below; the colour strings are read
        // out before close, because a managed Realm object cannot be used once its instance is
        // closed.
        Realm realm = Realm.getDefaultInstance();
        BrandingColours colours = realm.where(BrandingColours.class).equalTo("name", PrefsHelper.getSelectedBrandingName()).findFirst();
        if (colours != null) {
            // Each colour getter is called twice, once to test for null and once to assign the
            // value.
            if (colours.getBrandingColour(context) != null) {
                mainColour = colours.getBrandingColour(context);
            }
            else {
                // The argument is the resource colour as hex text: Integer.toHexString gives ARGB
                // in lower case with no #, so an opaque 0xFF3F51B5 becomes "ff3f51b5".
                mainColour = PrefsHelper.getCustomBrandingColor
                        (Integer.toHexString(ContextCompat.getColor(mContext, R.color.primaryColor)));
            }
            if (colours.getBackColour(context) != null) {
                backgroundColour = colours.getBackColour(context);
            }
            else {
                backgroundColour = PrefsHelper.getCustomBrandingBackgroundColor
                        (Integer.toHexString(ContextCompat.getColor(mContext, R.color.back_color)));
            }
            if (colours.getForeColour(context) != null) {
                foregroundColour = colours.getForeColour(context);
            }
            else {
                foregroundColour = PrefsHelper.getCustomBrandingForegroundColor
                        (Integer.toHexString(ContextCompat.getColor(mContext, R.color.textColor)));
            }
        }
        else {
            mainColour = PrefsHelper.getCustomBrandingColor
                    (Integer.toHexString(ContextCompat.getColor(mContext, R.color.primaryColor)));
            backgroundColour = PrefsHelper.getCustomBrandingBackgroundColor
                    (Integer.toHexString(ContextCompat.getColor(mContext, R.color.back_color)));
            foregroundColour = PrefsHelper.getCustomBrandingForegroundColor
                    (Integer.toHexString(ContextCompat.getColor(mContext, R.color.textColor)));
        }
        realm.close();

        hasCustomLogo = PrefsHelper.isHasCustomBrandingLogo();
        hasBackgroundImage = PrefsHelper.isHasCustomBrandingBackground();
        customBackgroundPath = PrefsHelper.getCustomBrandingBackgroundPath();
        customLogoPath = PrefsHelper.getCustomBrandingLogoPath();
        // Created last, so the UIConfig receives this object with its colours, flags and paths
        // already assigned.
        uiConfig = new UIConfig(this);
    }


    public String getCustomLogoPath() {
        return customLogoPath;
    }

    public String getCustomBackgroundPath() {
        return customBackgroundPath;
    }

    public void setCustomBackgroundPath(String customBackgroundPath) {
        this.customBackgroundPath = customBackgroundPath;
    }

    public boolean isHasBackgroundImage() {
        return hasBackgroundImage;
    }

    public void setHasBackgroundImage(boolean hasBackgroundImage) {
        this.hasBackgroundImage = hasBackgroundImage;
    }

    public void setCustomLogoPath(String customLogoPath) {
        this.customLogoPath = customLogoPath;
    }

    public String getMainColour() {
        return mainColour;
    }

    public void setMainColour(String mainColour) {
        this.mainColour = mainColour;
    }

    public boolean isHasCustomLogo() {
        return hasCustomLogo;
    }

    public void setHasCustomLogo(boolean hasCustomLogo) {
        this.hasCustomLogo = hasCustomLogo;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setUiConfig(UIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public void setBackgroundColour(String backgroundColour) {
        this.backgroundColour = backgroundColour;
    }

    public String getForegroundColour() {
        return foregroundColour;
    }

    public void setForegroundColour(String foregroundColour) {
        this.foregroundColour = foregroundColour;
    }

    public Bitmap getBackGroundImageBitmap() {
        return backGroundImageBitmap;
    }

    public void setBackGroundImageBitmap(Bitmap backGroundImageBitmap) {
        this.backGroundImageBitmap = backGroundImageBitmap;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }
}
