package uk.co.pelteza.mobile.documobile.network.soap;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import java.util.ArrayList;
import org.ksoap2.serialization.SoapObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.services.AgileService;

public class Soap extends
        CustomExecutor<Object, Integer, String> {
    private static final Logger logger = LoggerFactory.getLogger(Soap.class);
    private final Context context;
    private AgileTaskInterface agileTaskInterface;
    private SoapObject result;

    /**
     * Runs only when requestStatus is "REQUEST SUCCESS". It reads the task list from property 0 of
     * result and merges it into the local AgileTask table, matching rows by TaskID plus AdapterID.
     * Local tasks missing from the download are then deleted. Afterwards it updates the counters
     * and calls agileTaskInterface.
     */
    private void getAgileTasks(String requestStatus) {
	    try {
	    if (requestStatus.equals("REQUEST SUCCESS")) {
		    SoapObject agileTasks = (SoapObject) result.getProperty(0);
		    ArrayList<Task> taskList = new ArrayList<>();
		    ArrayList<Task> dbTaskList = new ArrayList<>();
		    // Every task is parsed before any database write. A non-numeric FormPackID or Priority
		    // therefore throws before anything is stored, and the whole sync leaves through
		    // rethrow$.
		    for (int i = 0; i < agileTasks.getPropertyCount(); i++) {
			    SoapObject agileTaskObject = (SoapObject) agileTasks.getProperty(i);

			    for (int j = 0; j < agileTaskObject.getPropertyCount(); j++) {
				    // An empty SOAP element reads back as the text "anyType{}". Blanking it here
				    // makes the reads below get "" instead of that text.
				    if (agileTaskObject.getProperty(j) != null && agileTaskObject.getPropertyAsString(j).equals("anyType{}")){
					    agileTaskObject.setProperty(j, "");
				    }
			    }
			    // parse the SOAP response
			    Task task = new Task();
			    task.setAppointmentID(agileTaskObject.getPropertySafelyAsString("AppointmentID", ""));
			    task.setCompletedForms(agileTaskObject.getPropertySafelyAsString("CompletedForms", ""));
			    task.setCanClose(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("CanClose", "false")));
			    task.setCompletedForms(task.getCompletedForms().equals("anyType{}") ? "" : task.getCompletedForms());
			    task.setAdapterID(agileTaskObject.getPropertySafelyAsString("AdapterID", ""));
			    // A missing or empty FormPackID becomes 0. Any other value must parse as an int.
			    task.setFormPackID(!agileTaskObject.getPropertySafelyAsString("FormPackID").isEmpty() ? Integer.parseInt(agileTaskObject.getPropertySafelyAsString("FormPackID")) : 0);
			    task.setFormPackName(agileTaskObject.getPropertySafelyAsString("FormPackName", ""));
			    task.setForms(agileTaskObject.getPropertySafelyAsString("Forms", ""));
			    task.setProcessed(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("Processed", "false")));
			    // Completed mirrors the server's Processed flag. For a task already started
			    // locally, Completed is dropped again before the update.
			    task.setCompleted(task.isProcessed());
			    task.setProcessedStatus(agileTaskObject.getPropertySafelyAsString("ProcessedStatus", ""));
			    task.setProcessedStatusColor(agileTaskObject.getPropertySafelyAsString("ProcessedStatusColor", ""));
			    task.setUnprocessedStatus(agileTaskObject.getPropertySafelyAsString("UnprocessedStatus", ""));
			    // When the server sends no colour, unprocessed tasks default to white.
			    task.setUnprocessedStatusColor(agileTaskObject.getPropertySafelyAsString("UnprocessedStatusColor", "#FFFFFF"));
			    task.setAppointmentDate(agileTaskObject.getPropertySafelyAsString("AppointmentDate", ""));
			    task.setCreated(agileTaskObject.getPropertySafelyAsString("Created", ""));
			    task.setDueDate(agileTaskObject.getPropertySafelyAsString("DueDate", ""));
			    task.setLinkedTask(agileTaskObject.getPropertySafelyAsString("LinkedTask", ""));
			    task.setTaskName(agileTaskObject.getPropertySafelyAsString("TaskName", ""));
			    task.setDescription(agileTaskObject.getPropertySafelyAsString("Description", ""));
			    task.setTaskID(agileTaskObject.getPropertySafelyAsString("TaskID", ""));
			    task.setPriority(!agileTaskObject.getPropertySafelyAsString("Priority").isEmpty() ? Integer.parseInt(agileTaskObject.getPropertySafelyAsString("Priority")) : 0);
			    task.setIsBlockingTask(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("IsBlockingTask", "false")));
			    task.setPropertyReference(agileTaskObject.getPropertySafelyAsString("PropertyReference", ""));
			    task.setPersonReference(agileTaskObject.getPropertySafelyAsString("PersonReference", ""));
			    task.setUniqueKey(agileTaskObject.getPropertySafelyAsString("UniqueKey", ""));
			    task.setUserName(agileTaskObject.getPropertySafelyAsString("Username", ""));
			    task.setTaskStarted(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("TaskStarted", "false")));
			    task.setLastExpectedUpdate(agileTaskObject.getPropertySafelyAsString("LastExpectedUpdate", ""));

			    ArrayList<MetaData> arrayMetaList = new ArrayList<>();
			    // A Metadata element that was empty was turned into "" by the loop above, so this
			    // check skips it instead of casting a string to SoapObject.
			    if (agileTaskObject.getProperty("Metadata") != null && !agileTaskObject.getProperty("Metadata").equals("")) {
				    SoapObject metadata = (SoapObject)agileTaskObject.getProperty("Metadata");
				    for (int j = 0; j < metadata.getPropertyCount(); j++) {
					    SoapObject data = (SoapObject) metadata.getProperty(j);
					    String keyStr = data.getPropertySafelyAsString("Key", "");
					    String valueStr = data.getPropertySafelyAsString("Value", "");
					    if (valueStr.equals("anyType{}")){ valueStr = ""; }
					    arrayMetaList.add(new MetaData(keyStr, valueStr));
				    }
			    }
			    task.setMetaData(arrayMetaList);
			    taskList.add(task);
		    }

		    // Copy downloaded Tasks into local DB
		    String[] TASK_PROJECTION = new String[]{
				    "_id",
				    "TaskID",
				    "AdapterID",
				    "TaskStarted",
				    "PersonReference",
				    "PropertyReference",
				    "Loaded",
				    "Completed",
				    "ServiceError",
				    "UniquePeopleReference",
				    "UniquePropertyReference",
				    "RetrieveDetailRequests"
		    };
		    // This snapshot is taken before any write. It is used both to find matches and to
		    // decide which local tasks to delete.
		    Cursor cursorAgileTask = context.getContentResolver().query(Base.AgileTask.CONTENT_URI,
				    TASK_PROJECTION, null, null, null);
		    if (cursorAgileTask != null) {
			    if (cursorAgileTask.moveToFirst()) {
				    while (!cursorAgileTask.isAfterLast()) {
					    Task task = new Task();
					    task.setTaskLiteID(cursorAgileTask.getLong(cursorAgileTask.getColumnIndexOrThrow("_id")));
					    task.setTaskID(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("TaskID")));
					    task.setAdapterID(cursorAgileTask.getString(cursorAgileTask.getColumnIndex("AdapterID")));
					    task.setTaskStarted(Boolean.valueOf(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("TaskStarted"))));
					    task.setPersonReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("PersonReference")));
					    task.setPropertyReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("PropertyReference")));
					    task.setLoaded(Boolean.valueOf(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("Loaded"))));
					    task.setCompleted(Boolean.valueOf(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("Completed"))));
					    task.setTaskServiceError(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("ServiceError")));
					    task.setUniquePersonReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("UniquePeopleReference")));
					    task.setUniquePropertyReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("UniquePropertyReference")));
					    task.setTaskRequestStatus(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("RetrieveDetailRequests")));
					    dbTaskList.add(task);
					    cursorAgileTask.moveToNext();
				    }
			    }
			    cursorAgileTask.close();
		    }

		    for (Task agileTask : taskList) {
			    ContentValues agileTaskContent = new ContentValues();
			    agileTaskContent.put("FormPackID", agileTask.getFormPackID());
			    agileTaskContent.put("FormPackName", agileTask.getFormPackName());
			    agileTaskContent.put("Forms", agileTask.getForms());
			    agileTaskContent.put("TaskName", agileTask.getTaskName());
			    agileTaskContent.put("Description", agileTask.getDescription());
			    agileTaskContent.put("TaskID", agileTask.getTaskID());
			    agileTaskContent.put("AdapterID", agileTask.getAdapterID());
			    agileTaskContent.put("AppointmentID", agileTask.getAppointmentID());
			    agileTaskContent.put("AppointmentDate", agileTask.getAppointmentDate());
			    agileTaskContent.put("Created", agileTask.getCreated());
			    agileTaskContent.put("CanClose", String.valueOf(agileTask.isCanClose()));
			    agileTaskContent.put("DueDate", agileTask.getDueDate());
			    agileTaskContent.put("LinkedTask", agileTask.getLinkedTask());
			    agileTaskContent.put("Priority", agileTask.getPriority());
			    agileTaskContent.put("PropertyReference", agileTask.getPropertyReference());
			    agileTaskContent.put("PersonReference", agileTask.getPersonReference());
			    agileTaskContent.put("UniqueKey", agileTask.getUniqueKey());
			    agileTaskContent.put("Username", agileTask.getUserName());
			    agileTaskContent.put("IsBlockingTask", String.valueOf(agileTask.isBlockingTask()));
			    agileTaskContent.put("CompletedForms", agileTask.getCompletedForms());
			    agileTaskContent.put("Completed", String.valueOf(agileTask.isCompleted()));
			    agileTaskContent.put("Processed", String.valueOf(agileTask.isProcessed()));
			    agileTaskContent.put("ProcessedStatus", agileTask.getProcessedStatus());
			    agileTaskContent.put("ProcessedStatusColor", agileTask.getProcessedStatusColor());
			    agileTaskContent.put("UnprocessedStatus", agileTask.getUnprocessedStatus());
			    agileTaskContent.put("UnprocessedStatusColor", agileTask.getUnprocessedStatusColor());
			    agileTaskContent.put("LastExpectedUpdate", agileTask.getLastExpectedUpdate());
			    if (!TextUtils.isEmpty(agileTask.getTaskServiceError())) {
				    agileTaskContent.put("ServiceError", agileTask.getTaskServiceError());
			    }

			    Task dbTask = null;
			    for (Task task : dbTaskList) {
				    // The match key is TaskID plus AdapterID, and the first matching local row
				    // wins.
				    boolean accept = agileTask.getTaskID().equals(task.getTaskID()) ? true : false;
				    if (accept) {
					    accept = agileTask.getAdapterID().equals(task.getAdapterID()) ? true : false;
					    if (accept) {
						    dbTask = task;
						    break;
					    }
				    }
			    }

			    if (dbTask != null) {
				    Uri uri = ContentUris.withAppendedId(Base.AgileTask.CONTENT_ID_URI_BASE, dbTask.getTaskLiteID());
				    ContentValues resetContent = new ContentValues();
				    // A changed person reference clears the loaded flag and the unique reference,
				    // so the details are fetched again. An empty local reference never triggers
				    // this.
				    if (dbTask.getPersonReference() != null && !dbTask.getPersonReference().isEmpty() && !dbTask.getPersonReference().equals(agileTask.getPersonReference())) {
					    resetContent.put("PeopleLoaded", 0);
					    resetContent.put("UniquePeopleReference", "");
				    }
				    if (dbTask.getPropertyReference() != null && !dbTask.getPropertyReference().isEmpty() && !dbTask.getPropertyReference().equals(agileTask.getPropertyReference())) {
					    resetContent.put("PropertyLoaded", 0);
					    resetContent.put("UniquePropertyReference", "");
				    }
				    // A detail request left at "Sent" is cleared, so it can be made again.
				    if (dbTask.getTaskRequestStatus() != null && !dbTask.getTaskRequestStatus().isEmpty() && dbTask.getTaskRequestStatus().equals("Sent")) {
					    resetContent.putNull("RetrieveDetailRequests");
				    }
				    if (dbTask.getTaskServiceError() != null && !dbTask.getTaskServiceError().isEmpty()) {
					    resetContent.put("ServiceError", "");
					    resetContent.putNull("RetrieveDetailRequests");
				    }
				    // Loaded is reset only when at least one of the resets above applied.
				    if (resetContent.size() > 0){
					    resetContent.put("Loaded", "false");
					    context.getContentResolver().update(uri, resetContent, null, null);
				    }

				    ContentValues agileReTaskContent = new ContentValues(agileTaskContent);
				    // Once a task is started locally, its own unprocessed status, colour and
				    // Completed flag are kept rather than overwritten from the server.
				    if (dbTask.isTaskStarted()) {
					    agileReTaskContent.remove("UnprocessedStatus");
					    agileReTaskContent.remove("UnprocessedStatusColor");
					    agileReTaskContent.remove("Completed");
				    }

				    // Store completed forms as part of the task
				    Cursor cursor = null;
				    try {
					    // This resolves to "TaskID=? AND AdapterID=? AND
					    // SavedFormName='SUBMITTED_FORM' AND Status IN (0, 1, 3)".
					    String selection = String.format("%1$s=? AND %2$s=? AND %3$s='%4$s' AND %5$s IN %6$s", "TaskID", "AdapterID", "SavedFormName", "SUBMITTED_FORM", "Status", "(0, 1, 3)");
					    cursor = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"FormId"}, selection, new String[]{agileTask.getTaskID(), agileTask.getAdapterID()}, null);
					    if (cursor != null) {
						    String completedFormsList = agileTask.getCompletedForms();
						    if (cursor.moveToFirst()) {
							    while (!cursor.isAfterLast()) {
								    String formId = cursor.getString(cursor.getColumnIndexOrThrow("FormId"));
								    // Local submitted form ids are appended to the server list
								    // with ";". For example, server "12;15" plus local form 20
								    // gives "12;15;20". With no local rows, the server value is
								    // kept.
								    completedFormsList = TextUtils.isEmpty(completedFormsList) ? formId : completedFormsList + ";" + formId;
								    cursor.moveToNext();
							    }
							    agileReTaskContent.put("CompletedForms", completedFormsList);
						    }
					    }
				    } catch (Exception e) {
					    // A failure here only loses the local form ids. The task is still updated
					    // with the server values below.
					    logger.error("SOAP: ", e);
				    } finally {
					    if (cursor != null) {
						    cursor.close();
					    }
				    }

				    // The reset values go first in the batch. Where keys overlap, the server
				    // values in the second operation are written last.
				    ArrayList<ContentProviderOperation> deferredOps = new ArrayList<>();
				    if (!resetContent.valueSet().isEmpty()) {
					    deferredOps.add(ContentProviderOperation.newUpdate(uri)
							    .withValues(resetContent)
							    .build());
				    }
				    deferredOps.add(ContentProviderOperation.newUpdate(uri)
						    .withValues(agileReTaskContent)
						    .build());
				    try {
					    context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", deferredOps);
				    } catch (RemoteException | OperationApplicationException e) {
					    logger.error("Error applying batch update for AgileTask", e);
				    }
			    } else {
				    // Adding the new task to dbTaskList makes it match in the deletion pass below,
				    // so it is never removed in the same run.
				    dbTaskList.add(agileTask);
				    ArrayList<ContentProviderOperation> deferredOps = new ArrayList<>();
				    ContentValues taskLoadFlag = new ContentValues(agileTaskContent);
				    // New rows start with person and property details marked not loaded.
				    taskLoadFlag.put("PeopleLoaded", 0);
				    taskLoadFlag.put("PropertyLoaded", 0);
				    deferredOps.add(ContentProviderOperation.newInsert(Base.AgileTask.CONTENT_URI)
						    .withValues(taskLoadFlag)
						    .build());
				    try {
					    context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", deferredOps);
				    } catch (RemoteException | OperationApplicationException e) {
					    logger.error("Error applying batch insert for AgileTask", e);
				    }
			    }
		    }

		    // Deletion pass. A local task absent from the download is removed only when
		    // isTaskAllFormCompleted returns true for it.
		    boolean updateTask = true;
		    for (Task dbTask : dbTaskList) {
			    updateTask = true;
			    for (Task task: taskList){
				    boolean accept = dbTask.getTaskID().equals(task.getTaskID()) ? true : false;
				    if (accept) {
					    accept = dbTask.getAdapterID().equals(task.getAdapterID()) ? true : false;
					    if (accept) {
						    updateTask = false;
						    break;
					    }
				    }
			    }
			    // Remove the task and its related Forms, People and Property if there isn't a server override
			    if (updateTask && isTaskAllFormCompleted(dbTask)) {

				    // delete the task
				    Uri uri = ContentUris.withAppendedId(Base.AgileTask.CONTENT_ID_URI_BASE, dbTask.getTaskLiteID());
				    String[] taskArgs = new String[]{dbTask.getTaskID(), dbTask.getAdapterID()};
				    String selection = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
				    // Both the row id and the TaskID/AdapterID pair must match for the row to be
				    // deleted.
				    context.getContentResolver().delete(uri, selection, taskArgs);

				    // delete the forms, fields, stages
				    selection = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
				    Cursor cursorForm = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"_id"}, selection, taskArgs, null);
				    if (cursorForm != null) {
					    if (cursorForm.moveToFirst()) {
						    while (!cursorForm.isAfterLast()) {
							    long lForm_id = cursorForm.getLong(cursorForm.getColumnIndexOrThrow("_id"));
							    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + lForm_id).toString());
							    // The form id is a long, so the quoted literal only ever holds
							    // digits.
							    selection = String.format("%s='%s'", "_id", lForm_id);
							    context.getContentResolver().delete(Base.Forms.CONTENT_URI, selection, null);
							    // Fields and stages reference the form by its local _id, so they
							    // are deleted per form.
							    selection = String.format("%s='%s'", "FormId", lForm_id);
							    context.getContentResolver().delete(Base.FormFields.CONTENT_URI, selection, null);
							    selection = String.format("%s='%s'", "FormId", lForm_id);
							    context.getContentResolver().delete(Base.Stages.CONTENT_URI, selection, null);
							    cursorForm.moveToNext();
						    }
					    }
					    cursorForm.close();
				    }

				    // delete the person
				    if (dbTask.getUniquePersonReference() != null && !dbTask.getUniquePersonReference().isEmpty()) {
					    // A person saved manually under this reference is kept.
					    selection = String.format("%s=? AND %s='true'", "Reference", "ManuallySaved");
					    Cursor cursorPeople = context.getContentResolver().query(Base.People.CONTENT_URI, null, selection, new String[]{dbTask.getUniquePersonReference()}, null);
					    if (cursorPeople != null) {
						    if (cursorPeople.getCount() == 0) {
							    // This resolves to "UniquePeopleReference=? AND _id NOT IN (SELECT
							    // _id FROM agiletask WHERE TaskID=? AND AdapterID=?)". The person
							    // is deleted only when no other task row still uses the reference.
							    selection = String.format("%3$s=? AND %5$s NOT IN (SELECT %5$s FROM %4$s WHERE %1$s=? AND %2$s=?)", "TaskID", "AdapterID", "UniquePeopleReference", "agiletask", "_id");
							    Cursor cursorOtherTasks = context.getContentResolver().query(Base.AgileTask.CONTENT_URI, new String[]{"_id", "UniquePeopleReference"}, selection, new String[]{dbTask.getUniquePersonReference(), dbTask.getTaskID(), dbTask.getAdapterID()}, null);
							    if (cursorOtherTasks != null) {
								    if (cursorOtherTasks.getCount() == 0) {
									    selection = String.format("%s=?", "Reference");
									    context.getContentResolver().delete(Base.People.CONTENT_URI, selection, new String[]{dbTask.getUniquePersonReference()});
								    }
								    cursorOtherTasks.close();
							    }
						    }
						    cursorPeople.close();
					    }

				    }

				    // delete the property
				    if (dbTask.getUniquePropertyReference() != null && !dbTask.getUniquePropertyReference().isEmpty()) {
					    // A property saved manually under this reference is kept.
					    selection = String.format("%s=? AND %s='true'", "PlaceRef", "ManuallySaved");
					    Cursor cursorProperty = context.getContentResolver().query(Base.Property.CONTENT_URI, null, selection, new String[]{dbTask.getUniquePropertyReference()}, null);
					    if (cursorProperty != null) {
						    if (cursorProperty.getCount() == 0) {
							    // Same check as for people, keyed on UniquePropertyReference. The
							    // property is deleted only when no other task still uses it.
							    selection = String.format("%3$s=? AND %5$s NOT IN (SELECT %5$s FROM %4$s WHERE %1$s=? AND %2$s=?)", "TaskID", "AdapterID", "UniquePropertyReference", "agiletask", "_id");
							    Cursor cursorOtherTasks = context.getContentResolver().query(Base.AgileTask.CONTENT_URI, new String[]{"TaskID", "PropertyReference"}, selection, new String[]{dbTask.getUniquePropertyReference(), dbTask.getTaskID(), dbTask.getAdapterID()}, null);
							    if (cursorOtherTasks != null) {
								    if (cursorOtherTasks.getCount() == 0) {
									    selection = String.format("%s=?", "PlaceRef");
									    context.getContentResolver().delete(Base.Property.CONTENT_URI, selection, new String[]{dbTask.getUniquePropertyReference()});
								    }
								    cursorOtherTasks.close();
							    }
						    }
						    cursorProperty.close();
					    }
				    }
			    }
		    }
		    //Update counters
		    AgileService.updateCounters(context);
		    // This runs after every insert, update and delete above.
		    agileTaskInterface.updateTasks(null);
	    }
	    } catch (Throwable thrown) {
		    // Any failure in the sync, including a parse error, leaves this method through
		    // rethrow$.
		    throw rethrow$(thrown);
	    }
    }
}
