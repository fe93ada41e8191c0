/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (Realm's native library does not load on the JVM;
 * see Realm.java): one class in the in-memory store's schema record (RealmSchema), its fields,
 * their types and attributes. Changed by a RealmMigration; the stored objects themselves are the
 * app's Java objects, whose fields come from their classes.
 */
package io.realm;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    /** Field name to its type: a Java class, or the linked class name for links. */
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Map<String, Set<FieldAttribute>> attributes = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " does not have a primary key.");
        }
        return primaryKey;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        for (FieldAttribute a : attributes) {
            set.add(a);
        }
        if (fieldType.isPrimitive()) {
            set.add(FieldAttribute.REQUIRED);
        }
        this.attributes.put(fieldName, set);
        if (set.contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addLink(fieldName, objectSchema.getClassName(), false);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addLink(fieldName, objectSchema.getClassName(), true);
    }

    RealmObjectSchema addLink(String fieldName, String linkedClassName, boolean list) {
        checkNew(fieldName);
        fields.put(fieldName, (list ? "RealmList<" : "") + linkedClassName + (list ? ">" : ""));
        attributes.put(fieldName, EnumSet.noneOf(FieldAttribute.class));
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("Field '" + primaryKey + "' has been already defined as primary key.");
        }
        primaryKey = fieldName;
        attributes.get(fieldName).add(FieldAttribute.PRIMARY_KEY);
        return this;
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
