/*
 * Serializable XML mapping of an inbox setting; limit is text, so callers must parse it.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

public class InboxConfig implements Serializable {

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String limit;

}
