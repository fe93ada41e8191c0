/*
 * Attaches BrowseRepositoryActivity's listview field to the UICustomListView found under
 * R.id.listview, after the base class binds its own views. unbind clears that field and then the
 * base bindings. A second unbind throws, because target is nulled on the first call.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.browse;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class BrowseRepositoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseRepositoryActivity target;

  public BrowseRepositoryActivity_ViewBinding(BrowseRepositoryActivity target) {
    // The decor view is used as the search root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseRepositoryActivity_ViewBinding(BrowseRepositoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    BrowseRepositoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    super.unbind();
  }
}
