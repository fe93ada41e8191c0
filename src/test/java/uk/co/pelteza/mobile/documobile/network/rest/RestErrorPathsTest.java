package uk.co.pelteza.mobile.documobile.network.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;
import uk.co.pelteza.mobile.documobile.mvp.presenter.NetworkSharesPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.NetworkSharesMvpView;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** A REST call whose service is down, or answers with a body the app can't read: the user is told, and the stored data stay. */
@RunWith(RobolectricTestRunner.class)
public class RestErrorPathsTest {

    private final List<String> calls = new ArrayList<>();

    private final NetworkSharesMvpView screen = new NetworkSharesMvpView() {
        public void showSuccess(long count) { calls.add("success"); }
        public void showSuccess(ArrayList<NetworkShare> networkShares) { calls.add("success"); }
        public void showEmptyResponse() { }
        public void showOffline() { calls.add("offline"); }
        public void showProgressIndicator(String title, boolean cancelable) { }
        public void hideProgressIndicator() { }
        public void showSessionExpired(int errorMessage) { }
        public void showMessage(String message) { }
        public void showToast(String message) { }
        public void showError(String message) { }
        public void showErrorRequest(String message) { }
        public void performRequest(boolean fake) { }
        public void showNoNetworkConnection() { }
        public void showUnauthorizedDialog() { }
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
    };

    private String errorShownFor(String serviceUrl) throws InterruptedException {
        StandIn.signIn();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            NetworkShare kept = new NetworkShare();
            kept.Name = "Kept";
            realm.copyToRealm(kept);
        });
        PrefsHelper.setServiceUrl(serviceUrl);
        ShadowToast.reset();
        new NetworkSharesPresenter(screen).getNetworkShares();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(), calls);
        assertEquals(1, Realm.getDefaultInstance().where(NetworkShare.class).count());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aServiceThatIsDownIsReported() throws Exception {
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        assertNotNull(errorShownFor("http://127.0.0.1:" + freePort + "/MobileService.svc"));
    }

    @Test
    public void anAnswerTheAppCannotReadIsReported() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<ArrayOfNetworkShare><NetworkShare>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertNotNull(errorShownFor("http://127.0.0.1:" + server.getAddress().getPort() + "/MobileService.svc"));
        } finally {
            server.stop(0);
        }
    }
}
