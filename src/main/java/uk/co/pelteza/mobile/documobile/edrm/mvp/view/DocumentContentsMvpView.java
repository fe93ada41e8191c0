/*
 * Declares a view contract, extending MvpView, with one callback that delivers a list of
 * EDRMSearchResponse results.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface DocumentContentsMvpView extends MvpView {

    void showSearchDocumentsSuccess(List<EDRMSearchResponse> filterResults);
}
