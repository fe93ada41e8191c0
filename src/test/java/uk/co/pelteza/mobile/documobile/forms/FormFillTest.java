package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@RunWith(RobolectricTestRunner.class)
public class FormFillTest {

    @Test
    public void theSeededFormOfEveryFieldKindOpensFromTheCatalogueWithItsTokenAndIsSentWhole() throws Exception {
        // All Field Types (seed): a field of each kind the form screen draws, 4001-4030; the surveyor from a token
        FormActivity activity = FormsStandIn.open(FormsStandIn.openFromCatalogue("All Field Types"), 4030);
        assertEquals("Jo Bloggs", ((EditText) activity.findViewById(4003)).getText().toString());

        // an e-mail that its pattern refuses holds the form back with an error
        ((EditText) activity.findViewById(4005)).setText("not-an-address");
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog errors = ShadowDialog.getLatestDialog();
        assertTrue(errors.isShowing());
        String text = ((TextView) errors.findViewById(R.id.txt_errors)).getText().toString();
        assertTrue(text, text.contains("is not an e-mail address"));
        errors.dismiss();

        // put right, the form goes to the service as a zip of its XML with the zip's SHA-256
        ((EditText) activity.findViewById(4005)).setText("jo@example.test");
        Store.Upload upload = FormsStandIn.submit(activity);
        assertEquals("SubmitForm", upload.kind);
        assertEquals(sha256(upload.content), upload.headers.get("formzipsha256"));
        String xml = FormsStandIn.formXml(upload);
        assertTrue(xml, xml.contains("Jo Bloggs") && xml.contains("jo@example.test"));
        for (int id = 4001; id <= 4030; id++) assertTrue(id + " in " + xml, xml.contains("<field id=\"" + id + "\""));
        // the form's own picture goes back with it
        assertTrue(FormsStandIn.entries(upload).toString(), FormsStandIn.entries(upload).contains("plan.png"));
    }

    @Test
    public void photosAllDeletedInTheGalleryLeaveTheFieldWhenTheJobHidesPhotoSelection() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        FormsStandIn.putForm("92", "921", "Boiler Photo", FormsStandIn.field("9201", "921", "Image", "Boiler"));
        Intent intent = FormsStandIn.openFromCatalogue("Boiler Photo");
        try {
            // the job's settings hide the select box: the field has the capture box only
            Shared.job = new Job();
            JobConstants.HIDE_FORM_PHOTO_SELECTION = true;
            FormActivity activity = FormsStandIn.open(intent, 9201);
            ViewGroup box = activity.findViewById(9201);
            assertEquals(1, box.getChildCount());
            FormsStandIn.takePhoto(activity, box);
            FormsStandIn.pickSize(0);
            FormsStandIn.waitFor(() -> box.getChildCount() == 2);

            // the photo opens the gallery, where it is deleted; the field keeps its capture box
            ((ViewGroup) box.getChildAt(1)).getChildAt(0).performClick();
            FormsStandIn.deleteAllInGallery(activity, shadowOf(activity).getNextStartedActivity());
            assertEquals(1, box.getChildCount());
        } finally {
            Shared.job = null;
            JobConstants.HIDE_FORM_PHOTO_SELECTION = false;
        }
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
