/*
 * Loads the change history of one EDRM document and stores it in Realm as part of that document.
 * getDocumentHistory asks DataFactory for the document's history link and subscribes, with
 * callbacks on the main thread, only when a link exists. onNext rewrites the document's history
 * list inside a Realm transaction and saves the document. onCompleted only hides the indicator, so
 * the view is told nothing beyond that. On a 401, the call queues itself in PendingActionManager
 * to be repeated later.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.MetadataMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;

public class HistoryPresenter extends BasePresenter<MetadataMvpView> {

    /**
     * Attaches the view at once so getDocumentHistory can use it.
     */
    public HistoryPresenter(MetadataMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(MetadataMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get document history.
     */
    public void getDocumentHistory(final EDRMDocument document, Boolean showLoading) {
        // showLoading is a Boolean that is unboxed here, so it must not be null.
        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        final EDRMLink edrmLink = DataFactory.getEdrmLinkForHistory(document);
        // A document without a history link makes no request; the indicator is then hidden again
        // only if it was shown.
        if (edrmLink != null) {
            setSubscription(EdrmServiceAPI.getServiceAPIClient()
                    .getDocumentHistory(edrmLink.getLinkHref())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<List<EDRMHistory>>() {
                        @Override
                        public void onCompleted() {
                            getMvpView().hideProgressIndicator();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().hideProgressIndicator();
                            handleError(e, R.string.api_error_occurred);
                            if (PresenterHelper.isHttp401(e)) {
                                PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                                if (!pendingActionManager.isRetrying()) {
                                    // The queued repeat always passes true for showLoading,
                                    // whatever the original call used.
                                    pendingActionManager.setPendingAction(() -> getDocumentHistory(document, true));
                                }
                            }
                        }

                        @Override
                        public void onNext(final List<EDRMHistory> edrmHistories) {
                            Realm defaultRealm = Realm.getDefaultInstance();
                            try {
                            defaultRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Clearing first makes the stored history exactly the
                                    // downloaded list, with nothing kept from an earlier fetch.
                                    // Doing this inside the transaction lets the list change even
                                    // when document is a managed Realm object.
                                    document.getHistories().clear();
                                    for (EDRMHistory edrmHistory : edrmHistories) {
                                        realm.copyToRealmOrUpdate(edrmHistory);
                                        document.getHistories().add(edrmHistory);
                                    }
                                    // Saving the document after the loop writes its new history
                                    // list along with it.
                                    realm.copyToRealmOrUpdate(document);
                                }
                            });
                            } finally {
                                defaultRealm.close();
                            }
                        }
                    })
            );
        } else if (showLoading) {
            getMvpView().hideProgressIndicator();
        }
    }
}
