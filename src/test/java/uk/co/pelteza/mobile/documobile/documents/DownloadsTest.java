package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.DownloadsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;

/** The download manager, with its cancel and resume rule. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static final byte[] PHOTO = photo();

    private static byte[] photo() {
        try {
            return Files.readAllBytes(Paths.get("stubs/server/files/meter-reading.jpg"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void signIn() {
        StandIn.signIn();
        // the app's database outlives a test here: start with no downloads and an empty library
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.Downloads.CONTENT_URI, null, null);
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.DirectoryListing.CONTENT_URI, null, null);
    }

    static Cursor rows(android.net.Uri uri, String where, String... args) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, args, null);
    }

    /** Selects the document in the Inspections folder and queues it for download, as the grid's Download does. */
    static void queueThePhoto() {
        Intent folder = new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                .putExtra("Name", "Housing Documents").putExtra("repository", "Housing").putExtra("ID", 5000)
                .putExtra("Title", "Inspections").putExtra("functionType", 0).putExtra("isRoot", false);
        BrowseRepositoryGridActivity grid = RepositoryTest.open(folder);
        GridView items = grid.findViewById(R.id.gridview);
        grid.findViewById(R.id.btn_select).performClick();
        Screens.settle();
        RepositoryTest.tapItem(items, "Meter reading.jpg");
        grid.findViewById(R.id.btn_download).performClick();
        Screens.settle();
    }

    private static void tapRow(ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
    }

    private static boolean inLibrary() {
        try (Cursor c = rows(Base.DirectoryListing.CONTENT_URI, "ID=?", "5004")) {
            return c.getCount() == 1;
        }
    }

    @Test
    public void aQueuedDownloadStartsFromTheListAndLandsInTheLibrary() throws Exception {
        queueThePhoto();
        try (Cursor queued = rows(Base.Downloads.CONTENT_URI, null)) {
            assertEquals(1, queued.getCount());
            queued.moveToFirst();
            assertEquals("queued paused", 0, queued.getInt(queued.getColumnIndexOrThrow("Status")));
        }
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView list = downloads.findViewById(R.id.listview);
        Screens.until("queued row listed", () -> list.getAdapter().getCount() == 1);

        tapRow(list);
        Screens.until("in the library", DownloadsTest::inLibrary);
        try (Cursor c = rows(Base.DirectoryListing.CONTENT_URI, "ID=?", "5004")) {
            c.moveToFirst();
            assertArrayEquals(PHOTO, Files.readAllBytes(Paths.get(c.getString(c.getColumnIndexOrThrow("LocalPath")))));
        }
        Screens.until("the finished download leaves the list", () -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void tappingARunningDownloadStopsItAndStartAllResumesIt() throws Exception {
        queueThePhoto();
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView list = downloads.findViewById(R.id.listview);
        Screens.until("queued row listed", () -> list.getAdapter().getCount() == 1);

        // While the service is busy (its store held), the download is under way: a second tap stops it.
        synchronized (StandIn.server().store()) {
            tapRow(list);
            tapRow(list);
            Screens.settle();
        }
        Screens.settle();
        try (Cursor c = rows(Base.Downloads.CONTENT_URI, null)) {
            assertTrue("a stopped download stays listed", c.moveToFirst());
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("Status")));
        }
        assertTrue("not in the library", !inLibrary());

        // Start all starts it again.
        downloads.findViewById(R.id.btn_start_all).performClick();
        Screens.until("in the library", DownloadsTest::inLibrary);
        try (Cursor c = rows(Base.DirectoryListing.CONTENT_URI, "ID=?", "5004")) {
            c.moveToFirst();
            assertArrayEquals(PHOTO, Files.readAllBytes(Paths.get(c.getString(c.getColumnIndexOrThrow("LocalPath")))));
        }
    }

    @Test
    public void aStoppedDownloadResumesFromItsOffset() throws Exception {
        queueThePhoto();
        // What a download stopped after 500 bytes leaves: the bytes so far, the row's offset, status stopped.
        File partial = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Offline Documents/Meter reading.jpg");
        partial.getParentFile().mkdirs();
        Files.write(partial.toPath(), java.util.Arrays.copyOf(PHOTO, 500));
        android.content.ContentValues offset = new android.content.ContentValues();
        offset.put("Offset", 500);
        RuntimeEnvironment.getApplication().getContentResolver().update(Base.Downloads.CONTENT_URI, offset, null, null);

        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView list = downloads.findViewById(R.id.listview);
        Screens.until("stopped row listed", () -> list.getAdapter().getCount() == 1);
        tapRow(list);
        Screens.until("in the library", DownloadsTest::inLibrary);
        try (Cursor c = rows(Base.DirectoryListing.CONTENT_URI, "ID=?", "5004")) {
            c.moveToFirst();
            assertArrayEquals("the rest appended to the first 500 bytes", PHOTO,
                    Files.readAllBytes(Paths.get(c.getString(c.getColumnIndexOrThrow("LocalPath")))));
        }
    }
}
