/*
 * Creates and deletes rent arrangements on the REST service for an ArrearsArrangementMvpView. Both
 * operations run the same steps in order. They show an offline message and stop when there is no
 * connection, show progress, cancel any running request, hash the arguments with device ID,
 * timestamp and access token, then send the request. Both use the base presenter's single
 * subscription slot, so starting one cancels the other. Response bodies are not read: completion
 * alone tells the view the change was made.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.ArrearsArrangementMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class ArrearsArrangementPresenter extends BasePresenter<ArrearsArrangementMvpView> {


    public ArrearsArrangementPresenter(ArrearsArrangementMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(ArrearsArrangementMvpView view) {
        super.attachView(view);
    }


    /**
     * The Joda date is converted to java.util.Date, formatted with format 2 for the hash and with
     * format 0 for the request.
     */
    public void addArrangement(String id, String paymentPlanId, String swData, DateTime date, String actionCode, String amount, String paymentMethod) {
        if (!Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
            return;
        }

        if (getMvpView() != null) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }
        Date _date = new Date();
        String hash = "";

        // The seven values are joined with no separator, so the hash covers them in exactly this
        // order; for example, id 12 and plan 7 produce 127 followed by the rest, and a null
        // argument becomes the text null.
        String data = String.format("%s%s%s%s%s%s%s", id, paymentPlanId, swData, Utils.getDateTime(date.toDate(), 2), actionCode, amount, paymentMethod);
        try {
            hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(_date, 2),
                    data,
                    PrefsHelper.getAccessToken());
        } catch (Exception e) {
            // On failure the hash stays empty and the request is still sent.
            e.printStackTrace();
        }

        // The request sends the same _date that the hash is computed from, so the two timestamps
        // match.
        setSubscription(ServiceAPI.getServiceAPIClient(getContext(), getAccessTokenHash(),
                Utils.getDateTime(new Date(), 3)).createRentArrangement(Utils.getUniquePsuedoID(getContext()),
                Utils.getDateTime(_date, 0), hash,
                id, paymentPlanId, swData, Utils.getDateTime(date.toDate(), 0),
                actionCode, amount, paymentMethod)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                        if (getMvpView() != null) {
                            // Called from onCompleted rather than onNext, so the view is told even
                            // when the body is empty, and only once.
                            getMvpView().rentArrangementCreated();
                            getMvpView().hideProgressIndicator();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                }));

    }

    /**
     * Unlike addArrangement, the three identifiers go to getHash as separate values instead of one
     * concatenated string.
     */
    public void deleteArrangement(String id, String paymentPlanId, String swData) {
        if (!Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
            return;
        }

        if (getMvpView() != null) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }
        Date _date = new Date();
        String hash = "";


        try {
            // The values are hashed in the same order in which they appear in the request: id,
            // plan, then swData.
            hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(_date, 2),
                    id,
                    paymentPlanId,
                    swData,
                    PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The request sends _date in format 0, the same instant that the hash used in format 2.
        setSubscription(ServiceAPI.getServiceAPIClient(getContext(), getAccessTokenHash(),
                Utils.getDateTime(new Date(), 3)).deleteRentArrangement(Utils.getUniquePsuedoID(getContext()),
                Utils.getDateTime(_date, 0), hash,
                id, paymentPlanId, swData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                        if (getMvpView() != null) {
                            // Deletion is reported only after the stream completes; errors skip
                            // this and go through onBaseError.
                            getMvpView().rentArrangementDeleted();
                            getMvpView().hideProgressIndicator();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                }));
    }

}
