/*
 * Holds one statement transaction that Simple XML parses from a RentStatement element: a date,
 * description, amount, account code, source, comment and three balance figures. Unknown elements
 * are skipped and each mapped element is optional, so text fields are null when absent and amounts
 * are 0.0. The class stores values exactly as delivered and does not keep the balances in step
 * with the transaction amount. It does not override getFormattedDate, so it keeps whatever Rent
 * provides, while the arrears, balance, benefit and charge classes route that method to the shared
 * helper.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;

/**
 * Because strict is false, extra child elements in a statement are ignored instead of failing the
 * parse.
 */
@Root(name = "RentStatement", strict = false)
/**
 * The current balance will be equal to 0 if there isn't one yet
 *
 */
public class RentStatement extends Rent implements Serializable {

    /**
     * A constant outside the XML mapping; getCategory returns only this value.
     */
    private final String Category = "Statements";
    @Element(name = "SubAccount", required = false)
    private String SubAccount;
    /**
     * Held as raw text; nothing in this class turns it into a date.
     */
    @Element(name = "TransactionDate", required = false)
    private String transactionDate;
    @Element(name = "TransactionDesc" , required = false)
    private String transactionDesc;
    /**
     * A missing TransactionAmount reads as 0.0, the same as a zero-value transaction.
     */
    @Element(name = "TransactionAmount" , required = false)
    private double transactionAmount;
    @Element(name = "AccountCode" , required = false)
    private String accountCode;
    @Element(name = "Source" , required = false)
    private String source;
    @Element(name = "Comment" , required = false)
    private String comment;
    /**
     * RunningBalance comes from its own element and is not worked out from TransactionAmount; for
     * example, an amount of 10.0 with a running balance of 50.0 is stored as sent, whatever the
     * previous entry's balance was.
     */
    @Element(name = "RunningBalance" , required = false)
    private double runningBalance;
    @Element(name = "CurrentBalance" , required = false)
    private double currentBalance;
    /**
     * Read from a separate element and kept independent of RunningBalance; an absent element
     * leaves it at 0.0.
     */
    @Element(name = "ConsolidatedRunningBalance" , required = false)
    private double consolidatedRunningBalance;

    public RentStatement() {

    }

    @Override
    public String getCategory() {
        return Category;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getRunningBalance() {
        return runningBalance;
    }

    public void setRunningBalance(double runningBalance) {
        this.runningBalance = runningBalance;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public double getConsolidatedRunningBalance() {
        return consolidatedRunningBalance;
    }

    public void setConsolidatedRunningBalance(double consolidatedRunningBalance) {
        this.consolidatedRunningBalance = consolidatedRunningBalance;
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
