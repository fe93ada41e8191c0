package uk.co.pelteza.mobile.documobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.utils.preferences.Prefs;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The preference store as PrefsHelper uses it: the defaults its getters promise, values kept per
 * type, the partial wipe and the change listener, all in the app's default preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Prefs.initPrefs(context);
        Prefs.getPreferences().edit().clear().commit();
    }

    @Test
    public void valuesAreKeptPerTypeInTheDefaultPreferencesWithTheCallersDefaults() {
        // Nothing stored: each read gives the default its caller passes.
        assertTrue(PrefsHelper.isFirstRun());
        assertNull(PrefsHelper.getPreferredAuth());
        assertEquals(20, PrefsHelper.getRetryDuration());
        assertEquals(0L, PrefsHelper.getOktaTokenExpiry());
        assertTrue(PrefsHelper.getUserCustomProperty().isEmpty());

        PrefsHelper.setFirstRun(false);
        PrefsHelper.setDatasetDataLoaded(true);
        PrefsHelper.setRetryDuration(45);
        PrefsHelper.setOktaTokenExpiry(1735137000000L);
        PrefsHelper.setUserCustomProperty(new HashSet<>(Arrays.asList("a", "b")));
        PrefsHelper.setPreferredAuth("Passcode");

        assertFalse(PrefsHelper.isFirstRun());
        assertTrue(PrefsHelper.isDatasetDataLoaded());
        assertEquals(45, PrefsHelper.getRetryDuration());
        assertEquals(1735137000000L, PrefsHelper.getOktaTokenExpiry());
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), PrefsHelper.getUserCustomProperty());
        assertEquals("Passcode", PrefsHelper.getPreferredAuth());

        // The store is the application's default preferences, so other readers see the values.
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(45, defaults.getInt(PrefsHelper.RetryDuration, 0));
        assertEquals(defaults.getAll(), Prefs.getAll());

        // A second initialisation with the same application keeps the same store.
        Prefs.initPrefs(context.getApplicationContext());
        assertEquals(45, PrefsHelper.getRetryDuration());
    }

    @Test
    public void deleteEverythingClearsOnlyTheSessionAndListenersHearChanges() {
        final List<String> changed = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                changed.add(key);
            }
        };
        PrefsHelper.registerOnSharedPreferenceChangeListener(listener);

        PrefsHelper.setAccessToken("token");
        PrefsHelper.setLoggedIn(true);
        PrefsHelper.setDomain("corp");
        PrefsHelper.setPin("enc-pin");
        assertTrue(changed.contains(PrefsHelper.ACCESS_TOKEN));
        assertTrue(changed.contains(PrefsHelper.LOGGED_IN));

        PrefsHelper.deleteEverything();

        assertEquals("", PrefsHelper.getAccessToken());
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals("corp", PrefsHelper.getDomain());
        assertEquals("enc-pin", PrefsHelper.getPin());
        assertFalse(Prefs.getAll().containsKey(PrefsHelper.ACCESS_TOKEN));

        PrefsHelper.setKeyValue("anything", "x");
        PrefsHelper.remove("anything");
        assertEquals("", PrefsHelper.getKeyValue("anything"));
    }
}
