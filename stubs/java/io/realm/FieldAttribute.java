/* Stand-in for Realm's io.realm.FieldAttribute (see Realm.java): attributes of a field added through RealmObjectSchema. */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
