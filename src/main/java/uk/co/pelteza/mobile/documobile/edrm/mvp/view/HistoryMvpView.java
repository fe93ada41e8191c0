/*
 * Declares a view contract that adds nothing beyond what MvpView declares.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface HistoryMvpView extends MvpView {

}
