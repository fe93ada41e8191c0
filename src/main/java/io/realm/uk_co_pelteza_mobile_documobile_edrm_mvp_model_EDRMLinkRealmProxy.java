/*
 * Backs each managed EDRMLink with one row of the "EDRMLink" table in a Realm database. Its
 * getters and setters read and write that row through column keys held in EDRMLinkColumnInfo.
 * Static helpers copy plain objects into a realm (copyOrUpdate and copy, insert, insertOrUpdate),
 * build objects from a JSONObject or a JsonReader stream, and make unmanaged detached copies.
 * newProxyInstance fills the thread-local object context before constructing a proxy, so
 * realm$injectObjectContext can take the realm, row and column info from it. The constructor needs
 * proxyState to be set already, so injection must run before construction finishes.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;

/**
 * Equality and hashing go by row identity (realm path, table name, object key), not by field
 * values, so two proxies with the same field values on different rows are unequal.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy extends EDRMLink
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted fields, resolved against the schema of the
     * opened realm rather than fixed numbers, so every row access below depends on these keys
     * being filled first.
     */
    static final class EDRMLinkColumnInfo extends ColumnInfo {
        long linkHrefColKey;
        long linkMethodColKey;
        long linkRelationColKey;
        long isTemplatedColKey;

        EDRMLinkColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 sizes the parent's column table for exactly the four addColumnDetails calls
            // below; adding a persisted field needs both this count and a new call.
            super(4);
            // Looks the table up by the same internal name "EDRMLink" that getSimpleClassName and
            // ClassNameHelper return; these must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMLink");
            this.linkHrefColKey = addColumnDetails("linkHref", "linkHref", objectSchemaInfo);
            this.linkMethodColKey = addColumnDetails("linkMethod", "linkMethod", objectSchemaInfo);
            this.linkRelationColKey = addColumnDetails("linkRelation", "linkRelation", objectSchemaInfo);
            this.isTemplatedColKey = addColumnDetails("isTemplated", "isTemplated", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info: the parent copies its own details and mutability,
         * and copy(src, this) then carries over the four keys this subclass adds.
         */
        EDRMLinkColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMLinkColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMLinkColumnInfo src = (EDRMLinkColumnInfo) rawSrc;
            final EDRMLinkColumnInfo dst = (EDRMLinkColumnInfo) rawDst;
            dst.linkHrefColKey = src.linkHrefColKey;
            dst.linkMethodColKey = src.linkMethodColKey;
            dst.linkRelationColKey = src.linkRelationColKey;
            dst.isTemplatedColKey = src.isTemplatedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; both fields stay null until then, and every accessor
     * dereferences them.
     */
    private EDRMLinkColumnInfo columnInfo;
    private ProxyState<EDRMLink> proxyState;

    /**
     * setConstructionFinished runs on proxyState, so injection must already have happened by this
     * point; until it runs, setters take the under-construction path.
     */
    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMLinkColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EDRMLink>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so any setter called while the proxy is under
        // construction returns without writing and the stored row values are kept.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$linkHref() {
        // Checks the realm before reading, so a read through a realm that can't be used fails here
        // instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkHrefColKey);
    }

    /**
     * Has two write paths. During construction it writes through the table with the trailing true
     * flag, and only when default values are accepted. After construction it checks the realm and
     * writes straight to the row. A null value clears the column, which the schema allows because
     * this string field is not required.
     */
    public void realmSet$linkHref(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkHrefColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linkHrefColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkHrefColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkHrefColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$linkMethod() {
        // Same read path as linkHref, using the linkMethod column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkMethodColKey);
    }

    public void realmSet$linkMethod(String value) {
        // Same construction-time and normal write paths as realmSet$linkHref, applied to the
        // linkMethod column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkMethodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linkMethodColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkMethodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkMethodColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$linkRelation() {
        // Same read path as the other string getters, using the linkRelation column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkRelationColKey);
    }

    public void realmSet$linkRelation(String value) {
        // Same two-path write as the other string setters; null clears the nullable linkRelation
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkRelationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linkRelationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkRelationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkRelationColKey, value);
        }
    }

    /**
     * Reads a required boolean column, so there is no null case to handle.
     */
    public boolean realmGet$isTemplated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTemplatedColKey);
    }

    /**
     * Has no null branch because the value is a primitive boolean and the column is required;
     * otherwise it follows the same construction-time and normal paths as the string setters.
     */
    public void realmSet$isTemplated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTemplatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTemplatedColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 matches the four addPersistedProperty calls below; a property added without
        // changing this count would leave the builder's size out of step.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EDRMLink", false, 4, 0);
        builder.addPersistedProperty("", "linkHref", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "linkMethod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "linkRelation", RealmFieldType.STRING, false, false, false);
        // The final true marks isTemplated as required, unlike the three strings; this is why both
        // JSON readers reject a null isTemplated.
        builder.addPersistedProperty("", "isTemplated", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a live schema; the result feeds the proxy fields and the
     * copy and insert helpers.
     */
    public static EDRMLinkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMLinkColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMLink";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMLink";
    }

    /**
     * Creates a managed row first, then sets only the keys the JSON contains; the update flag is
     * never read. For {"linkHref":"a","isTemplated":true} the row gets linkHref "a" and
     * isTemplated true, while linkMethod and linkRelation keep what the new row already held.
     */
    @SuppressWarnings("cast")
    public static EDRMLink createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // No fields are excluded, so every setter call below reaches the new row.
        EDRMLink obj = realm.createObjectInternal(EDRMLink.class, true, excludeFields);

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) obj;
        if (json.has("linkHref")) {
            if (json.isNull("linkHref")) {
                // An explicit JSON null clears the string column, while an absent key leaves it
                // alone; the two cases are told apart by has() versus isNull().
                objProxy.realmSet$linkHref(null);
            } else {
                objProxy.realmSet$linkHref((String) json.getString("linkHref"));
            }
        }
        if (json.has("linkMethod")) {
            if (json.isNull("linkMethod")) {
                objProxy.realmSet$linkMethod(null);
            } else {
                objProxy.realmSet$linkMethod((String) json.getString("linkMethod"));
            }
        }
        if (json.has("linkRelation")) {
            if (json.isNull("linkRelation")) {
                objProxy.realmSet$linkRelation(null);
            } else {
                objProxy.realmSet$linkRelation((String) json.getString("linkRelation"));
            }
        }
        if (json.has("isTemplated")) {
            if (json.isNull("isTemplated")) {
                // A null isTemplated cannot be stored in the required boolean column, so it is
                // rejected with IllegalArgumentException instead of being turned into false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTemplated' to null.");
            } else {
                objProxy.realmSet$isTemplated((boolean) json.getBoolean("isTemplated"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static EDRMLink createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final EDRMLink obj = new EDRMLink();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("linkHref")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null token must still be consumed, or the next nextName() would fail
                    // because the reader is still positioned on the value.
                    reader.skipValue();
                    objProxy.realmSet$linkHref(null);
                } else {
                    objProxy.realmSet$linkHref((String) reader.nextString());
                }
            } else if (name.equals("linkMethod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$linkMethod(null);
                } else {
                    objProxy.realmSet$linkMethod((String) reader.nextString());
                }
            } else if (name.equals("linkRelation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$linkRelation(null);
                } else {
                    objProxy.realmSet$linkRelation((String) reader.nextString());
                }
            } else if (name.equals("isTemplated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception still stops
                    // parsing of the whole object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTemplated' to null.");
                } else {
                    objProxy.realmSet$isTemplated((boolean) reader.nextBoolean());
                }
            } else {
                // Consumes the value of any unknown key, including nested objects or arrays, so
                // the loop stays on key boundaries.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The JSON is fully read before anything touches the realm, so a parse error part-way
        // through writes no row.
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Fills the per-thread context that realm$injectObjectContext reads while the proxy is
        // being built. acceptDefaultValue is false, so field setters run during construction do
        // not overwrite the row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EDRMLink.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy();
        // Cleared right after construction so a later proxy built on this thread cannot pick up
        // this realm or row.
        objectContext.clear();
        return obj;
    }

    public static EDRMLink copyOrUpdate(Realm realm, EDRMLinkColumnInfo columnInfo, EDRMLink object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already in this realm is returned as is. A proxy from a realm on another
        // thread is rejected, and one from a realm at another path falls through to a copy. Frozen
        // objects always fall through to a copy as well.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps sources already copied in this operation to their copies, so one source
        // reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EDRMLink) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies the four field values into a new row built by OsObjectBuilder, wraps the row in a
     * proxy and records it in the cache. The update flag is not used, so every call that misses
     * the cache creates a new row.
     */
    public static EDRMLink copy(Realm realm, EDRMLinkColumnInfo columnInfo, EDRMLink newObject, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EDRMLink) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) newObject;

        Table table = realm.getTable(EDRMLink.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.linkHrefColKey, realmObjectSource.realmGet$linkHref());
        builder.addString(columnInfo.linkMethodColKey, realmObjectSource.realmGet$linkMethod());
        builder.addString(columnInfo.linkRelationColKey, realmObjectSource.realmGet$linkRelation());
        builder.addBoolean(columnInfo.isTemplatedColKey, realmObjectSource.realmGet$isTemplated());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Stored before returning so later references to the same source within this operation
        // reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through the native table and returns its object key. A proxy already in
     * this realm just returns its existing key and creates no row. Unlike copy, it builds no proxy
     * for the new row.
     */
    public static long insert(Realm realm, EDRMLink object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EDRMLink.class);
        long tableNativePtr = table.getNativePtr();
        EDRMLinkColumnInfo columnInfo = (EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are set, so a lookup during the writes already finds
        // this object.
        cache.put(object, objKey);
        String realmGet$linkHref = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkHref();
        // A null string is skipped rather than written, so the new row keeps the column's initial
        // value; insertOrUpdate writes an explicit null instead.
        if (realmGet$linkHref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkHrefColKey, objKey, realmGet$linkHref, false);
        }
        String realmGet$linkMethod = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkMethod();
        if (realmGet$linkMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkMethodColKey, objKey, realmGet$linkMethod, false);
        }
        String realmGet$linkRelation = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkRelation();
        if (realmGet$linkRelation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkRelationColKey, objKey, realmGet$linkRelation, false);
        }
        // The trailing false on every native setter marks a normal write, unlike the default-value
        // writes done during proxy construction.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplatedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$isTemplated(), false);
        return objKey;
    }

    /**
     * Looks up table, native pointer and column info once for the whole batch. Objects already in
     * the cache are skipped, so an object that appears twice in the iterator gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMLink.class);
        long tableNativePtr = table.getNativePtr();
        EDRMLinkColumnInfo columnInfo = (EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class);
        EDRMLink object = null;
        while (objects.hasNext()) {
            object = (EDRMLink) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already in this realm only records its existing key and moves on
                        // without creating a row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$linkHref = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkHref();
                if (realmGet$linkHref != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkHrefColKey, objKey, realmGet$linkHref, false);
                }
                String realmGet$linkMethod = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkMethod();
                if (realmGet$linkMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkMethodColKey, objKey, realmGet$linkMethod, false);
                }
                String realmGet$linkRelation = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkRelation();
                if (realmGet$linkRelation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkRelationColKey, objKey, realmGet$linkRelation, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplatedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$isTemplated(), false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that null strings are written as explicit nulls. A
     * new row is still created for every object not already managed here; no existing row is
     * looked up to be updated.
     */
    public static long insertOrUpdate(Realm realm, EDRMLink object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EDRMLink.class);
        long tableNativePtr = table.getNativePtr();
        EDRMLinkColumnInfo columnInfo = (EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$linkHref = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkHref();
        if (realmGet$linkHref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkHrefColKey, objKey, realmGet$linkHref, false);
        } else {
            // Clears the column explicitly so the row holds null whatever its initial value was.
            Table.nativeSetNull(tableNativePtr, columnInfo.linkHrefColKey, objKey, false);
        }
        String realmGet$linkMethod = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkMethod();
        if (realmGet$linkMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkMethodColKey, objKey, realmGet$linkMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkMethodColKey, objKey, false);
        }
        String realmGet$linkRelation = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkRelation();
        if (realmGet$linkRelation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkRelationColKey, objKey, realmGet$linkRelation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkRelationColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplatedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$isTemplated(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same one-time setup and cache skipping as the batch
     * insert, plus explicit null writes for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMLink.class);
        long tableNativePtr = table.getNativePtr();
        EDRMLinkColumnInfo columnInfo = (EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class);
        EDRMLink object = null;
        while (objects.hasNext()) {
            object = (EDRMLink) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$linkHref = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkHref();
                if (realmGet$linkHref != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkHrefColKey, objKey, realmGet$linkHref, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkHrefColKey, objKey, false);
                }
                String realmGet$linkMethod = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkMethod();
                if (realmGet$linkMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkMethodColKey, objKey, realmGet$linkMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkMethodColKey, objKey, false);
                }
                String realmGet$linkRelation = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$linkRelation();
                if (realmGet$linkRelation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkRelationColKey, objKey, realmGet$linkRelation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkRelationColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplatedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) object).realmGet$isTemplated(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy, returning null for a null input or once currentDepth passes
     * maxDepth. The cache keeps each copy with the shallowest depth it was reached at. Reached
     * first at depth 2, the copy is filled; reached later at depth 3 (3 >= 2) it is returned as
     * is; reached at depth 1 (1 < 2) the same copy is refilled and minDepth becomes 1.
     */
    public static EDRMLink createDetachedCopy(EDRMLink realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EDRMLink unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EDRMLink();
            // The copy is cached before its fields are filled, so any later lookup of the same
            // source in this pass reuses this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EDRMLink) cachedObject.object;
            }
            unmanagedObject = (EDRMLink) cachedObject.object;
            // Lowering minDepth records that this copy has been refilled from a shallower level,
            // so a later visit at depth 1 or deeper returns it unchanged.
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of linkHref
        unmanagedCopy.realmSet$linkHref(realmSource.realmGet$linkHref());

        // Deep copy of linkMethod
        unmanagedCopy.realmSet$linkMethod(realmSource.realmGet$linkMethod());

        // Deep copy of linkRelation
        unmanagedCopy.realmSet$linkRelation(realmSource.realmGet$linkRelation());

        // Deep copy of isTemplated
        unmanagedCopy.realmSet$isTemplated(realmSource.realmGet$isTemplated());

        // Every field is a plain value, so one level of copying gives a complete copy with no
        // links left to the realm.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below check the realm and would throw on an invalid
        // row; this way printing a deleted or closed object still works.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMLink = proxy[");
        stringBuilder.append("{linkHref:");
        // A null field prints as the word null, so output looks like EDRMLink =
        // proxy[{linkHref:x},{linkMethod:null},{linkRelation:null},{isTemplated:false}].
        stringBuilder.append(realmGet$linkHref() != null ? realmGet$linkHref() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkMethod:");
        stringBuilder.append(realmGet$linkMethod() != null ? realmGet$linkMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkRelation:");
        stringBuilder.append(realmGet$linkRelation() != null ? realmGet$linkRelation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTemplated:");
        stringBuilder.append(realmGet$isTemplated());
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
        // Hashes the same identity that equals compares apart from frozen state and version, so
        // equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into 32 bits by xoring its high and low halves; key 1 with
        // 17 and 31 contributes 1 after the two string terms.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same proxy class, so a plain unmanaged EDRMLink is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy aEDRMLink = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEDRMLink.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Different realm files can hold rows with the same key, so the paths are compared first.
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Two proxies for the same row seen at different realm versions compare unequal, even
        // though they point at the same object key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMLink.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // Reached only when path, frozen state, version and table all match, so the object key
        // alone decides whether both proxies name the same row.
        if (proxyState.getRow$realm().getObjectKey() != aEDRMLink.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
