/*
 * Simple XML mapping of two optional string attributes, propertyRepository and placeRefIndex,
 * which are null when absent.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class Property
{
    @Attribute(required = false)
    public String propertyRepository;

    @Attribute(required = false)
    public String placeRefIndex;
}
