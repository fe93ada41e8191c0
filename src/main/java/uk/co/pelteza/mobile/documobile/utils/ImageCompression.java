package uk.co.pelteza.mobile.documobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture file in place to one of the sizes offered to the user (R.array.image_size_array,
 * lower-cased): "small", "medium", "large" or "original".
 */
public class ImageCompression {

    private static final int SMALL_MAX_SIDE = 640;
    private static final int MEDIUM_MAX_SIDE = 1280;
    private static final int LARGE_MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    private final Context context;
    private final File file;

    public ImageCompression(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * The longer side of the picture is brought down to the size's limit, keeping the aspect
     * ratio, and the file is rewritten as JPEG. "original", an unknown or empty size, or a picture
     * already within the limit leave the file as it is. Returns the file's path.
     */
    public String compressImage(String size) {
        int maxSide = maxSideFor(size);
        if (maxSide <= 0 || file == null || !file.exists()) {
            return file != null ? file.getAbsolutePath() : null;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0 || Math.max(width, height) <= maxSide) {
            return file.getAbsolutePath();
        }

        // Decodes at the largest power-of-two reduction that still keeps the limit, then scales
        // exactly.
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(width, height) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file.getAbsolutePath();
        }
        float scale = (float) maxSide / Math.max(decoded.getWidth(), decoded.getHeight());
        Bitmap scaled = decoded;
        if (scale < 1f) {
            scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                    Math.max(1, Math.round(decoded.getHeight() * scale)), true);
        }
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            written = scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            written = false;
            e.printStackTrace();
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
        }
        return file.getAbsolutePath();
    }

    private static int maxSideFor(String size) {
        if (size == null) {
            return 0;
        }
        switch (size.toLowerCase()) {
            case "small":
                return SMALL_MAX_SIDE;
            case "medium":
                return MEDIUM_MAX_SIDE;
            case "large":
                return LARGE_MAX_SIDE;
            default:
                return 0;
        }
    }
}
