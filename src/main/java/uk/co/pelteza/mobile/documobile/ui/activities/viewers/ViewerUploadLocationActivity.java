/*
 * Shows a media file in a viewer fragment chosen by its file extension, and offers three ways to
 * send it on: browse, search and accelerators. onCreate reads the file path, an optional converted
 * path and three access flags from the intent extras. It then adds a video, audio or image
 * fragment and hides the option rows the flags rule out. The click handlers read the file and
 * flags stored by onCreate and pass the original and converted paths on, either to a DialogBrowse
 * dialog or to AcceleratorsActivity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import java.io.File;
import java.util.Arrays;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.AcceleratorsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogBrowse;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.AudioFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.ImageFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.VideoFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;

public class ViewerUploadLocationActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    public FrameLayout fragment_container;

    @BindView(R.id.ln_browse)
    UICustomLinearLayout ln_browse;

    @BindView(R.id.ln_search)
    UICustomLinearLayout ln_search;

    @BindView(R.id.ln_accelerators)
    UICustomLinearLayout ln_accelerators;

    /**
     * Points at the converted copy when a convertedPath extra was supplied, otherwise at the
     * original file; built from a plain path, so it has no scheme.
     */
    public Uri uriPDF;
    public String convertedPath;

    private boolean dmsAccess;
    private boolean disableNetworkShares;
    private boolean disableAccelerators;

    private File file;
    private String fileExtension;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_location);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras must carry mediaPath, because the viewer choice and every click handler
            // below use this file.
            file = new File(extras.getString("mediaPath"));
            // Defaults to the empty string, so the isEmpty test below can tell whether a converted
            // copy was supplied.
            convertedPath = extras.getString("convertedPath", "");
            dmsAccess = extras.getBoolean("dmsAccess");
            // The extra under the key networkShareAccess is stored as disableNetworkShares; below,
            // it hides the browse row when there is no DMS access.
            disableNetworkShares = extras.getBoolean("networkShareAccess");
            disableAccelerators = extras.getBoolean("disableAccelerators");
            // fileExtension is set only for an existing file, otherwise it stays null and no
            // viewer fragment is added. It is the text after the last '.', lowercased, so
            // "/sdcard/clip.MP4" gives "mp4". A path with no dot gives lastIndexOf -1, and -1 + 1
            // = 0, so the whole path is used.
            if (file.exists())
                fileExtension = file.getPath().substring(file.getPath().lastIndexOf('.') + 1).toLowerCase();
        } else {
            // Without extras there is no file to show or send.
            finish();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The same Bundle, now also holding viewerType 3, is what each viewer fragment's
        // newInstance receives.
        extras.putInt("viewerType", 3);

        if (convertedPath.isEmpty()) {
            uriPDF = Uri.parse(file.getAbsolutePath());
        } else {
            File newFile = new File(convertedPath);
            uriPDF = Uri.parse(newFile.getAbsolutePath());
        }

        // Checked in the order video, audio, image, and the first list containing the extension
        // wins; if none matches, the transaction commits with nothing added.
        if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(fileExtension))
            fragmentTransaction.add(R.id.fragment_container, VideoFragment.newInstance(extras), "videoFragment");
        else if (Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(fileExtension))
            fragmentTransaction.add(R.id.fragment_container, AudioFragment.newInstance(extras), "audioFragment");
        else if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(fileExtension))
            fragmentTransaction.add(R.id.fragment_container, ImageFragment.newInstance(extras), "imageFragment");

        fragmentTransaction.commit();

        // Search is hidden whenever dmsAccess is false; browse is hidden only when dmsAccess is
        // false and disableNetworkShares is also true.
        if (!dmsAccess) {
            findViewById(R.id.ln_search).setVisibility(View.GONE);
            if(disableNetworkShares) {
                findViewById(R.id.ln_browse).setVisibility(View.GONE);
            }
        }

        // The accelerators row depends only on its own flag, whatever the DMS access.
        if (disableAccelerators) {
            findViewById(R.id.ln_accelerators).setVisibility(View.GONE);
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Tests the actionBar field set up by the base class, then enables the up arrow through
        // getSupportActionBar.
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Opens DialogBrowse in mode 0. Search uses mode 1 with otherwise identical arguments. Both
     * use the framework getFragmentManager because the dialog is an android.app DialogFragment.
     */
    public void onClickBrowse(View v) {
        DialogFragment postDialog = DialogBrowse.newInstance(dmsAccess,
                disableNetworkShares,
                file.getAbsolutePath(),
                convertedPath,
                0);
        postDialog.show(getFragmentManager(), "dialogBrowse");
        postDialog.setCancelable(true);
    }

    public void onClickSearch(View v) {
        DialogFragment postDialog = DialogBrowse.newInstance(dmsAccess,
                disableNetworkShares,
                file.getAbsolutePath(),
                convertedPath,
                1);
        postDialog.show(getFragmentManager(), "dialogBrowse");
        postDialog.setCancelable(true);
    }

    public void onClickAccelerators(View v) {
        Intent intent = new Intent(this, AcceleratorsActivity.class);
        // The path goes under the key upload_file_path here, not mediaPath, together with the
        // converted path.
        intent.putExtra("upload_file_path", file.getAbsolutePath());
        intent.putExtra("convertedPath", convertedPath);
        this.startActivity(intent);
    }
}
