package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

/**
 * Every limit here is a String and is null when absent. Parse each one and guard it before numeric
 * use.
 */
public class Capture {

    @Attribute(required = false)
    public String videoQuality;

    @Attribute(required = false)
    public String maxVideoLength;

    @Attribute(required = false)
    public String imageSize;

    @Attribute(required = false)
    public String maxAudioLength;

    @Attribute(required = false)
    public String maxImageCount;
}
