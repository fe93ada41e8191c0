/*
 * Gson request body for a document contents search: entity type ids, entity ids, document ids, the
 * search text and a linked-entities flag. DocumentsContentsPresenter builds one for each search
 * with one entity type id and one entity id, then sends it through searchDocumentContents.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DocumentContentsRequest {

    @SerializedName("entityTypeIds")
    @Expose
    ArrayList<String> entityTypeIds;

    @SerializedName("entityIds")
    @Expose
    ArrayList<String> entityIds;

    /**
     * Empty unless the presenter's scope 2 path filled it with ids of documents stored in Realm
     * for the entity.
     */
    @SerializedName("documentIds")
    @Expose
    ArrayList<String> documentIds;

    /**
     * The Java name differs from the wire name: the server receives this as "searchValue".
     */
    @SerializedName("searchValue")
    @Expose
    String searchTerm;
    @SerializedName("includeLinkedEntities")
    @Expose
    boolean includeLinkedEntities;

    /**
     * The three lists are kept by reference, not copied, so changes the caller makes before
     * serialization still appear in the sent body.
     */
    public DocumentContentsRequest(ArrayList<String> entityTypeIds, ArrayList<String> entityIds, ArrayList<String> documentIds,
            String searchTerm, boolean includeLinkedEntities) {
        this.entityTypeIds = entityTypeIds;
        this.entityIds = entityIds;
        this.documentIds = documentIds;
        this.searchTerm = searchTerm;
        this.includeLinkedEntities = includeLinkedEntities;
    }

    public ArrayList<String> getEntityTypeIds() {
        return entityTypeIds;
    }

    public void setEntityTypeIds(ArrayList<String> entityTypeIds) {
        this.entityTypeIds = entityTypeIds;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public boolean isIncludeLinkedEntities() {
        return includeLinkedEntities;
    }

    public void setIncludeLinkedEntities(boolean includeLinkedEntities) {
        this.includeLinkedEntities = includeLinkedEntities;
    }

    public ArrayList<String> getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(ArrayList<String> entityIds) {
        this.entityIds = entityIds;
    }

    public ArrayList<String> getDocumentIds() {
        return documentIds;
    }

    public void setDocumentIds(ArrayList<String> documentIds) {
        this.documentIds = documentIds;
    }
}
