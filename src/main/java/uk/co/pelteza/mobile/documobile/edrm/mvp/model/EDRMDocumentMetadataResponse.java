/*
 * Carries the metadata reply for one document: its entity and document ids, plus the list of
 * EDRMDocumentMetaData that Gson reads from the "fields" key. Nothing here calls setStrValue on
 * those items.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EDRMDocumentMetadataResponse extends RealmObject {

    @SerializedName("entityId")
    private String entityId;

    @SerializedName("documentId")
    private String documentId;

    /**
     * The JSON key "fields" maps to the Java name metaData, and no alternate key is accepted here,
     * unlike the fields of EDRMDocument.
     */
    @SerializedName("fields")
    private RealmList<EDRMDocumentMetaData> metaData;

    public EDRMDocumentMetadataResponse() {}

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public RealmList<EDRMDocumentMetaData> getMetaData() {
        return metaData;
    }

    public void setMetaData(RealmList<EDRMDocumentMetaData> metaData) {
        this.metaData = metaData;
    }
}
