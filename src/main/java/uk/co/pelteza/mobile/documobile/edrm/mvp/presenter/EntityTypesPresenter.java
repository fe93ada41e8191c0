/*
 * Fetches the entity types available to the user, caches them in the default Realm and shows them
 * in the view. getEntityTypes shows a loading indicator, cancels any earlier request, and
 * subscribes with callbacks on the main thread. onNext saves the list and keeps it in entityTypes,
 * which onCompleted hands to the view. On a 401, the call queues itself in PendingActionManager to
 * be repeated later.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityTypesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;

public class EntityTypesPresenter extends BasePresenter<EntityTypesMvpView> {

    /**
     * Carries the list from onNext to onCompleted; it is null until a list has arrived.
     */
    private List<EntityType> entityTypes;

    public EntityTypesPresenter(EntityTypesMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(EntityTypesMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get entity types available to the user.
     */
    public void getEntityTypes(){

        // getMvpView is not null-checked here, so this method needs an attached view.
        getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }

        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .getEntityTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<EntityType>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showSuccess(entityTypes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);
                        // The error message is shown first. The 401 branch only queues
                        // getEntityTypes again, and skips that while the manager reports a retry
                        // in progress, so a failing retry does not re-register itself.
                        if (PresenterHelper.isHttp401(e)) {
                            PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                pendingActionManager.setPendingAction(() -> getEntityTypes());
                            }
                        }
                    }

                    @Override
                    public void onNext(List<EntityType> entityTypes) {
                        // Closed in finally so the Realm instance is released even if the write
                        // throws; copyToRealmOrUpdate updates types already stored under the same
                        // primary key.
                        Realm defaultRealm = Realm.getDefaultInstance();
                        try {
                            defaultRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(entityTypes);
                                }
                            });
                        } finally {
                            defaultRealm.close();
                        }
                        EntityTypesPresenter.this.entityTypes = entityTypes;
                    }
                })
        );
    }
}
