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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.UDCFile in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.UDCFile
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface {

    static final class UDCFileColumnInfo extends ColumnInfo {
        long instruction_fileColKey;
        long instruction_titleColKey;

        UDCFileColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UDCFile");
            this.instruction_fileColKey = addColumnDetails("instruction_file", "instruction_file", objectSchemaInfo);
            this.instruction_titleColKey = addColumnDetails("instruction_title", "instruction_title", objectSchemaInfo);
        }

        UDCFileColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UDCFileColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UDCFileColumnInfo src = (UDCFileColumnInfo) rawSrc;
            final UDCFileColumnInfo dst = (UDCFileColumnInfo) rawDst;
            dst.instruction_fileColKey = src.instruction_fileColKey;
            dst.instruction_titleColKey = src.instruction_titleColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private UDCFileColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.UDCFile> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UDCFileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.UDCFile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$instruction_file() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.instruction_fileColKey);
    }

    @Override
    public void realmSet$instruction_file(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.instruction_fileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.instruction_fileColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instruction_fileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.instruction_fileColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$instruction_title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.instruction_titleColKey);
    }

    @Override
    public void realmSet$instruction_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.instruction_titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.instruction_titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instruction_titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.instruction_titleColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UDCFile", false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "instruction_file", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "instruction_title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static UDCFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UDCFileColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UDCFile";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UDCFile";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.UDCFile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.UDCFile obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) obj;
        if (json.has("instruction_file")) {
            if (json.isNull("instruction_file")) {
                objProxy.realmSet$instruction_file(null);
            } else {
                objProxy.realmSet$instruction_file((java.lang.String) json.getString("instruction_file"));
            }
        }
        if (json.has("instruction_title")) {
            if (json.isNull("instruction_title")) {
                objProxy.realmSet$instruction_title(null);
            } else {
                objProxy.realmSet$instruction_title((java.lang.String) json.getString("instruction_title"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.UDCFile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.UDCFile obj = new uk.co.pelteza.mobile.documobile.mvp.model.UDCFile();
        final uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("instruction_file")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instruction_file((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instruction_file(null);
                }
            } else if (name.equals("instruction_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instruction_title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instruction_title(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.UDCFile copyOrUpdate(Realm realm, UDCFileColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.UDCFile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.UDCFile copy(Realm realm, UDCFileColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.UDCFile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.instruction_fileColKey, unmanagedSource.realmGet$instruction_file());
        builder.addString(columnInfo.instruction_titleColKey, unmanagedSource.realmGet$instruction_title());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.UDCFile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        long tableNativePtr = table.getNativePtr();
        UDCFileColumnInfo columnInfo = (UDCFileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_file();
        if (realmGet$instruction_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
        }
        String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_title();
        if (realmGet$instruction_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        long tableNativePtr = table.getNativePtr();
        UDCFileColumnInfo columnInfo = (UDCFileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        uk.co.pelteza.mobile.documobile.mvp.model.UDCFile object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_file();
            if (realmGet$instruction_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
            }
            String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_title();
            if (realmGet$instruction_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.UDCFile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        long tableNativePtr = table.getNativePtr();
        UDCFileColumnInfo columnInfo = (UDCFileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_file();
        if (realmGet$instruction_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instruction_fileColKey, objKey, false);
        }
        String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_title();
        if (realmGet$instruction_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instruction_titleColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        long tableNativePtr = table.getNativePtr();
        UDCFileColumnInfo columnInfo = (UDCFileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        uk.co.pelteza.mobile.documobile.mvp.model.UDCFile object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_file();
            if (realmGet$instruction_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instruction_fileColKey, objKey, false);
            }
            String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) object).realmGet$instruction_title();
            if (realmGet$instruction_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instruction_titleColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.UDCFile createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.UDCFile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.UDCFile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$instruction_file(realmSource.realmGet$instruction_file());
        unmanagedCopy.realmSet$instruction_title(realmSource.realmGet$instruction_title());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UDCFile = proxy[");
        stringBuilder.append("{instruction_file:");
        stringBuilder.append(realmGet$instruction_file() != null ? realmGet$instruction_file() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instruction_title:");
        stringBuilder.append(realmGet$instruction_title() != null ? realmGet$instruction_title() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy aUDCFile = (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUDCFile.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUDCFile.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUDCFile.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
