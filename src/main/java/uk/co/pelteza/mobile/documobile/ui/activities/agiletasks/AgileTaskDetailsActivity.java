/*
 * Shows one agile task with its forms, linked person and property, and lets the user open a form,
 * suspend, resume or close the task. onCreate loads the task from the taskID and adapterID extras
 * and fills the header. onResume reloads the form list and status columns from the content
 * provider and registers a "Refresh_data" receiver, which onPause unregisters. A finished form
 * comes back through onActivityResult with request code 1005; its id is appended to the task's
 * semicolon-separated completed list, and once every form is counted the task is marked complete
 * and queued for closing. The DialogMenu bottom sheet and the SuspendResumeDatePicker share the
 * activity's task and suspendedDateTime fields; each suspend, resume or close is written locally
 * first, then queued as a row for a WorkManager job that needs a network connection.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.agiletasks;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TaskUpdateEventEntity;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationSubType;
import uk.co.pelteza.mobile.documobile.fcm.NotificationType;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.services.CloseTaskService;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.appointments.AppointmentFormsAdapter;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPersonDetails;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPropertyDetails;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Of the two Soap callbacks, updateTaskFormComplete refreshes the completed-form count and the
 * adapter's completed marks, while updateForms has an empty body.
 */
public class AgileTaskDetailsActivity extends BaseActivity implements Soap.FormInterface, Soap.TasksAppointmentInterface {

    private static final String TAG = AgileTaskDetailsActivity.class.getName();

    @BindView(R.id.taskDescription)
    TextView txt_description;

    @BindView(R.id.img_property)
    ImageView img_property;

    @BindView(R.id.img_gender)
    ImageView img_gender;

    @BindView(R.id.rl_person)
    RelativeLayout rl_person;

    @BindView(R.id.rl_property)
    RelativeLayout rl_property;

    @BindView(R.id.txt_person_tenancy_details)
    TextView txt_person_tenancy_details;

    @BindView(R.id.txt_property_address)
    UICustomTextView txt_property_address;

    @BindView(R.id.txt_people_name)
    UICustomTextView txt_people_name;

    @BindView(R.id.txt_property_details)
    TextView txt_property_details;

    @BindView(R.id.txt_task_name)
    UICustomTextView txt_task_name;

    /**
     * Shows "#key[#id]" when the task has a unique key, otherwise just "#id"; onCreate picks the
     * form.
     */
    @BindView(R.id.txt_task_id_unique_key)
    UICustomTextView txt_task_id_unique_key;

    /**
     * Stays empty unless the task names a linked task, which onCreate shows after an infinity
     * sign.
     */
    @BindView(R.id.txt_linked_task)
    UICustomTextView txt_linked_task;

    @BindView(R.id.appointmentDateTime)
    TextView txt_appointmentDate;

    @BindView(R.id.txt_created)
    TextView txt_created;

    @BindView(R.id.txt_completed)
    TextView txt_completed;

    /**
     * Coloured with successColor while the due time is still ahead and failedColor once it has
     * passed; hidden when the task has no due date.
     */
    @BindView(R.id.txt_due_date)
    TextView txt_due;

    /**
     * setStatusIcon sets the text and colour here from the stored status columns, or shows the
     * suspended label.
     */
    @BindView(R.id.processedStatus)
    TextView txt_processed_status;

    /**
     * A colour strip that setStatusIcon keeps in step with the status text colour.
     */
    @BindView(R.id.view_color)
    View view_color;

    /**
     * Visible only while the task is neither processed nor completed and is suspended; every other
     * branch of setStatusIcon makes it invisible.
     */
    @BindView(R.id.img_suspended)
    ImageView img_suspended;

    @BindView(R.id.listForms)
    UICustomListView listForms;

    /**
     * Rebuilt by every getFormsFromDB call, so it is null until the first onResume;
     * updateTaskFormComplete later pushes a new completed list into it.
     */
    private AppointmentFormsAdapter adapter;
    /**
     * Resources cached in onCreate and used to build the due and appointment texts.
     */
    private Resources res;
    /**
     * The task model that the whole screen works on. setStatusIcon, onActivityResult and the
     * suspend/resume callbacks change it in place, and DialogMenu reads the same object, so
     * changes show in the menu without any reload.
     */
    private Task task;
    private Bundle bundle;
    /**
     * Keys from the launching intent. taskId is also matched against incoming notification ids in
     * onResume and handleNotifications.
     */
    private String taskId, adapterId;
    private MaterialDialog.Builder dialog;
    /**
     * A new receiver is created on each onResume and unregistered in onPause, so only the one from
     * the latest resume is ever live.
     */
    private BroadcastReceiver receiver;
    /**
     * Unique work names. With ExistingWorkPolicy.KEEP, at most one pending job exists per name,
     * and a queued row added while a job is pending does not start a second one.
     */
    public static final String CLOSE_AGILE_JOB_WORK_MANAGER_NAME = "close_agile_task_manager";
    public static final String SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME = "suspended_agile_task_manager";

    /**
     * Chosen suspend/resume time in "yyyy-MM-ddTHH:mm:00" form, written by SuspendResumeDatePicker
     * and read by the suspend and resume positive callbacks. Null means no time has been picked,
     * which keeps the positive button disabled. Both dialog buttons reset it to null, so each
     * dialog starts without a time.
     */
    private String suspendedDateTime = null;

    Logger logger = LoggerFactory.getLogger(AgileTaskDetailsActivity.class);


