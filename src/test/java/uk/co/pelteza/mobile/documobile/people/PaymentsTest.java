package uk.co.pelteza.mobile.documobile.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment.PaymentCardActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment.PaymentCashActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment.PaymentChequeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment.TakePaymentActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;

/** Taking a payment by cash, card or cheque, and its receipt by e-mail, SMS or printer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    private People person;

    @Before
    public void signIn() throws Exception {
        PeopleStandIn.signIn();
        person = PeopleStandIn.person("PER001");
    }

    private static int count(String list) {
        Store store = StandIn.server().store();
        synchronized (store) {
            return store.array(list).size();
        }
    }

    private static JsonObject last(String list) {
        Store store = StandIn.server().store();
        synchronized (store) {
            JsonArray a = store.array(list);
            return a.get(a.size() - 1).getAsJsonObject();
        }
    }

    /** Opens Take a payment and taps the method at that row, returning the screen it starts. */
    private <T extends Activity> T method(int row, Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePaymentActivity.class).putExtra("people", person);
        TakePaymentActivity take = Robolectric.buildActivity(TakePaymentActivity.class, intent).setup().get();
        ListView methods = take.findViewById(R.id.payment_methods_list);
        assertEquals(3, methods.getAdapter().getCount());
        shadowOf(methods).performItemClick(row);
        Intent next = shadowOf(take).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aCashPaymentIsRecordedAndItsReceiptEmailed() {
        int before = count("payments");
        PaymentCashActivity cash = method(1, PaymentCashActivity.class);
        ((EditText) cash.findViewById(R.id.txt_amount)).setText("20.50");
        cash.findViewById(R.id.btn_take_payment).performClick();
        PeopleStandIn.until("payment", () -> count("payments") == before + 1);
        assertEquals("CASH", last("payments").get("PaymentType").getAsString());
        assertEquals(20.5, last("payments").get("Amount").getAsDouble(), 0.001);
        // the balance is what the earlier payments of this run left (the screen shows a negative one as -£n)
        String remaining = String.format(java.util.Locale.UK, "%.2f", Math.abs(Double.parseDouble(person.CurrentBalance) - 20.5));
        PeopleStandIn.until("summary", () -> ((TextView) cash.findViewById(R.id.txt_remaining_balance)).getText().toString().contains(remaining));

        int receipts = count("receipts");
        cash.findViewById(R.id.btn_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) cash.getFragmentManager().findFragmentByTag("dialogReceipt");
        choose.getView().findViewById(R.id.method_email).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) cash.getFragmentManager().findFragmentByTag("dialogReceiptPrompt");
        ((EditText) prompt.getView().findViewById(R.id.txt_email)).setText("alex.taylor@example.test");
        prompt.getView().findViewById(R.id.btn_submit).performClick();
        PeopleStandIn.until("receipt", () -> count("receipts") == receipts + 1);
        JsonObject receipt = last("receipts");
        assertEquals("email", receipt.get("method").getAsString());
        assertEquals("alex.taylor@example.test", receipt.get("to").getAsString());
        String details = receipt.get("details").getAsString();
        assertTrue(details, details.contains("tenancyReference=TEN001") && details.contains(";tenancyStatus=Current;"));
    }

    @Test
    public void theReceiptIsStillEmailedWhenTheScreenTurnsWithItsDialogsOpen() {
        int before = count("payments");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCashActivity.class).putExtra("people", person);
        ActivityController<PaymentCashActivity> screen = Robolectric.buildActivity(PaymentCashActivity.class, intent).setup();
        ((EditText) screen.get().findViewById(R.id.txt_amount)).setText("5");
        screen.get().findViewById(R.id.btn_take_payment).performClick();
        PeopleStandIn.until("payment", () -> count("payments") == before + 1 && screen.get().findViewById(R.id.btn_receipt).isEnabled());

        int receipts = count("receipts");
        screen.get().findViewById(R.id.btn_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((DialogFragment) screen.get().getFragmentManager().findFragmentByTag("dialogReceipt")).getView().findViewById(R.id.method_email).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) screen.get().getFragmentManager().findFragmentByTag("dialogReceiptPrompt");
        ((EditText) prompt.getView().findViewById(R.id.txt_email)).setText("alex.taylor@example.test");
        prompt.getView().findViewById(R.id.btn_submit).performClick();
        PeopleStandIn.until("receipt", () -> count("receipts") == receipts + 1);
        assertEquals("email", last("receipts").get("method").getAsString());
        assertEquals("alex.taylor@example.test", last("receipts").get("to").getAsString());
    }

    @Test
    public void aCardPaymentIsTakenByTheServiceAndItsReceiptTexted() {
        int before = count("payments");
        // the amount is left as filled in: the net rent, with its currency sign
        PaymentCardActivity card = method(0, PaymentCardActivity.class);
        ((EditText) card.findViewById(R.id.txt_name_on_card)).setText("Alex Taylor");
        ((EditText) card.findViewById(R.id.txt_card_number)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.txt_expiry_date)).setText("12/30");
        ((EditText) card.findViewById(R.id.txt_security_code)).setText("123");
        // the stand-in takes the payment only with the card number and security code read from the body
        String log = StandIn.requestLog(() -> {
            card.findViewById(R.id.btn_take_payment).performClick();
            // the stand-in logs a request after recording it, so wait for the app to have its answer
            PeopleStandIn.until("payment", () -> count("payments") == before + 1
                    && card.findViewById(R.id.tbl_payment_summary).getVisibility() == android.view.View.VISIBLE);
        });
        assertTrue(log, log.contains("POST /MobileService.svc/REST/ProcessCardPayment?"));
        for (String secret : new String[]{"4111111111111111", "cardNumber=", "validTo=", "cvv2="}) {
            assertFalse(log, log.contains(secret));
        }
        assertEquals("Card", last("payments").get("PaymentType").getAsString());
        assertEquals(95.0, last("payments").get("Amount").getAsDouble(), 0.001);
        String remaining = String.format(java.util.Locale.UK, "%.2f", Math.abs(Double.parseDouble(person.CurrentBalance) - 95.0));
        PeopleStandIn.until("summary", () -> ((TextView) card.findViewById(R.id.txt_remaining_balance)).getText().toString().contains(remaining));

        int receipts = count("receipts");
        card.findViewById(R.id.btn_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) card.getFragmentManager().findFragmentByTag("dialogReceipt");
        choose.getView().findViewById(R.id.method_sms).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) card.getFragmentManager().findFragmentByTag("dialogReceiptPrompt");
        ((EditText) prompt.getView().findViewById(R.id.txt_sms)).setText("07700900001");
        prompt.getView().findViewById(R.id.btn_submit).performClick();
        PeopleStandIn.until("receipt", () -> count("receipts") == receipts + 1);
        assertEquals("sms", last("receipts").get("method").getAsString());
        assertEquals("07700900001", last("receipts").get("to").getAsString());

        // Printing builds the receipt from the card method's template, then looks for a printer (none is paired).
        card.findViewById(R.id.btn_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((DialogFragment) card.getFragmentManager().findFragmentByTag("dialogReceipt")).getView().findViewById(R.id.method_print_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(card.getString(R.string.msg_no_printer_found), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void aChequePaymentCarriesItsNumberAndTheReceiptOffersThePairedPrinter() {
        int before = count("payments");
        PaymentChequeActivity cheque = method(2, PaymentChequeActivity.class);
        ((EditText) cheque.findViewById(R.id.txt_amount)).setText("10");
        ((EditText) cheque.findViewById(R.id.txt_cheque_no)).setText("000123");
        cheque.findViewById(R.id.btn_take_payment).performClick();
        PeopleStandIn.until("payment", () -> count("payments") == before + 1);
        assertEquals("CHEQUE", last("payments").get("PaymentType").getAsString());
        assertEquals("000123", last("payments").get("ChequeNo").getAsString());
        PeopleStandIn.until("summary", () -> cheque.findViewById(R.id.btn_receipt).isEnabled());

        // A Star printer paired with the device is offered as a Bluetooth port to print on.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:62:00:00:01");
        shadowOf(printer).setName("Star Micronics");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        cheque.findViewById(R.id.btn_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) cheque.getFragmentManager().findFragmentByTag("dialogReceipt");
        choose.getView().findViewById(R.id.method_print_receipt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MaterialDialog printers = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(Collections.singletonList("BT:Star Micronics"), printers.getItems().stream().map(CharSequence::toString).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aSecondChequeOnTheSameScreenLowersTheBalanceAgain() {
        PaymentChequeActivity cheque = method(2, PaymentChequeActivity.class);
        TextView shown = cheque.findViewById(R.id.txt_remaining_balance);
        double balance = Double.parseDouble(person.CurrentBalance);
        String[][] taken = {{"10", "000123"}, {"5", "000124"}};
        for (String[] payment : taken) {
            balance -= Double.parseDouble(payment[0]);
            String remaining = String.format(java.util.Locale.UK, "%.2f", Math.abs(balance));
            ((EditText) cheque.findViewById(R.id.txt_amount)).setText(payment[0]);
            ((EditText) cheque.findViewById(R.id.txt_cheque_no)).setText(payment[1]);
            cheque.findViewById(R.id.btn_take_payment).performClick();
            PeopleStandIn.until("summary " + remaining, () -> shown.getText().toString().contains(remaining));
        }
    }

    @Test
    public void amountsAndCardDetailsAreCheckedBeforeAnythingIsSent() {
        int before = count("payments");
        PaymentCashActivity cash = method(1, PaymentCashActivity.class);
        for (String amount : new String[]{"", "0.00"}) {
            ShadowToast.reset();
            ((EditText) cash.findViewById(R.id.txt_amount)).setText(amount);
            cash.findViewById(R.id.btn_take_payment).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(cash.getString(R.string.lbl_invalid_amount), ShadowToast.getTextOfLatestToast());
        }

        PaymentCardActivity card = method(0, PaymentCardActivity.class);
        ((EditText) card.findViewById(R.id.txt_amount)).setText("0");
        ((EditText) card.findViewById(R.id.txt_name_on_card)).setText("Alex 7");
        ((EditText) card.findViewById(R.id.txt_card_number)).setText("4111");
        ((EditText) card.findViewById(R.id.txt_expiry_date)).setText("13/30");
        ((EditText) card.findViewById(R.id.txt_security_code)).setText("12");
        card.findViewById(R.id.btn_take_payment).performClick();
        String errors = ShadowToast.getTextOfLatestToast();
        for (String e : new String[]{"Invalid Name on Card", "Invalid Card Number", "Invalid Expiry Date", "Invalid CVV2",
                card.getString(R.string.lbl_invalid_amount)}) {
            assertTrue(errors, errors.contains(e));
        }

        // A card the service refuses: the payment fails and nothing is recorded.
        card = method(0, PaymentCardActivity.class);
        ((EditText) card.findViewById(R.id.txt_amount)).setText("5.00");
        ((EditText) card.findViewById(R.id.txt_name_on_card)).setText("Alex Taylor");
        ((EditText) card.findViewById(R.id.txt_card_number)).setText("4111111111111112");
        ((EditText) card.findViewById(R.id.txt_expiry_date)).setText("12/30");
        ((EditText) card.findViewById(R.id.txt_security_code)).setText("123");
        card.findViewById(R.id.btn_take_payment).performClick();
        String failed = card.getString(R.string.msg_payment_failed);
        PeopleStandIn.until("refusal", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().startsWith(failed));
        String shown = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(shown, shown.contains("not accepted"));
        assertEquals(before, count("payments"));
    }
}
