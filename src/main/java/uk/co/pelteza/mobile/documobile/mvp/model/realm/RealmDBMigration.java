package uk.co.pelteza.mobile.documobile.mvp.model.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Set;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Brings a store written by an older version of the app to schema version 4, the version
 * CastletonApplication configures. The model classes are the schema of version 4: a store older
 * than that gets every model class it lacks, and every persisted field a class lacks, with the type
 * the model declares. Added fields start empty (null, 0 or false) and nothing is removed, so the
 * stored data is kept. A later change to the models needs schemaVersion raised past 4 and a step
 * of its own here.
 */
public class RealmDBMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion < 4) {
            Set<Class<? extends RealmModel>> modelClasses = realm.getConfiguration().getRealmObjectClasses();
            // Classes first, so that a link added below can name any of them.
            for (Class<? extends RealmModel> clazz : modelClasses) {
                if (schema.get(clazz.getSimpleName()) == null) {
                    schema.create(clazz.getSimpleName());
                }
            }
            for (Class<? extends RealmModel> clazz : modelClasses) {
                addMissingFields(schema, schema.get(clazz.getSimpleName()), clazz);
            }
        }
    }

    /**
     * Adds the persisted fields of clazz (not static, transient or @Ignore) that objectSchema lacks.
     */
    private static void addMissingFields(RealmSchema schema, RealmObjectSchema objectSchema, Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                    || field.isAnnotationPresent(Ignore.class) || objectSchema.hasField(field.getName())) {
                continue;
            }
            Class<?> type = field.getType();
            if (RealmModel.class.isAssignableFrom(type)) {
                objectSchema.addRealmObjectField(field.getName(), schema.get(type.getSimpleName()));
            } else if (type == RealmList.class) {
                Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                objectSchema.addRealmListField(field.getName(), schema.get(element.getSimpleName()));
            } else if (field.isAnnotationPresent(PrimaryKey.class)) {
                objectSchema.addField(field.getName(), type, FieldAttribute.PRIMARY_KEY);
            } else {
                objectSchema.addField(field.getName(), type);
            }
        }
    }
}
