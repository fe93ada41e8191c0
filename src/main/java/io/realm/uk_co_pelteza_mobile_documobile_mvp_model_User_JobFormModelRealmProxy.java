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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface {

    static final class JobFormModelColumnInfo extends ColumnInfo {
        long agile_form_idColKey;
        long form_idColKey;
        long main_detail_idColKey;
        long isExistColKey;

        JobFormModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobFormModel");
            this.agile_form_idColKey = addColumnDetails("agile_form_id", "agile_form_id", objectSchemaInfo);
            this.form_idColKey = addColumnDetails("form_id", "form_id", objectSchemaInfo);
            this.main_detail_idColKey = addColumnDetails("main_detail_id", "main_detail_id", objectSchemaInfo);
            this.isExistColKey = addColumnDetails("isExist", "isExist", objectSchemaInfo);
        }

        JobFormModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobFormModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobFormModelColumnInfo src = (JobFormModelColumnInfo) rawSrc;
            final JobFormModelColumnInfo dst = (JobFormModelColumnInfo) rawDst;
            dst.agile_form_idColKey = src.agile_form_idColKey;
            dst.form_idColKey = src.form_idColKey;
            dst.main_detail_idColKey = src.main_detail_idColKey;
            dst.isExistColKey = src.isExistColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobFormModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobFormModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$agile_form_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.agile_form_idColKey);
    }

    @Override
    public void realmSet$agile_form_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agile_form_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.agile_form_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agile_form_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.agile_form_idColKey, value);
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$main_detail_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.main_detail_idColKey);
    }

    @Override
    public void realmSet$main_detail_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.main_detail_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.main_detail_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.main_detail_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.main_detail_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isExist() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isExistColKey);
    }

    @Override
    public void realmSet$isExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isExistColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isExistColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobFormModel", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "agile_form_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "form_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "main_detail_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isExist", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobFormModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobFormModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobFormModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobFormModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) obj;
        if (json.has("agile_form_id")) {
            if (json.isNull("agile_form_id")) {
                objProxy.realmSet$agile_form_id(null);
            } else {
                objProxy.realmSet$agile_form_id((java.lang.String) json.getString("agile_form_id"));
            }
        }
        if (json.has("form_id")) {
            if (json.isNull("form_id")) {
                objProxy.realmSet$form_id(null);
            } else {
                objProxy.realmSet$form_id((java.lang.String) json.getString("form_id"));
            }
        }
        if (json.has("main_detail_id")) {
            if (json.isNull("main_detail_id")) {
                objProxy.realmSet$main_detail_id(null);
            } else {
                objProxy.realmSet$main_detail_id((java.lang.String) json.getString("main_detail_id"));
            }
        }
        if (json.has("isExist")) {
            if (json.isNull("isExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExist' to null.");
            } else {
                objProxy.realmSet$isExist((boolean) json.getBoolean("isExist"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("agile_form_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$agile_form_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$agile_form_id(null);
                }
            } else if (name.equals("form_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$form_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$form_id(null);
                }
            } else if (name.equals("main_detail_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$main_detail_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$main_detail_id(null);
                }
            } else if (name.equals("isExist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isExist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isExist' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel copyOrUpdate(Realm realm, JobFormModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel copy(Realm realm, JobFormModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.agile_form_idColKey, unmanagedSource.realmGet$agile_form_id());
        builder.addString(columnInfo.form_idColKey, unmanagedSource.realmGet$form_id());
        builder.addString(columnInfo.main_detail_idColKey, unmanagedSource.realmGet$main_detail_id());
        builder.addBoolean(columnInfo.isExistColKey, unmanagedSource.realmGet$isExist());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        long tableNativePtr = table.getNativePtr();
        JobFormModelColumnInfo columnInfo = (JobFormModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$agile_form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$agile_form_id();
        if (realmGet$agile_form_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agile_form_idColKey, objKey, realmGet$agile_form_id, false);
        }
        String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$form_id();
        if (realmGet$form_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
        }
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$isExist(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        long tableNativePtr = table.getNativePtr();
        JobFormModelColumnInfo columnInfo = (JobFormModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$agile_form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$agile_form_id();
            if (realmGet$agile_form_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agile_form_idColKey, objKey, realmGet$agile_form_id, false);
            }
            String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$form_id();
            if (realmGet$form_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
            }
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$isExist(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        long tableNativePtr = table.getNativePtr();
        JobFormModelColumnInfo columnInfo = (JobFormModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$agile_form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$agile_form_id();
        if (realmGet$agile_form_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agile_form_idColKey, objKey, realmGet$agile_form_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agile_form_idColKey, objKey, false);
        }
        String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$form_id();
        if (realmGet$form_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.form_idColKey, objKey, false);
        }
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$isExist(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        long tableNativePtr = table.getNativePtr();
        JobFormModelColumnInfo columnInfo = (JobFormModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$agile_form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$agile_form_id();
            if (realmGet$agile_form_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agile_form_idColKey, objKey, realmGet$agile_form_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.agile_form_idColKey, objKey, false);
            }
            String realmGet$form_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$form_id();
            if (realmGet$form_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_idColKey, objKey, realmGet$form_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.form_idColKey, objKey, false);
            }
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) object).realmGet$isExist(), false);
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$agile_form_id(realmSource.realmGet$agile_form_id());
        unmanagedCopy.realmSet$form_id(realmSource.realmGet$form_id());
        unmanagedCopy.realmSet$main_detail_id(realmSource.realmGet$main_detail_id());
        unmanagedCopy.realmSet$isExist(realmSource.realmGet$isExist());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobFormModel = proxy[");
        stringBuilder.append("{agile_form_id:");
        stringBuilder.append(realmGet$agile_form_id() != null ? realmGet$agile_form_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_id:");
        stringBuilder.append(realmGet$form_id() != null ? realmGet$form_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_detail_id:");
        stringBuilder.append(realmGet$main_detail_id() != null ? realmGet$main_detail_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExist:");
        stringBuilder.append(realmGet$isExist());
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
        uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy aJobFormModel = (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobFormModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobFormModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobFormModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
