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

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomLogoMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

/**
 * Description <p>
 * this class is the presenter class of the custom logo view
 */
public class CustomLogoPresenter extends BasePresenter<CustomLogoMvpView> {

    // Logger is class for logging all stuff including debugging, verbose and error logs
    private final Logger logger = LoggerFactory.getLogger(CustomLogoPresenter.class);
    // Instance of File class
    File file;
    // Constanst file name for getting and saving image
    private static final String IMAGE_NAME = "customLogoImage.jpg";
    // Tag used for logs
    private static final String TAG = "CustomLogoPresenter";

    /**
     * Public Constructor
     *
     * @param mvpView Defined mvp view reference
     */
    public CustomLogoPresenter(CustomLogoMvpView mvpView) {
        attachView(mvpView);
    }

    /**
     * Assigning the view contract to presenter
     *
     * @param mvpView CustomLOgo view contract
     */
    @Override
    public void attachView(CustomLogoMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get Custom Logo API
     */
    public void getCustomLogo() {
        // When offline nothing happens: no progress indicator is shown and the view gets no
        // callback.
        if (Utils.isOnline(getContext())) {

            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            // Drops any earlier logo request, so its callbacks cannot report a stale file or hide
            // the indicator for this one.
            if (getSubscription() != null)
                getSubscription().unsubscribe();

            String auth_hash = Utils.getDateTime(new Date(), 3);

            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), getAccessTokenHash(), auth_hash).getCustomLogo(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(new Date(), 0)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(getDefaultSubscribeScheduler()).subscribe(new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                    if (getMvpView() != null) {
                        // Relies on onNext having run first, because file is only assigned in
                        // parseGetDocumentResponse. The path is passed on whatever that method
                        // returned.
                        getMvpView().showCustomLogoSuccess(file.getAbsolutePath());
                        getMvpView().hideProgressIndicator();
                    }
                    logger.info(getString(R.string.log_info_get_custom_logo_api_successfully), CustomLogoPresenter.class.getName());
                }


                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().showToast(Utils.getGenericErrorMessage(e, null, null));
                        getMvpView().hideProgressIndicator();
                        getMvpView().showCustomLogoFailure();
                    }
                    logger.error(e.getMessage(), CustomLogoPresenter.class.getName());

                }

                @Override
                public void onNext(ResponseBody body) {
                    if (!parseGetDocumentResponse(body)) {
                        // Routed to onError by the subscriber wrapper, so onCompleted is not reported
                        throw new IllegalStateException("Custom logo file could not be written");
                    }
                }
            }));
        }
    }
    /**
     * Writes the logo response body to the temp image file
     * @param response document response
     * @return true if the file was written and closed, false otherwise
     */
    private boolean parseGetDocumentResponse(ResponseBody response) {
        InputStream is = null;
        OutputStream os = null;
        try {
            logger.info(getString(R.string.log_info_parse_get_document), CustomLogoPresenter.class.getName());
            // Get the image stream and write all contents to destination file
            file = new File(getContext().getFilesDir(), "//Temp/"+IMAGE_NAME);
            file.getParentFile().mkdirs();
            byte[] buf = new byte[4096];
            int len;
            response.contentLength();

            is = response.byteStream();
            os = new FileOutputStream(file);
            // read returns -1 only at end of stream. Each pass writes just the len bytes actually
            // read, which can be fewer than 4096.
            while ((len = is.read(buf)) != -1){
                os.write(buf, 0, len);
            }
            os.flush();
        } catch (IOException e) {
            logger.error(e.getMessage(), CustomLogoPresenter.class.getName());
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    logger.error(e.getMessage(), CustomLogoPresenter.class.getName());
                    return false;
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    logger.error(e.getMessage(), CustomLogoPresenter.class.getName());
                    return false;
                }
            }
        }
        return true;
    }
}
