/*
 * Connects AcceleratorsActivity to its layout by looking up its list view and placing it in the
 * activity's listView field, then clears that field on unbind.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class AcceleratorsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AcceleratorsActivity target;

  public AcceleratorsActivity_ViewBinding(AcceleratorsActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AcceleratorsActivity_ViewBinding(AcceleratorsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if android.R.id.list is missing or is not a UICustomListView.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    AcceleratorsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
