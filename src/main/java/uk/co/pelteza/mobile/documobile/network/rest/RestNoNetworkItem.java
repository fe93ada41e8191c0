/*
 * Downloads one attachment from the Maintain REST service on a background thread into the app's
 * private Temp folder, then hands the saved file to the calling screen. The constructor keeps the
 * context, command name and parameter Bundle, and for GetAttachment it treats the context as the
 * AttachmentResponse callback. onPreExecute shows a cancellable progress dialog, and
 * doInBackground opens the connection through addGetDocumentProperties and streams an HTTP 200
 * body to disk through parseGetDocumentResponse. onPostExecute then reports the outcome, using the
 * status field, "REQUEST SUCCESS" or "REQUEST FAILED", to carry the result from the background
 * work to the callback.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * The String result is the status text that onPostExecute compares against "REQUEST SUCCESS".
 */
@SuppressWarnings("Duplicates")
public class RestNoNetworkItem extends AsyncTask<String, Integer, String> {
    private static final String TAG = "RestNoNetworkItem";
    /**
     * Size in bytes of each chunk read from the response and written to the file.
     */
    private static final int BUFFER_SIZE = 32768;
    private final Context c;
    private final String method;
    private final UICustomProgressDialog _progressDialog;
    private HttpURLConnection urlConnection;
    private URL url = null;
    /**
     * Remains "REQUEST FAILED" unless the server answers 200 and the file is written.
     */
    private String status = "REQUEST FAILED";
    private int responseCode;
    private String responseMessage;
    private AttachmentResponse attachmentResponse;
    private Bundle b = new Bundle();
    private InputStream in;
    private File file;
    private FileOutputStream fos;
    private BufferedOutputStream out;

