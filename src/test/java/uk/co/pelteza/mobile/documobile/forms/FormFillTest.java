package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.content.Intent;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

@RunWith(RobolectricTestRunner.class)
public class FormFillTest {

    @Test
    public void aFormFromTheCatalogueOpensWithItsFieldsAndTokensFilled() throws Exception {
        JsonObject form = FormsStandIn.putForm("90", "901", "Every Field",
                field("9001", "901", "Header Label", "Visit"),
                field("9002", "901", "Text Input", "Inspector", "Required", "true"),
                field("9003", "901", "Email Input", "E-mail", "RegEx", "[^@]+@[^@]+"));
        JsonArray tokens = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("Key", "9002");
        t.addProperty("Value", "{Firstname} {Surname}");
        tokens.add(t);
        form.add("_tokens", tokens);
        Intent intent = FormsStandIn.openFromCatalogue("Every Field");
        FormActivity activity = FormsStandIn.open(intent, 9002);
        assertNotNull(activity.findViewById(9002));
        assertEquals("Jo Bloggs", ((EditText) activity.findViewById(9002)).getText().toString());

        // an e-mail that its pattern refuses holds the form back with an error
        ((EditText) activity.findViewById(9003)).setText("not-an-address");
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog errors = ShadowDialog.getLatestDialog();
        assertTrue(errors.isShowing());
        String text = ((TextView) errors.findViewById(R.id.txt_errors)).getText().toString();
        assertTrue(text, text.contains("E-mail"));
        errors.dismiss();

        // put right, the form goes to the service as a zip of its XML with the zip's SHA-256
        ((EditText) activity.findViewById(9003)).setText("jo@example.test");
        Store.Upload upload = FormsStandIn.submit(activity);
        assertEquals("SubmitForm", upload.kind);
        assertEquals(sha256(upload.content), upload.headers.get("formzipsha256"));
        String xml = FormsStandIn.formXml(upload);
        assertTrue(xml, xml.contains("Jo Bloggs"));
        assertTrue(xml, xml.contains("jo@example.test"));
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
