/*
 * Binds the required empty-state TextView and ExpandableListView of a FormsListActivity into its
 * fields and nulls them on unbind before the base binding releases its own views. The one-argument
 * constructor searches the activity's window decor view, and unbind can run only once because a
 * second call finds target null and throws.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class FormsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormsListActivity target;

  @UiThread
  public FormsListActivity_ViewBinding(FormsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormsListActivity_ViewBinding(FormsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The platform ids android.R.id.empty and android.R.id.list are looked up, so the layout must
    // declare views with those ids or the required lookup fails.
    target.emptyTxt = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'emptyTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FormsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTxt = null;
    target.listView = null;

    super.unbind();
  }
}
