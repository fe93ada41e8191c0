/*
 * Builds the Android widgets for each kind of form field shown in a table-form dialog, and keeps
 * each field's FormFields answer in step with what the user does. The main constructor stores the
 * host context, the LinearLayout to fill, the dialog's field list and the row and segment used for
 * saving. Each render method then appends one widget to that layout. The widget listeners find
 * their FormFields entry by matching the view's numeric id to FieldId, write the new answer, and
 * call the activity's triggerLogicWorkout, updateDB or updateTableData; nearly all of them cast
 * the context to FormActivity. setFieldWithTokenValue and updateFieldsWithDatasetToken map token
 * and dataset values onto fields, and two nested DialogFragments handle signatures and date/time
 * picking.
 */
package uk.co.pelteza.mobile.documobile.helpers.forms;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.common.base.Strings;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.OfflineDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.DataSetActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormMapActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSeekBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;
import uk.co.pelteza.mobile.documobile.view.forms.SignatureView;

/**
 *
 * All form element render methods for table form dialogs are collected here
 *
 *
 */

@SuppressWarnings("ALL")
public class FormRendererHelper implements View.OnClickListener {
    private static final String TAG = "FormRendererHelper";
    /**
     * Static, so every instance and both nested static dialog classes share one value. Each call
     * to the main constructor replaces it, and DialogSignature reads it when saving. The
     * no-argument constructor leaves it as the last constructor call set it.
     */
    private static Context context;
    /**
     * Screen density, static like context and set by the main constructor. It converts dp into
     * pixels for the box sizes, the 130dp signature height and the map layout widths.
     */
    private static float density;
    /**
     * Passed unchanged to FormActivity.updateTableData whenever updateFieldInDB saves a field.
     */
    private TableLayout tableLayout;
    private static final int CHECKBOXES_PER_ROW = 1;
    /**
     * One LayoutParams object shared by many widgets. Changing it, as renderElementLabel does with
     * setMargins and renderSignature does with topMargin, changes the margins of every view that
     * holds it.
     */
    private final LinearLayout.LayoutParams paramsFill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private final LinearLayout.LayoutParams paramsTextArea = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Also shared: renderMapDetails sets gravity and leftMargin on it, and those values then apply
     * to every label text view and toggle button that uses this same object.
     */
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); // created params for reuse
    private LinearLayout lnForm;
    /**
     * The dialog's own field list. The radio, slider, map-clear, dataset-clear and media-click
     * handlers search it by FieldId. The checkbox, toggle and dropdown handlers search the
     * activity's formDialogFields instead.
     */
    private ArrayList<FormFields> formFields;
    /**
     * Supplies the root view for child-spinner lookups and calculated-field handling, and the
     * current focus that many click handlers clear before they act.
     */
    private MaterialDialog tableFormDialog;
    /**
     * Pixel width and height of the icon in each media box, chosen from the screen size in the
     * constructor.
     */
    private int boxSize;
    /**
     * segmentID and segmentName are forwarded to updateTableData together with the field's
     * TableRowNo.
     */
    int segmentID;
    String segmentName;
    /**
     * Text size for the media box captions, passed to setTextSize. It holds a dimension in pixels
     * divided by density.
     */
    private int textSize;
    boolean newForm;

    /**
     * Leaves lnForm, formFields and tableFormDialog null, so instances made this way suit only the
     * methods that work from their arguments, such as isReadOnly, setFieldWithTokenValue and
     * updateFieldsWithDatasetToken.
     */
    public FormRendererHelper() {
    }

    /**
     * Stores the dialog state and derives the media box and caption sizes from the screen-size
     * bucket. For example, a large screen with density 2.0 gives boxSize 70 * 2.0 = 140 px. If
     * font_normal resolves to 28 px, textSize is 28 / 2.0 = 14.
     */
    public FormRendererHelper(Context contextFromAct, TableLayout tableLayout, LinearLayout parentLayout, ArrayList<FormFields> formFields, MaterialDialog tableFormDialog, int segmentRow, String segmentValues, boolean isNewForm) {
        context = contextFromAct;
        this.lnForm = parentLayout;
        this.formFields = formFields;
        this.tableLayout = tableLayout;
        this.tableFormDialog = tableFormDialog;
        this.segmentID = segmentRow;
        this.segmentName = segmentValues;
        this.newForm = isNewForm;
        density = context.getResources().getDisplayMetrics().density; // gets density to apply dynamic DP
        // Masking screenLayout keeps only the size bucket. Small, normal and undefined sizes all
        // fall to the final else branch: 40dp boxes and the tiny font.
        int screenType = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            boxSize = (int) (70 * density);  // create height / width for boxes as DP
            textSize = (int) (context.getResources().getDimension(R.dimen.font_normal) / density);  // gets text size in DP
        } else if (screenType == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            boxSize = (int) (100 * density);
            textSize = (int) (context.getResources().getDimension(R.dimen.font_normal) / density);
        } else {
            boxSize = (int) (40 * density);
            textSize = (int) (context.getResources().getDimension(R.dimen.font_tiny) / density);
        }
    }

    /**
     * Determines if a FormField is read-only
     * @param field
     */

    public boolean isReadOnly(FormFields field) {
        // Only a ReadOnly value that Boolean.parseBoolean accepts as true, meaning "true" in any
        // letter case, makes the field read-only. Null, empty, "yes" and "1" all return false.
        if (field.ReadOnly != null && !field.ReadOnly.isEmpty())   // if Read-only has value then not null
            if (Boolean.parseBoolean(field.ReadOnly)) // if it is true
                return Boolean.valueOf(field.ReadOnly); // then it is read-only
        return false; //else it is not
    }

    /**
     * Renders label for the appropriate form element, plus '*' if it is required and tooltip ('i') if it has one
     *
     * @param field the FormField object
     * @return Text View
     */

    public TextView renderElementLabel(final FormFields field) {

        // The label row is a RelativeLayout tagged "labelContainer" plus FieldId, so
        // hideTableField can find it and hide it with the field. It holds the label text, a
        // required-asterisk image and a tooltip icon, and only the label TextView is returned to
        // the caller.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setTag("labelContainer" + field.FieldId);

        // This mutates the shared paramsFill, so the 10 px bottom margin also applies to every
        // other widget that uses paramsFill.
        paramsFill.setMargins(0, 0, 0, 10);
        relativeLayout.setLayoutParams(paramsFill);

        UICustomTextView textView = new UICustomTextView(context);
        textView.setLayoutParams(params);
        textView.setText(field.FieldLabel);


        ImageView imageViewAsterisk = new ImageView(context);
        // The asterisk needs a real id so the tooltip icon can be placed LEFT_OF it. Offsetting
        // FieldId by 10001 keeps that id apart from the plain FieldId ids given to the input
        // widgets; FieldId "25" gives 10026. A non-numeric FieldId throws NumberFormatException.
        imageViewAsterisk.setId(Integer.valueOf(field.FieldId) + 10001);

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        rootParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageViewAsterisk.setImageResource(R.drawable.required);
        imageViewAsterisk.setLayoutParams(rootParams);
        imageViewAsterisk.setVisibility(View.GONE); // default it to hidden - only shown if it is required

        // The asterisk shows only when Required parses as true and the field is not Hidden, so
        // hidden required fields in table forms carry no marker.
        boolean isHidden = Boolean.parseBoolean(field.Hidden);
        boolean hasAsterik = false;

        if (Boolean.parseBoolean(field.Required)) // if it is mandatory
            if (Boolean.valueOf(field.Required)) // and required is true
                if (!isHidden) { // don't set asterisk on table form fields that are hidden
                    imageViewAsterisk.setVisibility(View.VISIBLE);
                    hasAsterik = true;
                }

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(android.R.drawable.ic_menu_info_details);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        imageView.setLayoutParams(imageParams);

        // An empty Tooltip hides the info icon; Tooltip must not be null here. With a tooltip, the
        // icon sits just left of a visible asterisk, or at the right edge when there is none.
        if (field.Tooltip.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            if (hasAsterik) // if there is an asterisk showing
                imageParams.addRule(RelativeLayout.LEFT_OF, imageViewAsterisk.getId()); // there render the tooltip to the left of the asterisk
            else // else just render it at the right edge
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        // The tooltip text is read when the icon is tapped, so a Tooltip changed after rendering
        // is the one shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shared.MsgDialog(context, field.Tooltip, context.getResources().getString(R.string.msg_notification));
            }
        });

        relativeLayout.addView(textView);
        relativeLayout.addView(imageViewAsterisk);
        relativeLayout.addView(imageView);

        // The label row is added to lnForm straight away, so it sits above the input widget that
        // the caller renders next.
        lnForm.addView(relativeLayout);
        return textView;
    }

    /**
     * Renders a display-only text field whose size comes from FontSize: "1" small, "2" medium, "3"
     * large, and any other value medium. A null FontSize makes the String switch throw.
     */
    public void renderLabel(FormFields field) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        float textSize;

        switch (field.FontSize) {
            case "1":
                textSize = context.getResources().getDimension(R.dimen.dimen_text_small);
                break;
            case "2":
                textSize = context.getResources().getDimension(R.dimen.dimen_text_medium);
                break;
            case "3":
                textSize = context.getResources().getDimension(R.dimen.dimen_text_large);
                break;
            default:
                textSize = context.getResources().getDimension(R.dimen.dimen_text_medium);
        }
        UICustomTextView textView = new UICustomTextView(context);
        textView.setId(Integer.valueOf(field.FieldId));
        linearParams.setMargins(0, 0, 0, 10);
        textView.setLayoutParams(linearParams);
        // getDimension returns pixels, so COMPLEX_UNIT_PX is used to keep the size from being
        // scaled by density a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // An empty answer is filled with the label text, so the field carries a non-empty
        // AnswerText after rendering even though the user never edits it.
        if(field.AnswerText.isEmpty()){
            field.AnswerText = field.FieldLabel;
            textView.setText(field.FieldLabel);
        } else {
            textView.setText(field.AnswerText);
        }

        lnForm.addView(textView);
    }

    /**
     * Renders a One Line or Paragraph Field
     *
     * @param field the FormField object
     */
    public void renderEditText(FormFields field) {

        // Creates a single-line text input whose keyboard is chosen from the element type: phone,
        // email, numeric if either ElementType or AnswerType is the numeric constant, and
        // otherwise text with sentence capitals.
        UICustomEditText editText = new UICustomEditText(context);

        editText.setId(Integer.valueOf(field.FieldId));

        if (field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else if (field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else {
            // The non-short-circuit | evaluates both equals calls, so AnswerType must be non-null
            // even when ElementType already matches.
            if ((field.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT)) | field.AnswerType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            }
        }


        editText.setLayoutParams(paramsFill);

        // A saved answer wins over the default. When the default is used, it is also copied into
        // AnswerText, so an untouched field still saves that value.
        if (!field.AnswerText.isEmpty()) {
            editText.setText(field.AnswerText);
        } else {
            editText.setText(field.DefaultValue);
            field.AnswerText = field.DefaultValue;
        }

        // An empty MaxFieldLength or a value of 0 or less means no length limit. For example, "50"
        // installs a 50-character filter, and a non-numeric value throws NumberFormatException.
        if (!field.MaxFieldLength.isEmpty())
            if (Integer.parseInt(field.MaxFieldLength) > 0)
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(field.MaxFieldLength))});

        // The calculated-field watcher is attached before any read-only handling, so disabled
        // fields still run calculations when their text is set in code.
        handleTextChangeListener(editText);

        // The colour is applied before the widget is disabled so read-only text keeps a consistent
        // look.
        if (isReadOnly(field)) {
            new FormHelper(context).setEditTextColor(field.ElementType, editText, false);
            editText.setEnabled(false);
        }

        lnForm.addView(editText);
    }

    /**
     * Wires the watcher to three callbacks: find a field by control GUID in the activity's dialog
     * map, find one by numeric id in this dialog's list (null if none matches), and save a field
     * through FormActivity.updateDB. It needs tableFormDialog set and a FormActivity context.
     */
    private void handleTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new CalculatedFieldTextChangeHandler((Activity) context, editText, tableFormDialog.getView(),
                new CalculatedFieldTextChangeHandler.ICalculatedFieldListener() {
                    @Override
                    public FormFields getFieldFromMap(String controlGUI) {
                        return ((FormActivity) context).formDialogFieldGUIDMap.get(controlGUI);
                    }

                    @Override
                    public FormFields getField(int fieldId) {
                        for (FormFields formField : formFields)
                            if (Integer.parseInt(formField.FieldId) == fieldId) {
                                return formField;
                            }
                        return null;
                    }

                    @Override
                    public void updateFieldDB(FormFields field) {
                        ((FormActivity) context).updateDB(field);
                    }
                }));
    }

    /**
     * Renders a Phone Fields
     *
     * @param linearParamId
     * @param imageViewTag  (id)
     * @param field         the FormField object
     */
    public void renderPhoneField(int linearParamId, int imageViewTag, final FormFields field) {

        // The row's id is linearParamId, and its text label is tagged "lbl_phone_" plus
        // linearParamId. updateFieldsWithDatasetToken and the dataset clear handler look that
        // label up with "lbl_phone_" plus FieldId, so those lookups only match when linearParamId
        // equals the FieldId.
        LinearLayout.LayoutParams linearLayoutParams;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(linearParamId);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, 20, 0, 0);
        linearLayout.setLayoutParams(linearLayoutParams);


        ImageView imageView = new ImageView(context);
        imageView.setTag(imageViewTag);
        imageView.setImageResource(R.drawable.pelteza_phone);

        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.setMargins(0, 0, 20, 0);
        imageView.setLayoutParams(imageViewParams);
        imageView.setClickable(true);
        // AnswerText is read at tap time, not at render time, so a number loaded later from a
        // dataset token is the one passed to requestCall.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FormActivity) context).callPhoneNumber = field.AnswerText;
                ((FormActivity) context).requestCall();
            }
        });

        // DefaultValue is always reset to the field's configured phone number. AnswerText is
        // filled from it only when empty, so a number already saved or loaded by a token stays.
        if (!field.AnswerText.isEmpty()) {
            field.DefaultValue = field.getPhoneNumber();
        } else {
            field.AnswerText = field.getPhoneNumber();
            field.DefaultValue = field.getPhoneNumber();
        }
        UICustomTextView textView = new UICustomTextView(context, true);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setTag("lbl_phone_" + linearParamId);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(textViewParams);
        textView.setText(field.AnswerText);

        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        lnForm.addView(linearLayout);

    }

    /***
     * This method sets the Answers for all fields modules equal to the values from Integrating systems
     * @param tempField
     * @param value
     */

    public void setFieldWithTokenValue(FormFields tempField, String value) {

        // for any text based field answer text should return token value - won't need to handle for each type
        if (tempField.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
            // The method changes only the field object, never a view, so it must run before the
            // field is rendered to have any visible effect. Labels and the text-like types in the
            // next branch take the token value as it is and are marked as token-loaded.
            tempField.AnswerText = value;
            tempField.TokenLoaded = true;

        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || tempField.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) || tempField.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                || tempField.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA) || tempField.ElementType.equals(ElementTypes.DATASET)) {
            tempField.AnswerText = value;
            tempField.TokenLoaded = true;

        } else { // puts true for the token loaded boolean for Dates and Times

            // Hyperlink and Phone are matched by literal type names, not ElementTypes constants,
            // and also take the raw token.
            if (tempField.ElementType.equals("Hyperlink") || tempField.ElementType.equals("Phone")) {
                tempField.AnswerText = value;
                tempField.TokenLoaded = true;

            } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                    || tempField.ElementType.equals(ElementTypes.ELEMENT_MONTH)
                    || tempField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                    || tempField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)
                    || tempField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                // Date and time tokens are parsed and then printed in the app's display format. A
                // value containing "T" goes to the ISO parser and anything else to the
                // seconds-precision parser. Any parse failure clears AnswerText and leaves
                // TokenLoaded as it was, so the field stays editable.
                try {
                    DateTime dt;

                    // parse the token value and reformat it before displaying
                    if (value.contains("T")) { // iso value has T in it
                        dt = Shared.isoDateTimeParser.parseDateTime(value);
                    } else {
                        dt = Shared.standardDateTimeSeconds.parseDateTime(value);
                    }

                    if (tempField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                        tempField.AnswerText = Shared.standardTime.print(dt); //  only time, no date

                    } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                        // split(" ")[0] keeps only the text before the first space, in case the
                        // date format also prints a time part.
                        tempField.AnswerText = Shared.standardDate.print(dt).split(" ")[0]; // only date remove time

                    } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || tempField.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                            || tempField.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                        tempField.AnswerText = Shared.standardDateTime.print(dt); // date and time
                    }

                    // Reached only when parsing and printing succeeded. For a week or month field
                    // the full date-time text is stored, the same as for a date-time field.
                    tempField.TokenLoaded = true; // if sets then set to true

                } catch (Exception e) {
                    tempField.AnswerText = ""; // if token doesn't match format set to empty string and keep editable
                    e.printStackTrace();
                }
            }
        }

        // This second chain runs after the first one. Dropdowns, sliders, checkboxes, radios and
        // pictures fall through the first chain untouched and are handled here.
        if (tempField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
            tempField.AnswerText = value.trim();
            tempField.TokenLoaded = true;
            int indexFound = -1;

            String[] allowableAnswerText = tempField.AllowableAnswerText.split(";"); // get the values of answers
            // The key array is split with the text count as its limit, so it is never longer than
            // the text list, and indexes taken from the text list are used in the key array. Both
            // lists therefore need the same number of entries.
            String[] allowableAnswerKey = tempField.AllowableAnswerKey.split(";", allowableAnswerText.length); // get the keys of answers

            // convert all strings for allowable Answers to lowercase
            String[] allowableAnswerKeyLowerCase = tempField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length); // get keys of answers
            String[] allowableAnswerTextLowerCase = tempField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length); // get values of answers

            // try find a matching index from key
            indexFound = Arrays.asList(allowableAnswerKeyLowerCase).indexOf(tempField.AnswerText.toLowerCase().trim());

            // Matching ignores case and checks keys before texts. For example, keys "A;B", texts
            // "Apple;Banana" and token "banana" miss on keys, hit text index 1, and give
            // AnswerText "B", DefaultValue "Banana" and AnswerDisplay "Banana".
            if (indexFound == -1) { // couldn't find a key matching so try to find a matching value
                indexFound = Arrays.asList(allowableAnswerTextLowerCase).indexOf(tempField.AnswerText.toLowerCase().trim()); // find index of answer in text values

                if (indexFound > -1) { // we found a match in the text list - link it to key
                    tempField.AnswerText = allowableAnswerKey[indexFound];
                    tempField.TokenLoaded = true;
                }
            } else {
                tempField.AnswerText = allowableAnswerKey[indexFound]; // we found a match in key
                tempField.TokenLoaded = true;
            }

            // With no match, AnswerText keeps the trimmed token and AnswerDisplay copies whatever
            // DefaultValue already held.
            if (indexFound > -1)
                tempField.DefaultValue = allowableAnswerText[indexFound]; // DefaultValue is set to the matching allowable entry

            tempField.AnswerDisplay = tempField.DefaultValue;

        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {

            // Only strings of digits are accepted, so "42" is stored, while "-3" or "4.5" leave
            // AnswerNumeric and TokenLoaded unchanged.
            if (value.matches("\\d+")) { // whole numbers only
                tempField.AnswerNumeric = value;
                tempField.TokenLoaded = true;
            }

        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {

            // Each ";"-separated part of the token is matched on its own, ignoring case, first
            // against keys and then against texts. Parts that match nothing are dropped, and
            // TokenLoaded is set even when every part was dropped.
            String[] tokenValues = value.split(";"); // split passed in token by ;
            String[] allowableAnswerText = tempField.AllowableAnswerText.split(";"); // get the values of answers
            String[] allowableAnswerKey = tempField.AllowableAnswerKey.split(";", allowableAnswerText.length); // get the keys of answers

            // convert all strings for allowable Answers to lowercase
            String[] allowableAnswerKeyLowerCase = tempField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length); // get keys of answers
            String[] allowableAnswerTextLowerCase = tempField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length); // get values of answers
            int indexFound = -1;

            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderKey = new StringBuilder();
            String stringDelimiter = "";
            String stringDelimiter2 = "";
            // Example: keys "1;2;3", texts "Red;Green;Blue", token "2;blue;pink". "2" hits key
            // index 1, adding key "2" and text "Green". "blue" hits text index 2, adding the text
            // "Blue" to the key list. "pink" is dropped. The result is AnswerText "2;Blue" and
            // AnswerDisplay "Green;Blue".
            for (int i = 0; i < tokenValues.length; i++) { // for each value passed in from tokens
                // try find a matching index from key
                indexFound = Arrays.asList(allowableAnswerKeyLowerCase).indexOf(tokenValues[i].toLowerCase());
                // A match found through the text list appends the text itself, not the key, to the
                // answer list.
                if (indexFound == -1) { // couldn't find a key matching so try to find a matching value
                    indexFound = Arrays.asList(allowableAnswerTextLowerCase).indexOf(tokenValues[i].toLowerCase());

                    if (indexFound > -1) { // we found a match in text list
                        stringBuilderKey.append(stringDelimiter2).append(allowableAnswerText[indexFound]);
                        stringDelimiter2 = ";";
                    }
                } else {
                    stringBuilderKey.append(stringDelimiter2).append(allowableAnswerKey[indexFound]);
                    stringDelimiter2 = ";";
                }

                // The display list always gets the option text, whichever list produced the match.
                if (indexFound > -1) {
                    stringBuilder.append(stringDelimiter).append(allowableAnswerText[indexFound]); // append value to string builder
                    stringDelimiter = ";";
                }

            } // now we have either invalid response or valid

            // A field whose token matched nothing ends with empty answers but still counts as
            // token-loaded.
            tempField.AnswerText = stringBuilderKey.toString();
            tempField.AnswerDisplay = stringBuilder.toString();
            tempField.TokenLoaded = true;


        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
            // Radios follow the dropdown rules, except that a match through the text list stores
            // the text in AnswerText instead of the key at that index.
            String[] allowableAnswerText = tempField.AllowableAnswerText.split(";"); // get the values of answers
            String[] allowableAnswerKey = tempField.AllowableAnswerKey.split(";", allowableAnswerText.length); // get the keys of answers

            // convert all strings for allowable Answers to lowercase
            String[] allowableAnswerKeyLowerCase = tempField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length); // get keys of answers
            String[] allowableAnswerTextLowerCase = tempField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length); // get values of answers

            int indexFound = -1;

            // try find a matching index from key
            indexFound = Arrays.asList(allowableAnswerKeyLowerCase).indexOf(value.toLowerCase());

            // The raw token is only lower-cased here, not trimmed, so surrounding spaces stop a
            // match.
            if (indexFound == -1) { // try match on value
                indexFound = Arrays.asList(allowableAnswerTextLowerCase).indexOf(value.toLowerCase());

                if (indexFound > -1) {
                    tempField.AnswerText = allowableAnswerText[indexFound]; // set value if found
                    tempField.TokenLoaded = true;
                }

            } else {
                tempField.AnswerText = allowableAnswerKey[indexFound]; // set key if found
                tempField.TokenLoaded = true;
            }

            if (indexFound > -1) {
                tempField.AnswerDisplay = allowableAnswerText[indexFound]; // set display to text answer
                tempField.TokenLoaded = true;
            }
            // DefaultValue copies AnswerDisplay whether or not a match was found, so without a
            // match it keeps the display value the field already had.
            tempField.DefaultValue = tempField.AnswerDisplay;

        } else if (tempField.ElementType.equals("Picture")) {
            // The token is treated as Base64 image data. When it decodes to no bytes, the field is
            // left untouched.
            byte[] imageByteArray = Base64.decode(value.getBytes(), Base64.DEFAULT);
            if (imageByteArray.length > 0) {

                tempField.setPictureStream(imageByteArray);
                tempField.TokenLoaded = true;

                String jpegLabel;

                try {
                    // The file name is StartPointColumn plus the suffix that
                    // Shared.determineMimeType returns for the decoded bytes read as UTF-8 text.
                    // AnswerFile mirrors AnswerText.
                    jpegLabel = new String(imageByteArray, "UTF-8");
                    tempField.AnswerText = tempField.StartPointColumn + Shared.determineMimeType(jpegLabel); // set the default value and clean/save files for text prop
                    tempField.AnswerFile = tempField.AnswerText;

                } catch (UnsupportedEncodingException e) {
                    // Only the encoding exception falls back to a ".jpg" suffix.
                    tempField.AnswerText = tempField.StartPointColumn + ".jpg"; // set the default value and clean/save files for text prop
                    tempField.AnswerFile = tempField.AnswerText;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Updates Form fields after drill-down from DataSetActivity - ensures same behaviour as Main Dialog
     *
     * @param formLayout
     * @param map
     * @param isDialogInNestedForm
     */

    public void updateFieldsWithDatasetToken(View formLayout, Intent data, FormFields dataSetField, List<FormFields> formFields, HashMap<String, String> map, boolean isDialogInNestedForm, int row) {
        // Applies a DataSetActivity result to a field list. The dataset field itself takes the key
        // and value columns from the intent. Every field whose token links to that dataset takes
        // the matching column from map and, where possible, has its on-screen widget updated. In
        // nested-form mode only fields of the given row are touched, and views are found by the
        // tag "row:FieldId" instead of by id.
        String keyColumn = "";
        String valueColumn = "";
        boolean foundField;
        View view;

        // A null formLayout skips everything, including the answer changes that need no view.
        if (formLayout != null)
            for (FormFields field : formFields) {
                foundField = false;

                // Fields are matched to the dataset field by FieldId; in a nested form the row
                // number must match as well, since every row repeats the same FieldIds.
                if (field.FieldId.equals(dataSetField.FieldId) && (!isDialogInNestedForm || field.TableRowNo == row)) { // match field in dialog to field we are running logic for

                    foundField = true;
                    keyColumn = data.getStringExtra("keyColumn"); //  get drilldown data column
                    valueColumn = data.getStringExtra("valueColumn"); //  get drilldown data column

                    // With a key column the answer stores the key and displays the value. Without
                    // one, both hold the value column.
                    if (keyColumn != null && !keyColumn.isEmpty()) {
                        field.AnswerText = keyColumn;
                        field.AnswerDisplay = valueColumn;
                    } else {
                        field.AnswerText = valueColumn;
                        field.AnswerDisplay = valueColumn;
                    }
                }

                // A linked field has TokenType "dataset" in any letter case, and a
                // TokenDatasetControlGuid equal to the dataset field's ControlGUID. A null map
                // skips every linked field.
                if (!foundField) // if not found field in main field
                    if (map != null && field.TokenType.equalsIgnoreCase("dataset")) { // Field has a token choosing from dataset
                        if (field.TokenDatasetControlGuid.equals(dataSetField.ControlGUID)) { // Token for field links to the TokenType ControlID of dataset field

                            if (isDialogInNestedForm && field.TableRowNo != row)
                                continue;

                            // map.get returns null for a column missing from the row, which leaves
                            // both answers null; the later checks use TextUtils.isEmpty, which
                            // accepts null.
                            field.AnswerText = map.get(field.TokenDatasetColumn); // get the value for the column value from drilldown table at the selected index
                            field.AnswerDisplay = map.get(field.TokenDatasetColumn);

                            view = null;

                            // Only yes/no checkboxes, those whose AllowableAnswer is not true, are
                            // changed: "1" becomes "true" and any other value "false", and the
                            // toggle is set to match. Multi-choice checkboxes keep the raw column
                            // value with no view update.
                            if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                if (!TextUtils.isEmpty(field.AnswerText)) {
                                    if (!Boolean.valueOf(field.AllowableAnswer)) { // if it is a yes/no checkbox
                                        field.AnswerText = field.AnswerText.equals("1") ? "true" : "false";
                                        field.AnswerDisplay = field.AnswerText;

                                        if (isDialogInNestedForm)
                                            view = formLayout.findViewWithTag(row + ":" + field.FieldId);
                                        else
                                            view = formLayout.findViewById(Integer.valueOf(field.FieldId));
                                        if (view != null)
                                            ((ToggleButton) view).setChecked(Boolean.valueOf(field.AnswerText));
                                    }
                                }

                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) { // if it is a dropdown
                                if (!TextUtils.isEmpty(field.AnswerText)) {
                                    String[] allowableAnswerText = field.AllowableAnswerText.split(";"); // get the values of answers
                                    String[] allowableAnswerKey = field.AllowableAnswerKey.split(";", allowableAnswerText.length); // get the keys of answers

                                    // convert all strings for allowable Answers to lowercase
                                    String[] allowableAnswerKeyLowerCase = field.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length); // get keys of answers

                                    // The column value is matched only against keys, ignoring case
                                    // and outer spaces. Without a match the raw column value stays
                                    // in both answers and the spinner is left alone.
                                    int indexFound = Arrays.asList(allowableAnswerKeyLowerCase).indexOf(map.get(field.TokenDatasetColumn).toLowerCase().trim());

                                    if (indexFound > -1) {
                                        field.AnswerText = allowableAnswerKey[indexFound]; // set the answer and answer display to the value from drilldown result
                                        field.AnswerDisplay = allowableAnswerText[indexFound];

                                        if (isDialogInNestedForm)
                                            view = formLayout.findViewWithTag(row + ":" + field.FieldId);
                                        else
                                            view = formLayout.findViewById(Integer.valueOf(field.FieldId));
                                        if (view != null) {
                                            Spinner dropdown = (Spinner) view; // get dropdown from screen
                                            SpinnerAdapter adapter = dropdown.getAdapter();

                                            // Position 0 is the blank entry that renderDropdowns
                                            // places first, so only positions above 0 are
                                            // selected, and selection is made without animation.
                                            int position = ((ArrayAdapter<String>) adapter).getPosition(field.AnswerDisplay); // get the index for setting the position
                                            if (position > 0) {
                                                dropdown.setSelection(position, false); // set selection if exists - prevent cyclic update
                                            }
                                        }
                                    }
                                }

                            } else if (field.ElementType.equals("Hyperlink") || field.ElementType.equals("Phone")) { // hyperlink or phone field
                                // For hyperlink and phone fields the container is assumed to
                                // exist. The label inside it is found by "lbl_hyperlink_" or
                                // "lbl_phone_" plus FieldId, the tags the two render methods build
                                // from linearParamId.
                                if (isDialogInNestedForm)
                                    view = formLayout.findViewWithTag(row + ":" + field.FieldId);
                                else
                                    view = formLayout.findViewById(Integer.valueOf(field.FieldId));

                                TextView textView = view.findViewWithTag(String.format("%1$s%2$s",
                                        field.ElementType.equals("Hyperlink") ? "lbl_hyperlink_" : "lbl_phone_", field.FieldId)); // gets the URL/phone text field in hyperlink/phone

                                textView.setText(map.get(field.TokenDatasetColumn)); // set Text label

                            } else { // else the field is neither a dropdown nor a checkbox so just set text field for edittext, textview etc.
                                if (isDialogInNestedForm)
                                    view = formLayout.findViewWithTag(row + ":" + field.FieldId);
                                else
                                    view = formLayout.findViewById(Integer.valueOf(field.FieldId)); // finds component

                                // Labels are updated as TextViews, and the listed input and date
                                // types as EditTexts. Other types, such as sliders and radios, get
                                // new answer values here but no view change.
                                if (view != null) {
                                    // update for display fields and edit text fields and date Times
                                    if ((field.ElementType.equals(ElementTypes.ELEMENT_LABEL) || field.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL))) // label display field
                                        ((TextView) view).setText(map.get(field.TokenDatasetColumn));
                                    else if (field.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA) | field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                                            | field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) | field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                                            | field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) | field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                                            | field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)
                                            | field.ElementType.equals(ElementTypes.ELEMENT_WEEK) | field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                                        ((EditText) view).setText(map.get(field.TokenDatasetColumn)); // set Text  on editText field
                                    }
                                }
                            }
                        }
                    }
            }

    }


    /*
     *
    *
    *  Renders Form Elements
    *
    * */

    public void renderUrlFields(final int linearParamId, int imageViewTag, final FormFields field) {

        // The whole row is clickable and carries id linearParamId. Its text label is tagged
        // "lbl_hyperlink_" plus linearParamId, which dataset updates find with FieldId, so both
        // need to be equal.
        UICustomLinearLayout linearLayout = new UICustomLinearLayout(context, "transparent", "branding", false, false, false);
        linearLayout.setId(linearParamId);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = 20;
        linearLayout.setLayoutParams(linearLayoutParams);

        // create image of hyperlink icon
        ImageView imageView = new ImageView(context);
        imageView.setTag(imageViewTag);
        imageView.setImageResource(R.drawable.links);

        LinearLayout emptyLayout = new LinearLayout(context);
        LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setLayoutParams(emptyLayoutParams);
        emptyLayout.addView(imageView);

        // DefaultValue is always reset to the configured URL; AnswerText takes it only when empty,
        // so a URL set by a token survives.
        if (field.AnswerText.isEmpty()) {
            field.AnswerText = field.getUrlAddress();
            field.DefaultValue = field.getUrlAddress();

        } else {
            field.DefaultValue = field.getUrlAddress();
        }

        UICustomTextView stringTextView = new UICustomTextView(context, true);
        LinearLayout.LayoutParams stringTextViewParams;
        stringTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        stringTextView.setTag("lbl_hyperlink_" + linearParamId);
        stringTextView.setGravity(Gravity.CENTER);
        stringTextView.setLayoutParams(stringTextViewParams);
        stringTextView.setText(field.AnswerText);

        linearLayout.addView(emptyLayout);
        linearLayout.addView(stringTextView);

        linearLayout.setClickable(true);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads the current AnswerText. It opens only when the device is online
                // and the URL passes URLUtil.isValidUrl: embedded links go to the in-app
                // full-screen viewer with viewerType 4, and others go to ACTION_VIEW.
                if (Utils.isOnline(context) && URLUtil.isValidUrl(field.AnswerText)) {

                    if(field.isUrlEmbedded()) {
                        Bundle bundleInfo = new Bundle();
                        bundleInfo.putInt("viewerType", 4); // web viewer
                        bundleInfo.putString("url", field.AnswerText);
                        Intent momentsViewerIntent = new Intent(context, FullScreenViewerActivity.class);
                        momentsViewerIntent.putExtras(bundleInfo);
                        context.startActivity(momentsViewerIntent);

                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(field.AnswerText));
                        context.startActivity(intent);
                    }

                } else {
                    // An invalid URL shows the invalid-URL dialog whatever the connection state;
                    // the no-internet toast appears only for a valid URL while offline.
                    if(!URLUtil.isValidUrl(field.AnswerText)) {
                        Shared.MsgDialog(context, context.getString(R.string.msg_invalid_url), context.getString(R.string.lbl_invalid_url));
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        lnForm.addView(linearLayout);
    }

    /**
     * Renders the paragraph field with the same answer, default, length-limit, calculated-field
     * and read-only rules as renderEditText. No input type is set here, so the widget keeps the
     * EditText's own type.
     */
    public void renderTextarea(FormFields field) {

        UICustomEditText editTextMultiline;
        editTextMultiline = new UICustomEditText(context);
        editTextMultiline.setId(Integer.valueOf(field.FieldId));
        editTextMultiline.setText(field.DefaultValue);
        editTextMultiline.setLayoutParams(paramsTextArea);

        // The text set just above is replaced by the saved answer when one exists; otherwise the
        // default is used and copied into AnswerText so it is saved.
        if (!field.AnswerText.isEmpty()) {
            editTextMultiline.setText(field.AnswerText);
        } else {
            editTextMultiline.setText(field.DefaultValue);
            field.AnswerText = field.DefaultValue;
        }

        // The same MaxFieldLength rule as single-line fields applies: empty or 0 or less means no
        // limit.
        if (!field.MaxFieldLength.isEmpty())
            if (Integer.parseInt(field.MaxFieldLength) > 0)
                editTextMultiline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(field.MaxFieldLength))});

        handleTextChangeListener(editTextMultiline);

        if (isReadOnly(field)) {
            new FormHelper(context).setEditTextColor(field.ElementType, editTextMultiline, false);
            editTextMultiline.setEnabled(false);
        }

        lnForm.addView(editTextMultiline);
    }

    /**
     * Renders a date, time or date-time box that cannot take focus, so a tap opens
     * DialogDateTimePicker instead of a keyboard.
     */
    public void renderDateTime(final FormFields field) {

        final UICustomEditText editTextDateTime = new UICustomEditText(context);
        editTextDateTime.setId(Integer.valueOf(field.FieldId));
        editTextDateTime.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextDateTime.setLayoutParams(paramsFill);
        editTextDateTime.setFocusable(false);

        // With no answer yet, the default is formatted for the type: date format for dates, time
        // format for times, and the full date-time format for date-time, week and month.
        if (field.AnswerText.isEmpty()) {
            DateTimeFormatter format = field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ? Shared.standardDate :
                    field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ? Shared.standardTime : Shared.standardDateTime; // date Time otherwise

            field.AnswerText = new FormHelper(context).getFormattedDate(field.DefaultValue, format);
        }

        // Date fields show only the part before the first space, even when the stored answer also
        // carries a time.
        if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {

            editTextDateTime.setText(field.AnswerText.split(" ")[0]);

        } else {
            editTextDateTime.setText(field.AnswerText);
        }


        // The dialog gets the field and this edit text. On submit it looks the field up again in
        // the activity's formDialogFields by the edit text's id.
        editTextDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = DialogDateTimePicker.newInstance(field, editTextDateTime);
                newFragment.show(((FormActivity) context).getFragmentManager(), "dialogDateTimePicker");
                newFragment.setCancelable(false);
            }
        });

        // Disabling the edit text also stops its click listener, so read-only date fields never
        // open the picker.
        if (isReadOnly(field)) {
            new FormHelper(context).setEditTextColor(field.ElementType, editTextDateTime, false);
            editTextDateTime.setEnabled(false);
        }

        lnForm.addView(editTextDateTime);

    }

    /**
     * Draws a full-width divider 2 px high with a 20 px gap above it.
     */
    public void renderSplitter() {

        UICustomView customView = new UICustomView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        layoutParams.setMargins(0, 20, 0, 0);
        customView.setLayoutParams(layoutParams);
        lnForm.addView(customView);

    }

    /**
     * Builds a RadioGroup with id FieldId, holding one button per option of AllowableAnswerText.
     * The answer keeps both the option text, in AnswerDisplay, and its key, in AnswerText.
     */
    public void renderRadios(final FormFields field) {

        UICustomRadioButton customRadioButton;

        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setId(Integer.valueOf(field.FieldId));
        String[] splitString = field.AllowableAnswerText.split(";");
        // Button ids are FieldId * 100 plus the option index; FieldId 7 with three options gives
        // 700, 701 and 702. Ids stay distinct between fields only while each field has at most 100
        // options.
        int count = Integer.valueOf(field.FieldId) * 100; // multiply ID by 100 to create unique IDs for radio button

        // With no saved display, the default text is used and its key looked up by exact,
        // case-sensitive text. An empty key falls back to the text, and a default not in the list
        // leaves AnswerText unchanged.
        if (field.AnswerDisplay.isEmpty()) {
            field.AnswerDisplay = field.DefaultValue;

            String[] allowableAnswerText = field.AllowableAnswerText.split(";");
            String[] allowableAnswerKey = field.AllowableAnswerKey.split(";", allowableAnswerText.length);
            int indexFound = Arrays.asList(allowableAnswerText).indexOf(field.AnswerDisplay);

            if (indexFound > -1) { // Key found use it for Answer Text
                field.AnswerText = allowableAnswerKey[indexFound];

                if (field.AnswerText.isEmpty()) // if key is empty use text instead
                    field.AnswerText = field.AnswerDisplay;

            }
        }

        // A button starts checked only when its untrimmed option text equals AnswerDisplay
        // exactly.
        for (String node : splitString) {
            customRadioButton = new UICustomRadioButton(context);
            customRadioButton.setId(count);
            customRadioButton.setText(node);
            boolean isChecked = field.AnswerDisplay.equals(node) ? true : false;  // set checked when it matches the selected option
            customRadioButton.setChecked(isChecked);
            count++;
            radioGroup.addView(customRadioButton);
        }

        radioGroup.setLayoutParams(paramsFill);
        // The listener is attached after the initial setChecked calls, so building the group does
        // not fire it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton;
                int currentGroupID = group.getId();

                // The field is found in this dialog's formFields by the group's id. Every other
                // button is unchecked by hand, and the checked one sets AnswerDisplay to its text
                // and AnswerText to the key at the same index.
                for (FormFields formField : formFields) { // find field we are running for

                    if (Integer.valueOf(formField.FieldId) == currentGroupID) { // found corresponding field to group
                        for (int i = 0; i < group.getChildCount(); i++) {
                            radioButton = (RadioButton) group.getChildAt(i);

                            if (radioButton != null) {

                                // triggerLogicWorkout sits inside the child loop, so it runs once
                                // per button in the group, three times for three options.
                                if (radioButton.getId() != group.getCheckedRadioButtonId()) {
                                    radioButton.setChecked(false);

                                } else {
                                    String selectedText = radioButton.getText().toString();
                                    formField.AnswerDisplay = selectedText;

                                    String[] textValues = formField.AllowableAnswerText.split(";");
                                    String[] keyValues = formField.AllowableAnswerKey.split(";", textValues.length);
                                    if (keyValues != null && keyValues.length == 0)
                                        keyValues = textValues; // if no keys then just use text for both

                                    // The index comes from an exact text match; an empty key
                                    // stores the option text instead.
                                    int indexFound = Arrays.asList(textValues).indexOf(selectedText);

                                    if (indexFound > -1) { // link them if the key is set else just copy display answer
                                        formField.AnswerText = keyValues[indexFound];
                                        if (formField.AnswerText.isEmpty())
                                            formField.AnswerText = selectedText;
                                    }
                                }
                                ((FormActivity) context).triggerLogicWorkout(formField, formFields); // triggers Logic Loop

                            }
                        }
                        break;
                    }
                }
            }
        });

        // Only the buttons are disabled, so a read-only group still shows its saved choice.
        boolean readonly = isReadOnly(field);
        if (readonly)
            for (int i = 0; i < radioGroup.getChildCount(); i++)
                radioGroup.getChildAt(i).setEnabled(false);

        lnForm.addView(radioGroup);

    }

    /**
     * Renders a slider beside a value label. The bar runs from 0 to max minus min, and shown
     * values add min back. With min 10 and max 50 the bar spans 0 to 40, and an answer of 25 sets
     * progress 15 and label "25".
     */
    public void renderSlider(final FormFields field) {
        int minimumValue = 0;
        int maximumValue = 100;

        final UICustomSeekBar seekBar = new UICustomSeekBar(context);
        seekBar.setId(Integer.valueOf(field.FieldId));

        // Empty limits default to 0 and 100; non-numeric limits throw NumberFormatException.
        if (!field.MinimumValue.isEmpty())
            minimumValue = Integer.valueOf(field.MinimumValue);

        if (!field.MaximumValue.isEmpty())
            maximumValue = Integer.valueOf(field.MaximumValue);

        // A negative maximum skips setMax, leaving the SeekBar at its built-in maximum of 100.
        if (maximumValue >= 0)
            seekBar.setMax(maximumValue - minimumValue);

        // The saved answer wins, then the default, which is also copied into AnswerNumeric and
        // AnswerText, then the minimum, which maps to progress 0. Negative values skip setting
        // progress.
        if (!field.AnswerNumeric.isEmpty()) {
            if (Integer.parseInt(field.AnswerNumeric) >= 0){
                seekBar.setProgress(Integer.valueOf(field.AnswerNumeric) - minimumValue);
            }
        } else if (!field.DefaultValue.isEmpty()) {
            if (Integer.parseInt(field.DefaultValue) >= 0){
                seekBar.setProgress(Integer.valueOf(field.DefaultValue) - minimumValue);
                field.AnswerNumeric = field.DefaultValue;
                field.AnswerText = field.DefaultValue;
            }
        } else if (!field.MinimumValue.isEmpty()) {
            if (minimumValue >= 0){
                seekBar.setProgress(0);
                field.AnswerNumeric = field.MinimumValue;
                field.AnswerText = field.MinimumValue;
            }
        }

        final UICustomTextView textView = new UICustomTextView(context, false);
        // The label shows the value in field units, progress plus the minimum.
        textView.setText(String.valueOf(seekBar.getProgress() + minimumValue)); // text view value

        LinearLayout.LayoutParams linearLayoutParams;
        linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout;
        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(paramsFill); // linear layout for slider and textView
        linearLayoutParams.weight = 1;
        seekBar.setLayoutParams(linearLayoutParams);
        textViewParams.gravity = Gravity.CENTER_VERTICAL; // centre align the text view
        textView.setLayoutParams(textViewParams);
        linearLayout.addView(seekBar);
        linearLayout.addView(textView);

        // Only the bar, child 0, is disabled; the row stays enabled so the form can still be
        // scrolled past it.
        if (isReadOnly(field)) // set field to read only if flag is set in design form
            linearLayout.getChildAt(0).setEnabled(false); // set slider bar to disabled but allow scrolling of form

        lnForm.addView(linearLayout);

        // Attached after the initial setProgress calls so rendering does not write answers or run
        // logic; any later progress change, from the user or from code, does.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                FormFields formField;
                LinearLayout linearLayout = (LinearLayout) seekBar.getParent();
                int currentFieldID = seekBar.getId();
                formField = null;

                for (FormFields f : formFields) {
                    if (Integer.valueOf(f.FieldId) == currentFieldID) { // found corresponding field
                        int minimumValue = f.MinimumValue.isEmpty() ? 0 : Integer.parseInt(f.MinimumValue);
                        formField = f;
                        formField.AnswerNumeric = String.valueOf(seekBar.getProgress() + minimumValue); // trigger for logical rules
                        formField.AnswerText = formField.AnswerNumeric;

                        // Every TextView in the slider's row gets the new value; in this layout
                        // that is only the value label.
                        for (int x = 0; x < linearLayout.getChildCount(); x++) {
                            View view = linearLayout.getChildAt(x);

                            if (view instanceof TextView)
                                ((TextView) view).setText(String.valueOf(seekBar.getProgress() + minimumValue)); // text view value
                        }
                        // The focused widget in the dialog, such as an edit text, loses focus
                        // before the logic runs.
                        if(tableFormDialog.getCurrentFocus() != null) {
                            tableFormDialog.getCurrentFocus().clearFocus();
                        }
                        ((FormActivity) context).triggerLogicWorkout(formField, formFields); // triggers Logic Loop
                        break;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * AllowableAnswer true gives a list of checkboxes, one per option; anything else gives a
     * single yes/no toggle. Both are wrapped in a full-width row added to lnForm.
     */
    public void renderCheckbox(final FormFields field) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(paramsFill);

        // The TableLayout carries the field id so the checkbox listener can climb from a box to
        // the table and find its field.
        if (Boolean.valueOf(field.AllowableAnswer)) { // true or false render as checkbox

            TableLayout tableLayout = new TableLayout(context);
            tableLayout.setId(Integer.valueOf(field.FieldId));

            String[] allowableAnswerText = field.AllowableAnswerText.split(";");
            int length = allowableAnswerText.length;
            // Boxes are checked from AnswerDisplay when set, otherwise from DefaultValue. Both are
            // ";"-separated option texts matched exactly.
            String[] split = field.DefaultValue.split(";"); // get answers split by delimited

            if (!field.AnswerDisplay.isEmpty())
                split = field.AnswerDisplay.split(";"); // get answers split by delimited

            int start = 0;
            int max = 1;

            // start and max form a window one item wide, so each TableRow holds exactly one checkbox,
            // for option i.
            for (int i = 0; i < length; i++) {
                TableRow tableRow = new TableRow(context);
                for (int j = start; j < max; j++) {
                    UICustomCheckbox checkBox = new UICustomCheckbox(context);
                    checkBox.setText(allowableAnswerText[j]);
                    if (split != null && Arrays.asList(split).contains(allowableAnswerText[j]))
                        checkBox.setChecked(true);

                    // The listener climbs checkbox, then TableRow, then TableLayout to get the
                    // field id. It then finds the field in the activity's formDialogFields, not
                    // this dialog's list.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            FormFields formField;

                            TableLayout t = (TableLayout) buttonView.getParent().getParent();
                            int currentTableID = t.getId();

                            // No break guards a second matching entry before the inner break, so
                            // the first entry with this id is the one updated.
                            for (FormFields f : ((FormActivity) context).formDialogFields) {
                                if (Integer.valueOf(f.FieldId) == currentTableID) {
                                    formField = f;

                                    if (Boolean.valueOf(formField.AllowableAnswer)) { // checkboxes
                                        StringBuilder textBuilder = new StringBuilder();
                                        StringBuilder valueBuilder = new StringBuilder();
                                        CheckBox cb = null;
                                        String delimiter = "";
                                        String valueDelimiter = "";
                                        String[] textString = formField.AllowableAnswerText.split(";"); // get text values
                                        String[] valueString = formField.AllowableAnswerKey.split(";", textString.length); // get key values

                                        // Both answers are rebuilt from every checked box in row
                                        // order, not only the one that changed. Texts
                                        // "Red;Green;Blue", keys "r;;b", with Green and Blue
                                        // checked give AnswerDisplay "Green;Blue" and AnswerText
                                        // "Green;b".
                                        for (int rowIndex = 0; rowIndex < t.getChildCount(); rowIndex++) {
                                            View view = t.getChildAt(rowIndex);

                                            if (view instanceof TableRow) {

                                                for (int columnIndex = 0; columnIndex < ((TableRow) view).getChildCount(); columnIndex++) {
                                                    cb = (CheckBox) ((TableRow) view).getChildAt(columnIndex); //(find Checkbox in column)

                                                    if (cb.isChecked()) {
                                                        String cbText = cb.getText().toString(); // get the selected text
                                                        textBuilder.append(delimiter).append(cbText); // append the value to string builder

                                                        int indexFound = Arrays.asList(textString).indexOf(cbText); // find the index of selected text

                                                        if (indexFound > -1) { // found the index
                                                            // An empty key stores the option text instead, the
                                                            // same rule that radios and dropdowns use.
                                                            if (valueString[indexFound].isEmpty()) // to check whether it is in text format
                                                                valueBuilder.append(valueDelimiter).append(cbText); // key is presented in text format
                                                            else
                                                                valueBuilder.append(valueDelimiter).append(valueString[indexFound]);
                                                            valueDelimiter = ";";
                                                            delimiter = ";";

                                                        } else {
                                                            delimiter = ";";
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                        // Unchecking every box leaves both answers as empty
                                        // strings.
                                        formField.AnswerDisplay = textBuilder.toString();
                                        formField.AnswerText = valueBuilder.toString();

                                    } else { // yes and no choice - not using keys
                                        formField.AnswerDisplay = String.valueOf(buttonView.isChecked()); // set answer to checked status of checkbox
                                    }

                                    ((FormActivity) context).triggerLogicWorkout(formField, formFields); // trigger logic workout
                                    break;
                                }
                            }
                        }

                    });

                    tableRow.addView(checkBox);

                }

                start++;
                max++;
                tableLayout.addView(tableRow);
            }

            // Read-only disables every checkbox in every row while keeping their checked state
            // visible.
            boolean readonly = isReadOnly(field);
            if (readonly)
                for (int i = 0; i < tableLayout.getChildCount(); i++) {
                    View view = tableLayout.getChildAt(i);
                    if (view instanceof TableRow) {
                        for (int j = 0; j < ((TableRow) view).getChildCount(); j++) {
                            ((TableRow) view).getChildAt(j).setEnabled(false);
                        }
                    }
                }

            linearLayout.addView(tableLayout);

        } else { // yes and no choice render a toggle

            // The toggle carries id FieldId, which updateFieldsWithDatasetToken and the dataset
            // clear handler use to find it.
            final UICustomToggleButton toggleButton = new UICustomToggleButton(context);
            toggleButton.setId(Integer.valueOf(field.FieldId));
            toggleButton.setLayoutParams(params);

            // With no answer, the default is lower-cased into AnswerText and AnswerNumeric gets
            // "1" or "0". A default of "True" gives "true" and "1"; a default of "yes" gives "yes"
            // and "0".
            if (field.AnswerText.isEmpty()) {
                field.AnswerText = field.DefaultValue.toLowerCase(); // take default runs - token would over-write here
                field.AnswerNumeric = Boolean.parseBoolean(field.DefaultValue) ? "1" : "0";
            }

            // The toggle starts checked only when AnswerText parses as true; any other value
            // leaves it unchecked.
            if (!field.AnswerText.isEmpty())
                if (Boolean.parseBoolean(field.AnswerText)) { // if it is true
                    toggleButton.setChecked(Boolean.valueOf(field.AnswerText)); // set checked
                }

            // Attached after the initial setChecked, so rendering does not fire it.
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    FormFields formField;
                    int currentFieldID = buttonView.getId(); // find the field that matched the ID of the toggle
                    // No break follows a match, so every entry in formDialogFields with this id
                    // gets "true"/"1" or "false"/"0" and runs the logic.
                    for (FormFields f : ((FormActivity) context).formDialogFields) {
                        if (Integer.valueOf(f.FieldId) == currentFieldID) {
                            formField = f;

                            if (isChecked) { // toggle is checked
                                formField.AnswerText = "true"; // yes
                                formField.AnswerNumeric = "1"; // 1
                            } else { // toggle is not checked
                                formField.AnswerText = "false"; // no
                                formField.AnswerNumeric = "0"; // 0
                            }

                            ((FormActivity) context).triggerLogicWorkout(formField, formFields); // run the logical control
                        }
                    }
                }
            });

            if (isReadOnly(field)) // set field to read only if flag is set in design form
                toggleButton.setEnabled(false);

            linearLayout.addView(toggleButton);
        }

        lnForm.addView(linearLayout);

    }

    /**
     * Renders a dropdown whose adapter puts a blank entry before the trimmed option texts. Texts
     * "A; B" give the items "", "A" and "B", so adapter position n maps to option n - 1.
     */
    public void renderDropdowns(final FormFields field) {

        UICustomSpinner spinner = new UICustomSpinner(context);
        spinner.setId(Integer.valueOf(field.FieldId));
        String[] allowableAnswerText = field.AllowableAnswerText.split(";"); // split items by ;

        String[] dropDownItems = new String[allowableAnswerText.length + 1]; // make a new String in size of Text Values + 1
        dropDownItems[0] = ""; // set first item to be empty

        for (int i = 1; i <= allowableAnswerText.length; i++)
            dropDownItems[i] = allowableAnswerText[i - 1].trim(); // display text is the text values

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, dropDownItems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item); // set to custom one
        spinner.setAdapter(adapter);

        // A cascading child starts disabled; its parent's selection fills and enables it later.
        if (!field.CascadingParentID.isEmpty()) // no options initially because there is a parent
            spinner.setEnabled(false);

        // A saved display is selected only when found after the blank entry. A default is selected
        // by its position and copied, as text, into both AnswerText and AnswerDisplay.
        if (!field.AnswerDisplay.isEmpty()) { // if not empty
            int position = adapter.getPosition(field.AnswerDisplay);
            if (position > 0) {
                spinner.setSelection(position, false); // set selection if exists - prevent cyclic update
            }
        } else if (!field.DefaultValue.isEmpty()) {
            spinner.setSelection(adapter.getPosition(field.DefaultValue), false);
            field.AnswerText = field.DefaultValue;
            field.AnswerDisplay = field.DefaultValue;
        }

        spinner.setSelection(spinner.getSelectedItemPosition(), false);//reset listeners errors
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {

                FormFields formField = null;
                FormFields childField;
                int currentFieldID = adapterView.getId();
                String spinnerValue;

                // The field is found by the spinner id in the activity's formDialogFields.
                for (FormFields f : ((FormActivity) context).formDialogFields) {
                    if (Integer.valueOf(f.FieldId) == currentFieldID) {
                        formField = f;

                        // Choosing the blank entry clears both answers. If no child filtering has
                        // happened yet, CascadingWorkoutIDs is seeded with the full key list.
                        if (adapterView.getSelectedItemPosition() == 0) { // empty selection chosen
                            spinnerValue = "";  //set answer fields to empty if choose first item which is the empty item
                            formField.AnswerText = spinnerValue;
                            formField.AnswerDisplay = spinnerValue;
                            if (formField.CascadingWorkoutIDs.isEmpty()) // line up the allowable answer keys first
                                formField.CascadingWorkoutIDs = formField.AllowableAnswerKey; // copies key values so ready for filtering
                        } else {
                            spinnerValue = adapterView.getSelectedItem().toString();
                            int position = adapterView.getSelectedItemPosition();

                            formField.AnswerDisplay = spinnerValue;

                            // Keys are split without a limit. When every key is empty, or the
                            // position lies beyond the key count, the display text is stored as
                            // AnswerText instead of a key.
                            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";");
                            boolean hasEmpty = true;
                            for (String key : allowableAnswerKey) // if all keys are set to empty then works as if no key column was chosen
                                if (!key.isEmpty())
                                    hasEmpty = false;


                            if (!(allowableAnswerKey.length > 0 && position > 0 && !hasEmpty && position <= allowableAnswerKey.length)) { // if there are no allowable keys set then just set answer to display of answer
                                formField.AnswerText = formField.AnswerDisplay;

                            } else {
                                // A cascading child shows a filtered subset, so its keys are
                                // fetched again for the row, keeping the key list aligned with the
                                // filtered options.
                                if (!formField.CascadingParentID.isEmpty()) {
                                    FormHelper formHelper = new FormHelper(context, ((FormActivity) context).formDialogFields); // create new form helper instance to call method
                                    allowableAnswerKey = formHelper.getDropdownKeys(formField, formField.TableRowNo); // get the allowable keys for dropdown fetched from parent ids
                                }

                                // The position is reduced by one to skip the blank entry: choosing
                                // "B" at position 2 of "", "A", "B" with keys "k1;k2" stores "k2".
                                position--;
                                formField.AnswerText = allowableAnswerKey[position]; // take key in same ordinal position

                            }
                            formField.AllowableAnswerID.split(";");

                        }

                        ((FormActivity) context).triggerLogicWorkout(field, formFields); // trigger logic for selected answer - before fields are hidden and disabled on screen

                        // Every field whose CascadingParentID equals this spinner's id counts as a
                        // child, and its spinner is found by FieldId in the dialog's view.
                        // CascadingParentID must be empty or numeric.
                        for (FormFields cascadingfield : ((FormActivity) context).formDialogFields) {
                            childField = cascadingfield;
                            int parentid = childField.CascadingParentID.isEmpty() ? 0 : Integer.valueOf(childField.CascadingParentID);
                            if (currentFieldID == parentid) { // found a child field
                                Spinner spinnerChild = (Spinner) tableFormDialog.getView().findViewById(Integer.valueOf(childField.FieldId));

                                // A blank parent resets each child and grandchild to its blank
                                // entry and disables it. Only these two levels below the parent
                                // are reset here.
                                if (adapterView.getSelectedItemPosition() == 0) { // empty string set child field to empty string also
                                    spinnerChild.setSelection(0, false);
                                    spinnerChild.setEnabled(false); // child field goes to another child field if it is parent
                                    int childfieldID = Integer.valueOf(childField.FieldId);

                                    for (FormFields grandChildField : ((FormActivity) context).formDialogFields) {
                                        int parent2id = grandChildField.CascadingParentID.isEmpty() ? 0 : Integer.valueOf(grandChildField.CascadingParentID);
                                        if (childfieldID == parent2id) { // found grand child field
                                            Spinner spinnerGrandchild = (Spinner) tableFormDialog.getView().findViewById(Integer.valueOf(grandChildField.FieldId));
                                            spinnerGrandchild.setSelection(0, false);
                                            spinnerGrandchild.setEnabled(false); // set to empty
                                        }
                                    }
                                } else { // if a display value is selected relies on the adapterView allowable answer key being set up
                                    String[] optionIndex;
                                    // CascadingWorkoutIDs holds the keys aligned with this
                                    // spinner's current options. The selected position minus one
                                    // picks the parent key that the child options must carry.
                                    if (Strings.isNullOrEmpty(formField.CascadingWorkoutIDs)) { // there has been no child filtering done
                                        formField.CascadingWorkoutIDs = formField.AllowableAnswerKey; // use parent Keys
                                    }

                                    optionIndex = formField.CascadingWorkoutIDs.trim().split(";");  // text to link to children
                                    String sMatchIndex = optionIndex[adapterView.getSelectedItemPosition() - 1]; // chosen parent ID value as the index of the parent

                                    List<String> answerFilter = new ArrayList<String>(); // for filtering current answers
                                    List<String> ids = new ArrayList<String>(); // for filtering current answer values


                                    String[] splitParentIDs = childField.AllowableAnswerParentKey.split(";"); // IDs of all parents for child
                                    String[] splitAllowableAnswerText = childField.AllowableAnswerText.trim().split(";"); // lines up the allowable answer ids and answer text
                                    String[] allowableAnswerKey = childField.AllowableAnswerKey.split(";"); // get the allowable keys

                                    // A child option is kept when AllowableAnswerParentKey at its
                                    // index equals that parent key. Parent key "2" with child
                                    // texts "X;Y;Z" and parent keys "1;2;2" leaves "", "Y" and
                                    // "Z". The matching child keys become the child's
                                    // CascadingWorkoutIDs, so grandchildren filter against them.
                                    for (int i = 0; i < splitAllowableAnswerText.length; i++) { // compare parent ids

                                        if (splitParentIDs.length > i && splitParentIDs[i].equals(sMatchIndex)) { // if it is the numbered index for the item then we have option values for the new dropdowns
                                            answerFilter.add(splitAllowableAnswerText[i]);

                                            if (allowableAnswerKey.length > i) // if had the keys found
                                                ids.add(allowableAnswerKey[i]); // get the ID for the values that match filtered answers
                                        }
                                    }

                                    // if it is to be rendered with new filtered items filter the allowable
                                    childField.CascadingWorkoutIDs = TextUtils.join(";", ids);

                                    String[] dropDownItems = new String[answerFilter.size() + 1]; // make a new String in size of Text Values + 1
                                    dropDownItems[0] = ""; // set first item to be empty

                                    int counter = 1;

                                    for (String option : answerFilter) {
                                        dropDownItems[counter] = option;  // add filtered options to items
                                        counter++;
                                    }

                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, dropDownItems);
                                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item); // set to custom one
                                    spinnerChild.setAdapter(adapter);

                                    // counter above 1 means at least one option survived. A
                                    // previous child answer is reselected if it is still offered,
                                    // and the child is enabled.
                                    if (counter > 1) { // if there is something to render after filtering then enable it
                                        if (!childField.AnswerDisplay.isEmpty()) {
                                            int position = adapter.getPosition(childField.AnswerDisplay);
                                            if (position > 0) {
                                                spinnerChild.setSelection(position, false); // set selection if exists - prevent cyclic update
                                            }
                                        }
                                        spinnerChild.setEnabled(true); // enable the child

                                    } else { // disable if empty
                                        spinnerChild.setEnabled(false); // parent had no matches for child so set to  disabled
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Read-only disables the spinner, so the listener never fires from user input.
        if (isReadOnly(field)) // set field to read only if flag is set in design form
            spinner.setEnabled(false);

        lnForm.addView(spinner);

    }

    /**
     * Renders a signature preview and a delete icon in a row with id FieldId. Tapping the preview
     * opens DialogSignature, and the delete icon removes the saved file.
     */
    public void renderSignature(final FormFields field) {

        UICustomLinearLayout linearLayout = new UICustomLinearLayout(context);
        linearLayout.setId(Integer.valueOf(field.FieldId));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(5, 5, 5, 5);
        // This sets topMargin on the shared paramsFill, so every other widget using paramsFill
        // gets the 20 px top margin too.
        paramsFill.topMargin = 20;
        linearLayout.setLayoutParams(paramsFill);

        final ImageView signatureImage = new ImageView(context);

        // The preview is 130dp high and takes all width left over after the delete icon.
        LinearLayout.LayoutParams signatureParams = new LinearLayout.LayoutParams(0, (int) (130 * density)); // by sig height

        signatureParams.weight = 1;
        signatureImage.setLayoutParams(signatureParams);
        final String SignatureDraw;

        // The file path is built once, at render time, from AnswerFile. functionType 8 reads from
        // the resumed form's folder under its FormLiteID; any other value reads from the temporary
        // forms folder.
        if (((FormActivity) context).functionType != 8) { // 8 - resumed form
            SignatureDraw = context.getFilesDir() + "/Temp Forms/" + field.AnswerFile;
        } else {
            SignatureDraw = context.getFilesDir() + "/Incomplete Forms/" + ((FormActivity) context).form.FormLiteID + "/" + field.AnswerFile; // viewing existing form;
        }

        // Focus is cleared before the dialog opens. The dialog receives this preview and the
        // numeric field id, so it can redraw the preview and update the answer.
        signatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(tableFormDialog.getCurrentFocus() != null) {
                    tableFormDialog.getCurrentFocus().clearFocus();
                }

                DialogFragment newFragment = DialogSignature.newInstance(signatureImage, Integer.valueOf(field.FieldId));
                newFragment.show(((FormActivity) context).getFragmentManager(), "dialogSignature");
                newFragment.setCancelable(false);

            }
        });

        // When the file is missing or cannot be decoded, the preview stays empty without the white
        // background used for unsigned fields.
        if (!field.AnswerFile.isEmpty()) {

            Bitmap bitmap = BitmapFactory.decodeFile(SignatureDraw);
            if (bitmap != null) {
                signatureImage.setImageBitmap(bitmap);
                signatureImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        } else {

            signatureImage.setBackgroundColor(Color.WHITE);

        }

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(android.R.drawable.ic_delete);
        // The preview is blanked on every tap, but answers are cleared and saved only when the
        // file at the render-time path existed and was deleted.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                signatureImage.setImageBitmap(null); // set sig image back to white
                signatureImage.setBackgroundColor(Color.WHITE);

                if(tableFormDialog.getCurrentFocus() != null) {
                    tableFormDialog.getCurrentFocus().clearFocus();
                }

                File delfile = new File(SignatureDraw);
                if (delfile.exists()) // if it exists delete it
                {
                    delfile.delete();
                    field.AnswerText = "";
                    field.AnswerFile = "";

                    updateFieldInDB(field);
                }

            }
        });
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.leftMargin = 20;
        imageParam.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(imageParam);

        linearLayout.addView(signatureImage);
        linearLayout.addView(imageView);
        linearLayout.setDefaultTransparentBox();
        lnForm.addView(linearLayout);

    }


    /**
     * Draws a signature and saves it for one field. The preview view and field id are set only
     * through newInstance and are not placed in the fragment's arguments.
     */
    public static class DialogSignature extends DialogFragment {
        private SignatureView mSignature;
        private UICustomButton btn_cancel, btn_clear, btn_submit;
        private int fieldID;
        private ImageView imageView;

        public static DialogSignature newInstance(ImageView image, int field) {
            DialogSignature dlgSignature = new DialogSignature();
            dlgSignature.imageView = image;
            dlgSignature.fieldID = field;
            return dlgSignature;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A new SignatureView fills the container each time the view is created, so any
            // earlier drawing is not carried over.
            View sig_dialog = inflater.inflate(R.layout.forms_signature_dialog, container, false);
            LinearLayout mContent = (LinearLayout) sig_dialog.findViewById(R.id.ln_container);
            mSignature = new SignatureView(getActivity(), null);
            mSignature.setBackgroundColor(Color.WHITE);
            // Dynamically generating Layout through java code
            mContent.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            btn_cancel = (UICustomButton) sig_dialog.findViewById(R.id.btn_cancel);
            btn_clear = (UICustomButton) sig_dialog.findViewById(R.id.btn_clear);
            btn_submit = (UICustomButton) sig_dialog.findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing wipes the drawing and blanks AnswerFile and AnswerText on the first
                    // field in the activity's formDialogFields with this id. It saves that field
                    // through the shared static context.
                    mSignature.clear();

                    // Clear and submit both update the dialog field list.
                    for (FormFields field : ((FormActivity) getActivity()).formDialogFields) { // loop through and update on screen and in mem collection
                        if (Integer.valueOf(field.FieldId) == fieldID) {
                            field.AnswerFile = "";
                            field.AnswerText = "";
                            ((FormActivity) context).updateDB(field); // update db - this runs for TableForms also
                            break;
                        }
                    }
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // save returns the full path of the written file; the text after the last '/'
                    // becomes the answer. "a/b/c.png" gives "c.png", and a path without '/' is
                    // used whole.
                    String result = mSignature.save(mSignature, ((FormActivity) getActivity()).functionType, ((FormActivity) getActivity()).form.FormLiteID);  // pass all and they will sort it
                    String fileName = result.substring(result.lastIndexOf('/') + 1); // get file name from the saved path

                    for (FormFields field : ((FormActivity) getActivity()).formDialogFields) { // loop through and update on screen and in mem collection
                        if (Integer.valueOf(field.FieldId) == fieldID) {
                            field.AnswerFile = fileName;
                            field.AnswerText = fileName;
                            ((FormActivity) context).updateDB(field); // update db - this runs for TableForms also
                            break;
                        }
                    }

                    // The answer is saved before this check, so the preview changes only when the
                    // file really exists on disk.
                    File updatedfile = new File(result);

                    if (updatedfile.exists()) { // set signature to the image if it was successful saved
                        Bitmap bitmap = BitmapFactory.decodeFile(updatedfile.getAbsolutePath());
                        imageView.setImageBitmap(bitmap);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    dismiss();
                }
            });
            return sig_dialog;
        }
    }

    /*
        Render the TimeDate Dialog
     */
    public static class DialogDateTimePicker extends DialogFragment {
        /**
         * The date and time picker dialog. newInstance sets the field and the text box to update,
         * and the element type decides which pickers are shown. A picker recreated with the screen
         * has neither and closes; the field is tapped again.
         */
        private DatePicker datePicker;
        private TimePicker timePicker;
        private int year, month, day;
        private UICustomButton btn_cancel, btn_submit, btn_clear;
        private EditText editText;
        private FormFields field;
        private Calendar calender;

        /**
         * The field and edit text are kept only in instance fields. The submit and clear handlers
         * use the edit text's id to find the field again in the activity's list.
         */
        public static DialogDateTimePicker newInstance(FormFields formField, EditText editText) {

            DialogDateTimePicker dialogDateTimePicker = new DialogDateTimePicker();
            dialogDateTimePicker.field = formField; // set the field into the dialog so can pass data back
            dialogDateTimePicker.editText = editText;
            return dialogDateTimePicker;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (field == null) {
                setShowsDialog(false);
                dismiss();
                return null;
            }
            // The title inserts FieldLabel into the lbl_please_select_input string.
            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            TextView txtTitle = (TextView) view.findViewById(R.id.txt_heading);
            txtTitle.setText(String.format(getResources().getString(R.string.lbl_please_select_input), field.FieldLabel));

            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);
            // The calendar supplies today's date and the current time for a field with no answer.
            calender = Calendar.getInstance(); // instantiates calendar to current day and Time
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            btn_clear = (UICustomButton) view.findViewById(R.id.btn_clear);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);

            if (!field.AnswerText.isEmpty()) { // if have answer then set pickers to it - use for default and filled answer
                if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    // A time answer must split into exactly two parts on ":". Any other shape
                    // leaves the pickers as the layout created them, and non-numeric parts throw
                    // NumberFormatException.
                    String[] splitAnswerDisplay = field.AnswerText.split(":"); // split time display into its components HH and mm
                    if (splitAnswerDisplay.length == 2) {
                        timePicker.setCurrentHour(Integer.valueOf(splitAnswerDisplay[0])); // sets current hour
                        timePicker.setCurrentMinute(Integer.valueOf(splitAnswerDisplay[1])); // sets current minute
                    }
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    // Date answers are read as day/month/year from the text before the first
                    // space. Month is reduced by one because DatePicker counts months from 0, so
                    // month 12 becomes 11.
                    String[] splitAnswerDisplay = field.AnswerText.split(" ")[0].split("/"); // split displayed date into its components
                    if (splitAnswerDisplay.length == 3)
                        datePicker.init(Integer.valueOf(splitAnswerDisplay[2]), Integer.valueOf(splitAnswerDisplay[1]) - 1, Integer.valueOf(splitAnswerDisplay[0]), null); // sets date
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || field.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                        || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {

                    // Date-time, week and month answers need exactly one space between the date
                    // part and the time part; each part is then checked and applied separately.
                    String[] splitAnswerDate = field.AnswerText.split(" "); // split date into its components

                    if (splitAnswerDate.length == 2) { // if it has date time format

                        String[] splitAnswerDisplay = splitAnswerDate[0].split("/"); // split displayed date into its components

                        if (splitAnswerDisplay.length == 3)
                            datePicker.init(Integer.valueOf(splitAnswerDisplay[2]), Integer.valueOf(splitAnswerDisplay[1]) - 1, Integer.valueOf(splitAnswerDisplay[0]), null); // sets date


                        String[] splitTimeDisplay = splitAnswerDate[1].split(":"); // split time into its components

                        if (splitTimeDisplay.length == 2) {
                            timePicker.setCurrentHour(Integer.valueOf(splitTimeDisplay[0])); // sets current hour
                            timePicker.setCurrentMinute(Integer.valueOf(splitTimeDisplay[1])); // sets current minute
                        }
                    }
                }
            } else { // initialize with current date and Time
                datePicker.init(year, month, day, null);
                timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
            }

            // The element type decides which pickers are visible. A type outside these three keeps
            // the layout's own visibility.
            if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                datePicker.setVisibility(View.GONE); // times only requires time picker
                timePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                timePicker.setVisibility(View.GONE); // dates only requires date picker
                datePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || field.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                    || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                timePicker.setVisibility(View.VISIBLE);
                datePicker.setVisibility(View.VISIBLE); // date time requires both pickers
            }

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit finds the field whose FieldId equals the edit text's id in the
                    // activity's formDialogFields. It writes the formatted value to the answer and
                    // the box, then runs the form logic; with no match the dialog just closes.
                    String answerString;
                    FormFields tempField = null;
                    for (FormFields f : ((FormActivity) getActivity()).formDialogFields) { // loop through and update on screen and in mem collection

                         if (Integer.valueOf(f.FieldId) != editText.getId())
                            continue;

                        tempField = f;

                        if (tempField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) { // format for Time - HH:mm
                            // Values are zero-padded to two digits, so hour 7 and minute 5 give
                            // "07:05". getCurrentHour is in 24-hour form.
                            answerString = String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());

                        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) { // format for dates dd/MM/yyyy
                            // Dates are written day/month/year with the month raised by one,
                            // mirroring the read path above. Week and month fields use the same
                            // date-time text as date-time fields.
                            answerString = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear();

                        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || tempField.ElementType.equals(ElementTypes.ELEMENT_WEEK) || tempField.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                            answerString = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear()
                                    + " " + String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());
                        } else {
                            answerString = tempField.AnswerText; // other types keep their current answer
                        }

                        tempField.AnswerText = answerString;
                        editText.setText(answerString);
                        ((FormActivity)getActivity()).triggerLogicWorkout(tempField, ((FormActivity)getActivity()).formDialogFields);
                        break;
                    }

                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing blanks the answer and the box and still runs the form logic, so
                    // rules that depend on this field see the empty value.
                    FormFields tempField = null;
                    for (FormFields f : ((FormActivity) getActivity()).formDialogFields) { // loop through and update on screen and in mem collection
                        if (Integer.valueOf(f.FieldId) == editText.getId()) {
                            tempField = f;
                            tempField.AnswerText = ""; // set to empty
                            editText.setText(tempField.AnswerText);
                            ((FormActivity)getActivity()).triggerLogicWorkout(tempField, ((FormActivity)getActivity()).formDialogFields);
                            break;
                        }
                    }
                    dismiss();
                }
            });

            return view;
        }
    }

    /**
     * Render the Map Dialog
     *
     * @param field the from field passed in
     */

    public void renderMapDetails(final FormFields field) {

        // Renders read-only longitude, latitude and location values beside a map icon and a delete
        // icon, in a row with id FieldId. The map screen's result is written into these text views
        // through references the activity keeps.
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setId(Integer.valueOf(field.FieldId));
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout.setLayoutParams(paramsFill);

        TableLayout t = new TableLayout(context);
        LinearLayout.LayoutParams t_lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        t_lp.weight = 1;

        t.setLayoutParams(t_lp);
        TableRow row_longitude = new TableRow(context);
        // The cast applies to density before the multiplication, so density 1.5 gives 1 * 400 =
        // 400 px.
        TableRow.LayoutParams row_longitudeParams = new TableRow.LayoutParams((int) density * 400, TableRow.LayoutParams.WRAP_CONTENT);
        row_longitude.setLayoutParams(row_longitudeParams);
        UICustomTextView textViewLongitudeStatic = new UICustomTextView(context); // static text
        textViewLongitudeStatic.setText(context.getResources().getString(R.string.lbl_longitude));
        final UICustomTextView txt_longitude = new UICustomTextView(context, true);
        txt_longitude.setPadding(20, 0, 0, 0);

        row_longitude.addView(textViewLongitudeStatic);
        row_longitude.addView(txt_longitude);
        t.addView(row_longitude);

        TableRow row_latitude = new TableRow(context);
        UICustomTextView textViewLatitudeStatic = new UICustomTextView(context); // static text
        textViewLatitudeStatic.setText(context.getResources().getString(R.string.lbl_latitude));
        final UICustomTextView txt_latitude = new UICustomTextView(context, true);
        txt_latitude.setPadding(20, 0, 0, 0);
        row_latitude.addView(textViewLatitudeStatic);
        row_latitude.addView(txt_latitude);
        t.addView(row_latitude);

        TableRow row_location = new TableRow(context);
        UICustomTextView textViewLocationStatic = new UICustomTextView(context); // static text
        textViewLocationStatic.setText(context.getResources().getString(R.string.lbl_location));
        final UICustomTextView txt_location = new UICustomTextView(context, true);
        txt_location.setPadding(20, 0, 0, 0);
        txt_location.setSingleLine(false);
        txt_location.setLines(2);
        TableRow.LayoutParams txt_addressParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        txt_addressParams.weight = 1;
        txt_location.setLayoutParams(txt_addressParams);
        row_location.addView(textViewLocationStatic);
        row_location.addView(txt_location);
        t.addView(row_location);

        linearlayout.addView(t);

        LinearLayout clbutton_ll = new LinearLayout(context);
        // Setting gravity and leftMargin here changes the shared params object, which the label
        // text views and toggle buttons also use.
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = (int) density * 15;
        clbutton_ll.setLayoutParams(params);

        ImageView imageViewMap = new ImageView(context);
        imageViewMap.setImageDrawable(ContextCompat.getDrawable(context, android.R.drawable.ic_dialog_map));
        // The three text views are handed to the activity, and formDialog is set, before
        // FormMapActivity starts with request code 107; the activity's result handling uses them
        // to show the chosen location.
        imageViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tableFormDialog.getCurrentFocus() != null) {
                    tableFormDialog.getCurrentFocus().clearFocus();
                }

                ((FormActivity) context).currentLatitudeView = txt_latitude;
                ((FormActivity) context).currentLongitudeView = txt_longitude;
                ((FormActivity) context).currentAddressView = txt_location;

                ((FormActivity) context).formDialog = true;
                Intent intent = new Intent(context, FormMapActivity.class);

                intent.putExtra("fieldID", Integer.valueOf(field.FieldId));
                ((FormActivity) context).startActivityForResult(intent, 107);

            }
        });
        clbutton_ll.addView(imageViewMap);

        ImageView imageViewCancel = new ImageView(context);
        imageViewCancel.setTag(field.FieldId);
        imageViewCancel.setImageResource(android.R.drawable.ic_delete);
        imageViewCancel.setLayoutParams(params);
        // The delete icon's tag holds FieldId as a String, parsed back here. It clears the three
        // values and the matching field's AnswerText in this dialog's list, then saves.
        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_latitude.setText("");
                txt_longitude.setText("");
                txt_location.setText("");

                if(tableFormDialog.getCurrentFocus() != null) {
                    tableFormDialog.getCurrentFocus().clearFocus();
                }

                int idfound = Integer.valueOf((String) view.getTag());
                for (FormFields f : formFields)
                    if (f.FieldId.equals("" + idfound)) {
                        f.AnswerText = "";
                        updateFieldInDB(f); // update db - this runs for TableForms also
                        break;
                    }
            }
        });

        // A saved answer must split on ";" into exactly three parts: longitude, latitude and
        // location. A location containing ";" gives more parts, and nothing is shown.
        if (!field.AnswerText.isEmpty()) {
            String[] values = field.AnswerText.split(";");

            if (values.length == 3) {
                txt_longitude.setText(values[0]);
                txt_latitude.setText(values[1]);
                txt_location.setText(values[2]);
            }
        }

        clbutton_ll.addView(imageViewCancel);
        linearlayout.addView(clbutton_ll);

        lnForm.addView(linearlayout);
    }

    /**
     * Fills the answer of each drill-down filter column for a dataset field and returns the same
     * field object with those changes.
     */
    private FormFields setDrillDownColumnAnswers(FormFields dataSetField) {
        // The filter columns are loaded from the content provider only while the list is empty, so
        // later calls reuse the loaded items.
        if (dataSetField.DrillDownFilterColumnsEnhanced.size() == 0) {
            // The selection is built by putting FormId inside single quotes, not by passing
            // selection arguments.
            String selection = String.format("%1$s='%2$s'", "formLiteId", dataSetField.FormId);
            Cursor c = context.getContentResolver().query(Base.DrillDownFilterColumnsEnhanced.CONTENT_URI, Base.DrillDownFilterColumnsEnhanced.columns, selection, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        String columnName = c.getString(c.getColumnIndexOrThrow("columnName"));
                        boolean isHidden = Boolean.valueOf(c.getString(c.getColumnIndexOrThrow("isHidden")));
                        String fieldId = c.getString(c.getColumnIndexOrThrow("fieldId"));
                        String answer = c.getString(c.getColumnIndexOrThrow("answer"));

                        dataSetField.DrillDownFilterColumnsEnhanced.add(new DrillDownFilterItem(columnName, fieldId, isHidden, answer));

                        c.moveToNext();
                    }
                }
                c.close();
            }
        }

        // Each filter column looks for a field whose FieldId or ControlGUID equals its field id,
        // first in this dialog and then in the main form. A column matched in neither place keeps
        // its previous answer.
        if (dataSetField.DrillDownFilterColumnsEnhanced.size() > 0) {
            String answerValue = "";
            for (DrillDownFilterItem filterItem : dataSetField.DrillDownFilterColumnsEnhanced) {
                boolean foundInDialog = false;
                for (FormFields field : formFields) {
                    if (field.FieldId.equals(filterItem.getFieldId()) || field.ControlGUID.equals(filterItem.getFieldId())) {
                        answerValue = null;

                        // The answer taken is the first non-empty of AnswerDisplay, AnswerText,
                        // AnswerNumeric and AnswerDate. If all are empty the column's answer
                        // becomes null.
                        if (field.AnswerDisplay != null && !field.AnswerDisplay.isEmpty()) {
                            answerValue = field.AnswerDisplay;
                        } else if (field.AnswerText != null && !field.AnswerText.isEmpty()) {
                            answerValue = field.AnswerText;
                        } else if (field.AnswerNumeric != null && !field.AnswerNumeric.isEmpty()) {
                            answerValue = field.AnswerNumeric;
                        } else if (field.AnswerDate != null && !field.AnswerDate.isEmpty()) {
                            answerValue = field.AnswerDate;
                        }
                        filterItem.setAnswer(answerValue);
                        foundInDialog = true;
                        break;
                    }
                }

                // fall back to the main form fields when the dialog has no matching field
                if (!foundInDialog) {
                    for (FormFields field : ((FormActivity) context).formFields) {
                        if (field.FieldId.equals(filterItem.getFieldId()) || field.ControlGUID.equals(filterItem.getFieldId())) {
                            answerValue = null;

                            if (field.AnswerDisplay != null && !field.AnswerDisplay.isEmpty()) {
                                answerValue = field.AnswerDisplay;
                            } else if (field.AnswerText != null && !field.AnswerText.isEmpty()) {
                                answerValue = field.AnswerText;
                            } else if (field.AnswerNumeric != null && !field.AnswerNumeric.isEmpty()) {
                                answerValue = field.AnswerNumeric;
                            } else if (field.AnswerDate != null && !field.AnswerDate.isEmpty()) {
                                answerValue = field.AnswerDate;
                            }
                            filterItem.setAnswer(answerValue);
                            break;
                        }
                    }
                }

            }
        }

        return dataSetField;
    }

    /**
     * Static, so it uses only its arguments; the context is passed as c. Grid cells get FieldId as
     * their id and "FieldId:TableRowNo" as their tag, so each row's copy of the field can be told
     * apart.
     */
    public static void renderPictureField(Context c, FormFields field, View.OnClickListener imageViewOnclick, String photoDefaultValue, LinearLayout lnForm, int row) {

        LinearLayout linearLayout = new LinearLayout(c);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // set the linear layouts id and tag if it is a grid cell
        if (Boolean.valueOf(field.UseAsInputGrid)) {
            params.leftMargin = 10;
            linearLayout.setId(Integer.valueOf(field.FieldId));
            linearLayout.setTag(field.FieldId + ":" + field.TableRowNo);
        }

        linearLayout.setLayoutParams(params);

        try {
            // AnswerText falls back to the picture's file name, AnswerFile mirrors AnswerText, and
            // DefaultValue is always the file name. The bytes are then written to a temporary file
            // for display.
            byte[] imageStream = field.getPictureStream();

            if(Strings.isNullOrEmpty(field.AnswerText)) {
                field.AnswerText = field.getPictureFileName(); // set the default value and clean/save files for text prop
            }

            field.AnswerFile = field.AnswerText;
            field.DefaultValue = field.getPictureFileName();
            File file = Shared.createTempFile(c, field, imageStream, photoDefaultValue, row);

            // inJustDecodeBounds reads only the image size, without loading pixels. Outside a grid
            // the view height is the image height times the picture scale percent, so 800 px at 50
            // gives 400.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), o);
            int height = o.outHeight;

            int imageHeight = Boolean.parseBoolean(field.UseAsInputGrid) ? c.getResources().getDimensionPixelSize(R.dimen.picture_field_height)
                    : (int) (height * (field.getPictureScale() / 100f));

            imageView = new ImageView(c);
            imageView.setId(Integer.valueOf(field.FieldId));
            imageView.setTag(field.getPictureFileName());
            LinearLayout.LayoutParams imageViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageHeight);
            imageViewParam.gravity = Gravity.BOTTOM;

            imageView.setLayoutParams(imageViewParam);

            // The tag is set again just below and replaces the file-name tag: the Integer 114 on a
            // form, or the String "114:row" in a grid cell.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // set the tags on the image view to differentiate when it is a grid cell and form instance record
            imageView.setTag(Boolean.valueOf(field.UseAsInputGrid) ? 114 + ":" + field.TableRowNo : Integer.valueOf(114));
            imageView.setOnClickListener(imageViewOnclick);

            // Glide loads the file asynchronously, so the image can appear after the method has
            // returned.
            Glide
                    .with(c)
                    .load(file)
                    .into(imageView);

            linearLayout.addView(imageView);
            lnForm.addView(linearLayout);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Builds a row of media action boxes and shows any media already saved. onClick finds the
     * field from this row's id, so linearParamID must be the field's FieldId.
     */
    public void renderMediaBoxes(int linearParamID, int imageTakePhotoTag, int imageSelectPhotoTag, String photoDefaultValue) {
        ArrayList<String> arrPictures;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(linearParamID);
        // The "formDialog" tag marks this media row as belonging to a dialog.
        linearLayout.setTag("formDialog");
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = 20;
        linearLayout.setLayoutParams(linearLayoutParams);

        // Take photo
        UICustomLinearLayout linearlayoutCapturePhoto = new UICustomLinearLayout(context);
        LinearLayout.LayoutParams linearlayoutCPParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each box's tag is its action code, which onClick reads with an int cast. The capture box
        // uses 104 to 109 as commented below; any other value leaves it with no icon or caption.
        linearlayoutCapturePhoto.setTag(imageTakePhotoTag);
        linearlayoutCapturePhoto.setDefaultTransparentBox();
        linearlayoutCapturePhoto.setClickable(true);
        linearlayoutCapturePhoto.setOrientation(LinearLayout.VERTICAL);
        linearlayoutCapturePhoto.setPadding(20, 20, 20, 20);
        linearlayoutCapturePhoto.setOnClickListener(this);
        linearlayoutCPParams.setMargins(0, 0, 0, 20);
        linearlayoutCapturePhoto.setLayoutParams(linearlayoutCPParams);

        ImageView imageViewCapturePhoto = new ImageView(context);
        LinearLayout.LayoutParams layoutimageViewCapturePhoto = new LinearLayout.LayoutParams(boxSize, boxSize);
        layoutimageViewCapturePhoto.gravity = Gravity.CENTER;
        switch (imageTakePhotoTag) { // select image resource depending on if it is photo, video or audio
            case 104: // capture photo
                imageViewCapturePhoto.setImageResource(R.drawable.capture_photo);
                break;
            case 105: // capture video
                imageViewCapturePhoto.setImageResource(R.drawable.record_video);
                break;
            case 106: // capture audio
                imageViewCapturePhoto.setImageResource(R.drawable.record_audio);
                break;
            case 107: // documents
                imageViewCapturePhoto.setImageResource(R.drawable.offlinedocs);
                break;
            case 109: // grid
                imageViewCapturePhoto.setImageResource(R.drawable.grid_icon);
                break;
        }
        imageViewCapturePhoto.setLayoutParams(layoutimageViewCapturePhoto);

        UICustomTextView textViewCapturePhoto = new UICustomTextView(context, true);
        LinearLayout.LayoutParams layouttextViewCapturePhoto = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        switch (imageTakePhotoTag) { // selects text label depending on if it is photo, video or audio
            case 104:
                textViewCapturePhoto.setText(R.string.lbl_capture_photo);
                break;
            case 105:
                textViewCapturePhoto.setText(R.string.lbl_record_video);
                break;
            case 106:
                textViewCapturePhoto.setText(R.string.lbl_record_audio);
                break;
            case 107:
                textViewCapturePhoto.setText(R.string.lbl_offline_documents);
                break;
            case 109:
                textViewCapturePhoto.setText(R.string.lbl_view_grid);
                break;
        }
        textViewCapturePhoto.setSingleLine(true);
        textViewCapturePhoto.setEllipsize(TextUtils.TruncateAt.END);
        textViewCapturePhoto.setTextSize(textSize);
        textViewCapturePhoto.setGravity(Gravity.CENTER);
        textViewCapturePhoto.setLayoutParams(layouttextViewCapturePhoto);

        linearlayoutCapturePhoto.addView(imageViewCapturePhoto);
        linearlayoutCapturePhoto.addView(textViewCapturePhoto);
        linearLayout.addView(linearlayoutCapturePhoto);

        // While a job is set and its flag hides that kind of selection, the select box is dropped
        // by setting the tag to 0. That also fails the 101 test used for existing images below.
        if ((imageSelectPhotoTag == 101 && Shared.job != null && JobConstants.HIDE_FORM_PHOTO_SELECTION) ||
                (imageSelectPhotoTag == 102 && Shared.job != null && JobConstants.HIDE_FORM_VIDEO_SELECTION) ||
                (imageSelectPhotoTag == 103 && Shared.job != null && JobConstants.HIDE_FORM_AUDIO_SELECTION))
            imageSelectPhotoTag = 0;

        // Select photo
        if (imageSelectPhotoTag > 0) {
            // The select box mirrors the capture box, with a 20 px left margin, tags 101 to 103,
            // and this class as its click listener.
            UICustomLinearLayout linearlayoutSelectPhoto = new UICustomLinearLayout(context);
            LinearLayout.LayoutParams linearlayoutSPParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearlayoutSelectPhoto.setTag(imageSelectPhotoTag);
            linearlayoutSelectPhoto.setDefaultTransparentBox();
            linearlayoutSelectPhoto.setClickable(true);
            linearlayoutSelectPhoto.setOrientation(LinearLayout.VERTICAL);
            linearlayoutSelectPhoto.setPadding(20, 20, 20, 20);
            linearlayoutSelectPhoto.setOnClickListener(this);
            linearlayoutSPParams.leftMargin = 20;
            linearlayoutSelectPhoto.setLayoutParams(linearlayoutSPParams);

            ImageView imageViewSelectPhoto = new ImageView(context);
            LinearLayout.LayoutParams layoutimageViewSelectPhoto = new LinearLayout.LayoutParams(boxSize, boxSize);
            layoutimageViewSelectPhoto.gravity = Gravity.CENTER;
            switch (imageSelectPhotoTag) { // select image resource depending on if it is photo, video or audio
                case 101: // select photo
                    imageViewSelectPhoto.setImageResource(R.drawable.select_photo);
                    break;
                case 102: // select video
                    imageViewSelectPhoto.setImageResource(R.drawable.select_video);
                    break;
                case 103: // select audio
                    imageViewSelectPhoto.setImageResource(R.drawable.select_video);
                    break;
            }

            imageViewSelectPhoto.setLayoutParams(layoutimageViewSelectPhoto);

            UICustomTextView textViewSelectPhoto = new UICustomTextView(context, true);

            switch (imageSelectPhotoTag) { // selects text label depending on if it is photo, video or audio
                case 101:
                    textViewSelectPhoto.setText(R.string.lbl_select_photo);
                    break;
                case 102:
                    textViewSelectPhoto.setText(R.string.lbl_select_video);
                    break;
                case 103:
                    textViewSelectPhoto.setText(R.string.lbl_select_audio);
                    break;
            }
            textViewSelectPhoto.setSingleLine(true);
            textViewSelectPhoto.setEllipsize(TextUtils.TruncateAt.END);
            textViewSelectPhoto.setTextSize(textSize);
            textViewSelectPhoto.setGravity(Gravity.CENTER);
            textViewSelectPhoto.setLayoutParams(layouttextViewCapturePhoto);
            linearlayoutSelectPhoto.addView(imageViewSelectPhoto);
            linearlayoutSelectPhoto.addView(textViewSelectPhoto);
            linearLayout.addView(linearlayoutSelectPhoto);
        }

        // process the image answers that are already saved and stored if there are any
        if (!photoDefaultValue.isEmpty()) {

            // Saved names are resolved against the same folder rule as signatures: functionType 8
            // reads the resumed form's folder, any other value the temporary folder.
            String source;

            if (((FormActivity) context).functionType != 8) // 8 - resumed form
                source = context.getFilesDir() + "/Temp Forms/";
            else
                source = context.getFilesDir() + "/Incomplete Forms/" + ((FormActivity) context).form.FormLiteID + "/";

            // Image answers hold comma-separated file names, each prefixed with the folder and
            // drawn as thumbnails by ImageHelper. Documents (107) and audio or video each pass one
            // full path to the activity's own display methods.
            if (imageSelectPhotoTag == 101 || imageTakePhotoTag == 104) {
                arrPictures = new ArrayList<String>();
                Collections.addAll(arrPictures, photoDefaultValue.split(","));

                for (int z = 0; z < arrPictures.size(); z++)
                    arrPictures.set(z, source + arrPictures.get(z)); // prefix each file with the source folder

                ImageHelper imageHelper = new ImageHelper(context, linearParamID, arrPictures, (FormActivity) context, ((FormActivity) context).functionType, true);
                imageHelper.renderImageView(linearLayout);

            } else if (imageTakePhotoTag == 107) {
                photoDefaultValue = source + photoDefaultValue;
                ((FormActivity) context).formDialog = true;
                ((FormActivity) context).updateScreenWithFileContent(linearParamID, photoDefaultValue, linearLayout);

            } else {
                photoDefaultValue = source + photoDefaultValue;
                ((FormActivity) context).formDialog = true;
                ((FormActivity) context).updateScreenWithAudioVideoContent(photoDefaultValue, linearLayout); // if audio or video display the text link
            }
        }

        // The row is added after any saved media was drawn into it.
        lnForm.addView(linearLayout);

    }

    /**
     * Handles taps on the media boxes: the tapped box's parent row id identifies the field in this
     * dialog's list, and the box's tag picks the action. Nothing happens when no field matches.
     */
    @Override
    public void onClick(View view) {
        int requestCode = 0;
        FormFields tempField = null;

        // find field for rendering answer
        LinearLayout linearLayout = (LinearLayout) view.getParent();
        int idFound = -1;

        // Focus is cleared first so no text box keeps the cursor while another screen opens.
        if(tableFormDialog.getCurrentFocus() != null) {
            tableFormDialog.getCurrentFocus().clearFocus();
        }

        idFound = linearLayout.getId();
        for (FormFields f : formFields)
            if (Integer.valueOf(f.FieldId) == idFound) {
                tempField = f;
                break;
            }

        if (tempField == null) // no field matches the clicked box
            return;

        // Only fields flagged DisplayAsTable set formDialog before the media screen opens.
        if (Boolean.parseBoolean(tempField.DisplayAsTable)) // if it is the table format flag it
            ((FormActivity) context).formDialog = true; // flag that a dialog is processing

        // Image limits are checked first: a limit of 0 shows the limit dialog and opens nothing.
        // The media-intent preference is still set before returning.
        if (tempField.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {
            int limit = ((FormActivity) context).getLimit(tempField);

            if (limit == 0) {
                Shared.showAttachmentLimitReachedDialog(context, context.getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
            } else {

                ((FormActivity) context).currentFieldID = idFound;

                // The request code used when permissions are asked for is chosen from the box tag,
                // 1235 for capture and 1241 for select. Any other tag leaves it at 0.
                switch ((int) view.getTag()) {
                    case 104: // capture photo
                        requestCode = 1235;
                        break;
                    case 101: // select photo
                        requestCode = 1241;
                        break;
                }

                RuntimePermissions runtimePermissions = new RuntimePermissions(context);

                // The action starts only when the camera feature is usable and image reads are
                // permitted. Otherwise the activity is flagged and the camera permissions are
                // requested with that code.
                if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)
                        && runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    switch ((int) view.getTag()) {
                        case 104:
                            ((FormActivity) context).requestCapturePhoto();
                            break;
                        case 101:
                            FormHelper.selectMedia((FormActivity) context, runtimePermissions, limit, 101);
                            break;
                    }

                } else {
                    ((FormActivity) context).isRequestPermissionCalled = true;
                    runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS, requestCode);
                }
            }
            PrefsHelper.setMediaIntent(true);
            return;

        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
            ((FormActivity) context).currentFieldID = idFound;

            // Video follows the image path without a limit check: tag 105 captures and 102
            // selects, with request codes 1236 and 1242 for the permission request.
            switch ((int) view.getTag()) {
                case 105: // capture video
                    requestCode = 1236;
                    break;
                case 102: // select video
                    requestCode = 1242;
                    break;
            }

            RuntimePermissions runtimePermissions = new RuntimePermissions(context);

            if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM)
                    && runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                switch ((int) view.getTag()) {
                    case 105:
                        ((FormActivity) context).requestCaptureVideo();
                        break;
                    case 102:
                        FormHelper.selectMedia((FormActivity) context, runtimePermissions, 102);
                        break;
                }
            } else {
                ((FormActivity) context).isRequestPermissionCalled = true;
                runtimePermissions.requestPermission(RuntimePermissions.CAMERA_PERMS, requestCode);
            }
            PrefsHelper.setMediaIntent(true);

        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {
            ((FormActivity) context).currentFieldID = idFound;

            switch ((int) view.getTag()) {
                case 106: // record audio
                    requestCode = 1237;
                    break;
                case 103: // select audio
                    requestCode = 1243;
                    break;
            }

            RuntimePermissions runtimePermissions = new RuntimePermissions(context);

            // Audio needs the record-audio feature and audio read permission. Tag 106 records and
            // 103 selects, and the audio permission set is requested otherwise.
            if (runtimePermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM)
                    && runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                switch ((int) view.getTag()) {
                    case 106:
                        ((FormActivity) context).requestRecordingAudio();
                        break;
                    case 103:
                        FormHelper.selectMedia((FormActivity) context, runtimePermissions, 103);
                        break;
                }
            } else {
                ((FormActivity) context).isRequestPermissionCalled = true;
                runtimePermissions.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS, requestCode);
            }

            PrefsHelper.setMediaIntent(true);

        } else if (tempField.ElementType.equals(ElementTypes.ELEMENT_FILE)) {
            // File fields open the offline documents screen with the field id, for request code
            // 1001.
            Intent attachmentIntent = new Intent(context, OfflineDocumentsActivity.class);
            attachmentIntent.putExtra("fieldID", Integer.valueOf(tempField.FieldId));
            ((FormActivity) context).currentFieldID = idFound;
            ((FormActivity) context).startActivityForResult(attachmentIntent, 1001);

        } else if(tempField.ElementType.equals("Picture")) {
            // render preview image
            FormHelper.previewPictureField(context, tempField, ((FormActivity) context).form.FormVersionId);
        }
    }

    /**
     * Renders a dataset picker: a non-focusable box with id FieldId plus clear and search icons.
     * Both the box and the search icon launch DataSetActivity.
     */
    public void renderDataset(final FormFields field) // method to render a Dataset field
    {
        LinearLayout.LayoutParams datasetTextViewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(paramsFill);
        UICustomEditText editDropdown = new UICustomEditText(context);
        editDropdown.setId(Integer.valueOf(field.FieldId));
        editDropdown.setFocusable(false);

        // The box shows AnswerText when no key column is set and AnswerDisplay when one is. A null
        // KeyColumn leaves it empty.
        if(field.KeyColumn != null) {
            if(field.KeyColumn.isEmpty()) {
                editDropdown.setText(field.AnswerText);
            } else {
                editDropdown.setText(field.AnswerDisplay);
            }
        }

        // Sets formDialog and currentFieldID so the activity knows which dialog field the result
        // is for. Filter-column answers are filled in before the field is sent with request code
        // 110.
        editDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FormActivity) context).formDialog = true;
                ((FormActivity) context).currentFieldID = Integer.valueOf(field.FieldId);

                // When the preference says the dataset data is not loaded, a message is shown
                // instead of opening the picker.
                if (PrefsHelper.isDatasetDataLoaded()) {
                    Intent datasetintent = new Intent(context, DataSetActivity.class);
                    datasetintent.putExtra("field", setDrillDownColumnAnswers(field));
                    ((FormActivity) context).startActivityForResult(datasetintent, 110);
                } else {
                    Shared.MsgDialog(context, context.getString(R.string.msg_missing_data_set), context.getString(R.string.msg_title_missing_data_set));
                }
            }
        });

        datasetTextViewParams.weight = 1;
        editDropdown.setLayoutParams(datasetTextViewParams);

        ImageView imageViewClear = new ImageView(context);
        imageViewClear.setVisibility(View.VISIBLE);
        imageViewClear.setImageResource(android.R.drawable.ic_delete);
        // Clearing finds the EditText among the icon's siblings, blanks it, and clears and saves
        // the matching field. Every field linked by TokenDatasetControlGuid to that field's
        // ControlGUID then has its widget reset and answers cleared and saved.
        imageViewClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FormFields formField;
                LinearLayout mContent = (LinearLayout) v.getParent();

                for (int i = 0; i < mContent.getChildCount(); i++) {
                    View view = mContent.getChildAt(i);
                    if (view instanceof EditText)
                    {
                        ((EditText) view).setText("");
                        // If no field matches, formField stays a new empty FormFields object,
                        // whose ControlGUID is then used to look for linked fields.
                        formField = new FormFields();
                        for (FormFields f : formFields)
                            if (Integer.valueOf(f.FieldId) == view.getId()) {
                                f.AnswerDisplay = "";
                                f.AnswerText = "";
                                updateFieldInDB(f);
                                formField = f;
                            }

                        // apply to any tokens in table form rows
                        for (FormFields f : formFields)
                            if (Integer.valueOf(f.FieldId) != view.getId() && f.TokenType.equalsIgnoreCase("dataset") // table row field is a token from dataset
                                    && f.TokenDatasetControlGuid.equals(formField.ControlGUID)) {

                                // Yes/no toggles are reset to their DefaultValue, not forced off.
                                // Multi-choice checkboxes only have their answers cleared.
                                if (f.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                    if (!Boolean.valueOf(f.AllowableAnswer)) {
                                        // Linked widgets are found by FieldId in the whole dialog,
                                        // so each is expected to exist on screen.
                                        ToggleButton toggleButton = (ToggleButton) tableFormDialog.findViewById(Integer.valueOf(f.FieldId));
                                        toggleButton.setChecked(Boolean.valueOf(f.DefaultValue));
                                    }
                                } else if (f.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                                    Spinner dropdown = (Spinner) tableFormDialog.findViewById(Integer.valueOf(f.FieldId));
                                    dropdown.setSelection(0, false);

                                } else if (f.ElementType.equals("Phone") || f.ElementType.equals("Hyperlink")) {
                                    TextView textView = (TextView) tableFormDialog.findViewById(Integer.valueOf(f.FieldId))
                                            .findViewWithTag(String.format("%1$s%2$s",
                                                    f.ElementType.equals("Hyperlink") ? "lbl_hyperlink_" : "lbl_phone_", f.FieldId)); // gets the URL/phone text field in hyperlink/phone

                                    textView.setText("");

                                } else { // else the field is neither a dropdown nor a checkbox so just set text field for edittext, textview etc.
                                    EditText edittext = (EditText) tableFormDialog.findViewById(Integer.valueOf(f.FieldId));
                                    edittext.setText("");
                                }

                                // set fields to default and save in database
                                f.AnswerDisplay = "";
                                // Each linked field is saved on its own, so updateTableData runs
                                // once per cleared field.
                                f.AnswerText = "";
                                updateFieldInDB(f);
                            }
                    }
                }
            }
        });

        // The search icon does exactly what tapping the box does.
        ImageView imageViewInfo = new ImageView(context);
        imageViewInfo.setImageResource(android.R.drawable.ic_menu_search);
        imageViewInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((FormActivity) context).formDialog = true;
                ((FormActivity) context).currentFieldID = Integer.valueOf(field.FieldId);

                if (PrefsHelper.isDatasetDataLoaded()) {
                    Intent datasetintent = new Intent(context, DataSetActivity.class);
                    datasetintent.putExtra("field", setDrillDownColumnAnswers(field));
                    ((FormActivity) context).startActivityForResult(datasetintent, 110);
                } else {
                    Shared.MsgDialog(context, context.getString(R.string.msg_missing_data_set), context.getString(R.string.msg_title_missing_data_set));
                }

            }
        });

        linearLayout.addView(editDropdown);
        linearLayout.addView(imageViewClear);
        linearLayout.addView(imageViewInfo);

        // Read-only styling greys the box like an edit text, disables all three views, and fades
        // the icons to 20% opacity.
        if(isReadOnly(field)) {
            new FormHelper(context).setEditTextColor(ElementTypes.ELEMENT_EDIT_TEXT, editDropdown, false);
            editDropdown.setEnabled(false);
            imageViewClear.setEnabled(false);
            imageViewInfo.setEnabled(false);
            imageViewClear.setAlpha(0.2f);
            imageViewInfo.setAlpha(0.2f);
        }

        lnForm.addView(linearLayout);
    }

    /**
     * Static so logic code can hide a field with only the dialog. The field's view goes GONE;
     * restoring it needs setVisibility(VISIBLE) on the same view.
     */
    public static void hideTableField(final FormFields field, MaterialDialog tdialog) {

        if (tdialog != null) {

            // A null dialog or a field with no view in it is ignored.
            View tempView = tdialog.findViewById(Integer.valueOf(field.FieldId)); // finds component in corresponding segment
            if (tempView != null) {
                tempView.setVisibility(View.GONE); // set main component to GONE - to restore this you need to set the VISIBILITY BACK TO VISIBLE

                // to hide the labelContainer in list view.
                View labelContainer = tempView.getRootView().findViewWithTag("labelContainer" + field.FieldId);
                // The label row is found from the root view by its "labelContainer" tag and set
                // INVISIBLE, so it keeps its space while the field itself is GONE.
                if (labelContainer != null)
                    labelContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Makes call to update field answers in db
     *
     * @param field
     */
    public void updateFieldInDB(FormFields field) {

        // field processing complete, so update in db and state of tablelayout

        ((FormActivity) context).updateTableData(tableLayout, segmentID, segmentName, false, field.TableRowNo);
    }

}
