/*
 * Collects an email address or phone number for a receipt, checks it, and sends a
 * semicolon-separated key=value message with the Bundle's accessToken. The message goes through
 * Shared.sendEmailReceipt or Shared.sendSMSReceipt. onCreateView reads receiptType, method and
 * people from the arguments into fields, shows the matching input and wires up the buttons. The
 * submit handler and getReceiptDetails then read those fields, so they depend on onCreateView
 * having run. A receiptType other than 1 or 2 shows neither input, and submit then does nothing.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.receipt;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class DialogReceiptPrompt extends DialogFragment {

    // Member Attributes.
    private Bundle bundle = null;
    /**
     * This is null when the Bundle has no "people" entry. getReceiptDetails dereferences it, so a
     * successful submit needs it set.
     */
    private People people = null;

    private String paymentMethod = "";
    /**
     * 1 means email and 2 means SMS; 0 is the default when the key is absent.
     */
    private int receiptType = 0;

    // View
    private View view = null;

    /**
     * DialogReceiptPrompt Instance
     *
     * @param bundle
     * @return
     */
    public static DialogReceiptPrompt newInstance(Bundle bundle) {
        DialogReceiptPrompt fragmentFirst = new DialogReceiptPrompt();
        // Unlike DialogReceipt, nothing is kept in a field here; onCreate reads the Bundle back
        // from the arguments.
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

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.8f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because the submit handler reads the typed text from it after this
        // method returns.
        view = inflater.inflate(R.layout.receipt_prompt, container, false);

        // set 'receiptType'
        receiptType = bundle.getInt("receiptType", 0);

        paymentMethod = bundle.getString("method", "");

        people = (People) bundle.getSerializable("people");

        // 'Email' Receipt.
        if (receiptType == 1) {
            view.findViewById(R.id.txt_email).setVisibility(View.VISIBLE);
        } else if (receiptType == 2) { // 'SMS' Receipt
            view.findViewById(R.id.txt_sms).setVisibility(View.VISIBLE);

            // Only numbers.
            EditText ed = ((EditText) view.findViewById(R.id.txt_sms));
            // The phone input class gives a dial-pad style keyboard but does not on its own reject
            // other characters. Submit checks only the length.
            ed.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }

        // 'Cancel' Button.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogReceiptPrompt.this.dismiss();
            }
        });

        // 'Submit' Button.
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = DialogReceiptPrompt.this.getActivity();
                String target = "";

                // if is Receipt 'Email'
                if (receiptType == 1) {
                    // The dialog closes only after a valid address has been sent. An invalid one
                    // shows a toast and leaves the dialog open for correction.
                    target = ((TextView) view.findViewById(R.id.txt_email)).getText().toString();
                    if (Shared.isValidEmail(target)) {
                        // get Details.
                        String details = getReceiptDetails(target);

                        // Send Email.
                        Shared.sendEmailReceipt(DialogReceiptPrompt.this.getActivity(), bundle.getString("accessToken"),
                                paymentMethod, target, details);
                        // Close Dialog.
                        DialogReceiptPrompt.this.dismiss();
                    } else {
                        Toast.makeText(context, DialogReceiptPrompt.this.getResources().getString(R.string.lbl_invalid_email), Toast.LENGTH_SHORT).show();
                    }
                } else if (receiptType == 2) { // 'is SMS Receipt'.
                    target = ((TextView) view.findViewById(R.id.txt_sms)).getText().toString();
                    // Accepts exactly 11 characters of any kind: 11 digits pass, 10 or 12 fail,
                    // and spaces count toward the length.
                    if (target.length() == 11) {
                        // The typed number becomes the to= value at the end of the message.
                        String message = getReceiptDetails(target);

                        // Send SMS.
                        Shared.sendSMSReceipt(DialogReceiptPrompt.this.getActivity(), bundle.getString("accessToken"),
                                paymentMethod, target, message);
                        // Close Dialog.
                        DialogReceiptPrompt.this.dismiss();
                    } else {
                        Toast.makeText(context, DialogReceiptPrompt.this.getResources().getString(R.string.lbl_invalid_contact_number), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return view;
    }


    /**
     * Build up the 'Message' to be sent to the customer (sms or email).
     *
     * @param account
     * @return
     */
    private String getReceiptDetails(String account) {

        // Both date and dateCollected in the message get this sending time, formatted by
        // Shared.standardDateTime.
        String date = Shared.standardDateTime.print(new DateTime());

        // remaining defaults to 0.0, which gives "0.0"; a value such as 12.5 becomes "12.5" before
        // Shared.displayCurreny formats it with false as its second argument.
        String json = String.valueOf(bundle.getDouble("remaining"));
        String remainingBalance = Shared.displayCurreny(json, false);

        // 'Email' or 'SMS Payload.
        StringBuilder message = new StringBuilder();

        // Pairs are written as key=value with ';' between them and none after the final to= entry.
        // Values are appended unescaped, and StringBuilder writes a null field as the text "null".
        // Some keys repeat the same value: paymentMethod and payMethod, tenantBalance and
        // currentBalance, and date and dateCollected. paymentAmount and collectionAmount both take
        // the raw Bundle amount, with its first character kept.
        message.append("uniqueReference=")
                .append(people.Reference).append(";emailAddress=")
                .append(people.EmailAddress).append(";nhiNo=")
                .append(people.NHINo).append(";tenantName=")
                .append(people.FullName).append(";personReference=")
                .append(people.PersonReference).append(";personStatus=")
                .append(people.PersonStatus).append(";tenancyEnd=")
                .append(people.TenancyEnd).append(";tenancyStart=")
                .append(people.TenancyStart).append(";postcode=")
                .append(people.Postcode).append(";surname=")
                .append(people.Surname).append(";remainingBalance=")
                .append(remainingBalance).append(";propertyType=")
                .append(people.PropertyType).append(";dob=")
                .append(people.DOB).append(";housingOfficer=")
                .append(people.HousingOfficer).append(";address1=")
                .append(people.Address1).append(";arrears=")
                .append(people.Arrears).append(";paymentAmount=")
                .append(bundle.getString("amount")).append(";paymentMethod=")
                .append(paymentMethod).append(";dateCollected=")
                .append(date).append(";tenantBalance=")
                .append(people.CurrentBalance).append(";telephoneNo=")
                .append(people.TelephoneNo).append(";collectedBy=")
                .append(bundle.getString("username")).append(";tenancyReference=")
                .append(people.TenancyReference).append(";forenames=")
                .append(people.Forenames).append(";tenancyStatus=")
                .append(people.TenancyStatus).append(";previousBalance=")
                .append(people.PreviousBalance).append(";rentGroup=")
                .append(people.RentGroup).append(";placeRef=")
                .append(people.PlaceRef).append(";lastCompletedService=")
                .append(people.LastCompletedService).append(";date=")
                .append(date).append(";netRent=")
                .append(people.NetRent).append(";mobileNo=")
                .append(people.MobileNo).append(";address=")
                .append(people.Address).append(";payMethod=")
                .append(paymentMethod).append(";grossRent=")
                .append(people.GrossRent).append(";gender=")
                .append(people.Gender).append(";title=")
                .append(people.NameTitle).append(";address2=")
                .append(people.Address2).append(";collectionAmount=")
                .append(bundle.getString("amount")).append(";arrearsDescription=")
                .append(people.ArrearsDescriptions).append(";currentBalance=")
                .append(people.CurrentBalance).append(";to=")
                .append(account);


        return message.toString();
    }
}
