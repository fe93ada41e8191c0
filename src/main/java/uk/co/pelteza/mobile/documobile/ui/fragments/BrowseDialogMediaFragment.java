/*
 * Shows a right-aligned, untitled dialog of media choices and turns each tap into a request
 * started on the host activity. Every result therefore comes back to the host's onActivityResult
 * under its own request code (101 to 106, or 108). The capture and record taps first check a
 * runtime permission through RuntimePermissions; if it is missing, they request it instead of
 * starting the capture. The quality and length settings given to newInstance are also put in the
 * arguments, so onCreate can restore them when the system re-creates the fragment; the request
 * methods read the fields directly. Most paths set the PrefsHelper media flag and dismiss the
 * dialog once the request is launched.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class BrowseDialogMediaFragment extends DialogFragment {
    /*
    ButterKnife(R.id..) links id and target in generated code
    */

    // intent used for media requests
    Intent intent;

    /**
     * Compared with "low" by equals in requestCaptureVideo, so it must be non-null before a video
     * capture runs.
     */
    String videoQualityStr;
    /**
     * Both length limits are decimal strings; an empty string means no limit, and a non-numeric
     * value makes Integer.valueOf throw NumberFormatException when the matching request runs.
     */
    String maxAudioLength;
    String maxVideoLength;

    /**
     * Sets the fields for immediate use and also copies them into the arguments Bundle, which the
     * framework keeps across re-creation while plain fields are lost.
     */
    public static BrowseDialogMediaFragment newInstance(String videoQualityStr,
                                                        String maxVideoLength,
                                                        String maxAudioLength) {

        BrowseDialogMediaFragment f = new BrowseDialogMediaFragment();

        f.videoQualityStr = videoQualityStr;
        f.maxAudioLength = maxAudioLength;
        f.maxVideoLength = maxVideoLength;

        Bundle args = new Bundle();
        args.putString("videoQualityStr", videoQualityStr);
        args.putString("maxAudioLength", maxAudioLength);
        args.putString("maxVideoLength", maxVideoLength);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; the fields then
        // keep their default null.
        Bundle args = getArguments();
        if (args != null) {
            videoQualityStr = args.getString("videoQualityStr");
            maxAudioLength = args.getString("maxAudioLength");
            maxVideoLength = args.getString("maxVideoLength");
        }
        // setStyle has to run before the dialog is built, which happens after onCreate, so this
        // call cannot move into onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // move dialog to right hand side of screen
        Window window = getDialog().getWindow();
        // getDialog() above is null unless the fragment is shown as a dialog; the edited
        // attributes only take effect once written back with setAttributes.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.RIGHT;
        window.setAttributes(wlp);
        View view = inflater.inflate(R.layout.media_options_dialog, container, false);
        // Wires the @OnClick methods below through BrowseDialogMediaFragment_ViewBinding; every id
        // they name must exist in media_options_dialog or binding throws.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.capture_photo)
    void onCapturePhoto(View view) {
        //only request capture photo if permission is granted
        RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
        // Photo and video capture both check CAMERA_PERM. Without it, capture is skipped, the
        // media flag is set, and CAMERA_PERMS is requested with code 1235 (1237 for video, 1236
        // for audio); the dialog stays open on this path.
        if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)) {
            requestCapturePhoto();
        } else {
            // request permission
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS, 1235);
        }
    }

    @OnClick(R.id.record_audio)
    void onRecordAudio(View view) {
        //only request capture audio if permission is granted
        RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
        if (runtimePermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM)) {
            requestRecordingAudio();
        } else {
            // request permission
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS, 1236);
        }
    }

    @OnClick(R.id.record_video)
    void onRecordVideo(View view) {
        //only request capture video if permission is granted
        RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
        if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)) {
            requestCaptureVideo();
        } else {
            // request permission
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS, 1237);
        }
    }

    @OnClick(R.id.select_photo)
    void onSelectPhoto(View view) {
        // The host tells the choices apart by request code: 101 for a picked photo, 102 for a
        // picked video and 103 for audio.
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, 101);
        PrefsHelper.setMediaIntent(true);
        dismiss();
    }

    @OnClick(R.id.select_audio)
    void onSelectAudio(View view) {
        intent = new Intent();
        intent.setType("audio/*");
        // Audio uses ACTION_GET_CONTENT with a MIME type rather than ACTION_PICK, so any provider
        // offering audio content can answer.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        getActivity().startActivityForResult(intent, 103);
        PrefsHelper.setMediaIntent(true);
        dismiss();
    }

    @OnClick(R.id.select_video)
    void onSelectVideo(View view) {
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        getActivity().startActivityForResult(intent, 102);
        PrefsHelper.setMediaIntent(true);
        dismiss();
    }

    @OnClick(R.id.select_imported)
    void onSelectImported(View view) {
        // Unlike the other choices, this one neither sets the media flag nor dismisses the dialog;
        // 108 is sent both as the functionType extra and as the request code.
        intent = new Intent(getActivity(), ImportedDocumentsActivity.class);
        intent.putExtra("functionType", 108);
        getActivity().startActivityForResult(intent, 108);
    }

    /**
     * "low" maps to EXTRA_VIDEO_QUALITY 0, and any other string, "LOW" included since equals is
     * case-sensitive, maps to 1. A maxVideoLength of "30" adds EXTRA_DURATION_LIMIT 30, which the
     * platform reads as seconds.
     */
    public void requestCaptureVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //set video quality
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQualityStr.equals("low") ? 0 : 1);
        //set max limit
        if (!maxVideoLength.isEmpty()) {
            // Text such as "30s" makes Integer.valueOf throw NumberFormatException, and nothing
            // here catches it.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.valueOf(maxVideoLength));
        }

        // Request code 105 marks a video capture result.
        getActivity().startActivityForResult(intent, 105);

        PrefsHelper.setMediaIntent(true);
        dismiss();
    }

    /**
     * Launches a sound recorder under request code 106. If no app handles RECORD_SOUND_ACTION, it
     * shows a toast instead; either way it then sets the media flag and dismisses.
     */
    public void requestRecordingAudio() {
        intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        try {
            //set max limit
            if (!maxAudioLength.isEmpty()) {
                // The extra is the setting times 100 as a long, so "30" gives 3000. The product is
                // computed in int before the cast, so settings above 21474836 wrap first.
                intent.putExtra(MediaStore.Audio.Media.DURATION, (long) (100 * Integer.valueOf(maxAudioLength)));
            }

            getActivity().startActivityForResult(intent, 106);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_sound_recorder),
                    Toast.LENGTH_SHORT)
                    .show();
        }
        PrefsHelper.setMediaIntent(true);
        dismiss();
    }

    /**
     * Works only when the host is BrowseRepositoryGridActivity, because the cast throws
     * ClassCastException otherwise. The output URI is kept on that activity, which outlives this
     * dialog, and the same URI goes in EXTRA_OUTPUT so the camera writes the image there; the
     * result arrives under code 104.
     */
    public void requestCapturePhoto() {
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        ((BrowseRepositoryGridActivity) getActivity()).mCameraUri = Shared.getOutputMediaFileUri(
                getActivity(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                ((BrowseRepositoryGridActivity) getActivity()).mCameraUri);
        getActivity().startActivityForResult(intent, 104);

        PrefsHelper.setMediaIntent(true);
        dismiss();
    }


}
