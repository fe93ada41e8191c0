/*
 * Downloads the zipped dataset package, unpacks it into app storage and upserts the metadata of
 * each updated dataset into the DataSets content provider. One shared instance holds its own
 * context, the in-flight Retrofit call and the executor, so setView or setContext must run before
 * getDatasets. The call is enqueued asynchronously. A successful response goes to a FileWriter on
 * a single-thread executor, which streams the body to dataset.zip with progress updates, unzips
 * it, parses index.xml and posts the outcome back through uiHandler. Flags in memory and in
 * PrefsHelper record whether a request is running, sent and loaded, and status reports the parse
 * outcome.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.configuration.DatasetsConfig;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Column;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Dataset;
import uk.co.pelteza.mobile.documobile.helpers.DatasetHelper;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.DatasetMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Decompress;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class DatasetPresenter extends BasePresenter<DatasetMvpView> {

    /**
     * Created lazily and shared by every caller of getInstance; the view and context are swapped
     * in through setView.
     */
    private static DatasetPresenter instance = null;

    private Context context;

    private boolean isDataSetRefreshWorkRunning = false;

    private String status;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the instance, which is where FileWriter delivers its result.
     */
    Handler uiHandler = new Handler();

    /**
     * Each getDatasets call creates a new single-thread executor; cancelEvent shuts down the
     * latest one.
     */
    ExecutorService executor;

    Call<ResponseBody> call;

    /**
     * Instantiate the DatasetPresenter if not instantiated
     *
     * @return instance
     */
    public static DatasetPresenter getInstance() {
        if (instance == null) {
            instance = new DatasetPresenter();
        }
        return instance;
    }

    /**
     * Assigning the view contract and context to self object
     */
    public void setView(DatasetMvpView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * Overriding getContext makes every context lookup in this class, including the Utils and
     * content resolver calls, use the context set through setView or setContext.
     */
    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Assigns the context to self object
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isDataSetRefreshWorkRunning() {
        return isDataSetRefreshWorkRunning;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public void attachView(DatasetMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Dataset API call
     */
    public void getDatasets() {

        // The running flag is raised before the online check, and status starts as a failure, so
        // only a later successful parse can change it.
        isDataSetRefreshWorkRunning = true;

        status = "REQUEST FAILED";

        if (Utils.isOnline(getContext())) {

            // An earlier Rx subscription is cancelled only while a view is attached; the Retrofit
            // call below is not tracked by that subscription.
            if (getMvpView() != null && getSubscription() != null)
                getSubscription().unsubscribe();

            DatasetHelper datasetHelper = new DatasetHelper(getContext());
            // The checksum of the locally held datasets goes into both the hash and the request
            // itself.
            String checksum = datasetHelper.getChecksum();

            String unique_psuedo_id = Utils.getUniquePsuedoID(getContext());
            Date current_date = new Date();
            String api_hash = "";
            try {
                // The hash combines the device id, the date in format 2, the checksum and the
                // access token; if hashing throws, the request is still sent with the initial
                // value.
                api_hash = Utils.getHash(unique_psuedo_id, Utils.getDateTime(current_date, 2), checksum, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marked as sent before the request; resetFlags and the success path both clear it
            // again.
            PrefsHelper.setDatasetRequestSent(true);

            call =  ServiceAPI.getServiceAPIClient(getContext(), api_hash, Utils.getDateTime(current_date, 3)).getDataSets(unique_psuedo_id, Utils.getDateTime(current_date, 3), checksum);
            executor = Executors.newSingleThreadExecutor();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a successful status starts the disk work; any other status or a network
                    // failure goes straight to resetFlags.
                    if (response.isSuccessful()){
                        executor.execute(new FileWriter(response));
                    } else {
                        resetFlags();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    resetFlags();
                }
            });
        } else {
            resetFlags();
            if (getMvpView() != null){
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Failure path: clears the running flag and both preference flags, then tells the view; status
     * is left as it was.
     */
    private void resetFlags(){
        isDataSetRefreshWorkRunning = false;
        PrefsHelper.setDatasetRequestSent(false);
        PrefsHelper.setDatasetDataLoaded(false);
        if (getMvpView() != null) {
            getMvpView().showDatasetError();
        }
    }


    /**
     * Write the response from dataset API to disk
     *
     * @param body body of response object
     * @return true once the download has been fully written
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, double file_size) {
        // Progress example: with a file-size of 2,000,000 the divisor is 20,000, so after 50,000
        // bytes p is 2; the view is told only when the percentage rises, and never above 100.
        boolean written = false;
        try {
            InputStream in = body.byteStream();

            File datasets_path = new File(context.getFilesDir().getCanonicalPath() + "//Datasets");
            if (!datasets_path.exists()) {
                datasets_path.mkdir();
            }

            File route_file = new File(datasets_path, "dataset.zip");
            FileOutputStream out = new FileOutputStream(route_file);

            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            int read;
            int file_progress = 0;
            int old_p = 0;


            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);

                file_progress = file_progress + read;
                int p = file_progress / (int) (file_size / 100.0);

                // Cancellation through cancelEvent is checked after each chunk and ends the
                // download with false.
                if(call.isCanceled()){
                    return false;
                }

                if (p > old_p && p <= 100) {
                    if (getMvpView() != null)
                        getMvpView().showProgressUpdate(p);
                    old_p = p;
                }

            }
            // Because written is set once the copy loop ends, an IOException thrown after this
            // point still returns true, while one thrown during the copy returns false.
            written = true;
            out.close();
            in.close();

            String zip_path = context.getFilesDir().getCanonicalPath() + "//Datasets/dataset.zip";
            String package_path = context.getFilesDir().getCanonicalPath() + "/Datasets";
            Decompress decompress = new Decompress();
            // The zip is unpacked into the same Datasets folder and then deleted; the unpacked
            // contents must include index.xml for parseDatasetConfig to do anything.
            decompress.unpackZip(zip_path, package_path);

            File to_delete = new File(zip_path);
            to_delete.delete();

            parseDatasetConfig();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return written;
        }
    }


    /**
     * This method parse the downloaded XML file
     *
     */
    public void parseDatasetConfig() {

        // Reads Datasets/index.xml with Simple XML in non-strict mode, so unknown elements are
        // ignored; if the file is missing or has no datasets list, status keeps its earlier value,
        // and any exception is caught and printed.
        String xml_path = null;
        try {
            xml_path = getContext().getFilesDir().getCanonicalPath() + "//Datasets/index.xml";
            Serializer serializer = new Persister();
            File file = new File(xml_path);
            if (file.exists()) {
                DatasetsConfig datasetsConfig = null;
                datasetsConfig = serializer.read(DatasetsConfig.class, file, false);
                if (datasetsConfig.datasets != null) {
                    boolean isUpdatedDataset = false;
                    for (Dataset dataset : datasetsConfig.datasets) {
                        // Only datasets whose Updated text parses as true are stored;
                        // Boolean.valueOf accepts "true" in any letter case and treats everything
                        // else as false.
                        if (Boolean.valueOf(dataset.Updated)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("Name", dataset.Name);
                            contentValues.put("DatasetID", dataset.DatasetID);
                            contentValues.put("Checksum", dataset.Checksum);
                            contentValues.put("Password", dataset.Password);
                            contentValues.put("UpdatedDate", dataset.UpdatedDate);
                            contentValues.put("Size", dataset.Size);

                            // Column names are joined with a pipe and no trailing separator:
                            // columns A, B and C become "A|B|C", and no columns give an empty
                            // string.
                            StringBuilder columns_string = new StringBuilder();
                            String prefix = "";
                            if (dataset.columns != null) {
                                for (Column column : dataset.columns) {
                                    columns_string.append(prefix).append(column.Name);
                                    prefix = "|";
                                }
                            }
                            contentValues.put("Columns", columns_string.toString());

                            Cursor datasetCursor = null;

                            String selection = String.format("%s=? ",
                                    "DatasetID");
                            String[] selectionArgs = new String[]{String.valueOf(dataset.DatasetID)};

                            try {
                                datasetCursor = getContext().getContentResolver().query(Base.DataSets.CONTENT_URI,
                                        new String[]{"DatasetID"}, selection, selectionArgs, null);

                                // Upsert by DatasetID: an existing row is updated, otherwise a new
                                // one is inserted.
                                if (datasetCursor.getCount() > 0) {
                                    getContext().getContentResolver().update(
                                            Base.DataSets.CONTENT_URI,
                                            contentValues,
                                            selection,
                                            selectionArgs);
                                } else {
                                    getContext().getContentResolver().insert(Base.DataSets.CONTENT_URI, contentValues);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Without a cursor the row is inserted as a fallback
                                if (datasetCursor != null) {
                                    datasetCursor.close();
                                } else {
                                    getContext().getContentResolver().insert(Base.DataSets.CONTENT_URI, contentValues);
                                }
                            }
                            isUpdatedDataset = true;
                        }
                    }

                    Cursor cursor = getContext().getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"_id", "DatasetID"}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                cursor.getLong(cursor.getColumnIndexOrThrow("DatasetID"));

                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }

                    // At least one updated dataset reports success; otherwise the result is
                    // NoChangeFound, which callers can tell apart from the initial REQUEST FAILED.
                    if(isUpdatedDataset) {
                        status = "REQUEST SUCCESS";
                    }else
                    {
                        status = "NoChangeFound";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shutdownNow stops queued work and tries to interrupt the writer thread, and cancel makes the
     * isCanceled check in the copy loop end the download with false.
     */
    public void cancelEvent(){
        if(call != null){
            executor.shutdownNow();
            call.cancel();
        }
    }

    class FileWriter implements Runnable {

        Response<ResponseBody> response;

        public FileWriter(Response<ResponseBody> response){
            this.response = response;
        }

        @Override
        public void run() {
            // Runs on the executor thread; the total size used for progress comes from the
            // file-size response header, not from the body.
            final boolean passed = writeResponseBodyToDisk(response.body(), Double.valueOf(response.headers().get("file-size")));

            // The result is posted back so the flags and view calls run on the uiHandler thread;
            // on success the request-sent flag is cleared and data-loaded is set, the reverse of
            // what resetFlags does.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (passed) {
                        isDataSetRefreshWorkRunning = false;
                        if (getMvpView() != null) {
                            getMvpView().showDatasetSuccess();
                        }
                        PrefsHelper.setDatasetRequestSent(false);
                        PrefsHelper.setDatasetDataLoaded(true);
                    } else {
                        resetFlags();
                    }
                }
            });
        }
    }
}
