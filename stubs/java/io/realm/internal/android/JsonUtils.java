/*
 * Stand-in for Realm's io.realm.internal.android.JsonUtils (see io/realm/Realm.java): reads a date
 * or bytes from JSON for the generated proxies (which the in-memory stand-in never instantiates).
 * Plain minimum: a number is milliseconds since the epoch; a string is Base64 for bytes.
 */
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        return new Date(Long.parseLong(date));
    }

    public static byte[] stringToBytes(String str) {
        if (str == null || str.isEmpty()) {
            return new byte[0];
        }
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
