/*
 * Attaches every view field of JobViewHolder to its view in the inflated row and clears them all
 * again on unbind. The constructor runs when the holder calls ButterKnife.bind, looking up each id
 * under the source view and casting it to the field's type. unbind nulls the same fields and can
 * succeed only once per binding.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Implements ButterKnife's Unbinder so the holder's views can be released.
 */
public class JobViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    private JobViewHolder target;

    public JobViewHolder_ViewBinding(JobViewHolder target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the field if the id is missing or the
        // view has another type, so the layout must contain each of these views.
        target.txtActivityShortDesc = Utils.findRequiredViewAsType(source, R.id.txt_act_short_desc, "field 'txtActivityShortDesc'", UICustomTextView.class);
        target.txtAdjustedActivity = Utils.findRequiredViewAsType(source, R.id.txt_adjusted_act, "field 'txtAdjustedActivity'", AppCompatTextView.class);
        target.processedStatus = Utils.findRequiredViewAsType(source, R.id.processedStatus, "field 'processedStatus'", UICustomTextView.class);
        target.imgTasks = Utils.findRequiredViewAsType(source, R.id.img_tasks, "field 'imgTasks'", ImageView.class);
        target.imgSuspended = Utils.findRequiredViewAsType(source, R.id.img_suspended, "field 'imgSuspended'", ImageView.class);
        target.txtTaskName = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txtTaskName'", UICustomTextView.class);
        target.taskDescription = Utils.findRequiredViewAsType(source, R.id.taskDescription, "field 'taskDescription'", UICustomTextView.class);
        target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", UICustomTextView.class);
        target.txtCreated = Utils.findRequiredViewAsType(source, R.id.txt_created, "field 'txtCreated'", UICustomTextView.class);
        target.txtAppointmentWindow = Utils.findRequiredViewAsType(source, R.id.txt_appointment_window, "field 'txtAppointmentWindow'", UICustomTextView.class);
        target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.txt_due_date, "field 'txtDueDate'", UICustomTextView.class);
        target.lnTitle = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'lnTitle'", LinearLayout.class);
        target.txtTaskIdUniqueKey = Utils.findRequiredViewAsType(source, R.id.txt_task_id_unique_key, "field 'txtTaskIdUniqueKey'", UICustomTextView.class);
        target.lnLinkedTask = Utils.findRequiredViewAsType(source, R.id.ln_linked_task, "field 'lnLinkedTask'", LinearLayout.class);
        target.progressLoaded = Utils.findRequiredViewAsType(source, R.id.progress_loaded, "field 'progressLoaded'", UICustomProgressBar.class);
        target.txtServiceError = Utils.findRequiredViewAsType(source, R.id.txt_service_error, "field 'txtServiceError'", UICustomTextView.class);
        target.layoutServiceError = Utils.findRequiredViewAsType(source, R.id.layout_service_error, "field 'layoutServiceError'", LinearLayout.class);
        target.txtPeopleName = Utils.findRequiredViewAsType(source, R.id.txt_people_name, "field 'txtPeopleName'", UICustomTextView.class);
        target.txtPersonDetails = Utils.findRequiredViewAsType(source, R.id.txt_person_details, "field 'txtPersonDetails'", UICustomTextView.class);
        target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
        target.imgProperty = Utils.findRequiredViewAsType(source, R.id.img_property, "field 'imgProperty'", ImageView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        target.txtPropertyAddress = Utils.findRequiredViewAsType(source, R.id.txt_property_address, "field 'txtPropertyAddress'", UICustomTextView.class);
        target.rlProperty = Utils.findRequiredViewAsType(source, R.id.rl_property, "field 'rlProperty'", RelativeLayout.class);
        // The only optional lookup: lnCompleted stays null when the layout lacks ln_completed, so
        // any code using it must check for null.
        target.lnCompleted = Utils.findOptionalViewAsType(source, R.id.ln_completed, "field 'lnCompleted'", LinearLayout.class);
        target.wholeRow = Utils.findRequiredViewAsType(source, R.id.whole_row, "field 'wholeRow'", LinearLayout.class);
        target.tvSep = Utils.findRequiredViewAsType(source, R.id.tv_sep, "field 'tvSep'", TextView.class);
    }

    @Override
    public void unbind() {
        JobViewHolder target = this.target;
        // A second call to unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the holder.
        this.target = null;

        // Every bound field is nulled, including lnCompleted, so none of these views can be used
        // after unbind until binding runs again.
        target.txtActivityShortDesc = null;
        target.txtAdjustedActivity = null;
        target.processedStatus = null;
        target.imgTasks = null;
        target.imgSuspended = null;
        target.txtTaskName = null;
        target.taskDescription = null;
        target.priority = null;
        target.txtCreated = null;
        target.txtAppointmentWindow = null;
        target.txtDueDate = null;
        target.lnTitle = null;
        target.txtTaskIdUniqueKey = null;
        target.lnLinkedTask = null;
        target.progressLoaded = null;
        target.txtServiceError = null;
        target.layoutServiceError = null;
        target.txtPeopleName = null;
        target.txtPersonDetails = null;
        target.rlPerson = null;
        target.imgProperty = null;
        target.imgGender = null;
        target.txtPropertyAddress = null;
        target.rlProperty = null;
        target.lnCompleted = null;
        target.wholeRow = null;
        target.tvSep = null;
    }
}
