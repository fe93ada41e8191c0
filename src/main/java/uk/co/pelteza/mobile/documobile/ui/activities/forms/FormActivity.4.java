/*
 * Loads a form's fields and stages from the app's content provider on a worker thread, then builds
 * the screen and resolves form tokens on the main thread. The network layer calls back into the
 * overridden update methods, which replace the fields, local endpoints and stages in the same
 * instance fields the loader fills. formFields, serverFields, stages, stageTracker and
 * submittedFormFields are shared between the loader and these callbacks. The static grid and token
 * maps are shared by every instance and outlive any one activity. Tokens are either filled locally
 * from saved form tokens and the person or property, or requested through getRequiredFormTokens.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class FormActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,LocationListener,
        Soap.FormActivityInterface, Soap.PdfPreview,
        RestWithAttachments.FormPreview, ImageClickListener {

    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);
    private static String TAG = "FormActivity";

    /**
     * Static, so shared by all instances: added grid rows keyed by the integer key of
     * mapFormFieldsGuidID, and the same lists keyed by the GUID value. The loader replaces
     * mapAddedGridFields with a new map but only adds to mapAddedGridFieldsGuid, so older GUID
     * entries stay.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();

    /**
     * Token id to value. It is filled from saved form tokens whose keys parse as integers, passed
     * into FormHelper and read back by updateTokenFieldValues.
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();

    public Form form;
    public ArrayList<FormFields> formFields;
    public ArrayList<FormFields> serverFields;
    /**
     * After loading or updateStages this is the same list object as formFields, not a copy, so
     * removing from it also removes from formFields.
     */
    public ArrayList<FormFields> originalFormFields;
    public int functionType;

    private People people;
    private Property property;
    private String formVersionID;
    private String accessToken;
    private Bundle bundle;
    private Context context;
    private ArrayList<FormFields> submittedFormFields;
    private LocalFormEndpointDao localFormEndpointDao;
    private Stages stages;
    /**
     * Set to CurrentStage + 1 when a saved stage is resumed, and to 0 when stages arrive from the
     * server.
     */
    private int stageTracker;

    /**
     * Loaded only for functionType 10 or 8. When non-empty, the stage query below reads just the
     * newest stage row.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;

    private boolean stageFormSubmission;

    /**
     * fillDefaultValues is passed to every getFormFieldsFromDB call and also decides whether the
     * added-grid maps are rebuilt. The dialog shown here is dismissed only at the end of the
     * runnable posted back to the main thread.
     */
    private void getFormDetailsFromDB(final boolean fillDefaultValues){

        final UICustomProgressDialog progressDialog = new UICustomProgressDialog(context);
        progressDialog.setMessage(getString(uk.co.pelteza.mobile.documobile.R.string.msg_loading));
        progressDialog.setCancelable(false);

        // A new single-thread executor is made for each call. The handler on the main looper
        // brings the view work back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        progressDialog.show();

        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Both collections go into every getFormFieldsFromDB call and are read afterwards
                // to build the added-grid maps.
                final Map<Integer, String> mapFormFieldsGuidID =
                        new HashMap<>();

                final Multimap<Integer, FormFields> multiMapAddedGridFields =
                        ArrayListMultimap.create();

                FormHelper formHelper = new FormHelper(context);

                // For functionType 10 or 8, only rows with StageID 0 are read here, because stage
                // rows are read per stage below. The form's place and name come from the person
                // when one is set and otherwise from the property. The task and adapter ids come
                // from intent extras.
                String selection = "FormId=" + form.FormLiteID;
                if(functionType == 10 || functionType == 8) {
                    selection += " AND StageID=0";
                    if(people != null){
                        form.PlaceRef = people.PlaceRef;
                        form.FullName = people.FullName;
                        form.Address = people.Address;
                    } else if(property != null){
                        form.PlaceRef = property.PlaceRef;
                        form.Address = property.Address;
                    }
                    form.TaskID = getIntent().getStringExtra("taskID");
                    form.AdapterID = getIntent().getStringExtra("adapterID");
                }

                Cursor checkListsCursor = getContentResolver().query(
                        Base.FormFields.CONTENT_URI,
                        null,
                        selection,
                        null,
                        "FieldId ASC");
                if (checkListsCursor != null) {
                    // Fields are sorted by FieldId ascending. The FormHelper built next is not
                    // kept, so it is created only for what its constructor does.
                    formFields = formHelper.getFormFieldsFromDB(checkListsCursor, multiMapAddedGridFields, mapFormFieldsGuidID, fillDefaultValues, 0, false);
                    setFieldMap();
                    new FormHelper(context, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
                    logger.debug(new LogEntry(form, formFields, people, property, null).toString());

                    // Separate list holding the same FormFields objects, taken before the stage
                    // loop removes stage fields from formFields, so it still has every base field.
                    serverFields = new ArrayList<>();
                    serverFields.addAll(formFields);

                    checkListsCursor.close();
                }

                // Form-level endpoints use stage id -1L, the same id updateFormLocalEndpoints
                // stores them under. The later query sets the final flag to true to fill
                // mExecuteLocalFormEndpointList.
                form.setLocalFormEndpoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, false));
                submittedFormFields = formHelper.getSubmittedFormFields(form.FormLiteID);

                if(functionType == 10 || functionType == 8) {
                    mExecuteLocalFormEndpointList = localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, true);
                }

                String formStagesSelection = String.format("%1$s=%2$s", "FormId", Long.valueOf(form.FormLiteID));
                String sortOrder = null;

                if(mExecuteLocalFormEndpointList != null && !mExecuteLocalFormEndpointList.isEmpty()) {
                    // When endpoints to execute exist, only the row with the highest _id is read.
                    // For example, with stage rows 4, 5 and 6 only stage 6 is loaded; otherwise
                    // the provider's default order returns all rows.
                    sortOrder = String.format("%1$s DESC LIMIT 1", "_id");
                }

                Cursor stageCursor = getContentResolver().query(
                        Base.Stages.CONTENT_URI,
                        null,
                        formStagesSelection,
                        null,
                        sortOrder);

                if(stageCursor != null){

                    // Aliases formFields, so the iterator removal below shrinks the list that is
                    // later paginated.
                    originalFormFields = formFields;

                    ArrayList<FormStages> formStages = new ArrayList<>();

                    // Each stage row becomes a FormStages. The Integer.valueOf columns must hold
                    // numeric text, or a NumberFormatException is thrown. Boolean.valueOf gives
                    // true only for the text "true" in any case, so null or other values read as
                    // false.
                    if(stageCursor.moveToFirst()){
                        while(!stageCursor.isAfterLast()){

                            int columnIndex;

                            FormStages stage = new FormStages();
                            columnIndex = stageCursor.getColumnIndexOrThrow("_id");
                            stage.liteID = stageCursor.getLong(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextLogicalOperator");
                            stage.MoveNextLogicalOperator = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextWhenFieldID");
                            stage.MoveNextWhenFieldID = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextWhenAnswerID");
                            stage.MoveNextWhenAnswerID = stageCursor.getInt(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextWhenAnswer");
                            stage.MoveNextWhenAnswer = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("ShowPreviousFields");
                            stage.ShowPreviousFields = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("StageGuid");
                            stage.StageGuid = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenAnswer");
                            stage.setTerminateWhenAnswer(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenAnswerId");
                            stage.setTerminateWhenAnswerId(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenFieldId");
                            stage.setTerminateWhenFieldId(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenLogicalOperator");
                            stage.setTerminateWhenLogicalOperator(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusColorHexCode");
                            stage.setStatusColorHexCode(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusDescription");
                            stage.setStatusDescription(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusIsBlocking");
                            stage.setStatusIsBlocking(Boolean.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusCanSuspend");
                            stage.setStatusCanSuspend(Boolean.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilAnswer");
                            stage.setRepeatUntilAnswer(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilAnswerId");
                            stage.setRepeatUntilAnswerId(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilFieldID");
                            stage.setRepeatUntilFieldId(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilLogicalOperator");
                            stage.setRepeatUntilLogicalOperator(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StageSubmitted");
                            stage.setStageSubmitted(Boolean.valueOf(stageCursor.getString(columnIndex)));

                            // Stage fields are matched by the stage's _id in StageID. stage.fields
                            // is set only when at least one row exists, which is why the logging
                            // below checks for null.
                            String formFieldsSelection = String.format("%1$s='%2$s' AND %3$s='%4$s'",
                                    "FormId", form.FormLiteID, "StageID", stage.liteID);

                            Cursor formFieldCursor = getContentResolver().query(
                                    Base.FormFields.CONTENT_URI,
                                    null,
                                    formFieldsSelection,
                                    null,
                                    null);

                            if(formFieldCursor != null){

                                if(formFieldCursor.moveToFirst()){
                                    stage.fields = formHelper.getFormFieldsFromDB(formFieldCursor, multiMapAddedGridFields, mapFormFieldsGuidID, fillDefaultValues, 0, false);
                                }

                                formFieldCursor.close();
                            }

                            // Per-stage endpoints are keyed by the stage's liteID, matching what
                            // updateStages stores.
                            stage.setLocalFormEndPoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, stage.liteID, false));

                            // Copy answers onto the matching stage fields and take them out of the base fields
                            Iterator<FormFields> fieldIterator = originalFormFields.iterator();
                            // Fields are matched by ControlGUID, and only the first matching stage
                            // field is updated because of the break. The iterator's remove avoids
                            // a ConcurrentModificationException. For example, with base fields A,
                            // B and C and a stage holding B, B's answers are copied and formFields
                            // becomes A, C. For every functionType except 7 and 10, the matched
                            // base row is also deleted from the provider by FieldId, FormId and
                            // StageID.
                            while (fieldIterator.hasNext()) {
                                FormFields field = fieldIterator.next();
                                for(FormFields stageField : stage.fields){
                                    if(stageField.ControlGUID.equals(field.ControlGUID)){
                                        stageField.AnswerDate = field.AnswerDate;
                                        stageField.AnswerText = field.AnswerText;
                                        stageField.AnswerNumeric = field.AnswerNumeric;
                                        stageField.AnswerDisplay = field.AnswerDisplay;
                                        stageField.SubmittedFormField = field.SubmittedFormField;

                                        fieldIterator.remove();

                                        if(functionType != 7 &&  functionType != 10) {
                                            String whereFields = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s'",
                                                    "FieldId", field.FieldId, "FormId", field.FormId, "StageID", field.StageID);

                                            logger.debug(new LogEntry(form, null, people, property, whereFields).toString());

                                            getContentResolver().delete(Base.FormFields.CONTENT_URI, whereFields, null);
                                        }
                                        break;
                                    }
                                }
                            }

                            // Every submitted field whose ControlGUID matches a stage field takes
                            // that field's StageID. There is no break here, so all matches are
                            // updated.
                            for(FormFields field : stage.fields){
                                for (FormFields submittedField : submittedFormFields){
                                    if(submittedField.ControlGUID.equals(field.ControlGUID)){
                                        submittedField.StageID = field.StageID;
                                    }
                                }
                            }

                            formStages.add(stage);

                            stageCursor.moveToNext();
                        }

                        // stages is replaced only when the cursor had at least one row; otherwise
                        // it keeps its earlier value.
                        stages = new Stages();
                        stages.formStages = formStages;

                        logger.debug(new LogEntry(form, formFields, people, property, "FormStages Count: " + stages.formStages.size()).toString());

                        for (int i = 0; i < stages.formStages.size(); i++){
                            if(stages.formStages.get(i).fields == null){
                                logger.debug(new LogEntry(form, formFields, people, property, "FormStage index: " + i + ", Stage Fields: " + "null").toString());
                            } else {
                                logger.debug(new LogEntry(form, formFields, people, property, "FormStage index: " + i + ", Stage Fields Count: " + stages.formStages.get(i).fields.size()).toString());
                            }
                        }

                        // CurrentStage must be a valid index into the loaded stages. For example,
                        // CurrentStage 2 reads the third stage and sets stageTracker to 3.
                        if(form.CurrentStage != -1){
                            FormStages stage = stages.formStages.get(form.CurrentStage);
                            showPreviousFieldsWorkout(stage);
                            stageTracker = form.CurrentStage + 1;
                            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker).toString());
                        }

                    }

                    stageCursor.close();

                    logger.debug(new LogEntry(form, formFields, people, property, "FormStages Count: " + formStages.size()).toString());
                }

                // Set up the arrayList of added GRID fields for a current form's DB record
                // if there are added rows
                if (!fillDefaultValues && mapFormFieldsGuidID.size() > 0) {

                    // Keys whose multimap collection is empty are skipped; Guava's multimap
                    // returns an empty collection, not null, for absent keys. Both maps hold the
                    // same ArrayList, so a change made through one is seen through the other.
                    mapAddedGridFields = new HashMap<>();

                    for (Map.Entry<Integer, String> entry : mapFormFieldsGuidID.entrySet()) {
                        Collection<FormFields> tempCol = multiMapAddedGridFields.get(entry.getKey());

                        if (tempCol.size() > 0) {
                            ArrayList<FormFields> tempArr = new ArrayList<>(tempCol);
                            mapAddedGridFields.put(entry.getKey(), tempArr);
                            mapAddedGridFieldsGuid.put(entry.getValue(), tempArr);
                        }
                    }
                }

                if (checkListsCursor != null)
                    checkListsCursor.close();

                // This runs on the worker thread, after the grid maps are built and before the UI
                // work is posted.
                constructGridSegments();

                // Run the following code back on the main handler
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deleteUnusedFiles();

                        // Pagination runs only if base fields remain after the stage fields were
                        // taken out.
                        if (formFields.size() > 0) {
                            setFormFieldsWithPagination(false);
                        }

                        // && binds tighter than ||, so this branch runs for functionType 10
                        // always, or for 7 and 8 only when offline. For example, online with 8
                        // goes to the else branch and requests tokens.
                        if(functionType == 10 || !Utils.isOnline(context) && (functionType == 7 || functionType == 8)){

                            Bundle formBundle = new Bundle();

                            // Every entry with a non-empty key goes into the bundle, but only keys
                            // that parse as integers reach mapFormTokens. A key like "12" is
                            // stored as 12, while a non-numeric key is logged and skipped. Each
                            // entry, including one with an empty key, is removed through the
                            // iterator after it is read.
                            if(!(form.getFormTokens() == null) && !form.getFormTokens().isEmpty()) {

                                Iterator<Map.Entry<String, String>> it = form.getFormTokens().entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<String, String> pair = it.next();
                                    String key = pair.getKey();
                                    String value = pair.getValue();
                                    if (key != null && !key.isEmpty()) {
                                        formBundle.putString(key, value);
                                        try {
                                            mapFormTokens.put(Integer.valueOf(key), value);
                                        } catch (NumberFormatException e) {
                                            logger.error(TAG + "- Exception in onPostExecute", e);
                                            System.out.println("Could not parse " + e);
                                        }
                                    }
                                    it.remove();
                                }
                            }

                            // A non-empty bundle from setUserPropertyTokens is applied locally.
                            // Otherwise a request is made only when online with functionType 10,
                            // so offline 7 or 8 with no tokens requests nothing.
                            Bundle propPeopleFieldTokens = setUserPropertyTokens(formBundle);
                            if(propPeopleFieldTokens.size() > 0){
                                updateFormTokens(propPeopleFieldTokens);
                            } else {
                                if(Utils.isOnline(context) && functionType == 10){
                                    getRequiredFormTokens(functionType);
                                }
                            }

                        } else {
                            getRequiredFormTokens(functionType);
                        }

                        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

                        // The dialog is dismissed only after token handling has started.
                        progressDialog.dismiss();


                    }
                });

            }
        });
    }

    /**
     * Callback with fields from the server. It logs first, and an empty list then changes nothing.
     * Otherwise it replaces formFields, takes a new serverFields copy, rebuilds the screen, clears
     * the temporary form files, and then fills tokens from the cache for functionType 10 or
     * requests them for any other type.
     */
    @Override
    public void updateFormField(ArrayList<FormFields> formFields) {

        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

        if (formFields.size() > 0) {

            // Built from the incoming list before this.formFields is replaced. The instance is not
            // kept.
            new FormHelper(this, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);

            this.formFields = formFields;

            serverFields = new ArrayList<>();
            serverFields.addAll(formFields);

            setFieldMap();

            // Set up the arrayList of added GRID fields for the current form's DB record
            constructGridSegments();
            setFormFieldsWithPagination(false);

            // Clean up the temporary form files
            String fileDirectory = this.getFilesDir() + "/Temp Forms";
            File f = new File(fileDirectory);

            // Only entries directly inside the directory are deleted. File.delete does not remove
            // a subdirectory that still has contents.
            if (f.isDirectory()) {
                String files[] = f.list();

                for (String file: files) {
                    File tempFile = new File(f, file);
                    tempFile.delete();
                }
            }

            constructGridSegments();

            if(functionType == 10){
                updateTokenFieldValues();
            } else {
                getRequiredFormTokens(functionType);
            }
        }
    }

    /**
     * Rebuilds a bundle from mapFormTokens with each integer key written as its decimal string, so
     * 12 becomes "12". It always calls updateFormTokens, even when the bundle is empty.
     */
    private void updateTokenFieldValues(){

        Bundle formBundle = new Bundle();

        for (Map.Entry<Integer, String> token : mapFormTokens.entrySet()) {
            formBundle.putString(token.getKey().toString(), token.getValue());
        }

        Bundle propPeopleFieldTokens = setUserPropertyTokens(formBundle);

        updateFormTokens(propPeopleFieldTokens);
    }

    // Send the request for the form stages
    private void getFormStages() {
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        // The name and value arrays are paired by position, and taskId is sent as an empty string.
        Shared.getAdditionalParamsRequest(FormActivity.this, "GetFormStages",
                new String[]{"formVersionID", "taskId"},
                new String[]{formVersionID, ""},
                null);
    }

    /**
     * Replaces the form's endpoints and, for functionType 10 only, stores them under stage id -1L,
     * the id the loader reads form-level endpoints with.
     */
    @Override
    public void updateFormLocalEndpoints(ArrayList<LocalFormEndpoint> localEndPoints) {

        form.setLocalFormEndpoints(localEndPoints);

        if(functionType == 10) {
            localFormEndpointDao.insertLocalEndpoints(localEndPoints, form.FormLiteID, -1L);
        }
    }

    /**
     * Callback with stages from the server. It restarts stageTracker at 0 and aliases
     * originalFormFields to formFields. Unlike the loader, it does not move stage fields out of
     * formFields. It copies the execute-when settings onto the form and, for functionType 10,
     * stores each stage's endpoints under the stage's liteID for the loader to read back.
     */
    @Override
    public void updateStages(Stages stages) {
        this.stages = stages;
        stageTracker = 0;

        originalFormFields = formFields;

        form.ExecuteWhenAnswerGuid = stages.ExecuteWhenAnswerGuid;
        form.ExecuteWhenAnswerID = stages.ExecuteWhenAnswerId;
        form.ExecuteWhenFieldGuid = stages.ExecuteWhenFieldGuid;
        form.ExecuteWhenLogicalOperator = stages.ExecuteWhenLogicalOperator;

        if(functionType == 10) {
            int index = 0;
            for (FormStages stage : stages.formStages) {
                localFormEndpointDao.insertLocalEndpoints(stage.getLocalFormEndPoints(), form.FormLiteID, stage.liteID);
                if (stage.fields == null) {
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", FormStage index: " + index + ", Stage Fields: " + "null").toString());
                } else {
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", FormStage index: " + index + ", Stage Fields Count: " + stage.fields.size()).toString());
                }
                index++;
            }
        }
    }

}
