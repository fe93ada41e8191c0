/*
 * Declares a view contract, extending MvpView, with one callback that receives an OauthToken.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.OauthToken;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface EdrmAuthenticationMvpView extends MvpView {
    void showSuccess(OauthToken oauthToken);
}
