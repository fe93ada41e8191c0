/*
 * Stand-in for FishBun (com.sangcomz.fishbun), an image picker no registry in use serves. Written
 * from the app's one call (FormHelper.selectMedia): FishBun.with(activity)...startAlbum(). The
 * picking is handed to the system picker through PickerActivity, which returns the picked images
 * to the caller as FishBun does: RESULT_OK with the Uris in the "intent_path" extra. The colour
 * and title settings only style the original album screen and are kept but not used.
 * PickerActivity must be declared in the app manifest.
 */
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

/**
 * Starts the image picker for an activity; the result comes back to its onActivityResult with the
 * request code given.
 */
public class FishBun {

    public static final String INTENT_PATH = "intent_path";

    private final Activity activity;
    private int maxCount = 1;
    private int requestCode = 27;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBun setImageAdapter(ImageAdapter imageAdapter) {
        return this;
    }

    /**
     * The most images that are returned; extra picks are dropped.
     */
    public FishBun setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FishBun setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FishBun setActionBarColor(int color) {
        return this;
    }

    public FishBun setActionBarTitleColor(int color) {
        return this;
    }

    public FishBun setSelectCircleStrokeColor(int color) {
        return this;
    }

    public FishBun setAllViewTitle(String title) {
        return this;
    }

    public FishBun textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public void startAlbum() {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
