package uk.co.pelteza.mobile.documobile.edrm.mvp.model.local;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;

/**
 * A section of a sticky-header list: its title and the document search results of one entity
 * type. Not a Realm object, so nothing here is persisted.
 */
public class EdrmDocumentType {

    private final String title;

    private final List<EDRMSearchResponse> items;

    public EdrmDocumentType(String title, List<EDRMSearchResponse> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<EDRMSearchResponse> getItems() {
        return items;
    }
}
