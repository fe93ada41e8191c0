/*
 * XML mapping of one custom screen argument: name, type and valueKey, all optional text
 * attributes.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class CustomArgs {

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String type;

    @Attribute(required = false)
    public String valueKey;
}
