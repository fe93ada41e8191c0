package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.joda.time.DateTime;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.GalleryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Edits the fields of one grid segment row by row, validates them and hands the result back to the
 * calling activity.
 */
public class GridActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        ImageClickListener {

    /**
     * Static, so the filtered rows outlive this activity after finish.
     */
    public static ArrayList<FormFields> sortedFields;
    private ArrayList<FormFields> addedFields;
    /**
     * Both lists are filled by validate and read by saveExit to build the dialog.
     */
    ArrayList<String> errorStrings = new ArrayList<>();
    ArrayList<String> errorWarningStrings = new ArrayList<>();
    ImageHelper imageHelper = null;
    private LinearLayout currentMediaContainer;
    private Context mContext;
    private int segmentID;
    private String segmentName;
    private String segmentUniqueGuid;
    private int segmentLayoutID;
    private long formLiteID;
    private int functionType;
    private int currentFieldID;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        RuntimePermissions runtimePermissions = new RuntimePermissions(this);

        // Each request code re-runs the action whose permission was asked for; unknown codes are
        // ignored.
        switch (requestCode) {
            case 1238:
                if (runtimePermissions.canAccessFeature(RuntimePermissions.CALL_PERM)) {
                    requestCall();
                }
                break;

            case 1235:
                // Capture needs both the camera permission and read access to the matching media
                // type.
                if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM) && runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    requestCapturePhoto();
                }
                break;
            case 1236:
                if (runtimePermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM) && runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                    requestCaptureVideo();
                }
                break;
            case 1237:
                if (runtimePermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) && runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                    requestRecordingAudio();
                }
                break;
            case 1241:
                if (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    int mediaLimit = getLimit();
                    // A limit of 0 means no more images can be attached, so the picker is not
                    // opened.
                    if (mediaLimit == 0) {
                        Shared.showAttachmentLimitReachedDialog(getContext(), getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                    } else {
                        // The selection result returns under request code 101, and video and audio
                        // use 102 and 103.
                        FormHelper.selectMedia((GridActivity) mContext, runtimePermissions, mediaLimit, 101);
                    }
                } else Shared.MsgDialog(this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                break;
            case 1242:
                if (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO))
                    FormHelper.selectMedia(this, runtimePermissions, 102);
                else Shared.MsgDialog(this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                break;
            case 1243:
                if (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO))
                    FormHelper.selectMedia(this, runtimePermissions, 103);
                else Shared.MsgDialog(this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                break;
        }

    }

    public void saveExit() {

        // Refills both lists, so counts below reflect the current field values only.
        validate();

        // Saving happens only with no errors and no warnings.
        if (errorStrings.size() == 0 && errorWarningStrings.size() == 0) {
            // Blank rows are stripped into the static list instead of being sent in the Intent.
            sortedFields = Shared.removeBlankGridRows(addedFields);
            Intent intentData = new Intent();
            intentData.putExtra("segmentID", segmentID);
            intentData.putExtra("segmentUniqueGuid", segmentUniqueGuid);
            intentData.putExtra("segmentLayoutID", segmentLayoutID);
            intentData.putExtra("requestCode", 1003);
            setResult(RESULT_OK, intentData);
            finish();
        } else {

            // With autoDismiss off, each button has to dismiss the dialog itself.
            final MaterialDialog validationDialog = new MaterialDialog.Builder(this)
                    .icon(Shared.setTintToForegroundColour(this, ContextCompat.getDrawable(this, R.drawable.ic_info_outline_black_24dp)))
                    .title(getString(R.string.msg_notification))
                    .customView(R.layout.forms_validation_warning_dialog, true)
                    .positiveText(getString(R.string.lbl_continue))
                    .positiveColor(Shared.returnBrandColor(this))
                    .negativeText(getString(R.string.lbl_cancel))
                    .negativeColor(Shared.returnBrandColor(this))
                    .backgroundColor(Shared.returnBrandBackgroundColor(this))
                    .titleColor(Shared.returnBrandColor(this))
                    .contentColor(Shared.returnBrandForegroundColor(this))
                    .autoDismiss(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();

            ArrayList<String> errorStringList = new ArrayList<>();
            errorStringList.addAll(errorStrings);
            // Only the first "\n" entry is removed, from this copy used for the count; the full
            // list with its row separators still feeds the error text below.
            errorStringList.remove("\n");

            String eTitle = errorStringList.size() > 1 ? String.format(getString(R.string.lbl_number_of_errors), errorStringList.size()) : getString(R.string.lbl_single_of_error);
            String wTitle = errorWarningStrings.size() > 1 ? String.format(getString(R.string.lbl_number_of_warnings), errorWarningStrings.size()) : getString(R.string.lbl_single_of_warning);

            ((TextView) validationDialog.getView().findViewById(R.id.txt_number_of_errors)).setText(eTitle);
            ((TextView) validationDialog.getView().findViewById(R.id.txt_number_of_warnings)).setText(wTitle);

            StringBuilder errStringBuilder = new StringBuilder();
            for (String e : errorStrings) {
                errStringBuilder.append(e);
            }

            ((TextView) validationDialog.getView().findViewById(R.id.txt_errors)).setText(errStringBuilder.toString());

            StringBuilder warnStringBuilder = new StringBuilder();
            for (String e : errorWarningStrings) {
                warnStringBuilder.append(e);
            }

            ((TextView) validationDialog.getView().findViewById(R.id.txt_warnings)).setText(warnStringBuilder.toString());

            // With errors the Continue button is hidden; when there are none, the error section is
            // hidden.
            if (errorStrings.size() > 0) {
                validationDialog.getActionButton(DialogAction.POSITIVE).setVisibility(View.GONE);
            } else {
                (validationDialog.getView().findViewById(R.id.ln_errors)).setVisibility(View.GONE);
                (validationDialog.getView().findViewById(R.id.img_line_number_of_errors)).setVisibility(View.GONE);
                (validationDialog.getView().findViewById(R.id.txt_errors)).setVisibility(View.GONE);
            }
            if (errorWarningStrings.size() == 0) {
                (validationDialog.getView().findViewById(R.id.ln_warnings)).setVisibility(View.GONE);
                (validationDialog.getView().findViewById(R.id.img_line_number_of_warnings)).setVisibility(View.GONE);
                (validationDialog.getView().findViewById(R.id.txt_warnings)).setVisibility(View.GONE);
            }
            validationDialog.show();
        }
    }

    @Override
    public void onImageClick(String imageViewTag) {
        // The tag is "row:fieldID", so "3:42" gives row 3, field 42; a tag without a colon or with
        // non-numeric parts throws.
        int fieldID = Integer.valueOf(imageViewTag.split(":")[1]);
        int gridRowNumber = Integer.valueOf(imageViewTag.split(":")[0]);

        currentFieldID = fieldID;
        Intent explicitIntent = new Intent(this, GalleryActivity.class);
        ArrayList<String> imgPathList = getImagePathList(currentFieldID, gridRowNumber);

        explicitIntent.putExtra("images", imgPathList);
        explicitIntent.putExtra("fieldID", fieldID);
        explicitIntent.putExtra("rowNo", gridRowNumber);
        explicitIntent.putExtra("formName", segmentName);
        startActivityForResult(explicitIntent, 9001);
    }

    private ArrayList<String> getImagePathList(int fieldID, int tableRowNo) {
        // functionType 8 reads from the form's own folder under "Incomplete Forms", others read
        // from "Temp Forms".
        String folderPath = functionType != 8 ? getFilesDir() + "/Temp Forms/" : getFilesDir() + "/Incomplete Forms/" + formLiteID + "/";
        FormFields formFields = getFormFields(fieldID, tableRowNo);
        ArrayList<String> imgPathList = new ArrayList<>();
        // AnswerFile holds comma-separated file names, so "a.jpg,b.jpg" becomes two full paths; an
        // empty AnswerFile yields one entry equal to the folder path.
        Collections.addAll(imgPathList, formFields.AnswerFile.split(","));

        for (int i = 0; i < imgPathList.size(); i++) {
            imgPathList.set(i, folderPath + imgPathList.get(i));
        }

        return imgPathList;
    }

    @Override
    public void onImageDeleteClick(View view) {
        deletedSelectedImage(view);
    }

    @Override
    public void loadImage(LinearLayout mediaContainer, boolean imageAdded) {
        // A null container signals a removal: the view at index 2 of the last remembered container
        // is dropped, so a container must already have been stored.
        if (mediaContainer == null) {
            if (currentMediaContainer.getChildCount() > 2)
                currentMediaContainer.removeViewAt(2);
        } else
            currentMediaContainer = mediaContainer;

        // Always re-renders the remembered container, whether or not it was just replaced.
        imageHelper.renderImageView(currentMediaContainer);
    }

    public void setMenuTextColorBackground(int menuItemId) {
        MenuItem menutem = toolbar.getMenu().findItem(menuItemId);
        SpannableString spanString = new SpannableString(menutem.getTitle());
        // The span covers the whole title and uses the brand background colour.
        spanString.setSpan(new ForegroundColorSpan(Shared.returnBrandBackgroundColor(mContext)), 0, spanString.length(), 0);
        menutem.setTitle(spanString);
    }

    @Override
    public void onBackPressed() {
        confirmBack();
    }

    private void confirmBack() {
        // functionType 8, or a non-null Shared.job, skips the discard prompt and goes through the
        // validating save.
        if (functionType != 8 && Shared.job == null) {
            MaterialDialog.Builder dialog = Shared.getDialog(this, getResources().getString(R.string.lbl_discard_form_changes), getResources().getString(R.string.msg_notification));
            dialog.positiveText(getResources().getString(R.string.yes))
                    .negativeText(getResources().getString(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only Yes discards the edits; No leaves the screen open.
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });

            Shared.setDialogButtonPadding(dialog.show());
        } else
            saveExit();
    }

    private void validate() {
        ArrayList<FormFields> tmpAddedFields;

        tmpAddedFields = addedFields;
        errorStrings.clear();
        errorWarningStrings.clear();

        if (tmpAddedFields != null) {
            int lastTableRowNo = 1;
            for (FormFields f : tmpAddedFields)
                if (Boolean.parseBoolean(f.Enabled) && !Boolean.parseBoolean(f.Hidden)) {
                    // A blank entry is inserted only once errors exist and this field's row is
                    // higher than the row of the last enabled, visible field.
                    if (f.TableRowNo > lastTableRowNo && errorStrings.size() > 0) {
                        errorStrings.add("\n");
                    }
                    // Regex validation for text inputs
                    if (f.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || f.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) || f.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || f.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                        if (!f.RegEx.isEmpty() && !f.AnswerText.isEmpty()) {
                            try {
                                // Compiling first makes a malformed pattern become an error entry
                                // holding the exception message.
                                Pattern.compile(f.RegEx);
                                // String.matches needs the whole answer to match, not just part of
                                // it.
                                if (!f.AnswerText.matches(f.RegEx)) {
                                    // Rows show one-based, so TableRowNo 0 appears as "Row: 1".
                                    errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + "). " + (f.ValidationMessage.isEmpty() ? getString(R.string.lbl_is_invalid) : f.ValidationMessage) + "\n\n");
                                }
                            } catch (PatternSyntaxException e) {
                                e.printStackTrace();
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + "). " + e.getMessage() + "\n\n");
                            }
                        }
                    }

                    // Assumes AnswerText and the bounds parse as doubles; a non-numeric value
                    // throws NumberFormatException, which is not caught here.
                    if (f.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) || f.AnswerType.equals("Numeric")) {
                        if (!f.MinimumValue.isEmpty() && !f.AnswerText.isEmpty() && Double.parseDouble(f.AnswerText) < Double.parseDouble(f.MinimumValue)) {
                            errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + "). " + (f.ValidationMessage.isEmpty() ? getString(R.string.lbl_is_invalid) : f.ValidationMessage) + "\n\n");
                        }
                        if (!f.MaximumValue.isEmpty() && !f.AnswerText.isEmpty() && Double.parseDouble(f.AnswerText) > Double.parseDouble(f.MaximumValue)) {
                            errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + "). " + (f.ValidationMessage.isEmpty() ? getString(R.string.lbl_is_invalid) : f.ValidationMessage) + "\n\n");
                        }
                    }
                    if (f.AnswerType.equals("DateTime") && !f.AnswerText.isEmpty()) {
                        DateTime dt;
                        // The element type picks the format used to read the answer, while both
                        // bounds are always read with Shared.formatter.
                        if (f.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                            dt = Shared.standardDate.parseDateTime(f.AnswerText);
                        } else if (f.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                            dt = Shared.standardTime.parseDateTime(f.AnswerText);
                        } else {
                            dt = Shared.standardDateTime.parseDateTime(f.AnswerText);
                        }

                        if (!f.MinimumDate.isEmpty()) {
                            DateTime val = Shared.formatter.parseDateTime(f.MinimumDate);
                            // Bounds are compared as instants in milliseconds, so the comparison
                            // includes the time of day.
                            if (dt.getMillis() < val.getMillis()) {
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + "). " + (f.ValidationMessage.isEmpty() ? getString(R.string.lbl_is_invalid) : f.ValidationMessage) + "\n\n");
                            }
                        }
                        if (!f.MaximumDate.isEmpty()) {
                            DateTime val = Shared.formatter.parseDateTime(f.MaximumDate);
                            if (dt.getMillis() > val.getMillis()) {
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + "). " + (f.ValidationMessage.isEmpty() ? getString(R.string.lbl_is_invalid) : f.ValidationMessage) + "\n\n");
                            }
                        }
                    }

                    if (Boolean.parseBoolean(f.Required) && Boolean.valueOf(f.Required)) {
                        //field is required
                        if (f.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || f.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || f.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) || f.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || f.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                                || f.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || f.ElementType.equals(ElementTypes.ELEMENT_WEEK) || f.ElementType.equals(ElementTypes.ELEMENT_MONTH) || f.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {

                            // A non-empty DefaultValue meets the requirement for every element
                            // type, and each type checks a different answer field.
                            if (TextUtils.isEmpty(f.DefaultValue) && f.AnswerText.isEmpty())
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + getString(R.string.lbl_is_required) + "\n\n");
                        } else if (f.ElementType.equals(ElementTypes.ELEMENT_IMAGE) || f.ElementType.equals(ElementTypes.ELEMENT_VIDEO) || f.ElementType.equals(ElementTypes.ELEMENT_AUDIO) || f.ElementType.equals(ElementTypes.ELEMENT_FILE) || f.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                            if (TextUtils.isEmpty(f.DefaultValue) && f.AnswerFile.isEmpty())
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + getString(R.string.lbl_is_required) + "\n\n");
                        } else if (f.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                            if (TextUtils.isEmpty(f.DefaultValue) && f.AnswerNumeric.isEmpty())
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + getString(R.string.lbl_is_required) + "\n\n");
                        } else if (f.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                            if (TextUtils.isEmpty(f.DefaultValue) && f.AnswerDisplay.isEmpty())
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + getString(R.string.lbl_is_required) + "\n\n");
                        } else if (f.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                            // A required checkbox is checked only when AllowableAnswer is true.
                            if (TextUtils.isEmpty(f.DefaultValue) && (Boolean.valueOf(f.AllowableAnswer)) && f.AnswerDisplay.isEmpty())
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + getString(R.string.lbl_is_required) + "\n\n");
                        } else if (f.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                            if (TextUtils.isEmpty(f.DefaultValue) && f.AnswerDisplay.isEmpty())
                                errorStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + getString(R.string.lbl_is_required) + "\n\n");
                        }
                    }

                    // A warning comes from a non-empty EmptyWarning paired with an empty answer,
                    // or from a single-choice checkbox whose answer is "false".
                    if ((!f.EmptyWarning.isEmpty() && f.AnswerText.isEmpty()) || (f.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && (!Boolean.parseBoolean(f.MultichoiceAnswer)) && f.AnswerText.equals("false") && !f.EmptyWarning.isEmpty()))

                        errorWarningStrings.add(f.FieldLabel + " (Row: " + (f.TableRowNo + 1) + ") " + (f.EmptyWarning.isEmpty() ? getString(R.string.lbl_not_set_or_empty) : f.EmptyWarning) + "\n\n");

                    lastTableRowNo = f.TableRowNo;

                }
        }
    }
}
