/*
 * Simple XML mapping of a paymentmethod element; each value is optional and stays null when the
 * document leaves it out.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "paymentmethod")
public class PaymentMethod
{
    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String type;

    /**
     * The XML element must be spelled reciept_template exactly as written here, or this field
     * stays null.
     */
    @Element(name = "reciept_template", required = false)
    public String recieptTemplate;
}
