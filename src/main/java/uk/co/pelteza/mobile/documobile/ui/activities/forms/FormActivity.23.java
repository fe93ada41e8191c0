/*
 * Builds the bottom-sheet menu of actions for a form being filled in, and carries out whichever
 * action is tapped. FormActivity keeps the form, its fields, the selected person, property or
 * task, and the stage data in fields. The static maps hold data shared with helpers and other
 * screens. DialogForm reads that state by casting getActivity() to FormActivity, so it only works
 * while hosted by a FormActivity. It then hides options by a chain of rules and wires each
 * remaining option to an action: starting a search activity for a result, saving a library
 * template, suspending the task, building a PDF preview through FormHelper, or opening
 * DeviceEndpointsActivity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertiesActivity;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

public class FormActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, LocationListener,
        Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {

    private Task task;
    /**
     * Public so that DialogForm and other code holding the activity can read the form being
     * edited.
     */
    public Form form;
    public ArrayList<FormFields> formFields;
    /**
     * Handed to FormHelper for preview and copied into submittedFormFieldsForEndpoints before the
     * endpoints screen opens.
     */
    private ArrayList<FormFields> submittedFormFields;
    private People people;
    private Property property;
    private String accessToken;
    private boolean peopleEnabled;
    /**
     * DialogForm compares this with 7, 8 and 10 to decide the library and suspend options, and
     * passes it to FormHelper for preview.
     */
    public int functionType;
    /**
     * A non-empty list makes the dialog show the endpoints option and hide the person, property
     * and library options.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;
    /**
     * Sent whole as an intent extra to DeviceEndpointsActivity, so its values must be
     * serializable.
     */
    private HashMap<Integer, ArrayList<FormFields>> mLocalEndpointGridFieldsMap;
    private boolean stageFormSubmission;
    private boolean canPreviewForms;
    private int stageTracker;
    /**
     * Indexed by form.CurrentStage in the dialog, both to decide whether suspend is offered and to
     * get the StageGuid that is queued on suspend.
     */
    private Stages stages;
    /**
     * The suspend dialog enables its positive button only when this is non-empty, and clears it to
     * null on cancel so a reopened dialog starts without a date.
     */
    private String suspendedDateTime;

    /**
     * Static, so it is shared by every instance in the process and outlives a single activity; the
     * preview action passes it to FormHelper.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    /**
     * Static like mapAddedGridFields, and passed alongside it to FormHelper when a preview is
     * requested.
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    /**
     * Filled by the endpoints click handler just before DeviceEndpointsActivity starts, so the
     * submitted fields reach that screen without being put in the intent.
     */
    public static ArrayList<FormFields> submittedFormFieldsForEndpoints = new ArrayList<>();


    /**
     * Bottom-sheet dialog that offers the form actions
     * (select person or property, preview, library, suspend, endpoints).
     */
    public static class DialogForm extends BottomSheetDialogFragment {

        /**
         * Kept so every click handler in onCreateView can look up its own option row.
         */
        private View view;
        private Form form;
        private boolean peopleEnabled;
        private boolean canPreviewForms;
        private MaterialDialog dialog;
        private Stages stages;
        private Task task;

        /**
         * Positions the sheet, applies brand colours, snapshots the host activity's state, hides
         * options with a chain of checks and attaches a click handler to each option. The checks
         * only ever hide options, apart from pdfPreview, endpoints and suspend, so a later check
         * always wins over an earlier one.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            //changes the position of the dialog
            Window window = getDialog().getWindow();

            // The window's params are changed here and applied only when they are passed back
            // through setAttributes below.
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

            window.setAttributes(wlp);


            //fragment initialization
            view = inflater.inflate(R.layout.forms_dialog, container,
                    false);

            // The cast assumes round_corner_bg is a shape drawable; the brand background colour is
            // then set on it.
            GradientDrawable themeRoundCorner = (GradientDrawable)
                    ContextCompat.getDrawable(getContext(), R.drawable.round_corner_bg);

            themeRoundCorner.setColor(Shared.returnBrandBackgroundColor(getContext()));
            view.findViewById(R.id.ll_parent).setBackground(themeRoundCorner);

            LinearLayout layout=(LinearLayout)view.findViewById(R.id.ll_parent);

            // Every direct child of ll_parent must be a ViewGroup or the cast throws. Only
            // ImageViews exactly one level down are tinted with the brand colour, so icons nested
            // deeper keep their own colour.
            for(int i=0;i<layout.getChildCount();i++){
                ViewGroup tablerow=(ViewGroup)layout.getChildAt(i);
                for(int j=0;j<tablerow.getChildCount();j++){
                    if (tablerow.getChildAt(j) instanceof ImageView) {
                        ( (ImageView)tablerow.getChildAt(j)).setColorFilter(Color.parseColor(Shared.returnBrandColor()), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            // These values are read once, when the view is created, so changes the activity makes
            // later are not seen while this sheet is open.
            form = ((FormActivity) getActivity()).form;
            stages = ((FormActivity) getActivity()).stages;
            task = ((FormActivity) getActivity()).task;
            peopleEnabled = ((FormActivity) getActivity()).peopleEnabled;
            canPreviewForms = ((FormActivity) getActivity()).canPreviewForms;

            //select person

            /*if form type is null hide both options; a person form hides the property option;
              a property form, or people disabled, hides the person option*/
            if (form.FormType == null) {
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
            } else if (!form.FormType.equals("Property") && peopleEnabled) {
                // A form type other than "Person" or "Property" with people enabled leaves both
                // options visible.
                if (form.FormType.equals("Person")) {
                    view.findViewById(R.id.select_property).setVisibility(View.GONE);
                }
            } else {
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
            }
            //if you previously selected a person, the form is linked to a tenancy or there is a task then remove these options from the dialog
            if (((FormActivity) getActivity()).people != null || !TextUtils.isEmpty(form.TenancyRef) || task != null) {
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
            }

            //if you selected a property or there is a task then remove the options to search for a property or person

            if (((FormActivity) getActivity()).property != null || task != null) {
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
            }

            //customer can disable preview

            if (!canPreviewForms) {
                // Preview is set in both directions here, but the Shared.job check below can still
                // hide it.
                view.findViewById(R.id.pdfPreview).setVisibility(View.GONE);
            } else
                view.findViewById(R.id.pdfPreview).setVisibility(View.VISIBLE);


            //when a job is set, remove these options from the dialog

            if (Shared.job != null) {
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.pdfPreview).setVisibility(View.GONE);
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
            }


            //FORM TYPE
            if(((FormActivity) getActivity()).functionType == 7) {
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
            }else if(((FormActivity) getActivity()).functionType == 8){
                if(Shared.checkIfStoredInLibrary(getActivity(),form.FormId)){
                    view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
                }
            }else if(((FormActivity) getActivity()).functionType == 10){
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
                //SHOW OPTION FOR SUSPEND
                //show suspend options alone if the form can suspend and
                //task has not been suspended already
                if(form.CurrentStage!=-1) {
                    // With functionType 10 and a stage set, task and stages must be non-null and
                    // CurrentStage must be a valid index into stages.formStages. Suspend is
                    // offered only if that stage allows suspending and the task is not already
                    // recorded as suspended.
                    if (stages.formStages.get(form.CurrentStage).isStatusCanSuspend() && !FormCheckerHelper.isTaskSuspended(getActivity(),task.getTaskID(),task.getAdapterID())) {
                        view.findViewById(R.id.suspend).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.suspend).setVisibility(View.GONE);
                    }
                }

            }


            //ENDPOINTS
            if(((FormActivity) getActivity()).mExecuteLocalFormEndpointList != null
                    && !((FormActivity) getActivity()).mExecuteLocalFormEndpointList.isEmpty()){
                view.findViewById(R.id.endpoints).setVisibility(View.VISIBLE);
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
            }


            view.findViewById(R.id.select_person).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //show person page, function type 6 when online and 5 when offline

                    Intent personIntent = new Intent(getActivity(), PeopleSearchActivity.class);
                    // FormId is turned into an Integer before it is put in the extra, so it must
                    // hold a parseable number or valueOf throws.
                    personIntent.putExtra("formID", Integer.valueOf(form.FormId));
                    personIntent.putExtra("functionType", Utils.isOnline(getActivity()) ? 6 : 5);
                    // The search is started from the activity, not the fragment, so the result
                    // with request code 1002 comes back to FormActivity. The sheet is dismissed
                    // right after launching.
                    getActivity().startActivityForResult(personIntent, 1002);
                    dismiss();
                }
            });

            view.findViewById(R.id.select_property).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent propertyIntent = new Intent(getActivity(), PropertiesActivity.class);
                    propertyIntent.putExtra("formID", Integer.valueOf(form.FormId));
                    // Same pattern as the person option, with function type 11 online, 21 offline
                    // and request code 1004.
                    propertyIntent.putExtra("functionType", Utils.isOnline(getActivity()) ? 11 : 21);
                    getActivity().startActivityForResult(propertyIntent, 1004);
                    dismiss();
                }
            });


            view.findViewById(R.id.add_to_library).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds a literal WHERE clause; for FormId 42 it gives FormId=42 AND
                    // SavedFormName='TEMPLATE_FORM'. Only _id is projected, because the query only
                    // checks whether a row exists.
                    String selection = String.format("%1$s=%2$s AND %3$s='%4$s'",
                            "FormId", form.FormId,
                            "SavedFormName", "TEMPLATE_FORM");
                    Cursor existingFormRecords = getActivity().getContentResolver().query(Base.Forms.CONTENT_URI,
                            new String[]{"_id"}, selection, null, null);

                    // When a template row exists the open cursor is passed to
                    // formExistsInLibarayMsg; the cursor is closed here only on the path that adds
                    // a new template.
                    if (existingFormRecords.moveToFirst()) {
                        //form already exists. do you want two forms?
                        ((FormActivity) getActivity()).formExistsInLibarayMsg(existingFormRecords);
                    } else {
                        ((FormActivity) getActivity()).addFormToLibrary(false, "TEMPLATE_FORM");
                        existingFormRecords.close();
                    }

                    dismiss();
                }
            });

            view.findViewById(R.id.suspend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //SUSPEND THE TASK
                    final FormHelper controller = new FormHelper(getActivity());
                    // The map's keys are the reason labels shown in the spinner and its values are
                    // event codes. Being a LinkedHashMap, its iteration order sets the order of
                    // the spinner rows.
                    final LinkedHashMap<String,String> eventCodes = controller.populateSpinner();

                    // autoDismiss(false) stops the buttons from closing the dialog on their own,
                    // so each callback calls dismiss itself. cancelable(false) means the user must
                    // press one of the two buttons.
                    dialog = new MaterialDialog.Builder(getActivity())
                            .title(R.string.lbl_suspend_task)
                            .customView(R.layout.suspend_resume_layout, true)
                            .positiveText(R.string.lbl_suspend)
                            .negativeText(android.R.string.cancel)
                            .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                            .titleColor(Shared.returnBrandColor(getActivity()))
                            .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                            .positiveColor(Shared.returnBrandColor(getActivity()))
                            .negativeColor(Shared.returnBrandColor(getActivity()))
                            .autoDismiss(false)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The selected label is turned back into its event code. The
                                    // positive button is only enabled off the placeholder row, so
                                    // the lookup never uses the placeholder label.
                                    final String eventCode = eventCodes.get(((Spinner) dialog.getView().findViewById(R.id.spin_event_reason)).getSelectedItem().toString());
                                    final String suspendDateTime = ((FormActivity)getActivity()).suspendedDateTime;

                                    String notes = ((EditText) dialog.getView().findViewById(R.id.txt_notes)).getText().toString();
                                    FormStages currentStageForm = stages.formStages.get(form.CurrentStage);

                                    // The in-memory task is marked suspended and given the form's
                                    // current GUID before the status icon is refreshed and the
                                    // database row is updated.
                                    task.setIsSuspended(true);
                                    task.setLatestFormCurrentStageGUID(form.CurrentGUID);

                                    //once suspended, update the status icon
                                    ((FormActivity)getActivity()).setStatusIcon();

                                    //suspend the task
                                    ContentValues suspend = new ContentValues();
                                    // The flags are stored as the strings "true" and "false", not
                                    // as booleans.
                                    suspend.put("Suspended", "true");
                                    suspend.put("isBlocking", "false");

                                    // Builds TaskID=? AND AdapterID=? so both IDs are bound as
                                    // arguments, and only the row for this task and adapter is
                                    // updated.
                                    String queryString = String.format("%s=? AND %s=?",
                                            "TaskID", "AdapterID");
                                    String[] queryArgs = new String[]{String.valueOf(task.getTaskID()), String.valueOf(task.getAdapterID())};
                                    getActivity().getContentResolver().update(Base.AgileTask.CONTENT_URI, suspend, queryString, queryArgs);

                                    FormActivity activity = ((FormActivity) getActivity());
                                    // Queues the suspend with the current stage's GUID, the chosen
                                    // event code, the picked date and time and the notes. The
                                    // activity is finished straight after, so the form closes once
                                    // the task is suspended.
                                    activity.queueRequest(form.TaskID, form.AdapterID, currentStageForm.StageGuid, eventCode, suspendDateTime,
                                            notes, true);


                                    dialog.dismiss();
                                    getActivity().finish();

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ((FormActivity) getActivity()).suspendedDateTime = null;
                                    dialog.dismiss();

                                }
                            }).build();

                    UICustomSpinner reasonSpinner = dialog.getView().findViewById(R.id.spin_event_reason);

                    ArrayList<String> strings = new ArrayList<>();
                    // The placeholder takes position 0, so the spinner row at position i maps to
                    // the (i-1)th key of eventCodes.
                    strings.add(getResources().getString(R.string.lbl_select_event));
                    for (Map.Entry<String, String> entry : eventCodes.entrySet())
                        strings.add(entry.getKey());

                    ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<>(getActivity(),
                            R.layout.spinner_item,strings);
                    mArrayAdapter
                            .setDropDownViewResource(R.layout.spinner_dropdown_item);

                    reasonSpinner.setAdapter(mArrayAdapter);
                    // Passing false selects the placeholder without animation.
                    reasonSpinner.setSelection(0, false);

                    reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // For example, reason row 2 with a date picked enables Suspend, while
                            // the placeholder row or a missing date disables it. This runs only
                            // when the spinner selection changes.
                            boolean suspendDateTime = ((FormActivity)(getActivity()) ).suspendedDateTime != null &&  ((FormActivity)(getActivity()) ).suspendedDateTime.length() > 0;

                            if(position != 0 && suspendDateTime)
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                            else
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    UICustomEditText eventDateTime = dialog.getView().findViewById(R.id.txt_event_datatime);
                    // Not focusable, so tapping the field opens the picker instead of the
                    // keyboard.
                    eventDateTime.setFocusable(false);
                    eventDateTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker gets the suspend dialog itself and is shown through the
                            // activity's framework fragment manager; it cannot be cancelled, so
                            // the user must finish or close it.
                            SuspendResumeDatePicker datePicker = SuspendResumeDatePicker.newInstance(dialog);
                            datePicker.show(getActivity().getFragmentManager(), "dialogDateTimePicker");
                            datePicker.setCancelable(false);
                        }
                    });
                    // Suspend starts disabled until both a reason and a date are chosen.
                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    dialog.show();
                }
            });

            view.findViewById(R.id.pdfPreview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The sheet closes first. The whole current form state, including the static
                   // grid and token maps, then goes to a new FormHelper, and validateFields(true)
                   // is run on it.
                   dismiss();
                    new FormHelper(getActivity(),form, ((FormActivity) getActivity()).formFields, ((FormActivity) getActivity()).people,
                            ((FormActivity) getActivity()).property, mapAddedGridFields, ((FormActivity) getActivity()).functionType,
                            ((FormActivity) getActivity()).accessToken, false,
                            ((FormActivity) getActivity()).stageFormSubmission, ((FormActivity) getActivity()).stageTracker,
                            mapFormTokens, ((FormActivity) getActivity()).submittedFormFields,
                            ((FormActivity) getActivity()).mExecuteLocalFormEndpointList).validateFields(true);
                }
            });

            view.findViewById(R.id.endpoints).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //move the forms page to endpoints activity

                    Intent intent = new Intent(getActivity(),DeviceEndpointsActivity.class);
                    // The submitted fields travel through the static field, while the endpoint
                    // list, grid-field map and FormLiteID go as intent extras. The result with
                    // request code 111 returns to FormActivity, because the activity starts it.
                    submittedFormFieldsForEndpoints = ((FormActivity)(getActivity())).submittedFormFields;
                    intent.putExtra("localFormEndpointArrayList",((FormActivity)(getActivity())).mExecuteLocalFormEndpointList);
                    intent.putExtra("localEndpointGridFields",((FormActivity)(getActivity())).mLocalEndpointGridFieldsMap);
                    intent.putExtra("formLiteID",form.FormLiteID);
                    getActivity().startActivityForResult(intent,111);
                    dismiss();
                }
            });

            return view;
        }
    }

}
