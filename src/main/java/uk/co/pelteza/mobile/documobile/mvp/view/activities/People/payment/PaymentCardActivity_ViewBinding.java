/*
 * Binds a PaymentCardActivity's 26 annotated fields to views found by id, and routes clicks on its
 * receipt and take-payment buttons to onReceipt and onTakePayment. Every lookup is required, so
 * the layout must contain all of them. The constructor runs the base binding first, then assigns
 * the fields in order and installs a debouncing listener on each of the two buttons. It keeps
 * those two buttons in private fields of its own so unbind can detach their listeners. unbind
 * nulls all 26 fields, removes both listeners and finally clears the base binding.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PaymentCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is non-null between construction and unbind, and set to null there so
   * a repeated unbind is detected.
   */
  private PaymentCardActivity target;

  /**
   * Receipt button, kept only so unbind can remove the listener installed on it.
   */
  private View view2131361997;

  /**
   * Take-payment button, kept only so unbind can remove the listener installed on it.
   */
  private View view2131362015;

  public PaymentCardActivity_ViewBinding(PaymentCardActivity target) {
    // Binds against the window's decor view, so ids are searched for across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCardActivity_ViewBinding(final PaymentCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // naming the field in the message. A layout missing any of these views therefore fails during
    // binding, not later on first use.
    target.txt_current_balance = Utils.findRequiredViewAsType(source, R.id.txt_current_balance, "field 'txt_current_balance'", UICustomTextView.class);
    target.txt_net_rent = Utils.findRequiredViewAsType(source, R.id.txt_net_rent, "field 'txt_net_rent'", UICustomTextView.class);
    target.txt_payment_method = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txt_payment_method'", TextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", UICustomEditText.class);
    target.lbl_card_details = Utils.findRequiredViewAsType(source, R.id.lbl_card_details, "field 'lbl_card_details'", UICustomTextView.class);
    target.txt_name_on_card = Utils.findRequiredViewAsType(source, R.id.txt_name_on_card, "field 'txt_name_on_card'", UICustomEditText.class);
    target.spn_card_type = Utils.findRequiredViewAsType(source, R.id.spn_card_type, "field 'spn_card_type'", Spinner.class);
    target.txt_card_number = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txt_card_number'", UICustomEditText.class);
    target.txt_valid_from = Utils.findRequiredViewAsType(source, R.id.txt_valid_from, "field 'txt_valid_from'", UICustomEditText.class);
    target.txt_expiry_date = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txt_expiry_date'", UICustomEditText.class);
    target.txt_issue_number = Utils.findRequiredViewAsType(source, R.id.txt_issue_number, "field 'txt_issue_number'", UICustomEditText.class);
    target.txt_security_code = Utils.findRequiredViewAsType(source, R.id.txt_security_code, "field 'txt_security_code'", UICustomEditText.class);
    target.lbl_billing_address = Utils.findRequiredViewAsType(source, R.id.lbl_billing_address, "field 'lbl_billing_address'", UICustomTextView.class);
    target.spn_title = Utils.findRequiredViewAsType(source, R.id.spn_title, "field 'spn_title'", Spinner.class);
    target.txt_forename = Utils.findRequiredViewAsType(source, R.id.txt_forename, "field 'txt_forename'", UICustomEditText.class);
    target.txt_surname = Utils.findRequiredViewAsType(source, R.id.txt_surname, "field 'txt_surname'", UICustomEditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", UICustomEditText.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", UICustomEditText.class);
    target.txt_county = Utils.findRequiredViewAsType(source, R.id.txt_county, "field 'txt_county'", UICustomEditText.class);
    target.txt_postcode = Utils.findRequiredViewAsType(source, R.id.txt_postcode, "field 'txt_postcode'", UICustomEditText.class);
    // Finds the view first and casts it separately, so the same view can serve both as the field
    // value and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_receipt, "field 'btn_receipt' and method 'onReceipt'");
    target.btn_receipt = Utils.castView(view, R.id.btn_receipt, "field 'btn_receipt'", UICustomButton.class);
    view2131361997 = view;
    // ButterKnife's debouncing listener ignores a click that follows another debounced click
    // within the same frame, so a double tap does not open two receipt dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceipt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_payment, "field 'btn_take_payment' and method 'onTakePayment'");
    target.btn_take_payment = Utils.castView(view, R.id.btn_take_payment, "field 'btn_take_payment'", UICustomButton.class);
    view2131362015 = view;
    // The same debouncing applies here, so a quick double tap sends only one payment request to
    // the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePayment(p0);
      }
    });
    target.txt_payment_amount = Utils.findRequiredViewAsType(source, R.id.txt_payment_amount, "field 'txt_payment_amount'", UICustomTextView.class);
    target.txt_remaining_balance = Utils.findRequiredViewAsType(source, R.id.txt_remaining_balance, "field 'txt_remaining_balance'", UICustomTextView.class);
    target.tbl_payment_summary = Utils.findRequiredViewAsType(source, R.id.tbl_payment_summary, "field 'tbl_payment_summary'", TableLayout.class);
    target.card_pay_scroll = Utils.findRequiredViewAsType(source, R.id.card_pay_scroll, "field 'card_pay_scroll'", UICustomScrollView.class);
  }

  @Override
  public void unbind() {
    PaymentCardActivity target = this.target;
    // A second unbind throws here instead of dereferencing the button fields that the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any use of them after
    // unbind would hit null.
    target.txt_current_balance = null;
    target.txt_net_rent = null;
    target.txt_payment_method = null;
    target.txt_amount = null;
    target.lbl_card_details = null;
    target.txt_name_on_card = null;
    target.spn_card_type = null;
    target.txt_card_number = null;
    target.txt_valid_from = null;
    target.txt_expiry_date = null;
    target.txt_issue_number = null;
    target.txt_security_code = null;
    target.lbl_billing_address = null;
    target.spn_title = null;
    target.txt_forename = null;
    target.txt_surname = null;
    target.txt_address = null;
    target.txt_city = null;
    target.txt_county = null;
    target.txt_postcode = null;
    target.btn_receipt = null;
    target.btn_take_payment = null;
    target.txt_payment_amount = null;
    target.txt_remaining_balance = null;
    target.tbl_payment_summary = null;
    target.card_pay_scroll = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // listeners that capture the activity.
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
