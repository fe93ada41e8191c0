/*
 * Shows one person's balances and rent figures, lists the payment methods from the application
 * config, and opens the payment screen that matches the method the user taps. onCreate fills the
 * labels from the "people" extra, attaches the click listener and builds the adapter from
 * paymentMethods. The listener later reads that same list by position, so the adapter's rows and
 * the indexes used in onItemClick always refer to the same entries. The chosen People record and
 * the method's receipt template travel on to the next screen in the intent.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.PaymentMethod;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.PaymentsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class TakePaymentActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate and passed unchanged to whichever payment screen is opened.
     */
    private People people;
    /**
     * Stays null when there is no config or it has no payment methods; in that case no adapter is
     * set, so there are no rows to tap.
     */
    private List<PaymentMethod> paymentMethods;

    @BindView(R.id.img_logo) UICustomImageView img_logo;
    @BindView(R.id.lbl_account) UICustomTextView lbl_account;
    @BindView(R.id.lbl_tenant_balance) UICustomTextView lbl_tenant_balance;
    @BindView(R.id.lbl_rent_group) UICustomTextView lbl_rent_group;
    @BindView(R.id.lbl_previous_balance) UICustomTextView lbl_previous_balance;
    @BindView(R.id.lbl_payment_method) UICustomTextView lbl_payment_method;
    @BindView(R.id.lbl_gross_rent) UICustomTextView lbl_gross_rent;
    @BindView(R.id.lbl_arrears_description) UICustomTextView lbl_arrears_description;
    @BindView(R.id.lbl_arrears) UICustomTextView lbl_arrears;
    @BindView(R.id.lbl_net_rent) UICustomTextView lbl_net_rent;
    @BindView(R.id.lbl_current_balance) UICustomTextView lbl_current_balance;
    @BindView(R.id.txt_current_balance) UICustomTextView txt_current_balance;
    @BindView(R.id.lbl_payment_methods) UICustomTextView lbl_payment_methods;
    @BindView(R.id.payment_methods_list) UICustomListView listView;

    //#region Click Listeners

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * Picks the target screen by an exact, case-sensitive match on the tapped method's type.
         * Any other value, for example "Cash" or "BANK", leaves intent null, so the tap does
         * nothing.
         */
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

            Intent intent = null;
            switch (paymentMethods.get(pos).type) {
                case "CASH":
                    intent = new Intent(TakePaymentActivity.this.getBaseContext(), PaymentCashActivity.class);
                    break;
                case "CARD":
                    intent = new Intent(TakePaymentActivity.this.getBaseContext(), PaymentCardActivity.class);
                    break;
                case "CHEQUE":
                    intent = new Intent(TakePaymentActivity.this.getBaseContext(), PaymentChequeActivity.class);
                    break;
            }
            // People must be serializable for putExtra to accept it; the receipt template is
            // copied from the same list entry the type was read from.
            if (intent != null) {
                intent.putExtra("people", people);
                intent.putExtra("receiptTemplate", paymentMethods.get(pos).recieptTemplate);
                startActivity(intent);
            }
        }
    }

    //#endregion

    //#region Lifecycle methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_take_payment);

            // Callers must start this screen with a People object under "people". If the intent
            // has no extras, getExtras() returns null and this line throws.
            people = (People) getIntent().getExtras().getSerializable("people");
            ((TextView) findViewById(R.id.txt_tenant_balance)).setText(Shared.displayCurreny(people.TenantBalance, false));
            ((TextView) findViewById(R.id.txt_previous_balance)).setText(Shared.displayCurreny(people.PreviousBalance, false));
            ((TextView) findViewById(R.id.txt_gross_rent)).setText(Shared.displayCurreny(people.GrossRent, false));
            ((TextView) findViewById(R.id.txt_arrears)).setText(Shared.displayCurreny(people.Arrears, false));
            ((TextView) findViewById(R.id.txt_net_rent)).setText(Shared.displayCurreny(people.NetRent, false));
            ((TextView) findViewById(R.id.txt_rent_group)).setText(people.RentGroup);
            ((TextView) findViewById(R.id.txt_payment_method)).setText(people.PaymentMethod);
            ((TextView) findViewById(R.id.txt_arrears_description)).setText(people.ArrearsDescriptions);
            txt_current_balance.setText(Shared.displayCurreny(people.CurrentBalance, false));

        // The listener is attached before the adapter is set, but taps can only reach it once the
        // adapter below supplies rows.
        listView.setOnItemClickListener(new ItemClickListener());

        // The config can be null, for instance before it has been loaded, so the list is only
        // built inside this check.
        Config config = CastletonApplication.getInstance().getConfig();
        if (config != null) {

            this.paymentMethods = config.paymentMethods;
            if (this.paymentMethods != null) {
                // Trims the list to at most three entries. With 5 entries, index 4 is removed,
                // leaving 4, then index 3 is removed, leaving 3; with 4 entries only the second
                // removal runs. This acts on the config's own list object, so any later reader of
                // config.paymentMethods sees the shortened list.
                if (this.paymentMethods.size() == 5)
                    this.paymentMethods.remove(4);

                if (this.paymentMethods.size() == 4)
                    this.paymentMethods.remove(3);

                // The adapter and the click listener share this list, which keeps row positions
                // and list indexes aligned.
                listView.setAdapter(new PaymentsAdapter(TakePaymentActivity.this, this.paymentMethods));
            }
        }

        // The up arrow is enabled only when the base class has set up an action bar.
        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //#endregion
}
