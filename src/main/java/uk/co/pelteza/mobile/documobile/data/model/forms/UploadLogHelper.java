/*
 * Gathers the app's log folder, together with copies of its SQLite database and Realm file, into a
 * per-user, per-day zip and posts it to the SendDeviceLog service. It also tidies the local log
 * files afterwards. Callers run preExecute, execute and postExecute in that order. The shared
 * status field carries the outcome of execute into postExecute, which decides from it whether the
 * zip is kept. Manual and automatic runs differ in the zip name and in what is kept. A kept
 * automatic zip is what later stops a second automatic upload on the same day.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.utils.HashGeneratorUtils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class UploadLogHelper {
    private static final Logger logger = LoggerFactory.getLogger(UploadLogHelper.class);
    private static final String TAG = UploadLogHelper.class.getName();

    private final Context context;
    /**
     * Chooses the Manual_ or Auto_ zip name, whether an existing same-day zip blocks the upload,
     * and whether the zip survives postExecute.
     */
    private final boolean isManualUpload;
    private final Bundle bundle;
    /**
     * Starts as a failure so that every early return from execute reports "REQUEST FAILED" unless
     * the server reply says otherwise.
     */
    private String status = "REQUEST FAILED";

    public UploadLogHelper(Context context, Bundle parameters, boolean isManualUpload) {
        this.context = context;
        this.bundle = parameters;
        this.isManualUpload = isManualUpload;
    }

    public void preExecute() {
        //Directory for uploaded to log files
        File uploadedLogsFolder = new File(this.context.getFilesDir() + File.separator + "/UploadedLogs");
        // This folder must exist before makeLogsZip writes the zip into it; mkdir creates only
        // this last level under the files directory.
        if (!uploadedLogsFolder.exists())
            uploadedLogsFolder.mkdir();

        logger.debug(new LogEntry(null, null, null, null, "Username: " + PrefsHelper.getUsername() + ", Database key: " + Shared.getProviderKey(this.context)).toString());
    }

    //Upload Logs
    public String execute() {
        // postExecute keeps an automatic zip only after a successful upload. Because the name
        // holds the day as ddMMyyyy, finding it means today's automatic upload already succeeded.
        // Manual uploads never take this path.
        if (!isManualUpload && new File(getZipFilePath()).exists()) {
            status = "REQUESTED LOGS ALREADY UPLOADED";
            logger.debug(new LogEntry(null, null, null, null, status).toString());

            return status;
        }

        // Copies of the database and Realm file are placed inside the logs folder so makeLogsZip
        // includes them; postExecute deletes these copies again.
        String saveLocation = context.getFilesDir() + "/logs";

        File sourceSQLite = context.getDatabasePath("dbdocumotivemobile");
        copyFileToDir(sourceSQLite, saveLocation);

        File sourceRealm = new File(context.getFilesDir() + "/castleton.realm");
        copyFileToDir(sourceRealm, saveLocation);

        // makeLogsZip deletes the zip when writing fails, so the exists check below detects a
        // failed zip.
        File zipFile = makeLogsZip();

        if (!zipFile.exists()) {
            logger.error(TAG + "- LOGS.zip file does not exist");

            return status;
        }

        String webServiceURL = PrefsHelper.getServiceUrl() + "/REST/SendDeviceLog";
        String authString = Shared.cryptString(PrefsHelper.getAuthString(), 1);

        URL url;

        try {
            url = new URL(webServiceURL);
        } catch (MalformedURLException e) {
            logger.error(TAG, e);
            return status;
        }

        HttpURLConnection connection;

        try {
            // This system property turns off HTTP keep-alive for the whole process, not just this
            // connection.
            System.setProperty("http.keepAlive", "false");
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            // Sends either a Basic Authorization header built from the processed auth string, or
            // the access-token headers when the token flag is on, never both.
            if (!PrefsHelper.getOktaAccessTokenEnable())
                connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP));
            else {
                connection.setRequestProperty("OAuthAccessToken", ((CastletonApplication) context.getApplicationContext()).getOktaToken());
                connection.setRequestProperty("IsOAuthEnabled", "" + PrefsHelper.getOktaAccessTokenEnable());
            }
            connection.setRequestProperty("Accept", "*/*");

            // 1000 * 60 * 5 = 300000 ms, a five-minute limit that covers only connecting, not
            // reading the reply.
            connection.setConnectTimeout(1000 * 60 * 5);

            // Each bundle entry becomes a request header named by its key, and toString is called
            // on each value, so no value may be null. Content-Type is set after this loop, so it
            // replaces any bundle entry of that name.
            for (String key : bundle.keySet()) {
                connection.setRequestProperty(key, bundle.get(key).toString());
            }
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // The header carries the SHA-256 of the same file that is streamed as the body below.
            String zipFileHash = HashGeneratorUtils.generateSHA256(zipFile);
            connection.setRequestProperty("FormZipSHA256", zipFileHash);
        } catch (IOException e) {
            logger.error(TAG, e);
            return status;
        }

        BufferedInputStream bufferedStream = null;

        try {
            // The zip is copied to the request body in 1024-byte chunks and flushed.
            // getResponseCode below then completes the request and reads the reply.
            BufferedOutputStream stream = new BufferedOutputStream(connection.getOutputStream());
            final FileInputStream inputStream = new FileInputStream(zipFile);
            bufferedStream = new BufferedInputStream(inputStream);
            byte buf[] = new byte[1024];
            int addReturn;
            while ((addReturn = bufferedStream.read(buf)) != -1) stream.write(buf, 0, addReturn);
            stream.flush();
        } catch (IOException e) {
            logger.error(TAG, e);
            connection.disconnect();
            return status;
        } finally {
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException e) {
                    logger.error(TAG, e);
                    e.printStackTrace();
                }
            }
        }

        try {
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();

            // An HTTP 200 can still be a failure: the XML body is checked for a StatusCode
            // element.
            if (responseCode == 200) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String tag = "";
                String statusCode = null;
                String errorCode = null, errorMessage = null, description = null;

                StringBuilder response = new StringBuilder();
                // The empty-bodied loop reads every line and rejoins them with newlines before
                // parsing.
                for (String read; (read = br.readLine()) != null; response.append(read + "\n")) ;

                final XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullParserFactory.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(response.toString()));

                int eventType = parser.getEventType();

                // Element names are matched ignoring case, and nextText takes each element's text.
                // Elements that are absent stay null. Only a StatusCode exactly equal to "Error"
                // marks failure; any other value, or none at all, counts as success.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                    } else if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("ErrorCode")) {
                            errorCode = parser.nextText();
                        } else if (tag.equalsIgnoreCase("ErrorMessage")) {
                            errorMessage = parser.nextText().trim();
                        } else if (tag.equalsIgnoreCase("Description")) {
                            description = parser.nextText();
                        } else if (tag.equalsIgnoreCase("StatusCode")) {
                            statusCode = parser.nextText();
                        }
                    }
                    eventType = parser.next();
                }

                if (statusCode != null && statusCode.equals("Error")) {
                    logger.debug(new LogEntry(null, null, null, null, "SendDeviceLog request failed. statusCode : " + statusCode + ", errorCode : " + errorCode + ", errorMessage : " + errorMessage + ", description : " + description).toString());
                    status = "REQUEST FAILED";
                } else {
                    status = "REQUEST SUCCESS";
                }
                br.close();
            } else {
                status = "REQUEST FAILED";
                // For a non-200 reply, status is failure and the error body is read only when the
                // server sent one.
                InputStream es = connection.getErrorStream();
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = null;
                // the error stream is null when the server sent no body
                if (es != null) {
                    reader = new BufferedReader(new InputStreamReader(es));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                }

                logger.debug(new LogEntry(null, null, null, null, "SendDeviceLog request failed. Response Body : " + builder.toString()).toString());

                // Walks header fields from index 0 and stops at the first index where either the
                // key or the value is null.
                for (int i = 0; ; i++) {
                    String headerKey = connection.getHeaderFieldKey(i);
                    String headerVal = connection.getHeaderField(i);

                    if (headerKey != null && headerVal != null) {
                        if (headerKey.equals("FaultReason")) {
                            // A FaultReason header is Base64 text; it is decoded as UTF-8 before
                            // logging, and other headers are logged as they are.
                            byte[] bytes = Base64.decode(headerVal, Base64.DEFAULT);
                            String reason = new String(bytes, StandardCharsets.UTF_8);
                            logger.debug(new LogEntry(null, null, null, null, "SendDeviceLog request failed. Header : " + headerKey + "---" + reason).toString());
                        } else
                            logger.debug(new LogEntry(null, null, null, null, "SendDeviceLog request failed. Header : " + headerKey + "---" + headerVal).toString());
                    } else
                        break;
                }
                if (reader != null) {
                    reader.close();
                }
            }
            connection.disconnect();
        } catch(IOException | XmlPullParserException e){
            // An I/O or XML error leaves status at its last value, which is "REQUEST FAILED"
            // unless the 200 branch had already set it.
            logger.error(TAG, e);
            connection.disconnect();
        }

        return status;
    }

    /**
     * Deletes the zip after any manual upload and after a failed automatic one. After a successful
     * automatic upload the zip is kept and every other file in UploadedLogs is removed, leaving
     * only today's. An "already uploaded" status keeps everything. Log pruning runs only when the
     * zip exists, while the copied database files and request/response logs are removed in every
     * case.
     */
    public String postExecute() {
        File zipFile = new File(getZipFilePath());
        boolean isZipFileExists = false;
        if (zipFile != null && zipFile.exists())
            isZipFileExists = true;
        if (isZipFileExists) {
            if ((isManualUpload || status.equals("REQUEST FAILED"))) {
                zipFile.delete();
            } else {
                //Auto upload and request succeeded
                if (status.equals("REQUEST SUCCESS")) {
                    //remove all old uploaded log files
                    File[] oldUploadedLogs = (new File(context.getFilesDir() + "/UploadedLogs")).listFiles();

                    for (File file : oldUploadedLogs) {
                        if (!file.getName().equals(zipFile.getName())) {
                            file.delete();
                        }
                    }
                }
            }

            //Remove all .log file except past 10 days logs
            File[] logFiles = (new File(context.getFilesDir() + "/logs")).listFiles();
            // Builds ten yyyy-MM-dd strings, from nine days ago through today in ascending order,
            // to compare against log file names.
            List<String> last10Days = new ArrayList<>();
            for (int i = 9; i >= 0; i--) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.DAY_OF_MONTH, -i);
                Date temp = calendar.getTime();
                String newDateStr = new SimpleDateFormat("yyyy-MM-dd").format(temp);
                last10Days.add(newDateStr);
            }

            // Only names with a dot after the first character are checked. The second
            // dot-separated part is taken as the date; for example "app.<date>.log" keeps the file
            // when <date> is one of the ten days. A name like "app.log" yields "log" as that part,
            // which never matches, so such a file is deleted.
            for (File tempFile : logFiles) {
                int i = tempFile.getName().lastIndexOf(".");
                if (i > 0) {
                    String extension = tempFile.getName().substring(i);
                    String[] tempFileName = tempFile.getName().split("\\.");
                    if (extension.toLowerCase().equals(".log") && !last10Days.contains(tempFileName[1]))
                        tempFile.delete();
                }
            }
        }

        //Delete dbdocumotivemobile, castleton.realm file
        File dbdocumotivemobile = new File(context.getFilesDir() + "/logs/dbdocumotivemobile");
        // The database and Realm copies made by execute are removed whatever the upload outcome,
        // so stale copies are not zipped next time.
        if (dbdocumotivemobile.exists()) {
            dbdocumotivemobile.delete();
        }


        File caslteon = new File(context.getFilesDir() + "/logs/castleton.realm");
        if (caslteon.exists()) {
            caslteon.delete();
        }

        //Delete all response and request files
        File responseRequestFolder = new File(context.getFilesDir() + "/logs/RequestResponseLogs");
        // deleteDirectory is followed by delete, which removes the folder entry itself.
        if (responseRequestFolder.exists()) {
            Shared.deleteDirectory(responseRequestFolder);
            responseRequestFolder.delete();
        }
        return status;
    }

    /**
     * The copy keeps the source's file name inside destDir. A missing source is skipped without a
     * log, and a copy error is only logged, so execute carries on and zips whatever is present.
     */
    private void copyFileToDir(File source, String destDir) {

        File dest = new File(destDir + File.separator + source.getName());
        if (source.exists()) {
            try {
                Shared.copyFile(source, dest);
            } catch (IOException e) {
                logger.error(TAG, e);
                e.printStackTrace();
            }
        }
    }

    /**
     * The date has only day resolution, so every call on the same day returns the same path, for
     * example UploadedLogs/Auto_<user>_<ddMMyyyy>_LOGS.zip for an automatic run.
     */
    private String getZipFilePath() {
        String username = PrefsHelper.getUsername();
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
        String date = format.format(new Date());

        if (isManualUpload)
            return context.getFilesDir() + File.separator + "/UploadedLogs" + File.separator + "Manual_" + username + "_" + date + "_LOGS.zip";

        return context.getFilesDir() + File.separator + "/UploadedLogs" + File.separator + "Auto_" + username + "_" + date + "_LOGS.zip";
    }


    /**
     * Top-level files in the logs folder become entries under their own names, and subfolders are
     * walked recursively with paths relative to the logs folder. On an IOException the partial zip
     * is deleted before it is returned.
     */
    private File makeLogsZip() {
        File[] files = (new File(context.getFilesDir() + "/logs")).listFiles();
        File zippedFile = new File(getZipFilePath());
        List<String> formImageFiles = new ArrayList<>();

        ZipOutputStream out = null;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(zippedFile);
            out = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    writeFolderToZip(out, files[i], files[i].getName());
                } else {
                    writeFileToZip(out, files[i], files[i].getName());
                }
            }

            out.closeEntry();
            out.close();
        } catch (IOException e) {
            logger.error(TAG + "- Exception in makeLogsZip", e);
            e.printStackTrace();
            zippedFile.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    logger.error(TAG, e);
                }
            }
        }
        return zippedFile;
    }

    /**
     * putNextEntry closes any entry still open on the stream, so calls can follow one another
     * without an explicit closeEntry.
     */
    private void writeFileToZip(ZipOutputStream out, File sourceFile, String fileName) throws IOException {
        byte[] buffer = new byte[1024];
        ZipEntry zipEntry = new ZipEntry(fileName);
        out.putNextEntry(zipEntry);

        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        try {
            int len;
            while ((len = fileInputStream.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Entry names join the folder path and file name with File.separator. An IOException stops the
     * rest of this folder and is only logged, so the caller continues with its remaining files.
     */
    private void writeFolderToZip(ZipOutputStream out, File folder,
                                  String baseName) throws IOException {
        try {
            for (File file : folder.listFiles()) {
                String folderName = (baseName + File.separator + file.getName());
                if (file.isDirectory()) {
                    writeFolderToZip(out, file, folderName);
                } else {
                    writeFileToZip(out, file, folderName);
                }
            }
        }catch(IOException e){
            logger.error(TAG + "- Exception in writeFolderToZip", e);
        }
    }

}
