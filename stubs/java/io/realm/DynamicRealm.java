/*
 * Stand-in for Realm's io.realm.DynamicRealm (Realm's native library does not load on the JVM; see
 * Realm.java): the view of an in-memory store a RealmMigration gets, opened in a write transaction
 * while the store is brought to the configuration's schema version. Its schema (RealmSchema) is
 * the store's record of classes and fields.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    @Override
    public RealmSchema getSchema() {
        return RealmSchema.of(store);
    }

    @Override
    void forget() {
    }
}
