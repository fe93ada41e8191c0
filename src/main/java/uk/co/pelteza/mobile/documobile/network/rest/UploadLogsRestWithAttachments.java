/*
 * Runs a log upload off the main thread by driving UploadLogHelper through preExecute, execute and
 * postExecute in AsyncTask order. It logs the user name and upload mode before the upload, and
 * again with the result afterwards. For a manual upload it shows a non-cancelable spinner while
 * the work runs. It then hands the helper's result string to the context, which must implement
 * SettingsActivityInterface.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.UploadLogHelper;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class UploadLogsRestWithAttachments extends AsyncTask<String, Integer, String> {
    private static final String TAG = UploadLogsRestWithAttachments.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(UploadLogsRestWithAttachments.class);
    private final boolean isManualUpload;
    private final UploadLogHelper uploadLogHelper;
    private final Context context;
    private final Bundle bundle;
    private ProgressDialog _progressDialog;

    private SettingsActivityInterface settingsActivityInterface;

    /**
     * With isManualUpload true the context is cast to SettingsActivityInterface here, so a context
     * that does not implement it throws ClassCastException at construction.
     */
    public UploadLogsRestWithAttachments(Context context, Bundle bundle, boolean isManualUpload) {
        this.context = context;
        this.bundle = bundle;
        this.isManualUpload = isManualUpload;
        uploadLogHelper = new UploadLogHelper(context, bundle, isManualUpload);
        if (isManualUpload) {
            _progressDialog = new ProgressDialog(context);
            settingsActivityInterface = ((SettingsActivityInterface) context);
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        logger.debug(new LogEntry(null, null, null, null,
                "Username: " + PrefsHelper.getUsername() + ", ManualUpload:" + isManualUpload).toString());

        uploadLogHelper.preExecute();
        if (isManualUpload) {
            _progressDialog.setMessage(context.getResources().getString(R.string.lbl_uploading_log_files));
            _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            _progressDialog.setCancelable(false);
            // The dialog is shown only while an Activity context is neither finishing nor
            // destroyed; a non-Activity context never shows it.
            if (isContextValid()) {
                _progressDialog.show();
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on the background thread; the returned string becomes the result argument of
        // onPostExecute.
        return uploadLogHelper.execute();
    }

    @Override
    protected void onPostExecute(String result) {
        uploadLogHelper.postExecute();
        logger.debug(new LogEntry(null, null, null, null,
                "Username: " + PrefsHelper.getUsername() + ", ManualUpload:" + isManualUpload +
                        ", UploadLogTaskStatus: " + result).toString());
        if (isManualUpload) {
            // Covers the case where isContextValid kept the dialog from being shown; the callback
            // below still runs either way.
            if (_progressDialog.isShowing()) {
                _progressDialog.dismiss();
            }
            settingsActivityInterface.uploadLogsResponse(result);
        }
    }

    /**
     * Checks whether the context from which the request has been invoked is an activity
     * that is neither finishing nor destroyed.
     *
     * @return true if context is valid, false if not.
     */
    private boolean isContextValid() {
        boolean isValid = false;
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Callback that receives the result of the log upload.
     */
    public interface SettingsActivityInterface {
        public void uploadLogsResponse(String result);
    }

}
