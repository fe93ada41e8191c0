/*
 * Fetches one EDRM document's metadata and writes it to Realm as that document's metadata list.
 * The request link comes from DataFactory; without one, nothing is sent and only the indicator is
 * hidden. On success the document's metadata is replaced inside one transaction. On HTTP 401, a
 * retry of this same call is registered with PendingActionManager unless a retry is already
 * running.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.MetadataMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;

public class MetadataPresenter extends BasePresenter<MetadataMvpView> {

    @SuppressWarnings("unused")
    private static final String TAG = "MetadataPresenter";

    public MetadataPresenter(MetadataMvpView mvpView) {

        attachView(mvpView);
    }

    @Override
    public void attachView(MetadataMvpView mvpView) {

        super.attachView(mvpView);
    }

    /**
     * The indicator is hidden in onNext or onError, not in onCompleted.
     */
    public void getDocumentMetadata(final EDRMDocument edrmDocument, Boolean isShowProgress) {

        if (isShowProgress) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        EDRMLink edrmLink = DataFactory.getEdrmLinkForMetadata(edrmDocument);
        if (null != edrmLink) {
            setSubscription(EdrmServiceAPI.getServiceAPIClient().getDocumentMetadata(edrmLink.getLinkHref())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<EDRMDocumentMetadataResponse>() {
                        @Override
                        public void onCompleted() {

                            //nothing to perform
                        }

                        @Override
                        public void onError(Throwable e) {

                            getMvpView().hideProgressIndicator();
                            // The indicator is hidden before handleError reports the failure with
                            // the generic API error message.
                            handleError(e, R.string.api_error_occurred);

                            if (PresenterHelper.isHttp401(e)) {
                                PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                                // The retry re-runs with progress shown. It is not queued while a
                                // retry is in progress, so a retry that fails with 401 again does
                                // not queue itself once more.
                                if (!pendingActionManager.isRetrying()) {
                                    pendingActionManager.setPendingAction(() -> getDocumentMetadata(edrmDocument, true));
                                }
                            }
                        }

                        @Override
                        public void onNext(final EDRMDocumentMetadataResponse metadata) {
                            // A fresh instance is opened for this write and closed in finally,
                            // even if the transaction throws.
                            Realm defaultRealm = Realm.getDefaultInstance();
                            try {
                            defaultRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Clearing first means fields the server no longer returns are
                                    // dropped, not merged with the old ones.
                                    edrmDocument.getMetaData().clear();
                                    for (EDRMDocumentMetaData metaData : metadata.getMetaData()) {
                                        // setStrValue is applied before each entry is stored, so
                                        // the stored copy includes it.
                                        metaData.setStrValue();
                                        realm.copyToRealmOrUpdate(metaData);
                                        edrmDocument.getMetaData().add(metaData);
                                    }
                                    // Written after its metadata, so the document's stored list
                                    // holds the entries saved just above.
                                    realm.copyToRealmOrUpdate(edrmDocument);
                                }
                            });
                            } finally {
                                defaultRealm.close();
                            }
                            getMvpView().hideProgressIndicator();
                        }
                    })
            );
        } else if (isShowProgress) {
            // Without a link no request is made, so the indicator shown above is hidden here.
            getMvpView().hideProgressIndicator();
        }
    }
}
