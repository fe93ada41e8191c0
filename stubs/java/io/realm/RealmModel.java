/*
 * Stand-in for Realm's io.realm.RealmModel (realm-android-library's native core does not load on the
 * JVM). Marker for classes the in-memory store (RealmStore) keeps; see Realm.java.
 */
package io.realm;

public interface RealmModel {
}
