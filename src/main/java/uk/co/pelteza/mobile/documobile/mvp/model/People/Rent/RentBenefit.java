/*
 * Holds one benefit award that Simple XML parses from a RentBenefit element, with an optional
 * reference, frequency, period dates and amount, and with unknown elements ignored. Besides the
 * XML data it carries a footer flag that only callers set. Date strings are parsed on request
 * through the shared helper, and getCategory supplies the fixed grouping value.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@Root(name = "RentBenefit", strict = false)
public class RentBenefit  extends Rent implements Serializable {

    /**
     * Not annotated, so XML parsing leaves it false; only setFooter changes it, which lets a
     * caller mark an instance as a footer entry.
     */
    private boolean isFooter;
    private final String Category = "Benefits";
    @Element(name = "SubAccount" , required = false)
    private String SubAccount;
    @Element(name = "StartDate" , required = false)
    private String StartDate;
    @Element(name = "EndDate" , required = false)
    private String EndDate;
    @Element(name = "Reference" , required = false)
    private String Reference;
    /**
     * Kept as raw text, unlike the integer ArrearsFrequency in RentArrangement; no conversion
     * happens here.
     */
    @Element(name = "Frequency" , required = false)
    private String Frequency;
    @Element(name = "Amount" , required = false)
    private double Amount;

    public RentBenefit() {

    }

    @Override
    public String getCategory() {
        return Category;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean isFooter) {
        this.isFooter = isFooter;
    }

    /**
     * Parses the string passed in, not this object's StartDate or EndDate, by delegating to
     * Shared.getDateTimeFormat.
     */
    @Override
    public Date getFormattedDate(String date) {
        return Shared.getDateTimeFormat(date);
    }


    @Override
    public String getSubAccount() {
        return SubAccount;
    }

    @Override
    public void setSubAccount(String subAccount) {
        SubAccount = subAccount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
