/*
 * Binds the activity's list and two date fields from its view tree after the base binding, and
 * clears them on unbind.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.appointments;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class AppointmentTasksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppointmentTasksActivity target;

  public AppointmentTasksActivity_ViewBinding(AppointmentTasksActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentTasksActivity_ViewBinding(AppointmentTasksActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each id is required, so a layout without it fails here with an exception naming the field
    // instead of leaving it null.
    target.task_meeting_appoint_list = Utils.findRequiredViewAsType(source, R.id.task_meeting_appoint_list, "field 'task_meeting_appoint_list'", UICustomListView.class);
    target.txt_from = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txt_from'", UICustomEditText.class);
    target.txt_to = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txt_to'", UICustomEditText.class);
  }

  @Override
  public void unbind() {
    AppointmentTasksActivity target = this.target;
    // A second unbind throws because the first clears target; this class nulls its own fields
    // before the base class clears the toolbar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_meeting_appoint_list = null;
    target.txt_from = null;
    target.txt_to = null;

    super.unbind();
  }
}
