/*
 * Stand-in for Realm's io.realm.Realm. io.realm:realm-android-library is served, but its native
 * library is built for Android only and does not load on the JVM, so this plain stand-in lets the
 * app's code run: it stores the app's model objects themselves in memory, one store per
 * RealmConfiguration name (RealmStore), for the life of the process. Written from the app's calls
 * (only the members it calls): init, default configuration and instances (one per thread and
 * configuration, reference-counted as in Realm), transactions, copyToRealm/copyToRealmOrUpdate/
 * insert/insertOrUpdate (the @PrimaryKey field decides which stored object is updated), delete,
 * copyFromRealm, where(Class) queries (RealmQuery), migrations of an older store (RealmMigration
 * with DynamicRealm/RealmSchema). Linked model objects are stored too; deleting an object drops
 * the links to it. The generated proxies are never instantiated: objects are not copied into
 * proxies, and the store hands back the stored objects themselves.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    public static final String DEFAULT_REALM_NAME = RealmConfiguration.DEFAULT_REALM_NAME;

    private static final Object LOCK = new Object();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            Context app = context.getApplicationContext();
            if (app == null) {
                app = context;
            }
            // A new application (each Robolectric test has its own) gets its own files folder,
            // so its stores start empty, as Realm files in a fresh folder would.
            if (app != applicationContext) {
                applicationContext = app;
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (LOCK) {
            return defaultConfiguration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(configuration.getPath());
        if (realm != null) {
            realm.referenceCount++;
            return realm;
        }
        realm = new Realm(configuration, open(configuration));
        instances.put(configuration.getPath(), realm);
        return realm;
    }

    /** Finds or creates the store, running the migration when the store's version is older. */
    private static RealmStore open(RealmConfiguration configuration) {
        synchronized (LOCK) {
            RealmStore store = RealmStore.find(configuration.getPath());
            if (store == null) {
                return RealmStore.create(configuration.getPath(), configuration.getSchemaVersion());
            }
            long oldVersion = store.schemaVersion;
            long newVersion = configuration.getSchemaVersion();
            if (oldVersion > newVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", newVersion, oldVersion));
            }
            if (oldVersion < newVersion) {
                RealmMigration migration = configuration.getMigration();
                if (migration == null) {
                    throw new RealmMigrationNeededException(configuration.getPath(),
                            "Migration is required due to the schema version changing from " + oldVersion + " to " + newVersion + ".");
                }
                DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                dynamicRealm.beginTransaction();
                try {
                    migration.migrate(dynamicRealm, oldVersion, newVersion);
                    store.schemaVersion = newVersion;
                    dynamicRealm.commitTransaction();
                } catch (RuntimeException | Error e) {
                    dynamicRealm.cancelTransaction();
                    throw e;
                }
            }
            return store;
        }
    }

    @Override
    void forget() {
        Map<String, Realm> instances = INSTANCES.get();
        if (instances.get(getPath()) == this) {
            instances.remove(getPath());
        }
    }

    @Override
    public RealmSchema getSchema() {
        return RealmSchema.of(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, () -> store.snapshot(clazz));
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs transaction in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return store(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        return storeAll(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return store(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        return storeAll(objects, true);
    }

    public void insert(RealmModel object) {
        store(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        storeAll(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        store(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        storeAll(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E store(E object, boolean update) {
        checkIfValid();
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.add(object, update, new IdentityHashMap<Object, Object>());
    }

    private <E extends RealmModel> List<E> storeAll(Iterable<E> objects, boolean update) {
        if (objects == null) {
            return new ArrayList<>(0);
        }
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store(object, update));
        }
        return stored;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        store.deleteAll();
    }

    /** An unmanaged copy of a stored object and of everything it links. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkValidObjectForDetach(realmObject);
        return RealmStore.detach(realmObject, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> detached = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            copies.add(RealmStore.detach(object, detached));
        }
        return copies;
    }

    private void checkValidObjectForDetach(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- below: only for the generated proxies and mediator (plain minimum) ----

    /** Generated code creates managed objects through proxies; the stand-in stores plain objects. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            return store(object, false);
        } catch (ReflectiveOperationException e) {
            throw new io.realm.exceptions.RealmException("Cannot create " + clazz.getName(), e);
        }
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        E object = createObjectInternal(clazz, acceptDefaultValue, excludeFields);
        java.lang.reflect.Field pk = RealmStore.primaryKey(clazz);
        if (pk != null) {
            RealmStore.set(pk, object, primaryKeyValue);
        }
        return object;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return getSchema().getTable(clazz);
    }
}
