/*
 * Simple XML mapping of optional limit, clientID and clientSecret attributes, all kept as unparsed
 * strings.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class YammerConfig
{
    @Attribute(required = false)
    public String limit;

    @Attribute(required = false)
    public String clientID;

    @Attribute(required = false)
    public String clientSecret;
}
