/*
 * Holds the ListingItem entries parsed from an ArrayOfListingItem root. They appear directly under
 * the root as an inline list, with no wrapper element.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Listing;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfListingItem", strict = false)
public class WisdonListingResponse {
    @ElementList(inline = true, name = "ListingItem", required = false)
    List<ListingItem> listings;

    public List<ListingItem> getListings() {
        return listings;
    }

    public void setListings(List<ListingItem> listings) {
        this.listings = listings;
    }
}
