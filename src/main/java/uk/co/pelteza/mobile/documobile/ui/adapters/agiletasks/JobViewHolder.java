/*
 * Fills one child row of an expandable job list from a Job: task name, IDs, schedule, target date,
 * activities, contact and address. onBindViewHolder writes the text and visibility, wires row and
 * phone clicks, then calls isDisabled and, for old jobs, setOldJobUI. That order matters because
 * the later calls override colours set earlier. isDisabled also refreshes the isJobEnable field
 * that the row click handler reads when a tap happens. getActivityDescription builds an HTML
 * summary and counts entries in a field that onBindViewHolder resets before each call.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import io.realm.RealmList;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Binds job rows under an expandable group; views are injected by ButterKnife through the
 * generated JobViewHolder_ViewBinding.
 */
public class JobViewHolder extends ChildViewHolder {

    //region Variables
    @BindView(R.id.txt_act_short_desc)
    UICustomTextView txtActivityShortDesc;
    @BindView(R.id.txt_adjusted_act)
    AppCompatTextView txtAdjustedActivity;
    @BindView(R.id.processedStatus)
    UICustomTextView processedStatus;
    @BindView(R.id.img_tasks)
    ImageView imgTasks;
    @BindView(R.id.img_suspended)
    ImageView imgSuspended;
    @BindView(R.id.txt_task_name)
    UICustomTextView txtTaskName;
    @BindView(R.id.taskDescription)
    UICustomTextView taskDescription;
    @BindView(R.id.priority)
    UICustomTextView priority;
    @BindView(R.id.txt_created)
    UICustomTextView txtCreated;
    @BindView(R.id.txt_appointment_window)
    UICustomTextView txtAppointmentWindow;
    @BindView(R.id.txt_due_date)
    UICustomTextView txtDueDate;
    @BindView(R.id.ln_title)
    LinearLayout lnTitle;
    @BindView(R.id.txt_task_id_unique_key)
    UICustomTextView txtTaskIdUniqueKey;
    @BindView(R.id.ln_linked_task)
    LinearLayout lnLinkedTask;
    @BindView(R.id.progress_loaded)
    UICustomProgressBar progressLoaded;
    @BindView(R.id.txt_service_error)
    UICustomTextView txtServiceError;
    @BindView(R.id.layout_service_error)
    LinearLayout layoutServiceError;
    @BindView(R.id.txt_people_name)
    UICustomTextView txtPeopleName;
    @BindView(R.id.txt_person_details)
    UICustomTextView txtPersonDetails;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.img_property)
    ImageView imgProperty;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.txt_property_address)
    UICustomTextView txtPropertyAddress;
    @BindView(R.id.rl_property)
    RelativeLayout rlProperty;
    @BindView(R.id.ln_completed)
    LinearLayout lnCompleted;
    @BindView(R.id.whole_row)
    LinearLayout wholeRow;
    @BindView(R.id.tv_sep)
    TextView tvSep;


    private final Context mContext;
    private final Resources res;
    private final UIConfig uiConfig;
    private final ColorStateList processedStatusColors;
    /**
     * Recomputed on every bind by isDisabled, so the click handler sees the value from the most
     * recent bind of this holder, not the constructor argument.
     */
    boolean isJobEnable;
    TaskAdapter.OnItemClickListener onItemClickListener;
    private int sortType = 0;
    /**
     * True means the enabled state comes from PrefsHelper; false means rows are always enabled.
     */
    private boolean fromTaskScreen = true;
    /**
     * Running count of activities written into the summary; shared between onBindViewHolder, which
     * resets it, and getActivityDescription, which increments it.
     */
    private int activityDescriptionCount;

    //endregion
    public JobViewHolder(Context mContext, boolean isJobEnable, View itemView, TaskAdapter.OnItemClickListener onItemClickListener, boolean landingScreen) {
        super(itemView);
        // Must run before reading processedStatus on the next line, because the field is null
        // until binding assigns it.
        ButterKnife.bind(this, itemView);
        // Keeps the layout's own colour list for processedStatus so a recycled row that was greyed
        // can get its normal colours back.
        this.processedStatusColors = processedStatus.getTextColors();
        this.mContext = mContext;
        this.res = this.mContext.getResources();
        this.isJobEnable = isJobEnable;
        this.uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        this.sortType = sortType;
        this.fromTaskScreen = landingScreen;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Paints the name, description, ID and schedule lines red; runs after isDisabled so its
     * colours win for old jobs.
     */
    private void setOldJobUI(JobViewHolder holder) {
        holder.txtTaskName.setTextColor(Color.RED);
        holder.taskDescription.setTextColor(Color.RED);
        holder.txtTaskIdUniqueKey.setTextColor(Color.RED);
        holder.txtCreated.setTextColor(Color.RED);

    }

    // Applies the normal colours, or greys the row out when jobs cannot be opened
    private void isDisabled(JobViewHolder holder, Job model) {
        ColorMatrix matrix = new ColorMatrix();

        // Outside the task screen the stored preference is ignored and the row is always enabled.
        if (fromTaskScreen) {
            isJobEnable = PrefsHelper.isJobEnabled();
        } else {
            isJobEnable = true;
        }
        boolean isDisabled = !isJobEnable;
        ColorMatrixColorFilter filter;
        ColorMatrixColorFilter disFilter;

        int textColor = Color.parseColor(uiConfig.getBrandingColour());
        int desColor = ContextCompat.getColor(mContext, R.color.lightGray);
        int successColor = ContextCompat.getColor(mContext, R.color.successColor);
        int errorColor = ContextCompat.getColor(mContext, R.color.failedColor);
        // The identity matrix gives a filter that leaves icons unchanged; setting saturation to 0
        // afterwards yields the greyscale filter used for disabled rows.
        matrix.reset();
        filter = new ColorMatrixColorFilter(matrix);
        matrix.setSaturation(0);
        disFilter = new ColorMatrixColorFilter(matrix);

        holder.priority.setTextColor(isDisabled ? Color.DKGRAY : textColor);
        holder.imgSuspended.setColorFilter(isDisabled ? disFilter : filter);
        holder.imgTasks.setColorFilter(isDisabled ? disFilter : filter);
        holder.txtTaskName.setTextColor(isDisabled ? Color.DKGRAY : textColor);
        holder.txtCreated.setTextColor(isDisabled ? Color.DKGRAY : desColor);
        // Reads text that onBindViewHolder already set, so this must run after the due date is
        // filled; a value containing "ago" turns red, anything else green.
        boolean isToday = holder.txtDueDate.getText().toString().contains("ago");
        holder.txtDueDate.setTextColor(isDisabled ? Color.DKGRAY : isToday ? errorColor : successColor);
        holder.txtTaskIdUniqueKey.setTextColor(isDisabled ? Color.DKGRAY : textColor);
        holder.taskDescription.setTextColor(isDisabled ? Color.DKGRAY : desColor);
        holder.txtPeopleName.setTextColor(isDisabled ? Color.DKGRAY : textColor);
        holder.txtPersonDetails.setTextColor(isDisabled ? Color.DKGRAY : desColor);
        holder.txtPropertyAddress.setTextColor(isDisabled ? Color.DKGRAY : textColor);
        // The separator goes grey when disabled and otherwise takes the brand colour again,
        // overriding the colour set during binding.
        tvSep.setBackgroundColor(isDisabled ? Color.DKGRAY : Shared.returnBrandColor(itemView.getContext()));

        // processedStatus is greyed when disabled, and otherwise gets back its layout colours.
        if (isDisabled) {
            holder.processedStatus.setTextColor(Color.DKGRAY);
        } else {
            holder.processedStatus.setTextColor(processedStatusColors);
        }

        // Both branches apply the same filter to both icons; only the order differs.
        if (holder.imgProperty != null)
            if (Shared.isTablet(mContext)) {
                holder.imgGender.setColorFilter(isDisabled ? disFilter : filter);
                holder.imgProperty.setColorFilter(isDisabled ? disFilter : filter);
            } else {
                holder.imgProperty.setColorFilter(isDisabled ? disFilter : filter);
                holder.imgGender.setColorFilter(isDisabled ? disFilter : filter);
            }
    }


    /**
     * Row text is filled first, then colours are fixed by isDisabled and setOldJobUI, so
     * reordering these steps would change what colours appear.
     */
    public void onBindViewHolder(JobViewHolder viewHolder, Job job) {
        String jobID = job.getOrder_no();
        String customerNo = job.getCustomer_order_no();
        String correctJobID = jobID;
        // With order "A1" and customer order "C7" the key shown is "A1-C7"; an empty or null
        // customer number leaves just "A1".
        if (!TextUtils.isEmpty(customerNo)) {
            correctJobID = job.getOrder_no() + "-" + job.getCustomer_order_no();
        }
        String scheduledDate = job.getSchedule_type();
        String jobtype = job.getJob_type();
        String start_time = job.getStart_time();
        String end_time = job.getEnd_time();
        String appointmentWindow = job.getAppointment_window();
        String organisationName = job.getOrganisation_name();
        viewHolder.priority.setText("Priority: " + job.getPriority());
        viewHolder.txtTaskName.setText(jobtype);
        viewHolder.taskDescription.setText(organisationName);
        viewHolder.txtTaskIdUniqueKey.setText(correctJobID);
        // The schedule id stored as the tag is read back in the click handler and passed to the
        // detail screen.
        viewHolder.wholeRow.setTag(job.getSchedule_id());
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        // Reset before building the summary so getActivityDescription starts a fresh count and
        // adds no leading break.
        activityDescriptionCount = 0;
        if (null != job.getActivities() && !job.getActivities().isEmpty()) {
            StringBuilder activityDescription = new StringBuilder();
            // When the configured count is 0 no activity text is built, yet the view is still
            // shown with an empty string.
            if (JobConstants.ACTIVITY_DESCRIPTION_COUNT > 0) {
                activityDescription.append(getActivityDescription(job.getActivities(), true));
            }
            Shared.setHtmlText(txtActivityShortDesc, activityDescription.toString());
            txtActivityShortDesc.setVisibility(View.VISIBLE);

            // Only the first activity's adjusted code is shown; the view is hidden when that code
            // is empty or null.
            if (!TextUtils.isEmpty(job.getActivities().get(0).getAdjust_activity_code())) {
                txtAdjustedActivity.setText(job.getActivities().get(0).getAdjust_activity_code());
                txtAdjustedActivity.setVisibility(View.VISIBLE);
            } else {
                txtAdjustedActivity.setVisibility(View.GONE);
            }
        } else {
            txtActivityShortDesc.setVisibility(View.GONE);
            txtAdjustedActivity.setVisibility(View.GONE);
        }

        viewHolder.wholeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    // Blocked taps show a toast instead of opening the job; the message depends on
                    // whether sign-in is enabled and the user is not yet signed in.
                    if (!isJobEnable) {
                        String message = Shared.isSignInFeatureEnable() && !PrefsHelper.isSignIn() ? "Please do SignIn to access Jobs" : "Please complete a task with a higher priority";
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // If the job lists arrival forms but none are stored locally for this
                    // schedule, a dialog explains why, worded by connectivity, and navigation
                    // stops.
                    if (job.getArrival_forms().size() > 0) {
                        ArrayList<Form> arrivalForms = Shared.getJobArrivalFormsFromDB(mContext, job.getSchedule_id());
                        if (arrivalForms == null || arrivalForms.size() == 0) {
                            if (Utils.isOnline(mContext)) {
                                Shared.setDialogButtonPadding(Shared.getSimpleDialog(mContext, "Arrival form(s) are being downloaded. Please wait.", "Forms Unavailable!").show());
                                return;
                            } else {
                                Shared.setDialogButtonPadding(Shared.getSimpleDialog(mContext, "Could not download arrival form(s). Please connect to internet and refresh.", "Forms Unavailable!").show());
                                return;
                            }
                        }
                    }
                    if (onItemClickListener != null) {
                        // The job is handed over through the static Shared.job along with the
                        // schedule id extra from the row tag.
                        Intent jobDetailScreen = new Intent(v.getContext(), JobDetailActivity.class);
                        jobDetailScreen.putExtra("schedule_id", (String) v.getTag());
                        Shared.job = job;
                        v.getContext().startActivity(jobDetailScreen);
                    }
                }
            }
        });

        // start_time must be non-null, since isEmpty is called on it; when empty the scheduled
        // line is hidden but keeps its space, and the appointment window is cleared.
        if (!start_time.isEmpty()) {
            viewHolder.txtCreated.setVisibility(View.VISIBLE);
            viewHolder.txtCreated.setTextColor(ContextCompat.getColor(mContext, R.color.lightGray));
            String scheduled = job.getJobDate() + " " + job.getStart_time() + " - " + job.getEnd_time();
            viewHolder.txtCreated.setText("Scheduled: " + scheduled);
            viewHolder.txtAppointmentWindow.setText("Appointment Window: " + appointmentWindow);
        } else {
            viewHolder.txtCreated.setVisibility(View.INVISIBLE);
            viewHolder.txtAppointmentWindow.setText("");
        }
        // The same non-null rule applies to the estimated completion date; an empty value hides
        // the due date line without collapsing it.
        if (!job.getEstimated_completion_date().isEmpty()) {
            viewHolder.txtDueDate.setVisibility(View.VISIBLE);
            viewHolder.txtDueDate.setTextColor(ContextCompat.getColor(mContext, R.color.successColor));
            String jobEstimated_completion_time = job.getEstimated_completion_date();
            //remove every "00:00" from jobEstimated_completion_time
            String pattern = "00:00";
            // Removes every "00:00", so " 10:00:00" becomes " 10:" because the first match starts
            // after "10:".
            jobEstimated_completion_time = jobEstimated_completion_time.replace(pattern, "");
            viewHolder.txtDueDate.setText("Target date: " + jobEstimated_completion_time);
        } else {
            viewHolder.txtDueDate.setVisibility(View.INVISIBLE);
        }

        String phoneNo;
        String personName;
        // Phone number falls back from contact mobile to landline to the job's other contact
        // number; the name falls back from contact name to the other contact name.
        if (job.getProperty() != null && job.getProperty().getContact_information() != null) {
            JobPropertyContact contactInformation = job.getProperty().getContact_information();
            if (!TextUtils.isEmpty(contactInformation.getContact_mobile())) {
                phoneNo = contactInformation.getContact_mobile();
            } else if (!TextUtils.isEmpty(contactInformation.getContact_landline())) {
                phoneNo = contactInformation.getContact_landline();
            } else {
                phoneNo = job.getOther_contact_tel();
            }

            if (!TextUtils.isEmpty(contactInformation.getContact_name())) {
                personName = contactInformation.getContact_name();
            } else {
                personName = job.getOther_contact_name();
            }
        } else {
            phoneNo = job.getOther_contact_tel();
            personName = job.getOther_contact_name();
        }
        viewHolder.txtPeopleName.setText(personName);
        viewHolder.txtPersonDetails.setText(phoneNo);
        // Copied to a final local so the anonymous listener can capture it.
        final String contactNo = phoneNo;
        viewHolder.txtPersonDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_DIAL opens the dialler with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactNo));
                mContext.startActivity(intent);

            }
        });
        // No property gives an empty address.
        viewHolder.txtPropertyAddress.setText(job.getProperty() != null ? job.getProperty().getAddress() : "");
        // Needs to run after txtDueDate text is set, since it reads that text to choose the date
        // colour.
        isDisabled(viewHolder, job);
        if (job.isOld())
            setOldJobUI(viewHolder);


    }

    /**
     * Walks the activities in order, keeping those whose assigned-to-me flag matches the argument,
     * and stops when the running count reaches JobConstants.ACTIVITY_DESCRIPTION_COUNT. With a
     * limit of 2 and three matching activities, the result is the first two entries joined by one
     * break.
     */
    private String getActivityDescription(RealmList<JobActivityModel> activities, boolean filterAssignedToMe) {
        StringBuilder stringBuilder = new StringBuilder();
        for (JobActivityModel activity : activities) {
            if (activity.isAssigned_to_me() == filterAssignedToMe) {
                // A break goes before every entry except the first written since the count was
                // reset.
                if (activityDescriptionCount != 0) {
                    stringBuilder.append("<br />");
                }
                // Each entry reads as quantity, " x ", and code in bold, followed by the
                // description.
                stringBuilder.append("<b>").append(activity.getQuantity()).append(" x ").append(activity.getActivity_code()).append("</b> ");
                stringBuilder.append(activity.getDescription());
                activityDescriptionCount++;
                if (activityDescriptionCount == JobConstants.ACTIVITY_DESCRIPTION_COUNT) {
                    break;
                }
            }
        }
        return stringBuilder.toString();
    }
}
