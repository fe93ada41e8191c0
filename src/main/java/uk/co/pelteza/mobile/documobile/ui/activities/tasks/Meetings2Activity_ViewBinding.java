/*
 * Binds the three views that Meetings2Activity's annotated fields refer to, and clears them again,
 * on top of the bindings its base class handles.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class Meetings2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Meetings2Activity target;

  public Meetings2Activity_ViewBinding(Meetings2Activity target) {
    // With only the activity given, lookups start from its window's decor view, so any view in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Meetings2Activity_ViewBinding(Meetings2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.txt_from = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txt_from'", UICustomEditText.class);
    target.txt_to = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txt_to'", UICustomEditText.class);
    target.task_meeting_appoint_list = Utils.findRequiredViewAsType(source, R.id.task_meeting_appoint_list, "field 'task_meeting_appoint_list'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    Meetings2Activity target = this.target;
    // unbind may run only once; clearing target here makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_from = null;
    target.txt_to = null;
    target.task_meeting_appoint_list = null;

    super.unbind();
  }
}
