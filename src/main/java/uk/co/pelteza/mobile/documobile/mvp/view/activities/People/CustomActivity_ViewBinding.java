/*
 * Connects CustomActivity's list view field to the android.R.id.list view after the base binding
 * has run, and nulls the field on unbind. The one-argument constructor searches the whole window's
 * decor view.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class CustomActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomActivity target;

  public CustomActivity_ViewBinding(CustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without android.R.id.list, or with a view of another type there,
    // makes the constructor throw.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", UICustomListView.class);

  }

  @Override
  public void unbind() {
    CustomActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
