/*
 * Collects the completion details of the shared current job (completion date, start and end time,
 * tenant recharge choice, signer name, signature and comment), checks them and queues a completion
 * request for later sending. onCreate fills the defaults from the job's arrival timestamp and the
 * current time. setTimeAdapter builds hour and minute spinners whose minute steps follow the
 * user's schedule increment. The Submit menu item runs validateFields and, only if that passes,
 * callCompletionAPI. That method builds the request from the views and the job's activities,
 * stores it through Shared.enqueRequest, may mark the job deleted in Realm, and closes the screen
 * with RESULT_OK through call(8).
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.github.gcacace.signaturepad.views.SignaturePad;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob;
import uk.co.pelteza.mobile.documobile.mvp.model.EventJobCompletionRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.FormComplete;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.MaintainDetailsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.CustomDateTimeDialog;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.DateTimeDialogListener;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

public class JobCompletionActivity extends BaseActivity implements JobMvpView, View.OnClickListener,
        View.OnFocusChangeListener {


    UICustomEditText etComment;
    EditText et_comp_date;
    UICustomSpinner et_start_time_hr;
    UICustomSpinner et_end_time_hr;
    UICustomSpinner et_start_time_min;
    UICustomSpinner et_end_time_min;
    SignaturePad tv_sign;
    ImageView ivClear;
    RadioGroup rdTenant;
    EditText tvPrintName;
    /**
     * Taken from Shared.job in onCreate; every method reads this same instance, and the Realm
     * transactions in callCompletionAPI change it in place.
     */
    Job job;
    CheckBox ch_v;
    CheckBox ch_s;
    CheckBox ch_r;
    /**
     * Arrival moment built from the job's timestamp; it is the base for the default start time and
     * for the next-day shift in setTimeAdapter.
     */
    Date jobArrivalDate;
    /**
     * Hour and minute to preselect in the spinners: start comes from arrival and end from the
     * current time, and setTimeAdapter rounds the minutes to the schedule step, which may carry
     * into the hour.
     */
    int selectedStartHr;
    int selectedStartMin;
    int selectEndHr;
    int selectedEndMin;
    /**
     * Minute step for the minute spinners, read from the first user data set in onCreate.
     */
    private int scheduleIncrements = 0;
    /**
     * Date shown in the date field and preselected in the picker; it starts as the arrival date
     * and moves on one day when rounding the start time passes midnight.
     */
    Date defaultDate;
    /**
     * Starts true and is cleared during submit when any activity assigned to this user is not
     * locally completed; while it stays true the job is marked deleted after queuing.
     */
    boolean isAllMyActivitiesCompleted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar reads the job for its title, so the job is assigned before that call.
        job = Shared.job;
        setContentView(R.layout.layout_job_completion);
        setupToolbar();
        etComment = (UICustomEditText) findViewById(R.id.et_comments);
        et_comp_date = (EditText) findViewById(R.id.et_comp_date);
        et_start_time_hr = (UICustomSpinner) findViewById(R.id.et_start_time_hr);
        et_end_time_hr = (UICustomSpinner) findViewById(R.id.et_end_time_hr);
        et_start_time_min = (UICustomSpinner) findViewById(R.id.et_start_time_min);
        et_end_time_min = (UICustomSpinner) findViewById(R.id.et_end_time_min);
        tv_sign = (SignaturePad) findViewById(R.id.tv_sign);
        rdTenant = (RadioGroup) findViewById(R.id.rd_tenant_charge);
        tvPrintName = (EditText) findViewById(R.id.tv_print_name);
        ivClear = (ImageView) findViewById(R.id.iv_clear_sign);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sign.clear();
            }
        });
        RelativeLayout rl_parent = (RelativeLayout) findViewById(R.id.rl_sign_pad);
        rl_parent.setBackgroundColor(Shared.returnBrandColor(this));
        // Initial focus goes to the radio group rather than an input; the date field opens its
        // picker whenever it gains focus.
        rdTenant.setFocusable(true);
        rdTenant.setFocusableInTouchMode(true);
        rdTenant.requestFocus();
        ch_v = (CheckBox) findViewById(R.id.ch_v);
        ch_s = (CheckBox) findViewById(R.id.ch_s);
        ch_r = (CheckBox) findViewById(R.id.ch_r);
        // Only the first entry of userDataSets is used, so the list must hold at least one entry
        // here.
        scheduleIncrements = JobConstants.userDataSets.get(0).scheduleIncrements;


        // set default selected date
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The arrival timestamp is a string of epoch seconds, scaled to milliseconds; for example
        // "1600000000" becomes 1600000000000 ms.
        cal.setTimeInMillis(Long.valueOf(job.getArrived_timestamp()) * 1000);
        jobArrivalDate = cal.getTime();
        defaultDate = jobArrivalDate;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = sdf.format(jobArrivalDate);
        et_comp_date.setText(strDate);
        // selected start time
        selectedStartHr = cal.get(Calendar.HOUR_OF_DAY);
        selectedStartMin = cal.get(Calendar.MINUTE);

        // current time
        Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
        selectEndHr = currentCal.get(Calendar.HOUR_OF_DAY);
        selectedEndMin = currentCal.get(Calendar.MINUTE);

        tvPrintName.setText(job.getProperty().getContact_information().getContact_name());

        // Order matters: setTimeAdapter needs the selected values set above and may rewrite the
        // date text.
        setTimeAdapter();
        setDateClickListener();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(Shared.getJobTitle(this, job));
        }
    }

    /**
     * Fills the hour spinners with "00" to "23" and the minute spinners with multiples of
     * scheduleIncrements below 60, then selects the rounded defaults; start and end share one
     * adapter per unit.
     */
    private void setTimeAdapter() {
        String hr[] = new String[24];
        for (int hr_count = 0; hr_count < 24; hr_count++) {
            hr[hr_count] = String.format("%02d", hr_count);
        }
        ArrayAdapter adapterHour = new ArrayAdapter(this, R.layout.spinner_item_job, hr);
        adapterHour.setDropDownViewResource(R.layout.date_item_picker_layout);
        et_start_time_hr.setAdapter(adapterHour);
        et_end_time_hr.setAdapter(adapterHour);

        // minute steps follow the schedule increment; selected minutes are rounded up to the next step
        List<String> list_s = new ArrayList<>();
        boolean setStart = false;
        boolean setEnd = false;
        // With a step of 15, a start minute of 7 becomes 15, and a start minute of 15 becomes 30
        // because start uses a strict comparison; the end uses >=, so an end minute of 15 stays
        // 15.
        for (int min_k = 0; min_k < 60; min_k++) {
            int stepMinute = scheduleIncrements * min_k;
            if (stepMinute > selectedStartMin && !setStart) {
                selectedStartMin = stepMinute;
                setStart = true;
            }
            if (stepMinute >= selectedEndMin && !setEnd) {
                selectedEndMin = stepMinute;
                setEnd = true;
            }
            // Once a step reaches 60 the list is complete. A minute rounded to 60 then carries
            // into the hour: with a step of 15, an end of 23:50 becomes 00:00 with no date change,
            // while a start of 23:50 becomes 00:00 with the date field set to the day after
            // arrival.
            if (stepMinute < 60)
                list_s.add(String.format("%02d", stepMinute));
            else {
                if (selectedEndMin >= 60) {
                    selectedEndMin = 0;
                    selectEndHr = (selectEndHr + 1) % 24;
                }
                if (selectedStartMin >= 60) {
                    selectedStartMin = 0;
                    selectedStartHr += 1;
                    if (selectedStartHr >= 24) {
                        selectedStartHr = 0;
                        Calendar nextDay = Calendar.getInstance(Locale.ENGLISH);
                        nextDay.setTime(jobArrivalDate);
                        nextDay.add(Calendar.DATE, 1);
                        defaultDate = nextDay.getTime();
                        et_comp_date.setText(new SimpleDateFormat("dd/MM/yyyy").format(defaultDate));
                    }
                }
                break;
            }
        }

        ArrayAdapter adapterMin = new ArrayAdapter(this, R.layout.spinner_item_job, list_s);
        adapterMin.setDropDownViewResource(R.layout.date_item_picker_layout);

        et_start_time_min.setAdapter(adapterMin);
        et_end_time_min.setAdapter(adapterMin);
        // setting default values
        int setHr = Integer.valueOf(String.format("%02d", selectedStartHr));
        int setEndHr = Integer.valueOf(String.format("%02d", selectEndHr));
        et_start_time_hr.setSelection(setHr);
        et_end_time_hr.setSelection(setEndHr);
        // Minute positions are looked up by string, so the rounded minute must be one of the
        // listed steps.
        int selectedMin = adapterMin.getPosition(String.format("%02d", selectedStartMin));
        int selectEndMin = adapterMin.getPosition(String.format("%02d", selectedEndMin));

        et_start_time_min.setSelection(selectedMin);
        et_end_time_min.setSelection(selectEndMin);
    }

    /**
     * The date field opens its picker both on click and on focus gain.
     */
    private void setDateClickListener() {
        et_comp_date.setOnClickListener(this);

        et_comp_date.setOnFocusChangeListener(this);
    }

    /**
     * Builds an EventJobCompletionRequest from the views and the job, queues it, then ends the
     * activity. A ParseException on the date or time text is thrown before anything is queued, so
     * nothing is sent and the screen stays open.
     */
    private void callCompletionAPI() {
        String startHrMin;
        String endHourMin;
        Date completeStartDate = null;
        Date completeEndDate = null;
        try {
            // Parsed in the device's default time zone and sent as epoch seconds; dividing by 1000
            // drops the sub-second part.
            String dateTimeFormat = "dd/MM/yyyy HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
            startHrMin = et_start_time_hr.getSelectedItem() + ":"
                    + et_start_time_min.getSelectedItem();
            endHourMin = et_end_time_hr.getSelectedItem() + ":"
                    + et_end_time_min.getSelectedItem();
            String dateStart = et_comp_date.getText() + " " + startHrMin;
            String dateEnd = et_comp_date.getText() + " " + endHourMin;
            completeStartDate = sdf.parse(dateStart);
            completeEndDate = sdf.parse(dateEnd);
            String rechargeValue = "";
            // Only an explicit No gives "No"; a checked Yes, or no selection at all (id -1), sends
            // "Yes".
            int rechargeSelectedId = rdTenant.getCheckedRadioButtonId();
            if (rechargeSelectedId == R.id.rd_tenant_charge_no) {
                rechargeValue = "No";
            } else {
                rechargeValue = "Yes";
            }

            final ArrayList<Object> obList = new ArrayList<Object>();
            EventJobCompletionRequest jobCompletionRequest = new EventJobCompletionRequest();

            jobCompletionRequest.start_date_time = completeStartDate.getTime() / 1000;
            jobCompletionRequest.end_date_time = completeEndDate.getTime() / 1000;
            jobCompletionRequest.schedule_id = job.getSchedule_id();
            jobCompletionRequest.tenant_recharge = rechargeValue;
            // The transparent signature bitmap is sent as Base64, even when the pad is empty and a
            // signature is not required.
            String str_sign = Shared.getBase64String(tv_sign
                    .getTransparentSignatureBitmap());
            jobCompletionRequest.signature_data = str_sign;
            jobCompletionRequest.signed_by = tvPrintName.getText().toString();
            jobCompletionRequest.outcome_description = etComment
                    .getText().toString();

            List<MaintainDetailsModel> maintainDetailsModels = new ArrayList<>();
            ArrayList<FormComplete> formCompletes = new ArrayList<>();
            for (JobActivityModel jobActivityModel : job.getActivities()) {
                if (jobActivityModel.isAssigned_to_me()){
                    // One assigned activity that is not locally completed (value 0 or less) is
                    // enough to keep the job from being marked deleted.
                    if (jobActivityModel.getIsLocalCompleted() <= 0 && isAllMyActivitiesCompleted)
                        isAllMyActivitiesCompleted = false;
                }
                // Only activities completed locally (value 1) and not already flagged as completed
                // by a job completion are sent, each with its outcome id and, if it has any, its
                // submitted form ids.
                if (jobActivityModel.getIsLocalCompleted() == 1 && !jobActivityModel.isActivityCompletedByJobCompletion()) {
                    MaintainDetailsModel maintainDetailsModel = new MaintainDetailsModel();
                    maintainDetailsModel.main_detail_id = jobActivityModel.getMain_detail_id();
                    maintainDetailsModel.main_detail_id_outcome = jobActivityModel.getMain_detail_id_outcome();
                    maintainDetailsModels.add(maintainDetailsModel);
                    // Each call runs a fresh database query for all general forms.
                    ArrayList<String> completedFormList =
                            getCompletedFormList(jobActivityModel.getMain_detail_id());
                    if (completedFormList.size() > 0) {
                        FormComplete formComplete = new FormComplete();
                        formComplete.main_detail_id = jobActivityModel.getMain_detail_id();
                        formComplete.form_id = completedFormList;
                        formCompletes.add(formComplete);
                    }
                }

            }
            jobCompletionRequest.main_details = maintainDetailsModels;
            jobCompletionRequest.completed_forms = formCompletes;
            obList.add(jobCompletionRequest);
            PendingRequest pendingRequest = new PendingRequest();
            // Type 9 and the schedule id identify the queued request; Shared.enqueRequest stores
            // it with the request list, using the Realm instance opened here, which is closed
            // straight after.
            pendingRequest.realmSet$type(9);
            pendingRequest.realmSet$jobId(job.getSchedule_id());
            pendingRequest.realmSet$isCompleted(true);
            Realm requestRealm = Realm.getDefaultInstance();
            Shared.enqueRequest(requestRealm, obList, pendingRequest);
            requestRealm.close();
            // When every activity assigned to this user is locally complete, one transaction
            // inserts a DeletedJob record with the schedule id and flags the job as deleted.
            if (isAllMyActivitiesCompleted) {
                final Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        DeletedJob deletedJob = new DeletedJob();
                        deletedJob.realmSet$order_id(job.getSchedule_id());
                        realm.insert(deletedJob);
                        job.realmSet$isDeleted(true);
                    }
                });
                realm.close();


            }

            // call(8) sets RESULT_OK and calls finish(), but finish does not return early, so the
            // loop below still runs in this call.
            call(8, null);
            // Marks each locally completed activity as completed with the job, using one
            // transaction per activity.
            for (final JobActivityModel jam : job.getActivities()) {
                if (jam.getIsLocalCompleted() == 1) {
                    Realm jamRealm = Realm.getDefaultInstance();
                    jamRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            jam.setActivityCompletedWithJob(true);
                        }
                    });
                    jamRealm.close();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads saved general forms with a non-empty saved date and sorts them with
     * Form.FieldComparator.
     */
    private ArrayList<Form> getAllForms() {
        FormHelper formHelper = new FormHelper(this);
        // SavedFormName = 'GENERAL_FORM' AND SavedDate != ''
        String condition = String.format("%1$s='%2$s' AND %3$s!=''",
                "SavedFormName",
                "GENERAL_FORM",
                "SavedDate");
        ArrayList<Form> formList = formHelper.getFormFromDB(condition);
        Collections.sort(formList, Form.FieldComparator);
        return formList;
    }

    /**
     * Returns the ids of the forms that Shared.checkSubmittedForms reports as submitted for the
     * given activity id; an empty list makes the caller skip the FormComplete entry.
     */
    private ArrayList<String> getCompletedFormList(String mainActivityId) {
        ArrayList<String> formCompleteList = new ArrayList<>();
        ArrayList<Form> forms = getAllForms();
        for (Form form : forms) {
            if (Shared.checkSubmittedForms(JobCompletionActivity.this,
                    form.FormId, mainActivityId)) {
                formCompleteList.add(form.FormId);
            }
        }
        return formCompleteList;

    }

    @Override
    public void showJobList(List<Job> jobList) {

    }

    @Override
    public void call(int what, Object obj) {
        if (what == 8) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    /**
     * Returns true only when every check passes. Checks run in order, and the first failure shows
     * its own dialog and stops, so at most one message appears per submit.
     */
    private boolean validateFields() {
        boolean isSuccess = false;
        Date currentDate = new Date();
        Date selectedDate = null;
        Date startTimeObj = null;
        Date endTimeObj = null;
        try {
            String startHrMin = et_start_time_hr.getSelectedItem() + ":" +
                    et_start_time_min.getSelectedItem();
            String endHourMin = et_end_time_hr.getSelectedItem() + ":" +
                    et_end_time_min.getSelectedItem();

            // Any value that does not parse leaves isSuccess false, which brings up the invalid
            // date/time message below.
            selectedDate = new SimpleDateFormat(getString(R.string.text_date_format)).
                    parse(et_comp_date.getText().toString());
            startTimeObj = new SimpleDateFormat(getString(R.string.text_date_format) + " HH:mm").
                    parse(et_comp_date.getText().toString() + " " + startHrMin);
            endTimeObj = new SimpleDateFormat(getString(R.string.text_date_format) + " HH:mm").
                    parse(et_comp_date.getText().toString() + " " + endHourMin);
            isSuccess = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!isSuccess) {
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_completion_date_time_invalid), "Select valid date/time");
        } else if (selectedDate.compareTo(currentDate) > 0) {
            isSuccess = false;
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_completion_date), "Select valid date");
        } else if (startTimeObj.compareTo(currentDate) > 0) {
            isSuccess = false;
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_start_time), "Select valid start time");
        } else if (endTimeObj.compareTo(currentDate) > 0) {
            isSuccess = false;
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_end_time), "Select valid end time");
        } else if (startTimeObj.compareTo(endTimeObj) > 0) {
            isSuccess = false;
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_start_time_end_time), "Select valid time");
        } else if (TextUtils.isEmpty(tvPrintName.getText())) {
            isSuccess = false;
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_no_print_name), "Enter name");
        } else if (tv_sign.isEmpty() && JobConstants.userDataSets.get(0).PDA_completion_signature_required == 1) {
            isSuccess = false;
            Shared.MsgDialog(this,
                    getString(R.string.error_msg_no_sign), "Please sign");
        }
        return isSuccess;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(0, 1, 1, "Submit");
        menuItem.setIcon(R.drawable.ic_white_tick);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation goes to the base class without any checks.
        if (id == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Every other item, here only the Submit item added in onCreateOptionsMenu, runs the
        // checks first and submits only when they succeed.
        if (validateFields())
            callCompletionAPI();
        return true;
    }

    @Override
    public void onClick(View v) {
        String title = ElementTypes.ELEMENT_TIME_INPUT;
        Date maxDate = new Date();
        // Only the date field opens a picker; other views do nothing.
        if (v.getId() == R.id.et_comp_date) {
            title = ElementTypes.ELEMENT_DATE_INPUT;

            Date arrivalDate = null;
            try {
                DateFormat dateFormat = new SimpleDateFormat(
                        "dd/MM/yyyy", Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getDefault());
                // The picker defaults to the date currently shown. Its minimum is the job's
                // arrival time text parsed as dd/MM/yyyy, left null if that fails to parse, and
                // its maximum is now.
                defaultDate = dateFormat.parse(et_comp_date.getText().toString());
                arrivalDate = dateFormat.parse(job.getArrived_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            final CustomDateTimeDialog cddf = CustomDateTimeDialog
                    .newInstance(title, new DateTimeDialogListener() {

                        @Override
                        public void onSet(String hour, String minute) {

                        }

                        @Override
                        public void onDateSet(String date) {

                            // The chosen date string is written back into the field as given.
                            if (v.getId() == R.id.et_comp_date) {
                                ((EditText) v).setText(date);
                            }
                        }
                    }, "date", arrivalDate, maxDate, defaultDate, false);
            cddf.show(getSupportFragmentManager(), "d");
            // The dialog can be closed only through its own controls, not by back or by touching
            // outside.
            cddf.setCancelable(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Opening on focus gain lets keyboard navigation to the date field show the picker too;
        // losing focus does nothing.
        if (hasFocus) {
            onClick(v);
        }
    }
}
