/*
 * Fetches the user's appointments between two dates and hands the list to an AppointmentsMvpView.
 * A hash is built over the device ID, the current time, both range ends and the access token, and
 * then the request is sent. The appointments field carries the list from onNext to onCompleted.
 * There the view shows it and hides the progress indicator, while errors go to onBaseError.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.mvp.model.tasks.AppointmentsResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.AppointmentsMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class AppointmentsPresenter extends BasePresenter<AppointmentsMvpView> {

    /**
     * Holds the list taken from the last response in onNext, and it is passed to showSuccess
     * unchanged, whatever it contains.
     */
    private List<Appointment> appointments;


    public AppointmentsPresenter(AppointmentsMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(AppointmentsMvpView view) {
        super.attachView(view);
    }

    /**
     * Nothing happens when offline, not even an offline message. Unlike the other presenters,
     * getMvpView() is used without a null check when the request starts.
     */
    public void getMyAppointments(DateTime startdate, DateTime enddate) {
        if (Utils.isOnline(getContext())) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            // Cancelling the earlier request stops its callbacks from overwriting appointments
            // with results for a previous date range.
            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }
            Date date = new Date();
            String hash = "";

            try {
                // Every date is hashed in format 2 while the request sends format 0; for example,
                // startdate and enddate each appear once in the hash and once as request fields.
                hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()),
                        Utils.getDateTime(date, 2),
                        Utils.getDateTime(startdate.toDate(), 2),
                        Utils.getDateTime(enddate.toDate(), 2),
                        PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In this call the computed hash is the client builder's second argument, and
            // getAccessTokenHash() takes the request's hash position.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), hash,
                    Utils.getDateTime(date, 3)).getMyAppointments(Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(new Date(), 0), getAccessTokenHash(), Utils.getDateTime(startdate.toDate(), 0), Utils.getDateTime(enddate.toDate(), 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<AppointmentsResponse>() {
                        @Override
                        public void onCompleted() {
                            // Shows whatever onNext last stored, then hides the progress
                            // indicator; none of this runs when the request fails.
                            if (getMvpView() != null) {
                                getMvpView().showSuccess(appointments);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(AppointmentsResponse response) {
                            appointments = response.getAppointmentTasks();
                        }
                    }));
        }
    }


}
