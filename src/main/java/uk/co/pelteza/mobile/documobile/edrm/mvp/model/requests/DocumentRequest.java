/*
 * Smaller Gson request body that carries only entity type ids, the search text and the
 * linked-entities flag. Unlike DocumentContentsRequest, it has no entity or document id lists.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DocumentRequest {

    @SerializedName("entityTypeIds")
    @Expose
    ArrayList<String> entityTypeIds;
    /**
     * Sent under the JSON key "searchValue", not "searchTerm".
     */
    @SerializedName("searchValue")
    @Expose
    String searchTerm;
    @SerializedName("includeLinkedEntities")
    @Expose
    boolean includeLinkedEntities;

    /**
     * No checks are made. A null list or term is kept as null, and a default Gson then leaves that
     * key out of the JSON.
     */
    public DocumentRequest(ArrayList<String> entityTypeIds, String searchTerm, boolean includeLinkedEntities) {
        this.entityTypeIds = entityTypeIds;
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
}
