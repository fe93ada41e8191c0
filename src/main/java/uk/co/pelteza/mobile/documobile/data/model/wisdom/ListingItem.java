/*
 * Extends ExplorerItem with two separate identifiers, an int ID and a String itemId, each kept in
 * its own field with a plain getter and setter.
 */
package uk.co.pelteza.mobile.documobile.data.model.wisdom;

import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;

public class ListingItem extends ExplorerItem {

    private int ID;
    private String itemId;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
