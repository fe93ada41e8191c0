/*
 * Describes one mail attachment, bound by the Simple XML framework from an ExchangeAttachment
 * element. Its children are all optional, and unknown children are ignored because the root is
 * non-strict. Instances are Java-serializable, and the accessors only read and write the public
 * fields of the same name.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ExchangeAttachment", strict = false)
public class ExchangeAttachment implements Serializable {
    @Element(name = "ContentId", required = false)
    public String ContentId;

    @Element(name = "ContentLocation", required = false)
    public String ContentLocation;

    @Element(name = "ContentType", required = false)
    public String ContentType;

    @Element(name = "Id", required = false)
    public String Id;

    /**
     * Kept as the element's raw text; no date parsing happens here.
     */
    @Element(name = "LastModifiedTime", required = false)
    public String LastModifiedTime;

    @Element(name = "Name", required = false)
    public String Name;

    /**
     * Boxed, so a missing Size element leaves null rather than 0. Callers that unbox it, for
     * example into an int, must check for null first or they get a NullPointerException.
     */
    @Element(name = "Size", required = false)
    public Integer Size;

    @Element(name = "Source", required = false)
    public String Source;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getContentId() {
        return ContentId;
    }

    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    public String getContentLocation() {
        return ContentLocation;
    }

    public void setContentLocation(String contentLocation) {
        ContentLocation = contentLocation;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public String getLastModifiedTime() {
        return LastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        LastModifiedTime = lastModifiedTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getSize() {
        return Size;
    }

    public void setSize(Integer size) {
        Size = size;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }
}
