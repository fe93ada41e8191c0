/*
 * Fills the view fields of an AgileTaskViewHolder from a row's view tree and later clears them.
 * The constructor looks up each view by resource id inside the given source view and assigns it to
 * the matching holder field. unbind reverses this by nulling the same fields. Construction must
 * come first, and unbind may run only once: a second call finds no target and throws. The holder's
 * fields must be reachable from this package for the direct assignments to compile.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class AgileTaskViewHolder_ViewBinding implements Unbinder {
    /**
     * The constructor sets this to the holder whose fields are filled. unbind sets it back to null
     * and then treats that null as the sign that the bindings are already gone.
     */
    private AgileTaskViewHolder target;

    /**
     * Each lookup searches source and its descendants, so every id used below must exist in the
     * layout under source.
     */
    public AgileTaskViewHolder_ViewBinding(AgileTaskViewHolder target, View source) {
        this.target = target;

        // viewColor is kept as a plain View with no type check. The typed lookups below also check
        // the class, and fail with the quoted field name in the error if the view is missing or of
        // another type.
        target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
        target.processedStatus = Utils.findRequiredViewAsType(source, R.id.processedStatus, "field 'processedStatus'", UICustomTextView.class);
        target.imgTasks = Utils.findRequiredViewAsType(source, R.id.img_tasks, "field 'imgTasks'", ImageView.class);
        target.imgSuspended = Utils.findRequiredViewAsType(source, R.id.img_suspended, "field 'imgSuspended'", ImageView.class);
        target.txtTaskName = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txtTaskName'", UICustomTextView.class);
        target.taskDescription = Utils.findRequiredViewAsType(source, R.id.taskDescription, "field 'taskDescription'", UICustomTextView.class);
        target.txtCreated = Utils.findRequiredViewAsType(source, R.id.txt_created, "field 'txtCreated'", UICustomTextView.class);
        target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.txt_due_date, "field 'txtDueDate'", UICustomTextView.class);
        target.appointmentDateTime = Utils.findRequiredViewAsType(source, R.id.appointmentDateTime, "field 'appointmentDateTime'", UICustomTextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", UICustomTextView.class);
        target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", UICustomTextView.class);
        target.lnTitle = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'lnTitle'", LinearLayout.class);
        target.txtTaskIdUniqueKey = Utils.findRequiredViewAsType(source, R.id.txt_task_id_unique_key, "field 'txtTaskIdUniqueKey'", UICustomTextView.class);
        target.txtLinkedTask = Utils.findRequiredViewAsType(source, R.id.txt_linked_task, "field 'txtLinkedTask'", UICustomTextView.class);
        target.lnLinkedTask = Utils.findRequiredViewAsType(source, R.id.ln_linked_task, "field 'lnLinkedTask'", LinearLayout.class);
        target.progressLoaded = Utils.findRequiredViewAsType(source, R.id.progress_loaded, "field 'progressLoaded'", UICustomProgressBar.class);
        target.txtServiceError = Utils.findRequiredViewAsType(source, R.id.txt_service_error, "field 'txtServiceError'", UICustomTextView.class);
        target.layoutServiceError = Utils.findRequiredViewAsType(source, R.id.layout_service_error, "field 'layoutServiceError'", LinearLayout.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        target.txtPeopleName = Utils.findRequiredViewAsType(source, R.id.txt_people_name, "field 'txtPeopleName'", UICustomTextView.class);
        target.txtPersonDetails = Utils.findRequiredViewAsType(source, R.id.txt_person_details, "field 'txtPersonDetails'", UICustomTextView.class);
        target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
        target.imgProperty = Utils.findRequiredViewAsType(source, R.id.img_property, "field 'imgProperty'", ImageView.class);
        target.txtPropertyAddress = Utils.findRequiredViewAsType(source, R.id.txt_property_address, "field 'txtPropertyAddress'", UICustomTextView.class);
        target.txtPropertyDetails = Utils.findRequiredViewAsType(source, R.id.txt_property_details, "field 'txtPropertyDetails'", UICustomTextView.class);
        target.rlProperty = Utils.findRequiredViewAsType(source, R.id.rl_property, "field 'rlProperty'", RelativeLayout.class);
        // lnCompleted is the only optional lookup. When the layout has no R.id.ln_completed, the
        // field becomes null instead of an exception being thrown, so code using it must check for
        // null.
        target.lnCompleted = Utils.findOptionalViewAsType(source, R.id.ln_completed, "field 'lnCompleted'", LinearLayout.class);
        target.wholeRow = Utils.findRequiredViewAsType(source, R.id.whole_row, "field 'wholeRow'", LinearLayout.class);
        target.tvSep = Utils.findRequiredViewAsType(source, R.id.tv_sep, "field 'tvSep'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled. A
        // repeated call therefore sees null and throws IllegalStateException rather than clearing
        // twice.
        AgileTaskViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views. lnCompleted is nulled
        // too, whether or not it was found.
        target.viewColor = null;
        target.processedStatus = null;
        target.imgTasks = null;
        target.imgSuspended = null;
        target.txtTaskName = null;
        target.taskDescription = null;
        target.txtCreated = null;
        target.txtDueDate = null;
        target.appointmentDateTime = null;
        target.distance = null;
        target.txtCompleted = null;
        target.lnTitle = null;
        target.txtTaskIdUniqueKey = null;
        target.txtLinkedTask = null;
        target.lnLinkedTask = null;
        target.progressLoaded = null;
        target.txtServiceError = null;
        target.layoutServiceError = null;
        target.imgGender = null;
        target.txtPeopleName = null;
        target.txtPersonDetails = null;
        target.rlPerson = null;
        target.imgProperty = null;
        target.txtPropertyAddress = null;
        target.txtPropertyDetails = null;
        target.rlProperty = null;
        target.lnCompleted = null;
        target.wholeRow = null;
        target.tvSep = null;
    }
}
