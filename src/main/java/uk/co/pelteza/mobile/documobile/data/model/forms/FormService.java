/*
 * Background WorkManager job that sends queued submitted forms one at a time. Each pass checks
 * that an access token is present, takes the oldest matching row from the Forms content provider,
 * loads that form's stages into a new FormHelper and then processes the form. The loop ends when
 * no token is present, when no matching row is left or when an exception occurs; an exception
 * returns retry so WorkManager runs the job again later, and every other exit returns success.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class FormService extends Worker {
    private static final String TAG = FormService.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(FormService.class);
    /**
     * Loop flag for formQueueSync; it starts true and any of the stop cases sets it to false.
     */
    boolean isRunning = true;
    Context context;
    public FormService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        return formQueueSync();
    }

    /**
     * Runs on the worker's background thread, so the content provider queries and form processing
     * here do not block the UI.
     */
    private Result formQueueSync() {
        logger.debug("formQueueSync");
        Cursor cursor = null;
        try {
            while (isRunning) {
                // Runs a pass only if an Okta token is enabled and present or a standard access
                // token is present; with neither, the loop stops and the job still returns
                // success.
                if ((PrefsHelper.getOktaAccessTokenEnable() && !TextUtils.isEmpty(PrefsHelper.getOktaAccessToken())) || !TextUtils.isEmpty(PrefsHelper.getAccessToken())) {
                    // Submitted forms that are queued or awaiting a retry, one at a time
                    String where = "SavedFormName='SUBMITTED_FORM' AND Status IN (0, 3)";
                    // The sort string carries "LIMIT 1", so rows are ordered by _id and only the
                    // lowest matching _id comes back.
                    cursor = context.getContentResolver().query(
                            Base.Forms.CONTENT_URI, null, where, null, "_id LIMIT 1");

                    // Each pass runs the same query again, so the loop moves on only if processing
                    // leaves this row outside Status 0 or 3; a row that still matches is picked
                    // again on the next pass.
                    if (cursor != null && cursor.moveToFirst()) {
                        long formLiteID = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        String taskID = cursor.getString(cursor.getColumnIndexOrThrow("TaskID"));
                        String peopleID = cursor.getString(cursor.getColumnIndexOrThrow("TenancyRef"));
                        String propertyID = cursor.getString(cursor.getColumnIndexOrThrow("PlaceRef"));
                        logger.debug(new LogEntry(null, null, null, null,
                                "FormLiteID: " + formLiteID
                                        + ", TaskId: " + taskID
                                        + ", PeopleId: " + peopleID
                                        + ", PropertyId: " + propertyID).toString());

                        // A new FormHelper is built for every queued form, so no stage state
                        // carries over from the form before.
                        FormHelper formHelper = new FormHelper(context, PrefsHelper.getAccessToken(), false, HomeActivity.stageFormSubmission, "Process queue");
                        logger.debug(new LogEntry(null, null, null, null,
                                "FormLiteID: " + formLiteID
                                        + ", TaskId: " + taskID
                                        + ", PeopleId: " + peopleID
                                        + ", PropertyId: " + propertyID).toString());
                        // Stages must be loaded and set before processForm is called.
                        formHelper.setFormStages(formHelper.getStagesFromDB(formLiteID, false).formStages);
                        if (formHelper.getFormStages() != null)
                            logger.debug(new LogEntry(null, null, null, null,
                                    "FormLiteID: " + formLiteID
                                            + ", TaskId: " + taskID
                                            + ", PeopleId: " + peopleID
                                            + ", PropertyId: " + propertyID
                                            + ", FormStagesCount: " + formHelper.getFormStages().size()).toString());
                        formHelper.processForm(formLiteID, null);
                        logger.debug(new LogEntry(null, null, null, null,
                                "FormLiteID: " + formLiteID
                                        + ", TaskId: " + taskID
                                        + ", PeopleId: " + peopleID
                                        + ", PropertyId: " + propertyID
                                        + ", FormStagesCount: " + formHelper.getFormStages()).toString());
                        // Closed here so each pass releases its cursor before the next query
                        // replaces the reference.
                        cursor.close();
                    } else {
                        // No matching row is left, so the queue is empty and the loop ends after
                        // this pass.
                        isRunning = false;
                        cursor.close();

                        logger.debug(new LogEntry(null, null, null, null, "formQueueSync: No Records found").toString());
                    }

                } else {
                    // Without a token no form is sent, and the job ends with success rather than
                    // retry.
                    isRunning = false;
                }
            }
        } catch (Exception ex) {
            isRunning = false;
            logger.debug(new LogEntry(null, null, null, null, "Formservice : Error while processing forms").toString());
            // Any exception stops the loop and asks WorkManager to run the job again later, so
            // unsent rows stay queued for that run.
            return Result.retry();
        } finally {
            // Closes the cursor from the last query if an exception skipped the close calls in the
            // loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the queue is empty or no token is present.
        return Result.success();
    }


}
