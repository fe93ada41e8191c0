/*
 * View callbacks for a custom logo load: string data on success, or failure.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface CustomLogoMvpView extends MvpView {
    void showCustomLogoSuccess(String data);

    void showCustomLogoFailure();
}
