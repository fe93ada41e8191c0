/*
 * Submits a filled-in form, either as a single page or as a sequence of stages shown one at a
 * time. submitForm builds a FormHelper over the current state and merges the original fields with
 * every stage's fields up to stageTracker. It gathers the local endpoints of the form and the
 * current stage without duplicate IDs, then hands the XML to the helper to store and process.
 * After a real (non-preview) submission, it either launches DeviceEndpointsActivity for the
 * endpoints whose execute-when conditions hold, or calls submitFormResponse directly.
 * submitFormResponse then advances, repeats or finishes the stage sequence and writes the current
 * stage back through the content resolver.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import io.realm.Realm;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.EventRequestAddNote;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Stage progress rests on stageTracker: 0 means the original fields are on screen, and any higher
 * value k means the stage at index k-1 is the one displayed and about to be submitted, which is
 * why every stage lookup uses stageTracker - 1.
 */
public class FormActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {


    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);
    public Form form;
    /**
     * Fields currently shown on screen; for a staged form these are replaced per stage, while
     * originalFormFields keeps the fields that precede all stages and always heads the merged
     * list.
     */
    public ArrayList<FormFields> formFields;
    public int functionType;
    public ArrayList<FormFields> originalFormFields;
    /**
     * Being static, this and the other static maps outlive any single activity instance and are
     * shared by every FormActivity; this one is passed straight into FormHelper.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    /**
     * Grid rows keyed by segment GUID; getGridSegmentFields reads it to pick the rows an
     * endpoint's execute-when condition is tested against.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();

    private Property property;
    private People people;
    private Task task;
    private int currentPagePosition;
    private Stages stages;
    private Context context;
    /**
     * Counts stages already shown; incremented only after the next stage has been displayed in
     * submitFormResponse.
     */
    private int stageTracker;
    /**
     * Static coordinates copied onto the form at the start of every submission, so whatever value
     * is held when submitForm runs is what gets stored.
     */
    public static String formLatitude;
    public static String formLongitude;
    private String accessToken;
    /**
     * Accumulates the answers of each stage as it is submitted for real (previews never add to
     * it); endpoint conditions are evaluated against it.
     */
    private ArrayList<FormFields> submittedFormFields;
    private boolean stageFormSubmission;
    /**
     * Endpoints gathered during one submission, kept unique by FormEndPointID; it is dereferenced
     * without a null check at the end of every submission path, so it must exist before submitForm
     * runs, and processLocalEndpoints clears it afterwards.
     */
    private ArrayList<LocalFormEndpoint> mLocalFormEndpointsList;
    /**
     * Rebuilt on every call to constructExecuteLocalEndpoints; holds only the endpoints whose
     * conditions passed and that are sent to DeviceEndpointsActivity.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;
    /**
     * Grid rows per endpoint produced by seperateGridRows and passed to DeviceEndpointsActivity as
     * an extra.
     */
    private HashMap<Integer, ArrayList<FormFields>> mLocalEndpointGridFieldsMap;
    /**
     * Assigned the same list object as submittedFormFields just before DeviceEndpointsActivity
     * starts, giving that screen the answers without putting them in the intent.
     */
    public static ArrayList<FormFields> submittedFormFieldsForEndpoints = new ArrayList<>();

    /**
     * A null preview_name means a real submission; a non-null value stores the form as
     * PREVIEW_FORM, leaves submittedFormFields untouched and skips endpoint handling and the stage
     * response at the end.
     */
    public void submitForm(String preview_name) {
        logger.debug("submitForm");
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        // The helper captures the field lists and maps as they are now; staged paths later swap
        // its field list through setFormFields so the stored XML covers every stage so far.
        FormHelper formHelper = new FormHelper(this, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);

        //generate XML
        String xml = formHelper.generateXML(formFields, new ArrayList<>());
        logger.debug("xml :{}", xml);
        // A second helper built from the context alone records the generated XML under the
        // "Submit-button" label, before any stage merging happens.
        new FormHelper(context).logFormSubmissionDetails("Submit-button", form, people, property, null, xml);

        form.Latitude = FormActivity.formLatitude;
        form.Longitude = FormActivity.formLongitude;


        // With functionType 10 the form is also saved as incomplete before the submission
        // continues.
        if (functionType == 10) {
            formHelper.saveIncompleteForm(false, false);
        }

        if (stages != null) {
            formHelper.setFormStages(stages.formStages);
            ArrayList<FormFields> tempFormFields = new ArrayList<>();

            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", formStages count: " + stages.formStages.size()).toString());
            // Equality means the last stage is being submitted: with 3 stages, after the stage at
            // index 2 is shown stageTracker is 3, which matches the stage count.
            if (stageTracker == stages.formStages.size()) {
                //stage iteration complete, so add up all the answers, set current stage as submitted, calculate
                //conditions and save
                stages.formStages.get(stageTracker - 1).setStageSubmitted(true);
                FormStages currentStage = stages.formStages.get(stageTracker - 1);
                // Only real submissions record the stage's answers, so a preview followed by a
                // submit does not add the same answers twice.
                if (preview_name == null) {
                    submittedFormFields.addAll(currentStage.fields);
                }
                // Form-level endpoints are collected into a temporary list and appended
                // afterwards, since adding to mLocalFormEndpointsList while looping over it would
                // fail; an endpoint whose ID is already held is skipped, so with IDs {5} held and
                // {5, 7} on the form only 7 is added.
                if (form.isHasLocalEndPoints() && mLocalFormEndpointsList != null) {
                    ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                    for (LocalFormEndpoint formEndpoint :
                            form.getLocalFormEndpoints()) {
                        boolean matchingEndpointFound = false;
                        for (LocalFormEndpoint endpoint :
                                mLocalFormEndpointsList) {
                            if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                matchingEndpointFound = true;
                                break;
                            }
                        }
                        if (!matchingEndpointFound) {
                            tempEndpointsList.add(formEndpoint);
                        }
                    }
                    mLocalFormEndpointsList.addAll(tempEndpointsList);
                }
                // The current stage's own endpoints are merged the same way, each ID kept once
                // even when the form also lists it.
                if ((currentStage.getLocalFormEndPoints() != null) && (!currentStage.getLocalFormEndPoints().isEmpty())) {
                    ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                    for (LocalFormEndpoint formEndpoint :
                            currentStage.getLocalFormEndPoints()) {
                        boolean matchingEndpointFound = false;
                        for (LocalFormEndpoint endpoint :
                                mLocalFormEndpointsList) {
                            if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                matchingEndpointFound = true;
                                break;
                            }
                        }
                        if (!matchingEndpointFound) {
                            tempEndpointsList.add(formEndpoint);
                        }
                    }
                    mLocalFormEndpointsList.addAll(tempEndpointsList);
                }

                //combine all stages
                tempFormFields.addAll(originalFormFields);
                // Builds original fields followed by stages 0 to stageTracker-1 in order; with
                // stageTracker 3 the list is original + stage 0 + stage 1 + stage 2.
                for (int stageCount = 0; stageCount < stageTracker; stageCount++) {
                    tempFormFields.addAll(stages.formStages.get(stageCount).fields);
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker index: " + stageCount + ", stage fields count: " + stages.formStages.get(stageCount).fields.size()).toString());
                }
                // Replaces the helper's field list so the stored form carries the merged answers
                // of all stages, not just the page on screen.
                formHelper.setFormFields(tempFormFields);
                form.setLocalEndpointsPresent(mLocalFormEndpointsList.size() > 0);
                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                // On the last stage a non-repeating stage is stored with the third flag set, and a
                // repeating one with the fifth flag set instead, the same flag the incremental
                // branch fills from repeatStage.
                if (preview_name != null) {
                    String xmlString = formHelper.addFormToLibrary(true, "PREVIEW_FORM", false, false, false);
                    formHelper.processForm(xmlString, preview_name);
                } else {
                    if (!shouldRepeatStage(currentStage)) {
                        String xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", true, false, false);
                        formHelper.processForm(xmlString, null);
                    } else {
                        String xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", false, false, true);
                        formHelper.processForm(xmlString, null);
                    }
                }
            } else {
                //check if first stage to be submitted or incremental stage
                boolean hasNextStage = false;
                boolean repeatStage = false;

                // A positive tracker means a stage, not the original fields, is being submitted.
                if (stageTracker > 0) {
                    stages.formStages.get(stageTracker - 1).setStageSubmitted(true);

                    FormStages currentStage = stages.formStages.get(stageTracker - 1);

                    if (preview_name == null) {
                        submittedFormFields.addAll(currentStage.fields);
                    }

                    if ((currentStage.getLocalFormEndPoints() != null) && (!currentStage.getLocalFormEndPoints().isEmpty())) {
                        ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                        for (LocalFormEndpoint formEndpoint :
                                currentStage.getLocalFormEndPoints()) {
                            boolean matchingEndpointFound = false;
                            for (LocalFormEndpoint endpoint :
                                    mLocalFormEndpointsList) {
                                if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                    matchingEndpointFound = true;
                                    break;
                                }
                            }
                            if (!matchingEndpointFound) {
                                tempEndpointsList.add(formEndpoint);
                            }
                        }
                        mLocalFormEndpointsList.addAll(tempEndpointsList);
                    }
                    // The repeat result is kept because it feeds both hasNextStage and the fifth
                    // flag given to addFormToLibrary.
                    repeatStage = shouldRepeatStage(currentStage);
                    // A repeat counts as a next stage, but terminate overrides both: display
                    // false, repeat true, terminate false gives true, while terminate true always
                    // gives false.
                    hasNextStage = (shouldDisplayNextStage(currentStage) || repeatStage) && !shouldTerminateStage(currentStage);
                    //combine all stages
                    tempFormFields.addAll(originalFormFields);
                    for (int stageCount = 0; stageCount < stageTracker; stageCount++) {
                        tempFormFields.addAll(stages.formStages.get(stageCount).fields);
                        logger.debug(new LogEntry(form, formFields, people, property, "stageTracker index: " + stageCount + ", stage fields count: " + stages.formStages.get(stageCount).fields.size()).toString());
                    }
                    formHelper.setFormFields(tempFormFields);
                } else {
                    //first stage submission, combine original fields
                    hasNextStage = shouldDisplayFirstStage();
                    if (preview_name == null) {
                        submittedFormFields.addAll(originalFormFields);
                    }
                }
                // Form-level endpoints are added only once no further stage will be shown, so they
                // are gathered at the end of the sequence rather than after every stage.
                if ((!hasNextStage) && form.isHasLocalEndPoints()) {
                    ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                    for (LocalFormEndpoint formEndpoint :
                            form.getLocalFormEndpoints()) {
                        boolean matchingEndpointFound = false;
                        for (LocalFormEndpoint endpoint :
                                mLocalFormEndpointsList) {
                            if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                matchingEndpointFound = true;
                                break;
                            }
                        }
                        if (!matchingEndpointFound) {
                            tempEndpointsList.add(formEndpoint);
                        }
                    }
                    mLocalFormEndpointsList.addAll(tempEndpointsList);
                }
                // The flag reflects both stage and form endpoints gathered so far and is read
                // again by submitFormResponse for unstaged forms.
                form.setLocalEndpointsPresent(mLocalFormEndpointsList.size() > 0);

                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                if (preview_name != null) {
                    // The fourth flag is set only when this submission ends the sequence.
                    String xmlString = formHelper.addFormToLibrary(true, "PREVIEW_FORM", false, !hasNextStage, repeatStage);
                    formHelper.processForm(xmlString, preview_name);
                } else {
                    String xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", false, !hasNextStage, repeatStage);
                    formHelper.processForm(xmlString, null);
                    // Incomplete-form files are removed only after a real submission, never after
                    // a preview.
                    deleteIncompleteFormsData();
                }
            }
        } else {
            // Unstaged form: every field on screen is the complete answer set.
            if (preview_name == null) {
                submittedFormFields.addAll(formFields);
            }
            if (form.isHasLocalEndPoints() && form.getLocalFormEndpoints() != null) {
                ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                for (LocalFormEndpoint formEndpoint :
                        form.getLocalFormEndpoints()) {
                    boolean matchingEndpointFound = false;
                    for (LocalFormEndpoint endpoint :
                            mLocalFormEndpointsList) {
                        if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                            matchingEndpointFound = true;
                            break;
                        }
                    }
                    if (!matchingEndpointFound) {
                        tempEndpointsList.add(formEndpoint);
                    }
                }
                mLocalFormEndpointsList.addAll(tempEndpointsList);
            }
            form.setLocalEndpointsPresent(mLocalFormEndpointsList.size() > 0);
            // Temporary pictures are removed only when no local endpoint was gathered; the folder
            // is named from each Picture field's FormId and FormVersionID under the app's files
            // directory.
            if (!form.isLocalEndpointsPresent()) {
                for (FormFields formField : this.formFields) {
                    String fileForDeletion;
                    if (formField.ElementType.equals("Picture")) {
                        if (preview_name == null) {
                            String pictureFolder = "/Temp Form Pictures/" + formField.FormId + "-" + formField.FormVersionID;
                            fileForDeletion = String.format("%1$s%2$s/%3$s", getFilesDir(), pictureFolder, formField.AnswerFile);
                            new File(fileForDeletion);
                            Shared.deleteDirectory(new File(getFilesDir() + "/" + pictureFolder));
                        }
                    }
                }
            }


            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
            if (preview_name != null) {
                String xmlString = formHelper.addFormToLibrary(true, "PREVIEW_FORM", true, true, false);
                formHelper.processForm(xmlString, preview_name);
            } else {
                // When Shared.job is set, a note is queued for the job ID from JobConstants before
                // the form is stored.
                if (Shared.job != null) {
                    callAddNoteAPI(JobConstants.JOB_ID, form.FormName);
                }
                String xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", true, true, false);
                formHelper.processForm(xmlString, null);
                deleteIncompleteFormsData();
            }
        }
        // After a real submission, gathered endpoints go through processLocalEndpoints, which
        // itself falls back to submitFormResponse when none qualify; with no endpoints the
        // response runs straight away.
        if (preview_name == null) {
            if (!mLocalFormEndpointsList.isEmpty()) {
                processLocalEndpoints(mLocalFormEndpointsList);
            } else {
                submitFormResponse();
            }
        }
    }

    /**
     * Only functionType 8 triggers removal; the whole "Incomplete Forms/<FormLiteID>/" folder
     * under the files directory is deleted recursively if present.
     */
    void deleteIncompleteFormsData() {
        if (functionType == 8) {
            String pictureFolder = getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";
            File deleteMe = new File(pictureFolder);
            if (deleteMe.exists()) {
                deleteRecursive(deleteMe);
            }
        }
    }

    /**
     * Builds one note event and queues it through Shared with the default Realm instance rather
     * than sending it directly; the main detail id is left empty and priority is 0.
     */
    private void callAddNoteAPI(String workID, String formName) {
        ArrayList<Object> listEvent = new ArrayList<>();
        EventRequestAddNote addNoteEvent = new EventRequestAddNote();
        addNoteEvent.setAdded_by(PrefsHelper.getFullName());
        addNoteEvent.setSchedule_id(workID);
        addNoteEvent.setMain_detail_id("");
        addNoteEvent.setTitle("Post-arrival form completed");
        addNoteEvent.setPriority(0);
        // With formName "Inspection" the body reads "<full name> completed Inspection form before
        // work was started."
        addNoteEvent.setBody(PrefsHelper.getFullName() +
                " completed " + formName + " form before work was started.");

        listEvent.add(addNoteEvent);

        Shared.enqueRequest(Realm.getDefaultInstance(), listEvent, workID);
    }

    /**
     * Moves the screen on after a submission: shows the next stage, shows the current stage again
     * when it repeats, or finishes the form, and then stores the stage position on the form row.
     */
    public void submitFormResponse() {

        if (stages != null) {
            ContentValues values = new ContentValues();


            int formStagesSize = stages.formStages.size();

            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", formStages count: " + formStagesSize).toString());
            // Last stage: a repeating stage rebuilds its grid segments and is shown again with
            // pagination flagged true, leaving stageTracker unchanged so the same stage is
            // submitted next time.
            if (stageTracker == formStagesSize) {
                //stage iteration complete, finish up form, set completed message, etc
                if (!shouldRepeatStage(stages.formStages.get(stageTracker - 1))) {
                    completeFormAndFinish();
                } else {
                    //Construct Grid Segments here
                    constructGridSegments();
                    setFormFieldsWithPagination(true);
                    updateTokenFieldValues();
                }
            } else {
                //check if repeat stage requested
                boolean repeatStage = false;
                // A tracker of 0 means the original fields were just submitted, so only the
                // first-stage rule decides whether to go on; the method returns early so no stage
                // is written back.
                if (stageTracker == 0) {
                    boolean hasNextStage = shouldDisplayFirstStage();
                    //Stop processing - go to form completion screen
                    if (!hasNextStage) {
                        completeFormAndFinish();
                        return;
                    }
                } else {
                    // Termination is checked after the display rule, so a terminating stage
                    // finishes the form even when a next stage would otherwise show.
                    FormStages currentStage = stages.formStages.get(stageTracker - 1);
                    boolean hasNextStage = shouldDisplayNextStage(currentStage);
                    //Stop processing - go to form completion screen
                    if (!hasNextStage || shouldTerminateStage(currentStage)) {
                        completeFormAndFinish();
                        return;
                    }
                    repeatStage = shouldRepeatStage(currentStage);
                }
                // Not repeating: the stage at index stageTracker is the next one, e.g. tracker 1
                // shows formStages.get(1) and then becomes 2.
                if (!repeatStage) {
                    //show next stage fields
                    FormStages nextStage = stages.formStages.get(stageTracker);
                    values = new ContentValues();
                    values.put("CurrentGUID", (nextStage.StageGuid));
                    // A blocking next stage marks the task as blocking; a non-blocking one clears
                    // the flag only when the task is not already a blocking task. Status text and
                    // colour are overwritten only when the stage supplies non-empty values.
                    if (task != null) {
                        ContentValues taskValues = new ContentValues();
                        if (nextStage.isStatusIsBlocking()) {
                            task.setIsBlocking(true);//Added for setting task as a blocking state
                            taskValues.put("isBlocking", "true");
                        } else if (!task.isBlockingTask()) {
                            task.setIsBlocking(false);//Added for setting task as a blocking state
                            taskValues.put("isBlocking", "false");
                        }
                        if (nextStage.getStatusDescription() != null && !nextStage.getStatusDescription().isEmpty()) {
                            task.setUnprocessedStatus(nextStage.getStatusDescription());
                            taskValues.put("UnprocessedStatus", nextStage.getStatusDescription());
                        }
                        if (nextStage.getStatusColorHexCode() != null && !nextStage.getStatusColorHexCode().isEmpty()) {
                            task.setUnprocessedStatusColor(nextStage.getStatusColorHexCode());
                            taskValues.put("UnprocessedStatusColor", nextStage.getStatusColorHexCode());
                        }
                        taskValues.put("LatestFormCurrentStageGUID", nextStage.StageGuid);
                        setStatusIcon();
                        // Selects the single task row by TaskID and AdapterID, so the stored task
                        // matches the in-memory changes made above.
                        String taskSelection = String.format("%s=%s AND %s='%s'", "TaskID", task.getTaskID(), "AdapterID", task.getAdapterID());
                        getContentResolver().update(Base.AgileTask.CONTENT_URI, taskValues, taskSelection, null);
                    }
                    //Update current Stage in form object
                    form.CurrentStage = stageTracker;
                    // CurrentStage, set just before, is the index of the stage being shown, since
                    // stageTracker is not yet incremented.
                    form.CurrentGUID = nextStage.StageGuid;
                    showPreviousFieldsWorkout(nextStage);
                    // Each new stage starts on its first page.
                    currentPagePosition = 0;
                    //Construct Grid Segments here
                    constructGridSegments();
                    setFormFieldsWithPagination(false);
                    updateTokenFieldValues();
                    // The increment comes last because every lookup above relies on the value from
                    // before this stage was shown.
                    stageTracker++;
                } else {
                    //Construct Grid Segments here
                    constructGridSegments();
                    setFormFieldsWithPagination(true);
                    updateTokenFieldValues();
                }
            }
            // Template forms always store -1 as their stage. In the repeat branches values is
            // still the empty set created above, so only CurrentStage is written.
            if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
                values.put("CurrentStage", -1);
            } else {
                values.put("CurrentStage", form.CurrentStage);
            }

            // The form row is addressed by FormLiteID appended to the forms base URI.
            Uri formUri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);

            getContentResolver().update(formUri, values, null, null);
        } else {
            // For an unstaged form this only finishes when endpoints were flagged during
            // submitForm; otherwise it changes nothing.
            if (form.isLocalEndpointsPresent()) {
                completeFormAndFinish();
            }
        }
    }

    /**
     * The argument is normally mLocalFormEndpointsList itself, so the executable list must be
     * built before the clear on the next line empties it.
     */
    public void processLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpointArrayList) {
        constructExecuteLocalEndpoints(localFormEndpointArrayList);
        mLocalFormEndpointsList.clear();
        if (mExecuteLocalFormEndpointList != null && !mExecuteLocalFormEndpointList.isEmpty()) {
            // The labelled continue moves to the next endpoint once a form-level match is marked
            // executable, so the stage check below runs only for endpoints that are not
            // form-level.
            localFormEndpointArrayList:
            for (LocalFormEndpoint endpoint :
                mExecuteLocalFormEndpointList) {
                    if (form.isHasLocalEndPoints()) {
                        for (int i = 0; i < form.getLocalFormEndpoints().size(); i++) {
                            if (endpoint.getFormEndPointID() == form.getLocalFormEndpoints().get(i).getFormEndPointID()) {
                                form.getLocalFormEndpoints().get(i).setExecutable(true);
                                continue localFormEndpointArrayList;
                            }
                        }
                    }
                    // Stage endpoints are looked up at stageTracker - 1, so reaching here needs
                    // stages set and a tracker of at least 1.
                    if (stages.formStages.get(stageTracker - 1).getLocalFormEndPoints() != null) {
                        for (int j = 0; j < stages.formStages.get(stageTracker - 1).getLocalFormEndPoints().size(); j++) {
                            if (endpoint.getFormEndPointID() == stages.formStages.get(stageTracker - 1).getLocalFormEndPoints().get(j).getFormEndPointID()) {
                                stages.formStages.get(stageTracker - 1).getLocalFormEndPoints().get(j).setExecutable(true);
                                break;
                            }
                        }
                    }
                }

                // Only qualifying endpoints are sent, together with their grid rows and the form
                // ID, using request code 111.
                Intent intent = new Intent(FormActivity.this, DeviceEndpointsActivity.class);
                submittedFormFieldsForEndpoints = submittedFormFields;
                intent.putExtra("localFormEndpointArrayList", mExecuteLocalFormEndpointList);
                intent.putExtra("localEndpointGridFields", mLocalEndpointGridFieldsMap);
                intent.putExtra("formLiteID", form.FormLiteID);
                startActivityForResult(intent, 111);
            } else {
                // Nothing qualifies, so the stage response runs straight away.
                submitFormResponse();
            }
        }

    /**
     * Decides for each endpoint whether it runs, testing its execute-when condition against the
     * submitted answers. An endpoint with a segment condition is tested against its grid segment's
     * rows plus the submitted fields and records every qualifying TableRowNo; one without a
     * condition qualifies on the first field.
     */
    private void constructExecuteLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpointArrayList) {
        ArrayList<Integer> gridRowsNumberList = new ArrayList<>();
        mExecuteLocalFormEndpointList = new ArrayList<>();
        ArrayList<FormFields> formSegmentFields = new ArrayList<>();
        for (LocalFormEndpoint endpoint :
                localFormEndpointArrayList) {
            LocalFormEndpointExecuteWhen executeWhen = endpoint.getExecuteWhen();
            boolean isSegmentEndpoint = false;
            if (executeWhen != null) {
                isSegmentEndpoint = true;
                formSegmentFields = getGridSegmentFields(endpoint, mapAddedGridFieldsGuid);
            }
            formSegmentFields.addAll(submittedFormFields);
            if (formSegmentFields.size() > 0) {
                for (FormFields formFields : formSegmentFields) {
                    // With no variable to test, a segment endpoint collects every row number,
                    // while a plain endpoint is added once and the loop stops.
                    if (executeWhen == null || executeWhen.getVariableGuid().isEmpty()) {
                        if (isSegmentEndpoint) {
                            gridRowsNumberList.add(formFields.TableRowNo);
                            continue;
                        }
                        mExecuteLocalFormEndpointList.add(endpoint);
                        break;
                    } else {
                        String answerValue = executeWhen.getVariableAnswerGuid();
                        if (executeWhen.getVariableGuid().equals(formFields.ControlGUID)) {
                            // An unchecked or unparseable checkbox answer lowercases the expected
                            // value before comparing.
                            if (formFields.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                if ((!Boolean.parseBoolean(formFields.MultichoiceAnswer))) {
                                    answerValue = answerValue.toLowerCase();
                                }
                            }
                            // When an answer ID other than -1 is given, the text is blanked so the
                            // check relies on the ID: "42" compares ID 42 with empty text, "-1"
                            // keeps the text, and an empty ID passes 0.
                            if ((!executeWhen.getVariableAnswerId().isEmpty()) && (Long.valueOf(endpoint.getExecuteWhen().getVariableAnswerId()) != -1)) {
                                answerValue = "";
                            }
                            boolean result = FormCheckerHelper.isConditionSatisfied(formFields, answerValue,
                                    (!executeWhen.getVariableAnswerId().isEmpty()) ? Long.valueOf(executeWhen.getVariableAnswerId()) : 0,
                                    executeWhen.getVariableLogicalOperator().getLogicalOperatorNumVal());
                            if (result) {
                                if (isSegmentEndpoint) {
                                    gridRowsNumberList.add(formFields.TableRowNo);
                                    continue;
                                }
                                mExecuteLocalFormEndpointList.add(endpoint);
                                break;
                            }
                        } else {
                            if (isSegmentEndpoint) {
                                gridRowsNumberList.add(formFields.TableRowNo);
                                continue;
                            }
                            mExecuteLocalFormEndpointList.add(endpoint);
                            break;
                        }
                    }
                }
                // A segment endpoint is added once if any row qualified; row numbers of -1 are
                // then dropped, walking backwards so each removal leaves the unvisited indices
                // unchanged. Comparing with the int literal unboxes each Integer, so this is a
                // numeric test.
                if (gridRowsNumberList.size() > 0) {
                    mExecuteLocalFormEndpointList.add(endpoint);
                    for (int i = gridRowsNumberList.size() - 1; i >= 0; i--){
                        if (gridRowsNumberList.get(i) == -1){
                            gridRowsNumberList.remove(i);
                        }
                    }
                    mLocalEndpointGridFieldsMap = seperateGridRows(gridRowsNumberList, endpoint);
                }
            } else {
                // With no fields to test, the endpoint is added without any condition check.
                mExecuteLocalFormEndpointList.add(endpoint);
            }
            // Row numbers are reset so one endpoint's rows never reach the next.
            gridRowsNumberList = new ArrayList<>();
        }
    }

    /**
     * Returns a new list holding the rows stored under the endpoint's segment GUID, or an empty
     * list when no key matches. The copy keeps the shared static map's list unchanged when the
     * caller appends the submitted fields. Callers must pass an endpoint whose execute-when is
     * set.
     */
    private ArrayList<FormFields> getGridSegmentFields(LocalFormEndpoint localFormEndpoint, Map<String, ArrayList<FormFields>> fieldsMap) {
        ArrayList<FormFields> formFieldsArrayList = new ArrayList<>();

        for (Map.Entry<String, ArrayList<FormFields>> entry : fieldsMap.entrySet()) {
            if (entry.getKey().equals(localFormEndpoint.getExecuteWhen().getSegmentGuid())) {
                formFieldsArrayList.addAll(entry.getValue());
                return formFieldsArrayList;
            }
        }
        return formFieldsArrayList;
    }
}
