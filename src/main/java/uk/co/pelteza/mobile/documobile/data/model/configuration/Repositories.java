/*
 * Simple XML mapping of a container whose repository children are read inline into a list,
 * alongside optional attributes that match those on each Repository.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Repositories
{
    /**
     * Inline means repository elements sit directly under this element with no wrapper element.
     * Simple XML fills this private field by reflection, and it may be null when no repository
     * element appears.
     */
    @ElementList(inline = true, name = "repository", required = false)
    private List<Repository> repositoryList;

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
