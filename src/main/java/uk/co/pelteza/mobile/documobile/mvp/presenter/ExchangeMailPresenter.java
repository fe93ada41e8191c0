/*
 * Fetches inbox mail for a search term from the server and hands it to the attached view.
 * getInboxMail does nothing unless the device is online; it then shows a loading indicator,
 * cancels any earlier request and signs the new one with a hash of the device ID, time, search
 * term and access token. Each emitted response is kept in a field and passed to showSuccess when
 * the stream completes, while errors go to onBaseError.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMailResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.ExchangeMailMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Presenter that handles Exchange related actions
 *
 */
public class ExchangeMailPresenter extends BasePresenter<ExchangeMailMvpView> {

    /**
     * Written by onNext and read by onCompleted; it keeps the value from an earlier call until a
     * new response replaces it.
     */
    private ExchangeMailResponse exchangeMailResponse;

    public ExchangeMailPresenter(ExchangeMailMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(ExchangeMailMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Method to fetch inbox mail when online
     * @param searchBy
     */
    public void getInboxMail(String searchBy) {

        if (Utils.isOnline(getContext())) {

            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            String dateTime = Utils.getDateTime(new Date(), 2);

            // Stays empty if hashing throws, and that value is still sent.
            String ssoHash = "";
            try {
                ssoHash = Utils.getHash(Utils.getUniquePsuedoID(getContext()),
                        dateTime, searchBy, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The same hash is given both to the client and to the request itself.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), ssoHash,
                    Utils.getDateTime(new Date(), 3)).getInboxMail(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(new Date(), 0),
                    ssoHash,
                    searchBy)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<ExchangeMailResponse>() {
                        // Success is reported only on completion, using the last response stored
                        // by onNext.
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                getMvpView().showSuccess(exchangeMailResponse);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(ExchangeMailResponse response) {
                            exchangeMailResponse = response;
                        }
                    }));
        }
    }
}
