/*
 * Maps the JobOutcomeCodes model onto a Realm table of six nullable string columns and moves data
 * between plain model objects, JSON and that table. A managed instance gets its Realm, row and
 * column keys from a per-thread context in realm$injectObjectContext, and its realmGet$/realmSet$
 * accessors then read and write that row through the column keys held in
 * JobOutcomeCodesColumnInfo. The static helpers cover the other direction: they build the expected
 * schema, create objects from a JSONObject or a JsonReader, copy or insert plain objects into a
 * Realm, and make detached plain copies. The helpers share caller-supplied identity maps, so one
 * source object is written or copied once per operation. newProxyInstance is the only place shown
 * that constructs this class, and it must fill the thread context before the constructor runs.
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

import uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes;

/**
 * Each instance stands for one row of the JobOutcomeCodes table, so every accessor works on that
 * row rather than on state held in the object. equals and hashCode compare by row identity, not by
 * field values.
 */
public class uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy extends JobOutcomeCodes
        implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface
{
    /**
     * Holds one long column key per persisted property. The keys are looked up by name in the
     * schema's JobOutcomeCodes object info, and every Row and Table call in this class addresses a
     * column through them.
     */
    static final class JobOutcomeCodesColumnInfo extends ColumnInfo {
        long outcome_code_idColKey;
        long outcome_code_nameColKey;
        long rejectionColKey;
        long completionColKey;
        long required_photo_beforeColKey;
        long required_photo_afterColKey;

        JobOutcomeCodesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the base class matches the six addColumnDetails calls below and the
            // persisted-property count of 6 in createExpectedObjectSchemaInfo, so adding a column
            // means changing all three places.
            super(6);
            // The lookup key is ClassNameHelper.INTERNAL_CLASS_NAME, which must equal the class
            // name registered in createExpectedObjectSchemaInfo or no object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            // Each call passes the same string as the Java name and the column name, which is also
            // the key the JSON helpers read.
            this.outcome_code_idColKey = this.addColumnDetails("outcome_code_id", "outcome_code_id", objectSchemaInfo);
            this.outcome_code_nameColKey = this.addColumnDetails("outcome_code_name", "outcome_code_name", objectSchemaInfo);
            this.rejectionColKey = this.addColumnDetails("rejection", "rejection", objectSchemaInfo);
            this.completionColKey = this.addColumnDetails("completion", "completion", objectSchemaInfo);
            this.required_photo_beforeColKey = this.addColumnDetails("required_photo_before", "required_photo_before", objectSchemaInfo);
            this.required_photo_afterColKey = this.addColumnDetails("required_photo_after", "required_photo_after", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state and the mutable flag, and copy(src, this)
         * then takes over the six keys. A src of another ColumnInfo subtype fails the cast inside
         * copy.
         */
        JobOutcomeCodesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Returns a new instance whose six keys equal this one's, with the given mutable flag
         * passed on unchanged.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new JobOutcomeCodesColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException unless both arguments are JobOutcomeCodesColumnInfo.
         * A newly added key that is not copied here would stay 0 in the copy and address the wrong
         * column.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            JobOutcomeCodesColumnInfo src = (JobOutcomeCodesColumnInfo)rawSrc;
            JobOutcomeCodesColumnInfo dst = (JobOutcomeCodesColumnInfo)rawDst;
            dst.outcome_code_idColKey = src.outcome_code_idColKey;
            dst.outcome_code_nameColKey = src.outcome_code_nameColKey;
            dst.rejectionColKey = src.rejectionColKey;
            dst.completionColKey = src.completionColKey;
            dst.required_photo_beforeColKey = src.required_photo_beforeColKey;
            dst.required_photo_afterColKey = src.required_photo_afterColKey;
        }
    }

    /**
     * Built once when the class is initialised, and every later call to
     * getExpectedObjectSchemaInfo returns this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it without
     * a check.
     */
    private JobOutcomeCodesColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row and the construction flags; it is null before injection, and
     * the constructor body dereferences it.
     */
    private ProxyState<JobOutcomeCodes> proxyState;
    private static final String NO_ALIAS = "";
    
