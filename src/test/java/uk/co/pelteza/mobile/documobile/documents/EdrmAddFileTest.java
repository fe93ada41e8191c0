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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.AddFileDialogFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityDetailsFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmFilesFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityParentFragment;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** Adding a photo the camera takes to an EDRM entity (and opening what was added). */
@RunWith(RobolectricTestRunner.class)
public class EdrmAddFileTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        Screens.edrmFromConfig();
        PrefsHelper.setAccessTokenEdrm("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPhotoTakenForAnEntityIsUploadedToIt() throws Exception {
        EdrmMainActivity activity = EdrmTest.signedInEdrm();
        View root = activity.getWindow().getDecorView();
        EdrmTest.search(activity, "High");
        Screens.until("entity found", () -> Screens.withText(root, "1 High Street") != null);
        Screens.tap(root, "1 High Street");
        Screens.until("entity details", () -> EdrmTest.find(activity.getSupportFragmentManager(), EdrmEntityDetailsFragment.class) != null);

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

        Screens.until("add dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") != null
                && ((AddFileDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addFile")).getDialog() != null);
        AddFileDialogFragment add = (AddFileDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addFile");
        View dialog = add.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.text_title)).setText("Boiler photo");
        dialog.findViewById(R.id.btn_add).performClick();

        Screens.until("uploaded", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") == null);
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
        Screens.until("listed", () -> Screens.withText(root, "Boiler photo") != null);
        Screens.tap(root, "Boiler photo");
        // The add dialog's location permission request may stand before the viewer among the started screens.
        Intent[] opened = {null};
        Screens.until("viewer started", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.hasExtra("edrmDocumentId")) opened[0] = next;
            return opened[0] != null;
        });
        EdrmViewerActivity viewer = Robolectric.buildActivity(EdrmViewerActivity.class, opened[0]).setup().get();
        Screens.until("viewer fragment", () -> viewer.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shadowOf(viewer).clickMenuItem(R.id.action_more);
        EdrmViewerTest.pickFromPopup(2);
        Screens.until("details", () -> viewer.getSupportFragmentManager().findFragmentByTag("documentDetails") != null);
        View details = ((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("documentDetails")).getDialog().getWindow().getDecorView();
        details.findViewById(R.id.btn_properties).performClick();
        Screens.until("created by", () -> Screens.withText(details, StandIn.USER) != null);
        assertNotNull("the retention policy chosen", Screens.withText(details, "Seven years"));
    }

    /** Takes a photo for the entity named, as above, and returns the add dialog that opens with it. */
    private static AddFileDialogFragment addPhotoTo(EdrmMainActivity activity, String search, String entity) throws Exception {
        shadowOf(activity).receiveResult(photoFor(activity, search, entity).intent, Activity.RESULT_OK, new Intent());
        Screens.until("add dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") != null
                && ((AddFileDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addFile")).getDialog() != null);
        return (AddFileDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addFile");
    }

    /** Opens the entity named and asks the camera for a photo, which it saves where asked; the camera's request. */
    private static ShadowActivity.IntentForResult photoFor(EdrmMainActivity activity, String search, String entity) throws Exception {
        View root = activity.getWindow().getDecorView();
        EdrmTest.search(activity, search);
        Screens.until("entity found", () -> Screens.withText(root, entity) != null);
        Screens.tap(root, entity);
        Screens.until("entity details", () -> EdrmTest.find(activity.getSupportFragmentManager(), EdrmEntityDetailsFragment.class) != null);
        shadowOf(activity).clickMenuItem(R.id.action_edrm_add);
        EdrmViewerTest.pickFromPopup(1);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return camera;
    }

    private static JsonObject uploaded(String title) {
        synchronized (StandIn.server().store()) {
            for (JsonElement d : StandIn.server().store().data().getAsJsonObject("edrm").getAsJsonArray("documents")) {
                if (d.getAsJsonObject().has("DocumentTitle") && title.equals(d.getAsJsonObject().get("DocumentTitle").getAsString())) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void theTagPickedIsTheTagUploaded() throws Exception {
        // the person type's tags, as the service lists them: not in alphabetical order
        JsonArray tags;
        JsonArray seeded;
        synchronized (StandIn.server().store()) {
            JsonObject person = StandIn.server().store().data().getAsJsonObject("edrm").getAsJsonArray("entityTypes").get(1).getAsJsonObject();
            seeded = person.getAsJsonArray("tags");
            tags = seeded.deepCopy();
            JsonObject asb = new JsonObject();
            asb.addProperty("id", "tag-asb");
            asb.addProperty("entityTypeId", "et-person");
            asb.addProperty("tag", "Anti-social behaviour");
            tags.add(asb);
            person.add("tags", tags);
        }
        try {
            EdrmMainActivity activity = EdrmTest.signedInEdrm();
            AddFileDialogFragment add = addPhotoTo(activity, "Alex", "Alex Taylor");
            View dialog = add.getDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.text_title)).setText("Tenancy photo");
            // the picker lists Anti-social behaviour, Tenancy; the user ticks Tenancy
            dialog.findViewById(R.id.tags).performClick();
            MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
            picker.setSelectedIndices(new Integer[]{1});
            picker.getActionButton(DialogAction.POSITIVE).performClick();
            Screens.settle();
            dialog.findViewById(R.id.btn_add).performClick();

            Screens.until("uploaded", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") == null);
            JsonObject doc = uploaded("Tenancy photo");
            assertNotNull("the service holds the photo", doc);
            assertEquals(1, doc.getAsJsonArray("Tags").size());
            assertEquals("tag-tenancy", doc.getAsJsonArray("Tags").get(0).getAsJsonObject().get("id").getAsString());
        } finally {
            synchronized (StandIn.server().store()) {
                StandIn.server().store().data().getAsJsonObject("edrm").getAsJsonArray("entityTypes").get(1).getAsJsonObject().add("tags", seeded);
            }
        }
    }

    @Test
    public void anEntityTypeWithoutContentTypesStillTakesAPhoto() throws Exception {
        JsonObject edrm;
        JsonArray seeded;
        synchronized (StandIn.server().store()) {
            edrm = StandIn.server().store().data().getAsJsonObject("edrm");
            seeded = edrm.getAsJsonArray("contentTypes");
            edrm.add("contentTypes", new JsonArray());
        }
        try {
            EdrmMainActivity activity = EdrmTest.signedInEdrm();
            AddFileDialogFragment add = addPhotoTo(activity, "High", "1 High Street");
            View dialog = add.getDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.text_title)).setText("Meter photo");
            dialog.findViewById(R.id.btn_add).performClick();

            Screens.until("uploaded", () -> activity.getSupportFragmentManager().findFragmentByTag("addFile") == null);
            assertNotNull("the service holds the photo", uploaded("Meter photo"));
        } finally {
            synchronized (StandIn.server().store()) {
                edrm.add("contentTypes", seeded);
            }
        }
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedStillReachesTheAddDialog() throws Exception {
        ActivityController<EdrmMainActivity> controller = Robolectric.buildActivity(EdrmMainActivity.class).setup();
        EdrmMainActivity activity = controller.get();
        Screens.until("files", () -> EdrmTest.find(activity.getSupportFragmentManager(), EdrmFilesFragment.class) != null
                && EdrmTest.find(activity.getSupportFragmentManager(), EdrmFilesFragment.class).getView() != null);
        ShadowActivity.IntentForResult camera = photoFor(activity, "High", "1 High Street");

        // While the camera is open the system destroys the EDRM screen; the photo comes back to the new one.
        controller.recreate();
        EdrmMainActivity recreated = controller.get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Screens.until("add dialog", () -> recreated.getSupportFragmentManager().findFragmentByTag("addFile") != null);
        assertEquals("ent-1", ((AddFileDialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("addFile")).getArguments().getString("entityid"));
    }
}
