/*
 * Gson-mapped metadata for a document upload: the title, the target entity and its entity type, a
 * content type, a retention policy and a list of DocumentTag values. All of it is set once through
 * the constructor, and the scalar fields can be changed later through setters.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentRequestMultipart {

    @SerializedName("documentTitle")
    private String documentTitle;

    @SerializedName("entityId")
    private String entityId;

    @SerializedName("entityTypeId")
    private String entityTypeId;

    @SerializedName("contentTypeId")
    private String contentTypeId;

    @SerializedName("retentionPolicyId")
    private String retentionPolicyId;

    @SerializedName("tags")
    private final List<DocumentTag> Tags;

    /**
     * The five String parameters share one type, so swapping two of them, such as entityId and
     * entityTypeId, still compiles and sends the values under the wrong keys.
     */
    public DocumentRequestMultipart(String documentTitle, String entityId, String entityTypeId, String contentTypeId, String retentionPolicyId,
            List<DocumentTag> tags) {
        this.documentTitle = documentTitle;
        this.entityId = entityId;
        this.entityTypeId = entityTypeId;
        this.contentTypeId = contentTypeId;
        this.retentionPolicyId = retentionPolicyId;
        Tags = tags;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(String contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public String getRetentionPolicyId() {
        return retentionPolicyId;
    }

    public void setRetentionPolicyId(String retentionPolicyId) {
        this.retentionPolicyId = retentionPolicyId;
    }

}
