/*
 * Plays a local video file full screen in a VideoView with standard media controls. onCreate
 * resolves the file from the intent's viewerType and calls showViewer to start playback only if
 * that file exists. onPause stops playback and drops the controller.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;

public class FullScreenVideoViewerActivity extends BaseActivity {

    private File file;
    private VideoView videoView;
    private MediaController mediaController;

    public FullScreenVideoViewerActivity() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_video);
        videoView = (VideoView) findViewById(R.id.videoview);
        Bundle extras = getIntent().getExtras();
        int viewerType = extras.getInt("viewerType");

        // 0 builds a path under the app's files/Temp folder from filename; 1 and 2 take full paths
        // from mediaPath and localPath.
        switch (viewerType) {
            case 0:
                file = new File(getFilesDir(), "/Temp/" + extras.getString("filename"));
                break;
            case 1:
                file = new File(extras.getString("mediaPath"));
                break;
            case 2:
                file = new File(extras.getString("localPath"));
                break;
        }

        // Make sure file exists then show
        if (file.exists()) {
            showViewer();
        }

    }

    /**
     * Adds the Up arrow when the base class has set up an action bar.
     */
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showViewer() {

        mediaController = new MediaController(this);
        // Uses the path of the file whose existence onCreate has just checked.
        videoView.setVideoPath(file.getPath());
        videoView.setMediaController(mediaController);
        videoView.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing in this class restarts playback after this, so coming back to the activity does
        // not resume the video here.
        videoView.stopPlayback();
        mediaController = null;
    }

}
