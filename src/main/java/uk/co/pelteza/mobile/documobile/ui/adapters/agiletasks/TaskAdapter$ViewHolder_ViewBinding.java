/*
 * Connects the views of one task row to the fields of TaskAdapter.ViewHolder and disconnects them
 * again. The constructor looks up each view by its id in the inflated row and stores it in the
 * matching holder field. unbind() later sets every one of those fields back to null. The two must
 * be paired: unbind may run only once after construction, and a second call throws.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind so a later call can detect that the
   * bindings are already gone.
   */
  private TaskAdapter.ViewHolder target;

  /**
   * Finds each view under source by resource id. The quoted field name goes into the error message
   * that Utils raises when a required view is missing, so a layout without one of these ids fails
   * here rather than later with a null field.
   */
  public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Plain View with no type check, because the adapter only sets its background colour.
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    // Each typed lookup also checks that the found view is of the given class, so changing a
    // widget type in the layout means changing the class here and in the holder.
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
    // The one optional lookup: a layout without ln_completed leaves lnCompleted null instead of
    // failing, so any code that reads it must check for null.
    target.lnCompleted = Utils.findOptionalViewAsType(source, R.id.ln_completed, "field 'lnCompleted'", LinearLayout.class);
    target.wholeRow = Utils.findRequiredViewAsType(source, R.id.whole_row, "field 'wholeRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before nulling the views, so a second call sees
    // null and throws instead of silently running again.
    TaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound in the constructor, in the same order, so the holder no longer keeps
    // this row's views alive.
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
  }
}
