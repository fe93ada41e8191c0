/*
 * Single callback that delivers custom background data to the screen as a string.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface CustomBackgroundMvpView extends MvpView {
    void showCustomBackgroundSuccess(String data);
}
