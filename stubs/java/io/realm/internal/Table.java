/*
 * Stand-in for Realm's io.realm.internal.Table (Realm's native library does not load on the JVM; see
 * io/realm/Realm.java). Only the generated io.realm proxies and mediator use it; the in-memory
 * stand-in stores the model objects themselves and never instantiates a proxy, so this does the
 * plain minimum: it lets them compile, and the row operations report that they are not supported.
 */
package io.realm.internal;

import java.util.Date;

public class Table {
    public static final long NO_MATCH = -1;

    private final String name;

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return name;
    }

    public long getNativePtr() {
        return 0;
    }

    public long getColumnKey(String columnName) {
        return NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        return new UncheckedRow(this, objectKey);
    }

    public long findFirstLong(long columnKey, long value) {
        return NO_MATCH;
    }

    public long findFirstString(long columnKey, String value) {
        return NO_MATCH;
    }

    public long findFirstNull(long columnKey) {
        return NO_MATCH;
    }

    public void setNull(long columnKey, long rowKey, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setString(long columnKey, long rowKey, String value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setFloat(long columnKey, long rowKey, float value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setDouble(long columnKey, long rowKey, double value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setDate(long columnKey, long rowKey, Date date, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setBinaryByteArray(long columnKey, long rowKey, byte[] data, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) { throw UncheckedRow.unsupported(); }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) { return NO_MATCH; }
    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) { return NO_MATCH; }
    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) { return NO_MATCH; }
    public static void nativeSetLong(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long rowKey, float value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long rowKey, double value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long rowKey, long dateTimeValue, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetString(long nativeTablePtr, long columnKey, long rowKey, String value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetByteArray(long nativeTablePtr, long columnKey, long rowKey, byte[] value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeSetNull(long nativeTablePtr, long columnKey, long rowKey, boolean isDefault) { throw UncheckedRow.unsupported(); }
    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long rowKey) { throw UncheckedRow.unsupported(); }
}