    /**
     * Runs after onCreate and again on every return to the screen. It first refreshes the form
     * list and status so any change made in FormActivity or by a notification is shown, then deals
     * with any notification that targets this task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also stores the form objects on the task, which getLatestFormCurrentStage scans when the
        // menu is opened; that lookup finds nothing until this has run.
        getFormsFromDB();
        setStatusIcon();
        registerNotificationBCReceiver();
        // An intent opened from a notification carries "taskDATA". Its shared FCM data is cleared
        // and the extra removed, so a later resume takes the else branch and checks pending
        // notifications instead of treating the same launch again.
        if (getIntent().getParcelableExtra("taskDATA") != null) {
            Shared.setFcmData(null);
            getIntent().removeExtra("taskDATA");
        } else {
            NotificationSubType notificationSubType = Shared.getPendingNotificationType(AgileTaskDetailsActivity.this,
                    "Task",
                    taskId);

            // Only a DELETED or REFRESH notification pending for this task id brings up the
            // notification dialog; other subtypes are ignored here.
            if (notificationSubType == NotificationSubType.DELETED || notificationSubType == NotificationSubType.REFRESH)
                Shared.showNotificationDialog(AgileTaskDetailsActivity.this);
        }
    }

    /**
     * Reads the task once and fills all static header views. Status colours and the form list are
     * left to onResume, which follows straight after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agile_task_details);
        res = getResources();

        // The launching intent must carry extras; getExtras returns null without them, and the
        // next line would then throw.
        bundle = getIntent().getExtras();
        taskId = bundle.getString("taskID");
        adapterId = bundle.getString("adapterID");
        // The title becomes the agile tasks label with the task name in brackets, so the helper
        // has to return a task here.
        task = AgileTaskHelper.getTaskDetails(this, taskId, adapterId);
        actionBar.setTitle(getResources().getString(R.string.lbl_agile_tasks) + " (" + task.getTaskName() + ")");

        // On phones, the person and property are reached through small icons that open detail
        // dialogs. On tablets, the inline panels filled further down are used instead, and these
        // listeners are not set.
        if (!Shared.isTablet(AgileTaskDetailsActivity.this)) {
            img_property.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // task.getProperty() is set further down only when a property row is found,
                    // and only then is the icon made visible, so a tap always has loaded data.
                    DialogPropertyDetails dialog = DialogPropertyDetails.newInstance(task.getProperty());
                    dialog.show(AgileTaskDetailsActivity.this.getFragmentManager(), "dialogPropertyDetails");
                    dialog.setCancelable(true);
                }
            });

            img_gender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogPersonDetails dialog = DialogPersonDetails.newInstance(task.getPerson());
                    dialog.show(AgileTaskDetailsActivity.this.getFragmentManager(), "dialogPersonDetails");
                    dialog.setCancelable(true);
                }
            });
        }

        // Rules are checked in order: a processed task blocks every form; a form whose id is
        // already in the completed list is refused; a form with an id on a task that is not
        // suspended is opened. Anything else, including a null FormId, gets the suspended message.
        listForms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Form selectedForm = (Form) parent.getItemAtPosition(position);

                if (task.isProcessed()) {
                    Shared.MsgDialog(AgileTaskDetailsActivity.this, getResources().getString(R.string.lbl_task_already_completed),
                            getResources().getString(R.string.msg_notification));
                } else if (isFormComplete(task.getCompletedForms(), selectedForm)) {
                    Shared.MsgDialog(AgileTaskDetailsActivity.this, getResources().getString(R.string.lbl_form_already_completed),
                            getResources().getString(R.string.msg_notification));
                } else if(selectedForm.FormId != null && !task.isSuspended()) {

                    logger.debug("Open form details from AgileTaskDetails");
                    Intent j = new Intent(getBaseContext(), FormActivity.class);
                    j.putExtra("onTouchedForm", selectedForm);
                    j.putExtra("formVersionID", selectedForm.FormVersionId);
                    j.putExtra("functionType", 10);

                    // Before FormActivity starts, the task row is marked TaskStarted, and blocking
                    // tasks also get isBlocking "true", so other screens reading the provider see
                    // the task in progress.
                    ContentValues values = new ContentValues();
                    if(task.isBlockingTask()) {
                        values.put("isBlocking", "true");
                    }
                    values.put("TaskStarted", "true");
                    String selection = "TaskID=? AND AdapterID=?";
                    getContentResolver().update(Base.AgileTask.CONTENT_URI, values, selection,
                            new String[]{task.getTaskID(), task.getAdapterID()});

                    // These extras give FormActivity the task context. Its result comes back to
                    // onActivityResult under request code 1005, which must match the code used
                    // there.
                    j.putExtra("metadata", task.getMetaData());
                    j.putExtra("taskID", task.getTaskID());
                    j.putExtra("adapterID", task.getAdapterID());
                    j.putExtra("taskPeopleRef", task.getUniquePersonReference());
                    j.putExtra("taskPropRef", task.getUniquePropertyReference());
                    startActivityForResult(j, 1005);
                    PrefsHelper.setAccessForm(true);
                } else {
                    Shared.MsgDialog(AgileTaskDetailsActivity.this, getResources().getString(R.string.lbl_task_already_suspended),
                            getResources().getString(R.string.msg_notification));
                }
            }
        });


        txt_task_name.setText(task.getTaskName());

        // Utils.getFormatDate(..., 2) rewrites the stored text into the pattern that
        // standardDateTimeSecondsUTC parses; periodBuilder then makes a relative phrase for the
        // created label. Any parse failure is only logged, leaving the view as laid out.
        try {
            if (!TextUtils.isEmpty(task.getCreated())) {
                DateTime date = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getCreated(),
                        2));
                txt_created.setText(String.format(getResources().getString(R.string.lbl_created_ago), Utils.periodBuilder(date)));
            } else {
                txt_created.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            logger.error(e.getMessage(), AgileTaskDetailsActivity.class.getName());
        }

        try {
            // A null due date makes isEmpty throw inside this try, so it is logged like a parse
            // error and the view keeps its layout state.
            if (!task.getDueDate().isEmpty()) {
                DateTime date = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getDueDate(),
                        2));
                // Both texts are built and one is chosen by comparing with the current time. For a
                // due time a day ahead, the view shows lbl_due_in with the period and the printed
                // date in successColor; one hour past gives lbl_due_in_ago in failedColor.
                String futureText = String.format(res.getString(R.string.lbl_due_in), Utils.periodBuilder(date), Shared.standardDateTime.print(date));
                String pastText = String.format(res.getString(R.string.lbl_due_in_ago), Utils.periodBuilder(date), Shared.standardDateTime.print(date));

                txt_due.setTextColor(date.isAfter(DateTime.now()) ? ContextCompat.getColor(AgileTaskDetailsActivity.this, R.color.successColor) : ContextCompat.getColor(AgileTaskDetailsActivity.this, R.color.failedColor));
                txt_due.setText(date.isAfter(DateTime.now()) ? futureText : pastText);
            } else {
                txt_due.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), AgileTaskDetailsActivity.class.getName());
        }

        try {
            // Same future/past rule and colours as the due date, using the appointment labels.
            if (!task.getAppointmentDate().isEmpty()) {
                DateTime date = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getAppointmentDate(),
                        2));
                String futureText = String.format(res.getString(R.string.lbl_appointment_date), Utils.periodBuilder(date), Shared.standardDateTime.print(date));
                String pastText = String.format(res.getString(R.string.lbl_appointment_date_ago), Utils.periodBuilder(date), Shared.standardDateTime.print(date));

                txt_appointmentDate.setTextColor(date.isAfter(DateTime.now()) ? ContextCompat.getColor(AgileTaskDetailsActivity.this, R.color.successColor) : ContextCompat.getColor(AgileTaskDetailsActivity.this, R.color.failedColor));
                txt_appointmentDate.setText(date.isAfter(DateTime.now()) ? futureText : pastText);
            } else {
                txt_appointmentDate.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), AgileTaskDetailsActivity.class.getName());
        }

        updateCompletedText();

        if (!task.getDescription().isEmpty()) {
            txt_description.setText(task.getDescription());
        } else {
            txt_description.setVisibility(View.INVISIBLE);
        }

        // With unique key "A12" and task id "345" this shows "#A12[#345]"; with an empty key it
        // shows "#345".
        if (!task.getUniqueKey().isEmpty()) {
            txt_task_id_unique_key.setText(String.format("#%s[#%s]", task.getUniqueKey(), task.getTaskID()));
        } else {
            txt_task_id_unique_key.setText(String.format("#%s", task.getTaskID()));
        }


        if (!task.getLinkedTask().isEmpty()) {
            txt_linked_task.setText(String.format("\u221E%s", task.getLinkedTask()));
        }

        // The person row is matched on Reference, and only the first match is used. Building
        // task.person here is what makes View person appear in DialogMenu and lets the phone icon
        // open its dialog.
        if (task.getUniquePersonReference() != null) {
            if (!task.getUniquePersonReference().isEmpty()) {
                String selection = "Reference=?";
                final Cursor cr = getContentResolver().query(Base.People.CONTENT_URI,
                        new String[]{
                                "_id",
                                "NameTitle",
                                "Forenames",
                                "Surname",
                                "Gender",
                                "TenancyStatus",
                                "PersonStatus",
                                "PersonReference",
                                "Address1",
                                "Postcode"
                        },
                        selection, new String[]{task.getUniquePersonReference()}, null);

                if (cr != null) {
                    if (cr.moveToFirst()) {
                        final long id = cr.getLong(cr.getColumnIndexOrThrow("_id"));
                        String title = cr.getString(cr.getColumnIndexOrThrow("NameTitle"));
                        String forname = cr.getString(cr.getColumnIndexOrThrow("Forenames"));
                        String surname = cr.getString(cr.getColumnIndexOrThrow("Surname"));
                        String address1 = cr.getString(cr.getColumnIndexOrThrow("Address1"));
                        String postcode = cr.getString(cr.getColumnIndexOrThrow("Postcode"));
                        String gender = cr.getString(cr.getColumnIndexOrThrow("Gender"));
                        String person_status = cr.getString(cr.getColumnIndexOrThrow("PersonStatus"));
                        String person_reference = cr.getString(cr.getColumnIndexOrThrow("PersonReference"));
                        String tenancy_status = cr.getString(cr.getColumnIndexOrThrow("TenancyStatus"));
                        People people = new People();
                        people.ID = id;
                        // String.format prints null parts as the word "null", so a missing title
                        // gives "null A B" rather than "A B".
                        people.FullName = String.format("%s %s %s",
                                title, forname, surname);
                        people.Address = String.format("%s, %s", address1, postcode);
                        people.PersonStatus = person_status;
                        people.PersonReference = person_reference;
                        people.TenancyStatus = tenancy_status;
                        people.Gender = gender;

                        task.setPerson(people);
                        Shared.setGender(img_gender, null, people.Gender);

                        // Tablets show name and a "gender | status | tenancy | reference" line
                        // inline; phones only reveal the gender icon, whose listener was set
                        // above.
                        if (Shared.isTablet(AgileTaskDetailsActivity.this)) {
                            txt_people_name.setText(people.FullName);
                            txt_person_tenancy_details.setText(
                                    String.format("%s | %s | %s | %s",
                                            Shared.getGender(people.Gender), people.PersonStatus, people.TenancyStatus, people.PersonReference));
                            rl_person.setVisibility(View.VISIBLE);
                        } else {
                            img_gender.setVisibility(View.VISIBLE);
                        }
                    }
                    // Closed whether or not a row matched, since the close is outside the
                    // moveToFirst branch.
                    cr.close();
                }
            }
        }

        // Mirrors the person lookup on PlaceRef. A found property also makes View property appear
        // in DialogMenu.
        if (task.getUniquePropertyReference() != null) {
            if (!task.getUniquePropertyReference().isEmpty()) {
                String selection = "PlaceRef=?";
                final Cursor cr = getContentResolver().query(Base.Property.CONTENT_URI,
                        new String[]{
                                "_id",
                                "LocationTypeDescription",
                                "LocationStatusDescription",
                                "PlaceRef",
                                "Address1",
                                "Postcode"
                        },
                        selection, new String[]{task.getUniquePropertyReference()}, null);

                if (cr != null) {
                    if (cr.moveToFirst()) {
                        final long id = cr.getLong(cr.getColumnIndexOrThrow("_id"));
                        String locationTypeDescription = cr.getString(cr.getColumnIndexOrThrow("LocationTypeDescription"));
                        String locationStatusDescription = cr.getString(cr.getColumnIndexOrThrow("LocationStatusDescription"));
                        String property_reference = cr.getString(cr.getColumnIndexOrThrow("PlaceRef"));
                        String address1 = cr.getString(cr.getColumnIndexOrThrow("Address1"));
                        String postcode = cr.getString(cr.getColumnIndexOrThrow("Postcode"));
                        Property property = new Property();
                        property.ID = id;
                        property.Address = String.format("%s, %s", address1, postcode);
                        property.LocationTypeDescription = locationTypeDescription;
                        property.LocationStatusDescription = locationStatusDescription;
                        property.PlaceRef = property_reference;

                        task.setProperty(property);
                        if (Shared.isTablet(AgileTaskDetailsActivity.this)) {
                            txt_property_address.setText(property.Address);
                            txt_property_details.setText(
                                    String.format("%s | %s | %s",
                                            property.LocationTypeDescription, property.LocationStatusDescription, property.PlaceRef));
                            rl_property.setVisibility(View.VISIBLE);
                        } else {
                            img_property.setVisibility(View.VISIBLE);
                        }

                        // The icon image is chosen on both phones and tablets, even though on
                        // tablets the icon itself stays hidden.
                        setPropertyImage(locationTypeDescription);
                    }
                    cr.close();
                }
            }
        }
    }

    /**
     * Re-reads the status columns for this TaskID and AdapterID into the task, then picks what to
     * display. A task that is not processed and not completed shows either the orange suspended
     * label or its unprocessed status and colour; a processed or completed task shows its
     * processed status and colour. Suspend, resume and onResume call it after changing the row.
     */
    private void setStatusIcon() {
        String[] projection = new String[]{
                "Completed",
                "Processed",
                "Suspended",
                "ProcessedStatus",
                "ProcessedStatusColor",
                "UnprocessedStatus",
                "UnprocessedStatusColor",
                "LatestFormCurrentStageGUID"
        };

        String selection = "TaskID=? AND AdapterID=?";
        Cursor cursor = getContentResolver().query(Base.AgileTask.CONTENT_URI, projection, selection,
                new String[]{task.getTaskID(), task.getAdapterID()}, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Flags are stored as text. Boolean.valueOf is true only for "true", ignoring
                // case, so null or any other text reads as false.
                task.setCompleted(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Completed"))));
                task.setProcessed(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Processed"))));
                task.setIsSuspended(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("Suspended"))));
                task.setProcessedStatus(cursor.getString(cursor.getColumnIndexOrThrow("ProcessedStatus")));
                task.setProcessedStatusColor(cursor.getString(cursor.getColumnIndexOrThrow("ProcessedStatusColor")));
                task.setUnprocessedStatus(cursor.getString(cursor.getColumnIndexOrThrow("UnprocessedStatus")));
                task.setUnprocessedStatusColor(cursor.getString(cursor.getColumnIndexOrThrow("UnprocessedStatusColor")));
                task.setLatestFormCurrentStageGUID(cursor.getString(cursor.getColumnIndexOrThrow("LatestFormCurrentStageGUID")));
            }
            cursor.close();
        }

