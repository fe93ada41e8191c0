package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One rent sub account of a tenancy, an entry of RentDetails' SubAccounts list. Unknown children
 * are ignored because strict is false. The amounts are primitives, so absent elements read as
 * 0.0.
 */
@Root(name = "SubAccount", strict = false)
public class SubAccount implements Serializable {
    @Element(name = "ID", required = false)
    private String Id;
    @Element(name = "AccountNumber", required = false)
    private String AccountNumber;
    @Element(name = "Description", required = false)
    private String Description;
    @Element(name = "Type", required = false)
    private String Type;
    @Element(name = "PaymentMethod", required = false)
    private String PaymentMethod;
    @Element(name = "CurrentBalance", required = false)
    private double CurrentBalance;
    @Element(name = "TenantBalance", required = false)
    private double TenantBalance;
    @Element(name = "PreviousBalance", required = false)
    private double PreviousBalance;
    @Element(name = "GrossRent", required = false)
    private double GrossRent;
    @Element(name = "NetRent", required = false)
    private double NetRent;
    @Element(name = "Arrears", required = false)
    private double Arrears;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public double getCurrentBalance() {
        return CurrentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        CurrentBalance = currentBalance;
    }

    public double getTenantBalance() {
        return TenantBalance;
    }

    public void setTenantBalance(double tenantBalance) {
        TenantBalance = tenantBalance;
    }

    public double getPreviousBalance() {
        return PreviousBalance;
    }

    public void setPreviousBalance(double previousBalance) {
        PreviousBalance = previousBalance;
    }

    public double getGrossRent() {
        return GrossRent;
    }

    public void setGrossRent(double grossRent) {
        GrossRent = grossRent;
    }

    public double getNetRent() {
        return NetRent;
    }

    public void setNetRent(double netRent) {
        NetRent = netRent;
    }

    public double getArrears() {
        return Arrears;
    }

    public void setArrears(double arrears) {
        Arrears = arrears;
    }
}
