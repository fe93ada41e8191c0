/*
 * Callbacks a screen implements to receive a loaded listing or an empty result.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.Listing.Listing;

public interface AcceleratorsMvpView extends MvpView {
    void showSuccess(Listing listingItems);

    void showEmpty();
}
