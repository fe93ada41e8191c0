package uk.co.pelteza.mobile.documobile.network.soap;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;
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
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPdfTemplate;
import uk.co.pelteza.mobile.documobile.data.model.tasks.AnnotationObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Each handler reads the first property of the SOAP result and acts only on the status "REQUEST
 * SUCCESS", with updateFormByIdsDetails as the one exception.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {
    private static final Logger       logger = LoggerFactory.getLogger(Soap.class);

    /**
     * Class variables
     */
    private final Context       context;
    private final Bundle bundle;
    private TasksAppointmentInterface tasksAppointmentInterface;
    private TasksMeetingSectionInterface tasksMeetingSectionInterface;
    private RentTenancyInterface rentTenancyInterface;
    private MultipleFormDetailsInterface multipleFormDetailsInterface;
    private PdfPreview pdfPreview;
    private SoapObject result;

    /**
     * Saves each form in the FormObjs list of the response as a local maintain form tied to the
     * task and adapter from the bundle, then reports status through the optional callback. The
     * incoming status is not checked here.
     */
    private void updateFormByIdsDetails(String status) {
        String taskId = bundle.getString("taskId");
        String adapterId = bundle.getString("adapterId");
        SoapObject form = (SoapObject) ((SoapObject) result.getProperty(0)).getProperty("FormObjs");
        // An empty name falls back to "FORM" when the row values are built.
        String savedFormName = bundle.getString("SavedFormName", "");
        if (form.getPropertyCount() > 0) {
            for (int count = 0; count < form.getPropertyCount(); count++) {
                SoapObject obj = (SoapObject) form.getProperty(count);
                Form f = getFormDetails(obj);
                ContentValues cv = new ContentValues();
                cv.put("Category", f.Category);
                cv.put("DefaultRepository", f.DefaultRepository);
                cv.put("RepositoryPath", f.RepositoryPath);
                cv.put("FormCreatedDate", f.FormCreatedDate);
                cv.put("FormDescription", f.FormDescription);
                cv.put("FormId", f.FormId);
                cv.put("IsMaintainForm", 1);
                cv.put("FormVersionID", f.FormVersionId);
                cv.put("FormName", f.FormName);
                cv.put("SubmittedFormId", f.SubmissionId);
                cv.put("FormVersion", f.FormVersion);
                cv.put("IndexReference", f.IndexReference);
                cv.put("Repository", f.Repository);
                cv.put("RepositoryPath", f.RepositoryPath);
                cv.put("SubmissionType", f.SubmissionType);
                cv.put("FormType", f.FormType);
                if (!savedFormName.isEmpty()) {
                    cv.put("SavedFormName", savedFormName);
                } else {
                    cv.put("SavedFormName", "FORM");
                }
                cv.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
                // A new form starts before its first stage and not completed. Completed is stored
                // as the text "false".
                cv.put("CurrentStage", -1);
                cv.put("Completed", "false");
                cv.put("TaskID", taskId);
                cv.put("AdapterID", adapterId);
                cv.put("ExecuteWhenAnswerGuid", f.ExecuteWhenAnswerGuid);
                cv.put("ExecuteWhenAnswerID", Long.valueOf(f.ExecuteWhenAnswerID));
                cv.put("ExecuteWhenFieldGuid", f.ExecuteWhenFieldGuid);
                cv.put("ExecuteWhenLogicalOperator", Integer.valueOf(f.ExecuteWhenLogicalOperator));
                cv.put("FormTokens", Utils.convertHashMapToString(f.getFormTokens()));
                cv.put("GridData", Utils.convertHashMapToString(f.getGridData()));
                String where = "";
                String[] whereArgs;
                // The saved form name is bound as an argument so names containing quotes work
                if (!TextUtils.isEmpty(taskId)) {
                    where = "FormId=? AND SavedFormName=?" +
                            " AND TaskID=? AND " +
                            "AdapterID=?";
                    // The bound name comes from cv rather than the bundle, so an empty bundle name
                    // matches rows saved under "FORM".
                    whereArgs = new String[]{String.valueOf(f.FormId), String.valueOf(cv.get("SavedFormName")), taskId, String.valueOf(adapterId)};
                } else {
                    where = "FormId=? AND " +
                            "SavedFormName=?" +
                            " AND AdapterID=?";
                    whereArgs = new String[]{String.valueOf(f.FormId), String.valueOf(cv.get("SavedFormName")), String.valueOf(adapterId)};
                }
                Cursor cu = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"_id"}, where, whereArgs, null);
                if (cu != null) {
                    // A new form row, with its fields and stages, is written only when no saved
                    // form matches. An existing match is left as it is, so a repeated response
                    // adds no duplicate rows and does not refresh older ones.
                    if (!cu.moveToFirst()) {
                        // The new local row id, not the server FormId, is the key that fields,
                        // stages and local endpoints are stored against.
                        long formLiteID = ContentUris.parseId(context.getContentResolver().insert(Base.Forms.CONTENT_URI, cv));

                        // Populate the fields
                        List<FormFields> formFields = new ArrayList<>();
                        SoapObject fields = (SoapObject) obj.getPropertySafely("FormFields");
                        if (fields != null) {
                            formFields = getFormFields(fields);
                        }
                        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                        // Only keys that are columns of the form fields table are kept, so extra
                        // values built by Shared do not end up in the insert.
                        Set<String> validFields = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);

                        for (FormFields formField : formFields) {
                            ContentValues fieldCv = new ContentValues();
                            // FormVersionId must be a decimal number; Long.parseLong throws on
                            // anything else.
                            Shared.constructFieldValuesForDB(context, formLiteID, Long.parseLong(f.FormVersionId), formField, fieldCv, false, false);

                            // Filter ContentValues to include only valid fields
                            ContentValues filteredFieldCv = new ContentValues();
                            for (Map.Entry<String, Object> entry : fieldCv.valueSet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if (validFields.contains(key)) {
                                    if (value instanceof String) {
                                        // \p{Print} here matches printable ASCII only, so control
                                        // characters and every non-ASCII letter are removed before
                                        // trimming; for example "Café\n" is stored as "Caf".
                                        filteredFieldCv.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                    } else {
                                        // Non-string values are stored as their string form
                                        filteredFieldCv.put(key, String.valueOf(value));
                                    }
                                }
                            }

                            // A field with no remaining columns is skipped so that no empty insert
                            // is sent.
                            if (!filteredFieldCv.valueSet().isEmpty()) {
                                ops.add(ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(filteredFieldCv).build());
                            }
                        }

                        if (!ops.isEmpty()) {
                            try {
                                // A failed batch is only logged. The form row stays with no
                                // fields, and processing goes on to the stages and the status
                                // update.
                                context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", ops);
                            } catch (RemoteException e) {
                                logger.error("RemoteException during applyBatch for form fields (liteId: " + formLiteID + ")", e);
                            } catch (OperationApplicationException e) {
                                logger.error("OperationApplicationException during applyBatch for form fields (liteId: " + formLiteID + ")", e);
                            }
                        }

                        // Stage the form if required
                        SoapObject stages = (SoapObject) obj.getProperty("FormStages");
                        if (stages != null) {
                            for (int h = 0; h < stages.getPropertyCount(); h++) {
                                SoapObject stageDet = (SoapObject) stages.getProperty(h);
                                ContentValues stageCv = new ContentValues();
                                stageCv.put("MoveNextLogicalOperator", stageDet.getPropertySafelyAsString("MoveNextLogicalOperator", ""));
                                stageCv.put("MoveNextWhenAnswer", stageDet.getPropertySafelyAsString("MoveNextWhenAnswer", ""));
                                // Integer.valueOf throws NumberFormatException for a non-numeric
                                // value, which stops the handling of every remaining form.
                                stageCv.put("MoveNextWhenAnswerID", Integer.valueOf(stageDet.getPropertySafelyAsString("MoveNextWhenAnswerID", -1)));
                                stageCv.put("MoveNextWhenFieldID", stageDet.getPropertySafelyAsString("MoveNextWhenFieldID", ""));
                                stageCv.put("ShowPreviousFields", stageDet.getPropertySafelyAsString("ShowPreviousFields", ""));
                                stageCv.put("StageGuid", stageDet.getPropertySafelyAsString("StageGuid", ""));
                                stageCv.put("FormId", formLiteID);
                                stageCv.put("TerminateWhenAnswer", stageDet.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                                stageCv.put("TerminateWhenAnswerId", stageDet.getPropertySafelyAsString("TerminateWhenAnswerId", "0"));
                                stageCv.put("TerminateWhenFieldId", stageDet.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                                stageCv.put("TerminateWhenLogicalOperator", stageDet.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0"));
                                stageCv.put("StatusColorHexCode", stageDet.getPropertySafelyAsString("StatusColorHexCode", ""));
                                stageCv.put("StatusDescription", stageDet.getPropertySafelyAsString("StatusDescription", ""));
                                stageCv.put("StatusIsBlocking", stageDet.getPropertySafelyAsString("StatusIsBlocking", ""));
                                stageCv.put("StatusCanSuspend", stageDet.getPropertySafelyAsString("StatusCanSuspend", ""));
                                stageCv.put("RepeatUntilAnswer", stageDet.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                                stageCv.put("RepeatUntilAnswerId", stageDet.getPropertySafelyAsString("RepeatUntilAnswerId", "0"));
                                stageCv.put("RepeatUntilFieldID", stageDet.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                                stageCv.put("RepeatUntilLogicalOperator", stageDet.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0"));

                                // Stage Local Endpoints code
                                SoapObject localEndpoints = stageDet.getProperty("LocalEndpoints").toString().isEmpty() ? null : (SoapObject) stageDet.getProperty("LocalEndpoints");

                                // The stage is inserted before its local endpoints because they
                                // are stored against the new stage row id.
                                Uri u = context.getContentResolver().insert(Base.Stages.CONTENT_URI, stageCv);

                                // Store the local endpoints against the form and the new stage
                                LocalFormEndpointsDaoImpl dao = new LocalFormEndpointsDaoImpl(context);
                                dao.insertLocalEndpoints(getLocalFormEndpoints(localEndpoints), formLiteID, ContentUris.parseId(u));

                                // Stage fields are stored against the form's local id, the same as
                                // top-level fields, and pass through the same column filter and
                                // character stripping.
                                ArrayList<FormFields> stageFields = getFormFields((SoapObject) stageDet.getProperty("Fields"));
                                ArrayList<ContentProviderOperation> stageOps = new ArrayList<>();
                                Set<String> stageValidFields = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);

                                for (FormFields formField : stageFields) {
                                    ContentValues fieldCv = new ContentValues();
                                    Shared.constructFieldValuesForDB(context, formLiteID, Long.parseLong(f.FormVersionId), formField, fieldCv, false, false);

                                    ContentValues stageFilteredFieldCv = new ContentValues();
                                    for (Map.Entry<String, Object> entry : fieldCv.valueSet()) {
                                        String key = entry.getKey();
                                        Object value = entry.getValue();
                                        if (stageValidFields.contains(key)) {
                                            if (value instanceof String) {
                                                stageFilteredFieldCv.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                            } else {
                                                stageFilteredFieldCv.put(key, String.valueOf(value));
                                            }
                                        }
                                    }

                                    if (!stageFilteredFieldCv.valueSet().isEmpty()) {
                                        stageOps.add(ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(stageFilteredFieldCv).build());
                                    }
                                }

                                if (!stageOps.isEmpty()) {
                                    try {
                                        context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", stageOps);
                                    } catch (RemoteException | OperationApplicationException e) {
                                        logger.error("applyBatch failed for stage fields (formLiteID: " + formLiteID + ")", e);
                                    }
                                }
                            }
                        }
                    }
                    cu.close();
                }
                // This update runs whether or not a row was inserted above, and even when the
                // cursor was null. It leaves out SavedFormName, so every saved copy of this form
                // for the task and adapter is marked as received.
                String[] updateArgs;
                if (!TextUtils.isEmpty(taskId)) {
                    where = "FormId=? AND TaskID=? AND AdapterID=?";
                    updateArgs = new String[]{String.valueOf(f.FormId), taskId, String.valueOf(adapterId)};
                } else {
                    where = "FormId=? AND AdapterID=?";
                    updateArgs = new String[]{String.valueOf(f.FormId), String.valueOf(adapterId)};
                }
                ContentValues cv2 = new ContentValues();
                cv2.put("RetrieveDetailRequests", "Received");
                context.getContentResolver().update(Base.Forms.CONTENT_URI, cv2, where, updateArgs);
            }
        } else {
            // An empty FormObjs list is reported as a failure even if the request itself
            // succeeded.
            status = "REQUEST FAILED";
        }
        // The callback is optional here, unlike the other handlers, which call their interfaces
        // without a null check.
        if (multipleFormDetailsInterface != null) {
            multipleFormDetailsInterface.getMultipleFormDetailsCallBack(status);
        }
    }

    /**
     * Removes the queued task named by the TaskID and AdapterID returned in the response.
     */
    private void processSuspendedResumedTasks(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject raw = (SoapObject) result.getProperty(0);

            String where = "TaskID=? AND AdapterID=?";
            String[] whereArgs = new String[]{raw.getPropertySafelyAsString("TaskID", ""), raw.getPropertySafelyAsString("AdapterID", "")};
            context.getContentResolver().delete(Base.QueuedAgileTasks.CONTENT_URI, where, whereArgs);
        }
    }

    /**
     * Marks the task as processed before deleting it from the unprocessed queue, so both tables
     * refer to the same TaskID and AdapterID pair.
     */
    private void processAndCompleteAgileTask(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject raw = (SoapObject) result.getProperty(0);
            String where = "TaskID=? AND AdapterID=?";
            String[] whereArgs = new String[]{raw.getPropertySafelyAsString("TaskID", ""), raw.getPropertySafelyAsString("AdapterID", "")};
            ContentValues cv = new ContentValues();
            cv.put("Processed", "true");
            context.getContentResolver().update(Base.AgileTask.CONTENT_URI, cv, where, whereArgs);

            String where2 = "TaskID=? AND AdapterID=?";
            String[] whereArgs2 = new String[]{raw.getPropertySafelyAsString("TaskID", ""), raw.getPropertySafelyAsString("AdapterID", "")};

            context.getContentResolver().delete(Base.QueuedUnprocessedTasks.CONTENT_URI, where2, whereArgs2);
        }
    }

    /**
     * rentTenancyInterface must be set before a successful response gets here.
     */
    private void createRentArrangement(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            rentTenancyInterface.createRentArrangement();
        }
    }

    private void deleteRentArrangement(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            rentTenancyInterface.deleteRentArrangement();
        }
    }


    /**
     * CompletedForms is passed to the callback as a single string, which is empty when the
     * response has none.
     */
    private void updateAgileTaskForm(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject response = (SoapObject) result.getProperty(0);
            String compFormIds = response.getPropertySafelyAsString("CompletedForms", "");
            tasksAppointmentInterface.updateTaskFormComplete(compFormIds);
        }
    }

    /**
     * When the server returns templates, a "Default" entry with an empty template id goes first.
     * For example, two server templates produce a list of three. An empty response passes an empty
     * list.
     */
    private void displayPDFTemplates(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            // This local variable hides the result field, and the loop below reads from it.
            SoapObject result = (SoapObject) this.result.getProperty(0);
            List<FormPdfTemplate> templateList = new ArrayList<>();
            if (result.getPropertyCount() > 0) {
                FormPdfTemplate defaultTemplate = new FormPdfTemplate();
                defaultTemplate.setName("Default");
                defaultTemplate.setFormPdfTemplateID("");
                defaultTemplate.setDescription("Default Template");
                templateList.add(0, defaultTemplate);
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    SoapObject temp = ((SoapObject) result.getProperty(i));
                    FormPdfTemplate u = new FormPdfTemplate();
                    u.setDescription(temp.getPropertySafelyAsString("Description", ""));
                    u.setFormPdfTemplateID(temp.getPropertySafelyAsString("FormPdfTemplateID", ""));
                    u.setFormVersionID(temp.getPropertySafelyAsString("FormVersionID", ""));
                    u.setName(temp.getPropertySafelyAsString("Name", ""));
                    // Index i + 1 keeps each server template after the default, in response order.
                    templateList.add(i + 1, u);
                }
            }
            pdfPreview.displayPDFTemplates(templateList);
        }
    }


    /**
     * Every annotation value is kept as a string, and a missing value becomes "".
     */
    private void getDocumentAnnotations(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject annotations = (SoapObject) result.getProperty(0);
            ArrayList<AnnotationObject> annotationObjects = new ArrayList<>();
            for (int i = 0; i < annotations.getPropertyCount(); i++) {
                SoapObject annotation = (SoapObject) annotations.getProperty(i);
                AnnotationObject annotationObject = new AnnotationObject();
                annotationObject.CanEdit = annotation.getPropertySafelyAsString("CanEdit", "");
                annotationObject.DocumentID = annotation.getPropertySafelyAsString("DocumentID", "");
                annotationObject.DateAdded = annotation.getPropertySafelyAsString("DateAdded", "");
                annotationObject.ID = annotation.getPropertySafelyAsString("ID", "");
                annotationObject.LastUpdate = annotation.getPropertySafelyAsString("LastUpdate", "");
                annotationObject.Private = annotation.getPropertySafelyAsString("Private", "");
                annotationObject.Size = annotation.getPropertySafelyAsString("Size", "");
                annotationObject.Title = annotation.getPropertySafelyAsString("Title", "");
                annotationObject.UserName = annotation.getPropertySafelyAsString("UserName", "");
                annotationObjects.add(annotationObject);
            }
            tasksMeetingSectionInterface.getAnnotationResponse(annotationObjects);
        }
    }

    /**
     * Every note value is kept as a string, and a missing value becomes "".
     */
    private void getSectionNotesResponse(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject sectionNotes = (SoapObject) result.getProperty(0);
            ArrayList<SectionNotesObject> sectionNotesObjects = new ArrayList<>();
            for (int i = 0; i < sectionNotes.getPropertyCount(); i++) {
                SoapObject sectionNote = (SoapObject) sectionNotes.getProperty(i);
                SectionNotesObject sectionNotesObject = new SectionNotesObject();
                sectionNotesObject.CanEdit = sectionNote.getPropertySafelyAsString("CanEdit", "");
                sectionNotesObject.DateAdded = sectionNote.getPropertySafelyAsString("DateAdded", "");
                sectionNotesObject.ID = sectionNote.getPropertySafelyAsString("ID", "");
                sectionNotesObject.Note = sectionNote.getPropertySafelyAsString("Note", "");
                sectionNotesObject.Private = sectionNote.getPropertySafelyAsString("Private", "");
                sectionNotesObject.UserName = sectionNote.getPropertySafelyAsString("UserName", "");
                sectionNotesObjects.add(sectionNotesObject);
            }
            tasksMeetingSectionInterface.getNotesResponse(sectionNotesObjects);
        }
    }


    /**
     * The status received is the caller's status, or "REQUEST FAILED" when the response held no
     * forms.
     */
    public interface MultipleFormDetailsInterface {
        void getMultipleFormDetailsCallBack(String status);
    }
}
