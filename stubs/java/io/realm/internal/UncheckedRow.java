/*
 * Stand-in for Realm's io.realm.internal.UncheckedRow (Realm's native library does not load on the JVM; see
 * io/realm/Realm.java). Only the generated io.realm proxies and mediator use it; the in-memory
 * stand-in stores the model objects themselves and never instantiates a proxy, so this does the
 * plain minimum: it lets them compile, and the row operations report that they are not supported.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    private final Table table;
    private final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Realm stand-in: rows are not kept; the store holds the model objects themselves");
    }

    @Override public Table getTable() { return table; }
    @Override public long getObjectKey() { return objectKey; }
    @Override public long getColumnKey(String columnName) { throw unsupported(); }
    @Override public boolean isValid() { return false; }
    @Override public long getLong(long columnKey) { throw unsupported(); }
    @Override public boolean getBoolean(long columnKey) { throw unsupported(); }
    @Override public float getFloat(long columnKey) { throw unsupported(); }
    @Override public double getDouble(long columnKey) { throw unsupported(); }
    @Override public Date getDate(long columnKey) { throw unsupported(); }
    @Override public String getString(long columnKey) { throw unsupported(); }
    @Override public byte[] getBinaryByteArray(long columnKey) { throw unsupported(); }
    @Override public long getLink(long columnKey) { throw unsupported(); }
    @Override public boolean isNullLink(long columnKey) { throw unsupported(); }
    @Override public OsList getModelList(long columnKey) { throw unsupported(); }
    @Override public OsList getValueList(long columnKey, RealmFieldType fieldType) { throw unsupported(); }
    @Override public void setLong(long columnKey, long value) { throw unsupported(); }
    @Override public void setBoolean(long columnKey, boolean value) { throw unsupported(); }
    @Override public void setFloat(long columnKey, float value) { throw unsupported(); }
    @Override public void setDouble(long columnKey, double value) { throw unsupported(); }
    @Override public void setDate(long columnKey, Date date) { throw unsupported(); }
    @Override public void setString(long columnKey, String value) { throw unsupported(); }
    @Override public void setBinaryByteArray(long columnKey, byte[] data) { throw unsupported(); }
    @Override public void setLink(long columnKey, long value) { throw unsupported(); }
    @Override public void nullifyLink(long columnKey) { throw unsupported(); }
    @Override public boolean isNull(long columnKey) { throw unsupported(); }
    @Override public void setNull(long columnKey) { throw unsupported(); }
}
