/*
 * Presents EDRM documents to a DocumentsMvpView by calling the EDRM service through RxJava, saving
 * the results to Realm and then telling the view. Each request runs on the presenter's default
 * subscribe scheduler, and its callbacks come back on the Android main thread. Each request stores
 * its Subscription through setSubscription, so the newest request is the one that
 * cancelDocumentSubscription stops. Several flows pass data from onNext to onCompleted through
 * instance fields, so the view is told only once a stream finishes. When a call fails with HTTP
 * 401, the same call with the same arguments is stored in PendingActionManager, unless that
 * manager is already retrying.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import android.location.Location;

import com.google.gson.Gson;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EDRMDocumentList;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentRequest;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentRequestMultipart;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.edrm.utils.PendingActionManager;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class DocumentsPresenter extends BasePresenter<DocumentsMvpView> {

    private static final String TAG = DocumentsPresenter.class.getName();

    private static final Logger logger = LoggerFactory.getLogger(DocumentsPresenter.class);

    /**
     * Holds the results of the current search as they stream in. It is cleared at the start of
     * every searchDocuments call and handed to the view in stages, so anyone holding the reference
     * sees it grow.
     */
    public List<EDRMSearchResponse> searchDocumentsResponse = new ArrayList<>();

    /**
     * Holds the list from the most recent getDocumentsForEntity onNext; onCompleted passes it to
     * the view.
     */
    private List<EDRMDocument> documents = new ArrayList<>();

    /**
     * Set in the upload onNext and read in its onCompleted. If the stream completes without
     * emitting, the value from an earlier upload (or null) is shown.
     */
    private EDRMDocument uploadedDocument;

    /**
     * Carries the retention record fetched in getDocumentDetails onNext over to its onCompleted.
     * onNext sets it even when the record is null, so a null record skips the Realm update.
     */
    EDRMRetention edrmRetention;

    /**
     * Set only when a search shows the progress indicator. Both onNext and onCompleted check it,
     * so the indicator is hidden once, by whichever reaches it first.
     */
    boolean loading = false;

    /**
     * Attaches the view right away, so getMvpView is ready as soon as the constructor returns.
     */
    public DocumentsPresenter(DocumentsMvpView view) {
        attachView(view);
    }

    @Override
    public void attachView(DocumentsMvpView view) {
        super.attachView(view);
    }

    /**
     * Stops only the subscription most recently stored through setSubscription; an earlier request
     * that was replaced keeps running.
     */
    public void cancelDocumentSubscription() {
        if (getSubscription() != null)
            getSubscription().unsubscribe();
    }

    /**
     * Streams search results for the given entity types and search text, adding each parsed chunk
     * to searchDocumentsResponse and saving its entities to Realm.
     */
    public void searchDocuments(ArrayList<String> entityTypeIds, boolean includeLinkedEntities, final String searchValue, final boolean showLoading) {
        // Clears the shared list before the request starts, so results from an earlier search
        // never mix with this one.
        searchDocumentsResponse.clear();

        if (showLoading) {
            loading = true;
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        // Unsubscribes any request still running before the new search replaces it. Without this,
        // an older search's callbacks could still add to the list that was just cleared.
        if (getSubscription() != null)
            getSubscription().unsubscribe();

        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .searchDocuments(new DocumentRequest(entityTypeIds, searchValue, includeLinkedEntities))
                .flatMap(new Func1<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> call(ResponseBody source) {
                        // Splits the chunked response body into one string per search result, so
                        // onNext can parse results while the body is still arriving.
                        return events(source.source());

                    }
                })
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        try {
                            getMvpView().showSearchDocumentsSuccess(searchDocumentsResponse);

                            if (loading) {
                                getMvpView().hideProgressIndicator();
                                loading = false;
                            }
                        } catch (Exception ex) {
                            logger.error(TAG, ex);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loading) {
                            getMvpView().hideProgressIndicator();
                            loading = false;
                        }

                        handleError(e, R.string.api_error_occurred);

                        if (PresenterHelper.isHttp401(e)) {
                            final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                // The stored action repeats the same search with the original
                                // arguments, including the showLoading choice.
                                pendingActionManager.setPendingAction(() -> searchDocuments(entityTypeIds, includeLinkedEntities, searchValue, showLoading));
                            }
                        }
                    }

                    @Override
                    public void onNext(String chunkedJsonString) {
                        try {
                            // Wraps the chunk in a SearchResults array so Gson can read it as an
                            // EDRMDocumentList. Concatenated objects become array elements:
                            // "{a}{b}" turns into {"SearchResults":[{a},{b}]}.
                            String jsonString = "{\"SearchResults\":[" + chunkedJsonString.replace("}{", "},{") + "]}";
                            Gson gson = new Gson();
                            final EDRMDocumentList documentList = gson.fromJson(jsonString, EDRMDocumentList.class);
                            searchDocumentsResponse.addAll(documentList.getSearchResponseArrayList());

                            // Saves or updates each result's entity inside one transaction per
                            // chunk, so a chunk's entities are stored together.
                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    for (EDRMSearchResponse edrmSearchResponse : documentList.getSearchResponseArrayList()) {
                                        realm.copyToRealmOrUpdate(edrmSearchResponse.getEntity());
                                    }
                                }
                            });
                            // Refreshes the view only when the total count is a multiple of 10.
                            // With single-result chunks, the view updates after results 10, 20, 30
                            // and so on. onCompleted delivers the final full list.
                            if (searchDocumentsResponse.size() % 10 == 0) {
                                getMvpView().showSearchDocumentsSuccess(searchDocumentsResponse);

                                if (loading) {
                                    getMvpView().hideProgressIndicator();
                                    loading = false;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            logger.error(TAG, ex);
                        }
                    }
                }));
    }

    /**
     * Looks up the document by its "Id" field in the default Realm and delegates to the overload
     * that takes a document. findFirst gives null when no document matches.
     */
    public void getDocumentContent(String documentID, final Boolean showLoading) {
        Realm realm = Realm.getDefaultInstance();

        final EDRMDocument edrmDocument = realm.where(EDRMDocument.class).equalTo("Id", documentID).findFirst();

        getDocumentContent(edrmDocument, showLoading);
    }

    public void getDocumentContent(final EDRMDocument edrmDocument, final Boolean showLoading) {

        // Takes the text after the last dot of the original file type, in lower case: ".MP4" gives
        // "mp4". With no dot, lastIndexOf returns -1, so the whole string is used.
        String ext = edrmDocument.getOriginalFileType().substring(edrmDocument.getOriginalFileType().lastIndexOf('.') + 1).toLowerCase();
        // Video, audio and image types are downloaded through the document's content link. Every
        // other type goes to getDocumentContentPdf and is downloaded through its PDF link.
        if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(ext) ||
                Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(ext) ||
                Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(ext)) {
            if (showLoading)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            EDRMLink contentLink = DataFactory.getEdrmLinkForDocumentContent(edrmDocument);

            // With no content link, no request is made. Only the progress indicator, if one was
            // shown, is hidden.
            if (contentLink != null) {
                setSubscription(EdrmServiceAPI.getServiceAPIClient()
                        .getDocumentContent(contentLink.getLinkHref())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(getDefaultSubscribeScheduler())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Clears the document's metadata list before saving, so
                                        // the stored copy keeps no metadata. The view is then told
                                        // inside the same transaction.
                                        edrmDocument.getMetaData().clear();
                                        realm.copyToRealmOrUpdate(edrmDocument);
                                        getMvpView().documentContentReceived(edrmDocument);
                                        getMvpView().hideProgressIndicator();
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().hideProgressIndicator();
                                handleError(e, R.string.api_error_occurred);

                                if (PresenterHelper.isHttp401(e)) {
                                    final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                                    if (!pendingActionManager.isRetrying()) {
                                        pendingActionManager.setPendingAction(() -> getDocumentContent(edrmDocument, showLoading));
                                    }
                                }
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Writes the downloaded bytes to app storage and stores
                                        // the returned path, which is null if writing failed, as
                                        // the document's image path before saving the document.
                                        edrmDocument.setImagePath(writeResponseBodyToDisk(edrmDocument.getOriginalFileType(), edrmDocument.getDocumentTitle(), responseBody));
                                        realm.copyToRealmOrUpdate(edrmDocument);
                                    }
                                });
                            }
                        }));
            } else if (showLoading) {
                getMvpView().hideProgressIndicator();
            }
        } else {
            getDocumentContentPdf(edrmDocument, showLoading);
        }
    }

    /**
     * Downloads the document through its PDF link, saves the file path on the document, stores it
     * in Realm, and reports it to the view when the download completes.
     */
    public void getDocumentContentPdf(final EDRMDocument edrmDocument, final Boolean showLoading) {
        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        EDRMLink pdfLink = DataFactory.getEdrmLinkForDocumentPdf(edrmDocument);
        if (pdfLink != null) {
            setSubscription(EdrmServiceAPI.getServiceAPIClient()
                    .getDocumentContent(pdfLink.getLinkHref())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Saves the document again, with the image path set in onNext, then
                            // notifies the view and hides the indicator whether or not one was
                            // shown.
                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(edrmDocument);
                                    getMvpView().documentContentReceived(edrmDocument);
                                    getMvpView().hideProgressIndicator();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (showLoading)
                                getMvpView().hideProgressIndicator();

                            handleError(e, R.string.api_error_occurred);

                            if (PresenterHelper.isHttp401(e)) {
                                final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                                if (!pendingActionManager.isRetrying()) {
                                    pendingActionManager.setPendingAction(() -> getDocumentContentPdf(edrmDocument, showLoading));
                                }
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The file name is built from the original file type and
                                    // title, as for media content, so the same document title
                                    // leads to the same file being overwritten.
                                    edrmDocument.setImagePath(writeResponseBodyToDisk(edrmDocument.getOriginalFileType(), edrmDocument.getDocumentTitle(), responseBody));
                                    realm.copyToRealmOrUpdate(edrmDocument);
                                }
                            });

                        }
                    }));
        } else if (showLoading) {
            getMvpView().hideProgressIndicator();
        }
    }

    /**
     * Fetches the document through its self link. Only the retention record of the response is
     * kept; the rest of the fetched document is not applied to the document passed in.
     */
    public void getDocumentDetails(final EDRMDocument edrmDocument, final Boolean showLoading) {
        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        EDRMLink selfLink = DataFactory.getEdrmLinkForDocumentSelf(edrmDocument);
        if (selfLink != null) {
            setSubscription(EdrmServiceAPI.getServiceAPIClient().getDocumentSelf(selfLink.getLinkHref())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<EDRMDocument>() {
                        @Override
                        public void onCompleted() {
                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // A retention record is attached only when the fetched
                                    // document had one. The managed copy from Realm replaces the
                                    // field value before it is linked to the document and saved.
                                    if (edrmRetention != null) {
                                        edrmRetention = realm.copyToRealmOrUpdate(edrmRetention);
                                        edrmDocument.setRetentionRecord(edrmRetention);
                                        realm.copyToRealmOrUpdate(edrmDocument);
                                    }

                                    // The view is told about the document passed to this method,
                                    // whether or not its retention record changed.
                                    getMvpView().documentUpdated(edrmDocument);
                                    getMvpView().hideProgressIndicator();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (showLoading)
                                getMvpView().hideProgressIndicator();

                            handleError(e, R.string.api_error_occurred);

                            if (PresenterHelper.isHttp401(e)) {
                                final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                                if (!pendingActionManager.isRetrying()) {
                                    pendingActionManager.setPendingAction(() -> getDocumentDetails(edrmDocument, showLoading));
                                }
                            }
                        }

                        @Override
                        public void onNext(EDRMDocument edrmDocument) {
                            // This parameter hides the outer edrmDocument. It is the server's
                            // response, and only its retention record is read here.
                            edrmRetention = edrmDocument.getRetentionRecord();
                        }
                    }));
        } else if (showLoading) {
            getMvpView().hideProgressIndicator();
        }
    }

    /**
     * Saves the response body under an "edrm" folder in the app's files directory and returns the
     * file path, or null on any IOException or rejected name.
     */
    private String writeResponseBodyToDisk(String fileExt, String title, ResponseBody body) {
        try {
            File edrmDir = new File(getContext().getFilesDir() + File.separator + "edrm");

            if (!edrmDir.exists()) {
                // mkdir creates just this one folder. The app files directory is its parent.
                edrmDir.mkdir();
            }

            // Replaces slashes in the title and extension with underscores, so "a/b" with ".pdf"
            // becomes "a_b.pdf".
            String fileName = (title.replaceAll("/", "_") + fileExt).replaceAll("/", "_");
            File documentFile = new File(edrmDir.getAbsolutePath() + File.separator + fileName);

            // Resolves the path and accepts it only when its parent folder is exactly the edrm
            // folder. Any name that resolves elsewhere makes the method return null without
            // writing.
            File documentParent = documentFile.getCanonicalFile().getParentFile();
            if (documentParent == null || !documentParent.equals(edrmDir.getCanonicalFile())) {
                return null;
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies the body in 4096-byte blocks until read returns -1 at the end of the
                // stream, writing only the number of bytes actually read.
                byte[] buffer = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(documentFile);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();

                // If closing a stream in the finally block throws, that exception replaces this
                // return value, and the outer catch returns null.
                return documentFile.getPath();
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Uploads one local file plus a JSON part describing it (title, entity, content type,
     * retention policy, tags) as a multipart request, then saves the returned document to Realm.
     */
    public void uploadDocument(final String imagePath, final String title, final String entityId, final String entityTypeId, String structureID, Location location, String documentID, String dateCreated, final String contentTypeID, final String retentionPolicyId, Boolean isPublic, String siteName, final ArrayList<DocumentTag> documentTags, final Boolean showLoading) {

        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        String mediaType;
        String fileExt = imagePath.substring(imagePath.lastIndexOf('.') + 1);
        switch (fileExt) {
            case "jpg":
            case "png":
            case "bmp":
                mediaType = "image/*";
                break;
            case "mp4":
            case "mpg":
            case "mov":
            case "3gpp":
            case "3gp":
                mediaType = "video/*";
                break;
            case "mp3":
            case "m4a":
            case "wav":
                mediaType = "audio/*";
                break;
            default:
                mediaType = "application/*";
        }

        DocumentRequestMultipart documentRequest = new DocumentRequestMultipart(title, entityId, entityTypeId, contentTypeID, retentionPolicyId, documentTags);
        Gson gson = new Gson();
        String json = gson.toJson(documentRequest);

        RequestBody photoContent = RequestBody.create(MediaType.parse(mediaType), new File(imagePath));
        // The file part is sent under the form name "document0", with the local file's name as its
        // filename.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("document0", new File(imagePath).getName(), photoContent);

        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), json);

        setSubscription(EdrmServiceAPI.getServiceAPIClient().uploadDocument(photoPart, jsonBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<EDRMDocument>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showDocumentSuccess(uploadedDocument);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading)
                            getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);

                        if (PresenterHelper.isHttp401(e)) {
                            final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                // The retry repeats the upload with every original argument, so
                                // the same file path must still exist when it runs.
                                pendingActionManager.setPendingAction(() -> uploadDocument(imagePath, title, entityId, entityTypeId, structureID, location, documentID, dateCreated, contentTypeID, retentionPolicyId, isPublic, siteName, documentTags, showLoading));
                            }
                        }
                    }

                    @Override
                    public void onNext(final EDRMDocument document) {
                        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(document);
                            }
                        });
                        // Kept for onCompleted, which passes the document returned by the server
                        // to the view.
                        uploadedDocument = document;
                    }
                }));
    }

    /**
     * Fetches the documents linked to an entity, saves them to Realm, and shows the list when the
     * stream completes.
     */
    public void getDocumentsForEntity(EDRMEntity edrmEntity, final Boolean showLoading) {
        if (showLoading)
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

        // The documents link comes from the entity and is used without a null check, unlike the
        // document links above.
        EDRMLink documentsLink = DataFactory.getEdrmLinkForDocuments(edrmEntity);
        setSubscription(EdrmServiceAPI.getServiceAPIClient().getDocuments(documentsLink.getLinkHref())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<List<EDRMDocument>>() {
                    @Override
                    public void onCompleted() {

                        getMvpView().showDocumentsSuccess(documents);
                        getMvpView().hideProgressIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading)
                            getMvpView().hideProgressIndicator();
                        handleError(e, R.string.api_error_occurred);

                        if (PresenterHelper.isHttp401(e)) {
                            final PendingActionManager pendingActionManager = PendingActionManager.getInstance();
                            if (!pendingActionManager.isRetrying()) {
                                pendingActionManager.setPendingAction(() -> getDocumentsForEntity(edrmEntity, showLoading));
                            }
                        }
                    }

                    @Override
                    public void onNext(final List<EDRMDocument> documents) {
                        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(documents);
                            }
                        });
                        // Qualified with DocumentsPresenter.this because the parameter has the
                        // same name as the field. The field keeps the latest list for onCompleted.
                        DocumentsPresenter.this.documents = documents;
                    }
                }));
    }

    /**
     * Turns a streamed body of concatenated JSON objects into one string per object. A new object
     * is recognised where the text {"SearchResultType" begins.
     */
    public static Observable<String> events(final BufferedSource source) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The search starts at offset 1 because the buffer begins at the marker of the
                    // current object. Searching from 0 would find that same marker and return an
                    // empty string.
                    long startIndex = 1L;

                    while (!source.exhausted()) {
                        // For "{"SearchResultType"...}{"SearchResultType"...}" the first search
                        // finds the second marker at offset k. readUtf8(k) then emits the first
                        // object, and the buffer now starts at the second marker.
                        long indexOf = source.indexOf(ByteString.encodeUtf8("{" + "\"SearchResultType\""), startIndex);
                        if (indexOf == -1L) {
                            // With no further marker, the remaining text is the last object.
                            // Reading it all empties the source, so the loop ends after this emit.
                            String eventString = source.readUtf8();
                            subscriber.onNext(eventString);
                            continue;
                        }

                        String eventString = source.readUtf8(indexOf);
                        startIndex = 1L;
                        subscriber.onNext(eventString);
                    }
                    // Completion is signalled only after the whole body is read. Any exception
                    // while reading is logged and passed to the subscriber as onError instead.
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    logger.error(TAG, ex);
                    ex.printStackTrace();
                    subscriber.onError(ex);
                } finally {
                    try {
                        // The source is closed whether reading succeeded or failed. A failure to
                        // close is only logged.
                        source.close();
                    } catch (IOException e) {
                        logger.error(TAG, e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
