/*
 * Runs a document contents search for one entity and streams the results back line by line.
 * searchDocuments builds a DocumentContentsRequest according to the scope, cancels any earlier
 * search and posts the request. The response body goes through events, which emits each UTF-8
 * line; each line is wrapped into a JSON array and parsed into EDRMSearchResponse objects
 * collected in searchDocumentsResponse. The view gets the accumulated list only when the stream
 * completes, and a 401 queues the same search to be retried.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EDRMDocumentList;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentContentsRequest;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentContentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;

public class DocumentsContentsPresenter extends BasePresenter<DocumentContentsMvpView> {

    private static final String TAG = "DocumentsPresenter";

    /**
     * Shared across calls. It is cleared when each search starts and filled by onNext, so the view
     * is meant to see only the current search's results.
     */
    private final List<EDRMSearchResponse> searchDocumentsResponse = new ArrayList<>();
    private final List<EDRMDocument> documents = new ArrayList<>();
    private EDRMDocument uploadedDocument;
    EDRMRetention edrmRetention;

    public DocumentsContentsPresenter(DocumentContentsMvpView view) {
        attachView(view);
    }

    @Override
    public void attachView(DocumentContentsMvpView view) {
        super.attachView(view);
    }

    /**
     * Scope 2 limits the search to the document ids stored locally for the entity, scope 1 turns
     * on linked entities, and any other value sends neither.
     */
    public void searchDocuments(EDRMEntity edrmEntity, EntityType entityType, int scope, String searchTerm, boolean showLoadingIndicator) {
        searchDocumentsResponse.clear();
        ArrayList<String> entityTypesIds = new ArrayList<>();
        ArrayList<String> entityIds = new ArrayList<>();
        ArrayList<String> documentIds = new ArrayList<>();
        entityIds.add(edrmEntity.getId());
        boolean includeLinkedEntities = false;

        switch (scope) {
            case 2:
                // Restrict the search to the documents stored locally for this entity
                Realm realm = Realm.getDefaultInstance();
                // If Realm holds no documents for this entity, documentIds stays empty and the
                // request carries an empty list.
                RealmResults<EDRMDocument> results = realm.where(EDRMDocument.class).equalTo("EntityId", edrmEntity.getId()).findAll();
                for (EDRMDocument edrmDocument : results) {
                    documentIds.add(edrmDocument.getId());
                }
                // Closed only after the ids have been copied out as plain strings, because the
                // results cannot be read once the Realm is closed.
                realm.close();
                break;

            case 1:
                includeLinkedEntities = true;
                break;
        }

        entityTypesIds.add(entityType.getEntityTypeId());

        // The indicator is hidden in both onCompleted and onError, whether or not it was shown
        // here.
        if (showLoadingIndicator) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        // Cancels any earlier search that is still running, so its lines are not appended to the
        // list just cleared.
        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }

        DocumentContentsRequest documentContentsRequest = new DocumentContentsRequest(entityTypesIds, entityIds, documentIds, searchTerm, includeLinkedEntities);
        setSubscription(EdrmServiceAPI.getServiceAPIClient().searchDocumentContents(documentContentsRequest)
                .flatMap(new Func1<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> call(ResponseBody responseBody) {
                        // The body is closed after the stream ends or fails, and also on early
                        // unsubscribe, so a cancelled search still releases the response.
                        return events(responseBody.source())
                                .doAfterTerminate(() -> responseBody.close())
                                .doOnUnsubscribe(() -> responseBody.close());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showSearchDocumentsSuccess(searchDocumentsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);
                        if (PresenterHelper.isHttp401(e)) {
                            PendingActionManager manager = PendingActionManager.getInstance();
                            if(!manager.isRetrying()) {
                                manager.setPendingAction(() -> searchDocuments(edrmEntity, entityType, scope, searchTerm, showLoadingIndicator));
                            }
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("{\"SearchResults\":[");
                        // Each line may hold several objects placed back to back. For example,
                        // {"a":1}{"a":2} becomes {"SearchResults":[{"a":1},{"a":2}]}. Only the
                        // exact sequence }{ is rewritten.
                        sb.append(s.replace("}{", "},{"));
                        sb.append("]}");
                        Gson gson = new Gson();
                        EDRMDocumentList edrmDocumentList = gson.fromJson(sb.toString(), EDRMDocumentList.class);
                        // An empty line gives [] and adds nothing. A line that is not valid JSON
                        // makes fromJson throw inside onNext.
                        searchDocumentsResponse.addAll(edrmDocumentList.getSearchResponseArrayList());
                    }
                }));
    }

    /**
     * Reads synchronously on the subscribing thread, which is why subscribeOn moves the work off
     * the main thread. It emits one String per line until the source is exhausted and then
     * completes, and an IOException ends the stream through onError. The loop does not check for
     * unsubscription, so it stops only at the end of the source or on an IOException.
     */
    public static Observable<String> events(final BufferedSource source) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                try {
                    while (!source.exhausted()) {
                        subscriber.onNext(source.readUtf8Line());
                    }
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
