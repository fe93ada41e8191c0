package uk.co.pelteza.mobile.documobile.edrm.mvp.model.local;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;

/**
 * A section of a sticky-header list: its title and the documents of one age group, such as
 * Today. Not a Realm object, so nothing here is persisted.
 */
public class EdrmDocumentDateType {

    private final String title;

    private final List<EDRMDocument> items;

    public EdrmDocumentDateType(String title, List<EDRMDocument> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<EDRMDocument> getItems() {
        return items;
    }
}
