package uk.co.pelteza.mobile.documobile.ui.activities.settings;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.settings.PreferenceFragment;
import uk.co.pelteza.mobile.documobile.network.rest.UploadLogsRestWithAttachments;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Settings screen (Home menu): hosts PreferenceFragment, which shows the account, datasets,
 * preferred unlock, colour theme, version and log upload. The fragment sets RESULT_OK when the
 * datasets or the theme change, so Home reloads its configuration.
 */
public class SettingsActivity extends BaseActivity implements UploadLogsRestWithAttachments.SettingsActivityInterface {

    /**
     * The settings screen currently in front, if any; read by refreshPreferences.
     */
    private static WeakReference<SettingsActivity> shownInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_settings));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            showPreferences();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        shownInstance = new WeakReference<>(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shownInstance != null && shownInstance.get() == this) {
            shownInstance = null;
        }
    }

    /**
     * Re-reads the settings shown (for instance after a dataset download finished), when the
     * settings screen is in front.
     */
    public static void refreshPreferences() {
        SettingsActivity activity = shownInstance != null ? shownInstance.get() : null;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.showPreferences();
        }
    }

    private void showPreferences() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, PreferenceFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * Result of a manual log upload started from the fragment.
     */
    @Override
    public void uploadLogsResponse(String result) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if ("REQUEST SUCCESS".equals(result)) {
            Shared.MsgDialog(this, getResources().getString(R.string.msg_logs_uploaded), getResources().getString(R.string.msg_notification));
        } else {
            Shared.MsgDialog(this, getResources().getString(R.string.msg_logs_upload_failed), getResources().getString(R.string.msg_notification));
        }
    }
}
