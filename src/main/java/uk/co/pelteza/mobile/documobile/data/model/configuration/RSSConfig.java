/*
 * Simple XML mapping of an rss entry in SocialConfig's list; it is Serializable, so an instance
 * can be stored or passed as a whole.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

public class RSSConfig implements Serializable
{
    @Attribute(required = false)
    public String feedName;

    @Attribute(required = false)
    public String url;

    /**
     * limit is stored as text with no parsing or range check here.
     */
    @Attribute(required = false)
    public String limit;
}
