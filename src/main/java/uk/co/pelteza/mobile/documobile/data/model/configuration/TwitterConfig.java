/*
 * Simple XML mapping of a twitter entry in SocialConfig's list, holding the screen name and
 * consumer credential strings; it is Serializable, so an instance can be stored or passed as a
 * whole.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

public class TwitterConfig implements Serializable {
    @Attribute(required = false)
    public String screenName;

    @Attribute(required = false)
    public String consumerKey;

    @Attribute(required = false)
    public String consumerSecret;
}
