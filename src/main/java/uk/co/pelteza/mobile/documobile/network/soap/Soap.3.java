package uk.co.pelteza.mobile.documobile.network.soap;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadAgileTaskHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPersonHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPropertyHelper;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Turns SOAP responses into form stages for formActivityInterface, and into stored agile task
 * details that LoadAgileTaskHelper then loads.
 */
public class Soap extends CustomExecutor<Object, Integer, String>
{
    private static final Logger logger = LoggerFactory.getLogger(Soap.class);

    private FormActivityInterface           formActivityInterface;
    private AgileTaskInterface              agileTaskInterface;

    private final Context context;
    private final Bundle bundle;
    private SoapObject result;
    private SoapObject agileTaskDetailsObject;

    /**
     * Set to true once processAgileTaskDetails has stored a response. This class never clears it.
     */
    private boolean agileTaskDetailsProcessed;

    /**
     * Builds Stages from the first result property, replacing "anyType{}" placeholders first, and
     * passes them to formActivityInterface.
     */
    private void getFormStages(String status)
    {
        // Any other status returns without calling formActivityInterface, so the caller gets no
        // stages update at all.
        if (status.equals("REQUEST SUCCESS"))
        {
            SoapObject soapObject = (SoapObject) result.getProperty(0);

            int i = 0;

            while (i < soapObject.getPropertyCount())
            {
                // ksoap2 renders an empty element as "anyType{}". Replacing it with "" makes
                // string fields read as empty rather than as the placeholder text. Null properties
                // are left as they are.
                if (soapObject.getProperty(i) != null && soapObject.getPropertyAsString(i).equals("anyType{}"))
                {
                    soapObject.setProperty(i, "");
                }

                i++;
            }

            Stages stages = new Stages();

            stages.ExecuteWhenAnswerGuid        = soapObject.getPropertySafelyAsString("ExecuteWhenAnswerGuid", "");
            stages.ExecuteWhenAnswerId          = Long.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenAnswerId", 0));
            stages.ExecuteWhenFieldGuid         = soapObject.getPropertySafelyAsString("ExecuteWhenFieldGuid", "");
            stages.ExecuteWhenLogicalOperator   = Integer.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenLogicalOperator", 0));

            SoapObject soapObjectFormStages = (SoapObject) soapObject.getProperty("Stages");

            ArrayList<FormStages> formStages = new ArrayList<>();

            logger.debug(new LogEntry(null, null, null, null, "FormStages Count:" + soapObjectFormStages.getPropertyCount()).toString());

            i = 0;

            while (i < soapObjectFormStages.getPropertyCount())
            {
                SoapObject soapObjectStage = (SoapObject) soapObjectFormStages.getProperty(i);

                int j = 0;

                // This is the same normalisation per stage. Only each stage's direct properties
                // are touched, not the contents of nested Fields or LocalEndpoints.
                while (j < soapObjectStage.getPropertyCount())
                {
                    if (soapObjectStage.getProperty(j) != null && soapObjectStage.getPropertyAsString(j).equals("anyType{}"))
                    {
                        soapObjectStage.setProperty(j, "");
                    }

                    j++;
                }

                FormStages formStage = new FormStages();

                formStage.MoveNextLogicalOperator   = soapObjectStage.getPropertySafelyAsString("MoveNextLogicalOperator", "");
                formStage.MoveNextWhenAnswer        = soapObjectStage.getPropertySafelyAsString("MoveNextWhenAnswer", "");
                // An absent MoveNextWhenAnswerID becomes -1, whereas absent TerminateWhen,
                // RepeatUntil and ExecuteWhen answer ids become 0.
                formStage.MoveNextWhenAnswerID      = Integer.valueOf(soapObjectStage.getPropertySafelyAsString("MoveNextWhenAnswerID", -1));
                formStage.MoveNextWhenFieldID       = soapObjectStage.getPropertySafelyAsString("MoveNextWhenFieldID", "");
                formStage.ShowPreviousFields        = soapObjectStage.getPropertySafelyAsString("ShowPreviousFields", "");
                formStage.StageGuid                 = soapObjectStage.getPropertySafelyAsString("StageGuid", "");
                formStage.fields                    = getFormFields((SoapObject) soapObjectStage.getProperty("Fields"));

                logger.debug(new LogEntry(null, null, null, null, "FormStage index: " + i + ", Stage Fields Count: " + formStage.fields.size()).toString());

                // This test relies on the loop above having turned an "anyType{}" placeholder into
                // "". An empty LocalEndpoints element then yields null instead of being cast to
                // SoapObject.
                formStage.setLocalFormEndPoints(getLocalFormEndpoints(!soapObjectStage.getProperty("LocalEndpoints").toString().isEmpty() ? (SoapObject) soapObjectStage.getProperty("LocalEndpoints") : null));
                // Boolean.valueOf gives true only for "true" in any letter case, so an absent or
                // empty flag reads as false.
                formStage.setStatusCanSuspend(Boolean.valueOf(soapObjectStage.getPropertySafelyAsString("StatusCanSuspend", "")));
                formStage.setStatusColorHexCode(soapObjectStage.getPropertySafelyAsString("StatusColorHexCode", ""));
                formStage.setStatusDescription(soapObjectStage.getPropertySafelyAsString("StatusDescription", ""));
                formStage.setStatusIsBlocking(Boolean.valueOf(soapObjectStage.getPropertySafelyAsString("StatusIsBlocking", "")));
                formStage.setTerminateWhenAnswer(soapObjectStage.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                formStage.setTerminateWhenAnswerId(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("TerminateWhenAnswerId", "0")));
                formStage.setTerminateWhenFieldId(soapObjectStage.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                formStage.setTerminateWhenLogicalOperator(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0")));
                formStage.setRepeatUntilAnswer(soapObjectStage.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                formStage.setRepeatUntilAnswerId(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("RepeatUntilAnswerId", "0")));
                formStage.setRepeatUntilFieldId(soapObjectStage.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                formStage.setRepeatUntilLogicalOperator(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0")));

                for(FormFields formField : formStage.fields)
                {
                    // Every field of a stage is put on page "1", whatever page the response gave.
                    formField.FormPage = "1";
                }

                formStages.add(formStage);

                i++;
            }

            stages.formStages = formStages;

            formActivityInterface.updateStages(stages);
        }
    }

    /**
     * Starts loading the task only after processAgileTaskDetails has stored the details from the
     * same response.
     */
    private void updateAgileTaskDetails(String status)
    {
        if (status.equals("REQUEST SUCCESS"))
        {
            // The flag is set only at the end of processAgileTaskDetails, so after a null or empty
            // result the task details are never loaded.
            if (agileTaskDetailsProcessed)
            {
                // THREAD_POOL_EXECUTOR runs the helper in parallel instead of queueing it behind
                // other tasks on AsyncTask's default serial executor.
                LoadAgileTaskHelper loadHelper = new LoadAgileTaskHelper(context, bundle, agileTaskDetailsObject, agileTaskInterface);

                // run on the shared thread pool executor
                loadHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Stores the person, the property and every form of the agile task held in the first result
     * property. Each form is stored with its fields, stages, stage fields and local endpoints. A
     * form is inserted only if none is saved yet for the same FormId, task and adapter. Does
     * nothing when result is null or has no properties.
     */
    private void processAgileTaskDetails()
    {
        if ((result != null) && (result.getPropertyCount() != 0))
        {
            SoapObject soapObjectTaskDetails = (SoapObject) result.getProperty(0);

            // Both helpers use the bundle's "id", or 0 when absent, and run before any form is
            // stored, whether or not the forms later succeed.
            LoadPersonHelper loadPersonHelper = new LoadPersonHelper(context, soapObjectTaskDetails, bundle.getLong("id", 0));
            loadPersonHelper.savePerson();

            LoadPropertyHelper loadPropertyHelper = new LoadPropertyHelper(context, soapObjectTaskDetails, bundle.getLong("id", 0));
            loadPropertyHelper.saveProperty();

            SoapObject soapObjectFormObjs = (SoapObject) soapObjectTaskDetails.getProperty("FormObjs");

            boolean success = true;

            // The loop ends at the first form that fails to insert. Forms already inserted stay,
            // and the ones after it are not attempted.
            for (int i = 0; i < soapObjectFormObjs.getPropertyCount() && success; i++)
            {
                SoapObject soapObjectForm = (SoapObject) soapObjectFormObjs.getProperty(i);

                Form form = getFormDetails(soapObjectForm);

                ContentValues formValues = new ContentValues();

                formValues.put("Category", form.Category);
                formValues.put("DefaultRepository", form.DefaultRepository);
                formValues.put("RepositoryPath", form.RepositoryPath);
                formValues.put("FormCreatedDate", form.FormCreatedDate);
                formValues.put("FormDescription", form.FormDescription);
                formValues.put("FormId", form.FormId);
                formValues.put("FormVersionID", form.FormVersionId);
                formValues.put("FormName", form.FormName);
                formValues.put("SubmittedFormId", form.SubmissionId);
                formValues.put("FormVersion", form.FormVersion);
                formValues.put("IndexReference", form.IndexReference);
                formValues.put("Repository", form.Repository);
                formValues.put("RepositoryPath", form.RepositoryPath);
                formValues.put("SubmissionType", form.SubmissionType);
                formValues.put("FormType", form.FormType);
                formValues.put("TenancyRef", "");
                formValues.put("PlaceRef", "");
                formValues.put("FullName", "");
                formValues.put("Address", "");
                // This name must match the literal in the duplicate check below, or stored forms
                // would never be found and would be inserted again on every response.
                formValues.put("SavedFormName", "AGILE_TASK_FORM");
                formValues.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
                formValues.put("TenancyRef", "");
                long taskId = Long.valueOf(soapObjectTaskDetails.getPropertySafelyAsString("TaskID"));
                formValues.put("TaskID", Long.valueOf(taskId));
                String adapterId = soapObjectTaskDetails.getPropertySafelyAsString("AdapterID");
                formValues.put("AdapterID", adapterId);
                formValues.put("CurrentStage", -1);
                formValues.put("Completed", "false");
                formValues.put("ExecuteWhenAnswerGuid", form.ExecuteWhenAnswerGuid);
                formValues.put("ExecuteWhenAnswerID", Long.valueOf(form.ExecuteWhenAnswerID));
                formValues.put("ExecuteWhenFieldGuid", form.ExecuteWhenFieldGuid);
                formValues.put("ExecuteWhenLogicalOperator", Integer.valueOf(form.ExecuteWhenLogicalOperator));
                formValues.put("FormTokens", Utils.convertHashMapToString(form.getFormTokens()));
                formValues.put("GridData", Utils.convertHashMapToString(form.getGridData()));

                ArrayList<FormFields> formFields = new ArrayList<>();
                SoapObject soapObjectFormFields = (SoapObject) soapObjectForm.getPropertySafely("FormFields");
                if (soapObjectFormFields != null)
                {
                    formFields = getFormFields(soapObjectFormFields);
                }

                logger.debug(new LogEntry(form, formFields, null, null, null).toString());

                // check that form (with this formId) doesn't already exist in the forms table for this task
                final String selection = "FormId=? AND SavedFormName='AGILE_TASK_FORM' AND TaskID=" + taskId + " AND AdapterID=?";
                // FormId and AdapterID are bound as arguments, while taskId is a parsed long put
                // straight into the text. A null cursor skips the form without failing, so success
                // stays true.
                Cursor cursor = this.context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[] { "_id" }, selection, new String[] { String.valueOf(form.FormId), adapterId }, null);

                if(cursor != null)
                {
                    // A form already saved for this task and adapter is skipped and leaves success
                    // unchanged, so later forms are still processed.
                    if (!cursor.moveToFirst()) // only insert if cursor is empty
                    {
                        Uri uriForms = this.context.getContentResolver().insert(Base.Forms.CONTENT_URI, formValues);

                        // extract inserted id
                        long formId = ContentUris.parseId(uriForms);

                        Log.i("SOAP: ", "updateAgileTaskDetails, insert new form " + formId + " of task id " + taskId);

                        // a form without fields counts as inserted
                        boolean fieldsInserted = true;

                        // insert form fields
                        if ((formFields != null) && (!formFields.isEmpty()))
                        {
                            // With fields present, the form counts as inserted only if the batch
                            // returns one result per field.
                            fieldsInserted = false;

                            try
                            {
                                // Create a batch operation
                                ArrayList<ContentProviderOperation> cpoArray = new ArrayList<>();

                                // get valid columns for formFields table
                                final Set<String> ffValidColumns = Shared.getValidColumnNames(this.context, Base.FormFields.CONTENT_URI);

                                // process form fields
                                for (FormFields formField : formFields)
                                {
                                    ContentValues fieldValues = new ContentValues();

                                    // generate field values array
                                    Shared.constructFieldValuesForDB(this.context, formId, Long.parseLong(form.FormVersionId), formField, fieldValues, false, false);

                                    // get valid column values from fieldValues
                                    ContentValues cv = new ContentValues();
                                    for (Map.Entry<String, Object> entry: fieldValues.valueSet())
                                    {
                                        String columnName = entry.getKey();
                                        Object value = entry.getValue();

                                        if (ffValidColumns.contains(columnName))
                                        {
                                            if (value instanceof String)
                                            {
                                                // strip all non printing characters and trim
                                                String ss = ((String) value).replaceAll("[^\\p{Print}]", "").trim();
                                                cv.put(columnName, ss);
                                            }
                                            else
                                            {
                                                // Non-string values are stored as text, so a Long 42
                                                // becomes "42" and a null value becomes the four
                                                // letters "null".
                                                cv.put(columnName, String.valueOf(value));
                                            }
                                        }
                                    }

                                    // do not process empty ContentValues objects
                                    if (!cv.valueSet().isEmpty())
                                    {
                                        // add form field operation to batch buffer
                                        ContentProviderOperation cpo = ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(cv).build();
                                        cpoArray.add(cpo);
                                    }
                                }

                                // execute batch operation
                                ContentProviderResult[] results = this.context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", cpoArray);
                                logger.debug(new LogEntry(form, formFields, null, null, "form fields inserted via applyBatch(). Count: " + results.length).toString());

                                // operation success if the results array is same size as the form fields list
                                if (results.length == formFields.size())
                                {
                                    fieldsInserted = true;
                                }
                            }
                            catch (Exception e)
                            {
                                logger.error("Error occurred in form fields processing"+" (formLiteId: " + formId + ")", e);
                            }
                        }

                        // insert stages details
                        SoapObject stages = (SoapObject) soapObjectForm.getProperty("FormStages");

                        // not all forms would have stages
                        boolean stagesInserted = true;

                        // Stages are skipped once the form's own fields failed, since the form
                        // will be rolled back anyway.
                        if (fieldsInserted && stages != null)
                        {
                            logger.debug(new LogEntry(form, formFields, null, null, "FormStages Count: " + stages.getPropertyCount()).toString());

                            // Stops at the first stage whose field batch returns the wrong count
                            // or throws.
                            for (int j = 0; j < stages.getPropertyCount() && stagesInserted; j++)
                            {
                                SoapObject stage = (SoapObject) stages.getProperty(j);

                                ContentValues cv = new ContentValues();

                                cv.put("MoveNextLogicalOperator", stage.getPropertySafelyAsString("MoveNextLogicalOperator", ""));
                                cv.put("MoveNextWhenAnswer", stage.getPropertySafelyAsString("MoveNextWhenAnswer", ""));
                                // MoveNextWhenAnswerID is stored as an Integer, while the
                                // TerminateWhen and RepeatUntil ids go in as raw strings
                                // defaulting to "0".
                                cv.put("MoveNextWhenAnswerID", Integer.valueOf(stage.getPropertySafelyAsString("MoveNextWhenAnswerID", -1)));
                                cv.put("MoveNextWhenFieldID", stage.getPropertySafelyAsString("MoveNextWhenFieldID", ""));
                                cv.put("ShowPreviousFields", stage.getPropertySafelyAsString("ShowPreviousFields", ""));
                                cv.put("StageGuid", stage.getPropertySafelyAsString("StageGuid", ""));
                                cv.put("FormId", Long.valueOf(formId));
                                cv.put("TerminateWhenAnswer", stage.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                                cv.put("TerminateWhenAnswerId", stage.getPropertySafelyAsString("TerminateWhenAnswerId", "0"));
                                cv.put("TerminateWhenFieldId", stage.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                                cv.put("TerminateWhenLogicalOperator", stage.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0"));
                                cv.put("StatusColorHexCode", stage.getPropertySafelyAsString("StatusColorHexCode", ""));
                                cv.put("StatusDescription", stage.getPropertySafelyAsString("StatusDescription", ""));
                                cv.put("StatusIsBlocking", stage.getPropertySafelyAsString("StatusIsBlocking", ""));
                                cv.put("StatusCanSuspend", stage.getPropertySafelyAsString("StatusCanSuspend", ""));
                                cv.put("RepeatUntilAnswer", stage.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                                cv.put("RepeatUntilAnswerId", stage.getPropertySafelyAsString("RepeatUntilAnswerId", "0"));
                                cv.put("RepeatUntilFieldID", stage.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                                cv.put("RepeatUntilLogicalOperator", stage.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0"));

                                SoapObject localEndpoints = !stage.getProperty("LocalEndpoints").toString().isEmpty() ? (SoapObject) stage.getProperty("LocalEndpoints") : null;

                                // The stage row goes in first because its new id is needed both
                                // for the local endpoints and as StageID on each of its fields.
                                Uri stageUri = this.context.getContentResolver().insert(Base.Stages.CONTENT_URI, cv);

                                LocalFormEndpointsDaoImpl localFormEndpointsDao = new LocalFormEndpointsDaoImpl(this.context);
                                localFormEndpointsDao.insertLocalEndpoints(getLocalFormEndpoints(localEndpoints), formId, ContentUris.parseId(stageUri));

                                ArrayList<FormFields> fields = getFormFields((SoapObject) stage.getProperty("Fields"));

                                logger.debug(new LogEntry(form, formFields, null, null, "FormStage index: " + j+", Stage Fields Count: " + fields.size()).toString());

                                // insert fields details
                                if (fields != null && !fields.isEmpty())
                                {
                                    try
                                    {
                                        // Create a batch operation
                                        ArrayList<ContentProviderOperation> cpoArray = new ArrayList<>();

                                        // get valid columns
                                        final Set<String> ffValidColumns = Shared.getValidColumnNames(this.context, Base.FormFields.CONTENT_URI);

                                        // stage id
                                        long stageId = ContentUris.parseId(stageUri);

                                        // process form fields
                                        for (FormFields field : fields)
                                        {
                                            ContentValues fieldValues = new ContentValues();

                                            // generate field values array
                                            Shared.constructFieldValuesForDB(this.context, formId, Long.parseLong(form.FormVersionId), field, fieldValues, false, false);

                                            // set stage id
                                            fieldValues.put("StageID", Long.valueOf(stageId));

                                            // get valid column values from fieldValues
                                            ContentValues cv2 = new ContentValues();
                                            for (Map.Entry<String, Object> entry: fieldValues.valueSet())
                                            {
                                                String columnName = entry.getKey();
                                                Object value = entry.getValue();

                                                if (ffValidColumns.contains(columnName))
                                                {
                                                    if (value instanceof String)
                                                    {
                                                        // strip all non printing characters and trim
                                                        String ss = ((String) value).replaceAll("[^\\p{Print}]", "").trim();
                                                        cv2.put(columnName, ss);
                                                    }
                                                    else
                                                    {
                                                        cv2.put(columnName, String.valueOf(value));
                                                    }
                                                }
                                            }

                                            // do not process empty ContentValues objects
                                            if (!cv2.valueSet().isEmpty())
                                            {
                                                // add form field operation to batch buffer
                                                ContentProviderOperation cpo = ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(cv2).build();
                                                cpoArray.add(cpo);
                                            }
                                        }

                                        // execute batch operation
                                        ContentProviderResult[] results = this.context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", cpoArray);
                                        logger.debug(new LogEntry(form, formFields, null, null, "stage form fields for stage index " + j + " inserted via applyBatch(). Count: " + results.length).toString());

                                        // operation success if the results array is same size as the stage fields list
                                        if (results.length != fields.size())
                                        {
                                            stagesInserted = false;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        logger.error("Error occurred in stage form fields processing"+" (formLiteId: " + formId + ")", e);
                                        stagesInserted = false;
                                    }
                                }
                            }
                        }

                        if (fieldsInserted && stagesInserted)
                        {
                            success = true;
                        }
                        else
                        {
                            // roll back the partially inserted form
                            this.context.getContentResolver().delete(Base.FormFields.CONTENT_URI, "FormId=" + formId, null);
                            this.context.getContentResolver().delete(uriForms, null, null);
                            success = false;
                        }
                    }

                    cursor.close();
                }
            }

            // This runs after the loop whatever its outcome, so the task is marked Received even
            // when a form was rolled back or the loop stopped early.
            String selection = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
            ContentValues values = new ContentValues();
            values.put("RetrieveDetailRequests", "Received");
            this.context.getContentResolver().update(Base.AgileTask.CONTENT_URI, values, selection, new String[] { soapObjectTaskDetails.getPropertySafelyAsString("TaskID", ""), soapObjectTaskDetails.getPropertySafelyAsString("AdapterID", "") });

            // The details object is kept for updateAgileTaskDetails, which hands it to
            // LoadAgileTaskHelper. It is set before the flag that gates that call.
            agileTaskDetailsObject = soapObjectTaskDetails;
            agileTaskDetailsProcessed = true;
        }
    }
}
