/*
 * Holds one Charge element parsed by Simple XML. Amounts are kept as text exactly as received, and
 * a missing element leaves its field null. Being Serializable, an instance can be written whole
 * through Java serialization.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Charge", strict = false)
public class Charges implements Serializable
{

    public Charges() {
    }

    @Element(name = "AccountCode", required = false)
    public String AccountCode;

    @Element(name = "AccountType", required = false)
    public String AccountType;

    @Element(name = "Description", required = false)
    public String Description;

    @Element(name = "NetAmount", required = false)
    public String NetAmount;

    @Element(name = "VATAmount", required = false)
    public String VATAmount;
}
