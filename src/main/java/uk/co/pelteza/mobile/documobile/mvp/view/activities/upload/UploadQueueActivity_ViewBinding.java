/*
 * Fills UploadQueueActivity's pager and tab layout fields from the layout and clears them on
 * unbind, which may be called only once.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.upload;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

public class UploadQueueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadQueueActivity target;

  public UploadQueueActivity_ViewBinding(UploadQueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadQueueActivity_ViewBinding(UploadQueueActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if either id is missing under source or its view is not of the requested class.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", UICustomViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", UICustomTabLayout.class);
  }

  @Override
  public void unbind() {
    UploadQueueActivity target = this.target;
    // The target is copied to a local variable first, because the field is nulled before its views
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer point at its views.
    target.view_pager = null;
    target.tab_layout = null;

    super.unbind();
  }
}
