/*
 * Callbacks through which ImageHelper reports image clicks and deletes back to its host, and asks
 * the host to reload a field's images.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.view.View;
import android.widget.LinearLayout;

public interface ImageClickListener {
    void loadImage(LinearLayout ll_widget, boolean isMediaVisible);

    void onImageClick(View v);

    void onImageClick(String path);

    void onImageDeleteClick(View v);
}
