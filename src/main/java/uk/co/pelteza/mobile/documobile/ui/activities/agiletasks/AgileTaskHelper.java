/*
 * Reads one agile task, one person or one property from the app's content provider through the
 * context's ContentResolver and turns the matching row into a model object. getTaskDetails filters
 * AgileTask_Details by task id and adapter id and copies each projected column into a Task. It
 * turns text flags into booleans with Boolean.valueOf and numeric columns into ints with
 * Integer.parseInt. getPeopleDetails and getPropertyDetails look up a row by reference and hand
 * the row mapping to PeopleHelper and LoadPropertyHelper. The methods share no state and can be
 * called in any order.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.agiletasks;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

public class AgileTaskHelper {
    /*
       Get Task Details - call ContentResolver to get the AgileTask_Details table
     */
    public static Task getTaskDetails(Context context, String taskID, String adapterID) {
        // Builds the selection "TaskID=? AND AdapterID=?"; the two placeholders are bound in order
        // from conditionArgs, so taskID must come first.
        String condition = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
        String[] conditionArgs = {taskID, adapterID};
        // Each column read back below through getColumnIndexOrThrow must be in this projection,
        // because that call throws IllegalArgumentException for a column that is not in the
        // cursor.
        String[] mListColumns = {
                "AppointmentID",
                "CanClose",
                "CompletedForms",
                "AppointmentDate",
                "Created",
                "DueDate",
                "FormPackID",
                "FormPackName",
                "Forms",
                "LinkedTask",
                "Loaded",
                "Processed",
                "ProcessedStatus",
                "UnprocessedStatus",
                "ProcessedStatusColor",
                "UnprocessedStatusColor",
                "TaskName",
                "TaskID",
                "Description",
                "Priority",
                "IsBlockingTask",
                "isBlocking",
                "Suspended",
                "LatestFormCurrentStageGUID",
                "AdapterID",
                "PropertyReference",
                "a.PersonReference",
                "UniqueKey",
                "Username",
                "TaskStarted",
                "Completed",
                "UniquePeopleReference",
                "UniquePropertyReference"
        };
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(Base.AgileTask_Details.CONTENT_URI, mListColumns, condition, conditionArgs, null);
        // The Task is created before the query, so the caller gets a Task with default values,
        // never null, when the cursor is null or no row matches.
        Task task= new Task();

        if (cursor != null) {
            try {
            // Only the first row is read; when several rows share the same task and adapter id,
            // the rest are ignored.
            if (cursor.moveToFirst()) {
                task.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("AppointmentID")));
                // Boolean.valueOf(String) is true only for "true" in any letter case, so a stored
                // "1", "yes" or null gives false.
                task.setCanClose(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("CanClose"))));
                task.setCompletedForms(cursor.getString(cursor.getColumnIndexOrThrow("CompletedForms")));
                task.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("AppointmentDate")));
                task.setCreated(cursor.getString(cursor.getColumnIndexOrThrow("Created")));
                task.setDueDate(cursor.getString(cursor.getColumnIndexOrThrow("DueDate")));
                // Integer.parseInt throws NumberFormatException for null, "" or text such as
                // "12a"; the exception leaves this method after the finally block has closed the
                // cursor.
                task.setFormPackID(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("FormPackID"))));
                task.setFormPackName(cursor.getString(cursor.getColumnIndexOrThrow("FormPackName")));
                task.setForms(cursor.getString(cursor.getColumnIndexOrThrow("Forms")));
                task.setLinkedTask(cursor.getString(cursor.getColumnIndexOrThrow("LinkedTask")));
                task.setLoaded(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Loaded"))));
                task.setCompleted(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Completed"))));
                task.setProcessed(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Processed"))));
                task.setProcessedStatus(cursor.getString(cursor.getColumnIndexOrThrow("ProcessedStatus")));
                task.setProcessedStatusColor(cursor.getString(cursor.getColumnIndexOrThrow("ProcessedStatusColor")));
                task.setUnprocessedStatus(cursor.getString(cursor.getColumnIndexOrThrow("UnprocessedStatus")));
                task.setUnprocessedStatusColor(cursor.getString(cursor.getColumnIndexOrThrow("UnprocessedStatusColor")));
                task.setTaskName(cursor.getString(cursor.getColumnIndexOrThrow("TaskName")));
                task.setTaskID(cursor.getString(cursor.getColumnIndexOrThrow("TaskID")));
                task.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
                // Priority is parsed the same way, so a null or non-numeric priority aborts the
                // whole read, not just this field.
                task.setPriority(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("Priority"))));
                task.setIsBlockingTask(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("IsBlockingTask"))));
                task.setIsBlocking(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("isBlocking"))));
                task.setIsSuspended(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Suspended"))));
                task.setLatestFormCurrentStageGUID(cursor.getString(cursor.getColumnIndexOrThrow("LatestFormCurrentStageGUID")));
                task.setAdapterID(cursor.getString(cursor.getColumnIndexOrThrow("AdapterID")));
                task.setPropertyReference(cursor.getString(cursor.getColumnIndexOrThrow("PropertyReference")));
                task.setPersonReference(cursor.getString(cursor.getColumnIndexOrThrow("PersonReference")));
                task.setUniqueKey(cursor.getString(cursor.getColumnIndexOrThrow("UniqueKey")));
                task.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("Username")));
                task.setTaskStarted(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("TaskStarted"))));
                task.setUniquePersonReference(cursor.getString(cursor.getColumnIndexOrThrow("UniquePeopleReference")));
                task.setUniquePropertyReference(cursor.getString(cursor.getColumnIndexOrThrow("UniquePropertyReference")));
            }
            } finally {
                // Runs on every exit from the try block, so the cursor is closed even when a parse
                // above throws.
                cursor.close();
            }
        }
        return task;
    }


    /*
        Get People Details - call ContentResolver to get the People table
     */
    public static People getPeopleDetails(Context context, String personReference) {
        // A null or empty reference returns null without querying, so callers must handle a null
        // People.
        if (personReference == null || personReference.isEmpty())
            return null;

        People people = null;

        // The positional format "%1$s=?" gives the selection "Reference=?", with personReference
        // as its single argument.
        String condition = String.format("%1$s=?", "Reference");
        String[] conditionArgs = {personReference};
        ContentResolver contentResolver = context.getContentResolver();

        // A null projection returns every column, which leaves PeopleHelper free to read whichever
        // columns it needs.
        Cursor cursor = contentResolver.query(Base.People.CONTENT_URI, null, condition, conditionArgs, null);

        if (cursor != null) {
            // Only an exact single match is mapped: zero rows or two or more rows with the same
            // Reference leave people null.
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                PeopleHelper peopleHelper = new PeopleHelper(context);
                people = peopleHelper.getPersonFromCursor(cursor);
            }
            cursor.close();
        }
        return people;
    }


    /*
        Get Property Details - call ContentResolver to get the Property table
    */
    public static Property getPropertyDetails(Context context, String propertyReference) {
        // As for people, a null or empty reference returns null without a query.
        if (propertyReference == null || propertyReference.isEmpty())
            return null;

        Property property = null;

        // Gives the selection "PlaceRef=?", matching the property's PlaceRef column against
        // propertyReference.
        String condition = String.format("%1$s=?", "PlaceRef");
        String[] conditionArgs = {propertyReference};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(Base.Property.CONTENT_URI, null, condition, conditionArgs, null);

        if (cursor != null) {
            // A property is loaded only when exactly one row matches; no match or duplicate
            // PlaceRef values return null.
            if (cursor.getCount() == 1) {
                LoadPropertyHelper loadProperty = new LoadPropertyHelper(context, null, 0L);
                property = loadProperty.loadPropertyFromDB(cursor);
            }
            cursor.close();
        }
        return property;
    }
}