        // Color.parseColor needs a form such as "#RRGGBB" or a known colour name; an empty or
        // unparseable colour column throws IllegalArgumentException from here.
        if (!task.isProcessed() && !task.isCompleted()) {
            if (task.isSuspended()) {
                int colour = ContextCompat.getColor(AgileTaskDetailsActivity.this, R.color.suspendedOrange);
                txt_processed_status.setText(getResources().getString(R.string.lbl_suspended_status_text));
                txt_processed_status.setTextColor(colour);
                view_color.setBackgroundColor(colour);
                img_suspended.setVisibility(View.VISIBLE);
            } else {
                txt_processed_status.setText(task.getUnprocessedStatus());
                txt_processed_status.setTextColor(Color.parseColor(task.getUnprocessedStatusColor()));
                view_color.setBackgroundColor(Color.parseColor(task.getUnprocessedStatusColor()));
                img_suspended.setVisibility(View.INVISIBLE);
            }
        } else {
            txt_processed_status.setText(task.getProcessedStatus());
            txt_processed_status.setTextColor(Color.parseColor(task.getProcessedStatusColor()));
            view_color.setBackgroundColor(Color.parseColor(task.getProcessedStatusColor()));
            img_suspended.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Matches the uppercased description against keywords in a fixed order, so the first hit wins.
     * "Block of flats" contains FLAT before BLOCK is tested and gets the flat icon, and "BUNGALO"
     * catches both the singular and plural. Anything else falls back to the house icon.
     */
    private void setPropertyImage(final String propertyDescription) {
        if (propertyDescription.toUpperCase().contains("HOUSE")) {
            img_property.setImageResource(R.drawable.property_house);
        } else if (propertyDescription.toUpperCase().contains("FLAT")) {
            img_property.setImageResource(R.drawable.property_flat);
        } else if (propertyDescription.toUpperCase().contains("BUNGALO")) {
            img_property.setImageResource(R.drawable.property_bungalow);
        } else if (propertyDescription.toUpperCase().contains("GARAGE")) {
            img_property.setImageResource(R.drawable.property_garage);
        } else if (propertyDescription.toUpperCase().contains("BLOCK")) {
            img_property.setImageResource(R.drawable.property_block);
        } else {
            img_property.setImageResource(R.drawable.property_house);
        }
    }

    /**
     * Counts semicolon-separated ids. With forms "11;12;13" and completed "11", it shows "1/3
     * Forms" and the completed label. Java's split on an empty forms string still returns one
     * empty element, so the total would read 1.
     */
    private void updateCompletedText() {

        String[] forms = task.getForms().split(";");
        if (!task.getCompletedForms().isEmpty()) {
            String[] formsCompleted = task.getCompletedForms().split(";");
            txt_completed.setText(String.format("%s/%s Forms %s", formsCompleted.length,
                    forms.length, getResources().getString(R.string.lbl_completed)));
        } else {
            txt_completed.setText(String.format("0 / %s Forms %s", forms.length, getResources().getString(R.string.lbl_completed)));
        }
    }

    /**
     * Builds one "?" per form id so the ids go in as bound arguments, then adds TaskID and
     * AdapterID last to match the placeholder order. For forms "11; 12" the selection is "FormId
     * IN (?,?) AND SavedFormName = 'AGILE_TASK_FORM' AND TaskID=? AND AdapterID=?" with args
     * ["11","12",taskID,adapterID], since each id is trimmed.
     */
    private void getFormsFromDB() {
        String[] forms = task.getForms().split(";");
        StringBuilder formIds = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<>();
        String delim = "";
        for (String id : forms) {
            formIds.append(delim).append("?");
            selectionArgs.add(id.trim());
            delim = ",";
        }
        selectionArgs.add(task.getTaskID());
        selectionArgs.add(task.getAdapterID());

        String selection = String.format("%1$s IN (%2$s) AND %3$s = '%4$s' AND %5$s=? AND %6$s=?",
                "FormId",
                formIds.toString(),
                "SavedFormName",
                "AGILE_TASK_FORM",
                "TaskID",
                "AdapterID");

        // A null projection returns every column. Each getColumnIndexOrThrow below throws
        // IllegalArgumentException if the forms table lacks that column.
        Cursor cursor = getContentResolver().query(Base.Forms.CONTENT_URI, null, selection,
                selectionArgs.toArray(new String[0]), null);
        ArrayList<Form> formList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (cursor.isAfterLast() == false) {
                    Form agileFormsDetails = new Form();
                    agileFormsDetails.FormLiteID = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    agileFormsDetails.Category = cursor.getString(cursor.getColumnIndexOrThrow("Category"));
                    agileFormsDetails.DefaultRepository = cursor.getString(cursor.getColumnIndexOrThrow("DefaultRepository"));
                    agileFormsDetails.RepositoryPath = cursor.getString(cursor.getColumnIndexOrThrow("RepositoryPath"));
                    agileFormsDetails.FormCreatedDate = cursor.getString(cursor.getColumnIndexOrThrow("FormCreatedDate"));
                    agileFormsDetails.FormDescription = cursor.getString(cursor.getColumnIndexOrThrow("FormDescription"));
                    agileFormsDetails.FormId = cursor.getString(cursor.getColumnIndexOrThrow("FormId"));
                    agileFormsDetails.FormVersionId = cursor.getString(cursor.getColumnIndexOrThrow("FormVersionID"));
                    agileFormsDetails.FormName = cursor.getString(cursor.getColumnIndexOrThrow("FormName"));
                    agileFormsDetails.FormVersion = cursor.getString(cursor.getColumnIndexOrThrow("FormVersion"));
                    agileFormsDetails.IndexReference = cursor.getString(cursor.getColumnIndexOrThrow("IndexReference"));
                    agileFormsDetails.Repository = cursor.getString(cursor.getColumnIndexOrThrow("Repository"));
                    agileFormsDetails.RepositoryPath = cursor.getString(cursor.getColumnIndexOrThrow("RepositoryPath"));
                    agileFormsDetails.SubmissionType = cursor.getString(cursor.getColumnIndexOrThrow("SubmissionType"));
                    agileFormsDetails.FormType = cursor.getString(cursor.getColumnIndexOrThrow("FormType"));
                    agileFormsDetails.TenancyRef = cursor.getString(cursor.getColumnIndexOrThrow("TenancyRef"));
                    agileFormsDetails.SubmissionId = cursor.getString(cursor.getColumnIndexOrThrow("SubmittedFormId"));
                    // The endpoint flag, like other booleans here, is stored as text and read
                    // through Boolean.valueOf.
                    agileFormsDetails.setHasLocalEndPoints(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("UnusedLocalEndpoints"))));
                    agileFormsDetails.ExecuteWhenAnswerGuid = cursor.getString(cursor.getColumnIndexOrThrow("ExecuteWhenAnswerGuid"));
                    agileFormsDetails.ExecuteWhenAnswerID = cursor.getInt(cursor.getColumnIndexOrThrow("ExecuteWhenAnswerID"));
                    agileFormsDetails.ExecuteWhenFieldGuid = cursor.getString(cursor.getColumnIndexOrThrow("ExecuteWhenFieldGuid"));
                    agileFormsDetails.ExecuteWhenLogicalOperator = cursor.getInt(cursor.getColumnIndexOrThrow("ExecuteWhenLogicalOperator"));
                    agileFormsDetails.CurrentStage = cursor.getInt(cursor.getColumnIndexOrThrow("CurrentStage"));
                    agileFormsDetails.SavedName = cursor.getString(cursor.getColumnIndexOrThrow("SavedFormName"));
                    agileFormsDetails.SavedDate = cursor.getString(cursor.getColumnIndexOrThrow("SavedDate"));
                    agileFormsDetails.TaskID = cursor.getString(cursor.getColumnIndexOrThrow("TaskID"));
                    agileFormsDetails.AdapterID = cursor.getString(cursor.getColumnIndexOrThrow("AdapterID"));
                    // Tokens and grid data are kept as flat strings in the row and turned back
                    // into maps for FormActivity.
                    agileFormsDetails.setFormTokens(Utils.convertStringToHashMap(cursor.getString(cursor.getColumnIndexOrThrow("FormTokens"))));
                    agileFormsDetails.setGridData(Utils.convertStringToHashMap(cursor.getString(cursor.getColumnIndexOrThrow("GridData"))));
                    agileFormsDetails.CurrentGUID = cursor.getString(cursor.getColumnIndexOrThrow("CurrentGUID"));
                    agileFormsDetails.Completed = cursor.getString(cursor.getColumnIndexOrThrow("Completed"));

                    formList.add(agileFormsDetails);
                    cursor.moveToNext();
                }
            }
            // The task's form objects are only replaced when the query returns a cursor; the
            // adapter below is still rebuilt, with an empty list if there was no cursor.
            task.setFormObjs(formList);
            cursor.close();
        }
        // The adapter gets the completed list so it can mark finished forms; the empty view shows
        // the warning text when no form rows match.
        adapter = new AppointmentFormsAdapter(AgileTaskDetailsActivity.this, formList, task.getCompletedForms());
        listForms.setAdapter(adapter);
        TextView tv_listview_empty = findViewById(R.id.form_empty_warning);
        listForms.setEmptyView(tv_listview_empty);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Matches whole ids, not substrings. With completed "11;12", a form whose FormId is "1" is not
     * complete, because the split list holds "11" and "12". An empty completed string returns
     * false before splitting, and a null FormId is never contained.
     */
    private boolean isFormComplete(String completedForms, Form form) {
        return !completedForms.isEmpty() && Arrays.asList(completedForms.split(";")).contains(form.FormId);
    }

    /**
     * Adds the menu entry with id 1 only when at least one action in DialogMenu could apply: a
     * person or property reference, a suspended task, a closable unprocessed task, or a current
     * stage GUID to check for suspension. Otherwise the toolbar shows no menu button.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        if ((task.getPersonReference() != null && !task.getPersonReference().isEmpty())
                || (task.getPropertyReference() != null && !task.getPropertyReference().isEmpty())
                || task.isSuspended() || (!task.processed && task.isCanClose())
                || (task.getLatestFormCurrentStageGUID() != null && !task.getLatestFormCurrentStageGUID().isEmpty())) {
            MenuItem item = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_meeting_details));
            item.setIcon(R.drawable.ic_drawer);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    /**
     * Id 1 is the entry added above and opens DialogMenu with the current task; every other id,
     * such as home, goes to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) return super.onOptionsItemSelected(item);
        DialogMenu dialog = DialogMenu.newInstance(task);
        dialog.show(getSupportFragmentManager(), "dialogMenu");
        dialog.setCancelable(true);
        return true;
    }

    @Override
    public void updateForms(final ArrayList<Form> alForms) {
        // not used
    }

    /**
     * Called with the server's semicolon-separated completed ids. It replaces the task's list,
     * refreshes the count and the adapter marks, and when every form is counted it retitles the
     * bar as a closed task and sets the toolbar again so the new title shows.
     */
    @Override
    public void updateTaskFormComplete(String completedForms) {
        logger.info(getString(R.string.log_info_get_agile_details_successfully), AgileTasksActivity.class.getName());

        task.setCompletedForms(completedForms);

        updateCompletedText();
        adapter.setCompletedForms(completedForms);
        adapter.notifyDataSetChanged();

        if (allFormsCompleted()) {
            actionBar.setTitle(getResources().getString(R.string.lbl_task) + " " + "(" + getResources().getString(R.string.lbl_closed) + ")");
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Returns the stage the task is at, or null. It finds the form whose CurrentGUID equals the
     * task's latest stage GUID, takes that form's local row id, and loads the matching Stages row
     * with its local endpoints. The scan depends on getFormsFromDB having filled the task's form
     * objects, and 0 doubles as the not-found marker.
     */
    private FormStages getLatestFormCurrentStage(Task task) {
        long formId = 0;
        for (Form form : task.getFormObjs()) {
            if (form.CurrentGUID != null && form.CurrentGUID.equals(task.getLatestFormCurrentStageGUID())) {
                formId = form.FormLiteID;
                break;
            }
        }

        if (formId == 0)
            return null;

        String selection = "FormId=? AND StageGuid=?";

        // In the Stages table, FormId holds the local form row id (FormLiteID) as text, not the
        // server FormId used elsewhere in this class.
        Cursor cursor = getContentResolver().query(Base.Stages.CONTENT_URI, null, selection,
                new String[]{String.valueOf(formId), task.getLatestFormCurrentStageGUID()}, null);

        FormStages formStages = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                formStages = new FormStages();
                formStages.MoveNextWhenFieldID = cursor.getString(cursor.getColumnIndexOrThrow("MoveNextWhenFieldID"));
                formStages.MoveNextWhenAnswerID = cursor.getInt(cursor.getColumnIndexOrThrow("MoveNextWhenAnswerID"));
                formStages.MoveNextWhenAnswer = cursor.getString(cursor.getColumnIndexOrThrow("MoveNextWhenAnswer"));
                formStages.ShowPreviousFields = cursor.getString(cursor.getColumnIndexOrThrow("ShowPreviousFields"));
                formStages.StageGuid = cursor.getString(cursor.getColumnIndexOrThrow("StageGuid"));
                formStages.setTerminateWhenAnswer(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenAnswer")));
                // The two numeric terminate columns are parsed with Integer.valueOf, which throws
                // NumberFormatException on null or non-numeric text; the repeat columns are read
                // with getInt instead.
                formStages.setTerminateWhenAnswerId(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenAnswerId"))));
                formStages.setTerminateWhenFieldId(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenFieldId")));
                formStages.setTerminateWhenLogicalOperator(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenLogicalOperator"))));
                formStages.setStatusColorHexCode(cursor.getString(cursor.getColumnIndexOrThrow("StatusColorHexCode")));
                formStages.setStatusDescription(cursor.getString(cursor.getColumnIndexOrThrow("StatusDescription")));
                formStages.setStatusIsBlocking(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("StatusIsBlocking"))));
                formStages.setStatusCanSuspend(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("StatusCanSuspend"))));

                formStages.setRepeatUntilAnswer(cursor.getString(cursor.getColumnIndexOrThrow("RepeatUntilAnswer")));
                formStages.setRepeatUntilAnswerId(cursor.getInt(cursor.getColumnIndexOrThrow("RepeatUntilAnswerId")));
                formStages.setRepeatUntilFieldId(cursor.getString(cursor.getColumnIndexOrThrow("RepeatUntilFieldID")));
                formStages.setRepeatUntilLogicalOperator(cursor.getInt(cursor.getColumnIndexOrThrow("RepeatUntilLogicalOperator")));
                // Endpoints are loaded for this form row and this stage's own _id, so they belong
                // only to the current stage.
                LocalFormEndpointsDaoImpl localFormEndpointsDao = new LocalFormEndpointsDaoImpl(this);
                formStages.setLocalFormEndPoints(localFormEndpointsDao.queryLocalFormEndpoints(formId,
                        cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                        false));
            }
            cursor.close();
        }
        return formStages;
    }

    /**
     * Loads the full property row by PlaceRef, copies it into a Property by reflection, builds a
     * display address and opens PropertyDetailsActivity with function type 21.
     */
    private void viewProperty() {
        String selection = "PlaceRef=?";
        Cursor cursor = getContentResolver().query(Base.Property.CONTENT_URI, null, selection,
                new String[]{task.getUniquePropertyReference()}, null);
        Property propertyDetails = new Property();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Fill every String field whose name matches a column
                Field[] fields = propertyDetails.getClass().getDeclaredFields();

                // Only String fields whose names equal a column name are set; getColumnIndex
                // returns -1 for the rest, and non-String fields such as ID are handled separately
                // below.
                for (Field field : fields) {
                    try {
                        Class<?> type = field.getType();
                        int idx = cursor.getColumnIndex(field.getName());
                        if (idx >= 0)
                            if (type == String.class) field.set(propertyDetails, cursor.getString(idx));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                propertyDetails.ID = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String[] addressArray = new String[]{
                        propertyDetails.Address1,
                        propertyDetails.Address2,
                        propertyDetails.Address3,
                        propertyDetails.Address4,
                        propertyDetails.Address5,
                        propertyDetails.Postcode
                };

                // Joins the non-empty address parts with ", ". Address1 "Line A", an empty
                // Address2 and Postcode "PC" give "Line A, PC", so a blank line leaves no doubled
                // commas.
                String delim = "";
                StringBuilder address = new StringBuilder();
                for (String string : addressArray) {
                    if (!string.isEmpty()) {
                        address.append(delim).append(string);
                        delim = ", ";
                    }
                }
                propertyDetails.Address = address.toString();
            }
            cursor.close();
            Intent j = new Intent(this.getBaseContext(), PropertyDetailsActivity.class);
            j.putExtra("property", propertyDetails);
            j.putExtra("functionType", 21);
            startActivity(j);
        }
    }

    /**
     * Opens PeopleDetailsActivity with function type 5 for the first person matching the task's
     * reference, built by PeopleHelper from the cursor row. Nothing opens when no row matches.
     */
    private void viewPerson() {
        String selection;
        selection = "Reference=?";

        Cursor cursor = getContentResolver().query(Base.People.CONTENT_URI, null, selection,
                new String[]{task.getUniquePersonReference()}, null);
        People peopleDetails = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                PeopleHelper peopleHelper = new PeopleHelper(this);
                peopleDetails = peopleHelper.getPersonFromCursor(cursor);
            }
            cursor.close();
        }

        if (peopleDetails != null) {
            Intent j = new Intent(this.getBaseContext(), PeopleDetailsActivity.class);
            j.putExtra("peopleID", peopleDetails.ID);
            j.putExtra("people", peopleDetails);
            j.putExtra("functionType", 5);
            startActivity(j);
        }
    }

    /**
     * Compares counts, not ids. Forms "11;12" with completed "12;11" count as all done, so each
     * completed id has to be added only once for the count to mean anything.
     */
    private boolean allFormsCompleted() {
        String[] forms = task.getForms().split(";");

        return (!task.getCompletedForms().isEmpty() &&
                task.getCompletedForms().split(";").length == forms.length);
    }

    /**
     * Handles the FormActivity result for request 1005. A returned "formID" is appended to the
     * completed list and saved; when that makes every form counted, the row is also marked
     * Completed, unblocked, its stage GUID cleared, and a close job queued. With no formID, the
     * task is fetched from the server again.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {
                String returnedFormVersionId = data.getStringExtra("formID");
                if (returnedFormVersionId != null) {
                    // The first id is stored alone and later ones are joined with ";": "" becomes
                    // "11", then "11;12".
                    if (task.getCompletedForms().isEmpty()) {
                        task.setCompletedForms(data.getStringExtra("formID"));
                    } else {
                        task.setCompletedForms(task.getCompletedForms() + ";" + data.getStringExtra("formID"));
                    }

                    ContentValues values = new ContentValues();
                    values.put("CompletedForms", task.getCompletedForms());
                    if (allFormsCompleted()) {
                        values.put("Completed", "true");
                        values.put("isBlocking", "false");
                        values.put("LatestFormCurrentStageGUID", "");
                        queueClosedTask(task.getTaskID(), task.getAdapterID());
                    }

                    // A single update is sent through applyBatch to the app's provider authority.
                    // A failure is only logged, and the in-memory task keeps the new completed
                    // list anyway.
                    ArrayList<ContentProviderOperation> batch = new ArrayList<>();
                    // Update the Task Table based upon the ADAPTER_ID and TASK_ID
                    batch.add(ContentProviderOperation.newUpdate(Base.AgileTask.CONTENT_URI)
                            .withSelection("TaskID = ? AND AdapterID = ?",
                                    new String[]{task.getTaskID(), task.getAdapterID()})
                            .withValues(values)
                            .build());

                    try {
                        this.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", batch);
                    } catch (RemoteException e) {
                        logger.error("Error applying batch update for AgileTask", e);
                        e.printStackTrace();
                    } catch (OperationApplicationException e) {
                        logger.error("Error applying batch update for AgileTask", e);
                        e.printStackTrace();
                    }

                    updateCompletedText();
                } else {
                    getTaskDetails();
                }
            }
        }
    }

    /**
     * The params and values arrays are parallel, so taskID, adapterID and preLoad "false" pair up
     * by position in the GetAgileTask request.
     */
    private void getTaskDetails() {
        logger.info(getString(R.string.log_info_call_to_get_agile_task_api), AgileTaskDetailsActivity.class.getName());

        String[] params = {"taskID", "adapterID", "preLoad"};
        String[] paramsValue = {task.getTaskID(), task.getAdapterID(), "false"};

        Shared.getAdditionalParamsRequest(
                AgileTaskDetailsActivity.this,
                "GetAgileTask",
                params,
                paramsValue,
                null);
    }


    /**
     * Bottom-sheet menu for the task. newInstance passes the task in directly, but after the
     * fragment is recreated that field is null, so onCreateView falls back to the hosting
     * activity's task. Each action calls back into AgileTaskDetailsActivity, so the sheet only
     * works when hosted by that activity.
     */
    public static class DialogMenu extends BottomSheetDialogFragment {
        private Task task;
        MaterialDialog dialog;

        /**
         * Clears the sheet container's background so the rounded, brand-coloured drawable set in
         * onCreateView shows its corners.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
        }

        public static DialogMenu newInstance(Task task) {
            DialogMenu fragment = new DialogMenu();
            fragment.setTask(task);
            return fragment;
        }

        public Task getTask() {
            return task;
        }

        public void setTask(Task task) {
            this.task = task;
        }

        /**
         * Builds the sheet: a brand background, brand-tinted icons, then each row's visibility.
         * Person and property rows need the objects loaded in onCreate; close needs an
         * unprocessed, closable task; a suspended task offers only resume, otherwise suspend shows
         * only when the current stage allows it.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (task == null) {
                task = ((AgileTaskDetailsActivity) getActivity()).task;
            }
            View view = inflater.inflate(R.layout.tasks_appointment_details_dialog, container, false);
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.round_corner_bg);
            drawable.setColor(Shared.returnBrandBackgroundColor(getContext()));

            view.findViewById(R.id.ll_parent).setBackground(drawable);
            // set dialog Icons tint
            LinearLayout view_LL = view.findViewById(R.id.ll_parent);
            // Every direct child of ll_parent is cast to ViewGroup, so a plain View added there
            // would throw ClassCastException. Only ImageViews one level down are tinted.
            for (int i = 0; i < view_LL.getChildCount(); i++) {
                ViewGroup viewGroup = (ViewGroup) view_LL.getChildAt(i);
                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                    if (viewGroup.getChildAt(j) instanceof ImageView) {
                        ((ImageView) (viewGroup.getChildAt(j)))
                                .setColorFilter(Color.parseColor(Shared.returnBrandColor()), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            // Each action runs in the activity, then dismisses the sheet.
            view.findViewById(R.id.view_person).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AgileTaskDetailsActivity) DialogMenu.this.getActivity()).viewPerson();
                    dismiss();
                }
            });

            if (getTask().getPerson() == null) {
                view.findViewById(R.id.view_person).setVisibility(View.GONE);
            }

            view.findViewById(R.id.view_property).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AgileTaskDetailsActivity) DialogMenu.this.getActivity()).viewProperty();
                    dismiss();
                }
            });

            if (getTask().getProperty() == null) {
                view.findViewById(R.id.view_property).setVisibility(View.GONE);
            }

            // Close is offered only for an unprocessed task flagged as closable, the same test
            // onCreateOptionsMenu uses.
            final boolean canCloseTask = !getTask().isProcessed() && getTask().isCanClose();
            if (canCloseTask)
                view.findViewById(R.id.close_task).setVisibility(View.VISIBLE);
            else
                view.findViewById(R.id.close_task).setVisibility(View.GONE);

            boolean taskIsSuspended = getTask().isSuspended();
            if (taskIsSuspended) {
                view.findViewById(R.id.resume).setVisibility(View.VISIBLE);
                view.findViewById(R.id.suspend).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.resume).setVisibility(View.GONE);

                // When not suspended, the suspend row is made visible only if a current stage
                // exists and has StatusCanSuspend set; otherwise it keeps the visibility given in
                // the layout.
                if (task.getLatestFormCurrentStageGUID() != null && !task.getLatestFormCurrentStageGUID().isEmpty()) {
                    final FormStages currentStage = ((AgileTaskDetailsActivity) getActivity()).getLatestFormCurrentStage(task);

                    boolean currentStageSuspensionFlag;
                    if (currentStage == null) {
                        currentStageSuspensionFlag = false;
                    } else {
                        currentStageSuspensionFlag = currentStage.isStatusCanSuspend();
                    }

                    if (currentStageSuspensionFlag) {
                        view.findViewById(R.id.suspend).setVisibility(View.VISIBLE);
                    }
                }
            }

            // Event codes come from the config suspend list (17). The dialog cannot be dismissed
            // by outside taps or by its buttons on their own, and its positive button stays
            // disabled until both a reason and a date/time are chosen.
            view.findViewById(R.id.suspend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LinkedHashMap<String, String> eventCodes = ((AgileTaskDetailsActivity) getActivity()).populateSpinner(17);

                    dialog = new MaterialDialog.Builder(getActivity())
                            .title(R.string.lbl_suspend_task)
                            .customView(R.layout.suspend_resume_layout, true)
                            .positiveText(R.string.lbl_suspend).positiveColor(Shared.returnBrandColor(getActivity()))
                            .negativeText(android.R.string.cancel).negativeColor(Shared.returnBrandColor(getActivity()))
                            .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                            .titleColor(Shared.returnBrandColor(getActivity()))
                            .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                            .autoDismiss(false)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The spinner shows descriptions, which map back to codes.
                                    // Index 0 is the placeholder label, which is not a key, but
                                    // the button is disabled while it is selected.
                                    Spinner spin = dialog.getView().findViewById(R.id.spin_event_reason);
                                    String selection = spin.getSelectedItem().toString();
                                    String eventCode = eventCodes.get(selection);
                                    final EditText notesView = dialog.getView().findViewById(R.id.txt_notes);
                                    final String suspendedDateTime = ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime;
                                    final String notes = notesView.getText().toString();

                                    // The local row is updated and the in-memory flag set before
                                    // the request is queued, so the screen reflects the suspension
                                    // at once, even offline.
                                    ContentValues values = new ContentValues();
                                    values.put("Suspended", "true");
                                    values.put("isBlocking", "false");

                                    String updateTaskSelection = "TaskID=? AND AdapterID=?";
                                    String[] updateTaskSelectionArgs = new String[]{task.getTaskID(), task.getAdapterID()};

                                    getActivity().getContentResolver().update(Base.AgileTask.CONTENT_URI, values, updateTaskSelection, updateTaskSelectionArgs);
                                    task.setIsSuspended(true);

                                    ((AgileTaskDetailsActivity) getActivity()).setStatusIcon();
                                    ((AgileTaskDetailsActivity) getActivity()).queueRequest(task.getTaskID(), task.getAdapterID(), task.getLatestFormCurrentStageGUID(), eventCode, suspendedDateTime, notes, true);
                                    ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime = null;

                                    dialog.dismiss();
                                    dismiss();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime = null;
                            dialog.dismiss();
                        }
                    }).build();

                    // The first entry is the "select event" placeholder, followed by the
                    // descriptions in config order, which the LinkedHashMap keeps.
                    UICustomSpinner spin = dialog.getView().findViewById(R.id.spin_event_reason);
                    ArrayList<String> spinnerArray = new ArrayList<>();

                    spinnerArray.add(getResources().getString(R.string.lbl_select_event));
                    for (Map.Entry<String, String> entry : eventCodes.entrySet()) {
                        spinnerArray.add(entry.getKey());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            getActivity(), R.layout.spinner_item, spinnerArray);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spin.setAdapter(spinnerArrayAdapter);
                    spin.setSelection(0);

                    // Re-checks both conditions on each selection; the date picker's submit does
                    // the same check from its side.
                    spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                            boolean dateTimeSet = ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime != null
                                    && ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime.length() > 0;
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(selected != 0 && dateTimeSet);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Made non-focusable so a tap opens the picker instead of the keyboard; the
                    // picker gets this dialog so it can write the chosen time back into it.
                    final UICustomEditText reasonDateTime = dialog.getView().findViewById(R.id.txt_event_datatime);
                    reasonDateTime.setFocusable(false);
                    reasonDateTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SuspendResumeDatePicker sdFragment = SuspendResumeDatePicker.newInstance(dialog);
                            sdFragment.show(getActivity().getFragmentManager(), "dialogDateTimePicker");
                            sdFragment.setCancelable(false);
                        }
                    });

                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    dialog.show();
                }
            });

            view.findViewById(R.id.resume).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the suspend dialog but uses the config resume list (18) and queues
                    // the request with suspend set to false.
                    final LinkedHashMap<String, String> eventCodes = ((AgileTaskDetailsActivity) getActivity()).populateSpinner(18);

                    dialog = new MaterialDialog.Builder(getActivity())
                            .title(R.string.lbl_resume_task)
                            .customView(R.layout.suspend_resume_layout, true)
                            .positiveText(R.string.lbl_resume).positiveColor(Shared.returnBrandColor(getActivity()))
                            .negativeText(android.R.string.cancel).negativeColor(Shared.returnBrandColor(getActivity()))
                            .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                            .titleColor(Shared.returnBrandColor(getActivity()))
                            .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                            .autoDismiss(false)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Spinner spin = dialog.getView().findViewById(R.id.spin_event_reason);
                                    String selection = spin.getSelectedItem().toString();
                                    String eventCode = eventCodes.get(selection);
                                    final EditText notesView = dialog.getView().findViewById(R.id.txt_notes);

                                    final String suspendedDateTime = ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime;
                                    final String notes = notesView.getText().toString();

                                    ContentValues values = new ContentValues();
                                    // isBlocking is set back to "true" when the task itself or its
                                    // current stage is blocking; otherwise the column is left as
                                    // the suspend step set it.
                                    FormStages formStage = ((AgileTaskDetailsActivity) getActivity()).getLatestFormCurrentStage(task);
                                    values.put("Suspended", "false");
                                    if(task.isBlockingTask() || (formStage != null && formStage.isStatusIsBlocking())) {
                                        values.put("isBlocking", "true");
                                    }

                                    String updateTaskSelection = "TaskID=? AND AdapterID=?";
                                    String[] updateTaskSelectionArgs = new String[]{task.getTaskID(), task.getAdapterID()};

                                    getActivity().getContentResolver().update(Base.AgileTask.CONTENT_URI, values, updateTaskSelection, updateTaskSelectionArgs);
                                    task.setIsSuspended(false);

                                    ((AgileTaskDetailsActivity) getActivity()).setStatusIcon();
                                    ((AgileTaskDetailsActivity) getActivity()).queueRequest(task.getTaskID(), task.getAdapterID(), task.getLatestFormCurrentStageGUID(), eventCode, suspendedDateTime, notes, false);
                                    ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime = null;

                                    dialog.dismiss();
                                    dismiss();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime = null;
                            dialog.dismiss();
                        }
                    }).build();

                    UICustomSpinner spin = dialog.getView().findViewById(R.id.spin_event_reason);
                    ArrayList<String> spinnerArray = new ArrayList<>();

                    spinnerArray.add(getResources().getString(R.string.lbl_select_event));
                    for (Map.Entry<String, String> entry : eventCodes.entrySet()) {
                        spinnerArray.add(entry.getKey());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            getActivity(), R.layout.spinner_item, spinnerArray);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spin.setAdapter(spinnerArrayAdapter);
                    spin.setSelection(0);

                    spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                            boolean dateTimeSet = ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime != null
                                    && ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime.length() > 0;
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(selected != 0 && dateTimeSet);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    final UICustomEditText reasonDateTime = dialog.getView().findViewById(R.id.txt_event_datatime);
                    reasonDateTime.setFocusable(false);
                    reasonDateTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SuspendResumeDatePicker sdFragment = SuspendResumeDatePicker.newInstance(dialog);
                            sdFragment.show(getActivity().getFragmentManager(), "dialogDateTimePicker");
                            sdFragment.setCancelable(false);
                        }
                    });

                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    dialog.show();
                }
            });

            // Closes straight away when the completed count equals the form count, the same rule
            // allFormsCompleted uses; in every other case, including no completed forms, it asks
            // for confirmation first.
            view.findViewById(R.id.close_task).setOnClickListener(closeView -> {
                String[] forms = task.getForms().split(";");

                if (!task.getCompletedForms().isEmpty()) {
                    String[] formsCompleted = task.getCompletedForms().split(";");

                    if (forms.length == formsCompleted.length) {
                        closeTask();
                        return;
                    }
                    showCloseTaskDialog();
                } else {
                    showCloseTaskDialog();
                }
            });
            return view;

        }

        /**
         * requireContext throws IllegalStateException once the sheet is detached; that is caught
         * and only printed, so no dialog appears then.
         */
        private void showCloseTaskDialog() {
            try {
                Context context = requireContext();
                new MaterialDialog.Builder(context)
                        .icon(Shared.setTintToForegroundColour(context,
                                ContextCompat.getDrawable(context,
                                        R.drawable.ic_info_outline_black_24dp)))
                        .title(getResources().getString(R.string.lbl_confirm_close))
                        .content(getResources().getString(R.string.lbl_close_task_confirm_msg))
                        .positiveText(getResources().getString(R.string.yes)).positiveColor(Shared.returnBrandColor(context))
                        .negativeText(getResources().getString(R.string.no)).negativeColor(Shared.returnBrandColor(context))
                        .backgroundColor(Shared.returnBrandBackgroundColor(context))
                        .titleColor(Shared.returnBrandColor(context))
                        .contentColor(Shared.returnBrandForegroundColor(context))
                        .onPositive((dialog1, which) -> {
                            dismiss();
                            closeTask();
                        }).show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        /**
         * Marks the row Completed, unblocked and ManuallyClosed, queues the close job through the
         * activity and finishes it. requireActivity throws IllegalStateException if the sheet has
         * been detached, which is caught and printed, leaving later steps undone.
         */
        private void closeTask() {
            ContentValues values = new ContentValues();
            values.put("Completed", "true");
            values.put("isBlocking", "false");
            values.put("ManuallyClosed", "true");
            String selection = "TaskID=? AND AdapterID=?";
            String[] selectionArgs = new String[]{task.getTaskID(), task.getAdapterID()};

            try {
                requireActivity().getContentResolver().update(Base.AgileTask.CONTENT_URI, values, selection, selectionArgs);
                ((AgileTaskDetailsActivity) requireActivity()).queueClosedTask(task.getTaskID(), task.getAdapterID());
                requireActivity().finish();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date and time picker for suspend and resume. It starts at the current date and time; on
     * submit it writes a "dd/MM/yyyy HH:mm" text into the owning MaterialDialog's field and the
     * activity's suspendedDateTime in "yyyy-MM-ddTHH:mm:00" form, then re-checks the positive
     * button.
     */
    public static class SuspendResumeDatePicker extends DialogFragment {
        private DatePicker datePicker;
        private TimePicker timePicker;
        private UICustomButton btn_cancel, btn_submit;
        /**
         * Calendar months are zero-based, as DatePicker expects, so month index 0 is January.
         */
        private int year, month, day;
        private MaterialDialog materialDialog;
        private String formattedDateTime;
        private Calendar calender;

        public static SuspendResumeDatePicker newInstance(MaterialDialog materialDialog) {
            SuspendResumeDatePicker fragment = new SuspendResumeDatePicker();
            fragment.setMaterialDialog(materialDialog);
            return fragment;
        }

        public MaterialDialog getMaterialDialog() {
            return materialDialog;
        }

        public void setMaterialDialog(MaterialDialog materialDialog) {
            this.materialDialog = materialDialog;
        }

        public String getFormattedDateTime() {
            return formattedDateTime;
        }

        public void setFormattedDateTime(String formattedDateTime) {
            this.formattedDateTime = formattedDateTime;
        }


        @Override
        public void onCreate(Bundle saveInstanceState) {
            super.onCreate(saveInstanceState);
            setStyle(STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);
            ((TextView) view.findViewById(R.id.txt_heading)).setText(getResources().getString(R.string.lbl_select_dt_time));
            btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_submit = view.findViewById(R.id.btn_submit);
            datePicker = view.findViewById(R.id.datePicker);
            timePicker = view.findViewById(R.id.timePicker);
            // Get current date by calender

            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            // No change listener is needed, since the picker values are read only when submit is
            // pressed.
            DatePicker.OnDateChangedListener onDateChangedListener = null;
            datePicker.init(year, month, day, onDateChangedListener);

            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DatePicker.getMonth is zero-based, hence the +1; each part is zero-padded to
                    // two digits, so month index 2 and hour 7 print as "03" and "07".
                    setFormattedDateTime(String.format("%02d", datePicker.getDayOfMonth()) + "/" +
                            String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear() + " " +
                            String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute()));

                    ((AgileTaskDetailsActivity) getActivity()).suspendedDateTime = datePicker.getYear() + "-" + String.format("%02d", (datePicker.getMonth() + 1)) + "-" +
                            String.format("%02d", datePicker.getDayOfMonth()) + "T" +
                            String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute()) + ":" +
                            String.format("%02d", 0);

                    EditText reasonDateTime = getMaterialDialog().getView().findViewById(R.id.txt_event_datatime);
                    reasonDateTime.setText(getFormattedDateTime());

                    Spinner spin = getMaterialDialog().getView().findViewById(R.id.spin_event_reason);
                    // The time has just been set, so only the spinner still decides whether the
                    // positive button is enabled.
                    boolean valid = spin.getSelectedItemPosition() != 0;
                    getMaterialDialog().getActionButton(DialogAction.POSITIVE).setEnabled(valid);

                    dismiss();
                }
            });
            return view;
        }
    }

    /**
     * Stores a suspend or resume request as a row in QueuedAgileTasks, then makes sure a
     * SuspendedTaskService job is scheduled to send it. TaskID is stored as an int, so a
     * non-numeric id throws NumberFormatException here before anything is written.
     */
    private void queueRequest(final String taskID, final String adapterID, final String stageGUID,
                              final String eventCode, final String dateTime, final String notes,
                              final boolean suspend) {
        ContentValues values = new ContentValues();
        values.put("TaskID", Integer.parseInt(taskID));
        values.put("AdapterID", adapterID);
        values.put("stageGUID", stageGUID);
        values.put("Event_Code", eventCode);
        values.put("Date", dateTime);
        values.put("Notes", notes);
        values.put("Suspended", String.valueOf(suspend));

        getContentResolver().insert(Base.QueuedAgileTasks.CONTENT_URI, values);
        // Requests are only enqueued when no job of this name is running; KEEP also keeps an
        // existing pending job, so a single job covers rows queued in the meantime.
        if (!Shared.isWorkManagerRunning(this, SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME)) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            // Needs a connected network, and retries with linear backoff starting from the retry
            // duration in preferences, in seconds.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SuspendedTaskService.class)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                    .build();

            WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME, ExistingWorkPolicy.KEEP, request);
        }
    }

    /**
     * Queues a close by inserting TaskID and AdapterID into QueuedUnprocessedTasks and scheduling
     * CloseTaskService under its own unique name, with the same network and backoff settings as
     * queueRequest. TaskID is kept as text here.
     */
    private void queueClosedTask(String taskID, String adapterID) {
        ContentValues values = new ContentValues();
        values.put("TaskID", taskID);
        values.put("AdapterID", adapterID);

        getContentResolver().insert(Base.QueuedUnprocessedTasks.CONTENT_URI, values);
        if (!Shared.isWorkManagerRunning(this, CLOSE_AGILE_JOB_WORK_MANAGER_NAME)) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CloseTaskService.class)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                    .build();

            WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(CLOSE_AGILE_JOB_WORK_MANAGER_NAME, ExistingWorkPolicy.KEEP, request);
        }
    }

    /**
     * Maps event descriptions to codes from the app config: 17 selects the suspend list, any other
     * value the resume list. A repeated description keeps its first position but takes the later
     * code. A null config shows a toast and returns an empty map, so the spinner holds only the
     * placeholder and the positive button cannot be enabled.
     */
    private LinkedHashMap<String, String> populateSpinner(final int event) {
        Config config = CastletonApplication.getInstance().getConfig();
        LinkedHashMap<String, String> eventCodes = new LinkedHashMap<>();

        if (config != null) {
            if (config.taskUpdatedEvents != null) {
                if (event == 17) {
                    for (TaskUpdateEventEntity e : config.taskUpdatedEvents.suspendList) {
                        eventCodes.put(e.description, e.code);
                    }
                } else {
                    for (TaskUpdateEventEntity e : config.taskUpdatedEvents.resumeList) {
                        eventCodes.put(e.description, e.code);
                    }
                }
            }

        } else {
            Toast.makeText(AgileTaskDetailsActivity.this, "Error reading config file", Toast.LENGTH_LONG).show();
        }

        return eventCodes;
    }

    /**
     * Listens for the "Refresh_data" action and hands each intent to handleNotifications. The
     * three-argument overload with the not-exported flag is used from API 26, the plain one below
     * it.
     */
    private void registerNotificationBCReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Refresh_data");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                handleNotifications(intent);
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }


    /**
     * Pairs with the registration in onResume; unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    /**
     * Reacts only to a parcelled notification whose type equals TASK, ignoring case, and whose
     * non-empty id equals this screen's taskId. It then marks that pending notification as handled
     * and shows the notification dialog; notifications for other tasks are ignored.
     */
    private void handleNotifications(Intent intent) {
        if (intent.getParcelableExtra("notification_extra") != null) {

            Notification notification = intent.getParcelableExtra("notification_extra");
            String identifier = notification.getMapEntry("id");

            notification.getMapEntry("adapterId");
            if (notification.getMapEntry("type").toUpperCase().equals(NotificationType.TASK.toString().toUpperCase())
                    && !TextUtils.isEmpty(identifier)) {
                if (identifier.equals(taskId)) {
                    Shared.updatePendingNotification(taskId);
                    Shared.showNotificationDialog(AgileTaskDetailsActivity.this);
                }
            }
        }
    }
}
