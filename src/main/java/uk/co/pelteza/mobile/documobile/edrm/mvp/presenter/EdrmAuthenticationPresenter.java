/*
 * Signs a user in to the EDRM service with an OAuth password grant and hands the resulting token
 * to the attached view. authenticateUser builds the form fields and shows a progress indicator on
 * the main thread. It then replaces any running request and subscribes to getToken, with callbacks
 * delivered on the main thread. onNext saves the bearer value in PrefsHelper and keeps the token
 * in a field, which onCompleted then passes to the view.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.OauthToken;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EdrmAuthenticationMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmServiceAPI;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class EdrmAuthenticationPresenter extends BasePresenter<EdrmAuthenticationMvpView> {

    /**
     * Written by onNext and read by onCompleted; it stays null if the stream completes without
     * emitting a token.
     */
    private OauthToken token;

    /**
     * The view is attached at construction, so the methods below can use getMvpView at once.
     */
    public EdrmAuthenticationPresenter(EdrmAuthenticationMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(EdrmAuthenticationMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Authenticate user against the EDRM provider.
     */
    public void authenticateUser(String username, String password){
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "password");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("username", username);
        // The password is sent only in the form returned by Shared.cryptString with argument 1,
        // not as typed.
        final String cryptString = Shared.cryptString(password, 1);
        params.put("password", cryptString);
        params.put("scope", "openid gatewayapi");

        if (getMvpView() != null) {
            // Posting to the main looper lets the indicator be shown from any calling thread; the
            // view is checked again inside the runnable because it may be detached before the post
            // runs.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (getMvpView() != null) {
                    getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
                }
            });
        }

        // Ending the earlier subscription means only the latest sign-in attempt reaches the view.
        if (getSubscription() != null) {
            getSubscription().unsubscribe();
        }

        setSubscription(EdrmServiceAPI.getServiceAPIClient()
                .getToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getDefaultSubscribeScheduler())
                .subscribe(new Subscriber<OauthToken>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideProgressIndicator();
                        getMvpView().showSuccess(token);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgressIndicator();
                        // A refused sign-in counts as a re-authentication attempt: the view
                        // retries, then asks for the credentials.
                        if (e instanceof HttpException) {
                            // Any HTTP status error takes this path, not only a 401.
                            getMvpView().showSessionExpired(R.string.api_error_occurred);
                        } else {
                            // Network and other non-HTTP failures go to the shared base handler.
                            onBaseError(e);
                        }
                    }

                    @Override
                    public void onNext(OauthToken oauthToken) {
                        PrefsHelper.setAccessTokenEdrm(oauthToken.bearer());
                        token = oauthToken;
                    }
                })
        );
    }
}
