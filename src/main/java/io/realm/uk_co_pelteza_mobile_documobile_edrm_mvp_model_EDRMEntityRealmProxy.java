/*
 * Maps the EDRMEntity model onto a Realm table: a proxy subclass reads and writes each field
 * straight on a database row, and static helpers create, copy, insert, update and detach such
 * objects. Column keys are resolved from the live schema into EDRMEntityColumnInfo and reach each
 * new proxy through the thread-local object context, which callers set just before constructing a
 * proxy and clear right after. While a proxy is under construction, setter calls count as default
 * values and are dropped unless that context accepts defaults. The create, copy and insert paths
 * find or create rows by the String id primary key. The links list is filled by handing each
 * element to the EDRMLink proxy's matching helper with a shared cache, so one source object maps
 * to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

/**
 * Managed subclass of EDRMEntity. Every accessor goes to the bound Row instead of Java fields, so
 * values are read live from the database, and a write only succeeds where Realm's own rules on the
 * realm and thread allow it. An instance is usable only after realm$injectObjectContext has filled
 * columnInfo and proxyState from the thread-local context.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface {

    /**
     * Holds the native column key for each of the ten persisted properties, so accessors can
     * address a column without looking it up by name on every call.
     */
    static final class EDRMEntityColumnInfo extends ColumnInfo {
        /**
         * Each key is valid only for the schema it was read from, so an instance must be built
         * from the same OsSchemaInfo as the table the proxy's row belongs to.
         */
        long nameColKey;
        long idColKey;
        long alternativeIdColKey;
        long deletedColKey;
        long entityTypeIdColKey;
        long structureIdColKey;
        long isCurrentColKey;
        long canDeleteColKey;
        long rowVersionColKey;
        /**
         * Key of the list column that stores references to EDRMLink rows, not a plain value
         * column.
         */
        long linksColKey;

        /**
         * Reads the ten column keys from the "EDRMEntity" object schema; the count passed to super
         * matches the number of addColumnDetails calls and the ten properties declared in
         * createExpectedObjectSchemaInfo, so all three must change together.
         */
        EDRMEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMEntity");
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.alternativeIdColKey = this.addColumnDetails("alternativeId", "alternativeId", objectSchemaInfo);
            this.deletedColKey = this.addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.entityTypeIdColKey = this.addColumnDetails("entityTypeId", "entityTypeId", objectSchemaInfo);
            this.structureIdColKey = this.addColumnDetails("structureId", "structureId", objectSchemaInfo);
            this.isCurrentColKey = this.addColumnDetails("isCurrent", "isCurrent", objectSchemaInfo);
            this.canDeleteColKey = this.addColumnDetails("canDelete", "canDelete", objectSchemaInfo);
            this.rowVersionColKey = this.addColumnDetails("rowVersion", "rowVersion", objectSchemaInfo);
            this.linksColKey = this.addColumnDetails("links", "links", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability; the base constructor handles the
         * common state and copy then moves the ten typed keys across.
         */
        EDRMEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base ColumnInfo clone itself without knowing this subclass's fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be EDRMEntityColumnInfo instances, or the casts throw
         * ClassCastException; a new column key added to the class must also be copied here or
         * copies will hold zero for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMEntityColumnInfo src = (EDRMEntityColumnInfo) rawSrc;
            final EDRMEntityColumnInfo dst = (EDRMEntityColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.idColKey = src.idColKey;
            dst.alternativeIdColKey = src.alternativeIdColKey;
            dst.deletedColKey = src.deletedColKey;
            dst.entityTypeIdColKey = src.entityTypeIdColKey;
            dst.structureIdColKey = src.structureIdColKey;
            dst.isCurrentColKey = src.isCurrentColKey;
            dst.canDeleteColKey = src.canDeleteColKey;
            dst.rowVersionColKey = src.rowVersionColKey;
            dst.linksColKey = src.linksColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the context's column info; null until then.
     */
    private EDRMEntityColumnInfo columnInfo;
    /**
     * Also set only in realm$injectObjectContext; its non-null state is what makes a repeat
     * injection a no-op.
     */
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity> proxyState;
    /**
     * Caches the RealmList wrapper for the links column after the first realmGet$links call, so
     * later calls return the same list object.
     */
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksRealmList;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * run before it or this line throws NullPointerException; marking construction finished ends
     * the window in which setters treat writes as default values.
     */
    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default flag and the excluded field names from
     * the current thread's object context into a new ProxyState, so the caller must set that
     * context before constructing a proxy and it must still be set when this runs.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a proxy bound to its first row even if the method is called again
        // with a different context set.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Every getter first checks the realm is still valid, so reading after the realm is closed
        // or from a wrong thread fails instead of touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * During construction the value is written through the table with the trailing true flag
     * marking it as a default value, and only when the context accepts defaults; after
     * construction it is written to the row directly, with null stored as a null cell because name
     * is nullable.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, a value from the model's field initializer never reaches the
            // row, so existing data is not overwritten when an existing row is wrapped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key can only be set when the row is created: a call during construction is
     * ignored, and any later call on a managed object throws, even when the new value equals the
     * current one.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The column holds a long and is narrowed to int here, so a value written outside the int
     * range by other code would come back truncated.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$alternativeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.alternativeIdColKey);
    }

    /**
     * Same construction rule as realmSet$name, but there is no null branch because alternativeId
     * is a required integer column.
     */
    @Override
    public void realmSet$alternativeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.alternativeIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.alternativeIdColKey, value);
    }

    /**
     * Reads the required boolean column; there is no null case since the schema marks it required.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletedColKey);
    }

    /**
     * Same construction rule as the string setters; a primitive boolean cannot be null, so the
     * value is always written.
     */
    @Override
    public void realmSet$deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deletedColKey, value);
    }

    /**
     * Returns null when the cell holds null, since entityTypeId is a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$entityTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entityTypeIdColKey);
    }

    /**
     * Follows the name setter: default-only writes during construction, then validity check, then
     * null or string on the row.
     */
    @Override
    public void realmSet$entityTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Nullable string column read the same way as entityTypeId.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$structureId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.structureIdColKey);
    }

    /**
     * Same pattern as realmSet$entityTypeId, for the structureId column.
     */
    @Override
    public void realmSet$structureId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.structureIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.structureIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.structureIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.structureIdColKey, value);
    }

    /**
     * Required boolean column, read without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCurrent() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCurrentColKey);
    }

    /**
     * Default-value handling during construction matches the other primitive setters.
     */
    @Override
    public void realmSet$isCurrent(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCurrentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCurrentColKey, value);
    }

    /**
     * Required boolean column, read without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$canDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canDeleteColKey);
    }

    /**
     * Same handling as realmSet$isCurrent, for the canDelete column.
     */
    @Override
    public void realmSet$canDelete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canDeleteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canDeleteColKey, value);
    }

    /**
     * Nullable string column; null is returned as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rowVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rowVersionColKey);
    }

    /**
     * Same null-aware pattern as the other string setters, for the rowVersion column.
     */
    @Override
    public void realmSet$rowVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rowVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rowVersionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rowVersionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rowVersionColKey, value);
    }

    /**
     * Wraps the row's native link list in a RealmList once and reuses it; the wrapper reads the
     * native list live, so the cache never goes stale for this object.
     */
    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> realmGet$links() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linksRealmList != null) {
            return linksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksColKey);
            linksRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class, osList, proxyState.getRealm$realm());
            return linksRealmList;
        }
    }

    /**
     * During construction, returns when defaults are refused or when "links" is in the excluded
     * fields (set when JSON supplies the list itself); otherwise an unmanaged list is first
     * rebuilt so each unmanaged item is copied into the realm. Then, outside that branch too, the
     * native list is made to match value.
     */
    @Override
    public void realmSet$links(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("links")) {
                return;
            }
            // Items that are null or already managed are kept as they are; others go through
            // realm.copyToRealm, so the later loop only sees managed objects. This copy step runs
            // only during construction, so a later call with unmanaged items reaches
            // checkValidObject with them as is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksColKey);
        // Same length means each slot is overwritten in place; any other length, or a null value,
        // clears the list first. For example, with 3 stored links and 3 new ones each index gets
        // setRow, while with 3 stored and 2 new the list is emptied and the 2 are appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item goes through proxyState.checkValidObject before it is cast to
                // RealmObjectProxy and its object key is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, delete the existing list and recreate it.
            osList.removeAll();
            if (value != null) {
                int objectCount = value.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Describes the table the code expects: class "EDRMEntity" with 10 persisted and 0 computed
     * properties. In each addPersistedProperty call the three booleans are primary key, indexed
     * and required, so id is the primary key, the four primitive fields are required and the other
     * strings are nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EDRMEntity", false, 10, 0);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "alternativeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "entityTypeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "structureId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isCurrent", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "canDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "rowVersion", RealmFieldType.STRING, false, false, false);
        // links is declared as a LIST of the "EDRMLink" class, so that class must exist in the
        // same schema.
        builder.addPersistedLinkProperty("", "links", RealmFieldType.LIST, "EDRMLink");
        return builder.build();
    }

    /**
     * Returns the shared instance built once at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a fresh EDRMEntityColumnInfo bound to the given schema; callers use it to get column
     * keys for that schema.
     */
    public static EDRMEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMEntityColumnInfo(schemaInfo);
    }

    /**
     * Internal class name, equal to the name used in the schema and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "EDRMEntity";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMEntity";
    }

    /**
     * Fills an EDRMEntity from a JSONObject. With update true it first looks for a row whose id
     * matches and wraps it; if none is found, or update is false, it creates a new object with
     * that id. It then sets only the keys present in the JSON, so absent keys keep their current
     * or default values.
     */
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Listing "links" as excluded stops the model's default list from being written during
        // creation when the JSON will fill that list anyway.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("links")) {
            excludeFields.add("links");
        }
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
            EDRMEntityColumnInfo columnInfo = (EDRMEntityColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id matches a row whose id is null, since the primary key column is
            // nullable.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused here so that wrapping an existing row does not
                    // overwrite it with field initializer values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy();
                } finally {
                    // Clearing in finally stops a later construction on this thread from picking
                    // up this row even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs the id key, even if its value is null, because the key is fixed
            // at creation and cannot be set later.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A null primary key is passed through to createObjectInternal, which creates a
                // row whose id is null.
                obj = (io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class, null, true, excludeFields);
            } else {
                obj = (io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class, json.getString("id"), true, excludeFields);
            }
        }
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) obj;
        // Present-but-null clears the nullable field; a missing key leaves it untouched.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // Primitive fields cannot hold null, so an explicit JSON null is rejected instead of being
        // mapped to 0 or false.
        if (json.has("alternativeId")) {
            if (json.isNull("alternativeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alternativeId' to null.");
            } else {
                // getInt converts numeric or numeric-string JSON values and throws JSONException
                // when it cannot.
                objProxy.realmSet$alternativeId((int) json.getInt("alternativeId"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                objProxy.realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        if (json.has("entityTypeId")) {
            if (json.isNull("entityTypeId")) {
                objProxy.realmSet$entityTypeId(null);
            } else {
                objProxy.realmSet$entityTypeId((String) json.getString("entityTypeId"));
            }
        }
        if (json.has("structureId")) {
            if (json.isNull("structureId")) {
                objProxy.realmSet$structureId(null);
            } else {
                objProxy.realmSet$structureId((String) json.getString("structureId"));
            }
        }
        if (json.has("isCurrent")) {
            if (json.isNull("isCurrent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCurrent' to null.");
            } else {
                objProxy.realmSet$isCurrent((boolean) json.getBoolean("isCurrent"));
            }
        }
        if (json.has("canDelete")) {
            if (json.isNull("canDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canDelete' to null.");
            } else {
                objProxy.realmSet$canDelete((boolean) json.getBoolean("canDelete"));
            }
        }
        if (json.has("rowVersion")) {
            if (json.isNull("rowVersion")) {
                objProxy.realmSet$rowVersion(null);
            } else {
                objProxy.realmSet$rowVersion((String) json.getString("rowVersion"));
            }
        }
        // A non-null array replaces the whole list: it is cleared, then each element is built by
        // the EDRMLink helper with the same update flag, so linked objects are also matched or
        // created by their own rules.
        if (json.has("links")) {
            if (json.isNull("links")) {
                // JSON null for links empties the stored list through realmSet$links.
                objProxy.realmSet$links(null);
            } else {
                objProxy.realmGet$links().clear();
                JSONArray array = json.getJSONArray("links");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$links().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged EDRMEntity, then stores it with
     * copyToRealmOrUpdate, so a row with the same id is updated and otherwise a new one is
     * created.
     */
    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("alternativeId")) {
                // Reading a null for a primitive field consumes the token before throwing, but the
                // whole call still fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alternativeId' to null.");
                } else {
                    objProxy.realmSet$alternativeId((int) reader.nextInt());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                } else {
                    objProxy.realmSet$deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("entityTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeId(null);
                } else {
                    objProxy.realmSet$entityTypeId((String) reader.nextString());
                }
            } else if (name.equals("structureId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$structureId(null);
                } else {
                    objProxy.realmSet$structureId((String) reader.nextString());
                }
            } else if (name.equals("isCurrent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCurrent' to null.");
                } else {
                    objProxy.realmSet$isCurrent((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canDelete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canDelete' to null.");
                } else {
                    objProxy.realmSet$canDelete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("rowVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rowVersion(null);
                } else {
                    objProxy.realmSet$rowVersion((String) reader.nextString());
                }
            } else if (name.equals("links")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$links(null);
                } else {
                    objProxy.realmSet$links(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$links().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with their whole value, nested or not, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after the whole object is consumed, so a missing id is reported
        // after all other fields have been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, running the
     * constructor, which pulls the context in, and clearing it so the next construction on this
     * thread starts clean.
     */
    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class), false, Collections.<String>emptyList());
        io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy obj = new io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed EDRMEntity for object. An unfrozen proxy already in a realm with the same
     * path is returned as is; one from a realm on another thread is rejected; an object already in
     * cache is reused. Otherwise, when update is true and a row with the same id exists, that row
     * is updated, and in every other case a new row is created by copy.
     */
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity copyOrUpdate(Realm realm, EDRMEntityColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are matched by file path, so an object from another Realm instance on
                // this thread with the same path counts as already managed here.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so an object
        // reached twice, for example through a link cycle, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity) cachedRealmObject;
        }

        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row has the object's id,
        // so the method falls back to creating one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with defaults refused, and the wrapper is put in
                    // the cache before update runs so recursive visits return it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object: plain fields go into an OsObjectBuilder, the row
     * is created and cached, then links are filled. Each link item is taken from the cache or
     * copied through the EDRMLink helper with the same update flag.
     */
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity copy(Realm realm, EDRMEntityColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        // The id goes into the builder with the other fields, so the row is created with its
        // primary key in one step; a second row with an id already in the table is expected to
        // fail inside createNewObject.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.alternativeIdColKey, realmObjectSource.realmGet$alternativeId());
        builder.addBoolean(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.entityTypeIdColKey, realmObjectSource.realmGet$entityTypeId());
        builder.addString(columnInfo.structureIdColKey, realmObjectSource.realmGet$structureId());
        builder.addBoolean(columnInfo.isCurrentColKey, realmObjectSource.realmGet$isCurrent());
        builder.addBoolean(columnInfo.canDeleteColKey, realmObjectSource.realmGet$canDelete());
        builder.addString(columnInfo.rowVersionColKey, realmObjectSource.realmGet$rowVersion());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = realmObjectSource.realmGet$links();
        // A null source list leaves the new row's list as the builder made it; a non-null one is
        // cleared and rebuilt in source order.
        if (linksList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksRealmList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) realmObjectCopy).realmGet$links();
            linksRealmList.clear();
            for (int i = 0; i < linksList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink cachelinks = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.add(cachelinks);
                } else {
                    linksRealmList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class), linksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object as a new row and returns its object key, named rowIndex here. An unfrozen
     * proxy already in a realm with this path returns its own key, and an id already in the table
     * throws a duplicate primary key exception. Links are inserted through the EDRMLink helper,
     * and cache records every row made during the call.
     */
    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long tableNativePtr = table.getNativePtr();
        EDRMEntityColumnInfo columnInfo = (EDRMEntityColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // The null and non-null id lookups go through the native table pointer, matching how the
        // other native calls here take the table.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its links are written, so a link back to it resolves to this
        // row and does not insert it again.
        cache.put(object, rowIndex);
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$name();
        // Only non-null strings are written because the row was just created; insertOrUpdate also
        // writes nulls because it may be overwriting an existing row.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        // The final false passes isDefault as false, so the value counts as an explicit write.
        Table.nativeSetLong(tableNativePtr, columnInfo.alternativeIdColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$alternativeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$deleted(), false);
        String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$entityTypeId();
        if (realmGet$entityTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
        }
        String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$structureId();
        if (realmGet$structureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$isCurrent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$canDelete(), false);
        String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$rowVersion();
        if (realmGet$rowVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, rowIndex, realmGet$rowVersion, false);
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$links();
        // Each link item uses its cached key if present, or is inserted by the EDRMLink helper,
        // whose key is then appended.
        if (linksList != null) {
            OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, linksItem, cache);
                }
                linksOsList.addRow(cacheItemIndexlinks);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert for many objects: table, pointer and column keys are read once, objects
     * already in cache are skipped, and same-realm managed proxies are just recorded. Each other
     * object follows the single-insert steps, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long tableNativePtr = table.getNativePtr();
        EDRMEntityColumnInfo columnInfo = (EDRMEntityColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator, or was
            // already inserted as a link, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.alternativeIdColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$alternativeId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$deleted(), false);
                String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$entityTypeId();
                if (realmGet$entityTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
                }
                String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$structureId();
                if (realmGet$structureId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$isCurrent(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$canDelete(), false);
                String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$rowVersion();
                if (realmGet$rowVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, rowIndex, realmGet$rowVersion, false);
                }

                RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$links();
                if (linksList != null) {
                    OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksColKey);
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, linksItem, cache);
                        }
                        linksOsList.addRow(cacheItemIndexlinks);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but when a row with the object's id exists it is reused and overwritten instead
     * of causing an exception. Null strings are written as nulls, so every column ends up matching
     * the source object.
     */
    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long tableNativePtr = table.getNativePtr();
        EDRMEntityColumnInfo columnInfo = (EDRMEntityColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing id creates a row; an existing one is reused, which is the update half of
        // this method.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Explicit nulls are needed here because a reused row may hold older non-null values.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.alternativeIdColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$alternativeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$deleted(), false);
        String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$entityTypeId();
        if (realmGet$entityTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, false);
        }
        String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$structureId();
        if (realmGet$structureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.structureIdColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$isCurrent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$canDelete(), false);
        String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$rowVersion();
        if (realmGet$rowVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, rowIndex, realmGet$rowVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rowVersionColKey, rowIndex, false);
        }

        // The list is synced like realmSet$links: with equal lengths each slot is overwritten,
        // otherwise it is emptied and rebuilt. A null source list leaves it empty. Items come from
        // the cache or from the EDRMLink insertOrUpdate helper.
        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$links();
        if (linksList != null && linksList.size() == linksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = linksList.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksList.get(i);
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                }
                linksOsList.setRow(i, cacheItemIndexlinks);
            }
        } else {
            // Otherwise, delete the existing list and recreate it.
            linksOsList.removeAll();
            if (linksList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexlinks);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: column keys are read once, cached objects are skipped,
     * same-realm managed proxies are recorded, and each other object is written to its existing or
     * new row with the same overwrite and list-sync rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long tableNativePtr = table.getNativePtr();
        EDRMEntityColumnInfo columnInfo = (EDRMEntityColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.alternativeIdColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$alternativeId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$deleted(), false);
                String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$entityTypeId();
                if (realmGet$entityTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, false);
                }
                String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$structureId();
                if (realmGet$structureId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.structureIdColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$isCurrent(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$canDelete(), false);
                String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface)object).realmGet$rowVersion();
                if (realmGet$rowVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, rowIndex, realmGet$rowVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rowVersionColKey, rowIndex, false);
                }

                OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksColKey);
                RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) object).realmGet$links();
                // For example, an existing row with 2 links and a source with 2 has both slots
                // replaced in place, while a source with 0 or with a null list empties the stored
                // list.
                if (linksList != null && linksList.size() == linksOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = linksList.size();
                    for (int i = 0; i < objectCount; i++) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksList.get(i);
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                        }
                        linksOsList.setRow(i, cacheItemIndexlinks);
                    }
                } else {
                    // Otherwise, delete the existing list and recreate it.
                    linksOsList.removeAll();
                    if (linksList != null) {
                        for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                            Long cacheItemIndexlinks = cache.get(linksItem);
                            if (cacheItemIndexlinks == null) {
                                cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                            }
                            linksOsList.addRow(cacheItemIndexlinks);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth link levels; returns null past
     * that depth or for a null input. cache maps each managed object to its copy and the
     * shallowest depth it was copied at, so shared and cyclic links reuse one copy.
     */
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity)cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) realmObject;
        // objectRealm is read here but not used by the copy steps that follow.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of alternativeId
        unmanagedCopy.realmSet$alternativeId(realmSource.realmGet$alternativeId());
        // Deep copy of deleted
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        // Deep copy of entityTypeId
        unmanagedCopy.realmSet$entityTypeId(realmSource.realmGet$entityTypeId());
        // Deep copy of structureId
        unmanagedCopy.realmSet$structureId(realmSource.realmGet$structureId());
        // Deep copy of isCurrent
        unmanagedCopy.realmSet$isCurrent(realmSource.realmGet$isCurrent());
        // Deep copy of canDelete
        unmanagedCopy.realmSet$canDelete(realmSource.realmGet$canDelete());
        // Deep copy of rowVersion
        unmanagedCopy.realmSet$rowVersion(realmSource.realmGet$rowVersion());

        // Deep copy of links
        if (currentDepth == maxDepth) {
            // At maxDepth the links are set to null instead of an empty list, so a caller can tell
            // the list was cut off and not empty.
            unmanagedCopy.realmSet$links(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> managedlinksList = realmSource.realmGet$links();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> unmanagedlinksList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
            unmanagedCopy.realmSet$links(unmanagedlinksList);
            // Each link is copied one level deeper through the EDRMLink helper with the shared
            // cache; null results, such as items past maxDepth, are added as null elements.
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createDetachedCopy(managedlinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * call, including links, then returns realmObject. Each link item comes from the cache or from
     * the EDRMLink copyOrUpdate helper with update forced to true, so linked rows are updated too.
     */
    static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity update(Realm realm, EDRMEntityColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity realmObject, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        // The id is written with the same value the row was found by, so the primary key does not
        // change.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.alternativeIdColKey, realmObjectSource.realmGet$alternativeId());
        builder.addBoolean(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.entityTypeIdColKey, realmObjectSource.realmGet$entityTypeId());
        builder.addString(columnInfo.structureIdColKey, realmObjectSource.realmGet$structureId());
        builder.addBoolean(columnInfo.isCurrentColKey, realmObjectSource.realmGet$isCurrent());
        builder.addBoolean(columnInfo.canDeleteColKey, realmObjectSource.realmGet$canDelete());
        builder.addString(columnInfo.rowVersionColKey, realmObjectSource.realmGet$rowVersion());

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = realmObjectSource.realmGet$links();
        if (linksList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
            for (int i = 0; i < linksList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink cachelinks = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksManagedCopy.add(cachelinks);
                } else {
                    linksManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class), linksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.linksColKey, linksManagedCopy);
        } else {
            // A null source list is written as an empty list, so an update with null links clears
            // the stored links.
            builder.addObjectList(columnInfo.linksColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>());
        }

        // Applies the builder's values to the existing row matched by primary key instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows all plain fields and only the size of links, so printing does not read the linked
     * objects; an invalid, deleted or closed object prints as "Invalid object" instead of
     * throwing.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMEntity = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternativeId:");
        stringBuilder.append(realmGet$alternativeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeId:");
        stringBuilder.append(realmGet$entityTypeId() != null ? realmGet$entityTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{structureId:");
        stringBuilder.append(realmGet$structureId() != null ? realmGet$structureId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCurrent:");
        stringBuilder.append(realmGet$isCurrent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canDelete:");
        stringBuilder.append(realmGet$canDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowVersion:");
        stringBuilder.append(realmGet$rowVersion() != null ? realmGet$rowVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<EDRMLink>[").append(realmGet$links().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm's internals access to the realm and row this proxy is bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and object key, matching the fields equals compares, so two
     * proxies for the same row hash alike. The long key is folded into an int: key 5 gives 5, and
     * key 4294967297 gives 4294967296 after the XOR, which casts to 0.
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
     * Two proxies are equal only when they are the same class, their realms have the same path,
     * the same frozen state and the same version, and they point at the same table and object key;
     * field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy aEDRMEntity = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy)o;

        BaseRealm otherRealm = aEDRMEntity.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Comparing version IDs means proxies for the same row from realms at different versions
        // are not equal.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
