/*
 * Builds and wires up the widgets of a data-entry form inside an Android screen. The activity
 * holds the form's fields in a list and in two lookup maps, and a shared static map holds the rows
 * already added to grid segments. Its nested fragment walks the field list once the activity
 * exists. It finds each field's widget by the numeric field id or by the segment tag, refreshes
 * grid tables, applies cascading filters to dropdowns and asks the activity to set each field's
 * status. Checkbox, toggle, link and phone widgets write answers back into the same field objects
 * and call the activity to re-run form logic or start calls and viewers.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.CalculatedFieldTextChangeHandler;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.GenericViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomHorizontalScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTableRow;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;

/**
 * Screen that hosts the form and also acts as click, check, location, preview and image-click
 * listener. The nested fragment reaches it by casting getActivity(), so the fragment must only be
 * attached to a FormActivity.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    /**
     * Screen density factor shared by every instance. renderTableView multiplies it by 170 to get
     * a column width in pixels, so it must be set before any table is drawn or the columns get
     * zero width.
     */
    private static float density;
    /**
     * Rows added to input-grid segments, keyed by segment id. It is static, so it outlives any one
     * activity instance. onActivityCreated reads it to redraw a table only when that segment
     * already has an entry.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();

    /**
     * Field lookup keyed by the field id as a string. The calculated-field listener turns an int
     * id into that key with String.valueOf, so 42 is looked up as "42".
     */
    public HashMap<String, FormFields> formFieldsMap;
    /**
     * Field lookup keyed by control GUID, used when a calculated field names its inputs by GUID
     * rather than by numeric id.
     */
    public HashMap<String, FormFields> formFieldGUIDMap;
    /**
     * Number for the next call. The phone icon writes it just before asking the activity to place
     * the call.
     */
    public String callPhoneNumber;


    private Bundle bundle;
    public ArrayList<FormFields> formFields;

    /**
     * Fragment that holds the form's rendered widgets. Its widget fields point at the views of the
     * element currently being handled, so the hide and read-only helpers act on whatever those
     * fields last held.
     */
    public static class TestFragment extends Fragment implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        private ArrayList<FormFields> formFields;
        private UICustomEditText editText;
        private UICustomToggleButton toggleButton;
        private UICustomSpinner spinner;
        private UICustomTextView textView;
        private UICustomTextView textSeperator;
        private UICustomTextView textLabel;
        private View view;
        private LinearLayout ln_container;
        private LinearLayout ln_progress;
        private LinearLayout ln_form;
        private RadioGroup radio;
        private TableLayout tbl_checkbox;

        /**
         * Links an edit text to calculated-field handling. The handler finds the fields it depends
         * on through the activity's two maps, by GUID or by numeric id, and saves results through
         * the activity's updateDB. Both maps must therefore be filled before text changes arrive.
         */
        public void handleTextChangeListener(EditText editText) {
            FormActivity activity = (FormActivity)getActivity();

            editText.addTextChangedListener(new CalculatedFieldTextChangeHandler(activity, editText, new CalculatedFieldTextChangeHandler.ICalculatedFieldListener() {
                @Override
                public FormFields getFieldFromMap(String controlGUID) {
                    return activity.formFieldGUIDMap.get(controlGUID);
                }

                @Override
                public FormFields getField(int fieldId) {
                    return activity.formFieldsMap.get(String.valueOf(fieldId));
                }

                @Override
                public void updateFieldDB(FormFields formField) {
                    activity.updateDB(formField);
                }
            }));
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Last grid segment seen. Non-grid fields never change it, so grid fields of segment
            // 5, a plain field and another segment-5 grid field still skip the second one. With
            // segments 5, 5, 7 the loop handles the first 5 and the 7.
            int currentSegmentId = 0;

            for (FormFields formField : formFields) {
                View view;

                // Grid fields hold "true" in UseAsInputGrid; any other text, including null, makes
                // the field a plain widget.
                if (Boolean.parseBoolean(formField.UseAsInputGrid)) {
                    boolean useAsInputGrid = Boolean.valueOf(formField.UseAsInputGrid);
                    if (useAsInputGrid) {
                        // only the first field of each grid segment is handled
                        if (currentSegmentId == Integer.valueOf(formField.SegmentId)) {
                            // The skipped grid field also skips setFieldStatus, so only the first
                            // field of a segment gets its status set here.
                            continue;
                        }

                        currentSegmentId = Integer.valueOf(formField.SegmentId);

                        boolean isDisplayedAsTable = Boolean.parseBoolean(formField.DisplayAsTable);

                        // A segment id of 0 or less, or a fragment with no view yet, leaves the
                        // widget null so no spinner filtering happens.
                        if (currentSegmentId > 0 && getView() != null) {

                            if (isDisplayedAsTable) {
                                // Tables are tagged with the segment id as a string in
                                // renderTableView, and findViewWithTag matches by equals, so the
                                // string SegmentId finds it.
                                view = getView().findViewWithTag(formField.SegmentId);

                            } else {
                                // Non-table grids and plain fields use the numeric field id as the
                                // view id, so FieldId must parse as an int or this throws
                                // NumberFormatException.
                                view = getView().findViewById(Integer.parseInt(formField.FieldId));
                            }
                        } else {
                            view = null;
                        }

                        if (Boolean.parseBoolean(formField.DisplayAsTable)) {
                            FormActivity activity = (FormActivity)getActivity();

                            // Rows appear here only once something has put them in the map for
                            // this segment; with no entry the table is left as it is.
                            ArrayList<FormFields> formFieldList = FormActivity.mapAddedGridFields.get(currentSegmentId);
                            if (formFieldList != null) {
                                ((FormActivity)getActivity()).refreshTableViewData(null, currentSegmentId, formFieldList, formField.SegmentName);
                            }
                        }
                    } else {
                        view = null;
                    }
                } else {
                    if (getView() != null) {
                        // The field id doubles as the Android view id, as above.
                        view = getView().findViewById(Integer.parseInt(formField.FieldId));
                    } else {
                        view = null;
                    }
                }

                // Only dropdown widgets take part in cascading. The spinner is looked up again by
                // the same id, so it is the same view that passed the check.
                if (view != null && view instanceof Spinner) {
                    filterCascadingFields(formField,
                            (Spinner) getView().findViewById(Integer.valueOf(formField.FieldId)),
                            getView());
                }
                ((FormActivity)getActivity()).setFieldStatus(null, formFields, formField);
            }
        }

        /**
         * Builds an empty, horizontally scrollable table for a grid segment, with one header row
         * holding a label per grid column. Data rows are added elsewhere. The table is tagged with
         * the segment id so onActivityCreated can find it again.
         */
        private void renderTableView(FormFields formField, ArrayList<FormFields> formFieldList) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            UICustomHorizontalScrollView scrollView = new UICustomHorizontalScrollView(getActivity());
            scrollView.setFillViewport(true);
            scrollView.setLayoutParams(linearLayoutParams);

            TableLayout tableLayout = new TableLayout(getActivity());
            // Appending "" turns the segment id into a String tag; a non-string tag would not
            // match the string lookup in onActivityCreated.
            tableLayout.setTag(formField.SegmentId + "");

            UICustomTableRow tableRowHeaders = new UICustomTableRow(getActivity());
            // Fixed column width of 170 density-independent units. At density 2.0 each header cell
            // is 340 pixels wide, and long labels are cut to one line with an ellipsis.
            int width = (int) (170 * density);
            TableRow.LayoutParams adjustedParams = new TableRow.LayoutParams(width, TableRow.LayoutParams.WRAP_CONTENT);

            for (FormFields hFormField : formFieldList) {
                UICustomTextView label_Header = new UICustomTextView(getActivity());
                label_Header.setPadding(0, 20, 50, 20);
                label_Header.setText(hFormField.FieldLabel);
                label_Header.setGravity(Gravity.LEFT);
                label_Header.setSingleLine(true);
                label_Header.setEllipsize(TextUtils.TruncateAt.END);
                label_Header.setLayoutParams(adjustedParams);

                // A header label is added unless Hidden parses as "true", ignoring case. Null,
                // empty or any other text shows the column.
                if (hFormField.Hidden == null || hFormField.Hidden.isEmpty() || !Boolean.parseBoolean(hFormField.Hidden) || !Boolean.valueOf(hFormField.Hidden)) {
                    tableRowHeaders.addView(label_Header);
                    // The border is set on the header row each time a visible column is added, so
                    // a grid whose columns are all hidden gets no border. The stroke is 1 dp in
                    // the brand colour, on the layer with id changeable_item.
                    Drawable border = ContextCompat.getDrawable(getActivity(), R.drawable.table_border);
                    LayerDrawable layerDrawableBorder = (LayerDrawable) border;
                    GradientDrawable shape = (GradientDrawable) layerDrawableBorder.findDrawableByLayerId(R.id.changeable_item);
                    shape.setStroke(Shared.dpToPx(getContext(), 1), Shared.returnBrandColor((getContext())));
                    tableRowHeaders.setBackground(border);
                }
            }

            tableLayout.addView(tableRowHeaders);
            scrollView.addView(tableLayout);
            ln_form.addView(scrollView);

            // A collapsed segment keeps its table in the layout but hidden, so it can be shown
            // later without rebuilding it.
            if (formField.isShowAsCollapsed()) {
                tableLayout.setVisibility(View.GONE);
            } else {
                tableLayout.setVisibility(View.VISIBLE);
            }

        }


        /**
         * Turns a check change into answers on the matching field and re-runs form logic.
         * Checkboxes sit in table rows inside a TableLayout whose id is the field id. Toggle
         * buttons carry the field id themselves.
         */
        private void checkboxListener(CompoundButton compoundButton, boolean b) {
            if (compoundButton instanceof CheckBox) {
                // Climbs from the box to its TableRow and then to the TableLayout. This cast
                // assumes that nesting and fails for any other parent.
                TableLayout checkboxTbl = (TableLayout) compoundButton.getParent().getParent();

                if (checkboxTbl != null) {
                    int controlId = checkboxTbl.getId();
                    for (FormFields formField : formFields) {
                        if (Integer.valueOf(formField.FieldId) == controlId) {
                            // With a list of allowable answers, every checked box in the table is
                            // collected, not just the one that changed. Example:
                            // AllowableAnswerText "Red;Green;Blue" and AllowableAnswerKey "R;;B",
                            // with Green and Blue checked, give AnswerDisplay "Green;Blue" and
                            // AnswerText "Green;B", since Green's key is empty and its label is
                            // used instead.
                            if (Boolean.valueOf(formField.AllowableAnswer)) {
                                StringBuilder answerText = new StringBuilder();
                                StringBuilder answerNulmeric = new StringBuilder();
                                String separator = "";
                                String semicolon = "";
                                String[] answerArray = formField.AllowableAnswerText.split(";");
                                // The limit keeps trailing empty keys, so "R;B;" still gives three
                                // entries instead of two.
                                String[] answerKeyArray = formField.AllowableAnswerKey.split(";", answerArray.length);
                                for (int i = 0; i < checkboxTbl.getChildCount(); i++) {
                                    View child = checkboxTbl.getChildAt(i);
                                    if (child instanceof TableRow) {
                                        for (int j = 0; j < ((TableRow) child).getChildCount(); j++) {
                                            // Every cell of every row is cast to CheckBox, so the
                                            // table must hold nothing else.
                                            CheckBox checkBox = (CheckBox) ((TableRow) child).getChildAt(j);
                                            if (checkBox.isChecked()) {
                                                String text = checkBox.getText().toString();
                                                answerText.append(separator).append(text);
                                                int index = Arrays.asList(answerArray).indexOf(text);
                                                if (index > -1) {
                                                    if (answerKeyArray[index].isEmpty()) {
                                                        answerNulmeric.append(semicolon).append(text);
                                                    } else {
                                                        answerNulmeric.append(semicolon).append(answerKeyArray[index]);
                                                    }
                                                    separator = ";";
                                                    semicolon = ";";
                                                } else {
                                                    // A checked label missing from the answer list goes
                                                    // into the display text only; it moves the display
                                                    // separator but not the key separator.
                                                    separator = ";";
                                                }
                                            }
                                        }
                                    }
                                }
                                formField.AnswerDisplay = answerText.toString();
                                formField.AnswerText = answerNulmeric.toString();
                            } else {
                                // Without allowable answers the field is a single box, and its
                                // display answer is "true" or "false".
                                formField.AnswerDisplay = String.valueOf(compoundButton.isChecked());
                            }
                            ((FormActivity)getActivity()).triggerLogicWorkout(formField, null);
                            // Stops at the first field with this id, so each change triggers logic
                            // once.
                            break;
                        }
                    }
                }
            } else if (compoundButton instanceof ToggleButton) {
                int controlId = compoundButton.getId();
                for (FormFields formField : formFields) {
                    if (Integer.valueOf(formField.FieldId) == controlId) {
                        // Toggles store both a text and a numeric answer, "true"/"1" or
                        // "false"/"0". This loop has no break, so every field with the same id is
                        // updated and triggers logic.
                        if (b) {
                            formField.AnswerText = "true";
                            formField.AnswerNumeric = "1";
                        } else {
                            formField.AnswerText = "false";
                            formField.AnswerNumeric = "0";
                        }
                        ((FormActivity)getActivity()).triggerLogicWorkout(formField, null);
                    }
                }
            }
        }

        /**
         * Fills the field's drill-down filter columns and sets each column's answer from the
         * current form values. The columns are loaded from the content provider only when the list
         * is empty, so later calls reuse what was loaded and only refresh the answers.
         */
        private FormFields setDrillDownColumnAnswers(FormFields formField){
            if(formField.DrillDownFilterColumnsEnhanced.size() == 0) {
                // Selects the rows whose formLiteId equals the field's FormId, giving
                // formLiteId='<FormId>' with the id inside single quotes.
                String where = String.format("%1$s='%2$s'", "formLiteId",
                        formField.FormId);
                Cursor formcursor = getActivity().getContentResolver().query(Base.DrillDownFilterColumnsEnhanced.CONTENT_URI,
                        Base.DrillDownFilterColumnsEnhanced.columns, where, null, null);
                if (formcursor != null) {
                    if (formcursor.moveToFirst()) {
                        while (!formcursor.isAfterLast()) {
                            String columnName = formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("columnName"));
                            boolean isHidden = Boolean.valueOf(formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("isHidden")));
                            String fieldId = formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("fieldId"));
                            String answer = formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("answer"));
                            formField.DrillDownFilterColumnsEnhanced.add(new DrillDownFilterItem(columnName, fieldId, isHidden, answer));
                            formcursor.moveToNext();
                        }
                    }
                    // The cursor is closed even when it has no rows; a null cursor just leaves the
                    // list empty.
                    formcursor.close();
                }
            }
            if (formField.DrillDownFilterColumnsEnhanced.size() > 0) {
                for (DrillDownFilterItem item : formField.DrillDownFilterColumnsEnhanced) {
                    for (FormFields currentField : formFields) {
                        // A column may name its source field by numeric id or by control GUID; the
                        // first field that matches either one supplies the answer.
                        if (currentField.FieldId.equals(item.getFieldId()) ||
                                currentField.ControlGUID.equals(item.getFieldId())) {
                            // Takes the first non-empty answer in the order display text, text,
                            // numeric, date. A field with none of them sets the column's answer to
                            // null.
                            item.setAnswer(currentField.AnswerDisplay != null && !currentField.AnswerDisplay.isEmpty() ? currentField.AnswerDisplay :
                                    currentField.AnswerText != null && !currentField.AnswerText.isEmpty() ? currentField. AnswerText :
                                    currentField.AnswerNumeric != null && !currentField.AnswerNumeric.isEmpty() ? currentField.AnswerNumeric :
                                    currentField.AnswerDate != null && !currentField.AnswerDate.isEmpty() ? currentField.AnswerDate : null);
                            break;
                        }
                    }
                }
            }
            return formField;
        }

        /**
         * Hides the widget of the current element by its type, using the fragment's widget fields,
         * so those must already point at that element's views. Dropdowns are not hidden, only
         * resized to full width. The value text and separator are hidden for every type.
         */
        private void setHiddenField(String elementType) {
            if (elementType.equals(ElementTypes.ELEMENT_LABEL) || elementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                textLabel.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || elementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                    elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || elementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                editText.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                // Only the checkbox table is null-checked; for the other types a missing widget
                // throws NullPointerException.
                if (tbl_checkbox != null)
                    tbl_checkbox.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                ln_progress.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_RADIO)) {
                radio.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || elementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || elementType.equals(ElementTypes.ELEMENT_WEEK) || elementType.equals(ElementTypes.ELEMENT_MONTH)) {
                editText.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_IMAGE) || elementType.equals(ElementTypes.ELEMENT_VIDEO) ||
                    elementType.equals(ElementTypes.ELEMENT_AUDIO) || elementType.equals(ElementTypes.ELEMENT_FILE) || elementType.equals(ElementTypes.ELEMENT_GPS) ||
                    elementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                ln_container.setVisibility(View.GONE);
            }

            textView.setVisibility(View.GONE);
            textSeperator.setVisibility(View.GONE);

        }

        /**
         * Disables input on the current element's widget by type. Text and date inputs are
         * recoloured for the disabled state through FormHelper before being disabled. Types not
         * listed are left unchanged.
         */
        private void setReadOnlyField(String elementType) {
            if (elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || elementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                    elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || elementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                new FormHelper(getActivity()).setEditTextColor(elementType, editText, false);
                editText.setEnabled(false);
            } else if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                spinner.setEnabled(false);
            } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                // A multi-choice checkbox places a LinearLayout, such as a TableLayout, first in
                // the container, and each of its row cells is disabled. Any other first child
                // means a single toggle button.
                View child = ln_container.getChildAt(0);
                if (child instanceof LinearLayout) {
                    for (int i = 0; i < ((LinearLayout) child).getChildCount(); i++) {
                        View view2 = ((LinearLayout) child).getChildAt(i);
                        if (view2 instanceof TableRow) {
                            for (int j = 0; j < ((TableRow) view2).getChildCount(); j++) {
                                ((TableRow) view2).getChildAt(j).setEnabled(false);
                            }
                        }
                    }
                } else {
                    toggleButton.setEnabled(false);
                }
            } else if (elementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                // The slider is taken to be the first child of the progress layout.
                ln_progress.getChildAt(0).setEnabled(false);
            } else if (elementType.equals(ElementTypes.ELEMENT_RADIO)) {
                for (int i = 0; i < radio.getChildCount(); i++) {
                    radio.getChildAt(i).setEnabled(false);
                }
            } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || elementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || elementType.equals(ElementTypes.ELEMENT_WEEK) || elementType.equals(ElementTypes.ELEMENT_MONTH)) {
                new FormHelper(getActivity()).setEditTextColor(elementType, editText, false);
                editText.setEnabled(false);
            }
        }

        /**
         * Builds a tappable row with a link icon and the field's answer text. The icon carries the
         * layout value as its tag and the text carries the tag "lbl_hyperlink_" plus the row id,
         * which lets other code find them.
         */
        private View renderUrlFields(int linearLayoutId, int layout, FormFields formField) {
            LinearLayout ll = new UICustomLinearLayout(getActivity(), "transparent", "branding",false,false, false);
            ll.setId(linearLayoutId);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 20;
            ll.setLayoutParams(layoutParams);

            ImageView weblinkIcon = new ImageView(getActivity());
            weblinkIcon.setTag(layout);
            weblinkIcon.setImageResource(R.drawable.links);

            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayoutWhiteSpace = new LinearLayout(getActivity());
            linearLayoutWhiteSpace.setOrientation(LinearLayout.VERTICAL);
            linearLayoutWhiteSpace.setLayoutParams(iconLayoutParams);
            linearLayoutWhiteSpace.addView(weblinkIcon);

            UICustomTextView hyperLink = new UICustomTextView(getActivity(), true);
            LinearLayout.LayoutParams whiteSpaceHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            hyperLink.setTag("lbl_hyperlink_" + linearLayoutId);
            hyperLink.setGravity(Gravity.CENTER);
            hyperLink.setLayoutParams(whiteSpaceHParams);
            hyperLink.setText(formField.AnswerText);

            ll.addView(linearLayoutWhiteSpace);
            ll.addView(hyperLink);

            ll.setClickable(true);
            ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening needs both a network connection and a valid URL. When the
                            // URL is invalid the invalid-URL dialog is shown even if the device is
                            // offline. The no-internet toast appears only for a valid URL while
                            // offline.
                            if (Utils.isOnline(getActivity()) && URLUtil.isValidUrl(formField.AnswerText)) {
                                // Embedded links open inside the app, others go to whatever app
                                // handles ACTION_VIEW for that URI.
                                if (formField.isUrlEmbedded()) {
                                    Bundle extras = new Bundle();
                                    Intent urlIntent;
                                    // Everything after the last dot, compared ignoring case, so a
                                    // path ending in ".PDF" opens the PDF viewer. Both viewers get
                                    // viewerType 4 but read the address under different keys,
                                    // "pdfUri" and "url".
                                    String extension = formField.AnswerText.substring(formField.AnswerText.lastIndexOf('.') + 1);
                                    if (extension.toLowerCase().equalsIgnoreCase("pdf")) {
                                        extras.putInt("viewerType", 4);
                                        extras.putString("pdfUri", formField.AnswerText);
                                        urlIntent =  new Intent(getActivity(), GenericViewerActivity.class);
                                    }
                                    else {
                                        extras.putInt("viewerType", 4);
                                        extras.putString("url", formField.AnswerText);
                                        urlIntent =  new Intent(getActivity(), FullScreenViewerActivity.class);
                                    }
                                    urlIntent.putExtras(extras);
                                    startActivity(urlIntent);
                                } else {
                                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(formField.AnswerText));
                                    startActivity(urlIntent);
                                }
                            } else {
                                if (!URLUtil.isValidUrl(formField.AnswerText)) {
                                    Shared.MsgDialog(getActivity(),
                                            getString(R.string.msg_invalid_url),
                                            getString(R.string.lbl_invalid_url));
                                } else {
                                    Shared.showToastMessage(getActivity(), getResources().getString(R.string.msg_no_internet));
                                }
                            }
                        }
                    }
            );
            return ll;
        }

        /**
         * Builds a row with a phone icon and the field's number as text; only the icon is
         * clickable. The text carries the tag "lbl_phone_" plus the row id.
         */
        private View renderPhoneField(int linearLayoutId, int layout, final FormFields formField) {
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setId(linearLayoutId);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 20, 0, 0);
            ll.setLayoutParams(layoutParams);
            
            ImageView phoneIcon = new ImageView(getActivity());
            phoneIcon.setTag(layout);
            phoneIcon.setImageResource(R.drawable.pelteza_phone);
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconLayoutParams.setMargins(0, 0, 20, 0);
            phoneIcon.setLayoutParams(iconLayoutParams);
            phoneIcon.setClickable(true);
            phoneIcon.setOnClickListener(new View.OnClickListener() {
                // The number is written to the activity's public field before requestCall runs, so
                // the call uses this field's current answer and not the one from an earlier tap.
                @Override
                public void onClick(View view) {
                    ((FormActivity)getActivity()).callPhoneNumber = formField.AnswerText;
                    ((FormActivity)getActivity()).requestCall();
                }
            });

            UICustomTextView textViewPhone = new UICustomTextView(getActivity(), true);
            textViewPhone.setTag("lbl_phone_" + linearLayoutId);
            LinearLayout.LayoutParams whiteSpaceHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textViewPhone.setGravity(Gravity.CENTER);
            textViewPhone.setLayoutParams(whiteSpaceHParams);
            textViewPhone.setText(formField.AnswerText);

            ll.addView(phoneIcon);
            ll.addView(textViewPhone);
            return ll;
        }


    }
}
