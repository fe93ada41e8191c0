package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.AcceleratorsActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadActivity;

/** Filing a photo through an accelerator (a configured destination). */
@RunWith(RobolectricTestRunner.class)
public class AcceleratorsTest {

    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
        Screens.config();
    }

    @Test
    public void aPhotoIsFiledInTheAcceleratorsDestinationFolder() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Temp/IMG_accelerator.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as the upload location screen starts it
        AcceleratorsActivity accelerators = Robolectric.buildActivity(AcceleratorsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcceleratorsActivity.class)
                        .putExtra("upload_file_path", photo.getAbsolutePath()).putExtra("convertedPath", "")).setup().get();
        ListView list = accelerators.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // File it at the default location: yes
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Screens.until("destination folder", () -> shadowOf(accelerators).peekNextStartedActivity() != null);
        Intent destination = shadowOf(accelerators).getNextStartedActivity();
        assertEquals(BrowseRepositoryGridActivity.class.getName(), destination.getComponent().getClassName());
        assertEquals(5000, destination.getIntExtra("ID", 0));

        BrowseRepositoryGridActivity folder = Robolectric.buildActivity(BrowseRepositoryGridActivity.class, destination).setup().get();
        Intent send = shadowOf(folder).getNextStartedActivity();
        assertEquals(ViewerUploadActivity.class.getName(), send.getComponent().getClassName());
        ViewerUploadActivity upload = Robolectric.buildActivity(ViewerUploadActivity.class, send).setup().get();
        ((EditText) upload.findViewById(R.id.txt_upload_filename)).setText("Accelerated photo");
        upload.findViewById(R.id.btn_upload).performClick();
        // No image size is set for the destination, so the size is asked for: the first one offered.
        Screens.until("size asked", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null);
        androidx.recyclerview.widget.RecyclerView sizes = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        sizes.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        sizes.layout(0, 0, 600, 800);
        sizes.getChildAt(0).performClick();
        Screens.until("filed", () -> UploadTest.storedDocument("Accelerated photo.jpg") != null);
        JsonObject doc = UploadTest.storedDocument("Accelerated photo.jpg");
        assertEquals("5000", doc.get("FolderID").getAsString());
        assertNotNull(doc.get("IndexInfo"));
    }

    @Test
    public void aFileSentToADestinationByNameGoesToTheFolderFound() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Temp/by-name.txt");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        BrowseRepositoryGridActivity folder = Robolectric.buildActivity(BrowseRepositoryGridActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                        .putExtra("Name", "Housing Documents").putExtra("repository", "Housing")
                        .putExtra("destinationName", "Inspections").putExtra("ID", 0).putExtra("functionType", 2)
                        .putExtra("upload_file_path", file.getAbsolutePath()).putExtra("showMediaDialog", true)).setup().get();
        Screens.until("upload screen", () -> shadowOf(folder).peekNextStartedActivity() != null);
        Intent send = shadowOf(folder).getNextStartedActivity();
        assertEquals(ViewerUploadActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(5000, send.getIntExtra("folderID", 0));
    }
}
