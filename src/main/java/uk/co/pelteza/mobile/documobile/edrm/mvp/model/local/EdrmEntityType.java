package uk.co.pelteza.mobile.documobile.edrm.mvp.model.local;

import java.util.List;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;

/**
 * A section of a sticky-header list: its title and the entities of one entity type. Not a Realm
 * object, so nothing here is persisted.
 */
public class EdrmEntityType {

    private final String title;

    private final List<EDRMEntity> items;

    public EdrmEntityType(String title, List<EDRMEntity> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<EDRMEntity> getItems() {
        return items;
    }
}
