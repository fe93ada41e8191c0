/*
 * Downloads a custom background image and saves it under a fixed name in the app's Temp folder for
 * a CustomBackgroundMvpView. When online, getCustomBackground shows progress, replaces any running
 * request and streams the response into parseGetDocumentResponse, which sets the file field.
 * onCompleted then gives that path to the view. If saving fails, onNext throws and RxJava sends
 * the exception to onError, where the stored background and its preferences are cleared. When
 * offline the method does nothing.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomBackgroundMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class CustomBackgroundPresenter extends BasePresenter<CustomBackgroundMvpView> {

    private static final String TAG = "CustomBackgroundPresent";
    /**
     * A fixed name, so each download overwrites the previous image.
     */
    private static final String IMAGE_NAME = "customBackgroundImage.jpg";
    /**
     * Set by parseGetDocumentResponse during onNext; onCompleted reads its path.
     */
    File file;

    private final Logger logger = LoggerFactory.getLogger(CustomBackgroundPresenter.class);

    public CustomBackgroundPresenter(CustomBackgroundMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(CustomBackgroundMvpView view) {
        super.attachView(view);
    }


    public void getCustomBackground() {
        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }

            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            // The request carries only the device ID and the current time, with no hash of its
            // own.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), getAccessTokenHash(), Utils.getDateTime(new Date(), 3)).getCustomBackground(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(new Date(), 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                getMvpView().showCustomBackgroundSuccess(file.getAbsolutePath());
                                getMvpView().hideProgressIndicator();
                            }

                            // The success log is written even when no view is attached.
                            logger.info(getString(R.string.log_info_get_custom_background_api_successfully), CustomBackgroundPresenter.class.getName());
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getMvpView() != null) {
                                // Errors appear as a toast built from the generic error message,
                                // not through onBaseError as in the other presenters.
                                getMvpView().showToast(Utils.getGenericErrorMessage(e, null, null));
                                getMvpView().hideProgressIndicator();
                            }
                            // On error it deletes the stored background image file,
                            // removes both background preferences and clears the bitmap. Only
                            // after that is the error logged.
                            File file = new File(PrefsHelper.getCustomBrandingBackgroundPath());
                            file.delete();
                            PrefsHelper.remove("hasCustomBrandingBackground");
                            PrefsHelper.remove("customBrandingBackgroundPath");
                            CastletonApplication.getInstance().getBranding().getUiConfig().setBackGroundImageBitmap(null);

                            logger.error(e.getMessage(), CustomBackgroundPresenter.class.getName());
                        }

                        @Override
                        public void onNext(ResponseBody response) {
                            if (!parseGetDocumentResponse(response)) {
                                // Throwing here sends the subscriber to onError, so a failed save
                                // clears the saved background exactly as a network failure does.
                                throw new IllegalStateException("Custom background image could not be saved");
                            }
                        }
                    }));
        }
    }

    private boolean parseGetDocumentResponse(ResponseBody responseBody) {

        // The same path every time, so a new download replaces the old file in place.
        file = new File(getContext().getFilesDir(), "//Temp/" + IMAGE_NAME);
        // The result of mkdirs is not checked; if Temp still does not exist, opening the stream
        // below throws and false is returned.
        file.getParentFile().mkdirs();

        InputStream is = null;
        OutputStream os = null;
        try {
            byte data[] = new byte[4096];
            responseBody.contentLength();
            int count;
            is = responseBody.byteStream();
            os = new FileOutputStream(file);

            // Copies in 4096-byte chunks until read returns -1.
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
            }

            os.flush();
            return true;
        } catch (IOException e) {
            logger.error(e.getMessage(), RepositoryPresenter.class.getName());
            return false;
        } finally {
            try {
                if (is != null)
                    is.close();

                if (os != null)
                    os.close();
            } catch (IOException e) {
                logger.error(e.getMessage(), RepositoryPresenter.class.getName());
                // Returning from finally discards an earlier true, so a failed close also makes
                // onNext throw.
                return false;
            }
        }
    }

}
