/*
 * View callbacks for card validation errors and the payment outcome with its reference.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface PaymentsMvpView extends MvpView {
    void showCardValidationError(String msg);

    void showPaymentResponce(boolean success, String reference, String message);
}
