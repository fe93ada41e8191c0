/*
 * Binds the social_inbox_list view to the list field of SocialRSSActivity after
 * BaseActivity_ViewBinding binds its own views, and clears that field in unbind before the base
 * class does. The one-argument constructor searches the activity window's decor view.
 * Utils.findRequiredViewAsType fails if the view is absent or is not a UICustomListView.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.social;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class SocialRSSActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SocialRSSActivity target;

  public SocialRSSActivity_ViewBinding(SocialRSSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialRSSActivity_ViewBinding(SocialRSSActivity target, View source) {
    super(target, source);

    this.target = target;

    target.social_inbox_list = Utils.findRequiredViewAsType(source, R.id.social_inbox_list, "field 'social_inbox_list'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    SocialRSSActivity target = this.target;
    // Throwing here means a repeated unbind cannot reach super.unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.social_inbox_list = null;

    super.unbind();
  }
}
