package uk.co.pelteza.mobile.documobile.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Starts a dataset refresh on the shared presenter and blocks this worker thread until the refresh
 * reports done. On success it reloads the cached lists held in JobConstants.
 */
public class DatasetRefreshWorker extends Worker {
    private final Context context;
    DatasetPresenter datasetPresenter;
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

        // No view is attached, so the presenter runs with only the application context.
        datasetPresenter.setView(null, context);
        isRunning = true;
        // This starts the refresh. The loop below checks isDataSetRefreshWorkRunning every 5
        // seconds, and an interrupt is swallowed so polling carries on.
        datasetPresenter.getDatasets();
        while (isRunning) {
            if (datasetPresenter.isDataSetRefreshWorkRunning()) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // keep polling until the refresh finishes
                }
            } else {
                isRunning = false;
                // Only the exact status "REQUEST SUCCESS" reloads the lists. Any other status
                // still ends with success().
                if (datasetPresenter.getStatus().equals("REQUEST SUCCESS")) {
                    Shared.reloadDataSetValues(context);
                    // This runs after healthAndSafetyList has been reloaded above, so it works
                    // from the fresh list.
                    Shared.downloadHealthAndSafetyDocuments(context, JobConstants.healthAndSafetyList);
                }
                status = ListenableWorker.Result.success();
            }
        }
        // The loop can only end through the else branch, so this is always success().
        return status;

    }
}
