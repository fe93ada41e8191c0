package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Store;
import stubs.server.StubServer;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.zbar.SimpleScannerActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The launcher's stored-session check and one-time copy of legacy profiles into Realm, advanced login with a saved server profile (add,
 * edit, delete, filled from a QR code) and the passcode set at the end of a sign-in, against the service
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    /** Adds a profile through the profile dialog, as the user does, and waits for its OAuth config fetch. */
    static void addProfile(LoginActivity login, String name, String root, String user) {
        if (((android.widget.TextView) login.findViewById(R.id.btn_advanced)).getText().toString().equals(Screens.string(R.string.lbl_advanced))) {
            Screens.click(login, R.id.btn_advanced);
        }
        Screens.click(login, R.id.img_profile_add);
        Dialog dialog = Screens.latestDialog();
        Screens.type(dialog.getWindow().getDecorView(), R.id.txt_profile, name);
        Screens.type(dialog.getWindow().getDecorView(), R.id.txt_service_url, root);
        Screens.type(dialog.getWindow().getDecorView(), R.id.txt_username, user);
        Screens.positive(dialog);
        Screens.until("the profile saved and its OAuth config read", () -> !dialog.isShowing());
    }

    /** Types the password, taps Login and waits for the passcode dialog. */
    static DialogFragment login(LoginActivity login, String password) {
        Screens.type(login.getWindow().getDecorView(), R.id.txt_password, password);
        Screens.click(login, R.id.btn_login);
        DialogFragment[] pin = new DialogFragment[1];
        Screens.until("the passcode dialog", () -> (pin[0] = (DialogFragment) login.getFragmentManager().findFragmentByTag("passcodeDialog")) != null
                && pin[0].getView() != null);
        return pin[0];
    }

    static void typePin(DialogFragment pin, String digits) {
        Screens.type(pin.getView(), R.id.txt_pin, digits);
    }

    @Test
    public void advancedLoginWithANewProfileRegistersTheDeviceSetsThePasscodeAndOpensHome() {
        StubServer server = StandIn.server();
        String imei = Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication());
        server.store().approveDevice(imei, true);
        LoginActivity login = Screens.launcher().get();

        addProfile(login, "Local", server.rootUrl(), StandIn.USER);
        DialogFragment pin = login(login, StandIn.PASSWORD);
        assertEquals(Screens.string(R.string.lbl_enter_pass), ((android.widget.TextView) pin.getView().findViewById(R.id.lbl_enter_passcode)).getText().toString());
        typePin(pin, "2468");
        assertEquals(Screens.string(R.string.lbl_re_enter_pass), ((android.widget.TextView) pin.getView().findViewById(R.id.lbl_enter_passcode)).getText().toString());
        typePin(pin, "2468");

        Intent home = Screens.started(HomeActivity.class);
        assertNotNull(home);
        assertTrue(login.isFinishing());
        Store.Device device = server.store().device(imei);
        // The session the service issued is the one the app keeps, with the settings a later start reads.
        assertEquals(device.accessToken, PrefsHelper.getAccessToken());
        assertEquals(StandIn.USER, device.user);
        assertTrue(PrefsHelper.isLoggedIn());
        assertEquals("2468", Shared.cryptString(PrefsHelper.getPin(), 1));
        assertEquals(StandIn.USER + ":" + StandIn.PASSWORD, Shared.cryptString(PrefsHelper.getAuthString(), 1));
        assertEquals(server.baseUrl(), PrefsHelper.getServiceUrl());
        assertEquals("example.test", PrefsHelper.getDomain());
        assertEquals("Local", PrefsHelper.getProfile());
        assertEquals(server.rootUrl(), Realm.getDefaultInstance().where(Profile.class).equalTo("profile", "Local").findFirst().getService());

        // The next start from the launcher finds the stored session and goes straight to Home.
        ActivityController<LoginActivity> again = Screens.launcher();
        assertEquals(HomeActivity.class.getName(), Screens.nextStarted("Home").getComponent().getClassName());
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void thePasswordGoesToTheServiceInTheRequestBodyNotItsAddress() {
        StubServer server = StandIn.server();
        server.store().approveDevice(Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication()), true);
        LoginActivity login = Screens.launcher().get();
        addProfile(login, "Local", server.rootUrl(), StandIn.USER);
        // the passcode dialog follows only a session the stand-in gave for the password read from the body
        String log = StandIn.requestLog(() -> login(login, StandIn.PASSWORD));
        assertTrue(log, log.contains("POST /MobileService.svc/REST/ValidateStaff?"));
        assertFalse(log, log.contains("password=") || log.contains("Passw0rd"));
    }

    @Test
    public void theFirstStartMovesLegacyProfilesIntoRealmOnce() {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("Profile", "Legacy");
        row.put("Service", StandIn.server().rootUrl());
        row.put("Domain", "HOUSING");
        row.put("Username", "jo.bloggs");
        row.put("Password", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(uk.co.pelteza.mobile.documobile.data.Base.Profile.CONTENT_URI, row);

        LoginActivity login = Screens.launcher().get();
        Profile moved = Realm.getDefaultInstance().where(Profile.class).equalTo("profile", "Legacy").findFirst();
        assertEquals("HOUSING", moved.getDomain());
        assertEquals(0, PrefsHelper.getRealmDbVersion());
        android.database.Cursor left = login.getContentResolver().query(uk.co.pelteza.mobile.documobile.data.Base.Profile.CONTENT_URI, null, null, null, null);
        assertEquals(0, left.getCount());
        left.close();
        assertTrue(PrefsHelper.isPrefsEncrypted());
        // The login form is shown: no stored session.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLegacyUploadWithoutASizeIsMovedIntoRealm() {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("ID", 7);
        row.put("Title", "Legacy upload");
        row.put("Size", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(uk.co.pelteza.mobile.documobile.data.Base.Uploads.CONTENT_URI, row);

        LoginActivity login = Screens.launcher().get();
        assertEquals("Legacy upload", Realm.getDefaultInstance().where(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class).equalTo("id", 7).findFirst().getTitle());
        assertEquals(0, PrefsHelper.getRealmDbVersion());
        assertFalse(login.isFinishing());
    }

    @Test
    public void profilesAreEditedAndDeletedAndFilledFromAQrCode() {
        StubServer server = StandIn.server();
        LoginActivity login = Screens.launcher().get();
        addProfile(login, "Office", server.rootUrl(), StandIn.USER);
        Spinner profiles = login.findViewById(R.id.sp_profile);
        assertEquals("Office", profiles.getSelectedItem().toString());

        // Edit: the dialog comes filled with the stored profile; the saved change is kept.
        Screens.click(login, R.id.img_profile_edit);
        Dialog edit = Screens.latestDialog();
        assertEquals(server.rootUrl(), ((EditText) edit.findViewById(R.id.txt_service_url)).getText().toString());
        Screens.type(edit.getWindow().getDecorView(), R.id.txt_domain, "HOUSING");
        Screens.positive(edit);
        Screens.until("the edited profile saved", () -> !edit.isShowing());
        assertEquals("HOUSING", Realm.getDefaultInstance().where(Profile.class).equalTo("profile", "Office").findFirst().getDomain());

        // Delete, after confirming.
        Screens.click(login, R.id.img_profile_delete);
        Screens.positive(Screens.dialogWith(Screens.string(R.string.msg_delete_profile)));
        assertNull(Realm.getDefaultInstance().where(Profile.class).equalTo("profile", "Office").findFirst());

        // QR: the scan button opens the scanner (camera granted); its result fills the new profile's fields.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Screens.click(login, R.id.img_profile_add);
        Dialog add = Screens.latestDialog();
        add.findViewById(R.id.img_qr_scan).performClick();
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        while (scan.getComponent() == null) {
            // the storage permission request made at start comes first
            scan = shadowOf(login).getNextStartedActivityForResult().intent;
        }
        assertEquals(SimpleScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The camera is a device, and the scanner's view loads the native zbar library, which the host
        // lacks: the scan comes back as SimpleScannerActivity.handleResult returns a decoded code.
        Intent scanned = new Intent().putExtra("result", "profile=Depot;service=" + server.rootUrl() + ";domain=;username="
                + StandIn.USER + ";password=" + StandIn.PASSWORD + ";");
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, scanned);
        assertEquals("Depot", ((EditText) add.findViewById(R.id.txt_profile)).getText().toString());
        assertEquals(server.rootUrl(), ((EditText) add.findViewById(R.id.txt_service_url)).getText().toString());
        assertEquals(StandIn.USER, ((EditText) add.findViewById(R.id.txt_username)).getText().toString());
        assertEquals(StandIn.PASSWORD, ((EditText) login.findViewById(R.id.txt_password)).getText().toString());
        Screens.positive(add);
        Screens.until("the scanned profile saved", () -> !add.isShowing());
        assertEquals("Depot", profiles.getSelectedItem().toString());
    }
}
