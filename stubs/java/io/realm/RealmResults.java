/*
 * Stand-in for Realm's io.realm.RealmResults (Realm's native library does not load on the JVM; see
 * Realm.java): the objects a RealmQuery matches, as a read-only list. Like Realm's results it is
 * live: it is recomputed when the store has changed since it was last read. Iterating walks a
 * snapshot, so deleting objects while iterating is safe.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> query;
    private List<E> cached;
    private long cachedVersion;

    RealmResults(BaseRealm realm, Class<E> clazz, RealmQuery<E> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private List<E> current() {
        if (realm == null) {
            return query.evaluate();
        }
        long version = realm.store.version;
        if (cached == null || cachedVersion != version) {
            cached = query.evaluate();
            cachedVersion = version;
        }
        return cached;
    }

    @Override
    public E get(int location) {
        checkIfValid();
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    private void checkIfValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        checkIfValid();
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(current()));
    }

    public boolean deleteAllFromRealm() {
        checkIfValid();
        List<E> all = new ArrayList<>(current());
        if (all.isEmpty()) {
            return false;
        }
        delete(all);
        return true;
    }

    public void deleteFromRealm(int location) {
        checkIfValid();
        delete(java.util.Collections.singletonList(current().get(location)));
    }

    private void delete(List<E> objects) {
        for (E object : objects) {
            RealmStore store = RealmStore.ownerOf(object);
            if (store != null) {
                store.checkInTransaction();
                store.delete(java.util.Collections.singletonList(object));
            }
        }
    }
}
