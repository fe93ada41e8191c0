/*
 * Marker view that adds nothing beyond the base MvpView callbacks.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface RentsMvpView extends MvpView {
}
