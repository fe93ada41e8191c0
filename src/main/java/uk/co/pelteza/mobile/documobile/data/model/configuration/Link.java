/*
 * XML mapping of a link: the url comes from the element's text and the rest from attributes.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class Link {

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String description;

    @Text
    public String url;

    /**
     * A primitive boolean, so it reads false when embed is absent.
     */
    @Attribute(required = false)
    public boolean embed;
}
