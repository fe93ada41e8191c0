package uk.co.pelteza.mobile.documobile.view.brurDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that blurs the screen behind it while it is shown (the passcode prompt uses
 * it, so the screen's content cannot be read before the passcode is entered).
 */
public class BlurDialogFragment extends DialogFragment {

    private static final int DOWNSAMPLE = 8;
    private static final int BLUR_RADIUS = 4;

    private ImageView blurredBackground;

    @Override
    public void onStart() {
        super.onStart();
        addBlurredBackground();
        if (blurredBackground != null && getDialog() != null && getDialog().getWindow() != null) {
            // The blur replaces the usual dimming.
            getDialog().getWindow().setDimAmount(0f);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        removeBlurredBackground();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        removeBlurredBackground();
        super.onDestroyView();
    }

    private void addBlurredBackground() {
        Activity activity = getActivity();
        if (activity == null || blurredBackground != null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width / DOWNSAMPLE), Math.max(1, height / DOWNSAMPLE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        decorView.draw(canvas);
        BlurringView.blur(bitmap, BLUR_RADIUS);

        blurredBackground = new ImageView(activity);
        blurredBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        blurredBackground.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        // Takes the touches, so the screen behind cannot be used while the dialog is up.
        blurredBackground.setClickable(true);
        decorView.addView(blurredBackground, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlurredBackground() {
        if (blurredBackground != null) {
            if (blurredBackground.getParent() instanceof ViewGroup) {
                ((ViewGroup) blurredBackground.getParent()).removeView(blurredBackground);
            }
            blurredBackground.setVisibility(View.GONE);
            blurredBackground = null;
        }
    }
}
