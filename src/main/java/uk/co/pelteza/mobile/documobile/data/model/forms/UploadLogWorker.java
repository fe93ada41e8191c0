/*
 * Runs the automatic log upload as a background job. It builds the header bundle the upload
 * expects: device id, device time, a fixed zero location and an access-token hash. It then drives
 * UploadLogHelper in automatic mode through preExecute, execute and postExecute. A "REQUEST
 * FAILED" result asks the work scheduler to retry, and any other result ends the job as
 * successful.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class UploadLogWorker extends Worker {

    private final Context context;
    private static final Logger logger = LoggerFactory.getLogger(UploadLogWorker.class);
    private static final String TAG = UploadLogWorker.class.getName();

    public UploadLogWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {
        logger.debug(new LogEntry(null, null, null, null, "Username: " + PrefsHelper.getUsername() + ", AutoUpload:" + true).toString());
        //execute the log upload
        String status = uploadLogs();

        logger.debug(new LogEntry(null, null, null, null, "Username: " + PrefsHelper.getUsername() + ", AutoUpload:" + true + ", UploadLogTaskStatus: " + status).toString());

        // Only the exact failure text triggers a retry, so "REQUESTED LOGS ALREADY UPLOADED" ends
        // the job instead of repeating it all day.
        if (status.equals("REQUEST FAILED"))
            return Result.retry();

        return Result.success();
    }

    private String uploadLogs() {
        String imei;
        Date deviceDate;
        double latitude;
        double longitude;
        String accessTokenHash = "";

        imei = Utils.getUniquePsuedoID(context);

        deviceDate = new Date();

        // No location is read, so both headers are always sent as "0.0".
        latitude = 0.0;
        longitude = 0.0;

        // If building the hash throws, accessTokenHash stays empty and the upload still goes ahead
        // with an empty AccessTokenHash header.
        try {
            String dateTime = Utils.getDateTime(deviceDate, 2);
            accessTokenHash = Utils.getHash(imei, dateTime, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            logger.error(TAG + "- Exception in generation of accessTokenHash ", e);
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putString("IMEI", imei);
        // The same deviceDate instant feeds both this header and the hash above, though formatted
        // with different Utils.getDateTime modes.
        bundle.putString("DateTime", Utils.getDateTime(deviceDate, 0));
        bundle.putString("Latitude", String.valueOf(latitude));
        bundle.putString("Longitude", String.valueOf(longitude));
        bundle.putString("AccessTokenHash", accessTokenHash);

        // false selects automatic mode. execute stores its outcome in the helper's status field,
        // and postExecute returns that same value after tidying up.
        UploadLogHelper uploadLogHelper = new UploadLogHelper(context, bundle, false);
        uploadLogHelper.preExecute();
        uploadLogHelper.execute();
        return uploadLogHelper.postExecute();
    }
}
