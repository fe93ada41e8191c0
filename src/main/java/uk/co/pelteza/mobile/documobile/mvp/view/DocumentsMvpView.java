/*
 * View callbacks that deliver an explorer item, plus success and failure counts for an update.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;

public interface DocumentsMvpView extends MvpView {
    void showSuccess(ExplorerItem explorerItems);
    void showUpdate(int success, int failure);
}
