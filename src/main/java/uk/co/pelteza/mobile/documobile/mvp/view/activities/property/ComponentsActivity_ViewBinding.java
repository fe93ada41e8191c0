/*
 * Connects ComponentsActivity's list view and details header fields to views found by id in a view
 * tree, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that tree. The base class binds and releases the inherited fields at both
 * ends.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class ComponentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComponentsActivity target;

  public ComponentsActivity_ViewBinding(ComponentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComponentsActivity_ViewBinding(ComponentsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.components_list, "field 'listView'", UICustomListView.class);
    target.txt_details_header = Utils.findRequiredViewAsType(source, R.id.txt_details_header, "field 'txt_details_header'", UICustomTextView.class);
  }

  @Override
  public void unbind() {
    ComponentsActivity target = this.target;
    // unbind may run only once. The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.listView = null;
    target.txt_details_header = null;

    super.unbind();
  }
}
