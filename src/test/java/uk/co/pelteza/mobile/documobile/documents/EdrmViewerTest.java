package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmFilesFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.document_details.DocumentDetailsDialogFragment;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** Viewing an EDRM document, its details, an offline copy and the recent and offline lists. */
@RunWith(RobolectricTestRunner.class)
public class EdrmViewerTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        Screens.edrmFromConfig();
        PrefsHelper.setAccessTokenEdrm("");
    }

    /** Picks the entry at position of the popup menu the screen shows. */
    static void pickFromPopup(int position) {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = listIn(popup.getContentView());
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, position);
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Searches the EDRM documents for "gas" and taps the certificate; returns the viewer's intent. */
    private static Intent openGasCertificate(EdrmMainActivity main) {
        View root = main.getWindow().getDecorView();
        EdrmTest.find(main.getSupportFragmentManager(), EdrmFilesFragment.class).getView().findViewById(R.id.btn_documents).performClick();
        EdrmTest.search(main, "gas");
        Screens.until("document found", () -> Screens.withText(root, "Gas certificate 2024") != null);
        Screens.tap(root, "Gas certificate 2024");
        Screens.until("viewer started", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void openADocumentFoundBySearchSeeItsDetailsAndKeepAnOfflineCopy() throws Exception {
        EdrmMainActivity main = EdrmTest.signedInEdrm();
        View root = main.getWindow().getDecorView();
        Intent next = openGasCertificate(main);
        assertEquals(EdrmViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("doc-1", next.getStringExtra("edrmDocumentId"));

        EDRMDocument stored = Realm.getDefaultInstance().where(EDRMDocument.class).equalTo("Id", "doc-1").findFirst();
        assertEquals("Gas safety certificate: passed.\n", new String(Files.readAllBytes(new File(stored.getImagePath()).toPath()), StandardCharsets.UTF_8));

        EdrmViewerActivity viewer = Robolectric.buildActivity(EdrmViewerActivity.class, next).setup().get();
        Screens.until("viewer fragment", () -> viewer.getSupportFragmentManager().findFragmentById(R.id.container) != null);

        // More > Show document details
        shadowOf(viewer).clickMenuItem(R.id.action_more);
        pickFromPopup(2);
        Screens.until("details", () -> viewer.getSupportFragmentManager().findFragmentByTag("documentDetails") != null);
        View details = ((DocumentDetailsDialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("documentDetails")).getDialog().getWindow().getDecorView();
        details.findViewById(R.id.btn_metatada).performClick();
        Screens.until("metadata", () -> Screens.listShows(details.findViewById(R.id.metadata_list), "Sam Smith"));
        details.findViewById(R.id.btn_history).performClick();
        Screens.until("history", () -> Screens.listShows(details.findViewById(R.id.history_list), "Viewed on the mobile app"));
        ((DocumentDetailsDialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("documentDetails")).dismiss();

        // More > Save locally
        shadowOf(viewer).clickMenuItem(R.id.action_more);
        pickFromPopup(1);
        Screens.until("offline copy", () -> Realm.getDefaultInstance().where(EDRMDocument.class)
                .equalTo("Id", EdrmViewerActivity.LOCAL_COPY_ID_PREFIX + "doc-1").findFirst() != null);
        viewer.finish();

        // The recent and offline lists of the EDRM screen show it.
        com.google.android.material.bottomnavigation.BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.action_recent);
        Screens.until("recent list", () -> main.getSupportFragmentManager().findFragmentByTag("RecentDocumentsFragment") != null
                && Screens.withText(root, "Gas certificate 2024") != null);

        // The local copy opened from the recent list (its second row): More > Update local copy
        // finds it is the copy itself.
        androidx.recyclerview.widget.RecyclerView recent = main.getSupportFragmentManager().findFragmentByTag("RecentDocumentsFragment")
                .getView().findViewById(R.id.document_list);
        Screens.until("both rows", () -> recent.findViewHolderForAdapterPosition(2) != null);
        recent.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.row).performClick();
        Screens.until("local copy viewer started", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent copy = shadowOf(main).getNextStartedActivity();
        assertEquals(EdrmViewerActivity.LOCAL_COPY_ID_PREFIX + "doc-1", copy.getStringExtra("edrmDocumentId"));
        EdrmViewerActivity copyViewer = Robolectric.buildActivity(EdrmViewerActivity.class, copy).setup().get();
        ShadowToast.reset();
        shadowOf(copyViewer).clickMenuItem(R.id.action_more);
        pickFromPopup(1);
        assertEquals("Gas certificate 2024 already up to date", ShadowToast.getTextOfLatestToast());
        copyViewer.finish();

        navigation.setSelectedItemId(R.id.action_offline);
        Screens.until("offline list", () -> main.getSupportFragmentManager().findFragmentByTag("OfflineDocumentsFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("OfflineDocumentsFragment").getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) main.getSupportFragmentManager().findFragmentByTag("OfflineDocumentsFragment")
                        .getView().findViewById(R.id.document_list)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aDocumentOpenedTwiceKeepsItsMetadataAndHistoryOnce() throws Exception {
        Intent next = openGasCertificate(EdrmTest.signedInEdrm());

        for (int i = 0; i < 2; i++) {
            EdrmViewerActivity viewer = Robolectric.buildActivity(EdrmViewerActivity.class, next).setup().get();
            BasePresenter<?> metadata = ReflectionHelpers.getField(viewer, "metadataPresenter");
            BasePresenter<?> history = ReflectionHelpers.getField(viewer, "historyPresenter");
            Screens.until("metadata and history loaded", () -> metadata.getSubscription().isUnsubscribed()
                    && history.getSubscription().isUnsubscribed());
        }
        EDRMDocument stored = Realm.getDefaultInstance().where(EDRMDocument.class).equalTo("Id", "doc-1").findFirst();
        assertEquals(1, stored.getMetaData().size());
        java.util.Set<String> historyIds = new java.util.HashSet<>();
        for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory entry : stored.getHistories()) {
            assertTrue("history entry " + entry.getId() + " listed once", historyIds.add(entry.getId()));
        }
    }

    /** A PDF link opened in the viewer, left with back before its download has an answer. */
    @Test
    public void aPdfLeftWhileItDownloadsDoesNotCrashTheApp() throws Exception {
        java.util.concurrent.CountDownLatch leftTheScreen = new java.util.concurrent.CountDownLatch(1);
        try (java.net.ServerSocket slow = new java.net.ServerSocket(0)) {
            new Thread(() -> {
                try (java.net.Socket s = slow.accept()) {
                    java.io.BufferedReader request = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                        // the request's headers
                    }
                    leftTheScreen.await();
                    s.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    s.getOutputStream().flush();
                } catch (Exception ignored) {
                }
            }).start();
            Intent link = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), uk.co.pelteza.mobile.documobile.ui.activities.GenericViewerActivity.class)
                    .putExtra("viewerType", 4).putExtra("pdfUri", "http://127.0.0.1:" + slow.getLocalPort() + "/plan.pdf");
            ActivityController<uk.co.pelteza.mobile.documobile.ui.activities.GenericViewerActivity> viewer =
                    Robolectric.buildActivity(uk.co.pelteza.mobile.documobile.ui.activities.GenericViewerActivity.class, link).setup();
            Screens.settle();
            viewer.get().onBackPressed();
            viewer.pause().stop().destroy();
            leftTheScreen.countDown();

            // The download's task is done once the next task on its executor runs; then its end runs.
            java.util.concurrent.CountDownLatch downloadDone = new java.util.concurrent.CountDownLatch(1);
            android.os.AsyncTask.SERIAL_EXECUTOR.execute(downloadDone::countDown);
            Screens.until("download done", () -> downloadDone.getCount() == 0);
            Screens.settle();
        }
    }

    @Test
    public void aViewerTurnedOnScreenStillShowsTheDocument() throws Exception {
        Intent next = openGasCertificate(EdrmTest.signedInEdrm());
        ActivityController<EdrmViewerActivity> viewer = Robolectric.buildActivity(EdrmViewerActivity.class, next).setup();
        Screens.until("viewer fragment", () -> viewer.get().getSupportFragmentManager().findFragmentById(R.id.container) != null);
        viewer.recreate();
        Screens.until("viewer fragment after the turn", () -> viewer.get().getSupportFragmentManager().findFragmentById(R.id.container) != null);
        EDRMDocument stored = Realm.getDefaultInstance().where(EDRMDocument.class).equalTo("Id", "doc-1").findFirst();
        assertTrue(new File(stored.getImagePath()).exists());
        assertEquals(1, viewer.get().getSupportFragmentManager().getFragments().size());
    }
}
