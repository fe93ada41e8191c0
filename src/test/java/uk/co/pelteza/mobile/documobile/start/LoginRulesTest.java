package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.registration.RegisterDeviceActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The sign-in rules: empty fields stop before any call, a wrong password or a disabled account is refused
 * with no session kept, and a device the service has not approved waits on the registration screen,
 * polling until the administrator approves it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    private static String imei() {
        return Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyFieldsStopBeforeAnyCall() {
        LoginActivity login = Screens.launcher().get();
        Screens.type(login.getWindow().getDecorView(), R.id.txt_username, StandIn.USER);
        Screens.click(login, R.id.btn_login);
        Screens.dialogWith(Screens.string(R.string.msg_invalid_username_password));
        assertNull(login.getFragmentManager().findFragmentByTag("passcodeDialog"));
        assertEquals("", PrefsHelper.getServiceUrl());
    }

    @Test
    public void aWrongPasswordOrADisabledAccountIsRefusedAndNoSessionKept() {
        StubServer server = StandIn.server();
        server.store().approveDevice(imei(), true);
        LoginActivity login = Screens.launcher().get();
        LoginTest.addProfile(login, "Refused", server.rootUrl(), StandIn.USER);
        Screens.type(login.getWindow().getDecorView(), R.id.txt_password, "not-the-password");
        Screens.click(login, R.id.btn_login);
        Screens.positive(Screens.dialogWith(Screens.string(R.string.msg_invalid_username_or_password)));
        assertEquals("", PrefsHelper.getAccessToken());
        assertFalse(PrefsHelper.isLoggedIn());

        LoginTest.addProfile(login, "Left", server.rootUrl(), "left.company@example.test");
        Screens.type(login.getWindow().getDecorView(), R.id.txt_password, "Gone1!");
        Screens.click(login, R.id.btn_login);
        Screens.dialogWith(Screens.string(R.string.msg_invalid_username_or_password));
        assertEquals("", PrefsHelper.getAccessToken());
        assertFalse(PrefsHelper.isLoggedIn());
        assertNull(login.getFragmentManager().findFragmentByTag("passcodeDialog"));
    }

    /** Signs in from a device the service has not approved, sets the passcode, and waits on the registration screen. */
    private static ActivityController<RegisterDeviceActivity> waitForApproval(StubServer server) {
        server.store().approveDevice(imei(), false);
        LoginActivity login = Screens.launcher().get();
        LoginTest.addProfile(login, "Waiting", server.rootUrl(), StandIn.USER);
        DialogFragment pin = LoginTest.login(login, StandIn.PASSWORD);
        assertTrue(PrefsHelper.isAuthWhitelist());
        LoginTest.typePin(pin, "8642");
        LoginTest.typePin(pin, "8642");
        Intent registration = Screens.started(RegisterDeviceActivity.class);
        assertFalse(PrefsHelper.isLoggedIn());

        ActivityController<RegisterDeviceActivity> screen = Robolectric.buildActivity(RegisterDeviceActivity.class, registration).setup();
        Screens.until("the first poll answered", () -> screen.get().findViewById(R.id.txt_try_again).isEnabled());
        // The passcode was set a moment ago: it is not asked for again.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("passcodeDialog"));
        assertFalse(Screens.wasStarted(HomeActivity.class));
        return screen;
    }

    @Test
    public void anUnapprovedDeviceWaitsOnTheRegistrationScreenUntilApproved() {
        StubServer server = StandIn.server();
        try {
            ActivityController<RegisterDeviceActivity> screen = waitForApproval(server);

            // The administrator approves the device; the next poll, 30 s on, gets the session.
            server.store().approveDevice(imei(), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Intent home = Screens.started(HomeActivity.class);
            assertTrue(screen.get().isFinishing());
            assertTrue(PrefsHelper.isLoggedIn());
            assertFalse(PrefsHelper.isAuthWhitelist());
            assertEquals(server.store().device(imei()).accessToken, PrefsHelper.getAccessToken());
            assertNull(Robolectric.buildActivity(HomeActivity.class, home).setup().get()
                    .getSupportFragmentManager().findFragmentByTag("passcodeDialog"));
        } finally {
            server.store().approveDevice(imei(), true);
        }
    }

    @Test
    public void resetLeavesTheRegistrationScreenAndItsPollStops() {
        StubServer server = StandIn.server();
        try {
            ActivityController<RegisterDeviceActivity> screen = waitForApproval(server);
            Screens.click(screen.get(), R.id.txt_reset);
            Screens.positive(Screens.dialogWith(Screens.string(R.string.lbl_reset_login_confirmation)));
            Screens.started(LoginActivity.class);
            screen.pause().stop().destroy();

            // Approved later, the gone screen's poll would open Home.
            server.store().approveDevice(imei(), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Screens.settle(100);
            assertFalse(Screens.wasStarted(HomeActivity.class));
        } finally {
            server.store().approveDevice(imei(), true);
        }
    }
}
