/*
 * Callback that delivers a folder listing item with the property id and title it belongs to.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingItem;

public interface PropertyFolderMvpView extends MvpView {
    void showFolderSuccess(ListingItem listing, String propertyId, String title);
}
