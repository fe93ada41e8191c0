/*
 * Maps the EDRMHistory model onto a Realm table of 21 columns. The columns are a string primary
 * key id, three required integers and seventeen optional strings. A proxy instance stands for one
 * row: its realmGet$ and realmSet$ accessors read and write that row through column keys held in
 * EDRMHistoryColumnInfo, which realm$injectObjectContext copies, with the Realm and row, from the
 * thread's object context. The static members move data into and out of the table: JSONObject and
 * JsonReader input, copy, copyOrUpdate and update through OsObjectBuilder, insert and
 * insertOrUpdate through native table calls keyed on id, and createDetachedCopy back to a plain
 * EDRMHistory. Every place here that constructs a proxy first sets BaseRealm.objectContext and
 * clears it afterwards, because the constructor body already needs the state filled from that
 * context. Identity in equals and hashCode rests on the Realm path, table name and object key,
 * never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;

/**
 * A proxy keeps its values in its row, not in the fields it inherits from EDRMHistory. Each
 * accessor below goes to the row, so an instance of this class is only usable while its Realm is
 * open on the current thread. Plain EDRMHistory instances stay unmanaged and reach the table only
 * through the static copy and insert methods.
 */
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy extends EDRMHistory
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface {

    /**
     * Caches the column key of each persisted field, so the accessors never look a column up by
     * name. An instance is tied to the schema it was built from, and a proxy takes its instance
     * from the object context when it is injected.
     */
    static final class EDRMHistoryColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column, searched by the id lookups in
         * createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate before any row is
         * created or reused.
         */
        long idColKey;
        long entityTypeIdColKey;
        long auditTypeColKey;
        long auditActionColKey;
        long auditActionDescriptionColKey;
        long auditObjectIdColKey;
        long auditStatusColKey;
        long sessionIdColKey;
        long correlationIdColKey;
        long requestUrlColKey;
        long auditDateColKey;
        long machineIPColKey;
        long accountNameColKey;
        long systemVersionColKey;
        long applicationNameColKey;
        long moduleNameColKey;
        long messageColKey;
        long entityNameColKey;
        long oldDataColKey;
        long newDataColKey;
        long sidColKey;

        /**
         * The 21 passed to the base class matches the number of addColumnDetails calls below.
         * Adding a persisted field means changing this count, adding a key field, a line here and
         * a line in copy(ColumnInfo, ColumnInfo) together.
         */
        EDRMHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            // Looks the schema up by the internal name "EDRMHistory", the same string
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME return, so the three must
            // stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMHistory");
            // Each call passes the Java field name and the stored column name, identical for every
            // field in this model, and returns the key that the matching accessor later reads
            // through.
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.entityTypeIdColKey = this.addColumnDetails("entityTypeId", "entityTypeId", objectSchemaInfo);
            this.auditTypeColKey = this.addColumnDetails("auditType", "auditType", objectSchemaInfo);
            this.auditActionColKey = this.addColumnDetails("auditAction", "auditAction", objectSchemaInfo);
            this.auditActionDescriptionColKey = this.addColumnDetails("auditActionDescription", "auditActionDescription", objectSchemaInfo);
            this.auditObjectIdColKey = this.addColumnDetails("auditObjectId", "auditObjectId", objectSchemaInfo);
            this.auditStatusColKey = this.addColumnDetails("auditStatus", "auditStatus", objectSchemaInfo);
            this.sessionIdColKey = this.addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            this.correlationIdColKey = this.addColumnDetails("correlationId", "correlationId", objectSchemaInfo);
            this.requestUrlColKey = this.addColumnDetails("requestUrl", "requestUrl", objectSchemaInfo);
            this.auditDateColKey = this.addColumnDetails("auditDate", "auditDate", objectSchemaInfo);
            this.machineIPColKey = this.addColumnDetails("machineIP", "machineIP", objectSchemaInfo);
            this.accountNameColKey = this.addColumnDetails("accountName", "accountName", objectSchemaInfo);
            this.systemVersionColKey = this.addColumnDetails("systemVersion", "systemVersion", objectSchemaInfo);
            this.applicationNameColKey = this.addColumnDetails("applicationName", "applicationName", objectSchemaInfo);
            this.moduleNameColKey = this.addColumnDetails("moduleName", "moduleName", objectSchemaInfo);
            this.messageColKey = this.addColumnDetails("message", "message", objectSchemaInfo);
            this.entityNameColKey = this.addColumnDetails("entityName", "entityName", objectSchemaInfo);
            this.oldDataColKey = this.addColumnDetails("oldData", "oldData", objectSchemaInfo);
            this.newDataColKey = this.addColumnDetails("newData", "newData", objectSchemaInfo);
            this.sidColKey = this.addColumnDetails("sid", "sid", objectSchemaInfo);
        }

        /**
         * Builds a second instance holding the same keys as src. The mutable flag goes to the base
         * class, and copy(src, this) then fills every key field, so the new instance starts out
         * equal to src.
         */
        EDRMHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this column info without knowing its subtype, by routing
         * through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMHistoryColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to EDRMHistoryColumnInfo, so passing column info of another
         * model fails with ClassCastException. Every key field has to appear here; a field left
         * out would keep the value 0 in a copy made by the constructor above instead of src's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMHistoryColumnInfo src = (EDRMHistoryColumnInfo) rawSrc;
            final EDRMHistoryColumnInfo dst = (EDRMHistoryColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.entityTypeIdColKey = src.entityTypeIdColKey;
            dst.auditTypeColKey = src.auditTypeColKey;
            dst.auditActionColKey = src.auditActionColKey;
            dst.auditActionDescriptionColKey = src.auditActionDescriptionColKey;
            dst.auditObjectIdColKey = src.auditObjectIdColKey;
            dst.auditStatusColKey = src.auditStatusColKey;
            dst.sessionIdColKey = src.sessionIdColKey;
            dst.correlationIdColKey = src.correlationIdColKey;
            dst.requestUrlColKey = src.requestUrlColKey;
            dst.auditDateColKey = src.auditDateColKey;
            dst.machineIPColKey = src.machineIPColKey;
            dst.accountNameColKey = src.accountNameColKey;
            dst.systemVersionColKey = src.systemVersionColKey;
            dst.applicationNameColKey = src.applicationNameColKey;
            dst.moduleNameColKey = src.moduleNameColKey;
            dst.messageColKey = src.messageColKey;
            dst.entityNameColKey = src.entityNameColKey;
            dst.oldDataColKey = src.oldDataColKey;
            dst.newDataColKey = src.newDataColKey;
            dst.sidColKey = src.sidColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Set once by realm$injectObjectContext and null before that; every accessor dereferences it
     * without a check.
     */
    private EDRMHistoryColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this proxy. It stays null
     * until realm$injectObjectContext runs, and that method also uses the null check to refuse a
     * second injection.
     */
    private ProxyState<EDRMHistory> proxyState;

    /**
     * Built once when the class initializes, so getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marking construction finished switches every realmSet$ method from its under-construction
     * branch to the validated row-write branch. proxyState must already be non-null when this body
     * runs, so construction depends on realm$injectObjectContext having copied the thread's object
     * context first.
     */
    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Describes the table layout this proxy expects. id is a string primary key that is not
     * required, so a null key is permitted. auditType, auditAction and auditStatus are required
     * integers and can't hold null. Every other field is an optional string. The 21 given to the
     * builder equals the number of properties added below.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EDRMHistory", false, 21, 0);
        // The primary-key flag pairs with the findFirstString and findFirstNull lookups on
        // idColKey further down, and with realmSet$id refusing any change once an object exists.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "entityTypeId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Property.REQUIRED makes this integer column non-nullable, which is why both JSON readers
        // throw on a null auditType rather than store it; auditAction and auditStatus below are
        // declared the same way.
        builder.addPersistedProperty("", "auditType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "auditAction", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "auditActionDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "auditObjectId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "auditStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "sessionId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "correlationId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "requestUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "auditDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "machineIP", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "accountName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "systemVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "applicationName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "moduleName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "message", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "entityName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "oldData", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "newData", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "sid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves every column key against the given schema; the resulting keys are only meaningful
     * for tables of that schema.
     */
    public static EDRMHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMHistoryColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, identical to ClassNameHelper.INTERNAL_CLASS_NAME and to the
     * name the column info and schema builder use.
     */
    public static String getSimpleClassName() {
        return "EDRMHistory";
    }

    /**
     * Holds the internal class name of the model.
     */
    public static final class ClassNameHelper {
        /**
         * Kept equal to the string in getSimpleClassName and in both schema lookups above, since
         * all of them name the same table.
         */
        public static final String INTERNAL_CLASS_NAME = "EDRMHistory";
    }


    /**
     * Called when the proxy is created (as opposed to an unmanaged copy).
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early when state already exists, so a second call never swaps the row or column
        // info of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller set just before constructing this proxy;
        // the Realm, row, column info and flags it holds at this moment are copied into this
        // proxy's state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EDRMHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether realmSet$ calls made while the object is still being
        // built are written or dropped; every factory in this class passes false, so such values
        // never reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id straight from the row. A null result is possible because the key column is not
     * required.
     */
    @Override
    public String realmGet$id() {
        // checkIfValid throws when the Realm has been closed or is used from the wrong thread, so
        // a stale proxy fails here instead of reading a row it no longer owns.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The key is written when the row is created, by createObjectInternal or by OsObjectBuilder
     * with the id, so this setter itself never writes. During construction it returns in both
     * branches. Afterwards it throws RealmException, even when the new value equals the stored
     * one, since nothing is compared.
     */
    @Override
    public void realmSet$id(String value) {
        // This is the primary key of the object - can only be changed before object is inserted.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined should be ignored
            if (!proxyState.getAcceptDefaultValue$realm()) return;
        } else {
            // Validation runs before the throw, so a closed Realm or a wrong thread surfaces as
            // that error rather than as the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null, which the optional entityTypeId column allows.
     */
    @Override
    public String realmGet$entityTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.entityTypeIdColKey);
    }

    /**
     * Has two paths. While the object is being built, a value is written through the Table with
     * the final argument true, marking it as a default, and only if acceptDefaultValue is set;
     * otherwise it is silently dropped. Once construction is over, the Realm is validated and the
     * row is written directly, which in Realm requires an open write transaction. In both paths
     * null becomes a stored null through setNull.
     */
    @Override
    public void realmSet$entityTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here discards the value without error; with the false flag the factories
            // in this class pass, nothing set during construction is stored.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entityTypeIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.entityTypeIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction every write is validated first, so writing to a proxy whose Realm has
        // closed fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entityTypeIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entityTypeIdColKey, value);
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
     * would read back as 1. Values written by the setter and the insert paths here all come from
     * int, so they round-trip unchanged.
     */
    @Override
    public int realmGet$auditType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.auditTypeColKey);
    }

    /**
     * There is no null branch: the column is required and the parameter is a primitive int,
     * widened to long on write. The under-construction path follows the same accept-or-drop rule
     * as the string setters.
     */
    @Override
    public void realmSet$auditType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.auditTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.auditTypeColKey, value);
    }

    /**
     * Same long-to-int narrowing as realmGet$auditType; values written through this class's int
     * setter read back as written.
     */
    @Override
    public int realmGet$auditAction() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.auditActionColKey);
    }

    /**
     * Like realmSet$auditType. A value arriving during construction with acceptDefaultValue false
     * is lost, so callers building a managed object should set it after construction.
     */
    @Override
    public void realmSet$auditAction(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.auditActionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.auditActionColKey, value);
    }

    /**
     * Optional string; null comes back when the column holds null.
     */
    @Override
    public String realmGet$auditActionDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.auditActionDescriptionColKey);
    }

    /**
     * The null check picks setNull over setString in both branches, so a null argument clears the
     * column rather than storing text.
     */
    @Override
    public void realmSet$auditActionDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            // Under construction the row is reached through its table and object key with the
            // default marker set, while the branch below uses the row's own setters.
            if (value == null) {
                row.getTable().setNull(columnInfo.auditActionDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.auditActionDescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditActionDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auditActionDescriptionColKey, value);
    }

    /**
     * Optional string, read after the same validity check as every other getter.
     */
    @Override
    public String realmGet$auditObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.auditObjectIdColKey);
    }

    /**
     * Follows the shared setter pattern: drop or default-write during construction, otherwise
     * validate and write, with null clearing the column.
     */
    @Override
    public void realmSet$auditObjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auditObjectIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.auditObjectIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditObjectIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auditObjectIdColKey, value);
    }

    /**
     * Required integer; the long stored in the row is narrowed to int on the way out.
     */
    @Override
    public int realmGet$auditStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.auditStatusColKey);
    }

    /**
     * Writes the int as a long. Because the column is required there is no null path, and the JSON
     * readers reject null for this field before ever calling here.
     */
    @Override
    public void realmSet$auditStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.auditStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.auditStatusColKey, value);
    }

    /**
     * Optional string getter; fails through checkIfValid once the Realm is closed.
     */
    @Override
    public String realmGet$sessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sessionIdColKey);
    }

    /**
     * Same two-branch setter: construction writes are flagged as defaults and depend on
     * acceptDefaultValue, later writes go straight to the row after validation.
     */
    @Override
    public void realmSet$sessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sessionIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the stored value; an empty string would be stored as an empty string, a
            // different value from null.
            proxyState.getRow$realm().setNull(columnInfo.sessionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sessionIdColKey, value);
    }

    /**
     * Optional string getter.
     */
    @Override
    public String realmGet$correlationId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.correlationIdColKey);
    }

    /**
     * Writing after construction needs the Realm to be valid on this thread and in a write
     * transaction; the construction branch skips validation because the row is still being set up
     * by the factory.
     */
    @Override
    public void realmSet$correlationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.correlationIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.correlationIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.correlationIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.correlationIdColKey, value);
    }

    /**
     * Optional string getter; the value is returned exactly as stored, with no parsing or
     * checking.
     */
    @Override
    public String realmGet$requestUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requestUrlColKey);
    }

    /**
     * Same two-branch setter; any value, including one that isn't a well-formed address, is stored
     * unchanged.
     */
    @Override
    public void realmSet$requestUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.requestUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.requestUrlColKey, value);
    }

    /**
     * Stored as a plain string column, not as a date type, so ordering or comparison by date has
     * to be done by whatever parses the text.
     */
    @Override
    public String realmGet$auditDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.auditDateColKey);
    }

    /**
     * Accepts any string unchecked; the text is stored as given, and null clears it.
     */
    @Override
    public void realmSet$auditDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auditDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.auditDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auditDateColKey, value);
    }

    /**
     * Optional string getter; the stored text is returned unchanged.
     */
    @Override
    public String realmGet$machineIP() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.machineIPColKey);
    }

    /**
     * Same two-branch setter as the other optional strings; no format is enforced on the value.
     */
    @Override
    public void realmSet$machineIP(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.machineIPColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.machineIPColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.machineIPColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.machineIPColKey, value);
    }

    /**
     * Optional string getter.
     */
    @Override
    public String realmGet$accountName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountNameColKey);
    }

    /**
     * Same two-branch setter. With acceptDefaultValue false a value set during construction is
     * dropped, so it must be set again after the object exists.
     */
    @Override
    public void realmSet$accountName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.accountNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accountNameColKey, value);
    }

    /**
     * Optional string getter.
     */
    @Override
    public String realmGet$systemVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.systemVersionColKey);
    }

    /**
     * Same two-branch setter; null clears the column in both branches.
     */
    @Override
    public void realmSet$systemVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.systemVersionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.systemVersionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.systemVersionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.systemVersionColKey, value);
    }

    /**
     * Optional string getter.
     */
    @Override
    public String realmGet$applicationName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applicationNameColKey);
    }

    /**
     * Same two-branch setter; writes after construction are preceded by checkIfValid.
     */
    @Override
    public void realmSet$applicationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.applicationNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applicationNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applicationNameColKey, value);
    }

    /**
     * Optional string getter.
     */
    @Override
    public String realmGet$moduleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moduleNameColKey);
    }

    /**
     * Same two-branch setter as the other optional strings.
     */
    @Override
    public void realmSet$moduleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.moduleNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.moduleNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.moduleNameColKey, value);
    }

    /**
     * Optional string getter; long values are returned in full, with no truncation in this class.
     */
    @Override
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageColKey);
    }

    /**
     * Same two-branch setter. Null and non-null values are routed to setNull and setString
     * respectively.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
    }

    /**
     * Optional string getter.
     */
    @Override
    public String realmGet$entityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.entityNameColKey);
    }

    /**
     * Same two-branch setter; the construction branch marks its write as a default value.
     */
    @Override
    public void realmSet$entityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entityNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.entityNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entityNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entityNameColKey, value);
    }

    /**
     * Optional string getter; the content is opaque text to this class.
     */
    @Override
    public String realmGet$oldData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.oldDataColKey);
    }

    /**
     * Same two-branch setter; the value is stored verbatim with no parsing or size check here.
     */
    @Override
    public void realmSet$oldData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oldDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.oldDataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oldDataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.oldDataColKey, value);
    }

    /**
     * Optional string getter, the counterpart of oldData.
     */
    @Override
    public String realmGet$newData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.newDataColKey);
    }

    /**
     * Same two-branch setter as oldData; the two columns are written independently, so one can be
     * null while the other holds text.
     */
    @Override
    public void realmSet$newData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.newDataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newDataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.newDataColKey, value);
    }

    /**
     * Optional string getter, unrelated to the primary key id despite being a string identifier
     * column.
     */
    @Override
    public String realmGet$sid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sidColKey);
    }

    /**
     * Same two-branch setter. Unlike id, this column can be changed freely after the object
     * exists.
     */
    @Override
    public void realmSet$sid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sidColKey, value);
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update set, a row whose id
     * matches is wrapped; otherwise a new object is created with the JSON id. Fields then go
     * through this proxy's realmSet$ methods, so the caller must already be in a write
     * transaction. A key absent from the JSON leaves that column as it was, JSON null clears an
     * optional string, and null is rejected for the three integers.
     */
    @SuppressWarnings("cast")
    public static EDRMHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EDRMHistory.class);
            // Takes the key column from the Realm's current schema rather than from a column info
            // passed in, so the lookup matches this Realm's table.
            long pkColumnKey = ((EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(EDRMHistory.class)).idColKey;
            long rowIndex = -1L;
            // org.json's isNull is true when the key is missing as well as when it holds null, so
            // with update set and no id in the JSON this searches for a row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // -1 means no row matched; obj then stays null and the creation branch below runs, so
            // update=true still inserts when the id is new.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false for this wrapper, and the finally clears the
                    // thread-local context even if construction throws, so a later proxy on this
                    // thread can't inherit this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EDRMHistory.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the lookup found nothing.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null key, which the non-required key column
                    // accepts.
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy) realm.createObjectInternal(EDRMHistory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy) realm.createObjectInternal(EDRMHistory.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing id is only an error on this creation path; on the update path above a
                // missing id can still match a row whose key is null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // obj is now a constructed proxy of this class, so each realmSet$ below takes the
        // post-construction branch: it validates the Realm and writes straight to the row.
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) obj;
        // Each optional string has three cases: key absent leaves the column unchanged, JSON null
        // writes null, any other value is read with getString and stored.
        if (json.has("entityTypeId")) {
            if (json.isNull("entityTypeId")) {
                objProxy.realmSet$entityTypeId(null);
            } else {
                objProxy.realmSet$entityTypeId((String) json.getString("entityTypeId"));
            }
        }
        // A null for a required integer throws IllegalArgumentException; fields handled earlier in
        // this call have already been written to the row by then, and undoing them is left to the
        // caller's transaction.
        if (json.has("auditType")) {
            if (json.isNull("auditType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'auditType' to null.");
            } else {
                objProxy.realmSet$auditType((int) json.getInt("auditType"));
            }
        }
        if (json.has("auditAction")) {
            if (json.isNull("auditAction")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'auditAction' to null.");
            } else {
                objProxy.realmSet$auditAction((int) json.getInt("auditAction"));
            }
        }
        if (json.has("auditActionDescription")) {
            if (json.isNull("auditActionDescription")) {
                objProxy.realmSet$auditActionDescription(null);
            } else {
                objProxy.realmSet$auditActionDescription((String) json.getString("auditActionDescription"));
            }
        }
        if (json.has("auditObjectId")) {
            if (json.isNull("auditObjectId")) {
                objProxy.realmSet$auditObjectId(null);
            } else {
                objProxy.realmSet$auditObjectId((String) json.getString("auditObjectId"));
            }
        }
        // Same rule as auditType: null is rejected, any other value is read with getInt and stored
        // as an int.
        if (json.has("auditStatus")) {
            if (json.isNull("auditStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'auditStatus' to null.");
            } else {
                objProxy.realmSet$auditStatus((int) json.getInt("auditStatus"));
            }
        }
        if (json.has("sessionId")) {
            if (json.isNull("sessionId")) {
                objProxy.realmSet$sessionId(null);
            } else {
                objProxy.realmSet$sessionId((String) json.getString("sessionId"));
            }
        }
        if (json.has("correlationId")) {
            if (json.isNull("correlationId")) {
                objProxy.realmSet$correlationId(null);
            } else {
                objProxy.realmSet$correlationId((String) json.getString("correlationId"));
            }
        }
        if (json.has("requestUrl")) {
            if (json.isNull("requestUrl")) {
                objProxy.realmSet$requestUrl(null);
            } else {
                objProxy.realmSet$requestUrl((String) json.getString("requestUrl"));
            }
        }
        if (json.has("auditDate")) {
            if (json.isNull("auditDate")) {
                objProxy.realmSet$auditDate(null);
            } else {
                objProxy.realmSet$auditDate((String) json.getString("auditDate"));
            }
        }
        if (json.has("machineIP")) {
            if (json.isNull("machineIP")) {
                objProxy.realmSet$machineIP(null);
            } else {
                objProxy.realmSet$machineIP((String) json.getString("machineIP"));
            }
        }
        if (json.has("accountName")) {
            if (json.isNull("accountName")) {
                objProxy.realmSet$accountName(null);
            } else {
                objProxy.realmSet$accountName((String) json.getString("accountName"));
            }
        }
        if (json.has("systemVersion")) {
            if (json.isNull("systemVersion")) {
                objProxy.realmSet$systemVersion(null);
            } else {
                objProxy.realmSet$systemVersion((String) json.getString("systemVersion"));
            }
        }
        if (json.has("applicationName")) {
            if (json.isNull("applicationName")) {
                objProxy.realmSet$applicationName(null);
            } else {
                objProxy.realmSet$applicationName((String) json.getString("applicationName"));
            }
        }
        if (json.has("moduleName")) {
            if (json.isNull("moduleName")) {
                objProxy.realmSet$moduleName(null);
            } else {
                objProxy.realmSet$moduleName((String) json.getString("moduleName"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("entityName")) {
            if (json.isNull("entityName")) {
                objProxy.realmSet$entityName(null);
            } else {
                objProxy.realmSet$entityName((String) json.getString("entityName"));
            }
        }
        if (json.has("oldData")) {
            if (json.isNull("oldData")) {
                objProxy.realmSet$oldData(null);
            } else {
                objProxy.realmSet$oldData((String) json.getString("oldData"));
            }
        }
        if (json.has("newData")) {
            if (json.isNull("newData")) {
                objProxy.realmSet$newData(null);
            } else {
                objProxy.realmSet$newData((String) json.getString("newData"));
            }
        }
        if (json.has("sid")) {
            if (json.isNull("sid")) {
                objProxy.realmSet$sid(null);
            } else {
                objProxy.realmSet$sid((String) json.getString("sid"));
            }
        }
        // Returns the managed proxy, either the matched existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged EDRMHistory, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same id is updated rather than duplicated.
     * Nothing touches the Realm until the whole object has been read. Fields missing from the
     * stream keep whatever values the new EDRMHistory starts with, and those values are what get
     * copied.
     */
    @SuppressWarnings("cast")
    public static EDRMHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final EDRMHistory obj = new EDRMHistory();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) obj;
        // Set whenever the id name appears, even with a null value; only a completely absent id is
        // rejected after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                jsonHasPrimaryKey = true;
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain EDRMHistory, not this proxy, so the primary-key guard in
                    // realmSet$id above does not apply while reading the stream.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, keeping the reader positioned on the next
                    // name before null is stored.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("entityTypeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityTypeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeId(null);
                }
            } else if (name.equals("auditType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditType((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, but the exception still abandons
                    // the stream partway through the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'auditType' to null.");
                }
            } else if (name.equals("auditAction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditAction((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'auditAction' to null.");
                }
            } else if (name.equals("auditActionDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditActionDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auditActionDescription(null);
                }
            } else if (name.equals("auditObjectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditObjectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auditObjectId(null);
                }
            } else if (name.equals("auditStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'auditStatus' to null.");
                }
            } else if (name.equals("sessionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sessionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sessionId(null);
                }
            } else if (name.equals("correlationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$correlationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$correlationId(null);
                }
            } else if (name.equals("requestUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestUrl(null);
                }
            } else if (name.equals("auditDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auditDate(null);
                }
            } else if (name.equals("machineIP")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$machineIP((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$machineIP(null);
                }
            } else if (name.equals("accountName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accountName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accountName(null);
                }
            } else if (name.equals("systemVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$systemVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$systemVersion(null);
                }
            } else if (name.equals("applicationName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$applicationName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$applicationName(null);
                }
            } else if (name.equals("moduleName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$moduleName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$moduleName(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                }
            } else if (name.equals("entityName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityName(null);
                }
            } else if (name.equals("oldData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$oldData((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$oldData(null);
                }
            } else if (name.equals("newData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$newData((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$newData(null);
                }
            } else if (name.equals("sid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sid(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the input don't break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check only runs after endObject, so the reader is already past this object when
        // the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate needs an open write transaction and returns the managed object,
        // which may be an existing row updated in place.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context holds the Realm, row and column info only
     * for the duration of construction, with acceptDefaultValue false and no excluded fields, and
     * is cleared right after so it can't leak into the next proxy built on this thread.
     */
    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EDRMHistory.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed EDRMHistory for object in realm. A live proxy already in a Realm at the
     * same path is returned unchanged, and one owned by another thread is rejected. Otherwise the
     * cache maps each source to a single managed result within one operation. With update set and
     * a row matching the object's id, update() overwrites that row; in every other case copy()
     * creates a new row.
     */
    public static EDRMHistory copyOrUpdate(Realm realm, EDRMHistoryColumnInfo columnInfo, EDRMHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to the cache, lookup and copy steps below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object owned by another
                // thread is rejected even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so it is returned as is
                // with nothing copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result instead of
        // producing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EDRMHistory) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EDRMHistory.class);
            long pkColumnKey = columnInfo.idColKey;
            // Reads id through the accessor interface, which works both for unmanaged instances
            // and for proxies from another Realm.
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row turns the call into a plain copy even though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy();
                    // Cached before update() runs, so the same source met again within this
                    // operation maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when a matching row was found, so realmObject is non-null exactly
        // on the update branch.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 21 values of newObject and returns a proxy for it. The values
     * are collected in an OsObjectBuilder and the row is made from them in one createNewObject
     * call, so the primary key is part of the creation.
     */
    public static EDRMHistory copy(Realm realm, EDRMHistoryColumnInfo columnInfo, EDRMHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EDRMHistory) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(EDRMHistory.class);
        // flags are handed to the builder unchanged; this class reads none of them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // Optional strings are passed as-is, nulls included, and the integers go through
        // addInteger; the column keys come from the columnInfo argument, not from the Realm
        // schema.
        builder.addString(columnInfo.entityTypeIdColKey, unmanagedSource.realmGet$entityTypeId());
        builder.addInteger(columnInfo.auditTypeColKey, unmanagedSource.realmGet$auditType());
        builder.addInteger(columnInfo.auditActionColKey, unmanagedSource.realmGet$auditAction());
        builder.addString(columnInfo.auditActionDescriptionColKey, unmanagedSource.realmGet$auditActionDescription());
        builder.addString(columnInfo.auditObjectIdColKey, unmanagedSource.realmGet$auditObjectId());
        builder.addInteger(columnInfo.auditStatusColKey, unmanagedSource.realmGet$auditStatus());
        builder.addString(columnInfo.sessionIdColKey, unmanagedSource.realmGet$sessionId());
        builder.addString(columnInfo.correlationIdColKey, unmanagedSource.realmGet$correlationId());
        builder.addString(columnInfo.requestUrlColKey, unmanagedSource.realmGet$requestUrl());
        builder.addString(columnInfo.auditDateColKey, unmanagedSource.realmGet$auditDate());
        builder.addString(columnInfo.machineIPColKey, unmanagedSource.realmGet$machineIP());
        builder.addString(columnInfo.accountNameColKey, unmanagedSource.realmGet$accountName());
        builder.addString(columnInfo.systemVersionColKey, unmanagedSource.realmGet$systemVersion());
        builder.addString(columnInfo.applicationNameColKey, unmanagedSource.realmGet$applicationName());
        builder.addString(columnInfo.moduleNameColKey, unmanagedSource.realmGet$moduleName());
        builder.addString(columnInfo.messageColKey, unmanagedSource.realmGet$message());
        builder.addString(columnInfo.entityNameColKey, unmanagedSource.realmGet$entityName());
        builder.addString(columnInfo.oldDataColKey, unmanagedSource.realmGet$oldData());
        builder.addString(columnInfo.newDataColKey, unmanagedSource.realmGet$newData());
        builder.addString(columnInfo.sidColKey, unmanagedSource.realmGet$sid());

        // newProxyInstance wraps the freshly created row; the cache records the proxy against
        // newObject, and the proxy, not newObject, is returned.
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Adds object as a new row through native table calls without building a proxy, and returns
     * its object key. A live proxy already in a Realm at this path just returns its existing key.
     * An id already present in the table is reported as a duplicate instead of overwriting. Null
     * optional strings are skipped, leaving the new row's column at its initial value.
     */
    public static long insert(Realm realm, EDRMHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EDRMHistory.class);
        long tableNativePtr = table.getNativePtr();
        EDRMHistoryColumnInfo columnInfo = (EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(EDRMHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        // Null is a valid key here and is looked up with nativeFindFirstNull instead of a string
        // search.
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached only when a row with this id already exists; the duplicate is reported for
            // this key instead of reusing the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records this source's row key in cache before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityTypeId();
        if (realmGet$entityTypeId != null) {
            // The final false marks the write as an ordinary value rather than a default, unlike
            // the construction branch of the setters.
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
        }
        // The integers are written unconditionally since they can't be null; a zero in the source
        // is stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.auditTypeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.auditActionColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditAction(), false);
        String realmGet$auditActionDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditActionDescription();
        if (realmGet$auditActionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditActionDescriptionColKey, rowIndex, realmGet$auditActionDescription, false);
        }
        String realmGet$auditObjectId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditObjectId();
        if (realmGet$auditObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditObjectIdColKey, rowIndex, realmGet$auditObjectId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditStatus(), false);
        String realmGet$sessionId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdColKey, rowIndex, realmGet$sessionId, false);
        }
        String realmGet$correlationId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$correlationId();
        if (realmGet$correlationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correlationIdColKey, rowIndex, realmGet$correlationId, false);
        }
        String realmGet$requestUrl = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$requestUrl();
        if (realmGet$requestUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
        }
        String realmGet$auditDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditDate();
        if (realmGet$auditDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditDateColKey, rowIndex, realmGet$auditDate, false);
        }
        String realmGet$machineIP = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$machineIP();
        if (realmGet$machineIP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineIPColKey, rowIndex, realmGet$machineIP, false);
        }
        String realmGet$accountName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$accountName();
        if (realmGet$accountName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountNameColKey, rowIndex, realmGet$accountName, false);
        }
        String realmGet$systemVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$systemVersion();
        if (realmGet$systemVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemVersionColKey, rowIndex, realmGet$systemVersion, false);
        }
        String realmGet$applicationName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$applicationName();
        if (realmGet$applicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationNameColKey, rowIndex, realmGet$applicationName, false);
        }
        String realmGet$moduleName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$moduleName();
        if (realmGet$moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleNameColKey, rowIndex, realmGet$moduleName, false);
        }
        String realmGet$message = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        }
        String realmGet$entityName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityName();
        if (realmGet$entityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityNameColKey, rowIndex, realmGet$entityName, false);
        }
        String realmGet$oldData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$oldData();
        if (realmGet$oldData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oldDataColKey, rowIndex, realmGet$oldData, false);
        }
        String realmGet$newData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$newData();
        if (realmGet$newData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newDataColKey, rowIndex, realmGet$newData, false);
        }
        String realmGet$sid = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sid();
        if (realmGet$sid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidColKey, rowIndex, realmGet$sid, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, with the table pointer and column
     * info resolved once for the whole batch. Elements already in cache are skipped, so a repeated
     * element is written once, and a live proxy already in this Realm is recorded by its existing
     * key. A duplicate id stops the batch partway, after earlier elements have already been
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMHistory.class);
        long tableNativePtr = table.getNativePtr();
        EDRMHistoryColumnInfo columnInfo = (EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(EDRMHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        EDRMHistory object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be an EDRMHistory; any other model type fails
            // with ClassCastException.
            object = (EDRMHistory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue skips the id lookup and field writes for an object that already
                        // lives in this Realm.
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Every element that reaches here gets a new row, created with its key before
                    // any other column is set.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityTypeId();
                if (realmGet$entityTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.auditTypeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.auditActionColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditAction(), false);
                String realmGet$auditActionDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditActionDescription();
                if (realmGet$auditActionDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditActionDescriptionColKey, rowIndex, realmGet$auditActionDescription, false);
                }
                String realmGet$auditObjectId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditObjectId();
                if (realmGet$auditObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditObjectIdColKey, rowIndex, realmGet$auditObjectId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditStatus(), false);
                String realmGet$sessionId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sessionId();
                if (realmGet$sessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionIdColKey, rowIndex, realmGet$sessionId, false);
                }
                String realmGet$correlationId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$correlationId();
                if (realmGet$correlationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correlationIdColKey, rowIndex, realmGet$correlationId, false);
                }
                String realmGet$requestUrl = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$requestUrl();
                if (realmGet$requestUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
                }
                String realmGet$auditDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditDate();
                if (realmGet$auditDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditDateColKey, rowIndex, realmGet$auditDate, false);
                }
                String realmGet$machineIP = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$machineIP();
                if (realmGet$machineIP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.machineIPColKey, rowIndex, realmGet$machineIP, false);
                }
                String realmGet$accountName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$accountName();
                if (realmGet$accountName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountNameColKey, rowIndex, realmGet$accountName, false);
                }
                String realmGet$systemVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$systemVersion();
                if (realmGet$systemVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemVersionColKey, rowIndex, realmGet$systemVersion, false);
                }
                String realmGet$applicationName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$applicationName();
                if (realmGet$applicationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationNameColKey, rowIndex, realmGet$applicationName, false);
                }
                String realmGet$moduleName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$moduleName();
                if (realmGet$moduleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleNameColKey, rowIndex, realmGet$moduleName, false);
                }
                String realmGet$message = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
                }
                String realmGet$entityName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityName();
                if (realmGet$entityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityNameColKey, rowIndex, realmGet$entityName, false);
                }
                String realmGet$oldData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$oldData();
                if (realmGet$oldData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oldDataColKey, rowIndex, realmGet$oldData, false);
                }
                String realmGet$newData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$newData();
                if (realmGet$newData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newDataColKey, rowIndex, realmGet$newData, false);
                }
                String realmGet$sid = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sid();
                if (realmGet$sid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sidColKey, rowIndex, realmGet$sid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and every column is
     * written. Null optional strings are set to null explicitly, so a null in the source clears
     * what the existing row held. For example, an existing row with message "a" and a source whose
     * message is null ends up with message null.
     */
    public static long insertOrUpdate(Realm realm, EDRMHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EDRMHistory.class);
        long tableNativePtr = table.getNativePtr();
        EDRMHistoryColumnInfo columnInfo = (EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(EDRMHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only an unknown id creates a row; a known one is overwritten field by field below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityTypeId();
        if (realmGet$entityTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
        } else {
            // nativeSetNull is needed here, unlike in insert, because the reused row may already
            // hold a value.
            Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.auditTypeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.auditActionColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditAction(), false);
        String realmGet$auditActionDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditActionDescription();
        if (realmGet$auditActionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditActionDescriptionColKey, rowIndex, realmGet$auditActionDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditActionDescriptionColKey, rowIndex, false);
        }
        String realmGet$auditObjectId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditObjectId();
        if (realmGet$auditObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditObjectIdColKey, rowIndex, realmGet$auditObjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditObjectIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditStatus(), false);
        String realmGet$sessionId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdColKey, rowIndex, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdColKey, rowIndex, false);
        }
        String realmGet$correlationId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$correlationId();
        if (realmGet$correlationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correlationIdColKey, rowIndex, realmGet$correlationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.correlationIdColKey, rowIndex, false);
        }
        String realmGet$requestUrl = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$requestUrl();
        if (realmGet$requestUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, false);
        }
        String realmGet$auditDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditDate();
        if (realmGet$auditDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditDateColKey, rowIndex, realmGet$auditDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditDateColKey, rowIndex, false);
        }
        String realmGet$machineIP = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$machineIP();
        if (realmGet$machineIP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineIPColKey, rowIndex, realmGet$machineIP, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.machineIPColKey, rowIndex, false);
        }
        String realmGet$accountName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$accountName();
        if (realmGet$accountName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountNameColKey, rowIndex, realmGet$accountName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountNameColKey, rowIndex, false);
        }
        String realmGet$systemVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$systemVersion();
        if (realmGet$systemVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemVersionColKey, rowIndex, realmGet$systemVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.systemVersionColKey, rowIndex, false);
        }
        String realmGet$applicationName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$applicationName();
        if (realmGet$applicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationNameColKey, rowIndex, realmGet$applicationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicationNameColKey, rowIndex, false);
        }
        String realmGet$moduleName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$moduleName();
        if (realmGet$moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleNameColKey, rowIndex, realmGet$moduleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleNameColKey, rowIndex, false);
        }
        String realmGet$message = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
        }
        String realmGet$entityName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityName();
        if (realmGet$entityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityNameColKey, rowIndex, realmGet$entityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityNameColKey, rowIndex, false);
        }
        String realmGet$oldData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$oldData();
        if (realmGet$oldData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oldDataColKey, rowIndex, realmGet$oldData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.oldDataColKey, rowIndex, false);
        }
        String realmGet$newData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$newData();
        if (realmGet$newData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newDataColKey, rowIndex, realmGet$newData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newDataColKey, rowIndex, false);
        }
        String realmGet$sid = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sid();
        if (realmGet$sid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidColKey, rowIndex, realmGet$sid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sidColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table pointer and column info resolved once. Elements
     * already in cache are skipped and live proxies in this Realm are recorded by their existing
     * key. Two distinct source objects with the same id both write to one row, so the later
     * element's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EDRMHistory.class);
        long tableNativePtr = table.getNativePtr();
        EDRMHistoryColumnInfo columnInfo = (EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(EDRMHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        EDRMHistory object = null;
        while (objects.hasNext()) {
            object = (EDRMHistory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // The key is cached before the writes, matching the single-object version.
                cache.put(object, rowIndex);
                String realmGet$entityTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityTypeId();
                if (realmGet$entityTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, realmGet$entityTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.auditTypeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.auditActionColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditAction(), false);
                String realmGet$auditActionDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditActionDescription();
                if (realmGet$auditActionDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditActionDescriptionColKey, rowIndex, realmGet$auditActionDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.auditActionDescriptionColKey, rowIndex, false);
                }
                String realmGet$auditObjectId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditObjectId();
                if (realmGet$auditObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditObjectIdColKey, rowIndex, realmGet$auditObjectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.auditObjectIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditStatus(), false);
                String realmGet$sessionId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sessionId();
                if (realmGet$sessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionIdColKey, rowIndex, realmGet$sessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdColKey, rowIndex, false);
                }
                String realmGet$correlationId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$correlationId();
                if (realmGet$correlationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correlationIdColKey, rowIndex, realmGet$correlationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.correlationIdColKey, rowIndex, false);
                }
                String realmGet$requestUrl = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$requestUrl();
                if (realmGet$requestUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, false);
                }
                String realmGet$auditDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$auditDate();
                if (realmGet$auditDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditDateColKey, rowIndex, realmGet$auditDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.auditDateColKey, rowIndex, false);
                }
                String realmGet$machineIP = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$machineIP();
                if (realmGet$machineIP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.machineIPColKey, rowIndex, realmGet$machineIP, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.machineIPColKey, rowIndex, false);
                }
                String realmGet$accountName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$accountName();
                if (realmGet$accountName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountNameColKey, rowIndex, realmGet$accountName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountNameColKey, rowIndex, false);
                }
                String realmGet$systemVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$systemVersion();
                if (realmGet$systemVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemVersionColKey, rowIndex, realmGet$systemVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.systemVersionColKey, rowIndex, false);
                }
                String realmGet$applicationName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$applicationName();
                if (realmGet$applicationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationNameColKey, rowIndex, realmGet$applicationName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applicationNameColKey, rowIndex, false);
                }
                String realmGet$moduleName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$moduleName();
                if (realmGet$moduleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleNameColKey, rowIndex, realmGet$moduleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moduleNameColKey, rowIndex, false);
                }
                String realmGet$message = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
                }
                String realmGet$entityName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$entityName();
                if (realmGet$entityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityNameColKey, rowIndex, realmGet$entityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entityNameColKey, rowIndex, false);
                }
                String realmGet$oldData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$oldData();
                if (realmGet$oldData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oldDataColKey, rowIndex, realmGet$oldData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.oldDataColKey, rowIndex, false);
                }
                String realmGet$newData = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$newData();
                if (realmGet$newData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newDataColKey, rowIndex, realmGet$newData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newDataColKey, rowIndex, false);
                }
                String realmGet$sid = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface)object).realmGet$sid();
                if (realmGet$sid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sidColKey, rowIndex, realmGet$sid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sidColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged EDRMHistory holding the row's current values. The cache tracks, for each
     * source, the copy and the shallowest depth it was reached at. A deeper repeat reuses that
     * copy, and a shallower one refills it.
     */
    public static EDRMHistory createDetachedCopy(EDRMHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth or for a null source the result is null; with maxDepth 0 only the
        // top-level call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EDRMHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EDRMHistory();
            // The new object goes into the cache before its fields are filled, recording the depth
            // at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at this depth or shallower is reused as is. Reaching it at a
            // shallower depth refills it and lowers minDepth: cached at depth 2 and reached again
            // at depth 1, 1 >= 2 is false, so the fields are copied again and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (EDRMHistory)cachedObject.object;
            }
            unmanagedObject = (EDRMHistory)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Reads go through realmSource to this class's getters on the managed row; writes go
        // through unmanagedCopy to the plain instance.
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of entityTypeId
        unmanagedCopy.realmSet$entityTypeId(realmSource.realmGet$entityTypeId());

        // Deep copy of auditType
        unmanagedCopy.realmSet$auditType(realmSource.realmGet$auditType());

        // Deep copy of auditAction
        unmanagedCopy.realmSet$auditAction(realmSource.realmGet$auditAction());

        // Deep copy of auditActionDescription
        unmanagedCopy.realmSet$auditActionDescription(realmSource.realmGet$auditActionDescription());

        // Deep copy of auditObjectId
        unmanagedCopy.realmSet$auditObjectId(realmSource.realmGet$auditObjectId());

        // Deep copy of auditStatus
        unmanagedCopy.realmSet$auditStatus(realmSource.realmGet$auditStatus());

        // Deep copy of sessionId
        unmanagedCopy.realmSet$sessionId(realmSource.realmGet$sessionId());

        // Deep copy of correlationId
        unmanagedCopy.realmSet$correlationId(realmSource.realmGet$correlationId());

        // Deep copy of requestUrl
        unmanagedCopy.realmSet$requestUrl(realmSource.realmGet$requestUrl());

        // Deep copy of auditDate
        unmanagedCopy.realmSet$auditDate(realmSource.realmGet$auditDate());

        // Deep copy of machineIP
        unmanagedCopy.realmSet$machineIP(realmSource.realmGet$machineIP());

        // Deep copy of accountName
        unmanagedCopy.realmSet$accountName(realmSource.realmGet$accountName());

        // Deep copy of systemVersion
        unmanagedCopy.realmSet$systemVersion(realmSource.realmGet$systemVersion());

        // Deep copy of applicationName
        unmanagedCopy.realmSet$applicationName(realmSource.realmGet$applicationName());

        // Deep copy of moduleName
        unmanagedCopy.realmSet$moduleName(realmSource.realmGet$moduleName());

        // Deep copy of message
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());

        // Deep copy of entityName
        unmanagedCopy.realmSet$entityName(realmSource.realmGet$entityName());

        // Deep copy of oldData
        unmanagedCopy.realmSet$oldData(realmSource.realmGet$oldData());

        // Deep copy of newData
        unmanagedCopy.realmSet$newData(realmSource.realmGet$newData());

        // Deep copy of sid
        unmanagedCopy.realmSet$sid(realmSource.realmGet$sid());

        // The returned object holds plain values and no link to the row, so later changes to the
        // row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, id included,
     * and returns realmObject itself. The values are gathered in an OsObjectBuilder with the given
     * flags and applied by updateExistingTopLevelObject. copyOrUpdate matched the row on this same
     * id, so the key written equals the stored one.
     */
    static EDRMHistory update(Realm realm, EDRMHistoryColumnInfo columnInfo, EDRMHistory realmObject, EDRMHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(EDRMHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.entityTypeIdColKey, realmObjectSource.realmGet$entityTypeId());
        builder.addInteger(columnInfo.auditTypeColKey, realmObjectSource.realmGet$auditType());
        builder.addInteger(columnInfo.auditActionColKey, realmObjectSource.realmGet$auditAction());
        builder.addString(columnInfo.auditActionDescriptionColKey, realmObjectSource.realmGet$auditActionDescription());
        builder.addString(columnInfo.auditObjectIdColKey, realmObjectSource.realmGet$auditObjectId());
        builder.addInteger(columnInfo.auditStatusColKey, realmObjectSource.realmGet$auditStatus());
        builder.addString(columnInfo.sessionIdColKey, realmObjectSource.realmGet$sessionId());
        builder.addString(columnInfo.correlationIdColKey, realmObjectSource.realmGet$correlationId());
        builder.addString(columnInfo.requestUrlColKey, realmObjectSource.realmGet$requestUrl());
        builder.addString(columnInfo.auditDateColKey, realmObjectSource.realmGet$auditDate());
        builder.addString(columnInfo.machineIPColKey, realmObjectSource.realmGet$machineIP());
        builder.addString(columnInfo.accountNameColKey, realmObjectSource.realmGet$accountName());
        builder.addString(columnInfo.systemVersionColKey, realmObjectSource.realmGet$systemVersion());
        builder.addString(columnInfo.applicationNameColKey, realmObjectSource.realmGet$applicationName());
        builder.addString(columnInfo.moduleNameColKey, realmObjectSource.realmGet$moduleName());
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.entityNameColKey, realmObjectSource.realmGet$entityName());
        builder.addString(columnInfo.oldDataColKey, realmObjectSource.realmGet$oldData());
        builder.addString(columnInfo.newDataColKey, realmObjectSource.realmGet$newData());
        builder.addString(columnInfo.sidColKey, realmObjectSource.realmGet$sid());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in declaration order. A row with id "a", null entityTypeId and auditType 3
     * starts with EDRMHistory = proxy[{id:a},{entityTypeId:null},{auditType:3},... Null strings
     * print as the text null, so a stored null and the literal string "null" look the same.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was deleted or whose Realm was closed returns fixed text, since the
        // getters below would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMHistory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeId:");
        stringBuilder.append(realmGet$entityTypeId() != null ? realmGet$entityTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditType:");
        stringBuilder.append(realmGet$auditType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditAction:");
        stringBuilder.append(realmGet$auditAction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditActionDescription:");
        stringBuilder.append(realmGet$auditActionDescription() != null ? realmGet$auditActionDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditObjectId:");
        stringBuilder.append(realmGet$auditObjectId() != null ? realmGet$auditObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditStatus:");
        stringBuilder.append(realmGet$auditStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correlationId:");
        stringBuilder.append(realmGet$correlationId() != null ? realmGet$correlationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestUrl:");
        stringBuilder.append(realmGet$requestUrl() != null ? realmGet$requestUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditDate:");
        stringBuilder.append(realmGet$auditDate() != null ? realmGet$auditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{machineIP:");
        stringBuilder.append(realmGet$machineIP() != null ? realmGet$machineIP() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountName:");
        stringBuilder.append(realmGet$accountName() != null ? realmGet$accountName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{systemVersion:");
        stringBuilder.append(realmGet$systemVersion() != null ? realmGet$systemVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationName:");
        stringBuilder.append(realmGet$applicationName() != null ? realmGet$applicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moduleName:");
        stringBuilder.append(realmGet$moduleName() != null ? realmGet$moduleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityName:");
        stringBuilder.append(realmGet$entityName() != null ? realmGet$entityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldData:");
        stringBuilder.append(realmGet$oldData() != null ? realmGet$oldData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newData:");
        stringBuilder.append(realmGet$newData() != null ? realmGet$newData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sid:");
        stringBuilder.append(realmGet$sid() != null ? realmGet$sid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * May return null before realm$injectObjectContext has run on this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same parts equals compares, so proxies
     * for the same row hash alike. The long key is folded to an int by XOR of its halves: key 5
     * gives 5, and key 4294967298 (high half 1, low half 2) gives 1 ^ 2 = 3. Field values play no
     * part, so editing a field leaves the hash unchanged.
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
     * Two proxies are equal only when they point at the same row in the same Realm state: same
     * path, frozen flag, version, table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an unmanaged EDRMHistory never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy aEDRMHistory = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aEDRMHistory.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are unequal, and the version check below also
        // separates two proxies read at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key decides identity within the table; field values are not compared at all.
        if (proxyState.getRow$realm().getObjectKey() != aEDRMHistory.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
