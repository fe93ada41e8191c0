package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.GridActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Grid segments: one shown as a table (rows added through the row dialog and deleted, and its row limits), one
 * edited on the grid screen with the rows the service gives (GetGridData).
 */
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
        int before = StandIn.server().store().uploads().size();
        assertEquals("", submitErrors(activity));
        // sent, and the service's answer handled within this test (its statics are the next test's too)
        waitFor(() -> StandIn.server().store().uploads().size() > before && FormsStandIn.savedForms(activity, "SUBMITTED_FORM", "Room Survey") == 0);
        assertTrue("submitted", StandIn.server().store().uploads().size() > before);
    }

    @Test
    public void theGridScreenShowsTheRowsTheServiceHoldsAndItsEditsComeBackToTheForm() {
        // the seeded Appliance Check: its Appliances segment (2) is filled from the service's start point 12
        Intent intent = FormsStandIn.openFromCatalogue("Appliance Check");
        FormActivity activity = FormsStandIn.open(intent, 3001);
        waitFor(() -> FormActivity.mapAddedGridFields.get(2) != null);
        assertEquals(4, FormActivity.mapAddedGridFields.get(2).size());
        assertEquals("View grid|Row(s) Added 2|", texts(activity.findViewById(3002)));

        // the segment's grid box opens the grid screen with those rows
        ((ViewGroup) activity.findViewById(3002)).findViewWithTag(109).performClick();
        Intent gridIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), gridIntent.getComponent().getClassName());
        GridActivity grid = Robolectric.buildActivity(GridActivity.class, gridIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = grid.findViewById(R.id.table_grid);
        assertEquals(2, rows.getChildCount());
        assertEquals("Gas fire", ((EditText) rows.findViewWithTag("1:3002")).getText().toString());
        assertEquals("delete boxes show only in edit mode", View.GONE, rows.getChildAt(0).findViewById(R.id.ch_delete).getVisibility());

        // a row added and filled, the first deleted, one edited
        grid.findViewById(R.id.btn_save_add_new).performClick();
        ((EditText) rows.findViewWithTag("2:3002")).setText("Cooker");
        ((EditText) rows.findViewWithTag("2:3003")).setText("Kitchen");
        ((EditText) rows.findViewWithTag("1:3003")).setText("Dining room");
        shadowOf(grid).clickMenuItem(1);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ch_delete)).setChecked(true);
        shadowOf(grid).clickMenuItem(2);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(2, rows.getChildCount());
        grid.findViewById(R.id.btn_save_exit).performClick();
        assertTrue(grid.isFinishing());

        // back in the form: the segment holds the edited rows, and they are sent with it
        shadowOf(activity).receiveResult(gridIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder answers = new StringBuilder();
        for (uk.co.pelteza.mobile.documobile.data.model.forms.FormFields f : FormActivity.mapAddedGridFields.get(2))
            answers.append(f.TableRowNo).append(':').append(f.AnswerText).append(';');
        assertEquals("0:Gas fire;0:Dining room;1:Cooker;1:Kitchen;", answers.toString());
        String xml = FormsStandIn.formXml(FormsStandIn.submit(activity));
        assertTrue(xml, xml.contains("Cooker") && xml.contains("Dining room") && !xml.contains("Boiler"));
    }

    @Test
    public void aPhotoTakenWhileTheGridScreenTurnsIsShownInItsRow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<GridActivity> screen = photoGrid("97", "Meter Photos");
        ViewGroup box = screen.get().findViewById(R.id.table_grid).findViewWithTag("0:9702");
        box.findViewWithTag(104).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivity();
        FormsStandIn.photo(screen.get(), camera);

        // the screen turns while the camera is open, and the photo comes back to the new one
        screen.recreate();
        GridActivity turned = screen.get();
        shadowOf(turned).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        FormsStandIn.pickSize(0);
        ViewGroup turnedBox = turned.findViewById(R.id.table_grid).findViewWithTag("0:9702");
        waitFor(() -> turnedBox.getChildCount() == 3);
        assertEquals(3, turnedBox.getChildCount());
        assertTrue(FormActivity.mapAddedGridFields.get(SEGMENT).toString(), answerFile(SEGMENT, "9702").endsWith(".jpg"));
    }

    @Test
    public void photosAllDeletedInTheGalleryLeaveTheRowWhenTheJobHidesPhotoSelection() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        try {
            // the job's settings hide the select box: the row's photo box has the capture box only
            GridActivity grid = photoGrid("98", "Meter Check", () -> {
                Shared.job = new Job();
                JobConstants.HIDE_FORM_PHOTO_SELECTION = true;
            }).get();
            ViewGroup box = grid.findViewById(R.id.table_grid).findViewWithTag("0:9702");
            assertEquals(1, box.getChildCount());
            FormsStandIn.takePhoto(grid, box);
            FormsStandIn.pickSize(0);
            waitFor(() -> box.getChildCount() == 2);

            // the photo opens the gallery, where it is deleted; the row keeps its capture box
            ((ViewGroup) box.getChildAt(1)).getChildAt(0).performClick();
            FormsStandIn.deleteAllInGallery(grid, shadowOf(grid).getNextStartedActivity());
            assertEquals(1, box.getChildCount());
            assertEquals("", answerFile(SEGMENT, "9702"));
        } finally {
            Shared.job = null;
            JobConstants.HIDE_FORM_PHOTO_SELECTION = false;
        }
    }

    @Test
    public void aGpsFieldTheRowsLogicDisablesHasItsMapAndClearButtonsDisabled() {
        // the location is usable only for a gas meter; the row's meter is empty
        GridActivity grid = meterGrid("89", "Meter Location", () -> { }, "GPS", "Meter location", "DisplayWhenSettings>DisplayMapping",
                "json:[{\"AnswerGUID\":\"Gas\",\"AnswerID\":\"0\",\"DisplayOption\":\"0\",\"LogicalOperator\":\"1\",\"ToggleFieldGUID\":\"c-9701\",\"ToggleFieldID\":\"9701\"}]").get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) grid.findViewById(R.id.table_grid).findViewWithTag("0:9702")).getChildAt(1);
        assertFalse("map", buttons.getChildAt(0).isEnabled());
        assertFalse("clear", buttons.getChildAt(1).isEnabled());
    }

    @Test
    public void theDatePickerOpenWhileTheGridScreenTurnsClosesAndTheDateIsPickedAgain() {
        ActivityController<GridActivity> screen = meterGrid("88", "Meter Reading", () -> { }, "Date Input", "Read on", "AnswerType", "DateTime");
        screen.get().findViewById(R.id.table_grid).findViewWithTag("0:9702").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        GridActivity turned = screen.get();
        assertNull(turned.getFragmentManager().findFragmentByTag("dialogDateTimePicker"));
        EditText date = turned.findViewById(R.id.table_grid).findViewWithTag("0:9702");
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2026, 0, 5);
        picker.findViewById(R.id.btn_submit).performClick();
        assertEquals("05/01/2026", date.getText().toString());
    }

    private static ActivityController<GridActivity> photoGrid(String formId, String name) {
        return photoGrid(formId, name, () -> { });
    }

    private static ActivityController<GridActivity> photoGrid(String formId, String name, Runnable before) {
        return meterGrid(formId, name, before, "Image", "Meter photo");
    }

    /**
     * Puts a form with a grid (segment 2) of a meter and a field 9702 of the type, label and more, opens it, runs before
     * and opens its grid screen.
     */
    private static ActivityController<GridActivity> meterGrid(String formId, String name, Runnable before, String type, String label, String... more) {
        String v = formId + "1";
        String[] segment = {"SegmentId", "2", "SegmentName", "Meters", "SegmentUniqueGuid", "seg-meters", "UseAsInputGrid", "true",
                "DisplayAsTable", "false", "MinRows", "0", "MaxRows", "3"};
        FormsStandIn.putForm(formId, v, name,
                field("9700", v, "Text Input", "Surveyor"),
                field("9701", v, "Text Input", "Meter", concat(segment, "AnswerType", "Text")),
                field("9702", v, type, label, concat(segment, more)));
        FormActivity activity = FormsStandIn.open(FormsStandIn.openFromCatalogue(name), 9700);
        waitFor(() -> activity.findViewById(9701) != null);
        ((ViewGroup) activity.findViewById(9701)).findViewWithTag(109).performClick();
        Intent gridIntent = shadowOf(activity).getNextStartedActivity();
        before.run();
        ActivityController<GridActivity> screen = Robolectric.buildActivity(GridActivity.class, gridIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String answerFile(int segment, String fieldId) {
        for (uk.co.pelteza.mobile.documobile.data.model.forms.FormFields f : FormActivity.mapAddedGridFields.get(segment))
            if (fieldId.equals(f.FieldId)) return f.AnswerFile;
        return null;
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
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
