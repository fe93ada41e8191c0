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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface {

    static final class PendingRequestColumnInfo extends ColumnInfo {
        long reqColKey;
        long isCompletedColKey;
        long typeColKey;
        long jobIdColKey;
        long requestTimeColKey;

        PendingRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingRequest");
            this.reqColKey = addColumnDetails("req", "req", objectSchemaInfo);
            this.isCompletedColKey = addColumnDetails("isCompleted", "isCompleted", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.jobIdColKey = addColumnDetails("jobId", "jobId", objectSchemaInfo);
            this.requestTimeColKey = addColumnDetails("requestTime", "requestTime", objectSchemaInfo);
        }

        PendingRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PendingRequestColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PendingRequestColumnInfo src = (PendingRequestColumnInfo) rawSrc;
            final PendingRequestColumnInfo dst = (PendingRequestColumnInfo) rawDst;
            dst.reqColKey = src.reqColKey;
            dst.isCompletedColKey = src.isCompletedColKey;
            dst.typeColKey = src.typeColKey;
            dst.jobIdColKey = src.jobIdColKey;
            dst.requestTimeColKey = src.requestTimeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private PendingRequestColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PendingRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$req() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reqColKey);
    }

    @Override
    public void realmSet$req(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reqColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reqColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reqColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reqColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCompletedColKey);
    }

    @Override
    public void realmSet$isCompleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCompletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCompletedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$jobId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jobIdColKey);
    }

    @Override
    public void realmSet$jobId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jobIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.jobIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jobIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.jobIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$requestTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.requestTimeColKey);
    }

    @Override
    public void realmSet$requestTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.requestTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.requestTimeColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PendingRequest", false, 5, 0);
        builder.addPersistedProperty(NO_ALIAS, "req", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isCompleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "jobId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "requestTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PendingRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PendingRequestColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PendingRequest";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PendingRequest";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) obj;
        if (json.has("req")) {
            if (json.isNull("req")) {
                objProxy.realmSet$req(null);
            } else {
                objProxy.realmSet$req((java.lang.String) json.getString("req"));
            }
        }
        if (json.has("isCompleted")) {
            if (json.isNull("isCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCompleted' to null.");
            } else {
                objProxy.realmSet$isCompleted((boolean) json.getBoolean("isCompleted"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("jobId")) {
            if (json.isNull("jobId")) {
                objProxy.realmSet$jobId(null);
            } else {
                objProxy.realmSet$jobId((java.lang.String) json.getString("jobId"));
            }
        }
        if (json.has("requestTime")) {
            if (json.isNull("requestTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requestTime' to null.");
            } else {
                objProxy.realmSet$requestTime((long) json.getLong("requestTime"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest obj = new uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest();
        final uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("req")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$req((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$req(null);
                }
            } else if (name.equals("isCompleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCompleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCompleted' to null.");
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("jobId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$jobId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$jobId(null);
                }
            } else if (name.equals("requestTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requestTime' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest copyOrUpdate(Realm realm, PendingRequestColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest copy(Realm realm, PendingRequestColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.reqColKey, unmanagedSource.realmGet$req());
        builder.addBoolean(columnInfo.isCompletedColKey, unmanagedSource.realmGet$isCompleted());
        builder.addInteger(columnInfo.typeColKey, unmanagedSource.realmGet$type());
        builder.addString(columnInfo.jobIdColKey, unmanagedSource.realmGet$jobId());
        builder.addInteger(columnInfo.requestTimeColKey, unmanagedSource.realmGet$requestTime());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        long tableNativePtr = table.getNativePtr();
        PendingRequestColumnInfo columnInfo = (PendingRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$req = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$req();
        if (realmGet$req != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqColKey, objKey, realmGet$req, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$isCompleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$jobId = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$jobId();
        if (realmGet$jobId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jobIdColKey, objKey, realmGet$jobId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$requestTime(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        long tableNativePtr = table.getNativePtr();
        PendingRequestColumnInfo columnInfo = (PendingRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$req = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$req();
            if (realmGet$req != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reqColKey, objKey, realmGet$req, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$isCompleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$jobId = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$jobId();
            if (realmGet$jobId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jobIdColKey, objKey, realmGet$jobId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$requestTime(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        long tableNativePtr = table.getNativePtr();
        PendingRequestColumnInfo columnInfo = (PendingRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$req = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$req();
        if (realmGet$req != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqColKey, objKey, realmGet$req, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reqColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$isCompleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$jobId = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$jobId();
        if (realmGet$jobId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jobIdColKey, objKey, realmGet$jobId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jobIdColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$requestTime(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        long tableNativePtr = table.getNativePtr();
        PendingRequestColumnInfo columnInfo = (PendingRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$req = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$req();
            if (realmGet$req != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reqColKey, objKey, realmGet$req, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reqColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$isCompleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$jobId = ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$jobId();
            if (realmGet$jobId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jobIdColKey, objKey, realmGet$jobId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jobIdColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) object).realmGet$requestTime(), false);
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$req(realmSource.realmGet$req());
        unmanagedCopy.realmSet$isCompleted(realmSource.realmGet$isCompleted());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$jobId(realmSource.realmGet$jobId());
        unmanagedCopy.realmSet$requestTime(realmSource.realmGet$requestTime());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PendingRequest = proxy[");
        stringBuilder.append("{req:");
        stringBuilder.append(realmGet$req() != null ? realmGet$req() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCompleted:");
        stringBuilder.append(realmGet$isCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobId:");
        stringBuilder.append(realmGet$jobId() != null ? realmGet$jobId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestTime:");
        stringBuilder.append(realmGet$requestTime());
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
        uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy aPendingRequest = (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPendingRequest.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPendingRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPendingRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
