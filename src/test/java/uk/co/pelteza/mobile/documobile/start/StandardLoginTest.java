package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;

import org.junit.Assume;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Standard login by the domain of the e-mail or DOMAIN\\user: the service found through its DNS SRV record (the DNS
 * stand-in on 127.0.0.1:53, which the app's DNS library is pointed at) and reached over HTTPS.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardLoginTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    @Test
    public void standardLoginFindsTheServiceByTheEmailDomainsSrvRecord() throws Exception {
        StubServer server = StandIn.server();
        String https = server.startHttps();
        synchronized (StandardLoginTest.class) {
            if (!dnsStarted) {
                dnsStarted = server.startDns();
            }
        }
        Assume.assumeTrue("the DNS stand-in needs port 53", dnsStarted);
        server.store().approveDevice(Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication()), true);
        LoginActivity login = Screens.launcher().get();
        Screens.type(login.getWindow().getDecorView(), R.id.txt_username, StandIn.USER);
        // A refused attempt first: the second one, with the found service URL stored, looks the server up again,
        // by the domain of the DOMAIN\\user form.
        Screens.type(login.getWindow().getDecorView(), R.id.txt_password, "not-the-password");
        Screens.click(login, R.id.btn_login);
        Screens.positive(Screens.dialogWith(Screens.string(R.string.msg_invalid_username_or_password)));
        Screens.type(login.getWindow().getDecorView(), R.id.txt_username, "example.test\\jo.bloggs");
        DialogFragment pin = LoginTest.login(login, StandIn.PASSWORD);
        assertEquals(https, PrefsHelper.getServiceUrl());
        assertTrue(PrefsHelper.isSvrLookup());
        LoginTest.typePin(pin, "1357");
        LoginTest.typePin(pin, "1357");
        Screens.started(HomeActivity.class);
        assertEquals(server.store().device(Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication())).accessToken, PrefsHelper.getAccessToken());
    }

    /** The DNS stand-in, once started, serves the rest of the JVM's tests. */
    private static boolean dnsStarted;
}
