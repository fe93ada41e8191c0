/*
 * Takes a cheque payment from one tenant record and works like the cash screen, with a cheque
 * number added. onCreate reads the People from the intent and pre-fills the amount with the net
 * rent. A take-payment tap loads amt through getAmt, validates it, reads the cheque number and
 * calls PaymentsPresenter.processChequePayment. The presenter's reply reaches showPaymentResponce,
 * which updates the running remaining balance and the values that onReceipt later bundles for
 * DialogReceipt, then clears the amount and cheque fields. printResponse turns the printer result
 * into a message dialog.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PaymentChequeActivity extends BaseActivity implements PaymentsMvpView, ReceiptHandler.PrinterResponse {

    @BindView(R.id.img_logo) UICustomImageView img_logo;
    @BindView(R.id.txt_current_balance) UICustomTextView txt_current_balance;
    @BindView(R.id.txt_net_rent) UICustomTextView txt_net_rent;
    @BindView(R.id.txt_payment_method) TextView txt_payment_method;
    @BindView(R.id.txt_amount) UICustomEditText txt_amount;
    @BindView(R.id.btn_receipt) UICustomButton btn_receipt;
    @BindView(R.id.btn_take_payment) UICustomButton btn_take_payment;
    @BindView(R.id.txt_payment_amount) UICustomTextView txt_payment_amount;
    @BindView(R.id.txt_remaining_balance) UICustomTextView txt_remaining_balance;
    @BindView(R.id.tbl_payment_summary) TableLayout tbl_payment_summary;
    @BindView(R.id.txt_cheque_no) UICustomEditText txt_cheque_no;

    private People people;
    /**
     * Amount text without the currency symbol, written only by getAmt; processChequePayment and
     * showPaymentResponce both read it, so it must not change between sending and the reply.
     */
    private String amt;
    private  String paymentAmount;
    /**
     * Running balance after payments taken here; paymentTaken tells showPaymentResponce whether to
     * start from people.CurrentBalance or from this value.
     */
    private double remaining;
    private  String paymentDateReceived;
    /**
     * Cheque number, set before sending and set again from the field when a success reply arrives;
     * onReceipt puts it in the receipt bundle.
     */
    private String chequeNumber;
    private boolean paymentTaken;

    PaymentsPresenter paymentsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_take_payment_cheque);
        ButterKnife.bind(this);

        paymentsPresenter = new PaymentsPresenter(this);
        addPresenter(paymentsPresenter);

        // Extras must hold a People under "people"; without it the following lines throw
        // NullPointerException.
        people= (People)getIntent().getExtras().getSerializable("people");

        txt_current_balance.setText(Shared.displayCurreny(people.CurrentBalance,false));
        txt_net_rent.setText(Shared.displayCurreny(people.NetRent,false));
        txt_amount.setText(Shared.displayCurreny(people.NetRent,false));

        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.btn_take_payment)
    void onTakePayment(View view) {
        getAmt();

        boolean invalid;
        try {
            // Zero, empty or unparsable amounts such as "abc" are rejected with a toast; a
            // NumberFormatException from Double.valueOf counts as invalid.
            invalid = amt.isEmpty() || Double.valueOf(amt) ==0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if(invalid){
            Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.lbl_invalid_amount), Toast.LENGTH_SHORT).show();

        }else{
            // The cheque number is taken as typed, with no check, and may be empty.
            this.chequeNumber=txt_cheque_no.getText().toString();
            addOffRoundRentCollection("CHEQUE");
        }
    }


    @OnClick(R.id.btn_receipt)
    void onReceipt(View view) {

        Bundle bundle = new Bundle();
        bundle.putString("method", "CHEQUE");
        bundle.putSerializable("people",this.people);
        bundle.putString("amount",paymentAmount);
        bundle.putDouble("remaining",remaining);
        bundle.putString("username", PrefsHelper.getUsername());
        // The access token is read from preferences when the receipt is opened, not stored on this
        // screen.
        bundle.putString("accessToken", PrefsHelper.getAccessToken());
        bundle.putString("paymentDateReceived",paymentDateReceived);
        bundle.putString("receiptTemplate", getIntent().getStringExtra("receiptTemplate"));
        bundle.putString("chequeNumber", chequeNumber);


        DialogFragment dialog = DialogReceipt.newInstance(bundle);
        dialog.show(getFragmentManager(), "dialogReceipt");
        dialog.setCancelable(true);
    }

    /**
     * Writes the amount field's text into amt with every occurrence of the configured currency
     * symbol removed, e.g. "£120.00" becomes "120.00"; it returns nothing, so callers read amt
     * afterwards.
     */
    private void getAmt(){
        String currencySymbol = Shared.getCurrencySymbol(Shared.getConfigurationDetails(this).countryCode);
        amt = txt_amount.getText().toString();

        if (!TextUtils.isEmpty(amt)) {
            amt = amt.replace(currencySymbol, "");
        }
    }

    private void addOffRoundRentCollection(String method){
        // Sends the cached amt and chequeNumber, so getAmt and the cheque read in onTakePayment
        // must run first.
        paymentsPresenter.processChequePayment(this.people, this.amt, this.chequeNumber);
    }

    @Override
    public void showCardValidationError(String message) {

    }

    @Override
    public void printResponse(String response, boolean success) {
        // A null response means success; non-null text is shown under the print error title.
        String msg = (response != null) ? response:  getString(R.string.msg_receipt_printed);
        int title = (response != null) ? R.string.lbl_print_receipt_error : R.string.msg_notification;
        Shared.MsgDialog(PaymentChequeActivity.this, msg, getString(title));
    }

    @Override
    public void showPaymentResponce(boolean success, String responseMessage, String paymentDateReceived) {
        if (success) {
            Shared.MsgDialog(PaymentChequeActivity.this, String.format(getResources().getString(R.string.msg_payment_success), Shared.displayCurreny(amt,false)), getResources().getString(R.string.msg_notification));
            btn_receipt.setEnabled(true);

            tbl_payment_summary.setVisibility(View.VISIBLE);

            this.paymentAmount=Shared.displayCurreny(amt,false);
            txt_payment_amount.setText(paymentAmount);

            // With a CurrentBalance of 300.00, a first payment of 100 gives 200.00; a second of 50
            // subtracts from 200.00, giving 150.00, because paymentTaken is now true.
            this.remaining = (paymentTaken ? this.remaining : Double.valueOf(people.CurrentBalance)) - Double.valueOf(amt);
            this.paymentTaken = true;

            this.paymentDateReceived=paymentDateReceived;

            txt_remaining_balance.setText(Shared.displayCurreny(String.format("%.2f", remaining),false));
            this.txt_amount.setText("");

            // The cheque number is read again from the field before it is cleared, so the receipt
            // uses what the field held when the reply arrived.
            this.chequeNumber=this.txt_cheque_no.getText().toString();
            this.txt_cheque_no.setText("");

        } else {
            // A failure shows a dialog only; remaining, amt and the input fields stay as they
            // were.
            Shared.MsgDialog(PaymentChequeActivity.this, getResources().getString(R.string.msg_payment_failed), getResources().getString(R.string.msg_notification));
        }
    }
}
