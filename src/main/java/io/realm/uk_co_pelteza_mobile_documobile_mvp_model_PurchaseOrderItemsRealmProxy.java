/*
 * Maps the PurchaseOrderItems model onto a row of a Realm table with nine columns: five optional
 * strings, three required doubles and one required boolean. The expected schema is built once,
 * column keys are resolved per Realm, and every realmGet$ and realmSet$ accessor reads or writes a
 * cell by those keys. A proxy only works after realm$injectObjectContext has copied the realm,
 * row, column keys and default-value flag from BaseRealm.objectContext. newProxyInstance fills
 * that context just before construction and clears it right after. Data enters a Realm through
 * JSON, through copy and copyOrUpdate using an OsObjectBuilder, or through insert and
 * insertOrUpdate writing native cells directly; createDetachedCopy turns a managed object back
 * into a plain one.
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems;

/** Generated Realm proxy for {@link PurchaseOrderItems}. Intended for internal use only. */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy extends PurchaseOrderItems
        implements RealmObjectProxy,
                uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface {

    /**
     * Holds the native column key for each of the nine properties, resolved by name against one
     * Realm's schema, so accessors address cells by key rather than by name. Adding a property
     * means adding a key field, a line in the schema constructor and a line in copy(ColumnInfo,
     * ColumnInfo), and raising the 9 passed to super; otherwise snapshots made through
     * copy(boolean) carry a missing or stale key.
     */
    static final class PurchaseOrderItemsColumnInfo extends ColumnInfo {
        long stock_codeColKey;
        long purchase_order_item_idColKey;
        long main_detail_idColKey;
        long stock_idColKey;
        long stock_descriptionColKey;
        long ordered_qtyColKey;
        long delivered_qtyColKey;
        long receivedQtyColKey;
        long isErrorColKey;

        /**
         * Each key is looked up in the PurchaseOrderItems entry of the given schema, and both name
         * arguments to addColumnDetails are identical for all nine fields.
         */
        PurchaseOrderItemsColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseOrderItems");
            this.stock_codeColKey = addColumnDetails("stock_code", "stock_code", objectSchemaInfo);
            this.purchase_order_item_idColKey = addColumnDetails("purchase_order_item_id", "purchase_order_item_id", objectSchemaInfo);
            this.main_detail_idColKey = addColumnDetails("main_detail_id", "main_detail_id", objectSchemaInfo);
            this.stock_idColKey = addColumnDetails("stock_id", "stock_id", objectSchemaInfo);
            this.stock_descriptionColKey = addColumnDetails("stock_description", "stock_description", objectSchemaInfo);
            this.ordered_qtyColKey = addColumnDetails("ordered_qty", "ordered_qty", objectSchemaInfo);
            this.delivered_qtyColKey = addColumnDetails("delivered_qty", "delivered_qty", objectSchemaInfo);
            this.receivedQtyColKey = addColumnDetails("receivedQty", "receivedQty", objectSchemaInfo);
            this.isErrorColKey = addColumnDetails("isError", "isError", objectSchemaInfo);
        }

        /**
         * The base constructor records whether the snapshot is mutable, then copy(src, this) fills
         * in the nine keys from src.
         */
        PurchaseOrderItemsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PurchaseOrderItemsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PurchaseOrderItemsColumnInfo src = (PurchaseOrderItemsColumnInfo) rawSrc;
            final PurchaseOrderItemsColumnInfo dst = (PurchaseOrderItemsColumnInfo) rawDst;
            dst.stock_codeColKey = src.stock_codeColKey;
            dst.purchase_order_item_idColKey = src.purchase_order_item_idColKey;
            dst.main_detail_idColKey = src.main_detail_idColKey;
            dst.stock_idColKey = src.stock_idColKey;
            dst.stock_descriptionColKey = src.stock_descriptionColKey;
            dst.ordered_qtyColKey = src.ordered_qtyColKey;
            dst.delivered_qtyColKey = src.delivered_qtyColKey;
            dst.receivedQtyColKey = src.receivedQtyColKey;
            dst.isErrorColKey = src.isErrorColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class initialisation from createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. It is assigned only in
     * realm$injectObjectContext and read by every accessor.
     */
    private PurchaseOrderItemsColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and row. It stays null until realm$injectObjectContext runs and
     * is not replaced after that.
     */
    private ProxyState<PurchaseOrderItems> proxyState;

    /**
     * Reached through newProxyInstance. proxyState is dereferenced here, so
     * realm$injectObjectContext must already have run during construction. Marking construction
     * finished moves the setters from the default-value branch to ordinary row writes.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context carrying this model's column info, which newProxyInstance
        // supplies through getColumnInfo(PurchaseOrderItems.class).
        this.columnInfo = (PurchaseOrderItemsColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<PurchaseOrderItems>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the object is being constructed reach the
        // row at all; see realmSet$stock_code.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$stock_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_codeColKey);
    }

    /**
     * While the proxy is under construction, the value is written only if default values are
     * accepted, and it is flagged as a default through the trailing true. After construction, the
     * value goes straight to the row, with null clearing the optional column. Realm requires an
     * open write transaction for that write.
     */
    public void realmSet$stock_code(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so field initialisers running in the
            // model's constructor stop here and cannot overwrite the stored row.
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

        // Only the normal path checks validity; the construction branch above runs before the
        // proxy is handed out.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stock_codeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$purchase_order_item_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchase_order_item_idColKey);
    }

    /**
     * Same construction rule and null handling as realmSet$stock_code, for purchase_order_item_id.
     */
    public void realmSet$purchase_order_item_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchase_order_item_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.purchase_order_item_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchase_order_item_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchase_order_item_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$main_detail_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.main_detail_idColKey);
    }

    /**
     * Same construction rule and null handling as realmSet$stock_code, for main_detail_id.
     */
    public void realmSet$main_detail_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.main_detail_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.main_detail_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.main_detail_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.main_detail_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$stock_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_idColKey);
    }

    /**
     * Same construction rule and null handling as realmSet$stock_code, for stock_id.
     */
    public void realmSet$stock_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stock_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stock_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stock_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$stock_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_descriptionColKey);
    }

    /**
     * Same construction rule and null handling as realmSet$stock_code, for stock_description.
     */
    public void realmSet$stock_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stock_descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stock_descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stock_descriptionColKey, value);
        }
    }

    /**
     * Has no null branch because the column is declared required, so the cell always holds a
     * double.
     */
    public double realmGet$ordered_qty() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ordered_qtyColKey);
    }

    /**
     * Follows the same construction rule as the string setters. Because the column is required and
     * the parameter is a primitive, there is no null case and a value is always written.
     */
    public void realmSet$ordered_qty(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ordered_qtyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ordered_qtyColKey, value);
    }

    /**
     * Required double column, read after the usual validity check.
     */
    public double realmGet$delivered_qty() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.delivered_qtyColKey);
    }

    /**
     * Same construction rule as realmSet$ordered_qty, for delivered_qty.
     */
    public void realmSet$delivered_qty(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.delivered_qtyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.delivered_qtyColKey, value);
    }

    /**
     * Required double column, read after the usual validity check.
     */
    public double realmGet$receivedQty() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.receivedQtyColKey);
    }

    /**
     * Same construction rule as realmSet$ordered_qty, for receivedQty.
     */
    public void realmSet$receivedQty(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.receivedQtyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.receivedQtyColKey, value);
    }

    /**
     * Required boolean column, so it is read without any null handling.
     */
    public boolean realmGet$isError() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isErrorColKey);
    }

    /**
     * Same construction rule as the other setters. Only true or false can be stored, because the
     * column is required.
     */
    public void realmSet$isError(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isErrorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isErrorColKey, value);
    }

    /**
     * Describes what Realm should expect for this model. The string properties are optional, while
     * the three doubles and the boolean are required, which is why both JSON readers reject null
     * only for those four keys. Nine persisted properties are added, matching the 9 passed to the
     * builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PurchaseOrderItems", false, 9, 0);
        // Arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("", "stock_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "purchase_order_item_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "main_detail_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stock_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stock_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ordered_qty", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "delivered_qty", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "receivedQty", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isError", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema; the result is the column info that copy, insert
     * and the accessors rely on.
     */
    public static PurchaseOrderItemsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchaseOrderItemsColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used in createExpectedObjectSchemaInfo, in the column-info
     * constructor and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "PurchaseOrderItems";
    }

    /**
     * Creates a managed object straight away, accepting default values and excluding no fields, so
     * it must run inside a write transaction. It then sets each key present in json, and keys that
     * are absent keep the values set on creation. Example: {"stock_code":null,"ordered_qty":3}
     * stores a null stock_code and 3.0 in ordered_qty and leaves the other seven columns
     * untouched.
     */
    @SuppressWarnings("cast")
    public static PurchaseOrderItems createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                   boolean update) throws JSONException {
        final PurchaseOrderItems obj = realm.createObjectInternal(PurchaseOrderItems.class, true, Collections.<String>emptyList());
        final uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) obj;
        if (json.has("stock_code")) {
            if (json.isNull("stock_code")) {
                objProxy.realmSet$stock_code(null);
            } else {
                objProxy.realmSet$stock_code((String) json.getString("stock_code"));
            }
        }
        if (json.has("purchase_order_item_id")) {
            if (json.isNull("purchase_order_item_id")) {
                objProxy.realmSet$purchase_order_item_id(null);
            } else {
                objProxy.realmSet$purchase_order_item_id((String) json.getString("purchase_order_item_id"));
            }
        }
        if (json.has("main_detail_id")) {
            if (json.isNull("main_detail_id")) {
                objProxy.realmSet$main_detail_id(null);
            } else {
                objProxy.realmSet$main_detail_id((String) json.getString("main_detail_id"));
            }
        }
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                objProxy.realmSet$stock_id(null);
            } else {
                objProxy.realmSet$stock_id((String) json.getString("stock_id"));
            }
        }
        if (json.has("stock_description")) {
            if (json.isNull("stock_description")) {
                objProxy.realmSet$stock_description(null);
            } else {
                objProxy.realmSet$stock_description((String) json.getString("stock_description"));
            }
        }
        if (json.has("ordered_qty")) {
            if (json.isNull("ordered_qty")) {
                // The managed row already exists when this throws, holding whatever fields were
                // set before this key.
                throw new IllegalArgumentException("Trying to set non-nullable field 'ordered_qty' to null.");
            } else {
                objProxy.realmSet$ordered_qty((double) json.getDouble("ordered_qty"));
            }
        }
        if (json.has("delivered_qty")) {
            if (json.isNull("delivered_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delivered_qty' to null.");
            } else {
                objProxy.realmSet$delivered_qty((double) json.getDouble("delivered_qty"));
            }
        }
        if (json.has("receivedQty")) {
            if (json.isNull("receivedQty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'receivedQty' to null.");
            } else {
                objProxy.realmSet$receivedQty((double) json.getDouble("receivedQty"));
            }
        }
        if (json.has("isError")) {
            if (json.isNull("isError")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isError' to null.");
            } else {
                objProxy.realmSet$isError((boolean) json.getBoolean("isError"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this fills a plain unmanaged object first and adds it to the
     * Realm through copyToRealm only after the closing brace, so a failure part-way writes
     * nothing. Keys may appear in any order, a repeated key overwrites the earlier value, and
     * unknown keys are skipped. Example: {"stock_code":"A1","extra":5,"isError":true} sets
     * stock_code and isError, skips extra, then copies the object in.
     */
    @SuppressWarnings("cast")
    public static PurchaseOrderItems createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final PurchaseOrderItems obj = new PurchaseOrderItems();
        final uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stock_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed here, or the next nextName call would meet a
                    // value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$stock_code(null);
                } else {
                    objProxy.realmSet$stock_code((String) reader.nextString());
                }
            } else if (name.equals("purchase_order_item_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchase_order_item_id(null);
                } else {
                    objProxy.realmSet$purchase_order_item_id((String) reader.nextString());
                }
            } else if (name.equals("main_detail_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$main_detail_id(null);
                } else {
                    objProxy.realmSet$main_detail_id((String) reader.nextString());
                }
            } else if (name.equals("stock_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stock_id(null);
                } else {
                    objProxy.realmSet$stock_id((String) reader.nextString());
                }
            } else if (name.equals("stock_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stock_description(null);
                } else {
                    objProxy.realmSet$stock_description((String) reader.nextString());
                }
            } else if (name.equals("ordered_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Skipping the null before throwing leaves the reader positioned past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ordered_qty' to null.");
                } else {
                    objProxy.realmSet$ordered_qty((double) reader.nextDouble());
                }
            } else if (name.equals("delivered_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delivered_qty' to null.");
                } else {
                    objProxy.realmSet$delivered_qty((double) reader.nextDouble());
                }
            } else if (name.equals("receivedQty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'receivedQty' to null.");
                } else {
                    objProxy.realmSet$receivedQty((double) reader.nextDouble());
                }
            } else if (name.equals("isError")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isError' to null.");
                } else {
                    objProxy.realmSet$isError((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue discards the whole value, including any nested object or array, so the
                // loop stays aligned on property names.
                reader.skipValue();
            }
        }
        // endObject has to run before copyToRealm so the reader is left just after this object for
        // the caller.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled just before the constructor,
     * whose realm$injectObjectContext reads it, and cleared right after so a later construction
     * cannot pick up this row.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PurchaseOrderItems.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live, unfrozen object of a Realm on the same thread
     * and file. An object whose Realm is on another thread is rejected. Frozen objects, unmanaged
     * objects and objects from another file go to copy, unless the cache already holds a copy made
     * earlier in the same operation.
     */
    public static PurchaseOrderItems copyOrUpdate(Realm realm, PurchaseOrderItemsColumnInfo columnInfo, PurchaseOrderItems object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread is checked before the path, so even a same-file object from another
            // thread throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread means the object already lives here, so there is nothing
            // to copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PurchaseOrderItems) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("RedundantIfStatement")
    public static PurchaseOrderItems copy(Realm realm, PurchaseOrderItemsColumnInfo columnInfo, PurchaseOrderItems newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be called without passing through copyOrUpdate, so the cache is
        // checked again here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PurchaseOrderItems) cachedRealmObject;
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) newObject;

        Table table = realm.getTable(PurchaseOrderItems.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.stock_codeColKey, realmObjectSource.realmGet$stock_code());
        builder.addString(columnInfo.purchase_order_item_idColKey, realmObjectSource.realmGet$purchase_order_item_id());
        builder.addString(columnInfo.main_detail_idColKey, realmObjectSource.realmGet$main_detail_id());
        builder.addString(columnInfo.stock_idColKey, realmObjectSource.realmGet$stock_id());
        builder.addString(columnInfo.stock_descriptionColKey, realmObjectSource.realmGet$stock_description());
        builder.addDouble(columnInfo.ordered_qtyColKey, realmObjectSource.realmGet$ordered_qty());
        builder.addDouble(columnInfo.delivered_qtyColKey, realmObjectSource.realmGet$delivered_qty());
        builder.addDouble(columnInfo.receivedQtyColKey, realmObjectSource.realmGet$receivedQty());
        builder.addBoolean(columnInfo.isErrorColKey, realmObjectSource.realmGet$isError());

        // Create the underlying object and cache it
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so a later reference to the same source resolves to this
        // copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row without creating a proxy and returns the row's object key.
     * A live, unfrozen object already in this Realm file is not written again; its existing key is
     * returned instead. Null strings are skipped, so those cells keep the new row's initial value.
     * The three doubles and the boolean are always written, and the trailing false marks each
     * write as not a default.
     */
    public static long insert(Realm realm, PurchaseOrderItems object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PurchaseOrderItems.class);
        // Raw pointer needed by the static Table.nativeSet calls below, fetched once instead of
        // per cell.
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderItemsColumnInfo columnInfo = (PurchaseOrderItemsColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderItems.class);
        // Despite its name, rowIndex holds the new row's object key, the same value cached and
        // returned.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface objectSource = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) object;
        String realmGet$stock_code = objectSource.realmGet$stock_code();
        if (realmGet$stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, rowIndex, realmGet$stock_code, false);
        }
        String realmGet$purchase_order_item_id = objectSource.realmGet$purchase_order_item_id();
        if (realmGet$purchase_order_item_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_item_idColKey, rowIndex, realmGet$purchase_order_item_id, false);
        }
        String realmGet$main_detail_id = objectSource.realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, rowIndex, realmGet$main_detail_id, false);
        }
        String realmGet$stock_id = objectSource.realmGet$stock_id();
        if (realmGet$stock_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, rowIndex, realmGet$stock_id, false);
        }
        String realmGet$stock_description = objectSource.realmGet$stock_description();
        if (realmGet$stock_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, rowIndex, realmGet$stock_description, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.ordered_qtyColKey, rowIndex, objectSource.realmGet$ordered_qty(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.delivered_qtyColKey, rowIndex, objectSource.realmGet$delivered_qty(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.receivedQtyColKey, rowIndex, objectSource.realmGet$receivedQty(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isErrorColKey, rowIndex, objectSource.realmGet$isError(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are looked up once for all
     * objects. An object already in the cache is skipped, such as a repeat within the iterator.
     * Example: unmanaged [a, b, a] produces two rows, and the second a is skipped. An object
     * already managed by this Realm file only has its existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PurchaseOrderItems.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderItemsColumnInfo columnInfo = (PurchaseOrderItemsColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderItems.class);
        PurchaseOrderItems object = null;
        while (objects.hasNext()) {
            object = (PurchaseOrderItems) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each object is written exactly as the single-object insert does, including
            // skipping null strings.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface objectSource = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) object;
            String realmGet$stock_code = objectSource.realmGet$stock_code();
            if (realmGet$stock_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, rowIndex, realmGet$stock_code, false);
            }
            String realmGet$purchase_order_item_id = objectSource.realmGet$purchase_order_item_id();
            if (realmGet$purchase_order_item_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_item_idColKey, rowIndex, realmGet$purchase_order_item_id, false);
            }
            String realmGet$main_detail_id = objectSource.realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, rowIndex, realmGet$main_detail_id, false);
            }
            String realmGet$stock_id = objectSource.realmGet$stock_id();
            if (realmGet$stock_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, rowIndex, realmGet$stock_id, false);
            }
            String realmGet$stock_description = objectSource.realmGet$stock_description();
            if (realmGet$stock_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, rowIndex, realmGet$stock_description, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ordered_qtyColKey, rowIndex, objectSource.realmGet$ordered_qty(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.delivered_qtyColKey, rowIndex, objectSource.realmGet$delivered_qty(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.receivedQtyColKey, rowIndex, objectSource.realmGet$receivedQty(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isErrorColKey, rowIndex, objectSource.realmGet$isError(), false);
        }
    }

    /**
     * Follows the same flow as insert, except that a null string is written as an explicit null
     * instead of being skipped. A new row is created for every object not already managed by this
     * Realm file.
     */
    public static long insertOrUpdate(Realm realm, PurchaseOrderItems object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PurchaseOrderItems.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderItemsColumnInfo columnInfo = (PurchaseOrderItemsColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderItems.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface objectSource = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) object;
        String realmGet$stock_code = objectSource.realmGet$stock_code();
        if (realmGet$stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, rowIndex, realmGet$stock_code, false);
        } else {
            // This explicit null is where this path departs from insert, which leaves the cell
            // untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_codeColKey, rowIndex, false);
        }
        String realmGet$purchase_order_item_id = objectSource.realmGet$purchase_order_item_id();
        if (realmGet$purchase_order_item_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_item_idColKey, rowIndex, realmGet$purchase_order_item_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_item_idColKey, rowIndex, false);
        }
        String realmGet$main_detail_id = objectSource.realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, rowIndex, realmGet$main_detail_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, rowIndex, false);
        }
        String realmGet$stock_id = objectSource.realmGet$stock_id();
        if (realmGet$stock_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, rowIndex, realmGet$stock_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_idColKey, rowIndex, false);
        }
        String realmGet$stock_description = objectSource.realmGet$stock_description();
        if (realmGet$stock_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, rowIndex, realmGet$stock_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_descriptionColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.ordered_qtyColKey, rowIndex, objectSource.realmGet$ordered_qty(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.delivered_qtyColKey, rowIndex, objectSource.realmGet$delivered_qty(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.receivedQtyColKey, rowIndex, objectSource.realmGet$receivedQty(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isErrorColKey, rowIndex, objectSource.realmGet$isError(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-file rules as the batch insert.
     * The only per-object difference from that method is that null strings are written as nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PurchaseOrderItems.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderItemsColumnInfo columnInfo = (PurchaseOrderItemsColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderItems.class);
        PurchaseOrderItems object = null;
        while (objects.hasNext()) {
            object = (PurchaseOrderItems) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface objectSource = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) object;
            String realmGet$stock_code = objectSource.realmGet$stock_code();
            if (realmGet$stock_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, rowIndex, realmGet$stock_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stock_codeColKey, rowIndex, false);
            }
            String realmGet$purchase_order_item_id = objectSource.realmGet$purchase_order_item_id();
            if (realmGet$purchase_order_item_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_order_item_idColKey, rowIndex, realmGet$purchase_order_item_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchase_order_item_idColKey, rowIndex, false);
            }
            String realmGet$main_detail_id = objectSource.realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, rowIndex, realmGet$main_detail_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, rowIndex, false);
            }
            String realmGet$stock_id = objectSource.realmGet$stock_id();
            if (realmGet$stock_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_idColKey, rowIndex, realmGet$stock_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stock_idColKey, rowIndex, false);
            }
            String realmGet$stock_description = objectSource.realmGet$stock_description();
            if (realmGet$stock_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, rowIndex, realmGet$stock_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stock_descriptionColKey, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ordered_qtyColKey, rowIndex, objectSource.realmGet$ordered_qty(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.delivered_qtyColKey, rowIndex, objectSource.realmGet$delivered_qty(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.receivedQtyColKey, rowIndex, objectSource.realmGet$receivedQty(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isErrorColKey, rowIndex, objectSource.realmGet$isError(), false);
        }
    }

    /**
     * Copies a managed object into a new unmanaged PurchaseOrderItems whose fields are plain
     * values. It returns null for a null source or when currentDepth exceeds maxDepth. The cache
     * records the smallest depth at which each source was copied. Example: cached at depth 2 and
     * met again at depth 1, so 1 < 2 and the fields are copied again with minDepth set to 1. Met
     * again at depth 3 instead, the cached object is returned unchanged.
     */
    public static PurchaseOrderItems createDetachedCopy(PurchaseOrderItems realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PurchaseOrderItems unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PurchaseOrderItems();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PurchaseOrderItems)cachedObject.object;
            }
            unmanagedObject = (PurchaseOrderItems) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All nine fields are strings or primitives, so nothing is followed recursively and the
        // depth matters only for the cache bookkeeping above.
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of stock_code
        unmanagedCopy.realmSet$stock_code(realmSource.realmGet$stock_code());
        // Deep copy of purchase_order_item_id
        unmanagedCopy.realmSet$purchase_order_item_id(realmSource.realmGet$purchase_order_item_id());
        // Deep copy of main_detail_id
        unmanagedCopy.realmSet$main_detail_id(realmSource.realmGet$main_detail_id());
        // Deep copy of stock_id
        unmanagedCopy.realmSet$stock_id(realmSource.realmGet$stock_id());
        // Deep copy of stock_description
        unmanagedCopy.realmSet$stock_description(realmSource.realmGet$stock_description());
        // Deep copy of ordered_qty
        unmanagedCopy.realmSet$ordered_qty(realmSource.realmGet$ordered_qty());
        // Deep copy of delivered_qty
        unmanagedCopy.realmSet$delivered_qty(realmSource.realmGet$delivered_qty());
        // Deep copy of receivedQty
        unmanagedCopy.realmSet$receivedQty(realmSource.realmGet$receivedQty());
        // Deep copy of isError
        unmanagedCopy.realmSet$isError(realmSource.realmGet$isError());
        return unmanagedObject;
    }

    /**
     * Reads every column through the getters, so it needs a valid Realm on the right thread; an
     * object that is not valid prints "Invalid object" instead. Null strings print as null.
     * Example output begins PurchaseOrderItems =
     * proxy[{stock_code:A1},{purchase_order_item_id:null}, and ends with {isError:false}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PurchaseOrderItems = proxy[");
        stringBuilder.append("{stock_code:");
        // Each string getter is called twice here, once for the null test and once for the value,
        // and each call repeats the validity check.
        stringBuilder.append(realmGet$stock_code() != null ? realmGet$stock_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_order_item_id:");
        stringBuilder.append(realmGet$purchase_order_item_id() != null ? realmGet$purchase_order_item_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_detail_id:");
        stringBuilder.append(realmGet$main_detail_id() != null ? realmGet$main_detail_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_id:");
        stringBuilder.append(realmGet$stock_id() != null ? realmGet$stock_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_description:");
        stringBuilder.append(realmGet$stock_description() != null ? realmGet$stock_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordered_qty:");
        stringBuilder.append(realmGet$ordered_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delivered_qty:");
        stringBuilder.append(realmGet$delivered_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receivedQty:");
        stringBuilder.append(realmGet$receivedQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isError:");
        stringBuilder.append(realmGet$isError());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state so static helpers such as copyOrUpdate and insert, given this
     * object, and equals can reach its Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row object key with the usual 17 and 31 scheme,
     * so objects equal under equals share a hash. Frozen state and version are left out, so
     * objects that equals treats as different may still collide. The key is folded to 32 bits by
     * XOR of its halves: key 5 gives 5, while key 4294967297 (2^32+1) gives 4294967297 ^ 1 =
     * 4294967296, which casts to 0.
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

    /**
     * Identity is by location, not content. Two proxies are equal only when they have the same
     * class, Realm path, frozen state, Realm version, table name and object key, and field values
     * are never compared. The same row read through Realm instances at different versions is
     * therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a plain unmanaged PurchaseOrderItems never equals a proxy,
        // even when its field values match.
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy aPurchaseOrderItems = (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy)o;

        BaseRealm otherRealm = aPurchaseOrderItems.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPurchaseOrderItems.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPurchaseOrderItems.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant, which must match the name used for the schema
     * and column-info lookups above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PurchaseOrderItems";
    }
}
