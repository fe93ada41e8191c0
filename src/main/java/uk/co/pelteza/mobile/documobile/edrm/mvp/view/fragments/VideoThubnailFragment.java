/*
 * Displays a single frame of a video as a still image in a zoomable view. The video is first
 * looked for under Temp in the app's files directory, using the "filename" argument, and the
 * "mediaPath" argument is used only when that file does not exist. The thumbnail is produced on
 * the main thread when the view is created.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;

public class VideoThubnailFragment extends Fragment {

    public static VideoThubnailFragment newInstance(Bundle args) {
        VideoThubnailFragment fragment = new VideoThubnailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    ImageViewTouch mImage;
    private File file;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.viewer_image, container, false);
        mImage = (ImageViewTouch) view.findViewById(R.id.image);

        file = new File(getActivity().getFilesDir(), "/Temp/" + getArguments().getString("filename"));

        if(!file.exists()) {
            file = new File(getArguments().getString("mediaPath"));
        }
        showViewer();
        return view;
    }

    public void showViewer() {
        // MINI_KIND asks for the smaller of the platform's two standard thumbnail sizes.
        Bitmap bMap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        mImage.setImageBitmap(bMap);
    }
}
