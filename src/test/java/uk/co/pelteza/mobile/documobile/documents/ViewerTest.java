package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.DocumentHistoryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerMapActivity;

/** The document viewer: fields, history, location map, full screen, save to library. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
        Screens.config();
    }

    static View option(ViewerActivity viewer, int id) {
        shadowOf(viewer).clickMenuItem(1);
        Screens.until("viewer options", () -> viewer.getFragmentManager().findFragmentByTag("dialogViewer") != null);
        return ((DialogFragment) viewer.getFragmentManager().findFragmentByTag("dialogViewer")).getView().findViewById(id);
    }

    @Test
    public void aPhotoOpenedFromAFolderShowsItsFieldsHistoryMapFullScreenAndGoesToTheLibrary() {
        Intent folder = new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                .putExtra("Name", "Housing Documents").putExtra("repository", "Housing").putExtra("ID", 5000)
                .putExtra("Title", "Inspections").putExtra("functionType", 0).putExtra("isRoot", false);
        BrowseRepositoryGridActivity grid = RepositoryTest.open(folder);
        RepositoryTest.tapItem(grid.findViewById(R.id.gridview), "Meter reading.jpg");
        Screens.until("viewer", () -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), open.getComponent().getClassName());

        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, open).setup().get();
        Screens.until("image shown", () -> viewer.getSupportFragmentManager().findFragmentByTag("imageFragment") != null);
        // View fields, once GetDocumentFields has answered
        Screens.until("fields", () -> {
            View fields = option(viewer, R.id.view_fields);
            assertEquals(View.VISIBLE, fields.getVisibility());
            fields.performClick();
            Screens.until("fields dialog", () -> viewer.getFragmentManager().findFragmentByTag("dialogDocumentInfo") != null);
            DialogFragment dialog = (DialogFragment) viewer.getFragmentManager().findFragmentByTag("dialogDocumentInfo");
            ListView info = dialog.getView().findViewById(R.id.list_info);
            boolean shown = info.getAdapter() != null && Screens.listShows(info, "E-0421");
            dialog.dismiss();
            return shown;
        });

        option(viewer, R.id.view_history).performClick();
        Intent history = shadowOf(viewer).getNextStartedActivity();
        assertEquals(DocumentHistoryActivity.class.getName(), history.getComponent().getClassName());
        DocumentHistoryActivity historyScreen = Robolectric.buildActivity(DocumentHistoryActivity.class, history).setup().get();
        ListView versions = historyScreen.findViewById(R.id.repo_doc_hist_list);
        Screens.until("history", () -> versions.getAdapter() != null && Screens.listShows(versions, "Photo filed"));

        View map = option(viewer, R.id.view_map);
        assertEquals("the document has a location", View.VISIBLE, map.getVisibility());
        map.performClick();
        Intent mapIntent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ViewerMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals(51.5072, mapIntent.getDoubleExtra("latitude", 0), 1e-6);
        Robolectric.buildActivity(ViewerMapActivity.class, mapIntent).setup();

        option(viewer, R.id.add_to_library).performClick();
        File kept;
        try (Cursor row = viewer.getContentResolver().query(Base.DirectoryListing.CONTENT_URI, null, "ID=?", new String[]{"5004"}, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            kept = new File(row.getString(row.getColumnIndexOrThrow("LocalPath")));
            assertTrue(kept.exists() && kept.getPath().contains("/Library/Housing Documents/"));
        }

        // full screen, once the photo is in the library, shows it from there
        option(viewer, R.id.full_screen).performClick();
        Intent full = shadowOf(viewer).getNextStartedActivity();
        assertEquals(FullScreenViewerActivity.class.getName(), full.getComponent().getClassName());
        FullScreenViewerActivity fullScreen = Robolectric.buildActivity(FullScreenViewerActivity.class, full).setup().get();
        assertEquals(android.net.Uri.fromFile(kept).toString(),
                shadowOf((android.webkit.WebView) fullScreen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
