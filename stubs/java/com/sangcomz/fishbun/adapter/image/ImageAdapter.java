/*
 * Stand-in for FishBun (com.sangcomz.fishbun), an image picker no registry in use serves. Written
 * from the app's one call (FormHelper.selectMedia): FishBun.with(activity)...startAlbum(). The
 * picking is handed to the system picker through PickerActivity, which returns the picked images
 * to the caller as FishBun does: RESULT_OK with the Uris in the "intent_path" extra. The colour
 * and title settings only style the original album screen and are kept but not used.
 * PickerActivity must be declared in the app manifest.
 */
package com.sangcomz.fishbun.adapter.image;

/**
 * Loads the thumbnails of the album screen (not used by the system picker).
 */
public interface ImageAdapter {
}
