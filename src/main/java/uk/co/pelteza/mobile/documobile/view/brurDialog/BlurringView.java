package uk.co.pelteza.mobile.documobile.view.brurDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (set with setBlurredView), for example the content behind
 * a navigation drawer. BlurDrawerListener fades it in with the drawer.
 */
public class BlurringView extends View {

    /**
     * The copy is taken at 1/DOWNSAMPLE of the size and blurred with this radius (in pixels of the
     * small copy), which keeps the work small.
     */
    private static final int DOWNSAMPLE = 8;
    private static final int BLUR_RADIUS = 3;

    private View blurredView;
    private Bitmap blurredBitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
        int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
        if (blurredBitmap == null || blurredBitmap.getWidth() != width || blurredBitmap.getHeight() != height) {
            blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas small = new Canvas(blurredBitmap);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        small.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
        blurredView.draw(small);
        blur(blurredBitmap, BLUR_RADIUS);

        // The copy is placed where the blurred view lies relative to this view.
        int[] own = new int[2];
        int[] other = new int[2];
        getLocationInWindow(own);
        blurredView.getLocationInWindow(other);
        int left = other[0] - own[0];
        int top = other[1] - own[1];
        canvas.drawBitmap(blurredBitmap, null,
                new Rect(left, top, left + blurredView.getWidth(), top + blurredView.getHeight()), paint);
    }

    /**
     * Box blur of a mutable bitmap in place, one horizontal and one vertical pass with the given
     * radius. Used by BlurringView and BlurDialogFragment.
     */
    static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxPass(pixels, buffer, w, h, radius, true);
        boxPass(buffer, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
