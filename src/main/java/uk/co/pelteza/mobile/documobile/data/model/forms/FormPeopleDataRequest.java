/*
 * Realm-stored record holding a person's full name, address, place reference and tenancy reference
 * in public fields.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import io.realm.RealmObject;

public class FormPeopleDataRequest extends RealmObject {
    public String FullName;
    public String Address;
    public String PlaceRef;
    public String TenancyReference;
}
