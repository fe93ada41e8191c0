/*
 * Connects SocialInboxActivity's list field to the view with id social_inbox_list and sets the
 * field back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, and the base class binds BaseActivity's own views first.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.social;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class SocialInboxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SocialInboxActivity target;

  public SocialInboxActivity_ViewBinding(SocialInboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialInboxActivity_ViewBinding(SocialInboxActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a UICustomListView.
    target.social_inbox_list = Utils.findRequiredViewAsType(source, R.id.social_inbox_list, "field 'social_inbox_list'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    SocialInboxActivity target = this.target;
    // unbind works once; after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.social_inbox_list = null;

    super.unbind();
  }
}
