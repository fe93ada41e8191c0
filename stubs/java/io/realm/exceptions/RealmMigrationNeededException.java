/*
 * Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException: thrown by the in-memory
 * stand-in when a store of an older schema version is opened without a migration (see io/realm/Realm.java).
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
