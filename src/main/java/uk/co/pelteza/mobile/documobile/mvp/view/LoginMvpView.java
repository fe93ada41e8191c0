/*
 * Login screen callbacks for access token success, staff validation titles in normal and maintain
 * modes, push token sending, OAuth configuration and authentication errors.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.OAuthConfig;

public interface LoginMvpView extends MvpView {
    void showSuccess(String accessToken);

    void showError();

    void showValidateStaffSuccess(String title);

    void showMaintainValidateStaffSuccess(String title);

    void sendPushToken();

    void showOAuthConfigSuccess(OAuthConfig oAuthConfig);

    void showOktaAuthError();
}
