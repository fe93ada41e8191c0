/*
 * Loads EDRM entities in four ways (by entity type, linked to a given entity, paged over
 * everything, and by streamed search) and caches each result in the default Realm before passing
 * it to the view. The three list loaders share the entities field: each onNext stores the
 * downloaded list there, and onCompleted hands it to the view. Search instead collects parsed
 * lines in searchedEntities and writes them to Realm once the stream completes. On a 401, each
 * loader queues a lambda in PendingActionManager that repeats the call with the same arguments,
 * unless the manager reports a retry in progress.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import com.google.gson.Gson;

import io.realm.Realm;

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
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EDRMDocumentList;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentRequest;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;

public class EntityPresenter extends BasePresenter<EntityMvpView> {

    /**
     * Shared by getEntitiesForEntityId, getLinkedEntities and getAllEntities; whichever onNext ran
     * last decides what their onCompleted shows.
     */
    private List<EDRMEntity> entities;
    /**
     * Public and cleared at the start of each search. It is filled line by line in onNext and read
     * in onCompleted, so it holds a full result only after completion.
     */
    public List<EDRMSearchResponse> searchedEntities = new ArrayList<>();

    public EntityPresenter(EntityMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(EntityMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get list of entities for active entity id.
     */
    public void getEntitiesForEntityId(EntityType entityType, Boolean showLoading) {
        // showLoading is a Boolean that is unboxed here, so it must not be null.
        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        // The request goes to the href DataFactory builds for this entity type rather than to a
        // fixed endpoint.
        EDRMLink edrmLink = DataFactory.getEdrmLinkForEntityTypeEntities(entityType);
        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .getArrayOfEntities(edrmLink.getLinkHref())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<EDRMEntity>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showAllEntitiesSuccess(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);
                        // The error is reported to the user first; the 401 check only adds the
                        // deferred repeat.
                        if (PresenterHelper.isHttp401(e)) {
                            PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            // A call that fails while the manager reports a retry in progress does
                            // not queue itself again, so a repeated 401 cannot keep re-registering
                            // the same action.
                            if (!pendingActionManager.isRetrying()) {
                                pendingActionManager.setPendingAction(() -> getEntitiesForEntityId(entityType, showLoading));
                            }
                        }
                    }

                    @Override
                    public void onNext(List<EDRMEntity> edrmEntities) {
                        // This Realm write runs on the main thread because the callbacks are
                        // observed there; copyToRealmOrUpdate matches rows by primary key, so
                        // cached entities are updated in place.
                        Realm defaultRealm = Realm.getDefaultInstance();
                        defaultRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(edrmEntities);
                            }
                        });
                        defaultRealm.close();
                        EntityPresenter.this.entities = edrmEntities;
                    }
                })
        );
    }

    /**
     * Loads the entities linked to edrmEntity through the link DataFactory builds for it.
     * onCompleted passes edrmEntity back along with the list, so the view can tell which entity
     * the list belongs to.
     */
    public void getLinkedEntities(EDRMEntity edrmEntity){
        getMvpView().showProgressIndicator(getContext().getString(R.string.loading_linked_entities), false);
        final EDRMLink edrmLink = DataFactory.getEdrmLinkForLinkedEntityType(edrmEntity);
        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .getArrayOfEntities(edrmLink.getLinkHref())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<EDRMEntity>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        // Reads the shared entities field, which this subscription's onNext set
                        // just before.
                        getMvpView().showLinkedEntitiesSuccess(edrmEntity, entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);
                        if (PresenterHelper.isHttp401(e)) {
                            PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                pendingActionManager.setPendingAction(() -> getLinkedEntities(edrmEntity));
                            }
                        }
                    }

                    @Override
                    public void onNext(List<EDRMEntity> edrmEntities) {
                        Realm defaultRealm = Realm.getDefaultInstance();
                        defaultRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(edrmEntities);
                            }
                        });
                        defaultRealm.close();
                        EntityPresenter.this.entities = edrmEntities;
                    }
                })
        );
    }

    /**
     * Get all entities available to the user.
     */
    public void getAllEntities(int page, int count, boolean showLoading) {
        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        // Among the loaders, only this method and searchEntities cancel the current subscription
        // before replacing it.
        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }

        // page and count are passed straight to getEntities, with no bounds check here.
        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .getEntities(page, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<EDRMEntity>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showAllEntitiesSuccess(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);
                        if (PresenterHelper.isHttp401(e)) {
                            PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                pendingActionManager.setPendingAction(() -> getAllEntities(page, count, showLoading));
                            }
                        }
                    }

                    @Override
                    public void onNext(List<EDRMEntity> entities) {
                        Realm defaultRealm = Realm.getDefaultInstance();
                        defaultRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(entities);
                            }
                        });
                        defaultRealm.close();
                        EntityPresenter.this.entities = entities;
                    }
                })
        );
    }

    /**
     * Search for entities
     *
     * @param showLoading display loading indicator
     */
    public void searchEntities(ArrayList<String> entityTypeIds, boolean includeLinkedEntities, String sValue, boolean showLoading) {
        // Cleared before the request, so results from an earlier search never mix with this one.
        searchedEntities.clear();

        if (showLoading) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }


        // The entity type ids, the search value and the linked-entities flag are packed into one
        // request body.
        final DocumentRequest request = new DocumentRequest(entityTypeIds, sValue, includeLinkedEntities);
        // The response body is streamed, and each text line becomes one onNext.
        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .searchEntities(request)
                .flatMap(new Func1<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> call(ResponseBody responseBody) {

                        // events turns each response body into a stream of lines, and flatMap
                        // passes them on as separate strings.
                        return events(responseBody.source());
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                        // save entities to Realm
                        Realm defaultRealm = Realm.getDefaultInstance();
                        // Runs only after every line has been parsed, so a single transaction
                        // stores the entity of each collected response; the view is updated after
                        // the Realm is closed.
                        defaultRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (EDRMSearchResponse edrmSearchResponse : searchedEntities) {
                                    realm.copyToRealmOrUpdate(edrmSearchResponse.getEntity());
                                }
                            }
                        });
                        defaultRealm.close();

                        getMvpView().hideProgressIndicator();
                        getMvpView().showEntitySearchSuccess(searchedEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);
                        if (PresenterHelper.isHttp401(e)) {
                            PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                pendingActionManager.setPendingAction(() -> searchEntities(entityTypeIds, includeLinkedEntities, sValue, showLoading));
                            }
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // One line may hold several JSON objects back to back; replacing each "}{"
                        // with "},{" and wrapping the line gives a single array. For example, the
                        // line {"x":1}{"x":2} becomes {"SearchResults":[{"x":1},{"x":2}]}, which
                        // Gson then maps to EDRMDocumentList.
                        final EDRMDocumentList edrmDocumentList = new Gson()
                                .fromJson("{\"SearchResults\":[" + s.replace("}{", "},{") + "]}", EDRMDocumentList.class);

                        // addAll appends without deduplicating, so an entity found in two lines is
                        // listed twice, though Realm stores it once by primary key.
                        searchedEntities.addAll(edrmDocumentList.getSearchResponseArrayList());
                    }
                })
        );
    }

    /**
     * Events listener for edrm search items.
     */
    public static Observable<String> events(final BufferedSource source) {
        // Wraps the source in an Observable that, on subscription, reads lines until the source is
        // exhausted or the subscriber unsubscribes.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                try {
                    while (!source.exhausted() && !subscriber.isUnsubscribed()) {
                        // readUtf8Line is called only after exhausted() returned false, so it
                        // yields text rather than null; a final line without a newline is still
                        // delivered.
                        subscriber.onNext(source.readUtf8Line());
                    }

                    // Completion and errors reach the subscriber only while it is still
                    // subscribed, so a cancelled search ends silently.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (IOException ioe) {
                    if (!subscriber.isUnsubscribed()) {
                        ioe.printStackTrace();
                        subscriber.onError(ioe);
                    }
                } finally {
                    try {
                        // The source is closed on every path, including after cancellation or a
                        // read error; a failure to close is ignored.
                        source.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Cancel edrm entity search subcriptions.
     */
    public void cancelEntitySubcription() {
        // cancel ongoing requests
        if (getSubscription() != null) {
            // Unsubscribing also ends the events loop, which checks isUnsubscribed before each
            // line, and its finally block then closes the stream.
            getSubscription().unsubscribe();
        }
    }
}
