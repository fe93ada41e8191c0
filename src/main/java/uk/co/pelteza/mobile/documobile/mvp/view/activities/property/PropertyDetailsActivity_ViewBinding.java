/*
 * Binds PropertyDetailsActivity's two checkbox fields to views found by id in a view tree, by
 * default the window's decor view. It sets them back to null on unbind, and the base class does
 * the same for the inherited fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;

public class PropertyDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropertyDetailsActivity target;

  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.chk_is_leased = Utils.findRequiredViewAsType(source, R.id.chk_is_leased, "field 'chk_is_leased'", UICustomCheckbox.class);
    // The field chk_is_blocked is bound to the view id chk_is_block. Since the two names differ,
    // renaming either one means checking the other.
    target.chk_is_blocked = Utils.findRequiredViewAsType(source, R.id.chk_is_block, "field 'chk_is_blocked'", UICustomCheckbox.class);
  }

  @Override
  public void unbind() {
    PropertyDetailsActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.chk_is_leased = null;
    target.chk_is_blocked = null;

    super.unbind();
  }
}
