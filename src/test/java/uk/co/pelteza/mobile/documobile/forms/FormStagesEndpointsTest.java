package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.forms.EndpointTypeEnum;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.DeviceEndpointsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

/** Staged forms submitted stage by stage, and the local endpoints (receipts) a submitted form runs. */
@RunWith(RobolectricTestRunner.class)
public class FormStagesEndpointsTest {

    @Test
    public void eachStageIsSentAndOpensTheNextWithItsFieldsAndTheLastStartsTheEndpoints() {
        // Tenancy Visit (seed): the tenant's name, then stage 1 (visit date), then stage 2 (visited by, from a token)
        FormActivity form = FormsStandIn.open(FormsStandIn.openFromCatalogue("Tenancy Visit"), 2001);
        assertNull(form.findViewById(2002));
        ((EditText) form.findViewById(2001)).setText("Ann Tenant");
        String xml = submit(form, 2002);
        assertTrue(xml, xml.contains("<answerText>Ann Tenant</answerText>"));

        FormRulesTest.pickDate(form, 2002, 2026, 0, 5);
        xml = submit(form, 2003);
        assertTrue(xml, xml.contains("stageGUID=\"stage-1\"") && xml.contains("<answerText>05/01/2026</answerText>"));
        assertEquals("Jo Bloggs", FormsStandIn.text(form, 2003));
        assertNull("endpoints run only after the last stage", endpointsStarted(form));

        ((EditText) form.findViewById(2003)).setText("Sam Smith");
        xml = submit(form, 2003);
        assertTrue(xml, xml.contains("completed=\"true\"") && xml.contains("stageGUID=\"stage-2\"")
                && xml.contains("<answerText>Ann Tenant</answerText>") && xml.contains("<answerText>Sam Smith</answerText>"));
        for (String id : new String[]{"2001", "2002", "2003"})
            assertEquals("field " + id + " sent once: " + xml, 2, xml.split("<field id=\"" + id + "\"", -1).length);
        Intent[] endpoints = new Intent[1];
        StandIn.until("the device endpoints", () -> (endpoints[0] = endpointsStarted(form)) != null);
    }

