/*
 * Stores a named set of three colour strings as a Realm row keyed by name and supplies each colour
 * with a fallback. Each getter returns the stored value, adding a leading "#" when it has none.
 * When nothing is stored, the getter returns the custom colour saved in preferences, passing the
 * app's own colour resource as the default.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class BrandingColours extends RealmObject {
    /**
     * Primary key, so no two rows can share a name.
     */
    @PrimaryKey
    String name;
    String backColour;
    String foreColour;
    String brandingColour;

    /**
     * Static constants, which Realm does not store as columns; they are fixed theme names.
     */
    public static final String CASTLETON_LIGHT_SUGGESTED_THEME = "Castleton Light Suggested Theme";
    public static final String CASTLETON_DARK_SUGGESTED_THEME = "Castleton Dark Suggested Theme";
    public static final String CASTLETON_LIGHT_SUGGESTED_THEME_2 = "Castleton Light Suggested Theme 2";
    public static final String CASTLETON_DARK_SUGGESTED_THEME_2 = "Castleton Dark Suggested Theme 2";
    public static final String APP_DEFAULT = "App Default Theme";

    @Ignore
    public static final String DEFAULT = "Service Default Theme";

    public BrandingColours(String name, String backColour, String foreColour, String brandingColour) {
        this.name = name;
        this.backColour = backColour;
        this.foreColour = foreColour;
        this.brandingColour = brandingColour;
    }

    /**
     * No-argument constructor that Realm needs in order to create instances when reading rows.
     */
    public BrandingColours() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackColour(Context context) {
        if(backColour == null)
        {
            // Integer.toHexString gives the ARGB value without "#" and without leading zeros, so
            // 0xFF112233 becomes "ff112233". Whatever PrefsHelper returns is passed back without
            // the "#" check below.
            return PrefsHelper.getCustomBrandingBackgroundColor(Integer.toHexString(ContextCompat.getColor(context, R.color.back_color)));
        }
        else if (!backColour.contains("#")) {
            // A stored "FF0000" is returned as "#FF0000". The check uses contains, so a "#"
            // anywhere in the value leaves it unchanged.
            return String.format("#%s", backColour);
        }
        return backColour;
    }

    public void setBackColour(String backColour) {
        // Setters store the raw value, and the "#" is added only when the value is read.
        this.backColour = backColour;
    }

    public String getForeColour(Context context) {
        if(foreColour == null)
        {
            return PrefsHelper.getCustomBrandingForegroundColor(Integer.toHexString(ContextCompat.getColor(context, R.color.textColor)));
        }
        else if(!foreColour.contains("#"))
        {
            return String.format("#%s", foreColour);
        }
        return foreColour;
    }

    public void setForeColour(String foreColour) {
        this.foreColour = foreColour;
    }

    public String getBrandingColour(Context context) {
        if(brandingColour == null)
        {
            return PrefsHelper.getCustomBrandingColor(Integer.toHexString(ContextCompat.getColor(context, R.color.primaryColor)));
        }
        else if (!brandingColour.contains("#")) {
            return String.format("#%s", brandingColour);
        }
        return brandingColour;
    }

    public void setBrandingColour(String brandingColour) {
        this.brandingColour = brandingColour;
    }
}
