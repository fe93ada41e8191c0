/*
 * Binds the six views that the activity's annotated fields refer to, looked up by ID under a root
 * view and cast to their custom types. A missing or mistyped view makes the lookup fail with a
 * message naming the field. unbind nulls those fields and then defers to the base binding, and a
 * second unbind throws.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

public class CaseCloseCaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaseCloseCaseActivity target;

  public CaseCloseCaseActivity_ViewBinding(CaseCloseCaseActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CaseCloseCaseActivity_ViewBinding(CaseCloseCaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.spn_closure_reason = Utils.findRequiredViewAsType(source, R.id.spn_closure_reason, "field 'spn_closure_reason'", UICustomSpinner.class);
    target.spn_closure_type = Utils.findRequiredViewAsType(source, R.id.spn_closure_type, "field 'spn_closure_type'", UICustomSpinner.class);
    target.spn_method_of_response = Utils.findRequiredViewAsType(source, R.id.spn_method_of_response, "field 'spn_method_of_response'", UICustomSpinner.class);
    target.txt_notes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txt_notes'", UICustomEditText.class);
    target.txt_closure_date = Utils.findRequiredViewAsType(source, R.id.txt_closure_date, "field 'txt_closure_date'", UICustomEditText.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", UICustomButton.class);
  }

  @Override
  public void unbind() {
    CaseCloseCaseActivity target = this.target;
    // The cleared target marks the binding as used, so a repeated unbind throws
    // IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spn_closure_reason = null;
    target.spn_closure_type = null;
    target.spn_method_of_response = null;
    target.txt_notes = null;
    target.txt_closure_date = null;
    target.btn_close = null;

    // The base class releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
