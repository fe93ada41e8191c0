/*
 * Butter Knife view binding for ViewerUploadLocationActivity. The constructor looks up four views
 * by id under the given root and assigns them to the activity's fields. unbind nulls those fields
 * and the stored target. The base binding is set up first and torn down last.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;

public class ViewerUploadLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewerUploadLocationActivity target;

  public ViewerUploadLocationActivity_ViewBinding(ViewerUploadLocationActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ViewerUploadLocationActivity_ViewBinding(ViewerUploadLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.ln_browse = Utils.findRequiredViewAsType(source, R.id.ln_browse, "field 'ln_browse'", UICustomLinearLayout.class);
    target.ln_search = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'ln_search'", UICustomLinearLayout.class);
    target.ln_accelerators = Utils.findRequiredViewAsType(source, R.id.ln_accelerators, "field 'ln_accelerators'", UICustomLinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewerUploadLocationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;
    target.ln_browse = null;
    target.ln_search = null;
    target.ln_accelerators = null;

    super.unbind();
  }
}
