package uk.co.pelteza.mobile.documobile.mvp.model.Listing;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the GetDirectoryListing response. The Listing entries sit directly under it; with none
 * the list stays null, not empty.
 */
@Root(name = "ArrayOfListing", strict = false)
public class ListingResponse {
    @ElementList(inline = true, name = "Listing", required = false)
    List<Listing> listings;
}
