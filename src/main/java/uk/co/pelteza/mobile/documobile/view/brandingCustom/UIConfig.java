/*
 * Holds the current branding: three colour strings normalised to start with '#' and two optional
 * bitmaps decoded from file paths. Views that implement UICustomListener are kept in a list. Each
 * setter stores its value and then calls notifyListeners, which passes this object to every
 * listener's updateUI so the view re-reads the colours and images. The getters return the stored
 * values unchanged.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomControl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;

public class UIConfig implements UICustomControl {
    private String mBrandingColour;
    private String mBrandingForegroundColour;
    private String mBrandingBackgroundColour;
    private Bitmap mCustomLogo;
    /**
     * Listeners are kept in registration order, and duplicates are kept too, so a view registered
     * twice gets updateUI twice for each change.
     */
    private final List<UICustomListener> mCustomListeners = new ArrayList<>();
    public Bitmap backGroundImageBitmap;

    public UIConfig(Branding branding) {

        // A colour gets a '#' prefix only when it contains no '#' anywhere. For example, "1A2B3C"
        // becomes "#1A2B3C" and "#1A2B3C" is kept as it is. Each Branding getter must return a
        // non-null string, because contains is called on it directly.
        mBrandingColour = branding.getMainColour().contains("#") ? branding.getMainColour() : String.format("#%s", branding.getMainColour());
        mBrandingBackgroundColour = branding.getBackgroundColour().contains("#") ? branding.getBackgroundColour() : String.format("#%s", branding.getBackgroundColour());
        mBrandingForegroundColour = branding.getForegroundColour().contains("#") ? branding.getForegroundColour() : String.format("#%s", branding.getForegroundColour());
        // A null or empty path leaves the logo null, and BitmapFactory.decodeFile also returns
        // null when the file can't be decoded.
        if (branding.getCustomLogoPath() != null && branding.getCustomLogoPath().length() > 0) {
            mCustomLogo = BitmapFactory.decodeFile(branding.getCustomLogoPath());
        }
        if (branding.getCustomBackgroundPath() != null && branding.getCustomBackgroundPath().length() > 0) {
            backGroundImageBitmap = BitmapFactory.decodeFile(branding.getCustomBackgroundPath());
        }
        // The listener list is still empty here, so this call updates no view.
        notifyListeners();
    }

    public Bitmap getmCustomLogo() {
        return mCustomLogo;
    }

    public void setmCustomLogo(Bitmap mCustomLogo) {
        this.mCustomLogo = mCustomLogo;
        notifyListeners();
    }

    public Bitmap getBackGroundImageBitmap() {
        return backGroundImageBitmap;
    }

    public Drawable getBackGroundImageDrawable(Context context) {
        // A new BitmapDrawable around the current bitmap is built on every call, so a later
        // setBackGroundImageBitmap doesn't affect drawables already returned.
        return new BitmapDrawable(context.getResources(), backGroundImageBitmap);
    }

    public void setBackGroundImageBitmap(Bitmap backGroundImageBitmap) {
        this.backGroundImageBitmap = backGroundImageBitmap;
        notifyListeners();
    }

    public String getBrandingColour() {
        return mBrandingColour;
    }

    public void setBrandingColour(String mBrandingColour) {
        // The same '#' rule as in the constructor applies: "FF0000" is stored as "#FF0000". The
        // registered views are then refreshed.
        this.mBrandingColour = mBrandingColour.contains("#") ? mBrandingColour : String.format("#%s", mBrandingColour);
        notifyListeners();
    }

    public void setBrandingBackgroundColour(String mBrandingBackgroundColour) {
        this.mBrandingBackgroundColour = mBrandingBackgroundColour.contains("#") ? mBrandingBackgroundColour : String.format("#%s", mBrandingBackgroundColour);
        notifyListeners();
    }

    public void setBrandingForegroundColour(String mBrandingForegroundColour) {
        this.mBrandingForegroundColour = mBrandingForegroundColour.contains("#") ? mBrandingForegroundColour : String.format("#%s", mBrandingForegroundColour);
        notifyListeners();
    }

    public String getBrandingBackgroundColour() {
        return mBrandingBackgroundColour;
    }

    public String getBrandingForegroundColour() {
        return mBrandingForegroundColour;
    }


    @Override
    public void registerListeners(List<UICustomListener> listeners) {
        for (UICustomListener listener : listeners) {
            mCustomListeners.add(listener);
        }
    }

    @Override
    public List<UICustomListener> removeListeners(List<UICustomListener> listener) {
        // removeAll drops every occurrence of each given listener, duplicates included. The
        // returned value is the internal list itself, so changing it changes who gets notified.
        mCustomListeners.removeAll(listener);
        return mCustomListeners;
    }

    @Override
    public void notifyListeners() {
        // Null entries are skipped. A listener that throws ends the loop, so the listeners after
        // it are not updated.
        for (UICustomListener listener : mCustomListeners) {
            // notify and update
            if (listener != null) listener.updateUI(this);
        }
    }
}
