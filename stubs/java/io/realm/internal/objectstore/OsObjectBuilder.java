/*
 * Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder (Realm's native library does
 * not load on the JVM; see io/realm/Realm.java). Only the generated proxies use it, and the
 * in-memory stand-in never instantiates a proxy: plain minimum, building reports it is not supported.
 */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.Set;

public class OsObjectBuilder implements java.io.Closeable {
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
    }

    public void addInteger(long columnKey, Number val) { }
    public void addInteger(long columnKey, Integer val) { }
    public void addInteger(long columnKey, Long val) { }
    public void addInteger(long columnKey, Short val) { }
    public void addInteger(long columnKey, Byte val) { }
    public void addBoolean(long columnKey, Boolean val) { }
    public void addFloat(long columnKey, Float val) { }
    public void addDouble(long columnKey, Double val) { }
    public void addString(long columnKey, String val) { }
    public void addDate(long columnKey, Date val) { }
    public void addByteArray(long columnKey, byte[] val) { }
    public void addNull(long columnKey) { }
    public void addObject(long columnKey, RealmModel val) { }
    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) { }
    public void addStringList(long columnKey, RealmList<String> list) { }

    public UncheckedRow createNewObject() {
        throw new UnsupportedOperationException("Realm stand-in: rows are not kept; the store holds the model objects themselves");
    }

    public void updateExistingTopLevelObject() {
        throw new UnsupportedOperationException("Realm stand-in: rows are not kept; the store holds the model objects themselves");
    }

    public void updateExistingEmbeddedObject(RealmModel embeddedObject) {
        throw new UnsupportedOperationException("Realm stand-in: rows are not kept; the store holds the model objects themselves");
    }

    @Override
    public void close() {
    }
}
