/*
 * Downloads an email attachment and saves it in the app's Temp folder for an AttachmentMvpView.
 * getAttachment signs the device ID, current time, the attachment's source, the email reference,
 * the attachment ID and the access token, then streams the response through
 * parseGetDocumentResponse. That method writes the file and stores it in the file field.
 * onCompleted relies on the saved flag and that field, so fileName must be set before the request
 * and file written in onNext before completion. A failed save is reported to the base error
 * handler as an IOException.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeAttachment;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.AttachmentMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class AttachmentPresenter extends BasePresenter<AttachmentMvpView> {

    /**
     * Taken from the attachment before the request; parseGetDocumentResponse may change its
     * extension to .pdf.
     */
    private String fileName;
    /**
     * Written in parseGetDocumentResponse; onCompleted passes its absolute path to the view.
     */
    File file;


    public AttachmentPresenter(AttachmentMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(AttachmentMvpView view) {
        super.attachView(view);
    }

    public void getAttachment(final ExchangeAttachment attachment, String emailRef) {

        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showHideAttachmentLoading(getContext().getResources().getString(R.string.msg_downloading_file), true);
            }

            Date date = new Date();
            String deviceId = Utils.getUniquePsuedoID(getContext());
            String hash = "";

            try {
                hash = Utils.getHash(deviceId, Utils.getDateTime(date, 2),
                        attachment.Source, emailRef, attachment.Id, PrefsHelper.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            fileName = attachment.getName();

            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }
            // Only the hash, the timestamp and the source go in the request; the email reference
            // and attachment ID reach the server only through the hash.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), getAccessTokenHash(), Utils.getDateTime(new Date(), 3)).getAttachment(hash, Utils.getDateTime(date, 0), attachment.getSource())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<ResponseBody>() {
                        // Starts false, so a stream that completes without delivering a body is
                        // treated as a failed save.
                        private boolean saved;

                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // A failed save is reported as an error and the loading indicator
                                // is cleared, so showAttachmentSuccess is never given an unwritten
                                // file.
                                if (!saved) {
                                    onBaseError(new IOException("Attachment could not be saved"));
                                    getMvpView().showHideAttachmentLoading(null, false);
                                    return;
                                }
                                getMvpView().showAttachmentSuccess(file.getAbsolutePath(), attachment.getName());
                                getMvpView().showHideAttachmentLoading(null, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getMvpView() != null) {
                                onBaseError(e);
                                getMvpView().showHideAttachmentLoading(null, false);
                            }
                        }

                        @Override
                        public void onNext(ResponseBody response) {
                            saved = parseGetDocumentResponse(response);
                        }
                    }));
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    private boolean parseGetDocumentResponse(ResponseBody responseBody) {

        // TIFF attachments are served as PDF, so store them under a .pdf name
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1);
        // With no dot, lastIndexOf gives -1 and ext becomes the whole name, e.g. report gives
        // report, which matches neither; the comparison is case-sensitive, so TIF is left as it
        // is.
        if (ext.equals("tiff") || ext.equals("tif")) {
            fileName = fileName.replace("." + ext, ".pdf");
        }
        // File drops the doubled and trailing slashes, so this names Temp directly inside the
        // app's files directory.
        File tempDir = new File(getContext().getFilesDir(), "//Temp/");
        // getName() strips any directory parts from the attachment name, so a name like a/b.pdf
        // becomes b.pdf inside tempDir.
        file = new File(tempDir, new File(fileName).getName());

        InputStream is = null;
        OutputStream os = null;
        try {
            File parent = file.getCanonicalFile().getParentFile();
            // Names whose canonical path has a parent other than tempDir are refused; Temp is not
            // created here, so if it is missing FileOutputStream throws and false is returned.
            if (parent == null || !parent.equals(tempDir.getCanonicalFile())) {
                return false;
            }
            byte data[] = new byte[4096];
            responseBody.contentLength();
            int count;
            is = responseBody.byteStream();
            os = new FileOutputStream(file);

            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
            }

            os.flush();
            return true;
        } catch (IOException e) {
            // A read or write failure returns false, which onCompleted turns into an error.
            return false;
        } finally {
            try {
                if (is != null)
                    is.close();

                if (os != null)
                    os.close();
            } catch (IOException e) {
                // A return in finally overrides the earlier return true, so a failed close also
                // marks the save as failed.
                return false;
            }
        }
    }
}