        /**
         * The body needs proxyState to be set already; if it is still null, this line throws
         * NullPointerException. Marking construction finished switches every setter from the
         * construction path to the checked write path.
         */
        uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy() {
        this.proxyState.setConstructionFinished();
    }
    
        /**
         * The early return makes this run at most once per instance, so a second call keeps the
         * first context. All values come from BaseRealm.objectContext, which newProxyInstance sets
         * for the current thread just before constructing the object.
         */
        public void realm$injectObjectContext() {
            if (this.proxyState != null) {
                    return;
                }

            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The cast requires the context's column info to be a JobOutcomeCodesColumnInfo;
            // context info for another model would throw here.
            this.columnInfo = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.JobOutcomeCodesColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState<JobOutcomeCodes>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    
        /**
         * The Realm is checked before the row is read. A column holding null comes back as a Java
         * null.
         */
        public String realmGet$outcome_code_id() {
            this.proxyState.getRealm$realm().checkIfValid();
            return this.proxyState.getRow$realm().getString(this.columnInfo.outcome_code_idColKey);
        }
    
        /**
         * Two write paths exist. While the proxy is under construction, a value is written only
         * when the context's acceptDefaultValue flag is true; with false, which newProxyInstance
         * passes, the assignment is dropped and the row keeps its value. After construction, the
         * Realm is checked and the value goes through the Row.
         */
        public void realmSet$outcome_code_id(String value) {
            if (this.proxyState.isUnderConstruction()) {
                if (!this.proxyState.getAcceptDefaultValue$realm()) {
                    return;
                }

                // The construction path writes through the row's Table with the row's object key
                // and a trailing true argument, rather than through the Row as the later path
                // does.
                Row row = this.proxyState.getRow$realm();
                // A null value is stored as a real null, which the column allows because
                // createExpectedObjectSchemaInfo marks it not required.
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.outcome_code_idColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.outcome_code_idColKey, row.getObjectKey(), value, true);
                }
            } else {
                // Only this path checks the Realm first, so assignments made during construction
                // run without that check.
                this.proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                    this.proxyState.getRow$realm().setNull(this.columnInfo.outcome_code_idColKey);
                } else {
                    this.proxyState.getRow$realm().setString(this.columnInfo.outcome_code_idColKey, value);
                }
            }
        }
    
        /**
         * Reads outcome_code_name the same way realmGet$outcome_code_id reads its column.
         */
        public String realmGet$outcome_code_name() {
            this.proxyState.getRealm$realm().checkIfValid();
            return this.proxyState.getRow$realm().getString(this.columnInfo.outcome_code_nameColKey);
        }
    
        /**
         * Same construction-time and normal write paths as realmSet$outcome_code_id, applied to
         * the outcome_code_name column.
         */
        public void realmSet$outcome_code_name(String value) {
            if (this.proxyState.isUnderConstruction()) {
                if (!this.proxyState.getAcceptDefaultValue$realm()) {
                    return;
                }

                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.outcome_code_nameColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.outcome_code_nameColKey, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                    this.proxyState.getRow$realm().setNull(this.columnInfo.outcome_code_nameColKey);
                } else {
                    this.proxyState.getRow$realm().setString(this.columnInfo.outcome_code_nameColKey, value);
                }
            }
        }
    
        /**
         * Reads the rejection column after the same Realm check.
         */
        public String realmGet$rejection() {
            this.proxyState.getRealm$realm().checkIfValid();
            return this.proxyState.getRow$realm().getString(this.columnInfo.rejectionColKey);
        }
    
        /**
         * Writes rejection through the same two paths; a null clears the column instead of storing
         * text.
         */
        public void realmSet$rejection(String value) {
            if (this.proxyState.isUnderConstruction()) {
                if (!this.proxyState.getAcceptDefaultValue$realm()) {
                    return;
                }

                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.rejectionColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.rejectionColKey, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                    this.proxyState.getRow$realm().setNull(this.columnInfo.rejectionColKey);
                } else {
                    this.proxyState.getRow$realm().setString(this.columnInfo.rejectionColKey, value);
                }
            }
        }
    
        /**
         * Reads the completion column after the same Realm check.
         */
        public String realmGet$completion() {
            this.proxyState.getRealm$realm().checkIfValid();
            return this.proxyState.getRow$realm().getString(this.columnInfo.completionColKey);
        }
    
        /**
         * Writes completion through the same two paths, and drops the value during construction
         * when defaults are not accepted.
         */
        public void realmSet$completion(String value) {
            if (this.proxyState.isUnderConstruction()) {
                if (!this.proxyState.getAcceptDefaultValue$realm()) {
                    return;
                }

                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.completionColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.completionColKey, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                    this.proxyState.getRow$realm().setNull(this.columnInfo.completionColKey);
                } else {
                    this.proxyState.getRow$realm().setString(this.columnInfo.completionColKey, value);
                }
            }
        }
    
        /**
         * Reads the required_photo_before column; the type is String here, so no boolean
         * conversion happens.
         */
        public String realmGet$required_photo_before() {
            this.proxyState.getRealm$realm().checkIfValid();
            return this.proxyState.getRow$realm().getString(this.columnInfo.required_photo_beforeColKey);
        }
    
        /**
         * Writes required_photo_before through the same two paths as the other setters.
         */
        public void realmSet$required_photo_before(String value) {
            if (this.proxyState.isUnderConstruction()) {
                if (!this.proxyState.getAcceptDefaultValue$realm()) {
                    return;
                }

                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.required_photo_beforeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.required_photo_beforeColKey, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                    this.proxyState.getRow$realm().setNull(this.columnInfo.required_photo_beforeColKey);
                } else {
                    this.proxyState.getRow$realm().setString(this.columnInfo.required_photo_beforeColKey, value);
                }
            }
        }
    
        /**
         * Reads the required_photo_after column after the same Realm check.
         */
        public String realmGet$required_photo_after() {
            this.proxyState.getRealm$realm().checkIfValid();
            return this.proxyState.getRow$realm().getString(this.columnInfo.required_photo_afterColKey);
        }
    
        /**
         * Writes required_photo_after through the same two paths; this is the last of the six
         * columns.
         */
        public void realmSet$required_photo_after(String value) {
            if (this.proxyState.isUnderConstruction()) {
                if (!this.proxyState.getAcceptDefaultValue$realm()) {
                    return;
                }

                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.required_photo_afterColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.required_photo_afterColKey, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                    this.proxyState.getRow$realm().setNull(this.columnInfo.required_photo_afterColKey);
                } else {
                    this.proxyState.getRow$realm().setString(this.columnInfo.required_photo_afterColKey, value);
                }
            }
        }
    
        /**
         * Returns the shared instance built during class initialisation rather than building a new
         * one.
         */
        public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
            return expectedObjectSchemaInfo;
        }
    
        /**
         * The builder is sized for six persisted properties and zero computed ones, which matches
         * the six addPersistedProperty calls below.
         */
        private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
            OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "JobOutcomeCodes", false, 6, 0);
            // The three false flags mean no primary key, no index and not required, so every
            // column accepts null and no column identifies an existing row.
            builder.addPersistedProperty("", "outcome_code_id", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("", "outcome_code_name", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("", "rejection", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("", "completion", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("", "required_photo_before", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("", "required_photo_after", RealmFieldType.STRING, false, false, false);
            return builder.build();
        }
    
        /**
         * Builds a fresh column info from the given schema, which must contain a JobOutcomeCodes
         * object schema; if the lookup finds none, addColumnDetails has nothing to read.
         */
        public static JobOutcomeCodesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
            return new JobOutcomeCodesColumnInfo(schemaInfo);
        }
    
        /**
         * Returns the same string as INTERNAL_CLASS_NAME and the class name used in
         * createExpectedObjectSchemaInfo.
         */
        public static String getSimpleClassName() {
            return "JobOutcomeCodes";
        }
    
        /**
         * Always creates a new managed object, with default values accepted and no excluded
         * fields, and then fills it from the JSON. A key that is missing leaves its column as
         * created, a JSON null sets null, and any other value goes through getString. For example,
         * {"outcome_code_id":null,"rejection":"R"} gives a null id, rejection "R" and four
         * untouched columns. No existing row is looked up.
         */
        public static JobOutcomeCodes createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
            // Because default values are accepted here, the object's construction-time assignments
            // reach the row, and the JSON values then overwrite them.
            JobOutcomeCodes obj = (JobOutcomeCodes)realm.createObjectInternal(JobOutcomeCodes.class, true, Collections.<String>emptyList());
            uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)obj;
            // has() and isNull() are checked separately so that an absent key and an explicit null
            // stay distinct: only the explicit null clears the column.
            if (json.has("outcome_code_id")) {
                if (json.isNull("outcome_code_id")) {
                    objProxy.realmSet$outcome_code_id((String)null);
                } else {
                    objProxy.realmSet$outcome_code_id((String)json.getString("outcome_code_id"));
                }
            }

            if (json.has("outcome_code_name")) {
                if (json.isNull("outcome_code_name")) {
                    objProxy.realmSet$outcome_code_name((String)null);
                } else {
                    objProxy.realmSet$outcome_code_name((String)json.getString("outcome_code_name"));
                }
            }

            if (json.has("rejection")) {
                if (json.isNull("rejection")) {
                    objProxy.realmSet$rejection((String)null);
                } else {
                    objProxy.realmSet$rejection((String)json.getString("rejection"));
                }
            }

            if (json.has("completion")) {
                if (json.isNull("completion")) {
                    objProxy.realmSet$completion((String)null);
                } else {
                    objProxy.realmSet$completion((String)json.getString("completion"));
                }
            }

            if (json.has("required_photo_before")) {
                if (json.isNull("required_photo_before")) {
                    objProxy.realmSet$required_photo_before((String)null);
                } else {
                    objProxy.realmSet$required_photo_before((String)json.getString("required_photo_before"));
                }
            }

            if (json.has("required_photo_after")) {
                if (json.isNull("required_photo_after")) {
                    objProxy.realmSet$required_photo_after((String)null);
                } else {
                    objProxy.realmSet$required_photo_after((String)json.getString("required_photo_after"));
                }
            }
            return obj;
        }
    
        /**
         * Parses one JSON object into a plain JobOutcomeCodes and then copies it into the Realm.
         * obj is not a proxy, so these setters are the model's own and touch no row until
         * copyToRealm. A key that appears twice keeps the last value read, because the setter
         * simply runs again.
         */
        public static JobOutcomeCodes createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
            JobOutcomeCodes obj = new JobOutcomeCodes();
            uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)obj;
            reader.beginObject();

            while(reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("outcome_code_id")) {
                    // peek() is used before reading because nextString() cannot read a null token.
                    // skipValue() consumes the null so the reader moves on to the next name.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$outcome_code_id((String)null);
                    } else {
                        objProxy.realmSet$outcome_code_id((String)reader.nextString());
                    }
                } else if (name.equals("outcome_code_name")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$outcome_code_name((String)null);
                    } else {
                        objProxy.realmSet$outcome_code_name((String)reader.nextString());
                    }
                } else if (name.equals("rejection")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$rejection((String)null);
                    } else {
                        objProxy.realmSet$rejection((String)reader.nextString());
                    }
                } else if (name.equals("completion")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$completion((String)null);
                    } else {
                        objProxy.realmSet$completion((String)reader.nextString());
                    }
                } else if (name.equals("required_photo_before")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$required_photo_before((String)null);
                    } else {
                        objProxy.realmSet$required_photo_before((String)reader.nextString());
                    }
                } else if (name.equals("required_photo_after")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$required_photo_after((String)null);
                    } else {
                        objProxy.realmSet$required_photo_after((String)reader.nextString());
                    }
                } else {
                    // skipValue() consumes the whole value of an unknown name, including nested
                    // objects or arrays, so the next nextName() call stays aligned.
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Returns the managed copy made by copyToRealm; the parsed obj stays a plain object.
            return (JobOutcomeCodes)realm.copyToRealm(obj);
        }
    
        /**
         * The context is set before the constructor and cleared after it, so
         * realm$injectObjectContext can read the realm, row and column info. Passing false for
         * acceptDefaultValue drops construction-time assignments, so an existing row's values are
         * not overwritten. Clearing keeps a later construction on this thread from picking up this
         * row.
         */
        static uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(JobOutcomeCodes.class), false, Collections.emptyList());
            uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy();
            objectContext.clear();
            return obj;
        }
    
        /**
         * Returns the object itself when it is a live managed object of a Realm at the same path.
         * It throws when the owning Realm belongs to another thread, and it copies in every other
         * case: frozen objects, plain objects and managed objects from other paths.
         */
        public static JobOutcomeCodes copyOrUpdate(Realm realm, JobOutcomeCodesColumnInfo columnInfo, JobOutcomeCodes object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // Thread IDs are compared before paths, so an object from another thread is
                    // rejected even when its Realm has the same path.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }

            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A source already copied earlier in the same operation returns its first copy, so
            // shared references do not become duplicate rows.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
            return cachedRealmObject != null ? (JobOutcomeCodes)cachedRealmObject : copy(realm, columnInfo, object, update, cache, flags);
        }
    
        /**
         * Reads the six values through the interface getters, so a plain or a managed source both
         * work. It stages them in an OsObjectBuilder, creates one row, and wraps it with
         * newProxyInstance. The source-to-copy entry is added to the cache only after the row
         * exists.
         */
        public static JobOutcomeCodes copy(Realm realm, JobOutcomeCodesColumnInfo columnInfo, JobOutcomeCodes newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
            if (cachedRealmObject != null) {
                return (JobOutcomeCodes)cachedRealmObject;
            } else {
                uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)newObject;
                Table table = realm.getTable(JobOutcomeCodes.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.outcome_code_idColKey, realmObjectSource.realmGet$outcome_code_id());
                builder.addString(columnInfo.outcome_code_nameColKey, realmObjectSource.realmGet$outcome_code_name());
                builder.addString(columnInfo.rejectionColKey, realmObjectSource.realmGet$rejection());
                builder.addString(columnInfo.completionColKey, realmObjectSource.realmGet$completion());
                builder.addString(columnInfo.required_photo_beforeColKey, realmObjectSource.realmGet$required_photo_before());
                builder.addString(columnInfo.required_photo_afterColKey, realmObjectSource.realmGet$required_photo_after());
                // createNewObject writes all six staged values, nulls included, into a new row,
                // using the import flags given to the builder.
                uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
                cache.put(newObject, realmObjectCopy);
                return realmObjectCopy;
            }
        }
    
        /**
         * Writes one object straight into the table without creating a proxy and returns its
         * object key. A live object already managed at this path returns its existing key and
         * nothing is written; otherwise a new row is created and only non-null fields are written.
         */
        public static long insert(Realm realm, JobOutcomeCodes object, Map<RealmModel, Long> cache) {
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }

            Table table = realm.getTable(JobOutcomeCodes.class);
            long tableNativePtr = table.getNativePtr();
            JobOutcomeCodesColumnInfo columnInfo = (JobOutcomeCodesColumnInfo)realm.getSchema().getColumnInfo(JobOutcomeCodes.class);
            long objKey = OsObject.createRow(table);
            // The key is cached before the fields are written, so any lookup of the same object in
            // this operation returns this row.
            cache.put(object, objKey);
            String realmGet$outcome_code_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_id();
            // A null field is skipped rather than written, so the new row keeps its initial value
            // for that column.
            if (realmGet$outcome_code_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_idColKey, objKey, realmGet$outcome_code_id, false);
            }

            String realmGet$outcome_code_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_name();
            if (realmGet$outcome_code_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_nameColKey, objKey, realmGet$outcome_code_name, false);
            }

            String realmGet$rejection = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$rejection();
            if (realmGet$rejection != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rejectionColKey, objKey, realmGet$rejection, false);
            }

            String realmGet$completion = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$completion();
            if (realmGet$completion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completionColKey, objKey, realmGet$completion, false);
            }

            String realmGet$required_photo_before = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_before();
            if (realmGet$required_photo_before != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.required_photo_beforeColKey, objKey, realmGet$required_photo_before, false);
            }

            String realmGet$required_photo_after = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_after();
            if (realmGet$required_photo_after != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.required_photo_afterColKey, objKey, realmGet$required_photo_after, false);
            }

            return objKey;
        }
    
        /**
         * The table, native pointer and column info are resolved once for the whole batch. An
         * object already in the cache is skipped, so an iterator yielding [a, b, a] creates two
         * rows and maps a and b to their keys.
         */
        public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
            Table table = realm.getTable(JobOutcomeCodes.class);
            long tableNativePtr = table.getNativePtr();
            JobOutcomeCodesColumnInfo columnInfo = (JobOutcomeCodesColumnInfo)realm.getSchema().getColumnInfo(JobOutcomeCodes.class);

            while(objects.hasNext()) {
                // The cast throws ClassCastException if the iterator yields any model other than
                // JobOutcomeCodes.
                JobOutcomeCodes object = (JobOutcomeCodes)objects.next();
                if (!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                        RealmObjectProxy proxy = (RealmObjectProxy)object;
                        // A live object already managed at this path is recorded under its
                        // existing key and not rewritten; continue then moves on to the next
                        // object.
                        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }

                    // The cache entry is added right after the row is created, so a later
                    // duplicate in this iterator is skipped by the containsKey check.
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    String realmGet$outcome_code_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_id();
                    if (realmGet$outcome_code_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_idColKey, objKey, realmGet$outcome_code_id, false);
                    }

                    String realmGet$outcome_code_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_name();
                    if (realmGet$outcome_code_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_nameColKey, objKey, realmGet$outcome_code_name, false);
                    }

                    String realmGet$rejection = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$rejection();
                    if (realmGet$rejection != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rejectionColKey, objKey, realmGet$rejection, false);
                    }

                    String realmGet$completion = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$completion();
                    if (realmGet$completion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.completionColKey, objKey, realmGet$completion, false);
                    }

                    String realmGet$required_photo_before = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_before();
                    if (realmGet$required_photo_before != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.required_photo_beforeColKey, objKey, realmGet$required_photo_before, false);
                    }

                    String realmGet$required_photo_after = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_after();
                    if (realmGet$required_photo_after != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.required_photo_afterColKey, objKey, realmGet$required_photo_after, false);
                    }
                }
            }

        }
    
        /**
         * Like insert, this creates a new row for any object that is not already a live object
         * managed at this path. The difference is that null fields are written as explicit nulls
         * instead of being skipped, so all six columns are set.
         */
        public static long insertOrUpdate(Realm realm, JobOutcomeCodes object, Map<RealmModel, Long> cache) {
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }

            Table table = realm.getTable(JobOutcomeCodes.class);
            long tableNativePtr = table.getNativePtr();
            JobOutcomeCodesColumnInfo columnInfo = (JobOutcomeCodesColumnInfo)realm.getSchema().getColumnInfo(JobOutcomeCodes.class);
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$outcome_code_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_id();
            if (realmGet$outcome_code_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_idColKey, objKey, realmGet$outcome_code_id, false);
            } else {
                // The null is written with nativeSetNull so that the column's stored value comes
                // from this object even when that value is null.
                Table.nativeSetNull(tableNativePtr, columnInfo.outcome_code_idColKey, objKey, false);
            }

            String realmGet$outcome_code_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_name();
            if (realmGet$outcome_code_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_nameColKey, objKey, realmGet$outcome_code_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.outcome_code_nameColKey, objKey, false);
            }

            String realmGet$rejection = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$rejection();
            if (realmGet$rejection != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rejectionColKey, objKey, realmGet$rejection, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rejectionColKey, objKey, false);
            }

            String realmGet$completion = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$completion();
            if (realmGet$completion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completionColKey, objKey, realmGet$completion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionColKey, objKey, false);
            }

            String realmGet$required_photo_before = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_before();
            if (realmGet$required_photo_before != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.required_photo_beforeColKey, objKey, realmGet$required_photo_before, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.required_photo_beforeColKey, objKey, false);
            }

            String realmGet$required_photo_after = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_after();
            if (realmGet$required_photo_after != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.required_photo_afterColKey, objKey, realmGet$required_photo_after, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.required_photo_afterColKey, objKey, false);
            }

            return objKey;
        }
    
        /**
         * Batch form of insertOrUpdate, with the same per-object cache skip and managed-object
         * shortcut as the batch insert. Each new row gets all six columns written, nulls
         * explicitly.
         */
        public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
            Table table = realm.getTable(JobOutcomeCodes.class);
            long tableNativePtr = table.getNativePtr();
            JobOutcomeCodesColumnInfo columnInfo = (JobOutcomeCodesColumnInfo)realm.getSchema().getColumnInfo(JobOutcomeCodes.class);

            while(objects.hasNext()) {
                JobOutcomeCodes object = (JobOutcomeCodes)objects.next();
                if (!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                        RealmObjectProxy proxy = (RealmObjectProxy)object;
                        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }

                    // A new row is created for every object that is neither cached nor managed at
                    // this path; no lookup by field value happens.
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    String realmGet$outcome_code_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_id();
                    if (realmGet$outcome_code_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_idColKey, objKey, realmGet$outcome_code_id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.outcome_code_idColKey, objKey, false);
                    }

                    String realmGet$outcome_code_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$outcome_code_name();
                    if (realmGet$outcome_code_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.outcome_code_nameColKey, objKey, realmGet$outcome_code_name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.outcome_code_nameColKey, objKey, false);
                    }

                    String realmGet$rejection = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$rejection();
                    if (realmGet$rejection != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rejectionColKey, objKey, realmGet$rejection, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.rejectionColKey, objKey, false);
                    }

                    String realmGet$completion = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$completion();
                    if (realmGet$completion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.completionColKey, objKey, realmGet$completion, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completionColKey, objKey, false);
                    }

                    String realmGet$required_photo_before = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_before();
                    if (realmGet$required_photo_before != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.required_photo_beforeColKey, objKey, realmGet$required_photo_before, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.required_photo_beforeColKey, objKey, false);
                    }

                    String realmGet$required_photo_after = ((uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)object).realmGet$required_photo_after();
                    if (realmGet$required_photo_after != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.required_photo_afterColKey, objKey, realmGet$required_photo_after, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.required_photo_afterColKey, objKey, false);
                    }
                }
            }

        }
    
        /**
         * Returns null when currentDepth exceeds maxDepth or when realmObject is null. The cache
         * maps each source to its copy and the smallest depth it was copied at. A source first
         * copied at depth 2 and met again at depth 1 refills the same copy and lowers minDepth to
         * 1; met again at depth 2 or deeper, the cached copy is returned as is.
         */
        public static JobOutcomeCodes createDetachedCopy(JobOutcomeCodes realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
            if (currentDepth <= maxDepth && realmObject != null) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
                JobOutcomeCodes unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new JobOutcomeCodes();
                    // The copy is cached before its fields are filled, so a repeat of this source
                    // found during filling reuses this copy.
                    cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
                } else {
                    if (currentDepth >= cachedObject.minDepth) {
                        return (JobOutcomeCodes)cachedObject.object;
                    }

                    unmanagedObject = (JobOutcomeCodes)cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }

                uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)unmanagedObject;
                uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface)realmObject;
                // The cast requires realmObject to be a RealmObjectProxy, so a plain
                // JobOutcomeCodes passed here throws ClassCastException.
                Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
                // Each value is read from the managed row and set on the plain copy, so later
                // changes to the row do not reach the copy.
                unmanagedCopy.realmSet$outcome_code_id(realmSource.realmGet$outcome_code_id());
                unmanagedCopy.realmSet$outcome_code_name(realmSource.realmGet$outcome_code_name());
                unmanagedCopy.realmSet$rejection(realmSource.realmGet$rejection());
                unmanagedCopy.realmSet$completion(realmSource.realmGet$completion());
                unmanagedCopy.realmSet$required_photo_before(realmSource.realmGet$required_photo_before());
                unmanagedCopy.realmSet$required_photo_after(realmSource.realmGet$required_photo_after());
                return unmanagedObject;
            } else {
                return null;
            }
        }
    
        /**
         * An invalid object prints as "Invalid object". A valid one prints as JobOutcomeCodes =
         * proxy[{outcome_code_id:7},{outcome_code_name:null},...], with the text null for null
         * columns; each getter is called twice per field, and each call checks the Realm.
         */
        public String toString() {
            if (!RealmObject.isValid(this)) {
                return "Invalid object";
            } else {
                StringBuilder stringBuilder = new StringBuilder("JobOutcomeCodes = proxy[");
                stringBuilder.append("{outcome_code_id:");
                stringBuilder.append(realmGet$outcome_code_id() != null ? realmGet$outcome_code_id() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{outcome_code_name:");
                stringBuilder.append(realmGet$outcome_code_name() != null ? realmGet$outcome_code_name() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{rejection:");
                stringBuilder.append(realmGet$rejection() != null ? realmGet$rejection() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{completion:");
                stringBuilder.append(realmGet$completion() != null ? realmGet$completion() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{required_photo_before:");
                stringBuilder.append(realmGet$required_photo_before() != null ? realmGet$required_photo_before() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{required_photo_after:");
                stringBuilder.append(realmGet$required_photo_after() != null ? realmGet$required_photo_after() : "null");
                stringBuilder.append("}");
                stringBuilder.append("]");
                return stringBuilder.toString();
            }
        }
    
        /**
         * Returns the state set by realm$injectObjectContext, which is null if that method has not
         * run.
         */
        public ProxyState<?> realmGet$proxyState() {
            return this.proxyState;
        }
    
        /**
         * Combines the Realm path, the table name and the object key with the 17/31 pattern; field
         * values are not used, so changing a column does not change the hash. The long key is
         * folded into an int by XOR of its halves, so 0x100000002 gives 2 XOR 1 = 3.
         */
        public int hashCode() {
            String realmName = this.proxyState.getRealm$realm().getPath();
            String tableName = this.proxyState.getRow$realm().getTable().getName();
            long rowIndex = this.proxyState.getRow$realm().getObjectKey();
            int result = 17;
            result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
            result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
            result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
            return result;
        }

    /**
     * Two proxies are equal only with the same class, the same Realm path (both null counts as
     * equal), the same frozen state, the same version ID, the same table name and the same object
     * key. A frozen and a live proxy of one row are therefore unequal, as are proxies from
     * different versions.
     */
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || this.getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy aJobOutcomeCodes = (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy)o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobOutcomeCodes.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) return false;
        } else if (otherPath != null) return false;

        // Frozen state and version are checked before the table and key, so two snapshots of one
        // row at different versions compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()))
            return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobOutcomeCodes.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) return false;
        } else if (otherTableName != null)
            return false;

        // The object keys are compared last, once path, freeze state, version and table all match.
        return this.proxyState.getRow$realm().getObjectKey() == aJobOutcomeCodes.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * The name defined here must match the class name in createExpectedObjectSchemaInfo, because
     * JobOutcomeCodesColumnInfo looks up the object schema by this string.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobOutcomeCodes";
    }
}
