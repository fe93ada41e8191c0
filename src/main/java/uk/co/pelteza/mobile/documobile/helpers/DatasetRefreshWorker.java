package uk.co.pelteza.mobile.documobile.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.MaintainDatasetPresenter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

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
                    JobConstants.locationList = MaintainDatasetPresenter.getDataSetValueList(context, JobConstants.PROPERTY_DATASET, null);
                    JobConstants.healthAndSafetyList = MaintainDatasetPresenter.getHealthAndSafetyList(context, JobConstants.HEALTH_AND_SAFETY_DATASET, null);
                    JobConstants.tradeList = MaintainDatasetPresenter.getTradeList(context, JobConstants.TRADES_DATASET);
                    // The username is cut at the first "@" and lower-cased. For example,
                    // "Jo.Smith@site" is matched as "jo.smith".
                    String userName = PrefsHelper.getUsername();
                    if (PrefsHelper.getUsername().contains("@")) {
                        userName = PrefsHelper.getUsername().split("@")[0];
                    }
                    // escape quotes so the name cannot break out of the SQL literal
                    JobConstants.userDataSets = MaintainDatasetPresenter.getUserDataSet(context, JobConstants.USER_DATA_SETS, "lower(username)=\'" + userName.toLowerCase().replace("'", "''") + "\'");
                    JobConstants.setOperativeID(JobConstants.userDataSets.isEmpty() ? "" : JobConstants.userDataSets.get(0).user_id);
                    // userDataSets is filtered to the current user; userDBSet holds every user's
                    // rows.
                    JobConstants.userDBSet = MaintainDatasetPresenter.getUserDataSet(context, JobConstants.USER_DATA_SETS, null);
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
