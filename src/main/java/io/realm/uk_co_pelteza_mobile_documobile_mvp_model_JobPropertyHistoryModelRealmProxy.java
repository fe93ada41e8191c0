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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface {

    static final class JobPropertyHistoryModelColumnInfo extends ColumnInfo {
        long activity_descriptionColKey;
        long cancelledColKey;
        long main_detail_idColKey;
        long order_idColKey;
        long order_noColKey;
        long order_statusColKey;
        long practically_completeColKey;
        long scheduleColKey;

        JobPropertyHistoryModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobPropertyHistoryModel");
            this.activity_descriptionColKey = addColumnDetails("activity_description", "activity_description", objectSchemaInfo);
            this.cancelledColKey = addColumnDetails("cancelled", "cancelled", objectSchemaInfo);
            this.main_detail_idColKey = addColumnDetails("main_detail_id", "main_detail_id", objectSchemaInfo);
            this.order_idColKey = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.order_noColKey = addColumnDetails("order_no", "order_no", objectSchemaInfo);
            this.order_statusColKey = addColumnDetails("order_status", "order_status", objectSchemaInfo);
            this.practically_completeColKey = addColumnDetails("practically_complete", "practically_complete", objectSchemaInfo);
            this.scheduleColKey = addColumnDetails("schedule", "schedule", objectSchemaInfo);
        }

        JobPropertyHistoryModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobPropertyHistoryModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobPropertyHistoryModelColumnInfo src = (JobPropertyHistoryModelColumnInfo) rawSrc;
            final JobPropertyHistoryModelColumnInfo dst = (JobPropertyHistoryModelColumnInfo) rawDst;
            dst.activity_descriptionColKey = src.activity_descriptionColKey;
            dst.cancelledColKey = src.cancelledColKey;
            dst.main_detail_idColKey = src.main_detail_idColKey;
            dst.order_idColKey = src.order_idColKey;
            dst.order_noColKey = src.order_noColKey;
            dst.order_statusColKey = src.order_statusColKey;
            dst.practically_completeColKey = src.practically_completeColKey;
            dst.scheduleColKey = src.scheduleColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobPropertyHistoryModelColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleRealmList;

    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobPropertyHistoryModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$activity_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activity_descriptionColKey);
    }

    @Override
    public void realmSet$activity_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activity_descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.activity_descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activity_descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activity_descriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cancelled() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cancelledColKey);
    }

    @Override
    public void realmSet$cancelled(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cancelledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cancelledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cancelledColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cancelledColKey, value);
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
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_idColKey);
    }

    @Override
    public void realmSet$order_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_noColKey);
    }

    @Override
    public void realmSet$order_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_noColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_noColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_noColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_noColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_statusColKey);
    }

    @Override
    public void realmSet$order_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_statusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$practically_complete() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.practically_completeColKey);
    }

    @Override
    public void realmSet$practically_complete(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.practically_completeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.practically_completeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.practically_completeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.practically_completeColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> realmGet$schedule() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scheduleRealmList != null) {
            return scheduleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scheduleColKey);
            scheduleRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class, osList, proxyState.getRealm$realm());
            return scheduleRealmList;
        }
    }

    @Override
    public void realmSet$schedule(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("schedule")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scheduleColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobPropertyHistoryModel", false, 8, 0);
        builder.addPersistedProperty(NO_ALIAS, "activity_description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "cancelled", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "main_detail_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "order_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "order_no", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "order_status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "practically_complete", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "schedule", RealmFieldType.LIST, "JobPropertyScheduleModel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobPropertyHistoryModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobPropertyHistoryModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobPropertyHistoryModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobPropertyHistoryModel";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel obj = null;
        if (obj == null) {
            if (json.has("schedule")) {
                excludeFields.add("schedule");
            }
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) obj;
        if (json.has("activity_description")) {
            if (json.isNull("activity_description")) {
                objProxy.realmSet$activity_description(null);
            } else {
                objProxy.realmSet$activity_description((java.lang.String) json.getString("activity_description"));
            }
        }
        if (json.has("cancelled")) {
            if (json.isNull("cancelled")) {
                objProxy.realmSet$cancelled(null);
            } else {
                objProxy.realmSet$cancelled((java.lang.String) json.getString("cancelled"));
            }
        }
        if (json.has("main_detail_id")) {
            if (json.isNull("main_detail_id")) {
                objProxy.realmSet$main_detail_id(null);
            } else {
                objProxy.realmSet$main_detail_id((java.lang.String) json.getString("main_detail_id"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((java.lang.String) json.getString("order_id"));
            }
        }
        if (json.has("order_no")) {
            if (json.isNull("order_no")) {
                objProxy.realmSet$order_no(null);
            } else {
                objProxy.realmSet$order_no((java.lang.String) json.getString("order_no"));
            }
        }
        if (json.has("order_status")) {
            if (json.isNull("order_status")) {
                objProxy.realmSet$order_status(null);
            } else {
                objProxy.realmSet$order_status((java.lang.String) json.getString("order_status"));
            }
        }
        if (json.has("practically_complete")) {
            if (json.isNull("practically_complete")) {
                objProxy.realmSet$practically_complete(null);
            } else {
                objProxy.realmSet$practically_complete((java.lang.String) json.getString("practically_complete"));
            }
        }
        if (json.has("schedule")) {
            if (json.isNull("schedule")) {
                objProxy.realmSet$schedule(null);
            } else {
                objProxy.realmGet$schedule().clear();
                JSONArray array = json.getJSONArray("schedule");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$schedule().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activity_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_description((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_description(null);
                }
            } else if (name.equals("cancelled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cancelled((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cancelled(null);
                }
            } else if (name.equals("main_detail_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$main_detail_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$main_detail_id(null);
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                }
            } else if (name.equals("order_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_no((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_no(null);
                }
            } else if (name.equals("order_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_status((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_status(null);
                }
            } else if (name.equals("practically_complete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$practically_complete((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$practically_complete(null);
                }
            } else if (name.equals("schedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$schedule(null);
                } else {
                    objProxy.realmSet$schedule(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$schedule().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel copyOrUpdate(Realm realm, JobPropertyHistoryModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel copy(Realm realm, JobPropertyHistoryModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.activity_descriptionColKey, unmanagedSource.realmGet$activity_description());
        builder.addString(columnInfo.cancelledColKey, unmanagedSource.realmGet$cancelled());
        builder.addString(columnInfo.main_detail_idColKey, unmanagedSource.realmGet$main_detail_id());
        builder.addString(columnInfo.order_idColKey, unmanagedSource.realmGet$order_id());
        builder.addString(columnInfo.order_noColKey, unmanagedSource.realmGet$order_no());
        builder.addString(columnInfo.order_statusColKey, unmanagedSource.realmGet$order_status());
        builder.addString(columnInfo.practically_completeColKey, unmanagedSource.realmGet$practically_complete());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleUnmanagedList = unmanagedSource.realmGet$schedule();
        if (scheduleUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleManagedList = managedCopy.realmGet$schedule();
            scheduleManagedList.clear();
            for (int i = 0; i < scheduleUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleUnmanagedItem = scheduleUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel cacheschedule = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) cache.get(scheduleUnmanagedItem);
                if (cacheschedule != null) {
                    scheduleManagedList.add(cacheschedule);
                } else {
                    scheduleManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class), scheduleUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyHistoryModelColumnInfo columnInfo = (JobPropertyHistoryModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$activity_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$activity_description();
        if (realmGet$activity_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
        }
        String realmGet$cancelled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$cancelled();
        if (realmGet$cancelled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cancelledColKey, objKey, realmGet$cancelled, false);
        }
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        }
        String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
        }
        String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_no();
        if (realmGet$order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
        }
        String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_status();
        if (realmGet$order_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
        }
        String realmGet$practically_complete = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$practically_complete();
        if (realmGet$practically_complete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$schedule();
        if (scheduleList != null) {
            OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleItem : scheduleList) {
                Long cacheItemIndexschedule = cache.get(scheduleItem);
                if (cacheItemIndexschedule == null) {
                    cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, scheduleItem, cache);
                }
                scheduleOsList.addRow(cacheItemIndexschedule);
            }
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyHistoryModelColumnInfo columnInfo = (JobPropertyHistoryModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$activity_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$activity_description();
            if (realmGet$activity_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
            }
            String realmGet$cancelled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$cancelled();
            if (realmGet$cancelled != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cancelledColKey, objKey, realmGet$cancelled, false);
            }
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            }
            String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
            }
            String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_no();
            if (realmGet$order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
            }
            String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_status();
            if (realmGet$order_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
            }
            String realmGet$practically_complete = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$practically_complete();
            if (realmGet$practically_complete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$schedule();
            if (scheduleList != null) {
                OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleItem : scheduleList) {
                    Long cacheItemIndexschedule = cache.get(scheduleItem);
                    if (cacheItemIndexschedule == null) {
                        cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, scheduleItem, cache);
                    }
                    scheduleOsList.addRow(cacheItemIndexschedule);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyHistoryModelColumnInfo columnInfo = (JobPropertyHistoryModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$activity_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$activity_description();
        if (realmGet$activity_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, false);
        }
        String realmGet$cancelled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$cancelled();
        if (realmGet$cancelled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cancelledColKey, objKey, realmGet$cancelled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cancelledColKey, objKey, false);
        }
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
        }
        String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idColKey, objKey, false);
        }
        String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_no();
        if (realmGet$order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_noColKey, objKey, false);
        }
        String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_status();
        if (realmGet$order_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_statusColKey, objKey, false);
        }
        String realmGet$practically_complete = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$practically_complete();
        if (realmGet$practically_complete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.practically_completeColKey, objKey, false);
        }
        
        OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$schedule();
        if (scheduleList != null && scheduleList.size() == scheduleOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = scheduleList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleItem = scheduleList.get(i);
                Long cacheItemIndexschedule = cache.get(scheduleItem);
                if (cacheItemIndexschedule == null) {
                    cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                }
                scheduleOsList.setRow(i, cacheItemIndexschedule);
            }
        } else {
            scheduleOsList.removeAll();
            if (scheduleList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleItem : scheduleList) {
                    Long cacheItemIndexschedule = cache.get(scheduleItem);
                    if (cacheItemIndexschedule == null) {
                        cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                    }
                    scheduleOsList.addRow(cacheItemIndexschedule);
                }
            }
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyHistoryModelColumnInfo columnInfo = (JobPropertyHistoryModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$activity_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$activity_description();
            if (realmGet$activity_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, false);
            }
            String realmGet$cancelled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$cancelled();
            if (realmGet$cancelled != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cancelledColKey, objKey, realmGet$cancelled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cancelledColKey, objKey, false);
            }
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
            }
            String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_idColKey, objKey, false);
            }
            String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_no();
            if (realmGet$order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_noColKey, objKey, false);
            }
            String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$order_status();
            if (realmGet$order_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_statusColKey, objKey, false);
            }
            String realmGet$practically_complete = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$practically_complete();
            if (realmGet$practically_complete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.practically_completeColKey, objKey, false);
            }
            
            OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> scheduleList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) object).realmGet$schedule();
            if (scheduleList != null && scheduleList.size() == scheduleOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = scheduleList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleItem = scheduleList.get(i);
                    Long cacheItemIndexschedule = cache.get(scheduleItem);
                    if (cacheItemIndexschedule == null) {
                        cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                    }
                    scheduleOsList.setRow(i, cacheItemIndexschedule);
                }
            } else {
                scheduleOsList.removeAll();
                if (scheduleList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel scheduleItem : scheduleList) {
                        Long cacheItemIndexschedule = cache.get(scheduleItem);
                        if (cacheItemIndexschedule == null) {
                            cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                        }
                        scheduleOsList.addRow(cacheItemIndexschedule);
                    }
                }
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$activity_description(realmSource.realmGet$activity_description());
        unmanagedCopy.realmSet$cancelled(realmSource.realmGet$cancelled());
        unmanagedCopy.realmSet$main_detail_id(realmSource.realmGet$main_detail_id());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$order_no(realmSource.realmGet$order_no());
        unmanagedCopy.realmSet$order_status(realmSource.realmGet$order_status());
        unmanagedCopy.realmSet$practically_complete(realmSource.realmGet$practically_complete());

        // Deep copy of schedule
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$schedule(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> managedscheduleList = realmSource.realmGet$schedule();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> unmanagedscheduleList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel>();
            unmanagedCopy.realmSet$schedule(unmanagedscheduleList);
            int nextDepth = currentDepth + 1;
            int size = managedscheduleList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createDetachedCopy(managedscheduleList.get(i), nextDepth, maxDepth, cache);
                unmanagedscheduleList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobPropertyHistoryModel = proxy[");
        stringBuilder.append("{activity_description:");
        stringBuilder.append(realmGet$activity_description() != null ? realmGet$activity_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cancelled:");
        stringBuilder.append(realmGet$cancelled() != null ? realmGet$cancelled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_detail_id:");
        stringBuilder.append(realmGet$main_detail_id() != null ? realmGet$main_detail_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_no:");
        stringBuilder.append(realmGet$order_no() != null ? realmGet$order_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_status:");
        stringBuilder.append(realmGet$order_status() != null ? realmGet$order_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{practically_complete:");
        stringBuilder.append(realmGet$practically_complete() != null ? realmGet$practically_complete() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule:");
        stringBuilder.append("RealmList<JobPropertyScheduleModel>[").append(realmGet$schedule().size()).append("]");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy aJobPropertyHistoryModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobPropertyHistoryModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobPropertyHistoryModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobPropertyHistoryModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
