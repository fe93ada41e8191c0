/*
 * Declares a view contract extending MvpView with one callback receiving a list of EDRMStructure
 * items.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface EntityNodesMvpView extends MvpView {
    void showSuccess(List<EDRMStructure> mEntityNodeList);
}
