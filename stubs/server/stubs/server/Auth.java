/*
 * Part of the back-end service stand-in (see StubServer): sign-in and request checks shared by the
 * SOAP and REST sides. RegisterDevice issues a device token (none to a device not yet approved),
 * ValidateStaff checks the e-mail, password and deviceTokenHash and issues the access token, and
 * every later call must carry an accessTokenHash made with that access token.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Auth {
    /** Why a sign-in failed. */
    static final class Refused extends Exception {
        /** 4 wrong e-mail/password, 3 invalid registration, 2 session expired, 5 access revoked. */
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Store store;

    Auth(Store store) {
        this.store = store;
    }

    /** RegisterDevice: the device token, or "" while the device waits for approval. */
    String registerDevice(String imei, Map<String, String> details) {
        synchronized (store) {
            Store.Device device = store.deviceOrNew(imei);
            for (Map.Entry<String, String> e : details.entrySet()) {
                if (e.getValue() != null) {
                    device.info.addProperty(e.getKey(), e.getValue());
                }
            }
            if (details.get("pushID") != null && !details.get("pushID").isEmpty()) {
                device.pushId = details.get("pushID");
            }
            if (!device.approved) {
                device.deviceToken = null;
                return "";
            }
            if (device.deviceToken == null) {
                device.deviceToken = store.newToken();
            }
            return device.deviceToken;
        }
    }

    /** ValidateStaff: the new access token. */
    String validateStaff(String imei, List<String> dates, String deviceTokenHash, String email, String password)
            throws Refused {
        synchronized (store) {
            Store.Device device = store.device(imei);
            if (device != null && !device.approved && device.deviceToken == null) {
                // awaiting the administrator's approval: no session yet, an empty answer as RegisterDevice's
                return "";
            }
            if (device == null || device.deviceToken == null) {
                throw new Refused(3, "The device is not registered");
            }
            if (!device.approved) {
                throw new Refused(5, "The device's access has been revoked");
            }
            JsonObject user = store.user(email);
            if (user == null || !Store.str(user, "_password").equals(password == null ? "" : password)) {
                throw new Refused(4, "Invalid username or password");
            }
            if (Store.str(user, "_disabled").equals("true")) {
                throw new Refused(5, "Access revoked");
            }
            if (!Signing.verify(device.deviceToken, deviceTokenHash, imei, dates, Arrays.asList(email, password))) {
                throw new Refused(4, "Invalid request signature");
            }
            device.user = Store.str(user, "EmailAddress");
            device.accessToken = store.newToken();
            return device.accessToken;
        }
    }

    /**
     * The signed-in device of a request, checked against the hashes it carries (any of them),
     * with the other values of the call as the signed values. Throws Refused 2 for a missing or
     * wrong hash, 5 for a device no longer approved.
     */
    Store.Device check(String imei, List<String> hashes, List<String> dates, List<String> values) throws Refused {
        Store.Device device;
        String token;
        synchronized (store) {
            device = store.device(imei);
            if (device != null && !device.approved) {
                throw new Refused(5, "Access revoked");
            }
            token = device == null ? null : device.accessToken;
        }
        if (token == null) {
            throw new Refused(2, "Session expired");
        }
        for (String hash : hashes) {
            if (hash != null && !hash.isEmpty() && Signing.verify(token, hash, imei, dates, values)) {
                return device;
            }
        }
        throw new Refused(2, "Session expired");
    }

    static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
