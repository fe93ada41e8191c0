/*
 * Holds one Statement element parsed by Simple XML, with every element optional so a missing one
 * leaves its field null. Amounts, balance and date stay as the received text, so sorting or
 * arithmetic on them needs the strings to be parsed first.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Statement", strict = false)
public class Statement implements Serializable
{
    public Statement() {
    }

    @Element(name = "AccountCode", required = false)
    public String AccountCode;

    @Element(name = "AccountType", required = false)
    public String AccountType;

    @Element(name = "Comment", required = false)
    public String Comment;

    /**
     * The XML element TransactionDesc is stored in the field Description, so the XML and the code
     * use different names.
     */
    @Element(name = "TransactionDesc", required = false)
    public String Description;

    @Element(name = "RunningBalance", required = false)
    public String RunningBalance;

    @Element(name = "Source", required = false)
    public String Source;

    @Element(name = "TransactionAmount", required = false)
    public String TransactionAmount;

    @Element(name = "TransactionDate", required = false)
    public String TransactionDate;
}
