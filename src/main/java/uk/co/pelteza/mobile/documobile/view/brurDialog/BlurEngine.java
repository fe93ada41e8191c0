package uk.co.pelteza.mobile.documobile.view.brurDialog;

import android.graphics.Bitmap;

/**
 * Blur image and return its blurred bitmap.
 */
public interface BlurEngine {

    /**
     * Callback to be called when asynchronous blurring is finished.
     */
    interface Callback {
        /**
         * Called when asynchronous blurring is finished.
         *
         * @param bitmap Blurred bitmap.
         */
        void onFinished(Bitmap bitmap);
    }

    /**
     * Blur input bitmap and return its blurred representation.
     *
     * @param bitmap Input bitmap we want to blur.
     * @param canModifyBitmap If modification of input bitmap is allowed.
     *
     * @return Modified input bitmap or new one.
     */
    Bitmap execute(Bitmap bitmap, boolean canModifyBitmap);

    /**
     * Blur input bitmap into predefined bitmap.
     *
     * @param inputBitmap Input bitmap we want to blur.
     * @param destBitmap Preallocated bitmap for storing blurred input bitmap.
     *
     * @return Blurred bitmap.
     */
    Bitmap execute(Bitmap inputBitmap, Bitmap destBitmap);

    /**
     * Blur input bitmap and return asynchronously its blurred representation.
     *
     * @param bitmap Input bitmap we want to blur.
     * @param canModifyBitmap If modification of input bitmap is allowed.
     * @param callback Callback where blurred bitmap is passed when ready.
     */
    void execute(Bitmap bitmap, boolean canModifyBitmap, final Callback callback);

    /**
     * Blur input bitmap into predefined bitmap asynchronously.
     *
     * @param inputBitmap Input bitmap we want to blur.
     * @param destBitmap Preallocated bitmap for storing blurred input bitmap.
     * @param callback Callback where blurred bitmap is passed when ready.
     */
    void execute(Bitmap inputBitmap, Bitmap destBitmap, final Callback callback);

    /**
     * Release all resources.
     */
    void destroy();

    /**
     * Get user readable method description.
     *
     * @return Method description.
     */
    String methodDescription();
}
