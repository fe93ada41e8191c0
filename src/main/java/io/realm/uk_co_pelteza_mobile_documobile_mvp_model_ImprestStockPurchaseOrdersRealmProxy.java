/*
 * Backs the purchase-order model with a row in a Realm table: once a proxy is bound to a row, each
 * realmGet$/realmSet$ accessor reads or writes one of five columns (three nullable strings, two
 * required doubles) through that row. The nested column-info class resolves the column keys by
 * name from the live schema, and every accessor and static writer addresses columns through those
 * keys. Instances are bound by newProxyInstance, which fills the thread-local object context that
 * realm$injectObjectContext then reads during construction. The static methods move data in from a
 * JSONObject, from a streaming JsonReader, by copying an unmanaged object, or by writing straight
 * to the native table, and createDetachedCopy moves data back out into an unmanaged object.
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

import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders;

/**
 * Extends the model class so an instance can be handed out wherever the model type is expected,
 * while its accessors read and write the bound row rather than ordinary Java fields.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy extends ImprestStockPurchaseOrders
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface {

    /**
     * Holds the table column key for each of the five persisted fields, resolved once per schema
     * so that accessors can address columns without looking up names on every call.
     */
    static final class ImprestStockPurchaseOrdersColumnInfo extends ColumnInfo {
        long purchase_order_dateColKey;
        long purchase_order_idColKey;
        long purchase_order_noColKey;
        long quantity_orderedColKey;
        long quantity_outstandingColKey;

        ImprestStockPurchaseOrdersColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the five columns registered below; each addColumnDetails call looks up the
            // column by its name in the object schema and returns its key.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImprestStockPurchaseOrders");
            this.purchase_order_dateColKey = this.addColumnDetails("purchase_order_date", "purchase_order_date", objectSchemaInfo);
            this.purchase_order_idColKey = this.addColumnDetails("purchase_order_id", "purchase_order_id", objectSchemaInfo);
            this.purchase_order_noColKey = this.addColumnDetails("purchase_order_no", "purchase_order_no", objectSchemaInfo);
            this.quantity_orderedColKey = this.addColumnDetails("quantity_ordered", "quantity_ordered", objectSchemaInfo);
            this.quantity_outstandingColKey = this.addColumnDetails("quantity_outstanding", "quantity_outstanding", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super copies the base state and the mutable flag, then copy(src,
         * this) carries over the five key fields, which only this subclass declares.
         */
        ImprestStockPurchaseOrdersColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImprestStockPurchaseOrdersColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImprestStockPurchaseOrdersColumnInfo src = (ImprestStockPurchaseOrdersColumnInfo) rawSrc;
            final ImprestStockPurchaseOrdersColumnInfo dst = (ImprestStockPurchaseOrdersColumnInfo) rawDst;
            dst.purchase_order_dateColKey = src.purchase_order_dateColKey;
            dst.purchase_order_idColKey = src.purchase_order_idColKey;
            dst.purchase_order_noColKey = src.purchase_order_noColKey;
            dst.quantity_orderedColKey = src.quantity_orderedColKey;
            dst.quantity_outstandingColKey = src.quantity_outstandingColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized, so getExpectedObjectSchemaInfo returns the same
     * object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so an instance that skipped that step fails on first use.
     */
    private ImprestStockPurchaseOrdersColumnInfo columnInfo;
    private ProxyState<ImprestStockPurchaseOrders> proxyState;

    /**
     * proxyState must already have been set by realm$injectObjectContext when this runs, because
     * it is dereferenced here; marking construction finished sends later setter calls down the
     * checked, non-construction path.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields held
     * in the thread-local object context, which newProxyInstance fills just before constructing
     * the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // The binding happens only once; a repeated call keeps the first realm and row rather than
        // rebinding to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImprestStockPurchaseOrdersColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImprestStockPurchaseOrders>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With acceptDefaultValue false, which newProxyInstance passes, setters called while the
        // proxy is still under construction drop their value instead of writing to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$purchase_order_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchase_order_dateColKey);
    }

    /**
     * Stores the date string in the row, or sets the column to null when value is null; the column
     * is declared nullable, so null is stored rather than rejected.
     */
    public void realmSet$purchase_order_date(String value) {
        // During construction the row is written through its table, with the trailing true flag
        // marking the value as a default, and only when the context accepted default values;
        // otherwise the call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchase_order_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.purchase_order_dateColKey, row.getObjectKey(), (String) value, true);
            return;
        }

        // Once construction has finished, every write first checks that the realm is still usable
        // on this thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchase_order_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purchase_order_dateColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$purchase_order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchase_order_idColKey);
    }

    /**
     * Follows the same construction and null rules as the date setter, applied to the id column.
     */
    public void realmSet$purchase_order_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchase_order_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.purchase_order_idColKey, row.getObjectKey(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchase_order_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purchase_order_idColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$purchase_order_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchase_order_noColKey);
    }

    /**
     * Follows the same construction and null rules as the date setter, applied to the number
     * column.
     */
    public void realmSet$purchase_order_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchase_order_noColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.purchase_order_noColKey, row.getObjectKey(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchase_order_noColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purchase_order_noColKey, (String) value);
    }

    /**
     * Returns the stored double directly; the column is declared required, so there is no null
     * case to handle.
     */
    public double realmGet$quantity_ordered() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantity_orderedColKey);
    }

    /**
     * Has no null branch because the parameter is a primitive double and the column is required;
     * the value is written unless construction is rejecting defaults.
     */
    public void realmSet$quantity_ordered(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quantity_orderedColKey, row.getObjectKey(), (double) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.quantity_orderedColKey, (double) value);
    }

    public double realmGet$quantity_outstanding() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantity_outstandingColKey);
    }

    /**
     * Same construction rule as quantity_ordered; a write outside construction checks validity
     * first and then stores the double.
     */
    public void realmSet$quantity_outstanding(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quantity_outstandingColKey, row.getObjectKey(), (double) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.quantity_outstandingColKey, (double) value);
    }

    /**
     * Describes the table this proxy expects: five persisted properties and no computed ones. In
     * each addPersistedProperty call the three trailing flags say not a primary key, not indexed,
     * and required; only the two double columns are required, which matches the JSON readers
     * rejecting null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ImprestStockPurchaseOrders", false, 5, 0);
        builder.addPersistedProperty("", "purchase_order_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "purchase_order_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "purchase_order_no", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "quantity_ordered", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "quantity_outstanding", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema, so the returned info belongs with tables
     * of that schema.
     */
    public static ImprestStockPurchaseOrdersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImprestStockPurchaseOrdersColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used in the schema builder, the toString prefix and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ImprestStockPurchaseOrders";
    }

    /**
     * Creates a managed object first, then applies only the keys present in json; absent keys
     * leave the new row's columns as they were created. An explicit JSON null clears a string
     * column but throws IllegalArgumentException for either double column, and by then the object
     * has already been created.
     */
    public static ImprestStockPurchaseOrders createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ImprestStockPurchaseOrders obj = realm.createObjectInternal(ImprestStockPurchaseOrders.class, true, excludeFields);
        // Cast to the accessor interface so that values go through realmSet$, which writes
        // directly to the new row.
        final uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) obj;
        if (json.has("purchase_order_date")) {
            if (json.isNull("purchase_order_date")) {
                objProxy.realmSet$purchase_order_date(null);
            } else {
                objProxy.realmSet$purchase_order_date((String) json.getString("purchase_order_date"));
            }
        }
        if (json.has("purchase_order_id")) {
            if (json.isNull("purchase_order_id")) {
                objProxy.realmSet$purchase_order_id(null);
            } else {
                objProxy.realmSet$purchase_order_id((String) json.getString("purchase_order_id"));
            }
        }
        if (json.has("purchase_order_no")) {
            if (json.isNull("purchase_order_no")) {
                objProxy.realmSet$purchase_order_no(null);
            } else {
                objProxy.realmSet$purchase_order_no((String) json.getString("purchase_order_no"));
            }
        }
        if (json.has("quantity_ordered")) {
            if (json.isNull("quantity_ordered")) {
                // Example: {"quantity_ordered": null} throws here, while leaving the key out
                // entirely skips this block and keeps the row's initial value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity_ordered' to null.");
            } else {
                // JSONObject.getDouble also accepts integers and numeric strings, converting them
                // to double, so "2.5" and 2.5 store the same value.
                objProxy.realmSet$quantity_ordered((double) json.getDouble("quantity_ordered"));
            }
        }
        if (json.has("quantity_outstanding")) {
            if (json.isNull("quantity_outstanding")) {
                // Same null rule as quantity_ordered; any fields set before this point remain on
                // the created object when it throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity_outstanding' to null.");
            } else {
                objProxy.realmSet$quantity_outstanding((double) json.getDouble("quantity_outstanding"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ImprestStockPurchaseOrders createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ImprestStockPurchaseOrders obj = new ImprestStockPurchaseOrders();
        final uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("purchase_order_date")) {
                // peek chooses the branch without consuming, so in the null branch the token has
                // to be consumed with skipValue before the setter runs.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchase_order_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchase_order_date(null);
                }
            } else if (name.equals("purchase_order_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchase_order_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchase_order_id(null);
                }
            } else if (name.equals("purchase_order_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchase_order_no((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchase_order_no(null);
                }
            } else if (name.equals("quantity_ordered")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity_ordered((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    // The null token is consumed before throwing; since copyToRealm is never
                    // reached, the partly filled unmanaged object never reaches the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity_ordered' to null.");
                }
            } else if (name.equals("quantity_outstanding")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity_outstanding((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity_outstanding' to null.");
                }
            } else {
                // Values of unrecognized keys, including nested objects or arrays, are skipped
                // whole.
                reader.skipValue();
            }
        }
        // endObject needs every member to have been consumed, which the loop above ensures by
        // reading or skipping each value.
        reader.endObject();
        // Returns the managed copy produced by copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy();
        // Clearing the context afterwards keeps a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input unchanged when it is a non-frozen proxy bound to a realm with the same
     * path, returns an earlier copy from cache if there is one, and otherwise copies. A frozen
     * proxy skips the first check and goes on to the cache lookup and copy.
     */
    public static ImprestStockPurchaseOrders copyOrUpdate(Realm realm,
            ImprestStockPurchaseOrdersColumnInfo columnInfo,
            ImprestStockPurchaseOrders object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is rejected before the paths are
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the current operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImprestStockPurchaseOrders) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all five field values from the source through its accessors into an OsObjectBuilder,
     * creates one new row from them and wraps that row in a fresh proxy; null strings are passed
     * to the builder as they are.
     */
    public static ImprestStockPurchaseOrders copy(Realm realm, ImprestStockPurchaseOrdersColumnInfo columnInfo,
            ImprestStockPurchaseOrders newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImprestStockPurchaseOrders) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) newObject;

        Table table = realm.getTable(ImprestStockPurchaseOrders.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.purchase_order_dateColKey, realmObjectSource.realmGet$purchase_order_date());
        builder.addString(columnInfo.purchase_order_idColKey, realmObjectSource.realmGet$purchase_order_id());
        builder.addString(columnInfo.purchase_order_noColKey, realmObjectSource.realmGet$purchase_order_no());
        builder.addDouble(columnInfo.quantity_orderedColKey, realmObjectSource.realmGet$quantity_ordered());
        builder.addDouble(columnInfo.quantity_outstandingColKey, realmObjectSource.realmGet$quantity_outstanding());

        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy before returning lets later references to the same source in this
        // operation reuse it.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes the object into a new row through native table calls, without creating a proxy, and
     * returns the new object key. If the object is already a non-frozen proxy of a realm with the
     * same path, its existing key is returned and nothing is written. Null strings are skipped,
     * leaving those columns as the new row was created; both doubles are written.
     */
    public static long insert(Realm realm, ImprestStockPurchaseOrders object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImprestStockPurchaseOrders.class);
        // The raw table pointer is read once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        ImprestStockPurchaseOrdersColumnInfo columnInfo = (ImprestStockPurchaseOrdersColumnInfo) realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before the fields are written, so other writers sharing this cache
        // can map the source object to its row.
        cache.put(object, objKey);
        String realmGet$purchase_order_date = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_date();
        if (realmGet$purchase_order_date != null) {
            // The trailing false writes the string as an ordinary value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_dateColKey, objKey, realmGet$purchase_order_date, false);
        }
        String realmGet$purchase_order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_id();
        if (realmGet$purchase_order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_idColKey, objKey, realmGet$purchase_order_id, false);
        }
        String realmGet$purchase_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_no();
        if (realmGet$purchase_order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_noColKey, objKey, realmGet$purchase_order_no, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_orderedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_ordered(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_outstandingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_outstanding(), false);
        return objKey;
    }

    /**
     * Batch form of insert: the table, its pointer and the column keys are resolved once for all
     * objects. Objects already in cache are skipped, so a source that appears twice yields one
     * row, and non-frozen proxies of a realm with the same path only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImprestStockPurchaseOrders.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockPurchaseOrdersColumnInfo columnInfo = (ImprestStockPurchaseOrdersColumnInfo) realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class);
        ImprestStockPurchaseOrders object = null;
        while (objects.hasNext()) {
            // Every element must be of the model type, or this cast throws ClassCastException
            // partway through, after the earlier rows have been created.
            object = (ImprestStockPurchaseOrders) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$purchase_order_date = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_date();
            if (realmGet$purchase_order_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_dateColKey, objKey, realmGet$purchase_order_date, false);
            }
            String realmGet$purchase_order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_id();
            if (realmGet$purchase_order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_idColKey, objKey, realmGet$purchase_order_id, false);
            }
            String realmGet$purchase_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_no();
            if (realmGet$purchase_order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_noColKey, objKey, realmGet$purchase_order_no, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_orderedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_ordered(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_outstandingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_outstanding(), false);
        }
    }

    /**
     * Follows the same flow as insert, except that a null string is written as an explicit null
     * with nativeSetNull instead of being skipped, so all five columns are set on the new row. The
     * row itself is made with OsObject.createRow, just as in insert.
     */
    public static long insertOrUpdate(Realm realm, ImprestStockPurchaseOrders object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImprestStockPurchaseOrders.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockPurchaseOrdersColumnInfo columnInfo = (ImprestStockPurchaseOrdersColumnInfo) realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$purchase_order_date = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_date();
        if (realmGet$purchase_order_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_dateColKey, objKey, realmGet$purchase_order_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_dateColKey, objKey, false);
        }
        String realmGet$purchase_order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_id();
        if (realmGet$purchase_order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_idColKey, objKey, realmGet$purchase_order_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_idColKey, objKey, false);
        }
        String realmGet$purchase_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_no();
        if (realmGet$purchase_order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_noColKey, objKey, realmGet$purchase_order_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_noColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_orderedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_ordered(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_outstandingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_outstanding(), false);
        return objKey;
    }

    /**
     * Batch counterpart of insertOrUpdate, with the same cache and same-path rules as the batch
     * insert and with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImprestStockPurchaseOrders.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockPurchaseOrdersColumnInfo columnInfo = (ImprestStockPurchaseOrdersColumnInfo) realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class);
        ImprestStockPurchaseOrders object = null;
        while (objects.hasNext()) {
            object = (ImprestStockPurchaseOrders) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$purchase_order_date = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_date();
            if (realmGet$purchase_order_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_dateColKey, objKey, realmGet$purchase_order_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_dateColKey, objKey, false);
            }
            String realmGet$purchase_order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_id();
            if (realmGet$purchase_order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_idColKey, objKey, realmGet$purchase_order_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_idColKey, objKey, false);
            }
            String realmGet$purchase_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$purchase_order_no();
            if (realmGet$purchase_order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_noColKey, objKey, realmGet$purchase_order_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_noColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_orderedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_ordered(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_outstandingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) object).realmGet$quantity_outstanding(), false);
        }
    }

    /**
     * Builds an unmanaged copy whose fields hold plain values read from the managed object.
     * Returns null for a null input or when currentDepth exceeds maxDepth; with maxDepth 0, for
     * example, a call at depth 0 copies but a call at depth 1 returns null. The cache records the
     * shallowest depth at which each source was seen.
     */
    public static ImprestStockPurchaseOrders createDetachedCopy(ImprestStockPurchaseOrders realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImprestStockPurchaseOrders unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImprestStockPurchaseOrders();
            // The new instance is cached before it is filled, so a repeat visit at the same or a
            // deeper level returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a source cached at minDepth 2 and reached again at depth 3 comes back
                // as is; reached at depth 1, the same instance is refilled below and minDepth
                // drops to 1.
                return (ImprestStockPurchaseOrders)cachedObject.object;
            }
            unmanagedObject = (ImprestStockPurchaseOrders)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface) realmObject;
        // Each field below is read through the managed accessors, so the source must still be
        // valid and on its own thread, or checkIfValid throws.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of purchase_order_date
        unmanagedCopy.realmSet$purchase_order_date(realmSource.realmGet$purchase_order_date());
        // Deep copy of purchase_order_id
        unmanagedCopy.realmSet$purchase_order_id(realmSource.realmGet$purchase_order_id());
        // Deep copy of purchase_order_no
        unmanagedCopy.realmSet$purchase_order_no(realmSource.realmGet$purchase_order_no());
        // Deep copy of quantity_ordered
        unmanagedCopy.realmSet$quantity_ordered(realmSource.realmGet$quantity_ordered());
        // Deep copy of quantity_outstanding
        unmanagedCopy.realmSet$quantity_outstanding(realmSource.realmGet$quantity_outstanding());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" for a deleted object or a closed realm instead of reading the
        // row; otherwise prints each field as {name:value}, such as ImprestStockPurchaseOrders =
        // proxy[{purchase_order_date:null},...], with null strings shown as the text null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImprestStockPurchaseOrders = proxy[");
        stringBuilder.append("{purchase_order_date:");
        // Each string getter is called twice, once for the null test and once to append, and each
        // call checks validity again.
        stringBuilder.append(realmGet$purchase_order_date() != null ? realmGet$purchase_order_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_order_id:");
        stringBuilder.append(realmGet$purchase_order_id() != null ? realmGet$purchase_order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_order_no:");
        stringBuilder.append(realmGet$purchase_order_no() != null ? realmGet$purchase_order_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity_ordered:");
        stringBuilder.append(realmGet$quantity_ordered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity_outstanding:");
        stringBuilder.append(realmGet$quantity_outstanding());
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
        // Uses only the realm path, the table name and the object key; equals compares all three
        // plus frozen state and version, so equal proxies always get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its two halves: for objKey 5 the high half is
        // 0 and 5 is added, while -1 folds to 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged model instance never equals a proxy, even
        // when the field values match.
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy aImprestStockPurchaseOrders = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy)o;

        BaseRealm otherRealm = aImprestStockPurchaseOrders.proxyState.getRealm$realm();
        BaseRealm realm = this.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aImprestStockPurchaseOrders.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aImprestStockPurchaseOrders.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a compile-time constant that matches the name used in the
     * schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ImprestStockPurchaseOrders";
    }

}
