/*
 * Holds one rent arrangement that the Simple XML framework reads from a RentArrangement element,
 * filling the annotated public fields after the no-argument constructor runs. Because strict is
 * false, child elements with no matching field are ignored. Each mapped element is optional, so a
 * missing one leaves its field at the Java default: null for text, 0.0 for the amounts, 0 for the
 * frequency and false for the flags. For example, a body holding only Broken set to true and an
 * unrecognised element gives Broken true, InstallmentAmount 0.0 and ActionDate null. The two Joda
 * DateTime fields are not mapped and are filled only through their setters or by direct
 * assignment, since every field is public.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;

@Root(name = "RentArrangement", strict = false)
public class RentArrangement extends Rent implements Serializable {
    /**
     * Not annotated, so it is never read from or written to XML; getCategory returns this fixed
     * value for every instance.
     */
    private final String Category = "Arrangements";
    @Element(name = "ActionDate", required = false)
    public String ActionDate;
    @Element(name = "ArrearsStartDate", required = false)
    public String ArrearsStartDate;
    @Element(name = "ArrearsDetail", required = false)
    public String ArrearsDetail;
    @Element(name = "TenancyReference", required = false)
    public String TenancyReference;
    @Element(name = "ArrangementID", required = false)
    public String ArrangementID;
    @Element(name = "SubAccount", required = false)
    public String SubAccount;
    /**
     * An absent or omitted InstallmentAmount reads as 0.0, so a zero here cannot be told apart
     * from a missing installment.
     */
    @Element(name = "InstallmentAmount", required = false)
    public double InstallmentAmount;
    @Element(name = "ArrearsFrequency", required = false)
    public int ArrearsFrequency;
    /**
     * An absent PayMonthly element gives false, the same result as an explicit false in the XML.
     */
    @Element(name = "PayMonthly", required = false)
    public boolean PayMonthly;
    @Element(name = "Broken", required = false)
    public boolean Broken;
    @Element(name = "ArrearsAmount", required = false)
    public double ArrearsAmount;

    /**
     * Nothing in this class derives this value from ActionDate; it stays null until
     * setActionDateFormatted is called, so readers must check for null.
     */
    public DateTime ActionDateFormatted;
    /**
     * Kept independently of ArrearsStartDate; changing one through its setter leaves the other as
     * it was.
     */
    public DateTime ArrearsStartDateFormatted;


    /**
     * Serves as the no-argument constructor that Simple XML uses before injecting element values.
     */
    public RentArrangement() {

    }

    /**
     * Overrides the Rent method so that mixed Rent entries can be grouped; the value comes from
     * the constant, not from the XML.
     */
    @Override
    public String getCategory() {
        return Category;
    }


    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String actionDate) {
        ActionDate = actionDate;
    }

    public String getArrearsStartDate() {
        return ArrearsStartDate;
    }

    public void setArrearsStartDate(String arrearsStartDate) {
        ArrearsStartDate = arrearsStartDate;
    }

    public String getArrangementID() {
        return ArrangementID;
    }

    public void setArrangementID(String arrangementID) {
        ArrangementID = arrangementID;
    }

    public String getTenancyReference() {
        return TenancyReference;
    }

    public void setTenancyReference(String tenancyReference) {
        TenancyReference = tenancyReference;
    }

    @Override
    public String getSubAccount() {
        return SubAccount;
    }

    @Override
    public void setSubAccount(String subAccount) {
        SubAccount = subAccount;
    }

    public DateTime getActionDateFormatted() {
        return ActionDateFormatted;
    }

    public void setActionDateFormatted(DateTime actionDateFormatted) {
        ActionDateFormatted = actionDateFormatted;
    }

    public DateTime getArrearsStartDateFormatted() {
        return ArrearsStartDateFormatted;
    }

    public void setArrearsStartDateFormatted(DateTime arrearsStartDateFormatted) {
        ArrearsStartDateFormatted = arrearsStartDateFormatted;
    }

    public double getArrearsAmount() {
        return ArrearsAmount;
    }

    public void setArrearsAmount(double arrearsAmount) {
        ArrearsAmount = arrearsAmount;
    }

    public double getInstallmentAmount() {
        return InstallmentAmount;
    }

    public void setInstallmentAmount(double installmentAmount) {
        InstallmentAmount = installmentAmount;
    }

    public int getArrearsFrequency() {
        return ArrearsFrequency;
    }

    public void setArrearsFrequency(int arrearsFrequency) {
        ArrearsFrequency = arrearsFrequency;
    }

    public String getArrearsDetail() {
        return ArrearsDetail;
    }

    public void setArrearsDetail(String arrearsDetail) {
        ArrearsDetail = arrearsDetail;
    }

    public boolean isPayMonthly() {
        return PayMonthly;
    }

    public void setPayMonthly(boolean payMonthly) {
        PayMonthly = payMonthly;
    }

    public boolean isBroken() {
        return Broken;
    }

    public void setBroken(boolean broken) {
        Broken = broken;
    }

}
