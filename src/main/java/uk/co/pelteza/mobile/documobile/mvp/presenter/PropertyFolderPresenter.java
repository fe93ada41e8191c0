/*
 * Fetches a folder listing for a repository from the REST service and hands it to the attached
 * PropertyFolderMvpView. getPropertyFolder cancels any earlier request, signs the repository,
 * folder and category with a hash token, and subscribes on the default scheduler with results
 * observed on the main thread. onNext reformats the listing date and stores the listing in a
 * field. onCompleted passes that field to the view together with the repository values the caller
 * supplied.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingItem;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PropertyFolderMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class PropertyFolderPresenter extends BasePresenter<PropertyFolderMvpView> {

    public PropertyFolderPresenter(PropertyFolderMvpView view) {
        attachView(view);
    }

    @Override
    public void attachView(PropertyFolderMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Written in onNext and read in onCompleted, so it connects the two callbacks of one request.
     */
    private ListingItem listing;

    /**
     * repositoryName is never sent to the server; it is only echoed back to the view with the
     * result. When offline, only showOffline is called.
     */
    public void getPropertyFolder(String repository, String folder, String category, String repositoryName) {

        if (Utils.isOnline(getContext())) {
            // Bind Progress Indicator.
            if (getMvpView() != null)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            if (getSubscription() != null) getSubscription().unsubscribe();

            String unqId = Utils.getUniquePsuedoID(getContext());
            Date actualDate = new Date();
            String deviceTime = Utils.getDateTime(actualDate, 2);
            String token = null;

            // If hashing throws, an empty token is used. The same token value is given both to
            // getServiceAPIClient and to the request itself.
            try {
                token = Utils.getHash(unqId, deviceTime, repository, folder, category, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
                if (token == null) token = "";
            }

            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), token, Utils.getDateTime(new Date(), 3))
                    .getPropertyFolder(Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(actualDate, 0),
                            token,
                            repository,
                            folder,
                            category)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<ListingItem>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                getMvpView().showFolderSuccess(listing, repository, repositoryName);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(ListingItem listing) {
                            // Rewrites the date in place using format 2 before the listing is
                            // stored, so the view receives the reformatted value. The parameter
                            // shadows the field, which is why the assignment is qualified.
                            listing.setDate(Utils.getFormatDate(listing.getDate(), 2));
                            PropertyFolderPresenter.this.listing = listing;
                        }
                    }));
        } else {
            if (getMvpView() != null)
                getMvpView().showOffline();
        }
    }
}
