/*
 * Declares a view contract extending MvpView with one callback that receives an EDRMDocument.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface MetadataMvpView extends MvpView {
    void documentContentReceived(EDRMDocument document);
}
