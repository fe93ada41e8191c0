/*
 * Fetches the list of network shares from the REST service, stores it in Realm and hands it to the
 * view. getNetworkShares checks connectivity, shows progress and subscribes to the service call.
 * Each response delivered to onNext goes through insertShareData, which replaces all stored shares
 * and returns detached copies read back from Realm. The list and its size are kept in fields
 * between onNext and onCompleted, and onCompleted passes both to the view and hides the progress
 * indicator. Errors go to onBaseError, and when offline the view is shown its offline state and no
 * request is sent.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkSharesResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.NetworkSharesMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class NetworkSharesPresenter extends BasePresenter<NetworkSharesMvpView> {
    /**
     * Last response received; it is set in onNext and not read anywhere else in this class.
     */
    private NetworkSharesResponse networkShares;
    /**
     * Size of networkSharesArrayList after the latest onNext, passed to the view in onCompleted.
     */
    private long  countToReturn;
    /**
     * Starts empty, so onCompleted always has a list to pass even when no response arrived.
     */
    private ArrayList<NetworkShare> networkSharesArrayList = new ArrayList<>();
    /**
     * Log entries are filed under the NetworkSharesResponse class name rather than this
     * presenter's.
     */
    private final Logger logger = LoggerFactory.getLogger(NetworkSharesResponse.class);

    public NetworkSharesPresenter(NetworkSharesMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(NetworkSharesMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void getNetworkShares () {
        if (Utils.isOnline(getContext())) {
            if(getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            // Unsubscribing any earlier request first means only the most recent call can update
            // the fields and the view.
            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }
            // The client is built with the stored access token, and the request carries the pseudo
            // ID, a timestamp and the token hash. Results are observed on the Android main thread.
            setSubscription(
                    ServiceAPI.getServiceAPIClient(getContext(),
                            PrefsHelper.getAccessToken(), Utils.getDateTime(new Date(), 3))
                            .getNetworkShares(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(new Date(), 0), getAccessTokenHash())

                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(getDefaultSubscribeScheduler())
                            .subscribe(new Subscriber<NetworkSharesResponse>() {
                                @Override
                                public void onCompleted() {

                                    // The count is sent before the list, and both come from fields
                                    // set by onNext. A stream that completes without an item
                                    // therefore repeats the previous values, or 0 and an empty
                                    // list on first use.
                                    if(getMvpView() != null) {
                                        getMvpView().showSuccess(countToReturn);
                                        getMvpView().showSuccess(networkSharesArrayList);
                                        getMvpView().hideProgressIndicator();
                                    }
                                    logger.info(getString(R.string.log_info_get_network_share_api_call), NetworkSharesResponse.class.getName());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed call never reaches onCompleted, so showSuccess is
                                    // not called; any view handling is left to onBaseError.
                                    onBaseError(e);
                                    logger.error(e.getMessage(), NetworkSharesResponse.class.getName());
                                }

                                @Override
                                public void onNext(NetworkSharesResponse networkSharesv1) {
                                    // Because observeOn targets the main thread, this Realm write
                                    // runs there too.
                                    networkShares = networkSharesv1;
                                    networkSharesArrayList = insertShareData(networkShares);
                                    countToReturn = networkSharesArrayList.size();
                                }
                            })
            );
        } else {
            logger.info(getString(R.string.msg_no_internet), NetworkSharesResponse.class.getName());
            if(getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Replaces the network shares stored in Realm with those of the response.
     * @param networkShares response holding the network shares
     * @return ArrayList of the stored network shares
     */
    public ArrayList<NetworkShare> insertShareData(NetworkSharesResponse networkShares) {
        // This method takes its own Realm instance and always closes it in finally, whether
        // storing succeeds or throws.
        final Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // All stored shares are cleared in a transaction of their own before any
                    // insert, so shares missing from the new response do not survive.
                    realm.delete(NetworkShare.class);
                    logger.info(getString(R.string.log_info_delete_insert_realm_data), NetworkSharesResponse.class.getName());
                }
            });

            // A response without a share list leaves Realm empty, and the method then returns an
            // empty list.
            if(networkShares.getNetworkShares() != null) {
                for (int i = 0; i < networkShares.getNetworkShares().size(); i++) {
                    final NetworkShare obj = networkShares.getNetworkShares().get(i);
                    // Ids follow list position, so the first share gets 0 and the second 1, and
                    // the same numbers are reused on every refresh.
                    obj.setId(i);
                    defaultRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(obj);
                            logger.info(getString(R.string.log_info_insert_and_update_share_data), NetworkSharesResponse.class.getName());
                        }
                    });
                }
            }
            ArrayList<NetworkShare> arrayList = new ArrayList<>();
            // copyFromRealm makes unmanaged copies, which stay readable after the instance is
            // closed below. Reading back from Realm returns what was stored rather than the
            // response objects themselves.
            arrayList.addAll(defaultRealm.copyFromRealm(defaultRealm.where(NetworkShare.class).findAll()));
            return arrayList;
        } finally {
            defaultRealm.close();
        }
    }
}
