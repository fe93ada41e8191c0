/*
 * Requests one node's listing from a directory API and shows it in the view. The caller's agent
 * configuration name and URL are passed through unchanged. A request hash is built from the device
 * id, a timestamp, the node fields and the access token. The same hash serves as both the client
 * credential and a call parameter. onNext stores the listing items, and onCompleted passes them to
 * the view with the node details. HTTP 400 is shown as a permission message, every other error
 * goes to the base handler, and offline devices get an offline notice.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.WisdonListingResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.WisdomDirectoryMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class WisdomDirectoryPresenter extends BasePresenter<WisdomDirectoryMvpView> {

    /**
     * Carries the parsed items from onNext to onCompleted, and still holds the previous call's
     * items until a new response arrives.
     */
    private List<ListingItem> listings;

    /**
     * Attaching in the constructor makes the view and context available before any request is
     * made.
     */
    public WisdomDirectoryPresenter(WisdomDirectoryMvpView wisdomDirectoryMvpView){
        attachView(wisdomDirectoryMvpView);
    }

    @Override
    public void attachView(WisdomDirectoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Api call for listing
     * @param nodeType
     * @param nodeId
     * @param description
     * @param agentConfigurationName
     * @param agentConfigurationUrl
     */
    public void getWisdomDirectoryListing(final String nodeType,
                                          final String nodeId,
                                          final String description ,
                                          final String agentConfigurationName,
                                          final String agentConfigurationUrl){
        // Unlike the user and config requests, the offline case here reports back to the view.
        if (Utils.isOnline(getContext())) {
            // show progress dialog
            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            // Cancelling the earlier request prevents its onNext from replacing listings after a
            // newer node has been chosen.
            if (getSubscription() != null) {
                // Unsubscribe
                getSubscription().unsubscribe();
            }
            // If hashing throws, the exception is only printed, and the request is still sent with
            // this initial value as the header.
            String serviceAPIAuthHeader = "";
            // Create service api auth header
            try {
                // The hash covers the device id, the date in format 2, the three node fields and
                // the raw access token. Changing any of these, or their order, changes the header
                // the server receives.
                serviceAPIAuthHeader = Utils.getHash(
                        // unique id of the device
                        Utils.getUniquePsuedoID(getContext()),
                        Utils.getDateTime(new Date(), 2),
                        nodeType, nodeId, description, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Subscribe to wisdom directory api call
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(),
                    serviceAPIAuthHeader,
                    Utils.getDateTime(new Date(), 3))
                    .getWisdomDirectoryListing(Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(),0),
                            serviceAPIAuthHeader,
                            nodeType,
                            nodeId,
                            description)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<WisdonListingResponse>() {
                        // on successful api call
                        @Override
                        public void onCompleted() {
                            // show resposne data
                            getMvpView().showWisdomSuccess(listings,
                                    agentConfigurationName,
                                    agentConfigurationUrl,
                                    nodeType,
                                    nodeId);
                            // Hide progress view
                            getMvpView().hideProgressIndicator();
                        }
                        // Only an HttpException with status 400 is treated as a permission
                        // failure. For example, a 404 response or a network exception both fall
                        // through to onBaseError.
                        @Override
                        public void onError(Throwable error) {
                            // Error selction
                            if (error instanceof HttpException) {
                                // Access permission
                                if (((HttpException) error).code() == 400) {
                                    // The message is built in here rather than read from
                                    // resources. The indicator is hidden here because this branch
                                    // bypasses onBaseError.
                                    getMvpView().showError("You do not have permission to access this resource. Please contact your system administrator.");
                                    getMvpView().hideProgressIndicator();
                                } else {
                                    // Generic error
                                    onBaseError(error);
                                }
                            } else {
                                // Generic error
                                onBaseError(error);
                            }

                        }
                        // getListings() is assigned as returned and not copied, so any later
                        // change the response makes to that list is visible through listings.
                        @Override
                        public void onNext(WisdonListingResponse response) {
                            // Set response data
                            listings = response.getListings();

                        }
                    }));
        }else {
            // Show offline - not connected to internet
            if (getMvpView() != null) {
                // Only this branch calls showOffline. No request or subscription change happens
                // while offline.
                getMvpView().showOffline();
            }
        }
    }
}
