/*
 * Declares the accessor pairs Realm uses for a stored document record. The record covers identity
 * and placement identifiers, title, flags, coordinates, original-file details, migration and
 * checkout text, and a thumbnail. It also holds one retention link and four lists of tags, links,
 * history entries and metadata. The last four fields use lower-case names, while the earlier ones
 * are capitalised, and each accessor name must match its field name exactly.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface {
    public String realmGet$StructureNodeId();
    public void realmSet$StructureNodeId(String value);
    public String realmGet$EntityId();
    public void realmSet$EntityId(String value);
    public String realmGet$DocumentTitle();
    public void realmSet$DocumentTitle(String value);
    public String realmGet$Id();
    public void realmSet$Id(String value);
    /**
     * IsPublic, ExecutionAllowed and AllowCustomMetaData are primitive booleans, so they are never
     * null and default to false.
     */
    public boolean realmGet$IsPublic();
    public void realmSet$IsPublic(boolean value);
    public String realmGet$ContentTypeId();
    public void realmSet$ContentTypeId(String value);
    public boolean realmGet$ExecutionAllowed();
    public void realmSet$ExecutionAllowed(boolean value);
    public String realmGet$IndexedBy();
    public void realmSet$IndexedBy(String value);
    /**
     * DateIndexed and the other date-like fields are kept as String, so any ordering or comparison
     * on them works on text, not on time values.
     */
    public String realmGet$DateIndexed();
    public void realmSet$DateIndexed(String value);
    public String realmGet$SourceDescription();
    public void realmSet$SourceDescription(String value);
    /**
     * Longitude and Latitude are primitive doubles, so a document with no location reads 0.0 for
     * both rather than null.
     */
    public double realmGet$Longitude();
    public void realmSet$Longitude(double value);
    public double realmGet$Latitude();
    public void realmSet$Latitude(double value);
    public String realmGet$OriginalFileName();
    public void realmSet$OriginalFileName(String value);
    public String realmGet$OriginalFileType();
    public void realmSet$OriginalFileType(String value);
    /**
     * FileSize is an int, so it cannot hold a size above Integer.MAX_VALUE bytes.
     */
    public int realmGet$FileSize();
    public void realmSet$FileSize(int value);
    public String realmGet$OriginalFilePath();
    public void realmSet$OriginalFilePath(String value);
    public boolean realmGet$AllowCustomMetaData();
    public void realmSet$AllowCustomMetaData(boolean value);
    public String realmGet$MigratedID();
    public void realmSet$MigratedID(String value);
    public String realmGet$MigratedDateCreated();
    public void realmSet$MigratedDateCreated(String value);
    public String realmGet$CheckoutRecord();
    public void realmSet$CheckoutRecord(String value);
    /**
     * This is a link to one EDRMRetention object, and the getter returns null when none is
     * attached.
     */
    public EDRMRetention realmGet$RetentionRecord();
    public void realmSet$RetentionRecord(EDRMRetention value);
    public String realmGet$Thumbnail();
    public void realmSet$Thumbnail(String value);
    public int realmGet$AlternativeId();
    public void realmSet$AlternativeId(int value);
    /**
     * Tags, Links, histories and metaData are RealmLists of other stored objects, so the document
     * reaches its child records through these lists.
     */
    public RealmList<EDRMDocumentTag> realmGet$Tags();
    public void realmSet$Tags(RealmList<EDRMDocumentTag> value);
    public RealmList<EDRMLink> realmGet$Links();
    public void realmSet$Links(RealmList<EDRMLink> value);
    public RealmList<EDRMHistory> realmGet$histories();
    public void realmSet$histories(RealmList<EDRMHistory> value);
    public RealmList<EDRMDocumentMetaData> realmGet$metaData();
    public void realmSet$metaData(RealmList<EDRMDocumentMetaData> value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
    public String realmGet$savedDate();
    public void realmSet$savedDate(String value);
    /**
     * saveLocally is a boxed Boolean, unlike the primitive flags above, so it can be null as well
     * as true or false, and callers must check for null before unboxing.
     */
    public Boolean realmGet$saveLocally();
    public void realmSet$saveLocally(Boolean value);
    public String realmGet$lastViewedDate();
    public void realmSet$lastViewedDate(String value);
}
