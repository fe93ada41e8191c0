/*
 * Requests the destination folder Listing for a scanned code from the REST service and passes the
 * result to an AcceleratorsMvpView. A request first checks connectivity and shows a progress
 * indicator. It then signs the device ID, timestamp, arguments and access token into a hash and
 * replaces any running subscription. onNext stores the Listing in a field and reformats its date,
 * and onCompleted reads that field to show either the listing or an empty state. Errors go to the
 * base presenter's onBaseError.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.Listing;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.AcceleratorsMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class AcceleratorsPresenter extends BasePresenter<AcceleratorsMvpView> {

    /**
     * Carries the Listing from onNext to onCompleted, and is reset to null before each request so
     * that a stream with no items ends in showEmpty.
     */
    private Listing listing;

    public AcceleratorsPresenter(AcceleratorsMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(AcceleratorsMvpView view) {
        super.attachView(view);
    }

    public void getDestinationFolder(String key, String refType, String scanCode) {

        // When offline, only the offline message is shown and no request is made.
        if (!Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
            return;
        }
        if (getMvpView() != null) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        Date date = new Date();
        String hash = "";

        try {
            // The same date feeds the hash in format 2 and the request timestamp in format 0, so
            // both describe one instant; if hashing throws, the request still goes out with an
            // empty hash.
            hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(date, 2), scanCode, key, refType, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling the previous call keeps an older response from filling listing after it has
        // been reset below.
        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }
        listing = null;

        // The client here is built with the raw access token, whereas the other presenters pass
        // getAccessTokenHash() in this position.
        setSubscription(ServiceAPI.getServiceAPIClient(getContext(), PrefsHelper.getAccessToken(),
                Utils.getDateTime(new Date(), 3)).getDestinationFolder(
                Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(date, 0),
                hash, scanCode, key, refType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<Listing>() {
                    @Override
                    public void onCompleted() {
                        // The last online date is recorded only when the stream completes, never
                        // on error.
                        PrefsHelper.setLastOnlineDate(new Date());
                        if (listing != null) {
                            if (getMvpView() != null) {
                                getMvpView().showSuccess(listing);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().showEmpty();
                            }
                        }
                        if (getMvpView() != null) {
                            getMvpView().hideProgressIndicator();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                    }

                    @Override
                    public void onNext(Listing listing) {

                        // The qualified this is needed because the parameter has the same name as
                        // the field.
                        AcceleratorsPresenter.this.listing = listing;
                        // The date string is rewritten in place with format 2 before the view ever
                        // receives the listing.
                        listing.setDate(Utils.getFormatDate(listing.getDate(), 2));
                    }
                }));
    }
}
