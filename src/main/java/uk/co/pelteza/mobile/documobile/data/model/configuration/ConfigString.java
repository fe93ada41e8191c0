/*
 * XML mapping of one string element: a name and value pair, optionally tied to a screen type.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "string")
public class ConfigString {

    @Attribute(required = false)
    public String name;
    @Attribute(required = false)
    public String value;
    @Attribute(required = false)
    public String screenType;
}
