/*
 * Serializable base for rent list items. It carries a numeric row type, category and sub-account
 * strings, and a collapsed flag that list code can read and set.
 */
package uk.co.pelteza.mobile.documobile.data.model.people.rent;

import java.io.Serializable;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.utils.Shared;

@SuppressWarnings("serial")
//Parent class for all Rent classes
public class Rent implements Serializable {

    /**
     * Row type codes for setType. FOOTER is -1 and HEADER is 0, and since type starts at 0, an
     * item whose type is never set reads as HEADER.
     */
    public static final int HEADER = 0, FOOTER = -1, CHARGE = 1, BENEFIT = 2, BALANCE = 3, ARREAR = 4, ARRANGEMENT = 5, CALCULATOR = 6, BREAKDOWN = 7, EMPTY_WARNING = 8, STATEMENT = 9,  SUMMARY = 10;
    private int type;
    private String Category, SubAccount;
    /**
     * Starts false, so an item stays expanded until setCollapsed(true) is called.
     */
    private boolean collapsed = false;

    // ==========================================================================================================//

    //region Getters and Setters

    //Default Constructor
    public Rent() {}

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public String getSubAccount() {
        return SubAccount;
    }

    public void setSubAccount(String subAccount) {
        this.SubAccount = subAccount;
    }

    public int getType() {

        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        this.Category = category;
    }


    /**
     * Generic method for returning date fields
     * @param pattern the date text to convert
     * @return the converted date
     */
    public Date getFormattedDate(final String pattern){

        // Uses no instance state; the result comes wholly from the shared parser applied to the
        // given text.
        return Shared.getDateTimeFormat(pattern);

    }

    //endregion

    // ==========================================================================================================//

}
