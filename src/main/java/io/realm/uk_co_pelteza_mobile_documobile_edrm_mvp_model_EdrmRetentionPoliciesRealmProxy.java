/*
 * Binds the EdrmRetentionPolicies model to a Realm table whose one column is a list of links to
 * EdrmRetentionPoliciesValues rows. A proxy is tied to its row through the thread-local object
 * context: newProxyInstance fills that context, the constructor runs, and
 * realm$injectObjectContext copies the realm, row, column info and default-value rules into
 * proxyState. The list getter and setter then read and write that row's OsList. Static helpers
 * describe the expected schema and column keys, build managed objects from JSON objects or
 * streams, copy or insert unmanaged graphs into a Realm, and make detached copies up to a depth
 * limit. A per-call identity cache maps each source object to its copy or row key, so shared or
 * cyclic references resolve to one row, and each list element is handed to the matching
 * EdrmRetentionPoliciesValues proxy methods.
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
import io.realm.internal.UncheckedRow;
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

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues;

@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy extends EdrmRetentionPolicies
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface {

    /**
     * Holds the native column key for the single list property, resolved once from the schema and
     * then used for every row access made by this proxy.
     */
    static final class EdrmRetentionPoliciesColumnInfo extends ColumnInfo {
        long retentionPoliciesValuesColKey;

        EdrmRetentionPoliciesColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 1 matches the one column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EdrmRetentionPolicies");
            // The column is looked up by the same name it is declared with in
            // createExpectedObjectSchemaInfo; the internal and public names are identical here.
            this.retentionPoliciesValuesColKey = addColumnDetails("retentionPoliciesValues", "retentionPoliciesValues", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then
         * copy(src, this) carries over the column key.
         */
        EdrmRetentionPoliciesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EdrmRetentionPoliciesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this subclass; any other ColumnInfo type makes these casts
            // throw ClassCastException.
            final EdrmRetentionPoliciesColumnInfo src = (EdrmRetentionPoliciesColumnInfo) rawSrc;
            final EdrmRetentionPoliciesColumnInfo dst = (EdrmRetentionPoliciesColumnInfo) rawDst;
            dst.retentionPoliciesValuesColKey = src.retentionPoliciesValuesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread-local context.
     */
    private EdrmRetentionPoliciesColumnInfo columnInfo;
    private ProxyState<EdrmRetentionPolicies> proxyState;
    /**
     * Lazily created by the getter and then reused, so repeated calls return the same wrapper over
     * the row's list.
     */
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesRealmList;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy() {
        // proxyState must already have been set by realm$injectObjectContext before this line, or
        // the dereference throws; after this call isUnderConstruction is false, so setter calls
        // take the normal path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first binding instead of re-reading
        // a context that may since have changed.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is filled by the caller just before construction (see
        // newProxyInstance), so this must run on the same thread and before that context is
        // cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EdrmRetentionPoliciesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EdrmRetentionPolicies>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> realmGet$retentionPoliciesValues() {
        // checkIfValid throws when the Realm has been closed or is used from a thread other than
        // the one that opened it.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (retentionPoliciesValuesRealmList != null) {
            return retentionPoliciesValuesRealmList;
        } else {
            // Only reached on the first call; the wrapper built here is cached in the field for
            // all later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.retentionPoliciesValuesColKey);
            retentionPoliciesValuesRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class, osList, proxyState.getRealm$realm());
            return retentionPoliciesValuesRealmList;
        }
    }

    public void realmSet$retentionPoliciesValues(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> value) {
        // During construction a value is applied only when default values are accepted and the
        // field is not in the exclude list; createOrUpdateUsingJsonObject excludes it when the
        // JSON has the key, so the JSON value is the one that ends up stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("retentionPoliciesValues")) {
                return;
            }
            // An unmanaged list is rebuilt with each unmanaged element copied into this Realm,
            // because only managed objects have row keys to store; null and already-managed
            // elements are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> original = value;
                // A new list is built instead of changing the caller's list in place.
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.retentionPoliciesValuesColKey);
        // A null list counts as zero elements.
        int objects = (value == null) ? 0 : value.size();
        // When the sizes match, existing slots are overwritten in place; otherwise the list is
        // emptied and rebuilt. Example: 3 stored links and a 3-element value give three setRow
        // calls; a 2-element value gives removeAll and two addRow calls; null leaves the list
        // empty.
        if (value == null || objects != modelList.size()) {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its row key is read, since the cast to
                // RealmObjectProxy below needs a managed object.
                proxyState.checkValidObject(linkedObject);
                // Only the linked object's key is stored; the linked object itself stays in its
                // own table.
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 1 and 0 are the persisted and computed property totals; the single persisted
        // property is added on the next line.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EdrmRetentionPolicies", false, 1, 0);
        // A LIST link to the EdrmRetentionPoliciesValues table; its name must match the one
        // resolved in EdrmRetentionPoliciesColumnInfo.
        builder.addPersistedLinkProperty("", "retentionPoliciesValues", RealmFieldType.LIST, "EdrmRetentionPoliciesValues");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EdrmRetentionPoliciesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EdrmRetentionPoliciesColumnInfo(schemaInfo);
    }

    /**
     * This name is also the schema class name used in the column info and the schema builder; the
     * three must stay in step.
     */
    public static String getSimpleClassName() {
        return "EdrmRetentionPolicies";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EdrmRetentionPolicies";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Listing the field as excluded stops a construction-time default from being written to a
        // field the JSON is about to set.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("retentionPoliciesValues")) {
            excludeFields.add("retentionPoliciesValues");
        }
        // The true argument accepts default values for fields not in the exclude list. The update
        // flag is only passed on to nested elements; this object is always newly created.
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class, true, excludeFields);

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) obj;
        // A missing key leaves the list as created; an explicit null empties it through the
        // setter; an array clears the list and appends one element per entry in array order.
        // Example: two JSON objects in the array give a list of two links.
        if (json.has("retentionPoliciesValues")) {
            if (json.isNull("retentionPoliciesValues")) {
                objProxy.realmSet$retentionPoliciesValues(null);
            } else {
                objProxy.realmGet$retentionPoliciesValues().clear();
                JSONArray array = json.getJSONArray("retentionPoliciesValues");
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is created or updated by the values proxy with the same update
                    // flag, and the managed result is appended.
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$retentionPoliciesValues().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is read into an unmanaged object first, and the whole graph is copied into
        // the Realm only after the object is fully parsed.
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("retentionPoliciesValues")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token must be consumed before moving on, or the next nextName call
                    // would fail on it.
                    objProxy.realmSet$retentionPoliciesValues(null);
                } else {
                    // A fresh empty list is set first so the getter below returns a list that each
                    // parsed element can be appended to.
                    objProxy.realmSet$retentionPoliciesValues(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$retentionPoliciesValues().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names other than retentionPoliciesValues are skipped, so extra JSON fields are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned, not the unmanaged obj that was parsed.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context, constructs the proxy, which reads it through
     * realm$injectObjectContext, and clears it again.
     */
    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are not accepted and nothing is excluded, so construction never writes
        // over data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EdrmRetentionPolicies.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy();
        // Clearing stops this row from leaking into the next proxy built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm with the same path, throws
     * when its Realm belongs to another thread, and otherwise copies it unless this call has
     * already copied it. Frozen objects skip the first check and are always copied.
     */
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies copyOrUpdate(Realm realm, EdrmRetentionPoliciesColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live object owned by another thread's Realm instance cannot be read here, so
                // the copy is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object is already stored and needs
                // no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies copy(Realm realm, EdrmRetentionPoliciesColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this object was already copied earlier in the same operation; reusing
        // that copy keeps one row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) cachedRealmObject;
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        // The import flags are passed to the builder that creates the native object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // The proxy is bound to the new row through newProxyInstance before any list contents are
        // written.
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesList = realmObjectSource.realmGet$retentionPoliciesValues();
        // A null source list leaves the new row's list empty; otherwise the list is cleared and
        // refilled in source order.
        if (retentionPoliciesValuesList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesRealmList = realmObjectCopy.realmGet$retentionPoliciesValues();
            retentionPoliciesValuesRealmList.clear();
            for (int i = 0; i < retentionPoliciesValuesList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem = retentionPoliciesValuesList.get(i);
                // An element already copied in this operation, including one that leads back into
                // this graph, is linked by its existing copy instead of being copied again.
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues cache_retentionPoliciesValues = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) cache.get(retentionPoliciesValuesItem);
                if (cache_retentionPoliciesValues != null) {
                    retentionPoliciesValuesRealmList.add(cache_retentionPoliciesValues);
                } else {
                    // Uncached elements are copied or updated by the values proxy with its own
                    // column info, taken from this Realm's schema.
                    retentionPoliciesValuesRealmList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.EdrmRetentionPoliciesValuesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class), retentionPoliciesValuesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the table without building a proxy and returns the new row's
     * key; an object already managed by a Realm with the same path just returns its existing key.
     */
    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesColumnInfo columnInfo = (EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        // createRow returns the key of the new empty row, which is what the cache and the return
        // value hold.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the list is walked, so an element that refers back to this
        // object gets this key instead of a second row.
        cache.put(object, rowIndex);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) object).realmGet$retentionPoliciesValues();
        if (retentionPoliciesValuesList != null) {
            OsList retentionPoliciesValuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.retentionPoliciesValuesColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem : retentionPoliciesValuesList) {
                // A cached key means the element was already inserted in this batch; its key is
                // linked again instead of inserting a duplicate row.
                Long cacheItemIndexretentionPoliciesValues = cache.get(retentionPoliciesValuesItem);
                if (cacheItemIndexretentionPoliciesValues == null) {
                    cacheItemIndexretentionPoliciesValues = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insert(realm, retentionPoliciesValuesItem, cache);
                }
                retentionPoliciesValuesOsList.addRow(cacheItemIndexretentionPoliciesValues);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: objects already in the cache are skipped, managed objects with the
     * same path only record their existing key, and the rest each get a new row with their list
     * filled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesColumnInfo columnInfo = (EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) objects.next();
            // An object that appears twice in the iterator, or that was already inserted as a
            // nested element, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            // continue skips row creation for an object that is already stored.
                            continue;
                        }
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) object).realmGet$retentionPoliciesValues();
                if (retentionPoliciesValuesList != null) {
                    OsList retentionPoliciesValuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.retentionPoliciesValuesColKey);
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem : retentionPoliciesValuesList) {
                        Long cacheItemIndexretentionPoliciesValues = cache.get(retentionPoliciesValuesItem);
                        if (cacheItemIndexretentionPoliciesValues == null) {
                            cacheItemIndexretentionPoliciesValues = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insert(realm, retentionPoliciesValuesItem, cache);
                        }
                        retentionPoliciesValuesOsList.addRow(cacheItemIndexretentionPoliciesValues);
                    }
                }
            }
        }
    }

    /**
     * Same flow as insert, except that list elements go through the values proxy's insertOrUpdate
     * and the list is written either by overwriting slots or by clearing and appending.
     */
    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesColumnInfo columnInfo = (EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The OsList is created before the null check because its size decides which branch runs.
        OsList retentionPoliciesValuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.retentionPoliciesValuesColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) object).realmGet$retentionPoliciesValues();
        // Compares against the list of the row just created. Example: a 2-element source list
        // against that list's size 0 takes the else branch and appends two keys; an empty source
        // list matches size 0 and the loop writes nothing.
        if (retentionPoliciesValuesList != null && retentionPoliciesValuesList.size() == retentionPoliciesValuesOsList.size()) {
            int objects = retentionPoliciesValuesList.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem = retentionPoliciesValuesList.get(i);
                Long cacheItemIndexretentionPoliciesValues = cache.get(retentionPoliciesValuesItem);
                if (cacheItemIndexretentionPoliciesValues == null) {
                    cacheItemIndexretentionPoliciesValues = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, retentionPoliciesValuesItem, cache);
                }
                retentionPoliciesValuesOsList.setRow(i, cacheItemIndexretentionPoliciesValues);
            }
        } else {
            // Clearing first makes the row's list equal the source list; a null source leaves it
            // empty.
            retentionPoliciesValuesOsList.removeAll();
            if (retentionPoliciesValuesList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem : retentionPoliciesValuesList) {
                    Long cacheItemIndexretentionPoliciesValues = cache.get(retentionPoliciesValuesItem);
                    if (cacheItemIndexretentionPoliciesValues == null) {
                        cacheItemIndexretentionPoliciesValues = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, retentionPoliciesValuesItem, cache);
                    }
                    retentionPoliciesValuesOsList.addRow(cacheItemIndexretentionPoliciesValues);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesColumnInfo columnInfo = (EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList retentionPoliciesValuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.retentionPoliciesValuesColKey);
                RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> retentionPoliciesValuesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) object).realmGet$retentionPoliciesValues();
                if (retentionPoliciesValuesList != null && retentionPoliciesValuesList.size() == retentionPoliciesValuesOsList.size()) {
                    // Named objectsCount because objects is already the iterator parameter.
                    int objectsCount = retentionPoliciesValuesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem = retentionPoliciesValuesList.get(i);
                        Long cacheItemIndexretentionPoliciesValues = cache.get(retentionPoliciesValuesItem);
                        if (cacheItemIndexretentionPoliciesValues == null) {
                            cacheItemIndexretentionPoliciesValues = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, retentionPoliciesValuesItem, cache);
                        }
                        retentionPoliciesValuesOsList.setRow(i, cacheItemIndexretentionPoliciesValues);
                    }
                } else {
                    retentionPoliciesValuesOsList.removeAll();
                    if (retentionPoliciesValuesList != null) {
                        for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues retentionPoliciesValuesItem : retentionPoliciesValuesList) {
                            Long cacheItemIndexretentionPoliciesValues = cache.get(retentionPoliciesValuesItem);
                            if (cacheItemIndexretentionPoliciesValues == null) {
                                cacheItemIndexretentionPoliciesValues = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, retentionPoliciesValuesItem, cache);
                            }
                            retentionPoliciesValuesOsList.addRow(cacheItemIndexretentionPoliciesValues);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows the list up to maxDepth and returns null for a null
     * object or when currentDepth is beyond maxDepth. The cache maps each managed object to its
     * unmanaged copy and the smallest depth it was copied at, so shared objects are copied once.
     */
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies)cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of retentionPoliciesValues
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$retentionPoliciesValues(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> managedretentionPoliciesValuesList = realmSource.realmGet$retentionPoliciesValues();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> unmanagedretentionPoliciesValuesList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues>();
            // The new list is attached before it is filled, and elements are added to that same
            // list object.
            unmanagedCopy.realmSet$retentionPoliciesValues(unmanagedretentionPoliciesValuesList);
            int nextDepth = currentDepth + 1;
            int size = managedretentionPoliciesValuesList.size();
            for (int i = 0; i < size; i++) {
                // Since currentDepth is below maxDepth here, nextDepth is at most maxDepth, so
                // each element is copied down to the limit.
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createDetachedCopy(managedretentionPoliciesValuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedretentionPoliciesValuesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or one whose Realm is closed has no readable row, so a fixed
        // placeholder is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EdrmRetentionPolicies = proxy[");
        stringBuilder.append("{retentionPoliciesValues:");
        // Only the list size is printed, not its elements. Example with three links:
        // EdrmRetentionPolicies =
        // proxy[{retentionPoliciesValues:RealmList<EdrmRetentionPoliciesValues>[3]}].
        stringBuilder.append("RealmList<EdrmRetentionPoliciesValues>[").append(realmGet$retentionPoliciesValues().size()).append("]");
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
        // The hash uses the Realm path, table name and object key, which equals also compares, so
        // equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for key 5 the high
        // half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain unmanaged model instance never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy otherPolicies = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherPolicies.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the versions the two Realm instances are reading, so proxies of the same row
        // from instances at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherPolicies.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table already matched above.
        if (proxyState.getRow$realm().getObjectKey() != otherPolicies.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
