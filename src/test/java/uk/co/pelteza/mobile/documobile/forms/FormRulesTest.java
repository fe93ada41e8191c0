package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.text;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

/**
 * The rules a form is filled by, on the form screen: mandatory fields, validation of e-mail, numeric
 * limits and dates, show/hide logic and calculated fields.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    private static final String V = "951";

    @Test
    public void mandatoryFieldsValidationShowHideLogicAndCalculatedFields() {
        FormsStandIn.putForm("95", V, "Repair Quote",
                field("9501", V, "Text Input", "Quantity", "Required", "true", "AnswerType", "Numeric",
                        "MinimumValue", "1", "MaximumValue", "10",
                        "ArithmeticMapping", "json:{\"ArithmeticOperationOptions\":\"\",\"DefaultToggleFieldGUID\":\"\",\"DependentFields\":\"c-9503\"}"),
                field("9502", V, "Text Input", "Unit price", "AnswerType", "Numeric",
                        "ArithmeticMapping", "json:{\"ArithmeticOperationOptions\":\"\",\"DefaultToggleFieldGUID\":\"\",\"DependentFields\":\"c-9503\"}"),
                field("9503", V, "Text Input", "Total", "AnswerType", "Numeric", "ArithmeticMapping",
                        "json:{\"ArithmeticOperationOptions>ArithmeticOperationOption\":[{\"ArithmeticOperation\":\"3\",\"ToggleFieldGUID\":\"c-9502\"}],"
                                + "\"DefaultToggleFieldGUID\":\"c-9501\",\"DependentFields\":\"\"}"),
                field("9504", V, "Dropdown", "Damage found", "AllowableAnswerText", "No;Yes", "AllowableAnswerID", "1;2"),
                field("9505", V, "Text Input", "Damage details", "Required", "true",
                        "DisplayWhenSettings>DisplayMapping", "json:[{\"AnswerGUID\":\"\",\"AnswerID\":\"2\",\"DisplayOption\":\"1\",\"LogicalOperator\":\"1\",\"ToggleFieldGUID\":\"c-9504\",\"ToggleFieldID\":\"9504\"}]"),
                field("9506", V, "Email Input", "Contact e-mail", "RegEx", "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "ValidationMessage", "is not an e-mail address"),
                field("9507", V, "Date Input", "Repair date", "AnswerType", "DateTime", "MinimumDate", "2026-01-01T00:00:00"),
                field("9508", V, "GPS", "Damage location",
                        "DisplayWhenSettings>DisplayMapping", "json:[{\"AnswerGUID\":\"\",\"AnswerID\":\"2\",\"DisplayOption\":\"0\",\"LogicalOperator\":\"1\",\"ToggleFieldGUID\":\"c-9504\",\"ToggleFieldID\":\"9504\"}]"));
        Intent intent = FormsStandIn.openFromCatalogue("Repair Quote");
        FormActivity activity = FormsStandIn.open(intent, 9507);

        // show/hide: the details show only while "Yes" is chosen; the location's map and clear buttons work only then
        assertEquals(View.GONE, activity.findViewById(9505).getVisibility());
        ViewGroup locationButtons = (ViewGroup) ((ViewGroup) activity.findViewById(9508)).getChildAt(1);
        assertFalse(locationButtons.getChildAt(0).isEnabled() || locationButtons.getChildAt(1).isEnabled());
        ((Spinner) activity.findViewById(9504)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(9505).getVisibility());
        assertTrue(locationButtons.getChildAt(0).isEnabled() && locationButtons.getChildAt(1).isEnabled());

        // calculated: Total = Quantity x Unit price
        ((EditText) activity.findViewById(9501)).setText("12");
        ((EditText) activity.findViewById(9502)).setText("2.5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30.0, Double.parseDouble(text(activity, 9503)), 0.001);

        // the details (shown, mandatory) empty, a quantity over its limit, a bad e-mail and a date before
        // the earliest allowed all hold the form back
        ((EditText) activity.findViewById(9506)).setText("jo.example.test");
        pickDate(activity, 9507, 2025, 11, 24);
        String errors = submitErrors(activity);
        assertTrue(errors, errors.contains("Damage details"));
        assertTrue(errors, errors.contains("Quantity"));
        assertTrue(errors, errors.contains("is not an e-mail address"));
        assertTrue(errors, errors.contains("Repair date"));

        // put right, or hidden again: nothing held back
        ((EditText) activity.findViewById(9501)).setText("10");
        ((EditText) activity.findViewById(9506)).setText("jo@example.test");
        pickDate(activity, 9507, 2026, 0, 5);
        ((Spinner) activity.findViewById(9504)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(9505).getVisibility());
        assertEquals("", submitErrors(activity));
    }

    @Test
    public void aDatePickerOpenWhileTheFormTurnsClosesInsteadOfCrashing() {
        FormsStandIn.putForm("87", "871", "Boiler Service", field("8701", "871", "Date Input", "Serviced on", "AnswerType", "DateTime"),
                field("8702", "871", "Date Input", "Visited on", "AnswerType", "DateTime", "SegmentId", "2", "SegmentName", "Visits",
                        "SegmentUniqueGuid", "seg-visits", "UseAsInputGrid", "true", "DisplayAsTable", "true"));
        Intent intent = FormsStandIn.openFromCatalogue("Boiler Service");
        // the form's own date, then the date in the row dialog of its table grid (ADD)
        for (boolean inRow : new boolean[] {false, true}) {
            ActivityController<FormActivity> screen = Robolectric.buildActivity(FormActivity.class, intent).setup();
            waitFor(() -> screen.get().findViewById(5002) != null);
            View date = screen.get().findViewById(8701);
            if (inRow) {
                screen.get().findViewById(5002).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                date = ((MaterialDialog) ShadowDialog.getLatestDialog()).getView().findViewById(8702);
            }
            date.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(screen.get().getFragmentManager().findFragmentByTag("dialogDateTimePicker"));
        }
    }

    /** Picks a date in the form's date dialog for the field. */
    static void pickDate(FormActivity activity, int fieldId, int year, int month, int day) {
        activity.findViewById(fieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(year, month, day);
        picker.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses submit and returns the errors the validation dialog lists ("" when none is shown). */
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
