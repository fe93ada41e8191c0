package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.common.base.Strings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;

/**
 * Grid form screen. Each input view carries its field id as view id and a tag "row:fieldId" (e.g.
 * "3:117"), so one handler can serve the same field on every grid row.
 */
public class GridActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        ImageClickListener {

    private ArrayList<FormFields> addedFields;
    private LinearLayout ln_container;
    private UICustomEditText editText;
    private UICustomTextView textLabel;
    private UICustomToggleButton toggleButton;
    private RadioGroup radioGroup;
    private UICustomSpinner spinner;
    private ArrayList<FormFields> drillDownFields;
    private ArrayList<FormFields> segmentFields;
    private LinearLayout ln_progress;

    /**
     * Builds the drill-down filter answers off the UI thread, then opens the dataset picker with
     * request code 110. The Handler binds to the calling thread's Looper, so this must be called
     * from the UI thread.
     */
    private void openDatasetScreen(final FormFields field) {
        Executor e = Executors.newSingleThreadExecutor();
        final Handler h = new Handler();
        e.execute(new Runnable() {
            @Override
            public void run() {
                // Mutates the field passed in and returns the same object, so the extra carries
                // the filled filter answers.
                final FormFields filledFields = setDrillDownColumnAnswers(field, field.TableRowNo);
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(GridActivity.this, DataSetActivity.class);
                        i.putExtra("field", filledFields);
                        i.putExtra("rowNo", field.TableRowNo);
                        startActivityForResult(i, 110);
                    }
                });
            }
        });
    }

    /**
     * Fills each drill-down filter column's answer for the given row. Answers from that row's
     * added fields win, then drillDownFields, which are matched without regard to row.
     */
    private FormFields setDrillDownColumnAnswers(FormFields field, int selectedRowNumber) {
        //Load filter columns from db if they are not loaded yet
        if (field.DrillDownFilterColumnsEnhanced.size() == 0) {
            String drillDownFilterColSorted = "formLiteId" + "='" + field.FormId + "'";

            Cursor ichidCursorNew = this.getBaseContext().getContentResolver().query(Base.DrillDownFilterColumnsEnhanced.CONTENT_URI,
                    Base.DrillDownFilterColumnsEnhanced.columns, drillDownFilterColSorted, null, null);
            if (ichidCursorNew != null) {
                if (ichidCursorNew.moveToFirst()) {
                    while (!ichidCursorNew.isAfterLast()) {
                        String colName = ichidCursorNew.getString(ichidCursorNew.getColumnIndexOrThrow("columnName"));
                        // Boolean.valueOf yields true only for "true" in any case; null or any
                        // other text reads as hidden = false.
                        boolean colHidden = Boolean.valueOf(ichidCursorNew.getString(ichidCursorNew.getColumnIndexOrThrow("isHidden")));
                        String colFieldId = ichidCursorNew.getString(ichidCursorNew.getColumnIndexOrThrow("fieldId"));
                        String colAnswer = ichidCursorNew.getString(ichidCursorNew.getColumnIndexOrThrow("answer"));
                        field.DrillDownFilterColumnsEnhanced.add(new DrillDownFilterItem(colName, colFieldId, colHidden, colAnswer));
                        ichidCursorNew.moveToNext();
                    }
                }
                ichidCursorNew.close();
            }
        }

        if (field.DrillDownFilterColumnsEnhanced.size() > 0) {
            for (int i = 0; i < field.DrillDownFilterColumnsEnhanced.size(); i++) {
                //Check added fields of the selected row first
                boolean foundAnswer = false;
                for (FormFields addedField : addedFields) {
                    if (selectedRowNumber == addedField.TableRowNo) {
                        DrillDownFilterItem drillDownFilterItem = field.DrillDownFilterColumnsEnhanced.get(i);
                        // A filter column may point at either the numeric FieldId or the
                        // ControlGUID.
                        if (addedField.FieldId.equals(drillDownFilterItem.getFieldId()) || addedField.ControlGUID.equals(drillDownFilterItem.getFieldId())) {
                            //Update answer
                            String a = null;
                            if (addedField.AnswerDisplay != null && !addedField.AnswerDisplay.isEmpty()) {
                                a = addedField.AnswerDisplay;
                            } else if (addedField.AnswerText != null && !addedField.AnswerText.isEmpty()) {
                                a = addedField.AnswerText;
                            } else if (addedField.AnswerNumeric != null && !addedField.AnswerNumeric.isEmpty()) {
                                a = addedField.AnswerNumeric;
                            } else if (addedField.AnswerDate != null && !addedField.AnswerDate.isEmpty()) {
                                a = addedField.AnswerDate;
                            }
                            drillDownFilterItem.setAnswer(a);
                            foundAnswer = true;
                            break;
                        }
                    }
                }
                if (!foundAnswer) { //Fall back to the drill down fields
                    for (FormFields df : drillDownFields) {
                        DrillDownFilterItem drillDownFilterItem = field.DrillDownFilterColumnsEnhanced.get(i);
                        if (df.FieldId.equals(drillDownFilterItem.getFieldId()) || df.ControlGUID.equals(drillDownFilterItem.getFieldId())) {
                            String a = null;
                            if (df.AnswerDisplay != null && !df.AnswerDisplay.isEmpty()) {
                                a = df.AnswerDisplay;
                            } else if (df.AnswerText != null && !df.AnswerText.isEmpty()) {
                                a = df.AnswerText;
                            } else if (df.AnswerNumeric != null && !df.AnswerNumeric.isEmpty()) {
                                a = df.AnswerNumeric;
                            } else if (df.AnswerDate != null && !df.AnswerDate.isEmpty()) {
                                a = df.AnswerDate;
                            }
                            drillDownFilterItem.setAnswer(a);
                            break;
                        }
                    }
                }
            }
        }

        return field;
    }

    /**
     * Types not listed here are left visible. Checkbox, date-like and media types hide the whole
     * container.
     */
    private void setHiddenField(String type) {
        switch (type) {
            case ElementTypes.ELEMENT_LABEL:
            case ElementTypes.ELEMENT_HEADER_LABEL:
                textLabel.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_EDIT_TEXT:
            case ElementTypes.ELEMENT_TEL_INPUT:
            case ElementTypes.ELEMENT_EMAIL_INPUT:
                editText.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_DROPDOWN:
                spinner.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_CHECKBOX:
                ln_container.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_SLIDER:
                ln_progress.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_RADIO:
                radioGroup.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_DATE_INPUT:
            case ElementTypes.ELEMENT_DATE_TIME:
            case ElementTypes.ELEMENT_TIME_INPUT:
            case ElementTypes.ELEMENT_WEEK:
            case ElementTypes.ELEMENT_MONTH:
                ln_container.setVisibility(View.GONE);
                break;
            case ElementTypes.ELEMENT_IMAGE:
            case ElementTypes.ELEMENT_VIDEO:
            case ElementTypes.ELEMENT_AUDIO:
            case ElementTypes.ELEMENT_FILE:
            case ElementTypes.ELEMENT_GPS:
            case ElementTypes.ELEMENT_SIGNATURE:
                ln_container.setVisibility(View.GONE);
                break;
        }
    }

    private void setReadOnlyField(String type) {
        switch (type) {
            case ElementTypes.ELEMENT_EDIT_TEXT:
            case ElementTypes.ELEMENT_TEL_INPUT:
            case ElementTypes.ELEMENT_EMAIL_INPUT:
            case ElementTypes.ELEMENT_TEXTAREA:
                editText.setEnabled(false);
                break;
            case ElementTypes.ELEMENT_DROPDOWN:
                spinner.setEnabled(false);
                break;
            case ElementTypes.ELEMENT_CHECKBOX:
                // A checkbox group puts a layout of rows first in the container; a single checkbox
                // has no such layout and falls back to the toggle button.
                View view = ln_container.getChildAt(0); //This is the table layout
                if (view instanceof LinearLayout) {
                    for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                        View row = ((LinearLayout) view).getChildAt(i);
                        if (row instanceof LinearLayout) {
                            for (int j = 0; j < ((LinearLayout) row).getChildCount(); j++) {
                                ((LinearLayout) row).getChildAt(j).setEnabled(false);
                            }
                        }
                    }
                } else {
                    toggleButton.setEnabled(false);
                }
                break;
            case ElementTypes.ELEMENT_SLIDER:
                ln_progress.setEnabled(false);
                break;
            case ElementTypes.ELEMENT_RADIO:
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    radioGroup.getChildAt(i).setEnabled(false);
                }
                break;
            case ElementTypes.ELEMENT_DATE_INPUT:
            case ElementTypes.ELEMENT_DATE_TIME:
            case ElementTypes.ELEMENT_TIME_INPUT:
            case ElementTypes.ELEMENT_WEEK:
            case ElementTypes.ELEMENT_MONTH:
                //These element types only have edittext field
                editText.setEnabled(false);
                break;
            case ElementTypes.DATASET:
                for (int i = 0; i < ln_progress.getChildCount(); i++) {
                    ln_progress.getChildAt(i).setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        final int sourceFieldId = parent.getId();
        // Row number is the part of the tag before ':'. Tag "3:117" gives row 3; a tag without a
        // number throws NumberFormatException.
        int sourceRowNo = Integer.valueOf(parent.getTag().toString().split(":")[0]);
        for (FormFields field : addedFields) {
            // Field ids must be numeric. They are compared with the view id, and the row number
            // must match too, because every row reuses the same id.
            if (Integer.valueOf(field.FieldId) == sourceFieldId && field.TableRowNo == sourceRowNo) {
                if (parent instanceof Spinner) {
                    // Position 0 is always the blank option, so real options start at 1.
                    if (parent.getSelectedItemPosition() != 0) {
                        String answer = ((Spinner) parent.findViewById(sourceFieldId)).getSelectedItem().toString();
                        int index = ((Spinner) parent.findViewById(sourceFieldId)).getSelectedItemPosition();
                        //Set Answer Display
                        field.AnswerDisplay = answer;
                        //Set Answer
                        String[] keyAnswer = field.AllowableAnswerKey.split(";");
                        // With keys ";;" or "" there is no usable key, and the display text is
                        // stored as the answer instead.
                        boolean isBlank = true;
                        for (String item : keyAnswer) {
                            if (!item.isEmpty()) {
                                isBlank = false;
                            }
                        }
                        // Keys are offset by one for the blank entry. With keys "a;b;c", position
                        // 2 stores "b".
                        if (keyAnswer.length > 0 && index > 0 && !isBlank && index <= keyAnswer.length) {
                            //Dropdown with a cascading parent
                            if (!field.CascadingParentID.isEmpty()) {
                                // A cascading child's keys depend on its parent's current answer
                                // in the same row, not on its full key list.
                                keyAnswer = new FormHelper(this, addedFields).getDropdownKeys(field, sourceRowNo);
                            }
                            field.AnswerText = keyAnswer[index - 1];
                        } else {
                            //Blank dropdown options
                            field.AnswerText = field.AnswerDisplay;
                        }
                        field.AllowableAnswerID.split(";");
                        triggerLogicWorkout(sourceRowNo);
                    } else { //Special case for blank option
                        field.AnswerDisplay = "";
                        field.AnswerText = "";
                        // CascadingWorkoutIDs defaults to the full key list when nothing has
                        // filtered it yet.
                        if (field.CascadingWorkoutIDs.isEmpty()) {
                            field.CascadingWorkoutIDs = field.AllowableAnswerKey;
                        }
                        triggerLogicWorkout(sourceRowNo);
                    }
                    updateDB(field);
                }

                //Update Cascading fields
                for (FormFields cascadingField : addedFields) {
                    // A field with no cascading parent is treated as having parent id 0.
                    if (sourceFieldId == (cascadingField.CascadingParentID.isEmpty() ? 0 : Integer.valueOf(cascadingField.CascadingParentID))
                            && cascadingField.TableRowNo == sourceRowNo) {
                        // Cascading children are looked up only among the siblings of the parent
                        // spinner.
                        LinearLayout linearLayout = (LinearLayout) parent.getParent();
                        Spinner cascadeSpinner = null;
                        //Get Cascading dropdown
                        for (int i = 0; i < linearLayout.getChildCount(); i++) {
                            View child = linearLayout.getChildAt(i);
                            if (child instanceof Spinner && child.getId() == Integer.valueOf(cascadingField.FieldId)) {
                                cascadeSpinner = (Spinner) child;
                            }
                        }
                        //Blank option
                        if (parent.getSelectedItemPosition() == 0) {
                            cascadeSpinner.setSelection(0);
                            cascadeSpinner.setEnabled(false);
                            //Reset to blank all nested cascading fields
                            int cascadingFieldId = Integer.valueOf(cascadingField.FieldId);
                            for (FormFields cascadingField2 : addedFields) {
                                if (cascadingFieldId == (cascadingField2.CascadingParentID.isEmpty() ? 0 : Integer.valueOf(cascadingField2.CascadingParentID))
                                        && cascadingField2.TableRowNo == sourceRowNo) {
                                    // Grandchildren are also looked up in the first parent's
                                    // layout, not in the child's layout.
                                    LinearLayout linearLayout2 = (LinearLayout) parent.getParent();
                                    Spinner cascadeSpinner2 = null;
                                    //Get Cascading dropdown
                                    for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                                        View child = linearLayout2.getChildAt(i);
                                        if (child instanceof Spinner && child.getId() == Integer.valueOf(cascadingField2.FieldId)) {
                                            cascadeSpinner2 = (Spinner) child;
                                        }
                                    }
                                    cascadeSpinner2.setSelection(0);
                                    cascadeSpinner2.setEnabled(false);
                                }
                            }
                        } else {
                            if (Strings.isNullOrEmpty(field.CascadingWorkoutIDs)) {
                                field.CascadingWorkoutIDs = field.AllowableAnswerKey;
                            }
                            // CascadingWorkoutIDs holds the keys of the options currently offered,
                            // in spinner order. Position 1 maps to index 0.
                            String[] logicTemp = field.CascadingWorkoutIDs.trim().split(";");
                            String selectedParentOption = logicTemp[parent.getSelectedItemPosition() - 1];
                            //Get allowed answers based on allowable answer key
                            List<String> allowedAnswerText = new ArrayList<>();
                            List<String> allowedAnswerId = new ArrayList<>();
                            // The parent-key, text and key lists of the child are parallel.
                            // Entries whose parent key equals the selected parent option are kept.
                            // Example: parent keys "10;20;10", texts "A;B;C", keys "1;2;3", parent
                            // option "10" gives texts A, C and ids "1;3".
                            String[] allowedAnswerParentKeys = cascadingField.AllowableAnswerParentKey.split(";");
                            String[] allowedAnswerTextArray = cascadingField.AllowableAnswerText.trim().split(";");
                            String[] allowedAnswerIDArray = cascadingField.AllowableAnswerKey.split(";");
                            for (int i = 0; i < allowedAnswerTextArray.length; i++) {
                                if (allowedAnswerParentKeys.length > i && allowedAnswerParentKeys[i].equals(selectedParentOption)) {
                                    allowedAnswerText.add(allowedAnswerTextArray[i]);
                                    if (allowedAnswerIDArray.length > i) {
                                        allowedAnswerId.add(allowedAnswerIDArray[i]);
                                    }
                                }
                            }
                            // The filtered keys are stored so that this child, when it is itself a
                            // parent, maps its positions to the right keys.
                            cascadingField.CascadingWorkoutIDs = TextUtils.join(";", allowedAnswerId);
                            String[] allowedArray = new String[allowedAnswerText.size() + 1];
                            // A leading blank entry keeps position 0 as the blank option, the same
                            // convention the parent uses.
                            allowedArray[0] = "";
                            int i = 1;
                            for (String item : allowedAnswerText) {
                                allowedArray[i] = item;
                                i++;
                            }
                            //item and dropdown layout
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                                    R.layout.spinner_item, allowedArray);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            cascadeSpinner.setAdapter(adapter);

                            if (allowedArray.length > 1) {
                                //Update any pre-selected answers
                                if (!cascadingField.AnswerDisplay.isEmpty()) {
                                    int spinnerPosition = adapter.getPosition(cascadingField.AnswerDisplay);
                                    // getPosition returns -1 when the saved answer is not offered;
                                    // both that and the blank slot are skipped.
                                    if (spinnerPosition > 0) {
                                        cascadeSpinner.setSelection(spinnerPosition);
                                    }
                                }
                                cascadeSpinner.setEnabled(true);
                            } else {
                                // With no matching options, only the blank option remains and the
                                // child stays disabled.
                                cascadeSpinner.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies display mappings whose toggle is this field. Operator "1" enables on an equal answer
     * id, "2" on a different one.
     */
    private void displayMappingsCheck(FormFields field, String[] allowableAnswerIds, int sourceRowNo) {
        //Kept across mappings: an unmatched answer reuses the previous result
        boolean enableDisable = false;
        for (FormFields field1 : segmentFields) {
            for (DisplayMapping map : field1.displayMappings) {
                //Check logic mappings for this field
                if (field.ControlGUID.equals(map.ToggleFieldGUID)) {
                    // The target view is found by the "row:fieldId" tag so only the same grid row
                    // is affected.
                    View view = GridActivity.this.findViewById(R.id.table_grid).getRootView().findViewWithTag(sourceRowNo + ":" + field1.FieldId);
                    String[] allowableAnswerDisplay = field.AllowableAnswerText.split(";");
                    for (int i = 0; i < allowableAnswerDisplay.length; i++)
                        allowableAnswerDisplay[i] = allowableAnswerDisplay[i].trim();
                    // AnswerDisplay is matched against the trimmed option texts. The index then
                    // selects from allowableAnswerIds, so both lists must share order and length.
                    int selectedIndex = Arrays.asList(allowableAnswerDisplay).indexOf(field.AnswerDisplay);
                    if (selectedIndex > -1) {
                        int selectedAnswerId = Integer.valueOf(allowableAnswerIds[selectedIndex]);
                        switch (map.LogicalOperator) {
                            case "1":
                                // Integer.equals compares values here, not references.
                                enableDisable = Integer.valueOf(map.AnswerID).equals(selectedAnswerId);
                                break;
                            case "2":
                                enableDisable = !Integer.valueOf(map.AnswerID).equals(selectedAnswerId);
                                break;
                        }
                    }
                    // An operator other than "1" or "2", or an unmatched answer, reuses the
                    // previous mapping's result. This starts as false.
                    enableDisableFormField(view, field1, enableDisable);
                }
            }
        }
    }

    /**
     * Applies display mappings for this field, each starting from disabled.
     */
    private void displayMappingsDisable(FormFields field, int sourceRowNo) {
        for (FormFields field1 : segmentFields) {
            for (DisplayMapping map : field1.displayMappings) {
                //Check logic mappings for this field
                if (field.ControlGUID.equals(map.ToggleFieldGUID)) {
                    boolean enableDisable = false;
                    View view = GridActivity.this.findViewById(R.id.table_grid).getRootView().findViewWithTag(sourceRowNo + ":" + field1.FieldId);
                    // Answer id "-1" with an empty answer enables the target under operator "1"
                    // and disables it under "2".
                    if (map.AnswerID.equals("-1") && field.AnswerDisplay.isEmpty()) {
                        enableDisable = map.LogicalOperator.equals("2");
                        enableDisable = !enableDisable;
                    } else {
                        switch (map.LogicalOperator) {
                            case "1":
                                // Otherwise operator "1" enables only when the mapping's answer id
                                // is empty, and "2" does the reverse. The field's answer is not
                                // consulted.
                                enableDisable = map.AnswerID.equals("");
                                break;
                            case "2":
                                enableDisable = map.AnswerID.equals("");
                                enableDisable = !enableDisable;
                                break;
                        }
                    }
                    enableDisableFormField(view, field1, enableDisable);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For sliders the id and "row:fieldId" tag sit on the parent layout, not on the SeekBar.
        LinearLayout tempLayout = (LinearLayout) seekBar.getParent();
        final int sourceFieldId = tempLayout.getId();
        int sourceRowNo = Integer.valueOf(tempLayout.getTag().toString().split(":")[0]);
        for (FormFields field : addedFields) {
            if (Integer.valueOf(field.FieldId) == sourceFieldId && field.TableRowNo == sourceRowNo) {
                int minValue = 0;
                if (!field.MinimumValue.isEmpty())
                    minValue = Integer.parseInt(field.MinimumValue);
                // The SeekBar counts from 0, so the field minimum is added. With minimum 5 and
                // progress 3, the answer is "8".
                field.AnswerNumeric = String.valueOf(seekBar.getProgress() + minValue);
                field.AnswerText = field.AnswerNumeric;

                // Every TextView in the slider's layout is overwritten with the value.
                for (int i = 0; i < tempLayout.getChildCount(); i++) {
                    View view = tempLayout.getChildAt(i);
                    if (view instanceof TextView)
                        ((TextView) view).setText(String.valueOf(seekBar.getProgress() + minValue));
                }
                triggerLogicWorkout(sourceRowNo);
                updateDB(field);
                // Only the first field matching id and row is updated.
                break;
            }
        }
    }
}
