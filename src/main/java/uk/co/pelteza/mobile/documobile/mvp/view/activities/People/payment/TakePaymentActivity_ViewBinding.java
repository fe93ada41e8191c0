/*
 * Connects TakePaymentActivity's annotated view fields to views found in a layout, and later
 * clears them. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it. unbind nulls the same fields and then lets the base binding clear its own. unbind
 * may run only once for each binding.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class TakePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private TakePaymentActivity target;

  public TakePaymentActivity_ViewBinding(TakePaymentActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TakePaymentActivity_ViewBinding(TakePaymentActivity target, View source) {
    // The base binding fills the inherited BaseActivity fields first; this class then adds its own
    // fields.
    super(target, source);

    this.target = target;

    // img_logo is optional: it stays null if the layout has no such id. Every other field below is
    // required, and ButterKnife throws if a required view is missing or has the wrong type.
    target.img_logo = Utils.findOptionalViewAsType(source, R.id.img_logo, "field 'img_logo'", UICustomImageView.class);
    target.lbl_account = Utils.findRequiredViewAsType(source, R.id.lbl_account, "field 'lbl_account'", UICustomTextView.class);
    target.lbl_tenant_balance = Utils.findRequiredViewAsType(source, R.id.lbl_tenant_balance, "field 'lbl_tenant_balance'", UICustomTextView.class);
    target.lbl_rent_group = Utils.findRequiredViewAsType(source, R.id.lbl_rent_group, "field 'lbl_rent_group'", UICustomTextView.class);
    target.lbl_previous_balance = Utils.findRequiredViewAsType(source, R.id.lbl_previous_balance, "field 'lbl_previous_balance'", UICustomTextView.class);
    target.lbl_payment_method = Utils.findRequiredViewAsType(source, R.id.lbl_payment_method, "field 'lbl_payment_method'", UICustomTextView.class);
    target.lbl_gross_rent = Utils.findRequiredViewAsType(source, R.id.lbl_gross_rent, "field 'lbl_gross_rent'", UICustomTextView.class);
    target.lbl_arrears_description = Utils.findRequiredViewAsType(source, R.id.lbl_arrears_description, "field 'lbl_arrears_description'", UICustomTextView.class);
    target.lbl_arrears = Utils.findRequiredViewAsType(source, R.id.lbl_arrears, "field 'lbl_arrears'", UICustomTextView.class);
    target.lbl_net_rent = Utils.findRequiredViewAsType(source, R.id.lbl_net_rent, "field 'lbl_net_rent'", UICustomTextView.class);
    target.lbl_current_balance = Utils.findRequiredViewAsType(source, R.id.lbl_current_balance, "field 'lbl_current_balance'", UICustomTextView.class);
    target.txt_current_balance = Utils.findRequiredViewAsType(source, R.id.txt_current_balance, "field 'txt_current_balance'", UICustomTextView.class);
    target.lbl_payment_methods = Utils.findRequiredViewAsType(source, R.id.lbl_payment_methods, "field 'lbl_payment_methods'", UICustomTextView.class);
    // The layout id differs from the field name; the quoted field name is what appears in the
    // error message if the lookup fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.payment_methods_list, "field 'listView'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call hits the check and throws instead of clearing twice.
    TakePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.lbl_account = null;
    target.lbl_tenant_balance = null;
    target.lbl_rent_group = null;
    target.lbl_previous_balance = null;
    target.lbl_payment_method = null;
    target.lbl_gross_rent = null;
    target.lbl_arrears_description = null;
    target.lbl_arrears = null;
    target.lbl_net_rent = null;
    target.lbl_current_balance = null;
    target.txt_current_balance = null;
    target.lbl_payment_methods = null;
    target.listView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
