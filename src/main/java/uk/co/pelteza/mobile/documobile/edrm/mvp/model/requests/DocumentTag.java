/*
 * Tag value attached to a document: an id, an owning entity type id, the tag text and an audit
 * name, each mapped by Gson through the key constants. DocumentRequestMultipart carries a list of
 * these.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests;

import com.google.gson.annotations.SerializedName;

public class DocumentTag {

    /**
     * These constants are public so other code can reuse the same key names. Changing one changes
     * the JSON key for every DocumentTag.
     */
    public static final String TAG_ID = "id";
    public static final String ENTITY_TYPE_ID = "entityTypeId";
    public static final String TAG = "tag";
    public static final String AUDIT_NAME = "auditName";

    @SerializedName(TAG_ID)
    private String id;
    @SerializedName(ENTITY_TYPE_ID)
    private String entityTypeId;
    @SerializedName(TAG)
    private String tag;
    @SerializedName(AUDIT_NAME)
    private String auditName;

    /**
     * No validation. Any argument may be null, and it is kept and serialized as given.
     */
    public DocumentTag(String id, String entityTypeId, String tag, String auditName) {
        this.id = id;
        this.entityTypeId = entityTypeId;
        this.tag = tag;
        this.auditName = auditName;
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
}
