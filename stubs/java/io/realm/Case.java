/* Stand-in for Realm's io.realm.Case: whether RealmQuery string predicates heed case (see Realm.java). */
package io.realm;

public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
