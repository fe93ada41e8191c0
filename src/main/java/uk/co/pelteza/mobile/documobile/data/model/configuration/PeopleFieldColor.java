/*
 * Simple XML mapping of a name with negativeColor and positiveColor strings; any attribute that is
 * absent leaves its field null.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class PeopleFieldColor
{
    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String negativeColor;

    @Attribute(required = false)
    public String positiveColor;
}
