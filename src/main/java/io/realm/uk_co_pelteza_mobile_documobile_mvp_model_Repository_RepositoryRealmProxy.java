/*
 * Maps the Repository model onto a Realm table: a managed instance reads and writes its nine
 * columns through a row handle, and static helpers move data between unmanaged Repository objects,
 * JSON and that table. A managed proxy can be used only after its ProxyState has been filled from
 * the thread-local object context, which newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject set just before constructing a proxy and clear afterwards.
 * RepositoryColumnInfo holds the column keys resolved from the live schema, and the same nine
 * property names are declared in the expected schema built once when the class loads. Rows are
 * written in three ways: through an OsObjectBuilder (copy, update), through per-column native
 * setters (insert, insertOrUpdate), or through the realmSet$ accessors (JSON import). ID is the
 * primary key; it is fixed once a row exists and is what the lookups use to decide between
 * creating and updating a row.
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

import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;

/**
 * Proxy class to ease the communication between Realm Java and Repository implementation
 */
public class uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy extends Repository
        implements RealmObjectProxy,
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation by createExpectedObjectSchemaInfo and handed out
     * unchanged by getExpectedObjectSchemaInfo; its property names must stay in step with the
     * names RepositoryColumnInfo looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();


    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every accessor indexes the row with these keys, so it must be set
     * before any getter or setter runs.
     */
    private RepositoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the owning Realm, the backing
     * row, whether default values are accepted and the excluded fields. The constructor and every
     * accessor dereference it without a null check.
     */
    private ProxyState<Repository> proxyState;

    /**
     * Caches the native column key of each Repository property so that accessors and the static
     * helpers never look columns up by name at run time. Instances come from createColumnInfo for
     * a schema, or from copy when a mutable or immutable snapshot is needed.
     */
    static final class RepositoryColumnInfo extends ColumnInfo
            {
        /**
         * One key per persisted property, filled by addColumnDetails in the schema constructor or
         * copied field by field in copy; the nine fields match the nine passed to super and the
         * nine declared in createExpectedObjectSchemaInfo.
         */
        long IDColKey;
        long NameColKey;
        long PathColKey;
        long ImageSizeColKey;
        long VideoQualityColKey;
        long MaxVideoLengthColKey;
        long MaxAudioLengthColKey;
        long RetentionDaysColKey;
        long DefaultSearchColKey;

        /**
         * Resolves each property of the "Repository" object schema to its column key; each name is
         * passed twice because the Java field name and the stored column name are the same here.
         */
        RepositoryColumnInfo(OsSchemaInfo schemaInfo)
        {
            // Tells ColumnInfo to expect nine columns, one for each addColumnDetails call below;
            // adding a property means raising this count as well.
            super(9);
            // Uses the same class name as ClassNameHelper.INTERNAL_CLASS_NAME and the expected
            // schema, so the lookup finds the table declared there.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Repository");
            this.IDColKey = addColumnDetails("ID", "ID", objectSchemaInfo);
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.PathColKey = addColumnDetails("Path", "Path", objectSchemaInfo);
            this.ImageSizeColKey = addColumnDetails("ImageSize", "ImageSize", objectSchemaInfo);
            this.VideoQualityColKey = addColumnDetails("VideoQuality", "VideoQuality", objectSchemaInfo);
            this.MaxVideoLengthColKey = addColumnDetails("MaxVideoLength", "MaxVideoLength", objectSchemaInfo);
            this.MaxAudioLengthColKey = addColumnDetails("MaxAudioLength", "MaxAudioLength", objectSchemaInfo);
            this.RetentionDaysColKey = addColumnDetails("RetentionDays", "RetentionDays", objectSchemaInfo);
            this.DefaultSearchColKey = addColumnDetails("DefaultSearch", "DefaultSearch", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records mutability, and copy(src,
         * this) then carries over every column key.
         */
        RepositoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new RepositoryColumnInfo with the same keys and the requested mutability,
         * going through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RepositoryColumnInfo(this, mutable);
        }

        /**
         * Overwrites every column key in the destination with the source's key; both arguments
         * must really be RepositoryColumnInfo or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RepositoryColumnInfo src = (RepositoryColumnInfo) rawSrc;
            final RepositoryColumnInfo dst = (RepositoryColumnInfo) rawDst;
            dst.IDColKey = src.IDColKey;
            dst.NameColKey = src.NameColKey;
            dst.PathColKey = src.PathColKey;
            dst.ImageSizeColKey = src.ImageSizeColKey;
            dst.VideoQualityColKey = src.VideoQualityColKey;
            dst.MaxVideoLengthColKey = src.MaxVideoLengthColKey;
            dst.MaxAudioLengthColKey = src.MaxAudioLengthColKey;
            dst.RetentionDaysColKey = src.RetentionDaysColKey;
            dst.DefaultSearchColKey = src.DefaultSearchColKey;
        }
    }

    /**
     * Reached only after realm$injectObjectContext has set proxyState, since it is dereferenced
     * here; callers therefore set BaseRealm.objectContext before constructing a proxy. Marking
     * construction finished turns off the under-construction branches in the setters, so from then
     * on writes go to the row and ID can no longer be set.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: the Realm, the row, the column info,
     * whether default values are accepted, and the excluded fields. The context must have been set
     * with objectContext.set on this thread beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guards against running twice; a proxy that already has state keeps it and ignores
        // whatever context is current now.
        if (this.proxyState != null) {
            return;
        }

        // The cast assumes the context was set with this class's column info; the callers in this
        // file pass getColumnInfo(Repository.class) or a RepositoryColumnInfo argument.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RepositoryColumnInfo) context.getColumnInfo();
                // The ProxyState is created before the realm and row are attached, so those
                // setters act on a new instance and never reuse one from another proxy.
                this.proxyState = new ProxyState<Repository>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key, or null when the stored ID is null, which the schema allows because
     * ID is not declared required.
     */
    @Override
    public Integer realmGet$ID() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come before getLong, because a null cell has no long value to read.
        if (proxyState.getRow$realm().isNull(columnInfo.IDColKey)) {
            return null;
        }
        // The stored long is narrowed to int by a plain cast, so only values in int range come
        // back unchanged; a stored 3000000000 would be returned as -1294967296.
        return (int) proxyState.getRow$realm().getLong(columnInfo.IDColKey);
    }

    /**
     * The primary key can be written only while the proxy is under construction, when the call is
     * silently ignored because the key was already given at row creation; any later call checks
     * the Realm and then always throws.
     */
    @Override
    public void realmSet$ID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            return; // ignored while the object is under construction
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Reads Name straight from the row each time, so the value reflects the row as the owning
     * Realm currently sees it; a null cell comes back as null.
     */
    @Override
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    /**
     * Writes Name in one of two modes. While the proxy is being constructed, the write is dropped
     * unless default values are accepted; if they are, it goes through the table with the final
     * argument true so the value is recorded as a default. After construction it is an ordinary
     * row write.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is read once so the table write and object key refer to the same row.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            }
        } else {
            // Ordinary writes require a usable Realm; a null value is stored as null, since Name
            // is nullable in the schema.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.NameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
            }
        }
    }

    /**
     * Same pattern as the Name getter, for the Path column.
     */
    @Override
    public String realmGet$Path() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PathColKey);
    }

    /**
     * Same two-mode write as realmSet$Name, against the Path column: dropped or stored as a
     * default during construction, a normal row write afterwards.
     */
    @Override
    public void realmSet$Path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PathColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PathColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.PathColKey, value);
            }
        }
    }

    /**
     * Reads ImageSize as a nullable string from its column.
     */
    @Override
    public String realmGet$ImageSize() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ImageSizeColKey);
    }

    /**
     * Same two-mode write as the other string setters, against the ImageSize column; null clears
     * the cell.
     */
    @Override
    public void realmSet$ImageSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImageSizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ImageSizeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ImageSizeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ImageSizeColKey, value);
            }
        }
    }

    /**
     * Reads VideoQuality as a nullable string from its column.
     */
    @Override
    public String realmGet$VideoQuality() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VideoQualityColKey);
    }

    /**
     * Same two-mode write as the other string setters, against the VideoQuality column.
     */
    @Override
    public void realmSet$VideoQuality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VideoQualityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VideoQualityColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.VideoQualityColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.VideoQualityColKey, value);
            }
        }
    }

    /**
     * Returns MaxVideoLength as a nullable Integer; the null check comes before getLong.
     */
    @Override
    public Integer realmGet$MaxVideoLength() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.MaxVideoLengthColKey)) {
            return null;
        }
        // Narrowed from long to int by a cast, so only values within int range round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxVideoLengthColKey);
    }

    /**
     * Integer counterpart of the string setters: during construction the value is dropped or
     * stored as a default, afterwards written to the row; a non-null Integer is unboxed and
     * widened to long for setLong.
     */
    @Override
    public void realmSet$MaxVideoLength(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MaxVideoLengthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.MaxVideoLengthColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.MaxVideoLengthColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.MaxVideoLengthColKey, value);
            }
        }
    }

    /**
     * Same nullable int read as MaxVideoLength, against the MaxAudioLength column.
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
     * Same two-mode Integer write as realmSet$MaxVideoLength, against the MaxAudioLength column.
     */
    @Override
    public void realmSet$MaxAudioLength(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MaxAudioLengthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.MaxAudioLengthColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.MaxAudioLengthColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.MaxAudioLengthColKey, value);
            }
        }
    }

    /**
     * Same nullable int read as the other Integer getters, against the RetentionDays column.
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
     * Same two-mode Integer write as the other Integer setters, against the RetentionDays column.
     */
    @Override
    public void realmSet$RetentionDays(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RetentionDaysColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.RetentionDaysColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.RetentionDaysColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.RetentionDaysColKey, value);
            }
        }
    }

    /**
     * Reads DefaultSearch as a nullable string from its column.
     */
    @Override
    public String realmGet$DefaultSearch() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DefaultSearchColKey);
    }

    /**
     * Same two-mode write as the other string setters, against the DefaultSearch column.
     */
    @Override
    public void realmSet$DefaultSearch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DefaultSearchColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DefaultSearchColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DefaultSearchColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.DefaultSearchColKey, value);
            }
        }
    }

    /**
     * Declares the table layout the proxy expects: nine persisted properties, with ID as the
     * integer primary key and the rest neither indexed nor required, so every column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name here must equal ClassNameHelper.INTERNAL_CLASS_NAME and the name
        // RepositoryColumnInfo looks up; nine is the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Repository", false, 9, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "ID", RealmFieldType.INTEGER, true, false, false);
        // Each remaining property passes false for primary key, indexed and required, so values
        // may be null; this is why the getters check isNull and the setters accept null.
        builder.addPersistedProperty("", "Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ImageSize", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "VideoQuality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MaxVideoLength", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "MaxAudioLength", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "RetentionDays", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "DefaultSearch", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load, so every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys for a given schema; the schema must contain the "Repository" object
     * declared by the expected schema.
     */
    public static RepositoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RepositoryColumnInfo(schemaInfo);
    }

    /**
     * Returns the table's class name as used in the schema, not the Java class name of this proxy.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Keeps the schema class name in one constant that getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Repository";
    }

    /**
     * Imports one JSON object into a managed Repository. With update set, an existing row whose ID
     * matches is reused; otherwise a new row is created from the ID in the JSON. Only the keys
     * present in the JSON are then written: an absent key leaves the column alone, and a key with
     * JSON null clears it. For example, with update set and a row whose ID is 7,
     * {"ID":7,"Path":"x"} changes only Path on that row.
     */
    public static Repository createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, so every key the JSON carries is applied through the setters.
        final List<String> excludeFields = Collections.<String> emptyList();
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy obj = null;
        // Because JSONObject.isNull is also true when the key is missing, with update set an
        // object without "ID" is matched against a row whose ID is null; it only reaches the
        // missing-key exception below if no such row exists.
        if (update) {
            Table table = realm.getTable(Repository.class);
            long pkColumnKey = ((RepositoryColumnInfo) realm.getSchema().getColumnInfo(Repository.class)).IDColKey;
            long rowIndex = Table.NO_MATCH;
            // A null ID is looked up with findFirstNull, since a nullable primary key can hold
            // null in at most one row.
            if (json.isNull("ID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("ID"));
            }
            // When a match is found, the object context is set only long enough to build a proxy
            // on that row, and the finally block clears it so a failing constructor cannot leave a
            // stale context on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Repository.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Still null either because update was false or because no row matched; in both cases a
        // new row is created with the JSON's ID.
        if (obj == null) {
            if (json.has("ID")) {
                // A JSON null ID creates a row whose primary key is null.
                if (json.isNull("ID")) {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy) realm.createObjectInternal(Repository.class, null, true, excludeFields);
                } else {
                    // Reads ID with getInt here, while the lookup above used getLong; an ID
                    // outside int range therefore does not arrive unchanged on this path.
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy) realm.createObjectInternal(Repository.class, json.getInt("ID"), true, excludeFields);
                }
            } else {
                // The primary key is required for creation because the row's key must be fixed
                // when the row is made.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
            }
        }
        // Writes go through the setters on the freshly constructed proxy, so they are ordinary row
        // writes rather than default-value writes.
        final uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) obj;
        // Each property repeats the same three-way rule: key absent leaves the column unchanged,
        // JSON null sets null, any other value is read as the column's type and written.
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
        // Integer columns read the value with getInt, so a JSON value org.json cannot convert to
        // int throws JSONException and stops the import partway through.
        if (json.has("MaxVideoLength")) {
            if (json.isNull("MaxVideoLength")) {
                objProxy.realmSet$MaxVideoLength(null);
            } else {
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
        if (json.has("DefaultSearch")) {
            if (json.isNull("DefaultSearch")) {
                objProxy.realmSet$DefaultSearch(null);
            } else {
                objProxy.realmSet$DefaultSearch((String) json.getString("DefaultSearch"));
            }
        }
        // The returned proxy is managed and reflects any columns already present on the reused
        // row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Repository and then copies it into the
     * Realm with copyToRealmOrUpdate, so a row with the same ID is updated and otherwise a new row
     * is created. Unknown keys are skipped, and an explicit null sets the field to null.
     */
    @SuppressWarnings("cast")
    public static Repository createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // An unmanaged Repository collects the values, so the whole object is parsed before the
        // Realm is touched.
        final Repository obj = new Repository();
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) obj;
        // Expects the stream to be positioned at the start of an object; endObject below consumes
        // its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID")) {
                // peek decides between reading a number and consuming a null token; skipValue is
                // needed in the null case because the null token must be consumed before the next
                // nextName call.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ID(null);
                }
                // Set whether the ID value was a number or null, so {"ID":null} counts as having
                // the primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("Path")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Path(null);
                }
            } else if (name.equals("ImageSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ImageSize((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ImageSize(null);
                }
            } else if (name.equals("VideoQuality")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VideoQuality((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VideoQuality(null);
                }
            } else if (name.equals("MaxVideoLength")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MaxVideoLength((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MaxVideoLength(null);
                }
            } else if (name.equals("MaxAudioLength")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MaxAudioLength((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MaxAudioLength(null);
                }
            } else if (name.equals("RetentionDays")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RetentionDays((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RetentionDays(null);
                }
            } else if (name.equals("DefaultSearch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DefaultSearch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DefaultSearch(null);
                }
            } else {
                // Keys the model does not declare are consumed and ignored; for {"ID":3,"Extra":1}
                // only ID is set.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so on failure the reader has already passed
        // the object's end.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
        }
        // Always takes the create-or-update path; there is no stream variant that fails on an
        // existing ID.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a managed proxy for an existing row by placing the realm, row and column info in the
     * thread-local context, constructing the proxy (which reads that context) and clearing the
     * context again. No default values are accepted and no fields are excluded.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is fetched from the realm's schema rather than passed in, so it matches
        // the realm the row belongs to.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Repository.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Repository for the given object. A managed, unfrozen object already in
     * this Realm file is returned as is; one from another thread is refused. An object already
     * seen in this operation comes back from the cache. Otherwise, with update set, an existing
     * row with the same ID is overwritten through update; without a matching row, or without
     * update, copy creates a new row.
     */
    public static Repository copyOrUpdate(Realm realm, RepositoryColumnInfo columnInfo, Repository object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut; an unmanaged or frozen object always goes
        // through the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread cannot be read here, so the call
            // fails rather than copying it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives in this Realm and needs no
            // copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source met twice in one operation maps to
        // a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Repository) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy realmObject = null;
        // Starts as the caller's flag and is turned off below when no row has the object's ID,
        // sending the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Repository.class);
            long pkColumnKey = columnInfo.IDColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID();
            // ID is nullable, so a null key is found with findFirstNull and any other with
            // findFirstLong.
            if (primaryKeyValue == null) {
            rowIndex = table.findFirstNull(pkColumnKey);
            } else {
            rowIndex = table.findFirstLong(pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
            }
            // The proxy for the matched row is built under the thread-local context, and finally
            // clears it even if construction fails.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy();
                    // Cached before update writes its fields, so the source maps to this proxy for
                    // the rest of the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this ID, so there is nothing to update and a new row must be created.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from every field of newObject in one OsObjectBuilder pass, wraps the row
     * in a proxy and caches it against the source. A source already in the cache returns its
     * earlier copy, so a shared object is never copied twice.
     */
    public static Repository copy(Realm realm, RepositoryColumnInfo columnInfo, Repository newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Repository) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) newObject;

        Table table = realm.getTable(Repository.class);
        // The builder collects all values first, so the row is created with its primary key and
        // every column at once instead of one column write after another.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.IDColKey, unmanagedSource.realmGet$ID());
        builder.addString(columnInfo.NameColKey, unmanagedSource.realmGet$Name());
        builder.addString(columnInfo.PathColKey, unmanagedSource.realmGet$Path());
        builder.addString(columnInfo.ImageSizeColKey, unmanagedSource.realmGet$ImageSize());
        builder.addString(columnInfo.VideoQualityColKey, unmanagedSource.realmGet$VideoQuality());
        builder.addInteger(columnInfo.MaxVideoLengthColKey, unmanagedSource.realmGet$MaxVideoLength());
        builder.addInteger(columnInfo.MaxAudioLengthColKey, unmanagedSource.realmGet$MaxAudioLength());
        builder.addInteger(columnInfo.RetentionDaysColKey, unmanagedSource.realmGet$RetentionDays());
        builder.addString(columnInfo.DefaultSearchColKey, unmanagedSource.realmGet$DefaultSearch());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row through newProxyInstance, which sets and clears the object context.
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so later references in the same copy reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native setters and returns the row key. A
     * managed, unfrozen object of this same Realm file is not written again; its own key is
     * returned. An existing row with the same ID makes the call throw a duplicate primary key
     * exception instead of overwriting it.
     */
    public static long insert(Realm realm, Repository object, Map<RealmModel,Long> cache) {
        // The path check ensures the returned object key refers to a row of this Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Repository.class);
        long tableNativePtr = table.getNativePtr();
        RepositoryColumnInfo columnInfo = (RepositoryColumnInfo) realm.getSchema().getColumnInfo(Repository.class);
        long pkColumnKey = columnInfo.IDColKey;
        long rowIndex = Table.NO_MATCH;
        // The ID is read once to choose between a null lookup and an integer lookup, and again in
        // the native calls below.
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
        }
        // A row is created only when no row holds this ID; otherwise the duplicate exception is
        // raised, so insert never changes an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row the object became, so a caller sharing the cache can see that this
        // object is already written.
        cache.put(object, rowIndex);
        // Null values are not written, leaving that column of the freshly created row at its
        // initial value; this differs from insertOrUpdate, which writes nulls explicitly.
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        }
        String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
        }
        String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ImageSize();
        if (realmGet$ImageSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
        }
        String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$VideoQuality();
        if (realmGet$VideoQuality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
        }
        // Integer fields are read as Number and widened with longValue for nativeSetLong.
        Number realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxVideoLength();
        if (realmGet$MaxVideoLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength.longValue(), false);
        }
        Number realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxAudioLength();
        if (realmGet$MaxAudioLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength.longValue(), false);
        }
        Number realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$RetentionDays();
        if (realmGet$RetentionDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays.longValue(), false);
        }
        String realmGet$DefaultSearch = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$DefaultSearch();
        if (realmGet$DefaultSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DefaultSearchColKey, rowIndex, realmGet$DefaultSearch, false);
        }
        // The returned value is the object key of the new row, or of the existing row when the
        // managed shortcut was taken.
        return rowIndex;
    }

    /**
     * Inserts a sequence of objects with the same rules as the single-object insert, looking the
     * table, column info and primary key column up once for the whole run. Objects already in the
     * cache are skipped, so the same instance seen twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Repository.class);
        long tableNativePtr = table.getNativePtr();
        RepositoryColumnInfo columnInfo = (RepositoryColumnInfo) realm.getSchema().getColumnInfo(Repository.class);
        long pkColumnKey = columnInfo.IDColKey;
        Repository object = null;
        while (objects.hasNext()) {
            object = (Repository) objects.next();
            // Cache membership means this instance was written earlier in the same batch or by the
            // caller.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm file is only recorded under its existing key;
                // nothing is written for it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
                } else {
                    // Two different instances with the same ID make the batch throw on the second,
                    // after the rows before it have been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before its fields are written so the batch can recognise the instance
                // if it comes up again.
                cache.put(object, rowIndex);
                String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Name();
                if (realmGet$Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
                }
                String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Path();
                if (realmGet$Path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
                }
                String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ImageSize();
                if (realmGet$ImageSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
                }
                String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$VideoQuality();
                if (realmGet$VideoQuality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
                }
                Number realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxVideoLength();
                if (realmGet$MaxVideoLength != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength.longValue(), false);
                }
                Number realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxAudioLength();
                if (realmGet$MaxAudioLength != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength.longValue(), false);
                }
                Number realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$RetentionDays();
                if (realmGet$RetentionDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays.longValue(), false);
                }
                String realmGet$DefaultSearch = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$DefaultSearch();
                if (realmGet$DefaultSearch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DefaultSearchColKey, rowIndex, realmGet$DefaultSearch, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same ID is reused and overwritten instead of
     * causing an error. Every column is written, including nulls, so the row ends up matching the
     * object exactly; the row key is returned.
     */
    public static long insertOrUpdate(Realm realm, Repository object, Map<RealmModel,Long> cache) {
        // A managed, unfrozen object of this Realm file already is its row, so its key is returned
        // without writing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Repository.class);
        long tableNativePtr = table.getNativePtr();
        RepositoryColumnInfo columnInfo = (RepositoryColumnInfo) realm.getSchema().getColumnInfo(Repository.class);
        long pkColumnKey = columnInfo.IDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
        }
        // No else branch: a matching row is reused as it is, which is what turns this into an
        // update.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
        }
        // Records the row for the object before its fields are written, as in insert.
        cache.put(object, rowIndex);
        // Null values are written as null, so a stale value is cleared; for example, a row with ID
        // 4 and Name "A" gets a null Name when the object has ID 4 and Name null.
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
        }
        String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PathColKey, rowIndex, false);
        }
        String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ImageSize();
        if (realmGet$ImageSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, false);
        }
        String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$VideoQuality();
        if (realmGet$VideoQuality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, false);
        }
        // Integer fields follow the same rule: a non-null value is widened with longValue, and
        // null clears the column.
        Number realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxVideoLength();
        if (realmGet$MaxVideoLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, false);
        }
        Number realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxAudioLength();
        if (realmGet$MaxAudioLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, false);
        }
        Number realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$RetentionDays();
        if (realmGet$RetentionDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, false);
        }
        String realmGet$DefaultSearch = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$DefaultSearch();
        if (realmGet$DefaultSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DefaultSearchColKey, rowIndex, realmGet$DefaultSearch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DefaultSearchColKey, rowIndex, false);
        }
        // The key of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column keys are resolved once, instances already
     * in the cache are skipped, and for each remaining object the row with its ID is created or
     * reused and every column is overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Repository.class);
        long tableNativePtr = table.getNativePtr();
        RepositoryColumnInfo columnInfo = (RepositoryColumnInfo) realm.getSchema().getColumnInfo(Repository.class);
        long pkColumnKey = columnInfo.IDColKey;
        Repository object = null;
        while (objects.hasNext()) {
            object = (Repository) objects.next();
            // Skipping cached instances keeps an object that appears twice from being written
            // twice; two different instances with one ID write to the same row, so the later one
            // wins.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
                }
                // A missing row is created; an existing one is reused without error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ID());
                }
                cache.put(object, rowIndex);
                String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Name();
                if (realmGet$Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
                }
                String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$Path();
                if (realmGet$Path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PathColKey, rowIndex, false);
                }
                String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$ImageSize();
                if (realmGet$ImageSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, false);
                }
                String realmGet$VideoQuality = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$VideoQuality();
                if (realmGet$VideoQuality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, realmGet$VideoQuality, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VideoQualityColKey, rowIndex, false);
                }
                Number realmGet$MaxVideoLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxVideoLength();
                if (realmGet$MaxVideoLength != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, realmGet$MaxVideoLength.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MaxVideoLengthColKey, rowIndex, false);
                }
                Number realmGet$MaxAudioLength = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$MaxAudioLength();
                if (realmGet$MaxAudioLength != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, realmGet$MaxAudioLength.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MaxAudioLengthColKey, rowIndex, false);
                }
                Number realmGet$RetentionDays = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$RetentionDays();
                if (realmGet$RetentionDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, realmGet$RetentionDays.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RetentionDaysColKey, rowIndex, false);
                }
                String realmGet$DefaultSearch = ((uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) object).realmGet$DefaultSearch();
                if (realmGet$DefaultSearch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DefaultSearchColKey, rowIndex, realmGet$DefaultSearch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DefaultSearchColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed Repository into a new unmanaged one, or returns an earlier copy from the
     * cache. Returns null when the object is null or currentDepth is past maxDepth; with maxDepth
     * 0, a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static Repository createDetachedCopy(Repository realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Repository unmanagedObject;
        // First visit: a new unmanaged object is cached with the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new Repository();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before, so the existing copy is
                // already complete enough; for example, cached at depth 1 and now reached at depth
                // 3.
                return (Repository)cachedObject.object;
            }
            // Reached at a shallower level than before, so the cached object is filled again and
            // its recorded depth lowered; cached at depth 2 and now reached at depth 1, minDepth
            // becomes 1.
            unmanagedObject = (Repository)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every column is copied flat, because Repository holds no links that would need the depth
        // handling; the unmanaged setters just store the values.
        unmanagedCopy.realmSet$ID(realmSource.realmGet$ID());
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$Path(realmSource.realmGet$Path());
        unmanagedCopy.realmSet$ImageSize(realmSource.realmGet$ImageSize());
        unmanagedCopy.realmSet$VideoQuality(realmSource.realmGet$VideoQuality());
        unmanagedCopy.realmSet$MaxVideoLength(realmSource.realmGet$MaxVideoLength());
        unmanagedCopy.realmSet$MaxAudioLength(realmSource.realmGet$MaxAudioLength());
        unmanagedCopy.realmSet$RetentionDays(realmSource.realmGet$RetentionDays());
        unmanagedCopy.realmSet$DefaultSearch(realmSource.realmGet$DefaultSearch());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row with the values of newObject, in one
     * OsObjectBuilder pass, and returns the managed object. The ID passed in is the one the row
     * was found by in copyOrUpdate, so the primary key does not change.
     */
    static Repository update(Realm realm, RepositoryColumnInfo columnInfo, Repository realmObject, Repository newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Repository.class);
        // The import flags reach the builder, so they govern how the values are applied to the
        // existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All nine columns are added, so a null in newObject clears the row's column rather than
        // leaving the old value.
        builder.addInteger(columnInfo.IDColKey, realmObjectSource.realmGet$ID());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.PathColKey, realmObjectSource.realmGet$Path());
        builder.addString(columnInfo.ImageSizeColKey, realmObjectSource.realmGet$ImageSize());
        builder.addString(columnInfo.VideoQualityColKey, realmObjectSource.realmGet$VideoQuality());
        builder.addInteger(columnInfo.MaxVideoLengthColKey, realmObjectSource.realmGet$MaxVideoLength());
        builder.addInteger(columnInfo.MaxAudioLengthColKey, realmObjectSource.realmGet$MaxAudioLength());
        builder.addInteger(columnInfo.RetentionDaysColKey, realmObjectSource.realmGet$RetentionDays());
        builder.addString(columnInfo.DefaultSearchColKey, realmObjectSource.realmGet$DefaultSearch());
        // Applies the collected values to the row that already has this primary key rather than
        // creating a new one.
        builder.updateExistingTopLevelObject();
        // The managed object is returned, not newObject, so callers receive the row-backed
        // instance.
        return realmObject;
    }

    /**
     * Renders every field in order, for example "Repository = proxy[{ID:5},{Name:null},...]"; a
     * proxy whose object is no longer valid prints only "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null fields print as the text null; each field is written as {Name:value} and separated
        // by commas.
        StringBuilder stringBuilder = new StringBuilder("Repository = proxy[");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID() != null ? realmGet$ID() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{DefaultSearch:");
        stringBuilder.append(realmGet$DefaultSearch() != null ? realmGet$DefaultSearch() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null if it has not run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by identity of the stored row, not by field values: the Realm file path, the table
     * name and the object key. Two proxies on the same row therefore share a hash even when their
     * field values were read at different times.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 multiply-and-add combination; a null path or table name contributes
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XORing its high and low halves; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and point at the same row of the same
     * Realm file, with the same frozen state and the same Realm version. The fields it compares
     * include those hashCode uses, so equal proxies always have equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain Repository never equals a proxy even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy aRepository = (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy)o;

        BaseRealm otherRealm = aRepository.proxyState.getRealm$realm();

        String path1 = proxyState.getRealm$realm().getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison of the Realm file paths: two nulls count as equal, one null as
        // different.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        boolean isFrozenRealm1 = proxyState.getRealm$realm().isFrozen();
        // A frozen and a live view of the same row are never equal.
        if (isFrozenRealm1 != otherRealm.isFrozen()) return false;
        // Different versions of the same row are unequal, so snapshots taken at different versions
        // never compare equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRepository.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way as the paths.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
        // Finally the rows must have the same object key within that table.
        if (proxyState.getRow$realm().getObjectKey() != aRepository.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
