/*
 * The top-level rent record for one tenancy, which Simple XML parses from a RentDetails element.
 * It holds tenancy, property and person references, personal details, charge and benefit totals,
 * and optional lists of sub-accounts, balances, property and tenancy charges, benefits, arrears
 * actions, statements and arrangements. When a list's wrapper element is missing, its field stays
 * null rather than empty, so callers must check before iterating. A second group of fields is not
 * mapped to XML; those fields start at 0.0, or at an empty date string, and hold figures that
 * other code works out and stores through the setters. Getters return the stored list objects
 * themselves, so changes made through them show up in this record.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;

@Root(name = "RentDetails", strict = false)
public class RentDetails extends Rent implements Serializable {

    @Element(name = "TenancyReference", required = false)
    private String TenancyReference;
    @Element(name = "PropertyReference", required = false)
    private String PropertyReference;
    @Element(name = "PersonReference", required = false)
    private String PersonReference;
    @Element(name = "Title", required = false)
    private String Title;
    @Element(name = "Initials", required = false)
    private String Initials;
    @Element(name = "Forename", required = false)
    private String Forename;
    @Element(name = "Surname", required = false)
    private String Surname;
    /**
     * Kept as the raw text from the XML; this class does no date parsing.
     */
    @Element(name = "DOB", required = false)
    private String DOB;
    @Element(name = "Gender", required = false)
    private String Gender;
    @Element(name = "Tenure", required = false)
    private String Tenure;
    @Element(name = "StartDate", required = false)
    private String StartDate;

    @Element(name = "PaymentMethod", required = false)
    private String PaymentMethod;

    /**
     * These four totals are taken from the XML as sent; nothing here recomputes them from the
     * charge and benefit lists or checks that they agree.
     */
    @Element(name = "TotalPropertyCharge", required = false)
    private double TotalPropertyCharge;
    @Element(name = "TotalTenancyCharge", required = false)
    private double TotalTenancyCharge;
    @Element(name = "TotalBenefits", required = false)
    private double TotalBenefits;
    @Element(name = "NetRent", required = false)
    private double NetRent;

    @ElementList(name = "SubAccounts", required = false)
    private List<SubAccount> SubAccounts;
    @ElementList(name = "RentBalances", required = false)
    private List<RentBalance> RentBalances;
    /**
     * PropertyCharges and TenancyCharges share the RentCharge type; only the wrapper element name
     * decides which list a charge goes into.
     */
    @ElementList(name = "PropertyCharges", required = false)
    private List<RentCharge> PropertyCharges;
    @ElementList(name = "TenancyCharges", required = false)
    private List<RentCharge> TenancyCharges;
    @ElementList(name = "RentBenefits", required = false)
    private List<RentBenefit> RentBenefits;
    /**
     * The field name differs from the XML name RentArrears, and its accessors are getRentArrearses
     * and setRentArrearses.
     */
    @ElementList(name = "RentArrears", required = false)
    private List<RentArrears> rentArrearses;

    @ElementList(name = "RentStatements", required = false)
    private List<RentStatement> RentStatements;

    @ElementList(name = "RentArrangements", required = false)
    private List<RentArrangement> RentArrangements;

    /**
     * Unannotated, so XML parsing never sets it; it stays 0.0 until setTotalTenantBalance is
     * called, even though each RentBalance carries its own TenantBalance.
     */
    private double totalTenantBalance;

    /**
     * A missing element gives false, so a check through isCanModifyRentArrangements treats an
     * absent permission as not allowed.
     */
    @Element(name = "canModifyRentArrangements", required = false)
    private boolean canModifyRentArrangements;


    //calculated fields
    private double arrears;
    /**
     * Like the other calculated values, this is never filled from XML and never derived in this
     * class; it keeps its 0.0 default until its setter runs, so a 0.0 read before that cannot be
     * told from a real zero.
     */
    private double grossRent;
    private double previousBalance;
    private double tenantBalance;
    private double netBalanceRent;
    private double currentBalance;
    /**
     * Starts as an empty string rather than null, so it can be read before any balance date is
     * stored; calling setCurrentBalanceDate(null) would remove that guarantee.
     */
    private String currentBalanceDate = "";

    public RentDetails() {

    }

    /**
     * Returns the parsed list itself, or null when the RentStatements element was absent.
     */
    public List<RentStatement> getRentStatements() {
        return RentStatements;
    }

    public void setRentStatements(List<RentStatement> rentStatements) {
        RentStatements = rentStatements;
    }

    public String getCurrentBalanceDate() {
        return currentBalanceDate;
    }

    public void setCurrentBalanceDate(String currentBalanceDate) {
        this.currentBalanceDate = currentBalanceDate;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public double getNetBalanceRent() {
        return netBalanceRent;
    }

    public void setNetBalanceRent(double netBalanceRent) {
        this.netBalanceRent = netBalanceRent;
    }

    public double getTenantBalance() {
        return tenantBalance;
    }

    public void setTenantBalance(double tenantBalance) {
        this.tenantBalance = tenantBalance;
    }

    public double getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(double previousBalance) {
        this.previousBalance = previousBalance;
    }

    public double getGrossRent() {
        return grossRent;
    }

    public void setGrossRent(double grossRent) {
        this.grossRent = grossRent;
    }

    public double getArrears() {
        return arrears;
    }

    public void setArrears(double arrears) {
        this.arrears = arrears;
    }

    public boolean isCanModifyRentArrangements() {
        return canModifyRentArrangements;
    }

    public void setCanModifyRentArrangements(boolean canModifyRentArrangements) {
        this.canModifyRentArrangements = canModifyRentArrangements;
    }

    public double getTotalTenantBalance() {
        return totalTenantBalance;
    }

    public void setTotalTenantBalance(double totalTenantBalance) {
        this.totalTenantBalance = totalTenantBalance;
    }

    public List<RentArrangement> getRentArrangements() {
        return RentArrangements;
    }

    public void setRentArrangements(List<RentArrangement> rentArrangements) {
        RentArrangements = rentArrangements;
    }

    public String getTenancyReference() {
        return TenancyReference;
    }

    public void setTenancyReference(String tenancyReference) {
        TenancyReference = tenancyReference;
    }

    public String getPropertyReference() {
        return PropertyReference;
    }

    public void setPropertyReference(String propertyReference) {
        PropertyReference = propertyReference;
    }

    public String getPersonReference() {
        return PersonReference;
    }

    public void setPersonReference(String personReference) {
        PersonReference = personReference;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getInitials() {
        return Initials;
    }

    public void setInitials(String initials) {
        Initials = initials;
    }

    public String getForename() {
        return Forename;
    }

    public void setForename(String forename) {
        Forename = forename;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String dob) {
        DOB = dob;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getTenure() {
        return Tenure;
    }

    public void setTenure(String tenure) {
        Tenure = tenure;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public double getTotalPropertyCharge() {
        return TotalPropertyCharge;
    }

    public void setTotalPropertyCharge(double totalPropertyCharge) {
        TotalPropertyCharge = totalPropertyCharge;
    }

    public double getTotalTenancyCharge() {
        return TotalTenancyCharge;
    }

    public void setTotalTenancyCharge(double totalTenancyCharge) {
        TotalTenancyCharge = totalTenancyCharge;
    }

    public double getTotalBenefits() {
        return TotalBenefits;
    }

    public void setTotalBenefits(double totalBenefits) {
        TotalBenefits = totalBenefits;
    }

    public double getNetRent() {
        return NetRent;
    }

    public void setNetRent(double netRent) {
        NetRent = netRent;
    }

    public List<SubAccount> getSubAccounts() {
        return SubAccounts;
    }

    public void setSubAccounts(List<SubAccount> subAccounts) {
        SubAccounts = subAccounts;
    }

    public List<RentBalance> getRentBalances() {
        return RentBalances;
    }

    public void setRentBalances(List<RentBalance> rentBalances) {
        RentBalances = rentBalances;
    }

    public List<RentCharge> getPropertyCharges() {
        return PropertyCharges;
    }

    public void setPropertyCharges(List<RentCharge> propertyCharges) {
        PropertyCharges = propertyCharges;
    }

    public List<RentCharge> getTenancyCharges() {
        return TenancyCharges;
    }

    public void setTenancyCharges(List<RentCharge> tenancyCharges) {
        TenancyCharges = tenancyCharges;
    }

    public List<RentBenefit> getRentBenefits() {
        return RentBenefits;
    }

    public void setRentBenefits(List<RentBenefit> rentBenefits) {
        RentBenefits = rentBenefits;
    }

    public List<RentArrears> getRentArrearses() {
        return rentArrearses;
    }

    /**
     * Replaces the whole list reference; the previous list is not copied or merged.
     */
    public void setRentArrearses(List<RentArrears> rentArrearses) {
        this.rentArrearses = rentArrearses;
    }

}
