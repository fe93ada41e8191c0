package uk.co.pelteza.mobile.documobile.network.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.Prefs;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * A SOAP call end to end against a local service: the request Soap sends, the reply read through
 * Soap's own parser, and where the service's verdicts lead: fault 2 session expired, 3 invalid
 * registration, 4 and HTTP 401 invalid credentials, 5 access revoked.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapCallTest {

    public static class FormsHost extends Activity implements Soap.FormInterface {
        boolean told;
        ArrayList<uk.co.pelteza.mobile.documobile.data.model.forms.Form> forms;

        @Override
        public void updateForms(ArrayList<uk.co.pelteza.mobile.documobile.data.model.forms.Form> formsArray) {
            told = true;
            forms = formsArray;
        }
    }

    public static class StaffHost extends Activity implements Soap.ColleagueInterface {
        ArrayList<StaffMember> staff;

        @Override
        public void updateDevices(ArrayList<StaffMember> staffMemberArray) {
            staff = staffMemberArray;
        }
    }

    private HttpServer server;
    private final AtomicReference<String> sentBody = new AtomicReference<>();
    private final AtomicReference<String> sentAction = new AtomicReference<>();
    private volatile int status;
    private volatile String answer;

    @Before
    public void setUp() throws Exception {
        Prefs.getPreferences().edit().clear().commit();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/MobileService.svc/SOAP", exchange -> {
            sentAction.set(exchange.getRequestHeaders().getFirst("SOAPAction"));
            sentBody.set(read(exchange.getRequestBody()));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        PrefsHelper.setServiceUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/MobileService.svc");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String envelope(String body) {
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + body
                + "</s:Body></s:Envelope>";
    }

    private static String fault(int code) {
        return envelope("<s:Fault><faultcode xmlns:a=\"urn:documobile\">a:" + code + "</faultcode>"
                + "<faultstring xml:lang=\"en-GB\">verdict " + code + "</faultstring></s:Fault>");
    }

    /** Runs the call as the executor does: the request off the UI, the verdict on it. */
    private void run(Activity host, String method, SoapObject request) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDialog", false);
        Soap soap = new Soap(host, request, method, bundle);
        String result = soap.doInBackground();
        soap.onPostExecute(result);
    }

    private SoapObject signed(String method) {
        Date now = new Date();
        SoapObject request = new SoapObject("", method);
        request.addProperty("imei", Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication()));
        request.addProperty("dateTime", Utils.getDateTime(now, 0));
        request.addProperty("accessTokenHash", Utils.getHash(Utils.getUniquePsuedoID(RuntimeEnvironment.getApplication()),
                Utils.getDateTime(now, 2), "token"));
        return request;
    }

    @Test
    public void aReplyIsReadThroughSoapsParserAndReachesTheScreen() {
        status = 200;
        answer = envelope("<GetStaffMembersResponse xmlns=\"urn:svc\"><GetStaffMembersResult xmlns:a=\"urn:data\" "
                + "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<a:StaffMember><a:Firstname>Ann</a:Firstname><a:Surname/><a:StaffID>7</a:StaffID>"
                + "<a:Expiry i:nil=\"true\"/><a:Device><a:Model>X1</a:Model><a:Release>14</a:Release></a:Device>"
                + "</a:StaffMember>"
                + "<a:StaffMember><a:Firstname/><a:Surname/><a:StaffID>8</a:StaffID></a:StaffMember>"
                + "</GetStaffMembersResult></GetStaffMembersResponse>");
        StaffHost host = Robolectric.buildActivity(StaffHost.class).setup().get();

        run(host, "GetStaffMembers", signed("GetStaffMembers"));

        assertEquals("\"urn:IMobileService/GetStaffMembers\"", sentAction.get());
        assertTrue(sentBody.get(), sentBody.get().contains("<GetStaffMembers xmlns=\"\"><imei>"));
        assertTrue(sentBody.get(), sentBody.get().contains("<accessTokenHash>"));
        // the member without a name is left out; empty and nil elements read as ""
        assertNotNull(host.staff);
        assertEquals(1, host.staff.size());
        StaffMember ann = host.staff.get(0);
        assertEquals("Ann", ann.Firstname);
        assertEquals("", ann.Surname);
        assertEquals("7", ann.StaffID);
        assertEquals("", ann.Expiry);
        assertEquals("X1", ann.device.Model);
        assertEquals("14", ann.device.Release);
    }

    @Test
    public void anUnreadableReplyOrAServiceThatIsDownFailsTheCallForTheScreen() throws IOException {
        FormsHost host = Robolectric.buildActivity(FormsHost.class).setup().get();

        // a reply that is not a SOAP envelope
        status = 200;
        answer = "<html>maintenance</html>";
        run(host, "GetForms", signed("GetForms"));
        assertTrue(host.told);
        assertNull(host.forms);

        // nothing listening on the service's port
        host.told = false;
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        PrefsHelper.setServiceUrl("http://127.0.0.1:" + closedPort + "/MobileService.svc");
        run(host, "GetForms", signed("GetForms"));
        assertTrue(host.told);
        assertNull(host.forms);
    }

    @Test
    public void faultTwoEndsTheSession() {
        status = 500;
        answer = fault(2);
        FormsHost host = Robolectric.buildActivity(FormsHost.class).setup().get();

        run(host, "GetForms", signed("GetForms"));

        boolean sent = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "OKTA_SESSION_EXPIRED".equals(intent.getAction());
        }
        assertTrue("session expired broadcast", sent);
    }

    @Test
    public void faultThreeSaysTheRegistrationIsInvalidAndReturnsToLogin() {
        status = 500;
        answer = fault(3);
        FormsHost host = Robolectric.buildActivity(FormsHost.class).setup().get();

        run(host, "GetForms", signed("GetForms"));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.lbl_invalid_registration), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void faultFourAndHttp401AreInvalidCredentials() {
        FormsHost host = Robolectric.buildActivity(FormsHost.class).setup().get();
        for (int httpStatus : new int[]{500, 401}) {
            status = httpStatus;
            answer = httpStatus == 500 ? fault(4) : "";

            run(host, "GetForms", signed("GetForms"));

            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(host.getString(R.string.msg_invalid_username_or_password),
                    dialog.getContentView().getText().toString());
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            Intent login = shadowOf(host).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue("status " + httpStatus, login.getBooleanExtra("invalidUser", false));
            dialog.dismiss();
        }
    }

    @Test
    public void faultFiveRevokesAccess() {
        status = 500;
        answer = fault(5);
        FormsHost host = Robolectric.buildActivity(FormsHost.class).setup().get();

        run(host, "GetForms", signed("GetForms"));

        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("accessRevoked", false));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
