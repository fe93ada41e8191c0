/*
 * Holds one charge line that Simple XML reads from a RentCharge element: a code, a description, a
 * value and an optional date range, with unknown elements skipped. RentDetails uses this one type
 * for both its property charge list and its tenancy charge list, so the list an instance sits in,
 * not any field here, shows which kind of charge it is. Like RentBenefit, it has a footer flag set
 * only by callers and sends date parsing to the shared helper.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@Root(name = "RentCharge", strict = false)
public class RentCharge extends Rent implements Serializable {

    /**
     * Never set by XML parsing, so it is false on every parsed charge until setFooter is called.
     */
    private boolean isFooter;

    private final String Category = "Charges";
    @Element(name = "SubAccount" , required = false)
    private String SubAccount;
    @Element(name = "Description" , required = false)
    private String Description;
    @Element(name = "Code" , required = false)
    private String Code;
    /**
     * A missing Value element yields 0.0, which looks the same as a genuine zero charge.
     */
    @Element(name = "Value" , required = false)
    private double Value;
    @Element(name = "StartDate" , required = false)
    private String StartDate;
    @Element(name = "EndDate" , required = false)
    private String EndDate;

    public RentCharge() {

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

    @Override
    public Date getFormattedDate(String date) {
        return Shared.getDateTimeFormat(date);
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        Value = value;
    }

    @Override
    public String getSubAccount() {
        return SubAccount;
    }

    @Override
    public void setSubAccount(String subAccount) {
        SubAccount = subAccount;
    }

}
