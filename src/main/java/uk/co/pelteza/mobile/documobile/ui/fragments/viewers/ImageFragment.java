package uk.co.pelteza.mobile.documobile.ui.fragments.viewers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Shows an image file in a zoomable view.
 */
public class ImageFragment extends Fragment {

    /**
     * Longest side the image is decoded to, so large photos are scaled down instead of filling
     * memory.
     */
    private static final int MAX_SIDE = 2048;

    ImageViewTouch mImage;
    private File file;

    public static ImageFragment newInstance(Bundle args) {
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewer_image, container, false);
        mImage = (ImageViewTouch) view.findViewById(R.id.image);

        // viewerType picks the source: 0 a download in files/Temp named "filename", 1 and 3
        // "mediaPath" (a capture, a queued upload or an EDRM document), 2 a library copy at
        // "localPath". Any other value leaves the viewer empty.
        switch (getArguments().getInt("viewerType")) {
            case 0:
                file = new File(getActivity().getFilesDir(), "/Temp/" + getArguments().getString("filename"));
                break;
            case 1:
            case 3:
                file = new File(getArguments().getString("mediaPath"));
                break;
            case 2:
                file = new File(getArguments().getString("localPath"));
                break;
        }
        if (file != null && file.exists()) {
            showViewer();
        }
        return view;
    }

    public void showViewer() {
        // The bounds are read first, then the image is decoded at the largest power-of-two
        // reduction that keeps both sides within MAX_SIDE.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);

        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        mImage.setImageBitmap(bitmap);
    }
}
