/*
 * Takes a cash payment from one tenant record. onCreate reads the People passed in the intent,
 * shows its current balance and net rent, and pre-fills the amount with the net rent. A
 * take-payment tap validates the amount, strips the currency symbol and hands it to
 * PaymentsPresenter.processCashPayment. The presenter answers through showPaymentResponce, which
 * on success updates the summary table and the fields remaining, paymentTaken, paymentAmount and
 * paymentDateReceived. onReceipt packs those fields into a bundle for DialogReceipt, so a receipt
 * reflects the last successful payment, and printResponse reports the printer result.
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

public class PaymentCashActivity extends BaseActivity implements PaymentsMvpView, ReceiptHandler.PrinterResponse{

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

    private  People people;
    /**
     * Running balance after the payments taken on this screen; it only has meaning once
     * paymentTaken is true.
     */
    private double remaining;
    private boolean paymentTaken;
    private  String paymentAmount;
    private  String paymentDateReceived;
    private String accessToken;
    /**
     * Last amount read by getAmt, with the currency symbol removed; showPaymentResponce formats
     * and subtracts this value, so it must still hold the amount that was sent when the reply
     * arrives.
     */
    private String amt;

    PaymentsPresenter paymentsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_take_payment_cash);
        ButterKnife.bind(this);

        paymentsPresenter = new PaymentsPresenter(this);
        addPresenter(paymentsPresenter);

        this.accessToken = PrefsHelper.getAccessToken();

        // The intent extras must exist and hold a People under "people", otherwise the lines below
        // throw NullPointerException.
        people= (People)getIntent().getExtras().getSerializable("people");

        txt_current_balance.setText(Shared.displayCurreny(people.CurrentBalance,false));
        txt_net_rent.setText(Shared.displayCurreny(people.NetRent,false));
        // The amount starts as the formatted net rent; getAmt removes the currency symbol again
        // before the value is parsed.
        txt_amount.setText(Shared.displayCurreny(people.NetRent,false));



        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @OnClick(R.id.btn_take_payment)
    void onTakePayment(View view) {
        String Amt = getAmt();

        boolean invalid;
        try {
            // Empty text, a value equal to zero such as "0.00", or text Double.valueOf cannot
            // parse, such as "12,50", counts as invalid; negative amounts pass.
            invalid = Amt.isEmpty() || Double.valueOf(Amt) ==0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if(invalid){
            Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.lbl_invalid_amount), Toast.LENGTH_SHORT).show();

        }else{
            addOffRoundRentCollection();
        }
    }


    @OnClick(R.id.btn_receipt)
    void onReceipt(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "CASH");
        bundle.putSerializable("people",this.people);
        bundle.putString("amount",paymentAmount);
        bundle.putDouble("remaining",remaining);
        bundle.putString("username", PrefsHelper.getUsername());
        bundle.putString("accessToken", accessToken);
        bundle.putString("receiptTemplate", getIntent().getStringExtra("receiptTemplate"));
        bundle.putString("paymentDateReceived", paymentDateReceived);

        DialogFragment dialog = DialogReceipt.newInstance(bundle);
        dialog.show(getFragmentManager(), "dialogReceipt");
        dialog.setCancelable(true);
    }

    /**
     * Reads the amount field, removes every occurrence of the configured country's currency
     * symbol, caches the result in amt and returns it; for example "£450.00" becomes "450.00".
     * Empty text is returned unchanged.
     */
    private String getAmt(){
        String currencySymbol = Shared.getCurrencySymbol(Shared.getConfigurationDetails(this).countryCode);
        String amt = txt_amount.getText().toString();

        if (!TextUtils.isEmpty(amt)) {
            amt = amt.replace(currencySymbol, "");
        }
        this.amt = amt;

        return amt;
    }



    private void addOffRoundRentCollection(){
        // Reads the field again through getAmt, so amt is exactly the string sent to the
        // presenter.
        paymentsPresenter.processCashPayment(this.people, this.getAmt() );
    }

    @Override
    public void showCardValidationError(String message) {

    }

    /**
     * A null response means the print succeeded; any non-null text is shown as a print error,
     * whatever the success flag says.
     */
    @Override
    public void printResponse(String response, boolean success) {
        String msg = (response != null) ? response:  getString(R.string.msg_receipt_printed);
        int title = (response != null) ? R.string.lbl_print_receipt_error : R.string.msg_notification;
        Shared.MsgDialog(PaymentCashActivity.this, msg, getString(title));
    }


    @Override
    public void showPaymentResponce(boolean success, String responseMessage, String paymentDateReceived) {

        if (success) {
            Shared.MsgDialog(PaymentCashActivity.this, String.format(getResources().getString(R.string.msg_payment_success), Shared.displayCurreny(amt,false)), getResources().getString(R.string.msg_notification));
            btn_receipt.setEnabled(true);

            this.paymentDateReceived=paymentDateReceived;

            tbl_payment_summary.setVisibility(View.VISIBLE);


            this.paymentAmount=Shared.displayCurreny(amt,false);
            txt_payment_amount.setText(paymentAmount);

            // people.CurrentBalance is never changed here, so the first success subtracts from it
            // and later ones subtract from the previous remaining; with a balance of 500.00,
            // paying 450 gives 50.00 and then paying 30 gives 20.00.
            remaining = (paymentTaken ? remaining : Double.valueOf(people.CurrentBalance)) - Double.valueOf(amt);
            paymentTaken = true;


            txt_remaining_balance.setText(Shared.displayCurreny(String.format("%.2f", remaining),false));
            // Clearing the field means a second tap without new input is rejected as an empty
            // amount.
            txt_amount.setText("");

        } else {
            // On failure only a dialog is shown; responseMessage is not displayed and no field
            // changes.
            Shared.MsgDialog(PaymentCashActivity.this, getResources().getString(R.string.msg_payment_failed), getResources().getString(R.string.msg_notification));
        }
    }

}
