/*
 * View callbacks reporting that a rent arrangement was created or deleted.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface ArrearsArrangementMvpView extends MvpView {
    void rentArrangementCreated();

    void rentArrangementDeleted();
}
