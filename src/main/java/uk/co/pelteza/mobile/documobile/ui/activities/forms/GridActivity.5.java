package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.DialogFragment;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.common.base.Strings;
import java.util.ArrayList;
import java.util.Arrays;
import org.joda.time.format.DateTimeFormatter;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSeekBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;

@SuppressWarnings("deprecation")
public class GridActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        ImageClickListener {

    private LinearLayout ln_progress;
    private UICustomToggleButton toggleButton;
    private RadioGroup radioGroup;
    private UICustomEditText editText;
    private LinearLayout ln_container;
    private UICustomSpinner spinner;
    private UICustomTextView textLabel;
    private LinearLayout.LayoutParams fullWidthParam;
    private LinearLayout.LayoutParams paramsTextArea;
    private LinearLayout.LayoutParams paramsToggle;
    private LinearLayout.LayoutParams paramsSplitter;
    private LinearLayout.LayoutParams paramsWrap;
    private LinearLayout.LayoutParams paramsWrapWrap;
    private LinearLayout.LayoutParams paramsFillFill;
    private Context mContext;

    private int tableRowNo = 0;


    private long formLiteID;
    private ArrayList<FormFields> addedFields;
    private int functionType;
    private LinearLayout tableLayout;

    /**
     * Builds the widget for one grid field, after its label, and appends it to view. Input widgets
     * get FieldId as their id, which must parse as an int, and the tag "row:fieldId" (row 2, field
     * 57 gives "2:57"), because the same field id repeats in every row. Empty answers are seeded
     * from DefaultValue, so the field model changes as a side effect.
     */
    private void renderField(LinearLayout view, final FormFields field) {

        addLabel(view, field);

        if (field.ElementType.equals(ElementTypes.ELEMENT_LABEL) || field.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
            textLabel = new UICustomTextView(this);
            paramsWrap.setMargins(10, 0, 0, 0);
            textLabel.setLayoutParams(fullWidthParam);
            textLabel.setText(field.FieldLabel);
            view.addView(textLabel);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                || field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                || field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
            editText = new UICustomEditText(this);
            editText.setId(Integer.valueOf(field.FieldId));
            editText.setTag(this.tableRowNo + ":" + field.FieldId);
            if(field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }else if (field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else{
                // AnswerType is checked too, so a plain edit text whose answer type is numeric
                // gets the numeric keyboard.
                if (field.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) |
                        field.AnswerType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT)) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                }
            }
            editText.setLayoutParams(fullWidthParam);
            // The default is written back to AnswerText so the saved answer matches what is shown
            // even if the user never edits it. AnswerText must not be null here.
            if (!field.AnswerText.isEmpty()) {
                editText.setText(field.AnswerText);
            } else {
                editText.setText(field.DefaultValue);
                field.AnswerText = field.DefaultValue;
            }
            // A MaxFieldLength of "0" or less sets no limit; text that is not a number makes
            // parseInt throw.
            if (!field.MaxFieldLength.isEmpty()) {
                if (Integer.parseInt(field.MaxFieldLength) > 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(field.MaxFieldLength))});
                }
            }
            handleTextChangeListener(editText);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });
            view.addView(editText);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
            editText = new UICustomEditText(this);
            editText.setId(Integer.valueOf(field.FieldId));
            editText.setTag(this.tableRowNo + ":" + field.FieldId);
            if (!field.AnswerText.isEmpty()) {
                editText.setText(field.AnswerText);
            } else {
                editText.setText(field.DefaultValue);
                field.AnswerText = field.DefaultValue;
            }
            editText.setSingleLine(false);
            editText.setGravity(Gravity.BOTTOM);
            paramsTextArea.gravity = Gravity.BOTTOM;
            editText.setLayoutParams(paramsTextArea);
            if (!field.MaxFieldLength.isEmpty()) {
                if (Integer.parseInt(field.MaxFieldLength) > 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(field.MaxFieldLength))});
                }
            }
            handleTextChangeListener(editText);
            view.addView(editText);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
            spinner = new UICustomSpinner(this);
            spinner.setId(Integer.valueOf(field.FieldId));
            spinner.setTag(this.tableRowNo + ":" + field.FieldId);
            spinner.setSelection(0, false);
            // Options are ";"-separated and trimmed, with an empty entry at index 0 so nothing
            // real is selected by default. "Red; Blue" gives ["", "Red", "Blue"].
            String[] fieldsOptions = field.AllowableAnswerText.split(";");
            String[] countries = new String[fieldsOptions.length + 1];
            countries[0] = "";
            for (int i = 1; i <= fieldsOptions.length; i++) {
                countries[i] = fieldsOptions[i - 1].trim();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, countries);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // A dropdown with a cascading parent starts disabled.
            if (!field.CascadingParentID.isEmpty()) {
                spinner.setEnabled(false);
            }
            if (!field.AnswerDisplay.isEmpty()) {
                // getPosition gives -1 for text not in the list and 0 for the blank entry, so only
                // a real option found in the list is selected.
                int spinnerPos = adapter.getPosition(field.AnswerDisplay);
                if (spinnerPos > 0) {
                    spinner.setSelection(spinnerPos);
                }
            } else {
                if (!field.DefaultValue.isEmpty()) {
                    int spinnerPos = adapter.getPosition(field.DefaultValue);
                    spinner.setSelection(spinnerPos);
                    field.AnswerText = field.DefaultValue;
                    field.AnswerDisplay = field.DefaultValue;
                }
            }
            spinner.setLayoutParams(fullWidthParam);
            spinner.setOnItemSelectedListener(this);
            view.addView(spinner);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
            LinearLayout wrapper;
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setId(Integer.valueOf(field.FieldId));
            linearLayout.setTag(this.tableRowNo + ":" + field.FieldId);
            linearLayout.setLayoutParams(paramsWrapWrap);
            // AllowableAnswer "true" (any case) renders a checkbox group from AllowableAnswerText;
            // any other value, or null, renders a single toggle.
            Boolean toggleExists = Boolean.valueOf(field.AllowableAnswer);
            if (toggleExists) {
                String[] fieldsOptions = field.AllowableAnswerText.split(";");
                // Checkboxes are laid out two per row: rows = ceil(n / 2), so 5 options give 3
                // rows and the last row holds one box. startIndex and endIndex move by 2 each row,
                // and the inner loop stops once j passes the last option.
                int rows = (int) Math.ceil((double) fieldsOptions.length / 2);
                String[] fieldsChecked = null;
                if (!field.AnswerDisplay.isEmpty()) {
                    fieldsChecked = field.AnswerDisplay.split(";");
                }
                String ans = "", key = "";
                String prefix1 = "", prefix2 = "";

                String[] answers = field.AllowableAnswerText.split(";");
                // The positive limit keeps trailing empty keys, so "k1;;" against three answers
                // still gives an entry at index 2. An empty key means the option text itself is
                // used as the key.
                String[] answerKeys = field.AllowableAnswerKey.split(";", answers.length);

                int startIndex = 0, endIndex = 2;
                for (int i = 0; i < rows; i++) {
                    wrapper = new LinearLayout(this);
                    for (int j = startIndex; j < endIndex; j++) {
                        if (j >= fieldsOptions.length) {
                            break;
                        } else {
                            UICustomCheckbox checkBox = new UICustomCheckbox(this);
                            checkBox.setText(fieldsOptions[j]);
                            if (fieldsChecked != null) {
                                if (Arrays.asList(fieldsChecked).contains(fieldsOptions[j])) {
                                    checkBox.setChecked(true);

                                    // ans and key build ";"-joined lists of the checked options
                                    // and their keys, with no separator before the first entry.
                                    // For checked options "A" and "C" with keys "1" and "", ans is
                                    // "A;C" and key is "1;C".
                                    String val = fieldsOptions[j];
                                    int pos = Arrays.asList(answers).indexOf(val);

                                    ans += prefix1 + val;
                                    prefix1 = ";";

                                    if (pos > -1) {

                                        if (answerKeys[pos].isEmpty()) {
                                            key += prefix2 + val;
                                        } else {
                                            key += prefix2 + answerKeys[pos];
                                        }
                                        prefix2 = ";";

                                    }
                                }
                            }
                            checkBox.setOnCheckedChangeListener(this);
                            wrapper.addView(checkBox);
                        }
                    }
                    startIndex += 2;
                    endIndex += 2;
                    linearLayout.addView(wrapper);
                }
                view.addView(linearLayout);
            } else {
                ln_container = new LinearLayout(this);
                ln_container.setId(Integer.valueOf(field.FieldId));
                ln_container.setTag(this.tableRowNo + ":" + field.FieldId);
                ln_container.setLayoutParams(fullWidthParam);
                toggleButton = new UICustomToggleButton(this);
                toggleButton.setLayoutParams(paramsToggle);
                // The toggle keeps AnswerText as lower-case "true" or "false" and AnswerNumeric as
                // "1" or "0". A default of "True" gives "true" and "1"; any default that is not
                // "true" in some case gives "0".
                if (field.AnswerText.isEmpty()) {
                    field.AnswerText = field.DefaultValue.toLowerCase();
                    field.AnswerNumeric = Boolean.parseBoolean(field.DefaultValue) ? "1" : "0";
                }
                if (!field.AnswerText.isEmpty()) {
                    if (Boolean.parseBoolean(field.AnswerText)) {
                        toggleButton.setChecked(Boolean.valueOf(field.AnswerText));
                    }
                }
                toggleButton.setOnCheckedChangeListener(this);
                ln_container.addView(toggleButton);
                view.addView(ln_container);
            }
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
            UICustomSeekBar uiCustomSeekBar = new UICustomSeekBar(mContext);
            uiCustomSeekBar.setId(Integer.valueOf(field.FieldId));
            // SeekBar progress always counts from 0, so progress holds value minus min and the
            // text beside it adds min back. With min 10 and max 50, setMax(40); a stored answer of
            // 25 becomes progress 15 and shows "25". Without MinimumValue or MaximumValue the
            // range is 0 to 100.
            int min = 0, max = 100;

            if (!field.MinimumValue.isEmpty()) {
                min = Integer.valueOf(field.MinimumValue);
            }
            if (!field.MaximumValue.isEmpty()) {
                max = Integer.valueOf(field.MaximumValue);
            }

            // When max is negative, setMax is skipped and the SeekBar keeps its own maximum.
            if (max >= 0) {
                uiCustomSeekBar.setMax(max - min);
            }

            // Only a stored answer of zero or more moves the slider; AnswerNumeric must parse as
            // an int or parseInt throws.
            if (!field.AnswerNumeric.isEmpty()) {
                if (Integer.parseInt(field.AnswerNumeric) >= 0) {
                    uiCustomSeekBar.setProgress(Integer.valueOf(field.AnswerNumeric) - min);
                }
            } else {
                if (!field.DefaultValue.isEmpty()) {
                    if (Integer.parseInt(field.DefaultValue) >= 0) {
                        uiCustomSeekBar.setProgress(Integer.valueOf(field.DefaultValue) - min);
                        // A default of 0 under a positive minimum is replaced by the minimum, so
                        // the saved answer stays inside the slider's range.
                        if (Integer.valueOf(field.DefaultValue) == 0 && min > 0) {
                            field.DefaultValue = field.MinimumValue;
                        }
                        field.AnswerNumeric = field.DefaultValue;
                        field.AnswerText = field.DefaultValue;
                    }
                }
                //If no default value is present, use the minimum value as the answer.
                else {
                    if (!field.MinimumValue.isEmpty()) {
                        if (min >= 0) {
                            uiCustomSeekBar.setProgress(min - min);
                            field.AnswerNumeric = field.MinimumValue;
                            field.AnswerText = field.MinimumValue;
                        }
                    }
                }
            }
            UICustomTextView progressText = new UICustomTextView(this, false);
            progressText.setText(String.valueOf(uiCustomSeekBar.getProgress() + min));
            LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsTextView.weight = 1f;
            uiCustomSeekBar.setLayoutParams(paramsTextView);
            paramsLabel.gravity = Gravity.CENTER_VERTICAL;
            progressText.setLayoutParams(paramsLabel);
            ln_progress = new LinearLayout(this);
            ln_progress.setId(Integer.valueOf(field.FieldId));
            ln_progress.setTag(this.tableRowNo + ":" + field.FieldId);
            ln_progress.setLayoutParams(paramsWrap);
            ln_progress.addView(uiCustomSeekBar);
            ln_progress.addView(progressText);
            uiCustomSeekBar.setOnSeekBarChangeListener(this);
            uiCustomSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    event.getAction();
                    return false;
                }
            });
            view.addView(ln_progress);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
            radioGroup = new RadioGroup(this);
            radioGroup.setId(Integer.valueOf(field.FieldId));
            radioGroup.setTag(this.tableRowNo + ":" + field.FieldId);
            String[] fieldsOptions = field.AllowableAnswerText.split(";");
            // With no displayed answer, the default becomes the display value, and AnswerText gets
            // the key at the same index in AllowableAnswerKey, or the option text when that key is
            // empty. With options "Yes;No", keys "Y;" and default "Yes", AnswerText is "Y"; with
            // default "No" it is "No". A default not among the options leaves AnswerText as it
            // was.
            if (field.AnswerDisplay.isEmpty()) {
                field.AnswerDisplay = field.DefaultValue;
                String[] answers = field.AllowableAnswerText.split(";");
                String[] answerKeys = field.AllowableAnswerKey.split(";", answers.length);
                int pos = Arrays.asList(answers).indexOf(field.AnswerDisplay);
                if (pos > -1) {
                    field.AnswerText = answerKeys[pos];
                    if (field.AnswerText.isEmpty()) {
                        field.AnswerText = field.AnswerDisplay;
                    }
                }

            }
            for (String option : fieldsOptions) {
                UICustomRadioButton uiCustomRadioButton1 = new UICustomRadioButton(this);
                uiCustomRadioButton1.setText(option);
                uiCustomRadioButton1.setChecked(field.AnswerDisplay.equals(option));
                radioGroup.addView(uiCustomRadioButton1);
            }
            radioGroup.setLayoutParams(fullWidthParam);
            radioGroup.setOnCheckedChangeListener(this);
            view.addView(radioGroup);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                        field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                        field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                        field.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                        field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
            editText = new UICustomEditText(this);
            editText.setTag(this.tableRowNo + ":" + field.FieldId);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            // Not focusable, so no keyboard opens; a click opens the date/time picker instead.
            editText.setFocusable(false);
            // An empty answer is filled from DefaultValue, formatted as a date, a time or, for
            // date-time, week and month, a date-time.
            if (field.AnswerText.isEmpty()) {
                DateTimeFormatter formatFrom;
                if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    formatFrom = Shared.standardDate;
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    formatFrom = Shared.standardTime;
                } else {
                    formatFrom = Shared.standardDateTime;
                }
                String formattedDateTime = new FormHelper(this).getFormattedDate(field.DefaultValue, formatFrom);
                field.AnswerText = formattedDateTime;
            }
            // A date-only field shows just the text before the first space, hiding any time part
            // stored with the value.
            if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                String[] dt = field.AnswerText.split(" ");
                editText.setText(dt[0]);
            } else {
                editText.setText(field.AnswerText);
            }
            editText.setLayoutParams(fullWidthParam);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment dialogFragment = DialogDateTimePicker.newInstance(field, v);
                    dialogFragment.show(getFragmentManager(), "dialogDateTimePicker");
                    dialogFragment.setCancelable(false);
                }
            });
            view.addView(editText);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
            ln_container = renderSignatureContainer(Integer.valueOf(field.FieldId), field.AnswerFile, this.tableRowNo);
            view.addView(ln_container);
        } else if (field.ElementType.equals("Picture")) {
            // Picture, Hyperlink and Phone are matched by literal type names, not ElementTypes
            // constants.
            if (Strings.isNullOrEmpty(field.AnswerText)) {
                field.AnswerText = field.getPictureFileName();
            }
            LinearLayout ln = new LinearLayout(this);
            FormRendererHelper.renderPictureField(this, field, this, String.valueOf(formLiteID), ln, functionType);
            view.addView(ln);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {
            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 104, 101, field.AnswerFile, this.tableRowNo);
            view.addView(ln_container);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 105, 102, field.AnswerFile, this.tableRowNo);
            view.addView(ln_container);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {
            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 106, 103, field.AnswerFile, this.tableRowNo);
            view.addView(ln_container);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_FILE)) {
            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 107, 0, field.AnswerFile, this.tableRowNo);
            view.addView(ln_container);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
            ln_container = (LinearLayout) renderMapDetails(Integer.valueOf(field.FieldId), this.tableRowNo, field.AnswerText);
            view.addView(ln_container);
        } else if (field.ElementType.equals("Hyperlink")) {
            // The field's URL always becomes DefaultValue, but AnswerText is filled from it only
            // when empty or null, so an existing answer is kept.
            if (field.AnswerText == null || field.AnswerText.isEmpty()) {
                field.AnswerText = field.getUrlAddress();
                field.DefaultValue = field.getUrlAddress();
            } else {
                field.DefaultValue = field.getUrlAddress();
            }
            ln_container = (LinearLayout) renderUrlFields(Integer.valueOf(field.FieldId), 112, this.tableRowNo, field);
            view.addView(ln_container);
        } else if (field.ElementType.equals("Phone")) {
            // As with Hyperlink, DefaultValue always becomes the phone number, and AnswerText is
            // set only when empty or null.
            if (field.AnswerText == null || field.AnswerText.isEmpty()) {
                field.AnswerText = field.getPhoneNumber();
                field.DefaultValue = field.getPhoneNumber();
            } else {
                field.DefaultValue = field.getPhoneNumber();
            }
            ln_container = (LinearLayout) renderPhoneField(Integer.valueOf(field.FieldId), 113, this.tableRowNo, field);
            view.addView(ln_container);
        } else if (field.ElementType.equals(ElementTypes.ELEMENT_SPLITTER)) {
            ln_container = new LinearLayout(this);
            ln_container.setOrientation(LinearLayout.VERTICAL);
            paramsFillFill.gravity = Gravity.CENTER;
            ln_container.setLayoutParams(paramsFillFill);
            UICustomView view1 = new UICustomView(this);
            view1.setLayoutParams(paramsSplitter);
            ln_container.addView(view1);
            view.addView(ln_container);
        }
        else if(field.ElementType.equals(ElementTypes.DATASET)){
            editText = new UICustomEditText(this);
            editText.setId(Integer.valueOf(field.FieldId));
            editText.setTag(this.tableRowNo + ":" + field.FieldId);
            // A dataset value is picked on the dataset screen rather than typed; both the field
            // and the search icon open it only once dataset data is loaded, and otherwise show a
            // message.
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrefsHelper.isDatasetDataLoaded()) {
                        openDatasetScreen(field);
                    } else {
                        Shared.MsgDialog(mContext, getString(R.string.msg_missing_data_set), getString(R.string.msg_title_missing_data_set));
                    }
                }
            });
            // With an empty KeyColumn the stored AnswerText is shown, otherwise AnswerDisplay; a
            // null KeyColumn leaves the box empty.
            if(field.KeyColumn!=null) {
                if (field.KeyColumn.isEmpty()) {
                    editText.setText(field.AnswerText);
                } else {
                    editText.setText(field.AnswerDisplay);
                }
            }
            LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            ln_progress = new LinearLayout(this);
            ln_progress.setLayoutParams(paramsFillFill);
            paramsTextView.weight = 1f;
            editText.setLayoutParams(paramsTextView);
            ln_progress.setGravity(Gravity.BOTTOM);
            ImageView imgDelete = new ImageView(this);
            imgDelete.setImageResource(android.R.drawable.ic_delete);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every EditText in the same row layout as the delete icon, empties
                    // this field's answer and persists it. Then it clears each added field that is
                    // a dataset token bound to this control (TokenDatasetControlGuid equal to
                    // ControlGUID) in the same table row.
                    LinearLayout viewGroup = (LinearLayout) v.getParent();
                    int tableRow = 0;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childView = viewGroup.getChildAt(i);
                        if (childView instanceof EditText) {
                            ((EditText) childView).setText("");
                            field.AnswerDisplay = "";
                            field.AnswerText = "";
                            tableRow =  field.TableRowNo;
                            updateDB(field);
                        }
                    }
                    //Clear child answer
                    if(addedFields!=null) {
                        for (FormFields child : addedFields) {
                            // The row is looked up by position, so child index N of tableLayout
                            // must be the row whose TableRowNo is N.
                            LinearLayout table = (LinearLayout) tableLayout.getChildAt(tableRow);
                            if (child.TokenType.equalsIgnoreCase("dataset") &&
                                    child.TokenDatasetControlGuid.equals(field.ControlGUID) && tableRow == child.TableRowNo) {

                                // Phone and Hyperlink children show their value in a label tagged
                                // "lbl_phone_" or "lbl_hyperlink_" plus the field id, inside their
                                // container, so that label is cleared instead of an EditText.
                                if(child.ElementType.equals("Phone") || child.ElementType.equals("Hyperlink")) {
                                    View txt = table.findViewById(Integer.valueOf(child.FieldId));
                                    TextView txtLabelView = (TextView) txt.findViewWithTag(String.format("%1$s%2$s", child.ElementType.equals("Hyperlink") ? "lbl_hyperlink_" : "lbl_phone_", child.FieldId));
                                    txtLabelView.setText("");
                                }else {
                                    EditText txt = (EditText) table.findViewById(Integer.valueOf(child.FieldId));
                                    txt.setText("");
                                }
                                child.AnswerDisplay = "";
                                child.AnswerText = "";
                                updateDB(field);
                            }
                        }
                    }
                }
            });
            ImageView imgSearch = new ImageView(this);
            imgSearch.setImageResource(android.R.drawable.ic_menu_search);
            imgSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PrefsHelper.isDatasetDataLoaded()) {
                        openDatasetScreen(field);
                    }
                    else {
                        Shared.MsgDialog(mContext, getString(R.string.msg_missing_data_set), getString(R.string.msg_title_missing_data_set));
                    }
                }
            });
            ln_progress.addView(editText);
            ln_progress.addView(imgDelete);
            ln_progress.addView(imgSearch);
            view.addView(ln_progress);
        }

        // Read-only and hidden states are applied after the widget is added, and only when the
        // value parses as "true" ignoring case; null or empty leaves the field editable and
        // visible.
        if(field.ReadOnly!=null && !field.ReadOnly.isEmpty() && Boolean.parseBoolean(field.ReadOnly) ) {
            if(Boolean.valueOf(field.ReadOnly)) {
                setReadOnlyField(field.ElementType);
            }
        }
        if(field.Hidden!=null && !field.Hidden.isEmpty() && Boolean.parseBoolean(field.Hidden)) {
            if(Boolean.valueOf(field.Hidden)) {
                setHiddenField(field.ElementType);
            }
        }
    }

}
