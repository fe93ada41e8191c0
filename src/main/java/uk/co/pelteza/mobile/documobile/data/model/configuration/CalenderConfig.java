package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

/**
 * All three attributes are optional Strings. days is text and must be parsed before any numeric
 * use.
 */
public class CalenderConfig implements Serializable {

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String days;

    @Attribute(required = false)
    public String shared;

}
