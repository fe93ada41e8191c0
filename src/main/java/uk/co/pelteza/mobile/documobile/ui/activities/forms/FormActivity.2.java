/*
 * Displays one form and its context, meaning the task, person or property it belongs to, and then
 * loads the form's field definitions. On its first resume it reads config flags, starts location
 * updates and fills the header. It then picks a load path by functionType: either requests to the
 * server, or reads from the local database. Later resumes skip all of that and only check for
 * pending notifications about the form. Location fixes go into static coordinate fields that other
 * classes can read. Saving instance state records identifiers and, in the background, rewrites the
 * stored field rows for a pending form.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.google.common.base.Strings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.DAO.FormFieldsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.fcm.NotificationSubType;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTaskHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinePageIndicator;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * The activity registers itself as the LocationListener in requestLocation, so onLocationChanged
 * below receives the fixes it asked for.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface,
        Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    /**
     * Used only to log SecurityException from location registration and removal.
     */
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    /**
     * Prefix added to every logger message in this class.
     */
    private static String TAG = "FormActivity";

    /**
     * Read without null checks throughout the first-load path of onResume, so it must be assigned
     * before the first onResume runs.
     */
    public Form form;
    /**
     * onResume reads task references and serialized people/property from it, and
     * onSaveInstanceState copies all of it into the saved state, so it must be non-null by then.
     */
    private Bundle bundle;
    /**
     * Used for the due and appointment label strings, so it must be set before a task with those
     * dates is shown.
     */
    private Resources res;
    /**
     * Static and reset to empty by each requestLocation call, then filled by onLocationChanged;
     * stays empty if no acceptable fix ever arrives.
     */
    public static String formLongitude;
    public static String formLatitude;
    /**
     * Static key under which PendingFormService deletes and re-inserts field rows; it is also
     * written into the saved state.
     */
    public static String pendingFormUniqueId;
    /**
     * onResume assigns it only on the functionType 10 path; when it stays null the whole task
     * header block is skipped.
     */
    private Task task;
    /**
     * Taken from Shared.job's activity list at the index passed in the intent extra, and left null
     * when the extra is absent.
     */
    private JobActivityModel activityModel;
    private LocationManager locationManager;
    private Location currentLoc;
    /**
     * Handed by reference to PendingFormService when state is saved.
     */
    public ArrayList<FormFields> formFields;
    public FormFieldsDaoImpl formFieldsDao;
    /**
     * Selects the load path in onResume's switch; it is also stored in saved state.
     */
    public int functionType;
    /**
     * Only consulted on later resumes, where a value of 9 triggers the pending-notification check.
     */
    public int originalFunctionType;

    /**
     * Sent as the formVersionID parameter of every field, endpoint and stage request.
     */
    private String formVersionID;
    private People people;
    private Property property;
    /**
     * Recreated empty on every full setup, so tokens from an earlier load do not carry over.
     */
    private Map<Integer, String> mapRequiredTokens;
    private boolean peopleEnabled;

    @BindView(R.id.img_pagination_left)
    ImageView img_pagination_left;
    @BindView(R.id.img_pagination_right)
    ImageView img_pagination_right;
    @BindView(R.id.img_suspended)
    ImageView img_suspended;
    @BindView(R.id.ln_linked_task)
    LinearLayout ln_linked_task;
    @BindView(R.id.indicator)
    UICustomLinePageIndicator mIndicator;
    @BindView(R.id.task_status_bar)
    LinearLayout task_status_bar;
    @BindView(R.id.appointmentDateTime)
    TextView txt_appointmentDate;
    @BindView(R.id.txt_created)
    TextView txt_created;
    @BindView(R.id.taskDescription)
    TextView txt_description;
    @BindView(R.id.txt_due_date)
    TextView txt_due_date;
    @BindView(R.id.txt_form_created)
    TextView txt_form_created;
    @BindView(R.id.txt_form_description)
    TextView txt_form_description;
    @BindView(R.id.txt_form_name)
    UICustomTextView txt_form_name;
    @BindView(R.id.txt_form_person)
    TextView txt_form_person;
    @BindView(R.id.txt_form_property)
    TextView txt_form_property;
    @BindView(R.id.txt_linked_task)
    UICustomTextView txt_linked_task;
    @BindView(R.id.txt_people_name)
    UICustomTextView txt_people_name;
    @BindView(R.id.txt_person_tenancy_details)
    TextView txt_person_tenancy_details;
    @BindView(R.id.processedStatus)
    TextView txt_processed_status;
    @BindView(R.id.txt_property_address)
    UICustomTextView txt_property_address;
    @BindView(R.id.txt_property_details)
    TextView txt_property_details;
    @BindView(R.id.txt_task_id_unique_key)
    UICustomTextView txt_task_id_unique_key;
    @BindView(R.id.txt_task_name)
    UICustomTextView txt_task_name;
    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.view_color)
    View view_color;

    /** Activity/Form Variables */
    private int currentPagePosition;
    /**
     * Both flags stay false unless the config supplies a value for them.
     */
    private boolean stageFormSubmission;
    private boolean canPreviewForms;
    /**
     * Gates the pagination arrows; while false, clicks on them do nothing.
     */
    boolean viewPagerAttached;
    /**
     * The full setup in onResume runs only while this is true; the method clears it at the end so
     * later resumes take the short path.
     */
    boolean isFirstTimeLoading;
    /**
     * Dismissed in onDestroy when set.
     */
    UICustomProgressDialog progressDialog;

    @Override
    protected void onResume() {
        super.onResume();
        final Config config;
        // Repeat resume: no reloading, only re-registering the notification receiver and checking
        // whether this form was deleted or needs a refresh.
        if (!isFirstTimeLoading){
            if (originalFunctionType == 9) {
                registerNotificationBCReceiver();
                NotificationSubType notificationType = Shared.getPendingNotificationType(this, "Form", form.FormId);

                // Either subtype means the open form may no longer match the server, so a dialog
                // is shown; other subtypes are ignored.
                if (notificationType == NotificationSubType.DELETED
                        || notificationType == NotificationSubType.REFRESH) {

                    Shared.showNotificationDialog(this);
                }
            }
            return;
        }

        // Person, property and task are all looked up by the references held in the bundle.
        if (functionType == 10){
            people = AgileTaskHelper.getPeopleDetails(this,bundle.getString("taskPeopleRef"));
            property = AgileTaskHelper.getPropertyDetails(this, bundle.getString("taskPropRef"));

            task = AgileTaskHelper.getTaskDetails(this, bundle.getString("taskID"), bundle.getString("adapterID"));
            // Attaching these to the task lets the tablet header below read them through
            // task.getPerson() and task.getProperty().
            task.setPerson(people);
            task.setProperty(property);
        }else{
            // Get the job activity data
            if (Shared.job != null){
                // A value of -1 means the extra is missing; activityModel then stays null.
                int activityIndex = getIntent().getIntExtra("activityIndex", -1);
                if (activityIndex != -1){
                    activityModel = (JobActivityModel) Shared.job.getActivities().get(activityIndex);
                }
            }else{
                // Without a job in progress, person and property come from serializable extras;
                // either may be null, which only skips addPeople or addProperty.
                people = (People) bundle.getSerializable("people");
                property = (Property) bundle.getSerializable("property");
            }

        }

        // Assigns and tests the config in one step. Boolean.valueOf(String) gives true only for
        // "true" in any case, so "yes" or "1" turns a flag off.
        if ((config = CastletonApplication.getInstance().getConfig()) != null) {
            if (config.peopleEnabled != null) {
                peopleEnabled = Boolean.valueOf(config.peopleEnabled);
            }
            if (config.stageFormSubmission != null) {
                stageFormSubmission = Boolean.valueOf(config.stageFormSubmission);
            }
            if (config.canPreviewForms != null) {
                canPreviewForms = Boolean.valueOf(config.canPreviewForms);
            }
        }

        // Runs after form is known, so the toolbar title can use form.FormName.
        setupToolbar();

        // Clears the static coordinates before asking for new fixes, so values from a previous
        // form are not reused.
        requestLocation();

        txt_form_name.setText(form.FormName);

        if (!Strings.isNullOrEmpty(form.FormDescription)){
            txt_form_description.setText(form.FormDescription);
            txt_form_description.setVisibility(View.VISIBLE);
        } else {
            txt_form_description.setVisibility(View.GONE);
        }

        // For example, a FormCreatedDate of "01/02/2020" is shown as "Created: 01/02/2020".
        txt_form_created.setText(String.format("%s%s", "Created: ", form.FormCreatedDate));
        txt_version.setText(String.format("%s%s", "Version: ", form.FormVersion));

        if (task != null){
            // The Task getters are called with no null checks, so Task must return empty strings,
            // not null, for absent values.
            if (!task.getTaskName().isEmpty())
                txt_task_name.setText(task.getTaskName());

            // With unique key "A1" and task ID "42" this shows "#A1[#42]"; with an empty key it
            // shows "#42".
            if (!task.getUniqueKey().isEmpty())
                txt_task_id_unique_key.setText(String.format("#%s[#%s]", task.getUniqueKey(), task.getTaskID()));
            else
                txt_task_id_unique_key.setText(String.format("#%s", task.getTaskID()));

            if (!task.getLinkedTask().isEmpty()){
                txt_linked_task.setText(String.format("%s%s", "?", task.getLinkedTask()));
            }

            // INVISIBLE keeps the description's space in the layout, unlike the GONE used for the
            // date rows below.
            if (!task.getDescription().isEmpty()){
                txt_description.setText(task.getDescription());
            }
            else
                txt_description.setVisibility(View.INVISIBLE);

            if (!task.getCreated().isEmpty()){
                // The raw value is first reformatted by Utils.getFormatDate with mode 2 so that it
                // fits the UTC seconds pattern; a mismatch makes parseDateTime throw.
                DateTime formDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getCreated(),2));

                txt_created.setText(String.format(getResources().getString(R.string.lbl_created_ago), Utils.periodBuilder(formDateTime)));
            }else{
                txt_created.setVisibility(View.GONE);
            }


            if (!task.getDueDate().isEmpty()){
                DateTime formDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getDueDate(),2));
                // Both labels are built in full and one is chosen below; each gets the relative
                // period text and the absolute time.
                String strDueAfter = String.format(res.getString(R.string.lbl_due_in), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));
                String strDueAgo   = String.format(res.getString(R.string.lbl_due_in_ago), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));


                // A future due date is shown in the success color with the "due in" text; a date
                // now or in the past gets the failed color and the "ago" text.
                txt_due_date.setTextColor(formDateTime.isAfter(DateTime.now()) ? ContextCompat.getColor(this, R.color.successColor) : ContextCompat.getColor(this, R.color.failedColor));
                txt_due_date.setText(formDateTime.isAfter(DateTime.now())? strDueAfter : strDueAgo);
            }else{
                txt_due_date.setVisibility(View.GONE);
            }


            // Same future/past choice of colour and label as the due date, using the appointment
            // label strings.
            if (!task.getAppointmentDate().isEmpty()){
                DateTime formDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getAppointmentDate(),2));
                String strAppDateAfter = String.format(res.getString(R.string.lbl_appointment_date), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));
                String strAppDateAgo = String.format(res.getString(R.string.lbl_appointment_date_ago), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));


                txt_appointmentDate.setTextColor(formDateTime.isAfter(DateTime.now()) ? ContextCompat.getColor(this, R.color.successColor) : ContextCompat.getColor(this, R.color.failedColor));
                txt_appointmentDate.setText(formDateTime.isAfter(DateTime.now())? strAppDateAfter : strAppDateAgo);
            }else{
                txt_appointmentDate.setVisibility(View.GONE);
            }

            // Person and property detail lines are filled only on tablets; phones leave those
            // views untouched.
            if (Shared.isTablet(this)){
                if (task.getPerson() != null){
                    txt_people_name.setText(String.format("%s", task.getPerson().FullName));
                    // Gives four pipe-separated parts, e.g. "Male | Active | Current | P123", with
                    // gender mapped by Shared.getGender.
                    txt_person_tenancy_details.setText(String.format("%s | %s | %s | %s", Shared.getGender(task.getPerson().Gender), task.getPerson().PersonStatus, task.getPerson().TenancyStatus, task.getPerson().PersonReference));
                }

                if (task.getProperty() != null){
                    txt_property_address.setText(String.format("%s", task.getProperty().Address));
                    txt_property_details.setText(String.format("%s | %s | %s", property.LocationTypeDescription, property.LocationStatusDescription, property.PlaceRef));
                }
            }

            // The task bar and linked-task row are shown only when a task exists.
            task_status_bar.setVisibility(View.VISIBLE);
            ln_linked_task.setVisibility(View.VISIBLE);

            // Chooses the status text and colour from the task's processed and suspended flags.
            setStatusIcon();
        }

        if(people != null)
            addPeople();

        if(property != null)
            addProperty();

        // Starts a fresh map of required tokens for this load.
        mapRequiredTokens = new HashMap<>();

        switch (functionType) {
            case 9:
                registerNotificationBCReceiver();
                // With a job in progress but no network, the stored maintained form is read from
                // the database; otherwise the fields are requested from the server.
                if (Shared.job != null && !Utils.isOnline(this)) {
                    getMaintainFormDetailsFromDB(true);
                } else {
                    getFormDetails();
                }
                break;
            case 8:
                // Fields come from the local database; the tenancy reference then decides which
                // selection line is shown.
                getFormDetailsFromDB(false);

                //check if person or property is selected
                if(!TextUtils.isEmpty(form.TenancyRef)){
                    // A TenancyRef containing the marker "***_" is treated as a property
                    // selection; any other non-empty value is treated as a person selection.
                    if(form.TenancyRef.contains("***_")){
                        txt_form_property.setVisibility(View.VISIBLE);
                        txt_form_property.setText(String.format("%s %s (%s)", getResources().getString(R.string.lbl_property_selected), form.Address, form.PlaceRef));
                    } else {
                        txt_form_person.setVisibility(View.VISIBLE);
                        txt_form_person.setText(String.format("%s %s (%s), %s", getResources().getString(R.string.lbl_person_selected), form.FullName, form.TenancyRef, form.Address));
                    }
                }

                break;
            case 7:
                getFormDetailsFromDB(true);
                break;
            case 10:
                getFormDetailsFromDB(false);

                // Fields load locally, but local end points are still requested from the server
                // whenever the form declares them.
                if (form.isHasLocalEndPoints()){
                    // Get the local end points
                    Shared.getAdditionalParamsRequest(this, "GetLocalEndpointsForForm",
                            new String[]{"formVersionID"}, new String[]{formVersionID}, null);
                }
                break;
            // Any other functionType takes the same path as 9, including registering the
            // notification receiver.
            default:
                registerNotificationBCReceiver();
                if (Shared.job != null && !Utils.isOnline(this)){
                    getMaintainFormDetailsFromDB(true);
                }else{
                    getFormDetails();
                }
                break;
        }

        // The target page is currentPagePosition plus or minus one, so that field must match the
        // indicator's page; from page 2, left goes to page 1 and re-enables the right arrow at
        // full opacity.
        img_pagination_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPagerAttached){
                    mIndicator.setCurrentItem(currentPagePosition - 1);
                    img_pagination_right.setEnabled(true);
                    img_pagination_right.setAlpha( 1f);
                }
            }
        });

        img_pagination_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPagerAttached){
                    mIndicator.setCurrentItem(currentPagePosition + 1);
                    img_pagination_left.setEnabled(true);
                    img_pagination_left.setAlpha( 1f);
                }
            }
        });

        // Cleared last, so an exception earlier in setup leaves it true and the next resume tries
        // the full setup again.
        isFirstTimeLoading = false;
    }

    /**
     * Always requests the field definitions, and requests end points and stages only when the form
     * calls for them. Boolean.parseBoolean treats a null or non-"true" HasStages as false.
     */
    private void getFormDetails(){
        Shared.getAdditionalParamsRequest(this, "GetFormFields",
                new String[]{"formVersionID"}, new String[]{formVersionID}, null);

        if (form.isHasLocalEndPoints()){
            // Get the local end points
            Shared.getAdditionalParamsRequest(this, "GetLocalEndpointsForForm",
                    new String[]{"formVersionID"}, new String[]{formVersionID}, null);
        }

        if (Boolean.parseBoolean(form.HasStages)){
            getFormStages();
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // The title is set only when a form is present; the up button is enabled either way.
        if (actionBar != null) {
            if(form != null)
                actionBar.setTitle(form.FormName);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Prefers GPS, then the network provider; if neither is enabled the provider name stays empty
     * and no updates are registered, although the permission branch still runs.
     */
    private void requestLocation(){
        formLatitude = "";
        formLongitude = "";
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String policy;

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            policy = LocationManager.GPS_PROVIDER;
        else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            policy = LocationManager.NETWORK_PROVIDER;
        else
            policy = "";

        RuntimePermissions runtimePermissions = new RuntimePermissions(this);
        // With permission, updates are asked for every 10 seconds with no minimum distance.
        // Without it, the media-intent flag is set and MAP_PERMS is requested with request code
        // 1234.
        if(runtimePermissions.canAccessLocation()){
            try {
                if (!policy.isEmpty())
                    locationManager.requestLocationUpdates(policy, 10000, 0, this );

            } catch (SecurityException e) {
                logger.error(TAG + "- Exception in requestLocation", e);
            }
        }else{
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
        }
    }

    /**
     * A fix that FormCheckerHelper judges better than the previous one updates the static
     * coordinates; the first fix judged no better stops all updates.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(FormCheckerHelper.isBetterLocation(currentLoc, location)){
            formLongitude = String.valueOf((location.getLongitude()));
            formLatitude = String.valueOf((location.getLatitude()));
        }
        else {
            locationManager.removeUpdates(this);
        }

        // Stored whether or not it was accepted, so each comparison is against the latest fix
        // rather than the best one.
        currentLoc = location;
    }

    /**
     * A static nested class, so it holds no reference to the activity; it works only with the DAO
     * and field list passed in.
     */
    private static class PendingFormService extends AsyncTask<String, Void, String> {
        private int functionType;
        private FormFieldsDaoImpl formFieldsDao;
        private List<FormFields> formFields;

        public PendingFormService(int functionType,FormFieldsDaoImpl formFieldsDao, List<FormFields> formFields){
            this.functionType = functionType;
            this.formFieldsDao = formFieldsDao;
            this.formFields = formFields;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Does nothing unless FormHelper treats the function type as a pending form.
            if(!FormHelper.isPendingForm(functionType) || !FormHelper.isPendingForm(functionType))
                return null;

            // Old rows go first so that the insert replaces them rather than adding duplicates.
            // The static key is read when the task runs, not when it is created.
            formFieldsDao.deleteFormField(pendingFormUniqueId, true);
            formFieldsDao.insertFormFields(formFields, pendingFormUniqueId, true);
            return null;
        }
    }

    /**
     * Posted to the UI thread. Processed wins over suspended, and suspended wins over unprocessed.
     * Color.parseColor throws IllegalArgumentException if the task's colour string is not a valid
     * colour.
     */
    private void setStatusIcon(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (task.isProcessed()){
                    txt_processed_status.setText(task.getProcessedStatus());
                    txt_processed_status.setTextColor(Color.parseColor(task.getProcessedStatusColor()));
                    view_color.setBackgroundColor(Color.parseColor(task.getProcessedStatusColor()));

                    img_suspended.setVisibility(View.INVISIBLE);
                }else if(task.isSuspended()){
                    int color = ContextCompat.getColor(FormActivity.this, R.color.suspendedOrange);

                    txt_processed_status.setText(getResources().getString(R.string.lbl_suspended_status_text));
                    txt_processed_status.setTextColor(color);
                    view_color.setBackgroundColor(color);

                    img_suspended.setVisibility(View.VISIBLE);
                } else{
                    txt_processed_status.setText(task.getUnprocessedStatus());
                    txt_processed_status.setTextColor(Color.parseColor(task.getUnprocessedStatusColor()));
                    view_color.setBackgroundColor(Color.parseColor(task.getUnprocessedStatusColor()));

                    img_suspended.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Saves identifiers and the whole bundle so they can be restored. getIntent().getExtras() must
     * be non-null, or the metadata line throws.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("pendingFormUniqueId",pendingFormUniqueId);
        outState.putString("taskID", form.TaskID);
        outState.putString("adapterID", form.AdapterID);
        outState.putAll(bundle);
        outState.putString(formVersionID,formVersionID);
        outState.putSerializable("metadata", getIntent().getExtras().getSerializable("metadata"));
        outState.putInt("functionType", functionType);
        outState.putInt("activityIndex", getIntent().getIntExtra("activityIndex", -1));

        // Each save starts a new background rewrite of the pending form's fields, using the
        // current list.
        new PendingFormService(functionType,formFieldsDao,formFields).execute();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Dismissing the dialog here avoids leaving a window attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressDialog != null)
            progressDialog.dismiss();

        RuntimePermissions runtimePermissions = new RuntimePermissions(FormActivity.this);
        // Location updates are removed only when permission is still granted and the manager
        // exists; otherwise the permission request is raised again.
        if(runtimePermissions.canAccessLocation()){
            try {
                if (locationManager != null)
                    locationManager.removeUpdates(this);
            } catch (SecurityException e) {
                logger.error(TAG + "- Exception in onDestroy", e);
            }
        }else {
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
        }
    }
}
