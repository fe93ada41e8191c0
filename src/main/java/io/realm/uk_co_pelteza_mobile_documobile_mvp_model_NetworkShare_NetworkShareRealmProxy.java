/*
 * Maps the NetworkShare model onto a Realm table of eleven columns: a required integer primary key
 * Id plus ten nullable string, boolean and integer columns. Each proxy instance is bound to one
 * row by realm$injectObjectContext, which reads a thread-local object context. Its accessors then
 * read or write that row through the column keys in NetworkShareColumnInfo. Static methods bring
 * data in from JSON objects, JSON streams and unmanaged objects, either through OsObjectBuilder in
 * copy and update or through direct native cell writes in insert and insertOrUpdate.
 * createDetachedCopy copies a row back out. Code that builds a proxy sets the object context first
 * and clears it afterwards.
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

import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;

/**
 * Managed view of a NetworkShare. It extends the model class so it can be used wherever a
 * NetworkShare is expected, but its realmGet$ and realmSet$ methods go to the bound database row
 * instead of Java fields. The fields columnInfo and proxyState are only assigned in
 * realm$injectObjectContext, so an accessor has no row to use before that has run.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy extends NetworkShare
    implements RealmObjectProxy,
               uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface {

    /**
     * Holds the native column key for each persisted property. Keys are looked up once per schema
     * so accessors can address cells by key rather than by name. Instances can be duplicated,
     * mutable or not, through the copy overrides.
     */
    static final class NetworkShareColumnInfo extends ColumnInfo {
        /**
         * One key per column, in schema order. Each key is filled from the schema in the first
         * constructor or copied in copy(ColumnInfo, ColumnInfo), so a new column needs a field
         * here and a line in both places.
         */
        long IdColKey;
        long NameColKey;
        long PathColKey;
        long CanWriteColKey;
        long IncludeExtensionsColKey;
        long ExcludeExtensionsColKey;
        long ImageSizeColKey;
        long VideoQualityColKey;
        long MaxVideoLengthColKey;
        long MaxAudioLengthColKey;
        long RetentionDaysColKey;

        /**
         * Resolves every key from the live schema. The 11 passed to super equals the number of
         * addColumnDetails calls below.
         */
        NetworkShareColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // The lookup uses the internal class name, which is the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName; the three are kept
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NetworkShare");
            // Both the Java-side name and the stored column name are passed; for every property
            // here the two are the same.
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.PathColKey = addColumnDetails("Path", "Path", objectSchemaInfo);
            this.CanWriteColKey = addColumnDetails("CanWrite", "CanWrite", objectSchemaInfo);
            this.IncludeExtensionsColKey = addColumnDetails("IncludeExtensions", "IncludeExtensions", objectSchemaInfo);
            this.ExcludeExtensionsColKey = addColumnDetails("ExcludeExtensions", "ExcludeExtensions", objectSchemaInfo);
            this.ImageSizeColKey = addColumnDetails("ImageSize", "ImageSize", objectSchemaInfo);
            this.VideoQualityColKey = addColumnDetails("VideoQuality", "VideoQuality", objectSchemaInfo);
            this.MaxVideoLengthColKey = addColumnDetails("MaxVideoLength", "MaxVideoLength", objectSchemaInfo);
            this.MaxAudioLengthColKey = addColumnDetails("MaxAudioLength", "MaxAudioLength", objectSchemaInfo);
            this.RetentionDaysColKey = addColumnDetails("RetentionDays", "RetentionDays", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its shared state first, then copy(src, this)
         * transfers the eleven keys.
         */
        NetworkShareColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Creates a new instance with the requested mutability whose keys equal this one's.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NetworkShareColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so this works only between NetworkShareColumnInfo
         * instances; any other ColumnInfo raises ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NetworkShareColumnInfo src = (NetworkShareColumnInfo) rawSrc;
            final NetworkShareColumnInfo dst = (NetworkShareColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.NameColKey = src.NameColKey;
            dst.PathColKey = src.PathColKey;
            dst.CanWriteColKey = src.CanWriteColKey;
            dst.IncludeExtensionsColKey = src.IncludeExtensionsColKey;
            dst.ExcludeExtensionsColKey = src.ExcludeExtensionsColKey;
            dst.ImageSizeColKey = src.ImageSizeColKey;
            dst.VideoQualityColKey = src.VideoQualityColKey;
            dst.MaxVideoLengthColKey = src.MaxVideoLengthColKey;
            dst.MaxAudioLengthColKey = src.MaxAudioLengthColKey;
            dst.RetentionDaysColKey = src.RetentionDaysColKey;
        }
    }

    /**
     * Passed as the public-name argument of every schema builder call below, next to the internal
     * names.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized. NO_ALIAS is a compile-time constant, so it is
     * already available when this initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row's table, taken from the object context during injection and read by
     * every accessor.
     */
    private NetworkShareColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this proxy; it
     * stays null until realm$injectObjectContext assigns it.
     */
    private ProxyState<NetworkShare> proxyState;

    /**
     * Package-private, so instances are made by code in io.realm that fills the object context
     * first. Marking construction finished is what turns setter calls from construction-time
     * default handling into real row writes.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the thread-local object context. The null check
     * makes any call after the first a no-op, so this method never rebinds a proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it must have been set on this same thread just before
        // construction, as newProxyInstance and copyOrUpdate do.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (NetworkShareColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<NetworkShare>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // Carries over whether setter calls made during construction may write default values, and
        // which fields to skip.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public long realmGet$Id() {
        // Every getter checks the owning Realm first and only then reads the cell at its column
        // key.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    /**
     * The Id of a bound row cannot change. During construction the call returns quietly; any later
     * call throws, even with the current value. The validity check runs before the throw, so an
     * invalid Realm reports that problem instead of the key error.
     */
    @Override
    public void realmSet$Id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key, and it can only be set it during construction even if the object is not managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * Returns null for a null cell, because Name is a nullable string column.
     */
    @Override
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    /**
     * Has two write paths. While the proxy is under construction, the value is written only if the
     * context allows default values, and the trailing true marks the write as a default; otherwise
     * the call is dropped. After construction, the Realm is validated and the row cell is written
     * directly. A null is stored as a real null because the column is nullable.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes address the cell through the table and object key rather
            // than through the row's own setters.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Writing here needs an active write transaction on the owning Realm, as any Realm change
        // does.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
        }
    }

    /**
     * Reads the nullable Path column; a null cell comes back as null.
     */
    @Override
    public String realmGet$Path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PathColKey);
    }

    /**
     * Follows the same construction and write rules as realmSet$Name, applied to the Path column.
     */
    @Override
    public void realmSet$Path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PathColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PathColKey, value);
        }
    }

    /**
     * The null test comes first because getBoolean yields a primitive and cannot express a missing
     * value. For example, a null cell returns null, while a stored true returns Boolean.TRUE.
     */
    @Override
    public Boolean realmGet$CanWrite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CanWriteColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.CanWriteColKey);
    }

    /**
     * The value is unboxed only after the null test, so passing null never causes an unboxing
     * NullPointerException.
     */
    @Override
    public void realmSet$CanWrite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CanWriteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.CanWriteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CanWriteColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.CanWriteColKey, value);
        }
    }

    /**
     * Reads the nullable IncludeExtensions string, with null passed through.
     */
    @Override
    public String realmGet$IncludeExtensions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IncludeExtensionsColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$Name, for IncludeExtensions.
     */
    @Override
    public void realmSet$IncludeExtensions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IncludeExtensionsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.IncludeExtensionsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IncludeExtensionsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IncludeExtensionsColKey, value);
        }
    }

    /**
     * Reads the nullable ExcludeExtensions string, with null passed through.
     */
    @Override
    public String realmGet$ExcludeExtensions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ExcludeExtensionsColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$Name, for ExcludeExtensions.
     */
    @Override
    public void realmSet$ExcludeExtensions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExcludeExtensionsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExcludeExtensionsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExcludeExtensionsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExcludeExtensionsColKey, value);
        }
    }

    /**
     * Reads the nullable ImageSize string as stored; no parsing happens here.
     */
    @Override
    public String realmGet$ImageSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ImageSizeColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$Name, for ImageSize.
     */
    @Override
    public void realmSet$ImageSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImageSizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ImageSizeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ImageSizeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ImageSizeColKey, value);
        }
    }

    /**
     * Reads the nullable VideoQuality string as stored.
     */
    @Override
    public String realmGet$VideoQuality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VideoQualityColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$Name, for VideoQuality.
     */
    @Override
    public void realmSet$VideoQuality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VideoQualityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VideoQualityColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VideoQualityColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VideoQualityColKey, value);
        }
    }

    /**
     * Integers are stored as 64-bit longs. The setters only store values that came from an
     * Integer, so narrowing back with (int) returns them unchanged; for example, a stored 120
     * comes back as 120.
     */
    @Override
    public Integer realmGet$MaxVideoLength() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.MaxVideoLengthColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxVideoLengthColKey);
    }

    /**
     * Widens the value with longValue before storing it. Null is tested first so it is never
     * unboxed.
     */
    @Override
    public void realmSet$MaxVideoLength(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MaxVideoLengthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.MaxVideoLengthColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MaxVideoLengthColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.MaxVideoLengthColKey, value.longValue());
        }
    }

    /**
     * Follows the same null-then-narrow read as realmGet$MaxVideoLength.
     */
    @Override
    public Integer realmGet$MaxAudioLength() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.MaxAudioLengthColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxAudioLengthColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$MaxVideoLength.
     */
    @Override
    public void realmSet$MaxAudioLength(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MaxAudioLengthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.MaxAudioLengthColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MaxAudioLengthColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.MaxAudioLengthColKey, value.longValue());
        }
    }

    /**
     * Follows the same null-then-narrow read as realmGet$MaxVideoLength.
     */
    @Override
    public Integer realmGet$RetentionDays() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.RetentionDaysColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.RetentionDaysColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$MaxVideoLength.
     */
    @Override
    public void realmSet$RetentionDays(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RetentionDaysColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.RetentionDaysColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RetentionDaysColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.RetentionDaysColKey, value.longValue());
        }
    }

    /**
     * Describes the table this class expects: internal name NetworkShare, not embedded, and sized
     * for 11 persisted and 0 computed properties. Each property call passes the alias, the
     * internal name, the type, then the primary-key, indexed and required flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "NetworkShare", false, 11, 0);
        // Id is the only property flagged as primary key and as required, so it is the one column
        // that cannot hold null; all the other columns are optional.
        builder.addPersistedProperty(NO_ALIAS, "Id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CanWrite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "IncludeExtensions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ExcludeExtensions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ImageSize", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "VideoQuality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "MaxVideoLength", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "MaxAudioLength", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "RetentionDays", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built at class initialization; every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key map for the given schema, so keys are resolved per schema rather than
     * held in a static field.
     */
    public static NetworkShareColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NetworkShareColumnInfo(schemaInfo);
    }

    /**
     * Model name as used in the schema; it matches the string passed to
     * createExpectedObjectSchemaInfo and NetworkShareColumnInfo.
     */
    public static String getSimpleClassName() {
        return "NetworkShare";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NetworkShare";
    }

    /**
     * Creates or updates one row from a JSONObject and returns the managed proxy. With update
     * true, an existing row whose Id matches is reused; otherwise a new row is created with the
     * JSON Id, and a missing Id key throws IllegalArgumentException. After that, only keys present
     * in the JSON are written, so absent keys keep the row's current values. For example, with
     * update true, {"Id":5,"Name":"A"} on an existing row 5 changes only Name.
     */
    public static NetworkShare createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded, so every property may be written while the new object is
        // created.
        final List<String> excludeFields = Collections.<String> emptyList();
        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(NetworkShare.class);
            NetworkShareColumnInfo columnInfo = (NetworkShareColumnInfo) realm.getSchema().getColumnInfo(NetworkShare.class);
            long pkColumnKey = columnInfo.IdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. A JSON without Id therefore
            // skips the lookup here and then fails at the has check below.
            if (!json.isNull("Id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy for the existing row is built with default values ignored. The finally
                // block clears the thread-local context even if construction throws, so no stale
                // row is left for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NetworkShare.class), false, Collections.<String> emptyList());
                    obj = new io.realm.uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the Id.
        if (obj == null) {
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null Id is handed to createObjectInternal as a null key.
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy) realm.createObjectInternal(NetworkShare.class, null, true, excludeFields);
                } else {
                    // The true argument accepts default values, so values the model sets during
                    // construction reach the new row before the JSON values below are applied.
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy) realm.createObjectInternal(NetworkShare.class, json.getLong("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // From here on, writes go through the proxy setters, which are past construction and write
        // straight to the row.
        final uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) obj;
        // For each property, a present null sets the cell to null, a present value overwrites it,
        // and a missing key leaves it untouched.
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((String) json.getString("Name"));
            }
        }
        if (json.has("Path")) {
            if (json.isNull("Path")) {
                objProxy.realmSet$Path(null);
            } else {
                objProxy.realmSet$Path((String) json.getString("Path"));
            }
        }
        if (json.has("CanWrite")) {
            if (json.isNull("CanWrite")) {
                objProxy.realmSet$CanWrite(null);
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean.
                objProxy.realmSet$CanWrite((boolean) json.getBoolean("CanWrite"));
            }
        }
        if (json.has("IncludeExtensions")) {
            if (json.isNull("IncludeExtensions")) {
                objProxy.realmSet$IncludeExtensions(null);
            } else {
                objProxy.realmSet$IncludeExtensions((String) json.getString("IncludeExtensions"));
            }
        }
        if (json.has("ExcludeExtensions")) {
            if (json.isNull("ExcludeExtensions")) {
                objProxy.realmSet$ExcludeExtensions(null);
            } else {
                objProxy.realmSet$ExcludeExtensions((String) json.getString("ExcludeExtensions"));
            }
        }
        if (json.has("ImageSize")) {
            if (json.isNull("ImageSize")) {
                objProxy.realmSet$ImageSize(null);
            } else {
                objProxy.realmSet$ImageSize((String) json.getString("ImageSize"));
            }
        }
        if (json.has("VideoQuality")) {
            if (json.isNull("VideoQuality")) {
                objProxy.realmSet$VideoQuality(null);
            } else {
                objProxy.realmSet$VideoQuality((String) json.getString("VideoQuality"));
            }
        }
        if (json.has("MaxVideoLength")) {
            if (json.isNull("MaxVideoLength")) {
                objProxy.realmSet$MaxVideoLength(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number. A number
                // with a fraction is truncated; for example, 12.9 becomes 12.
                objProxy.realmSet$MaxVideoLength((int) json.getInt("MaxVideoLength"));
            }
        }
        if (json.has("MaxAudioLength")) {
            if (json.isNull("MaxAudioLength")) {
                objProxy.realmSet$MaxAudioLength(null);
            } else {
                objProxy.realmSet$MaxAudioLength((int) json.getInt("MaxAudioLength"));
            }
        }
        if (json.has("RetentionDays")) {
            if (json.isNull("RetentionDays")) {
                objProxy.realmSet$RetentionDays(null);
            } else {
                objProxy.realmSet$RetentionDays((int) json.getInt("RetentionDays"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a new unmanaged NetworkShare, then saves it with
     * copyToRealmOrUpdate, so a row with the same Id is replaced. Unlike the JSONObject path,
     * copyToRealmOrUpdate sets every field. A property absent from the stream is saved with
     * whatever the new instance holds, not kept from the existing row. Unknown names are skipped,
     * and when a name repeats, the later value wins.
     */
    @SuppressWarnings("cast")
    public static NetworkShare createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Starts from a fresh unmanaged instance, so nothing is written to the Realm until the
        // final copy.
        final NetworkShare obj = new NetworkShare();
        final uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // Id is the only field here that rejects a JSON null; the null token is consumed
                // before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    objProxy.realmSet$Id((long) reader.nextLong());
                }
                // The key counts as seen only after a non-null value has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                } else {
                    objProxy.realmSet$Name((String) reader.nextString());
                }
            } else if (name.equals("Path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Path(null);
                } else {
                    objProxy.realmSet$Path((String) reader.nextString());
                }
            } else if (name.equals("CanWrite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CanWrite(null);
                } else {
                    objProxy.realmSet$CanWrite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("IncludeExtensions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$IncludeExtensions(null);
                } else {
                    objProxy.realmSet$IncludeExtensions((String) reader.nextString());
                }
            } else if (name.equals("ExcludeExtensions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ExcludeExtensions(null);
                } else {
                    objProxy.realmSet$ExcludeExtensions((String) reader.nextString());
                }
            } else if (name.equals("ImageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ImageSize(null);
                } else {
                    objProxy.realmSet$ImageSize((String) reader.nextString());
                }
            } else if (name.equals("VideoQuality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VideoQuality(null);
                } else {
                    objProxy.realmSet$VideoQuality((String) reader.nextString());
                }
            } else if (name.equals("MaxVideoLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$MaxVideoLength(null);
                } else {
                    objProxy.realmSet$MaxVideoLength((int) reader.nextInt());
                }
            } else if (name.equals("MaxAudioLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$MaxAudioLength(null);
                } else {
                    objProxy.realmSet$MaxAudioLength((int) reader.nextInt());
                }
            } else if (name.equals("RetentionDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$RetentionDays(null);
                } else {
                    objProxy.realmSet$RetentionDays((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so parsing
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object has been consumed, so key order does not matter;
        // Id may come last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // Needs an active write transaction and returns the managed object, not the unmanaged
        // instance built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. It sets the thread-local context for the row, constructs
     * the proxy, which binds itself to that row, and then clears the context so the next
     * construction on this thread cannot pick up this row.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NetworkShare.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed NetworkShare for object. Managed, non-frozen objects from the same Realm
     * file come back unchanged, and ones from a Realm on another thread are rejected. Otherwise
     * the cache is checked. With update true and a row matching the Id, that row is wrapped,
     * cached and overwritten by update; otherwise copy creates a row. For example, with update
     * true and object Id 7: if row 7 exists, update runs; if not, canUpdate becomes false and copy
     * runs.
     */
    public static NetworkShare copyOrUpdate(Realm realm, NetworkShareColumnInfo columnInfo, NetworkShare object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are handled like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file is
                // still refused if its Realm belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NetworkShare) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NetworkShare.class);
            long pkColumnKey = columnInfo.IdColKey;
            // Looks the row up by the source's Id; NO_MATCH means no row has that key.
            long rowIndex = table.findFirstLong(pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Follows the same binding pattern as createOrUpdateUsingJsonObject, but uses
                    // the caller's columnInfo instead of fetching it from the schema.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy();
                    // Cached before update runs, so later references to the same source object
                    // resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all eleven values of newObject and returns its proxy. If newObject is
     * already in the cache, the cached proxy is returned and no row is made.
     */
    public static NetworkShare copy(Realm realm, NetworkShareColumnInfo columnInfo, NetworkShare newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NetworkShare) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) newObject;

        Table table = realm.getTable(NetworkShare.class);
        // The builder collects values by column key and writes nothing until createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Boxed getters such as realmGet$CanWrite may return null; those values are handed to the
        // builder as they are.
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.PathColKey, realmObjectSource.realmGet$Path());
        builder.addBoolean(columnInfo.CanWriteColKey, realmObjectSource.realmGet$CanWrite());
        builder.addString(columnInfo.IncludeExtensionsColKey, realmObjectSource.realmGet$IncludeExtensions());
        builder.addString(columnInfo.ExcludeExtensionsColKey, realmObjectSource.realmGet$ExcludeExtensions());
        builder.addString(columnInfo.ImageSizeColKey, realmObjectSource.realmGet$ImageSize());
        builder.addString(columnInfo.VideoQualityColKey, realmObjectSource.realmGet$VideoQuality());
        builder.addInteger(columnInfo.MaxVideoLengthColKey, realmObjectSource.realmGet$MaxVideoLength());
        builder.addInteger(columnInfo.MaxAudioLengthColKey, realmObjectSource.realmGet$MaxAudioLength());
        builder.addInteger(columnInfo.RetentionDaysColKey, realmObjectSource.realmGet$RetentionDays());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // newProxyInstance ignores default values, so wrapping the row cannot overwrite the values
        // just copied.
        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached by source object, so a second reference to newObject in the same operation
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its object key without creating a proxy. A managed object
     * from the same Realm file is not written; its existing key is returned. Otherwise a row with
     * the object's Id is created, and an existing row with that Id throws a duplicate key
     * exception. Only non-null properties are written, because the other nullable cells of the new
     * row are already null.
     */
    public static long insert(Realm realm, NetworkShare object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NetworkShare.class);
        long tableNativePtr = table.getNativePtr();
        NetworkShareColumnInfo columnInfo = (NetworkShareColumnInfo) realm.getSchema().getColumnInfo(NetworkShare.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        // realmGet$Id returns a primitive long, so the boxed value is never null and the lookup
        // always runs.
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
        } else {
            // Unlike insertOrUpdate, an existing row with this Id is an error; inserting Id 3 a
            // second time fails.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row this object went to, in the cache the caller supplied.
        cache.put(object, rowIndex);
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            // The trailing false marks this as a normal value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        }
        String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
        }
        Boolean realmGet$CanWrite = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$CanWrite();
        if (realmGet$CanWrite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.CanWriteColKey, rowIndex, realmGet$CanWrite, false);
        }
        String realmGet$IncludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$IncludeExtensions();
        if (realmGet$IncludeExtensions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncludeExtensionsColKey, rowIndex, realmGet$IncludeExtensions, false);
        }
        String realmGet$ExcludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ExcludeExtensions();
        if (realmGet$ExcludeExtensions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExcludeExtensionsColKey, rowIndex, realmGet$ExcludeExtensions, false);
        }
        String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ImageSize();
        if (realmGet$ImageSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
        }
        String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$VideoQuality();
        if (realmGet$VideoQuality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
        }
        Integer realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxVideoLength();
        if (realmGet$MaxVideoLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength, false);
        }
        Integer realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxAudioLength();
        if (realmGet$MaxAudioLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength, false);
        }
        Integer realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$RetentionDays();
        if (realmGet$RetentionDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column keys and native pointer are resolved once, then each
     * object is handled as in the single-object version. Objects already in the cache are skipped,
     * so the same instance appearing twice in the iterator is written once. Two different
     * instances with the same Id still throw on the second one.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NetworkShare.class);
        long tableNativePtr = table.getNativePtr();
        NetworkShareColumnInfo columnInfo = (NetworkShareColumnInfo) realm.getSchema().getColumnInfo(NetworkShare.class);
        long pkColumnKey = columnInfo.IdColKey;
        NetworkShare object = null;
        while (objects.hasNext()) {
            object = (NetworkShare) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects from this Realm file are recorded with their existing key and are
            // not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // rowIndex is reset for each object so an earlier object's match cannot carry over.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            }
            String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Path();
            if (realmGet$Path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
            }
            Boolean realmGet$CanWrite = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$CanWrite();
            if (realmGet$CanWrite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.CanWriteColKey, rowIndex, realmGet$CanWrite, false);
            }
            String realmGet$IncludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$IncludeExtensions();
            if (realmGet$IncludeExtensions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IncludeExtensionsColKey, rowIndex, realmGet$IncludeExtensions, false);
            }
            String realmGet$ExcludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ExcludeExtensions();
            if (realmGet$ExcludeExtensions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExcludeExtensionsColKey, rowIndex, realmGet$ExcludeExtensions, false);
            }
            String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ImageSize();
            if (realmGet$ImageSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
            }
            String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$VideoQuality();
            if (realmGet$VideoQuality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
            }
            Integer realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxVideoLength();
            if (realmGet$MaxVideoLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength, false);
            }
            Integer realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxAudioLength();
            if (realmGet$MaxAudioLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength, false);
            }
            Integer realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$RetentionDays();
            if (realmGet$RetentionDays != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same Id is reused instead of rejected, and every
     * nullable property is written, with nulls stored explicitly. That makes the row mirror the
     * object: if row 4 has Name "A" and the object with Id 4 has Name null, Name becomes null.
     */
    public static long insertOrUpdate(Realm realm, NetworkShare object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NetworkShare.class);
        long tableNativePtr = table.getNativePtr();
        NetworkShareColumnInfo columnInfo = (NetworkShareColumnInfo) realm.getSchema().getColumnInfo(NetworkShare.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
        }
        // A row is created only when none matched; a matching row is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
        }
        cache.put(object, rowIndex);
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
        }
        String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PathColKey, rowIndex, false);
        }
        Boolean realmGet$CanWrite = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$CanWrite();
        if (realmGet$CanWrite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.CanWriteColKey, rowIndex, realmGet$CanWrite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CanWriteColKey, rowIndex, false);
        }
        String realmGet$IncludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$IncludeExtensions();
        if (realmGet$IncludeExtensions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncludeExtensionsColKey, rowIndex, realmGet$IncludeExtensions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IncludeExtensionsColKey, rowIndex, false);
        }
        String realmGet$ExcludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ExcludeExtensions();
        if (realmGet$ExcludeExtensions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExcludeExtensionsColKey, rowIndex, realmGet$ExcludeExtensions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExcludeExtensionsColKey, rowIndex, false);
        }
        String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ImageSize();
        if (realmGet$ImageSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, false);
        }
        String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$VideoQuality();
        if (realmGet$VideoQuality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, false);
        }
        Integer realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxVideoLength();
        if (realmGet$MaxVideoLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, false);
        }
        Integer realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxAudioLength();
        if (realmGet$MaxAudioLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, false);
        }
        Integer realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$RetentionDays();
        if (realmGet$RetentionDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert. Rows found by Id
     * are overwritten, and none are rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NetworkShare.class);
        long tableNativePtr = table.getNativePtr();
        NetworkShareColumnInfo columnInfo = (NetworkShareColumnInfo) realm.getSchema().getColumnInfo(NetworkShare.class);
        long pkColumnKey = columnInfo.IdColKey;
        NetworkShare object = null;
        while (objects.hasNext()) {
            object = (NetworkShare) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Id());
            }
            cache.put(object, rowIndex);
            String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
            }
            String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$Path();
            if (realmGet$Path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PathColKey, rowIndex, false);
            }
            Boolean realmGet$CanWrite = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$CanWrite();
            if (realmGet$CanWrite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.CanWriteColKey, rowIndex, realmGet$CanWrite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CanWriteColKey, rowIndex, false);
            }
            String realmGet$IncludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$IncludeExtensions();
            if (realmGet$IncludeExtensions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IncludeExtensionsColKey, rowIndex, realmGet$IncludeExtensions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IncludeExtensionsColKey, rowIndex, false);
            }
            String realmGet$ExcludeExtensions = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ExcludeExtensions();
            if (realmGet$ExcludeExtensions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExcludeExtensionsColKey, rowIndex, realmGet$ExcludeExtensions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ExcludeExtensionsColKey, rowIndex, false);
            }
            String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$ImageSize();
            if (realmGet$ImageSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, false);
            }
            String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$VideoQuality();
            if (realmGet$VideoQuality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, false);
            }
            Integer realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxVideoLength();
            if (realmGet$MaxVideoLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, false);
            }
            Integer realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$MaxAudioLength();
            if (realmGet$MaxAudioLength != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, false);
            }
            Integer realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) object).realmGet$RetentionDays();
            if (realmGet$RetentionDays != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed NetworkShare into a new unmanaged instance, returning null if realmObject
     * is null or currentDepth exceeds maxDepth. The cache keeps one copy per source together with
     * the lowest depth it was reached at. A source first copied at depth 2 and met again at depth
     * 1 is refilled and its minDepth set to 1. Meeting it again at depth 3 returns the existing
     * copy unchanged.
     */
    public static NetworkShare createDetachedCopy(NetworkShare realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NetworkShare unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NetworkShare();
            // The copy is cached before its fields are filled, so any repeat of the same source in
            // this call resolves to it.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NetworkShare) cachedObject.object;
            }
            unmanagedObject = (NetworkShare) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // unmanagedObject is a plain NetworkShare, not this proxy class, so these calls use the
        // model's own setters rather than the row-writing ones above, and the Id rule of
        // realmSet$Id here does not apply.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$Path(realmSource.realmGet$Path());
        unmanagedCopy.realmSet$CanWrite(realmSource.realmGet$CanWrite());
        unmanagedCopy.realmSet$IncludeExtensions(realmSource.realmGet$IncludeExtensions());
        unmanagedCopy.realmSet$ExcludeExtensions(realmSource.realmGet$ExcludeExtensions());
        unmanagedCopy.realmSet$ImageSize(realmSource.realmGet$ImageSize());
        unmanagedCopy.realmSet$VideoQuality(realmSource.realmGet$VideoQuality());
        unmanagedCopy.realmSet$MaxVideoLength(realmSource.realmGet$MaxVideoLength());
        unmanagedCopy.realmSet$MaxAudioLength(realmSource.realmGet$MaxAudioLength());
        unmanagedCopy.realmSet$RetentionDays(realmSource.realmGet$RetentionDays());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, including
     * Id, and returns realmObject. The builder is given the Id as well, which copyOrUpdate has
     * already matched to this row.
     */
    static NetworkShare update(Realm realm, NetworkShareColumnInfo columnInfo, NetworkShare realmObject, NetworkShare newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface) newObject;
        Table table = realm.getTable(NetworkShare.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.PathColKey, realmObjectSource.realmGet$Path());
        builder.addBoolean(columnInfo.CanWriteColKey, realmObjectSource.realmGet$CanWrite());
        builder.addString(columnInfo.IncludeExtensionsColKey, realmObjectSource.realmGet$IncludeExtensions());
        builder.addString(columnInfo.ExcludeExtensionsColKey, realmObjectSource.realmGet$ExcludeExtensions());
        builder.addString(columnInfo.ImageSizeColKey, realmObjectSource.realmGet$ImageSize());
        builder.addString(columnInfo.VideoQualityColKey, realmObjectSource.realmGet$VideoQuality());
        builder.addInteger(columnInfo.MaxVideoLengthColKey, realmObjectSource.realmGet$MaxVideoLength());
        builder.addInteger(columnInfo.MaxAudioLengthColKey, realmObjectSource.realmGet$MaxAudioLength());
        builder.addInteger(columnInfo.RetentionDaysColKey, realmObjectSource.realmGet$RetentionDays());
        // Values that newObject holds as null are written as null, so no old value survives an
        // update.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives a readable dump of the bound row, for example NetworkShare =
     * proxy[{Id:5},{Name:Docs},{Path:null},...], with null cells shown as null. An invalid object,
     * such as a deleted one or one whose Realm is closed, gives "Invalid object" instead of
     * throwing.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NetworkShare = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Path:");
        stringBuilder.append(realmGet$Path() != null ? realmGet$Path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CanWrite:");
        stringBuilder.append(realmGet$CanWrite() != null ? realmGet$CanWrite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IncludeExtensions:");
        stringBuilder.append(realmGet$IncludeExtensions() != null ? realmGet$IncludeExtensions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExcludeExtensions:");
        stringBuilder.append(realmGet$ExcludeExtensions() != null ? realmGet$ExcludeExtensions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ImageSize:");
        stringBuilder.append(realmGet$ImageSize() != null ? realmGet$ImageSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VideoQuality:");
        stringBuilder.append(realmGet$VideoQuality() != null ? realmGet$VideoQuality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MaxVideoLength:");
        stringBuilder.append(realmGet$MaxVideoLength() != null ? realmGet$MaxVideoLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MaxAudioLength:");
        stringBuilder.append(realmGet$MaxAudioLength() != null ? realmGet$MaxAudioLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RetentionDays:");
        stringBuilder.append(realmGet$RetentionDays() != null ? realmGet$RetentionDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to library code; copyOrUpdate and insert read the Realm and row of
     * other objects through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the object key, never field values, so the
     * hash stays the same while the row's contents change. The 64-bit key is folded into an int by
     * XOR of its high and low halves; for example, key 1 gives 1.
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
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, seen at the same version and in the same frozen state. A frozen snapshot
     * and a live proxy of one row are therefore unequal. hashCode uses a subset of these values,
     * so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing classes rejects the plain model type, so a proxy never equals an unmanaged
        // NetworkShare.
        if (getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy aNetworkShare = (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy)o;

        BaseRealm otherRealm = aNetworkShare.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        boolean behind1 = thisRealm.isFrozen();
        boolean behind2 = otherRealm.isFrozen();
        if (behind1 != behind2) return false;
        // Version IDs are compared because the same row can hold different data in different
        // versions of the file.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNetworkShare.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With file, version, frozen state and table already matching, the same object key means
        // the same row.
        if (proxyState.getRow$realm().getObjectKey() != aNetworkShare.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
