/*
 * Connects BrowseNetworkActivity to its layout by finding its R.id.listview view and placing it in
 * the activity's listview field. It clears that field again on unbind, after which the base
 * binding releases its own fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class BrowseNetworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseNetworkActivity target;

  public BrowseNetworkActivity_ViewBinding(BrowseNetworkActivity target) {
    // The window's decor view is the search root, so this works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseNetworkActivity_ViewBinding(BrowseNetworkActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.listview is absent or is not a UICustomListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    BrowseNetworkActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    super.unbind();
  }
}
