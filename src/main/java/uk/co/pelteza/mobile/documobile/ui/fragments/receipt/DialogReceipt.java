/*
 * Shows a three-button receipt menu for one payment and passes each choice on. Print fills a
 * receipt template by replacing {token} placeholders with payment and People values. It then lets
 * the user pick a printer from ReceiptHandler.getAvailablePrinters and hands the text to a new
 * ReceiptHandler task. Email and SMS write receiptType 1 or 2 into the same Bundle and pass it to
 * DialogReceiptPrompt, which asks for the address or number. Each button dismisses this dialog
 * before doing its work.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.receipt;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.network.ReceiptHandler;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;

/**
 * Offers print, email and SMS receipt options for one payment. The state comes from the Bundle
 * that newInstance stores as fragment arguments, read back into a field in onCreate.
 */
public class DialogReceipt extends DialogFragment {

    // Member Attributes.
    private Bundle bundle = null;

    /**
     * DialogReceipt Instance
     *
     * @param bundle
     * @return
     */
    public static DialogReceipt newInstance(Bundle bundle) {
        DialogReceipt fragmentFirst = new DialogReceipt();
        // The field is only for immediate use; the arguments are what survive when the system
        // re-creates the fragment.
        fragmentFirst.bundle = bundle;
        fragmentFirst.setArguments(bundle);

        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();

        // Apply Styles
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs in onStart because the dialog's window exists by then. A dimAmount of 0.8
        // darkens the screen behind the dialog only when FLAG_DIM_BEHIND is set, and setAttributes
        // applies the edited params to the window.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.8f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.receipt_method_dialog, container, false);

        // 'Print' Button.
        view.findViewById(R.id.method_print_receipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu first, so only the printer picker or the no-printer message
                // stays on screen.
                DialogReceipt.this.dismiss();

                // receiptTemplate has no default, so a Bundle without it leaves this null and the
                // replace calls below would throw. The other string keys fall back to defaults,
                // and remaining falls back to 0.0.
                final String receiptTemplate = bundle.getString("receiptTemplate");
                final String amount = bundle.getString("amount", "0.00");
                final double remaining = bundle.getDouble("remaining");
                final String received = bundle.getString("username", "");
                final String dateReceived = bundle.getString("paymentDateReceived", "");
                final String method = bundle.getString("method", "");
                final People people = (People) bundle.getSerializable("people");
                final String cheque = bundle.getString("chequeNumber");
                final Context activity = DialogReceipt.this.getActivity();
                final String select_printer_error = activity.getResources().getString(R.string.error_select_printer);

                // Drops the first character of the amount, so "£12.50" becomes "12.50". The amount
                // must be at least one character long, or substring throws.
                String actualAmount = amount.substring(1);
                // String.replace swaps every occurrence, so a template may use {date} more than
                // once. The value is the time of printing, not the stored payment date.
                String receipt = receiptTemplate.replace("{date}", Shared.standardDateTime.print(new DateTime()));

                // if 'people' is not null.
                if (people != null) {
                    // Each People field used here must be non-null, because String.replace throws
                    // NullPointerException for a null replacement. When people is null, these six
                    // tokens stay in the text unchanged.
                    receipt = receipt.replace("{tenantName}", people.FullName).replace("{address}", people.Address1)
                            .replace("{postcode}", people.Postcode)
                            .replace("{tenancyReference}", people.TenancyReference)
                            .replace("{currentBalance}", people.CurrentBalance)
                            .replace("{collectionAmount}", people.NetRent);
                }

                // build receipt.
                receipt = receipt.replace("{paymentAmount}", actualAmount).replace("{paymentMethod}", method);

                // Without a cheque number, the {chequeNumber} token is left as it is in the
                // receipt.
                if (cheque != null && !cheque.isEmpty()) {
                    receipt = receipt.replace("{chequeNumber}", cheque);
                }

                // Rounds to two decimals by way of cents: 7.256 becomes 725.6, rounds to 726, and
                // divides back to 7.26. String.valueOf keeps no trailing zeros, so 12.5 prints as
                // "12.5".
                receipt = receipt.replace("{remainingBalance}", String.valueOf((double) Math.round(remaining * 100) / 100))
                        .replace("{dateCollected}", dateReceived)
                        .replace("{collectedBy}", received);

                CharSequence[] printerList = ReceiptHandler.getAvailablePrinters();
                // A final copy is needed because receipt is reassigned above, and the anonymous
                // callback can only capture final locals.
                final String wholeReceipt = receipt;

                // any printers available?
                if (printerList.length > 0) {
                    new MaterialDialog.Builder(DialogReceipt.this.getActivity())
                            .title("Available Printers")
                            .content("Please select a printer")
                            .icon(Shared.setTintToForegroundColour(activity, ContextCompat.getDrawable(activity, R.drawable.ic_info_outline_black_24dp)))
                            .backgroundColor(Shared.returnBrandBackgroundColor(activity))
                            .titleColor(Shared.returnBrandColor(activity))
                            .contentColor(Shared.returnBrandForegroundColor(activity))
                            .widgetColor(Shared.returnBrandForegroundColor(activity))
                            .items(printerList)
                            .itemsCallbackSingleChoice(-1,
                                    new MaterialDialog.ListCallbackSingleChoice() {
                                        @Override
                                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                            // user selected?
                                            if (text == null || text.toString().isEmpty()) {
                                                // An item with no text gets a toast instead of a
                                                // print job, and the picker stays open.
                                                Toast.makeText(activity, select_printer_error, Toast.LENGTH_SHORT).show();
                                            } else {
                                                dialog.dismiss();
                                                // getBytes encodes the receipt with the platform
                                                // default charset. The chosen item's text is passed
                                                // along as the printer choice.
                                                new ReceiptHandler(activity, wholeReceipt.getBytes(), text).execute();
                                            }

                                            return false;
                                        }
                                    })
                            .show();
                } else {
                    Shared.MsgDialog(activity, activity.getResources().getString(R.string.msg_no_printer_found),
                            activity.getResources().getString(R.string.error_no_printer_found));
                }
            }
        });

        // 'Email' Button.
        view.findViewById(R.id.method_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogReceipt.this.dismiss();

                // Writes into the same Bundle object that serves as this fragment's arguments,
                // then passes it on as the prompt's arguments. DialogReceiptPrompt reads 1 as
                // email and 2 as SMS.
                bundle.putInt("receiptType", 1); // email
                DialogFragment dialogFragment = DialogReceiptPrompt.newInstance(bundle);
                dialogFragment.show(getFragmentManager(), "dialogReceiptPrompt");
                dialogFragment.setCancelable(true);
            }
        });

        // 'SMS' Button.
        view.findViewById(R.id.method_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogReceipt.this.dismiss();

                // Same hand-off as the email button, with receiptType 2 selecting the phone-number
                // field in the prompt.
                bundle.putInt("receiptType", 2); // sms
                DialogFragment dialogFragment = DialogReceiptPrompt.newInstance(bundle);
                dialogFragment.show(getFragmentManager(), "dialogReceiptPrompt");
                dialogFragment.setCancelable(true);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context ctx = getActivity();

        // The object is only constructed here; it is neither stored nor added to the view.
        new UICustomLinearLayout(ctx, "transparent", "transparent", true, false, false);
    }
}
