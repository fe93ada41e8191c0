package uk.co.pelteza.mobile.documobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.BuildConfig;

/** The content provider's rules that the screens rely on: the URIs it serves, and rows it can't find or use. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRulesTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void aUriOfNoTableIsRefusedByEveryOperation() {
        Uri unknown = Uri.parse("content://" + BuildConfig.AUTHORITY + "/nosuchtable");
        ContentValues values = new ContentValues();
        values.put("Surname", "Smith");
        Runnable[] calls = {
                () -> resolver.query(unknown, null, null, null, null),
                () -> resolver.insert(unknown, values),
                () -> resolver.update(unknown, values, null, null),
                () -> resolver.delete(unknown, null, null),
        };
        for (Runnable call : calls) {
            try {
                call.run();
                fail("an unknown URI was served");
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().contains("URI"));
            }
        }
    }

    @Test
    public void updatingOrDeletingAMissingRowChangesNothing() {
        ContentValues person = new ContentValues();
        person.put("Surname", "Bloggs");
        Uri stored = resolver.insert(Base.People.CONTENT_URI, person);

        ContentValues change = new ContentValues();
        change.put("Surname", "Smith");
        long missing = ContentUris.parseId(stored) + 1000;
        assertEquals(0, resolver.update(ContentUris.withAppendedId(Base.People.CONTENT_ID_URI_BASE, missing), change, null, null));
        assertEquals(0, resolver.delete(Base.People.CONTENT_URI, "Surname=?", new String[]{"Nobody"}));

        try (Cursor cursor = resolver.query(Base.People.CONTENT_URI, new String[]{"Surname"}, "_id=?",
                new String[]{String.valueOf(ContentUris.parseId(stored))}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Bloggs", cursor.getString(0));
        }
    }

    @Test
    public void aValueForAColumnTheTableLacksIsDroppedNotTheRow() {
        ContentValues person = new ContentValues();
        person.put("Surname", "Bloggs");
        person.put("NoSuchColumn", "x");
        Uri stored = resolver.insert(Base.People.CONTENT_URI, person);
        assertTrue(ContentUris.parseId(stored) > 0);
    }
}
