/*
 * XML mapping of one form element holding a formId and a type, both kept as text.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "form")
public class Forms {

    @Attribute(required = false)
    public String formId;
    @Attribute(required = false)
    public String type;
}
