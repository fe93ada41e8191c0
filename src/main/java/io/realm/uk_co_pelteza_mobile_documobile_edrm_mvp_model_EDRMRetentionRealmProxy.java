/*
 * Binds the EDRMRetention model to a Realm table named "EDRMRetention" with four string columns,
 * keyed by documentId. EDRMRetentionColumnInfo resolves each column's key from the schema once,
 * and every proxy shares it. A proxy gets its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so each factory here sets that context, constructs the proxy and then
 * clears it. Instance accessors check the realm and then read or write the row directly. Static
 * methods bring data in from a JSONObject, a JsonReader, an unmanaged object (copyOrUpdate chooses
 * copy or update) or a bulk native insert, all matched on documentId; createDetachedCopy copies a
 * row back out into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention;

/**
 * Managed view of one EDRMRetention row; the getters and setters inherited from the model are
 * overridden to go through the row instead of Java fields.
 */
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy extends EDRMRetention
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface {

    /**
     * Holds the column key of each of the four properties for one schema; keys are looked up by
     * column name, so they follow the opened file rather than the order of declaration.
     */
    static final class EDRMRetentionColumnInfo extends ColumnInfo {
        long documentIdColKey;
        long retentionPolicyIdColKey;
        long retentionExpiryDateColKey;
        long captionColKey;

        EDRMRetentionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns registered below and must match the count of
            // addColumnDetails calls.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMRetention");
            this.documentIdColKey = this.addColumnDetails("documentId", "documentId", objectSchemaInfo);
            this.retentionPolicyIdColKey = this.addColumnDetails("retentionPolicyId", "retentionPolicyId", objectSchemaInfo);
            this.retentionExpiryDateColKey = this.addColumnDetails("retentionExpiryDate", "retentionExpiryDate", objectSchemaInfo);
            this.captionColKey = this.addColumnDetails("caption", "caption", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the superclass copies its shared state, then copy(src, this)
         * carries over the four keys.
         */
        EDRMRetentionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMRetentionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are EDRMRetentionColumnInfo; any other ColumnInfo
            // subtype throws ClassCastException here.
            EDRMRetentionColumnInfo src = (EDRMRetentionColumnInfo) rawSrc;
            EDRMRetentionColumnInfo dst = (EDRMRetentionColumnInfo) rawDst;
            dst.documentIdColKey = src.documentIdColKey;
            dst.retentionPolicyIdColKey = src.retentionPolicyIdColKey;
            dst.retentionExpiryDateColKey = src.retentionExpiryDateColKey;
            dst.captionColKey = src.captionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them.
     */
    private EDRMRetentionColumnInfo columnInfo;
    private ProxyState<EDRMRetention> proxyState;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy() {
        // proxyState is dereferenced here, so injection must already have happened; each factory
        // in this class fills objectContext before calling new. Once construction is finished, the
        // setters stop taking their under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a proxy keeps the first realm and row it was given.
        if (this.proxyState != null) {
            return;
        }

        // Copies whatever the thread-local context holds at this moment, which is why callers set
        // it right before construction and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMRetentionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EDRMRetention>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$documentId() {
        // checkIfValid guards the realm before the row is touched, so a read on a closed realm or
        // a disallowed thread fails there instead of in the native row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.documentIdColKey);
    }

    @Override
    public void realmSet$documentId(String value) {
        // Outside construction, any call throws, even with the current value, after first
        // confirming that the realm is still valid.
        if (proxyState.isUnderConstruction()) {
            // The primary key is only set while the object is being created
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'documentId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$retentionPolicyId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.retentionPolicyIdColKey);
    }

    @Override
    public void realmSet$retentionPolicyId(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is being built, a value is written only when the context accepts
            // default values; otherwise model field initialisers would overwrite data in an
            // existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true writes through the table as a default value, since the row may
                // not be fully set up yet.
                row.getTable().setNull(columnInfo.retentionPolicyIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.retentionPolicyIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, a null value clears the column with setNull, and any other value
        // replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retentionPolicyIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.retentionPolicyIdColKey, value);
        }
    }

    @Override
    public String realmGet$retentionExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.retentionExpiryDateColKey);
    }

    @Override
    public void realmSet$retentionExpiryDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // Same construction rule as retentionPolicyId: ignored unless default values are
            // accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.retentionExpiryDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.retentionExpiryDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path: validity check, then null clears the column and a string overwrites it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retentionExpiryDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.retentionExpiryDateColKey, value);
        }
    }

    @Override
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.captionColKey);
    }

    @Override
    public void realmSet$caption(String value) {
        if (proxyState.isUnderConstruction()) {
            // Same construction rule as the other nullable columns: skipped unless default values
            // are accepted, otherwise written as a default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.captionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal write after construction, with null mapped to setNull.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.captionColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares an object schema with room for four persisted properties and no computed ones,
        // matching the four calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EDRMRetention", false, 4, 0);
        // documentId is the only property flagged as the primary key; the remaining flags are
        // false for all four properties.
        builder.addPersistedProperty("", "documentId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "retentionPolicyId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "retentionExpiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "caption", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info against the supplied schema, resolving the real column keys of the
     * opened file.
     */
    public static EDRMRetentionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMRetentionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMRetention";
    }

    /**
     * With update true, an existing row whose documentId matches is reused; otherwise a new row is
     * created with that id. Only keys present in the JSON are written, and an explicit null clears
     * a column. Example: {"documentId":"D1","caption":null} with an existing row D1 sets caption
     * to null and leaves retentionPolicyId and retentionExpiryDate as they were.
     */
    public static EDRMRetention createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EDRMRetention.class);
            EDRMRetentionColumnInfo columnInfo = (EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(EDRMRetention.class);
            long pkColumnKey = columnInfo.documentIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a JSON without documentId
            // looks up a row whose id is null rather than failing at once.
            if (json.isNull("documentId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("documentId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with acceptDefaultValue false, so model
                    // initialisers cannot overwrite its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EDRMRetention.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving the
                    // thread-local pointing at this row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; only then does a missing documentId
            // key raise an error.
            if (json.has("documentId")) {
                if (json.isNull("documentId")) {
                    // A null id is passed through, so a row whose primary key is null is created.
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy) realm.createObjectInternal(EDRMRetention.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy) realm.createObjectInternal(EDRMRetention.class, json.getString("documentId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'documentId'.");
            }
        }
        // The same calls run whether obj wraps an existing row or a new one.
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) obj;
        if (json.has("retentionPolicyId")) {
            if (json.isNull("retentionPolicyId")) {
                objProxy.realmSet$retentionPolicyId(null);
            } else {
                objProxy.realmSet$retentionPolicyId(json.getString("retentionPolicyId"));
            }
        }
        if (json.has("retentionExpiryDate")) {
            if (json.isNull("retentionExpiryDate")) {
                objProxy.realmSet$retentionExpiryDate(null);
            } else {
                objProxy.realmSet$retentionExpiryDate(json.getString("retentionExpiryDate"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption(null);
            } else {
                objProxy.realmSet$caption(json.getString("caption"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged EDRMRetention, then hands it to
     * copyToRealmOrUpdate, which inserts a new row or overwrites the row with the same documentId.
     * If a name appears twice, the later value wins.
     */
    public static EDRMRetention createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final EDRMRetention obj = new EDRMRetention();

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the documentId name is seen at all, even with a null value, so
        // {"documentId":null} passes the check below.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("documentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$documentId(reader.nextString());
                } else {
                    // The null token must be consumed before moving on; otherwise the next
                    // nextName call would find a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$documentId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("retentionPolicyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$retentionPolicyId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$retentionPolicyId(null);
                }
            } else if (name.equals("retentionExpiryDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$retentionExpiryDate(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$retentionExpiryDate(null);
                }
            } else if (name.equals("caption")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$caption(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$caption(null);
                }
            } else {
                // Names that are not model properties are skipped together with their whole value,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the reader is already past
        // endObject when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'documentId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread-local context just for the
     * constructor call.
     */
    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EDRMRetention.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static EDRMRetention copyOrUpdate(Realm realm, EDRMRetentionColumnInfo columnInfo, EDRMRetention object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object is examined first; frozen objects always fall through and are
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects managed by a Realm on another thread are rejected rather than read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm with the same file path, so the object is returned as
                // is, with nothing copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this import, so a
        // source reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (EDRMRetention) cachedRealmObject;
        }

        EDRMRetention realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EDRMRetention.class);
            long pkColumnKey = columnInfo.documentIdColKey;
            long rowIndex = Table.NO_MATCH;
            // Lookup is by primary key; a null id matches the first row whose id is null.
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$documentId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row, the call falls back to copy, while the original update
                // flag is still passed along.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy();
                    // The new proxy is cached before update runs, so a later reference to this
                    // source resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static EDRMRetention copy(Realm realm, EDRMRetentionColumnInfo columnInfo, EDRMRetention newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing managed copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EDRMRetention) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) newObject;

        Table table = realm.getTable(EDRMRetention.class);
        // The builder gathers all four values, the primary key included, and creates the row in
        // one step; flags are forwarded to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.documentIdColKey, unmanagedSource.realmGet$documentId());
        builder.addString(columnInfo.retentionPolicyIdColKey, unmanagedSource.realmGet$retentionPolicyId());
        builder.addString(columnInfo.retentionExpiryDateColKey, unmanagedSource.realmGet$retentionExpiryDate());
        builder.addString(columnInfo.captionColKey, unmanagedSource.realmGet$caption());

        // Create the underlying object and cache its managed proxy
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy managedCopy = newProxyInstance(realm, row);
        // Cached under the unmanaged source so that later references within this call map to the
        // same row.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object straight into the table and returns its object key. A managed object from
     * the same file path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, EDRMRetention object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EDRMRetention.class);
        long tableNativePtr = table.getNativePtr();
        EDRMRetentionColumnInfo columnInfo = (EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(EDRMRetention.class);
        long pkColumnKey = columnInfo.documentIdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$documentId();
        long rowIndex = Table.NO_MATCH;
        // A null primary key is matched against rows whose id is null, the same way as a string
        // id.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this id already exists, so insert fails instead of overwriting it;
            // insertOrUpdate is the overwriting variant.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the other columns are written.
        cache.put(object, rowIndex);
        String realmGet$retentionPolicyId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionPolicyId();
        // Null fields are skipped, leaving the new row's columns at their initial values.
        if (realmGet$retentionPolicyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retentionPolicyIdColKey, rowIndex, realmGet$retentionPolicyId, false);
        }
        String realmGet$retentionExpiryDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionExpiryDate();
        if (realmGet$retentionExpiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retentionExpiryDateColKey, rowIndex, realmGet$retentionExpiryDate, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table pointer and column info are
     * fetched once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMRetention.class);
        long tableNativePtr = table.getNativePtr();
        EDRMRetentionColumnInfo columnInfo = (EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(EDRMRetention.class);
        long pkColumnKey = columnInfo.documentIdColKey;
        EDRMRetention object = null;
        while (objects.hasNext()) {
            object = (EDRMRetention) objects.next();
            // An object already in the cache is processed only once, even if the iterator returns
            // it again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects from the same file are recorded with their current key and left
                // untouched.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$documentId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate primary key aborts the batch at this object; rows written for
                // earlier objects are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$retentionPolicyId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionPolicyId();
            // As in the single insert, null fields are left unwritten.
            if (realmGet$retentionPolicyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.retentionPolicyIdColKey, rowIndex, realmGet$retentionPolicyId, false);
            }
            String realmGet$retentionExpiryDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionExpiryDate();
            if (realmGet$retentionExpiryDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.retentionExpiryDateColKey, rowIndex, realmGet$retentionExpiryDate, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same documentId is reused instead of rejected, and every
     * column is written. A null field clears the stored value: if row D1 has caption "A" and the
     * object's caption is null, caption becomes null.
     */
    public static long insertOrUpdate(Realm realm, EDRMRetention object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EDRMRetention.class);
        long tableNativePtr = table.getNativePtr();
        EDRMRetentionColumnInfo columnInfo = (EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(EDRMRetention.class);
        long pkColumnKey = columnInfo.documentIdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$documentId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when none matches; otherwise rowIndex already points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$retentionPolicyId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionPolicyId();
        if (realmGet$retentionPolicyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retentionPolicyIdColKey, rowIndex, realmGet$retentionPolicyId, false);
        } else {
            // Unlike insert, a null is written explicitly so that older data does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.retentionPolicyIdColKey, rowIndex, false);
        }
        String realmGet$retentionExpiryDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionExpiryDate();
        if (realmGet$retentionExpiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retentionExpiryDateColKey, rowIndex, realmGet$retentionExpiryDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retentionExpiryDateColKey, rowIndex, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: duplicates in the iterator are skipped by the cache check, and
     * existing rows are overwritten column by column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMRetention.class);
        long tableNativePtr = table.getNativePtr();
        EDRMRetentionColumnInfo columnInfo = (EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(EDRMRetention.class);
        long pkColumnKey = columnInfo.documentIdColKey;
        EDRMRetention object = null;
        while (objects.hasNext()) {
            object = (EDRMRetention) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects from the same file only have their key recorded.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$documentId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Missing ids get a new row; an existing id keeps its row, and all three value columns
            // are written below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$retentionPolicyId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionPolicyId();
            if (realmGet$retentionPolicyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.retentionPolicyIdColKey, rowIndex, realmGet$retentionPolicyId, false);
            } else {
                // Nulls clear the stored value, as in the single-object form.
                Table.nativeSetNull(tableNativePtr, columnInfo.retentionPolicyIdColKey, rowIndex, false);
            }
            String realmGet$retentionExpiryDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$retentionExpiryDate();
            if (realmGet$retentionExpiryDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.retentionExpiryDateColKey, rowIndex, realmGet$retentionExpiryDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.retentionExpiryDateColKey, rowIndex, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
            } else {
                // The last column follows the same null rule, so every non-key column is rewritten
                // for each object.
                Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged EDRMRetention. The cache tracks the shallowest
     * depth at which each source was copied: a hit at the same or a greater depth is reused, and a
     * hit at a shallower depth refills the cached copy and lowers its minDepth. Example: cached at
     * depth 2 and reached again at depth 1, the copy is refilled and minDepth becomes 1.
     */
    public static EDRMRetention createDetachedCopy(EDRMRetention realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null source yields null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EDRMRetention standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new EDRMRetention();
            // Cached before the fields are filled, so later references to the same row reuse this
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (EDRMRetention) cachedObject.object;
            }
            standaloneObject = (EDRMRetention) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface standaloneObjectProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) standaloneObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getter, which checks that the realm is still
        // valid, and then stored in the plain object.
        standaloneObjectProxy.realmSet$documentId(realmObjectSource.realmGet$documentId());
        standaloneObjectProxy.realmSet$retentionPolicyId(realmObjectSource.realmGet$retentionPolicyId());
        standaloneObjectProxy.realmSet$retentionExpiryDate(realmObjectSource.realmGet$retentionExpiryDate());
        standaloneObjectProxy.realmSet$caption(realmObjectSource.realmGet$caption());
        return standaloneObject;
    }

    /**
     * Overwrites the row behind realmObject with all four values from newObject, primary key
     * included; updateExistingTopLevelObject finds the target row by that key. The managed object
     * passed in is returned.
     */
    static EDRMRetention update(Realm realm, EDRMRetentionColumnInfo columnInfo, EDRMRetention realmObject, EDRMRetention newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface) newObject;
        Table table = realm.getTable(EDRMRetention.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.documentIdColKey, realmObjectSource.realmGet$documentId());
        builder.addString(columnInfo.retentionPolicyIdColKey, realmObjectSource.realmGet$retentionPolicyId());
        builder.addString(columnInfo.retentionExpiryDateColKey, realmObjectSource.realmGet$retentionExpiryDate());
        builder.addString(columnInfo.captionColKey, realmObjectSource.realmGet$caption());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes the realm path, table name and object key with the usual 17/31 scheme. The long key is
     * folded by XOR-ing its high and low halves; key 5 contributes (int)(5 ^ 0) = 5. Frozen state
     * and version are left out, so objects that equals treats as different can still share a hash,
     * while equal objects always do.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two proxies of this exact class can be equal; an unmanaged EDRMRetention never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy otherRetention = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherRetention.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Equality also requires the same frozen state and the same version of the data, so the
        // same row seen at two versions compares unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherRetention.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, both must point at the same object key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != otherRetention.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the table name as a constant; it matches getSimpleClassName and the name given to
     * the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMRetention";
    }
}
