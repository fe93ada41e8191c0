/*
 * Holds one document record that Gson fills from JSON and Realm stores under the Id primary key.
 * Each server field has a capitalised JSON name plus a camel-case alternate, so Gson accepts
 * either spelling of a key. Local-only state (last viewed and saved dates, the save-locally flag,
 * the image path) and the metaData and histories lists sit beside the server fields. The
 * constructor makes the flag and both lists non-null. updateDocument refreshes an existing record
 * in place from a newer copy, leaving its Id and its local lists as they were.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class EDRMDocument extends RealmObject {

    /**
     * Realm primary key: two instances with the same value stand for the same stored record, and
     * updateDocument never changes it.
     */
    @PrimaryKey
    @SerializedName(alternate = "id", value = "Id")
    private String Id;

    @SerializedName(alternate ="alternativeId", value = "AlternativeId")
    private int AlternativeId;

    @SerializedName(alternate = "documentTitle", value = "DocumentTitle")
    private String DocumentTitle;

    @SerializedName(alternate = "indexedBy", value = "IndexedBy")
    private String IndexedBy;

    /**
     * Dates in this class, here and in MigratedDateCreated, lastViewedDate and savedDate, are kept
     * as raw strings; nothing in the class parses them.
     */
    @SerializedName(alternate = "dateIndexed", value = "DateIndexed")
    private String DateIndexed;

    @SerializedName(alternate = "thumbnail", value = "Thumbnail")
    private String Thumbnail;

    @SerializedName(alternate = "originalFilePath", value = "OriginalFilePath")
    private String OriginalFilePath;

    @SerializedName(alternate = "originalFileName", value = "OriginalFileName")
    private String OriginalFileName;

    @SerializedName(alternate = "originalFileType", value = "OriginalFileType")
    private String OriginalFileType;

    /**
     * Held as an int, so Gson cannot read a JSON number above 2147483647 into it and fails on that
     * input instead.
     */
    @SerializedName(alternate = "fileSize", value = "FileSize")
    private int FileSize;

    /**
     * When the JSON omits them, Longitude and Latitude stay at 0.0, the Java default for a double.
     */
    @SerializedName(alternate = "longitude", value ="Longitude")
    private double Longitude;

    @SerializedName(alternate = "latitude", value = "Latitude")
    private double Latitude;

    @SerializedName(alternate = "entityId", value = "EntityId")
    private String EntityId;

    @SerializedName(alternate = "structureNodeId", value = "StructureNodeId")
    private String StructureNodeId;

    @SerializedName(alternate = "isPublic", value = "IsPublic")
    private boolean IsPublic;

    @SerializedName(alternate = "allowCustomMetaData", value = "AllowCustomMetaData")
    private boolean AllowCustomMetaData;

    @SerializedName(alternate = "migratedID", value = "MigratedID")
    private String MigratedID;

    @SerializedName(alternate = "migratedDateCreated", value = "MigratedDateCreated")
    private String MigratedDateCreated;

    @SerializedName(alternate = "sourceDescription", value = "SourceDescription")
    private String SourceDescription;

    @SerializedName(alternate = "contentTypeId", value = "ContentTypeId")
    private String ContentTypeId;

    @SerializedName(alternate = "executionAllowed", value = "ExecutionAllowed")
    private boolean ExecutionAllowed;

    /**
     * A nested object rather than a string; updateDocument does not copy it, so after a refresh
     * the retention record held before stays in place.
     */
    @SerializedName(alternate = "retentionRecord", value = "RetentionRecord")
    private EDRMRetention RetentionRecord;

    @SerializedName(alternate = "checkoutRecord", value = "CheckoutRecord")
    private String CheckoutRecord;

    /**
     * setTags and setLinks take RealmList, while getTags and getLinks hand the same lists back
     * typed only as List.
     */
    @SerializedName(alternate = "tags", value = "Tags")
    private RealmList<EDRMDocumentTag> Tags;

    @SerializedName(alternate = "links", value = "Links")
    private RealmList<EDRMLink> Links;

    /**
     * Public and without a SerializedName; the constructor starts it as an empty list, and
     * updateDocument leaves it untouched.
     */
    public RealmList<EDRMHistory> histories;

    //Local Fields
    private String lastViewedDate;
    /**
     * A boxed Boolean, so it can hold null; the constructor sets it to false, and updateDocument
     * neither copies nor resets it or savedDate.
     */
    private Boolean saveLocally;
    private String savedDate;
    /**
     * Like histories, it starts empty in the constructor and keeps its contents through
     * updateDocument.
     */
    public RealmList<EDRMDocumentMetaData> metaData;
    private String imagePath;


    /**
     * Runs for each new instance, so getSaveLocally returns false and getMetaData and getHistories
     * return empty lists, not null, until a setter replaces them.
     */
    public EDRMDocument() {
        this.setSaveLocally(false);
        this.setMetaData(new RealmList<>());
        this.setHistories(new RealmList<>());
    }

    /**
     * Copies the fields of document onto this one, one setter at a time. Id, RetentionRecord,
     * saveLocally, savedDate, metaData and histories are skipped, so their current values stay.
     * lastViewedDate and imagePath are local fields, yet they are overwritten, with null too when
     * document lacks them. On a Realm-managed instance these setters need an open write
     * transaction, as Realm requires for any change.
     */
    public void updateDocument(EDRMDocument document){
        this.setAlternativeId(document.getAlternativeId());
        this.setDocumentTitle(document.getDocumentTitle());
        this.setIndexedBy(document.getIndexedBy());
        this.setDateIndexed(document.getDateIndexed());
        this.setThumbnail(document.getThumbnail());
        this.setOriginalFilePath(document.getOriginalFilePath());
        this.setOriginalFileName(document.getOriginalFileName());
        this.setOriginalFileType(document.getOriginalFileType());
        this.setFileSize(document.getFileSize());
        this.setLongitude(document.getLongitude());
        this.setLatitude(document.getLatitude());
        this.setEntityId(document.getEntityId());
        this.setStructureNodeId(document.getStructureNodeId());
        this.setIsPublic(document.isIsPublic());
        this.setAllowCustomMetaData(document.isAllowCustomMetaData());
        this.setMigratedID(document.getMigratedID());
        this.setMigratedDateCreated(document.getMigratedDateCreated());
        this.setSourceDescription(document.getSourceDescription());
        this.setContentTypeId(document.getContentTypeId());
        this.setCheckoutRecord(document.getCheckoutRecord());
        this.setExecutionAllowed(document.isExecutionAllowed());
        // Reads the fields directly, not through getTags and getLinks, and passes document's own
        // list objects to the setters.
        this.setTags(document.Tags);
        this.setLinks(document.Links);
        this.setLastViewedDate(document.getLastViewedDate());
        this.setImagePath(document.getImagePath());
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getAlternativeId() {
        return AlternativeId;
    }

    public void setAlternativeId(int alternativeId) {
        AlternativeId = alternativeId;
    }

    public String getDocumentTitle() {
        return DocumentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        DocumentTitle = documentTitle;
    }

    public String getIndexedBy() {
        return IndexedBy;
    }

    public void setIndexedBy(String indexedBy) {
        IndexedBy = indexedBy;
    }

    public String getDateIndexed() {
        return DateIndexed;
    }

    public void setDateIndexed(String dateIndexed) {
        DateIndexed = dateIndexed;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getOriginalFilePath() {
        return OriginalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        OriginalFilePath = originalFilePath;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public String getOriginalFileType() {
        return OriginalFileType;
    }

    public void setOriginalFileType(String originalFileType) {
        OriginalFileType = originalFileType;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public String getStructureNodeId() {
        return StructureNodeId;
    }

    public void setStructureNodeId(String structureNodeId) {
        StructureNodeId = structureNodeId;
    }

    public boolean isIsPublic() {
        return IsPublic;
    }

    public void setIsPublic(boolean isPublic) {
        IsPublic = isPublic;
    }

    public boolean isAllowCustomMetaData() {
        return AllowCustomMetaData;
    }

    public void setAllowCustomMetaData(boolean allowCustomMetaData) {
        AllowCustomMetaData = allowCustomMetaData;
    }

    public String getMigratedID() {
        return MigratedID;
    }

    public void setMigratedID(String migratedID) {
        MigratedID = migratedID;
    }

    public String getMigratedDateCreated() {
        return MigratedDateCreated;
    }

    public void setMigratedDateCreated(String migratedDateCreated) {
        MigratedDateCreated = migratedDateCreated;
    }

    public String getSourceDescription() {
        return SourceDescription;
    }

    public void setSourceDescription(String sourceDescription) {
        SourceDescription = sourceDescription;
    }

    public String getContentTypeId() {
        return ContentTypeId;
    }

    public void setContentTypeId(String contentTypeId) {
        ContentTypeId = contentTypeId;
    }

    public EDRMRetention getRetentionRecord() {
        return RetentionRecord;
    }

    public void setRetentionRecord(EDRMRetention retention) {
        this.RetentionRecord = retention;
    }

    public String getLastViewedDate() {
        return lastViewedDate;
    }

    public void setLastViewedDate(String lastViewedDate) {
        this.lastViewedDate = lastViewedDate;
    }

    public String getCheckoutRecord() {
        return CheckoutRecord;
    }

    public void setCheckoutRecord(String checkoutRecord) {
        CheckoutRecord = checkoutRecord;
    }

    public boolean isExecutionAllowed() {
        return ExecutionAllowed;
    }

    public void setExecutionAllowed(boolean executionAllowed) {
        ExecutionAllowed = executionAllowed;
    }

    /**
     * Reads the same IsPublic field as isIsPublic, and setPublic writes it as setIsPublic does, so
     * either pair gives the same result.
     */
    public boolean isPublic() {
        return IsPublic;
    }

    public void setPublic(boolean aPublic) {
        IsPublic = aPublic;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<EDRMDocumentTag> getTags() {
        return Tags;
    }

    public void setTags(RealmList<EDRMDocumentTag> tags) {
        Tags = tags;
    }

    public List<EDRMLink> getLinks() {
        return Links;
    }

    public void setLinks(RealmList<EDRMLink> links) {
        Links = links;
    }

    /**
     * The result is boxed; unboxing it throws NullPointerException if null was stored through
     * setSaveLocally.
     */
    public Boolean getSaveLocally() {
        return saveLocally;
    }

    public void setSaveLocally(Boolean saveLocally) {
        this.saveLocally = saveLocally;
    }

    public void setSavedDate(String savedDate) {
        this.savedDate = savedDate;
    }

    public String getSavedDate() {
        return savedDate;
    }

    public RealmList<EDRMDocumentMetaData> getMetaData() {
        return metaData;
    }

    public void setMetaData(RealmList<EDRMDocumentMetaData> metaData) {
        this.metaData = metaData;
    }

    public RealmList<EDRMHistory> getHistories() {
        return histories;
    }

    public void setHistories(RealmList<EDRMHistory> histories) {
        this.histories = histories;
    }
}
