/*
 * Single callback that delivers a tenancy's rent details to the screen.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;

public interface PeopleDetailsMvpView extends MvpView {
    void showTenancyRentDetails(RentDetails rentDetails);
}
