package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadLocationActivity;

/** Capturing a photo, choosing where it goes, uploading it now. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The camera takes a photo where it was asked to put it and answers OK. */
    static void cameraTakesAPhoto(Activity activity) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** From the Home upload button to the upload screen of the Inspections folder (browsed to or searched for) with a new photo. */
    static ViewerUploadActivity photoToInspections(boolean bySearch) throws Exception {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class).putExtra("dmsAccess", true)
                        .putExtra("networkShareAccess", false).putExtra("disableAccelerators", false)).setup().get();
        upload.findViewById(R.id.option_capture_photo).performClick();
        cameraTakesAPhoto(upload);
        Intent where = shadowOf(upload).getNextStartedActivity();
        assertEquals(ViewerUploadLocationActivity.class.getName(), where.getComponent().getClassName());

        ViewerUploadLocationActivity location = Robolectric.buildActivity(ViewerUploadLocationActivity.class, where).setup().get();
        location.findViewById(bySearch ? R.id.ln_search : R.id.ln_browse).performClick();
        Screens.settle();
        ((DialogFragment) location.getFragmentManager().findFragmentByTag("dialogBrowse")).getView().findViewById(R.id.browse_repository).performClick();
        Intent browse = shadowOf(location).getNextStartedActivity();
        assertEquals(BrowseRepositoryActivity.class.getName(), browse.getComponent().getClassName());

        BrowseRepositoryActivity repositories = Robolectric.buildActivity(BrowseRepositoryActivity.class, browse).setup().get();
        ListView list = repositories.findViewById(R.id.listview);
        Screens.until("repositories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toGrid = shadowOf(repositories).getNextStartedActivity();
        BrowseRepositoryGridActivity root = bySearch ? Robolectric.buildActivity(BrowseRepositoryGridActivity.class, toGrid).setup().get() : RepositoryTest.open(toGrid);
        if (bySearch) {
            ((androidx.appcompat.widget.SearchView) root.findViewById(R.id.search_view)).setQuery("inspections", true);
            Screens.until("folder found", () -> RepositoryTest.position(root.findViewById(R.id.gridview), "Inspections") >= 0);
        }
        RepositoryTest.tapItem(root.findViewById(R.id.gridview), "Inspections");
        BrowseRepositoryGridActivity folder = RepositoryTest.open(shadowOf(root).getNextStartedActivity());
        shadowOf(folder).clickMenuItem(Menu.FIRST + 1);
        Intent send = shadowOf(folder).getNextStartedActivity();
        assertEquals(ViewerUploadActivity.class.getName(), send.getComponent().getClassName());
        return Robolectric.buildActivity(ViewerUploadActivity.class, send).setup().get();
    }

    static JsonObject storedDocument(String name) {
        synchronized (StandIn.server().store()) {
            for (JsonElement d : StandIn.server().store().array("documents")) {
                if (name.equals(d.getAsJsonObject().has("Name") ? d.getAsJsonObject().get("Name").getAsString() : "")) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void theLocationScreenOpenedWithoutAFileClosesAgain() {
        ViewerUploadLocationActivity location = Robolectric.buildActivity(ViewerUploadLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewerUploadLocationActivity.class)).setup().get();
        assertTrue(location.isFinishing());
    }

    @Test
    public void aPhotoTakenIsFiledInTheChosenFolderAndListedThere() throws Exception {
        ViewerUploadActivity send = photoToInspections(false);
        ((android.widget.EditText) send.findViewById(R.id.txt_upload_filename)).setText("Boiler cupboard");
        send.findViewById(R.id.btn_upload).performClick();
        Screens.until("uploaded", () -> storedDocument("Boiler cupboard.jpg") != null);
        JsonObject doc = storedDocument("Boiler cupboard.jpg");
        assertEquals("1", doc.get("Repository").getAsString());
        assertEquals("5000", doc.get("FolderID").getAsString());
        Screens.until("upload confirmed", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());

        Intent folder = new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                .putExtra("Name", "Housing Documents").putExtra("repository", "Housing").putExtra("ID", 5000)
                .putExtra("Title", "Inspections").putExtra("functionType", 0).putExtra("isRoot", false);
        BrowseRepositoryGridActivity listing = RepositoryTest.open(folder);
        assertTrue("the upload is listed in its folder", RepositoryTest.position(listing.findViewById(R.id.gridview), "Boiler cupboard.jpg") >= 0);
    }

    @Test
    public void theLocationSpinnerStillClosesAfterTheScreenWasPausedAndResumed() throws Exception {
        ViewerUploadActivity send = photoToInspections(false);
        android.app.Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue("the location spinner", spinner instanceof android.app.ProgressDialog && spinner.isShowing());
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(send);
        instrumentation.callActivityOnResume(send);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertTrue("the spinner closes when its 10 s are up", !spinner.isShowing());
    }

    @Test
    public void offlineThePhotoIsQueuedAndUploadedFromTheQueueLater() throws Exception {
        ViewerUploadActivity send = photoToInspections(true);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ((android.widget.EditText) send.findViewById(R.id.txt_upload_filename)).setText("Meter cupboard");
        send.findViewById(R.id.btn_upload_later).performClick();
        io.realm.RealmResults<uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload> queued =
                io.realm.Realm.getDefaultInstance().where(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class).findAll();
        assertEquals(1, queued.size());
        assertEquals("Meter cupboard", queued.get(0).getTitle());
        assertEquals(null, storedDocument("Meter cupboard.jpg"));

        // Back online, the upload queue's documents tab sends it.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadQueueActivity queue =
                Robolectric.buildActivity(uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadQueueActivity.class).setup().get();
        ListView list = null;
        for (androidx.fragment.app.Fragment f : queue.getSupportFragmentManager().getFragments()) {
            if (f instanceof uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload.DocumentsUploadFragment) {
                list = f.getView().findViewById(android.R.id.list);
            }
        }
        assertNotNull("documents tab", list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent again = shadowOf(queue).getNextStartedActivity();
        assertEquals(ViewerUploadActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("uploadQueue", false));

        ViewerUploadActivity later = Robolectric.buildActivity(ViewerUploadActivity.class, again).setup().get();
        later.findViewById(R.id.btn_upload).performClick();
        Screens.until("uploaded from the queue", () -> storedDocument("Meter cupboard.jpg") != null);
        Screens.until("upload confirmed", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("the queue is empty", 0,
                io.realm.Realm.getDefaultInstance().where(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class).findAll().size());
    }
}
