/*
 * Maps ImprestStockResponse objects onto rows of a Realm table. Each proxy instance wraps one row,
 * and its realmGet$ and realmSet$ accessors read and write that row through column keys held by
 * the nested ColumnInfo class. Static methods cover the ways an object enters or leaves the
 * database: building from a JSONObject or a streaming JsonReader, copying an unmanaged object into
 * a Realm, bulk insert and insertOrUpdate through native table calls, and making an unmanaged
 * detached copy down to a set depth. The purchase_orders property is a list of links to
 * ImprestStockPurchaseOrders rows, and its elements are handed to that type's proxy. copy, insert,
 * insertOrUpdate and createDetachedCopy pass one shared cache map down so that an object met twice
 * maps to one result. A proxy can only be used after realm$injectObjectContext has taken its
 * realm, row and column info from the thread-local object context that newProxyInstance fills in.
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

import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;

/**
 * Subclasses the model so a managed object can be returned wherever an ImprestStockResponse is
 * expected. The overridden accessors send every property read and write to the wrapped row rather
 * than to the Java fields inherited from the model.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy extends ImprestStockResponse
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved by property name against the
     * ImprestStockResponse schema. Every accessor and every native write in this class addresses
     * its column through these keys, so the fields must stay in step with the properties declared
     * in createExpectedObjectSchemaInfo.
     */
    static final class ImprestStockResponseColumnInfo extends ColumnInfo {
        long stock_idColKey;
        long supplier_idColKey;
        long supplier_nameColKey;
        long stock_codeColKey;
        long supplier_stock_codeColKey;
        long descriptionColKey;
        long quantity_in_stockColKey;
        long quantity_on_orderColKey;
        long newQtyColKey;
        long purchase_ordersColKey;

        ImprestStockResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 10 matches the ten addColumnDetails calls below, one for each
            // persisted property including the purchase_orders link list. Adding or removing a
            // property means changing this count, the calls below and the copy method together.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImprestStockResponse");
            // The Java field name and the stored column name are the same string for every
            // property here, so a rename on one side needs the same rename on the other. The key
            // that comes back is what the getters and setters use.
            this.stock_idColKey = addColumnDetails("stock_id", "stock_id", objectSchemaInfo);
            this.supplier_idColKey = addColumnDetails("supplier_id", "supplier_id", objectSchemaInfo);
            this.supplier_nameColKey = addColumnDetails("supplier_name", "supplier_name", objectSchemaInfo);
            this.stock_codeColKey = addColumnDetails("stock_code", "stock_code", objectSchemaInfo);
            this.supplier_stock_codeColKey = addColumnDetails("supplier_stock_code", "supplier_stock_code", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.quantity_in_stockColKey = addColumnDetails("quantity_in_stock", "quantity_in_stock", objectSchemaInfo);
            this.quantity_on_orderColKey = addColumnDetails("quantity_on_order", "quantity_on_order", objectSchemaInfo);
            this.newQtyColKey = addColumnDetails("newQty", "newQty", objectSchemaInfo);
            this.purchase_ordersColKey = addColumnDetails("purchase_orders", "purchase_orders", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info, with the mutable flag passed to the base
         * class. The key fields are then filled from the source through copy(src, this), so this
         * constructor only works when src is also an ImprestStockResponseColumnInfo.
         */
        ImprestStockResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImprestStockResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImprestStockResponseColumnInfo src = (ImprestStockResponseColumnInfo) rawSrc;
            final ImprestStockResponseColumnInfo dst = (ImprestStockResponseColumnInfo) rawDst;
            dst.stock_idColKey = src.stock_idColKey;
            dst.supplier_idColKey = src.supplier_idColKey;
            dst.supplier_nameColKey = src.supplier_nameColKey;
            dst.stock_codeColKey = src.stock_codeColKey;
            dst.supplier_stock_codeColKey = src.supplier_stock_codeColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.quantity_in_stockColKey = src.quantity_in_stockColKey;
            dst.quantity_on_orderColKey = src.quantity_on_orderColKey;
            dst.newQtyColKey = src.newQtyColKey;
            dst.purchase_ordersColKey = src.purchase_ordersColKey;
        }
    }

    /**
     * Both fields are null until realm$injectObjectContext runs, and every accessor dereferences
     * them. A proxy made with plain new and no object context set up therefore fails on its first
     * access.
     */
    private ImprestStockResponseColumnInfo columnInfo;
    private ProxyState<ImprestStockResponse> proxyState;
    /**
     * Caches the RealmList wrapper that realmGet$purchase_orders builds on first use. The wrapper
     * is backed by the row's OsList, so it reflects later changes to the stored list and does not
     * need to be rebuilt.
     */
    private RealmList<ImprestStockPurchaseOrders> purchase_ordersRealmList;

    /**
     * proxyState is read here, so it must already have been set by realm$injectObjectContext from
     * the thread-local context that newProxyInstance prepares before calling new. Marking
     * construction finished switches every setter from the default-value path to the normal write
     * path.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens only once. A second call keeps the first realm, row and column info
        // instead of picking up whatever context the thread holds now.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled by newProxyInstance just before construction. It
        // supplies the realm, the row, the column info, whether default values are accepted and
        // which fields to exclude.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImprestStockResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImprestStockResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether writes made while the object is still under construction, such
        // as field initialisers in the model class, reach the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$stock_id() {
        // checkIfValid throws when the Realm can no longer be used, so reading a property of a
        // closed or deleted object fails here rather than returning stale data.
        proxyState.getRealm$realm().checkIfValid();
        // getString returns null for a null cell, because all six string columns are declared
        // nullable in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_idColKey);
    }

    @Override
    public void realmSet$stock_id(String value) {
        // While the object is still being constructed, writes come from the model's own
        // initialisation. They take the table-level path below and skip the validity check used
        // for normal writes.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so any initial value set during
            // construction is dropped and the row keeps what is already stored.
            // createObjectInternal in createOrUpdateUsingJsonObject passes true, so there the
            // initial values are written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true argument marks the write as a default value, unlike ordinary
                // writes through the Row.
                row.getTable().setNull(columnInfo.stock_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stock_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go through the Row after checkIfValid. Realm only accepts
        // them inside a write transaction on the owning Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stock_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$supplier_id() {
        // Same read pattern as stock_id, against the supplier_id column. A null cell comes back as
        // null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supplier_idColKey);
    }

    @Override
    public void realmSet$supplier_id(String value) {
        // Same two-phase write as realmSet$stock_id: a default-value write during construction,
        // otherwise a checked write through the Row. A null value is stored as null in both
        // phases.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supplier_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.supplier_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supplier_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.supplier_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$supplier_name() {
        // Reads the supplier_name string from the row after the same validity check as the other
        // getters.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supplier_nameColKey);
    }

    @Override
    public void realmSet$supplier_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supplier_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.supplier_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supplier_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.supplier_nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$stock_code() {
        // Reads stock_code from its own column. It is independent of supplier_stock_code, which
        // has a separate column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_codeColKey);
    }

    @Override
    public void realmSet$stock_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stock_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stock_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stock_codeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$supplier_stock_code() {
        // Reads the nullable supplier_stock_code column through the wrapped row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supplier_stock_codeColKey);
    }

    @Override
    public void realmSet$supplier_stock_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supplier_stock_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.supplier_stock_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supplier_stock_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.supplier_stock_codeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        // Reads the nullable description column. An absent description is returned as null, not as
        // an empty string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    @Override
    public double realmGet$quantity_in_stock() {
        // quantity_in_stock is a required double column, so the getter always returns a number. A
        // row that never had it written holds 0.0.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantity_in_stockColKey);
    }

    @Override
    public void realmSet$quantity_in_stock(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // As with the string setters, the trailing true marks this as a default-value write
            // made during construction.
            row.getTable().setDouble(columnInfo.quantity_in_stockColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.quantity_in_stockColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$quantity_on_order() {
        // quantity_on_order is stored as a nullable string column, unlike quantity_in_stock and
        // newQty, which are doubles. The JSON readers read it with getString and nextString for
        // the same reason.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quantity_on_orderColKey);
    }

    @Override
    public void realmSet$quantity_on_order(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantity_on_orderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.quantity_on_orderColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantity_on_orderColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.quantity_on_orderColKey, value);
        }
    }

    @Override
    public double realmGet$newQty() {
        // newQty is a required double column like quantity_in_stock, so reads never yield null.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.newQtyColKey);
    }

    @Override
    public void realmSet$newQty(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.newQtyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.newQtyColKey, value);
    }

    @Override
    public RealmList<ImprestStockPurchaseOrders> realmGet$purchase_orders() {
        // The validity check runs on every call, even when a cached wrapper is returned, so a
        // closed Realm is still reported here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (purchase_ordersRealmList != null) {
            return purchase_ordersRealmList;
        } else {
            // getModelList gives the native list of object keys stored in this row's
            // purchase_orders column. The RealmList built on it resolves those keys to
            // ImprestStockPurchaseOrders objects in the same Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.purchase_ordersColKey);
            purchase_ordersRealmList = new RealmList<ImprestStockPurchaseOrders>(ImprestStockPurchaseOrders.class, osList, proxyState.getRealm$realm());
            return purchase_ordersRealmList;
        }
    }

    @Override
    public void realmSet$purchase_orders(RealmList<ImprestStockPurchaseOrders> value) {
        // During construction the list may be unmanaged, so its elements are first made managed
        // before the native list is written below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject adds purchase_orders to the excluded fields when the
            // JSON carries that key. This stops a default list from being written here before the
            // JSON contents fill the list.
            if (proxyState.getExcludeFields$realm().contains("purchase_orders")) {
                return;
            }
            // Unmanaged elements are copied into this Realm with copyToRealm, while null and
            // already managed elements are kept as they are. For example, [managed A, unmanaged B]
            // becomes [A, managed copy of B], and that list replaces value for the write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ImprestStockPurchaseOrders> managedPurchase_ordersList = new RealmList<ImprestStockPurchaseOrders>();
                for (ImprestStockPurchaseOrders purchase_ordersItem : value) {
                    if (purchase_ordersItem == null || RealmObject.isManaged(purchase_ordersItem)) {
                        managedPurchase_ordersList.add(purchase_ordersItem);
                    } else {
                        managedPurchase_ordersList.add(realm.copyToRealm(purchase_ordersItem));
                    }
                }
                value = managedPurchase_ordersList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Both the construction path and the normal path end here, so the write below always works
        // on the row's native list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.purchase_ordersColKey);
        // When the sizes match, each slot is overwritten in place. For example, 3 stored and 3 new
        // gives three setRow calls and no removal. Any other size, or null, clears the list first
        // and then appends.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal length, set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImprestStockPurchaseOrders linkedObject = value.get(i);
                // Each element has to pass checkValidObject before its row key is taken. The cast
                // to RealmObjectProxy on the next line relies on the element being a managed
                // proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The clear happens before the null check, so setting null leaves the stored list
            // empty rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImprestStockPurchaseOrders linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends in source order, so the stored list keeps the element order of
                // value.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: the name ImprestStockResponse, not embedded, 10
     * persisted properties and 0 computed ones. In addPersistedProperty the three flags are
     * primary key, indexed and required. No property is a primary key or indexed, the strings are
     * optional and the two doubles are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ImprestStockResponse", false, 10, 0);
        builder.addPersistedProperty("", "stock_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "supplier_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "supplier_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stock_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "supplier_stock_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "quantity_in_stock", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "quantity_on_order", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "newQty", RealmFieldType.DOUBLE, false, false, true);
        // purchase_orders is stored as a list of links to rows of the ImprestStockPurchaseOrders
        // table rather than as embedded values.
        builder.addPersistedLinkProperty("", "purchase_orders", RealmFieldType.LIST, "ImprestStockPurchaseOrders");
        return builder.build();
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The schema must contain an
     * ImprestStockResponse object with all ten properties, since the ColumnInfo constructor looks
     * each one up by name.
     */
    public static ImprestStockResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImprestStockResponseColumnInfo(schemaInfo);
    }

    /**
     * This name must match the string used in createExpectedObjectSchemaInfo and in
     * ImprestStockResponseColumnInfo, because the table is found by it.
     */
    public static String getSimpleClassName() {
        return "ImprestStockResponse";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ImprestStockResponse";
    }

    /**
     * Creates a new managed object inside the current write transaction and copies in the keys
     * present in json. Absent keys keep whatever the default-value path wrote. Explicit null
     * clears the string properties but throws for the two required doubles. The update flag is
     * only forwarded to the purchase order proxy, and a new row is created on every call.
     */
    public static ImprestStockResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 is enough because purchase_orders is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("purchase_orders")) {
            excludeFields.add("purchase_orders");
        }
        // The true argument accepts default values, so model initialisers apply to any property
        // the JSON leaves out, except for the fields listed in excludeFields.
        ImprestStockResponse obj = realm.createObjectInternal(ImprestStockResponse.class, true, excludeFields);

        final uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) obj;
        // has and isNull are checked separately: a missing key leaves the property alone, while a
        // JSON null writes null.
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                objProxy.realmSet$stock_id(null);
            } else {
                objProxy.realmSet$stock_id((String) json.getString("stock_id"));
            }
        }
        if (json.has("supplier_id")) {
            if (json.isNull("supplier_id")) {
                objProxy.realmSet$supplier_id(null);
            } else {
                objProxy.realmSet$supplier_id((String) json.getString("supplier_id"));
            }
        }
        if (json.has("supplier_name")) {
            if (json.isNull("supplier_name")) {
                objProxy.realmSet$supplier_name(null);
            } else {
                objProxy.realmSet$supplier_name((String) json.getString("supplier_name"));
            }
        }
        if (json.has("stock_code")) {
            if (json.isNull("stock_code")) {
                objProxy.realmSet$stock_code(null);
            } else {
                objProxy.realmSet$stock_code((String) json.getString("stock_code"));
            }
        }
        if (json.has("supplier_stock_code")) {
            if (json.isNull("supplier_stock_code")) {
                objProxy.realmSet$supplier_stock_code(null);
            } else {
                objProxy.realmSet$supplier_stock_code((String) json.getString("supplier_stock_code"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // A JSON null for this required double throws. The row created by createObjectInternal
        // already exists at that point, so whether it is kept depends on how the caller ends its
        // transaction.
        if (json.has("quantity_in_stock")) {
            if (json.isNull("quantity_in_stock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity_in_stock' to null.");
            } else {
                objProxy.realmSet$quantity_in_stock((double) json.getDouble("quantity_in_stock"));
            }
        }
        if (json.has("quantity_on_order")) {
            if (json.isNull("quantity_on_order")) {
                objProxy.realmSet$quantity_on_order(null);
            } else {
                objProxy.realmSet$quantity_on_order((String) json.getString("quantity_on_order"));
            }
        }
        // newQty follows the same rule as quantity_in_stock: absent keeps the default, and null
        // throws IllegalArgumentException.
        if (json.has("newQty")) {
            if (json.isNull("newQty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newQty' to null.");
            } else {
                objProxy.realmSet$newQty((double) json.getDouble("newQty"));
            }
        }
        if (json.has("purchase_orders")) {
            if (json.isNull("purchase_orders")) {
                objProxy.realmSet$purchase_orders(null);
            } else {
                // The list is cleared and then refilled, so its final contents are exactly the
                // JSON array. For example, an array of 2 objects leaves a list of 2 in array
                // order.
                objProxy.realmGet$purchase_orders().clear();
                JSONArray array = json.getJSONArray("purchase_orders");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array element becomes an ImprestStockPurchaseOrders through that type's
                    // own JSON reader, using the same realm and update flag.
                    ImprestStockPurchaseOrders purchase_ordersItem = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$purchase_orders().add(purchase_ordersItem);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged ImprestStockResponse and only copies
     * it into the Realm at the end. The reader must be positioned at the start of an object and is
     * left just after its closing brace. Key order in the stream does not matter, and a later
     * duplicate key overwrites an earlier one.
     */
    @SuppressWarnings("cast")
    public static ImprestStockResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ImprestStockResponse obj = new ImprestStockResponse();
        final uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stock_id")) {
                // peek checks for a JSON null without consuming it. The null token is then
                // consumed with skipValue so the reader stays in step with the stream.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stock_id(null);
                }
            } else if (name.equals("supplier_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$supplier_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$supplier_id(null);
                }
            } else if (name.equals("supplier_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$supplier_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$supplier_name(null);
                }
            } else if (name.equals("stock_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stock_code(null);
                }
            } else if (name.equals("supplier_stock_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$supplier_stock_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$supplier_stock_code(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("quantity_in_stock")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity_in_stock((double) reader.nextDouble());
                } else {
                    // The null token is consumed before throwing, but the object read so far is
                    // not stored, because copyToRealm has not been reached.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity_in_stock' to null.");
                }
            } else if (name.equals("quantity_on_order")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity_on_order((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quantity_on_order(null);
                }
            } else if (name.equals("newQty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$newQty((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newQty' to null.");
                }
            } else if (name.equals("purchase_orders")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh unmanaged list is set first, and each array element parsed by the
                    // child proxy's stream reader is appended to it. The loop stops when the
                    // reader reports the end of the array.
                    objProxy.realmSet$purchase_orders(new RealmList<ImprestStockPurchaseOrders>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ImprestStockPurchaseOrders item = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$purchase_orders().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    // A JSON null for purchase_orders sets the list to null on the unmanaged
                    // object.
                    objProxy.realmSet$purchase_orders(null);
                }
            } else {
                // Keys that match no property are skipped together with their whole value,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object, including its purchase_orders list, is copied into the Realm here.
        // The managed result is returned, not the object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context, constructs the proxy and then clears the context, in that
     * order. The constructor's injection step reads the context during construction, and clearing
     * it afterwards keeps a later construction on this thread from picking up a stale row. Default
     * values are not accepted, so construction does not overwrite the stored row.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Build the proxy without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ImprestStockResponse.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path, and not frozen, is returned
     * unchanged. One owned by a Realm on another thread is rejected with IllegalArgumentException.
     * Frozen objects and objects from a Realm at another path are copied. An object already copied
     * in this operation is served from the cache.
     */
    public static ImprestStockResponse copyOrUpdate(Realm realm, ImprestStockResponseColumnInfo columnInfo, ImprestStockResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImprestStockResponse) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all scalar columns in one createNewObject call through OsObjectBuilder, wraps the new
     * row in a proxy, and then fills the purchase_orders links. Because there is no primary key,
     * this always creates a new row; update is only passed down to the purchase order proxy.
     */
    public static ImprestStockResponse copy(Realm realm, ImprestStockResponseColumnInfo columnInfo, ImprestStockResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImprestStockResponse) cachedRealmObject;
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(ImprestStockResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.stock_idColKey, realmObjectSource.realmGet$stock_id());
        builder.addString(columnInfo.supplier_idColKey, realmObjectSource.realmGet$supplier_id());
        builder.addString(columnInfo.supplier_nameColKey, realmObjectSource.realmGet$supplier_name());
        builder.addString(columnInfo.stock_codeColKey, realmObjectSource.realmGet$stock_code());
        builder.addString(columnInfo.supplier_stock_codeColKey, realmObjectSource.realmGet$supplier_stock_code());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addDouble(columnInfo.quantity_in_stockColKey, realmObjectSource.realmGet$quantity_in_stock());
        builder.addString(columnInfo.quantity_on_orderColKey, realmObjectSource.realmGet$quantity_on_order());
        builder.addDouble(columnInfo.newQtyColKey, realmObjectSource.realmGet$newQty());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty. Otherwise each element is linked in
        // source order, and an element already copied in this operation reuses its cached copy
        // instead of being copied again.
        RealmList<ImprestStockPurchaseOrders> purchase_ordersList = realmObjectSource.realmGet$purchase_orders();
        if (purchase_ordersList != null) {
            RealmList<ImprestStockPurchaseOrders> purchase_ordersRealmList = realmObjectCopy.realmGet$purchase_orders();
            // The new row's list is cleared before appending, so it ends up holding exactly the
            // source elements.
            purchase_ordersRealmList.clear();
            for (int i = 0; i < purchase_ordersList.size(); i++) {
                ImprestStockPurchaseOrders purchase_ordersItem = purchase_ordersList.get(i);
                ImprestStockPurchaseOrders cachepurchase_orders = (ImprestStockPurchaseOrders) cache.get(purchase_ordersItem);
                if (cachepurchase_orders != null) {
                    purchase_ordersRealmList.add(cachepurchase_orders);
                } else {
                    // Elements not in the cache go through the purchase order proxy's copyOrUpdate
                    // with that class's own column info, using the same cache and flags.
                    purchase_ordersRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.ImprestStockPurchaseOrdersColumnInfo) realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class), purchase_ordersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row through native table calls without building a proxy, and
     * returns the row's object key. An object already managed by a Realm with the same path just
     * returns its existing key. Null strings are skipped, which leaves the new row's null in
     * place. The doubles are always written. The trailing false on each native setter marks the
     * write as not a default.
     */
    public static long insert(Realm realm, ImprestStockResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ImprestStockResponse.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockResponseColumnInfo columnInfo = (ImprestStockResponseColumnInfo) realm.getSchema().getColumnInfo(ImprestStockResponse.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any field or link is written, so a later reference to the same
        // object within this call reuses this row instead of inserting a second one.
        cache.put(object, objKey);
        String realmGet$stock_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_id();
        if (realmGet$stock_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, objKey, realmGet$stock_id, false);
        }
        String realmGet$supplier_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_id();
        if (realmGet$supplier_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_idColKey, objKey, realmGet$supplier_id, false);
        }
        String realmGet$supplier_name = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_name();
        if (realmGet$supplier_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameColKey, objKey, realmGet$supplier_name, false);
        }
        String realmGet$stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_code();
        if (realmGet$stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
        }
        String realmGet$supplier_stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_stock_code();
        if (realmGet$supplier_stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_stock_codeColKey, objKey, realmGet$supplier_stock_code, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_in_stockColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_in_stock(), false);
        String realmGet$quantity_on_order = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_on_order();
        if (realmGet$quantity_on_order != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantity_on_orderColKey, objKey, realmGet$quantity_on_order, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.newQtyColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$newQty(), false);

        RealmList<ImprestStockPurchaseOrders> purchase_ordersList = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$purchase_orders();
        if (purchase_ordersList != null) {
            // Binds a native list to the purchase_orders column of the new row. Links are appended
            // in source order, and elements not yet in the cache are inserted through the purchase
            // order proxy first.
            OsList purchase_ordersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchase_ordersColKey);
            for (ImprestStockPurchaseOrders purchase_ordersItem : purchase_ordersList) {
                Long cacheItemIndexpurchase_orders = cache.get(purchase_ordersItem);
                if (cacheItemIndexpurchase_orders == null) {
                    cacheItemIndexpurchase_orders = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, purchase_ordersItem, cache);
                }
                purchase_ordersOsList.addRow(cacheItemIndexpurchase_orders);
            }
        }

        return objKey;
    }

    /**
     * Same per-object writes as the single insert, but the table, native pointer and column info
     * are looked up once for the whole iterator. An object already in the cache, including one
     * repeated in the iterator, is skipped, so duplicates produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImprestStockResponse.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockResponseColumnInfo columnInfo = (ImprestStockResponseColumnInfo) realm.getSchema().getColumnInfo(ImprestStockResponse.class);
        ImprestStockResponse object = null;
        while (objects.hasNext()) {
            object = (ImprestStockResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A same-Realm managed object is only recorded in the cache with its existing key.
                // Nothing is written for it.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Every other object gets a brand-new row, whether it is unmanaged, frozen or managed
            // by another Realm path.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$stock_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_id();
            if (realmGet$stock_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, objKey, realmGet$stock_id, false);
            }
            String realmGet$supplier_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_id();
            if (realmGet$supplier_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_idColKey, objKey, realmGet$supplier_id, false);
            }
            String realmGet$supplier_name = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_name();
            if (realmGet$supplier_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameColKey, objKey, realmGet$supplier_name, false);
            }
            String realmGet$stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_code();
            if (realmGet$stock_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
            }
            String realmGet$supplier_stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_stock_code();
            if (realmGet$supplier_stock_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_stock_codeColKey, objKey, realmGet$supplier_stock_code, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_in_stockColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_in_stock(), false);
            String realmGet$quantity_on_order = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_on_order();
            if (realmGet$quantity_on_order != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quantity_on_orderColKey, objKey, realmGet$quantity_on_order, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.newQtyColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$newQty(), false);

            RealmList<ImprestStockPurchaseOrders> purchase_ordersList = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$purchase_orders();
            if (purchase_ordersList != null) {
                OsList purchase_ordersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchase_ordersColKey);
                for (ImprestStockPurchaseOrders purchase_ordersItem : purchase_ordersList) {
                    Long cacheItemIndexpurchase_orders = cache.get(purchase_ordersItem);
                    if (cacheItemIndexpurchase_orders == null) {
                        cacheItemIndexpurchase_orders = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, purchase_ordersItem, cache);
                    }
                    purchase_ordersOsList.addRow(cacheItemIndexpurchase_orders);
                }
            }

        }
    }

    /**
     * Like insert, but null strings are written as explicit nulls, and the link list goes through
     * the equal-size in-place path used by the setter. With no primary key, a new row is still
     * created for every object not already managed by this Realm. Elements are handed to the
     * purchase order proxy's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ImprestStockResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ImprestStockResponse.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockResponseColumnInfo columnInfo = (ImprestStockResponseColumnInfo) realm.getSchema().getColumnInfo(ImprestStockResponse.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$stock_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_id();
        if (realmGet$stock_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, objKey, realmGet$stock_id, false);
        } else {
            // nativeSetNull clears the cell explicitly instead of relying on the new row's initial
            // value, which is the difference from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_idColKey, objKey, false);
        }
        String realmGet$supplier_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_id();
        if (realmGet$supplier_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_idColKey, objKey, realmGet$supplier_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supplier_idColKey, objKey, false);
        }
        String realmGet$supplier_name = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_name();
        if (realmGet$supplier_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameColKey, objKey, realmGet$supplier_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supplier_nameColKey, objKey, false);
        }
        String realmGet$stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_code();
        if (realmGet$stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_codeColKey, objKey, false);
        }
        String realmGet$supplier_stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_stock_code();
        if (realmGet$supplier_stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_stock_codeColKey, objKey, realmGet$supplier_stock_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supplier_stock_codeColKey, objKey, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_in_stockColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_in_stock(), false);
        String realmGet$quantity_on_order = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_on_order();
        if (realmGet$quantity_on_order != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantity_on_orderColKey, objKey, realmGet$quantity_on_order, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantity_on_orderColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.newQtyColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$newQty(), false);

        // The native list belongs to the row just created, so its size is 0. The in-place branch
        // below is only taken when the source list is also empty. For example, a source list of 2
        // gives sizes 2 and 0, so removeAll runs on the empty list and two addRow calls follow.
        OsList purchase_ordersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchase_ordersColKey);
        RealmList<ImprestStockPurchaseOrders> purchase_ordersList = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$purchase_orders();
        if (purchase_ordersList != null && purchase_ordersList.size() == purchase_ordersOsList.size()) {
            // For lists of equal length, set each element in place.
            int objects = purchase_ordersList.size();
            for (int i = 0; i < objects; i++) {
                ImprestStockPurchaseOrders purchase_ordersItem = purchase_ordersList.get(i);
                Long cacheItemIndexpurchase_orders = cache.get(purchase_ordersItem);
                if (cacheItemIndexpurchase_orders == null) {
                    cacheItemIndexpurchase_orders = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, purchase_ordersItem, cache);
                }
                purchase_ordersOsList.setRow(i, cacheItemIndexpurchase_orders);
            }
        } else {
            // removeAll runs even when the source list is null, so a null list leaves the stored
            // list empty.
            purchase_ordersOsList.removeAll();
            if (purchase_ordersList != null) {
                for (ImprestStockPurchaseOrders purchase_ordersItem : purchase_ordersList) {
                    Long cacheItemIndexpurchase_orders = cache.get(purchase_ordersItem);
                    if (cacheItemIndexpurchase_orders == null) {
                        cacheItemIndexpurchase_orders = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, purchase_ordersItem, cache);
                    }
                    purchase_ordersOsList.addRow(cacheItemIndexpurchase_orders);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping of duplicates and of
     * same-Realm managed objects as the bulk insert. Each remaining object gets a new row with
     * explicit nulls and its purchase order links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImprestStockResponse.class);
        long tableNativePtr = table.getNativePtr();
        ImprestStockResponseColumnInfo columnInfo = (ImprestStockResponseColumnInfo) realm.getSchema().getColumnInfo(ImprestStockResponse.class);
        ImprestStockResponse object = null;
        while (objects.hasNext()) {
            object = (ImprestStockResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$stock_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_id();
            if (realmGet$stock_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, objKey, realmGet$stock_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stock_idColKey, objKey, false);
            }
            String realmGet$supplier_id = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_id();
            if (realmGet$supplier_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_idColKey, objKey, realmGet$supplier_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supplier_idColKey, objKey, false);
            }
            String realmGet$supplier_name = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_name();
            if (realmGet$supplier_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameColKey, objKey, realmGet$supplier_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supplier_nameColKey, objKey, false);
            }
            String realmGet$stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$stock_code();
            if (realmGet$stock_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stock_codeColKey, objKey, false);
            }
            String realmGet$supplier_stock_code = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$supplier_stock_code();
            if (realmGet$supplier_stock_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_stock_codeColKey, objKey, realmGet$supplier_stock_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supplier_stock_codeColKey, objKey, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantity_in_stockColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_in_stock(), false);
            String realmGet$quantity_on_order = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$quantity_on_order();
            if (realmGet$quantity_on_order != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quantity_on_orderColKey, objKey, realmGet$quantity_on_order, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.quantity_on_orderColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.newQtyColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$newQty(), false);

            // As in the single-object form, this list belongs to a freshly created row, so only an
            // empty source list takes the in-place branch.
            OsList purchase_ordersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchase_ordersColKey);
            RealmList<ImprestStockPurchaseOrders> purchase_ordersList = ((uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) object).realmGet$purchase_orders();
            if (purchase_ordersList != null && purchase_ordersList.size() == purchase_ordersOsList.size()) {
                // For lists of equal length, set each element in place.
                int objectCount = purchase_ordersList.size();
                for (int i = 0; i < objectCount; i++) {
                    ImprestStockPurchaseOrders purchase_ordersItem = purchase_ordersList.get(i);
                    Long cacheItemIndexpurchase_orders = cache.get(purchase_ordersItem);
                    if (cacheItemIndexpurchase_orders == null) {
                        cacheItemIndexpurchase_orders = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, purchase_ordersItem, cache);
                    }
                    purchase_ordersOsList.setRow(i, cacheItemIndexpurchase_orders);
                }
            } else {
                purchase_ordersOsList.removeAll();
                if (purchase_ordersList != null) {
                    for (ImprestStockPurchaseOrders purchase_ordersItem : purchase_ordersList) {
                        Long cacheItemIndexpurchase_orders = cache.get(purchase_ordersItem);
                        if (cacheItemIndexpurchase_orders == null) {
                            cacheItemIndexpurchase_orders = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, purchase_ordersItem, cache);
                        }
                        purchase_ordersOsList.addRow(cacheItemIndexpurchase_orders);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following purchase_orders links down to
     * maxDepth. The cache maps each managed object to its copy and the smallest depth at which it
     * was reached. Beyond maxDepth, or for null input, the result is null.
     */
    public static ImprestStockResponse createDetachedCopy(ImprestStockResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImprestStockResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImprestStockResponse();
            // The copy is cached before its fields are filled, so a link that leads back to this
            // object finds it instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ImprestStockResponse)cachedObject.object;
            }
            unmanagedObject = (ImprestStockResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The setters on the unmanaged copy are plain field writes, so the values read from the
        // managed row are stored on the model object itself.
        unmanagedCopy.realmSet$stock_id(realmSource.realmGet$stock_id());
        unmanagedCopy.realmSet$supplier_id(realmSource.realmGet$supplier_id());
        unmanagedCopy.realmSet$supplier_name(realmSource.realmGet$supplier_name());
        unmanagedCopy.realmSet$stock_code(realmSource.realmGet$stock_code());
        unmanagedCopy.realmSet$supplier_stock_code(realmSource.realmGet$supplier_stock_code());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$quantity_in_stock(realmSource.realmGet$quantity_in_stock());
        unmanagedCopy.realmSet$quantity_on_order(realmSource.realmGet$quantity_on_order());
        unmanagedCopy.realmSet$newQty(realmSource.realmGet$newQty());

        // Deep copy of purchase_orders
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$purchase_orders(null);
        } else {
            RealmList<ImprestStockPurchaseOrders> managedpurchase_ordersList = realmSource.realmGet$purchase_orders();
            RealmList<ImprestStockPurchaseOrders> unmanagedpurchase_ordersList = new RealmList<ImprestStockPurchaseOrders>();
            unmanagedCopy.realmSet$purchase_orders(unmanagedpurchase_ordersList);
            // Children are copied at one level deeper. Since currentDepth is below maxDepth here,
            // nextDepth is at most maxDepth and every element gets a copy. Their own lists are cut
            // off once they reach maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedpurchase_ordersList.size();
            for (int i = 0; i < size; i++) {
                // Elements go through the purchase order proxy's createDetachedCopy with the same
                // cache, so an element shared by several lists becomes one unmanaged instance.
                ImprestStockPurchaseOrders item = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createDetachedCopy(managedpurchase_ordersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpurchase_ordersList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImprestStockResponse = proxy[");
        stringBuilder.append("{stock_id:");
        // Each nullable getter is called twice, once for the null test and once for the value. A
        // null string is shown as the text null.
        stringBuilder.append(realmGet$stock_id() != null ? realmGet$stock_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_id:");
        stringBuilder.append(realmGet$supplier_id() != null ? realmGet$supplier_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_name:");
        stringBuilder.append(realmGet$supplier_name() != null ? realmGet$supplier_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_code:");
        stringBuilder.append(realmGet$stock_code() != null ? realmGet$stock_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_stock_code:");
        stringBuilder.append(realmGet$supplier_stock_code() != null ? realmGet$supplier_stock_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity_in_stock:");
        // Doubles are appended through StringBuilder's double formatting, for example 5.0 for a
        // stored 5.
        stringBuilder.append(realmGet$quantity_in_stock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity_on_order:");
        stringBuilder.append(realmGet$quantity_on_order() != null ? realmGet$quantity_on_order() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newQty:");
        stringBuilder.append(realmGet$newQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_orders:");
        // The list is shown only by its size, for example
        // RealmList<ImprestStockPurchaseOrders>[3], and its elements are not printed.
        stringBuilder.append("RealmList<ImprestStockPurchaseOrders>[").append(realmGet$purchase_orders().size()).append("]");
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
        // The hash depends only on the Realm path, table name and object key, not on property
        // values. Editing a field leaves it unchanged, and two proxies for the same row hash
        // alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 combining: each part is folded in by multiplying the running result
        // by 31 and adding that part's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. For example, key
        // 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a plain unmanaged ImprestStockResponse is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy otherProxy = (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Realms at different versions make the proxies unequal even when they point to the same
        // row of the same file.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after the cheaper checks that rule out rows from
        // different files, versions or tables.
        if (proxyState.getRow$realm().getObjectKey() != otherProxy.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
