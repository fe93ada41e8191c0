/*
 * Sets OfflineDocumentsActivity's view_pager and tab_layout fields from their layout views. Each
 * lookup requires the view to exist with the stated type, and the base class binds its own views
 * first. unbind nulls both fields and then the base class's fields. Once target is cleared, a
 * second call throws IllegalStateException.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

public class OfflineDocumentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfflineDocumentsActivity target;

  public OfflineDocumentsActivity_ViewBinding(OfflineDocumentsActivity target) {
    // The decor view is searched, so setContentView must run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineDocumentsActivity_ViewBinding(OfflineDocumentsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", UICustomViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", UICustomTabLayout.class);
  }

  @Override
  public void unbind() {
    OfflineDocumentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail through the check above.
    this.target = null;

    target.view_pager = null;
    target.tab_layout = null;

    super.unbind();
  }
}
