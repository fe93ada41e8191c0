package uk.co.pelteza.mobile.documobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;
import stubs.server.StubServer;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * For the screen tests: the service stand-in (one per test JVM, seeded from stubs/server/seed.json) and the
 * state a user is in after signing in to it (what LoginActivity and PasscodeDialog store), so that a test
 * can start at the screen it is about.
 */
public final class StandIn {

    /** A seeded user (stubs/server/seed.json). */
    public static final String USER = "jo.bloggs@example.test";
    public static final String PASSWORD = "Passw0rd!";
    public static final String PIN = "1234";

    private static StubServer server;

    private StandIn() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * Signs USER in at the stand-in as the login screen would leave it: the device registered and given a
     * session by the service, and the app's settings holding the service URL, the user, the encrypted
     * password, login string and PIN, and the access token, as a password sign-in with a saved profile leaves
     * them (the profile itself is not saved). Returns the access token.
     */
    public static String signIn() {
        Context context = RuntimeEnvironment.getApplication();
        String imei = Utils.getUniquePsuedoID(context);
        Store store = server().store();
        store.approveDevice(imei, true);
        Store.Device device = store.device(imei);
        synchronized (store) {
            device.deviceToken = UUID.randomUUID().toString();
            device.accessToken = UUID.randomUUID().toString();
            device.user = USER;
        }
        PrefsHelper.setServiceUrl(server().baseUrl());
        PrefsHelper.setDomain(USER.substring(USER.indexOf('@') + 1));
        PrefsHelper.setUsername(USER);
        PrefsHelper.setPassword(Shared.cryptString(PASSWORD, 0));
        PrefsHelper.setAuthString(Shared.cryptString(USER + ":" + PASSWORD, 0));
        PrefsHelper.setPin(Shared.cryptString(PIN, 0));
        PrefsHelper.setAccessToken(device.accessToken);
        PrefsHelper.setLoggedIn(true);
        // What the login screen leaves besides: its one-time steps done (stored secrets encrypted, legacy
        // rows copied to Realm), a password (not OAuth) sign-in without SRV lookup or whitelist wait, no
        // push token yet, and itself as the screen Home follows (so Home doesn't ask for the passcode).
        PrefsHelper.setPrefsEncrypted(true);
        PrefsHelper.setRealmDbVersion(0);
        PrefsHelper.setSvrLookup(false);
        PrefsHelper.setAuthWhitelist(false);
        PrefsHelper.setOktaAccessTokenEnable(false);
        PrefsHelper.setMRIAuthEnable(false);
        PrefsHelper.setPushToken("");
        PrefsHelper.setBaseClassName("LoginActivity");
        return device.accessToken;
    }

    /**
     * Runs the steps with the stand-in's request log on (each request's method and address, as
     * -Dstubs.server.log=true prints them) and returns the lines it logged meanwhile.
     */
    public static String requestLog(Runnable steps) {
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        java.io.PrintStream err = System.err;
        String logging = System.setProperty("stubs.server.log", "true");
        System.setErr(new java.io.PrintStream(log, true));
        try {
            steps.run();
        } finally {
            System.setErr(err);
            if (logging == null) {
                System.clearProperty("stubs.server.log");
            } else {
                System.setProperty("stubs.server.log", logging);
            }
            // what went to stderr meanwhile is shown after all
            err.write(log.toByteArray(), 0, log.size());
        }
        StringBuilder lines = new StringBuilder();
        for (String line : log.toString().split("\n")) {
            if (line.startsWith("stub-server ")) {
                lines.append(line).append('\n');
            }
        }
        return lines.toString();
    }

    /**
     * Runs the main looper until the condition holds, while the app's calls run on their own threads; fails
     * after 30 s (real time), telling what the app last showed.
     */
    public static void until(String what, Callable<Boolean> condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.nanoTime() > end) {
                    throw new AssertionError("timed out waiting for " + what + shown());
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** The app's latest toast and dialog, for a failure's message. */
    public static String shown() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + "; last dialog: " + (dialog == null ? null : texts(dialog.getWindow().getDecorView()));
    }

    private static String texts(android.view.View view) {
        StringBuilder all = new StringBuilder(view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() + " " : "");
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
