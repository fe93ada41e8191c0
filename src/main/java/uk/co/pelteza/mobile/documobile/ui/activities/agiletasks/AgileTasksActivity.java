/*
 * Shows agile tasks from the local content provider and maintenance jobs from Realm as one grouped
 * list or as map markers, with search, sorting and a hide-completed filter. Network results arrive
 * through the callback methods this activity implements. After those results, loadDataFromDB
 * restarts loader 0, and onLoadFinished rebuilds currentAgileTaks, jobList, the priority buckets
 * and the adapter. getHighestPriority decides which tasks may be opened and whether jobs are
 * enabled, and handleOnItemClicked applies that rule before opening task details. onResume
 * registers the broadcast receivers and onPause unregisters them; they refresh single tasks, fetch
 * arrival forms when connected and show notification dialogs.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.agiletasks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.JobPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationSubType;
import uk.co.pelteza.mobile.documobile.fcm.NotificationType;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPersonHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.AgileTask;
import uk.co.pelteza.mobile.documobile.mvp.model.EventImprestStock;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel;
import uk.co.pelteza.mobile.documobile.network.soap.Constants;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.NewTaskAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.TaskAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.TaskView;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;

/**
 * Implements the listener interfaces for SOAP task and form responses, search text, the cursor
 * loader, adapter clicks and job presenter results, so most data enters through the overridden
 * callbacks below rather than through direct calls.
 */
