/*
 * Callback that delivers the exchange mail response to the screen on success.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMailResponse;

public interface ExchangeMailMvpView extends MvpView {
    void showSuccess(ExchangeMailResponse exchangeMailItems);
}
