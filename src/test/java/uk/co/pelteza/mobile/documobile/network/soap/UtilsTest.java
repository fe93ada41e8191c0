package uk.co.pelteza.mobile.documobile.network.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * The rules of soap.Utils that requests and screens rest on: the request hash, the sent and hashed
 * forms of one moment, the re-rendering of service dates that screens parse again with Shared's
 * formats, and the stored token maps.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void requestHashCoversEveryValueInOrderAndNeedsTheToken() {
        String hash = Utils.getHash("imei", "2024-03-05 09:07:00", "repo", "42", "token");
        assertEquals(64, hash.length());
        assertTrue(hash.matches("[0-9a-f]+"));
        // the same values give the same hash, so the service can recompute it
        assertEquals(hash, Utils.getHash("imei", "2024-03-05 09:07:00", "repo", "42", "token"));
        // any other value, order or token gives another hash
        assertNotEquals(hash, Utils.getHash("imei", "2024-03-05 09:07:01", "repo", "42", "token"));
        assertNotEquals(hash, Utils.getHash("imei", "2024-03-05 09:07:00", "42", "repo", "token"));
        assertNotEquals(hash, Utils.getHash("imei", "2024-03-05 09:07:00", "repo", "42", "other"));
        // a value not set yet (null) counts as empty, as the callers send it
        assertEquals(Utils.getHash("imei", "t", "", "token"), Utils.getHash("imei", "t", null, "token"));
        // without a token there is no hash; the callers then send an empty one
        try {
            Utils.getHash("imei", "t", "");
            fail("an empty token cannot sign");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void sentAndHashedFormsOfOneMomentDescribeTheSameInstant() {
        Date now = new DateTime(2024, 3, 5, 9, 7, 30).toDate();
        // format 0 is sent, in Shared.formatter's pattern
        String sent = Utils.getDateTime(now, 0);
        assertEquals(new DateTime(now), Shared.formatter.parseDateTime(sent));
        // format 2 is hashed and stored as the last online date: UTC, read with the UTC pattern
        String hashed = Utils.getDateTime(now, 2);
        assertEquals(now.getTime(), Shared.standardDateTimeSecondsUTC.parseDateTime(hashed).getMillis());
        // format 3 goes into headers, URL paths and file names
        String compact = Utils.getDateTime(now, 3);
        assertTrue(compact, compact.matches("\\d{14}"));
        assertEquals(new DateTime(now).withZone(DateTimeZone.UTC).toString("yyyyMMddHHmmss"), compact);
        // the long overload is the same moment
        assertEquals(sent, Utils.getDateTime(now.getTime(), 0));
    }

    @Test
    public void serviceDatesAreReRenderedForTheFormatsTheScreensParseAgain() {
        String service = "2024-03-05T09:07:30";
        // meetings parse code 0 with Shared.formatter
        assertEquals(new DateTime(2024, 3, 5, 9, 7, 30),
                Shared.formatter.parseDateTime(Utils.getFormatDate(service, 0)));
        // tasks and arrangements parse code 2 with standardDateTimeSeconds, and with its UTC twin
        // for service times, keeping the clock time the service sent
        assertEquals(new DateTime(2024, 3, 5, 9, 7, 30),
                Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(service, 2)));
        assertEquals(new DateTime(2024, 3, 5, 9, 7, 30, DateTimeZone.UTC),
                Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate("2024-03-05T09:07:30Z", 2)));
        // a stored LastUpdateDate (format 0) is read back the same way
        Date stored = new DateTime(2023, 12, 31, 23, 59, 1).toDate();
        assertEquals(new DateTime(stored),
                Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(Utils.getDateTime(stored, 0), 2)));
        // display codes: 4 date, 5 date and time, 6 the sent date
        assertEquals("05/03/2024", Utils.getFormatDate(service, 4));
        assertEquals("05/03/2024 09:07", Utils.getFormatDate(service, 5));
        assertEquals("2024-03-05", Utils.getFormatDate(service, 6));
        // text that is not a date is left as it is
        assertEquals("", Utils.getFormatDate("", 4));
        assertEquals("soon", Utils.getFormatDate("soon", 4));

        // property and repair screens hide empty dates
        assertEquals("05/03/2024", Utils.validateDate(service));
        assertEquals("Not Available", Utils.validateDate(""));
        assertEquals("Not Available", Utils.validateDate(null));
        assertEquals("Not Available", Utils.validateDate("0001-01-01T00:00:00"));
        assertTrue(Utils.isValidDate(service, 4));
        assertFalse(Utils.isValidDate("0001-01-01T00:00:00", 4));
        assertFalse(Utils.isValidDate("anyType{}", 4));
    }

    @Test
    public void periodsReadAsTheTwoLargestUnits() {
        DateTime now = DateTime.now();
        assertEquals("2 days 3 hours", Utils.periodBuilder(now.minusDays(2).minusHours(3)));
        assertEquals("1 hour", Utils.periodBuilder(now.plusHours(1).plusSeconds(2)));
        assertTrue(Utils.periodBuilder(now).endsWith("seconds") || Utils.periodBuilder(now).endsWith("second"));
    }

    @Test
    public void tokenMapsSurviveTheirStoredText() {
        HashMap<String, String> tokens = new HashMap<>();
        tokens.put("Name", "O'Brien \"Jo\"");
        tokens.put("Empty", "");
        assertEquals(tokens, Utils.convertStringToHashMap(Utils.convertHashMapToString(tokens)));
        assertTrue(Utils.convertStringToHashMap(null).isEmpty());
    }

    @Test
    public void theDeviceIdIsStable() {
        Context context = RuntimeEnvironment.getApplication();
        String id = Utils.getUniquePsuedoID(context);
        assertEquals(id, Utils.getUniquePsuedoID(context));
        assertEquals(36, id.length());
    }
}