    @Test
    public void aReceiptEndpointGoesToTheBluetoothPrintersAndUnprintedItLocksTheForm() {
        JsonObject f = FormsStandIn.putForm("93", "931", "Rent Receipt", field("9301", "931", "Text Input", "Amount paid"));
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("FormEndPointID", "1");
        endpoint.addProperty("Name", "Payment receipt");
        endpoint.addProperty("Endpoint", "<Receipt><BodyTemplate><Text>Paid: {c-9301}</Text></BodyTemplate></Receipt>");
        endpoint.addProperty("EndpointType", "Printer");
        endpoint.add("ExecuteWhen", JsonNull.INSTANCE);
        JsonArray endpoints = new JsonArray();
        endpoints.add(endpoint);
        f.add("_localEndpoints", endpoints);
        f.addProperty("HasLocalEndpoints", "true");
        FormActivity form = FormsStandIn.open(FormsStandIn.openFromCatalogue("Rent Receipt"), 9301);
        ((EditText) form.findViewById(9301)).setText("25.00");
        submit(form, 9301);
        Intent[] started = new Intent[1];
        StandIn.until("the device endpoints", () -> (started[0] = endpointsStarted(form)) != null);

        DeviceEndpointsActivity device = Robolectric.buildActivity(DeviceEndpointsActivity.class, delivered(started[0])).setup().get();
        RecyclerView rows = device.findViewById(R.id.recycle_view_devices);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Payment receipt", FormsStandIn.text(device, R.id.txt_endpoint_printer_label));
        // the receipt is made and the paired Bluetooth printers are searched: the device boundary, none here
        device.findViewById(R.id.btn_device_endpoint_start).performClick();
        StandIn.until("the printer search", () -> StandIn.shown().contains(device.getString(R.string.msg_no_printer_found)));

        // leaving with the receipt not printed hands the endpoints back, and the form stays, locked
        ShadowDialog.getLatestDialog().dismiss();
        device.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(device.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(device).getResultCode());
        shadowOf(form).receiveResult(started[0], Activity.RESULT_OK, delivered(shadowOf(device).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertFalse(form.findViewById(9301).isEnabled());

        // the locked form's endpoints option opens the device screen again, with the form's answers for the receipt
        shadowOf(form).clickMenuItem(R.id.dialogFormMenuItem);
        shadowOf(Looper.getMainLooper()).idle();
        form.getSupportFragmentManager().findFragmentByTag("dialogForm").getView().findViewById(R.id.endpoints).performClick();
        assertNotNull(endpointsStarted(form));
        StringBuilder answers = new StringBuilder();
        for (FormFields field : FormActivity.submittedFormFieldsForEndpoints) answers.append(field.FieldId).append(':').append(field.AnswerText).append(';');
        assertTrue(answers.toString(), answers.toString().contains("9301:25.00;"));
    }

    @Test
    public void aStagedFormWhoseFirstStageWasSentReopensFromTheIncompleteForms() {
        FormActivity first = FormsStandIn.open(FormsStandIn.openFromCatalogue("Tenancy Visit"), 2001);
        ((EditText) first.findViewById(2001)).setText("Ann Tenant");
        submit(first, 2002);
        first.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        FormActivity reopened = Robolectric.buildActivity(FormActivity.class, FormsStandIn.tap(FormsStandIn.list(8), "Tenancy Visit")).setup().get();
        StandIn.until("its next stage", () -> reopened.findViewById(2002) != null);
    }

    @Test
    public void aStagedFormWithItsReceiptStillToPrintReopensAtItsStage() {
        FormActivity first = FormsStandIn.open(FormsStandIn.openFromCatalogue("Tenancy Visit"), 2001);
        first.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // the incomplete form as it is left at its last stage with its receipt still to print
        ContentResolver resolver = first.getContentResolver();
        long id;
        try (Cursor c = resolver.query(Base.Forms.CONTENT_URI, new String[]{"_id"}, "FormName=? AND SavedFormName LIKE ?",
                new String[]{"Tenancy Visit", "Tenancy Visit_%"}, null)) {
            assertTrue(c.moveToFirst());
            id = c.getLong(0);
        }
        ContentValues stage = new ContentValues();
        stage.put("CurrentGUID", "stage-2");
        stage.put("CurrentStage", 1);
        resolver.update(Base.Forms.CONTENT_URI, stage, "_id=?", new String[]{String.valueOf(id)});
        LocalFormEndpoint receipt = new LocalFormEndpoint();
        receipt.setFormEndPointID(1);
        receipt.setName("Visit receipt");
        receipt.setEndPoint("<Receipt><BodyTemplate><Text>Tenant: {c-2001}</Text></BodyTemplate></Receipt>");
        receipt.setEndpointTypeEnum(EndpointTypeEnum.Printer);
        receipt.setExecutable(true);
        new LocalFormEndpointsDaoImpl(first).insertLocalEndpoints(new ArrayList<>(List.of(receipt)), id, -1L);

        FormActivity reopened = Robolectric.buildActivity(FormActivity.class, FormsStandIn.tap(FormsStandIn.list(8), "Tenancy Visit")).setup().get();
        StandIn.until("the form at its last stage", () -> reopened.findViewById(2003) != null);
        assertNotNull(reopened.findViewById(2002));
    }

    @Test
    public void aReceiptTemplateWrittenOverSeveralLinesIsMadeAndGoesToThePrinters() {
        StandIn.signIn();
        LocalFormEndpoint endpoint = new LocalFormEndpoint();
        endpoint.setName("Payment receipt");
        endpoint.setEndPoint("<Receipt>\n  <BodyTemplate><Text>Paid</Text></BodyTemplate>\n</Receipt>");
        FormActivity.submittedFormFieldsForEndpoints = new ArrayList<>();
        Intent intent = new Intent().putExtra("localFormEndpointArrayList", new ArrayList<>(List.of(endpoint)))
                .putExtra("localEndpointGridFields", new HashMap<Integer, ArrayList<FormFields>>());
        DeviceEndpointsActivity device = Robolectric.buildActivity(DeviceEndpointsActivity.class, intent).setup().get();
        device.findViewById(R.id.btn_device_endpoint_start).performClick();
        StandIn.until("the printer search", () -> StandIn.shown().contains(device.getString(R.string.msg_no_printer_found)));
    }

    /** Presses submit and waits until the service has the form and fieldId is on screen; returns the sent XML. */
    private static String submit(FormActivity form, int fieldId) {
        Store store = StandIn.server().store();
        int before = store.uploads().size();
        form.findViewById(R.id.btn_submit).performClick();
        StandIn.until("the form sent", () -> store.uploads().size() > before && form.findViewById(fieldId) != null);
        return FormsStandIn.formXml(store.uploads().get(before));
    }

    /** The intent as another activity gets it on a device: a copy made through a Parcel, not the same objects. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The intent DeviceEndpointsActivity was started with, if it was (other started intents are passed over). */
    private static Intent endpointsStarted(FormActivity form) {
        Intent intent;
        while ((intent = shadowOf(form).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && DeviceEndpointsActivity.class.getName().equals(intent.getComponent().getClassName())) {
                assertNotNull(intent.getSerializableExtra("localFormEndpointArrayList"));
                return intent;
            }
        }
        return null;
    }
}
