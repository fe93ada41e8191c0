/*
 * Validates card payment input and submits card, cheque and cash payments for a tenancy to the
 * REST service, reporting results to the attached PaymentsMvpView. Card payments go through
 * validateAndProcessCardPayment, which collects every field error before it calls
 * processCardPayment. Cheque and cash payments both go through processPayment with a fixed payment
 * type. Each submission checks connectivity and builds a hash token from the request fields, the
 * device identifier, a timestamp and the stored access token. It then subscribes on the default
 * scheduler and observes on the main thread, and the paymentResponse field carries the card result
 * from onNext to onCompleted.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.PaymentResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PaymentsMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class PaymentsPresenter extends BasePresenter<PaymentsMvpView> {

    public PaymentsPresenter(PaymentsMvpView view) {
        attachView(view);
    }

    @Override
    public void attachView(PaymentsMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Holds the last PaymentResponse emitted by the card request. It is cleared before each new
     * card request so that onCompleted can tell whether a response arrived for this submission.
     */
    PaymentResponse paymentResponse;

    /**
     * Runs every field check instead of stopping at the first, so the view gets all problems at
     * once. nameOnCard, cardNumber, expiryDate, validDate, secuirtyNumber and amount are
     * dereferenced directly and must be non-null. cardType and title go through TextUtils.isEmpty,
     * so a null value there counts as empty.
     */
    public void validateAndProcessCardPayment(People people, String nameOnCard, String cardNumber, String expiryDate, String validDate, String cardType, String secuirtyNumber, String title,
                                              String amount, String address, String address1, String address2, String city, String county, String postcode, String email) {

        ArrayList<String> errors = new ArrayList<String>();
        StringBuilder errorBuilder = new StringBuilder();

        // Only ASCII letters and spaces pass, so hyphens, apostrophes and digits are rejected.
        // Both branches give the same message.
        if (nameOnCard.isEmpty())
            errors.add("Invalid Name on Card");
        else if (!nameOnCard.matches("^[A-Za-z ]+$"))
            errors.add("Invalid Name on Card");

        // Only the length is checked, so any 16 characters pass, including non-digits.
        if (cardNumber.length() != 16)
            errors.add("Invalid Card Number");

        // Requires MM/YY with a month from 01 to 12: "12/30" passes, while "13/30" and "1/30"
        // fail.
        if (!expiryDate.matches("(?:0[1-9]|1[0-2])/[0-9]{2}"))
            errors.add("Invalid Expiry Date (e.g. 01/10)");

        // The valid-from date is optional. When present, it must follow the same MM/YY rule.
        if (!validDate.isEmpty() && !validDate.matches("(?:0[1-9]|1[0-2])/[0-9]{2}"))
            errors.add("Invalid Valid Date (e.g. 01/03)");

        if (TextUtils.isEmpty(cardType))
            errors.add("Invalid Card Type");

        // Length only: exactly 3 characters, so a four-digit code is rejected.
        if (secuirtyNumber.length() != 3)
            errors.add("Invalid CVV2");

        if (TextUtils.isEmpty(title))
            errors.add("Invalid Title");

        // Rejects an empty, non-numeric or exactly zero amount. "0.00" parses to 0.0 and fails,
        // "abc" throws NumberFormatException and fails, and "12.50" passes.
        if (amount.isEmpty()) errors.add(getContext().getResources().getString(R.string.lbl_invalid_amount));
        else {
            try {
                if (Double.valueOf(amount) == 0) errors.add(getContext().getResources().getString(R.string.lbl_invalid_amount));
            } catch (NumberFormatException e) {
                errors.add(getContext().getResources().getString(R.string.lbl_invalid_amount));
            }
        }
        // Puts a newline between errors and none at the end, because the separator starts empty
        // and becomes a newline after the first entry. Two errors give "Invalid Card Number", a
        // newline, then "Invalid CVV2".
        if (errors.size() > 0) {
            String message = "";
            for (String error : errors) {
                errorBuilder.append(message).append(error);
                message = "\n";
            }

            if (getMvpView() != null)
                getMvpView().showCardValidationError(errorBuilder.toString());
        } else
            processCardPayment(people, nameOnCard, cardNumber, expiryDate, validDate, cardType, secuirtyNumber, title,
                    amount, address, address1, address2, city, county, postcode, email);
    }

    /**
     * Assumes the inputs have already passed validation. When offline, only showOffline is called,
     * and no request or progress indicator is started.
     */
    private void processCardPayment(People people, String nameOnCard, String cardNumber, String expiryDate, String validDate, String cardType, String secuirtyNumber, String title,
                                    String amount, String address, String address1, String address2, String city, String county, String postcode, String email) {

        // Check if the phone is Online.
        if (Utils.isOnline(getContext())) {
            // Bind Progress Indicator.
            if (getMvpView() != null)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            // Cancels any earlier in-flight request so its callbacks cannot overwrite
            // paymentResponse for this submission. The field is then reset so that a missing
            // onNext is reported as no response.
            if (getSubscription() != null) getSubscription().unsubscribe();
            paymentResponse = null;

            String unqId = Utils.getUniquePsuedoID(getContext());
            Date date = new Date();
            String deviceTime = Utils.getDateTime(date, 2);

            // The server receives the MM/YY values without the slash, so "12/30" becomes "1230".
            // The hash is built from these stripped forms.
            String _validDate = validDate.replace("/", "");
            String _expiryDate = expiryDate.replace("/", "");
            String token = null;

            // The hash covers the same field values as the request, plus the device identifier,
            // the device time (format 2 of the same Date that is sent as format 0) and the access
            // token. If hashing throws, an empty token is sent and the request still goes out.
            try {
                token = Utils.getHash(unqId, deviceTime, people.TenancyReference, amount, title + "", address, address1, address2, city, county,
                        postcode, nameOnCard, cardType, cardNumber, _validDate, _expiryDate, email, secuirtyNumber, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
                if (token == null) token = "";
            }

            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), PrefsHelper.getAccessToken(), Utils.getDateTime(new Date(), 3))
                    .processCardPayment(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(date, 0),
                            token, people.TenancyReference,
                            amount, title + "", address,
                            address1, address2, city, county,
                            postcode, nameOnCard, cardType + "", cardNumber,
                            _validDate, _expiryDate, email, secuirtyNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<PaymentResponse>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // If onNext never fired, the field is still null from the reset
                                // above, and the view shows "Response not received" instead.
                                if (paymentResponse != null) {
                                    String formattedDateTime = Shared.standardDateTime.print(new DateTime());
                                    // Any status other than "ERROR" is shown as success, together
                                    // with the response details and the current local time
                                    // formatted by Shared.standardDateTime.
                                    getMvpView().showPaymentResponce(paymentResponse.status.equals("ERROR") ? false : true, paymentResponse.getDetails(), formattedDateTime);
                                } else
                                    getMvpView().showError("Response not received");
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(PaymentResponse shootByResponse) {
                            paymentResponse = shootByResponse;
                        }
                    }));
        } else {
            if (getMvpView() != null)
                getMvpView().showOffline();
        }
    }

    /**
     * The reference is passed through to the request but is not part of the hash token.
     */
    public void processChequePayment(People people, String amount, String reference){
        processPayment(people, amount, "CHEQUE", reference);
    }

    public void processCashPayment(People people, String amount){
        processPayment(people, amount, "CASH", null);
    }

    /**
     * Shared by the cheque and cash entry points, with paymentType fixed by the caller. The
     * tenancy reference, name, address, postcode and balance come from people, not from form
     * input.
     */
    private void processPayment(People people, String amount, String paymentType, String reference) {

        // Check if the phone is Online.
        if (Utils.isOnline(getContext())) {
            final Double balanceValue;
            final Double amountValue;
            // Parsing happens before the progress indicator is shown. An unparsable balance or
            // amount therefore shows the invalid-amount error and returns with nothing to hide.
            try {
                balanceValue = Double.valueOf(people.CurrentBalance);
                amountValue = Double.valueOf(amount);
            } catch (NumberFormatException e) {
                if (getMvpView() != null)
                    getMvpView().showError(getContext().getResources().getString(R.string.lbl_invalid_amount));
                return;
            }

            // Bind Progress Indicator.
            if (getMvpView() != null)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            String unqId = Utils.getUniquePsuedoID(getContext());
            Date actualDate = new Date();
            String deviceTime = Utils.getDateTime(actualDate, 2);
            String prop = people.TenancyReference;
            String name = people.FullName;
            String address = people.Address;
            String postcode = people.Postcode;
            String currentBalance = people.CurrentBalance;
            String token = null;

            try {
                // The balance and amount are hashed as their original strings, while the request
                // sends their parsed Double values.
                token = Utils.getHash(unqId, deviceTime, prop, name, address, postcode, currentBalance, amount, paymentType, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
                if (token == null) token = "";
            }

            // CurrentBalance and amount were parsed with Double.valueOf above. A non-numeric string
            // stops there, before any request is made.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), PrefsHelper.getAccessToken(), Utils.getDateTime(new Date(), 3))
                    .processPayment(Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(actualDate, 0),
                            token,
                            people.TenancyReference,
                            people.FullName,
                            people.Address,
                            people.Postcode,
                            balanceValue,
                            amountValue,
                            paymentType,
                            reference, "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null)
                                getMvpView().hideProgressIndicator();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(Boolean shootByResponse) {
                            // The emitted Boolean is passed straight through as the success flag,
                            // with empty details and the current formatted time. The progress
                            // indicator is hidden later, in onCompleted.
                            if (getMvpView() != null) {
                                String formattedDateTime = Shared.standardDateTime.print(new DateTime());

                                getMvpView().showPaymentResponce(shootByResponse, "", formattedDateTime);
                            }
                        }
                    }));
        } else {
            if (getMvpView() != null)
                getMvpView().showOffline();
        }
    }
}
