/*
 * Handles user input on a dynamically built form: a nested fragment listens to spinners, seek
 * bars, radio groups and buttons, writes each answer into the matching FormFields entry and then
 * calls the host activity's triggerLogicWorkout. Each input view's id is the integer value of its
 * field's FieldId, so every handler scans formFields for the field whose parsed id equals the view
 * id. Dropdown answers also enable or disable dependent fields. Dependents whose views don't exist
 * yet are queued in nullFieldsEnabling. Before a picker, recorder, document screen or grid editor
 * is launched, currentFieldID is stored so that the returned result can be matched to its field.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormDataRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.OfflineDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;

/**
 * The host activity holds the form state that its fragment reads and changes through casts of
 * getActivity(): the loaded form, its field list, the function type and the pending media field.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview,
        ImageClickListener {
    /**
     * Tag on a signature's image view. A click on a view with this tag opens the signature dialog.
     */
    public static String VIEW_TO_BE_SET = "SET_VIEW";
    /**
     * Tag on the button that clears a field's signature image and its temporary file.
     */
    public static String VIEW_TO_BE_DELETED= "DELETE_VIEW";
    /**
     * FieldId of the image, video, audio or file field whose picker or recorder was last launched.
     * It is set before the launch so the result can be matched to its field.
     */
    public int currentFieldID;
    /**
     * Dependent fields whose Enabled value changed while they had no view yet, so that the state
     * can be applied once their views exist.
     */
    private List<FormFields> nullFieldsEnabling;
    /**
     * Static, so one map from segment id to that segment's fields is shared by every FormActivity
     * instance. The grid click path reads it by SegmentId.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();

    public Form form;


    public ArrayList<FormFields> formFields;
    public int functionType;


    /**
     * Set to true just before a runtime permission request is made from a media click.
     */
    public boolean isRequestPermissionCalled = false;


    /**
     * Fragment that acts as the single listener for all generated input views. Each callback
     * resolves its view back to a FormFields entry by comparing ids.
     */
    public static class TestFragment extends Fragment implements AdapterView.OnItemSelectedListener,
            SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

        /**
         * The field objects that every handler mutates in place. Answers written here are the ones
         * passed to triggerLogicWorkout.
         */
        private ArrayList<FormFields> formFields;
        private View view;


        /**
         * Stores a dropdown choice, then toggles the dependent fields whose ToggleDisplayFieldID
         * points at this dropdown, then refilters cascading children. Position 0 is a placeholder
         * that counts as no answer.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long rowId) {
            // Spinners are created with their field's numeric FieldId as view id, which is how the
            // field is found below.
            int spinnerId = parent.getId();
            for (FormFields field : formFields) {
                if (Integer.valueOf(field.FieldId) == spinnerId && parent instanceof Spinner) {
                    // Any real choice is past the placeholder at position 0. Selecting the
                    // placeholder goes to the else branch, which clears the answer.
                    if (parent.getSelectedItemPosition() != 0) {
                        String selectedText = ((Spinner) parent.findViewById(spinnerId)).getSelectedItem().toString();
                        int selectedIndex = ((Spinner) parent.findViewById(spinnerId)).getSelectedItemPosition();
                        String[] keys = new String[0];
                        if (!field.AllowableAnswerKey.isEmpty()) {
                            // The -1 limit keeps trailing empty entries, so the key count stays
                            // aligned with the items. For example, "A;;" splits into ["A", "",
                            // ""].
                            keys = field.AllowableAnswerKey.split(";", -1);
                        }
                        field.AnswerDisplay = selectedText;

                        // A key list made only of separators, such as ";;", counts as having no
                        // keys. In that case the display text becomes the stored answer.
                        boolean allKeysEmpty = true;
                        for (String key : keys) {
                            if (!key.isEmpty()) {
                                allKeysEmpty = false;
                            }
                        }

                        if (keys.length > 0 && selectedIndex > 0 && !allKeysEmpty) {
                            // cascading dropdowns keep their own filtered key list
                            if (!field.CascadingParentID.isEmpty()) {
                                // A cascading dropdown shows a filtered subset of its parent's
                                // items, so the full key list no longer lines up with positions
                                // and FormHelper supplies the matching keys. If that list is
                                // empty, AnswerText keeps its previous value.
                                keys = new FormHelper(getActivity(), formFields).getDropdownKeys(field, -1);
                            }
                            // The offset of 1 skips the placeholder. With keys "A;B;C", selecting
                            // position 2 stores keys[1], which is "B".
                            field.AnswerText = keys.length > 0 ? keys[selectedIndex - 1] : field.AnswerText;
                        } else {
                            field.AnswerText = field.AnswerDisplay;
                        }

                        // Answer ids are positional like the keys and are used to decide which
                        // dependent fields to enable.
                        String[] answerIds = field.AllowableAnswerID.split(";", -1);
                        ((FormActivity) getActivity()).triggerLogicWorkout(field, null);
                        if (answerIds.length > 0) {
                            // Removes the placeholder offset: position 3 reads answerIds[2].
                            // Integer.valueOf throws on an empty id entry.
                            selectedIndex--;
                            int answerId = Integer.valueOf(answerIds[selectedIndex]);

                            // enable or disable the fields toggled by this dropdown
                            for (FormFields dependent : formFields) {
                                if (Integer.valueOf(field.FieldId).equals(dependent.ToggleDisplayFieldID)) {
                                    View dependentView = getView().findViewById(Integer.valueOf(dependent.FieldId));
                                    if (dependentView instanceof LinearLayout) {
                                        // A dependent stays active only when this dropdown's
                                        // chosen answer id is the one it is tied to. Every other
                                        // choice disables it.
                                        boolean enable = dependent.ToggleDisplayAnswerID == answerId;
                                        // Disabled dependents are dimmed to 20% opacity rather
                                        // than hidden.
                                        float alpha = enable ? 1.0F : 0.2F;
                                        LinearLayout dependentLayout = (LinearLayout) dependentView;
                                        // Two layout shapes are handled. A layout with nested
                                        // LinearLayout children is either a checkbox table made of
                                        // TableRows or a list of label and input pairs. Otherwise
                                        // the layout's direct children are toggled.
                                        if (dependentLayout.getChildAt(0) instanceof LinearLayout) {
                                            for (int j = 0; j < dependentLayout.getChildCount(); j++) {
                                                View child = dependentLayout.getChildAt(j);
                                                // Checkbox fields enable each cell of each TableRow;
                                                // alpha is not changed for them.
                                                if (dependent.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                                    if (child instanceof TableRow) {
                                                        TableRow row = (TableRow) child;
                                                        for (int k = 0; k < row.getChildCount(); k++) {
                                                            row.getChildAt(k).setEnabled(enable);
                                                        }
                                                    }
                                                } else if (child instanceof LinearLayout) {
                                                    LinearLayout childLayout = (LinearLayout) child;
                                                    // Only the first child of a pair changes enabled
                                                    // state; both the first and second children are
                                                    // dimmed.
                                                    if (childLayout.getChildAt(0) != null) {
                                                        childLayout.getChildAt(0).setAlpha(alpha);
                                                        childLayout.setEnabled(enable);
                                                    }
                                                    if (childLayout.getChildAt(1) != null) {
                                                        childLayout.getChildAt(1).setAlpha(alpha);
                                                    }
                                                }
                                            }
                                        } else {
                                            for (int j = 0; j < dependentLayout.getChildCount(); j++) {
                                                View child = dependentLayout.getChildAt(j);
                                                if (child != null) {
                                                    child.setEnabled(enable);
                                                    if (dependent.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                                                            || dependent.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                                                            || dependent.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                                                            || dependent.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                                                        // Text-type inputs also get their colour changed to
                                                        // match the enabled state, through FormHelper.
                                                        new FormHelper(getActivity())
                                                                .setEditTextColor(dependent.ElementType, dependentView, enable);
                                                    }
                                                }
                                            }
                                        }
                                        // Enabled is stored as the string "true" or "false" and is
                                        // read back elsewhere as text.
                                        dependent.Enabled = String.valueOf(enable);
                                    } else if (dependent.ToggleDisplayAnswerID == answerId) {
                                        if (dependentView != null) {
                                            dependentView.setEnabled(true);
                                            dependent.Enabled = String.valueOf(Boolean.TRUE);
                                            new FormHelper(getActivity())
                                                    .setEditTextColor(dependent.ElementType, dependentView, true);
                                        } else {
                                            // view not created yet, handled once it is
                                            dependent.Enabled = String.valueOf(Boolean.TRUE);
                                            ((FormActivity) getActivity()).nullFieldsEnabling.add(dependent);
                                        }
                                    } else {
                                        if (dependentView != null) {
                                            dependentView.setEnabled(false);
                                            dependent.Enabled = String.valueOf(Boolean.FALSE);
                                            new FormHelper(getActivity())
                                                    .setEditTextColor(dependent.ElementType, dependentView, false);
                                        } else {
                                            dependent.Enabled = String.valueOf(Boolean.FALSE);
                                            ((FormActivity) getActivity()).nullFieldsEnabling.add(dependent);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With the placeholder selected, only the dependents that have no view are
                        // queued; existing dependent views keep their current state. The answer is
                        // then cleared and logic is rerun.
                        for (FormFields dependent : formFields) {
                            if (Integer.valueOf(field.FieldId).equals(dependent.ToggleDisplayFieldID)
                                    && getView().findViewById(Integer.valueOf(dependent.FieldId)) == null) {
                                ((FormActivity) getActivity()).nullFieldsEnabling.add(dependent);
                            }
                        }
                        field.AnswerDisplay = "";
                        field.AnswerText = "";
                        ((FormActivity) getActivity()).triggerLogicWorkout(field, null);
                    }
                    // Runs for every change to this dropdown, including a return to the
                    // placeholder, so cascading children always follow the parent.
                    filterCascadingFields(field, (Spinner) parent, getView());
                }
            }
        }

        /**
         * For each field whose display mappings name the given field as their toggle, works out an
         * on/off state, then applies it through the activity's enable and hidden-state helpers.
         */
        private void displayMappingsDisable(FormFields formFields){
            for (FormFields field : this.formFields){
                for (DisplayMapping disableMappingsItem : field.displayMappings){
                    if(formFields.FieldId.equals(disableMappingsItem.ToggleFieldID)){
                        View checkView;
                        // Fields shown as tables are found by their SegmentId tag instead of by
                        // their FieldId.
                        if(Boolean.parseBoolean(field.DisplayAsTable))
                            checkView = getView().findViewWithTag(field.SegmentId);
                        else
                            checkView = getView().findViewById(Integer.valueOf(field.FieldId));
                        boolean state = false;
                        // A mapping with AnswerID "-1" and an empty answer on the toggle field
                        // gives false for operator "2" and true for any other operator.
                        if(disableMappingsItem.AnswerID.equals("-1") && formFields.AnswerDisplay.isEmpty()){
                            if (disableMappingsItem.LogicalOperator.equals("2"))
                                state = false;
                            else
                                state = true;
                        }else {
                            // In other cases, operator "1" gives true only when the mapping's
                            // AnswerID is empty, and "2" gives the reverse. Other operators leave
                            // the state false.
                            switch (disableMappingsItem.LogicalOperator) {
                                case "1":
                                    state = disableMappingsItem.AnswerID.equals("");
                                    break;
                                case "2":
                                    state = !disableMappingsItem.AnswerID.equals("");
                                    break;
                            }
                        }

                        ((FormActivity)getActivity()).enableDisableFormField(checkView, field, state);
                        ((FormActivity)getActivity()).displayOptionHiddenCheck(checkView, field, state);
                    }
                }
            }
        }

        /**
         * Converts slider progress to the field value by adding the field's minimum. The value
         * becomes both the numeric and the text answer.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            LinearLayout layout = (LinearLayout) seekBar.getParent();
            int seekbarId = seekBar.getId();
            for (FormFields field : formFields) {
                if (Integer.valueOf(field.FieldId) == seekbarId) {
                    // An empty MinimumValue counts as 0. With minimum 5 and progress 3, the answer
                    // is "8".
                    int minValu = field.MinimumValue.isEmpty() ? 0 : Integer.parseInt(field.MinimumValue);
                    field.AnswerNumeric = String.valueOf(seekBar.getProgress() + minValu);
                    field.AnswerText = field.AnswerNumeric;

                    // Every TextView beside the seek bar in its parent layout is set to the value,
                    // so a label there would be overwritten too.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View child = layout.getChildAt(i);
                        if (child instanceof TextView) {
                            TextView text = (TextView) child;
                            text.setText(String.valueOf(seekBar.getProgress() + minValu));
                        }
                    }
                    ((FormActivity) getActivity()).triggerLogicWorkout(field, null);

                    // FieldIds map to unique view ids, so the scan stops at the first match.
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



        /**
         * Stores the checked radio option's key and display text. Any other button in the group
         * that is still checked is unchecked by hand.
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            int radioId = radioGroup.getId();

            for(FormFields field : formFields){
                if(Integer.valueOf(field.FieldId) == radioId){
                    for(int j = 0; j < radioGroup.getChildCount(); j++){
                        // The cast assumes every child of the group is a UICustomRadioButton.
                        UICustomRadioButton radioButton = (UICustomRadioButton) radioGroup.getChildAt(j);

                        if(radioButton != null) {
                            if (radioButton.getId() != radioGroup.getCheckedRadioButtonId()) {
                                radioButton.setChecked(false);
                            } else {
                                String radioButtonText = radioButton.getText().toString();
                                field.AnswerDisplay = radioButtonText;
                                // Choices are split without a limit, so trailing empty options are
                                // dropped. Keys are split with the choice count as limit, so extra
                                // key segments stay joined in the last entry. For example, keys
                                // "Y;N;X" with two choices give ["Y", "N;X"].
                                String[] choices = field.AllowableAnswerText.split(";");
                                String[] keys = field.AllowableAnswerKey.split(";", choices.length);

                                // The answer key is found by matching the button's visible text
                                // against the choices. If the text is not among the choices,
                                // nothing is stored beyond the display text and no logic runs.
                                int index = Arrays.asList(choices).indexOf(radioButtonText);
                                if(index > -1){
                                    field.AnswerText = keys[index];
                                    // Options without a key store their display text as the
                                    // answer.
                                    if(field.AnswerText.isEmpty()){
                                        field.AnswerText = radioButtonText;
                                    }
                                    ((FormActivity) getActivity()).triggerLogicWorkout(field,null);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

        /**
         * Collects, for each drill-down filter column of the given segment fields, the first form
         * field with that FieldId that has any non-empty answer. Fields referenced by several
         * columns can appear more than once.
         */
        private ArrayList<FormFields> extractDrillDownFields(ArrayList<FormFields> fields){
            ArrayList<FormFields> drillDowns = new ArrayList<>();
            for (FormFields field : fields){
                if (field.DrillDownFilterColumnsEnhanced.size() > 0){
                    for(DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced){
                        if (formFields != null && formFields.size() > 0) {
                            for (FormFields frmFields : formFields) {
                                if (frmFields.FieldId.equals(item.getFieldId())) {
                                    if ((frmFields.AnswerText != null && !frmFields.AnswerText.isEmpty())
                                            || (frmFields.AnswerDisplay != null && !frmFields.AnswerDisplay.isEmpty())
                                            || (frmFields.AnswerNumeric != null && !frmFields.AnswerNumeric.isEmpty())
                                            || (frmFields.AnswerDate != null && !frmFields.AnswerDate.isEmpty())) {

                                        drillDowns.add(frmFields);
                                        // Stops at the first answered match for this column.
                                        // Unanswered fields with the same id are skipped rather
                                        // than ending the search.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return drillDowns;
        }

        /**
         * Routes a button click by the field type of its parent layout: grid editor, image, video
         * or audio capture or selection, signature set or clear, or document import. Each path
         * returns once it has handled the click.
         */
        @Override
        public void onClick(View view) {

            LinearLayout layout = (LinearLayout) view.getParent();
            int fieldID = layout.getId(); // the field ID is the parent layout's ID
            ((FormActivity)getActivity()).constructGridSegments();

            for (FormFields field : formFields) {

                if (Integer.valueOf(field.FieldId) == fieldID) {

                    // decision: check if this is a grid input
                    if (Boolean.parseBoolean(field.UseAsInputGrid) && !Boolean.parseBoolean(field.DisplayAsTable) && Boolean.valueOf(field.UseAsInputGrid)) {

                        // The segment id keys both the mapGrid lookup and the grid screen's
                        // extras.
                        int segmentID = Integer.valueOf(field.SegmentId);
                        Form fd = ((FormActivity)getActivity()).form;
                        // Only the form's identifying and address details are copied. They reach
                        // the grid screen as a JSON string under "formDetails".
                        FormDataRequest formDataRequest = new FormDataRequest();
                        formDataRequest.FormLiteID = fd.FormLiteID;
                        formDataRequest.FormVersionId = fd.FormVersionId;
                        formDataRequest.Address = fd.Address;
                        formDataRequest.FullName = fd.FullName;
                        formDataRequest.CurrentStage = fd.CurrentStage;
                        formDataRequest.isUnusedEndpointsPresent = fd.isUnusedEndpointsPresent();
                        formDataRequest.PlaceRef = fd.PlaceRef;
                        formDataRequest.TenancyRef = fd.TenancyRef;

                        Intent intent = new Intent(getActivity(), GridActivity.class);
                        intent.putExtra("segmentLayoutID", Integer.valueOf(field.FieldId));
                        intent.putExtra("segmentID", segmentID);
                        intent.putExtra("segmentName", field.SegmentName);
                        intent.putExtra("segmentUniqueGuid", field.SegmentUniqueGuid);

                        // Passes the answered fields that the segment's drill-down filters depend
                        // on. constructGridSegments is called before this lookup.
                        intent.putExtra("drillDownFields", extractDrillDownFields(mapGrid.get(segmentID)));
                        intent.putExtra("functionType", ((FormActivity)getActivity()).functionType);
                        intent.putExtra("formLiteID", ((FormActivity)getActivity()).form.FormLiteID);
                        Gson gson = new Gson();
                        String json = gson.toJson(formDataRequest);
                        intent.putExtra("formDetails", json);
                        // Started from the host activity, so the result with code 1003 is
                        // delivered to FormActivity and not to this fragment.
                        getActivity().startActivityForResult(intent, 1003);
                        return;
                    }

                    if (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)){
                        // A remaining limit of 0 shows the limit dialog and nothing is launched.
                        int limit = ((FormActivity)getActivity()).getLimit(field);
                        if (limit == 0) {
                            Shared.showAttachmentLimitReachedDialog(getContext(), getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                        } else {
                             ((FormActivity)getActivity()).currentFieldID = fieldID;
                            // Tag 101 picks images from storage and tag 104 captures a photo. The
                            // request code is used only if permissions must be asked for first;
                            // any other tag leaves it at 0.
                            int viewTag = (int) view.getTag();
                            int requestCode = 0;
                            switch (viewTag){
                                case 101:
                                    requestCode = 1241;
                                    break;
                               case 104:
                                   requestCode = 1235;
                                   break;
                            }
                            RuntimePermissions rtPermission = new RuntimePermissions(getActivity());
                            // Both camera access and image read permission are needed even for
                            // picking. Without them, the camera permission set is requested and
                            // the action is not retried here.
                            if (rtPermission.canAccessFeature(RuntimePermissions.CAMERA_PERM) && rtPermission.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                                int viewTag1 = (int) view.getTag();
                                switch (viewTag1){
                                    case 101:
                                        FormHelper.selectMedia(getActivity(), rtPermission, limit, 101);
                                        break;
                                    case 104:
                                        ((FormActivity )getActivity()).requestCapturePhoto();
                                        break;
                                }
                            } else {
                                ((FormActivity )getActivity()).isRequestPermissionCalled = true;
                                rtPermission.requestPermission(RuntimePermissions.CAMERA_PERMS, requestCode);
                            }
                        }
                        // The media-intent preference is set in every image path, including when
                        // the limit dialog is shown.
                        PrefsHelper.setMediaIntent(true);
                        return;
                    }


                    // Same flow as images, without a limit check. Tag 102 picks a video and tag
                    // 105 records one, with permission request codes 1242 and 1236.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {

                        ((FormActivity )getActivity()).currentFieldID = fieldID;
                        int viewTag = (int) view.getTag();
                        int requestCode = 0;
                        switch (viewTag) {
                            case 102:
                                requestCode = 1242;
                                break;
                            case 105:
                                requestCode = 1236;
                                break;
                        }
                        RuntimePermissions rtPermission = new RuntimePermissions(getActivity());
                        if (rtPermission.canAccessFeature(RuntimePermissions.CAMERA_PERM) && rtPermission.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                            int viewTag1 = (int) view.getTag();
                            switch (viewTag1) {
                                case 102:
                                    FormHelper.selectMedia(getActivity(), rtPermission, 102);
                                    break;
                                case 105:
                                     ((FormActivity )getActivity()).requestCaptureVideo();
                                    break;
                            }

                        } else {
                            ((FormActivity )getActivity()).isRequestPermissionCalled = true;
                            rtPermission.requestPermission(RuntimePermissions.CAMERA_PERMS, requestCode);
                        }
                        PrefsHelper.setMediaIntent(true);
                        return;
                    }

                    // Audio checks the record-audio permission instead of the camera. Tag 103
                    // picks a file and tag 106 records, with request codes 1243 and 1237.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {

                        ((FormActivity )getActivity()).currentFieldID = fieldID;
                        int viewTag = (int) view.getTag();
                        int requestCode = 0;
                        switch (viewTag) {
                            case 103:
                                requestCode = 1243;
                                break;
                            case 106:
                                requestCode = 1237;
                                break;
                        }
                        RuntimePermissions rtPermission = new RuntimePermissions(getActivity());
                        if (rtPermission.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) && rtPermission.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                            int viewTag1 = (int) view.getTag();
                            switch (viewTag1) {
                                case 103:
                                    FormHelper.selectMedia(getActivity(), rtPermission, 103);
                                    break;
                                case 106:
                                     ((FormActivity )getActivity()).requestRecordingAudio();
                                    break;
                            }

                        } else {
                            ((FormActivity )getActivity()).isRequestPermissionCalled = true;
                            rtPermission.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS, requestCode);
                        }
                        PrefsHelper.setMediaIntent(true);
                        return;
                    }

                    /**
                     * Signature
                     */
                    if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {

                        // set signature
                        if (view.getTag().equals(VIEW_TO_BE_SET)) {
                            // The dialog receives the field id so the captured signature can be
                            // tied to this field. It cannot be cancelled, so it must be closed
                            // through its own controls.
                            DialogFragment editNameDialog = DialogSignature.newInstance(fieldID);
                            editNameDialog.show(getActivity().getFragmentManager(), "dialogSignature");
                            editNameDialog.setCancelable(false);
                            return;
                        }

                        // delete signature
                        if( view.getTag().equals(VIEW_TO_BE_DELETED)){

                            // The signature image is the layout's first child, tagged
                            // VIEW_TO_BE_SET. It is blanked and repainted white.
                            if(layout.getChildCount() > 0){
                                View children = layout.getChildAt(0);
                                if(children.getTag() != null)
                                    if(children.getTag().equals(VIEW_TO_BE_SET)){
                                        ImageView image = (ImageView) children;
                                        image.setImageBitmap(null);
                                        children.setBackgroundColor(Color.WHITE);
                                    }
                            }

                            // the answer text holds the name of the temp signature file
                            File tempSign = new File(getActivity().getFilesDir()+"/Temp Forms/"+field.AnswerText);
                            // The answers are cleared only when the temp file exists. A missing
                            // file leaves AnswerText and AnswerFile as they were, while the image
                            // is still blanked.
                            if(tempSign.exists()) {
                                tempSign.delete();
                                field.AnswerFile = "";
                                field.AnswerText = "";
                            }

                        }

                        return;
                    }
                    // Tag 108 opens imported documents with request code 108, and tag 107 opens
                    // offline documents with request code 1001. Both record currentFieldID first.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_FILE)){
                        int viewTag = (int) view.getTag();
                        switch (viewTag) {
                            case 108 :
                                Intent intent = new Intent(getActivity(), ImportedDocumentsActivity.class);
                                intent.putExtra("functionType", 108);
                                intent.putExtra("fieldID", Integer.valueOf(field.FieldId));
                                ((FormActivity )getActivity()).currentFieldID = fieldID;
                                getActivity().startActivityForResult (intent, 108);
                                break;
                            case 107:
                                Intent intent1 = new Intent(getActivity(), OfflineDocumentsActivity.class);
                                intent1.putExtra("fieldID", Integer.valueOf(field.FieldId));
                                ((FormActivity )getActivity()).currentFieldID = fieldID;
                                getActivity().startActivityForResult(intent1, 1001);
                                break;
                        }

                        return;
                    }

                    // A matching field of any other type ends the scan without any action.
                    break;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
