/*
 * View callbacks for a dataset job: success, error and integer progress updates.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface DatasetMvpView extends MvpView {
    void showDatasetSuccess();

    void showDatasetError();

    void showProgressUpdate(int progress);
}
