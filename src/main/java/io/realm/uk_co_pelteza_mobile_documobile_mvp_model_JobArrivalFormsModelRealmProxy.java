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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface {

    static final class JobArrivalFormsModelColumnInfo extends ColumnInfo {
        long form_external_idColKey;
        long form_idColKey;

        JobArrivalFormsModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobArrivalFormsModel");
            this.form_external_idColKey = addColumnDetails("form_external_id", "form_external_id", objectSchemaInfo);
            this.form_idColKey = addColumnDetails("form_id", "form_id", objectSchemaInfo);
        }

        JobArrivalFormsModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobArrivalFormsModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobArrivalFormsModelColumnInfo src = (JobArrivalFormsModelColumnInfo) rawSrc;
            final JobArrivalFormsModelColumnInfo dst = (JobArrivalFormsModelColumnInfo) rawDst;
            dst.form_external_idColKey = src.form_external_idColKey;
            dst.form_idColKey = src.form_idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobArrivalFormsModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobArrivalFormsModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$form_external_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.form_external_idColKey);
    }

    @Override
    public void realmSet$form_external_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.form_external_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.form_external_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.form_external_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.form_external_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$form_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.form_idColKey);
    }

    @Override
    public void realmSet$form_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.form_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.form_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.form_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.form_idColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobArrivalFormsModel", false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "form_external_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "form_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobArrivalFormsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobArrivalFormsModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobArrivalFormsModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobArrivalFormsModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) obj;
        if (json.has("form_external_id")) {
            if (json.isNull("form_external_id")) {
                objProxy.realmSet$form_external_id(null);
            } else {
                objProxy.realmSet$form_external_id((java.lang.String) json.getString("form_external_id"));
            }
        }
        if (json.has("form_id")) {
            if (json.isNull("form_id")) {
                objProxy.realmSet$form_id(null);
            } else {
                objProxy.realmSet$form_id((java.lang.String) json.getString("form_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("form_external_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$form_external_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$form_external_id(null);
                }
            } else if (name.equals("form_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$form_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$form_id(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel copyOrUpdate(Realm realm, JobArrivalFormsModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel copy(Realm realm, JobArrivalFormsModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.form_external_idColKey, unmanagedSource.realmGet$form_external_id());
        builder.addString(columnInfo.form_idColKey, unmanagedSource.realmGet$form_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobArrivalFormsModelColumnInfo columnInfo = (JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$form_external_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_external_id();
        if (realmGet$form_external_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_external_idColKey, objKey, realmGet$form_external_id, false);
        }
        String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_id();
        if (realmGet$form_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobArrivalFormsModelColumnInfo columnInfo = (JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$form_external_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_external_id();
            if (realmGet$form_external_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_external_idColKey, objKey, realmGet$form_external_id, false);
            }
            String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_id();
            if (realmGet$form_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobArrivalFormsModelColumnInfo columnInfo = (JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$form_external_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_external_id();
        if (realmGet$form_external_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_external_idColKey, objKey, realmGet$form_external_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.form_external_idColKey, objKey, false);
        }
        String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_id();
        if (realmGet$form_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.form_idColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobArrivalFormsModelColumnInfo columnInfo = (JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$form_external_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_external_id();
            if (realmGet$form_external_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_external_idColKey, objKey, realmGet$form_external_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.form_external_idColKey, objKey, false);
            }
            String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) object).realmGet$form_id();
            if (realmGet$form_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.form_idColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$form_external_id(realmSource.realmGet$form_external_id());
        unmanagedCopy.realmSet$form_id(realmSource.realmGet$form_id());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobArrivalFormsModel = proxy[");
        stringBuilder.append("{form_external_id:");
        stringBuilder.append(realmGet$form_external_id() != null ? realmGet$form_external_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_id:");
        stringBuilder.append(realmGet$form_id() != null ? realmGet$form_id() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy aJobArrivalFormsModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobArrivalFormsModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobArrivalFormsModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobArrivalFormsModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
