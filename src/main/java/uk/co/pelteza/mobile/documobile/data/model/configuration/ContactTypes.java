/*
 * XML mapping of one contact type entry in the crm section.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class ContactTypes {

    /**
     * A primitive int, so a missing id reads as 0 rather than null.
     */
    @Attribute(required = false)
    public int id;

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String indexRef;

    @Attribute(required = false)
    public String indexValue;

    @Attribute(required = false)
    public String repository;
}
