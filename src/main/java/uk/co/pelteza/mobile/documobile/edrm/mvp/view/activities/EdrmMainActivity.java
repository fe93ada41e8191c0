/*
 * Hosts the document-management screens: it authenticates, shows the entity file tree, switches
 * between recent and offline document lists, and lets the user attach photos, videos, audio or
 * text to a chosen entity. Startup either opens the files fragment straight away when an access
 * token is stored, or authenticates first and opens it from the success callback. Every add-file
 * action first stores the target entity in edrmEntityToAddFileTo, then launches a picker, camera
 * or recorder, possibly after a permission round-trip. The result returns through onActivityResult
 * and ends in AddFileDialogFragment. Expired sessions re-authenticate a bounded number of times
 * before falling back to a manual login dialog.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.zelory.compressor.Compressor;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.OauthToken;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.EdrmAuthenticationPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.EntityNodesPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.EntityPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EdrmAuthenticationMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityNodesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.AddFileDialogFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityDetailsFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityParentFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmFilesFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.OfflineDocumentsFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.RecentDocumentsFragment;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.FileUtils;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class EdrmMainActivity extends BaseActivity implements
        EdrmAuthenticationMvpView, EdrmFilesFragment.OnEntitySelectedListener,
        EntityNodesMvpView,
        EdrmEntityDetailsFragment.AddFileListener,
        AddFileDialogFragment.DocumentAddedListener,
        EntityMvpView
{

    /**
     * Upper bound for automatic re-authentication; with the counter starting at 1 and checked with
     * <=, three silent retries happen before the login dialog appears.
     */
    public static final int REFRESH_TOKEN_MAX_ATTEMPT = 3;

    public static final int DIALOG_EDRM_ERROR = 2;

    /**
     * Intent extra key; when present, the bottom navigation is hidden and the value is passed to
     * the files fragment.
     */
    public static final String KEY_PROPERTY_REF = "propertyRef";

    /**
     * Starts at 1, is increased on each session expiry and is reset to 1 by a successful
     * authentication.
     */
    private int tokenRefreshAttempt = 1;

    EdrmAuthenticationPresenter edrmAuthenticationPresenter;

    EntityNodesPresenter entityNodesPresenter;

    EntityPresenter entityPresenter;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    /**
     * Target of the add-file flow in progress; it is set before any picker or camera launch and
     * read in onActivityResult and addTextFile for its id.
     */
    EDRMEntity edrmEntityToAddFileTo;

    /**
     * Output URI handed to the camera; it is kept across recreation because the photo result (104)
     * reads it rather than the returned intent.
     */
    Uri captureImagePath;

    /**
     * Path the audio recorder writes to; request code 106 uploads from this path.
     */
    String audioFilePath = "";

    /**
     * Most recently opened entity fragment; documentAdded refreshes this one only.
     */
    EdrmEntityParentFragment edrmEntityParentFragment;

    /**
     * Created once and reused so the base fragment is never added twice.
     */
    private EdrmFilesFragment edrmFilesFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After process death the entity reference is lost, so it is re-read from Realm by the id
        // saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            captureImagePath = savedInstanceState.getParcelable("captureImagePath");
            String entityId = savedInstanceState.getString("edrmEntityToAddFileTo");
            if (entityId != null) {
                Realm realm = Realm.getDefaultInstance();
                EDRMEntity entity = realm.where(EDRMEntity.class).equalTo("id", entityId).findFirst();
                // copyFromRealm gives an unmanaged copy, which stays usable after the Realm
                // instance is closed on the next line.
                edrmEntityToAddFileTo = entity != null ? realm.copyFromRealm(entity) : null;
                realm.close();
            }
        }
        setupToolbar();

        setContentView(R.layout.activity_edrm_main);
        ButterKnife.bind(this);

        // Initializing all presenters
        entityPresenter = new EntityPresenter(this);
        edrmAuthenticationPresenter = new EdrmAuthenticationPresenter(this);
        entityNodesPresenter = new EntityNodesPresenter(this);
        // Checking if access token is available for making web service calls
        if(PrefsHelper.getAccessTokenEdrm().length() > 0) {
            if (getIntent().getStringExtra(KEY_PROPERTY_REF) != null)
                navigation.setVisibility(View.GONE);
            openEdrmMainFragment();
        } else {
            // Getting access token
            edrmAuthenticationPresenter.authenticateUser(PrefsHelper.getUsername(), PrefsHelper.getPassword());
        }

        // Returning true marks the tapped item as selected; the Files tab pops every back-stack
        // entry, leaving only the base files fragment, which was added without a back-stack entry.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_recent:
                        openEdrmRecentsFragment();
                        break;
                    case R.id.action_offline:
                        openEdrmLocalFragment();
                        break;
                    case R.id.action_files:
                        removeAllFragments(getSupportFragmentManager());
                        break;
                }
                return true;
            }
        });

        // Forces the navigation bar's bottom margin to 0 on each inset pass and passes the insets
        // on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(navigation, (v, insets) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
            params.bottomMargin = 0;
            v.setLayoutParams(params);

            return insets;
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the entity id is saved, not the entity itself; onCreate restores the object from
        // Realm.
        outState.putParcelable("captureImagePath", captureImagePath);
        if (edrmEntityToAddFileTo != null) {
            outState.putString("edrmEntityToAddFileTo", edrmEntityToAddFileTo.getId());
        }
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs first, so these checks see the fragment state that remains
        // after the pop.
        super.onBackPressed();
        // Handling toggle of bottom navigation to show correct selection
        RecentDocumentsFragment recentDocumentsFragment = (RecentDocumentsFragment) getSupportFragmentManager().findFragmentByTag("RecentDocumentsFragment");
        // If a recents or offline list is still showing after Back, the whole stack is cleared so
        // the user lands on the files tree.
        if(recentDocumentsFragment != null && recentDocumentsFragment.isVisible()) {
            removeAllFragments(getSupportFragmentManager());
        }
        OfflineDocumentsFragment offlineDocumentsFragment = (OfflineDocumentsFragment) getSupportFragmentManager().findFragmentByTag("OfflineDocumentsFragment");
        if(offlineDocumentsFragment != null && offlineDocumentsFragment.isVisible()) {
            removeAllFragments(getSupportFragmentManager());
        }
        // Keeps the tab selection in step with the screen. Selecting Files re-runs the listener,
        // which pops nothing on an empty stack.
        if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
            navigation.setSelectedItemId(R.id.action_files);
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("EDRM");
        }
    }

    @Override
    public void showSuccess(OauthToken oauthToken) {
        // Resetting counter on successful call.
        tokenRefreshAttempt = 1;
        // Resuming pending actions
        if (getIntent().getStringExtra(KEY_PROPERTY_REF) != null)
            navigation.setVisibility(View.GONE);
        openEdrmMainFragment();
        entityNodesPresenter.getEntityNodes();
        final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
        if (pendingActionManager.hasPendingAction()) {
            // The pending action runs 500 ms later on the main looper, after the fragment
            // transaction committed just above has had a chance to run.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingActionManager.executePendingAction();
                }
            }, 500);
        }
    }

    /**
     * Launches the camera (request 104) with an explicit output URI, so the photo is read from
     * captureImagePath afterwards.
     */
    private void requestCapturePhoto() {
        PrefsHelper.setMediaIntent(true);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureImagePath = Shared.getOutputMediaFileUri(this, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImagePath);
        startActivityForResult(intent, 104);
    }

    /**
     * Builds a video capture intent from app config. Missing config or fields fall back to empty
     * strings, meaning high quality and no duration limit.
     */
    private void requestCaptureVideo() {
        PrefsHelper.setMediaIntent(true);
        CastletonApplication app = CastletonApplication.getInstance();
        Config config = app.getConfig();
        String videoQuality = "";
        String maxVideoLength = "";

        if (config != null && config.capture != null) {
            videoQuality = config.capture.videoQuality != null ? config.capture.videoQuality : "";
            maxVideoLength = config.capture.maxVideoLength != null ? config.capture.maxVideoLength : "";
        }

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // MediaStore quality 0 is low and 1 is high, so only the exact string "low" selects low
        // quality.
        int quality = videoQuality.equals("low") ? 0 : 1;
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality);
        // The limit is passed to the camera as EXTRA_DURATION_LIMIT, which is in seconds, so the
        // configured value must be an integer string such as "30".
        if (!maxVideoLength.isEmpty())
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.valueOf(maxVideoLength));
        startActivityForResult(intent, 105);
    }

    /**
     * popBackStackImmediate removes entries synchronously, so the count drops on each pass and the
     * loop ends when the stack is empty.
     */
    private static void removeAllFragments(FragmentManager fm) {
        while (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
    }

    /**
     * Records straight to a file from Shared.getOutputMediaFile. The path is kept in audioFilePath
     * because the recorder's result (request 106) only signals completion.
     */
    public void requestRecordingAudio() {

        File file = Shared.getOutputMediaFile(this, 3);
        audioFilePath = file.getPath();
        int color = getResources().getColor(R.color.accentColor);
        int requestCode = 106;

        // Start recording
        AndroidAudioRecorder.with(this)
                // Required
                .setFilePath(audioFilePath)
                .setColor(color)
                .setRequestCode(requestCode)
                // Optional
                .setSource(AudioSource.MIC)
                .setChannel(AudioChannel.STEREO)
                .setSampleRate(AudioSampleRate.HZ_48000)
                .setAutoStart(true)
                .setKeepDisplayOn(true)
                // Start recording
                .record();

    }

    /**
     * The property-reference extra may be null when the activity was not opened for a specific
     * property.
     */
    private void openEdrmMainFragment() {

        if(edrmFilesFragment == null) {
            edrmFilesFragment = EdrmFilesFragment.newInstance(getIntent().getStringExtra(KEY_PROPERTY_REF));
        }

        if(edrmFilesFragment.isAdded()) {
            return;
        }

        // Added without addToBackStack, so Back and removeAllFragments never remove this base
        // layer.
        getSupportFragmentManager().beginTransaction().add(R.id.container, edrmFilesFragment).commit();
    }

    private void openEdrmRecentsFragment() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only hides the top fragment's popup icon when that fragment is an
        // EdrmEntityParentFragment; other fragment types are left as they are.
        if(fragment != null && (fragment instanceof EdrmEntityParentFragment)) {
            ((EdrmEntityParentFragment)fragment).hideMorePopupIcon();
        }

        // The tag must match the lookup in onBackPressed, and the back-stack entry lets Back or
        // the Files tab remove this list.
        getSupportFragmentManager().beginTransaction().add(R.id.container, RecentDocumentsFragment.newInstance(), "RecentDocumentsFragment").addToBackStack(null).commit();
    }

    private void openEdrmLocalFragment() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if(fragment != null && (fragment instanceof EdrmEntityParentFragment)) {
            ((EdrmEntityParentFragment)fragment).hideMorePopupIcon();
        }

        // Same pattern as the recents list, with the tag "OfflineDocumentsFragment" used by
        // onBackPressed.
        getSupportFragmentManager().beginTransaction().add(R.id.container, OfflineDocumentsFragment.newInstance(), "OfflineDocumentsFragment").addToBackStack(null).commit();
    }

    @Override
    public void showSessionExpired(int errorCode) {
        PrefsHelper.setAccessTokenEdrm("");
        if(tokenRefreshAttempt <= REFRESH_TOKEN_MAX_ATTEMPT) {
            tokenRefreshAttempt++;
            edrmAuthenticationPresenter.authenticateUser(PrefsHelper.getUsername(), PrefsHelper.getPassword());
        } else {
            this.showError("");
        }
    }

    @Override
    public void showError(String errorMessage) {
        dialogUtils.showCustomViewDialog(DIALOG_EDRM_ERROR, R.layout.edrm_login_custom, true, false, false,
                "Not authorised",
                getResources().getString(R.string.lbl_login),
                getResources().getString(R.string.cancel));
    }

    @Override
    public void onPositive(MaterialDialog dialog, int id) {
        super.onPositive(dialog, id);
        if (DIALOG_EDRM_ERROR == id) {
            EditText uName, password;
            uName = dialog.getView().findViewById(R.id.username);
            password = dialog.getView().findViewById(R.id.password);
            // Both fields must be non-empty. Otherwise a toast is shown and the dialog stays open;
            // the typed credentials are used for this attempt only.
            if (uName.getText().length() > 0
                    && password.getText().length() > 0) {
                edrmAuthenticationPresenter.authenticateUser(uName.getText().toString(), password.getText().toString());
                dialog.dismiss();
            } else {
                showToast("Values cannot be null");
            }
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog, int id) {
        super.onNegative(dialog, id);
        if (DIALOG_EDRM_ERROR == id) {
            // Cancelling the login dialog closes the whole activity.
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void showSuccess(List<EDRMStructure> edrmStructures) {
    }

    /**
     * Opens the entity found by search without a back-stack entry, so Back does not return to a
     * previous view inside this container.
     */
    private void openEntity(String resourceReference) {
        edrmEntityParentFragment = EdrmEntityParentFragment.newInstance(resourceReference);
        getSupportFragmentManager().beginTransaction().add(R.id.container, edrmEntityParentFragment).commit();
        edrmEntityParentFragment.setAddFileListener(this);
    }

    @Override
    public void onEntitySelected(String entityId) {
        edrmEntityParentFragment = EdrmEntityParentFragment.newInstance(entityId);
        // Added to the back stack so Back returns to the files list. The listener is attached so
        // this fragment's add-file actions route back here.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.container, edrmEntityParentFragment).commit();
        edrmEntityParentFragment.setAddFileListener(this);
    }

    @Override
    public void selectPhoto(EDRMEntity entity) {
        // Storing the target entity before launching is what ties the later result to an entity.
        this.edrmEntityToAddFileTo = entity;
        Uri fileUri = Shared.getOutputMediaFileUri(this, 1);
        // The output URI is passed as the intent data. The chosen image comes back as a content
        // URI, which onActivityResult (101) converts to a path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, fileUri);
        intent.setType("image/*");
        startActivityForResult(intent, 101);
        PrefsHelper.setMediaIntent(true);
    }

    @Override
    public void capturePhoto(EDRMEntity entity) {
        this.edrmEntityToAddFileTo = entity;
        RuntimePermissions perms = new RuntimePermissions(this);
        // Capture needs both the camera feature permission and image read access. If either is
        // missing, the request goes out under 1235 and onRequestPermissionsResult re-checks before
        // capturing.
        if (perms.canAccessFeature(RuntimePermissions.CAMERA_PERM) && perms.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
            requestCapturePhoto();
        } else {
            PrefsHelper.setMediaIntent(true);
            perms.requestPermission(RuntimePermissions.CAMERA_PERMS, 1235);
        }
    }

    @Override
    public void selectVideo(EDRMEntity entity) {
        this.edrmEntityToAddFileTo = entity;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, 102);
        PrefsHelper.setMediaIntent(true);
    }

    @Override
    public void captureVideo(EDRMEntity entity) {
        this.edrmEntityToAddFileTo = entity;
        RuntimePermissions perms = new RuntimePermissions(this);
        // Same gate as photo capture but with video read access; a denied request returns under
        // code 1236.
        if (perms.canAccessFeature(RuntimePermissions.CAMERA_PERM) && perms.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
            requestCaptureVideo();
        } else {
            PrefsHelper.setMediaIntent(true);
            perms.requestPermission(RuntimePermissions.CAMERA_PERMS, 1236);
        }
    }

    @Override
    public void selectAudio(EDRMEntity entity) {
        this.edrmEntityToAddFileTo = entity;
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 103);
        PrefsHelper.setMediaIntent(true);
    }

    @Override
    public void captureAudio(EDRMEntity entity) {
        this.edrmEntityToAddFileTo = entity;
        RuntimePermissions perms = new RuntimePermissions(this);
        // Requires microphone permission plus audio read access before recording; the request code
        // is 1237.
        if (perms.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) && perms.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
            requestRecordingAudio();
        } else {
            PrefsHelper.setMediaIntent(true);
            perms.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS, 1237);
        }
    }

    @Override
    public void addTextFile(EDRMEntity entity) {
        this.edrmEntityToAddFileTo = entity;
        FragmentManager fm = getSupportFragmentManager();
        // Opens the add dialog with an empty path and name. The final true flag is used only here,
        // while media results pass false.
        AddFileDialogFragment addFileDialogFragment = AddFileDialogFragment.newInstance(edrmEntityToAddFileTo.getId(), "", "", true);
        addFileDialogFragment.setDocumentAddedListener(this);
        addFileDialogFragment.show(fm, "addFile");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the actual permission state rather than reading grantResults. Each case
        // repeats the gate of the method that asked, so a partial grant still counts as a denial.
        RuntimePermissions perms = new RuntimePermissions(this);
        switch (requestCode) {
            case 1235:
                if (perms.canAccessFeature(RuntimePermissions.CAMERA_PERM) && perms.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    requestCapturePhoto();
                } else {
                    // On denial the pending target is dropped, so a stale entity is not reused by
                    // a later result.
                    edrmEntityToAddFileTo = null;
                }
                break;
            case 1237:
                if (perms.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) && perms.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                    requestRecordingAudio();
                } else {
                    edrmEntityToAddFileTo = null;
                }
                break;
            case 1236:
                if (perms.canAccessFeature(RuntimePermissions.CAMERA_PERM) && perms.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                    requestCaptureVideo();
                } else {
                    edrmEntityToAddFileTo = null;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty for a cancelled result or an unknown request code; the block below only runs
        // on RESULT_OK.
        String filePath = "";

        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    filePath = Utils.getRealPathFromURI(getBaseContext(), uri);
                }
                break;
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    filePath = Utils.getRealPathFromURI(getBaseContext(), uri);
                }
                break;
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    filePath = Utils.getRealPathFromURI(getBaseContext(), uri);
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to captureImagePath, so the returned intent is not read
                    // here.
                    String originalPath = captureImagePath.getPath();
                    filePath = originalPath;
                    File rawPath = new File(originalPath);
                    try {
                        // Scales within an 800x800 box at quality 80. If compression or the EXIF
                        // copy throws, filePath keeps the uncompressed original set just above.
                        File compressedPath = new Compressor(this)
                                .setMaxHeight(800)
                                .setMaxWidth(800)
                                .setQuality(80)
                                .compressToFile(rawPath);
                        Shared.copyExif(originalPath, compressedPath.getAbsolutePath());
                        filePath = compressedPath.getAbsolutePath();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    filePath = Utils.getRealPathFromURI(getBaseContext(), uri);
                }
                break;
            case 106:
                if (resultCode == Activity.RESULT_OK) {
                    filePath = audioFilePath;
                }
                break;
        }

        if (resultCode == Activity.RESULT_OK) {
            File file = new File(filePath);

            // Only picked (103) and recorded (106) audio is length-checked. For example, with
            // maxAudioLength "60" a 75-second clip shows the error dialog and returns before any
            // upload dialog.
            if (requestCode == 106 || requestCode == 103) {
                CastletonApplication app = CastletonApplication.getInstance();
                Config config = app.getConfig();

                if (config != null && config.capture != null && config.capture.maxAudioLength != null) {
                    String maxAudioLength = config.capture.maxAudioLength;
                    if (!maxAudioLength.isEmpty()) {
                        long duration = Shared.convertDurationToSeconds(FileUtils.getDuration(file));
                        if (duration > Long.parseLong(maxAudioLength)) {
                            String filesize = String.format(this.getString(R.string.error_msg_on_audio_length_exceeds), maxAudioLength);
                            Shared.MsgDialog(this, filesize, "Error");
                            return;
                        }
                    }
                }
            }

            // Captured media (104, 105, 106) is copied into the app's Temp folder under its own
            // file name, e.g. ".../IMG_1.jpg" becomes filesDir/Temp/IMG_1.jpg. The source is
            // deleted only after a successful copy; if the copy throws, filePath still points at
            // the source.
            if (requestCode == 104 || requestCode == 105 || requestCode == 106) {
                File copyFile = new File(getFilesDir() + "/Temp/" + filePath.substring(filePath.lastIndexOf('/') + 1));
                try {
                    filePath = Shared.copyFile(file, copyFile);
                    file.delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // An invalid path shows a message dialog that finishes the activity; a valid one opens
            // the add dialog for the stored target entity.
            if (Shared.isPathValid(filePath)) {
                FragmentManager fm = getSupportFragmentManager();
                AddFileDialogFragment addFileDialogFragment;
                // The dialog gets the entity id, the full path, and the file name taken after the
                // last '/'.
                addFileDialogFragment = AddFileDialogFragment.newInstance(edrmEntityToAddFileTo.getId(), filePath, filePath.substring(filePath.lastIndexOf('/') + 1), false);
                addFileDialogFragment.setDocumentAddedListener(this);
                addFileDialogFragment.show(fm, "addFile");
            } else {
                Shared.MsgDialogWithActivityFinish(EdrmMainActivity.this, getString(R.string.file_not_found), getString(R.string.file_not_found_long));
            }
        }
    }

    @Override
    public void showAllEntitiesSuccess(List<EDRMEntity> entityList) {
        // Not used here
    }

    @Override
    public void showLinkedEntitiesSuccess(EDRMEntity entity, List<EDRMEntity> linkedEntities) {
        //Not used here
    }

    @Override
    public void showEntitySearchSuccess(List<EDRMSearchResponse> edrmSearchResponses) {

        // Only the first search hit is opened; an empty or null result shows an "unavailable"
        // dialog instead.
        if(edrmSearchResponses != null && edrmSearchResponses.size() > 0) {
            openEntity(edrmSearchResponses.get(0).getEntityId());
        } else {
            // The dialog is posted with runOnUiThread, so it is shown on the UI thread whichever
            // thread delivers the result.
            runOnUiThread(new Runnable() {
                public void run() {
                    // show message
                    dialogUtils.showDialog(1, getResources().getString(R.string.lbl_documents_unavailable), getResources().getString(R.string.msg_unable_to_locate), getResources().getString(android.R.string.ok));
                }
            });
        }
    }

    @Override
    public void documentAdded(EDRMDocument document) {
        edrmEntityParentFragment.updateListForEntity();
    }

    /**
     * Callback shape for reporting that a file was uploaded to the given entity.
     */
    public interface FileUploadedInterface {
        void fileUploadedToEntity(EDRMEntity entity);
    }
}