    /**
     * Default constructor.
     *
     * @param c      The calling activity.
     * @param method The service command to call.
     * @param b      The Bundle containing all the parameters required for the service command.
     */
    public RestNoNetworkItem(Context c, String method, Bundle b) {
        this.c = c;
        this.method = method;
        this.b = b;

        _progressDialog = new UICustomProgressDialog(c);

        // The cast throws ClassCastException if a GetAttachment caller's context does not
        // implement AttachmentResponse.
        if (method.equals("GetAttachment")) {
            attachmentResponse = (AttachmentResponse) c;
        }

        _progressDialog.setCancelable(true);
        // Once AsyncTask is cancelled, onPostExecute is not called, so a cancelled download never
        // reaches the callback.
        _progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // cancel the running task
                cancel(true);
                if (_progressDialog.isShowing()) {
                    _progressDialog.dismiss();
                }
            }
        });
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        _progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        _progressDialog.setMessage(c.getResources().getString(R.string.msg_downloading_file));
        _progressDialog.setCancelable(true);

        if (_progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }

        _progressDialog.show();
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {

            String stringUrl = PrefsHelper.getServiceUrl() + "/REST/" + method;

            // The decoded credential feeds the Basic header built in addGetDocumentProperties.
            String auth = Shared.cryptString(PrefsHelper.getAuthString(), 1);

            if (method.equals("GetAttachment")) {
                addGetDocumentProperties(stringUrl, auth);
            }

            // This is where the request actually runs; the response code decides whether the body
            // is saved.
            responseCode = urlConnection.getResponseCode();
            responseMessage = urlConnection.getResponseMessage();
            // Marks the time of this successful contact with the server.
            PrefsHelper.setLastOnlineDate(new Date());

            if (responseCode == HttpURLConnection.HTTP_OK) {
                status = "REQUEST SUCCESS";
                in = new BufferedInputStream(urlConnection.getInputStream());
                parseGetDocumentResponse();
                urlConnection.disconnect();
            } else {
                status = "REQUEST FAILED";
            }

        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            // A malformed URL is rethrown unchecked rather than reported through status.
            throw new IllegalArgumentException("invalid url: " + url);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Disconnects on every path, including a failed or non-200 response.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return status;
    }


    private void addGetDocumentProperties(String stringUrl, String auth) {
        // Built from the "imei", "datetime" and "source" Bundle keys. The whole path is encoded at
        // once, so its slashes are encoded too: "/x/y/z" becomes "%2Fx%2Fy%2Fz".
        String path = "/" + b.getString("imei") + "/" + b.getString("datetime") + "/" + b.getString("source");

        try {
            // The path segments are appended URL-encoded to the service URL
            String encodedPath = URLEncoder.encode(path, "UTF-8");
            url = new URL(stringUrl + encodedPath);
            urlConnection = (HttpURLConnection) url.openConnection();

            if (!PrefsHelper.getOktaAccessTokenEnable()) {
                // NO_WRAP keeps the Base64 credential on one line, as an HTTP header needs.
                urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP));
            } else {
                //We want to pass the Okta Access Token if it is required
                String token = ((CastletonApplication) c.getApplicationContext()).getOktaToken();
                urlConnection.setRequestProperty("OAuthAccessToken", token);
                // Because this branch runs only when the flag is set, the header normally reads
                // "true".
                urlConnection.setRequestProperty("IsOAuthEnabled", "" + PrefsHelper.getOktaAccessTokenEnable());
            }

            urlConnection.setRequestProperty("Accept", "*/*");
            // The per-document values go in headers, read from the "accessToken", "ID" and
            // "attachmentID" Bundle keys.
            urlConnection.setRequestProperty("AccessTokenHash", b.getString("accessToken"));
            urlConnection.setRequestProperty("Id", b.getString("ID"));
            urlConnection.setRequestProperty("AttachmentId", b.getString("attachmentID"));
            urlConnection.setRequestMethod("GET");

        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground ignores this return value and relies on the status field it sets.
     */
    private String parseGetDocumentResponse() {
        try {
            String filename = b.getString("filename");
            // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole
            // name is used. For example, "scan.tif" yields "tif", so the file is saved as
            // "scan.pdf".
            String extension = filename.substring(filename.lastIndexOf('.') + 1);

            // TIFF attachments are stored under a .pdf name
            if (extension.equals("tiff") || extension.equals("tif")) {
                filename = filename.replace("." + extension, ".pdf");
            }

            File tempDir = new File(c.getFilesDir(), "//Temp/");
            File target = new File(c.getFilesDir(), "//Temp/" + filename);
            // Rejects any name whose canonical path falls outside Temp, such as "../x", marking
            // the request failed without writing anything.
            if (!target.getCanonicalPath().startsWith(tempDir.getCanonicalPath() + File.separator)) {
                in.close();
                status = "REQUEST FAILED";
                return status;
            }

            file = target;
            tempDir.mkdirs();
            fos = new FileOutputStream(file);
            byte[] b = new byte[BUFFER_SIZE];
            int l;
            // Stops at end of stream or as soon as the task is cancelled, so a cancelled download
            // stops early.
            while ((l = in.read(b)) != -1 && !isCancelled()) {
                fos.write(b, 0, l);
            }
            fos.close();
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
            status = "REQUEST FAILED";
            return status;
        } finally {
            try {
                // Closing again in finally is harmless after the normal close and releases the
                // streams when an exception skips it.
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        status = "REQUEST SUCCESS";
        return "REQUEST SUCCESS";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (method.equals("GetAttachment")) {
            getDocumentResponse(result);
        }

        // The dialog is dismissed only while the Activity is still alive, because dismissing it on
        // a finished or destroyed Activity's window can fail.
        if (c instanceof Activity) {
            if (!((Activity) c).isFinishing() && !((Activity) c).isDestroyed()) {
                if (_progressDialog.isShowing()) {
                    _progressDialog.dismiss();
                }
            }
        }
    }

    private void getDocumentResponse(String result) {
        // On success the callback gets the saved path plus the original Bundle filename, which may
        // still end in .tif even though the file was stored as .pdf.
        if (result.equals("REQUEST SUCCESS")) {
            attachmentResponse.updateDocumentResponse(file.getAbsolutePath(), b.getString("filename"));
        } else {
            // Shows the server's HTTP response message, which is null if no response was received.
            Toast.makeText(c, responseMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback receiving the downloaded attachment.
     */
    public interface AttachmentResponse {
        /**
         * The first argument is the absolute path of the saved file and the second is the name the
         * caller originally requested.
         */
        void updateDocumentResponse(String _filename, String _originalFileName);
    }
}
