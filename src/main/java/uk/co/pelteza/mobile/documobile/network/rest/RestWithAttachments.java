/*
 * Uploads files to a REST service as a single zip and turns the server's answer into UI callbacks
 * and updates to the Forms content provider. Each instance handles one call, named by method:
 * SubmitForm, GetFormPreview or ReportRepair. A constructor prepares state and may mark the form
 * row as uploading. onPreExecute shows an optional dialog and, when attachments exist but no zip
 * does, builds the zip on a worker thread before calling doInBackground. doInBackground posts the
 * zip through OkHttp asynchronously. The response callback parses the reply per method, writes the
 * shared status, faultReason, previewFormPDF and submittedForm fields, and hands status to
 * onPostExecute, which mostly runs on the main looper.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.ReportRepairActivity;
import uk.co.pelteza.mobile.documobile.utils.HashGeneratorUtils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * One instance serves one request; its fields are written from the worker threads and the OkHttp
 * callback thread and read later in onPostExecute, so an instance is not meant to be reused for a
 * second call.
 */
public class RestWithAttachments {
    private static final String TAG = RestWithAttachments.class.getName();
    /**
     * Chunk size for copying the preview PDF from the response body to disk.
     */
    private static final int BUFFER_SIZE = 32768;
    private static final Logger logger = LoggerFactory.getLogger(RestWithAttachments.class);

    private final String method;
    private final Context context;
    private final boolean showProgress;
    private ArrayList<String> attachmentPaths;
    private final String guid;
    /**
     * Every path that never sets "REQUEST SUCCESS" reports this default, so any early exit counts
     * as a failed request.
     */
    private String status = "REQUEST FAILED";
    private Bundle extras = new Bundle();
    private FormPreview formPreview;
    private String form;
    /**
     * On SubmitForm success this is replaced by the result of FormHelper.updateSubmittedForm and
     * then passed to addSubmittedFormToRealm in onPostExecute.
     */
    SubmittedForm submittedForm;
    private InterfaceForm interfaceForm;
    private final long formLiteID;
    /**
     * Starts empty in both constructors; only a FaultReason header on a non-200 reply fills it,
     * and onPostExecute falls back to a generic string while it stays empty.
     */
    private String faultReason;
    /**
     * Stays null unless a GetFormPreview reply returns 200, so previewForm can receive null.
     */
    private ExplorerItem previewFormPDF = null;
    private ProgressDialog _progressDialog;
    /**
     * Built by createZipFile, or taken from the stored path in the SubmittedForm constructor; a
     * non-null value stops onPreExecute from zipping again.
     */
    private File zipFile;
    /**
     * HTTP reason phrase of the last reply; reportResponse shows it as a toast when a ReportRepair
     * request fails.
     */
    private String responseMessage;
    /**
     * SHA-256 of the zip, sent as the FormZipSHA256 header; it is taken from the SubmittedForm or
     * computed once in doInBackground and then kept.
     */
    String sha256;

