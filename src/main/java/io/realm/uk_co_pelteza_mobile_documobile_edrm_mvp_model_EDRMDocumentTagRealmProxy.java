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
 * Proxy of uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface {

    static final class EDRMDocumentTagColumnInfo extends ColumnInfo {
        long idColKey;
        long entityTypeIdColKey;
        long tagColKey;
        long auditNameColKey;

        EDRMDocumentTagColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMDocumentTag");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.entityTypeIdColKey = addColumnDetails("entityTypeId", "entityTypeId", objectSchemaInfo);
            this.tagColKey = addColumnDetails("tag", "tag", objectSchemaInfo);
            this.auditNameColKey = addColumnDetails("auditName", "auditName", objectSchemaInfo);
        }

        EDRMDocumentTagColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMDocumentTagColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMDocumentTagColumnInfo src = (EDRMDocumentTagColumnInfo) rawSrc;
            final EDRMDocumentTagColumnInfo dst = (EDRMDocumentTagColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.entityTypeIdColKey = src.entityTypeIdColKey;
            dst.tagColKey = src.tagColKey;
            dst.auditNameColKey = src.auditNameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EDRMDocumentTagColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> proxyState;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMDocumentTagColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$entityTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entityTypeIdColKey);
    }

    @Override
    public void realmSet$entityTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entityTypeIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.entityTypeIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entityTypeIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entityTypeIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagColKey);
    }

    @Override
    public void realmSet$tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$auditName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auditNameColKey);
    }

    @Override
    public void realmSet$auditName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auditNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.auditNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auditNameColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EDRMDocumentTag", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "entityTypeId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "tag", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "auditName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EDRMDocumentTagColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMDocumentTagColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMDocumentTag";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMDocumentTag";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("entityTypeId")) {
            if (json.isNull("entityTypeId")) {
                objProxy.realmSet$entityTypeId(null);
            } else {
                objProxy.realmSet$entityTypeId((java.lang.String) json.getString("entityTypeId"));
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                objProxy.realmSet$tag(null);
            } else {
                objProxy.realmSet$tag((java.lang.String) json.getString("tag"));
            }
        }
        if (json.has("auditName")) {
            if (json.isNull("auditName")) {
                objProxy.realmSet$auditName(null);
            } else {
                objProxy.realmSet$auditName((java.lang.String) json.getString("auditName"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("entityTypeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityTypeId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeId(null);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tag((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tag(null);
                }
            } else if (name.equals("auditName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auditName(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag copyOrUpdate(Realm realm, EDRMDocumentTagColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag copy(Realm realm, EDRMDocumentTagColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.entityTypeIdColKey, unmanagedSource.realmGet$entityTypeId());
        builder.addString(columnInfo.tagColKey, unmanagedSource.realmGet$tag());
        builder.addString(columnInfo.auditNameColKey, unmanagedSource.realmGet$auditName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentTagColumnInfo columnInfo = (EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$entityTypeId();
        if (realmGet$entityTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, objKey, realmGet$entityTypeId, false);
        }
        String realmGet$tag = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, objKey, realmGet$tag, false);
        }
        String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$auditName();
        if (realmGet$auditName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentTagColumnInfo columnInfo = (EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$entityTypeId();
            if (realmGet$entityTypeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, objKey, realmGet$entityTypeId, false);
            }
            String realmGet$tag = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, objKey, realmGet$tag, false);
            }
            String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$auditName();
            if (realmGet$auditName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentTagColumnInfo columnInfo = (EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$entityTypeId();
        if (realmGet$entityTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, objKey, realmGet$entityTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeIdColKey, objKey, false);
        }
        String realmGet$tag = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, objKey, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagColKey, objKey, false);
        }
        String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$auditName();
        if (realmGet$auditName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditNameColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentTagColumnInfo columnInfo = (EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$entityTypeId();
            if (realmGet$entityTypeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, objKey, realmGet$entityTypeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeIdColKey, objKey, false);
            }
            String realmGet$tag = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, objKey, realmGet$tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagColKey, objKey, false);
            }
            String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) object).realmGet$auditName();
            if (realmGet$auditName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.auditNameColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$entityTypeId(realmSource.realmGet$entityTypeId());
        unmanagedCopy.realmSet$tag(realmSource.realmGet$tag());
        unmanagedCopy.realmSet$auditName(realmSource.realmGet$auditName());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMDocumentTag = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeId:");
        stringBuilder.append(realmGet$entityTypeId() != null ? realmGet$entityTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditName:");
        stringBuilder.append(realmGet$auditName() != null ? realmGet$auditName() : "null");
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy aEDRMDocumentTag = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEDRMDocumentTag.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMDocumentTag.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMDocumentTag.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
