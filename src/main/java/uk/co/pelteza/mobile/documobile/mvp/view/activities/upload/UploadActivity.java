/*
 * Lets the user capture or pick a photo, video or audio clip, or open the imported documents list,
 * and hands the chosen file to ViewerUploadLocationActivity. Capture clicks first check runtime
 * permissions; if any is missing they request them with codes 1235, 1236 or 1237, and
 * onRequestPermissionsResult checks again and starts the same capture. Pickers and captures use
 * request codes 101 to 106, and onActivityResult turns each result into a local file path, copying
 * captured media into the app's files/Temp folder first. mCameraUri links requestCapturePhoto to
 * onActivityResult and is kept across activity recreation.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.upload;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import java.io.File;
import java.io.IOException;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadLocationActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class UploadActivity extends BaseActivity {

    /**
     * Holds the most recently built picker or capture intent; each launcher overwrites it, and
     * onActivityResult does not read it.
     */
    private Intent intent;

    /**
     * Output URI handed to the camera; case 104 reads the photo's path from it rather than from
     * the result intent.
     */
    public Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload);
        // Null on a first launch; restoring the URI lets case 104 find the photo if the activity
        // was recreated while the camera was open.
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mCameraUri", mCameraUri);
    }

    @OnClick(R.id.option_capture_photo)
    void capturePhoto(View view) {
        RuntimePermissions runtimePermissions = new RuntimePermissions(this);
        // Both camera access and image-read permission must hold; otherwise CAMERA_PERMS is
        // requested with code 1235 and the capture is retried in onRequestPermissionsResult.
        if ((runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)) && (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE))) {
            // already has permission
            requestCapturePhoto();
        } else {
            // need to request permission
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS,
                    1235);
        }
    }

    @OnClick(R.id.option_select_photo)
    void selectPhoto(View view) {
        // Picked image comes back to onActivityResult with request code 101.
        intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 101);
        PrefsHelper.setMediaIntent(true);
    }

    @OnClick(R.id.option_capture_video)
    void captureVideo(View view) {
        RuntimePermissions runtimePermissions = new RuntimePermissions(this);
        // Same flow as capturePhoto, but it checks video-read permission and requests with code
        // 1236.
        if ((runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)) && (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO))) {
            // already has permission
            requestCaptureVideo();
        } else {
            // need to request permission
                PrefsHelper.setMediaIntent(true);
                runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS,
                        1236);
            }
        }

    @OnClick(R.id.option_capture_audio)
    void captureAudio(View view) {
        RuntimePermissions runtimePermissions = new RuntimePermissions(this);
        // Audio needs record-audio access and audio-read permission; otherwise RECORD_AUDIO_PERMS
        // is requested with code 1237.
        if((runtimePermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) &&
                (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)))) {
            requestRecordingAudio();
        } else {
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS,
                    1237);
        }
    }

    @OnClick(R.id.option_select_audio)
    void selectAudio(View view) {
        // Picked audio comes back with request code 103.
        intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 103);
        PrefsHelper.setMediaIntent(true);
    }

    @OnClick(R.id.option_select_video)
    void selectVideo(View view) {
        // Picked video comes back with request code 102.
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, 102);
        PrefsHelper.setMediaIntent(true);
    }

    @OnClick(R.id.option_imported)
    void imported(View view) {
        Intent intent = new Intent(getBaseContext(), ImportedDocumentsActivity.class);
        // Passes this screen's access flags on to the imported list, each defaulting to false when
        // the launch intent lacks it.
        intent.putExtra("dmsAccess", getIntent().getBooleanExtra("dmsAccess", false));
        intent.putExtra("networkShareAccess", getIntent().getBooleanExtra("networkShareAccess", false));
        startActivity(intent);
    }

    // Video Capture
    private void requestCaptureVideo() {

        PrefsHelper.setMediaIntent(true);

        // An empty string means no configured value: quality then falls to 1 and no duration limit
        // is added.
        String videoQuality = "";
        String maxVideoLength = "";

        CastletonApplication castletonApplication = CastletonApplication.getInstance();
        Config customiseConfig = castletonApplication.getConfig();

        // A missing config, or a missing capture section, keeps both defaults.
        if (customiseConfig != null) {

            if (customiseConfig.capture != null) {
                if (customiseConfig.capture.videoQuality != null) {
                    videoQuality = customiseConfig.capture.videoQuality;
                }
                if (customiseConfig.capture.maxVideoLength != null) {
                    maxVideoLength = customiseConfig.capture.maxVideoLength;
                }
            }
        }

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // Only the exact text "low" gives quality 0; anything else, including "", "high" or "Low"
        // (equals is case-sensitive), gives 1.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality.equals("low") ? 0 : 1);
        if (!maxVideoLength.isEmpty()) {
            // "30" adds a 30-second limit; text that is not a whole number makes Integer.valueOf
            // throw NumberFormatException.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.valueOf(maxVideoLength));
        }
        // No output URI is supplied, so onActivityResult takes the video's location from
        // data.getData() under code 105.
        startActivityForResult(intent, 105);
    }

    // Camera Capture
    private void requestCapturePhoto() {
        PrefsHelper.setMediaIntent(true);

        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI is stored in the field before launch because the camera writes the photo there
        // and returns no location of its own for case 104 to use.
        mCameraUri = Shared.getOutputMediaFileUri(getBaseContext(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(intent, 104);
    }

    // Audio Capture
    private void requestRecordingAudio() {
        PrefsHelper.setMediaIntent(true);

        // Stays empty unless the config sets a value; empty means no duration extra.
        String maxAudioLength = "";

        CastletonApplication castletonApplication = CastletonApplication.getInstance();
        Config customiseConfig = castletonApplication.getConfig();

        if (customiseConfig != null) {

            if (customiseConfig.capture != null) {
                if (customiseConfig.capture.maxAudioLength != null) {
                    maxAudioLength = customiseConfig.capture.maxAudioLength;
                }
            }
        }

        intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        // startActivityForResult throws ActivityNotFoundException when no app handles
        // RECORD_SOUND_ACTION; the user then sees a short toast and nothing is launched.
        try {
            if (!maxAudioLength.isEmpty()) {
                // The configured text is parsed as a long, e.g. "60" gives 60L.
                intent.putExtra(MediaStore.Audio.Media.DURATION, Long.valueOf(maxAudioLength));
            }
            startActivityForResult(intent, 106);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.msg_no_sound_recorder),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // make sure parent method is called
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // construct class instance variable
        RuntimePermissions runtimePermissions = new RuntimePermissions(this);

        // requestCode is a constant that is always Unique for every Dangerous permission
        switch (requestCode) {
            // Checks the current permission state again instead of reading grantResults; capture
            // starts only if everything it needs is now granted, and a denial does nothing.
            case 1237: {
                if ((runtimePermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM)) && (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO))) {
                    // already has permission
                    requestRecordingAudio();
                }

                break;
            }
            case 1235: {
                if ((runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM))  && (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE))) {
                    // already has permission
                    requestCapturePhoto();
                }
                break;
            }
            case 1236: {
                if ((runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM))  && (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO))) {
                    // already has permission
                    requestCaptureVideo();
                }
                break;
            }
            // Request codes other than the three above are ignored.
            default:
                break;
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // This will add the arrow to the home button
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every successful result goes to this viewer.
        Intent showMediaIntent = new Intent(this, ViewerUploadLocationActivity.class);

        // Stays empty when the matching case does not set it.
        String mediaPath = "";
        Uri mediaPathUri;
        File videoLocationFrom;
        File videoLocationTo;
        Bundle bundle = new Bundle();

        switch (requestCode) {
            // Pickers (101 to 103) and captures 105 and 106 turn the returned content URI into a
            // filesystem path with Utils.getRealPathFromURI.
            case 101:
                if (resultCode == RESULT_OK) {
                    mediaPathUri = data.getData();
                    mediaPath = Utils.getRealPathFromURI(getBaseContext(), mediaPathUri);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    mediaPathUri = data.getData();
                    mediaPath = Utils.getRealPathFromURI(getBaseContext(), mediaPathUri);
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    mediaPathUri = data.getData();
                    mediaPath = Utils.getRealPathFromURI(getBaseContext(), mediaPathUri);
                }
                break;
            // Photo capture reads the path from mCameraUri; if that is null or the file is absent,
            // no orientation pass runs.
            case 104:
                if (resultCode == RESULT_OK) {
                    if (mCameraUri != null) {
                        mediaPath = mCameraUri.getPath();
                        File imageFile = new File(mediaPath);
                        if (imageFile.exists()) {
                            //attempt to fix rotation of camera bitmaps
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The file is decoded into a mutable bitmap, which is passed with its
                            // path and options to Shared.fixOrientation.
                            options.inMutable = true;
                            final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
                            Shared.fixOrientation(bitmap, mediaPath, options);
                        }
                    }
                }
                break;
            case 105:
                if (resultCode == RESULT_OK) {
                    mediaPathUri = data.getData();
                    mediaPath = Utils.getRealPathFromURI(getBaseContext(), mediaPathUri);
                }
                break;
            case 106:
                if (resultCode == RESULT_OK) {
                    mediaPathUri = data.getData();
                    mediaPath = Utils.getRealPathFromURI(getBaseContext(), mediaPathUri);
                }
                break;
        }
        // Everything below runs only on RESULT_OK; a cancelled picker or capture just returns to
        // this screen.
        if (resultCode == RESULT_OK) {

            videoLocationFrom = new File(mediaPath);

            // Only captured media (104, 105, 106) is copied; the name after the last '/' is kept,
            // so "/storage/x/IMG_1.jpg" becomes filesDir + "/Temp/IMG_1.jpg".
            if (requestCode == 104 || requestCode == 105 || requestCode == 106) {
                // needs to copy media files from the root folder to the application folder
                videoLocationTo = new File(getFilesDir() + "/Temp/" + mediaPath.substring(mediaPath.lastIndexOf('/') + 1));

                try {
                    // mediaPath becomes whatever copyFile returns, and the source is deleted only
                    // after the copy returns; on IOException the trace is printed, mediaPath keeps
                    // the source path and the source is not deleted.
                    mediaPath = Shared.copyFile(videoLocationFrom, videoLocationTo);
                    videoLocationFrom.delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A valid path goes to the viewer with its file name and the three access flags from
            // this screen's launch intent; otherwise a file-not-found dialog appears, and it
            // finishes this activity.
            if (Shared.isPathValid(mediaPath)) {
                bundle.putString("mediaPath", mediaPath);
                bundle.putString("filename", mediaPath.substring(mediaPath.lastIndexOf('/') + 1));
                bundle.putBoolean("dmsAccess", getIntent().getBooleanExtra("dmsAccess", false));
                bundle.putBoolean("networkShareAccess", getIntent().getBooleanExtra("networkShareAccess", false));
                bundle.putBoolean("disableAccelerators", getIntent().getBooleanExtra("disableAccelerators", false));

                showMediaIntent.putExtras(bundle);

                startActivity(showMediaIntent);
            } else {

                Shared.MsgDialogWithActivityFinish(this,
                        getString(R.string.file_not_found),
                        getString(R.string.file_not_found_long));
            }
        }
    }


}
