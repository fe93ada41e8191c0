/*
 * Fetches the content types for an entity type, saves them to Realm and hands them to the view.
 * The URL comes from DataFactory; when it yields no link, the method does nothing, so the view
 * receives neither a result nor an error. The request runs on the default subscribe scheduler and
 * its callbacks run on the Android main thread, so the Realm write in onNext happens on the main
 * thread. On a 401 the presenter registers the same call with PendingActionManager so it can be
 * retried later.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.ContentTypesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;

public class ContentTypesPresenter extends BasePresenter<ContentTypesMvpView> {

    /**
     * Holds the list from the last onNext. onCompleted shows this field, which starts as an empty
     * list rather than null.
     */
    private List<EDRMContentType> contentTypes = new ArrayList<>();

    public ContentTypesPresenter(ContentTypesMvpView view) {
        attachView(view);
    }

    @Override
    public void attachView(ContentTypesMvpView view) {
        super.attachView(view);
    }

    /**
     * showLoading is a boxed Boolean and is unboxed in each check below, so it must not be null.
     */
    public void getContentTypesForEntity(EntityType entityType, Boolean showLoading) {

        final EDRMLink edrmLinkForContentTypes = DataFactory.getEdrmLinkForContentTypes(entityType);
        if (edrmLinkForContentTypes != null) {
            if (showLoading) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            setSubscription(EdrmServiceAPI.getServiceAPIClient().getContentTypes(edrmLinkForContentTypes.getLinkHref())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(getDefaultSubscribeScheduler())
                        .subscribe(new Subscriber<List<EDRMContentType>>() {
                            @Override
                            public void onCompleted() {
                                if (showLoading) {
                                    getMvpView().hideProgressIndicator();
                                }
                                // Shows whatever onNext last stored. If this response emitted
                                // nothing, that is the list from an earlier call or the initial
                                // empty list.
                                getMvpView().showContentTypesSuccess(contentTypes);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (showLoading) {
                                    getMvpView().hideProgressIndicator();
                                }
                                handleError(e, R.string.api_error_occurred);
                                if (PresenterHelper.isHttp401(e)) {
                                    PendingActionManager manager = PendingActionManager.getInstance();
                                    // No retry is queued while one is already in progress, so a
                                    // retried call that fails again with 401 does not keep
                                    // re-queuing itself.
                                    if (!manager.isRetrying()) {
                                        manager.setPendingAction(() -> getContentTypesForEntity(entityType, showLoading));
                                    }
                                }
                            }

                            @Override
                            public void onNext(List<EDRMContentType> edrmContentTypes) {
                                Realm defaultRealm = Realm.getDefaultInstance();
                                try {
                                defaultRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        for (EDRMContentType contentType : edrmContentTypes) {
                                            // Each content type is stamped with the entity type id
                                            // in place before it is copied, so the stored rows can
                                            // later be matched to their entity type.
                                            contentType.setEntityId(entityType.getEntityTypeId());
                                        }
                                        realm.copyToRealmOrUpdate(edrmContentTypes);
                                    }
                                });
                                } finally {
                                    // The instance from getDefaultInstance is closed in finally,
                                    // so it is released even when the transaction throws.
                                    defaultRealm.close();
                                }
                                // Set only after the write succeeds. It holds the unmanaged
                                // response objects, not the managed copies that
                                // copyToRealmOrUpdate produces.
                                contentTypes = edrmContentTypes;

                            }
                        }));
        }
    }

}
