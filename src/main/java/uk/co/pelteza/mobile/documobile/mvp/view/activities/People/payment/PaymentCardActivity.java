/*
 * Takes a card payment for one People record and then offers a receipt dialog. onCreate reads the
 * record from the intent, prefills the amount with the net rent, shows the balances, loads the two
 * spinners and fills the billing address. The take-payment button hands every form value to
 * PaymentsPresenter, which answers through showCardValidationError, showError or
 * showPaymentResponce. On success the form is cleared, the receipt button is enabled and a running
 * remaining balance is kept in fields. onReceipt later packs that balance into the receipt
 * dialog's arguments, and printResponse reports how printing went.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PaymentsPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PaymentsMvpView;
import uk.co.pelteza.mobile.documobile.network.ReceiptHandler;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.receipt.DialogReceipt;
import uk.co.pelteza.mobile.documobile.utils.MaskWatcher;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PaymentCardActivity extends BaseActivity implements PaymentsMvpView, ReceiptHandler.PrinterResponse {

  @BindView(R.id.txt_current_balance)
  UICustomTextView txt_current_balance;

  @BindView(R.id.txt_net_rent)
  UICustomTextView txt_net_rent;

  @BindView(R.id.txt_payment_method)
  TextView txt_payment_method;

  @BindView(R.id.txt_amount)
  UICustomEditText txt_amount;

  @BindView(R.id.lbl_card_details)
  UICustomTextView lbl_card_details;

  @BindView(R.id.txt_name_on_card)
  UICustomEditText txt_name_on_card;

  @BindView(R.id.spn_card_type)
  Spinner spn_card_type;

  @BindView(R.id.txt_card_number)
  UICustomEditText txt_card_number;

  @BindView(R.id.txt_valid_from)
  UICustomEditText txt_valid_from;

  @BindView(R.id.txt_expiry_date)
  UICustomEditText txt_expiry_date;

  @BindView(R.id.txt_issue_number)
  UICustomEditText txt_issue_number;

  @BindView(R.id.txt_security_code)
  UICustomEditText txt_security_code;

  @BindView(R.id.lbl_billing_address)
  UICustomTextView lbl_billing_address;

  @BindView(R.id.spn_title)
  Spinner spn_title;

  @BindView(R.id.txt_forename)
  UICustomEditText txt_forename;

  @BindView(R.id.txt_surname)
  UICustomEditText txt_surname;

  @BindView(R.id.txt_address)
  UICustomEditText txt_address;

  @BindView(R.id.txt_city)
  UICustomEditText txt_city;

  @BindView(R.id.txt_county)
  UICustomEditText txt_county;

  @BindView(R.id.txt_postcode)
  UICustomEditText txt_postcode;

  @BindView(R.id.btn_receipt)
  UICustomButton btn_receipt;

  @BindView(R.id.btn_take_payment)
  UICustomButton btn_take_payment;

  @BindView(R.id.txt_payment_amount)
  UICustomTextView txt_payment_amount;

  @BindView(R.id.txt_remaining_balance)
  UICustomTextView txt_remaining_balance;

  @BindView(R.id.tbl_payment_summary)
  TableLayout tbl_payment_summary;

  @BindView(R.id.card_pay_scroll)
  UICustomScrollView card_pay_scroll;

  /**
   * Record read from the intent extra "people". It must be present, because onCreate and the
   * payment callbacks use it without any null check.
   */
  private People people;
  private PaymentsPresenter paymentsPresenter;
  private ArrayAdapter adpCardType;
  private ArrayAdapter adpTitle;
  // region Fields for Receipt
  private String paymentAmount;
  /**
   * Running balance after the payments taken so far in this activity. It only holds a real value
   * once paymentTaken is true.
   */
  private double remaining;
  /**
   * Set to true on the first success. It decides whether the next subtraction starts from the
   * record's CurrentBalance or from remaining.
   */
  private boolean paymentTaken;
  private String accessToken;
  /**
   * The activity itself, used as the context for printResponse's strings and dialog.
   */
  private Context mContext;
  // endregion

  //region Overrides

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.people_take_payment_card);
    ButterKnife.bind(this);

    // The presenter is built with this activity as its view, so its results come back through the
    // PaymentsMvpView methods below.
    paymentsPresenter = new PaymentsPresenter(this);
    addPresenter(paymentsPresenter);
    accessToken = PrefsHelper.getAccessToken();
    mContext = this;

    // These are the same views already bound to txt_valid_from and txt_expiry_date, looked up
    // again by id so each gets a MaskWatcher built from the pattern "##/##".
    EditText eTxtValidFrom = (EditText) findViewById(R.id.txt_valid_from);
    eTxtValidFrom.addTextChangedListener(new MaskWatcher("##/##"));

    EditText eTxtExpDate = (EditText) findViewById(R.id.txt_expiry_date);
    eTxtExpDate.addTextChangedListener(new MaskWatcher("##/##"));

    // The intent must carry extras with a Serializable People under "people". Neither the bundle
    // nor the cast result is checked for null.
    Bundle bundle = getIntent().getExtras();
    this.people = (People) bundle.getSerializable("people");

    // Show amount as net rent
    txt_amount.setText(Shared.displayCurreny(people.NetRent, false));
    txt_current_balance.setText(Shared.displayCurreny(people.CurrentBalance, false));
    txt_net_rent.setText(Shared.displayCurreny(people.NetRent, false));

    // Bind values to spinners
    adpTitle = ArrayAdapter.createFromResource(this, R.array.title_array, R.layout.spinner_item);
    adpTitle.setDropDownViewResource(R.layout.spinner_dropdown_item);
    spn_title.setAdapter(adpTitle);

    adpCardType = ArrayAdapter.createFromResource(this, R.array.card_array, R.layout.spinner_item);
    adpCardType.setDropDownViewResource(R.layout.spinner_dropdown_item);
    spn_card_type.setAdapter(adpCardType);

    txt_forename.setText(people.Forenames);
    txt_surname.setText(people.Surname);
    txt_address.setText(people.Address1);
    txt_city.setText(people.Address2);
    txt_county.setText(people.Address3);
    txt_postcode.setText(people.Postcode);


    // Up navigation is turned on only when the base class's actionBar field is set.
    if (actionBar != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  // Amount text without the currency symbol
  private String getAmt() {
    // Strips the currency symbol for the configured country code from the amount text. For
    // example, with a symbol of "£", "£12.50" becomes "12.50". Only the symbol is removed, and
    // empty text is returned unchanged.
    String currencySymbol = Shared.getCurrencySymbol(Shared.getConfigurationDetails(this).countryCode);
    String amt = txt_amount.getText().toString();
    if (!TextUtils.isEmpty(amt))
      amt = amt.replace(currencySymbol, "");
    return amt;
  }

  //endregion

  //region MVP

  @OnClick(R.id.btn_take_payment)
  void onTakePayment(final View view) {
    // No checks happen here. Every value, including each spinner's selected item as text, goes to
    // the presenter, which validates and processes the payment.
    String amount = getAmt();
    paymentsPresenter.validateAndProcessCardPayment(
        people,
        txt_name_on_card.getText().toString(),
        txt_card_number.getText().toString(),
        txt_expiry_date.getText().toString(),
        txt_valid_from.getText().toString(),
        spn_card_type.getSelectedItem().toString(),
        txt_security_code.getText().toString(),
        spn_title.getSelectedItem().toString(),
        amount,
        txt_forename.getText().toString(),
        txt_surname.getText().toString(),
        txt_address.getText().toString(),
        txt_city.getText().toString(),
        txt_county.getText().toString(),
        txt_postcode.getText().toString(),
        txt_issue_number.getText().toString());
  }

  @OnClick(R.id.btn_receipt)
  void onReceipt(final View view) {
    Bundle args = new Bundle();
    // The receipt dialog gets the payment method "CARD", the last formatted amount and the running
    // remaining balance. It also gets the receiptTemplate extra passed through from this
    // activity's own intent.
    args.putString("method", "CARD");
    args.putSerializable("people", people);
    args.putString("amount", paymentAmount);
    args.putDouble("remaining", remaining);
    args.putString("username", PrefsHelper.getUsername());
    args.putString("accessToken", accessToken);
    args.putString("receiptTemplate", getIntent().getStringExtra("receiptTemplate"));

    DialogFragment dialogFragment = DialogReceipt.newInstance(args);
    dialogFragment.show(getFragmentManager(), "dialogReceipt");
    dialogFragment.setCancelable(true);
  }

  @Override
  public void showError(String message) {
    Shared.MsgDialog(this, getResources().getString(R.string.msg_payment_failed) + " - " + message, getResources().getString(R.string.msg_notification));
  }

  @Override
  public void printResponse(String error, boolean status) {
    // A non-null error supplies both the message and an error title. Otherwise a
    // printed-successfully message is shown, and status is not read.
    String formattedText = error != null ? error : mContext.getString(R.string.msg_receipt_printed);
    String title = error != null ? mContext.getString(R.string.lbl_print_receipt_error) : mContext.getString(R.string.msg_notification);
    Shared.MsgDialog(mContext, formattedText, title);
  }

  @Override
  public void showCardValidationError(String message) {
    // Validation problems appear as a long toast, while payment failures use a dialog.
    Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
    toast.show();
  }

  @Override
  public void showPaymentResponce(boolean status, String message, String transactionNumber) {

    if (status == true) {

      // getAmt is read here, for paymentAmount and for remaining. All three reads must come before
      // txt_amount is cleared further down, or they would see empty text.
      Shared.MsgDialog(this, String.format(getResources().getString(R.string.msg_payment_success), Shared.displayCurreny(getAmt(), false)), getResources().getString(R.string.msg_notification));

      btn_receipt.setEnabled(true);
      tbl_payment_summary.setVisibility(View.VISIBLE);
      paymentAmount = Shared.displayCurreny(getAmt(), false);
      txt_payment_amount.setText(paymentAmount);
      // Suppose CurrentBalance is 100.00 and the first payment is 30: remaining becomes 70.00. A
      // second payment of 20 then gives 70.00 − 20 = 50.00. Both values are parsed with
      // Double.valueOf, which throws on text that is not numeric.
      remaining = (paymentTaken ? remaining : Double.valueOf(people.CurrentBalance)) - (Double.valueOf(getAmt()));
      paymentTaken = true;
      txt_remaining_balance.setText(Shared.displayCurreny((String.format("%.2f", remaining)), false));

      // Clearing the form lets another payment be entered. The billing fields end up empty rather
      // than refilled from the record, and both spinners go back to index 0.
      txt_amount.setText("");
      txt_name_on_card.setText("");
      spn_card_type.setSelection(0);
      txt_card_number.setText("");
      txt_valid_from.setText("");
      txt_expiry_date.setText("");
      txt_issue_number.setText("");
      txt_security_code.setText("");
      spn_title.setSelection(0);
      txt_forename.setText("");
      txt_surname.setText("");
      txt_address.setText("");
      txt_city.setText("");
      txt_county.setText("");
      txt_postcode.setText("");
    } else {
      // A failed payment shows the same message-and-title dialog as showError.
      Shared.MsgDialog(this, getResources().getString(R.string.msg_payment_failed) + " - " + message, getResources().getString(R.string.msg_notification));
    }
  }

  //endregion

}
