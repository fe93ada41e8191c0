package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmObject;

public class JobArrivalFormsModel extends RealmObject {

    public String form_external_id;
    public String form_id;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public JobArrivalFormsModel() {
    }
}
