/*
 * Binds the spinner_entity_types view of a root view to the fragment's spinnerEntityTypes field,
 * and unbind clears it.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

public class EdrmEntityParentFragment_ViewBinding implements Unbinder {
  private EdrmEntityParentFragment target;

  public EdrmEntityParentFragment_ViewBinding(EdrmEntityParentFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a UICustomSpinner, naming the field in
    // the message.
    target.spinnerEntityTypes = Utils.findRequiredViewAsType(source, R.id.spinner_entity_types, "field 'spinnerEntityTypes'", UICustomSpinner.class);
  }

  @Override
  public void unbind() {
    EdrmEntityParentFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerEntityTypes = null;
  }
}
