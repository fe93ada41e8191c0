/*
 * Part of the Realm stand-in (see Realm.java): the in-memory store behind one RealmConfiguration
 * name. It holds the app's model objects themselves, one list per model class, plus the
 * reflection helpers the stand-in uses to read fields, find the @PrimaryKey field (the
 * io.realm.annotations.PrimaryKey annotation from the served realm-annotations jar), copy objects
 * and drop links to deleted objects. Not a Realm class; package-private.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Which store holds each managed object (identity). */
    private static final Map<Object, RealmStore> OWNER = new IdentityHashMap<>();
    /** Objects deleted from a store: they are no longer valid. */
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String name;
    long schemaVersion;
    RealmSchema schema;
    final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    /** Raised on every change; cached query results are recomputed when it moves. */
    volatile long version;

    private Map<Class<?>, List<RealmModel>> snapshotTables;
    private Map<Object, RealmStore> snapshotOwned;

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    static RealmStore find(String name) {
        synchronized (STORES) {
            return STORES.get(name);
        }
    }

    static RealmStore create(String name, long schemaVersion) {
        synchronized (STORES) {
            RealmStore store = new RealmStore(name, schemaVersion);
            STORES.put(name, store);
            return store;
        }
    }

    static RealmStore ownerOf(Object object) {
        synchronized (OWNER) {
            return OWNER.get(object);
        }
    }

    static boolean isDeleted(Object object) {
        synchronized (OWNER) {
            return DELETED.contains(object);
        }
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        synchronized (this) {
            snapshotTables = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
                snapshotTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            snapshotOwned = new IdentityHashMap<>();
            synchronized (OWNER) {
                for (Map.Entry<Object, RealmStore> e : OWNER.entrySet()) {
                    if (e.getValue() == this) {
                        snapshotOwned.put(e.getKey(), this);
                    }
                }
            }
        }
    }

    /** Stores objects newly linked from managed objects, as Realm does when they are set. */
    void commit() {
        try {
            synchronized (this) {
                Map<Object, Object> seen = new IdentityHashMap<>();
                for (List<RealmModel> table : new ArrayList<>(tables.values())) {
                    for (RealmModel object : new ArrayList<>(table)) {
                        resolveLinks(object, true, seen);
                    }
                }
                snapshotTables = null;
                snapshotOwned = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** Restores which objects the store holds. Field changes made to held objects are not undone. */
    void cancel() {
        try {
            synchronized (this) {
                tables.clear();
                tables.putAll(snapshotTables);
                synchronized (OWNER) {
                    OWNER.values().removeIf(s -> s == this);
                    for (Object o : snapshotOwned.keySet()) {
                        OWNER.put(o, this);
                        DELETED.remove(o);
                    }
                }
                snapshotTables = null;
                snapshotOwned = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reading ----

    synchronized List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> snapshot(Class<E> clazz) {
        List<E> copy = new ArrayList<>();
        for (RealmModel m : table(clazz)) {
            copy.add((E) m);
        }
        return copy;
    }

    // ---- writing ----

    /**
     * Puts object (and the objects it links) into the store and returns the stored object. With
     * a @PrimaryKey field, an object already held with the same key is updated in place when
     * update is set (its fields take the new values), else the duplicate key is an error.
     */
    synchronized RealmModel add(RealmModel object, boolean update, Map<Object, Object> seen) {
        if (object == null) {
            return null;
        }
        Object done = seen.get(object);
        if (done != null) {
            return (RealmModel) done;
        }
        RealmStore owner = ownerOf(object);
        if (owner == this) {
            seen.put(object, object);
            resolveLinks(object, update, seen);
            return object;
        }
        if (owner != null) {
            // held by another store: this one gets its own copy, as Realm copies between files
            RealmModel copy = detach(object, new IdentityHashMap<Object, Object>());
            RealmModel stored = add(copy, update, seen);
            seen.put(object, stored);
            return stored;
        }
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        RealmModel existing = null;
        if (pk != null) {
            Object key = get(pk, object);
            existing = findByKey(clazz, pk, key);
            if (existing != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " in " + clazz.getSimpleName());
            }
        }
        if (existing != null) {
            seen.put(object, existing);
            copyFields(object, existing, null);
            resolveLinks(existing, update, seen);
            version++;
            return existing;
        }
        seen.put(object, object);
        table(clazz).add(object);
        synchronized (OWNER) {
            OWNER.put(object, this);
            DELETED.remove(object);
        }
        resolveLinks(object, update, seen);
        version++;
        return object;
    }

    @SuppressWarnings("unchecked")
    private void resolveLinks(Object object, boolean update, Map<Object, Object> seen) {
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (value instanceof RealmModel) {
                Object stored = add((RealmModel) value, update, seen);
                if (stored != value) {
                    set(f, object, stored);
                }
            } else if (value instanceof List) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (item instanceof RealmModel) {
                        Object stored = add((RealmModel) item, update, seen);
                        if (stored != item) {
                            list.set(i, stored);
                        }
                    }
                }
            }
        }
    }

    private RealmModel findByKey(Class<?> clazz, Field pk, Object key) {
        for (RealmModel m : table(clazz)) {
            if (RealmQuery.same(get(pk, m), key, true)) {
                return m;
            }
        }
        return null;
    }

    synchronized void delete(Iterable<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (Object o : objects) {
            if (o != null && ownerOf(o) == this) {
                gone.add(o);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmModel> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        synchronized (OWNER) {
            for (Object o : gone) {
                OWNER.remove(o);
                DELETED.add(o);
            }
        }
        removeLinks(gone);
        version++;
    }

    synchronized void deleteAll(Class<?> clazz) {
        delete(new ArrayList<>(table(clazz)));
    }

    synchronized void deleteAll() {
        List<Object> all = new ArrayList<>();
        for (List<RealmModel> table : tables.values()) {
            all.addAll(table);
        }
        delete(all);
    }

    /** As in Realm, a deleted object leaves the lists that linked it, and single links become null. */
    private void removeLinks(Set<Object> gone) {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel m : table) {
                for (Field f : fields(m.getClass())) {
                    Object value = get(f, m);
                    if (value instanceof RealmModel && gone.contains(value)) {
                        set(f, m, null);
                    } else if (value instanceof List) {
                        ((List<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    // ---- reflection helpers ----

    /** The persisted fields of a model class: not static, not transient, not @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                                || f.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
                FIELDS.put(clazz, list);
            }
            return list;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + f.getName(), e);
        }
    }

    static void set(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + f.getName(), e);
        }
    }

    /**
     * Copies the persisted fields of src into dst. Lists are copied into new RealmLists; with a
     * detach map, linked model objects are copied too (copyFromRealm), else they are shared.
     */
    @SuppressWarnings("unchecked")
    static void copyFields(Object src, Object dst, Map<Object, Object> detached) {
        for (Field f : fields(src.getClass())) {
            Object value = get(f, src);
            if (value instanceof List) {
                RealmList<Object> copy = new RealmList<>();
                for (Object item : (List<Object>) value) {
                    copy.add(detached != null && item instanceof RealmModel ? detach(item, detached) : item);
                }
                value = copy;
            } else if (detached != null && value instanceof RealmModel) {
                value = detach(value, detached);
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            set(f, dst, value);
        }
    }

    /** An unmanaged copy of object and what it links (one copy per object). */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object, Map<Object, Object> detached) {
        if (object == null) {
            return null;
        }
        Object done = detached.get(object);
        if (done != null) {
            return (E) done;
        }
        try {
            java.lang.reflect.Constructor<?> ctor = object.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            Object copy = ctor.newInstance();
            detached.put(object, copy);
            copyFields(object, copy, detached);
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
