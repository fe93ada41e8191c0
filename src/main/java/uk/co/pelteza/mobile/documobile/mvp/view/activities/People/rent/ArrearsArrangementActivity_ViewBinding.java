/*
 * Binds ArrearsArrangementActivity's list field to the list_arrears view in a layout and clears it
 * again on unbind, after the base binding has handled the inherited fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class ArrearsArrangementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArrearsArrangementActivity target;

  public ArrearsArrangementActivity_ViewBinding(ArrearsArrangementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArrearsArrangementActivity_ViewBinding(ArrearsArrangementActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view is required: ButterKnife throws if the id is missing or is not a ListView.
    target.arrearsListView = Utils.findRequiredViewAsType(source, R.id.list_arrears, "field 'arrearsListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ArrearsArrangementActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrearsListView = null;

    super.unbind();
  }
}
