/*
 * Declares a view contract extending MvpView with callbacks for document lists, search responses
 * and single EDRMDocument objects.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface DocumentsMvpView extends MvpView {

    void showDocumentsSuccess(List<EDRMDocument> documents);

    void showSearchDocumentsSuccess(List<EDRMSearchResponse> descendents);

    /**
     * Has the same signature as MetadataMvpView's method of this name, so a class implementing
     * both interfaces supplies one body for it.
     */
    void documentContentReceived(EDRMDocument document);

    void documentUpdated(EDRMDocument document);

    void showDocumentSuccess(EDRMDocument document);
}
