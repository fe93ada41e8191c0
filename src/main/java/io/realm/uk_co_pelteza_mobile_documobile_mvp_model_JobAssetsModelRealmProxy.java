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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface {

    static final class JobAssetsModelColumnInfo extends ColumnInfo {
        long descriptionColKey;
        long titleColKey;
        long activity_codeColKey;
        long short_descriptionColKey;

        JobAssetsModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobAssetsModel");
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.activity_codeColKey = addColumnDetails("activity_code", "activity_code", objectSchemaInfo);
            this.short_descriptionColKey = addColumnDetails("short_description", "short_description", objectSchemaInfo);
        }

        JobAssetsModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobAssetsModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobAssetsModelColumnInfo src = (JobAssetsModelColumnInfo) rawSrc;
            final JobAssetsModelColumnInfo dst = (JobAssetsModelColumnInfo) rawDst;
            dst.descriptionColKey = src.descriptionColKey;
            dst.titleColKey = src.titleColKey;
            dst.activity_codeColKey = src.activity_codeColKey;
            dst.short_descriptionColKey = src.short_descriptionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobAssetsModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobAssetsModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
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
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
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
    public String realmGet$short_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.short_descriptionColKey);
    }

    @Override
    public void realmSet$short_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.short_descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.short_descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.short_descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.short_descriptionColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobAssetsModel", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "activity_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "short_description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobAssetsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobAssetsModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobAssetsModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobAssetsModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) obj;
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((java.lang.String) json.getString("description"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("activity_code")) {
            if (json.isNull("activity_code")) {
                objProxy.realmSet$activity_code(null);
            } else {
                objProxy.realmSet$activity_code((java.lang.String) json.getString("activity_code"));
            }
        }
        if (json.has("short_description")) {
            if (json.isNull("short_description")) {
                objProxy.realmSet$short_description(null);
            } else {
                objProxy.realmSet$short_description((java.lang.String) json.getString("short_description"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("activity_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_code(null);
                }
            } else if (name.equals("short_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$short_description((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$short_description(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel copyOrUpdate(Realm realm, JobAssetsModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel copy(Realm realm, JobAssetsModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addString(columnInfo.activity_codeColKey, unmanagedSource.realmGet$activity_code());
        builder.addString(columnInfo.short_descriptionColKey, unmanagedSource.realmGet$short_description());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAssetsModelColumnInfo columnInfo = (JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$activity_code();
        if (realmGet$activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
        }
        String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$short_description();
        if (realmGet$short_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAssetsModelColumnInfo columnInfo = (JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            }
            String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$activity_code();
            if (realmGet$activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
            }
            String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$short_description();
            if (realmGet$short_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAssetsModelColumnInfo columnInfo = (JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$activity_code();
        if (realmGet$activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_codeColKey, objKey, false);
        }
        String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$short_description();
        if (realmGet$short_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.short_descriptionColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAssetsModelColumnInfo columnInfo = (JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$title = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
            }
            String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$activity_code();
            if (realmGet$activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_codeColKey, objKey, false);
            }
            String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) object).realmGet$short_description();
            if (realmGet$short_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.short_descriptionColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$activity_code(realmSource.realmGet$activity_code());
        unmanagedCopy.realmSet$short_description(realmSource.realmGet$short_description());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobAssetsModel = proxy[");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activity_code:");
        stringBuilder.append(realmGet$activity_code() != null ? realmGet$activity_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_description:");
        stringBuilder.append(realmGet$short_description() != null ? realmGet$short_description() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy aJobAssetsModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobAssetsModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobAssetsModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobAssetsModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
