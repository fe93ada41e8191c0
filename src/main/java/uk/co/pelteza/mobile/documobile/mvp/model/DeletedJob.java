package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmObject;

/**
 * Stored in Realm with no primary key, so the same order_id can be saved more than once.
 */
public class DeletedJob extends RealmObject {

    public String order_id;

    public DeletedJob() {
    }
}
