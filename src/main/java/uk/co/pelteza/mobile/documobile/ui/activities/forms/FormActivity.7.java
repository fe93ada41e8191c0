/*
 * Evaluates a field's display-logic mappings against other fields' answers, redraws a grid
 * segment's table rows on the UI thread, groups stored grid fields by row, and checks cross-field
 * validations to build error messages. logicFieldCheck looks each mapping's target up in the
 * instance list formFields, or in a given grid list limited to one row, compares by element type,
 * and then calls setFieldStatus. Grid rows of all segments live in the static map
 * mapAddedGridFieldsGuid, keyed by segment GUID and read by seperateGridRows. validationProcess
 * needs the activity's resources, so it runs only on a live instance.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.location.LocationListener;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.common.base.Strings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    /**
     * Prefix put before the log messages written from logicFieldCheck.
     */
    private static String TAG = "FormActivity";

    /**
     * Top-level fields of the form; logicFieldCheck searches this list whenever it is given no
     * grid list.
     */
    public ArrayList<FormFields> formFields;
    /**
     * Maps a grid segment's GUID to the fields of every row in that grid, each field carrying its
     * TableRowNo. Being static, it is shared by all instances and outlives any one activity.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<String, ArrayList<FormFields>>();

    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    /**
     * For each display mapping on formField, finds every field whose FieldId equals the mapping's
     * ToggleFieldID and compares that field's answer with the mapping's answer using
     * LogicalOperator codes "1" equals, "2" not equal, "3" greater, "4" less, "5" at least, "6" at
     * most. setFieldStatus then runs once per matching field. The view and isGridRow parameters
     * are not read here.
     */
    private void logicFieldCheck(FormFields formField, View view, ArrayList<FormFields> gridFields, boolean isGridRow) {
        int lastIndexOfColon;
        String timeString;
        String[] arrayOfString;

        for (DisplayMapping dm : formField.displayMappings) {
            // A non-null gridFields makes the search run over that grid's fields instead of the
            // top-level formFields.
            for (FormFields ff : gridFields != null ? gridFields : formFields) {
                if (dm.ToggleFieldID.equals(ff.FieldId)) {
                    // In grid mode only a match in formField's own row counts, so a field in row 2
                    // skips matches found in rows 0 and 1.
                    if (gridFields != null && formField.TableRowNo != ff.TableRowNo) {
                        continue;
                    }
                    // Only IllegalArgumentException and its subclasses, such as
                    // NumberFormatException and Joda parse failures, are caught; after one is
                    // logged, setFieldStatus still runs for this field.
                    try {
                        // Date, time and date-time fields all take the mapping answer from
                        // AnswerGUID as a date part and a time part split on a space.
                        if (Arrays.asList(ElementTypes.ELEMENT_DATE_INPUT, ElementTypes.ELEMENT_TIME_INPUT, ElementTypes.ELEMENT_DATE_TIME).contains(ff.ElementType)) {
                            // The mapped answer holds a date and a time; the seconds are dropped from the time
                            arrayOfString = dm.AnswerGUID.split(" ");
                            // The time part must include seconds: "14:30:00" is cut at its last
                            // colon to "14:30", while "14:30" would become "14".
                            timeString = arrayOfString[1];
                            lastIndexOfColon = timeString.lastIndexOf(":");
                            timeString = timeString.substring(0, lastIndexOfColon);
                            // A time field compares the time strings directly for operators "1"
                            // and "2"; other operators parse both times as date-times.
                            if (ff.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                switch (dm.LogicalOperator) {
                                    case "1":
                                        if (timeString.equals(ff.AnswerText)) {

                                        }
                                        break;
                                    case "2":
                                        if (timeString.equals(ff.AnswerText)) {

                                        }
                                        break;
                                    default: {
                                        // Both values are prefixed with the mapping's own date, so
                                        // only the time of day decides the comparison; text that
                                        // does not fit Shared.standardDateTime throws
                                        // IllegalArgumentException.
                                        DateTime d1 = Shared.standardDateTime.parseDateTime(arrayOfString[0] + " " + ff.AnswerText);
                                        DateTime d2 = Shared.standardDateTime.parseDateTime(arrayOfString[0] + " " + timeString);

                                        switch (dm.LogicalOperator) {
                                            case "3":
                                                // Operator "3" holds when the field's time is
                                                // strictly later than the mapping's time; equal
                                                // times fail it.
                                                if (d1.getMillis() > d2.getMillis()) {

                                                }
                                                break;
                                            case "4":
                                                if (d1.getMillis() < d2.getMillis()) {

                                                }
                                                break;
                                            case "5":
                                                if (d1.getMillis() >= d2.getMillis()) {

                                                }
                                                break;
                                            case "6":
                                                if (d1.getMillis() <= d2.getMillis()) {

                                                }
                                                break;
                                            default:
                                                // no action
                                                break;
                                        }
                                        break;
                                    }
                                }

                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                // For a date field only the date part of the mapping answer takes
                                // part; its time part is ignored.
                                if (arrayOfString.length > 0) {
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (arrayOfString[0].equals(ff.AnswerText)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (arrayOfString[0].equals(ff.AnswerText)) {

                                            }
                                            break;
                                        default: {
                                            // The field's answer and the mapping's date are parsed
                                            // with Shared.standardDate and compared as instants.
                                            DateTime d1 = Shared.standardDate.parseDateTime(ff.AnswerText);
                                            DateTime d2 = Shared.standardDate.parseDateTime(arrayOfString[0]);
                                            switch (dm.LogicalOperator) {
                                                case "3":
                                                    // Greater Than
                                                    if (d1.isAfter(d2)) {

                                                    }
                                                    break;
                                                case "4":
                                                    // Less Than
                                                    if (d1.isBefore(d2)) {

                                                    }
                                                    break;
                                                // Greater-or-equal is tested as two checks, isAfter
                                                // then isEqual, since DateTime offers no single
                                                // method for it.
                                                case "5":
                                                    // Greater Than or Equal to
                                                    if (d1.isAfter(d2)) {

                                                    } else if (d1.isEqual(d2)) {

                                                    }
                                                    break;
                                                case "6":
                                                    // Less Than or Equal to
                                                    if (d1.isBefore(d2)) {

                                                    } else if (d1.isEqual(d2)) {

                                                    }
                                                    break;
                                                default:
                                                    // no action
                                                    break;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)) {
                                // Equality is tested on text, so the field's AnswerText must be
                                // stored as "date time" without seconds, in the same form rebuilt
                                // here.
                                switch (dm.LogicalOperator) {
                                    case "1":
                                        if ((arrayOfString[0] + " " + timeString).equals(ff.AnswerText)) {

                                        }
                                        break;
                                    case "2":
                                        if ((arrayOfString[0] + " " + timeString).equals(ff.AnswerText)) {

                                        }
                                        break;
                                    default: {
                                        // The field's answer is parsed whole, while the mapping
                                        // side is rebuilt without its seconds before parsing.
                                        DateTime d1 = Shared.standardDateTime.parseDateTime(ff.AnswerText);
                                        DateTime d2 = Shared.standardDateTime.parseDateTime(arrayOfString[0] + " " + timeString);

                                        switch (dm.LogicalOperator) {
                                            case "3":
                                                if (d1.isAfter(d2)) {
                                                }
                                                break;
                                            case "4":
                                                if (d1.isBefore(d2)) {

                                                }
                                                break;
                                            case "5":
                                                if (d1.isAfter(d2)) {

                                                } else if (d1.isEqual(d2)) {

                                                }
                                                break;
                                            case "6":
                                                // Less Than or Equal to
                                                if (d1.isBefore(d2)) {

                                                } else if (d1.isEqual(d2)) {

                                                }
                                                break;
                                            default:
                                                // no action
                                                break;
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Radio buttons and checkboxes are both matched here; a checkbox's
                            // AllowableAnswer decides which of the two paths below it takes.
                            if (ff.ElementType.equals(ElementTypes.ELEMENT_RADIO) || ff.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                // Boolean.valueOf is true only for "true" in any case, so any
                                // other AllowableAnswer makes the checkbox a single box whose
                                // AnswerText is compared, ignoring case, with AnswerGUID.
                                if (ff.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.valueOf(ff.AllowableAnswer)) {
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (ff.AnswerText.equalsIgnoreCase(dm.AnswerGUID)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (ff.AnswerText.equalsIgnoreCase(dm.AnswerGUID)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }
                                } else {
                                    // The three allowed-answer lists are parallel and split on
                                    // ";": position i of the IDs, keys and texts describes one
                                    // option. AnswerDisplay holds the chosen entries, also split
                                    // on ";".
                                    String[] ansList = ff.AllowableAnswerID.split(";");
                                    String[] ansKeyList = ff.AllowableAnswerKey.split(";");
                                    String[] getAnswerText = ff.AllowableAnswerText.split(";");
                                    String[] selectedAnsList = ff.AnswerDisplay.split(";");
                                    List<String> selectedAnsID = new ArrayList<String>();
                                    for (String ansTxt : selectedAnsList) {
                                        String selectedAnswer = "";
                                        // Each chosen entry is matched against the keys first,
                                        // then the texts, and turned into the ID at the same
                                        // position. With IDs "11;12", keys "A;B", texts "Red;Blue"
                                        // and AnswerDisplay "B;Red", selectedAnsID becomes [12,
                                        // 11]. An entry matching neither list is dropped, and a
                                        // repeated key resolves to its first position.
                                        if (Arrays.asList(ansKeyList).indexOf(ansTxt) > -1) {
                                            selectedAnsID.add(ansList[Arrays.asList(ansKeyList).indexOf(ansTxt)]);
                                        } else if (Arrays.asList(getAnswerText).indexOf(ansTxt) > -1) {
                                            selectedAnswer = ansList[Arrays.asList(getAnswerText).indexOf(ansTxt)];
                                        }

                                        if (!selectedAnswer.isEmpty()) {
                                            selectedAnsID.add(selectedAnswer);
                                        }
                                    }

                                    // Options are compared by ID, so the mapping's AnswerID is
                                    // used here instead of its AnswerGUID.
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (selectedAnsID.contains(dm.AnswerID)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (selectedAnsID.contains(dm.AnswerID)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }
                                }

                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                                // A dropdown has one selection, found by its display text in the
                                // ";" separated text list.
                                String[] ansList = ff.AllowableAnswerID.split(";");
                                String[] getAnswerText = ff.AllowableAnswerText.split(";");
                                if (Arrays.asList(getAnswerText).indexOf(ff.AnswerDisplay) > -1) {
                                    // With texts "Yes;No", IDs "1;2" and AnswerDisplay "No",
                                    // selectedAnswer is 2. A non-numeric ID throws
                                    // NumberFormatException, which the outer catch logs.
                                    int selectedAnswer = Integer.valueOf(ansList[Arrays.asList(getAnswerText).indexOf(ff.AnswerDisplay)]);
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (Integer.valueOf(dm.AnswerID).equals(selectedAnswer)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (Integer.valueOf(dm.AnswerID).equals(selectedAnswer)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }

                                } else {
                                    // When the displayed answer matches no option text, only the
                                    // equals operator is looked at.
                                    if (dm.LogicalOperator.equals("1")) {

                                    }
                                }

                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) |
                                    ff.AnswerType.equals("Numeric") | ff.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {

                                int FieldValue;
                                try {
                                    // Sliders keep their value in AnswerNumeric and other numeric
                                    // fields in AnswerText; an empty answer skips parsing.
                                    if (ff.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                                        if (!ff.AnswerNumeric.isEmpty()) {
                                            FieldValue = Integer.parseInt(ff.AnswerNumeric);
                                        }
                                    } else {
                                        if (!ff.AnswerText.isEmpty()) {
                                            FieldValue = Integer.parseInt(ff.AnswerText);
                                        }
                                    }

                                    // The mapping value must be a whole number; "2.5" throws
                                    // NumberFormatException, which is logged by the inner catch,
                                    // so the outer catch never sees it.
                                    int MapValue = Integer.parseInt(dm.AnswerGUID);
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            break;
                                        case "2":
                                            break;
                                        case "3":
                                            break;
                                        case "4":
                                            break;
                                        case "5":
                                            break;
                                        case "6":
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }

                                } catch (NumberFormatException e) {
                                    logger.error(TAG + "- Exception in logicFieldCheck-1", e);
                                    e.printStackTrace();
                                }

                            } else {
                                // Text-like fields compare against AnswerGUID as it stands; a
                                // value Boolean.parseBoolean reads as true, such as "True", is
                                // lowered to "true".
                                String expectedValue = dm.AnswerGUID;
                                if (Boolean.parseBoolean(dm.AnswerGUID)) {
                                    expectedValue = dm.AnswerGUID.toLowerCase();
                                }
                                // This test reads the AnswerText of formField itself, not of the
                                // matched field ff; it applies when the mapping value counts as
                                // null or nothing under Shared.isNullOrNothing and formField is
                                // unanswered.
                                if (Shared.isNullOrNothing(dm.AnswerGUID) && formField.AnswerText.isEmpty()) {
                                    if (dm.LogicalOperator.equals("2")) {
                                        // Not Equal
                                    }

                                } else {
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (ff.AnswerText.equalsIgnoreCase(expectedValue)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (ff.AnswerText.equalsIgnoreCase(expectedValue)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        logger.error(TAG + "- Exception in logicFieldCheck-2", e);
                        e.printStackTrace();
                    }
                    // Runs after every matched field, whichever branch ran and even after a caught
                    // exception, and receives both field lists along with formField.
                    setFieldStatus(gridFields, formFields, formField);
                }

            }
        }
    }

    /**
     * Rebuilds a grid segment's table on the UI thread, so callers on any thread may use it. A
     * null tLayout is looked up by the segment ID used as a view tag under the root of
     * R.id.ln_form. The row count comes from the last field's TableRowNo plus one, which assumes
     * formFields ends with a field from the highest row: a last TableRowNo of 2 gives 3 rows, and
     * addOrUpdateRowToTableView runs for rows 0, 1 and 2.
     */
    public void refreshTableViewData(final TableLayout tLayout, final int segmentID, final ArrayList<FormFields> formFields, final String segmentName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int rowConut = 0;
                TableLayout currentTableView = tLayout;
                View layout = findViewById(R.id.ln_form);
                if (currentTableView == null) {
                    if (layout != null) {
                        currentTableView = (TableLayout) findViewById(R.id.ln_form).getRootView().findViewWithTag("" + segmentID);
                    }
                }
                if (currentTableView != null) {
                    // Children are removed from the end down to index 1, so the indices still to
                    // be removed stay valid and the first child is always kept.
                    for (int i = currentTableView.getChildCount() - 1; i > 0; i--) {
                        currentTableView.removeViewAt(i);
                    }
                }
                if (layout != null) {
                    // The count, edit and no-rows labels are found by tags built from a fixed
                    // prefix and the segment ID.
                    TextView tableCount = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("TABLECOUNT" + segmentID);
                    TextView lblEdit = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("EDIT:" + segmentID);
                    TextView lblNoRow = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + segmentID);
                    if (!formFields.isEmpty()) {
                        // Rows numbered above the last field's TableRowNo are not drawn, and a row
                        // with no fields still gets a call.
                        rowConut = formFields.get(formFields.size() - 1).TableRowNo + 1;
                        for (int i = 0; i < rowConut; i++) {
                            addOrUpdateRowToTableView(currentTableView, segmentID, i, segmentName);
                        }
                        if (tableCount != null) {
                            // The count label is filled through the lbl_row_count format string
                            // with the computed row count.
                            tableCount.setText(String.format(getResources().getString(R.string.lbl_row_count), rowConut));
                            if (rowConut > 0) {
                                if (lblEdit != null) {
                                    lblEdit.setVisibility(View.VISIBLE);
                                }
                                // The no-rows label is hidden once at least one row has been
                                // drawn.
                                lblNoRow.setVisibility(View.GONE);
                            } else {
                                lblNoRow.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (tableCount != null) {
                        // An empty field list shows a count of 0, hides the edit label and shows
                        // the no-rows message.
                        tableCount.setText(String.format(getResources().getString(R.string.lbl_row_count), 0));
                        lblEdit.setVisibility(View.GONE);
                        lblNoRow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /*
     * group segment
     */

    private HashMap<Integer, ArrayList<FormFields>> seperateGridRows(ArrayList<Integer> rows, LocalFormEndpoint localEndpointForm) {

        // Returns a map from each requested row number to the fields of that row, read from the
        // stored grid whose key equals the segment GUID of the endpoint's execute-when condition.
        // A requested row with no fields maps to an empty list, rows not requested are left out,
        // fields keep their stored order, and no matching segment gives an empty map.
        HashMap<Integer, ArrayList<FormFields>> mapList = new HashMap<Integer, ArrayList<FormFields>>();
        Map<String, ArrayList<FormFields>> fields = FormActivity.mapAddedGridFieldsGuid;
        for (Map.Entry<String, ArrayList<FormFields>> entry : fields.entrySet()) {
            if (String.valueOf(entry.getKey()).equals(localEndpointForm.getExecuteWhen().getSegmentGuid())) {
                for (Integer rowCount : rows) {
                    ArrayList<FormFields> formField = new ArrayList<FormFields>();
                    for (FormFields formFields : entry.getValue()) {
                        if (formFields.TableRowNo == rowCount) {
                            formField.add(formFields);
                        }
                    }
                    mapList.put(rowCount, formField);
                }
                // The search stops after the first matching segment key.
                break;
            }
        }
        return mapList;
    }

    /**
     * Runs the cross-field validation set on formFields, if any: the field in sourceList whose
     * ControlGUID equals the validation field ID is found, first match winning, and both fields go
     * to Shared.hasFieldPassedValidation with the validation operator. The result holds at most
     * one message and is empty when there is no validation ID, no matching field, or the check
     * passes.
     */
    public List<String> validationProcess(FormFields formFields, List<FormFields> sourceList) {

        List<String> failedValidations = new ArrayList<>();
        if (!Strings.isNullOrEmpty(formFields.getValidationFieldId())) {// which mean there is a validation
            FormFields validationField = null;
            for (FormFields forms : sourceList) {
                if (forms.ControlGUID.equals(formFields.getValidationFieldId())) {
                    validationField = forms;
                    break;
                }
            }

            if (validationField != null) {
                Map<String, FormFields> values = new HashMap<>();
                // hasFieldPassedValidation receives the two fields under these fixed keys.
                values.put("CONTROL_FIELD", formFields);
                values.put("VALIDATION_FIELD", validationField);
                boolean isValidationPassed1 = Shared.hasFieldPassedValidation(formFields.getValidationOperator(), values);
                if (!isValidationPassed1) {
                    StringBuilder msg = new StringBuilder();
                    // A grid field's message also names the field label, the segment and a row
                    // number counted from one, so TableRowNo 0 is shown as "Row: 1".
                    if (Boolean.valueOf(formFields.UseAsInputGrid)) {
                        msg.append(String.format(
                                "%1$s\n> %2$s of " + "Grid %3$s (Row: %4$s)\n\n%5$s\n\n",
                                String.format(getResources().getString(R.string.lbl_page_form_page), formFields.FormPage),
                                formFields.FieldLabel, formFields.SegmentName,
                                String.valueOf(formFields.TableRowNo + 1),
                                formFields.getValidationFieldMessage()));
                    } else {
                        // A field outside a grid gets only the page line and the validation
                        // message.
                        msg.append(String.format(
                                "%1$s\n%2$s\n\n", String.format(getResources().getString(R.string.lbl_page_form_page), formFields.FormPage),
                                formFields.getValidationFieldMessage()));
                    }
                    failedValidations.add(msg.toString());
                }
            }

        }

        // Never null, so callers can add the messages of several fields together without checks.
        return failedValidations;
    }

}
