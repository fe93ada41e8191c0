/*
 * Holds one tag for an entity type as a Realm object that Gson also maps to JSON, and orders tags
 * by their text. Unlike EDRMEntity, it writes capitalised JSON keys and reads either case. It
 * declares no primary key, so Realm can store several identical tags.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class EDRMDocumentTag extends RealmObject implements Comparable<EDRMDocumentTag> {

    /**
     * These strings equal the Java field names below, which is the form Realm query field
     * arguments take.
     */
    public static final String TAG_ID = "id";
    public static final String AUDIT_NAME = "auditName";
    public static final String ENTITY_TYPE_ID = "entityTypeId";
    public static final String TAG = "tag";

    @SerializedName(value = "Id", alternate = "id")
    private String id;

    @SerializedName(value = "EntityTypeId", alternate = "entityTypeId")
    private String entityTypeId;

    @SerializedName(value = "Tag", alternate = "tag")
    private String tag;

    @SerializedName(value = "AuditName", alternate = "auditName")
    private String auditName;

    public EDRMDocumentTag() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    @Override
    public int compareTo(EDRMDocumentTag tag) {
        return this.tag.compareTo(tag.tag);
    }
}
