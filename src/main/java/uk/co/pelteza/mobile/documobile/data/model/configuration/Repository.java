/*
 * Simple XML mapping of one repository element; every attribute is an optional string, null when
 * absent, and the size, length and quality values are kept as unparsed text.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class Repository
{
    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String defaultSearch;

    @Attribute(required = false)
    public String retentionDays;

    @Attribute(required = false)
    public String imageSize;

    @Attribute(required = false)
    public String maxAudioLength;

    @Attribute(required = false)
    public String maxVideoLength;

    @Attribute(required = false)
    public String videoQuality;
}
