/*
 * Maps the StockModel type onto a Realm table row: five scalar columns (stock_code, stock_id,
 * stock_qty, stock_description, isNew) and one link column, impreserStock, that points to an
 * ImprestStockResponse row. Instance accessors read and write the row held in proxyState, using
 * column keys from StockModelColumnInfo, which looks each column up by name in the opened Realm's
 * schema. newProxyInstance puts the Realm, row and column info into the thread-local object
 * context just before construction; realm$injectObjectContext reads that context, and the context
 * is then cleared. Static helpers move data in and out: from a JSONObject or a JsonReader stream,
 * by copy/copyOrUpdate through OsObjectBuilder, by insert/insertOrUpdate through native table
 * calls, and back to unmanaged objects through createDetachedCopy. The copy, insert and
 * detached-copy paths take a cache map keyed by source object, so a linked object reached twice is
 * written once.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.StockModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface {

    /**
     * Built once when the class loads. NO_ALIAS is a compile-time constant, so using it here is
     * valid even though it is declared further down.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this Realm's StockModel table, taken from the object context in
     * realm$injectObjectContext; every accessor indexes the row with these keys.
     */
    private StockModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the backing row, the acceptDefaultValue flag and the excluded field names;
     * it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.StockModel> proxyState;

    @SuppressWarnings("unused")
    static final class StockModelColumnInfo extends ColumnInfo {
        /**
         * Each key belongs to the column whose name it carries and is valid only for the schema it
         * was resolved against.
         */
        long stock_codeColKey;
        long stock_idColKey;
        long stock_qtyColKey;
        long stock_descriptionColKey;
        long isNewColKey;
        long impreserStockColKey;

        StockModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below; a new persisted
            // field needs both a new call and a larger count.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StockModel");
            this.stock_codeColKey = addColumnDetails("stock_code", "stock_code", objectSchemaInfo);
            this.stock_idColKey = addColumnDetails("stock_id", "stock_id", objectSchemaInfo);
            this.stock_qtyColKey = addColumnDetails("stock_qty", "stock_qty", objectSchemaInfo);
            this.stock_descriptionColKey = addColumnDetails("stock_description", "stock_description", objectSchemaInfo);
            this.isNewColKey = addColumnDetails("isNew", "isNew", objectSchemaInfo);
            this.impreserStockColKey = addColumnDetails("impreserStock", "impreserStock", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes the mutable flag, then
         * copy(src, this) transfers the six keys.
         */
        StockModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StockModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StockModelColumnInfo src = (StockModelColumnInfo) rawSrc;
            final StockModelColumnInfo dst = (StockModelColumnInfo) rawDst;
            dst.stock_codeColKey = src.stock_codeColKey;
            dst.stock_idColKey = src.stock_idColKey;
            dst.stock_qtyColKey = src.stock_qtyColKey;
            dst.stock_descriptionColKey = src.stock_descriptionColKey;
            dst.isNewColKey = src.isNewColKey;
            dst.impreserStockColKey = src.impreserStockColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * proxyState must already be set when this body runs, otherwise the call throws
     * NullPointerException; newProxyInstance supplies the thread-local context that
     * realm$injectObjectContext reads for this. Once construction is finished, the setters write
     * straight to the row and no longer go through the default-value path.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the row and column info bound the first time are
        // never replaced.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and is filled by newProxyInstance just before construction;
        // read at any other time it may hold another object's row or nothing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StockModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.StockModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$stock_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_codeColKey);
    }

    /**
     * Has two modes. While the object is still under construction (the model's own defaults being
     * assigned), the value is written only when acceptDefaultValue is set, through the table with
     * the trailing true marking it as a default; newProxyInstance sets the flag to false, so a
     * model default never overwrites an existing row. After construction, the Realm is checked and
     * the row is written directly.
     */
    public void realmSet$stock_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // stock_code is declared optional in the schema, so null is stored as a real null
            // rather than rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.stock_codeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.stock_codeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stock_codeColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$stock_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.stock_idColKey);
    }

    /**
     * Follows the same two-mode pattern as realmSet$stock_code, but with no null branch because
     * the column is a required integer.
     */
    public void realmSet$stock_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stock_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stock_idColKey, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$stock_qty() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.stock_qtyColKey);
    }

    /**
     * Same two-mode write as the other scalar setters, for the required double column.
     */
    public void realmSet$stock_qty(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.stock_qtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.stock_qtyColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$stock_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stock_descriptionColKey);
    }

    /**
     * Same as realmSet$stock_code; stock_description is also optional, so null is stored.
     */
    public void realmSet$stock_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stock_descriptionColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.stock_descriptionColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stock_descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stock_descriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isNew() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewColKey);
    }

    /**
     * Same two-mode write, for the required boolean column.
     */
    public void realmSet$isNew(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNewColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNewColKey, value);
    }

    /**
     * Returns null when the link is empty; otherwise it builds a proxy for the linked object key
     * with acceptDefaultValue false and no excluded fields, so the ImprestStockResponse defaults
     * cannot overwrite that row.
     */
    public uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse realmGet$impreserStock() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.impreserStockColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class, proxyState.getRow$realm().getLink(columnInfo.impreserStockColKey), false, Collections.<String>emptyList());
    }

    /**
     * The Realm is cast to Realm at the start, before either branch, because the construction path
     * may need copyToRealm.
     */
    public void realmSet$impreserStock(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists impreserStock here when the JSON carries that
            // key, so the model's default link is skipped and the JSON value is applied later
            // instead.
            if (proxyState.getExcludeFields$realm().contains("impreserStock")) {
                return;
            }
            // During construction an unmanaged value is copied into the Realm first, so the link
            // below has an object key to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.impreserStockColKey);
                return;
            }
            // checkValidObject vets the value before its row key is read; the cast to
            // RealmObjectProxy needs a managed object.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.impreserStockColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Unlike the construction path, the value is handed to checkValidObject as is, with no
        // copyToRealm step, and null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.impreserStockColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.impreserStockColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The schema StockModel is checked against: class name "StockModel", not embedded, room for
     * six persisted and zero computed properties. The three flags on each property are primary
     * key, indexed and required, so both strings are optional, the number and boolean columns are
     * required, and there is no primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "StockModel", false, 6, 0);
        builder.addPersistedProperty(NO_ALIAS, "stock_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "stock_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "stock_qty", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "stock_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isNew", RealmFieldType.BOOLEAN, false, false, true);
        // Link column that targets the ImprestStockResponse class by name; that class must be in
        // the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "impreserStock", RealmFieldType.OBJECT, "ImprestStockResponse");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per opened schema; the keys it returns feed every accessor and static helper
     * here.
     */
    public static StockModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockModelColumnInfo(schemaInfo);
    }

    /**
     * Matches the internal class name used in the schema and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "StockModel";
    }

    /**
     * StockModel has no primary key, so this always creates a new object; the update flag only
     * reaches the nested ImprestStockResponse call. Keys that are present are applied in turn, and
     * missing keys leave the model's defaults. For example, {"stock_id":7} sets stock_id to 7 and
     * keeps every other default, while {"stock_qty":null} throws IllegalArgumentException because
     * the column is required.
     */
    public static uk.co.pelteza.mobile.documobile.mvp.model.StockModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity of 1 because impreserStock is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("impreserStock")) {
            excludeFields.add("impreserStock");
        }
        // createObjectInternal is called with acceptDefaultValue true, so the model's field
        // defaults are written unless their names are in excludeFields.
        uk.co.pelteza.mobile.documobile.mvp.model.StockModel obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class, true, excludeFields);

        final uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) obj;
        if (json.has("stock_code")) {
            if (json.isNull("stock_code")) {
                objProxy.realmSet$stock_code(null);
            } else {
                objProxy.realmSet$stock_code((String) json.getString("stock_code"));
            }
        }
        // Required columns reject an explicit JSON null with IllegalArgumentException, while
        // optional ones store null.
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock_id' to null.");
            } else {
                objProxy.realmSet$stock_id((long) json.getLong("stock_id"));
            }
        }
        if (json.has("stock_qty")) {
            if (json.isNull("stock_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock_qty' to null.");
            } else {
                objProxy.realmSet$stock_qty((double) json.getDouble("stock_qty"));
            }
        }
        if (json.has("stock_description")) {
            if (json.isNull("stock_description")) {
                objProxy.realmSet$stock_description(null);
            } else {
                objProxy.realmSet$stock_description((String) json.getString("stock_description"));
            }
        }
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
            } else {
                objProxy.realmSet$isNew((boolean) json.getBoolean("isNew"));
            }
        }
        // An explicit null clears the link. An object value is first turned into an
        // ImprestStockResponse by that class's own JSON importer, using the same realm and update
        // flag, and then linked.
        if (json.has("impreserStock")) {
            if (json.isNull("impreserStock")) {
                objProxy.realmSet$impreserStock(null);
            } else {
                uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("impreserStock"), update);
                objProxy.realmSet$impreserStock(impreserStockObj);
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged StockModel from the stream and copies it into the Realm only after
     * endObject. Unknown names are skipped, and a null for stock_id, stock_qty or isNew throws
     * IllegalArgumentException after the null token is consumed, which leaves the reader inside
     * the object.
     */
    public static uk.co.pelteza.mobile.documobile.mvp.model.StockModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.StockModel obj = new uk.co.pelteza.mobile.documobile.mvp.model.StockModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stock_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_code((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before the setter runs, or
                    // the next nextName call would land on a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$stock_code(null);
                }
            } else if (name.equals("stock_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stock_id' to null.");
                }
            } else if (name.equals("stock_qty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_qty((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stock_qty' to null.");
                }
            } else if (name.equals("stock_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stock_description(null);
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNew((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
                }
            } else if (name.equals("impreserStock")) {
                // A nested object is read by ImprestStockResponse's own stream reader, which
                // consumes that whole nested JSON object before the loop goes on.
                if (reader.peek() != JsonToken.NULL) {
                    uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$impreserStock(impreserStockObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$impreserStock(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole object is copied in at once, so a stream that fails partway adds no StockModel
        // row.
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so whatever the model's
        // constructor assigns is ignored and the existing row keeps its values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy();
        // Cleared at once so that no later construction on this thread picks up this row or column
        // info.
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed proxy owned by another thread raises IllegalArgumentException; if it belongs
     * to a Realm with the same path, it is returned as is. A frozen object, or one from another
     * Realm path, is copied like an unmanaged one. Because StockModel has no primary key, the
     * update flag changes nothing for its own columns and only reaches the linked object.
     */
    public static uk.co.pelteza.mobile.documobile.mvp.model.StockModel copyOrUpdate(Realm realm, StockModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.StockModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied during this operation returns its earlier copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates the row in two phases: all scalar values go in through OsObjectBuilder and the row
     * is created in one step, then the link is resolved. Each source object is mapped to exactly
     * one copy through the cache.
     */
    public static uk.co.pelteza.mobile.documobile.mvp.model.StockModel copy(Realm realm, StockModelColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.StockModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup because copy can be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) cachedRealmObject;
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        // The import flags are handed to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.stock_codeColKey, realmObjectSource.realmGet$stock_code());
        builder.addInteger(columnInfo.stock_idColKey, realmObjectSource.realmGet$stock_id());
        builder.addDouble(columnInfo.stock_qtyColKey, realmObjectSource.realmGet$stock_qty());
        builder.addString(columnInfo.stock_descriptionColKey, realmObjectSource.realmGet$stock_description());
        builder.addBoolean(columnInfo.isNewColKey, realmObjectSource.realmGet$isNew());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = realmObjectSource.realmGet$impreserStock();
        // A null link is written out explicitly; an ImprestStockResponse already in the cache is
        // reused, and any other is passed to its own copyOrUpdate with the same cache, so a cycle
        // back to this StockModel ends at the cached copy.
        if (impreserStockObj == null) {
            realmObjectCopy.realmSet$impreserStock(null);
        } else {
            uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse cacheimpreserStock = (uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse) cache.get(impreserStockObj);
            if (cacheimpreserStock != null) {
                realmObjectCopy.realmSet$impreserStock(cacheimpreserStock);
            } else {
                realmObjectCopy.realmSet$impreserStock(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.ImprestStockResponseColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class), impreserStockObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Fast insert with no proxy built: returns the row's object key. A live object already managed
     * by a Realm with the same path only gives back its existing key; anything else gets a new
     * row. Null strings and a null link are not written, so the fresh row keeps the column's
     * initial value for them.
     */
    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.StockModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        long tableNativePtr = table.getNativePtr();
        StockModelColumnInfo columnInfo = (StockModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the link is followed, so a chain that leads back to this object
        // reuses this row instead of inserting it again.
        cache.put(object, objKey);
        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) object;
        String realmGet$stock_code = objProxy.realmGet$stock_code();
        if (realmGet$stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stock_idColKey, objKey, objProxy.realmGet$stock_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.stock_qtyColKey, objKey, objProxy.realmGet$stock_qty(), false);
        String realmGet$stock_description = objProxy.realmGet$stock_description();
        if (realmGet$stock_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, objKey, realmGet$stock_description, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, objProxy.realmGet$isNew(), false);

        uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = objProxy.realmGet$impreserStock();
        if (impreserStockObj != null) {
            // A linked object already inserted in this batch reuses its key; otherwise it is
            // inserted recursively with the same cache, and its key is stored in the link column.
            Long cacheimpreserStock = cache.get(impreserStockObj);
            if (cacheimpreserStock == null) {
                cacheimpreserStock = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, impreserStockObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.impreserStockColKey, objKey, cacheimpreserStock, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once for
     * the whole iterator. Objects already in the cache, including ones inserted earlier through a
     * link, are skipped. A managed object from the same Realm path is recorded with its existing
     * key and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        long tableNativePtr = table.getNativePtr();
        StockModelColumnInfo columnInfo = (StockModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.StockModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) objects.next();
            if(!cache.containsKey(object)) {
                // A frozen object does not take this shortcut, so it gets a new row like an
                // unmanaged one.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) object;
                String realmGet$stock_code = objProxy.realmGet$stock_code();
                if (realmGet$stock_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stock_idColKey, objKey, objProxy.realmGet$stock_id(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.stock_qtyColKey, objKey, objProxy.realmGet$stock_qty(), false);
                String realmGet$stock_description = objProxy.realmGet$stock_description();
                if (realmGet$stock_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, objKey, realmGet$stock_description, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, objProxy.realmGet$isNew(), false);

                uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = objProxy.realmGet$impreserStock();
                if (impreserStockObj != null) {
                    Long cacheimpreserStock = cache.get(impreserStockObj);
                    if (cacheimpreserStock == null) {
                        cacheimpreserStock = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, impreserStockObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.impreserStockColKey, objKey, cacheimpreserStock, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but a null string is written as an explicit null and a null link is
     * cleared, so every column is set from the source. With no primary key there is no row to
     * match, so a new row is still created whenever the object is not already managed by this
     * Realm.
     */
    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.StockModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        long tableNativePtr = table.getNativePtr();
        StockModelColumnInfo columnInfo = (StockModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) object;
        String realmGet$stock_code = objProxy.realmGet$stock_code();
        if (realmGet$stock_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_codeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stock_idColKey, objKey, objProxy.realmGet$stock_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.stock_qtyColKey, objKey, objProxy.realmGet$stock_qty(), false);
        String realmGet$stock_description = objProxy.realmGet$stock_description();
        if (realmGet$stock_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, objKey, realmGet$stock_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stock_descriptionColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, objProxy.realmGet$isNew(), false);

        uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = objProxy.realmGet$impreserStock();
        if (impreserStockObj != null) {
            Long cacheimpreserStock = cache.get(impreserStockObj);
            if (cacheimpreserStock == null) {
                // The linked object goes through insertOrUpdate as well, so its own null fields
                // and links are written explicitly too.
                cacheimpreserStock = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insertOrUpdate(realm, impreserStockObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.impreserStockColKey, objKey, cacheimpreserStock, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.impreserStockColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are fetched once, cached objects are
     * skipped, managed same-path objects keep their key, and every other object gets a new row
     * with all columns and the link written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        long tableNativePtr = table.getNativePtr();
        StockModelColumnInfo columnInfo = (StockModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        uk.co.pelteza.mobile.documobile.mvp.model.StockModel object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) object;
                String realmGet$stock_code = objProxy.realmGet$stock_code();
                if (realmGet$stock_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stock_codeColKey, objKey, realmGet$stock_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stock_codeColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stock_idColKey, objKey, objProxy.realmGet$stock_id(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.stock_qtyColKey, objKey, objProxy.realmGet$stock_qty(), false);
                String realmGet$stock_description = objProxy.realmGet$stock_description();
                if (realmGet$stock_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stock_descriptionColKey, objKey, realmGet$stock_description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stock_descriptionColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, objProxy.realmGet$isNew(), false);

                uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse impreserStockObj = objProxy.realmGet$impreserStock();
                if (impreserStockObj != null) {
                    Long cacheimpreserStock = cache.get(impreserStockObj);
                    if (cacheimpreserStock == null) {
                        cacheimpreserStock = uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insertOrUpdate(realm, impreserStockObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.impreserStockColKey, objKey, cacheimpreserStock, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.impreserStockColKey, objKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links until currentDepth passes maxDepth, where null
     * is returned. The cache keeps the shallowest depth at which each source was copied. An object
     * reached again at the same or a deeper depth returns its earlier copy, while one reached at a
     * shallower depth is refilled so its links can be copied further. For example, with maxDepth
     * 1, a StockModel at depth 0 copies impreserStock at depth 1, and that object's own links at
     * depth 2 come back as null.
     */
    public static uk.co.pelteza.mobile.documobile.mvp.model.StockModel createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.StockModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.StockModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.StockModel();
            // The copy is cached before any fields or links are filled, so a cycle that returns
            // here reuses this object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) cachedObject.object;
            // An object first met at depth 2 and now at depth 1 gets minDepth 1, and its fields
            // and link are copied again from this shallower point.
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$stock_code(realmSource.realmGet$stock_code());
        unmanagedCopy.realmSet$stock_id(realmSource.realmGet$stock_id());
        unmanagedCopy.realmSet$stock_qty(realmSource.realmGet$stock_qty());
        unmanagedCopy.realmSet$stock_description(realmSource.realmGet$stock_description());
        unmanagedCopy.realmSet$isNew(realmSource.realmGet$isNew());

        // Deep copy of impreserStock
        unmanagedCopy.realmSet$impreserStock(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createDetachedCopy(realmSource.realmGet$impreserStock(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockModel = proxy[");
        stringBuilder.append("{stock_code:");
        stringBuilder.append(realmGet$stock_code() != null ? realmGet$stock_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_id:");
        stringBuilder.append(realmGet$stock_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_qty:");
        stringBuilder.append(realmGet$stock_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_description:");
        stringBuilder.append(realmGet$stock_description() != null ? realmGet$stock_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNew:");
        stringBuilder.append(realmGet$isNew());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{impreserStock:");
        stringBuilder.append(realmGet$impreserStock() != null ? "ImprestStockResponse" : "null");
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
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy aStockModel = (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStockModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs are compared because different versions of one row can hold different field
        // values.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStockModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aStockModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant; it must match the name used by the schema
     * builder and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StockModel";
    }
}
