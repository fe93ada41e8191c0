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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface {

    static final class JobPropertyScheduleModelColumnInfo extends ColumnInfo {
        long scheduleColKey;
        long schedule_dateColKey;
        long schedule_finishedColKey;

        JobPropertyScheduleModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobPropertyScheduleModel");
            this.scheduleColKey = addColumnDetails("schedule", "schedule", objectSchemaInfo);
            this.schedule_dateColKey = addColumnDetails("schedule_date", "schedule_date", objectSchemaInfo);
            this.schedule_finishedColKey = addColumnDetails("schedule_finished", "schedule_finished", objectSchemaInfo);
        }

        JobPropertyScheduleModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobPropertyScheduleModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobPropertyScheduleModelColumnInfo src = (JobPropertyScheduleModelColumnInfo) rawSrc;
            final JobPropertyScheduleModelColumnInfo dst = (JobPropertyScheduleModelColumnInfo) rawDst;
            dst.scheduleColKey = src.scheduleColKey;
            dst.schedule_dateColKey = src.schedule_dateColKey;
            dst.schedule_finishedColKey = src.schedule_finishedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobPropertyScheduleModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobPropertyScheduleModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$schedule() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scheduleColKey);
    }

    @Override
    public void realmSet$schedule(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scheduleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scheduleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$schedule_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schedule_dateColKey);
    }

    @Override
    public void realmSet$schedule_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schedule_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.schedule_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schedule_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schedule_dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$schedule_finished() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schedule_finishedColKey);
    }

    @Override
    public void realmSet$schedule_finished(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schedule_finishedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.schedule_finishedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schedule_finishedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schedule_finishedColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobPropertyScheduleModel", false, 3, 0);
        builder.addPersistedProperty(NO_ALIAS, "schedule", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "schedule_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "schedule_finished", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobPropertyScheduleModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobPropertyScheduleModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobPropertyScheduleModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobPropertyScheduleModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) obj;
        if (json.has("schedule")) {
            if (json.isNull("schedule")) {
                objProxy.realmSet$schedule(null);
            } else {
                objProxy.realmSet$schedule((java.lang.String) json.getString("schedule"));
            }
        }
        if (json.has("schedule_date")) {
            if (json.isNull("schedule_date")) {
                objProxy.realmSet$schedule_date(null);
            } else {
                objProxy.realmSet$schedule_date((java.lang.String) json.getString("schedule_date"));
            }
        }
        if (json.has("schedule_finished")) {
            if (json.isNull("schedule_finished")) {
                objProxy.realmSet$schedule_finished(null);
            } else {
                objProxy.realmSet$schedule_finished((java.lang.String) json.getString("schedule_finished"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("schedule")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schedule((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schedule(null);
                }
            } else if (name.equals("schedule_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schedule_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schedule_date(null);
                }
            } else if (name.equals("schedule_finished")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schedule_finished((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schedule_finished(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel copyOrUpdate(Realm realm, JobPropertyScheduleModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel copy(Realm realm, JobPropertyScheduleModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.scheduleColKey, unmanagedSource.realmGet$schedule());
        builder.addString(columnInfo.schedule_dateColKey, unmanagedSource.realmGet$schedule_date());
        builder.addString(columnInfo.schedule_finishedColKey, unmanagedSource.realmGet$schedule_finished());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyScheduleModelColumnInfo columnInfo = (JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$schedule = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule();
        if (realmGet$schedule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleColKey, objKey, realmGet$schedule, false);
        }
        String realmGet$schedule_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_date();
        if (realmGet$schedule_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedule_dateColKey, objKey, realmGet$schedule_date, false);
        }
        String realmGet$schedule_finished = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_finished();
        if (realmGet$schedule_finished != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedule_finishedColKey, objKey, realmGet$schedule_finished, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyScheduleModelColumnInfo columnInfo = (JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$schedule = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule();
            if (realmGet$schedule != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scheduleColKey, objKey, realmGet$schedule, false);
            }
            String realmGet$schedule_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_date();
            if (realmGet$schedule_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedule_dateColKey, objKey, realmGet$schedule_date, false);
            }
            String realmGet$schedule_finished = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_finished();
            if (realmGet$schedule_finished != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedule_finishedColKey, objKey, realmGet$schedule_finished, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyScheduleModelColumnInfo columnInfo = (JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$schedule = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule();
        if (realmGet$schedule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleColKey, objKey, realmGet$schedule, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleColKey, objKey, false);
        }
        String realmGet$schedule_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_date();
        if (realmGet$schedule_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedule_dateColKey, objKey, realmGet$schedule_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schedule_dateColKey, objKey, false);
        }
        String realmGet$schedule_finished = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_finished();
        if (realmGet$schedule_finished != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedule_finishedColKey, objKey, realmGet$schedule_finished, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schedule_finishedColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyScheduleModelColumnInfo columnInfo = (JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$schedule = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule();
            if (realmGet$schedule != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scheduleColKey, objKey, realmGet$schedule, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scheduleColKey, objKey, false);
            }
            String realmGet$schedule_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_date();
            if (realmGet$schedule_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedule_dateColKey, objKey, realmGet$schedule_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.schedule_dateColKey, objKey, false);
            }
            String realmGet$schedule_finished = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) object).realmGet$schedule_finished();
            if (realmGet$schedule_finished != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedule_finishedColKey, objKey, realmGet$schedule_finished, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.schedule_finishedColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$schedule(realmSource.realmGet$schedule());
        unmanagedCopy.realmSet$schedule_date(realmSource.realmGet$schedule_date());
        unmanagedCopy.realmSet$schedule_finished(realmSource.realmGet$schedule_finished());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobPropertyScheduleModel = proxy[");
        stringBuilder.append("{schedule:");
        stringBuilder.append(realmGet$schedule() != null ? realmGet$schedule() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_date:");
        stringBuilder.append(realmGet$schedule_date() != null ? realmGet$schedule_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_finished:");
        stringBuilder.append(realmGet$schedule_finished() != null ? realmGet$schedule_finished() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy aJobPropertyScheduleModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobPropertyScheduleModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobPropertyScheduleModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobPropertyScheduleModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
