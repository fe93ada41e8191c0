/*
 * Declares a view contract extending MvpView with one callback receiving a list of EntityType
 * items.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface EntityTypesMvpView extends MvpView {
    void showSuccess(List<EntityType> entityTypes);
}
