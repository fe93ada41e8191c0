package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.AddFileDialogFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityDetailsFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityParentFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmFilesFragment;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** Job 75: adding a photo the camera takes to an EDRM entity (and job 76: opening what was added). */
@RunWith(RobolectricTestRunner.class)
public class EdrmAddFileTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        Jobs.edrmFromConfig();
        PrefsHelper.setAccessTokenEdrm("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPhotoTakenForAnEntityIsUploadedToIt() throws Exception {
        EdrmMainActivity activity = EdrmTest.signedInEdrm();
        View root = activity.getWindow().getDecorView();
        EdrmTest.search(activity, "High");
        Jobs.until("entity found", () -> Jobs.withText(root, "1 High Street") != null);
        Jobs.tap(root, "1 High Street");
        Jobs.until("entity details", () -> EdrmTest.find(activity.getSupportFragmentManager(), EdrmEntityDetailsFragment.class) != null);

        // add > Take photo: the camera is asked for a photo, and hands it in at the path given.
        shadowOf(activity).clickMenuItem(R.id.action_edrm_add);
        EdrmViewerTest.pickFromPopup(1);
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

        Jobs.until("add dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") != null
                && ((AddFileDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addFile")).getDialog() != null);
        AddFileDialogFragment add = (AddFileDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addFile");
        View dialog = add.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.text_title)).setText("Boiler photo");
        dialog.findViewById(R.id.btn_add).performClick();

        Jobs.until("uploaded", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") == null);
        JsonObject uploaded = null;
        synchronized (StandIn.server().store()) {
            for (JsonElement d : StandIn.server().store().data().getAsJsonObject("edrm").getAsJsonArray("documents")) {
                if ("Boiler photo".equals(d.getAsJsonObject().has("DocumentTitle") ? d.getAsJsonObject().get("DocumentTitle").getAsString() : "")) {
                    uploaded = d.getAsJsonObject();
                }
            }
        }
        assertNotNull("the service holds the photo", uploaded);
        assertEquals("ent-1", uploaded.get("EntityId").getAsString());
        assertTrue(uploaded.get("FileSize").getAsInt() > 0);

        // The entity's list shows it; tapping it opens it, and its details tell who created it.
        Jobs.until("listed", () -> Jobs.withText(root, "Boiler photo") != null);
        Jobs.tap(root, "Boiler photo");
        // The add dialog's location permission request may stand before the viewer among the started screens.
        Intent[] opened = {null};
        Jobs.until("viewer started", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.hasExtra("edrmDocumentId")) opened[0] = next;
            return opened[0] != null;
        });
        EdrmViewerActivity viewer = Robolectric.buildActivity(EdrmViewerActivity.class, opened[0]).setup().get();
        Jobs.until("viewer fragment", () -> viewer.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shadowOf(viewer).clickMenuItem(R.id.action_more);
        EdrmViewerTest.pickFromPopup(2);
        Jobs.until("details", () -> viewer.getSupportFragmentManager().findFragmentByTag("documentDetails") != null);
        View details = ((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("documentDetails")).getDialog().getWindow().getDecorView();
        details.findViewById(R.id.btn_properties).performClick();
        Jobs.until("created by", () -> Jobs.withText(details, StandIn.USER) != null);
        assertNotNull("the retention policy chosen", Jobs.withText(details, "Seven years"));
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedStillReachesTheAddDialog() throws Exception {
        ActivityController<EdrmMainActivity> controller = Robolectric.buildActivity(EdrmMainActivity.class).setup();
        EdrmMainActivity activity = controller.get();
        Jobs.until("files", () -> EdrmTest.find(activity.getSupportFragmentManager(), EdrmFilesFragment.class) != null
                && EdrmTest.find(activity.getSupportFragmentManager(), EdrmFilesFragment.class).getView() != null);
        View root = activity.getWindow().getDecorView();
        EdrmTest.search(activity, "High");
        Jobs.until("entity found", () -> Jobs.withText(root, "1 High Street") != null);
        Jobs.tap(root, "1 High Street");
        Jobs.until("its documents", () -> Jobs.withText(root, "Gas certificate 2024") != null);
        shadowOf(activity).clickMenuItem(R.id.action_edrm_add);
        EdrmViewerTest.pickFromPopup(1);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // While the camera is open the system destroys the EDRM screen; the photo comes back to the new one.
        controller.recreate();
        EdrmMainActivity recreated = controller.get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Jobs.until("add dialog", () -> recreated.getSupportFragmentManager().findFragmentByTag("addFile") != null);
        assertEquals("ent-1", ((AddFileDialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("addFile")).getArguments().getString("entityid"));
    }
}
