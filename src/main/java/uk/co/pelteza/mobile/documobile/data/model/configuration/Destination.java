/*
 * XML mapping of one destination, with repository and path attributes plus a separate default
 * repository and default path, all optional text.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class Destination {

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String repository;

    @Attribute(required = false)
    public String defaultRepository;

    @Attribute(required = false)
    public String path;

    @Attribute(required = false)
    public String defaultPath;
}
