/*
 * Callback that hands the screen the parsed custom screens response.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreensResponse;

public interface CustomScreensMvpView extends MvpView {
    void showSuccess(CustomScreensResponse response);
}
