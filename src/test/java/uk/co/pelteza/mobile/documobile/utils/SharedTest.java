package uk.co.pelteza.mobile.documobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours;
import uk.co.pelteza.mobile.documobile.utils.preferences.Prefs;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The rules Shared holds for the screens: the standard date formats and date display, currency
 * display, the branding colour choice and the encryption of stored secrets.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Prefs.initPrefs(context);
        Prefs.getPreferences().edit().clear().commit();
        Realm.init(context);
        Shared.appContext = context;
    }

    @Test
    public void datesWrittenInOneStandardFormatAreReadBackWhereCallersCombineThem() {
        DateTime moment = new DateTime(2024, 12, 25, 14, 30, 5);

        // Forms join a date field and a time field and read them with standardDateTime.
        String joined = Shared.standardDate.print(moment) + " " + Shared.standardTime.print(moment);
        assertEquals("25/12/2024 14:30", joined);
        assertEquals(moment.withSecondOfMinute(0), Shared.standardDateTime.parseDateTime(joined));

        // The last online date is stored with format 2 and read back in UTC for the expiry check.
        Date date = moment.toDate();
        String stored = Shared.getDateTime(date, 2);
        assertEquals(moment.getMillis(), Shared.convertStringToDateTime(stored, Shared.standardDateTimeSecondsUTC).getMillis());
        // Format 5 is what the arrears screen reads with standardDate.
        assertEquals(moment.withTimeAtStartOfDay(), Shared.standardDate.parseDateTime(Shared.getDateTime(date, 5)));
        // Service dates come back to the user's form, and unreadable text is refused.
        assertEquals("25/12/2024 14:30", Shared.getFormattedDate("2024-12-25T14:30:05", Shared.standardDateTime));
        assertEquals("", Shared.getFormattedDate("not a date", Shared.standardDateTime));
        assertEquals("25/12/2024", Shared.getConvertedDateNoTime("2024-12-25T14:30:05", Shared.standardDateTimeFormat));
        assertEquals("25/12/2024 14:30",
                Shared.getEdrmDate(new DateTime(2024, 12, 25, 14, 30, DateTimeZone.getDefault()).withZone(DateTimeZone.UTC).toString()));

        // Weekly arrangements start on the next Monday (25/12/2024 was a Wednesday).
        assertEquals("30/12/2024", Shared.getNextWorkingDay(Calendar.MONDAY, date));
        assertEquals("30/12/2024", Shared.getNextWorkingDay(Calendar.MONDAY, new DateTime(2024, 12, 30, 9, 0).toDate()));

        // A passed target date is reported as overdue ("future"), with text the callers end in "ago".
        String[] overdue = Shared.getElapsedStringFormat(Shared.standardDateTime.print(new DateTime().minusDays(3).minusMinutes(1)));
        assertEquals("future", overdue[0]);
        assertTrue(overdue[1], overdue[1].startsWith("3 days") && overdue[1].endsWith(" "));
        assertEquals("past", Shared.getElapsedStringFormat(Shared.standardDateTime.print(new DateTime().plusDays(2).plusHours(1)))[0]);
    }

    @Test
    public void amountsAreShownInTheConfiguredCurrency() {
        // Without a service configuration the currency is pounds sterling.
        assertEquals("£1,234.50", Shared.displayCurreny("1234.5", false));
        assertEquals("-£7.00", Shared.displayCurreny("-7", false));
        assertEquals("£0.00", Shared.displayCurreny("0", false));
        assertEquals("1,000.00", Shared.displayCurreny("1000", true));
        assertEquals("n/a", Shared.displayCurreny("n/a", false));
        assertEquals("", Shared.displayCurreny(null, false));

        // Payment screens strip the symbol found from the country code, others from the currency.
        assertEquals("£", Shared.getCurrencySymbol("UK"));
        assertEquals("£", Shared.getCurrencySymbol("GBP"));
        assertEquals("€", Shared.getCurrencySymbol("EUR"));
        assertEquals("100.00", Shared.displayCurreny("100", false).replace(Shared.getCurrencySymbol("UK"), ""));

        assertTrue(Shared.isPositiveAmount("£12.00"));
        assertFalse(Shared.isPositiveAmount("-£3.00"));
    }

    @Test
    public void brandingColoursComeFromTheSelectedThemeElseFromTheStoredColours() {
        // No theme of the selected name: the colours saved from the service configuration apply.
        PrefsHelper.setSelectedBrandingName("Service Default Theme");
        PrefsHelper.setCustomBrandingColor("ff336699");
        PrefsHelper.setCustomBrandingBackgroundColor("#FFFFFF");
        PrefsHelper.setCustomBrandingForegroundColor("202020");
        // as the settings screen does after a theme change
        CastletonApplication.getInstance().setBranding(new Branding(context));
        assertEquals(0xFF336699, Shared.returnBrandColor(context));
        assertEquals(Color.WHITE, Shared.returnBrandBackgroundColor(context));
        assertEquals(0xFF202020, Shared.returnBrandForegroundColor(context));
        assertEquals("#336699", Shared.returnBrandColor());
        assertEquals("#FFFFFF", Shared.returnBackColor());

        // A saved theme wins for the colours it has; a colour it lacks falls back to the stored one.
        final BrandingColours theme = new BrandingColours("Test Theme", "#000000", null, "#AA0000");
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(theme);
            }
        });
        PrefsHelper.setSelectedBrandingName("Test Theme");
        CastletonApplication.getInstance().setBranding(new Branding(context));
        assertEquals(0xFFAA0000, Shared.returnBrandColor(context));
        assertEquals(Color.BLACK, Shared.returnBrandBackgroundColor(context));
        assertEquals(0xFF202020, Shared.returnBrandForegroundColor(context));

        // The forms colours are stored as Integer.toHexString output, so short values are padded.
        assertEquals(0x0F336699, Shared.parseColorValue("f336699"));
        assertEquals(0x00000000, Shared.parseColorValue("0"));
        assertEquals(0x80FFFFFF, Shared.getColorWithAlpha(Color.WHITE, 0x80));
    }

    @Test
    public void storedSecretsEncryptAndDecryptBack() {
        String secret = "jsmith:p@ss word£";

        String encrypted = Shared.cryptString(secret, 0);
        assertNotEquals(secret, encrypted);
        assertFalse(encrypted.contains("jsmith"));
        // Each encryption uses a fresh IV, so the same value never gives the same stored text.
        assertNotEquals(encrypted, Shared.cryptString(secret, 0));
        assertEquals(secret, Shared.cryptString(encrypted, 1));
        // The REST callers pass Cipher.ENCRYPT_MODE (1) to get the stored auth string back.
        assertEquals(secret, Shared.cryptString(encrypted, Cipher.ENCRYPT_MODE));

        // The key is generated once and kept in the preferences.
        String key = PrefsHelper.getEncryption();
        assertFalse(key.isEmpty());
        Shared.cryptString("other", 0);
        assertEquals(key, PrefsHelper.getEncryption());

        // Empty values stay empty. Text that is not an encrypted value (a password typed into the
        // document login dialog, an altered value) is not decrypted but given back as it is.
        assertEquals("", Shared.cryptString("", 0));
        assertEquals("", Shared.cryptString("", 1));
        char[] chars = encrypted.toCharArray();
        chars[chars.length / 2] = chars[chars.length / 2] == 'A' ? 'B' : 'A';
        String altered = new String(chars);
        assertEquals(altered, Shared.cryptString(altered, 1));
        assertEquals("typed pass", Shared.cryptString("typed pass", 1));
        assertEquals("abcdefghijklmnopqrstuvwx", Shared.cryptString("abcdefghijklmnopqrstuvwx", 1));

        // The login screen encrypts the stored PIN, password and auth string once.
        PrefsHelper.setPin("1234");
        PrefsHelper.setAuthString("jsmith:pw");
        PrefsHelper.encryptPreferences();
        assertNotEquals("1234", PrefsHelper.getPin());
        assertEquals("1234", Shared.cryptString(PrefsHelper.getPin(), 1));
        assertEquals("jsmith:pw", Shared.cryptString(PrefsHelper.getAuthString(), 1));

        // The database key is made once and then stays the same.
        String dbKey = Shared.getProviderKey(context);
        assertTrue(dbKey.matches("[0-9a-f]{64}"));
        assertEquals(dbKey, Shared.getProviderKey(context));
    }
}
