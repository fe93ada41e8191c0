/*
 * Shows a right-aligned, untitled photo dialog. Its capture and submit choices are reported to a
 * GenericSlideDialog.MenuClickListener rather than handled here, while a gallery pick is started
 * on the host activity with request code 101. newInstance keeps the listener in an instance field
 * and the URI in a static field shared by all instances; neither goes into the arguments. Capture
 * first checks the camera permission and, if it is missing, requests it with code 1235 instead.
 * Cancel finishes the whole host activity.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.GenericSlideDialog;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class ImageBrowseDialogMediaFragment extends DialogFragment {
    /*
    ButterKnife(R.id..) links id and target in generated code
    */

    // intent used for media requests
    Intent intent;
    /**
     * Static, so each newInstance call replaces this value for every instance.
     */
    static Uri captureImagePath;

    /**
     * Receives position 0 for submit and 1 for capture, each with null as the third argument; it
     * must be set before either choice is tapped.
     */
    GenericSlideDialog.MenuClickListener clickListener;

    public static ImageBrowseDialogMediaFragment newInstance(Uri uri, GenericSlideDialog.MenuClickListener menuClickListener) {

        ImageBrowseDialogMediaFragment f = new ImageBrowseDialogMediaFragment();
        f.clickListener = menuClickListener;
        captureImagePath = uri;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // move dialog to right hand side of screen
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.RIGHT;
        window.setAttributes(wlp);

        View view = inflater.inflate(R.layout.job_media_options_dialog, container, false);

        // Wires the @OnClick methods through ImageBrowseDialogMediaFragment_ViewBinding;
        // job_media_options_dialog must contain all four ids or binding throws.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.capture_photo)
    void onCapturePhoto(View view) {
        //only request capture photo if permission is granted
        RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
        if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)) {
            requestCapturePhoto();
        } else {
            // request permission
            PrefsHelper.setMediaIntent(true);
            // On this path the dialog stays open and the listener is not called.
            runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS, 1235);
        }
    }

    @OnClick(R.id.select_photo)
    void onSelectPhoto(View view) {
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The pick result reaches the host activity under code 101; the media flag is set and the
        // dialog closes after launching.
        getActivity().startActivityForResult(intent, 101);
        PrefsHelper.setMediaIntent(true);
        dismiss();
    }

    @OnClick(R.id.select_cancel)
    void close(View view) {
        // Finishing the host activity also tears down this dialog along with it.
        getActivity().finish();
    }

    @OnClick(R.id.select_submit)
    void submit(View view) {
        // Submit reports position 0 and leaves the dialog open; nothing here dismisses it.
        clickListener.viewClicked(this, 0, null);
    }

    /**
     * Capture itself is handed to the listener as position 1, and the dialog is dismissed after
     * that call returns.
     */
    public void requestCapturePhoto() {
        clickListener.viewClicked(this, 1, null);
        dismiss();
    }
}
