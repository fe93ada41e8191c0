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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface {

    static final class JobInstructionsModelColumnInfo extends ColumnInfo {
        long activity_codeColKey;
        long descriptionColKey;
        long instruction_fileColKey;
        long instruction_titleColKey;

        JobInstructionsModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobInstructionsModel");
            this.activity_codeColKey = addColumnDetails("activity_code", "activity_code", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.instruction_fileColKey = addColumnDetails("instruction_file", "instruction_file", objectSchemaInfo);
            this.instruction_titleColKey = addColumnDetails("instruction_title", "instruction_title", objectSchemaInfo);
        }

        JobInstructionsModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobInstructionsModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobInstructionsModelColumnInfo src = (JobInstructionsModelColumnInfo) rawSrc;
            final JobInstructionsModelColumnInfo dst = (JobInstructionsModelColumnInfo) rawDst;
            dst.activity_codeColKey = src.activity_codeColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.instruction_fileColKey = src.instruction_fileColKey;
            dst.instruction_titleColKey = src.instruction_titleColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobInstructionsModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobInstructionsModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$activity_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activity_codeColKey);
    }

    @Override
    public void realmSet$activity_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activity_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.activity_codeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activity_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activity_codeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobInstructionsModel", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "activity_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "instruction_file", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "instruction_title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobInstructionsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobInstructionsModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobInstructionsModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobInstructionsModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) obj;
        if (json.has("activity_code")) {
            if (json.isNull("activity_code")) {
                objProxy.realmSet$activity_code(null);
            } else {
                objProxy.realmSet$activity_code((java.lang.String) json.getString("activity_code"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((java.lang.String) json.getString("description"));
            }
        }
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
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activity_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_code(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("instruction_file")) {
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

    static uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel copyOrUpdate(Realm realm, JobInstructionsModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel copy(Realm realm, JobInstructionsModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.activity_codeColKey, unmanagedSource.realmGet$activity_code());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addString(columnInfo.instruction_fileColKey, unmanagedSource.realmGet$instruction_file());
        builder.addString(columnInfo.instruction_titleColKey, unmanagedSource.realmGet$instruction_title());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobInstructionsModelColumnInfo columnInfo = (JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$activity_code();
        if (realmGet$activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_file();
        if (realmGet$instruction_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
        }
        String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_title();
        if (realmGet$instruction_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobInstructionsModelColumnInfo columnInfo = (JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$activity_code();
            if (realmGet$activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_file();
            if (realmGet$instruction_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
            }
            String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_title();
            if (realmGet$instruction_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobInstructionsModelColumnInfo columnInfo = (JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$activity_code();
        if (realmGet$activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_codeColKey, objKey, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_file();
        if (realmGet$instruction_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instruction_fileColKey, objKey, false);
        }
        String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_title();
        if (realmGet$instruction_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instruction_titleColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobInstructionsModelColumnInfo columnInfo = (JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$activity_code();
            if (realmGet$activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_codeColKey, objKey, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$instruction_file = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_file();
            if (realmGet$instruction_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_fileColKey, objKey, realmGet$instruction_file, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instruction_fileColKey, objKey, false);
            }
            String realmGet$instruction_title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) object).realmGet$instruction_title();
            if (realmGet$instruction_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instruction_titleColKey, objKey, realmGet$instruction_title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instruction_titleColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$activity_code(realmSource.realmGet$activity_code());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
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
        StringBuilder stringBuilder = new StringBuilder("JobInstructionsModel = proxy[");
        stringBuilder.append("{activity_code:");
        stringBuilder.append(realmGet$activity_code() != null ? realmGet$activity_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy aJobInstructionsModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobInstructionsModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobInstructionsModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobInstructionsModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
