/*
 * Stand-in for Realm's io.realm.internal.OsObject (Realm's native library does not load on the JVM; see
 * io/realm/Realm.java). Only the generated io.realm proxies and mediator use it; the in-memory
 * stand-in stores the model objects themselves and never instantiates a proxy, so this does the
 * plain minimum: it lets them compile, and the row operations report that they are not supported.
 */
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) { throw UncheckedRow.unsupported(); }
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) { throw UncheckedRow.unsupported(); }
}