    /**
     * Builds a request from raw attachment paths, which onPreExecute will zip; form is the saved
     * form name that onPostExecute later deletes on success.
     */
    public RestWithAttachments(Context context, String method, ArrayList<String> attachmentPaths, Bundle extras, boolean showProgress, long formLiteID, String form, String guid) {

        this.faultReason = "";
        this.context = context;
        this.method = method;
        this.attachmentPaths = attachmentPaths;
        this.extras = extras;
        this.showProgress = showProgress;
        this.formLiteID = formLiteID;

        // An existing guid is reused only for a stored form (formLiteID > 0) with a non-empty
        // guid; otherwise a random UUID is made, so a resend of the same form keeps one submission
        // id.
        if (formLiteID > 0 && !TextUtils.isEmpty(guid)) {
            this.guid = guid;
        } else {
            this.guid = UUID.randomUUID().toString();
        }

        if(showProgress) {
            _progressDialog = new ProgressDialog(context);
        }

        this.form = form;

        // The branches exclude each other: the provider row is marked uploading only when neither
        // a SubmitForm with progress nor a GetFormPreview is being built. The casts need context
        // to implement the matching interface, or a ClassCastException is thrown.
        if (method.equals("SubmitForm") && showProgress) {
            interfaceForm = (InterfaceForm) context;
        } else if (method.equals("GetFormPreview")) {
            formPreview = (FormPreview) context;
        } else if (formLiteID > 0) {
            ContentValues values = new ContentValues();
            values.put("Status", 1);
            values.put("FaultReason", context.getResources().getString(R.string.lbl_uploading));
            // Records the guid on the form row so later sends can pass it back into this
            // constructor.
            values.put("SubmittedFormGUID", this.guid);

            Uri url = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formLiteID);
            context.getContentResolver().update(url, values, null, null);
        }
    }

    /**
     * Resends an already-zipped submission: guid, hash and zip path come from the stored
     * SubmittedForm, so nothing is rebuilt or rehashed. The form name stays null and the
     * submittedForm field is not assigned here.
     */
    public RestWithAttachments(Context context, String method, ArrayList<String> attachmentPaths, Bundle extras, boolean showProgress, long formLiteID, SubmittedForm submittedForm) {
        this.faultReason = "";
        this.context = context;
        this.method = method;
        this.attachmentPaths = attachmentPaths;
        this.extras = extras;
        this.showProgress = showProgress;
        this.formLiteID = formLiteID;
        this.guid = submittedForm.getGuid();
        this.sha256 = submittedForm.getSha256();
        this.zipFile = new File(submittedForm.getFilePath());


        if (showProgress) {
            _progressDialog = new ProgressDialog(context, R.style.ThemePeltezaDialog2);
        }

        if (method.equals("SubmitForm") && showProgress) {
            interfaceForm = (InterfaceForm) context;
        } else if (method.equals("GetFormPreview")) {
            formPreview = (FormPreview) context;
        } else if (formLiteID > 0) {
            ContentValues values = new ContentValues();
            values.put("Status", 1);
            values.put("FaultReason", context.getResources().getString(R.string.lbl_uploading));

            Uri url = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formLiteID);
            context.getContentResolver().update(url, values, null, null);
        }
    }

    /**
     * Must be called on the main thread because it creates and shows the dialog. attachmentPaths
     * must not be null, since its size is read in both blocks.
     */
    public void onPreExecute() {
        if (showProgress) {
            // A horizontal bar is used for uploads that carry attachments; a spinner with the
            // preview message is used for previews and for calls without attachments.
            if (attachmentPaths.size() > 0 && !method.equals("GetFormPreview")) {
                _progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                _progressDialog.setMessage(context.getResources().getString(R.string.lbl_sending_request));
            } else {
                _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                _progressDialog.setMessage(context.getResources().getString(R.string.lbl_processing_form_preview));
            }
            _progressDialog.setProgress(0);
            _progressDialog.setMax(100);
            _progressDialog.setCancelable(false);
            // show is skipped when the Activity is finishing or destroyed, or when context is not
            // an Activity at all.
            if (isContextValid()) {
                _progressDialog.show();
            }
        }

        // The upload starts only in this case. With no attachments, or with a zip already given by
        // the SubmittedForm constructor, this method does not start doInBackground.
        if (attachmentPaths.size() > 0 && zipFile == null) {
            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
            // A new single-thread executor is made for each call, so zipping and the later enqueue
            // run off the main thread.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    zipFile = createZipFile();
                    // A failed zip ends the request at once: onPostExecute is posted to the main
                    // looper with the default failed status, and no network call is made.
                    if (zipFile == null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onPostExecute(status);
                            }
                        });
                        return;
                    }
                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                    // Runs on the executor thread; doInBackground only enqueues the OkHttp call
                    // and returns, and the reply arrives later on an OkHttp thread.
                    doInBackground();
                }
            });
        }
    }

    /**
     * Only an Activity can pass; any other Context, such as the application context, returns
     * false.
     */
    public boolean isContextValid() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return false;
    }


    /**
     * Writes every attachment into one zip in the app's files directory and returns its File. The
     * name carries a random suffix, so zips built in the same second get distinct paths. On
     * IOException the error is logged, the partial zip is deleted and null is returned.
     */
    private File createZipFile() {
        // The name has the form ZIP_ddMMyyyy_HHmmss_<uuid>.zip in the app's private files
        // directory.
        String date = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.UK).format(new Date());
        String combination = "ZIP_" + date + "_" + UUID.randomUUID() + ".zip";
        String filePath = context.getFilesDir().getPath() + File.separator + combination;
        File zipFile = new File(filePath);

        byte[] buffer = new byte[4096];
        try (FileOutputStream fos = new FileOutputStream(zipFile);
             ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos))) {
            List<String> addedFiles = new ArrayList<>();

            for (int i = 0; i < attachmentPaths.size(); i++) {
                String path = attachmentPaths.get(i);
                File file = new File(path);
                // A missing file is only logged here. The FileInputStream below then throws
                // FileNotFoundException, an IOException, so the whole zip is deleted and null is
                // returned.
                if (!file.exists()) {
                    FormHelper helper = new FormHelper(context);
                    String filePathNew = "111SignatureMissing111 On_creating_zip";
                    helper.logSignature(filePathNew, form, null, null, null, path);
                }
                // Entries are keyed by base name only, so of a/sig.png and b/sig.png only
                // a/sig.png goes into the zip; the second is skipped without a log.
                if (!addedFiles.contains(file.getName())) {
                    // putNextEntry closes the previous entry itself, so one closeEntry after the
                    // loop is enough for the last one.
                    zos.putNextEntry(new ZipEntry(file.getName()));
                    try (FileInputStream fis = new FileInputStream(path)) {
                        int length;
                        while ((length = fis.read(buffer)) > 0) {
                            zos.write(buffer, 0, length);
                        }
                        fis.close();
                    }
                    addedFiles.add(file.getName());
                }
            }
            // The try-with-resources closes the streams again after this; closing an already
            // closed ZipOutputStream does nothing.
            zos.closeEntry();
            zos.close();
        } catch (IOException e) {
            logger.error(TAG, e);
            e.printStackTrace();
            zipFile.delete();
            return null;
        }
        return zipFile;
    }

    /**
     * Builds and enqueues the POST; the params argument is not read. It returns before any reply,
     * so the status logged at the end is still the value held at enqueue time.
     */
    protected void doInBackground(String... params) {
        logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
        URL url;
        String serviceUrl = PrefsHelper.getServiceUrl() + "/REST/" + method;
        String authString = Shared.cryptString(PrefsHelper.getAuthString(), 1);

        try {
            url = new URL(serviceUrl);
        } catch (MalformedURLException e) {
            logger.error(TAG, e);
            // This exception is thrown before the try below, so it leaves the method and no
            // onPostExecute call follows from this method.
            throw new IllegalArgumentException("invalid url: " + serviceUrl);
        }
        logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());

        try {
            Request.Builder builder = new Request.Builder();
            // The preference picks one of two schemes: Basic auth built from the stored auth
            // string, or the access token held by the application object plus an IsOAuthEnabled
            // header carrying "true".
            if (!PrefsHelper.getOktaAccessTokenEnable()) {
                builder.header("Authorization", "Basic " + android.util.Base64.encodeToString(authString.getBytes(), android.util.Base64.NO_WRAP));
            } else {
               CastletonApplication oktaApp = (CastletonApplication) context.getApplicationContext();
               String oktaAccessToken = oktaApp.getOktaToken();
                builder.header("OAuthAccessToken", oktaAccessToken);
                builder.header("IsOAuthEnabled", PrefsHelper.getOktaAccessTokenEnable()+"");
            }



            builder.header("Accept", "*/*");

            // Each extra from the caller's Bundle becomes a request header with its toString
            // value; a null value throws, and the outer catch then calls onPostExecute on this
            // thread.
            Set<String> headerKeySetValues = this.extras.keySet();
            for (String key : headerKeySetValues) {
                final String value = this.extras.get(key).toString();
                builder.addHeader(key, value);
            }
            builder.addHeader("Content-Type", "application/zip");
            // SubmissionId and FormZipSHA256 are sent only with a zip; the hash is cached in the
            // field so a later send from the same instance reuses it.
            if (zipFile != null) {
                if (sha256 == null) {
                    sha256 = HashGeneratorUtils.generateSHA256(zipFile);
                }

                builder.addHeader("SubmissionId", guid);
                builder.addHeader("FormZipSHA256", sha256);

            }

            // The zip file is streamed as the whole request body with the application/zip media
            // type.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/zip"), zipFile);

            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());

            OkHttpClient.Builder clientbuilder = new OkHttpClient.Builder();
            // Connect, read and write each get up to 30 minutes before OkHttp reports a timeout
            // through onFailure.
            clientbuilder.connectTimeout(30, TimeUnit.MINUTES);
            clientbuilder.readTimeout(30, TimeUnit.MINUTES);
            clientbuilder.writeTimeout(30, TimeUnit.MINUTES);

            OkHttpClient client = clientbuilder.build();

            builder.url(url);
            builder.post(fileBody);

            Request okrequest = builder.build();
            // enqueue returns at once; both callbacks run on an OkHttp worker thread, which is why
            // most of them post onPostExecute to the main looper.
            client.newCall(okrequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "Error");

                    // Network errors and timeouts land here with status still at its default
                    // failed value. Unlike the other paths, onPostExecute is called directly on
                    // the OkHttp thread, not posted.
                    call.cancel();
                    e.printStackTrace();

                    onPostExecute(status);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int responseCode = response.code();
                    // Saved before branching so reportResponse can show it when a ReportRepair
                    // request fails.
                    responseMessage = response.message();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", method: " + method + ", responseCode: " + responseCode + ", responseMessage: " + responseMessage).toString());
                    try {
                        // Only 200 takes the success paths; every other code goes to the
                        // FaultReason branch. A 200 on a method other than GetFormPreview or
                        // SubmitForm (ReportRepair) is posted as success.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                            // The body is read on a further executor so the file copy runs off the
                            // callback thread.
                            if (method.equals("GetFormPreview")) {
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            previewFormPDF = new ExplorerItem();
                                            previewFormPDF.setFileName("form_preview.pdf");
                                            // Set before the copy; if any step below throws, the
                                            // catch sets it back to failed.
                                            status = "REQUEST SUCCESS";
                                            long size = 0;

                                            try (InputStream inputStream = new BufferedInputStream(response.body().byteStream())) {
                                                // Overwrites files/Temp/form_preview.pdf each time,
                                                // making the Temp folder when it is not there yet.
                                                File file = new File(context.getFilesDir(), "//Temp/form_preview.pdf");
                                                file.getParentFile().mkdirs();

                                                try (FileOutputStream fileOutput = new FileOutputStream(file, false)) {
                                                    byte[] data = new byte[BUFFER_SIZE];
                                                    int count;

                                                    while ((count = inputStream.read(data)) != -1) {
                                                        fileOutput.write(data, 0, count);
                                                        // size totals the bytes written, e.g. three reads of
                                                        // 32768, 32768 and 1000 bytes give 66536, which
                                                        // becomes the ExplorerItem size.
                                                        size += count;
                                                    }
                                                    previewFormPDF.setSize(size);

                                                    fileOutput.close();
                                                }
                                                inputStream.close();
                                            }

                                            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                                            Log.i(TAG, "Save end");
                                        } catch (Exception e) {
                                            status = "REQUEST FAILED";
                                            logger.error(TAG, e);
                                            e.printStackTrace();
                                        }
                                        // Posted after both success and failure, so the preview
                                        // callback always receives a status.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                onPostExecute(status);
                                            }
                                        });
                                    }
                                });
                            } else if (method.equals("SubmitForm")) {
                                // The whole reply is read and parsed on another executor; the
                                // outcome comes from the XML body, not from the HTTP code.
                                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The body is gathered into one string first, each
                                            // line ending in a newline, so the parser gets a
                                            // complete document.
                                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()))) {
                                                String line;
                                                StringBuilder stringBuilder = new StringBuilder();
                                                while ((line = reader.readLine()) != null) {
                                                    stringBuilder.append(line + "\n");
                                                }
                                                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                                                // With namespace processing off, getName returns the
                                                // raw tag text, and the case-insensitive checks
                                                // below compare against that.
                                                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                                                parser.setInput(new StringReader(stringBuilder.toString()));
                                                int eventType = parser.getEventType();
                                                String message = null, description = null, errorCode =null, statusCode = null;
                                                while (eventType != XmlPullParser.END_DOCUMENT) {
                                                    String name;
                                                    switch (eventType) {
                                                        case XmlPullParser.START_DOCUMENT:
                                                            break;
                                                        case XmlPullParser.START_TAG:
                                                            name = parser.getName();
                                                            // FormStatus is matched but nothing is read from it;
                                                            // nextText on the other tags returns each element's
                                                            // text and moves the parser to its end tag.
                                                            if (name.equalsIgnoreCase("FormStatus")) {
                                                            } else if (parser.getName().equalsIgnoreCase("ErrorCode")) {
                                                                errorCode = parser.nextText();
                                                            } else if (parser.getName().equalsIgnoreCase("ErrorMessage")) {
                                                                message = parser.nextText().trim();
                                                            } else if (parser.getName().equalsIgnoreCase("Description")) {
                                                                description = parser.nextText();
                                                            } else if (parser.getName().equalsIgnoreCase("StatusCode")) {
                                                                statusCode = parser.nextText();
                                                            }
                                                            break;
                                                        case XmlPullParser.END_TAG:
                                                            break;
                                                    }
                                                    eventType = parser.next();
                                                }
                                                logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString() + ", errorMessage: " + message + ", description: " + description + ", errorCode: " + errorCode + ", statusCode: " + statusCode);
                                                // Failure needs StatusCode "Error" with any error
                                                // code other than AlreadyExists. So StatusCode=Error
                                                // with ErrorCode=AlreadyExists counts as success,
                                                // and so does a reply with no StatusCode at all.
                                                if (statusCode != null && statusCode.equals("Error") && (errorCode == null || !errorCode.equals("AlreadyExists"))) {
                                                    status = "REQUEST FAILED";
                                                    logger.debug(new LogEntry(null, null, null, null, "formLiteID: " + formLiteID + ", guid: " + guid + ", guid: " + status).toString());
                                                } else {
                                                    status = "REQUEST SUCCESS";
                                                    if (zipFile != null) {
                                                        // The zip is kept on failure so it can be resent,
                                                        // and deleted only after the server accepts it.
                                                        zipFile.delete();
                                                    }
                                                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                                                    //Update Form
                                                    FormHelper helper = new FormHelper(context);
                                                    // Stores the server's message, description, error
                                                    // code and status code against this guid, and keeps
                                                    // the returned record for onPostExecute.
                                                    submittedForm = helper.updateSubmittedForm(guid, message, description,errorCode,statusCode,null, null);
                                                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                                                }
                                                reader.close();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onPostExecute(status);
                                                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                                                }
                                            });
                                        }
                                    });
                                }
                            } else {
                                // ReportRepair: a 200 is the success onPostExecute reports.
                                response.close();
                                // No body is read for this method; closing the response frees the
                                // connection.
                                status = "REQUEST SUCCESS";
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onPostExecute(status);
                                    }
                                });
                            }
                        } else {
                            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid).toString());
                            status = "REQUEST FAILED";
                            // A reader is opened on the body but only closed; the reason is taken
                            // from the headers alone.
                            InputStream inputStream = response.body().byteStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                            int i = 0;
                            // Read the Base64-encoded fault reason from the response headers
                            while (i < response.headers().size()) {
                                String name = response.headers().name(i);
                                String value = response.headers().value(i);
                                // A null name or value ends the scan, so headers after it are not
                                // checked.
                                if (name == null || value == null)
                                    break;
                                // If several FaultReason headers come back, the last one read
                                // wins.
                                if (name.equals("FaultReason")) {
                                    // The header holds Base64 text; its decoded bytes are read as
                                    // UTF-8 to get the message shown to the user.
                                    byte[] decodedString = Base64.decode(value, Base64.DEFAULT);
                                    String decodedValue = new String(decodedString, StandardCharsets.UTF_8);
                                    faultReason = decodedValue;
                                }
                                i++;
                            }
                            reader.close();
                            logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", faultReason: " + faultReason).toString());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onPostExecute(status);
                                }
                            });
                        }
                    } catch (Exception e) {
                        logger.error(TAG, e);
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onPostExecute(status);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            logger.error(TAG, e);
            e.printStackTrace();
            onPostExecute(status);
        }
        logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", status: " + status).toString());
    }

    /**
     * Sizes the array from file.length and fills it with one read call, which may return fewer
     * bytes. A missing file has length 0, so an empty array comes back; a read error returns the
     * array as filled so far.
     */
    private byte[] getByte(String imagePath) {
        byte[] imageInByte = new byte[0];
        try {
            File file = new File(imagePath);
            imageInByte = new byte[(int) file.length()];
            InputStream inputStream = new FileInputStream(file);
            inputStream.read(imageInByte);
            inputStream.close();
        } catch (FileNotFoundException e) {
            logger.error(TAG, e);
            e.printStackTrace();
        } catch (IOException e) {
            logger.error(TAG, e);
            e.printStackTrace();
        }
        return imageInByte;
    }

    /**
     * Each byte becomes two lowercase hex digits: adding 0x100 always gives three digits, and
     * substring(1) drops the leading 1. Byte 0x0A gives 266, "10a", then "0a"; byte -1 gives 255 +
     * 256 = 511, "1ff", then "ff".
     */
    private static String convertByteArrayToHexString(byte[] arrayBytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < arrayBytes.length; i++) {
            stringBuffer.append(Integer.toString((arrayBytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return stringBuffer.toString();
    }

    /**
     * Only the first value is used; with setMax(100) it is read as a percentage.
     */
    protected void onProgressUpdate(Integer... progress) {
        if (showProgress) {
            _progressDialog.setProgress(progress[0]);
        }
    }

    /**
     * Ends every request. Most paths call it on the main looper, but onFailure and the outer catch
     * in doInBackground call it on their own threads. The last-online date is updated whatever the
     * result.
     */
    protected void onPostExecute(String result) {
        logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", method: " + method + ", status: " + result).toString());
        PrefsHelper.setLastOnlineDate(new Date());
        switch (method) {
            case "ReportRepair":
                reportResponse(result, responseMessage);
                break;
            case "GetFormPreview":
                // previewFormPDF is null unless a 200 reply reached the preview branch.
                formPreview.previewForm(result, previewFormPDF, formLiteID);
                break;
            case "SubmitForm":
                Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formLiteID);
                ContentValues values = new ContentValues();
                logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", status: " + result).toString());
                // Success marks the row with status 2 and the submission guid. Failure sets status
                // 3 with the server's decoded reason or a generic message.
                if (result.equals("REQUEST SUCCESS")) {
                    values.put("Status", 2);
                    values.put("SubmittedFormId", guid);
                } else {
                    values.put("Status", 3);
                    values.put("FaultReason", (!faultReason.isEmpty() ? faultReason : context.getResources().getString(R.string.lbl_something_wrong)));
                    // On failure the row is written before the form service is restarted; the
                    // shared update below then writes the same values again.
                    context.getContentResolver().update(uri, values, null, null);
                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", status: " + result).toString());
                    Shared.startFormService(context.getApplicationContext());
                }

                //Update Forms table
                Uri url = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formLiteID);
                context.getContentResolver().update(url, values, null, null);
                logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", status: " + result).toString());
                if(result.equals("REQUEST SUCCESS")) {
                    //Save Into Realm db
                    FormHelper helper = new FormHelper(context);
                    // Stores the record in Realm; the returned object replaces the field and may
                    // be null.
                    submittedForm = helper.addSubmittedFormToRealm(submittedForm, uri);
                    if (submittedForm != null && !TextUtils.isEmpty(submittedForm.getIsMaintainArrivalForm()) && submittedForm.getIsMaintainArrivalForm().equals("1")) {
                        logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", guId: " + guid + ", status: " + result).toString());
                    }
                    // Deletes every saved form row whose SavedFormName matches the escaped form
                    // name, so a draft does not stay after it is sent.
                    String selectionStatement = "SavedFormName=" + Shared.escapeCharacters(form);
                    context.getContentResolver().delete(Base.Forms.CONTENT_URI, selectionStatement, null);
                    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteID + ", status: " + result + ", submittedFormGUID: " + guid).toString());
                }

                break;
        }
        // The dialog exists only when showProgress was true, so both checks run under that flag.
        if (showProgress) {
            if(_progressDialog.isShowing()) {
                _progressDialog.dismiss();
            }
            // With progress shown, only SubmitForm reports through interfaceForm, the one method
            // the constructors set it for.
            if (!method.equals("GetFormPreview") && interfaceForm != null) {
                interfaceForm.submitFormUpdate(result, faultReason);
            }
        }
    }

    /**
     * The cast needs context to be a ReportRepairActivity. On success the description,
     * preferred-time and contact fields and the attachment list are cleared before the
     * confirmation dialog appears.
     */
    private void reportResponse(String result, String message) {
        if (result.equals("REQUEST SUCCESS")) {
            //Clear form
            ((EditText) ((ReportRepairActivity) context).findViewById(R.id.txt_description)).setText("");
            ((EditText) ((ReportRepairActivity) context).findViewById(R.id.txt_preferred)).setText("");
            ((EditText) ((ReportRepairActivity) context).findViewById(R.id.txt_contact_no)).setText("");
            ((ReportRepairActivity) context).txt_attachments.setText("0 Attachments");
            ((ReportRepairActivity) context).attachmentArray.clear();

            Shared.MsgDialog(context, context.getResources().getString(R.string.lbl_request_success), context.getResources().getString(R.string.msg_notification));
        } else {
            // Any exception thrown while showing the toast is ignored, so a failed ReportRepair
            // may end with no message.
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Implemented by the Activity passed as context for GetFormPreview; it receives the status,
     * the saved PDF item or null, and the form's row id.
     */
    public interface FormPreview {
        public void previewForm(String status, ExplorerItem previewFormPDF, long formLiteID);
    }

    /**
     * Implemented by the Activity passed as context for SubmitForm with progress shown; it gets
     * the final status and the decoded fault reason, which may be empty.
     */
    public interface InterfaceForm {
        void submitFormUpdate(String status, String faultReason);
    }
}
