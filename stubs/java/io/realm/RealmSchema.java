/*
 * Stand-in for Realm's io.realm.RealmSchema (Realm's native library does not load on the JVM; see
 * Realm.java): the in-memory store's record of its classes and their fields, which a
 * RealmMigration reads and changes. A new store records the model classes of the app's module
 * (DefaultRealmModuleMediator, looked up by name) with the fields their Java classes declare.
 * getColumnInfo/getTable serve only the generated proxies, which the stand-in never instantiates,
 * and do the plain minimum.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    static RealmSchema of(RealmStore store) {
        synchronized (store) {
            if (store.schema == null) {
                store.schema = fromModule();
            }
            return store.schema;
        }
    }

    /** The model classes of the app's module (the generated mediator's list); empty without one. */
    static Set<Class<? extends RealmModel>> moduleClasses() {
        try {
            Class<?> mediator = Class.forName("io.realm.DefaultRealmModuleMediator");
            java.lang.reflect.Constructor<?> ctor = mediator.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ((RealmProxyMediator) ctor.newInstance()).getModelClasses();
        } catch (ReflectiveOperationException | LinkageError e) {
            return Collections.emptySet();
        }
    }

    private static RealmSchema fromModule() {
        RealmSchema schema = new RealmSchema();
        for (Class<? extends RealmModel> clazz : moduleClasses()) {
            RealmObjectSchema objectSchema = schema.create(clazz.getSimpleName());
            for (Field f : RealmStore.fields(clazz)) {
                Class<?> type = f.getType();
                if (RealmModel.class.isAssignableFrom(type)) {
                    objectSchema.addLink(f.getName(), type.getSimpleName(), false);
                } else if (RealmList.class.isAssignableFrom(type) && f.getGenericType() instanceof ParameterizedType) {
                    Object arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    objectSchema.addLink(f.getName(), arg instanceof Class ? ((Class<?>) arg).getSimpleName() : String.valueOf(arg), true);
                } else {
                    objectSchema.addField(f.getName(), type);
                }
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    objectSchema.addPrimaryKey(f.getName());
                }
            }
        }
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    // ---- below: only for the generated proxies and mediator (plain minimum) ----

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return new Table(clazz.getSimpleName());
    }
}
