/*
 * Runs a dataset refresh as a WorkManager job. doWork takes the shared DatasetPresenter, clears
 * its view, starts getDatasets and then blocks the worker thread, polling the presenter's refresh
 * flag. When polling ends normally and the presenter's status reads "REQUEST SUCCESS", the dataset
 * values are reloaded and the documents in JobConstants.healthAndSafetyList are downloaded before
 * the worker reports its result.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class DatasetRefreshWorker extends Worker {
    private final Context context;
    DatasetPresenter datasetPresenter;
    /**
     * Controls the polling loop in doWork. It is set true before polling starts, and both exit
     * paths clear it.
     */
    private boolean isRunning = false;


    public DatasetRefreshWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        ListenableWorker.Result status = null;
        datasetPresenter = DatasetPresenter.getInstance();

        // The view is null because a worker has no screen, so the presenter gets only the worker's
        // context.
        datasetPresenter.setView(null, context);
        isRunning = true;
        // This starts the refresh. The loop below checks isDataSetRefreshWorkRunning every 5
        // seconds, and an interrupt ends polling with failure().
        datasetPresenter.getDatasets();
        while (isRunning) {
            if (datasetPresenter.isDataSetRefreshWorkRunning()) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // the work was stopped, so stop polling
                    Thread.currentThread().interrupt();
                    isRunning = false;
                    status = ListenableWorker.Result.failure();
                }
            } else {
                isRunning = false;
                // The status is compared exactly. Any other status still ends in success(), but
                // the reload and the downloads are skipped.
                if (datasetPresenter.getStatus().equals("REQUEST SUCCESS")) {
                    Shared.reloadDataSetValues(context);
                    Shared.downloadHealthAndSafetyDocuments(context, JobConstants.healthAndSafetyList);
                }
                status = ListenableWorker.Result.success();
            }
        }
        // success() when the loop ends through the else branch, failure() when interrupted.
        return status;

    }
}
