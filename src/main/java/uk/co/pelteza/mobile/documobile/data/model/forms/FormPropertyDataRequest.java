/*
 * Realm-stored record holding two address strings, a place reference and a location type in public
 * fields.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import io.realm.RealmObject;

public class FormPropertyDataRequest extends RealmObject {
    public String Address1;
    public String Address;
    public String PlaceRef;
    public String LocationType;
}
