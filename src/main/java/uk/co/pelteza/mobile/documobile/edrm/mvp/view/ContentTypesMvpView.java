/*
 * Declares one callback that hands an implementing view a list of EDRMContentType results,
 * extending MvpView.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface ContentTypesMvpView extends MvpView {
    void showContentTypesSuccess(List<EDRMContentType> contentTypes);
}
