/*
 * Runs one form on screen: it shows the form's fields stage by stage, decides from earlier answers
 * whether a stage is shown, repeated or ended, and then finishes, saves or discards the form.
 * Every stage check builds a list from originalFormFields plus some stage fields chosen by
 * stageTracker. It then passes the first field whose ControlGUID matches to
 * FormCheckerHelper.isConditionSatisfied. Completion depends on mExecuteLocalFormEndpointList: the
 * screen stays open while endpoints are outstanding, and template forms have their endpoints reset
 * rather than deleted. Image answers open in a gallery, and files in an incomplete form's folder
 * that no answer names are removed. The static fields are shared by every instance of this
 * activity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.FormFieldsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPdfTemplate;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.GalleryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivityFull;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Handles viewing and user interaction with a form.
 */
public class FormActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener,
        Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview,
        ImageClickListener {

    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    /**
     * Static key passed to formFieldsDao.deleteFormField whenever the form is a pending form, in
     * completeFormAndFinish and in both discard dialogs.
     */
    public static String pendingFormUniqueId;

    /**
     * Static map of grid field lists keyed by integer; deleteUnusedFiles scans the AnswerFile of
     * every entry so images of added grid rows are kept. Nothing in this class clears it.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();


    /* Handed over to DeviceEndpointsActivity before it is started */
    public static ArrayList<FormFields> submittedFormFieldsForEndpoints = new ArrayList<>();
    /**
     * Used for dialogs, the progress dialog and the gallery intent; onImageClick casts it to
     * Activity, so it must hold one.
     */
    private Context context;

    public Form form;
    /**
     * Fields currently presented; showPreviousFieldsWorkout replaces this reference, so other
     * holders of the old list keep seeing the old contents.
     */
    public ArrayList<FormFields> formFields;
    /**
     * Copied into the static submittedFormFieldsForEndpoints just before DeviceEndpointsActivity
     * is started from confirmEndPointsComplete.
     */
    private ArrayList<FormFields> submittedFormFields;

    /**
     * Endpoints that must run before the form can finish. Null, empty and non-empty each lead to
     * different paths in completeFormAndFinish.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;
    /**
     * Sent unchanged to DeviceEndpointsActivity as the "localEndpointGridFields" extra.
     */
    private HashMap<Integer, ArrayList<FormFields>> mLocalEndpointGridFieldsMap;

    public FormFieldsDaoImpl formFieldsDao;

    /**
     * Stores endpoints after resetLocalEndpoints clears their flags.
     */
    private LocalFormEndpointDao localFormEndpointDao;

    /**
     * Original form fields, used together with the stage fields when checking stage conditions.
     */
    public ArrayList<FormFields> originalFormFields;

    /**
     * Copy of the form fields currently presented, filled in by showPreviousFieldsWorkout.
     */
    public ArrayList<FormFields> serverFields;

    private People people;
    private Property property;

    private Stages stages;
    /**
     * Index of the stage being evaluated. shouldDisplayNextStage and shouldTerminateStage read
     * stages strictly before it; shouldRepeatStage also includes the stage itself, and treats a
     * value equal to the stage count as all stages.
     */
    private int stageTracker;
    /**
     * Set to true when a tapped image sits in a layout tagged "formDialog"; onImageDeleteClick
     * then works on formDialogFields instead of formFields. The code shown here only ever sets it
     * to true.
     */
    public boolean formDialog;
    /**
     * Id of the LinearLayout two levels above the tapped image, used to look up the field whose
     * images are shown.
     */
    public int currentFieldID;
    /**
     * Template id picked in displayPDFTemplates and passed to submitForm.
     */
    private String formPdfTemplate;

    /**
     * Template names in the same order as the list passed to displayPDFTemplates, so a dialog
     * index maps straight back to a template.
     */
    private CharSequence[] pdfTemplateArray;
    public ArrayList<FormFields> formDialogFields;
    /**
     * Mode of the screen: compared with 7, 8 and 10 and passed to FormHelper.isPendingForm to
     * choose back, file and cleanup behaviour.
     */
    public int functionType;

    /**
     * Created in saveForm's onPreExecute and dismissed in onPostExecute; each save call replaces
     * it.
     */
    UICustomProgressDialog progressDialog;


    /**
     * When true, completeFormAndFinish closes the screen even if endpoints are still outstanding.
     */
    boolean taskFormAlreadySeenEndpoints;
    /**
     * Closes the form with RESULT_OK unless local endpoints still block it. If that happens it
     * returns without finishing and keeps the screen open. Before closing, it deletes a stored
     * non-template form whose endpoint list is empty, resets endpoints of a template form, and
     * clears pending field data.
     */
    public void completeFormAndFinish() {
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

        // Stay on the form while local endpoints are outstanding.
        if (form.isLocalEndpointsPresent()) {
            // Since && binds tighter than ||, this reads (list is null, or list is non-empty and
            // not all executed) and not already seen. Example: three endpoints, two executed, flag
            // false gives early return; the same with the flag true continues.
            if ((mExecuteLocalFormEndpointList == null
                    || !mExecuteLocalFormEndpointList.isEmpty() && !FormCheckerHelper.allEndPointsExecuted(mExecuteLocalFormEndpointList)
                    ) && !taskFormAlreadySeenEndpoints) {
                return;
            }
        }

        // Delete incomplete or awaiting endpoints forms
        if (form.isLocalEndpointsPresent()
                && mExecuteLocalFormEndpointList != null
                && mExecuteLocalFormEndpointList.isEmpty()
                && (form.SavedName != null && !form.SavedName.equals("TEMPLATE_FORM"))
                ) {
            // Row URI for the stored form, built from FormLiteID rather than FormId.
            Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
            FormHelper formHelper = new FormHelper(this);
            // Delete the form whether it was a pending or incomplete form.
            formHelper.deleteFormAndContents(uri);

        } else if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
            //reset Local Endpoint
            resetLocalEndpoints(mExecuteLocalFormEndpointList);
        }

        // If this is a pending form, then delete all the field data.
        if (FormHelper.isPendingForm(functionType)) {
            formFieldsDao.deleteFormField(pendingFormUniqueId, true);
        }

        // Return to previous activity
        Intent intent = new Intent();
        // The caller gets request code 1005 and the server FormId through the result intent.
        intent.putExtra("requestCode", 1005);
        intent.putExtra("formID", form.FormId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds formFields for a stage. With ShowPreviousFields true, the original fields and every
     * stage up to CurrentStage are placed on one page, and earlier fields become read-only.
     * Otherwise only this stage's fields are shown, all on page 1. Either way serverFields
     * receives a fresh copy of the result.
     */
    private void showPreviousFieldsWorkout(FormStages stage){

        if(Boolean.parseBoolean(stage.ShowPreviousFields)){
            // Takes the page of the last original field as the shared page, so originalFormFields
            // must be non-empty and end with its highest page. Integer.valueOf throws if FormPage
            // is not numeric.
            int largestPage = Integer.valueOf(originalFormFields.get(originalFormFields.size() - 1).FormPage);
            for (FormStages stagess : stages.formStages) {
                for (FormFields fieldd : stagess.fields) {
                    // Every stage's fields are moved, not only those about to be shown.
                    fieldd.FormPage = "" + largestPage;
                }
            }
            //formFields is reinitialised here each time just to avoid duplication of fields
            formFields = new ArrayList<>(originalFormFields);
            // Each pass marks everything already in the list read-only, then adds the next stage.
            // Example for CurrentStage 2: pass 0 locks the originals and adds stage 0, pass 1
            // locks stage 0 and adds stage 1, pass 2 locks stage 1 and adds stage 2. Only stage 2
            // stays editable.
            for (int i = 0; i <= form.CurrentStage; i++) {
                for(FormFields all_prev_form_fields :  formFields){
                    all_prev_form_fields.ReadOnly = "true";
                }
                formFields.addAll(stages.formStages.get(i).fields);
            }
        } else{
            for (FormFields field : stage.fields) {
                field.FormPage = "1";
            }
            // formFields becomes the stage's own list, so edits made through formFields change
            // stage.fields directly.
            formFields = stage.fields;
            setFieldMap();
        }

        // A separate list, so later reassignment of formFields does not change it; the field
        // objects are still shared.
        serverFields = new ArrayList<>();
        serverFields.addAll(formFields);
    }




    /**
     * Checks whether the terminate condition of a stage is met.
     *
     * @param stage current stage
     * @return true if the stage should be terminated
     */
    private boolean shouldTerminateStage(FormStages stage) {
        // A null or empty field id means the stage has no terminate rule, and the method returns
        // false.
        String controlGuid = stage.getTerminateWhenFieldId();
        if(controlGuid != null && controlGuid.length() > 0) {
            String answer = stage.getTerminateWhenAnswer();
            //Get combined answers from originalFields and fields of the stages before the current stage
            ArrayList<FormFields> previousFields = new ArrayList<>(originalFormFields);
            // Only stages before stageTracker are searched, unlike shouldRepeatStage, which
            // includes the current stage.
            for (int i = 0; i < stageTracker; i++) {
                previousFields.addAll(stages.formStages.get(i).fields);
            }

            //get the value of field(s) having the controlGUID
            for (FormFields field : previousFields) {
                String controlData = field.ControlGUID;
                // Only the first field with a matching ControlGUID decides the result; later
                // duplicates are ignored.
                if (controlData.equals(controlGuid)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        // For a single-choice checkbox the expected answer is lowercased before
                        // comparison, e.g. "True" becomes "true".
                        answer = answer.toLowerCase();
                    }
                    int answerId = stage.getTerminateWhenAnswerId();

                    // When an answer id is set (not -1), the text answer is blanked and the
                    // comparison goes by id. Example: id 42 passes ("", 42); id -1 passes the text
                    // with -1.
                    return FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            stage.getTerminateWhenLogicalOperator());
                }
            }
        }
        return false;
    }

    /**
     * Function that checks to see whether or not a form stage should be repeated.
     *
     * @param stage current stage
     * @return true if the stage should be repeated
     */
    private boolean shouldRepeatStage(FormStages stage) {
        String controlGuid = stage.getRepeatUntilFieldId();

        // With no repeat field id, or no field matching it, the stage is not repeated.
        if(controlGuid != null && controlGuid.length() > 0) {

            String answer = stage.getRepeatUntilAnswer();
            //Get combined answers from originalFields and fields of the stages up to the current stage
            ArrayList<FormFields> previousFields = new ArrayList<>(originalFormFields);
            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", formStages count: " + stages.formStages.size()).toString());
            // Below the stage count, stages 0 to stageTracker inclusive are added. At the count
            // itself, every stage is added instead, which avoids calling get with an index equal
            // to the size. Example with three stages: tracker 1 adds stages 0 and 1; tracker 3
            // adds all three.
            if(stageTracker != stages.formStages.size()) {
                for (int i = 0; i <= stageTracker; i++) {
                    previousFields.addAll(stages.formStages.get(i).fields);
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker index: " + i + ", stage fields count: " + stages.formStages.get(i).fields.size()).toString());
                }
            } else {
                int i = 0;
                // The loop variable hides the stages field; inside the loop it is a single
                // FormStages.
                for (FormStages stages : stages.formStages) {
                    previousFields.addAll(stages.fields);
                    logger.debug(new LogEntry(form, formFields, people, property, "formStages index: " + i + ", stage fields count: " + stages.fields.size()).toString());
                    i++;
                }
            }

            //get the value of field(s) having the controlGUID
            for (FormFields field : previousFields) {
                String controlData = field.ControlGUID;
                if (controlData.equals(controlGuid)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        answer = answer.toLowerCase();
                    }
                    int answerId = stage.getRepeatUntilAnswerId();

                    // The stage repeats only while its repeat-until answer is not met and its
                    // terminate rule does not fire. Either one being satisfied stops the repeat.
                    boolean conditionSatisfied = FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            stage.getRepeatUntilLogicalOperator()) || shouldTerminateStage(stage);
                    return !conditionSatisfied;
                }
            }
        }
        return false;
    }

    /**
     * Helper function that checks, using the form's ExecuteWhen condition, whether or not
     * the first stage should be shown.
     *
     * @return true if the first stage should be displayed
     */
    private boolean shouldDisplayFirstStage() {
        // The ExecuteWhen condition is checked against formFields, not originalFormFields.
        if (form.ExecuteWhenFieldGuid.length() > 0) {

            String answer = form.ExecuteWhenAnswerGuid;

            for (FormFields field : formFields) {
                String controlData = field.ControlGUID;
                if (controlData.equals(form.ExecuteWhenFieldGuid)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        answer = answer.toLowerCase();
                    }
                    // The answer id is read as a long here, while the stage checks use int ids.
                    long answerId = form.ExecuteWhenAnswerID;
                    return FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            form.ExecuteWhenLogicalOperator);
                }
            }
        }
        // With no condition, or no field matching it, the first stage is shown.
        return true;
    }

    /**
     * Helper function that checks whether a stage should be shown. The first of the original form
     * fields or fields of the previous stages that has the control GUID MoveNextWhenFieldID is
     * checked against MoveNextWhenAnswer.
     *
     * @param stage to be checked
     * @return true if the stage should be displayed
     */
    private boolean shouldDisplayNextStage(FormStages stage) {
        if (stage.MoveNextWhenFieldID.length() > 0) {

            String answer = stage.MoveNextWhenAnswer;
            //Get combined answers from originalFields and fields of the stages before the current stage
            ArrayList<FormFields> previousFields = new ArrayList<>(originalFormFields);
            for (int i = 0; i < stageTracker; i++) {
                previousFields.addAll(stages.formStages.get(i).fields);
            }

            //get the value of field(s) having the controlGUID
            for (FormFields field : previousFields) {

                String controlData = field.ControlGUID;
                if (controlData.equals(stage.MoveNextWhenFieldID)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        answer = answer.toLowerCase();
                    }
                    int answerId = stage.MoveNextWhenAnswerID;
                    return FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            Integer.valueOf(stage.MoveNextLogicalOperator));
                }
            }
        }
        // With no MoveNext field, or no field matching it, the stage is shown.
        return true;
    }

    /**
     * Helper method used to reset and update the {@link LocalFormEndpoint} list, marking each
     * endpoint as not executable and clearing its execution result.
     *
     * @param localFormEndpointArrayList endpoint list to be reset and updated.
     */
    private void resetLocalEndpoints
    (ArrayList<LocalFormEndpoint> localFormEndpointArrayList) {
        // A null or empty list makes no DAO call.
        if (localFormEndpointArrayList != null && localFormEndpointArrayList.size() > 0) {
            for (LocalFormEndpoint localFormEndpoint : localFormEndpointArrayList) {
                localFormEndpoint.setExecutable(false);
                localFormEndpoint.setExecutedSuccessfully(null);
            }
            // All flags are changed first, then stored in one batch update.
            localFormEndpointDao.updateLocalEndpoints(localFormEndpointArrayList);
        }
    }

    /**
     * Displays dialog informing user that endpoints haven't been completed and lets them either
     * leave the form or view the device endpoints.
     */

    private void confirmEndPointsComplete() {

        // Offers three choices: leave anyway, open the device endpoints screen, or cancel and stay
        // on the form.
        MaterialDialog.Builder dialog = Shared.getDialog(FormActivity.this,
                getResources().getString(R.string.msg_form_incomplete_endpoints),
                getResources().getString(R.string.lbl_incomplete_endpoints));
        dialog.positiveText(getResources().getString(R.string.yes))
                .neutralText(getResources().getString(R.string.lbl_view_device_endpoints))
                .negativeText(getResources().getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Leaving here finishes without a result and does not delete the stored
                        // form, unlike completeFormAndFinish; only template endpoints and pending
                        // field data are cleared.
                        if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
                            //reset Local Endpoint
                            resetLocalEndpoints(mExecuteLocalFormEndpointList);

                        }
                        // If this is a pending form, then delete all the field data.
                        if (FormHelper.isPendingForm(functionType)) {
                            formFieldsDao.deleteFormField(pendingFormUniqueId, true);
                        }
                        finish();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent deviceEndpointIntent = new Intent(FormActivity.this, DeviceEndpointsActivity.class);
                        // The static handoff must be set before the activity starts, because
                        // DeviceEndpointsActivity reads the fields from there and not from the
                        // intent.
                        submittedFormFieldsForEndpoints = submittedFormFields;
                        deviceEndpointIntent.putExtra("formLiteID", form.FormLiteID);
                        deviceEndpointIntent.putExtra("localFormEndpointArrayList", mExecuteLocalFormEndpointList);
                        deviceEndpointIntent.putExtra("localEndpointGridFields", mLocalEndpointGridFieldsMap);

                        // Started for result with request code 111; the result is handled outside
                        // this listing.
                        startActivityForResult(deviceEndpointIntent, 111);

                    }
                });
        MaterialDialog mMaterialDialog = dialog.show();
        // Padding is applied after show, once the dialog's buttons exist.
        Shared.setDialogButtonPadding(mMaterialDialog);

    }


    /**
     * With templates, it lists their names and submits the template at the chosen index. With
     * none, it submits at once with a blank template id. If the list dialog is cancelled, nothing
     * is submitted from here.
     */
    @Override
    public void displayPDFTemplates(final List<FormPdfTemplate> formPdfTemplates) {
        if (formPdfTemplates.size() > 0) {
            pdfTemplateArray = new CharSequence[formPdfTemplates.size()];
            for (int i = 0; i < formPdfTemplates.size(); i++) {
                pdfTemplateArray[i] = formPdfTemplates.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.lbl_select_template);
            builder.setItems(pdfTemplateArray, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int formPdfTemplateId) {
                    formPdfTemplate = formPdfTemplates.get(formPdfTemplateId).getFormPdfTemplateID();
                    submitForm(formPdfTemplate);
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        } else {
            formPdfTemplate = "";
            submitForm(formPdfTemplate);
        }
    }

    /**
     * Receives the form preview result. The form and its contents are deleted first; on success
     * the downloaded PDF in the Temp folder is opened in a new PDF activity, otherwise an error
     * dialog is shown.
     *
     * @param status status of form preview result
     * @param item   ExplorerItem containing the file data
     * @param formID the form lite ID of the current form
     */
    @Override
    public void previewForm(String status, ExplorerItem item, long formID) {

        // The stored form is deleted before the status is checked, so a failed preview also
        // removes it.
        final Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formID);
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        FormHelper formHelper = new FormHelper(FormActivity.this);
        formHelper.deleteFormAndContents(uri);

        if (status.equals("REQUEST SUCCESS")) {
            String action = Intent.ACTION_VIEW;
            // The PDF is expected under the app's Temp folder with the item's file name. The plain
            // path is parsed into a Uri without a scheme.
            final String path = new File(getFilesDir(), "/Temp/" + item.getFileName()).getAbsolutePath();
            Uri fileURI = Uri.parse(path);
            Intent muPDFIntent = new Intent(getBaseContext(), MuPDFActivityFull.class);
            muPDFIntent.setAction(action);
            muPDFIntent.setData(fileURI);

            startActivity(muPDFIntent);
            // Fullscreen is set in preferences after the viewer is launched.
            PrefsHelper.setFullscreen(true);
        } else {
            Shared.MsgDialog(FormActivity.this, getString(R.string.lbl_form_preview_error), getString(R.string.msg_notification));
        }
    }

    private void confirmBack() {
        // Mode 7 asks before discarding. Choosing yes resets template endpoints, clears pending
        // data, empties the Temp Forms and pictures folders, then finishes; choosing no keeps the
        // screen open. Mode 10 saves in the background without submitting and closes when done.
        // Any other mode finishes at once without saving.
        if (functionType == 7) {
            MaterialDialog.Builder dialog = Shared.getDialog(context,
                    getResources().getString(R.string.lbl_discard_form_changes),
                    getResources().getString(R.string.msg_notification));
            dialog.positiveText(getResources().getString(R.string.yes))
                    .negativeText(getResources().getString(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
                                //reset Local Endpoint
                                resetLocalEndpoints(mExecuteLocalFormEndpointList);

                            }
                            // If this is a pending form, then delete all the field data.
                            if (FormHelper.isPendingForm(functionType)) {
                                formFieldsDao.deleteFormField(pendingFormUniqueId, true);
                            }
                            deleteRecursive(new File(getFilesDir() + "/Temp Forms/"));
                            deleteRecursive(new File(getFilesDir() + "/pictures/"));
                            finish();
                        }
                    });
            MaterialDialog mMaterialDialog = dialog.show();
            Shared.setDialogButtonPadding(mMaterialDialog);
        } else if (functionType == 10) {
            saveForm(false, false, true);
        } else {
            finish();
        }
    }

    private void deleteUnusedFiles() {
        // Runs only in mode 8. It deletes each file in the form's Incomplete Forms folder that no
        // comma-separated AnswerFile entry names, checking form fields first and then every added
        // grid field. Example: AnswerFile "a.jpg,b.jpg" keeps a.jpg and b.jpg, and deletes c.jpg.
        if (functionType == 8) {
            String formPath = getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";

            File folder = new File(formPath);
            File[] listOfFiles = folder.listFiles();

            FormFields field;
            String[] answerFiles;
            Boolean fileExists = false;

            // File.getPath of a listed child is the folder path plus separator plus name, so it
            // equals formPath + fileName exactly because formPath ends with "/".
            for (File file : listOfFiles) {

                //Loop through all the form saved image names and compare to file name
                Iterator itFormFields = formFields.iterator();

                // The scan stops at the first field that names this file.
                while ((itFormFields.hasNext()) && !fileExists) {

                    //Loop through all the form's answer files and compare with same answer files in the form
                    field = (FormFields) itFormFields.next();
                    if (!TextUtils.isEmpty(field.AnswerFile)) {
                        answerFiles = field.AnswerFile.split(",");

                        for (String fileName : answerFiles) {

                            //If form's answer file and file name are same, break out
                            if (file.getPath().equals(formPath + fileName)) {
                                fileExists = true;
                                break;
                            }
                        }
                    }

                }

                //Check to see if grid has edited or added images that are not part of the original form
                if (!fileExists) {
                    for (Map.Entry<Integer, ArrayList<FormFields>> entry : mapAddedGridFields.entrySet()) {
                        // This local list hides the formFields field for the rest of the grid
                        // loop.
                        ArrayList<FormFields> formFields = entry.getValue();

                        //Loop through all the form saved image names and compare to file name
                        Iterator itGridFields = formFields.iterator();

                        //Loop through all the form's answer files and compare with same answer files in the form
                        while ((itGridFields.hasNext()) && !fileExists) {
                            field = (FormFields) itGridFields.next();
                            if (!TextUtils.isEmpty(field.AnswerFile)) {
                                answerFiles = field.AnswerFile.split(",");

                                for (String fileName : answerFiles) {

                                    //If form's answer file and file name are same, break out
                                    if (file.getPath().equals(formPath + fileName)) {
                                        fileExists = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // Once a grid entry names the file, the remaining map entries are skipped.
                        if (fileExists) {
                            break;
                        }
                    }

                }


                if (!fileExists) {
                    file.delete();
                }
                // Reset for the next file, otherwise one match would keep every later file.
                fileExists = false;
            }
        }

    }

    /**
     * Function that saves an incomplete form or pending form in the background and dismisses the
     * progress dialog once saving completes.
     *
     * @param submitForm  passed on to saveIncompleteForm
     * @param showMsg     passed on to saveIncompleteForm
     * @param closeScreen true if the activity is to be finished once saving completes
     */
    private void saveForm(final boolean submitForm, final boolean showMsg, final boolean closeScreen) {

        // onPreExecute shows the spinner on the UI thread. saveIncompleteForm then runs on a
        // background thread. onPostExecute dismisses the spinner on the UI thread and finishes
        // only when closeScreen is true.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new UICustomProgressDialog(context);
                progressDialog.setMessage("Saving data, please wait...");
                progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                saveIncompleteForm(submitForm, showMsg);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();

                if (closeScreen) {
                    finish();
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Back always goes through confirmBack, so the mode decides whether to ask, save or close.
        confirmBack();
    }

    @Override
    public void onImageClick(View v) {
        // Assumes the image view's grandparent is a LinearLayout whose id is the field id; any
        // other layout makes the cast throw.
        currentFieldID = ((LinearLayout) v.getParent().getParent()).getId();
        Object tag = ((LinearLayout) v.getParent().getParent()).getTag();
        if ((tag != null) && (tag.toString().equals("formDialog"))) {
            formDialog = true;
        }

        Intent galleryIntent = new Intent(context, GalleryActivity.class);
        // Full paths of the field's images, built by getImagePathList.
        galleryIntent.putExtra("images", getImagePathList(currentFieldID));
        galleryIntent.putExtra("formName", form.FormName);
        galleryIntent.putExtra("fieldID", currentFieldID);

        ((Activity) context).startActivityForResult(galleryIntent, 9001);
    }

    private ArrayList<String> getImagePathList(int fieldID) {
        // Mode 8 reads images from the form's Incomplete Forms folder; every other mode uses Temp
        // Forms.
        String formPath = (functionType != 8) ? getFilesDir() + "/Temp Forms/" : getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";

        FormFields formField = getFormField(fieldID);

        ArrayList<String> answerFiles = new ArrayList<>();
        // Each comma-separated name is prefixed with the folder. Example: mode 8, FormLiteID 12,
        // "a.jpg,b.jpg" gives ".../Incomplete Forms/12/a.jpg" and ".../Incomplete Forms/12/b.jpg".
        Collections.addAll(answerFiles, formField.AnswerFile.split(","));

        for (int i = 0; i < answerFiles.size(); i++) {
            answerFiles.set(i, formPath + answerFiles.get(i));
        }
        return answerFiles;
    }

    @Override
    public void onImageDeleteClick(View v) {
        // The same "formDialog" tag check as in onImageClick chooses which field list the deletion
        // works on.
        Object tag = ((LinearLayout) v.getParent().getParent()).getTag();
        if ((tag != null) && (tag.toString().equals("formDialog"))) {
            formDialog = true;
        }

        deleteImages(v, (formDialog) ? formDialogFields : formFields);
    }

}
