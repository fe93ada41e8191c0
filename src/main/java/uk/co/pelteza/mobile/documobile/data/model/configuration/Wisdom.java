/*
 * Simple XML mapping of four optional string attributes that give the case types and id tokens for
 * property and person.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class Wisdom
{
    @Attribute(required = false)
    public String propertyCaseType;

    @Attribute(required = false)
    public String propertyCaseIdToken;

    @Attribute(required = false)
    public String personCaseType;

    @Attribute(required = false)
    public String personCaseIdToken;
}
