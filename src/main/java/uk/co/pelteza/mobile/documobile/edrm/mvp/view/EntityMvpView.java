/*
 * Declares a view contract extending MvpView with three callbacks for search responses and
 * EDRMEntity lists.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface EntityMvpView extends MvpView {
    void showEntitySearchSuccess(List<EDRMSearchResponse> filterResults);

    void showAllEntitiesSuccess(List<EDRMEntity> entityList);

    /**
     * Takes the opened entity along with the entity list, so both arrive in one call.
     */
    void showLinkedEntitiesSuccess(EDRMEntity openedEntity, List<EDRMEntity> entities);
}
