/*
 * Attaches PaymentChequeActivity's annotated view fields, including the cheque number field, to
 * the views in its layout and routes the receipt and take-payment buttons to onReceipt and
 * onTakePayment. The one-argument constructor uses the window's decor view as the search root.
 * Each required lookup throws when the id is missing or the view has another type, naming the
 * field. unbind nulls every field, removes both click listeners and rejects a second call.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PaymentChequeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity; unbind sets it to null and treats a null value as already cleared.
   */
  private PaymentChequeActivity target;

  /**
   * Receipt button view, kept so unbind can detach its listener.
   */
  private View view2131361997;

  /**
   * Take-payment button view, kept for the same reason.
   */
  private View view2131362015;

  public PaymentChequeActivity_ViewBinding(PaymentChequeActivity target) {
    // Binds against the whole window, the same root ButterKnife.bind uses for an activity.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentChequeActivity_ViewBinding(final PaymentChequeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", UICustomImageView.class);
    target.txt_current_balance = Utils.findRequiredViewAsType(source, R.id.txt_current_balance, "field 'txt_current_balance'", UICustomTextView.class);
    target.txt_net_rent = Utils.findRequiredViewAsType(source, R.id.txt_net_rent, "field 'txt_net_rent'", UICustomTextView.class);
    target.txt_payment_method = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txt_payment_method'", TextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", UICustomEditText.class);
    target.txt_cheque_no = Utils.findRequiredViewAsType(source, R.id.txt_cheque_no, "field 'txt_cheque_no'", UICustomEditText.class);
    // The description names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_receipt, "field 'btn_receipt' and method 'onReceipt'");
    target.btn_receipt = Utils.castView(view, R.id.btn_receipt, "field 'btn_receipt'", UICustomButton.class);
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceipt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_payment, "field 'btn_take_payment' and method 'onTakePayment'");
    target.btn_take_payment = Utils.castView(view, R.id.btn_take_payment, "field 'btn_take_payment'", UICustomButton.class);
    view2131362015 = view;
    // Debouncing drops a second tap that lands before the main thread handles the first, so one
    // fast double tap does not trigger processChequePayment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePayment(p0);
      }
    });
    target.txt_payment_amount = Utils.findRequiredViewAsType(source, R.id.txt_payment_amount, "field 'txt_payment_amount'", UICustomTextView.class);
    target.txt_remaining_balance = Utils.findRequiredViewAsType(source, R.id.txt_remaining_balance, "field 'txt_remaining_balance'", UICustomTextView.class);
    target.tbl_payment_summary = Utils.findRequiredViewAsType(source, R.id.tbl_payment_summary, "field 'tbl_payment_summary'", TableLayout.class);
  }

  @Override
  public void unbind() {
    PaymentChequeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.txt_current_balance = null;
    target.txt_net_rent = null;
    target.txt_payment_method = null;
    target.txt_amount = null;
    target.txt_cheque_no = null;
    target.btn_receipt = null;
    target.btn_take_payment = null;
    target.txt_payment_amount = null;
    target.txt_remaining_balance = null;
    target.tbl_payment_summary = null;

    // Detaching the listeners keeps the buttons from calling into the activity once it is unbound.
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;

    super.unbind();
  }
}
