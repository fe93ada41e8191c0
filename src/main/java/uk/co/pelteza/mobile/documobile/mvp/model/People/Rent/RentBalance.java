/*
 * Holds one balance period that Simple XML reads from a RentBalance element: the period dates, the
 * rent, charge, adjustment, benefit and payment amounts, and the resulting benefit and tenant
 * balances. Every element is optional and unknown elements are skipped, so missing amounts read as
 * 0.0 and missing dates as null. The class only stores what the XML supplies and computes no
 * amount from another. Date strings can be parsed through getFormattedDate, and getCategory gives
 * the fixed grouping value.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@Root(name = "RentBalance", strict = false)
public class RentBalance extends Rent implements Serializable {
    private final String Category = "Balances";
    @Element(name = "SubAccount", required = false)
    private String SubAccount;
    /**
     * Exposed through getDateTime and setDateTime, not through a getStartDate accessor, so code
     * that needs the period start must use those names.
     */
    @Element(name = "StartDate", required = false)
    private String StartDate;
    @Element(name = "EndDate", required = false)
    private String EndDate;


    /**
     * Stored as delivered; Amount is not recalculated from RentAmount, ChargesAmount,
     * AdjustmentAmount, BenefitAmount or PayAmount.
     */
    @Element(name = "Amount", required = false)
    private double Amount;
    @Element(name = "RentAmount", required = false)
    private double RentAmount;
    @Element(name = "ChargesAmount", required = false)
    private double ChargesAmount;
    @Element(name = "AdjustmentAmount", required = false)
    private double AdjustmentAmount;
    @Element(name = "BenefitAmount", required = false)
    private double BenefitAmount;

    @Element(name = "PayAmount", required = false)
    private double PayAmount;

    @Element(name = "BenefitBalance", required = false)
    private double BenefitBalance;
    /**
     * A per-period value taken from the XML; neither this class nor RentDetails adds these up into
     * its own tenant balance fields.
     */
    @Element(name = "TenantBalance", required = false)
    private double TenantBalance;

    public RentBalance() {

    }

    @Override
    public String getCategory() {
        return Category;
    }

    /**
     * Ignores this balance's own dates; the caller passes the string to parse, such as
     * getEndDate(), and Shared.getDateTimeFormat does the work.
     */
    @Override
    public Date getFormattedDate(String date) {
        return Shared.getDateTimeFormat(date);
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDateTime() {
        return StartDate;
    }

    public void setDateTime(String dateTime) {
        StartDate = dateTime;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getRentAmount() {
        return RentAmount;
    }

    public void setRentAmount(double rentAmount) {
        RentAmount = rentAmount;
    }

    public double getChargesAmount() {
        return ChargesAmount;
    }

    public void setChargesAmount(double chargesAmount) {
        ChargesAmount = chargesAmount;
    }

    public double getAdjustmentAmount() {
        return AdjustmentAmount;
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        AdjustmentAmount = adjustmentAmount;
    }

    public double getBenefitAmount() {
        return BenefitAmount;
    }

    public void setBenefitAmount(double benefitAmount) {
        BenefitAmount = benefitAmount;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double payAmount) {
        PayAmount = payAmount;
    }

    public double getBenefitBalance() {
        return BenefitBalance;
    }

    public void setBenefitBalance(double benefitBalance) {
        BenefitBalance = benefitBalance;
    }

    public double getTenantBalance() {
        return TenantBalance;
    }

    public void setTenantBalance(double tenantBalance) {
        TenantBalance = tenantBalance;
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
