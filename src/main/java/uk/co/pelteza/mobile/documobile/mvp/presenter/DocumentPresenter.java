/*
 * Downloads a document from the server and writes it into a Temp folder under the app's files
 * directory, reporting progress and the outcome to the attached view. getDestinationFolder stores
 * the item and method in fields, shows a loading indicator, cancels any earlier subscription and
 * starts the request. parseGetDocumentResponse then streams the body to disk on the subscribe
 * scheduler, reading those fields, and posts progress to the main thread. The subscriber then
 * shows success with the item, whose file name and size may have been changed during the write, or
 * hides the indicator and hands the error to onBaseError.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Presenter that handles Document operations
 *
 */
public class DocumentPresenter extends BasePresenter<DocumentsMvpView> {

    /**
     * Set at the start of each getDestinationFolder call and read later by
     * parseGetDocumentResponse, so they must be assigned before the subscription starts.
     */
    ExplorerItem explorerItem;
    private FileOutputStream fos;
    private InputStream in;
    private float totalBytesDownloaded;
    String method;
    /**
     * Each read fills at most 32768 bytes (32 KiB) before it is written out.
     */
    private static final int BUFFER_SIZE = 32768;

    public DocumentPresenter(DocumentsMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(DocumentsMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Method that takes ExplorerItem and retrieves document from Server
     * @param explorerItem
     * @param method
     * @param convert
     * @param surl
     * @param docid
     */
    public void getDestinationFolder(final ExplorerItem explorerItem, final String method, final String convert, String surl, final String docid) {
        this.explorerItem = explorerItem;
        this.method = method;

        if (getMvpView() != null) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }

        String dateTime = Utils.getDateTime(new Date(), 2);
        try {
            // A failure here is only logged; the download request goes ahead either way.
            Utils.getHash(Utils.getUniquePsuedoID(getContext()),
                    dateTime, surl, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only one download runs per presenter: starting a new one cancels the previous stream.
        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }

        setSubscription(ServiceAPI.getDocumentServiceAPIClient(
                getContext(), PrefsHelper.getAccessToken(),
                Utils.getDateTime(new Date(), 3), docid, convert).getDocument(
                Utils.getUniquePsuedoID(getContext()),
                Utils.getDateTime(new Date(), 0),
                surl, 0)
                // The body is read and the file written on the subscribe scheduler, off the main
                // thread; the subscriber below gets the results on the main thread.
                .doOnNext(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        parseGetDocumentResponse(responseBody, convert);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getMvpView() != null) {
                            getMvpView().showSuccess(explorerItem);
                            getMvpView().hideProgressIndicator();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideProgressIndicator();
                        }
                        onBaseError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Already written in doOnNext.
                    }
                }));
    }

    /**
     * Writes the downloaded document body to the Temp folder and reports progress
     * @param responseBody
     * @param convert
     */
    private void parseGetDocumentResponse(ResponseBody responseBody, String convert) {
        //handle streaming
        in = responseBody.byteStream();

        try {
            //filename and its extension
            String filename = method.equals("GetWisdomDocument") ? explorerItem.getName() : explorerItem.getFileName();
            // For "scan.tif" this gives "tif"; a name with no dot gives the whole name, so the
            // replace below leaves it unchanged.
            String extension = filename.substring(filename.lastIndexOf('.') + 1);
            // TIFF and converted documents are stored as PDF
            if (extension.equals("tiff") || extension.equals("tif") ||
                   convert != null) {
                // For example, "scan.tif" becomes "scan.pdf", and the item is updated so the view
                // sees the name actually written.
                filename = filename.replace("." + extension, ".pdf");
                explorerItem.setFileName(filename);
            }

            File outputFile = new File(getContext().getFilesDir(), "//Temp/" + filename);
            File tempDir = new File(getContext().getFilesDir(), "Temp");
            // Comparing canonical paths rejects any name that resolves outside Temp, such as
            // "../x.pdf", before a file is opened.
            if (!outputFile.getCanonicalPath().startsWith(tempDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + filename);
            }

            // A positive processedSize opens the file in append mode, keeping bytes already on
            // disk; otherwise the file is created or truncated.
            if (explorerItem.processedSize != null && explorerItem.processedSize > 0) {
                fos = new FileOutputStream(outputFile, true);
            } else {
                fos = new FileOutputStream(outputFile);
            }

            byte[] buf = new byte[BUFFER_SIZE];
            totalBytesDownloaded = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                fos.write(buf, 0, len);
                totalBytesDownloaded += len;
                if (!explorerItem.getSource().equals("WSD")) {
                    // Progress is a fraction of the item's known Size, e.g. 16384 of 65536 bytes
                    // gives 25.
                    float percentageComplete = (totalBytesDownloaded / explorerItem.Size) * 100;

                    // This runs off the main thread, so the view hears of it on the main thread.
                    final int percent = (int) percentageComplete;
                    // The scheduled action runs later, so it captures final copies of this chunk's
                    // values rather than the changing loop variables.
                    final int downloaded = (int) totalBytesDownloaded;
                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                        @Override
                        public void call() {
                            if (getMvpView() != null) {
                                getMvpView().showUpdate(percent, downloaded);
                            }
                        }
                    });
                }
            }

            // WSD items get no progress updates; their size is filled from the byte count only
            // when none is known.
            if (explorerItem.getSource().equals("WSD")) {
                if (explorerItem.getSize() <= 0)
                    explorerItem.setSize((long) totalBytesDownloaded);
            }
            //streaming ends
            fos.close();
            in.close();
        }
        catch (IOException i) {
            // A failed read or write, or a rejected name, goes on to onError, so no success is
            // shown for a missing or cut-short file.
            i.printStackTrace();
            throw new RuntimeException(i);
        }
        return;
    }
}
