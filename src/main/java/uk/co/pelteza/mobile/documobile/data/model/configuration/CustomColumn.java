/*
 * XML mapping of one column in a custom screen's standard or extended view; width is text, not a
 * number.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class CustomColumn {

    @Attribute(required = false)
    public String label;

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String type;

    @Attribute(required = false)
    public String width;
}
