package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.Date;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.fragments.ProminentDisclosureDialogFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.passcode.PasscodeDialogRequest;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The passcode asked again when the app comes back from the background (a wrong one refused, five end
 * the session), the data-expiry wipe behind it, the OAuth token handed to requests, and logout from
 * Home, which wipes the data but keeps the server profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    /** Home after a sign-in, the unlock choice made (Passcode), with the service config read. */
    private static ActivityController<HomeActivity> home() {
        StandIn.signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.negative(Screens.dialogWith("How would you like to unlock the app?"));
        assertEquals("Passcode", PrefsHelper.getPreferredAuth());
        Screens.answerPermissions(home, true);
        Screens.fragment(home.get(), ProminentDisclosureDialogFragment.class).getView().findViewById(R.id.txt_deny).performClick();
        Screens.until("the service config read", () -> CastletonApplication.getInstance().getConfig() != null);
        return home;
    }

    /** The app goes to the background and is brought back to the same screen. */
    private static PasscodeDialogRequest backgroundAndReturn(ActivityController<HomeActivity> home) {
        home.pause().stop();
        // The host's "app in background" event (ProcessLifecycleOwner's ON_STOP). The process lifecycle is
        // set up once a JVM, for the first test's application, so the event is handed in as it hands it.
        CastletonApplication.getInstance().onStop();
        assertTrue(CastletonApplication.getInstance().wasInBackground);
        home.restart().resume();
        Fragment[] lock = new Fragment[1];
        Screens.until("the passcode prompt", () -> (lock[0] = home.get().getSupportFragmentManager().findFragmentByTag("passcodeDialog")) != null
                && lock[0].getView() != null);
        return (PasscodeDialogRequest) lock[0];
    }

    @Test
    public void returningFromTheBackgroundAsksForThePasscode() {
        ActivityController<HomeActivity> home = home();
        CastletonApplication.getInstance().wasInBackground = false;
        PasscodeDialogRequest lock = backgroundAndReturn(home);
        Screens.type(lock.getView(), R.id.txt_pin, "0000");
        assertEquals(Screens.string(R.string.lbl_incorrect_passcode), Screens.toast());
        assertTrue(home.get().isAuthenticationDialogOpen());
        Screens.type(lock.getView(), R.id.txt_pin, StandIn.PIN);
        assertFalse(home.get().isAuthenticationDialogOpen());
        assertFalse(home.get().isFinishing());
        assertTrue(PrefsHelper.isLoggedIn());
    }

    @Test
    public void fiveWrongPasscodesEndTheSessionEvenAcrossARecreatedPrompt() {
        ActivityController<HomeActivity> home = home();
        CastletonApplication.getInstance().wasInBackground = false;
        PasscodeDialogRequest lock = backgroundAndReturn(home);
        for (String pin : new String[]{"0000", "1111", "2222", "3333"}) {
            Screens.type(lock.getView(), R.id.txt_pin, pin);
            assertEquals(Screens.string(R.string.lbl_incorrect_passcode), Screens.toast());
        }
        home.recreate();
        Fragment[] again = new Fragment[1];
        Screens.until("the passcode prompt again", () -> (again[0] = home.get().getSupportFragmentManager().findFragmentByTag("passcodeDialog")) != null
                && again[0] != lock && again[0].getView() != null);
        Screens.type(again[0].getView(), R.id.txt_pin, "4444");
        assertEquals(Screens.string(R.string.lbl_passcode_attempts_exceeded), Screens.toast());
        Screens.started(LoginActivity.class);
        assertTrue(home.get().isFinishing());
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals("", PrefsHelper.getAccessToken());
    }

    @Test
    public void expiredDataIsWipedAtTheNextUnlock() {
        ActivityController<HomeActivity> home = home();
        int days = Integer.parseInt(CastletonApplication.getInstance().getConfig().dataExpiryPeriod);
        PrefsHelper.setLastOnlineDate(new Date(System.currentTimeMillis() - (days + 1) * 86_400_000L));
        CastletonApplication.getInstance().wasInBackground = false;
        PasscodeDialogRequest lock = backgroundAndReturn(home);
        Screens.type(lock.getView(), R.id.txt_pin, StandIn.PIN);
        Screens.positive(Screens.dialogWith(Screens.string(R.string.data_expired_desc)));
        Screens.started(LoginActivity.class);
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals("", PrefsHelper.getAccessToken());
    }

    /** A request's thread asks for the OAuth token, as the REST calls do; what it got within 10 s. */
    private static String tokenForARequest() throws InterruptedException {
        String[] token = new String[1];
        Thread request = new Thread(() -> token[0] = CastletonApplication.getInstance().getOktaToken());
        request.setDaemon(true);
        request.start();
        request.join(10_000);
        return token[0];
    }

    @Test
    public void anOAuthTokenIsReturnedWithoutBlockingAfterAFailedRefreshAndWhenNoProviderRefreshes() throws InterruptedException {
        PrefsHelper.setOktaAccessTokenEnable(true);
        PrefsHelper.setMRIAuthEnable(false);
        PrefsHelper.setOktaAccessToken("stored-token");
        // The Equans refresh reads an environment this build does not ship, so it fails.
        PrefsHelper.setMriAuthProvider("Equans");
        assertEquals("stored-token", tokenForARequest());
        // The sign-in state holds no token, so it needs a refresh, which no provider but these two does.
        PrefsHelper.setMriAuthProvider("Okta");
        assertEquals("stored-token", tokenForARequest());
    }

    @Test
    public void logoutWipesTheDataAndReturnsToLogin() {
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(new Profile("Kept", StandIn.server().rootUrl(), "", StandIn.USER, "")));
        ActivityController<HomeActivity> home = home();
        Screens.until("the network shares stored", () -> Realm.getDefaultInstance()
                .where(uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare.class).findFirst() != null);
        org.robolectric.Shadows.shadowOf(home.get()).clickMenuItem(1);
        Screens.positive(Screens.dialogWith(Screens.string(R.string.msg_logout)));
        Screens.started(LoginActivity.class);
        assertTrue(home.get().isFinishing());
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals("", PrefsHelper.getAccessToken());
        assertNull(Realm.getDefaultInstance().where(uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare.class).findFirst());
        assertNotNull(Realm.getDefaultInstance().where(Profile.class).equalTo("profile", "Kept").findFirst());
    }
}
