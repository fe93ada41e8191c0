/*
 * Describes one entry of a listing, folder or not, bound by the Simple XML framework from a
 * Listing element. Its children are all optional, and unknown children are ignored. All values are
 * boxed or strings, so any absent element leaves its field null. The accessors read and write the
 * public fields, though several getters drop the Is prefix of their field: for example, getFolder
 * returns IsFolder and getRoot returns IsRoot. ListingItem reuses every field under a different
 * root name.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Listing;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Listing", strict = false)
public class Listing {
    /**
     * ID is a number while ItemId is text. They are separate elements, and neither is derived from
     * the other here.
     */
    @Element(name = "ID", required = false)
    public Integer ID;
    @Element(name = "ItemId", required = false)
    public String ItemId;
    @Element(name = "Name", required = false)
    public String Name;
    @Element(name = "Title", required = false)
    public String Title;
    @Element(name = "Path", required = false)
    public String Path;
    @Element(name = "IsFolder", required = false)
    public Boolean IsFolder;
    @Element(name = "IsRoot", required = false)
    public Boolean IsRoot;
    @Element(name = "HasChildren", required = false)
    public Boolean HasChildren;
    @Element(name = "Format", required = false)
    public String Format;
    /**
     * A Long, unlike the Integer size on attachments, so values above 2147483647 still fit. It is
     * null when the element is absent.
     */
    @Element(name = "Size", required = false)
    public Long Size;
    /**
     * Raw text of the element; no date parsing takes place here.
     */
    @Element(name = "Date", required = false)
    public String Date;
    @Element(name = "CanWrite", required = false)
    public Boolean CanWrite;
    @Element(name = "Source", required = false)
    public String Source;
    /**
     * Read per entry like every other field. Nothing here copies it across entries or checks it
     * against the number of entries.
     */
    @Element(name = "TotalResults", required = false)
    public Integer TotalResults;
    @Element(name = "NumChildren", required = false)
    public Integer NumChildren;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public Boolean getFolder() {
        return IsFolder;
    }

    public void setFolder(Boolean folder) {
        IsFolder = folder;
    }

    public Boolean getRoot() {
        return IsRoot;
    }

    public void setRoot(Boolean root) {
        IsRoot = root;
    }

    public Boolean getHasChildren() {
        return HasChildren;
    }

    public void setHasChildren(Boolean hasChildren) {
        HasChildren = hasChildren;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    public Long getSize() {
        return Size;
    }

    public void setSize(Long size) {
        Size = size;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public Boolean getCanWrite() {
        return CanWrite;
    }

    public void setCanWrite(Boolean canWrite) {
        CanWrite = canWrite;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public Integer getTotalResults() {
        return TotalResults;
    }

    public void setTotalResults(Integer totalResults) {
        TotalResults = totalResults;
    }

    public Integer getNumChildren() {
        return NumChildren;
    }

    public void setNumChildren(Integer numChildren) {
        NumChildren = numChildren;
    }
}
