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

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$form_external_id() {
        return form_external_id;
    }
}
