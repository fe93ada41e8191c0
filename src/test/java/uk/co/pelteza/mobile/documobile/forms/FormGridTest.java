package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

/** A grid segment shown as a table: rows added through the row dialog and deleted, and its row limits. */
@RunWith(RobolectricTestRunner.class)
public class FormGridTest {

    private static final String V = "961";
    private static final int SEGMENT = 2;

    @Test
    public void gridRowsAreAddedAndDeletedWithinTheirLimitsAndSubmittedWithTheForm() {
        String[] grid = {"SegmentId", "2", "SegmentName", "Rooms", "SegmentUniqueGuid", "seg-rooms", "UseAsInputGrid", "true",
                "DisplayAsTable", "true", "MinRows", "1", "MaxRows", "3"};
        FormsStandIn.putForm("96", V, "Room Survey",
                field("9600", V, "Text Input", "Surveyor"),
                field("9601", V, "Text Input", "Room", concat(grid)),
                field("9602", V, "Text Input", "Damp reading", concat(grid, "AnswerType", "Numeric")));
        Intent intent = FormsStandIn.openFromCatalogue("Room Survey");
        FormActivity activity = FormsStandIn.open(intent, 9600);
        waitFor(() -> activity.findViewById(SEGMENT + 5000) != null);

        // no rows yet: below the grid's minimum
        assertTrue(submitErrors(activity).contains("Rooms"));

        addRow(activity, "Kitchen", "12");
        addRow(activity, "Bathroom", "31");
        TableLayout table = activity.findViewById(R.id.ln_form).getRootView().findViewWithTag(String.valueOf(SEGMENT));
        assertEquals(3, table.getChildCount()); // header and two rows

        // delete the first row: EDIT shows a check box on each row, DELETE removes the checked ones
        View edit = activity.findViewById(SEGMENT + 6000);
        edit.performClick();
        ((CheckBox) ((TableRow) table.getChildAt(1)).getChildAt(0)).setChecked(true);
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, table.getChildCount());

        // the remaining row is the grid's answer, and the grid is within its limits now
        StringBuilder rows = new StringBuilder();
        for (uk.co.pelteza.mobile.documobile.data.model.forms.FormFields f : FormActivity.mapAddedGridFields.get(SEGMENT))
            rows.append(f.TableRowNo).append(':').append(f.AnswerText).append(';');
        assertTrue(rows.toString(), rows.toString().contains("0:Bathroom;"));
        assertTrue(rows.toString(), !rows.toString().contains("Kitchen"));
        assertEquals("", submitErrors(activity));
    }

    private static String[] concat(String[] a, String... b) {
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** ADD opens the row dialog; its fields are filled and the row saved. */
    private static void addRow(FormActivity activity, String room, String reading) {
        activity.findViewById(SEGMENT + 5000).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getView().findViewById(9601)).setText(room);
        ((EditText) dialog.getView().findViewById(9602)).setText(reading);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String submitErrors(FormActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == before || dialog == null || dialog.findViewById(R.id.txt_errors) == null) return "";
        String errors = ((TextView) dialog.findViewById(R.id.txt_errors)).getText().toString();
        dialog.dismiss();
        return errors;
    }
}
