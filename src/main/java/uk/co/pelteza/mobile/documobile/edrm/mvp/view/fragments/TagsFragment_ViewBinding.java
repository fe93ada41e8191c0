/*
 * Fills in TagsFragment's two container fields by looking up their view ids in the inflated
 * layout, and clears them again on unbind. A second unbind throws, because the target reference
 * has already been nulled.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class TagsFragment_ViewBinding implements Unbinder {
  private TagsFragment target;

  @UiThread
  public TagsFragment_ViewBinding(TagsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a LinearLayout.
    target.enabledViewsContainer = Utils.findRequiredViewAsType(source, R.id.enabled_views_container, "field 'enabledViewsContainer'", LinearLayout.class);
    target.disabledViewsContainer = Utils.findRequiredViewAsType(source, R.id.disabled_views_container, "field 'disabledViewsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enabledViewsContainer = null;
    target.disabledViewsContainer = null;
  }
}
