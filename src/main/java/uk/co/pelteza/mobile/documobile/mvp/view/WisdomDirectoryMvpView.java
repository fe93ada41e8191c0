/*
 * Callback that delivers directory listing items along with their id, section, wisdom title and
 * category title.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingItem;

public interface WisdomDirectoryMvpView extends MvpView {
    void showWisdomSuccess(List<ListingItem> listingItems, String id, String section, String wisdomTitle, String categoryTitle);
}
