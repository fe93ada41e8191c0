package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** Browsing repositories and their folders (Wisdom case folders too), opening a document. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    static int position(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof NetworkItem && title.equals(((NetworkItem) item).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    static void tapItem(GridView grid, String title) {
        int at = position(grid, title);
        assertTrue(title + " listed", at >= 0);
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
    }

    static BrowseRepositoryGridActivity open(Intent intent) {
        BrowseRepositoryGridActivity grid = Robolectric.buildActivity(BrowseRepositoryGridActivity.class, intent).setup().get();
        GridView items = grid.findViewById(R.id.gridview);
        Screens.until("listing", () -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
        return grid;
    }

    @Test
    public void browseARepositoryIntoAFolderAndOpenADocument() throws Exception {
        BrowseRepositoryActivity repositories = Robolectric.buildActivity(BrowseRepositoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryActivity.class).putExtra("functionType", 0)).setup().get();
        ListView list = repositories.findViewById(R.id.listview);
        Screens.until("repositories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toGrid = shadowOf(repositories).getNextStartedActivity();
        assertEquals(BrowseRepositoryGridActivity.class.getName(), toGrid.getComponent().getClassName());

        BrowseRepositoryGridActivity root = open(toGrid);
        GridView items = root.findViewById(R.id.gridview);
        assertTrue(position(items, "Welcome.txt") >= 0);

        tapItem(items, "Inspections");
        BrowseRepositoryGridActivity folder = open(shadowOf(root).getNextStartedActivity());
        assertTrue(position(folder.findViewById(R.id.gridview), "1 High Street inspection.pdf") >= 0);

        tapItem(items, "Welcome.txt");
        Screens.until("viewer", () -> shadowOf(root).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(root).getNextStartedActivity();
        // text documents are asked for converted to PDF and shown in the PDF viewer
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Temp/" + viewer.getStringExtra("filename"));
        String pdf = new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Welcome to the document library"));
        MuPDFActivity shown = Robolectric.buildActivity(MuPDFActivity.class, viewer).setup().get();
        Screens.until("pages shown", () -> shown.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.PdfFragment));
    }

    /** The connection drops part way through a document's download: the part is not opened as the document. */
    @Test
    public void aDocumentWhoseDownloadBreaksOffIsNotOpened() throws Exception {
        BrowseRepositoryActivity repositories = Robolectric.buildActivity(BrowseRepositoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryActivity.class).putExtra("functionType", 0)).setup().get();
        ListView list = repositories.findViewById(R.id.listview);
        Screens.until("repositories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        BrowseRepositoryGridActivity root = open(shadowOf(repositories).getNextStartedActivity());

        String serviceUrl = PrefsHelper.getServiceUrl();
        try (ServerSocket dropping = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket s = dropping.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                        // the request's headers
                    }
                    // a chunk of 1024 bytes announced, 16 sent, then the connection goes
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n%PDF-1.4 partial".getBytes(StandardCharsets.ISO_8859_1));
                    s.getOutputStream().flush();
                } catch (IOException ignored) {
                }
            }).start();
            PrefsHelper.setServiceUrl("http://127.0.0.1:" + dropping.getLocalPort() + "/MobileService.svc");
            ShadowToast.reset();
            tapItem(root.findViewById(R.id.gridview), "Welcome.txt");
            Screens.until("the download's end", () -> ShadowToast.getLatestToast() != null || shadowOf(root).peekNextStartedActivity() != null);
            assertNull(shadowOf(root).peekNextStartedActivity());
        } finally {
            PrefsHelper.setServiceUrl(serviceUrl);
        }
    }

    @Test
    public void aWisdomCaseFolderListsItsDocumentsAndOpensOne() throws Exception {
        // as the property sidebar opens the case's folder
        Intent wisdom = new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                .putExtra("Name", "Wisdom").putExtra("caseType", "Property").putExtra("caseId", "PROP001")
                .putExtra("Title", "Surveys").putExtra("ItemId", "WF1").putExtra("functionType", 20);
        BrowseRepositoryGridActivity folder = open(wisdom);
        GridView items = folder.findViewById(R.id.gridview);
        android.view.View shown = items.getAdapter().getView(0, null, items);
        assertEquals("Asbestos survey.txt", ((android.widget.TextView) shown.findViewById(R.id.txt_item_name)).getText().toString());

        items.performItemClick(shown, 0, 0);
        Screens.until("opened", () -> shadowOf(folder).peekNextStartedActivity() != null);
        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Temp/" + shadowOf(folder).getNextStartedActivity().getStringExtra("filename"));
        assertEquals("No asbestos found.\n", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
    }

    /** 60 survey reports filed in a folder of their own at the service, once per run. */
    static void sixtySurveys() {
        stubs.server.Store store = StandIn.server().store();
        synchronized (store) {
            for (com.google.gson.JsonElement d : store.array("documents")) {
                if ("5900".equals(d.getAsJsonObject().get("ID").getAsString())) {
                    return;
                }
            }
            com.google.gson.JsonObject folder = new com.google.gson.JsonObject();
            folder.addProperty("ID", "5900");
            folder.addProperty("Repository", "1");
            folder.addProperty("FolderID", "0");
            folder.addProperty("Name", "Surveys");
            folder.addProperty("IsFolder", true);
            store.array("documents").add(folder);
            for (int i = 1; i <= 60; i++) {
                com.google.gson.JsonObject doc = new com.google.gson.JsonObject();
                doc.addProperty("ID", String.valueOf(5900 + i));
                doc.addProperty("Repository", "1");
                doc.addProperty("FolderID", "5900");
                doc.addProperty("Name", String.format("Stock survey %02d.txt", i));
                doc.addProperty("IsFolder", false);
                doc.addProperty("_content", "Survey " + i + "\n");
                store.array("documents").add(doc);
            }
        }
    }

    @Test
    public void searchResultsComeInPagesOfFifty() {
        sixtySurveys();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                .putExtra("Name", "Housing Documents").putExtra("repository", "Housing").putExtra("ID", 0)
                .putExtra("functionType", 1).putExtra("isRoot", true);
        BrowseRepositoryGridActivity grid = Robolectric.buildActivity(BrowseRepositoryGridActivity.class, search).setup().get();
        GridView items = grid.findViewById(R.id.gridview);
        assertEquals("nothing is listed before a search", 0, items.getAdapter().getCount());

        ((androidx.appcompat.widget.SearchView) grid.findViewById(R.id.search_view)).setQuery("stock survey", true);
        Screens.until("first page", () -> items.getAdapter().getCount() == 50);
        android.widget.TextView pages = grid.findViewById(R.id.txt_pagination);
        assertEquals("1–50 of 60", pages.getText().toString());
        assertTrue(position(items, "Stock survey 01.txt") >= 0);
        assertTrue(grid.findViewById(R.id.btn_next).isEnabled());
        assertTrue(!grid.findViewById(R.id.btn_previous).isEnabled());

        grid.findViewById(R.id.btn_next).performClick();
        Screens.until("second page", () -> items.getAdapter().getCount() == 10);
        assertEquals("51–60 of 60", pages.getText().toString());
        assertTrue(position(items, "Stock survey 60.txt") >= 0);
        assertTrue(!grid.findViewById(R.id.btn_next).isEnabled());

        grid.findViewById(R.id.btn_previous).performClick();
        Screens.until("back to the first page", () -> items.getAdapter().getCount() == 50);
        assertEquals("1–50 of 60", pages.getText().toString());

        // folders are found too, and the Folders filter shows only them
        ((androidx.appcompat.widget.SearchView) grid.findViewById(R.id.search_view)).setQuery("inspection", true);
        Screens.until("folder and document found", () -> items.getAdapter().getCount() == 2);
        grid.findViewById(R.id.btn_folders).performClick();
        assertEquals(1, items.getAdapter().getCount());
        assertTrue(position(items, "Inspections") == 0);
    }
}
