/*
 * Drains locally queued PendingRequest records, oldest first, by posting each stored body to the
 * save endpoint and applying the server's answer to the local Realm data. A request is deleted
 * only after an HTTP success, so a failed or throwing call leaves it queued and returns retry for
 * WorkManager to run the worker again later. Type 6 bodies are rebuilt from the job's current
 * activities before sending, type 9 answers clear local deleted-job records, and type 11 answers
 * feed updateDB's swap of client tokens for server main detail ids. The fields queueItem,
 * resultObj, jobId and type carry the current request from processQueue into updateDB and the
 * transaction callbacks, so updateDB must run only after they are set for that same request.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.pelteza.mobile.documobile.edrm.network.JobServiceAPI;
import uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob;
import uk.co.pelteza.mobile.documobile.mvp.model.EventActivityUpdateRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class UploadQueueService extends Worker {

    private static final String TAG = UploadQueueService.class.getName();

    /**
     * Request being handled in this pass; updateDB reads its type and deletes it, so it must still
     * point at the sent request when updateDB runs.
     */
    PendingRequest queueItem;
    /**
     * Opened lazily on the worker thread and closed and nulled whenever the loop stops or pauses,
     * so the next pass opens a fresh instance.
     */
    Realm realm;
    /**
     * Cleared when the queue is empty or no API URL is set, and never set back to true, so once
     * cleared this instance's loop ends.
     */
    boolean isRunning = true;
    /**
     * Body of the last successful response; updateDB turns it into JobDetails for type 11
     * requests.
     */
    Object resultObj;

    private String jobId;
    private int type;

    public UploadQueueService(Context context, WorkerParameters params) {
        super(context, params);
    }


    @NonNull
    @Override
    public Result doWork() {
        // Runs on WorkManager's background thread, so the blocking network call and Realm work
        // below do not touch the UI thread.
        return processQueue();
    }

    public Result processQueue() {
        // Each pass sends one request; the loop ends by emptying the queue, missing the URL, or
        // returning retry.
        while (isRunning) {
            // Without a configured maintain API URL nothing is sent and the worker reports success
            // with the queue left as it is.
            if (!TextUtils.isEmpty(PrefsHelper.getMaintainAPIURL())) {
                // Get the next queue item to process
                queueItem = null;
                if (realm == null)
                    realm = Realm.getDefaultInstance();

                realm.beginTransaction();
                // Ascending requestTime replays requests in the order they were recorded, e.g. one
                // stamped 100 goes before one stamped 200.
                queueItem = realm.where(PendingRequest.class).sort("requestTime", Sort.ASCENDING).findFirst();
                realm.commitTransaction();

                if (queueItem != null) {
                    // For a type 6 request the body is rebuilt from the job's current activities
                    // and saved back into the request, so a retry sends the rebuilt body; if no
                    // job matches the schedule id, the stored body is sent unchanged.
                    if (queueItem.realmGet$type() == 6) {

                        // Case for variation_update
                        Job job = realm.where(Job.class).equalTo("schedule_id", this.queueItem.realmGet$jobId()).findFirst();
                        if (job != null) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    queueItem.realmSet$req(prepareVariationCall(job, queueItem));
                                }
                            });
                        }

                    }

                    // Prepare the call
                    HashMap<String, String> data = Shared.getJobMap();
                    // The stored body is sent under "events" together with the entries that
                    // Shared.getJobMap supplies.
                    data.put("events", queueItem.realmGet$req());

                    // Get any values needed for post-request processing before we delete the request
                    jobId = queueItem.realmGet$jobId();
                    type = queueItem.realmGet$type();
                    Call<Object> call = JobServiceAPI.getServiceAPIClient().callServiceAPI("pda_offline_rest/api/action/save", data);

                    // Execute the call
                    Object newGuids = null;

                    try {
                        // Synchronous call; any exception here or in the parsing below reaches the
                        // catch, which pauses the queue with retry.
                        Response<Object> response = call.execute();

                        if (response.isSuccessful()) {
                            newGuids = response.body();
                            resultObj = newGuids;

                            // An error from the server for this job; a deleted schedule is broadcast to the list
                            if (newGuids instanceof ArrayList) {
                                if (((ArrayList) newGuids).get(0) instanceof LinkedTreeMap) {
                                    LinkedTreeMap obj = (LinkedTreeMap) ((ArrayList) newGuids).get(0);

                                    if (obj.containsKey("error") && jobId != null) {
                                        // Delete request failed: remove the local deleted records
                                        if (type == 9) {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    DeletedJob deletedJob = realm.where(DeletedJob.class).equalTo("order_id", jobId).findFirst();
                                                    if (deletedJob != null)
                                                        deletedJob.deleteFromRealm();

                                                    Job job = realm.where(Job.class).equalTo("schedule_id", jobId).findFirst();
                                                    if (job != null && job.realmGet$isDeleted()) {
                                                        job.deleteFromRealm();
                                                    }
                                                }
                                            });
                                        }

                                        // For this specific message the job id is recorded in the
                                        // shared list and a refresh broadcast goes out, limited by
                                        // setPackage to this app's own receivers.
                                        if (((String) obj.get("error")).contains("Schedule does not exist (it may have been deleted)")) {
                                            Shared.jobIdListForDeletedJobs.add(jobId);

                                            Intent broadCastToListFragment = new Intent("com.pelteza.mobile.BROADCAST_REFRESH_LIST");
                                            broadCastToListFragment.putExtra("jobId", jobId);
                                            broadCastToListFragment.putExtra("error", (String) obj.get("error"));
                                            broadCastToListFragment.setPackage(getApplicationContext().getPackageName());
                                            getApplicationContext().sendBroadcast(broadCastToListFragment);
                                        }
                                    }
                                }
                                // Delete request accepted by the server: remove the local deleted records
                                else if (new JSONArray(newGuids.toString()).get(0).equals("ok") && jobId != null && type == 9) {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            DeletedJob deletedJob = realm.where(DeletedJob.class).equalTo("order_id", jobId).findFirst();
                                            if (deletedJob != null)
                                                deletedJob.deleteFromRealm();

                                            Job job = realm.where(Job.class).equalTo("schedule_id", jobId).findFirst();
                                            if (job != null && job.realmGet$isDeleted()) {
                                                job.deleteFromRealm();
                                            }
                                        }
                                    });
                                }
                            } else if (newGuids instanceof JSONObject) {
                                boolean success = (Boolean) new JSONObject(newGuids.toString()).get("success");
                            }

                            // Any HTTP success reaches here, including a body that carries
                            // "error", so the request is removed either way and is not resent.
                            updateDB();

                        }
                        else {
                            // Unsuccessful response: pause the queue processing
                            realm.close();
                            realm = null;
                            return Result.retry();
                        }


                    } catch (Exception e) {
                        // Pause the queue processing if we get an error
                        realm.close();
                        realm = null;
                        return Result.retry();
                    }


                } else {
                    // Empty queue: the loop ends and the worker reports success.
                    isRunning = false;
                    realm.close();
                    realm = null;
                }
            } else {
                isRunning = false;
            }

        }

        // All pending requests processed successfully
        return Result.success();
    }

    /**
     * Runs inside one Realm transaction, so the reconciliation and the deletion of the sent
     * request commit together or not at all.
     */
    private void updateDB() {
        // Now that we've successfully run the call, go ahead and process the outcome of any required
        // requests and then delete this request from the pending request table
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only type 11 requests have returned activities to process
                if (queueItem.realmGet$type() == 11 && resultObj != null) {
                    Gson gson = new Gson();
                    resultObj = gson.fromJson(gson.toJson(resultObj), JobDetails.class);
                    JobDetails jobDetails = (JobDetails) resultObj;
                    for (JobActivityModel activityModel : (List<JobActivityModel>) (List) jobDetails.getActivities().get(0)) {

                        if (!TextUtils.isEmpty(activityModel.getMain_detail_id()) && !TextUtils.isEmpty(activityModel.getClient_token())) {
                            // Wrapping both values in quotes makes only whole JSON string values
                            // match, e.g. token abc matches "abc" in a stored body but not "abcd".
                            String tempClientToken = "\"" + activityModel.getClient_token() + "\"";
                            String tempMainDetailId = "\"" + activityModel.getMain_detail_id() + "\"";

                            // Replace the client token with the main detail id in pending requests
                            RealmResults<PendingRequest> pendingResults = realm.where(PendingRequest.class).contains("req", tempClientToken, Case.INSENSITIVE).findAll();
                            if (pendingResults != null && pendingResults.size() > 0) {
                                for (PendingRequest pendingRequest : pendingResults) {
                                    pendingRequest.realmSet$req(pendingRequest.realmGet$req().replace(tempClientToken, tempMainDetailId));
                                }
                            }

                            Job jobToBeAccepted = realm.where(Job.class).equalTo("order_id", jobDetails.getOrder_id()).findFirst();
                            if (jobToBeAccepted != null) { // Prevent NPE
                                // Required forms that point at the client token are moved onto the
                                // server id.
                                for (JobFormModel jformModel : jobToBeAccepted.getRequired_forms()) {
                                    if (jformModel.realmGet$main_detail_id().equals(activityModel.getClient_token())) {
                                        jformModel.realmSet$main_detail_id(activityModel.getMain_detail_id());
                                    }
                                }
                            }

                            // Replace the client token value for the activity code with the main detail id
                            // Add the activity if none else replace client_token with main_detail_id
                            JobActivityModel replaceActivity = realm.where(JobActivityModel.class).equalTo("main_detail_id", activityModel.getClient_token()).or()
                                    .equalTo("main_detail_id", activityModel.getMain_detail_id()).findFirst();

                            if (replaceActivity != null) {
                                replaceActivity.realmSet$isLocalActivity(false);
                                replaceActivity.setMain_detail_id(activityModel.getMain_detail_id());
                                replaceActivity.setClient_token(null);
                            } else if (jobToBeAccepted != null)
                                jobToBeAccepted.getActivities().add(activityModel);
                        } else {
                            // The check here is just to avoid duplication
                            JobActivityModel duplicateActivity = realm.where(JobActivityModel.class).equalTo("main_detail_id", activityModel.getMain_detail_id()).findFirst();
                            if (duplicateActivity == null) {
                                Job jobToBeAccepted = realm.where(Job.class).equalTo("order_id", jobDetails.getOrder_id()).findFirst();
                                if (jobToBeAccepted != null) {

                                    jobToBeAccepted.getActivities().add(activityModel);
                                }
                            }

                        }
                    }
                }

                // Remove the pending request
                queueItem.deleteFromRealm();
            }
        });
    }


    /**
     * Builds a one-element JSON array whose parallel arrays hold, at the same index i, the code,
     * quantity, location and main detail id of the job's i-th activity.
     */
    private String prepareVariationCall(Job job, PendingRequest queueItem) {
        List<EventActivityUpdateRequest> variationActivityList = new ArrayList<>();

        EventActivityUpdateRequest variationRequest = new EventActivityUpdateRequest();
        variationRequest.schedule_id = job.getSchedule_id();

        int length = job.getActivities().size();
        variationRequest.main_detail_id = new String[length];

        // Initialize variables to avoid null pointer exception
        variationRequest.activity_code = new String[length];
        variationRequest.activity_quantity = new Integer[length];
        variationRequest.activity_location = new String[length];

        for (int i = 0; i < length; i++) {
            JobActivityModel activityModel = job.getActivities().get(i);
            // Decimal quantities are truncated, e.g. "2.5" gives 2, while "3" gives 3; a null or
            // non-numeric quantity throws.
            int quantity = activityModel.getQuantity().contains(".") ? (int) Double.parseDouble(activityModel.getQuantity()) : Integer.valueOf(activityModel.getQuantity());
            variationRequest.activity_code[i] = activityModel.getActivity_code();
            variationRequest.activity_quantity[i] = quantity;
            variationRequest.activity_location[i] = activityModel.getProperty_location();
            variationRequest.main_detail_id[i] = activityModel.getMain_detail_id();
        }

        Gson gson = new Gson();
        // Only the variation reference and reason code are taken from the first element of the
        // stored body; everything else comes from the job.
        EventActivityUpdateRequest variationReq = gson.fromJson(queueItem.realmGet$req(), EventActivityUpdateRequest[].class)[0];

        variationRequest.variation_reference = variationReq.variation_reference;
        variationRequest.variation_reason_code = variationReq.variation_reason_code;
        variationActivityList.add(variationRequest);

        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.realmSet$jobId(job.getSchedule_id());
        pendingRequest.realmSet$req(new Gson().toJson(variationActivityList));
        pendingRequest.realmSet$requestTime(System.currentTimeMillis());
        // Only the serialised body is returned; the PendingRequest built above is not added to
        // Realm here.
        return pendingRequest.realmGet$req();
    }

}
