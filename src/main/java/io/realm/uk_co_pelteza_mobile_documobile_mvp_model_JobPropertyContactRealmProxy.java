/*
 * Maps a JobPropertyContact model onto a row of the "JobPropertyContact" table in a Realm database
 * with six nullable string columns, so reads and writes on a managed instance go straight to the
 * stored row. A nested column-info type resolves each field's column key from the schema, and
 * every accessor pairs that key with the row held in proxyState, checking the Realm's validity
 * before touching it. Static helpers describe the expected schema, build objects from a JSONObject
 * or a streaming JsonReader, copy or bulk-insert unmanaged objects, and produce detached unmanaged
 * copies. A proxy only works after realm$injectObjectContext has taken its realm, row and column
 * keys from the thread-local object context, which newProxyInstance fills just before construction
 * and clears just after.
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

import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact;

/**
 * Subclasses the model so code typed to JobPropertyContact transparently receives a row-backed
 * object, and implements the accessor interface that the static helpers cast objects to when
 * reading or writing fields.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy extends JobPropertyContact
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface {

    /**
     * Caches one column key per persisted field; keys are resolved once per schema and copied
     * rather than looked up again whenever a copy of the info is made.
     */
    static final class JobPropertyContactColumnInfo extends ColumnInfo {
        /**
         * Each key is the value addColumnDetails returns for its column; the getters, setters and
         * insert helpers pass these to Row or Table, so a stale key would address the wrong
         * column.
         */
        long alternate_contact_landlineColKey;
        long alternate_contact_mobileColKey;
        long alternate_contact_nameColKey;
        long contact_landlineColKey;
        long contact_mobileColKey;
        long contact_nameColKey;

        JobPropertyContactColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 6 must match the six addColumnDetails calls below and the six
            // properties declared in createExpectedObjectSchemaInfo.
            super(6);
            // Looks the class up by its internal name, the same string returned by
            // getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobPropertyContact");
            // For every column here the Java field name and the stored column name are the same
            // string.
            this.alternate_contact_landlineColKey = addColumnDetails("alternate_contact_landline", "alternate_contact_landline", objectSchemaInfo);
            this.alternate_contact_mobileColKey = addColumnDetails("alternate_contact_mobile", "alternate_contact_mobile", objectSchemaInfo);
            this.alternate_contact_nameColKey = addColumnDetails("alternate_contact_name", "alternate_contact_name", objectSchemaInfo);
            this.contact_landlineColKey = addColumnDetails("contact_landline", "contact_landline", objectSchemaInfo);
            this.contact_mobileColKey = addColumnDetails("contact_mobile", "contact_mobile", objectSchemaInfo);
            this.contact_nameColKey = addColumnDetails("contact_name", "contact_name", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state, then copy(src, this) fills in the six keys
         * this subclass adds.
         */
        JobPropertyContactColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobPropertyContactColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subtype, so only infos for this class may be copied into one another.
            final JobPropertyContactColumnInfo src = (JobPropertyContactColumnInfo) rawSrc;
            final JobPropertyContactColumnInfo dst = (JobPropertyContactColumnInfo) rawDst;
            dst.alternate_contact_landlineColKey = src.alternate_contact_landlineColKey;
            dst.alternate_contact_mobileColKey = src.alternate_contact_mobileColKey;
            dst.alternate_contact_nameColKey = src.alternate_contact_nameColKey;
            dst.contact_landlineColKey = src.contact_landlineColKey;
            dst.contact_mobileColKey = src.contact_mobileColKey;
            dst.contact_nameColKey = src.contact_nameColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo; NO_ALIAS is declared first so it is set before this initialiser
     * runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a check.
     */
    private JobPropertyContactColumnInfo columnInfo;
    private ProxyState<JobPropertyContact> proxyState;

    /**
     * proxyState is used directly here, so realm$injectObjectContext must already have run for
     * this instance; marking construction finished switches the setters from default-value
     * handling to ordinary writes.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, so the proxy stays bound to the row it was
        // created for even if the thread-local context has changed since.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread last stored in the shared context; newProxyInstance
        // sets it immediately before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobPropertyContactColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<JobPropertyContact>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are written to the row or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$alternate_contact_landline() {
        // Validating before the read makes access through a closed or otherwise unusable Realm
        // fail here instead of inside the native row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.alternate_contact_landlineColKey);
    }

    @Override
    public void realmSet$alternate_contact_landline(String value) {
        // Setters can run while the object is still being constructed; in that phase they are
        // treated as default values rather than user writes.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When defaults are not accepted, as for proxies made by newProxyInstance over an
                // existing row, the call is dropped so the stored value is not overwritten.
                return;
            }
            // During construction the write goes through the Table with the trailing flag true,
            // marking it as a default value instead of an ordinary row update.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alternate_contact_landlineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alternate_contact_landlineColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction each write first checks the Realm is valid, then sets the column on
        // the bound row; a null value clears the column because it is declared nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alternate_contact_landlineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alternate_contact_landlineColKey, value);
    }

    @Override
    public String realmGet$alternate_contact_mobile() {
        // Same read pattern as the landline getter, against the alternate mobile column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.alternate_contact_mobileColKey);
    }

    @Override
    public void realmSet$alternate_contact_mobile(String value) {
        // Follows the same two-phase rule as realmSet$alternate_contact_landline: default-value
        // handling during construction, validated row write afterwards.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alternate_contact_mobileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alternate_contact_mobileColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alternate_contact_mobileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alternate_contact_mobileColKey, value);
    }

    @Override
    public String realmGet$alternate_contact_name() {
        // Reads the alternate contact name column; returns null when the stored value is null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.alternate_contact_nameColKey);
    }

    @Override
    public void realmSet$alternate_contact_name(String value) {
        // Same construction-phase and validated-write handling as the other string setters, for
        // the alternate name column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alternate_contact_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alternate_contact_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alternate_contact_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alternate_contact_nameColKey, value);
    }

    @Override
    public String realmGet$contact_landline() {
        // Reads the primary landline column of the bound row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contact_landlineColKey);
    }

    @Override
    public void realmSet$contact_landline(String value) {
        // Same two-phase setter pattern, writing the primary landline column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contact_landlineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contact_landlineColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contact_landlineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contact_landlineColKey, value);
    }

    @Override
    public String realmGet$contact_mobile() {
        // Reads the primary mobile column of the bound row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contact_mobileColKey);
    }

    @Override
    public void realmSet$contact_mobile(String value) {
        // Same two-phase setter pattern, writing the primary mobile column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contact_mobileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contact_mobileColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contact_mobileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contact_mobileColKey, value);
    }

    @Override
    public String realmGet$contact_name() {
        // Reads the primary contact name column of the bound row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contact_nameColKey);
    }

    @Override
    public void realmSet$contact_name(String value) {
        // Same two-phase setter pattern, writing the primary contact name column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contact_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contact_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contact_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contact_nameColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 and 0 size the builder for six persisted properties and no computed ones, matching
        // the column count passed to the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobPropertyContact", false, 6, 0);
        // Every property is a STRING with the three flags false: not a primary key, not indexed
        // and not required, which is why each setter and insert helper can store null.
        builder.addPersistedProperty(NO_ALIAS, "alternate_contact_landline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "alternate_contact_mobile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "alternate_contact_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "contact_landline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "contact_mobile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "contact_name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves real column keys against a live schema, whereas getExpectedObjectSchemaInfo only
     * describes the columns this class expects.
     */
    public static JobPropertyContactColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobPropertyContactColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobPropertyContact";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobPropertyContact";
    }

    /**
     * Creates a managed object first and then sets only the keys present in the JSON; for
     * {"contact_name":"Ann","contact_mobile":null} the name becomes "Ann", the mobile is set to
     * null, and the other four columns keep the values the new object was created with.
     */
    public static JobPropertyContact createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets default values set during construction reach the new row; the
        // empty list excludes no fields from that.
        JobPropertyContact obj = realm.createObjectInternal(JobPropertyContact.class, true, excludeFields);
        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) obj;
        if (json.has("alternate_contact_landline")) {
            // An explicit JSON null is written as null, which differs from an absent key, where
            // the column is left untouched.
            if (json.isNull("alternate_contact_landline")) {
                objProxy.realmSet$alternate_contact_landline(null);
            } else {
                // JSONObject.getString returns the string form of non-string values, so a number
                // such as 12345 would be stored as "12345".
                objProxy.realmSet$alternate_contact_landline((String) json.getString("alternate_contact_landline"));
            }
        }
        if (json.has("alternate_contact_mobile")) {
            if (json.isNull("alternate_contact_mobile")) {
                objProxy.realmSet$alternate_contact_mobile(null);
            } else {
                objProxy.realmSet$alternate_contact_mobile((String) json.getString("alternate_contact_mobile"));
            }
        }
        if (json.has("alternate_contact_name")) {
            if (json.isNull("alternate_contact_name")) {
                objProxy.realmSet$alternate_contact_name(null);
            } else {
                objProxy.realmSet$alternate_contact_name((String) json.getString("alternate_contact_name"));
            }
        }
        if (json.has("contact_landline")) {
            if (json.isNull("contact_landline")) {
                objProxy.realmSet$contact_landline(null);
            } else {
                objProxy.realmSet$contact_landline((String) json.getString("contact_landline"));
            }
        }
        if (json.has("contact_mobile")) {
            if (json.isNull("contact_mobile")) {
                objProxy.realmSet$contact_mobile(null);
            } else {
                objProxy.realmSet$contact_mobile((String) json.getString("contact_mobile"));
            }
        }
        if (json.has("contact_name")) {
            if (json.isNull("contact_name")) {
                objProxy.realmSet$contact_name(null);
            } else {
                objProxy.realmSet$contact_name((String) json.getString("contact_name"));
            }
        }
        // The returned object is the managed proxy created above, so each setter call has already
        // written to the database.
        return obj;
    }

    @SuppressWarnings("cast")
    public static JobPropertyContact createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final JobPropertyContact obj = new JobPropertyContact();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) obj;
        reader.beginObject();
        // Keys are handled in stream order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("alternate_contact_landline")) {
                // A null token must still be consumed with skipValue, otherwise the next nextName
                // call would find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alternate_contact_landline(null);
                } else {
                    objProxy.realmSet$alternate_contact_landline((String) reader.nextString());
                }
            } else if (name.equals("alternate_contact_mobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alternate_contact_mobile(null);
                } else {
                    objProxy.realmSet$alternate_contact_mobile((String) reader.nextString());
                }
            } else if (name.equals("alternate_contact_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alternate_contact_name(null);
                } else {
                    objProxy.realmSet$alternate_contact_name((String) reader.nextString());
                }
            } else if (name.equals("contact_landline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contact_landline(null);
                } else {
                    objProxy.realmSet$contact_landline((String) reader.nextString());
                }
            } else if (name.equals("contact_mobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contact_mobile(null);
                } else {
                    objProxy.realmSet$contact_mobile((String) reader.nextString());
                }
            } else if (name.equals("contact_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contact_name(null);
                } else {
                    objProxy.realmSet$contact_name((String) reader.nextString());
                }
            } else {
                // Keys that match no column are skipped with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a new managed row and returns the
        // managed instance.
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false so the setters run during construction cannot overwrite the
        // existing row's values, and an empty list means no field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(JobPropertyContact.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy();
        // Clearing right after construction keeps this row and realm from leaking into the next
        // proxy built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, fails for
     * objects managed on another thread, and otherwise copies it into this Realm, consulting the
     * cache so one source object yields one row.
     */
    public static JobPropertyContact copyOrUpdate(Realm realm, JobPropertyContactColumnInfo columnInfo, JobPropertyContact object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied, even when they come from the
        // same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Comparing thread ids first makes a cross-thread object fail with an exception
                // before the path comparison is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different Realm file is not returned here; it falls
                // through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (JobPropertyContact) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static JobPropertyContact copy(Realm realm, JobPropertyContactColumnInfo columnInfo, JobPropertyContact newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy is public and may be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (JobPropertyContact) cachedRealmObject;
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) newObject;

        Table table = realm.getTable(JobPropertyContact.class);
        // The builder collects all column values and writes them in one step when createNewObject
        // is called, passing the given import flags along.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.alternate_contact_landlineColKey, realmObjectSource.realmGet$alternate_contact_landline());
        // Null values are added as well, so the new row carries null for every unset field.
        builder.addString(columnInfo.alternate_contact_mobileColKey, realmObjectSource.realmGet$alternate_contact_mobile());
        builder.addString(columnInfo.alternate_contact_nameColKey, realmObjectSource.realmGet$alternate_contact_name());
        builder.addString(columnInfo.contact_landlineColKey, realmObjectSource.realmGet$contact_landline());
        builder.addString(columnInfo.contact_mobileColKey, realmObjectSource.realmGet$contact_mobile());
        builder.addString(columnInfo.contact_nameColKey, realmObjectSource.realmGet$contact_name());

        // The row is only created here; until then nothing has been written to the table.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy under the source object lets later references to the same source
        // reuse this row instead of creating a duplicate.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an object as a new row and returns its object key, skipping the write when the object
     * is already managed by a Realm at the same path.
     */
    public static long insert(Realm realm, JobPropertyContact object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row's key is returned and no column is written.
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(JobPropertyContact.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyContactColumnInfo columnInfo = (JobPropertyContactColumnInfo) realm.getSchema().getColumnInfo(JobPropertyContact.class);
        // The row is created first and cached right away, so the key is known before any column is
        // set.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$alternate_contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_landline();
        if (realmGet$alternate_contact_landline != null) {
            // Only non-null values are written; a null field leaves the column as the freshly
            // created row has it. The trailing false marks this as an ordinary write, not a
            // default value.
            Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_landlineColKey, objKey, realmGet$alternate_contact_landline, false);
        }
        String realmGet$alternate_contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_mobile();
        if (realmGet$alternate_contact_mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_mobileColKey, objKey, realmGet$alternate_contact_mobile, false);
        }
        String realmGet$alternate_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_name();
        if (realmGet$alternate_contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_nameColKey, objKey, realmGet$alternate_contact_name, false);
        }
        String realmGet$contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_landline();
        if (realmGet$contact_landline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_landlineColKey, objKey, realmGet$contact_landline, false);
        }
        String realmGet$contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_mobile();
        if (realmGet$contact_mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_mobileColKey, objKey, realmGet$contact_mobile, false);
        }
        String realmGet$contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_name();
        if (realmGet$contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_nameColKey, objKey, realmGet$contact_name, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are resolved once before the loop
     * instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(JobPropertyContact.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyContactColumnInfo columnInfo = (JobPropertyContactColumnInfo) realm.getSchema().getColumnInfo(JobPropertyContact.class);
        JobPropertyContact object = null;
        while (objects.hasNext()) {
            object = (JobPropertyContact) objects.next();
            // An object already present in the cache, for example one appearing twice in the
            // iterator, is inserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                // Objects already managed by a Realm at the same path are recorded with their
                // existing key and no new row is made.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets its own new row, and as in the single-object form only
            // its non-null fields are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$alternate_contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_landline();
            if (realmGet$alternate_contact_landline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_landlineColKey, objKey, realmGet$alternate_contact_landline, false);
            }
            String realmGet$alternate_contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_mobile();
            if (realmGet$alternate_contact_mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_mobileColKey, objKey, realmGet$alternate_contact_mobile, false);
            }
            String realmGet$alternate_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_name();
            if (realmGet$alternate_contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_nameColKey, objKey, realmGet$alternate_contact_name, false);
            }
            String realmGet$contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_landline();
            if (realmGet$contact_landline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_landlineColKey, objKey, realmGet$contact_landline, false);
            }
            String realmGet$contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_mobile();
            if (realmGet$contact_mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_mobileColKey, objKey, realmGet$contact_mobile, false);
            }
            String realmGet$contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_name();
            if (realmGet$contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_nameColKey, objKey, realmGet$contact_name, false);
            }
        }
    }

    /**
     * Differs from insert in writing every column, using nativeSetNull for null fields; nothing
     * here looks up an existing row, so an object not managed by this Realm always gets a newly
     * created row.
     */
    public static long insertOrUpdate(Realm realm, JobPropertyContact object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(JobPropertyContact.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyContactColumnInfo columnInfo = (JobPropertyContactColumnInfo) realm.getSchema().getColumnInfo(JobPropertyContact.class);
        // The key is cached before the columns are written, matching the order used by insert.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$alternate_contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_landline();
        if (realmGet$alternate_contact_landline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_landlineColKey, objKey, realmGet$alternate_contact_landline, false);
        } else {
            // The explicit null write ensures the column holds null instead of relying on the
            // state of the new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.alternate_contact_landlineColKey, objKey, false);
        }
        String realmGet$alternate_contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_mobile();
        if (realmGet$alternate_contact_mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_mobileColKey, objKey, realmGet$alternate_contact_mobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternate_contact_mobileColKey, objKey, false);
        }
        String realmGet$alternate_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_name();
        if (realmGet$alternate_contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_nameColKey, objKey, realmGet$alternate_contact_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternate_contact_nameColKey, objKey, false);
        }
        String realmGet$contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_landline();
        if (realmGet$contact_landline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_landlineColKey, objKey, realmGet$contact_landline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contact_landlineColKey, objKey, false);
        }
        String realmGet$contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_mobile();
        if (realmGet$contact_mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_mobileColKey, objKey, realmGet$contact_mobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contact_mobileColKey, objKey, false);
        }
        String realmGet$contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_name();
        if (realmGet$contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_nameColKey, objKey, realmGet$contact_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contact_nameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-path handling as the bulk
     * insert but writing nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(JobPropertyContact.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyContactColumnInfo columnInfo = (JobPropertyContactColumnInfo) realm.getSchema().getColumnInfo(JobPropertyContact.class);
        JobPropertyContact object = null;
        while (objects.hasNext()) {
            object = (JobPropertyContact) objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator produce a
            // single row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row and all six columns are written, null or not.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$alternate_contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_landline();
            if (realmGet$alternate_contact_landline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_landlineColKey, objKey, realmGet$alternate_contact_landline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alternate_contact_landlineColKey, objKey, false);
            }
            String realmGet$alternate_contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_mobile();
            if (realmGet$alternate_contact_mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_mobileColKey, objKey, realmGet$alternate_contact_mobile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alternate_contact_mobileColKey, objKey, false);
            }
            String realmGet$alternate_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$alternate_contact_name();
            if (realmGet$alternate_contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternate_contact_nameColKey, objKey, realmGet$alternate_contact_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alternate_contact_nameColKey, objKey, false);
            }
            String realmGet$contact_landline = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_landline();
            if (realmGet$contact_landline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_landlineColKey, objKey, realmGet$contact_landline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contact_landlineColKey, objKey, false);
            }
            String realmGet$contact_mobile = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_mobile();
            if (realmGet$contact_mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_mobileColKey, objKey, realmGet$contact_mobile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contact_mobileColKey, objKey, false);
            }
            String realmGet$contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) object).realmGet$contact_name();
            if (realmGet$contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_nameColKey, objKey, realmGet$contact_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contact_nameColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy limited by depth; with maxDepth 0, a call at currentDepth 0 returns
     * a copy while one at currentDepth 1 returns null, and a null input also returns null.
     */
    public static JobPropertyContact createDetachedCopy(JobPropertyContact realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        JobPropertyContact unmanagedObject;
        // The first time an object is seen, a fresh unmanaged instance is cached along with the
        // depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new JobPropertyContact();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was seen before at the same or a smaller depth, say cached at
                // depth 1 and now reached at depth 2, the earlier copy is returned unchanged.
                return (JobPropertyContact)cachedObject.object;
            }
            // Reached at a smaller depth than before, say 1 after 2, the same unmanaged instance
            // is reused, its recorded depth lowered to 1, and its fields copied again below.
            unmanagedObject = (JobPropertyContact) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed source, which checks the Realm is valid, and stored
        // on the unmanaged copy.
        unmanagedCopy.realmSet$alternate_contact_landline(realmSource.realmGet$alternate_contact_landline());
        unmanagedCopy.realmSet$alternate_contact_mobile(realmSource.realmGet$alternate_contact_mobile());
        unmanagedCopy.realmSet$alternate_contact_name(realmSource.realmGet$alternate_contact_name());
        unmanagedCopy.realmSet$contact_landline(realmSource.realmGet$contact_landline());
        unmanagedCopy.realmSet$contact_mobile(realmSource.realmGet$contact_mobile());
        unmanagedCopy.realmSet$contact_name(realmSource.realmGet$contact_name());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // The validity check comes first because the getters below call checkIfValid and would
        // throw on a deleted row or closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as JobPropertyContact =
        // proxy[{alternate_contact_landline:null},...,{contact_name:Ann}], with fields separated
        // by commas in declaration order.
        StringBuilder stringBuilder = new StringBuilder("JobPropertyContact = proxy[");
        stringBuilder.append("{alternate_contact_landline:");
        // A null field is shown as the literal text null.
        stringBuilder.append(realmGet$alternate_contact_landline() != null ? realmGet$alternate_contact_landline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternate_contact_mobile:");
        stringBuilder.append(realmGet$alternate_contact_mobile() != null ? realmGet$alternate_contact_mobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternate_contact_name:");
        stringBuilder.append(realmGet$alternate_contact_name() != null ? realmGet$alternate_contact_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_landline:");
        stringBuilder.append(realmGet$contact_landline() != null ? realmGet$contact_landline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_mobile:");
        stringBuilder.append(realmGet$contact_mobile() != null ? realmGet$contact_mobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_name:");
        stringBuilder.append(realmGet$contact_name() != null ? realmGet$contact_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, the same values equals compares, so
     * equal proxies always get equal hashes; the version id that equals also checks is left out.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves; for key 0x100000002 the high half
        // is 1, the xor gives 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain unmanaged JobPropertyContact never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy aJobPropertyContact = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobPropertyContact.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy for the same row compare unequal, as do two proxies whose
        // Realms sit at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobPropertyContact.proxyState.getRow$realm().getTable().getName();
        // The table names must match before the object keys are compared, since keys alone do not
        // identify a row across tables.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when path, frozen state, version, table and object key all
        // match.
        if (proxyState.getRow$realm().getObjectKey() != aJobPropertyContact.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
