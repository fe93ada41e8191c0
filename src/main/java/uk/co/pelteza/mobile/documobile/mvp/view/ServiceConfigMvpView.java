/*
 * View callbacks that apply a loaded service config or reject an invalid country or currency code.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;

public interface ServiceConfigMvpView extends MvpView {
    void showUpdateConfig(Config config);

    void showInvalidCountryCode(String countryCode);

    void showInvalidCurrencyCode(String currencyCode);
}
