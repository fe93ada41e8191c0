/*
 * Base contract every screen implements so presenters can show progress, messages, errors, session
 * expiry and offline states.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import android.content.Context;

public interface MvpView {
    void showEmptyResponse();

    void showOffline();

    void showProgressIndicator(String title, boolean cancelable);

    void hideProgressIndicator();

    void showSessionExpired(int errorMessage);

    void showMessage(String message);

    void showToast(String message);

    void showError(String message);

    void showErrorRequest(String message);

    void performRequest(boolean fake);

    void showNoNetworkConnection();

    void showUnauthorizedDialog();

    /**
     * BasePresenter takes its Context from here for resource strings, connectivity checks and the
     * scheduler lookup.
     */
    Context getContext();
}
