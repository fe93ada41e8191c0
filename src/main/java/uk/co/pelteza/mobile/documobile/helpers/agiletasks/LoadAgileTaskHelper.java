/*
 * Runs in the background to store one task received as a SOAP object. It saves the task's person
 * and property details through their helpers, then writes each form of the task with its fields,
 * stages, stage fields and local endpoints through the content resolver. When any part of a newly
 * inserted form fails, the rows for that form are deleted. It then reads the AgileTask row for the
 * same TaskID and AdapterID to check whether people and property details are loaded, and writes a
 * success or failure status to that row. When it finishes, it can broadcast a list refresh and
 * then notifies the callback interface.
 */
package uk.co.pelteza.mobile.documobile.helpers.agiletasks;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.artifex.mupdfdemo.AsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.forms.EndpointTypeEnum;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;
import uk.co.pelteza.mobile.documobile.data.model.forms.LogicalOperators;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * The task ignores its varargs parameters and works only on the SOAP object given to the
 * constructor; its String result is always null.
 */
public class LoadAgileTaskHelper extends AsyncTask<SoapObject,Integer,String> {
    private final Context context;
    private final Bundle bundle;
    private final SoapObject soapObject;
    /**
     * Read once in the constructor with an empty-string default; used only for the callback in
     * onPostExecute.
     */
    private final String taskId;
    private final String adapterId;

    /**
     * May be null, in which case no callback is made after the task finishes.
     */
    private final Soap.AgileTaskInterface agileTaskInterface;

    public static final String TAG = "LoadAgileTaskHelper";
    private static final Logger logger = LoggerFactory.getLogger(LoadAgileTaskHelper.class);

