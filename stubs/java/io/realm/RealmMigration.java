/*
 * Stand-in for Realm's io.realm.RealmMigration (Realm's native library does not load on the JVM).
 * Called by the in-memory stand-in (Realm.java) when a store of an older schema version is opened.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
