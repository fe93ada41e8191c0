package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.LicenseUtils;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LibrariesActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.settings.SettingsActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The settings screen Home opens (once Home has read the service config): the account shown,
 * the preferred unlock and the colour theme changed, the offline datasets downloaded from the service
 * (GetDataSets zip) and cleared, the device log uploaded (SendDeviceLog) when the config turns logging on,
 * and the open-source libraries screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    private static ActivityController<SettingsActivity> settings() {
        HomeTest.home(false);
        return Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theAccountIsShownAndTheUnlockAndThemeAreChanged() {
        SettingsActivity settings = settings().get();
        Screens.settle(5);
        assertEquals(StandIn.USER, text(settings, R.id.txt_user));
        assertEquals(StandIn.server().baseUrl(), text(settings, R.id.txt_service));

        ((RadioButton) settings.findViewById(R.id.rd_biometric_authentication)).setChecked(true);
        Screens.click(settings, R.id.update_preferred_auth);
        assertEquals("Biometric Authentication", PrefsHelper.getPreferredAuth());
        assertEquals(Screens.string(R.string.msg_preferred_authentication_updated), Screens.toast());

        // The working colours are kept as the custom theme and applied; Home reloads on the result.
        Screens.click(settings, R.id.update_btn);
        Screens.click(settings, R.id.apply_btn);
        assertEquals(Screens.string(R.string.custom_theme), PrefsHelper.getSelectedBrandingName());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** A config with an empty foreground colour: Home (its list) and Settings (its radio buttons) open, in the default colours. */
    @Test
    public void homeAndSettingsOpenWhenTheConfigGivesNoForegroundColour() {
        Store store = StandIn.server().store();
        String config;
        synchronized (store.lock()) {
            config = store.data().get("serviceConfig").getAsString();
            store.data().addProperty("serviceConfig", config.replace("foregroundColour=\"#FFFFFF\"", "foregroundColour=\"\""));
        }
        try {
            SettingsActivity settings = settings().get();
            assertTrue(settings.findViewById(R.id.rd_biometric_authentication).isShown());
        } finally {
            synchronized (store.lock()) {
                store.data().addProperty("serviceConfig", config);
            }
        }
    }

    @Test
    public void datasetsAreDownloadedFromTheServiceAndCleared() {
        SettingsActivity settings = settings().get();
        Screens.click(settings, R.id.refresh);
        Screens.until("the datasets downloaded", () -> "7".equals(text(settings, R.id.txt_datasets_available)) && settings.findViewById(R.id.refresh).isEnabled());
        assertTrue(PrefsHelper.isDatasetDataLoaded());

        Screens.click(settings, R.id.clear);
        Screens.positive(Screens.dialogWith(Screens.string(R.string.lbl_delete_all_datasets)));
        assertEquals("0", text(settings, R.id.txt_datasets_available));
        assertEquals(false, PrefsHelper.isDatasetDataLoaded());
    }

    @Test
    public void theDeviceLogIsUploadedWhenTheConfigTurnsLoggingOn() throws Exception {
        Store store = StandIn.server().store();
        int before = store.uploads().size();
        SettingsActivity settings = settings().get();
        // The log file the app's file logger writes on a phone (its logging back-end isn't bound here).
        java.io.File logs = new java.io.File(settings.getFilesDir(), "logs");
        logs.mkdirs();
        java.nio.file.Files.write(new java.io.File(logs, "documobile.log").toPath(), "INFO start\n".getBytes());
        assertTrue(settings.findViewById(R.id.uploadLogs).isShown());
        Screens.click(settings, R.id.uploadLogs);
        Screens.dialogWith(Screens.string(R.string.msg_logs_uploaded));
        assertEquals(before + 1, store.uploads().size());
    }

    @Test
    public void theLibrariesScreenListsTheOpenSourceLicences() {
        SettingsActivity settings = settings().get();
        Screens.click(settings, R.id.txtLibraries);
        Intent libraries = Screens.started(LibrariesActivity.class);
        RecyclerView list = Robolectric.buildActivity(LibrariesActivity.class, libraries).setup().get().findViewById(R.id.libRecyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The rows are laid out, each with the library's name, its licence and its project's address.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        LicenseUtils.LibraryInfo first = LicenseUtils.loadThirdPartyLicenses(settings).get(0);
        assertEquals(first.getTitle(), text(row, R.id.txtLibraryName));
        assertEquals(settings.getString(R.string.license_format, first.getLicenses().get(0).getName()),
                ((TextView) ((ViewGroup) row.findViewById(R.id.licensesContainer)).getChildAt(0)).getText().toString());
        assertEquals(first.getProjectUrl(), text(row, R.id.txtLibraryUrl));
    }
}
