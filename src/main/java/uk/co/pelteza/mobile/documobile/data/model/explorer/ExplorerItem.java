/*
 * Describes one entry in a tree of files and folders, mixing descriptive values such as name,
 * path, size and format with local state such as cache time, local path, selection and download
 * flags. Fields are public and are also reached through getters and setters that read or write the
 * same field directly, with no checks. Boxed Boolean and Long fields can be null, so callers that
 * unbox them need a null check. Primitive fields default to false, 0 or 0.0.
 */
package uk.co.pelteza.mobile.documobile.data.model.explorer;

import java.util.Date;

public class ExplorerItem
{
    /**
     * These flags are boxed, so each may be null when never set, unlike the primitive flags
     * further down.
     */
    public Boolean HasChildren;
    public Boolean IsFolder;
    /**
     * Size and processedSize are boxed Longs that stay null until set; getSize returns that null
     * as it is.
     */
    public Long Size;
    /**
     * This Date field holds the date as a String; the cached field below uses java.util.Date
     * instead.
     */
    public String Date;

    public String Format;
    public String Name;
    public String Path;
    public String Source;
    public String FileName;
    public Boolean IsRoot;
    public Long processedSize;
    /**
     * totalResults is stored as text and is never parsed here.
     */
    public String totalResults;

    public Boolean Sent;
    public Date cached;
    public String localPath;
    /**
     * Primitive booleans default to false, so a new item is unselected, not downloading and not
     * completed.
     */
    public boolean selectedForContextAction;

    /**
     * Coordinates default to 0.0 when never set, and a caller cannot tell that apart from a real
     * zero position.
     */
    public double latitude;
    public double longitude;

    public String Title;

    /**
     * numberOfChildren is an int that defaults to 0 and is kept apart from HasChildren; nothing
     * here keeps the two consistent.
     */
    public int numberOfChildren;


    public Boolean IsShare;

    public boolean isDownloading;
    public boolean completed;



    /**
     * canWrite is boxed, so null means unset and is different from false.
     */
    public Boolean canWrite;



    /**
     * Accessors return and store references as they are given, with no copying or validation.
     */
    public String getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    public String getPath()
    {
        return Path;
    }

    public void setPath(String path)
    {
        this.Path = path;
    }

    public boolean isSelectedForContextAction()
    {
        return selectedForContextAction;
    }

    public void setSelectedForContextAction(boolean selectedForContextAction)
    {
        this.selectedForContextAction = selectedForContextAction;
    }

    public String getLocalPath()
    {
        return localPath;
    }

    public void setLocalPath(String localPath)
    {
        this.localPath = localPath;
    }

    /**
     * Returns the stored mutable Date object itself, so changing it through the returned reference
     * changes this item.
     */
    public java.util.Date getCached()
    {
        return cached;
    }

    public void setCached(java.util.Date cached)
    {
        this.cached = cached;
    }

    public Boolean getCanWrite()
    {
        return canWrite;
    }

    public void setCanWrite(Boolean canWrite)
    {
        this.canWrite = canWrite;
    }

    public String getDate()
    {
        return Date;
    }

    public void setDate(String date)
    {
        this.Date = date;
    }

    public String getFileName()
    {
        return FileName;
    }

    public void setFileName(String fileName)
    {
        this.FileName = fileName;
    }

    public String getFormat()
    {
        return Format;
    }

    public void setFormat(String format)
    {
        this.Format = format;
    }

    public Boolean getHasChildren()
    {
        return HasChildren;
    }

    public void setHasChildren(Boolean hasChildren)
    {
        this.HasChildren = hasChildren;
    }

    public Boolean getIsFolder()
    {
        return IsFolder;
    }

    public void setIsFolder(Boolean isFolder)
    {
        this.IsFolder = isFolder;
    }

    public Boolean getIsRoot()
    {
        return IsRoot;
    }

    public void setIsRoot(Boolean isRoot)
    {
        this.IsRoot = isRoot;
    }

    public Boolean getIsShare()
    {
        return IsShare;
    }

    public void setIsShare(Boolean isShare)
    {
        this.IsShare = isShare;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        this.Name = name;
    }

    public Boolean getSent()
    {
        return Sent;
    }

    public void setSent(Boolean sent)
    {
        this.Sent = sent;
    }

    public Long getSize()
    {
        return Size;
    }

    public void setSize(Long size)
    {
        this.Size = size;
    }

    public String getSource()
    {
        return Source;
    }

    public void setSource(String source)
    {
        this.Source = source;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        this.Title = title;
    }

    public int getNumberOfChildren()
    {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren)
    {
        this.numberOfChildren = numberOfChildren;
    }

    /**
     * getRoot and setRoot use the same IsRoot field as getIsRoot and setIsRoot, so both pairs
     * always agree.
     */
    public Boolean getRoot()
    {
        return IsRoot;
    }

    public void setRoot(Boolean root) {IsRoot = root;}
}
