/*
 * Finds agile tasks whose details still need fetching and issues one GetAgileTaskDetail request
 * per task through Shared.getAdditionalParamsRequest. doWork first counts the matching tasks into
 * the static detailsCounter and zeroes detailsRetrievedCounter. It then runs AgileServiceUpdater,
 * which repeats agileTaskSync while isRunning, calling it only when Utils.isOnline reports a
 * connection. Each task that gets a request is marked RetrieveDetailRequests = Sent, which drops
 * it from the filter on later counts and passes.
 */
package uk.co.pelteza.mobile.documobile.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class AgileService extends Worker {

	private Context context;

	/**
	 * Loop flag for AgileServiceUpdater, cleared by agileTaskSync once it has read a non-null
	 * cursor.
	 */
	private boolean isRunning = false;
	/**
	 * Static, so activities calling updateCounters and the worker share one value: the number of
	 * tasks matching the pending-details filter.
	 */
	public static int detailsCounter = 0;
	public static int detailsRetrievedCounter = 0;
	/**
	 * When true, the next agileTaskSync pass requests details for every agile task, ignoring the
	 * filter.
	 */
	private boolean loadAllTaskDetails = false;

	public AgileService(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		//The whole purpose of this worker is load the details (PeopleLoaded, PropertyLoaded) for each Task
		if (getInputData().hasKeyWithValueOfType(JobConstants.LOAD_ALL_TASK_DETAILS, Boolean.class)){
			loadAllTaskDetails = getInputData().getBoolean(JobConstants.LOAD_ALL_TASK_DETAILS, false);
		}

		context = getApplicationContext();
		final String[] projection = {"_id"};
		// Selects tasks with no detail request yet that are not started, and that are either not
		// loaded or loaded but stale: LastExpectedUpdate must be a non-empty date, later than
		// LastUpdateDate and already past. A loaded task whose expected update is still ahead is
		// skipped.
		final String queryWhere = String.format("%5$s IS NULL AND (%1$s IS NULL OR %1$s =='false') AND ((%2$s IS NULL OR %2$s == 'false') OR ((%2$s == 'true') AND (DATETIME(%4$s) IS NOT NULL AND DATETIME(%4$s) != '') AND (DATETIME(%3$s) < DATETIME(%4$s) AND DATETIME(%4$s) < DATETIME('now'))))", "TaskStarted", "Loaded", "LastUpdateDate", "LastExpectedUpdate", "RetrieveDetailRequests");
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver()
					.query(
							Base.AgileTask.CONTENT_URI,
							projection,
							queryWhere,
							null,
							null
					);

			detailsCounter = cursor.getCount();

		} catch (Exception e) {
			// A failed query leaves detailsCounter at its previous value.
			e.printStackTrace();
		}finally {

			if (cursor != null) {
				cursor.close();
			}
		}

		detailsRetrievedCounter = 0;

		return AgileServiceUpdater();
	}

	public static void updateCounters(Context actvContext) {

		final String[] projection = {"_id"};
		final String queryWhere = String.format("%5$s IS NULL AND (%1$s IS NULL OR %1$s =='false') AND ((%2$s IS NULL OR %2$s == 'false') OR ((%2$s == 'true') AND (DATETIME(%4$s) IS NOT NULL AND DATETIME(%4$s) != '') AND (DATETIME(%3$s) < DATETIME(%4$s) AND DATETIME(%4$s) < DATETIME('now'))))", "TaskStarted", "Loaded", "LastUpdateDate", "LastExpectedUpdate", "RetrieveDetailRequests");
		Cursor cursor = null;
		try {
			cursor = actvContext.getContentResolver()
					.query(
							Base.AgileTask.CONTENT_URI,
							projection,
							queryWhere,
							null,
							null
					);

			detailsCounter = cursor.getCount();

		} catch (Exception e) {
			e.printStackTrace();
		}finally {

			if (cursor != null) {
				cursor.close();
			}
		}

		detailsRetrievedCounter = 0;
	}

	public Result AgileServiceUpdater() {
		isRunning = true;
		while (isRunning) {
			if (Utils.isOnline(getApplicationContext())) { // check if there is a connection available
				// While offline, isRunning stays true and the loop only rechecks connectivity, so
				// the worker returns only after a pass has run online.
				agileTaskSync();
			}
		}

		return Result.success();
	}
	
	private void agileTaskSync() {
		final String[] projection = {"_id", "PeopleLoaded", "PropertyLoaded", "TaskID", "TaskTypeId", "AdapterID", "Loaded", "LastExpectedUpdate", "LastUpdateDate"};
		final String queryWhere = String.format("%5$s IS NULL AND (%1$s IS NULL OR %1$s =='false') AND ((%2$s IS NULL OR %2$s == 'false') OR ((%2$s == 'true') AND (DATETIME(%4$s) IS NOT NULL AND DATETIME(%4$s) != '') AND (DATETIME(%3$s) < DATETIME(%4$s) AND DATETIME(%4$s) < DATETIME('now'))))", "TaskStarted", "Loaded", "LastUpdateDate", "LastExpectedUpdate", "RetrieveDetailRequests");
		// Requests go out in ascending Processed, Completed, DueDate order.
		Cursor cursor = context.getContentResolver().query(Base.AgileTask.CONTENT_URI, projection, loadAllTaskDetails ? null : queryWhere, null, "Processed ASC, Completed ASC, DueDate ASC");
		long id;
		int taskID;
		String adapterID;
		boolean loadPerson, loadProperty;
		int peopleLoaded, propertyLoaded;

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
					peopleLoaded = cursor.getInt(cursor.getColumnIndexOrThrow("PeopleLoaded"));
					propertyLoaded = cursor.getInt(cursor.getColumnIndexOrThrow("PropertyLoaded"));

					taskID = cursor.getInt(cursor.getColumnIndexOrThrow("TaskID"));
					adapterID = cursor.getString(cursor.getColumnIndexOrThrow("AdapterID"));

					// A flag of 0 means that part is not loaded yet; for example PeopleLoaded 1
					// and PropertyLoaded 0 send loadPerson=false and loadProperty=true.
					loadPerson = peopleLoaded == 0;
					loadProperty = propertyLoaded == 0;

					Bundle params = new Bundle();
					params.putBoolean("showDialog", false);
					params.putLong("id", id);
					params.putBoolean("refreshList", true);
					Shared.getAdditionalParamsRequest(context, "GetAgileTaskDetail", new String[]{"taskID", "adapterID", "loadPerson", "loadProperty"}, new String[]{taskID + "", String.valueOf(adapterID), String.valueOf(loadPerson), String.valueOf(loadProperty)}, params);//query to get all the additional params

					//Mark the task with --> RetrieveDetailRequests = Sent
					ContentValues values = new ContentValues();
					// Once set, RetrieveDetailRequests is no longer NULL, so the task fails the
					// filter and is neither requested again nor counted by updateCounters.
					values.put("RetrieveDetailRequests", "Sent");
					context.getContentResolver().update(
							Base.AgileTask.CONTENT_URI,
							values,
							String.format("%s=? AND %s=?"
									, "TaskID"
									, "AdapterID"),
							new String[]{String.valueOf(taskID), String.valueOf(adapterID)}
					);

					cursor.moveToNext();
				}
			}

			//there are no agile tasks to be loaded anymore
			isRunning = false;
			// Load-all mode therefore covers a single pass.
			loadAllTaskDetails = false;
			cursor.close();
		}
	}
}
