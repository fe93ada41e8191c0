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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface {

    static final class JobAttachmentModelColumnInfo extends ColumnInfo {
        long sourceColKey;
        long pathColKey;
        long nameColKey;
        long sizeColKey;
        long date_addedColKey;
        long activity_idColKey;
        long main_detail_idColKey;

        JobAttachmentModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobAttachmentModel");
            this.sourceColKey = addColumnDetails("source", "source", objectSchemaInfo);
            this.pathColKey = addColumnDetails("path", "path", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.date_addedColKey = addColumnDetails("date_added", "date_added", objectSchemaInfo);
            this.activity_idColKey = addColumnDetails("activity_id", "activity_id", objectSchemaInfo);
            this.main_detail_idColKey = addColumnDetails("main_detail_id", "main_detail_id", objectSchemaInfo);
        }

        JobAttachmentModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobAttachmentModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobAttachmentModelColumnInfo src = (JobAttachmentModelColumnInfo) rawSrc;
            final JobAttachmentModelColumnInfo dst = (JobAttachmentModelColumnInfo) rawDst;
            dst.sourceColKey = src.sourceColKey;
            dst.pathColKey = src.pathColKey;
            dst.nameColKey = src.nameColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.date_addedColKey = src.date_addedColKey;
            dst.activity_idColKey = src.activity_idColKey;
            dst.main_detail_idColKey = src.main_detail_idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobAttachmentModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobAttachmentModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sourceColKey);
    }

    @Override
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sourceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sourceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathColKey);
    }

    @Override
    public void realmSet$path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pathColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$date_added() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_addedColKey);
    }

    @Override
    public void realmSet$date_added(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_addedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.date_addedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_addedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_addedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$activity_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activity_idColKey);
    }

    @Override
    public void realmSet$activity_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activity_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.activity_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activity_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activity_idColKey, value);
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobAttachmentModel", false, 7, 0);
        builder.addPersistedProperty(NO_ALIAS, "source", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "path", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "size", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "date_added", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "activity_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "main_detail_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobAttachmentModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobAttachmentModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobAttachmentModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobAttachmentModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) obj;
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                objProxy.realmSet$source((java.lang.String) json.getString("source"));
            }
        }
        if (json.has("path")) {
            if (json.isNull("path")) {
                objProxy.realmSet$path(null);
            } else {
                objProxy.realmSet$path((java.lang.String) json.getString("path"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((java.lang.String) json.getString("size"));
            }
        }
        if (json.has("date_added")) {
            if (json.isNull("date_added")) {
                objProxy.realmSet$date_added(null);
            } else {
                objProxy.realmSet$date_added((java.lang.String) json.getString("date_added"));
            }
        }
        if (json.has("activity_id")) {
            if (json.isNull("activity_id")) {
                objProxy.realmSet$activity_id(null);
            } else {
                objProxy.realmSet$activity_id((java.lang.String) json.getString("activity_id"));
            }
        }
        if (json.has("main_detail_id")) {
            if (json.isNull("main_detail_id")) {
                objProxy.realmSet$main_detail_id(null);
            } else {
                objProxy.realmSet$main_detail_id((java.lang.String) json.getString("main_detail_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                }
            } else if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$path((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$path(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("size")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$size((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                }
            } else if (name.equals("date_added")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date_added((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date_added(null);
                }
            } else if (name.equals("activity_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_id(null);
                }
            } else if (name.equals("main_detail_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$main_detail_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$main_detail_id(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel copyOrUpdate(Realm realm, JobAttachmentModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel copy(Realm realm, JobAttachmentModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.sourceColKey, unmanagedSource.realmGet$source());
        builder.addString(columnInfo.pathColKey, unmanagedSource.realmGet$path());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.sizeColKey, unmanagedSource.realmGet$size());
        builder.addString(columnInfo.date_addedColKey, unmanagedSource.realmGet$date_added());
        builder.addString(columnInfo.activity_idColKey, unmanagedSource.realmGet$activity_id());
        builder.addString(columnInfo.main_detail_idColKey, unmanagedSource.realmGet$main_detail_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAttachmentModelColumnInfo columnInfo = (JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$source = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, objKey, realmGet$source, false);
        }
        String realmGet$path = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, objKey, realmGet$path, false);
        }
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$size = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        String realmGet$date_added = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$date_added();
        if (realmGet$date_added != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_addedColKey, objKey, realmGet$date_added, false);
        }
        String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$activity_id();
        if (realmGet$activity_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
        }
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAttachmentModelColumnInfo columnInfo = (JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$source = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, objKey, realmGet$source, false);
            }
            String realmGet$path = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, objKey, realmGet$path, false);
            }
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$size = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            }
            String realmGet$date_added = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$date_added();
            if (realmGet$date_added != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_addedColKey, objKey, realmGet$date_added, false);
            }
            String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$activity_id();
            if (realmGet$activity_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
            }
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAttachmentModelColumnInfo columnInfo = (JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$source = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, objKey, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceColKey, objKey, false);
        }
        String realmGet$path = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, objKey, realmGet$path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, objKey, false);
        }
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$size = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        String realmGet$date_added = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$date_added();
        if (realmGet$date_added != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_addedColKey, objKey, realmGet$date_added, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_addedColKey, objKey, false);
        }
        String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$activity_id();
        if (realmGet$activity_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_idColKey, objKey, false);
        }
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        JobAttachmentModelColumnInfo columnInfo = (JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$source = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, objKey, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceColKey, objKey, false);
            }
            String realmGet$path = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, objKey, realmGet$path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, objKey, false);
            }
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$size = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
            }
            String realmGet$date_added = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$date_added();
            if (realmGet$date_added != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_addedColKey, objKey, realmGet$date_added, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_addedColKey, objKey, false);
            }
            String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$activity_id();
            if (realmGet$activity_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_idColKey, objKey, false);
            }
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$path(realmSource.realmGet$path());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$date_added(realmSource.realmGet$date_added());
        unmanagedCopy.realmSet$activity_id(realmSource.realmGet$activity_id());
        unmanagedCopy.realmSet$main_detail_id(realmSource.realmGet$main_detail_id());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobAttachmentModel = proxy[");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date_added:");
        stringBuilder.append(realmGet$date_added() != null ? realmGet$date_added() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activity_id:");
        stringBuilder.append(realmGet$activity_id() != null ? realmGet$activity_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_detail_id:");
        stringBuilder.append(realmGet$main_detail_id() != null ? realmGet$main_detail_id() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy aJobAttachmentModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobAttachmentModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobAttachmentModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobAttachmentModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
