/*
 * Looks up the five views of the agile task list screen and stores them in AgileTasksActivity
 * fields, then clears them on unbind. The constructors and unbind follow the same order as the
 * task details binding. Every lookup here is required, so a layout missing any of these ids makes
 * the constructor throw.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.agiletasks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;

public class AgileTasksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgileTasksActivity target;

  public AgileTasksActivity_ViewBinding(AgileTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgileTasksActivity_ViewBinding(AgileTasksActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field chk_hide_completed is bound to the id R.id.chk_completed; the quoted text in any
    // error names the field, not the id.
    target.chk_hide_completed = Utils.findRequiredViewAsType(source, R.id.chk_completed, "field 'chk_hide_completed'", UICustomCheckbox.class);
    // The RecyclerView is only looked up here; its adapter and layout manager must be set by the
    // activity before it shows rows.
    target.agile_tasks_list = Utils.findRequiredViewAsType(source, R.id.agile_tasks_list, "field 'agile_tasks_list'", RecyclerView.class);
    target.noTasksAvl = Utils.findRequiredViewAsType(source, R.id.no_tasks_avl, "field 'noTasksAvl'", TextView.class);
    target.noResultsOverlay = Utils.findRequiredViewAsType(source, R.id.no_results_overlay, "field 'noResultsOverlay'", LinearLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AgileTasksActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chk_hide_completed = null;
    target.agile_tasks_list = null;
    target.noTasksAvl = null;
    target.noResultsOverlay = null;
    target.mapLayout = null;

    // Base fields are released only after this screen's own five fields are nulled.
    super.unbind();
  }
}
