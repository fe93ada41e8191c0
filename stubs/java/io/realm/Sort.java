/* Stand-in for Realm's io.realm.Sort: the direction of RealmQuery.sort (see Realm.java). */
package io.realm;

public enum Sort {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean value;

    Sort(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
