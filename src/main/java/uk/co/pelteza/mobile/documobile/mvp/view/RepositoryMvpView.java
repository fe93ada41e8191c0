/*
 * View callbacks for repositories: one overload receives the loaded list, the other receives an
 * integer.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;

public interface RepositoryMvpView extends MvpView {

    void showSuccessRepository(ArrayList<Repository> listingItems);

    void showSuccessRepository(int listingItems);
}
