/*
 * Part of the back-end service stand-in (see StubServer): checks the request hashes the app sends.
 * The app signs with HMAC-SHA256 keyed with a token (the device token for ValidateStaff, the access
 * token otherwise) over the device id, the moment in UTC as "yyyy-MM-dd HH:mm:ss" (the Wisdom
 * download: "yyyyMMddHHmmss") and, for some
 * calls, the call's own values, joined without separators, as lowercase hex. The moment is not
 * sent in that form, so it is taken from the request's dateTime (device local time) or, failing
 * that, searched within ten minutes of the server's clock.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Signing {
    private static final long WINDOW_SECONDS = 600;

    private Signing() {
    }

    static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String utc(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    /** Seconds since the epoch of a wire date (device local time) or of a compact UTC header. */
    private static Long parse(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return null;
        }
        String[][] forms = {{"yyyy-MM-dd'T'HH:mm:ss", null}, {"yyyyMMddHHmmss", "UTC"}};
        for (String[] form : forms) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(form[0], Locale.US);
                format.setLenient(false);
                if (form[1] != null) {
                    format.setTimeZone(TimeZone.getTimeZone(form[1]));
                }
                return format.parse(dateTime).getTime() / 1000;
            } catch (ParseException e) {
                // next form
            }
        }
        return null;
    }

    /**
     * true when hash is the app's hash with that key over imei, a moment near the given dates and
     * the first k of values (any k, the values in order).
     */
    static boolean verify(String key, String hash, String imei, List<String> dates, List<String> values) {
        if (key == null || key.isEmpty() || hash == null || hash.isEmpty()) {
            return false;
        }
        Set<Long> moments = new LinkedHashSet<>();
        for (String d : dates) {
            Long t = parse(d);
            if (t != null) {
                for (long s = t - 2; s <= t + 2; s++) {
                    moments.add(s);
                }
            }
        }
        long now = System.currentTimeMillis() / 1000;
        for (long s = now - WINDOW_SECONDS; s <= now + WINDOW_SECONDS; s++) {
            moments.add(s);
        }
        List<String> tails = new ArrayList<>();
        List<String> prefixes = new ArrayList<>();
        prefixes.add("");
        tails.add("");
        for (String v : values) {
            String value = v == null ? "" : v;
            List<String> next = new ArrayList<>();
            for (String prefix : prefixes) {
                next.add(prefix + value);
                // some calls (CloseCase, CreateCaseEvent, AddIncident) sign a sent date in the form "yyyy-MM-dd HH:mm:ss"
                if (value.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")) {
                    next.add(prefix + value.replace('T', ' '));
                    // the wire form is device local time; the hashed form of a date is UTC
                    Long local = parse(value);
                    if (local != null && !utc(local).equals(value.replace('T', ' '))) {
                        next.add(prefix + utc(local));
                    }
                }
            }
            prefixes = next;
            tails.addAll(next);
        }
        String wanted = hash.trim().toLowerCase(Locale.US);
        for (long s : moments) {
            // the Wisdom download signs the moment in the compact form it sends
            String at = utc(s);
            for (String moment : new String[]{at, at.replaceAll("[- :]", "")}) {
                String head = (imei == null ? "" : imei) + moment;
                for (String t : tails) {
                    if (hmac(key, head + t).equals(wanted)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
