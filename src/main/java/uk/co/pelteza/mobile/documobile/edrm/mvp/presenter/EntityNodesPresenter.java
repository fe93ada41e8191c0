/*
 * Fetches the EDRM entity node structures, caches them in the default Realm and shows them in the
 * view. getEntityNodes shows a loading indicator, drops any earlier request, and subscribes with
 * callbacks on the main thread. onNext writes the list to Realm and keeps it in edrmNodes, which
 * onCompleted then hands to the view.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityNodesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;

public class EntityNodesPresenter extends BasePresenter<EntityNodesMvpView> {

    /**
     * Set in onNext and read in onCompleted; it stays null if the request completes without a
     * list.
     */
    private List<EDRMStructure> edrmNodes;

    public EntityNodesPresenter(EntityNodesMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(EntityNodesMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get edrm entities nodes (structures).
     */
    public void getEntityNodes(){

        // The view is used without a null check, so this method needs an attached view.
        getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        // Cancelling first keeps an older response from overwriting a newer one.
        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }

        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .getEntityNodes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<EDRMStructure>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showSuccess(edrmNodes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        // The throwable goes to handleError with a fallback message id; no repeat
                        // is queued on a 401 in this presenter.
                        handleError(e, R.string.api_error_occurred);
                    }

                    @Override
                    public void onNext(List<EDRMStructure> edrmNodes) {
                        // The Realm instance is opened per emission and closed in finally, so it
                        // is released even if the transaction throws. copyToRealmOrUpdate matches
                        // rows by primary key, so a refetch updates stored nodes in place.
                        Realm defaultRealm = Realm.getDefaultInstance();
                        try {
                            defaultRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(edrmNodes);
                                }
                            });
                        } finally {
                            defaultRealm.close();
                        }
                        EntityNodesPresenter.this.edrmNodes = edrmNodes;
                    }
                })
        );
    }
}
