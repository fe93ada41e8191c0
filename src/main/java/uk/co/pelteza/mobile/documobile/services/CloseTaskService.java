/*
 * Sends a closed=true UpdateTaskStatus request for queued unprocessed tasks, at most three per
 * pass taken oldest first by _id. A task is skipped while it still has submitted forms with status
 * 0, 1 or 3. doWork stores the application context, and CloseTaskServiceUpdater loops until
 * closedTasksQueueSync clears isRunning. That happens after any online pass, whether or not rows
 * were found.
 */
package uk.co.pelteza.mobile.documobile.services;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class CloseTaskService extends Worker {
    private static final String TAG = CloseTaskService.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(CloseTaskService.class);
	Context context;
	
	private boolean isRunning = false;
	
	public CloseTaskService(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		context = getApplicationContext();
		return CloseTaskServiceUpdater();
	}

	public Result CloseTaskServiceUpdater() {
		isRunning = true;
		while (isRunning) {
			Log.d(TAG, "CloseTaskServiceUpdater: while-isRunning");
			if (Utils.isOnline(getApplicationContext())) { // check if there is a connection available
				closedTasksQueueSync();
			}
		}

		return Result.success();
	}
	
	private void closedTasksQueueSync() {
        final String[] projection = {"_id", "TaskID", "AdapterID"};
        // LIMIT 3 rides in the sort order string, capping a pass at the three lowest _id rows;
        // later rows wait for another run of the worker.
        final String orderBy = String.format("%s ASC LIMIT 3", "_id");
        Cursor cursor = context.getContentResolver().query(Base.QueuedUnprocessedTasks.CONTENT_URI, projection, null, null, orderBy);
		long id;
		String taskID, adapterID;
		boolean existAllMandatoryForms = false;
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {

				while(!cursor.isAfterLast()) {
					id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

					taskID = cursor.getString(cursor.getColumnIndexOrThrow("TaskID"));
					adapterID = cursor.getString(cursor.getColumnIndexOrThrow("AdapterID"));

					//checking for submitted forms of this task that are still pending
					Cursor c = null;
					try{
						String query = String.format(
								"%1$s=? AND %2$s=? AND %3$s='%4$s' AND %5$s IN %6$s",
								"TaskID",
								"AdapterID",
								"SavedFormName", "SUBMITTED_FORM",
								"Status", "(0, 1, 3)"
						);

						c = context.getContentResolver().query(
								Base.Forms.CONTENT_URI,
								new String[]{"_id"},
								query,
								new String[]{String.valueOf(taskID), String.valueOf(adapterID)},
								null
						);

						// True means pending submitted forms exist for this task, so its close
						// request is held back.
						existAllMandatoryForms = c.getCount() > 0; //not browing the cursor, just check the existance of records
					}catch (Exception e){
						logger.error(TAG + "- Exception in closedTasksQueueSync", e);
						// A failed forms query counts as no pending forms, so the close request is
						// still sent.
						existAllMandatoryForms = false;
					}finally {
						if(c != null)
							c.close();
					}

					if(!existAllMandatoryForms) {
						Bundle params = new Bundle();
						params.putBoolean("showDialog", false);
						params.putLong("id", id);//this 'id' is the _id of the task into the lovQueuedUnprocessedTasks table
						//query to serve the webservice
						Shared.getAdditionalParamsRequest(context, "UpdateTaskStatus",
								new String[]{"taskID", "adapterID", "closed"},
								new String[]{taskID, adapterID, "true"},
								params
						);
					}

					cursor.moveToNext();
				}

				// Cleared after the whole batch, so a single online pass ends the worker.
				isRunning = false;

			} else {
				isRunning = false;
			}

			cursor.close();
		} else {
			isRunning = false;
		}
	}
}
