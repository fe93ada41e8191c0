/*
 * Describes one network share that is read from XML through Simple XML annotations and stored as a
 * Realm object keyed by Id. Each XML child element maps onto the public field named in its
 * annotation. Every element is optional, so an element missing from the input leaves its field
 * null. Id has no XML annotation, so parsing leaves it at 0, and it gets a value only through
 * setId.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "NetworkShare", strict = false)
public class NetworkShare extends RealmObject
{
    /**
     * Realm primary key. Because it is a primitive long, it holds 0 rather than null until setId
     * is called.
     */
    @PrimaryKey
    public long Id;

    public NetworkShare()
    {
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getPath()
    {
        return Path;
    }

    public void setPath(String path)
    {
        Path = path;
    }

    /**
     * Returns a boxed Boolean, which is null when the CanWrite element was absent. Assigning it
     * straight to a boolean would then throw a NullPointerException on unboxing.
     */
    public Boolean getCanWrite()
    {
        return CanWrite;
    }

    public void setCanWrite(Boolean canWrite)
    {
        CanWrite = canWrite;
    }

    public String getIncludeExtensions()
    {
        return IncludeExtensions;
    }

    public void setIncludeExtensions(String includeExtensions)
    {
        IncludeExtensions = includeExtensions;
    }

    public String getExcludeExtensions()
    {
        return ExcludeExtensions;
    }

    public void setExcludeExtensions(String excludeExtensions)
    {
        ExcludeExtensions = excludeExtensions;
    }

    public String getImageSize()
    {
        return ImageSize;
    }

    public void setImageSize(String imageSize)
    {
        ImageSize = imageSize;
    }

    public String getVideoQuality()
    {
        return VideoQuality;
    }

    public void setVideoQuality(String videoQuality)
    {
        VideoQuality = videoQuality;
    }

    /**
     * The length and retention getters return boxed Integer values, so they can be null, and the
     * same unboxing caution as with CanWrite applies.
     */
    public Integer getMaxVideoLength()
    {
        return MaxVideoLength;
    }

    public void setMaxVideoLength(Integer maxVideoLength)
    {
        MaxVideoLength = maxVideoLength;
    }

    public Integer getMaxAudioLength()
    {
        return MaxAudioLength;
    }

    public void setMaxAudioLength(Integer maxAudioLength)
    {
        MaxAudioLength = maxAudioLength;
    }

    public Integer getRetentionDays()
    {
        return RetentionDays;
    }

    public void setRetentionDays(Integer retentionDays)
    {
        RetentionDays = retentionDays;
    }

    /**
     * The fields are public and also reachable through the accessors above. required = false lets
     * parsing succeed when an element is missing.
     */
    @Element(name = "Name", required = false)
    public String Name;

    @Element(name = "Path", required = false)
    public String Path;

    @Element(name = "CanWrite", required = false)
    public Boolean CanWrite;

    @Element(name = "IncludeExtensions", required = false)
    public String IncludeExtensions;

    @Element(name = "ExcludeExtensions", required = false)
    public String ExcludeExtensions;

    @Element(name = "ImageSize", required = false)
    public String ImageSize;

    @Element(name = "VideoQuality", required = false)
    public String VideoQuality;

    @Element(name = "MaxVideoLength", required = false)
    public Integer MaxVideoLength;

    @Element(name = "MaxAudioLength", required = false)
    public Integer MaxAudioLength;

    @Element(name = "RetentionDays", required = false)
    public Integer RetentionDays;

    public long getId()
    {
        return Id;
    }

    public void setId(long id)
    {
        Id = id;
    }
}
