package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmObject;

/**
 * Stored in Realm with no primary key, so the same order_id can be saved more than once.
 */
public class DeletedJob extends RealmObject {

    public String order_id;

    public DeletedJob() {
    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$order_id() {
        return order_id;
    }

    public void realmSet$order_id(String value) {
        order_id = value;
    }
}
