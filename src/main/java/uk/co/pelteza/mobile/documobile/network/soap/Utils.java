package uk.co.pelteza.mobile.documobile.network.soap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.ksoap2.transport.HttpResponseException;

import okhttp3.ResponseBody;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ConfigString;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Static helpers of the network layer: the date formats sent to and read from the service, the
 * request hash, the device id sent as imei, connectivity, and a few view and file helpers.
 *
 * Format codes of getDateTime: 0 the wire form (Shared.formatter, e.g. 2024-03-05T09:07:00),
 * 1 the local time kept in the upload queue (Shared.standardDateTimeSeconds), 5 date and time
 * for display (Shared.standardDateTime), 2 the hashed form (UTC, in the
 * Shared.standardDateTimeSecondsUTC pattern), 3 the compact UTC form used in headers, URL paths
 * and file names (yyyyMMddHHmmss), 4 date for display (Shared.standardDate), 6 the wire date
 * (Shared.formatterDate), 7 day, short month and year, 8 the year.
 * getFormatDate re-renders a date text from the service in the same codes, keeping its clock time.
 */
public class Utils {

    private static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates";
    private static final String NOT_AVAILABLE = "Not Available";
    private static final DateTimeFormatter COMPACT = DateTimeFormat.forPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormat.forPattern("dd MMM yyyy");
    private static final DateTimeFormatter YEAR = DateTimeFormat.forPattern("yyyy");

    private static final DateTimeFormatter[] INPUT_FORMATS = {
            ISODateTimeFormat.dateTimeParser().withOffsetParsed(),
            DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss"),
            DateTimeFormat.forPattern("dd/MM/yyyy HH:mm"),
            DateTimeFormat.forPattern("dd/MM/yyyy"),
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormat.forPattern("yyyyMMddHHmmss")
    };

    private static DateTimeFormatter outputFormat(int type) {
        switch (type) {
            case 0:
                return Shared.formatter;
            case 1:
                // local time as the upload queue keeps and reads it (UploadQueueAdapter)
                return Shared.standardDateTimeSeconds;
            case 2:
                return Shared.standardDateTimeSeconds;
            case 3:
                return COMPACT;
            case 4:
                return Shared.standardDate;
            case 6:
                return Shared.formatterDate;
            case 7:
                return DAY_MONTH_YEAR;
            case 8:
                return YEAR;
            default:
                return Shared.standardDateTime;
        }
    }

    /**
     * The moment in the given format code. Codes 2 and 3 are written in UTC, the others in the
     * device's zone.
     */
    public static String getDateTime(Date date, int type) {
        DateTime dateTime = new DateTime(date);
        if (type == 2) {
            return Shared.standardDateTimeSecondsUTC.print(dateTime.withZone(DateTimeZone.UTC));
        }
        if (type == 3) {
            return COMPACT.withZone(DateTimeZone.UTC).print(dateTime);
        }
        return outputFormat(type).withZone(DateTimeZone.getDefault()).print(dateTime);
    }

    public static String getDateTime(long millis, int type) {
        return getDateTime(new Date(millis), type);
    }

    /** Reads a service date text; null when it is empty or not a date. */
    private static DateTime parseDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        for (DateTimeFormatter format : INPUT_FORMATS) {
            try {
                DateTime parsed = format.parseDateTime(date.trim());
                // 0001-01-01 is the service's empty date
                return parsed.getYear() <= 1 ? null : parsed;
            } catch (IllegalArgumentException e) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * Re-renders a service date text in the given format code, keeping its clock time. Text that is
     * not a date comes back unchanged.
     */
    public static String getFormatDate(String date, int type) {
        DateTime parsed = parseDate(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return outputFormat(type).withZone(parsed.getZone()).print(parsed);
    }

    /** true when the text is a real date that getFormatDate can render in the given code. */
    public static boolean isValidDate(String date, int type) {
        return parseDate(date) != null && !TextUtils.isEmpty(getFormatDate(date, type));
    }

    /** The date for display (code 4), or "Not Available" when there is none. */
    public static String validateDate(String date) {
        if (parseDate(date) == null) {
            return NOT_AVAILABLE;
        }
        return getFormatDate(date, 4);
    }

    /**
     * The time between now and the given moment in words, the two largest units, e.g. "2 days 3
     * hours" or "45 seconds".
     */
    public static String periodBuilder(DateTime dateTime) {
        DateTime now = DateTime.now();
        Period period = dateTime.isAfter(now)
                ? new Period(now, dateTime, PeriodType.yearMonthDayTime())
                : new Period(dateTime, now, PeriodType.yearMonthDayTime());
        int[] values = {period.getYears(), period.getMonths(), period.getDays(), period.getHours(),
                period.getMinutes(), period.getSeconds()};
        String[] units = {"year", "month", "day", "hour", "minute", "second"};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) {
                text.append(values[i]).append(' ').append(units[i]).append(values[i] == 1 ? "" : "s");
                if (i + 1 < values.length && values[i + 1] > 0) {
                    text.append(' ').append(values[i + 1]).append(' ').append(units[i + 1])
                            .append(values[i + 1] == 1 ? "" : "s");
                }
                break;
            }
        }
        return text.length() == 0 ? "0 seconds" : text.toString();
    }

