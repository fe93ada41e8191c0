/*
 * Realm-stored record of request data as one string, with a long save timestamp.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import io.realm.RealmObject;

public class FormFieldJsonRequestData extends RealmObject {
    public String requestData;
    public long saveTimeStamp;

    public FormFieldJsonRequestData() {
    }
}