    /**
     * mSoap is dereferenced straight away to read TaskID and AdapterID, so it must not be null.
     */
    public LoadAgileTaskHelper(Context mContext, Bundle mBundle, SoapObject mSoap, Soap.AgileTaskInterface agileTaskInterface) {
        this.context = mContext;
        this.bundle = mBundle;
        this.soapObject = mSoap;
        this.taskId = mSoap.getPropertySafelyAsString("TaskID", "");
        this.adapterId = mSoap.getPropertySafelyAsString("AdapterID", "");

        this.agileTaskInterface = agileTaskInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * The bundle's "id" (default 0) is passed to both helpers before any form is processed, so
     * their saves happen even if form storage later fails.
     */
    @Override
    protected String doInBackground(SoapObject... params) {
        //Load Person Info
        new LoadPersonHelper(context, soapObject, bundle.getLong("id", 0)).savePerson();
        //Load Property Info
        new LoadPropertyHelper(context, soapObject, bundle.getLong("id", 0)).saveProperty();

        // succeeded ends the form loop at the first failure; agileTaskDetailRetrieved becomes true
        // once any form lookup returns a cursor, and is cleared again if anything failed.
        boolean succeeded = true, agileTaskDetailRetrieved = false;

        // FormObjs is read with the plain getProperty and cast without a check, so every task
        // object is expected to carry it.
        SoapObject FormObjs = (SoapObject) this.soapObject.getProperty("FormObjs");

        // A task without forms counts as retrieved
        if (FormObjs.getPropertyCount() == 0)
        {
            agileTaskDetailRetrieved = true;
        }

        // Save forms list to the database.
        for (int i = 0; i < FormObjs.getPropertyCount() && succeeded; i++) {
            SoapObject FormObj = (SoapObject) FormObjs.getProperty(i);

            Form form = getFormDetails(FormObj);

            ContentValues formValues = new ContentValues();

            formValues.put("Category", form.Category);
            formValues.put("DefaultRepository", form.DefaultRepository);
            formValues.put("RepositoryPath", form.RepositoryPath);
            formValues.put("FormCreatedDate", form.FormCreatedDate);
            formValues.put("FormDescription", form.FormDescription);
            formValues.put("FormId", form.FormId);
            formValues.put("FormVersionID", form.FormVersionId);
            formValues.put("FormName", form.FormName);
            formValues.put("FormVersion", form.FormVersion);
            formValues.put("IndexReference", form.IndexReference);
            formValues.put("Repository", form.Repository);
            formValues.put("RepositoryPath", form.RepositoryPath);
            formValues.put("SubmissionType", form.SubmissionType);
            formValues.put("FormType", form.FormType);
            // String concatenation stores the flag as the text "true" or "false" rather than as a
            // boolean column value.
            formValues.put("UnusedLocalEndpoints", "" + form.isHasLocalEndPoints());
            formValues.put("TenancyRef", "");
            formValues.put("PlaceRef", "");
            formValues.put("FullName", "");
            formValues.put("Address", "");
            formValues.put("SavedFormName", "AGILE_TASK_FORM");
            // SavedDate records when the form was loaded, using the shared date-time format with
            // seconds.
            formValues.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
            formValues.put("TenancyRef", "");
            // This local shadows the field of the same name; a TaskID that Long.valueOf cannot
            // parse throws NumberFormatException, which is not caught here.
            long taskId = Long.valueOf(soapObject.getPropertySafelyAsString("TaskID"));
            formValues.put("TaskID", taskId);
            String adapterId = soapObject.getPropertySafelyAsString("AdapterID");
            formValues.put("AdapterID", adapterId);
            String completed = "false";
            formValues.put("Completed", completed);

            formValues.put("ExecuteWhenAnswerGuid", form.ExecuteWhenAnswerGuid);
            formValues.put("ExecuteWhenAnswerID", form.ExecuteWhenAnswerID);
            formValues.put("ExecuteWhenFieldGuid", form.ExecuteWhenFieldGuid);
            formValues.put("ExecuteWhenLogicalOperator", form.ExecuteWhenLogicalOperator);
            // Tokens and grid data are flattened to single strings by Utils so they fit in one
            // column each.
            formValues.put("FormTokens", Utils.convertHashMapToString(form.getFormTokens()));
            formValues.put("GridData", Utils.convertHashMapToString(form.getGridData()));

            ArrayList<FormFields> formFieldsList = new ArrayList<>();
            // FormFields is optional: when it is absent, the list stays empty and no form-level
            // field rows are inserted.
            SoapObject formFieldsSoap = (SoapObject) FormObj.getPropertySafely("FormFields");
            if (formFieldsSoap != null) {
                formFieldsList = Soap.getFormFields(formFieldsSoap);
            }

            LogEntry logEntry;
            logEntry = new LogEntry(form, formFieldsList, null, null, null);
            logger.debug(logEntry.toString());

            // The saved-form name is written into the clause as a literal, while the three
            // placeholders are bound in order to FormId, TaskID and AdapterID.
            String whereClause = "FormId=? AND " +
                                    "SavedFormName='" + "AGILE_TASK_FORM" + "' AND " +
                                    "TaskID=? AND " +
                                    "AdapterID=?";
            String[] whereArgs = {form.FormId, String.valueOf(taskId), adapterId};

            // The query only checks whether this form was already stored for this task and
            // adapter; just the _id column is fetched.
            Cursor cursor = context.getContentResolver().query(Base.Forms.CONTENT_URI,
                                new String[]{"_id"}, whereClause, whereArgs, null);
            // When the resolver returns a null cursor, the form is neither updated nor inserted,
            // and this form does not mark the task detail as retrieved.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // An existing form only has its form row refreshed; its fields, stages and
                    // endpoints are left as they are, and CurrentStage is kept because it is put
                    // only on insert.
                    context.getContentResolver().update(Base.Forms.CONTENT_URI, formValues, whereClause, whereArgs);
                } else {
                    // New forms start with CurrentStage -1, the same value getFormDetails assigns.
                    formValues.put("CurrentStage", -1);
                    Uri formsInsertUri = context.getContentResolver().insert(Base.Forms.CONTENT_URI, formValues);
                    // The new row id links every field, stage and endpoint row inserted below to
                    // this form, and is the key for the cleanup if anything fails.
                    long formLiteId = ContentUris.parseId(formsInsertUri);

                    // Save form fields
                    if (formFieldsList.size() > 0) {
                        ContentValues[] valuesArray = new ContentValues[formFieldsList.size()];

                        try {
                            // Each field is split into database columns by
                            // Shared.constructFieldValuesForDB; FormVersionId must parse as a
                            // long, otherwise the exception is caught below and the form is marked
                            // as failed.
                            for (int j = 0; j < formFieldsList.size(); j++) {
                                final ContentValues values = new ContentValues();
                                FormFields formFields = formFieldsList.get(j);
                                // Splitting form fields data for Database
                                Shared.constructFieldValuesForDB(context, formLiteId,
                                        Long.valueOf(form.FormVersionId),
                                        formFields, values, false, false);
                                valuesArray[j] = values;
                            }

                            int rowsInserted = context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, valuesArray);
                            logEntry = new LogEntry(form, formFieldsList, null, null, "form fields inserted in db. Insertion Count: " + rowsInserted);
                            logger.debug(logEntry.toString());

                            // A partial insert counts as failure: for example, 5 fields with only
                            // 4 rows inserted sets succeeded to false, and the cleanup below
                            // removes the new form.
                            if (rowsInserted != formFieldsList.size()) {
                                succeeded = false;
                            }
                        } catch (Exception e) {
                            // Any exception while building or inserting the fields is logged with
                            // the local form id and marks the form as failed.
                            succeeded = false;
                            logger.error("Error occurred in form fields processing (formLiteId: " + formLiteId + ")", e);
                        }
                    }

                    // Save stages
                    SoapObject formStages = (SoapObject) FormObj.getProperty("FormStages");
                    // Stages are saved only if the form-level fields succeeded; formStages comes
                    // from the plain getProperty, so a null result skips stage saving.
                    if (succeeded && formStages != null) {

                        // The loop stops at the first stage whose field insert fails.
                        for (int stageIndex = 0; stageIndex < formStages.getPropertyCount() && succeeded; stageIndex++) {
                            SoapObject stageObj = (SoapObject) formStages.getProperty(stageIndex);
                            ContentValues stagesValues = new ContentValues();

                            stagesValues.put("MoveNextLogicalOperator", stageObj.getPropertySafelyAsString("MoveNextLogicalOperator", ""));
                            stagesValues.put("MoveNextWhenAnswer", stageObj.getPropertySafelyAsString("MoveNextWhenAnswer", ""));
                            // The -1 default is used when the answer id is missing; the value is
                            // parsed outside any try block, so text that is not a number ends the
                            // whole task with an exception.
                            stagesValues.put("MoveNextWhenAnswerID", Integer.valueOf(stageObj.getPropertySafelyAsString("MoveNextWhenAnswerID", -1)));
                            stagesValues.put("MoveNextWhenFieldID", stageObj.getPropertySafelyAsString("MoveNextWhenFieldID", ""));
                            stagesValues.put("ShowPreviousFields", stageObj.getPropertySafelyAsString("ShowPreviousFields", ""));
                            stagesValues.put("StageGuid", stageObj.getPropertySafelyAsString("StageGuid", ""));
                            // FormId here is the local row id of the inserted form, not the form
                            // id sent by the server.
                            stagesValues.put("FormId", formLiteId);
                            stagesValues.put("TerminateWhenAnswer", stageObj.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                            stagesValues.put("TerminateWhenAnswerId", stageObj.getPropertySafelyAsString("TerminateWhenAnswerId", "0"));
                            stagesValues.put("TerminateWhenFieldId", stageObj.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                            stagesValues.put("TerminateWhenLogicalOperator", stageObj.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0"));
                            stagesValues.put("StatusColorHexCode", stageObj.getPropertySafelyAsString("StatusColorHexCode", ""));
                            stagesValues.put("StatusDescription", stageObj.getPropertySafelyAsString("StatusDescription", ""));
                            stagesValues.put("StatusIsBlocking", stageObj.getPropertySafelyAsString("StatusIsBlocking", ""));
                            stagesValues.put("StatusCanSuspend", stageObj.getPropertySafelyAsString("StatusCanSuspend", ""));
                            stagesValues.put("RepeatUntilAnswer", stageObj.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                            stagesValues.put("RepeatUntilAnswerId", stageObj.getPropertySafelyAsString("RepeatUntilAnswerId", "0"));
                            stagesValues.put("RepeatUntilFieldID", stageObj.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                            stagesValues.put("RepeatUntilLogicalOperator", stageObj.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0"));

                            SoapObject xLocalFormEndpoints = null;

                            // When LocalEndpoints renders as an empty string, xLocalFormEndpoints
                            // stays null and getLocalFormEndpoints returns an empty list, so no
                            // endpoint rows are written.
                            if(!stageObj.getProperty("LocalEndpoints").toString().isEmpty())
                                xLocalFormEndpoints = (SoapObject) stageObj.getProperty("LocalEndpoints");

                            // The stage row is inserted first because its id is needed to link
                            // both its endpoints and its fields.
                            Uri stagesInsertUri = context.getContentResolver().insert(Base.Stages.CONTENT_URI, stagesValues);

                            // Endpoints are stored with both the local form id and the new stage
                            // id.
                            new LocalFormEndpointsDaoImpl(context).insertLocalEndpoints(
                                    getLocalFormEndpoints(xLocalFormEndpoints), formLiteId, ContentUris.parseId(stagesInsertUri));

                            // Save form stage fields
                            final ArrayList<FormFields> formStageFields = Soap.getFormFields((SoapObject) stageObj.getProperty("Fields"));
                            // Stage fields share the form's FormId and are inserted into the same
                            // table as the form-level fields.
                            if (formStageFields.size() > 0) {
                                ContentValues[] valuesArray = new ContentValues[formStageFields.size()];

                                try {
                                    for (int j = 0; j < formStageFields.size(); j++) {
                                        final ContentValues values = new ContentValues();
                                        final FormFields formFields = formStageFields.get(j);
                                        // Splitting form fields data for Database
                                        Shared.constructFieldValuesForDB(context, formLiteId,
                                                Long.valueOf(form.FormVersionId),
                                                formFields, values, false, false);
                                        // StageID is what tells these rows apart from the
                                        // form-level fields inserted earlier with the same FormId.
                                        values.put("StageID", ContentUris.parseId(stagesInsertUri));
                                        valuesArray[j] = values;
                                    }

                                    int rowsInserted = context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, valuesArray);

                                    logEntry = new LogEntry(form, formFieldsList, null, null, "stage form fields for stage index " + stageIndex + " inserted in db. Insertion Count: " + rowsInserted);
                                    logger.debug(logEntry.toString());

                                    // The same count check as for the form-level fields: any
                                    // shortfall marks the form as failed and stops further stages.
                                    if (rowsInserted != formStageFields.size()) {
                                        succeeded = false;
                                    }
                                } catch (Exception e) {
                                    succeeded = false;
                                    logger.error("Error occurred in stage form fields processing (formLiteId: " + formLiteId + ")", e);
                                }
                            }
                        }
                    }

                    // Child rows are deleted by FormId first, then the form row through its own
                    // insert URI. Only newly inserted forms reach this cleanup, because the update
                    // path does no child writes.
                    if (!succeeded) {
                        context.getContentResolver().delete(Base.FormFields.CONTENT_URI, "FormId=" + formLiteId, null);
                        context.getContentResolver().delete(Base.Stages.CONTENT_URI, "FormId=" + formLiteId, null);
                        context.getContentResolver().delete(Base.LocalFormEndPoints.CONTENT_URI, "FormId=" + formLiteId, null);
                        context.getContentResolver().delete(Base.LocalFormEndpointExecuteWhen.CONTENT_URI, "FormId=" + formLiteId, null);
                        context.getContentResolver().delete(formsInsertUri, null, null);
                    }
                }
                cursor.close();
                // This is set after every form whose lookup returned a cursor, including one that
                // just failed; the check after the loop clears it in that case.
                agileTaskDetailRetrieved = true;
            }
        }

        // A failure in any form makes the whole task report a failed detail retrieval.
        if (!succeeded)
        {
            agileTaskDetailRetrieved = false;
        }

        boolean peopleLoaded = false;
        boolean propertyLoaded = false;
        String personReference, propertyReference;
        boolean personRefExists = false,
                peopleSDKDetailsExists = false,
                propertyRefExists = false,
                propertySDKDetailsExists = false;

        String sWhere = String.format("%s=? AND %s=?",
                "TaskID",
                "AdapterID");
        // Reused unchanged by the final status update, so both the read and the write address the
        // same AgileTask row.
        String[] sWhereArgs = {this.soapObject.getPropertySafelyAsString("TaskID", ""),
                this.soapObject.getPropertySafelyAsString("AdapterID", "")};


        String[] sProjection = {
                "TaskID",
                "AdapterID",
                "PersonReference",
                "PeopleLoaded",
                "PropertyReference",
                "PropertyLoaded"
        };

        // The AgileTask row shows whether the person and property details linked to this task have
        // been stored.
        Cursor cursor = context.getContentResolver().query(Base.AgileTask.CONTENT_URI, sProjection, sWhere, sWhereArgs, null);

        if(cursor != null) {
            // With no matching row, peopleLoaded and propertyLoaded stay false, so the task is
            // marked as failed.
            if (cursor.moveToFirst()) {
                personReference = cursor.getString(cursor.getColumnIndexOrThrow("PersonReference"));
                if(personReference != null && !personReference.isEmpty()){
                    personRefExists = true;
                }

                if(cursor.getInt(cursor.getColumnIndexOrThrow("PeopleLoaded")) > 0){
                    peopleSDKDetailsExists = true;
                }

                // People count as loaded when there is no person reference, or when there is one
                // and PeopleLoaded is above 0; a non-empty reference with PeopleLoaded 0 leaves
                // this false.
                if((personRefExists && peopleSDKDetailsExists) || !personRefExists){
                    peopleLoaded = true;
                }

                propertyReference = cursor.getString(cursor.getColumnIndexOrThrow("PropertyReference"));
                if(propertyReference != null && !propertyReference.isEmpty()){
                    propertyRefExists = true;
                }

                if(cursor.getInt(cursor.getColumnIndexOrThrow("PropertyLoaded")) > 0){
                    propertySDKDetailsExists = true;
                }

                // Same rule for the property: a missing reference counts as loaded, and a present
                // one needs PropertyLoaded above 0.
                if((propertyRefExists && propertySDKDetailsExists) || !propertyRefExists){
                    propertyLoaded = true;
                }
            }
            cursor.close();
        }

        ContentValues values = new ContentValues();
        // Success needs all three: every form stored without failure, people loaded and property
        // loaded.
        if (agileTaskDetailRetrieved && peopleLoaded && propertyLoaded)
        {
            values.put("Loaded", "true");
            values.put("ServiceError", "");
            values.put("LastUpdateDate", Utils.getDateTime(new Date(), 0));
            values.put("RetrieveDetailRequests", "Success");
        }
        else
        {
            // Loaded is "true" in both branches; a failure is shown only by the error message and
            // the "Failed" request status.
            values.put("Loaded", "true");
            values.put("ServiceError", context.getResources().getString(R.string.msg_error_retrieve_task_details));
            values.put("LastUpdateDate", Utils.getDateTime(new Date(), 0));
            values.put("RetrieveDetailRequests", "Failed");
        }
        sWhere = String.format("%s=? AND %s=?", "TaskID",
                "AdapterID");

        // The status update uses the same TaskID and AdapterID arguments as the read above.
        context.getContentResolver().update(Base.AgileTask.CONTENT_URI, values, sWhere, sWhereArgs);
        // The result is always null; the outcome is recorded only in the AgileTask row.
        return null;
    }// End of doInBackground

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The refresh broadcast is sent only when the caller put refreshList into the bundle; it
        // defaults to false.
        if (this.bundle.getBoolean("refreshList", false)) {

            // Re-reads the ids from the SOAP object with the same empty-string defaults the
            // constructor used.
            String taskId = soapObject.getPropertySafelyAsString("TaskID", "");
            String adapterId = soapObject.getPropertySafelyAsString("AdapterID", "");

            Intent broadcast = new Intent("com.pelteza.mobile.BROADCAST_REFRESH_LIST");
            broadcast.putExtra("TaskID", taskId);
            broadcast.putExtra("AdapterID", adapterId);
            // Restricting the intent to this app's package means only receivers in this app get
            // the refresh.
            broadcast.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(broadcast);
        }

        if (agileTaskInterface != null) {
            // Passes the ids read in the constructor, so the callback sees the same values as the
            // broadcast.
            agileTaskInterface.getTaskDetails(taskId, adapterId);
        }
    }


    /**
     * Builds the local endpoint definitions of a stage from its SOAP object.
     */
    private ArrayList<LocalFormEndpoint> getLocalFormEndpoints(SoapObject xLocalFormEndpoints) {

        ArrayList<LocalFormEndpoint> localFormEndpoints = new ArrayList<>();

        // A null input gives an empty list, which is what doInBackground passes on when a stage
        // has no endpoints.
        if (xLocalFormEndpoints != null){
            for (int x = 0; x < xLocalFormEndpoints.getPropertyCount(); x++) {

                SoapObject xEndpoint = (SoapObject) xLocalFormEndpoints.getProperty(x);

                LocalFormEndpoint endPoint = new LocalFormEndpoint();
                // A missing FormEndPointID defaults to 0; any other text must parse as an integer.
                endPoint.setFormEndPointID(Integer.valueOf(xEndpoint.getPropertySafelyAsString("FormEndPointID", 0)));
                endPoint.setName(xEndpoint.getPropertySafelyAsString("Name"));
                endPoint.setEndPoint(xEndpoint.getPropertySafelyAsString("Endpoint"));
                endPoint.setEndpointTypeEnum(EndpointTypeEnum.getEndPointTypeEnum
                        (xEndpoint.getPropertySafelyAsString("EndpointType", "")));


                // When ExecuteWhen is null, the endpoint is added without an execute-when rule.
                SoapObject xExecuteWhen = (SoapObject) xEndpoint.getProperty("ExecuteWhen");

                if (xExecuteWhen != null) {

                    // ksoap2 renders an empty element as "anyType{}"; such properties are replaced
                    // with an empty string so the reads below return "" instead of that text.
                    for (int i = 0; i < xExecuteWhen.getPropertyCount(); i++)
                    {
                        if (xExecuteWhen.getProperty(i) != null && xExecuteWhen.getPropertyAsString(i).equals("anyType{}"))
                        {
                            // This changes the SOAP object in place, so later reads of this
                            // property return an empty string.
                            xExecuteWhen.setProperty(i, "");
                        }
                    }

                    LocalFormEndpointExecuteWhen executeWhen = new LocalFormEndpointExecuteWhen();
                    executeWhen.setExecuteWhenGuid(xExecuteWhen.getPropertySafelyAsString("ExecuteWhenGuid", ""));
                    // Boolean.valueOf returns true only for "true" in any letter case, so a
                    // missing value gives false.
                    executeWhen.setRunForEveryRowInSegment(Boolean.valueOf(xExecuteWhen.getPropertySafelyAsString("RunForEveryRowInSegment", "")));
                    executeWhen.setSegmentGuid(xExecuteWhen.getPropertySafelyAsString("SegmentGuid", ""));
                    executeWhen.setVariableGuid(xExecuteWhen.getPropertySafelyAsString("VariableGuid", ""));
                    executeWhen.setVariableLogicalOperator(LogicalOperators.getLogicalOperators(xExecuteWhen.getPropertySafelyAsString("VariableLogicalOperator", "")));
                    executeWhen.setVariableAnswerGuid(xExecuteWhen.getPropertySafelyAsString("VariableAnswerGuid", ""));
                    executeWhen.setVariableAnswerId(xExecuteWhen.getPropertySafelyAsString("VariableAnswerId", ""));

                    endPoint.setExecuteWhen(executeWhen);
                }
                // Every endpoint is added, with or without an execute-when rule, in the order the
                // SOAP list gives them.
                localFormEndpoints.add(endPoint);
            }
        }
        return localFormEndpoints;
    }

    /**
     * Builds a Form from the SOAP object of a single form.
     */
    private Form getFormDetails(SoapObject FormObj) {

        Form form = new Form();

        //Basic Details
        form.Category = FormObj.getPropertySafelyAsString("Category", "");
        form.DefaultRepository = FormObj.getPropertySafelyAsString("DefaultRepository", "");
        form.RepositoryPath = FormObj.getPropertySafelyAsString("DefaultRepositoryPath", "");
        // The raw creation date string is reformatted by Utils before it is stored.
        form.FormCreatedDate = Utils.getFormatDate(FormObj.getPropertySafelyAsString("FormCreatedDate", ""),5);

        String xFormDesc = FormObj.getPropertySafelyAsString("FormDescription", "");

        // An empty description element arrives as "anyType{}" and is stored as an empty string.
        if (xFormDesc.equals("anyType{}")) { xFormDesc = "";}
        form.FormDescription = xFormDesc;
        form.FormId = FormObj.getPropertySafelyAsString("FormId", "");
        form.FormName = FormObj.getPropertySafelyAsString("FormName", "");
        form.FormVersionId = FormObj.getPropertySafelyAsString("FormVersionId", "");
        form.FormVersion = FormObj.getPropertySafelyAsString("FormVersion", "");
        form.IndexReference = FormObj.getPropertySafelyAsString("IndexReference", "");
        form.Repository = FormObj.getPropertySafelyAsString("Repository", "");
        form.RepositoryPath = FormObj.getPropertySafelyAsString("RepositoryPath", "");
        form.SubmissionType = FormObj.getPropertySafelyAsString("SubmissionType", "");
        form.FormType = FormObj.getPropertySafelyAsString("FormType", "");
        form.HasStages = FormObj.getPropertySafelyAsString("HasStages", "");
        form.ExecuteWhenAnswerGuid = FormObj.getPropertySafelyAsString("ExecuteWhenAnswerGuid", "");
        // Both execute-when integers default to 0 when missing; text that is not a number throws
        // NumberFormatException.
        form.ExecuteWhenAnswerID = Integer.valueOf(FormObj.getPropertySafelyAsString("ExecuteWhenAnswerID", 0));
        form.ExecuteWhenFieldGuid = FormObj.getPropertySafelyAsString("ExecuteWhenFieldGuid", "");
        form.ExecuteWhenLogicalOperator = Integer.valueOf(FormObj.getPropertySafelyAsString("ExecuteWhenLogicalOperator", 0));

        HashMap<String,String> formTokens = new HashMap<>();

        // Tokens are read only when the property is present, not null and not an empty string;
        // each child holds one Key and Value pair.
        if(FormObj.hasProperty("FormTokens") && FormObj.getProperty("FormTokens") != null && !FormObj.getProperty("FormTokens").equals("")) {

            SoapObject  soapObjectTokens = (SoapObject)FormObj.getProperty("FormTokens");

            for(int i = 0 ; i < soapObjectTokens.getPropertyCount() ; i ++){
                final SoapObject soapObjectToken = (SoapObject)soapObjectTokens.getProperty(i);
                final String key = soapObjectToken.getPropertySafelyAsString("Key", "");
                String value = soapObjectToken.getPropertySafelyAsString("Value", "");

                // Empty values arrive as "anyType{}" and are stored as empty strings.
                if(value.equals("anyType{}"))
                    value = "";

                // A repeated key keeps the value of its last occurrence.
                formTokens.put(key , value);
            }
        }
        form.setFormTokens(formTokens);

        HashMap<String,String> gridData = new HashMap<>();

        // Grid data follows the same guard and key-value reading as the form tokens.
        if(FormObj.hasProperty("GridData") && FormObj.getProperty("GridData") != null && !FormObj.getProperty("GridData").equals("")) {

            SoapObject  soapObjectGrids = (SoapObject)FormObj.getProperty("GridData");

            for(int i = 0 ; i < soapObjectGrids.getPropertyCount() ; i ++){
                final SoapObject soapObjectGrid = (SoapObject)soapObjectGrids.getProperty(i);
                final String key = soapObjectGrid.getPropertySafelyAsString("Key", "");
                String value = soapObjectGrid.getPropertySafelyAsString("Value", "");

                if(value.equals("anyType{}"))
                    value = "";

                // As with tokens, a repeated key keeps the last value.
                gridData.put(key , value);
            }
        }
        form.setGridData(gridData);

        //Other Details
        form.TenancyRef = "";
        form.PlaceRef = "";
        form.Address = "";
        form.FullName = "";
        form.SavedDate = "";
        // -1 matches the CurrentStage written for newly inserted form rows.
        form.CurrentStage = -1;
        // Saved is set by Shared.checkIfStoredInLibrary for this FormId.
        form.Saved = Shared.checkIfStoredInLibrary(this.context, form.FormId);
        // This flag is what doInBackground stores in the UnusedLocalEndpoints column; missing text
        // gives false.
        form.setHasLocalEndPoints(Boolean.valueOf(FormObj.getPropertySafelyAsString("HasLocalEndpoints", "")));
        form.setPrePopulated(Boolean.valueOf(FormObj.getPropertySafelyAsString("IsPrePopulated", "")));

        return form;
    }
}