    /**
     * The request hash: HMAC-SHA256 keyed with the last value (the access token) over the other
     * values joined in order (null counts as empty), as lowercase hex. Throws when the key is empty.
     */
    public static String getHash(String... values) {
        try {
            String key = values[values.length - 1];
            StringBuilder data = new StringBuilder();
            for (int i = 0; i < values.length - 1; i++) {
                if (values[i] != null) {
                    data.append(values[i]);
                }
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(data.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device id that stays the same across installs of the same build on one device: the build
     * fields and the secure Android id folded into a UUID. Sent as "imei".
     */
    public static String getUniquePsuedoID(Context context) {
        String buildId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (androidId == null) {
            androidId = Build.FINGERPRINT;
        }
        return new UUID(buildId.hashCode(), androidId.hashCode()).toString();
    }

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app's version name, or "" when the package cannot be read. */
    public static String getApplicationVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String convertHashMapToString(HashMap<String, String> map) {
        if (map == null) {
            return null;
        }
        return new Gson().toJson(map);
    }

    public static HashMap<String, String> convertStringToHashMap(String text) {
        if (TextUtils.isEmpty(text)) {
            return new HashMap<>();
        }
        HashMap<String, String> map = new Gson().fromJson(text, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    /**
     * The message to show for a failed call. HTTP 401/403 give unauthorisedMessage and 404 gives
     * notFoundMessage when they are set; otherwise the service's own message from the error body,
     * then the exception's message.
     */
    public static String getGenericErrorMessage(Throwable throwable, String unauthorisedMessage, String notFoundMessage) {
        if (throwable == null) {
            return null;
        }
        int code = 0;
        ResponseBody body = null;
        if (throwable instanceof retrofit2.HttpException) {
            code = ((retrofit2.HttpException) throwable).code();
            body = ((retrofit2.HttpException) throwable).response() != null
                    ? ((retrofit2.HttpException) throwable).response().errorBody() : null;
        } else if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
            code = ((retrofit2.adapter.rxjava.HttpException) throwable).code();
            body = ((retrofit2.adapter.rxjava.HttpException) throwable).response() != null
                    ? ((retrofit2.adapter.rxjava.HttpException) throwable).response().errorBody() : null;
        } else if (throwable instanceof HttpResponseException) {
            code = ((HttpResponseException) throwable).getStatusCode();
        }
        if ((code == 401 || code == 403) && unauthorisedMessage != null) {
            return unauthorisedMessage;
        }
        if (code == 404 && notFoundMessage != null) {
            return notFoundMessage;
        }
        if (body != null) {
            try {
                String text = body.string().trim();
                if (text.startsWith("{")) {
                    org.json.JSONObject json = new org.json.JSONObject(text);
                    text = json.optString("Message", json.optString("message", ""));
                } else if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) {
                    text = text.substring(1, text.length() - 1);
                }
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            } catch (Exception e) {
                // fall back to the exception's message
            }
        }
        return throwable.getMessage();
    }

    /**
     * Tells the user a call failed: a dialog on a live Activity, else a toast. A missing service
     * or network shows the matching message.
     */
    public static void onBaseError(Context context, Throwable throwable) {
        if (context == null) {
            return;
        }
        String message;
        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            message = context.getString(R.string.lbl_unable_to_locate_service);
        } else if (throwable instanceof ConnectException && !TextUtils.isEmpty(throwable.getMessage())) {
            message = throwable.getMessage();
        } else {
            message = getGenericErrorMessage(throwable, null, context.getString(R.string.lbl_unable_to_locate_service));
        }
        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.api_error_request);
        }
        if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            Shared.MsgDialog(context, message, context.getString(R.string.msg_notification));
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the text of each label whose text equals a config string's name for this screen
     * type with that string's value.
     */
    public static void setCustomLabels(View root, int[] labelIds, String screenType) {
        Config config = CastletonApplication.getInstance().getConfig();
        if (root == null || config == null || config.strings == null) {
            return;
        }
        for (int id : labelIds) {
            View view = root.findViewById(id);
            if (!(view instanceof TextView)) {
                continue;
            }
            TextView label = (TextView) view;
            for (ConfigString configString : config.strings) {
                if (screenType.equals(configString.screenType)
                        && label.getText().toString().equals(configString.name)) {
                    label.setText(configString.value);
                }
            }
        }
    }

    /** Tints the spinner's drop-down arrow (its background) with the colour. */
    public static void changeSpinnerDropDownColor(AppCompatSpinner spinner, int color) {
        if (spinner.getBackground() != null) {
            spinner.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Keeps the activity's content clear of the system bars (the app draws edge to edge) and
     * paints the status bar area in the brand colour.
     */
    public static void applyInsetsWithStatusBarColor(AppCompatActivity activity) {
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        decor.setBackgroundColor(Shared.returnBrandColor(activity));
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }

    /** true from Jelly Bean (API 16) on. */
    public static boolean isJelly() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** The file system path behind a picked or captured media Uri, or the Uri's own path. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    /** The text of an asset file, or null when it cannot be read. */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** "(latitude, longitude)", or "Unknown location" without a fix. */
    public static String getLocationText(Location location) {
        return location == null ? "Unknown location"
                : "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }

    /** Whether the location service should keep posting updates (stored across restarts). */
    public static boolean isRequestingLocationUpdates(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates);
        editor.apply();
    }
}
