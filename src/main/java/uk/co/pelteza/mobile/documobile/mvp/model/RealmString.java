/*
 * Wraps a single string in a Realm object so that strings can be held in a RealmList.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String val;

    public RealmString() {
        // Required empty public constructor.
    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

    public void setValue(String value) {
        this.val = value;
    }

    @Override
    public String toString() {
        // Returns val itself, which is null when no value was set.
        return val;
    }
}
