/*
 * Stand-in for Realm's io.realm.internal.OsList (Realm's native library does not load on the JVM; see
 * io/realm/Realm.java). Only the generated io.realm proxies and mediator use it; the in-memory
 * stand-in stores the model objects themselves and never instantiates a proxy, so this does the
 * plain minimum: it lets them compile, and the row operations report that they are not supported.
 */
package io.realm.internal;

public class OsList {
    public OsList(UncheckedRow row, long columnKey) {
    }

    public long size() {
        return 0;
    }

    public void addRow(long targetKey) { throw UncheckedRow.unsupported(); }
    public void setRow(long pos, long targetKey) { throw UncheckedRow.unsupported(); }
    public void removeAll() { throw UncheckedRow.unsupported(); }
    public void addNull() { throw UncheckedRow.unsupported(); }
    public void addString(String value) { throw UncheckedRow.unsupported(); }
    public void addLong(long value) { throw UncheckedRow.unsupported(); }
    public void addDouble(double value) { throw UncheckedRow.unsupported(); }
    public void addBoolean(boolean value) { throw UncheckedRow.unsupported(); }
}
