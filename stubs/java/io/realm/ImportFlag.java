/* Stand-in for Realm's io.realm.ImportFlag (see Realm.java): accepted by copyToRealm*, with no effect in the in-memory store. */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
