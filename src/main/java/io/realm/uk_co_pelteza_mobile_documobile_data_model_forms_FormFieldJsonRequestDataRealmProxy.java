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
 * Proxy of uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy extends uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface {

    static final class FormFieldJsonRequestDataColumnInfo extends ColumnInfo {
        long requestDataColKey;
        long saveTimeStampColKey;

        FormFieldJsonRequestDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormFieldJsonRequestData");
            this.requestDataColKey = addColumnDetails("requestData", "requestData", objectSchemaInfo);
            this.saveTimeStampColKey = addColumnDetails("saveTimeStamp", "saveTimeStamp", objectSchemaInfo);
        }

        FormFieldJsonRequestDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormFieldJsonRequestDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormFieldJsonRequestDataColumnInfo src = (FormFieldJsonRequestDataColumnInfo) rawSrc;
            final FormFieldJsonRequestDataColumnInfo dst = (FormFieldJsonRequestDataColumnInfo) rawDst;
            dst.requestDataColKey = src.requestDataColKey;
            dst.saveTimeStampColKey = src.saveTimeStampColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private FormFieldJsonRequestDataColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData> proxyState;

    uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormFieldJsonRequestDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$requestData() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestDataColKey);
    }

    @Override
    public void realmSet$requestData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestDataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.requestDataColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestDataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.requestDataColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$saveTimeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.saveTimeStampColKey);
    }

    @Override
    public void realmSet$saveTimeStamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.saveTimeStampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.saveTimeStampColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FormFieldJsonRequestData", false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "requestData", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "saveTimeStamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FormFieldJsonRequestDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormFieldJsonRequestDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FormFieldJsonRequestData";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormFieldJsonRequestData";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) obj;
        if (json.has("requestData")) {
            if (json.isNull("requestData")) {
                objProxy.realmSet$requestData(null);
            } else {
                objProxy.realmSet$requestData((java.lang.String) json.getString("requestData"));
            }
        }
        if (json.has("saveTimeStamp")) {
            if (json.isNull("saveTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saveTimeStamp' to null.");
            } else {
                objProxy.realmSet$saveTimeStamp((long) json.getLong("saveTimeStamp"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData obj = new uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData();
        final uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("requestData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestData((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestData(null);
                }
            } else if (name.equals("saveTimeStamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$saveTimeStamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saveTimeStamp' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy obj = new uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData copyOrUpdate(Realm realm, FormFieldJsonRequestDataColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData copy(Realm realm, FormFieldJsonRequestDataColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.requestDataColKey, unmanagedSource.realmGet$requestData());
        builder.addInteger(columnInfo.saveTimeStampColKey, unmanagedSource.realmGet$saveTimeStamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        long tableNativePtr = table.getNativePtr();
        FormFieldJsonRequestDataColumnInfo columnInfo = (FormFieldJsonRequestDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$requestData = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$requestData();
        if (realmGet$requestData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestDataColKey, objKey, realmGet$requestData, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.saveTimeStampColKey, objKey, ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$saveTimeStamp(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        long tableNativePtr = table.getNativePtr();
        FormFieldJsonRequestDataColumnInfo columnInfo = (FormFieldJsonRequestDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$requestData = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$requestData();
            if (realmGet$requestData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestDataColKey, objKey, realmGet$requestData, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.saveTimeStampColKey, objKey, ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$saveTimeStamp(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        long tableNativePtr = table.getNativePtr();
        FormFieldJsonRequestDataColumnInfo columnInfo = (FormFieldJsonRequestDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$requestData = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$requestData();
        if (realmGet$requestData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestDataColKey, objKey, realmGet$requestData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestDataColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.saveTimeStampColKey, objKey, ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$saveTimeStamp(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        long tableNativePtr = table.getNativePtr();
        FormFieldJsonRequestDataColumnInfo columnInfo = (FormFieldJsonRequestDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$requestData = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$requestData();
            if (realmGet$requestData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestDataColKey, objKey, realmGet$requestData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestDataColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.saveTimeStampColKey, objKey, ((uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) object).realmGet$saveTimeStamp(), false);
        }
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData createDetachedCopy(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$requestData(realmSource.realmGet$requestData());
        unmanagedCopy.realmSet$saveTimeStamp(realmSource.realmGet$saveTimeStamp());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormFieldJsonRequestData = proxy[");
        stringBuilder.append("{requestData:");
        stringBuilder.append(realmGet$requestData() != null ? realmGet$requestData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveTimeStamp:");
        stringBuilder.append(realmGet$saveTimeStamp());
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
        uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy aFormFieldJsonRequestData = (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFormFieldJsonRequestData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormFieldJsonRequestData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFormFieldJsonRequestData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
