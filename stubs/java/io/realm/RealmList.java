/*
 * Stand-in for Realm's io.realm.RealmList (Realm's native library does not load on the JVM; see
 * Realm.java): a plain list of the model objects (or values) it holds. A list inside a stored
 * object is that object's own list; objects added to it are stored when the transaction commits.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList;

    public RealmList() {
        unmanagedList = new ArrayList<>();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        unmanagedList = new ArrayList<>(Arrays.asList(objects));
    }

    /** Used only by the generated proxies, which the stand-in never instantiates. */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this();
    }

    /** Used only by the generated proxies, which the stand-in never instantiates. */
    RealmList(String className, OsList osList, BaseRealm realm) {
        this();
    }

    /** Whether an in-memory store holds an object that owns this list. */
    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public E get(int location) {
        return unmanagedList.get(location);
    }

    @Override
    public int size() {
        return unmanagedList.size();
    }

    @Override
    public E set(int location, E object) {
        return unmanagedList.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        unmanagedList.add(location, object);
        modCount++;
    }

    @Override
    public E remove(int location) {
        E removed = unmanagedList.remove(location);
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        unmanagedList.clear();
        modCount++;
    }

    public E first() {
        if (unmanagedList.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return unmanagedList.get(0);
    }

    public E last() {
        if (unmanagedList.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return unmanagedList.get(unmanagedList.size() - 1);
    }

    /** A query over the objects of this list. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        Class<E> clazz = unmanagedList.isEmpty() || unmanagedList.get(0) == null ? null : (Class<E>) unmanagedList.get(0).getClass();
        return new RealmQuery<>(null, clazz, () -> new ArrayList<>(unmanagedList));
    }

    /** Deletes the stored objects of this list from their store and empties the list. */
    public boolean deleteAllFromRealm() {
        if (unmanagedList.isEmpty()) {
            return false;
        }
        deleteStored(new ArrayList<Object>(unmanagedList));
        unmanagedList.clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        E object = unmanagedList.get(location);
        deleteStored(Collections.<Object>singletonList(object));
        unmanagedList.remove(object);
    }

    private static void deleteStored(List<Object> objects) {
        IdentityHashMap<RealmStore, List<Object>> byStore = new IdentityHashMap<>();
        for (Object o : objects) {
            RealmStore store = RealmStore.ownerOf(o);
            if (store != null) {
                store.checkInTransaction();
                byStore.computeIfAbsent(store, s -> new ArrayList<>()).add(o);
            }
        }
        for (java.util.Map.Entry<RealmStore, List<Object>> e : byStore.entrySet()) {
            e.getKey().delete(e.getValue());
        }
    }
}
