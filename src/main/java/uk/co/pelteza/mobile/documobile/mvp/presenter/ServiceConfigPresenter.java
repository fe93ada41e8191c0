/*
 * Fetches the service configuration XML from the REST API, saves it to ServiceConfig.txt in the
 * app's private files directory, then parses that file back into a Config. getServiceConfig starts
 * the request. Its onNext hands the XML to insertConfigData, which writes the file and calls
 * readConfig. readConfig fixes an invalid country or currency code and publishes the result to the
 * application instance. The config field carries the parsed result from onNext to onCompleted,
 * where the view shows it. Nothing happens while the device is offline.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.ServiceConfigMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.IsoUtil;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Presenter for the service configuration
 */

public class ServiceConfigPresenter extends BasePresenter<ServiceConfigMvpView> {
    private static final String TAG = "ServiceConfigPresenter";

    private final Logger logger = LoggerFactory.getLogger(ServiceConfigPresenter.class);
    /**
     * Holds the last Config that was parsed. It is written by readConfig, through onNext, and read
     * later in onCompleted. It stays null until a parse succeeds, and a failed parse leaves the
     * earlier value in place.
     */
    private Config config;

    /**
     * Passing MvpView
     *
     * @param serviceConfigMvpView
     */
    public ServiceConfigPresenter(ServiceConfigMvpView serviceConfigMvpView) {
        // The view is attached at construction, so getContext and getMvpView are usable as soon as
        // the presenter exists.
        attachView(serviceConfigMvpView);
    }

    /**
     * Getting MvpView
     *
     * @param mvpView
     */
    @Override
    public void attachView(ServiceConfigMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Set and get service configuration api call
     */
    public void getServiceConfig() {
        // Check network connectivity
        if (Utils.isOnline(getContext())) {
            // Check with the mvpView
            if (getMvpView() != null) {
                // show progress dialog
                getMvpView().showProgressIndicator(getContext().getResources()
                        .getString(R.string.msg_loading_service_config), false);
            }
            // If subscription is not null unscribe it
            if (getSubscription() != null) {
                // Cancels any earlier request still in flight, so its callbacks cannot later
                // overwrite config or toggle the progress indicator of the new request.
                getSubscription().unsubscribe();
            }
            // Set subscription
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(),
                    PrefsHelper.getAccessToken(),
                    Utils.getDateTime(new Date(), 3))
                    .getServiceConfig(Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(), 0),
                            getAccessTokenHash())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<String>() {
                        // Api call complete
                        @Override
                        public void onCompleted() {
                            // onNext has already run insertConfigData by this point. If the stream
                            // emitted nothing, this shows whatever config held before, which may
                            // be null.
                            if (getMvpView() != null) {
                                // show configuration settings
                                getMvpView().showUpdateConfig(config);
                                getMvpView().hideProgressIndicator();
                            }
                            // Log activity
                            logger.info(getString(R.string.log_info_get_service_config_api_successfully),
                                    ServiceConfigPresenter.class.getName());
                        }

                        // API call error event
                        @Override
                        public void onError(Throwable error) {
                            // Error display and hiding the progress indicator are left to the base
                            // presenter's shared handler.
                            onBaseError(error);
                            // Log error
                            logger.error(error.getMessage(), ServiceConfigPresenter.class.getName());
                        }

                        // successful next event
                        @Override
                        public void onNext(String xml) {
                            // set and store configuration setting
                            config = insertConfigData(xml);
                        }

                    }));
        }
    }

    /**
     * Store new configuration file
     *
     * @param xml
     * @return
     */
    public Config insertConfigData(String xml) {
        // Set store location for configuration file
        String serviceConfigFilename = getContext().getFilesDir() + "/" + "ServiceConfig.txt";
        // This is the same path that openFileOutput("ServiceConfig.txt") below writes to, because
        // both resolve inside getFilesDir().
        File serviceConfigFile = new File(serviceConfigFilename);

        // A failed delete is only logged, and the write below still runs.
        try {
            // Destroy old configuration file
            if (serviceConfigFile.exists()) {
                // Delete old configuration file
                serviceConfigFile.delete();
            }
        } catch (Exception ex) {
            // log error at this point
            logger.error(ex.getMessage(), ServiceConfigPresenter.class.getName());
        }

        // Create and store configuration file
        try {
            FileOutputStream outputStream;
            // MODE_PRIVATE truncates any existing file, so the write replaces the old content even
            // if the delete above failed.
            outputStream = getContext().openFileOutput("ServiceConfig.txt", Context.MODE_PRIVATE);
            try {
                // getBytes() with no argument encodes with the platform default charset.
                outputStream.write(xml.getBytes());
            } finally {
                // Closing in finally releases the stream even when write throws. That exception
                // then reaches the outer catch and is logged, not rethrown.
                outputStream.close();
            }
        } catch (Exception ex) {
            // log error at this point
            logger.error(ex.getMessage(), ServiceConfigPresenter.class.getName());
            ex.printStackTrace();
        }

        // The result comes from re-reading the file, not from parsing xml directly. If the write
        // failed after the delete, no file exists, and the previous config is returned.
        return readConfig();
    }

    /**
     * Read configuration from file
     *
     * @return
     */
    public Config readConfig() {
        // assign file properties
        String filename = getContext().getFilesDir() + "/" + "ServiceConfig.txt";
        File file = new File(filename);
        // Does file exist
        if (file.exists()) {
            // Any parse or validation failure is logged and swallowed, and the method falls
            // through to return the existing field.
            try {
                // Read configuration settings
                Serializer serializer = new Persister();
                // Strict mode is off, so XML elements or attributes with no matching Config field
                // are ignored instead of failing the read.
                config = serializer.read(Config.class, file, false);
                // An invalid code is reported to the view first, then replaced. For example, a
                // code rejected by IsoUtil becomes "UK" after showInvalidCountryCode receives the
                // bad value.
                if (!validCountryCode(config.countryCode)) {
                    // show error
                    if (getMvpView() != null){
                        getMvpView().showInvalidCountryCode(config.countryCode);
                    }
                    // set config value
                    config.countryCode = "UK";
                }
                // This follows the same pattern for currency: notify the view with the rejected
                // code, then fall back to "GBP".
                if (!validCurrencyCode(config.currencyCode)) {
                    // show error
                    if (getMvpView() != null) {
                        getMvpView().showInvalidCurrencyCode(config.currencyCode);
                    }
                    // set config value
                    config.currencyCode = "GBP";
                }
                // log read config
                logger.info(getString(R.string.log_info_read_config_file), ServiceConfigPresenter.class.getName());
                // Only a config that parsed and passed the fallbacks is published
                // application-wide.
                CastletonApplication.getInstance().setConfig(config);

            } catch (Exception e) {
                e.printStackTrace();
                logger.error(e.getMessage(), ServiceConfigPresenter.class.getName());
            }
            // The field is returned even after a caught exception, so callers may get the previous
            // or a null config.
            return config;
        }

        return config;
    }

    /**
     * Validate country code
     *
     * @param countryCode
     * @return
     */
    private boolean validCountryCode(String countryCode) {
        // This returns the inverse of nothing more than IsoUtil's check. All validation rules live
        // in IsoUtil.
        if (!IsoUtil.isValidISOCountry(countryCode)) {
            return false;
        }

        return true;
    }

    /**
     * Validate Currency code
     *
     * @param currencyCode
     * @return
     */
    private boolean validCurrencyCode(String currencyCode) {
        // This likewise delegates entirely to IsoUtil's currency check.
        if (!IsoUtil.isValidISOCurrency(currencyCode)) {
            return false;
        }

        return true;
    }

}
