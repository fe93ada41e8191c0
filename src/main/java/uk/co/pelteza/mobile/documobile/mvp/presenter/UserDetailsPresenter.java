/*
 * Loads the signed-in user's details from the REST API and hands them to the view. getUserDetails
 * cancels any earlier request and starts a new one. Its onNext stores the response in a field, and
 * onCompleted passes that field to the view and hides the progress indicator. Errors go to the
 * base presenter's shared handler, and nothing happens while offline.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.User.UserDetailsResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.UserDetailsMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class UserDetailsPresenter extends BasePresenter<UserDetailsMvpView> {

    private final Logger logger = LoggerFactory.getLogger(UserDetailsPresenter.class);

    /**
     * Bridges onNext and onCompleted. It keeps the last response received, including one from an
     * earlier call.
     */
    private UserDetailsResponse userDetailsResponse;

    public UserDetailsPresenter(UserDetailsMvpView userDetailsMvpView) {
        attachView(userDetailsMvpView);
    }

    @Override
    public void attachView(UserDetailsMvpView mvpView) {
        super.attachView(mvpView);
    }

    // Get user details api call
    public void getUserDetails(){
        // When offline, the method returns without any view feedback.
        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                // Show loading progress
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }

            // Dropping the previous subscription stops a stale response from overwriting
            // userDetailsResponse.
            if (getSubscription() != null) getSubscription().unsubscribe();
            // The client here is built with the access token hash as its credential, while the
            // same hash is also passed to the call itself.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(),
                    getAccessTokenHash(),
                    Utils.getDateTime(new Date(),3))
                    .getUserDetails(Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(),0),
                            getAccessTokenHash())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<UserDetailsResponse>() {

                        // Successful api call
                        @Override
                        public void onCompleted() {
                            // If onNext never fired, this shows the previously stored response or
                            // null.
                            if (getMvpView() != null){
                                // Successful
                                getMvpView().showSuccess(userDetailsResponse);
                                // from progress view
                                getMvpView().hideProgressIndicator();
                            }
                            // Log activity
                            logger.info(getString(R.string.log_info_get_user_details_api_call),
                                    UserDetailsPresenter.class.getName());
                        }

                        // Error event
                        @Override
                        public void onError(Throwable error) {
                            // The base handler is expected to report the error and clear the
                            // progress indicator, since this callback does neither itself.
                            onBaseError(error);
                            // log error
                            logger.error(error.getMessage(),UserDetailsPresenter.class.getName());
                        }

                        // Next event
                        @Override
                        public void onNext(UserDetailsResponse response) {
                            // Only the last emitted response survives if the stream emits more
                            // than once.
                            userDetailsResponse = response;

                        }
                    }));
        }
    }
}
