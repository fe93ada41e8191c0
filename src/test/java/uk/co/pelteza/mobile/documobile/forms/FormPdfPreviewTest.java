package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

/** PDF preview: the service's PDF templates for the form, and the preview it renders from the form's zip. */
@RunWith(RobolectricTestRunner.class)
public class FormPdfPreviewTest {

    @Test
    public void theFormIsPreviewedAsAPdfFromTheChosenTemplate() {
        Config config = new Config();
        config.canPreviewForms = "true";
        CastletonApplication.getInstance().setConfig(config);
        Intent intent = FormsStandIn.openFromCatalogue("Property Inspection");
        FormActivity activity = FormsStandIn.open(intent, 1003);
        ((android.widget.EditText) activity.findViewById(1002)).setText("Jo Bloggs");
        ((Spinner) activity.findViewById(1003)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.dialogFormMenuItem);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialogForm") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogForm");
        View preview = sheet.getDialog().findViewById(R.id.pdfPreview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        preview.performClick();

        // the service's templates (GetFormPDFTemplates) to choose from
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog templates = (AlertDialog) ShadowDialog.getLatestDialog();
        int template = -1;
        for (int i = 0; i < templates.getListView().getAdapter().getCount(); i++)
            if (templates.getListView().getAdapter().getItem(i).toString().equals("Inspection report")) template = i;
        assertTrue(template >= 0);
        Store store = StandIn.server().store();
        int before = store.uploads().size();
        templates.getListView().performItemClick(null, template, template);

        // GetFormPreview gets the form's zip and answers with the PDF, which opens in the viewer
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && shadowOf(activity).peekNextStartedActivity().getData() != null);
        Store.Upload upload = store.uploads().get(before);
        assertEquals("GetFormPreview", upload.kind);
        assertTrue(FormsStandIn.formXml(upload).contains("Poor"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertNotNull(viewer.getComponent());
        assertTrue(viewer.getComponent().getClassName().endsWith("MuPDFActivityFull"));
        File pdf = new File(viewer.getData().getPath());
        assertTrue(pdf.getPath(), pdf.length() > 0);
    }
}
