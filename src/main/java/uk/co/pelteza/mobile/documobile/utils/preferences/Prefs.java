package uk.co.pelteza.mobile.documobile.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

/**
 * The one preference store of the app, on the default SharedPreferences of the package.
 * initPrefs must run (the application and the provider call it) before any other member.
 * PrefsHelper holds the keys and the typed accessors built on these calls.
 */
@SuppressWarnings("deprecation")
public class Prefs {
    private static SharedPreferences preferences;
    private static Context boundContext;

    /**
     * Binds the store to the application's default preferences. Calling it again with the same
     * application keeps the binding.
     */
    public static synchronized void initPrefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (preferences == null || boundContext != app) {
            preferences = PreferenceManager.getDefaultSharedPreferences(app);
            boundContext = app;
        }
    }

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new IllegalStateException("Prefs.initPrefs(Context) has not been called");
        }
        return preferences;
    }

    public static Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defValues) {
        return getPreferences().getStringSet(key, defValues);
    }

    public static void putStringSet(String key, Set<String> values) {
        getPreferences().edit().putStringSet(key, values).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }
}
