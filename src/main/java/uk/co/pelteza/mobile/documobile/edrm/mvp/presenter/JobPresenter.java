/*
 * Loads jobs, job histories, activity details, imprest stock and purchase orders from the job
 * service and passes the results to the attached JobMvpView. Each request runs on the base
 * subscribe scheduler and delivers on the Android main thread. onNext keeps the response in a
 * field, onCompleted hands that field to the view, and onError goes to the base error handling and
 * logs. The job list is merged with the local Realm store, keeping jobs that still have pending
 * requests, and a background thread then downloads their files.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.edrm.network.JobServiceAPI;
import uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCFile;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCModel;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class JobPresenter extends BasePresenter<JobMvpView> {

    /**
     * Set only in getJobList's onNext. It keeps its value between calls, so onError can still show
     * the list from an earlier successful call.
     */
    private List<Job> jobList = null;

    /**
     * Written by the onNext of every request method except getJobList, and read in their
     * onCompleted. It is only ever overwritten, never cleared, so a request that emits nothing
     * leaves the previous response here.
     */
    private Object object = null;

    Logger logger = LoggerFactory.getLogger(JobPresenter.class);

    /**
     * Creates the presenter with no view attached, so attachView must run before any request
     * method calls getMvpView.
     */
    @SuppressWarnings("unused")
    public JobPresenter() {
    }

    public JobPresenter(JobMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(JobMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * With shouldSaveInDB, the server list is merged into Realm and the view gets every stored
     * job; without it, the view gets the server list as received. This method shows the progress
     * indicator but never hides it itself.
     */
    public void getJobList(HashMap<String, String> params, String url, Boolean isShowProgress, boolean shouldSaveInDB) {
        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        setSubscription(JobServiceAPI.getServiceAPIClient().getJobList(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<Job>>() {
                    @Override
                    public void onCompleted() {
                        // jobList was set by onNext; if onNext never ran for this request, this is
                        // null or the previous call's list.
                        getMvpView().showJobList(jobList);

                        logger.info(getString(R.string.log_info_get_job_list_api_call_successfully), JobPresenter.class.getName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the last known list before the error is reported, so the screen is
                        // not left empty.
                        if (jobList != null) {
                            getMvpView().showJobList(jobList);
                        }
                        onBaseError(e);

                        logger.error(e.getMessage(), JobPresenter.class.getName());
                    }

                    @Override
                    public void onNext(final List<Job> list) {
                        if (shouldSaveInDB) {
                            // executeTransaction runs the merge synchronously and as one atomic
                            // write, so jobList is ready before the download thread starts.
                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    RealmResults<PendingRequest> pendingRequestRealmResults = realm.where(PendingRequest.class).findAll();

                                    // For each DeletedJob, the first server job whose schedule_id
                                    // equals its order_id is removed from list. Jobs deleted on
                                    // the device therefore neither come back nor get their files
                                    // downloaded below, because the thread walks the same list.
                                    for(DeletedJob deletedJob : realm.where(DeletedJob.class).findAll()) {
                                        Job filteredJob = null;

                                        for (Job job : list) {
                                            if (deletedJob.realmGet$order_id().equals(job.getSchedule_id())) {
                                                filteredJob = job;
                                                break;
                                            }
                                        }

                                        if (filteredJob != null) {
                                            Log.i("Castleton", "local job not found");
                                            list.remove(filteredJob);
                                        }
                                    }

                                    //Check if any local job record does not exist on server
                                    RealmResults<Job> realmJobList = realm.where(Job.class).findAll();
                                    // A stored job missing from the server list is deleted unless
                                    // a PendingRequest refers to its schedule_id. For example,
                                    // with local jobs A and B and a server list of A, B is
                                    // dropped, unless B has a pending request, in which case it is
                                    // kept.
                                    for(Job localJob : realmJobList) {
                                        boolean jobFound = false;
                                        for(Job job : list) {
                                            if (localJob.getSchedule_id().equals(job.getSchedule_id())) {
                                                jobFound = true;
                                                break;
                                            }
                                        }

                                        if (!jobFound) {
                                            PendingRequest pendingRequest = realm.where(PendingRequest.class).equalTo("jobId", localJob.getSchedule_id()).findFirst();
                                            if (pendingRequest == null) {
                                                realm.where(PendingRequest.class).equalTo("jobId", localJob.getSchedule_id()).findAll().deleteAllFromRealm();

                                                // Looks the managed Job up again by schedule_id and
                                                // deletes that object.
                                                Job obj = realm.where(Job.class).equalTo("schedule_id", localJob.getSchedule_id()).findFirst();
                                                obj.deleteFromRealm();
                                            }
                                        }
                                    }

                                    //Replace records only that does not have pending jobs
                                    for(Job job : list) {
                                        // A job with a pending request keeps its local copy and
                                        // the server version is skipped, so changes not yet sent
                                        // survive. Every other job is inserted, or overwritten by
                                        // primary key.
                                        PendingRequest pendingRequest = realm.where(PendingRequest.class).equalTo("jobId", job.getSchedule_id()).findFirst();
                                        if (pendingRequest == null) {
                                            realm.copyToRealmOrUpdate(job);
                                        }
                                    }

                                    // Rebuilt from the whole table after the merge, so the view
                                    // also gets local jobs that were kept because of pending
                                    // requests.
                                    jobList = new ArrayList<>();
                                    jobList.addAll(realm.where(Job.class).findAll());
                                }
                            });
                        } else {
                            // No deleted-job filtering or merge on this path; the view gets the
                            // server list unchanged.
                            jobList = new ArrayList<>();
                            jobList.addAll(list);
                        }

                        // For every job from the server, fetches instruction files, attachments of
                        // the job and of its activities, and UDC files. An exception stops the
                        // remaining downloads of that job only and is printed.
                        Thread thread = new Thread(new Runnable() {
                            // Runs off the main thread and is not tied to the subscription, so
                            // unsubscribing does not stop downloads already under way. onCompleted
                            // may run while it is still working.
                            public void run() {
                                for(Job job : list) {
                                    try {

                                        //Download instructions
                                        List<GenericInterface> instructions = new ArrayList<>();
                                        // A job with null instructions skips straight to its
                                        // attachments.
                                        if (job.getInstructions() != null) {
                                            instructions.addAll(job.getInstructions());

                                            for(GenericInterface instruction : instructions) {
                                                // Each instruction must be a JobInstructionsModel.
                                                // Any other type throws ClassCastException, which
                                                // ends this job's downloads through the catch below.
                                                JobInstructionsModel jobInstructionsModel = (JobInstructionsModel) instruction;
                                                // The URL is base URL plus download path plus
                                                // instruction_file plus login query params, and the
                                                // file is saved under the instruction_file value.
                                                String url = JobConstants.API_BASE_URL + JobConstants.FILE_DOWNLOAD_URL + jobInstructionsModel.realmGet$instruction_file() + JobConstants.USER_LOGIN_QUERY_PARAMS;
                                                Shared.downloadFromUrl(false, getContext(), url, jobInstructionsModel.realmGet$instruction_file(), null);
                                            }
                                        }


                                        //Download attachments
                                        List<GenericInterface> files = new ArrayList<>();
                                        // Activity attachments go into files first, then the job's
                                        // own attachments; null or empty lists add nothing.
                                        if (job.getActivities() != null) {
                                            for(JobActivityModel jam : job.getActivities()) {
                                                if (jam.getAttachments() != null && jam.getAttachments().size() > 0) {
                                                    files.addAll(jam.getAttachments());
                                                }
                                            }
                                        }

                                        if (job.getAttachments() != null && job.getAttachments().size() > 0) {
                                            files.addAll(job.getAttachments());
                                        }



                                        for(GenericInterface file : files) {
                                            // A file that is not a JobAttachmentModel throws
                                            // ClassCastException and, through the catch below,
                                            // ends this job's downloads.
                                            JobAttachmentModel jobAttachmentModel = (JobAttachmentModel) file;
                                            String fileUrl = jobAttachmentModel.realmGet$path();
                                            // The saved name is the text after the last '/', e.g.
                                            // "a/b/report.pdf" gives "report.pdf". A path with no
                                            // '/' gives lastIndexOf -1, so substring(0) keeps the
                                            // whole path.
                                            String name = fileUrl.substring(fileUrl.lastIndexOf('/') +1);

                                            // Unlike instructions, the attachment path is used as
                                            // the full URL, with only the login params appended.
                                            Shared.downloadFromUrl(false, getContext(), jobAttachmentModel.realmGet$path() + JobConstants.USER_LOGIN_QUERY_PARAMS, name, null);
                                        }

                                        //Download UDC files
                                        if (job.getProperty() != null) {
                                            // When a property is present, getUdc() and each files
                                            // list must be non-null; otherwise the catch below
                                            // ends this job's downloads.
                                            for (UDCModel udcModel : job.getProperty().getUdc()) {
                                                // UDC files use the same URL and file-name scheme as
                                                // instructions.
                                                for (UDCFile udcFile : udcModel.realmGet$files()) {

                                                    String url = JobConstants.API_BASE_URL + JobConstants.FILE_DOWNLOAD_URL + udcFile.realmGet$instruction_file() + JobConstants.USER_LOGIN_QUERY_PARAMS;
                                                    Shared.downloadFromUrl(false, getContext(), url, udcFile.realmGet$instruction_file(), null);
                                                }
                                            }
                                        }
                                    } catch(Exception e) {
                                        // Only this job's remaining downloads stop; the loop goes
                                        // on with the next job.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        thread.start();
                    }
                }));
    }

    /**
     * Sends a generic request. The view gets call(keyCode, response) only when the response passes
     * the checks in onCompleted. A response that is neither an ArrayList nor a JSONObject reaches
     * neither branch, so the view only sees the indicator hidden.
     */
    public void callApi(final String url, final int keyCode, HashMap<String, String> params, Boolean isShowProgress) {
        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        setSubscription(JobServiceAPI.getServiceAPIClient().call(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        try {
                            getMvpView().hideProgressIndicator();

                            if (object instanceof ArrayList) {
                                // The list's toString is parsed back as JSON. An empty array makes
                                // get(0) throw JSONException, which the catch below turns into the
                                // generic error. An array whose first element is "ok" is
                                // forwarded; any other first element is ignored without an error.
                                JSONArray jsonArray = new JSONArray(object.toString());
                                if (jsonArray != null && jsonArray.get(0).equals("ok")) {
                                    getMvpView().call(keyCode, object);
                                }
                            } else if (object instanceof JSONObject){
                                JSONObject jsonObject = new JSONObject(object.toString());
                                // A missing "success" key throws JSONException, handled below. An
                                // explicit false shows the generic error, and anything else
                                // forwards the response.
                                if (jsonObject != null && !((Boolean) jsonObject.get("success"))) {
                                    getMvpView().showError("Something went wrong. Try after sometime.");
                                } else {
                                    getMvpView().call(keyCode, object);
                                }
                            }

                            logger.info(getString(R.string.log_info_job_save_api_call_successfully), keyCode, JobPresenter.class.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();

                            getMvpView().showError("Something went wrong. Try after sometime.");
                            logger.error(e.getMessage(), JobPresenter.class.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();

                        // The text shown comes from Utils, derived from the throwable alone.
                        String errorMessage = Utils.getGenericErrorMessage(e, null, null);
                        getMvpView().showError(errorMessage);

                        logger.error(e.getMessage(), keyCode, JobPresenter.class.getName());
                    }

                    @Override
                    public void onNext(Object obj) {
                        object = obj;
                    }
                }));
    }

    /**
     * keyCode goes only into the request; the view is always called with key 3. Success delivers
     * the stored response and failure delivers the Throwable, so the view has to tell them apart
     * by type.
     */
    public void getHistory(HashMap<String, String> params, String url, final int keyCode, Boolean isShowProgress) {
        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        setSubscription(JobServiceAPI.getServiceAPIClient().getHistory(url, keyCode, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<JobPropertyHistoryModel>>() {
                    @Override
                    public void onCompleted() {

                        getMvpView().hideProgressIndicator();
                        getMvpView().call(3, object);

                        logger.info(getString(R.string.log_info_get_job_history_api_call_successfully), JobPresenter.class.getName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                        getMvpView().call(3, e);

                        logger.error(e.getMessage(), JobPresenter.class.getName());
                    }

                    @Override
                    public void onNext(List<JobPropertyHistoryModel> obj) {
                        object = obj;
                    }
                }));
    }

    /**
     * Sends activity details through callDetails. Only keyCode 11 forwards a non-null result;
     * other key codes just hide the indicator.
     */
    public void getActivityList(String url, final int keyCode, HashMap<String, String> params, Boolean isShowProgress) {
        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        setSubscription(JobServiceAPI.getServiceAPIClient().callDetails(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<JobDetails>() {
                    @Override
                    public void onCompleted() {

                        getMvpView().hideProgressIndicator();

                        if (keyCode == 11 && null != object) {
                            getMvpView().call(keyCode, object);
                        }

                        logger.info(getString(R.string.log_info_job_save_api_call_successfully), keyCode, JobPresenter.class.getName());
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Report the order id of the first submitted event back to the view
                        Gson gson = new Gson();
                        // Precondition: params holds "events" as a non-empty JSON array of
                        // objects; otherwise list is null or empty and this handler throws. For
                        // example, events [{"order_id":42}] reports 42.0, because Gson reads
                        // untyped numbers as Double, while a string id "42" stays "42".
                        String events = params.get("events");
                        java.lang.reflect.Type type = new TypeToken<ArrayList<Object>>() {
                        }.getType();
                        ArrayList<LinkedTreeMap<Object, Object>> list = gson.fromJson(events, type);

                        getMvpView().call(keyCode, list.get(0).get("order_id"));
                        // The base error is shown only for requests that showed progress, so
                        // silent background requests fail without a message.
                        if (isShowProgress) {
                            onBaseError(e);
                        }

                        logger.error(e.getMessage(), JobPresenter.class.getName());
                    }

                    @Override
                    public void onNext(JobDetails obj) {
                        object = obj;
                    }
                }));
    }

    /**
     * Fetches imprest stock and stores it in Realm; only keyCode 12 forwards the stored list to
     * the view.
     */
    public void getImprestStocks(String url, final int keyCode, HashMap<String, String> params, Boolean isShowProgress) {
        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        setSubscription(JobServiceAPI.getServiceAPIClient().getImprestStocks(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<ImprestStockResponse>>() {
                    @Override
                    public void onCompleted() {

                        getMvpView().hideProgressIndicator();

                        if (keyCode == 12 && null != object) {
                            getMvpView().call(keyCode, object);
                        }

                        logger.info(getString(R.string.log_info_job_save_api_call_successfully), keyCode, JobPresenter.class.getName());
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A Gson "Expected BEGIN_OBJECT" failure is treated as no stock: the view
                        // gets null instead of an error message.
                        if (e.getMessage() != null && e.getMessage().contains("Expected BEGIN_OBJECT")) {
                            getMvpView().call(keyCode, null);
                            getMvpView().hideProgressIndicator();
                        } else {
                            onBaseError(e);
                        }

                        logger.error(e.getMessage(), keyCode, JobPresenter.class.getName());
                    }

                    @Override
                    public void onNext(final List<ImprestStockResponse> obj) {
                        // Opens its own Realm instance and closes it in finally even if the
                        // transaction throws; obj stays usable afterwards because copyToRealm
                        // leaves the passed list unmanaged.
                        Realm stockRealm = Realm.getDefaultInstance();
                        try {
                        stockRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Clears the whole table before copying, so stored stock always
                                // mirrors the latest response instead of accumulating.
                                realm.delete(ImprestStockResponse.class);
                                realm.copyToRealm(obj);
                            }
                        });
                        } finally {
                            stockRealm.close();
                        }
                        object = obj;
                    }
                }));
    }

    /**
     * Any non-null stored response is forwarded, whatever the keyCode.
     */
    public void getPurchaseOrders(String url, final int keyCode, HashMap<String, String> params, Boolean isShowProgress) {
        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        setSubscription(JobServiceAPI.getServiceAPIClient().getPurchaseOrders(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<PurchaseOrderResponse>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();

                        if (null != object) {
                            getMvpView().call(keyCode, object);
                        }

                        logger.info(getString(R.string.log_info_job_save_api_call_successfully), keyCode, JobPresenter.class.getName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);

                        logger.error(e.getMessage(), keyCode, JobPresenter.class.getName());
                    }

                    @Override
                    public void onNext(PurchaseOrderResponse obj) {
                        object = obj;
                    }
                }));
    }
}
