package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.OfflineDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadLocationActivity;

/** The offline library and imported documents. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.Downloads.CONTENT_URI, null, null);
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.DirectoryListing.CONTENT_URI, null, null);
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.Imported.CONTENT_URI, null, null);
    }

    @Test
    public void aDownloadedDocumentIsInTheLibraryAndOpensFromThere() {
        DownloadsTest.queueThePhoto();
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView queue = downloads.findViewById(R.id.listview);
        Screens.until("queued", () -> queue.getAdapter().getCount() == 1);
        queue.performItemClick(queue.getAdapter().getView(0, null, queue), 0, queue.getAdapter().getItemId(0));
        Screens.until("downloaded", () -> queue.getAdapter().getCount() == 0);

        OfflineDocumentsActivity library = Robolectric.buildActivity(OfflineDocumentsActivity.class).setup().get();
        Screens.until("document list", () -> {
            for (Fragment f : library.getSupportFragmentManager().getFragments()) {
                if (f instanceof OfflineDocumentsActivity.OfflineDocumentsView && f.getView() != null) {
                    ListView list = f.getView().findViewById(android.R.id.list);
                    return list.getAdapter() != null && list.getAdapter().getCount() == 1;
                }
            }
            return false;
        });
        ListView list = null;
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineDocumentsActivity.OfflineDocumentsView) {
                list = f.getView().findViewById(android.R.id.list);
            }
        }
        assertTrue(Screens.listShows(list, "Meter reading.jpg"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Intent open = shadowOf(library).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(new File(open.getStringExtra("localPath")).exists());
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, open).setup().get();
        Screens.until("image shown", () -> viewer.getSupportFragmentManager().findFragmentByTag("imageFragment") != null);
    }

    @Test
    public void aDocumentSharedToTheAppIsImportedAndGoesOnToChooseWhereToUploadIt() throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Gas check.txt");
        Files.write(shared.toPath(), "Checked 12 May.\n".getBytes(StandardCharsets.UTF_8));
        // shared from another app: the system finds the screen that accepts it
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared)).setType("text/plain");
        android.content.pm.ActivityInfo accepts = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo;
        assertEquals(ImportedDocumentsActivity.class.getName(), accepts.name);
        send.setClassName(accepts.packageName, accepts.name);
        ImportedDocumentsActivity imported = Robolectric.buildActivity(ImportedDocumentsActivity.class, send).setup().get();
        ListView list = imported.findViewById(R.id.listview);
        Screens.until("imported", () -> list.getAdapter().getCount() == 1);
        assertTrue(Screens.listShows(list, "Gas check.txt"));
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Imported/Gas check.txt");
        assertEquals("Checked 12 May.\n", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Intent next = shadowOf(imported).getNextStartedActivity();
        assertEquals(ViewerUploadLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(copy.getPath(), next.getStringExtra("mediaPath"));
    }
}
