/*
 * Shows and edits the repeating table segments of a form, and shows the person or property the
 * form is about. Each segment's rows live in the static maps as one flat list of fields tagged
 * with a row number. addOrUpdateRowToTableView draws one row of that list as a TableRow of text
 * cells, and a tap on the row opens showTableViewFormDialog. The dialog edits cloned copies held
 * in formDialogFields and renders them through a fresh FormRendererHelper. Saving calls
 * updateTableData, which merges the copies back into the maps and redraws the table. formDialog,
 * rendererHelper and formDialogFieldGUIDMap describe the open dialog, and its dismiss listener
 * resets them.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormConstants;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPersonDetails;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPropertyDetails;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Activity that also receives view clicks, checkbox changes, location updates, SOAP and REST
 * callbacks and image clicks. Its table state sits in static maps, so every instance of the
 * activity shares it.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    private static String TAG = "FormActivity";
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);
    /**
     * Scale factor for the fixed 170-unit column width. With a value of 2.0 each cell is 340 px
     * wide, and while it stays 0 every cell is 0 px wide.
     */
    private static float density = 0;
    /**
     * Template fields of each table segment, keyed by model id. New rows are cloned from these, so
     * the templates themselves are never edited.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * Every saved row of each segment as one flat list, keyed by model id, with each field
     * carrying its TableRowNo. updateTableData keeps the list sorted by row, so its last element
     * holds the highest row number.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    /**
     * The same per-segment lists, keyed by the SegmentUniqueGuid of their first field.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();
    /**
     * Token strings keyed by field id. When a new row is opened, values containing '#' are
     * resolved into answers for the field with that id.
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    private Context context;

    @BindView(R.id.rl_person)
    RelativeLayout rl_person;
    @BindView(R.id.img_gender)
    ImageView img_gender;
    @BindView(R.id.txt_form_person)
    TextView txt_form_person;

    @BindView(R.id.rl_property)
    RelativeLayout rl_property;
    @BindView(R.id.img_property)
    ImageView img_property;
    @BindView(R.id.txt_form_property)
    TextView txt_form_property;

    /**
     * A value of 10, or 9 while Shared.job is set, opens table dialogs in edit mode with Close and
     * Save buttons.
     */
    public int functionType;
    public Form form;
    public FormRendererHelper rendererHelper;
    private MaterialDialog tableFormDialog;
    /**
     * True from just before the table dialog is shown until it is dismissed.
     */
    public boolean formDialog;
    /**
     * Working copies of the fields of the row open in the dialog. Each dialog open clears and
     * refills the list, and updateTableData reads it when the row is saved.
     */
    public ArrayList<FormFields> formDialogFields;


    /**
     * Maps ControlGUID to field for the open dialog's copies. The dismiss listener clears it.
     */
    public HashMap<String, FormFields> formDialogFieldGUIDMap;
    private People people;
    private Property property;
    private Task task;

    /**
     * Appends one summary row to tblSegment. The row has a text cell for each field of
     * mapAddedGridFields whose TableRowNo equals rowNo, in list order. The cell text depends on
     * the element type, so the table shows what the user entered or chose.
     */
    private void addOrUpdateRowToTableView(final TableLayout tblSegment, final int modelId, int rowNo, String segmentGUID) {
        View.OnClickListener tableRowClickListener;

        // Every cell gets the same fixed width and wraps its height, which keeps columns aligned
        // from row to row.
        int textViewWidth = (int) (170 * density);
        TableRow.LayoutParams textViewParams = new TableRow.LayoutParams(textViewWidth, TableRow.LayoutParams.WRAP_CONTENT);

        TableRow row = new TableRow(this);
        // Tag read by the click listener below. For example "7:2:abc" splits into model id 7, row
        // 2 and segment GUID "abc".
        row.setTag(String.valueOf(modelId) + ":" + String.valueOf(rowNo) + ":" + segmentGUID);
        // customize row selector
        row.setBackground(ContextCompat.getDrawable(this, R.drawable.abc_list_selector_holo_dark));

        // When tblSegment is null no cells are built and the row is added to no table, but the row
        // still gets its click listener.
        if (tblSegment != null) {
            for (FormFields formField : mapAddedGridFields.get(modelId)) {
                if (formField.TableRowNo == rowNo) {
                    UICustomTextView textView = new UICustomTextView(this, true);
                    textView.setPadding(0, 20, 20, 20);

                    if (formField.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
                        textView.setText(formField.FieldLabel);
                    } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                        if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                            // AllowableAnswer holding "true" in any letter case shows the display
                            // text. Any other value, null included, shows the raw AnswerText.
                            if (Boolean.valueOf(formField.AllowableAnswer)) {
                                textView.setText(formField.AnswerDisplay);
                            } else {
                                textView.setText(formField.AnswerText);
                            }
                        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                            // Dropdowns prefer the display text and fall back to AnswerText when
                            // no display text exists.
                            if (!TextUtils.isEmpty(formField.AnswerDisplay)) {
                                textView.setText(formField.AnswerDisplay);
                            } else {
                                textView.setText(formField.AnswerText);
                            }
                        } else {
                            textView.setText(formField.AnswerDisplay);
                        }
                    } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                        textView.setText(formField.AnswerNumeric);
                    } else if (formField.ElementType.equals(ElementTypes.ELEMENT_FILE) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_IMAGE) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_AUDIO) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_VIDEO) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                        // Media and signature cells say "tap to view" only once a file is
                        // recorded. Otherwise the cell stays blank.
                        if (!formField.AnswerFile.isEmpty()) {
                            textView.setText(getResources().getString(R.string.lbl_tap_to_view));
                        }
                    } else if (formField.ElementType.equals("Picture")) {
                        // Picture cells always show "tap to view", whatever their answer holds.
                        textView.setText(getResources().getString(R.string.lbl_tap_to_view));
                    } else if (formField.ElementType.equals(ElementTypes.DATASET)) {
                        //fill up dataset if saved data available
                        if (!formField.KeyColumn.isEmpty()) {
                            // A dataset with a key column shows the display text. Without a key
                            // column it shows the raw answer.
                            textView.setText(formField.AnswerDisplay);
                        } else {
                            textView.setText(formField.AnswerText);
                        }
                    } else {
                        // Any other type with no answer shows its default value. The default is
                        // also written into AnswerText, so the shared model now holds it as the
                        // answer.
                        if (!formField.AnswerText.isEmpty()) {
                            textView.setText(formField.AnswerText);
                        } else {
                            textView.setText(formField.DefaultValue);
                            formField.AnswerText = formField.DefaultValue;
                        }
                    }
                    textView.setGravity(Gravity.LEFT);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(textViewParams);
                    // Cell tag has the form "model:row:segmentGUID:fieldId". Locale.ENGLISH keeps
                    // the numbers in ASCII digits under every device locale.
                    textView.setTag(String.format(Locale.ENGLISH, "%d:%d:%s:%s", modelId, rowNo, segmentGUID, formField.FieldId));
                    // hide/show on table segment
                    if (formField.Hidden != null && !formField.Hidden.isEmpty() && Boolean.parseBoolean(formField.Hidden)) {
                        textView.setVisibility(View.GONE);
                    }
                    row.addView(textView);
                }
            }

            tblSegment.addView(row);
        }
        tableRowClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String data = (String) v.getTag();
                String[] dataIds = data.split(":");

                // While a view tagged DELETE_CHECKBOX sits under the row, a tap toggles that
                // checkbox instead of opening the editor.
                CheckBox delState = (CheckBox) v.findViewWithTag("DELETE_CHECKBOX");
                if (delState != null) {
                    delState.setChecked(!delState.isChecked());
                } else {
                    // Opens the editor for the existing row named in the tag, with isNew false.
                    showTableViewFormDialog(tblSegment, Integer.valueOf(dataIds[0]), dataIds[2], false, Integer.valueOf(dataIds[1]));
                }
            }
        };

        row.setOnClickListener(tableRowClickListener);

    }

    /**
     * Opens the dialog that adds a row (isNew) or edits row rwNo of segment modelId. It fills
     * formDialogFields with clones, resolves tokens into empty answers, renders every field and
     * then runs the control logic. The fields only reach mapAddedGridFields when the positive
     * button calls updateTableData.
     */
    private void showTableViewFormDialog(final TableLayout tableLayout, final int modelId, final String segmentGUID, final boolean isNew, final int rwNo) {
        boolean isJobFormEditMode = false;
        // Edit mode decides the button labels here, and whether a new row's fields are written
        // through updateFieldsDB.
        if (functionType == 10 || (functionType == 9 && Shared.job != null)) {
            isJobFormEditMode = true;
        }
        String negativeText = "Close";
        String positiveText = "Save";
        // In read-only mode the only labelled button is the positive one, showing "Close". It
        // still calls updateTableData.
        if (!isJobFormEditMode) {
            positiveText = negativeText;
            negativeText = "";
        }
        ArrayList<FormFields> segmentFields = mapGrid.get(modelId);
        tableFormDialog = Shared.getDialog(context, null, segmentGUID)
                .customView(R.layout.forms_table_dialog, true)
                .negativeText(negativeText)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    // Resets the shared dialog state so that the next dialog starts with an empty
                    // GUID map and no renderer.
                    public void onDismiss(DialogInterface dialog) {
                        formDialog = false;
                        rendererHelper = null;
                        formDialogFieldGUIDMap.clear();
                        dialog.dismiss();
                    }
                })
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        updateTableData(tableLayout, modelId, segmentGUID, isNew, rwNo);
                    }
                }).build();

        formDialog = true;
        tableFormDialog.show();
        Shared.setDialogButtonPadding(tableFormDialog);
        LinearLayout ln_form = (LinearLayout) tableFormDialog.getView().findViewById(R.id.ln_form);
        // Clears the previous dialog's copies before new ones are added.
        formDialogFields.clear();

        // A new row takes the number after the last stored field's row. Stored rows 0, 1 and 2
        // give row 3, and an empty or absent list gives row 0. This relies on the list being
        // sorted by row.
        if (isNew) {
            ArrayList<FormFields> formFields = mapAddedGridFields.get(modelId);
            int rowNo = 0;
            if (formFields != null && !formFields.isEmpty()) {
                int lastElemIndex = formFields.size() - 1;
                rowNo = formFields.get(lastElemIndex).TableRowNo + 1;
            }
            // Clones every template, so that editing the new row never changes mapGrid.
            for (FormFields formField : segmentFields) {
                FormFields formFieldNew;
                try {
                    formFieldNew = (FormFields) formField.clone();
                } catch (CloneNotSupportedException e) {
                    logger.error(TAG + "- Exception in showTableViewFormDialog-1", e);
                    e.printStackTrace();
                    formFieldNew = null;
                }
                formFieldNew.TableRowNo = rowNo;
                formDialogFields.add(formFieldNew);
            }
            // In read-only mode the fresh fields of a new row are written straight away by
            // updateFieldsDB.
            if (!isJobFormEditMode) updateFieldsDB(formDialogFields);
        } else {
            // Editing works on clones of row rwNo's fields. Closing the dialog without saving
            // therefore leaves the stored row unchanged.
            for (FormFields formField : mapAddedGridFields.get(modelId)) {
                if (formField.TableRowNo == rwNo) {
                    FormFields formFieldNew;
                    try {
                        formFieldNew = (FormFields) formField.clone();
                    } catch (CloneNotSupportedException e) {
                        logger.error(TAG + "- Exception in showTableViewFormDialog-2", e);
                        e.printStackTrace();
                        formFieldNew = null;
                    }

                    formDialogFields.add(formFieldNew);
                }
            }
        }
        // The renderer is created only after formDialogFields is complete, because it receives
        // that list along with the table, the dialog and the row's identity.
        rendererHelper = new FormRendererHelper(this, tableLayout, ln_form, formDialogFields,
                tableFormDialog, modelId, segmentGUID, isNew);
        for (FormFields formField : formDialogFields) {
            formDialogFieldGUIDMap.put(formField.ControlGUID, formField);
        }
        for (FormFields formField : formDialogFields) {
            // UserCustomProperty fields take their value from the preference named by Token, and
            // only when their answer is empty. This happens for new and existing rows alike.
            if (formField.TokenType.equals("UserCustomProperty")) {
                if (formField.AnswerText.isEmpty()) {
                    rendererHelper.setFieldWithTokenValue(formField, PrefsHelper.getKeyValue(formField.Token));
                }
            } else {
                for (Integer key : mapFormTokens.keySet()) {
                    String tokenValue;
                    // Other fields get token values only in a new row. The token must contain '#'
                    // or the field must be a Picture, and the token's key must equal the field's
                    // FieldId.
                    if (isNew && (mapFormTokens.get(key).contains("#") || formField.ElementType.equals("Picture"))) {
                        if (formField.FieldId.equals(String.valueOf(key))) {

                            if (mapFormTokens.get(key).equals("#UserLogin#")) {
                                tokenValue = PrefsHelper.getUsername();
                                if (tokenValue.contains("\\")) {
                                    int index = tokenValue.indexOf('\\');
                                    tokenValue = tokenValue.substring(index + 1);
                                }
                            } else if (mapFormTokens.get(key).equals(FormConstants.currentDateTimeToken)) {
                                // The current-date-time token becomes the current time, printed
                                // with Shared.standardDateTimeSeconds.
                                DateTime currentDateTime = new DateTime();
                                tokenValue = Shared.standardDateTimeSeconds.print(currentDateTime);
                            } else {
                                tokenValue = mapFormTokens.get(key);
                            }

                            // Token values only fill an empty answer, so an answer the user
                            // already gave is never overwritten.
                            if (formField.AnswerText.isEmpty() && (formField.AnswerText.isEmpty() || formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX))) {
                                rendererHelper.setFieldWithTokenValue(formField, tokenValue);
                            }

                        }
                    }
                }
            }
            // Every field first gets its label, whatever its type. Labels, header labels and
            // splitters then hide it again because they render their own content.
            TextView tv_label = rendererHelper.renderElementLabel(formField);
            if (formField.ElementType.equals(ElementTypes.ELEMENT_LABEL) || formField.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                tv_label.setVisibility(View.GONE);
                rendererHelper.renderLabel(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
                rendererHelper.renderEditText(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                rendererHelper.renderTextarea(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                rendererHelper.renderDateTime(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {
                // Each media type passes its own pair of codes to the renderer. The file type
                // passes 0 as its second code.
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 104, 101, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 105, 102, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 106, 103, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_FILE)) {
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 107, 0, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                rendererHelper.renderMapDetails(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                rendererHelper.renderSignature(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SPLITTER)) {
                rendererHelper.renderSplitter();
                tv_label.setVisibility(View.GONE);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                rendererHelper.renderRadios(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                rendererHelper.renderSlider(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                rendererHelper.renderCheckbox(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                rendererHelper.renderDropdowns(formField);
            } else if (formField.ElementType.equals("Hyperlink")) {
                rendererHelper.renderUrlFields(Integer.valueOf(formField.FieldId), 112, formField);
            } else if (formField.ElementType.equals("Phone")) {
                rendererHelper.renderPhoneField(Integer.valueOf(formField.FieldId), 113, formField);
            } else if (formField.ElementType.equals(ElementTypes.DATASET)) {
                rendererHelper.renderDataset(formField);
            } else if (formField.ElementType.equals("Picture")) {
                FormRendererHelper.renderPictureField(this, formField, rendererHelper, String.valueOf(form.FormLiteID), ln_form, this.functionType);
            }

            //MAKE HIDDEN ELEMENT HIDDEN
            if (!Strings.isNullOrEmpty(formField.Hidden) && Boolean.valueOf(formField.Hidden)) {
                // Hidden fields are still rendered first, so their values stay in formDialogFields
                // and are saved with the row.
                FormRendererHelper.hideTableField(formField, tableFormDialog);
            }
        }

        // Disable ok button, if add is disabled
        ImageView imgViewAdd = (ImageView) findViewById(R.id.ln_form).getRootView().findViewWithTag("ADD:" + modelId);

        if (imgViewAdd != null && !imgViewAdd.isEnabled()) {
            tableFormDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        }

        // Run table dialog control logic work out fun
        this.triggerLogicWorkout(null, formDialogFields);
    }


    /**
     * Merges the dialog's copies into the segment's stored list and updates the segment's
     * controls. It then calls refreshTableViewData to redraw the table.
     */
    public void updateTableData(TableLayout tableLayout, int modelId, String segmentGUID, boolean isNew, int rwNo) {
        List<FormFields> updatedSegmentFields;

        ArrayList<FormFields> formFields = formDialogFields;
        ArrayList<FormFields> tblSegmentFields = mapAddedGridFields.get(modelId);
        // Works on a copy of the stored list, so the map entry changes only at the put below.
        updatedSegmentFields = tblSegmentFields != null ? new ArrayList<>(tblSegmentFields) : new ArrayList<FormFields>();

        // When editing, all old fields of the row are removed before the copies are added. For
        // example, rows 0 and 1 with row 1 edited drop row 1's old fields, add the new ones, and
        // after sorting read row 0 then row 1.
        if (!isNew) {
            Iterator<FormFields> iterator = updatedSegmentFields.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().TableRowNo == rwNo)
                    iterator.remove();
            }
        }

        for (FormFields formField1 : formFields) {
            updatedSegmentFields.add(formField1);
        }

        // The sort keeps the list ordered by row, which showTableViewFormDialog relies on when it
        // numbers new rows.
        Collections.sort(updatedSegmentFields, FormFields.FieldComparatorRowNo);
        mapAddedGridFields.put(modelId, (ArrayList<FormFields>) updatedSegmentFields);
        // storing segment field details with segmentGUID
        mapAddedGridFieldsGuid.put(updatedSegmentFields.get(0).SegmentUniqueGuid, (ArrayList<FormFields>) updatedSegmentFields);

        // Turning the delete label into edit, if there is no edit label yet - single row
        TextView edit = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("EDIT:" + modelId);

        // On the first save for a segment no "EDIT:" label exists yet. The first child of the
        // segment table's first row is removed, and the "DELETE:" label is renamed and re-tagged
        // as EDIT, so this runs only once per segment.
        if (edit == null) {

            TableLayout tableLayout1 = (TableLayout) findViewById(R.id.ln_form).getRootView().findViewWithTag("" + modelId);
            TableRow row = (TableRow) tableLayout1.getChildAt(0);
            row.removeViewAt(0);

            TextView del = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("DELETE:" + modelId);
            del.setText(getResources().getString(R.string.lbl_edit).toUpperCase());
            del.setTag("EDIT:" + modelId);
        }


        refreshTableViewData(tableLayout, modelId, (ArrayList<FormFields>) updatedSegmentFields, segmentGUID);
    }

    /**
     * Empties the view only for the four text-entry types, and only when it really is an EditText.
     * Any other type or view is left unchanged.
     */
    private void clearText(String fieldType, View view) {
        switch (fieldType) {
            case ElementTypes.ELEMENT_EDIT_TEXT:
            case ElementTypes.ELEMENT_TEL_INPUT:
            case ElementTypes.ELEMENT_EMAIL_INPUT:
            case ElementTypes.ELEMENT_TEXTAREA:
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setText("");
                }
                break;
        }
    }

    /**
     * With no task, the person is summarised as text with name, reference and address, and
     * updateDB(null) is called. With a task, the header shows a gender icon instead. On a phone
     * that icon opens the person details dialog, and on a tablet it gets no listener.
     */
    private void addPeople() {
        if (task == null) {
            txt_form_person.setVisibility(View.VISIBLE);
            String name = people.NameTitle + " " + people.Forenames + " " + people.Surname + " (" + people.PersonReference + ")";
            String address;
            StringBuilder addressBuilder = new StringBuilder();
            String[] addresses = new String[]{people.Address1, people.Address2, people.Address3, people.Address4, people.Address5, people.Postcode};
            String strAdd = "";
            // Joins the non-empty address lines with ", ". Address1 "1 High St", an empty Address2
            // and Postcode "AB1 2CD" give "1 High St, AB1 2CD".
            for (String addLine : addresses) {
                if (!addLine.isEmpty()) {
                    addressBuilder.append(strAdd).append(addLine);
                    strAdd = ", ";
                }
            }
            // A non-empty combined Address wins over the lines joined above.
            if ((!TextUtils.isEmpty(people.Address))) {
                address = people.Address;
            } else {
                address = addressBuilder.toString();
            }

            txt_form_person.setText(String.format("%s %s, %s", getResources().getString(R.string.lbl_person_selected), name, address));

            updateDB(null);
        } else {
            Shared.setGender((ImageView) findViewById(R.id.img_gender), null, people.Gender);
            if (!Shared.isTablet(this)) {
                findViewById(R.id.img_gender).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogPersonDetails dialog = DialogPersonDetails.newInstance(people);
                        dialog.show(getFragmentManager(), "dialogPersonDetails");
                        dialog.setCancelable(true);
                    }
                });
            }
            findViewById(R.id.rl_person).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the property address from its six lines the same way addPeople does, then shows it
     * either as selection text (no task) or in the property header, where on a phone the property
     * icon opens the details dialog.
     */
    private void addProperty() {

        String[] addresses = new String[]{property.Address1, property.Address2, property.Address3, property.Address4, property.Address5, property.Postcode};
        StringBuilder address = new StringBuilder();
        String comma = "";
        for (int i = 0; i < 6; i++) {
            String addLine = addresses[i];
            if (!addLine.isEmpty()) {
                address.append(comma).append(addLine);
                comma = ", ";
            }
        }

        // Overwrites property.Address with the joined lines on every call, so the details dialog
        // shows the same address.
        property.Address = address.toString();

        if (task == null) {

            txt_form_property.setVisibility(View.VISIBLE);

            txt_form_property.setText(String.format("%s %s (%s)", getResources().getString(R.string.lbl_property_selected), address.toString(), property.PlaceRef));

            updateDB(null);
        } else {
            findViewById(R.id.rl_property).setVisibility(View.VISIBLE);
            final ImageView img = (ImageView) findViewById(R.id.img_property);
            if (!Shared.isTablet(this)) {
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogPropertyDetails dialog = DialogPropertyDetails.newInstance(property);
                        dialog.show(getFragmentManager(), "dialogPropertyDetails");
                        dialog.setCancelable(true);
                    }
                });
            }
            // The header icon is chosen from the property's LocationType.
            setPropertyImage(img, property.LocationType);
        }
    }

}
