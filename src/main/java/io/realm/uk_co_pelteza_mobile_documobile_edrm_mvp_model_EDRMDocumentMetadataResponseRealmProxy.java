/*
 * Stores an EDRMDocumentMetadataResponse as a Realm table row with two nullable string columns and
 * a list of links to EDRMDocumentMetaData rows, and reads and writes that row through a per-object
 * proxy. The nested ColumnInfo resolves the three column keys once from the schema. A proxy takes
 * its realm, row and column keys from the thread-local object context in
 * realm$injectObjectContext, so newProxyInstance sets that context around the constructor. Static
 * entry points move data in and out of the table: JSON object and stream import, copy/copyOrUpdate
 * through an OsObjectBuilder, single and bulk insert/insertOrUpdate through native setters, and
 * createDetachedCopy for unmanaged copies cut off at a depth. Each path hands the metaData items
 * to the matching EDRMDocumentMetaData proxy method and threads a cache keyed by source object, so
 * an object reached twice maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse;

@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy extends EDRMDocumentMetadataResponse
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface {

    /**
     * Holds the column keys of the three properties of the "EDRMDocumentMetadataResponse" schema
     * object; every getter, setter and static writer in the outer class addresses cells through
     * these keys.
     */
    static final class EDRMDocumentMetadataResponseColumnInfo extends ColumnInfo {
        long documentIdColKey;
        long entityIdColKey;
        long metaDataColKey;

        EDRMDocumentMetadataResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below; a new persisted
            // property needs both a new key field and a higher count here.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMDocumentMetadataResponse");
            this.documentIdColKey = addColumnDetails("documentId", "documentId", objectSchemaInfo);
            this.entityIdColKey = addColumnDetails("entityId", "entityId", objectSchemaInfo);
            this.metaDataColKey = addColumnDetails("metaData", "metaData", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the given mutability; copy(src, this) then transfers the three
         * keys, since the superclass does not know these fields.
         */
        EDRMDocumentMetadataResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMDocumentMetadataResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMDocumentMetadataResponseColumnInfo src = (EDRMDocumentMetadataResponseColumnInfo) rawSrc;
            final EDRMDocumentMetadataResponseColumnInfo dst = (EDRMDocumentMetadataResponseColumnInfo) rawDst;
            dst.documentIdColKey = src.documentIdColKey;
            dst.entityIdColKey = src.entityIdColKey;
            dst.metaDataColKey = src.metaDataColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; both stay null until that runs,
     * and every accessor dereferences them.
     */
    private EDRMDocumentMetadataResponseColumnInfo columnInfo;
    private ProxyState<EDRMDocumentMetadataResponse> proxyState;
    /**
     * Lazily created wrapper over the row's native link list, reused by later realmGet$metaData
     * calls so they return the same RealmList instance.
     */
    private RealmList<EDRMDocumentMetaData> metaDataRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * by the time this runs, or it throws NullPointerException.
     */
    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returning early when proxyState is set makes the injection run only once; a second call
        // keeps the first realm and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance placed in the thread-local just before
        // constructing this proxy; the cast assumes the stored ColumnInfo belongs to this model.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMDocumentMetadataResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EDRMDocumentMetadataResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$documentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.documentIdColKey);
    }

    /**
     * Two modes: while the proxy is still under construction, a write counts as a default value
     * and is dropped unless the context accepts defaults (newProxyInstance passes false); when
     * accepted, it goes through the table with the default flag set. After construction it is an
     * ordinary write to the row.
     */
    public void realmSet$documentId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.documentIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.documentIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a null cell; the schema marks this column as not required, which
        // permits it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.documentIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.documentIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$entityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entityIdColKey);
    }

    /**
     * Same two-mode write as realmSet$documentId, aimed at entityIdColKey.
     */
    public void realmSet$entityId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entityIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.entityIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entityIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.entityIdColKey, value);
    }

    @SuppressWarnings("unchecked")
    public RealmList<EDRMDocumentMetaData> realmGet$metaData() {
        // Unlike the string getters, only the first call reads the column; later calls return the
        // cached wrapper, which stays bound to the same native list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (metaDataRealmList != null) {
            return metaDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.metaDataColKey);
            metaDataRealmList = new RealmList<EDRMDocumentMetaData>(EDRMDocumentMetaData.class, osList, proxyState.getRealm$realm());
            return metaDataRealmList;
        }
    }

    /**
     * During construction this honours the default-value flag and the exclude list
     * (createOrUpdateUsingJsonObject excludes "metaData" when the JSON supplies it). An unmanaged
     * list is rebuilt so each unmanaged item is replaced by the result of copyToRealmOrUpdate,
     * while null and already managed items are kept as they are.
     */
    public void realmSet$metaData(RealmList<EDRMDocumentMetaData> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("metaData")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EDRMDocumentMetaData> original = value;
                value = new RealmList<EDRMDocumentMetaData>();
                for (EDRMDocumentMetaData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.metaDataColKey);
        // Example: a new list of 3 against a stored list of 3 gives three setRow calls in place; a
        // new list of 2 against 3 clears the stored list and adds two rows.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EDRMDocumentMetaData linkedObject = value.get(i);
                // The object key is read through a RealmObjectProxy cast, so every item must be a
                // managed proxy at this point; during construction, unmanaged items were already
                // swapped for managed copies above.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value leaves the stored list empty rather than failing.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EDRMDocumentMetaData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares a non-embedded class with 3 persisted properties and no computed ones; the strings
     * have no primary key, no index and are not required. With no primary key there is no row to
     * look up, so the copy and insert paths below always create a new row, even when asked to
     * update.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EDRMDocumentMetadataResponse", false, 3, 0);
        builder.addPersistedProperty("", "documentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "entityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "metaData", RealmFieldType.LIST, "EDRMDocumentMetaData");
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys resolved against the given schema.
     */
    public static EDRMDocumentMetadataResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMDocumentMetadataResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMDocumentMetadataResponse";
    }

    /**
     * Exposes the internal table name as a compile-time constant, equal to getSimpleClassName's
     * value.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMDocumentMetadataResponse";
    }

    @SuppressWarnings("cast")
    public static EDRMDocumentMetadataResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // "metaData" is excluded from defaults at creation when the JSON has it, so the list is
        // filled only from the JSON below and not first from the model's default.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("metaData")) {
            excludeFields.add("metaData");
        }
        EDRMDocumentMetadataResponse obj = realm.createObjectInternal(EDRMDocumentMetadataResponse.class, true, excludeFields);

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface) obj;
        if (json.has("documentId")) {
            if (json.isNull("documentId")) {
                objProxy.realmSet$documentId(null);
            } else {
                objProxy.realmSet$documentId((String) json.getString("documentId"));
            }
        }
        if (json.has("entityId")) {
            if (json.isNull("entityId")) {
                objProxy.realmSet$entityId(null);
            } else {
                objProxy.realmSet$entityId((String) json.getString("entityId"));
            }
        }
        if (json.has("metaData")) {
            if (json.isNull("metaData")) {
                objProxy.realmSet$metaData(null);
            } else {
                // Clearing first makes the stored list hold exactly the JSON array's items in
                // array order; for example a two-element array yields two child objects appended
                // at positions 0 and 1.
                objProxy.realmGet$metaData().clear();
                JSONArray array = json.getJSONArray("metaData");
                for (int i = 0; i < array.length(); i++) {
                    EDRMDocumentMetaData item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$metaData().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static EDRMDocumentMetadataResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        EDRMDocumentMetadataResponse obj = new EDRMDocumentMetadataResponse();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("documentId")) {
                // JsonReader.nextString throws on a NULL token, so a null is consumed with
                // skipValue and stored as null instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$documentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$documentId(null);
                }
            } else if (name.equals("entityId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityId(null);
                }
            } else if (name.equals("metaData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$metaData(null);
                } else {
                    // A present array always yields a list, possibly empty, as opposed to the null
                    // stored for a JSON null.
                    objProxy.realmSet$metaData(new RealmList<EDRMDocumentMetaData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EDRMDocumentMetaData item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$metaData().add(item);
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

    /**
     * Wraps an existing row in a proxy by placing the realm, row and column keys in the
     * thread-local context for the constructor to pick up, then clearing it so the row does not
     * stay in the context after this call.
     */
    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EDRMDocumentMetadataResponse.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live, unfrozen proxy from a realm at the same path,
     * and throws when that realm belongs to another thread. Frozen proxies and unmanaged objects
     * are copied, with a cache hit returning the copy already made in this operation.
     */
    public static EDRMDocumentMetadataResponse copyOrUpdate(Realm realm, EDRMDocumentMetadataResponseColumnInfo columnInfo, EDRMDocumentMetadataResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (EDRMDocumentMetadataResponse) cachedRealmObjectProxy;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row: string fields go into the builder, the row is created and wrapped, the
     * wrapper is cached, and only then are the list links filled. A list item already in the cache
     * is linked to its existing copy; any other item goes through the child's copyOrUpdate with
     * the same cache and flags.
     */
    public static EDRMDocumentMetadataResponse copy(Realm realm, EDRMDocumentMetadataResponseColumnInfo columnInfo, EDRMDocumentMetadataResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (EDRMDocumentMetadataResponse) cachedRealmObjectProxy;
        }
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(EDRMDocumentMetadataResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.documentIdColKey, unmanagedSource.realmGet$documentId());
        builder.addString(columnInfo.entityIdColKey, unmanagedSource.realmGet$entityId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<EDRMDocumentMetaData> metaDataList = unmanagedSource.realmGet$metaData();
        // A null source list leaves the new row's list untouched; a non-null one is cleared and
        // then appended in source order.
        if (metaDataList != null) {
            RealmList<EDRMDocumentMetaData> metaDataManagedCopy = realmObjectCopy.realmGet$metaData();
            metaDataManagedCopy.clear();
            for (int i = 0; i < metaDataList.size(); i++) {
                EDRMDocumentMetaData metaDataItem = metaDataList.get(i);
                EDRMDocumentMetaData cachemetaData = (EDRMDocumentMetaData) cache.get(metaDataItem);
                if (cachemetaData != null) {
                    metaDataManagedCopy.add(cachemetaData);
                } else {
                    metaDataManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetaData.class), metaDataItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes a single object through native setters and returns its object key. A live proxy from
     * a realm at the same path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, EDRMDocumentMetadataResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EDRMDocumentMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetadataResponseColumnInfo columnInfo = (EDRMDocumentMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetadataResponse.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the list is written, so a link back to this object from one of
        // its items resolves to objKey instead of inserting it again.
        cache.put(object, objKey);

        String realmGet$documentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$documentId();
        // Null strings are skipped, so those cells keep the new row's initial value instead of
        // being written.
        if (realmGet$documentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realmGet$documentId, false);
        }

        String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
        }

        RealmList<EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$metaData();
        if (metaDataList != null) {
            OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
            for (EDRMDocumentMetaData metaDataItem : metaDataList) {
                // Items already written in this operation reuse their cached key; the others are
                // inserted by the child proxy, which shares the same cache.
                Long cacheItemIndexmetaData = cache.get(metaDataItem);
                if (cacheItemIndexmetaData == null) {
                    cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, metaDataItem, cache);
                }
                metaDataOsList.addRow(cacheItemIndexmetaData);
            }
        }

        return objKey;
    }

    /**
     * Looks up the table and column keys once for the whole batch. An object already in the cache
     * is skipped, so one that repeats in the iterator produces a single row; live proxies from a
     * realm at the same path only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMDocumentMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetadataResponseColumnInfo columnInfo = (EDRMDocumentMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetadataResponse.class);
        EDRMDocumentMetadataResponse object = null;
        while (objects.hasNext()) {
            object = (EDRMDocumentMetadataResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                    if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                String realmGet$documentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$documentId();
                if (realmGet$documentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realmGet$documentId, false);
                }

                String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$entityId();
                if (realmGet$entityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
                }

                RealmList<EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$metaData();
                if (metaDataList != null) {
                    OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
                    for (EDRMDocumentMetaData metaDataItem : metaDataList) {
                        Long cacheItemIndexmetaData = cache.get(metaDataItem);
                        if (cacheItemIndexmetaData == null) {
                            cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, metaDataItem, cache);
                        }
                        metaDataOsList.addRow(cacheItemIndexmetaData);
                    }
                }

            }
        }
    }

    /**
     * Differs from insert in two ways: null strings are written explicitly as null, and the list
     * is written by replacing its contents, with the child side also using insertOrUpdate. It
     * still always creates a new row and returns that row's key.
     */
    public static long insertOrUpdate(Realm realm, EDRMDocumentMetadataResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EDRMDocumentMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetadataResponseColumnInfo columnInfo = (EDRMDocumentMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetadataResponse.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        String realmGet$documentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$documentId();
        if (realmGet$documentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realmGet$documentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentIdColKey, objKey, false);
        }

        String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityIdColKey, objKey, false);
        }

        OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
        RealmList<EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$metaData();
        // objKey is a freshly created row, so the equal-length branch is reached when the source
        // list's size matches the new row's list; otherwise the list is cleared and refilled in
        // source order.
        if (metaDataList != null && metaDataList.size() == metaDataOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = metaDataList.size();
            for (int i = 0; i < objects; i++) {
                EDRMDocumentMetaData metaDataItem = metaDataList.get(i);
                Long cacheItemIndexmetaData = cache.get(metaDataItem);
                if (cacheItemIndexmetaData == null) {
                    cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                }
                metaDataOsList.setRow(i, cacheItemIndexmetaData);
            }
        } else {
            metaDataOsList.removeAll();
            if (metaDataList != null) {
                for (EDRMDocumentMetaData metaDataItem : metaDataList) {
                    Long cacheItemIndexmetaData = cache.get(metaDataItem);
                    if (cacheItemIndexmetaData == null) {
                        cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                    }
                    metaDataOsList.addRow(cacheItemIndexmetaData);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same one-time table lookup and the same cache skip as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMDocumentMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetadataResponseColumnInfo columnInfo = (EDRMDocumentMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetadataResponse.class);
        EDRMDocumentMetadataResponse object = null;
        while (objects.hasNext()) {
            object = (EDRMDocumentMetadataResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                    if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                String realmGet$documentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$documentId();
                if (realmGet$documentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realmGet$documentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.documentIdColKey, objKey, false);
                }

                String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$entityId();
                if (realmGet$entityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entityIdColKey, objKey, false);
                }

                OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
                RealmList<EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface)object).realmGet$metaData();
                // Same rule as the single-object form: sizes that match overwrite slot by slot,
                // while any other size (or a null source) clears the list first.
                if (metaDataList != null && metaDataList.size() == metaDataOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = metaDataList.size();
                    for (int i = 0; i < objectCount; i++) {
                        EDRMDocumentMetaData metaDataItem = metaDataList.get(i);
                        Long cacheItemIndexmetaData = cache.get(metaDataItem);
                        if (cacheItemIndexmetaData == null) {
                            cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                        }
                        metaDataOsList.setRow(i, cacheItemIndexmetaData);
                    }
                } else {
                    metaDataOsList.removeAll();
                    if (metaDataList != null) {
                        for (EDRMDocumentMetaData metaDataItem : metaDataList) {
                            Long cacheItemIndexmetaData = cache.get(metaDataItem);
                            if (cacheItemIndexmetaData == null) {
                                cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                            }
                            metaDataOsList.addRow(cacheItemIndexmetaData);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. Example: with maxDepth 0 the two strings are
     * copied and metaData becomes null; with maxDepth 1 each item is detached at depth 1, and its
     * own links are cut there. Input deeper than maxDepth, or null input, gives null.
     */
    public static EDRMDocumentMetadataResponse createDetachedCopy(EDRMDocumentMetadataResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EDRMDocumentMetadataResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EDRMDocumentMetadataResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EDRMDocumentMetadataResponse)cachedObject.object;
            }
            unmanagedObject = (EDRMDocumentMetadataResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of documentId
        unmanagedCopy.realmSet$documentId(realmSource.realmGet$documentId());

        // Deep copy of entityId
        unmanagedCopy.realmSet$entityId(realmSource.realmGet$entityId());

        // Deep copy of metaData
        if (currentDepth == maxDepth) {
            // At exactly maxDepth the list is set to null, not to an empty list, so callers can
            // tell a cut-off link from an empty one.
            unmanagedCopy.realmSet$metaData(null);
        } else {
            RealmList<EDRMDocumentMetaData> managedmetaDataList = realmSource.realmGet$metaData();
            RealmList<EDRMDocumentMetaData> unmanagedmetaDataList = new RealmList<EDRMDocumentMetaData>();
            // The new list is attached before it is filled, so the cached object already points to
            // it while the children are detached.
            unmanagedCopy.realmSet$metaData(unmanagedmetaDataList);
            int nextDepth = currentDepth + 1;
            int size = managedmetaDataList.size();
            for (int i = 0; i < size; i++) {
                EDRMDocumentMetaData item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createDetachedCopy(managedmetaDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedmetaDataList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row or a closed realm, prints a fixed marker
        // instead of reading its cells.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMDocumentMetadataResponse = proxy[");
        stringBuilder.append("{documentId:");
        stringBuilder.append(realmGet$documentId() != null ? realmGet$documentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityId:");
        stringBuilder.append(realmGet$entityId() != null ? realmGet$entityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metaData:");
        // Only the item count is printed, for example "RealmList<EDRMDocumentMetaData>[2]",
        // without descending into the items.
        stringBuilder.append("RealmList<EDRMDocumentMetaData>[").append(realmGet$metaData().size()).append("]");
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy aEDRMDocumentMetadataResponse = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy)o;

        BaseRealm otherRealm = aEDRMDocumentMetadataResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        boolean frozen1 = thisRealm.isFrozen();
        boolean frozen2 = otherRealm.isFrozen();
        if (frozen1 != frozen2) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMDocumentMetadataResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMDocumentMetadataResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
