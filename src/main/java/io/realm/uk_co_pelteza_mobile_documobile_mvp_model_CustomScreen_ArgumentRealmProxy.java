package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface {

    static final class ArgumentColumnInfo extends ColumnInfo {
        long NameColKey;
        long TypeColKey;
        long ValueKeyColKey;

        ArgumentColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Argument");
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.ValueKeyColKey = addColumnDetails("ValueKey", "ValueKey", objectSchemaInfo);
        }

        ArgumentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ArgumentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArgumentColumnInfo src = (ArgumentColumnInfo) rawSrc;
            final ArgumentColumnInfo dst = (ArgumentColumnInfo) rawDst;
            dst.NameColKey = src.NameColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.ValueKeyColKey = src.ValueKeyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ArgumentColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ArgumentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    @Override
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ValueKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ValueKeyColKey);
    }

    @Override
    public void realmSet$ValueKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ValueKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ValueKeyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValueKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ValueKeyColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Argument", false, 3, 0);
        builder.addPersistedProperty(NO_ALIAS, "Name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "ValueKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ArgumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArgumentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Argument";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Argument";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) obj;
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((java.lang.String) json.getString("Name"));
            }
        }
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((java.lang.String) json.getString("Type"));
            }
        }
        if (json.has("ValueKey")) {
            if (json.isNull("ValueKey")) {
                objProxy.realmSet$ValueKey(null);
            } else {
                objProxy.realmSet$ValueKey((java.lang.String) json.getString("ValueKey"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument obj = new uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument();
        final uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else if (name.equals("ValueKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ValueKey((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ValueKey(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument copyOrUpdate(Realm realm, ArgumentColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument copy(Realm realm, ArgumentColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.NameColKey, unmanagedSource.realmGet$Name());
        builder.addString(columnInfo.TypeColKey, unmanagedSource.realmGet$Type());
        builder.addString(columnInfo.ValueKeyColKey, unmanagedSource.realmGet$ValueKey());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        long tableNativePtr = table.getNativePtr();
        ArgumentColumnInfo columnInfo = (ArgumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
        }
        String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
        }
        String realmGet$ValueKey = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$ValueKey();
        if (realmGet$ValueKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValueKeyColKey, objKey, realmGet$ValueKey, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        long tableNativePtr = table.getNativePtr();
        ArgumentColumnInfo columnInfo = (ArgumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
            }
            String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
            }
            String realmGet$ValueKey = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$ValueKey();
            if (realmGet$ValueKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValueKeyColKey, objKey, realmGet$ValueKey, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        long tableNativePtr = table.getNativePtr();
        ArgumentColumnInfo columnInfo = (ArgumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, objKey, false);
        }
        String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, objKey, false);
        }
        String realmGet$ValueKey = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$ValueKey();
        if (realmGet$ValueKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValueKeyColKey, objKey, realmGet$ValueKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValueKeyColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        long tableNativePtr = table.getNativePtr();
        ArgumentColumnInfo columnInfo = (ArgumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, objKey, false);
            }
            String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, objKey, false);
            }
            String realmGet$ValueKey = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) object).realmGet$ValueKey();
            if (realmGet$ValueKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValueKeyColKey, objKey, realmGet$ValueKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValueKeyColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$ValueKey(realmSource.realmGet$ValueKey());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Argument = proxy[");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ValueKey:");
        stringBuilder.append(realmGet$ValueKey() != null ? realmGet$ValueKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy aArgument = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aArgument.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArgument.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aArgument.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
