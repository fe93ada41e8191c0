/*
 * XML mapping of one hidden_field element naming a field together with a screen type.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "hidden_field")
public class HiddenFields {

    @Attribute(required = false)
    public String name;
    @Attribute(required = false)
    public String screenType;
}
