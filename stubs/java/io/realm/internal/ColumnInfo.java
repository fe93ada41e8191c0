/*
 * Stand-in for Realm's io.realm.internal.ColumnInfo (Realm's native library does not load on the JVM; see
 * io/realm/Realm.java). Only the generated io.realm proxies and mediator use it; the in-memory
 * stand-in stores the model objects themselves and never instantiates a proxy, so this does the
 * plain minimum: it lets them compile, and the row operations report that they are not supported.
 */
package io.realm.internal;

public abstract class ColumnInfo {
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this(mapSize, true);
    }

    private ColumnInfo(int mapSize, boolean mutable) {
        this.mutable = mutable;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.mutable = mutable;
    }

    public final boolean isMutable() {
        return mutable;
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return 0;
    }

    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String javaName, String sourceTableName, String sourceColumnName) {
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
