/*
 * Binds one job activity to a RecyclerView row and decides what happens when the row is tapped. It
 * shows the quantity and code (with any adjusted code in red), the description, location and
 * status. For a completed activity assigned to the current user, it also shows the outcome name,
 * looked up in Realm, and a missing-photo warning. Job-level state is read from Shared.job, and
 * the row is tagged with that job's schedule id. On tap, a chain of job checks shows a dialog for
 * the first one that fails; only when all pass is the activity detail screen opened for result.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;

import io.realm.Realm;
import io.realm.RealmList;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes;
import uk.co.pelteza.mobile.documobile.ui.activities.JobActivityDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class ActivitiesHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvDesc;
    private final UICustomTextView tvCode;
    private final UICustomTextView tvLocation;
    private final UICustomTextView tvStatus;
    private final UICustomTextView tv_require_photo;
    private final UICustomTextView tvSep;
    private final UICustomTextView tvOutcomeName;

    public ActivitiesHolder(View itemView) {
        super(itemView);

        tvCode = itemView.findViewById(R.id.tv_code);
        tvOutcomeName = itemView.findViewById(R.id.tv_outcome_name);
        tvDesc = itemView.findViewById(R.id.tv_worksheet_status);
        tvLocation = itemView.findViewById(R.id.tv_location);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tv_require_photo = itemView.findViewById(R.id.tv_require_photo);
        // The red colour is set once per holder; setData only toggles this view's visibility and
        // text.
        tv_require_photo.setTextColor(Color.RED);
        tvSep = itemView.findViewById(R.id.tv_sep);
    }

    public void setData(JobActivityModel jobActivityModel) {


        // Brand colours are reapplied on every bind because holders are recycled across rows.
        int foregroundColor = Shared.returnBrandForegroundColor(itemView.getContext());

        tvCode.setTextColor(foregroundColor);
        tvDesc.setTextColor(foregroundColor);

        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

        SpannableStringBuilder builder = new SpannableStringBuilder();

        final ForegroundColorSpan fcsRed = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.red));
        // Despite its name, this span takes the branding colour string from the application
        // config, parsed with Color.parseColor.
        final ForegroundColorSpan fcsGrey = new ForegroundColorSpan(Color.parseColor(CastletonApplication.getInstance()
                .getBranding().getUiConfig().getBrandingColour()));

        // For example, quantity 2 and code ABC give "2 x ABC"; with adjusted code XYZ the label
        // becomes "2 x ABC (XYZ)", and only " (XYZ)" is red.
        SpannableString quantityAndCode = new SpannableString(jobActivityModel.getQuantity() + " x " + jobActivityModel.getActivity_code());
        quantityAndCode.setSpan(fcsGrey, 0, quantityAndCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(quantityAndCode);

        if (!Strings.isNullOrEmpty(jobActivityModel.getAdjust_activity_code())) {
            SpannableString adjustedCode = new SpannableString(" (" + jobActivityModel.getAdjust_activity_code() + ")");
            adjustedCode.setSpan(fcsRed, 0, adjustedCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(adjustedCode);
        }

        tvCode.setText(builder);

        tvDesc.setText(jobActivityModel.getDescription());
        tvLocation.setText(jobActivityModel.getProperty_location());
        tvStatus.setText(jobActivityModel.getStatus());
        // The schedule id is read back in the click listener and cast to String for the intent
        // extra, so the tag must stay a String.
        itemView.setTag(Shared.job.getSchedule_id());


        // Hidden by default so a recycled row never keeps a previous activity's outcome; only the
        // branch below shows it again.
        tvOutcomeName.setVisibility(View.GONE);
        // All three must hold: assigned to the current user, an outcome id present, and the local
        // completion flag equal to 1.
        if (jobActivityModel.isAssigned_to_me() && !TextUtils.isEmpty(jobActivityModel.getMain_detail_id_outcome()) && jobActivityModel.getIsLocalCompleted() == 1) {

            // This Realm instance is closed below, only after every field of the outcome code has
            // been read.
            Realm realm = Realm.getDefaultInstance();

            // The job is fetched from Realm by the current schedule id, so its outcome_codes list
            // is a managed list that supports where() queries.
            Job job = realm.where(Job.class).equalTo("schedule_id", Shared.job.getSchedule_id()).findFirst();

            RealmList<JobOutcomeCodes> outcomeCodeRealmResults = job.getOutcome_codes();

            JobOutcomeCodes outcomeCodes = outcomeCodeRealmResults.where().equalTo("outcome_code_id", jobActivityModel.getMain_detail_id_outcome()).findFirst();

            tvOutcomeName.setVisibility(View.VISIBLE);
            tvOutcomeName.setText(outcomeCodes.getOutcome_code_name());

            // Reset before the two checks; either check can show the warning, and both set the
            // same text, so one message covers missing before or after photos.
            tv_require_photo.setVisibility(View.GONE);

            // The warning needs three things: the job's own photo-before flag is empty, the
            // outcome's required_photo_before is exactly "1", and the activity's
            // isRequirePhotoBefore is false.
            if (TextUtils.isEmpty(Shared.job.getIsRequirePhotoBefore()) && !TextUtils.isEmpty(outcomeCodes.getRequired_photo_before()) && outcomeCodes.getRequired_photo_before().equals("1") && !jobActivityModel.isRequirePhotoBefore()) {

                tv_require_photo.setVisibility(View.VISIBLE);
                tv_require_photo.setText(tvCode.getContext().getString(R.string.text_missing_images));

            }

            // Same rule as above for after photos; it can leave the warning visible even when the
            // before check did not show it.
            if (TextUtils.isEmpty(Shared.job.getIsRequirePhotoAfter()) && !TextUtils.isEmpty(outcomeCodes.getRequired_photo_after()) && outcomeCodes.getRequired_photo_after().equals("1") && !jobActivityModel.isRequirePhotoAfter()) {

                tv_require_photo.setVisibility(View.VISIBLE);
                tv_require_photo.setText(tvCode.getContext().getString(R.string.text_missing_images));

            }

            realm.close();

        } else {
            // Covers activities not assigned to the user, without an outcome id, or not locally
            // completed.
            tvOutcomeName.setVisibility(View.GONE);
            tv_require_photo.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and captures this model, so a recycled row acts on
        // the activity it currently shows.
        itemView.findViewById(R.id.ll_parent).setOnClickListener(v -> {
            // Checks run in order and only the first failing one shows a dialog: missing id,
            // completed, unacknowledged property UDC, no arrival time, work started required but
            // unset, unsubmitted arrival forms, unacknowledged instructions.
            if (jobActivityModel.getMain_detail_id() == null) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.msg_activity_data_missing), "Re-load!");
            } else if (jobActivityModel.getCompleted() == 1) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.msg_job_completed), "Completed!");
            } else if (Shared.job.getProperty().getUdc() != null && !Shared.job.getProperty().getUdc().isEmpty() && !Shared.job.getProperty().getProperty_udc_acknowledged().equals("1")) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.text_msg_acknowledge_all_warnings_and_alerts), "Acknowledge");
            } else if (TextUtils.isEmpty(Shared.job.getArrived_time())) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.text_msg_act_no_arrival), "Set Arrival!");
            } else if (TextUtils.isEmpty(Shared.job.getWorkstarted_date()) && !TextUtils.isEmpty(Shared.job.getWorkstarted_enabled()) && Shared.job.getWorkstarted_enabled().equals("1")) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.text_msg_set_work_started), "Set Work Started!");
            } else if (!Shared.job.getArrival_forms().isEmpty() && Shared.isNonSubmittedArrivalFromExist(itemView.getContext())) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.text_msg_submit_all_required), "Complete forms!");
            } else if (Shared.job.getInstructions() != null && !Shared.job.getInstructions().isEmpty() && !Shared.job.getInstructions_acknowledged().equals("1")) {
                Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.text_msg_acknowledge_all_warnings_and_alerts), "Acknowledge");
            } else {

                // Keeps the last matching index among the job's activities; it stays -1 if none
                // matches and is passed on as is.
                int activityIndex = -1;
                for (int i = 0; i < Shared.job.getActivities().size(); i++) {
                    if (Shared.job.getActivities().get(i).getMain_detail_id() != null && Shared.job.getActivities().get(i).getMain_detail_id().equals(jobActivityModel.getMain_detail_id())) {
                        activityIndex = i;
                    }
                }

                // Two more blocks apply after the job checks: activities completed through job
                // completion, and pending orders not assigned to the user with an order iteration
                // above 1.
                if (jobActivityModel.isActivityCompletedByJobCompletion()) {
                    Shared.MsgDialog(v.getContext(), "Please connect to internet and refresh activity list to view updated SOR.", "Not Accessible!");
                } else if(jobActivityModel.getOrder_status().equals(v.getContext().getString(R.string.lbl_pending)) && !jobActivityModel.isAssigned_to_me() && jobActivityModel.getOrderIteration() > 1) {
                    Shared.MsgDialog(v.getContext(), v.getContext().getString(R.string.lbl_needs_to_approve), v.getContext().getString(R.string.lbl_pending_approve));
                } else {
                    // The activity is started for result with REQUEST_ACTIVITY so the host screen
                    // gets the result. The cast requires the row's context to be an Activity.
                    Intent intent = new Intent(itemView.getContext(), JobActivityDetailActivity.class);
                    intent.putExtra("schedule_id", (String) itemView.getTag());
                    intent.putExtra("activityIndex", activityIndex);
                    ((Activity) itemView.getContext()).startActivityForResult(intent, JobDetailActivity.REQUEST_ACTIVITY);
                }
            }
        });
    }

}
