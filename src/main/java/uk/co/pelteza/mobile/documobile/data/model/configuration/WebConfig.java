/*
 * Simple XML mapping of a web entry in SocialConfig's list, with optional url and siteName
 * attributes.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class WebConfig
{
    @Attribute(required = false)
    public String url;

    @Attribute(required = false)
    public String siteName;
}
