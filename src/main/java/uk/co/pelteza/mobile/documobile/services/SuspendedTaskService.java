/*
 * Sends queued suspend or resume actions for agile tasks, up to three rows per pass ordered by
 * _id, skipping rows whose Status is Error. Each row becomes a QueuedTask and goes to
 * Shared.processSuspendResumeTasks with the current access token. SuspendedTaskServiceUpdater
 * keeps running passes while online until a query returns no such rows.
 */
package uk.co.pelteza.mobile.documobile.services;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.tasks.QueuedTask;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class SuspendedTaskService extends Worker {
	private static final String TAG = SuspendedTaskService.class.getCanonicalName();
	Context context;
	
	private boolean isRunning = false;
	
	public SuspendedTaskService(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {

		context = getApplicationContext();
		return SuspendedTaskServiceUpdater();
	}

	public Result SuspendedTaskServiceUpdater() {
		isRunning = true;
		while (isRunning) {
			if (Utils.isOnline(getApplicationContext())) { // check if there is a connection available
				suspendedQueueSync();
			}
		}

		return Result.success();
	}
	
	private void suspendedQueueSync() {
		final String[] projection = {"Notes", "Date", "stageGUID", "Event_Code",
				"Suspended", "TaskID", "AdapterID", "Status"};
		final String sortOrder = String.format("%s ASC LIMIT 3", "_id");
		// The IS NULL test is needed because in SQL a NULL Status fails a plain != comparison, and
		// those rows would otherwise be left out.
		final String selection = String.format("%1$s IS NULL OR %1$s!='%2$s'", "Status", "Error");
		Cursor cursor = context.getContentResolver().query(Base.QueuedAgileTasks.CONTENT_URI, projection, selection, null, sortOrder);
		QueuedTask task;
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {

				while(!cursor.isAfterLast()) {
					task = new QueuedTask(cursor);

					Bundle params = new Bundle();
					params.putBoolean("showDialog", false);
					Shared.processSuspendResumeTasks(
							context,
							PrefsHelper.getAccessToken(),
							"SuspendResumeAgileTask",
							task,
							params
					);

					cursor.moveToNext();
				}

			} else {
				// isRunning is cleared only on an empty result, so the worker runs until no
				// non-Error rows remain; a null cursor leaves it running.
				isRunning = false;
			}

			cursor.close();
		}
	}
}
