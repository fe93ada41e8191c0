/*
 * Reuses all Listing fields under a ListingItem root element name.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Listing;

import org.simpleframework.xml.Root;

@Root(name = "ListingItem", strict = false)
public class ListingItem extends Listing {
}