@SuppressWarnings("deprecation")
public class AgileTasksActivity extends BaseActivity implements
        Soap.AgileTaskInterface, SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<Cursor>,
        TaskAdapter.OnItemClickListener, JobMvpView, Soap.FormInterface {

    private static final String TAG = "AgileTasksActivity";
    @BindView(R.id.agile_tasks_list) RecyclerView agile_tasks_list;
    @BindView(R.id.no_tasks_avl) TextView noTasksAvl;
    @BindView(R.id.map_layout) RelativeLayout mapLayout;
    @BindView(R.id.no_results_overlay) LinearLayout noResultsOverlay;
    @BindView(R.id.chk_completed) UICustomCheckbox chk_hide_completed;
    Geocoder coder;
    /**
     * Notification payload taken from the launching intent under "taskDATA". onLoadFinished uses
     * it to open the matching task once data has loaded, and displayTaskDetails clears it so it
     * acts once.
     */
    Notification fcmData;
    /**
     * Each key and value is the same "lat,lng" string of a placed marker position;
     * coordinateForMarker checks it so that two markers do not sit on one point.
     */
    HashMap<String, String> markerLocation = new HashMap<>();
    Config config;
    /**
     * Jobs shown in the "Jobs" group and on the map. It is replaced by showJobList, showOffline,
     * the offline branch of loadJobList, and sortJobs during onLoadFinished.
     */
    List<Job> jobList;
    /**
     * Task objects currently displayed. onLoadFinished reuses an entry whose TaskID matches a new
     * cursor row, so state held on the object, such as its LatLng, survives reloads until the
     * refresh menu item clears this list.
     */
    ArrayList<AgileTask> currentAgileTaks = new ArrayList<>();
    /**
     * Position of the chosen sort option as stored in preferences; it preselects the sort dialog
     * and is passed to the adapter.
     */
    int sortType;
    UICustomProgressDialog progressDialog;
    BroadcastReceiver updateReceiver;
    List<Address> addresses;
    LatLng latestLatLong;
    BitmapDescriptor bitmapDescriptor;
    /**
     * False while any incomplete blocking task exists, or when sign-in is enabled and the user is
     * not signed in. getHighestPriority sets it, and the map info-window click reads it before
     * opening a job.
     */
    boolean isJobEnable;
    private String mFilter = "";
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Mirrors the hide-completed checkbox. getAgileTasks sends its inverse as includeCompleted, so
     * the default of true requests only incomplete tasks.
     */
    private boolean chkCompleted = true;
    private GoogleMap googleMap;
    /**
     * Toggled by the map menu item. Besides view visibility, it decides whether onLoadFinished
     * rebuilds the list groups and whether geocoded tasks get markers.
     */
    boolean isListView = true; // else map view
    /**
     * TaskIDs that already received a marker in map mode, used to avoid adding a second marker for
     * the same task after geocoding.
     */
    ArrayList<String> addedIds = new ArrayList<>();
    /**
     * Adapter sections: an "Agile Tasks" group when tasks exist, then a "Jobs" group when jobs
     * exist.
     */
    ArrayList<TaskView> groups = new ArrayList<>();
    /**
     * Snapshot from getHighestPriority with the keys "IsBlockingTask" (present only when such
     * tasks exist), "Completed" and "HighestPriorityTask", each holding "TaskID;AdapterID"
     * strings. handleOnItemClicked reads it, so a load must finish before any click.
     */
    private HashMap<String, ArrayList<String>> highestPriorityTaskIds;
    /**
     * Working map that getHighestPriority clears and refills on each call; highestPriorityTaskIds
     * then refers to this same instance.
     */
    HashMap<String, ArrayList<String>> priorityTasksHash = new HashMap<>();
    Logger logger = LoggerFactory.getLogger(AgileTasksActivity.class);
    /**
     * Degrees added to both latitude and longitude per unit of coordinateJump. Because the jump
     * grows in steps of 0.5, each step moves a marker by 2e-5 degrees on each axis.
     */
    static final float COORDINATE_OFFSET = (float) 4e-5;
    /**
     * Shared multiplier for all markers. It only grows while markers are being placed and is reset
     * to zero each time switchViewType enters map mode.
     */
    double coordinateJump = 0;
    private NewTaskAdapter adapter;
    /**
     * Columns read from the joined task-details URI. The "a.", "people." and "property." prefixes
     * qualify the joined tables, and the AS aliases give person and property ids and statuses
     * distinct names. getTaskDataFromCursorAndUpdateTask looks these columns up by their alias.
     */
    String[] projections = new String[]{"a._id", "TaskID", "TaskTypeId", "TaskName", "Description",
            "AdapterID", "LinkedTask", "UniqueKey", "FormPackName", "CompletedForms", "AppointmentDate", "Priority", "DueDate",
            "Forms", "Created", "PeopleLoaded", "IsBlockingTask", "Suspended", "PropertyLoaded", "LatestFormCurrentStageGUID",
            "TaskStarted", "NameTitle", "Forenames", "Surname", "Gender",
            "Loaded", "ServiceError", "LastExpectedUpdate",
            "LastUpdateDate", "people._id" + " AS " + "PeoplePersonID",
            "people.PersonStatus" + " AS " + "PeoplePersonStatus",
            "people.TenancyStatus" + " AS " + "PeopleTenancyStatus",
            "people.Reference" + " AS " + "PeoplePersonReference",
            "property._id" + " AS " + "PropertyLID",
            "property.Address1", "property.Address2", "property.Address3",
            "property.Address4", "property.Address5", "property.Postcode", "LocationTypeDescription",
            "LocationStatusDescription", "property.PlaceRef", "a.PersonReference",
            "a.PropertyReference", "Processed", "ProcessedStatus", "ProcessedStatusColor",
            "UnprocessedStatus", "UnprocessedStatusColor", "UniquePeopleReference",
            "UniquePropertyReference", "Completed",
            "RetrieveDetailRequests"};
    /**
     * Handles the refresh-list broadcast for one task. It finds the entry in currentAgileTaks
     * whose AdapterID and TaskID both match the extras, marks it loaded, rereads its details row
     * and redraws the list.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            @SuppressWarnings("TryFinallyCanBeTryWithResources")
            Cursor cursor = null;
            for (AgileTask task : currentAgileTaks) {
                if (task.getAdapterID().equals(intent.getStringExtra("AdapterID"))
                        && task.getTaskID().equals(intent.getStringExtra("TaskID"))) {
                    task.setLoaded(true);
                    try {
                        // Both keys are bound as arguments in the same order as the placeholders:
                        // TaskID first, then AdapterID.
                        String where = String.format("%s=? AND %s=?", "TaskID", "AdapterID");

                        String[] args = new String[]{
                                intent.getStringExtra("TaskID"), intent.getStringExtra("AdapterID")};

                        cursor = getContentResolver().query(Base.AgileTask_Details.CONTENT_URI,
                                projections, where, args, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            task.setPersonReference(cursor.getString(cursor.getColumnIndexOrThrow("PersonReference")));

                            // Stored counts collapse to flags: any positive PeopleLoaded becomes
                            // 1, and zero or less becomes 0. PropertyLoaded below follows the same
                            // rule.
                            task.setPeopleLoaded(cursor.getInt(cursor.getColumnIndexOrThrow("PeopleLoaded"))
                                    > 0 ? 1 : 0);
                            task.setPropertyReference(cursor.getString(cursor.getColumnIndexOrThrow("PropertyReference")));
                            task.setPropertyLoaded(cursor.getInt(cursor.getColumnIndexOrThrow("PropertyLoaded"))
                                    > 0 ? 1 : 0);


                            // The general row mapping runs last and overwrites every field it
                            // finds non-null. The task is changed in place, so the entry in
                            // currentAgileTaks is updated as well.
                            task = getTaskDataFromCursorAndUpdateTask(cursor, task);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error(e.getMessage(),
                                AgileTasksActivity.class.getName());
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // The whole adapter is redrawn for a single task; the break then stops the
                    // search at the first match.
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    };
    /**
     * Listens for the app's own "CONNECTIVITY_CHANGE" action. When online and jobs are known, it
     * fetches arrival forms for each appointment job that lists arrival form ids but has none
     * stored locally.
     */
    private final BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Utils.isOnline(getApplicationContext()) && (jobList != null && jobList.size() > 0)) {
                for (Job jobDetails : jobList) {
                    if (!jobDetails.getSchedule_type().equals("non-appointment")) {
                        // request_date holds epoch seconds. It is multiplied by 1000 to get
                        // milliseconds before formatting with Shared.timeFormatter.
                        String reqDate = new SimpleDateFormat(Shared.timeFormatter).format(new Date(Long.valueOf(jobDetails.getRequest_date()) * 1000L));


                        String tempDate = jobDetails.getJobDate() + " " + jobDetails.getStart_time();

                        // The job date and start time are joined and parsed as "dd/MM/yyyy HH:mm",
                        // then reformatted. If parsing fails, the raw joined string is passed on
                        // unchanged.
                        SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        Date date;
                        try {
                            date = simpleFormatter.parse(tempDate);
                            tempDate = DateFormat.format(Shared.timeFormatter, date).toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error(e.getMessage(),
                                    AgileTasksActivity.class.getName());
                        }

                        if (jobDetails.getArrival_forms() != null) {
                            if (jobDetails.getArrival_forms().size() > 0) {
                                // Forms are requested only when nothing is stored for this
                                // schedule id, so repeated connectivity broadcasts do not fetch
                                // forms that are already present.
                                ArrayList<Form> tempArrForm = Shared.getJobArrivalFormsFromDB(context, jobDetails.getSchedule_id());
                                if (tempArrForm == null || tempArrForm.size() == 0) {
                                    ArrayList<String> activityFormIds = new ArrayList<>();
                                    for (JobArrivalFormsModel jobArrivalForms : jobDetails.getArrival_forms()) {
                                        activityFormIds.add(jobArrivalForms.realmGet$form_external_id());
                                    }
                                    // Form ids come from each arrival form's external id, and the
                                    // request is tagged "MAINTAIN_ARRIVAL_FORM".
                                    Shared.GetMultipleFormDetails(false, context, jobDetails, null, activityFormIds, reqDate, tempDate, "MAINTAIN_ARRIVAL_FORM");
                                }
                            }
                        }
                    }
                }
            }
        }
    };


    /**
     * Registers the receivers, checks pending notifications and reloads data unless the app is
     * returning from the background. It then refreshes the last known location. Every registration
     * here is undone in onPause.
     */
    @Override
    protected void onResume() {
        // Clearing the shared job means a job opened earlier from the map no longer counts as
        // current after returning to this screen.
        Shared.job = null;
        invalidateOptionsMenu();
        registerNotificationBCReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CONNECTIVITY_CHANGE");
        // On API 26 and later the receiver is registered with the not-exported flag; older
        // versions use the plain registration.
        if (android.os.Build.VERSION.SDK_INT >= new Integer(26)) {
            registerReceiver(connectionChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectionChangeReceiver, intentFilter);
        }
        // This uses tasks kept from the previous load. On the first resume currentAgileTaks is
        // still empty, so no dialog can appear.
        checkTasksPendingNotification();
        // Maintain users load jobs first, and the job result then triggers the task load; other
        // users load tasks directly.
        if (!CastletonApplication.getInstance().wasInBackground) {
            if (config != null) {
                if (Shared.isMaintainUser()) {
                    loadJobList();
                } else {
                    loadData();
                }
            } else {
                // Nothing can load without configuration, so the user is asked to wait, and the
                // positive button closes the activity.
                MaterialDialog.Builder dialog = Shared.getDialog(this,
                        "Configuration is being downloaded. Please wait for a while.", "Configuration loading");

                dialog.onPositive((dialog1, which) -> finish());
                Shared.setDialogButtonPadding(dialog.show());
            }
        }
        super.onResume();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // A non-null location is stored globally and in latestLatLong. If the map is already
            // ready, the camera animates to it at zoom 9.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                Shared.location = location;
                                latestLatLong = new LatLng(location.getLatitude(), location.getLongitude());
                                if (googleMap != null) {
                                    CameraUpdate center =
                                            CameraUpdateFactory.newLatLngZoom(latestLatLong, 9);
                                    googleMap.animateCamera(center);
                                }
                            }
                        }
                    });
        }

        // The refresh-list receiver is registered last, after a load may already have started, so
        // broadcasts for single tasks update the list built by that load.
        IntentFilter noti_filter = new IntentFilter();
        noti_filter.addAction("com.pelteza.mobile.BROADCAST_REFRESH_LIST");
        if (android.os.Build.VERSION.SDK_INT >= new Integer(26)) {
            registerReceiver(receiver, noti_filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, noti_filter);
        }
    }

    /**
     * Shows the notification dialog at most once, as soon as any displayed task has a pending
     * deleted or refresh notification.
     */
    private void checkTasksPendingNotification() {
        for (AgileTask task : currentAgileTaks) {
            NotificationSubType type =
                    Shared.getPendingNotificationType(this, "Task", task.getTaskID());
            if (type == NotificationSubType.DELETED || type == NotificationSubType.REFRESH) {
                Shared.showNotificationDialog(this);
                break;
            }
        }
    }

    /**
     * Unregisters the three receivers registered in onResume. Unregistering a receiver that is not
     * registered throws, so these calls depend on onResume having run first.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
        unregisterReceiver(updateReceiver);
        unregisterReceiver(connectionChangeReceiver);
    }

    /**
     * Binds views, reads the stored sort and configuration, wires the checkbox and starts
     * asynchronous map setup. Data loading waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasks_agile_task);
        ButterKnife.bind(this);


        Shared.appContext = this.getApplicationContext();

        fcmData = getIntent().getParcelableExtra("taskDATA");

        sortType = PrefsHelper.getSortByPrefferredPosition();
        coder = new Geocoder(this);
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.green_marker);

        // The checkbox can be hidden by configuration; the same check is repeated when
        // switchViewType returns to list view.
        if (JobConstants.HIDE_COMPLETED_TASKS_CHECKBOX) {
            chk_hide_completed.setVisibility(View.GONE);
        } else {
            chk_hide_completed.setVisibility(View.VISIBLE);
        }
        config = CastletonApplication.getInstance().getConfig();
        // Toggling the checkbox rereads the sort preference and triggers a full server reload
        // through loadData, not just a local query.
        chk_hide_completed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkCompleted = b;
                sortType = PrefsHelper.getSortByPrefferredPosition();
                loadData();
            }
        });
        // This is the same lookup as in onResume but zooms to level 5 and does not store the
        // location globally. Whichever callback runs once the map is ready decides the camera
        // position.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                latestLatLong = new LatLng(location.getLatitude(), location.getLongitude());
                                if (googleMap != null) {
                                    CameraUpdate center =
                                            CameraUpdateFactory.newLatLngZoom(latestLatLong, 5);
                                    googleMap.animateCamera(center);
                                }
                            }
                        }
                    });
        }

        initilizeMap();
    }

    /**
     * When online, it shows one progress dialog and sends the van stock and task requests. The
     * dialog is skipped if one is already held, and onLoadFinished or showError dismisses it. When
     * offline, it goes straight to the local loader.
     */
    private void loadData() {
        if (Utils.isOnline(this)) {
            if (progressDialog == null && isContextValid()) {
                progressDialog = Shared.getProgressDialog(this,
                        getString(R.string.msg_loading), false);
                progressDialog.show();
            }
            getAllVanStocks();
            getAgileTasks(false);
        } else {
            loadDataFromDB();
        }
    }

    /*
    This will send all imprest events to server to get all van stocks provided that we are online
    and the user type is Maintain
     */
    private void getAllVanStocks() {
        // Only the location id of the first user data set is sent, so maintain users need at least
        // one entry in userDataSets. The events go out as a JSON array holding one element.
        if(Shared.isMaintainUser() && Utils.isOnline(this)) {
            String locationId = JobConstants.userDataSets.get(0).location_id;
            ArrayList<EventImprestStock> events = new ArrayList<>();
            EventImprestStock event = new EventImprestStock();
            event.location_id = locationId;
            events.add(event);
            String jsonEvents = new Gson().toJson(events);
            // The presenter reports results back through this activity's JobMvpView methods.
            JobPresenter jobPresenter = new JobPresenter(this);
            HashMap<String, String> requestBody = Shared.getJobMap();
            requestBody.put("events", jsonEvents);
            jobPresenter.getImprestStocks("pda_offline_rest/api/action/save",
                    12, requestBody, false);
        }
    }
 /**
  * When the presenter reports no connection, jobs are read from Realm and tasks from the local
  * provider. onLoadFinished then replaces jobList with its own filtered and sorted Realm query.
  */
 @Override
    public void showOffline() {
        super.showOffline();
        Realm realm = Realm.getDefaultInstance();
        jobList = realm.where(Job.class).findAll();
        loadDataFromDB();
        logger.info(getString(R.string.log_info_load_jobs_from_local_db),
                AgileTasksActivity.class.getName());
    }
    /**
     * The maintain-user counterpart of loadData. Online, it fetches jobs, and showJobList then
     * starts the task load. Offline, it reads jobs from Realm and tasks from the local store.
     */
    private void loadJobList() {
        if (Utils.isOnline(this)) {
            if (progressDialog == null) {
                progressDialog = Shared.getProgressDialog(this,
                        getString(R.string.msg_loading), false);
                progressDialog.show();
            }
            // getJobList waits three seconds before sending the request; the result arrives in
            // showJobList.
            getJobList();
        } else {
            Realm realm = Realm.getDefaultInstance();
            jobList = realm.where(Job.class).findAll();
            loadDataFromDB();
            logger.info(getString(R.string.log_info_load_jobs_from_local_db),
                    AgileTasksActivity.class.getName());
        }
    }

    /**
     * Orders jobs by job date and then by start time for equal dates. A job without a start time
     * sorts before timed jobs on the same date. Parse failures are logged and keep the result
     * computed so far. The sorted list also becomes jobList.
     */
    private void sortJobs(List<Job> jobList) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        Collections.sort(jobList, new Comparator<Job>() {
            public int compare(Job o1, Job o2) {
                int compareResult = 0;

                if (TextUtils.isEmpty(o1.getJobDate())) {
                    compareResult = -1;
                } else if (TextUtils.isEmpty(o2.getJobDate())) {
                    compareResult = 1;
                }

                try {
                    compareResult = format.parse(o1.getJobDate()).compareTo(format.parse(o2.getJobDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(e.getMessage(),
                            AgileTasksActivity.class.getName());
                }

                // Example of the tie-break: two jobs with equal dates and start times "09:30" and
                // "08:00" compare as positive, so the 08:00 job comes first.
                if (compareResult == 0) {
                    if (TextUtils.isEmpty(o1.getStart_time())) {
                        compareResult = TextUtils.isEmpty(o2.getStart_time()) ? 0 : -1;
                    } else if (TextUtils.isEmpty(o2.getStart_time())) {
                        compareResult = 1;
                    } else {
                        try {
                            compareResult = timeFormat.parse(o1.getStart_time()).compareTo(timeFormat.parse(o2.getStart_time()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error(e.getMessage(),
                                    AgileTasksActivity.class.getName());
                        }
                    }
                }

                return compareResult;
            }
        });
        this.jobList = jobList;
    }

    /**
     * Restarting loader 0, rather than initialising it, forces a new query with the current
     * filter, checkbox and sort. Nothing happens once the activity is destroyed.
     */
    private void loadDataFromDB() {
        if (!isDestroyed()) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Makes three passes over every stored task. It first finds the lowest Priority number among
     * incomplete tasks, then decides whether jobs are enabled, then sorts each task into a
     * blocking, completed or top-priority bucket. isJobEnable is also saved to preferences for
     * other screens.
     */
    private HashMap<String, ArrayList<String>> getHighestPriority() {
        priorityTasksHash.clear();
        isJobEnable = true;
        Cursor cursor = getContentResolver().query(Base.AgileTask.CONTENT_URI,
                null, null, null, null);

        if (cursor != null) {
            int highestPriority = 0;
            // Lower numbers rank higher. The value 0 means none found yet, the first incomplete
            // task sets it, and later incomplete tasks replace it only with a smaller number.
            // Example: incomplete priorities 3, 1, 2 give 3, then 1, and 1 stays.
            for (int i = 1; i <= cursor.getCount(); i++) {
                cursor.moveToPosition(i - 1);
                int priority = cursor.getInt(cursor.getColumnIndexOrThrow("Priority"));
                boolean isCompleted = Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Completed")));
                if (highestPriority == 0 && !isCompleted || priority < highestPriority && !isCompleted) {
                    highestPriority = priority;
                }
            }

            if (cursor != null) {
                for (int i = 1; i <= cursor.getCount(); i++) {
                    cursor.moveToPosition(i - 1);
                    boolean isBlockingTask = Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("IsBlockingTask")));
                    boolean isCompleted = Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Completed")));

                    // Any incomplete blocking task disables jobs and ends the scan; otherwise the
                    // flag ends true.
                    if (isBlockingTask && !isCompleted) {
                        isJobEnable = false;
                        break;
                    } else {
                        isJobEnable = true;
                    }
                }
            }

            ArrayList<String> arrBlockingTask = new ArrayList<>();
            ArrayList<String> arrHighestPriorityTask = new ArrayList<>();
            ArrayList<String> arrCompleted = new ArrayList<>();
            for (int i = 1; i <= cursor.getCount(); i++) {
                cursor.moveToPosition(i - 1);
                String taskId = getStringFromCursor(cursor, cursor.getColumnIndex("TaskID"));
                String adapterId = getStringFromCursor(cursor, cursor.getColumnIndex("AdapterID"));
                int priority = cursor.getInt(cursor.getColumnIndex("Priority"));
                boolean isblockingTask = Boolean.valueOf(getStringFromCursor(cursor, cursor.getColumnIndex("isBlocking")));
                boolean isCompleted = Boolean.valueOf(getStringFromCursor(cursor, cursor.getColumnIndex("Completed")));
                boolean isSuspended = Boolean.valueOf(getStringFromCursor(cursor, cursor.getColumnIndex("Suspended")));
                // Tasks are identified by "TaskID;AdapterID", which the click check splits again
                // on the semicolon.
                String taskIdAdapterId = String.format("%s;%s", taskId, adapterId);
                // Non-suspended blocking tasks go into the blocking bucket whether or not they are
                // completed. Other tasks go to completed, or to top priority if incomplete with
                // the lowest number, or to no bucket. The "IsBlockingTask" key is added only when
                // at least one blocking task exists, and its presence changes the click rule.
                if (isblockingTask && !isSuspended) {
                    arrBlockingTask.add(taskIdAdapterId);
                    priorityTasksHash.put("IsBlockingTask", arrBlockingTask);
                } else {
                    if (isCompleted) {
                        arrCompleted.add(taskIdAdapterId);
                    } else if (priority == highestPriority) {
                        arrHighestPriorityTask.add(taskIdAdapterId);
                    }
                }
            }
            priorityTasksHash.put("Completed", arrCompleted);
            priorityTasksHash.put("HighestPriorityTask", arrHighestPriorityTask);
            cursor.close();
        }

        // Even with no blocking task, jobs stay disabled while sign-in is enabled and the user is
        // not signed in.
        if(Shared.isSignInFeatureEnable() && !PrefsHelper.isSignIn()) {
            isJobEnable = false;
        }

        PrefsHelper.setJobEnabled(isJobEnable);
        return priorityTasksHash;
    }

    /**
     * Adds up navigation to the toolbar set up by the base activity when an action bar exists.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The menu is built in code, so each invalidateOptionsMenu call rebuilds it for the current
     * sign-in state and view mode. Order values place search, sort, the map toggle and refresh in
     * that order. The refresh item uses id 2, which onOptionsItemSelected handles as a literal
     * case.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        JobConstants.setSignInMenu(this, menu);
        MenuItem item = menu.add(Menu.NONE, 1, 1,
                getResources().getString(R.string.search));
        item.setIcon(Shared.setTintToForegroundColour(this,
                R.drawable.ic_search));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        UICustomSearchView searchView = new UICustomSearchView(this, false);
        searchView.setQueryHint(getResources().getString(
                R.string.lbl_filter_agile_tasks));
        searchView.setOnQueryTextListener(this);
        // The platform's internal search plate is looked up by resource name; if no such view is
        // found, its background is left unchanged.
        final int search_plate_id = searchView.getContext().getResources()
                .getIdentifier("android:id/search_plate", null, null);

        View searchPlate = searchView.findViewById(search_plate_id);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.BLACK);
        }
        item.setActionView(searchView);

        MenuItem itemRefresh = menu.add(Menu.NONE, 2, 4,
                getResources().getString(R.string.lbl_appointments));
        itemRefresh.setIcon(R.drawable.ic_refresh);
        itemRefresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        // Sorting only affects the list, so the sort item is left out in map view or when
        // configuration hides it.
        if(!JobConstants.HIDE_TASK_LIST_SORT_ICON && isListView) {
            MenuItem iSort = menu.add(Menu.NONE, R.id.action_sort, 2, R.string.sort_by);
            iSort.setIcon(R.drawable.ic_sort_black_36dp);
            iSort.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }


        MenuItem iMap = menu.add(Menu.NONE, R.id.action_map, 3, R.string.map_view);
        // The toggle shows the icon of the view it will switch to.
        if (isListView) {
            iMap.setIcon(R.drawable.map_view);
        } else {
            iMap.setIcon(R.drawable.list_view);
        }

        iMap.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    /**
     * Handles sign-in toggling, refresh, sort and the list/map switch, then passes the item on to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Flips the stored sign-in state, rebuilds the menu, and recomputes isJobEnable and
            // the priority buckets through getHighestPriority before redrawing.
            case JobConstants.MENU_SIGN_IN_OUT:
                boolean isSignedIn = PrefsHelper.isSignIn();
                JobConstants.setSigInOutRequest(!isSignedIn);
                PrefsHelper.setSignIn(!isSignedIn);
                invalidateOptionsMenu();
                getHighestPriority();
                PrefsHelper.isSignIn();
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Clearing currentAgileTaks makes the next load build every task fresh from the
                // cursor instead of reusing old objects. Nothing reloads while configuration is
                // missing.
                currentAgileTaks.clear();
                AgileService.updateCounters(this);
                if (config != null) {
                    if (Shared.isMaintainUser()) {
                        loadJobList();
                    } else {
                        loadData();
                    }
                }
                break;
            case R.id.action_sort:
                showSortPopup();
                break;

            case R.id.action_map:
                // The flag flips before the menu rebuild, so the rebuilt menu shows the icon and
                // sort item for the new mode.
                isListView = !isListView;
                invalidateOptionsMenu();
                switchViewType();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * In list mode this only changes visibility. In map mode it resets the marker offset, adds job
     * markers, geocodes tasks or adds their markers, and moves the camera to the first known
     * position, checking tasks before jobs.
     */
    private void switchViewType() {
        if (isListView) {
            agile_tasks_list.setVisibility(View.VISIBLE);
            mapLayout.setVisibility(View.GONE);
            if(JobConstants.HIDE_COMPLETED_TASKS_CHECKBOX) {
                chk_hide_completed.setVisibility(View.GONE);
            } else {
                chk_hide_completed.setVisibility(View.VISIBLE);
            }
        } else {
            coordinateJump = 0;
            generateJobMapLocations(true);
            agile_tasks_list.setVisibility(View.GONE);
            noTasksAvl.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
            generateCoordinatesForList(currentAgileTaks);
            chk_hide_completed.setVisibility(View.GONE);
            LatLng firstLatLng = null;
            if (currentAgileTaks != null && currentAgileTaks.size() > 0) {
                for (AgileTask task : currentAgileTaks) {
                    if (task.getLatLng() != null) {
                        firstLatLng = task.getLatLng();
                        break;
                    }
                }
            }

            // Falls back to the first job whose property has both latitude and longitude strings.
            // jobList has to be non-null here.
            if (firstLatLng == null) {
                for (Job job : jobList) {
                    if (job.getProperty() != null
                            && !TextUtils.isEmpty(job.getProperty().getLat())
                            && !TextUtils.isEmpty(job.getProperty().getLang())) {
                        firstLatLng = new LatLng(Double.valueOf(job.getProperty().getLat()),
                                Double.valueOf(job.getProperty().getLang()));
                        break;
                    }
                }
            }

            // The camera jumps without animation to a close, tilted view. If nothing has
            // coordinates, the camera stays where it was.
            if (firstLatLng != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(firstLatLng).zoom(15.5f).bearing(300).tilt(50)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition));
            }

        }
    }

    /**
     * Only appointment jobs with a property are considered. Geocoding runs only when both
     * coordinates are empty, and markers are added only when showMarker is true. showJobList
     * passes false so that coordinates are resolved and stored without drawing.
     */
    private void generateJobMapLocations(boolean showMarker) {
        if (jobList != null && jobList.size() > 0) {
            for (Job job : jobList) {
                if (job.getProperty() != null && !job.getSchedule_type().equals("non-appointment")) {
                    if (TextUtils.isEmpty(job.getProperty().getLat()) && TextUtils.isEmpty(job.getProperty().getLang())) {
                        getJobLocation(job);
                    }
                    if (showMarker) {
                        addJobMarkerToMap(job);
                    }
                }
            }
        }
    }

    /**
     * Offers the three sort options with the current choice preselected. Picking a different
     * option saves it and restarts the loader, and onCreateLoader reads the new preference.
     */
    private void showSortPopup() {
        String[] items;
        // When the two detail counters in AgileService are equal, both are reset to zero before
        // the dialog opens.
        if (AgileService.detailsCounter == AgileService.detailsRetrievedCounter) {
            items = new String[]{
                    getString(R.string.lbl_sort_by_target_date),
                    getString(R.string.lbl_sort_by_created_date),
                    getString(R.string.lbl_sort_by_priority)
            };
            AgileService.detailsCounter = 0;
            AgileService.detailsRetrievedCounter = 0;
        } else {
            items = new String[]{
                    getString(R.string.lbl_sort_by_target_date),
                    getString(R.string.lbl_sort_by_created_date),
                    getString(R.string.lbl_sort_by_priority)
            };
        }

        new MaterialDialog.Builder(this)
                .title(R.string.sort_by)
                .items(items)
                .backgroundColor(Shared.returnBrandBackgroundColor(this))
                .titleColor(Shared.returnBrandColor(this))
                .neutralColor(Shared.returnBrandColor(this))
                .neutralText(R.string.cancel)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .contentColor(Shared.returnBrandForegroundColor(this))
                .widgetColor(Shared.returnBrandForegroundColor(this))
                .itemsCallbackSingleChoice(sortType,
                        new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(
                                    MaterialDialog dialog, View view,
                                    int which, CharSequence text) {
                                // Reselecting the current option changes nothing; returning true
                                // lets the dialog accept the choice.
                                if (PrefsHelper.getSortByPrefferredPosition() != which) {
                                    PrefsHelper.setSortByPrefferredPosition(which);
                                    sortType = PrefsHelper.getSortByPrefferredPosition();
                                    getLoaderManager().restartLoader(0, null,
                                            AgileTasksActivity.this);
                                }

                                return true;
                            }
                        }
                )
                .show();
    }

    /**
     * Sends GetAgileTasks with includeCompleted as the inverse of chkCompleted, so a checked box
     * sends "false". preLoad is sent as its string form. The response arrives through updateTasks.
     */
    private void getAgileTasks(boolean preLoad) {
        String includeCompleted = (chkCompleted) ? "false" : "true";
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDialog", false);

        Shared.getAdditionalParamsRequest(this, "GetAgileTasks",
                                          new String[]{"includeCompleted",
                                                  "preLoad"},
                                          new String[]{includeCompleted, String.valueOf(preLoad)}, bundle);
    }

    /**
     * On success, it reloads from the database. Unless work named "agile_task_manager" is already
     * running, it then queues one background job that loads all task details once a network is
     * connected. That job retries with linear backoff, using the retry seconds from preferences.
     * ExistingWorkPolicy.KEEP leaves any queued work of that name in place. On error, the message
     * is shown with the error label.
     */
    @Override
    public void updateTasks(String errorMsg) {
        logger.info(getString(R.string.log_info_get_agile_task_api_successfully),
                AgileTaskDetailsActivity.class.getName());
        hideProgressIndicator();
        if (errorMsg == null) {
            loadDataFromDB();
            if (!Shared.isWorkManagerRunning(AgileTasksActivity.this, "agile_task_manager")) {
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(AgileService.class)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS);

                Data data = new Data.Builder()
                        .putBoolean(JobConstants.LOAD_ALL_TASK_DETAILS, true)
                        .build();

                workRequestBuilder.setInputData(data);
                OneTimeWorkRequest request = workRequestBuilder.build();
                WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(
                        "agile_task_manager",
                        ExistingWorkPolicy.KEEP,
                        request);
            }
        } else {
            String msg = String.format("%s: %s", getString(R.string.msg_error_loading_task_details),
                                       errorMsg);
            Shared.MsgDialog(
                    AgileTasksActivity.this,
                    msg, getString(R.string.lbl_task_error));
        }
    }

    /**
     * Callback after a task's details arrive: it opens the details screen and logs the event.
     */
    @Override
    public void getTaskDetails(String taskId, String adapterId) {
        displayTaskDetails(taskId, adapterId);
        logger.info(getString(R.string.log_info_get_agile_details_successfully),
                AgileTasksActivity.class.getName());
    }

    /**
     * Passes any notification payload along with the two ids, then clears fcmData so the payload
     * is handled once.
     */
    private void displayTaskDetails(String taskId, String adapterId) {
        Intent intent = new Intent(getBaseContext(), AgileTaskDetailsActivity.class);
        intent.putExtra("taskDATA", fcmData);
        intent.putExtra("taskID", taskId);
        intent.putExtra("adapterID", adapterId);
        startActivity(intent);
        fcmData = null;
    }
    /**
     * Returning false leaves submit handling to the search view's default behaviour; filtering
     * already happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Each text change stores the filter and restarts the loader. onCreateLoader uses the filter
     * for SQL LIKE matching, and onLoadFinished uses it for the Realm job query.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        mFilter = query;
        getLoaderManager().restartLoader(0, null,
                AgileTasksActivity.this);
        return false;
    }

    /**
     * True when the stored row for this TaskID and AdapterID has a ServiceError that is neither
     * null nor empty. Placeholder %3$s repeats the column name for both checks.
     */
    private boolean containsTaskErrors(long taskId, String adapterId) {
        String selection = String.format("%1$s=? AND %2$s=? AND %3$s IS NOT NULL AND %3$s != ''",
                                         "TaskID", "AdapterID",
                                         "ServiceError");
        String[] projection = new String[]{
                "TaskID",
                "AdapterID"
        };
        String[] selectionArgs = new String[]{String.valueOf(taskId), adapterId};

        Cursor cursor = getContentResolver().query(Base.AgileTask.CONTENT_URI, projection,
                                                   selection, selectionArgs, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count > 0;
    }

    /**
     * A started task never refetches details. A task that is not loaded, or has no last update,
     * always refetches. With no expected update, nothing is needed. Otherwise it refetches only
     * when the last update is older than an expected update that is now due or past.
     */
    private boolean shouldGetTaskDetails(Task task) {
        if (task.isTaskStarted()) {
            return false;
        } else if (!task.getLoaded() || (task.getLastUpdateDate() == null || task.getLastUpdateDate().isEmpty())) {
            return true;
        } else if (task.getLastExpectedUpdate() == null || task.getLastExpectedUpdate().isEmpty()) {
            return false;
        }

        @SuppressLint("SimpleDateFormat") DateTime lastExpectedUpdateDate =
                Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(task.getLastExpectedUpdate(),
                                                                                 2));
        DateTime lastUpdateDateTime =
                Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(task.getLastUpdateDate(),
                                                                                 2));

        // Example: with a last update at 10:00 and an expected update at 11:00, this is true at
        // 12:00 and false at 10:30, because at 10:30 the expected update is still in the future.
        return (lastUpdateDateTime.isBefore(lastExpectedUpdateDate)) &&
                (lastExpectedUpdateDate.isBeforeNow() || lastExpectedUpdateDate.isEqualNow());
    }

    /**
     * Builds the query on the joined task-details URI. Hide-completed adds Completed='false',
     * matching the text form in which completion is stored. A non-empty filter adds four LIKE
     * tests: task name, description, trimmed full name, and first address line with postcode.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = "";
        String[] selectionArgs = null;
        if (chk_hide_completed.isChecked()) {
            String completed = "Completed" + "=" + "'" + false + "'";
            selection = completed;
        }
        if (mFilter != null && !mFilter.isEmpty()) {
            if (!selection.isEmpty()) {
                selection = selection.concat(" AND ");
            }

            String filter = "(" + "TaskName" + " LIKE ?" + " OR ";
            filter += "Description" + " LIKE ?" + " OR ";
            filter += "(" + "TRIM(" + "Forenames" + " || " + "' '" + " || "
                    + "Surname" + ")" + ")" + " LIKE ?" + " OR ";
            filter += "(" + "TRIM(" + "property.Address1" + " || " + "' '"
                    + " || " + "property.Postcode" + ")" + ")" + " LIKE ?" + ")";
            selection = selection + filter;
            // The filter is wrapped in wildcards and bound as an argument. Typing "smi" becomes
            // "%smi%", which matches anywhere in each of the four fields.
            String like = "%" + mFilter + "%";
            selectionArgs = new String[]{like, like, like, like};
        }

        String sortOrder = "";

        // An unknown stored position leaves the sort order empty, so the provider's default order
        // applies. The priority sort orders by Processed, then by Priority ascending, isBlocking
        // descending, due and appointment dates ascending, and newest created first.
        switch (PrefsHelper.getSortByPrefferredPosition()) {
            case Constants.SORT_BY_DUE_DATE:
                sortOrder = String.format("%1$s DESC",
                                          "DueDate");
                break;
            case Constants.SORT_BY_CREATED_DATE:
                sortOrder = String.format("%1$s DESC",
                                          "Created");
                break;
            case Constants.SORT_BY_PRIORITY:
                sortOrder = String.format("%1$s ASC, %2$s ASC, %3$s DESC, %4$s ASC, %5$s ASC, %6$s DESC",
                                          "Processed",
                                          "Priority",
                                          "isBlocking",
                                          "DueDate",
                                          "AppointmentDate", "Created");
                break;
        }

        return new CursorLoader(this,
                Base.AgileTask_Details.CONTENT_URI, projections,
                selection, selectionArgs, sortOrder);
    }

    /**
     * Rebuilds the list and the map from the loader cursor. The map is cleared only once it is
     * ready.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Besides rebuilding tasks, this method requeries jobs from Realm using the same filter,
        // marks past jobs as old and recomputes the priority buckets. It then recreates the
        // adapter and, if the screen was opened from a task notification, opens that task.
        Shared.jobIdListForDeletedJobs.clear();
        if (googleMap != null) {
            googleMap.clear();
        }
        ArrayList<AgileTask> backupAgileTaks = new ArrayList<>();
        //Jobs data filter
        Realm realm = Realm.getDefaultInstance();
        // A job matches when its order number, organisation name, job type or any activity
        // description contains the filter, ignoring case, and it is not marked deleted.
        RealmQuery<Job> query = realm.where(Job.class)
                .beginGroup()
                .contains("order_no", mFilter, Case.INSENSITIVE)
                .or().contains("organisation_name", mFilter, Case.INSENSITIVE)
                .or().contains("job_type", mFilter, Case.INSENSITIVE)
                .or().contains("activities.description", mFilter, Case.INSENSITIVE)
                .endGroup()
                .equalTo("isDeleted", false);


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date dateNow = new Date();
        String todayDate = dateFormat.format(dateNow);
        RealmResults<Job> realmResult = query.findAll();
        // Today's non-appointment jobs are added separately, matched on the_date formatted as
        // dd/MM/yyyy in the default locale.
        RealmResults<Job> non_apoint = realm.where(Job.class)
                .equalTo("isDeleted", false)
                .equalTo("schedule_type", "non-appointment", Case.INSENSITIVE)
                .equalTo("the_date", todayDate).findAll();

        List<Job> list = new ArrayList<>();
        list.addAll(realmResult);
        if (non_apoint != null) list.addAll(non_apoint);
        // sortJobs also assigns the sorted list to jobList, which the old-job loop below relies
        // on.
        sortJobs(list);

        // mark jobs dated before today as old
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String currentDate = sdf.format(dateNow);
            Date todayd = sdf.parse(currentDate);
            // A date that fails to parse skips only that job; later jobs in the list are still
            // marked.
            for (Job ejob : jobList) {
                try {
                    // Each job dated before today is flagged old in its own Realm write
                    // transaction.
                    if (sdf.parse(ejob.getJobDate()).before(todayd)){
                        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                ejob.setOld(true);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            logger.error(e.getMessage(),AgileTasksActivity.class.getName());
        }

        // Rows are read in the loader's sort order. A row whose TaskID matches an existing task
        // reuses that object without rereading the row. A new task is filled from the cursor and
        // then sent for geocoding.
        while (cursor.moveToNext()) {
            AgileTask task = null;

            String taskId = getStringFromCursor(cursor, cursor.getColumnIndex("TaskID"));

            boolean createNewTask = true;
            for (AgileTask t : currentAgileTaks) {
                if (taskId.equals(t.getTaskID())) {
                    createNewTask = false;
                    task = t;
                    break;
                }
            }

            if (createNewTask) {
                task = new AgileTask();
                task = getTaskDataFromCursorAndUpdateTask(cursor, task);
                generaTeCoordinatesForTask(task);
            }

            backupAgileTaks.add(task);
        }

        // The contents are replaced in place, so the same ArrayList instance keeps being shared
        // with the groups and the adapter.
        currentAgileTaks.clear();
        currentAgileTaks.addAll(backupAgileTaks);
        cursor.close();

        // The buckets are recomputed after every load, so click permissions and isJobEnable follow
        // the latest stored tasks.
        this.highestPriorityTaskIds = getHighestPriority();

        if (this.highestPriorityTaskIds != null) {
            Cursor cursorPrioritynBlockingTask = getContentResolver().query(Base.AgileTask.CONTENT_URI,
                    null, null, null, null);
            for (int i = 1; i <= cursorPrioritynBlockingTask.getCount(); i++) {
                cursorPrioritynBlockingTask.moveToPosition(i - 1);
                String taskId = getStringFromCursor(
                        cursorPrioritynBlockingTask, cursorPrioritynBlockingTask.getColumnIndex("TaskID"));
                String adapterId = getStringFromCursor(
                        cursorPrioritynBlockingTask, cursorPrioritynBlockingTask.getColumnIndex("AdapterID"));
                if (this.highestPriorityTaskIds.containsKey("IsBlockingTask")) {
                    ArrayList<String> arrBlockingTaskIds = this.highestPriorityTaskIds.get("IsBlockingTask");
                    String[] idSplit = arrBlockingTaskIds.get(0).split(";");
                    if (taskId.equals(idSplit[0])) {
                        if (adapterId.equals(idSplit[1])) {
                        }
                    }
                } else {
                    ArrayList<String> arrHighestPriorityTaskIds = this.highestPriorityTaskIds.get("HighestPriorityTask");
                    for (String id : arrHighestPriorityTaskIds) {
                        String[] idSplit = id.split(";");
                        if (taskId.equals(idSplit[0])) {
                            if (adapterId.equals(idSplit[1])) {
                            }
                        }
                    }
                }

                if (this.highestPriorityTaskIds.containsKey("Completed")) {
                    ArrayList<String> arrCompletedTaskIds = this.highestPriorityTaskIds.get("Completed");
                    for (String id : arrCompletedTaskIds) {
                        String[] idSplit = id.split(";");
                        if (taskId.equals(idSplit[0])) {
                            if (adapterId.equals(idSplit[1])) {
                            }
                        }
                    }
                }
            }
            cursorPrioritynBlockingTask.close();
        }

        // Groups are rebuilt only in list view; in map view the previous groups stay until the
        // list is shown again. checkJobInvalid drops Realm jobs that have become invalid since
        // they were read.
        if(isListView) {
            groups.clear();
            if (currentAgileTaks.size() > 0) {
                groups.add(new TaskView("Agile Tasks", currentAgileTaks));
            }
            if (jobList != null && jobList.size() > 0) {
                checkJobInvalid();
                groups.add(new TaskView("Jobs", jobList));
            }
        }
        // The listener removes itself on the first layout pass, so the new adapter's groups are
        // expanded once.
        agile_tasks_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                agile_tasks_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.expandAllGroups();
            }
        });
        // A new adapter is created on every load, taking the current priority snapshot, sort type
        // and isJobEnable.
        adapter = new NewTaskAdapter(this, groups, highestPriorityTaskIds, sortType, isJobEnable, this, true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        agile_tasks_list.setLayoutManager(mLayoutManager);
        agile_tasks_list.setItemAnimator(new DefaultItemAnimator());
        agile_tasks_list.setAdapter(adapter);

        // The empty message depends on groups, so in map view it reflects the last list build.
        if (groups.size() == 0) {
            noTasksAvl.setVisibility(View.VISIBLE);
        } else {
            noTasksAvl.setVisibility(View.GONE);
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }


        // Calling switchViewType here adds the markers again in map view, because the map was
        // cleared at the start of this method.
        switchViewType();

        if (fcmData != null) {

            // The type string is upper-cased and converted with NotificationType.valueOf. Only
            // TASK opens the matching task, and that still goes through the priority check in
            // handleOnItemClicked.
            switch (NotificationType.valueOf(fcmData.getMapEntry("type").toUpperCase())) {
                case TASK:
                    String taskId = fcmData.getMapEntry("id");
                    String adapterId = fcmData.getMapEntry("adapterId");
                    Iterator<AgileTask> iterator = currentAgileTaks.iterator();

                    while (iterator.hasNext()) {
                        AgileTask task = iterator.next();
                        if (task.getTaskID().equals(taskId) && task.getAdapterID().equals(adapterId)) {
                            handleOnItemClicked(task);
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * No cleanup is needed, because onLoadFinished closes each cursor itself after copying its
     * rows.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Copies the current cursor row into the given task and returns the same object. A field is
     * set only when its column exists and its value is non-null, so fields a query lacks keep
     * their previous values.
     */
    private AgileTask getTaskDataFromCursorAndUpdateTask(Cursor cursor, AgileTask task) {
        // The _id column is read directly, because the index helpers below return null for column
        // 0.
        long tempId = cursor.getLong(cursor.getColumnIndex("_id"));

        String taskId = getStringFromCursor(cursor, cursor.getColumnIndex("TaskID"));
        String adapterId = getStringFromCursor(cursor, cursor.getColumnIndex("AdapterID"));
        String taskName = getStringFromCursor(cursor, cursor.getColumnIndex("TaskName"));
        String completedForms = getStringFromCursor(cursor, cursor.getColumnIndex("CompletedForms"));
        String forms = getStringFromCursor(cursor, cursor.getColumnIndex("Forms"));
        String created = getStringFromCursor(cursor, cursor.getColumnIndex("Created"));
        String dueDate = getStringFromCursor(cursor, cursor.getColumnIndex("DueDate"));
        String appointmentDate = getStringFromCursor(cursor, cursor.getColumnIndex("AppointmentDate"));
        Integer peopleLoaded = getIntFromCursor(cursor, cursor.getColumnIndex("PeopleLoaded"));
        Integer propertyLoaded = getIntFromCursor(cursor, cursor.getColumnIndex("PropertyLoaded"));
        //boolean
        Boolean completed = getBooleanFromString(getStringFromCursor(cursor, cursor.getColumnIndex("Completed")));
        Boolean processed = getBooleanFromString(getStringFromCursor(cursor, cursor.getColumnIndex("Processed")));
        String processedStatus = getStringFromCursor(cursor, cursor.getColumnIndex("ProcessedStatus"));
        String processedColorStatus = getStringFromCursor(cursor, cursor.getColumnIndex("ProcessedStatusColor"));
        String unProcessedStatus = getStringFromCursor(cursor, cursor.getColumnIndex("UnprocessedStatus"));
        String unProcessedStatusColor = getStringFromCursor(cursor, cursor.getColumnIndex("UnprocessedStatusColor"));
        String description = getStringFromCursor(cursor, cursor.getColumnIndex("Description"));
        String linkedTask = getStringFromCursor(cursor, cursor.getColumnIndex("LinkedTask"));
        String uniqueKey = getStringFromCursor(cursor, cursor.getColumnIndex("UniqueKey"));
        String personReferrence = getStringFromCursor(cursor, cursor.getColumnIndex("PersonReference"));
        String propertyReferrence = getStringFromCursor(cursor, cursor.getColumnIndex("PropertyReference"));

        //boolean
        Boolean isSuspended = getBooleanFromString(getStringFromCursor(cursor, cursor.getColumnIndex("Suspended")));
        Boolean isLoaded = getBooleanFromString(getStringFromCursor(cursor, cursor.getColumnIndex("Loaded")));
        String serviceError = getStringFromCursor(cursor, cursor.getColumnIndex("ServiceError"));
                // people
        Long peoplePersonId = getLongFromCursor(cursor, cursor.getColumnIndex("PeoplePersonID"));
        String nameTitle = getStringFromCursor(cursor, cursor.getColumnIndex("NameTitle"));
        String forenames = getStringFromCursor(cursor, cursor.getColumnIndex("Forenames"));
        String surname = getStringFromCursor(cursor, cursor.getColumnIndex("Surname"));
        String gender = getStringFromCursor(cursor, cursor.getColumnIndex("Gender"));
        String personStatus = getStringFromCursor(cursor, cursor.getColumnIndex("PeoplePersonStatus"));
        String tenancyStatus = getStringFromCursor(cursor, cursor.getColumnIndex("PeopleTenancyStatus"));
        // property
        Long propertyLid = getLongFromCursor(cursor, cursor.getColumnIndex("PropertyLID"));
        String address1 = getStringFromCursor(cursor, cursor.getColumnIndex("Address1"));
        String address2 = getStringFromCursor(cursor, cursor.getColumnIndex("Address2"));
        String address3 = getStringFromCursor(cursor, cursor.getColumnIndex("Address3"));
        String address4 = getStringFromCursor(cursor, cursor.getColumnIndex("Address4"));
        String address5 = getStringFromCursor(cursor, cursor.getColumnIndex("Address5"));
        String postcode = getStringFromCursor(cursor, cursor.getColumnIndex("Postcode"));
        String locationTypeDescription = getStringFromCursor(cursor, cursor.getColumnIndex("LocationTypeDescription"));
        String locationStatusDescription = getStringFromCursor(cursor, cursor.getColumnIndex("LocationStatusDescription"));

        String lastUpdateDate = getStringFromCursor(cursor, cursor.getColumnIndex("LastUpdateDate"));

        // The LatLng is set to itself, so a position already resolved for this task object is
        // kept.
        task.setLatLng(task.getLatLng());
        task.setLiteId(tempId);

        if (peoplePersonId != null) {
            task.setPeopleLiteID(peoplePersonId);
        }

        if (nameTitle != null) {
            task.setTitle(nameTitle);
        }

        if (forenames != null) {
            task.setForename(forenames);
        }
        if (surname != null) {
            task.setSurname(surname);
        }
        if (gender != null) {
            task.setGender(gender);
        }
        if (personStatus != null) {
            task.setPersonStatus(personStatus);
        }
        if (tenancyStatus != null) {
            task.setTenancyStatus(tenancyStatus);
        }
        //property
        if (propertyLid != null) {
            task.setPropertyLiteID(propertyLid);
        }
        if (address1 != null) {
            task.setProperty_Address1(address1);
        }
        if (address2 != null) {
            task.setProperty_Address2(address2);
        }
        if (address3 != null) {
            task.setProperty_Address3(address3);
        }
        if (address4 != null) {
            task.setProperty_Address4(address4);
        }
        if (address5 != null) {
            task.setProperty_Address5(address5);
        }
        if (lastUpdateDate != null) {
            task.setLastUpdateDate(lastUpdateDate);
        }
        if (postcode != null) {
            task.setProperty_PostCode(postcode);
        }

        if (locationTypeDescription != null) {
            task.setLocationTypeDescription(locationTypeDescription);
        }

        if (locationStatusDescription != null) {
            task.setLocationStatusDescription(locationStatusDescription);
        }

        if (description != null) {
            task.setDescription(description);
        }

        if (propertyLoaded != null) {
            task.setPropertyLoaded(propertyLoaded);
        }

        if (peopleLoaded != null) {
            task.setPeopleLoaded(peopleLoaded);
        }
        if (unProcessedStatusColor != null) {
            task.setUnprocessedStatusColor(unProcessedStatusColor);
        }
        if (unProcessedStatus != null) {
            task.setUnprocessedStatus(unProcessedStatus);
        }
        if (processedColorStatus != null) {
            task.setProcessedStatusColor(processedColorStatus);
        }
        if (processedStatus != null) {
            task.setProcessedStatus(processedStatus);
        }
        if (processed != null) {
            task.setProcessed(processed);
        }
        if (taskId != null) {
            task.setTaskID(taskId);
        }
        if (adapterId != null) {
            task.setAdapterID(adapterId);
        }
        if (taskName != null) {
            task.setTaskName(taskName);
        }
        if (completedForms != null) {
            task.setCompletedForms(completedForms);
        }
        if (completed != null) {
            task.setCompleted(completed);
        }
        if (forms != null) {
            task.setForms(forms);
        }
        if (created != null) {
            task.setCreated(created);
        }
        if (dueDate != null) {
            task.setDueDate(dueDate);
        }
        if (created != null) {
            task.setCreated(created);
        }
        if (appointmentDate != null) {
            task.setAppointmentDate(appointmentDate);
        }

        if (serviceError != null) {
            task.setServiceError(serviceError);
        }

        if (isLoaded != null) {
            task.setLoaded(isLoaded);
        }
        if (isSuspended != null) {
            task.setSuspended(isSuspended);
        }
        if (propertyReferrence != null) {
            task.setPropertyReference(propertyReferrence);
        }

        if (personReferrence != null) {
            task.setPersonReference(personReferrence);
        }

        if (uniqueKey != null) {
            task.setUniqueKey(uniqueKey);
        }

        if (linkedTask != null) {
            task.setLinkedTask(linkedTask);
        }
        return task;
    }

    /**
     * Returns null unless the index is positive. Both a missing column (-1) and the first column
     * (0) therefore give null instead of a lookup.
     */
    private String getStringFromCursor(Cursor cursor, int cursorIndex) {
        String data = null;
        if (cursorIndex > 0) {
            data = cursor.getString(cursorIndex);
        }
        return data;
    }

    /**
     * Null or empty text gives null, so callers leave the field untouched. Otherwise "true" in any
     * letter case gives true, and any other text gives false.
     */
    private Boolean getBooleanFromString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return Boolean.valueOf(value);
    }

    /**
     * Follows the same positive-index rule as getStringFromCursor, returning a boxed value so that
     * callers can tell "not read" apart from a number.
     */
    private Integer getIntFromCursor(Cursor cursor, int cursorIndex) {
        Integer data = null;
        if (cursorIndex > 0) {
            data = cursor.getInt(cursorIndex);
        }
        return data;
    }

    /**
     * Follows the same positive-index rule, used for the aliased person and property row ids.
     */
    private Long getLongFromCursor(Cursor cursor, int cursorIndex) {
        Long data = null;
        if (cursorIndex > 0) {
            data = cursor.getLong(cursorIndex);
        }
        return data;
    }

    /**
     * The map is delivered asynchronously; until onMapReady runs, googleMap is null, and the null
     * checks elsewhere skip camera moves and clearing. Without a location permission, the callback
     * returns after storing the map, so no info-window click handler is set.
     */
    private void initilizeMap() {
        if (googleMap == null) {

            ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            AgileTasksActivity.this.googleMap = googleMap;

                            if (ActivityCompat.checkSelfPermission(AgileTasksActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(AgileTasksActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            googleMap.setMyLocationEnabled(true);
                            AgileTasksActivity.this.googleMap
                                    .setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                                        @Override
                                        public void onInfoWindowClick(
                                                Marker marker) {

                                            // The marker tag decides the action. A Job opens job
                                            // details only while jobs are enabled, and it is
                                            // stored in Shared.job. Any other tag is treated as an
                                            // AgileTask and goes through the same priority check
                                            // as a list click.
                                            if (marker.getTag() instanceof Job) {

                                                if (!isJobEnable) {
                                                    Toast.makeText(
                                                            AgileTasksActivity.this,
                                                            "Please complete a task with a higher priority",
                                                            Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Intent intent = new Intent(
                                                            AgileTasksActivity.this,
                                                            JobDetailActivity.class);

                                                    Job job = (Job) marker
                                                            .getTag();
                                                    intent.putExtra("schedule_id", job.getSchedule_id());
                                                    Shared.job = job;
                                                    startActivity(intent);
                                                }
                                            } else {
                                                AgileTask task = (AgileTask) marker
                                                        .getTag();
                                                handleOnItemClicked(task);
                                            }
                                        }
                                    });
                            logger.info(getString(R.string.log_info_map_is_initialize_successfully),
                                    AgileTasksActivity.class.getName());
                        }
                    });
        }

    }

    /**
     * A new receiver for "Refresh_data" is created on every resume and handles each intent on the
     * UI thread. onPause unregisters whichever receiver instance is current.
     */
    private void registerNotificationBCReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Refresh_data");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        handleNotification(intent);
                    }
                });
            }
        };

        if (android.os.Build.VERSION.SDK_INT >= new Integer(26)) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }
    }

    /**
     * Only task notifications are handled: the pending entry for the id is updated when an id
     * exists, and the notification dialog is shown. Other types are ignored.
     */
    private void handleNotification(Intent intent) {
        if (intent.getParcelableExtra("notification_extra") != null) {

            Notification notification = intent.getParcelableExtra("notification_extra");

            if (notification.getMapEntry("type").toUpperCase()
                    .equals(NotificationType.TASK.toString().toUpperCase())) {
                if (notification.getMapEntry("id") != null) {
                    Shared.updatePendingNotification(notification.getMapEntry("id"));
                }
                Shared.showNotificationDialog(this);
            }
        }
    }

    /**
     * Marker creation is posted to the UI thread. The title prefers the description and falls back
     * to the task name. The tag links the marker back to the task for info-window clicks.
     */
    private void addMarkerToMap(final AgileTask agileTask) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String title = "";
                if (!TextUtils.isEmpty(agileTask.getDescription())) {
                    title = agileTask.getDescription();
                } else {
                    title = agileTask.getTaskName();
                }
                LatLng latLng = coordinateForMarker(agileTask.getLatLng());
                MarkerOptions options = new MarkerOptions()
                        .position(latLng).title(title).snippet(agileTask.getFullAddress());
                Marker inputMarker = googleMap.addMarker(options);
                inputMarker.setTag(agileTask);
            }
        });
    }

    /**
     * Only the latitude string is checked before both coordinates are parsed. The title joins the
     * order number and customer order number with a hyphen, for example "1234-PO99".
     */
    private void addJobMarkerToMap(final Job agileTask) {
        if (!TextUtils.isEmpty(agileTask.getProperty().getLat())) {
            String title = agileTask.getOrder_no() + "-" + agileTask.getCustomer_order_no();
            LatLng latLng = new LatLng(Double.valueOf(agileTask.getProperty().getLat()), Double.valueOf(agileTask.getProperty().getLang()));
            latLng = coordinateForMarker(latLng);
            MarkerOptions options = new MarkerOptions()
                    .position(latLng).title(title).snippet(agileTask.getProperty().getAddress());
            Marker inputMarker = googleMap.addMarker(options);
            inputMarker.setTag(agileTask);
        }
    }

    /**
     * Runs the per-task geocoding or marker step for every task in the given list.
     */
    private void generateCoordinatesForList(ArrayList<AgileTask> agileTaks) {
        for (AgileTask task : agileTaks) {
            generaTeCoordinatesForTask(task);
        }
    }

    /**
     * A task without a position gets candidate addresses, most specific first: the full address,
     * first line plus postcode, second line plus postcode, then the postcode alone. Nothing is
     * tried when the full address is empty. A task that already has a position gets a marker, but
     * only in map view.
     */
    private void generaTeCoordinatesForTask(final AgileTask task) {

        if (task.getLatLng() == null) {
            List<String> locations = new ArrayList<>();

            String address = task.getFullAddress();
            if (address.length() > 0) {
                locations.add(address);
                if (!TextUtils.isEmpty(task.getProperty_Address1()) && !TextUtils.isEmpty(task.getProperty_PostCode())) {
                    locations.add(task.getProperty_Address1() + ", " + task.getProperty_PostCode());
                }
                if (!TextUtils.isEmpty(task.getProperty_Address2()) && !TextUtils.isEmpty(task.getProperty_PostCode())) {
                    locations.add(task.getProperty_Address2() + ", " + task.getProperty_PostCode());
                }
                if (!TextUtils.isEmpty(task.getProperty_PostCode())) {
                    locations.add(task.getProperty_PostCode());
                }

                if (locations.size() > 0) {
                    getLocationFromName(task, locations.get(0), locations, 0);
                }
            }
        } else if (!isListView) {
            boolean isNew = true;
            for (String id : addedIds) {
                if (id.equals(task.getTaskID())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                addedIds.add(task.getTaskID());
            }
            // markers are re-added after every map clear, so add it even for known ids
            addMarkerToMap(task);
        }
    }

    /**
     * Geocodes the property address on the calling thread, asking for up to five matches and using
     * the first. The coordinates are written back to the Realm property as strings. With no match,
     * the no-results overlay is shown; geocoder errors are only logged.
     */
    public void getJobLocation(final Job job) {

        Geocoder geocoder = new Geocoder(getContext());
        try {
            final List<Address> addresses = geocoder.getFromLocationName(
                    job.getProperty().getAddress(), 5);
            if (addresses == null || addresses.size() == 0) {
                findViewById(R.id.no_results_overlay).setVisibility(View.VISIBLE);
            } else {
                Address address = addresses.get(0);
                final LatLng latLng = new LatLng(address.getLatitude(),
                        address.getLongitude());
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        job.getProperty().setLat(latLng.latitude + "");
                        job.getProperty().setLang(latLng.longitude + "");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(),
                    AgileTasksActivity.class.getName());
        }
    }

    private void getLocationFromName(final AgileTask task, String strAddress,
                                     List<String> locations, int index) {
        addresses = new ArrayList<>();

        if (addresses.size() == 0) {
            if (index < locations.size()) {
                getLocationFromName(task, locations.get(index),
                        locations, index + 1);
            } else {
                return;
            }
        }
        if (addresses != null && addresses.size() > 0) {

            // The first match becomes the task position. The straight-line distance in metres from
            // latestLatLong is then stored on the task.
            Address address = addresses.get(0);
            LatLng latLng = new LatLng(address.getLatitude(),
                    address.getLongitude());
            task.setLatLng(latLng);
            Location locationB = new Location("locationB");
            if (task.getLatLng() != null) {
                locationB.setLatitude(latLng.latitude);
                locationB.setLongitude(latLng.longitude);
                Location locationA = new Location("locationA");
                locationA.setLongitude(latestLatLong.longitude);
                locationA.setLatitude(latestLatLong.latitude);

                float distanceBetweenInTwoLoc = locationA
                        .distanceTo(locationB);
                task.setDistance(distanceBetweenInTwoLoc);
            }
            // In map view, a marker is added only the first time a TaskID is seen, as tracked
            // through addedIds.
            if (!isListView) {
                boolean isNew = true;
                for (String id : addedIds) {
                    if (id.equals(task.getTaskID())) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    addedIds.add(task.getTaskID());
                    addMarkerToMap(task);
                }
            }
        }
    }

    /**
     * Adapter row click; it goes through the same permission check as map and notification clicks.
     */
    @Override
    public void OnItemClicked(AgileTask task) {
        handleOnItemClicked(task);
    }

    /**
     * Opens only permitted tasks: the first blocking task when any blocking task exists, otherwise
     * any top-priority task, plus completed tasks in every case. A permitted task first has its
     * people and property loaded flags synced. It then opens details, reports that details are
     * downloading, or reports stored errors.
     */
    private void handleOnItemClicked(AgileTask task) {

        boolean isClickedValid = false;
        Task taskObj = new Task();
        taskObj.setTaskID(task.getTaskID());
        taskObj.setAdapterID(task.getAdapterID());
        taskObj.setTaskStarted(task.getTaskStarted());
        taskObj.setPersonReference(task.getPersonReference());
        taskObj.setPropertyReference(task.getPropertyReference());
        taskObj.setLoaded(task.getLoaded());
        taskObj.setLastExpectedUpdate(task.getLastExpectedUpdate());
        taskObj.setLastUpdateDate(task.getLastUpdateDate());
        taskObj.setTaskRequestStatus(task.getRetrieveDetailRequests());

        // Only element 0 of the blocking list is compared, so with two blocking tasks, only the
        // first in stored order can be opened.
        if (highestPriorityTaskIds.containsKey("IsBlockingTask")) {
            ArrayList<String> arrBlockingTaskIds = highestPriorityTaskIds.get("IsBlockingTask");
            String[] idSplit = arrBlockingTaskIds.get(0).split(";");
            if (taskObj.getTaskID().equals(idSplit[0])) {
                if (taskObj.getAdapterID().equals(idSplit[1])) {
                    isClickedValid = true;
                }
            }
        } else {
            ArrayList<String> arrHighestPriorityTaskIds = highestPriorityTaskIds.get("HighestPriorityTask");
            for (String id : arrHighestPriorityTaskIds) {
                String[] idSplit = id.split(";");
                if (taskObj.getTaskID().equals(idSplit[0])) {
                    if (taskObj.getAdapterID().equals(idSplit[1])) {
                        isClickedValid = true;
                    }
                }
            }
        }
        if (highestPriorityTaskIds.containsKey("Completed")) {
            ArrayList<String> arrCompletedTaskIds = highestPriorityTaskIds.get("Completed");
            for (String id : arrCompletedTaskIds) {
                String[] idSplit = id.split(";");
                if (taskObj.getTaskID().equals(idSplit[0])) {
                    if (taskObj.getAdapterID().equals(idSplit[1])) {
                        isClickedValid = true;
                    }
                }
            }
        }
        if (isClickedValid) {
            boolean updatePersonLoadedFlag = false;
            boolean updatePropertyLoadedFlag = false;
            String personReference = null;
            String propertyReference = null;

            // When the person reference exists in the local people table, the helper updates the
            // task's people loaded flag; properties are matched the same way by PlaceRef below.
            if (taskObj.getPersonReference() != null && !taskObj.getPersonReference().isEmpty()) {
                String selection = String.format("%s=?",
                        "Reference");


                String[] args = new String[]{
                        "_id",
                        "Reference"
                };
                Cursor cursor = getContentResolver().query(Base.People.CONTENT_URI,
                        args, selection, new String[]{taskObj.getPersonReference()}, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        personReference = cursor.getString(cursor.getColumnIndex("Reference"));
                        updatePersonLoadedFlag = true;
                    }
                    cursor.close();
                }
            }
            if (taskObj.getPropertyReference() != null && !taskObj.getPropertyReference().isEmpty()) {
                String selection = String.format("%s=?",
                        "PlaceRef");

                String[] args = new String[]{
                        "_id",
                        "PlaceRef"
                };
                Cursor cursor = getContentResolver().query(Base.Property.CONTENT_URI,
                        args, selection, new String[]{taskObj.getPropertyReference()}, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        propertyReference = cursor.getString(cursor.getColumnIndex("PlaceRef"));
                        updatePropertyLoadedFlag = true;
                    }
                    cursor.close();
                }
            }

            if (updatePersonLoadedFlag) {
                LoadPersonHelper personHelper = new LoadPersonHelper(this, null,
                        task.getLiteId());

                personHelper.updatePeopleLoadedFlag(personReference);
            }
            if (updatePropertyLoadedFlag) {
                LoadPropertyHelper propertyHelper = new LoadPropertyHelper(this, null,
                        task.getLiteId());

                propertyHelper.updatePropertyLoadedFlag(propertyReference);


            }

            // TaskID must parse as a long here. When details are needed and the device is online,
            // the user is only told the details are downloading. Offline, stored errors block
            // opening, but missing details alone do not.
            if (shouldGetTaskDetails(taskObj) ||
                    containsTaskErrors(Long.valueOf(taskObj.getTaskID()),
                            taskObj.getAdapterID())) {

                if (Utils.isOnline(this)) {
                    Shared.MsgDialog(AgileTasksActivity.this,
                            getString(R.string.msg_task_details_downloading),
                            getString(R.string.lbl_downloading));
                } else {
                    // unable to get details as a task error is present on task
                    if (containsTaskErrors(Long.valueOf(taskObj.getTaskID()),
                            taskObj.getAdapterID())) {
                        String msg = getString(R.string.msg_errors_present_on_task);
                        Shared.MsgDialog(this, msg,
                                getString(R.string.lbl_task_error));
                    } else {
                        displayTaskDetails(taskObj.getTaskID(), taskObj.getAdapterID());
                    }
                }
            } else {
                displayTaskDetails(taskObj.getTaskID(), taskObj.getAdapterID());
            }
        } else {
            Toast.makeText(this, "Please select a task with a higher priority", Toast.LENGTH_SHORT).show();
        }
    }

    // shifts the position until no marker is placed there yet
    private LatLng coordinateForMarker(LatLng oldLatLng) {

        // Example: a first marker at (51.5, -0.1) with a jump of 0 is free and stays there. A
        // second marker at the same point finds "51.5,-0.1" taken, so the jump rises to 0.5 and it
        // lands at (51.50002, -0.09998). Later markers start from the current jump.
        Double[] arrayLatLng = {oldLatLng.latitude, oldLatLng.longitude};

        while (mapAlreadyHasMarkerForLocation(arrayLatLng[0] + (coordinateJump * COORDINATE_OFFSET) + "," + (arrayLatLng[1] + (coordinateJump * COORDINATE_OFFSET)))) {
            coordinateJump += 0.5;
        }

        arrayLatLng[0] += (coordinateJump * COORDINATE_OFFSET);
        arrayLatLng[1] += (coordinateJump * COORDINATE_OFFSET);

        LatLng newLatLng = new LatLng(arrayLatLng[0], arrayLatLng[1]);
        // Recording the final position pushes any later marker at the same point further out.
        markerLocation.put(arrayLatLng[0] + "," + arrayLatLng[1], arrayLatLng[0] + "," + arrayLatLng[1]);

        return newLatLng;
    }

    /**
     * Shows the error in a dialog and drops the progress dialog, so the next loadData can show a
     * new one.
     */
    @Override
    public void showError(String error) {
        dialogUtils.showDialog(0, getContext().getResources().getString(R.string.msg_notification), error, getResources().getString(android.R.string.ok));
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Positions are compared by the exact string form of both doubles, so only identical
     * coordinates count as taken.
     */
    private boolean mapAlreadyHasMarkerForLocation(String latLan) {
        Log.d(TAG, "mapAlreadyHasMarkerForLocation() called with: location = [" + latLan + "]");
        return markerLocation.containsValue(latLan);
    }

    /**
     * The request is posted three seconds later on the main looper, with today's date formatted as
     * dd-MM-yyyy. The result arrives in showJobList.
     */
    private void getJobList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new JobPresenter(AgileTasksActivity.this).getJobList(
                        Shared.getJobMap(),
                        new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                        false,
                        true);
            }
        }, 3000);
    }

    /**
     * Sends a SOAP GetForms request with the device pseudo-id, the current time and a hash of the
     * id, the time in format 2 and the access token. If hashing throws, an empty hash is sent. The
     * response arrives in updateForms.
     */
    public void getForms() {
        if (Utils.isOnline(this)) {
            SoapObject request = null;
            Date date = new Date();
            String accessTokenHash = "";
            try {
                accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(this),
                        Utils.getDateTime(date, 2), PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(e.getMessage(),
                        AgileTasksActivity.class.getName());
            }
            request = new SoapObject("", "GetForms");
            request.addProperty("imei", Utils.getUniquePsuedoID(this));
            request.addProperty("dateTime", Utils.getDateTime(date, 0));
            request.addProperty("accessTokenHash",
                    accessTokenHash);
            Bundle data = new Bundle();
            data.putBoolean("showDialog", false);
            new Soap(this,
                    request,
                    "GetForms", data).execute();
        }
    }

    /**
     * Does nothing offline or before jobs are loaded. For each appointment job, it requests form
     * details in three sets: required forms for each activity, matched by main_detail_id; the
     * job's arrival forms; and every library form for each activity.
     */
    @Override
    public void updateForms(ArrayList<Form> formList) {

        if (!Utils.isOnline(this))
            return;
        if (jobList == null) {
            return;
        }
        ArrayList<Form> libraryForms = Shared.getLibraryForms(this);

        logger.info(getString(R.string.log_info_update_from_list_get_properly),
                AgileTasksActivity.class.getName());

        for (Job job : jobList) {
            if (!job.getSchedule_type().equals("non-appointment")) {
                String reqDate = new SimpleDateFormat(Shared.timeFormatter).format(new Date(Long.valueOf(job.getRequest_date()) * 1000L));

                String tempDate = job.getJobDate() + " " + job.getStart_time();
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                Date date;
                try {
                    date = simpleFormatter.parse(tempDate);
                    tempDate = DateFormat.format(Shared.timeFormatter, date).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(e.getMessage(),
                            AgileTasksActivity.class.getName());
                }

                if (job.getRequired_forms() != null) {
                    if (job.getRequired_forms().size() > 0) {
                        for (JobActivityModel jobActivity : job.getActivities()) {
                            ArrayList<String> activityFormIds = new ArrayList<>();
                            for (JobFormModel jobRequiredForms : job.getRequired_forms()) {
                                // Each activity's request carries only the required forms whose
                                // main_detail_id equals that activity's; an activity with no match
                                // still sends a request with an empty id list.
                                if (jobActivity.getMain_detail_id().equals(jobRequiredForms.realmGet$main_detail_id())) {
                                    activityFormIds.add(jobRequiredForms.realmGet$agile_form_id());
                                }
                            }

                            Shared.GetMultipleFormDetails(false, this, job, jobActivity, activityFormIds, reqDate, tempDate, "FORM");
                        }
                    }
                }

                if (job.getArrival_forms() != null) {
                    if (job.getArrival_forms().size() > 0) {
                        ArrayList<String> activityFormIds = new ArrayList<>();
                        for (JobArrivalFormsModel jobArrivalForms : job.getArrival_forms()) {
                            activityFormIds.add(jobArrivalForms.realmGet$form_external_id());
                        }

                        Shared.GetMultipleFormDetails(false, this, job, null, activityFormIds, reqDate, tempDate, "MAINTAIN_ARRIVAL_FORM");
                    }
                }


                if (libraryForms != null) {
                    if (libraryForms.size() > 0) {
                        ArrayList<String> activityFormIds = new ArrayList<>();
                        for (Form form : libraryForms) {
                            activityFormIds.add(form.FormId);
                        }
                        for (JobActivityModel jobActivity : job.getActivities()) {
                            Shared.GetMultipleFormDetails(false, this, job, jobActivity, activityFormIds, reqDate, tempDate, "MAINTAIN_LIBRARY_FORM");
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the jobs and resolves their coordinates without drawing markers. It then starts the
     * task load and the form request. The later onLoadFinished replaces jobList with its own Realm
     * query.
     */
    @Override
    public void showJobList(List<Job> jobList) {
        this.jobList = jobList;
        generateJobMapLocations(false);
        loadData();
        getForms();
    }

    /**
     * Only status 11 is handled. A String payload is an order id whose job loading flag is set to
     * 0. A JobDetails payload sets the flag to 1 and appends incoming activities not already
     * present. Both cases run inside one Realm write transaction.
     */
    @Override
    public void call(int status, Object obj) {
        if (status == 11) {
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    if (obj instanceof String) {
                        Job job = realm.where(Job.class).equalTo("order_id", obj.toString()).findFirst();
                        job.realmSet$loading(0);
                    } else {
                        JobDetails jobDetail = (JobDetails) obj;

                        Job job = realm.where(Job.class).equalTo("order_id", jobDetail.getOrder_id()).findFirst();
                        job.realmSet$loading(1);

                        String isAllCompleted = "1";
                        List<JobActivityModel> activities = new ArrayList<>();
                        // The first element of the details activities is cast to the activity
                        // list. An incoming activity counts as present when its client token or
                        // its main detail id equals an existing activity's main detail id.
                        for (JobActivityModel newActivity : (List<JobActivityModel>) (List) jobDetail.getActivities().get(0)) {

                            if (isAllCompleted.equals("1") && newActivity.getOrder_status().equals("Pending")) {
                                isAllCompleted = "";
                            }

                            boolean found = false;

                            for (JobActivityModel oldActivity : job.getActivities()) {
                                if (newActivity.getClient_token().equals(oldActivity.getMain_detail_id())
                                        || newActivity.getMain_detail_id().equals(oldActivity.getMain_detail_id())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                activities.add(newActivity);
                            }
                        }
                        job.getActivities().addAll(activities);
                    }
                }
            });
        }
    }

    /**
     * The loop runs backwards so that removing index i does not shift the positions still to be
     * visited.
     */
    private void checkJobInvalid() {
        for (int i = jobList.size() - 1; i >= 0; i--) {
            if (!jobList.get(i).isValid()) {
                jobList.remove(i);
            }
        }
    }

    /**
     * Dismisses a visible progress dialog and cancels loader 0 before teardown.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Loader<Cursor> loader = getLoaderManager().getLoader(0);
        if (loader != null) {
            loader.cancelLoad();
        }
        super.onDestroy();
    }

    /**
     * Any recreation from saved state closes the screen instead of restoring it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
    }
}
