package uk.co.pelteza.mobile.documobile.ui.fragments.viewers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Plays a video file with the standard media controls. Playback starts from the controls and
 * stops when the screen is paused.
 */
public class VideoFragment extends Fragment {

    private VideoView videoView;
    private File file;

    public static VideoFragment newInstance(Bundle args) {
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewer_video, container, false);
        videoView = (VideoView) view.findViewById(R.id.videoview);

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
        MediaController mediaController = new MediaController(getActivity());
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(file.getPath());
        // Moves to the first frame so the clip shows before it is played.
        videoView.seekTo(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
