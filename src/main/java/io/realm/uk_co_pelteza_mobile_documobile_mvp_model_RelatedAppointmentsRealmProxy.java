/*
 * Maps the RelatedAppointments model onto a Realm table that has seven string columns and one list
 * of links to JobPropertyScheduleModel rows. Each proxy instance holds a ProxyState with its
 * realm, row and column keys, and its realmGet$/realmSet$ accessors read and write that row
 * directly. The state comes from the per-thread object context, which newProxyInstance fills
 * before construction and realm$injectObjectContext reads. Static helpers move data between forms:
 * JSON objects and streams become managed rows, unmanaged objects enter the realm through copy,
 * insert and insertOrUpdate, and createDetachedCopy turns managed rows back into plain objects.
 * The copy and insert paths share a cache supplied by the caller and register each object in it
 * before following its links, so an object reached twice maps to one row.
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

import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;
import uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments;

/**
 * Subclasses the model so that code holding a RelatedAppointments can be given a managed instance;
 * each accessor override sends the field access to the backing row instead of a Java field.
 */
public class uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy extends RelatedAppointments
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface {

    /**
     * Holds the schema column key of each of the eight persisted properties. The keys are looked
     * up by name once, and from then on every accessor and static helper uses them in place of the
     * names.
     */
    static final class RelatedAppointmentsColumnInfo extends ColumnInfo {
        long appointmentColKey;
        long operativeColKey;
        long activity_descriptionColKey;
        long order_idColKey;
        long order_noColKey;
        long order_statusColKey;
        long practically_completeColKey;
        long scheduleColKey;

        RelatedAppointmentsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight addColumnDetails calls below; a new property needs a key
            // field, a lookup here and a line in copy.
            super(8);
            // Looks up the table description by the same internal name that ClassNameHelper and
            // createExpectedObjectSchemaInfo use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RelatedAppointments");
            // Each call pairs the Java field name with the stored column name and returns the
            // resolved key; for every column here the two names are the same string.
            this.appointmentColKey = addColumnDetails("appointment", "appointment", objectSchemaInfo);
            this.operativeColKey = addColumnDetails("operative", "operative", objectSchemaInfo);
            this.activity_descriptionColKey = addColumnDetails("activity_description", "activity_description", objectSchemaInfo);
            this.order_idColKey = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.order_noColKey = addColumnDetails("order_no", "order_no", objectSchemaInfo);
            this.order_statusColKey = addColumnDetails("order_status", "order_status", objectSchemaInfo);
            this.practically_completeColKey = addColumnDetails("practically_complete", "practically_complete", objectSchemaInfo);
            this.scheduleColKey = addColumnDetails("schedule", "schedule", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the superclass receives the mutability flag, and copy(src, this)
         * then carries over all eight keys.
         */
        RelatedAppointmentsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Gives ColumnInfo a copy of the same concrete type, so callers that cast the result
            // back to RelatedAppointmentsColumnInfo keep working.
            return new RelatedAppointmentsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo of another
            // model class.
            final RelatedAppointmentsColumnInfo src = (RelatedAppointmentsColumnInfo) rawSrc;
            final RelatedAppointmentsColumnInfo dst = (RelatedAppointmentsColumnInfo) rawDst;
            // Every key is overwritten; a key field that is added without a line here would keep
            // its default of zero in copies.
            dst.appointmentColKey = src.appointmentColKey;
            dst.operativeColKey = src.operativeColKey;
            dst.activity_descriptionColKey = src.activity_descriptionColKey;
            dst.order_idColKey = src.order_idColKey;
            dst.order_noColKey = src.order_noColKey;
            dst.order_statusColKey = src.order_statusColKey;
            dst.practically_completeColKey = src.practically_completeColKey;
            dst.scheduleColKey = src.scheduleColKey;
        }
    }

    /**
     * Exposes the table's internal name as a constant, the same string passed to the schema lookup
     * and the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RelatedAppointments";
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's realm, taken from the object context in
     * realm$injectObjectContext.
     */
    private RelatedAppointmentsColumnInfo columnInfo;
    /**
     * Binds this instance to its realm, row, default-value flag and excluded fields; every
     * accessor dereferences it, so it must be set before any accessor runs.
     */
    private ProxyState<RelatedAppointments> proxyState;
    /**
     * Lazily built wrapper around the row's link list, kept so that repeated realmGet$schedule
     * calls return the same RealmList instance.
     */
    private RealmList<JobPropertyScheduleModel> scheduleRealmList;

    /**
     * Package-private; newProxyInstance, the caller shown here, sets the object context before it
     * invokes this constructor.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy() {
        // Ends the construction phase: from now on the setters take their managed branch, which
        // checks the realm, instead of the construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the method idempotent, so a second call cannot replace state that
        // is already bound.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creator filled before construction;
        // newProxyInstance clears it right after the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this model's column info; newProxyInstance supplies
        // the schema's info for RelatedAppointments.
        this.columnInfo = (RelatedAppointmentsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RelatedAppointments>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag and the excluded fields decide whether setter calls made during construction
        // reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appointment() {
        // The realm is validated before the row is touched, so an unusable realm is reported here
        // rather than during the native read.
        proxyState.getRealm$realm().checkIfValid();
        // Returns whatever the row holds for the appointment column, null included.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appointmentColKey);
    }

    @Override
    public void realmSet$appointment(String value) {
        // While under construction the write goes to the table by object key and skips
        // checkIfValid; if the context's acceptDefaultValue flag is false the value is simply
        // dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null and non-null values take separate calls, because setString is only ever given a
            // non-null string here.
            if (value == null) {
                row.getTable().setNull(columnInfo.appointmentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.appointmentColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the realm is checked first, then the row is updated in place.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appointmentColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appointmentColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$operative() {
        proxyState.getRealm$realm().checkIfValid();
        // Same pattern as appointment: the realm check first, then a direct read of the operative
        // column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.operativeColKey);
    }

    @Override
    public void realmSet$operative(String value) {
        // Example: with acceptDefaultValue false during construction, a call with "x" returns at
        // once and the column is left unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.operativeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.operativeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Once construction is over, each call validates the realm and writes at once; nothing is
        // buffered.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operativeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operativeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$activity_description() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the activity_description column straight from the row; the value is not cached on
        // the proxy.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activity_descriptionColKey);
    }

    @Override
    public void realmSet$activity_description(String value) {
        // Construction-phase writes for activity_description follow the same accept-or-drop rule
        // as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activity_descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.activity_descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Passing null clears the stored text rather than writing an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activity_descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.activity_descriptionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads order_id as text; the column is a STRING in the expected schema, so no numeric
        // conversion happens here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_idColKey);
    }

    @Override
    public void realmSet$order_id(String value) {
        // During construction the write goes through the row's table using its object key, not
        // through the Row setter.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.order_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null order_id is stored as a column null, which the getter returns as null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.order_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_no() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads order_no after the same realm validation as the other getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_noColKey);
    }

    @Override
    public void realmSet$order_no(String value) {
        // While construction is in progress, order_no is written only if the context accepts
        // default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_noColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.order_noColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null selects setNull and any other value selects setString on the order_no column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_noColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.order_noColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_status() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads order_status as stored text.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_statusColKey);
    }

    @Override
    public void realmSet$order_status(String value) {
        // The construction branch returns early in both of its paths, so the managed checks below
        // never run for it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.order_statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, every order_status write is checked against the realm first.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.order_statusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$practically_complete() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads practically_complete as stored text; it is a STRING column, not a boolean.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.practically_completeColKey);
    }

    @Override
    public void realmSet$practically_complete(String value) {
        // During construction, writes to practically_complete obey the same acceptDefaultValue
        // flag as the other strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.practically_completeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.practically_completeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null and non-null values reach different row calls, as in every string setter.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.practically_completeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.practically_completeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<JobPropertyScheduleModel> realmGet$schedule() {
        // The realm is checked on every call, including calls that return the cached list.
        proxyState.getRealm$realm().checkIfValid();
        // The first call wraps the row's OsList for the schedule column; later calls reuse that
        // wrapper, so changes made through one reference show in the others.
        if (scheduleRealmList != null) {
            return scheduleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scheduleColKey);
            scheduleRealmList = new RealmList<JobPropertyScheduleModel>(JobPropertyScheduleModel.class, osList, proxyState.getRealm$realm());
            return scheduleRealmList;
        }
    }

    @Override
    public void realmSet$schedule(RealmList<JobPropertyScheduleModel> value) {
        // Only during construction is the value checked against acceptDefaultValue and the
        // excluded fields, and only then are unmanaged elements copied in.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes schedule when its JSON carries that key,
            // because it fills the list itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("schedule")) {
                return;
            }
            // An unmanaged list is replaced by a new one in which every unmanaged element is first
            // copied in with copyToRealm; null elements and managed ones are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<JobPropertyScheduleModel> original = value;
                value = new RealmList<JobPropertyScheduleModel>();
                for (JobPropertyScheduleModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on both phases write the same way: the stored list is made to hold the row
        // keys of the given elements in order.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scheduleColKey);
        // Example: 3 elements against a stored list of 3 overwrite slots 0 to 2; against a stored
        // list of 5, the list is emptied and 3 keys are appended. A null value counts as 0, so a
        // non-empty list is emptied and the method returns, while an empty one is left alone.
        int objects = (value == null) ? 0 : value.size();
        if (objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                //noinspection ConstantConditions
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its key is read; the following cast means every
                // element must be a proxy with a row.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Equal sizes are overwritten slot by slot without clearing, so assigning a list its
            // own managed contents does not empty the source while it is being read.
            for (int i = 0; i < objects; i++) {
                //noinspection ConstantConditions
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built when the class was initialised; no new description is
        // built per call.
        return expectedObjectSchemaInfo;
    }

    public static RelatedAppointmentsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves fresh column keys against the given schema each time it is called.
        return new RelatedAppointmentsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RelatedAppointments";
    }

    /**
     * Always creates a new row; update is only passed on to the nested schedule items. Keys absent
     * from the JSON leave their column untouched, and an explicit JSON null stores null.
     */
    public static RelatedAppointments createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Schedule is listed as excluded when the JSON supplies it, so the construction-time
        // setter skips it and the JSON array decides the list's contents.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("schedule")) {
            excludeFields.add("schedule");
        }
        RelatedAppointments obj = realm.createObjectInternal(RelatedAppointments.class, true, excludeFields);

        // Every field below is written through the proxy interface, so it goes to the new row.
        final uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) obj;
        // Each string field follows the same three-way rule: key absent is skipped, JSON null
        // stores null, and anything else is stored through getString.
        if (json.has("appointment")) {
            if (json.isNull("appointment")) {
                objProxy.realmSet$appointment(null);
            } else {
                objProxy.realmSet$appointment((String) json.getString("appointment"));
            }
        }
        if (json.has("operative")) {
            if (json.isNull("operative")) {
                objProxy.realmSet$operative(null);
            } else {
                objProxy.realmSet$operative((String) json.getString("operative"));
            }
        }
        if (json.has("activity_description")) {
            if (json.isNull("activity_description")) {
                objProxy.realmSet$activity_description(null);
            } else {
                objProxy.realmSet$activity_description((String) json.getString("activity_description"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((String) json.getString("order_id"));
            }
        }
        if (json.has("order_no")) {
            if (json.isNull("order_no")) {
                objProxy.realmSet$order_no(null);
            } else {
                objProxy.realmSet$order_no((String) json.getString("order_no"));
            }
        }
        if (json.has("order_status")) {
            if (json.isNull("order_status")) {
                objProxy.realmSet$order_status(null);
            } else {
                objProxy.realmSet$order_status((String) json.getString("order_status"));
            }
        }
        if (json.has("practically_complete")) {
            if (json.isNull("practically_complete")) {
                objProxy.realmSet$practically_complete(null);
            } else {
                objProxy.realmSet$practically_complete((String) json.getString("practically_complete"));
            }
        }
        if (json.has("schedule")) {
            // A JSON null for schedule goes through the setter, which empties any stored list.
            if (json.isNull("schedule")) {
                objProxy.realmSet$schedule(null);
            } else {
                // The list is cleared before appending, so the JSON array replaces its contents
                // entirely; an array of 2 objects leaves exactly 2 links, in array order.
                objProxy.realmGet$schedule().clear();
                JSONArray array = json.getJSONArray("schedule");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes its own row through the nested model's JSON
                    // helper, which receives the same update flag.
                    JobPropertyScheduleModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$schedule().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RelatedAppointments createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is filled while unmanaged and copied into the realm only at the end, so this
        // method creates no RelatedAppointments row unless the whole object has been read.
        RelatedAppointments obj = new RelatedAppointments();
        final uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appointment")) {
                // peek separates null from a value; a null token still has to be consumed with
                // skipValue before the next name can be read.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a numeric token and returns its text, so a number in
                    // the JSON is stored as a string.
                    objProxy.realmSet$appointment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appointment(null);
                }
            } else if (name.equals("operative")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$operative((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$operative(null);
                }
            } else if (name.equals("activity_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_description(null);
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                }
            } else if (name.equals("order_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_no((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_no(null);
                }
            } else if (name.equals("order_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_status(null);
                }
            } else if (name.equals("practically_complete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$practically_complete((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$practically_complete(null);
                }
            } else if (name.equals("schedule")) {
                // A JSON null for schedule consumes the token and leaves the list null on the
                // unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$schedule(null);
                } else {
                    // A fresh list is set before each array is read, so if the key appears twice
                    // only the items of the last array remain.
                    objProxy.realmSet$schedule(new RealmList<JobPropertyScheduleModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested object is read from the same reader, which the nested helper
                        // leaves positioned after that object.
                        JobPropertyScheduleModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$schedule().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the unmanaged object and its list, then returns the managed instance
        // that the caller receives.
        return realm.copyToRealm(obj);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 matches the eight properties added below: seven strings and one link list.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RelatedAppointments", false, 8, 0);
        builder.addPersistedProperty("", "appointment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "operative", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "activity_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order_no", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "practically_complete", RealmFieldType.STRING, false, false, false);
        // The link target is given by its internal class name, so JobPropertyScheduleModel must be
        // part of the same schema.
        builder.addPersistedLinkProperty("", "schedule", RealmFieldType.LIST, "JobPropertyScheduleModel");
        return builder.build();
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Uses the per-thread context that realm$injectObjectContext reads inside the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false makes construction-time setter calls return at once, so values
        // assigned while the model object is being built never reach the existing row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RelatedAppointments.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy();
        // Clearing right after construction keeps a later proxy built on this thread from picking
        // up this realm and row.
        objectContext.clear();
        return obj;
    }

    public static RelatedAppointments copyOrUpdate(Realm realm, RelatedAppointmentsColumnInfo columnInfo, RelatedAppointments object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only non-frozen proxies that have a realm are handled specially; frozen and unmanaged
        // objects go on to the cache check and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object bound to a realm on a different thread is rejected with
            // IllegalArgumentException instead of being read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already in a realm at the same path is returned unchanged; one from a
            // realm at another path on this thread is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy already made for this object earlier in the same operation, so shared
        // references end up on one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RelatedAppointments) cachedRealmObject;
        }

        // update is only forwarded; copy always builds a new row, since nothing here looks up an
        // existing one.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RelatedAppointments copy(Realm realm, RelatedAppointmentsColumnInfo columnInfo, RelatedAppointments newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RelatedAppointments) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) newObject;

        Table table = realm.getTable(RelatedAppointments.class);
        // The builder collects the scalar values and writes them in one step when createNewObject
        // runs, using the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.appointmentColKey, unmanagedSource.realmGet$appointment());
        builder.addString(columnInfo.operativeColKey, unmanagedSource.realmGet$operative());
        builder.addString(columnInfo.activity_descriptionColKey, unmanagedSource.realmGet$activity_description());
        builder.addString(columnInfo.order_idColKey, unmanagedSource.realmGet$order_id());
        builder.addString(columnInfo.order_noColKey, unmanagedSource.realmGet$order_no());
        builder.addString(columnInfo.order_statusColKey, unmanagedSource.realmGet$order_status());
        builder.addString(columnInfo.practically_completeColKey, unmanagedSource.realmGet$practically_complete());

        // Create the underlying object and cache it before setting any object/objectlist references
        uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // A nested copy that reaches newObject again therefore finds managedCopy in the cache
        // instead of starting a second row.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects
        RealmList<JobPropertyScheduleModel> scheduleUnmanagedList = unmanagedSource.realmGet$schedule();
        // A null source list leaves the new row's list as it was created; a non-null one is
        // mirrored in length and order.
        if (scheduleUnmanagedList != null) {
            RealmList<JobPropertyScheduleModel> scheduleManagedList = managedCopy.realmGet$schedule();
            // Clearing before appending makes the managed list match the source exactly, even if
            // it already held entries.
            scheduleManagedList.clear();
            for (int i = 0; i < scheduleUnmanagedList.size(); i++) {
                JobPropertyScheduleModel scheduleUnmanagedItem = scheduleUnmanagedList.get(i);
                // Items already copied in this operation are linked again rather than copied, so
                // an item listed twice gives one row linked twice.
                JobPropertyScheduleModel cacheschedule = (JobPropertyScheduleModel) cache.get(scheduleUnmanagedItem);
                if (cacheschedule != null) {
                    scheduleManagedList.add(cacheschedule);
                } else {
                    // Uncached items go through the nested model's copyOrUpdate with its own
                    // column info from the schema and the shared cache.
                    scheduleManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(JobPropertyScheduleModel.class), scheduleUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, RelatedAppointments object, Map<RealmModel, Long> cache) {
        // A non-frozen object managed by a realm at this path needs no write; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RelatedAppointments.class);
        long tableNativePtr = table.getNativePtr();
        RelatedAppointmentsColumnInfo columnInfo = (RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(RelatedAppointments.class);
        // Every other object gets a new row, frozen objects and managed ones from another realm
        // path included.
        long objKey = OsObject.createRow(table);
        // Recorded before the list is written so that nested inserts reaching this object reuse
        // objKey instead of creating another row.
        cache.put(object, objKey);
        final uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) object;
        String realmGet$appointment = objProxy.realmGet$appointment();
        // Null strings are not written at all; insertOrUpdate, by contrast, writes an explicit
        // null.
        if (realmGet$appointment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentColKey, objKey, realmGet$appointment, false);
        }
        String realmGet$operative = objProxy.realmGet$operative();
        if (realmGet$operative != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operativeColKey, objKey, realmGet$operative, false);
        }
        String realmGet$activity_description = objProxy.realmGet$activity_description();
        if (realmGet$activity_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
        }
        String realmGet$order_id = objProxy.realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
        }
        String realmGet$order_no = objProxy.realmGet$order_no();
        if (realmGet$order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
        }
        String realmGet$order_status = objProxy.realmGet$order_status();
        if (realmGet$order_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
        }
        String realmGet$practically_complete = objProxy.realmGet$practically_complete();
        if (realmGet$practically_complete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
        }

        RealmList<JobPropertyScheduleModel> scheduleList = objProxy.realmGet$schedule();
        if (scheduleList != null) {
            // Opens the new row's schedule list; keys are appended in the order of the source
            // list.
            OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
            for (JobPropertyScheduleModel scheduleItem : scheduleList) {
                // A cached item reuses its row key; any other item is inserted by the nested
                // model's insert and the key it returns is linked.
                Long cacheItemIndexschedule = cache.get(scheduleItem);
                if (cacheItemIndexschedule == null) {
                    cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, scheduleItem, cache);
                }
                scheduleOsList.addRow(cacheItemIndexschedule);
            }
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are resolved once for the whole batch instead
        // of once per object.
        Table table = realm.getTable(RelatedAppointments.class);
        long tableNativePtr = table.getNativePtr();
        RelatedAppointmentsColumnInfo columnInfo = (RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(RelatedAppointments.class);
        RelatedAppointments object = null;
        while (objects.hasNext()) {
            object = (RelatedAppointments) objects.next();
            // Objects already handled earlier in this batch, or by a nested insert, are skipped,
            // so an object that appears twice in the iterator yields one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm are not rewritten; their key is recorded so
            // later links to them resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a new row and is cached at once, before its strings and
            // list are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            final uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) object;
            String realmGet$appointment = objProxy.realmGet$appointment();
            if (realmGet$appointment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appointmentColKey, objKey, realmGet$appointment, false);
            }
            String realmGet$operative = objProxy.realmGet$operative();
            if (realmGet$operative != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.operativeColKey, objKey, realmGet$operative, false);
            }
            String realmGet$activity_description = objProxy.realmGet$activity_description();
            if (realmGet$activity_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
            }
            String realmGet$order_id = objProxy.realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
            }
            String realmGet$order_no = objProxy.realmGet$order_no();
            if (realmGet$order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
            }
            String realmGet$order_status = objProxy.realmGet$order_status();
            if (realmGet$order_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
            }
            String realmGet$practically_complete = objProxy.realmGet$practically_complete();
            if (realmGet$practically_complete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
            }

            RealmList<JobPropertyScheduleModel> scheduleList = objProxy.realmGet$schedule();
            if (scheduleList != null) {
                // Keys are appended to the new row's list; cached items are linked by their key
                // and the rest are inserted first.
                OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
                for (JobPropertyScheduleModel scheduleItem : scheduleList) {
                    Long cacheItemIndexschedule = cache.get(scheduleItem);
                    if (cacheItemIndexschedule == null) {
                        cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, scheduleItem, cache);
                    }
                    scheduleOsList.addRow(cacheItemIndexschedule);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, RelatedAppointments object, Map<RealmModel, Long> cache) {
        // A non-frozen object managed by a realm at this path is returned by key without any
        // write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RelatedAppointments.class);
        long tableNativePtr = table.getNativePtr();
        RelatedAppointmentsColumnInfo columnInfo = (RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(RelatedAppointments.class);
        // A new row is created here too; what sets this apart from insert is the explicit nulls
        // and the nested insertOrUpdate calls.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        final uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) object;
        String realmGet$appointment = objProxy.realmGet$appointment();
        if (realmGet$appointment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentColKey, objKey, realmGet$appointment, false);
        } else {
            // Writing null explicitly means every string column ends with a definite value,
            // whatever the column held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.appointmentColKey, objKey, false);
        }
        String realmGet$operative = objProxy.realmGet$operative();
        if (realmGet$operative != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operativeColKey, objKey, realmGet$operative, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operativeColKey, objKey, false);
        }
        String realmGet$activity_description = objProxy.realmGet$activity_description();
        if (realmGet$activity_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, false);
        }
        String realmGet$order_id = objProxy.realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idColKey, objKey, false);
        }
        String realmGet$order_no = objProxy.realmGet$order_no();
        if (realmGet$order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_noColKey, objKey, false);
        }
        String realmGet$order_status = objProxy.realmGet$order_status();
        if (realmGet$order_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_statusColKey, objKey, false);
        }
        String realmGet$practically_complete = objProxy.realmGet$practically_complete();
        if (realmGet$practically_complete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.practically_completeColKey, objKey, false);
        }

        // The list is opened before the source is read so that the two sizes can be compared.
        OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
        RealmList<JobPropertyScheduleModel> scheduleList = objProxy.realmGet$schedule();
        // Example: a source of 2 items against a stored list of 2 overwrites slots 0 and 1; a
        // source of 3 against 2, or a null source, empties the stored list and then appends
        // whatever the source has.
        if (scheduleList != null && scheduleList.size() == scheduleOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = scheduleList.size();
            for (int i = 0; i < objects; i++) {
                JobPropertyScheduleModel scheduleItem = scheduleList.get(i);
                Long cacheItemIndexschedule = cache.get(scheduleItem);
                if (cacheItemIndexschedule == null) {
                    // Uncached items are written through the nested model's insertOrUpdate, which
                    // shares this cache.
                    cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                }
                scheduleOsList.setRow(i, cacheItemIndexschedule);
            }
        } else {
            // A null source list leaves the row's schedule list empty after this call.
            scheduleOsList.removeAll();
            if (scheduleList != null) {
                for (JobPropertyScheduleModel scheduleItem : scheduleList) {
                    Long cacheItemIndexschedule = cache.get(scheduleItem);
                    if (cacheItemIndexschedule == null) {
                        cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                    }
                    scheduleOsList.addRow(cacheItemIndexschedule);
                }
            }
        }

        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are resolved once for every object in the
        // iterator.
        Table table = realm.getTable(RelatedAppointments.class);
        long tableNativePtr = table.getNativePtr();
        RelatedAppointmentsColumnInfo columnInfo = (RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(RelatedAppointments.class);
        RelatedAppointments object = null;
        while (objects.hasNext()) {
            object = (RelatedAppointments) objects.next();
            // An object already cached by this batch or a nested call is skipped, so it is never
            // written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object managed by this realm only has its existing key recorded, which lets links
            // from later objects point at it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            final uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) object;
            String realmGet$appointment = objProxy.realmGet$appointment();
            if (realmGet$appointment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appointmentColKey, objKey, realmGet$appointment, false);
            } else {
                // Null strings become explicit column nulls, as in the single-object
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.appointmentColKey, objKey, false);
            }
            String realmGet$operative = objProxy.realmGet$operative();
            if (realmGet$operative != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.operativeColKey, objKey, realmGet$operative, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.operativeColKey, objKey, false);
            }
            String realmGet$activity_description = objProxy.realmGet$activity_description();
            if (realmGet$activity_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, realmGet$activity_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_descriptionColKey, objKey, false);
            }
            String realmGet$order_id = objProxy.realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_idColKey, objKey, false);
            }
            String realmGet$order_no = objProxy.realmGet$order_no();
            if (realmGet$order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_noColKey, objKey, false);
            }
            String realmGet$order_status = objProxy.realmGet$order_status();
            if (realmGet$order_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_statusColKey, objKey, false);
            }
            String realmGet$practically_complete = objProxy.realmGet$practically_complete();
            if (realmGet$practically_complete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.practically_completeColKey, objKey, realmGet$practically_complete, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.practically_completeColKey, objKey, false);
            }

            // The list is opened on the row just created for this object, then compared in size
            // with the source.
            OsList scheduleOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.scheduleColKey);
            RealmList<JobPropertyScheduleModel> scheduleList = objProxy.realmGet$schedule();
            // Equal sizes are written slot by slot with setRow; otherwise the list is emptied and
            // rebuilt by appending.
            if (scheduleList != null && scheduleList.size() == scheduleOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = scheduleList.size();
                for (int i = 0; i < objectCount; i++) {
                    JobPropertyScheduleModel scheduleItem = scheduleList.get(i);
                    Long cacheItemIndexschedule = cache.get(scheduleItem);
                    if (cacheItemIndexschedule == null) {
                        cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                    }
                    scheduleOsList.setRow(i, cacheItemIndexschedule);
                }
            } else {
                // An unequal size or a null source list empties the stored list before any item is
                // appended.
                scheduleOsList.removeAll();
                if (scheduleList != null) {
                    for (JobPropertyScheduleModel scheduleItem : scheduleList) {
                        Long cacheItemIndexschedule = cache.get(scheduleItem);
                        if (cacheItemIndexschedule == null) {
                            cacheItemIndexschedule = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, scheduleItem, cache);
                        }
                        scheduleOsList.addRow(cacheItemIndexschedule);
                    }
                }
            }
        }
    }

    public static RelatedAppointments createDetachedCopy(RelatedAppointments realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, no copy is made and null takes its place in
        // the parent.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and to the smallest depth at
        // which it has been copied so far.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RelatedAppointments unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RelatedAppointments();
            // The copy is cached before it is filled, so a cycle back to this object returns the
            // copy that is still being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 1 and met again at depth 2 returns the
                // cached copy unchanged.
                return (RelatedAppointments) cachedObject.object;
            }
            unmanagedObject = (RelatedAppointments) cachedObject.object;
            // Met at a shallower depth than before, the same copy is filled again with the smaller
            // depth, so more of its links fit under maxDepth.
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The seven strings are copied on every fill, whatever the depth.
        unmanagedCopy.realmSet$appointment(realmSource.realmGet$appointment());
        unmanagedCopy.realmSet$operative(realmSource.realmGet$operative());
        unmanagedCopy.realmSet$activity_description(realmSource.realmGet$activity_description());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$order_no(realmSource.realmGet$order_no());
        unmanagedCopy.realmSet$order_status(realmSource.realmGet$order_status());
        unmanagedCopy.realmSet$practically_complete(realmSource.realmGet$practically_complete());

        // Deep copy of schedule
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of empty, which marks it as not
            // copied rather than having no items.
            unmanagedCopy.realmSet$schedule(null);
        } else {
            RealmList<JobPropertyScheduleModel> managedscheduleList = realmSource.realmGet$schedule();
            RealmList<JobPropertyScheduleModel> unmanagedscheduleList = new RealmList<JobPropertyScheduleModel>();
            // The new list is attached before it is filled, so the copy already holds it while the
            // items are being copied.
            unmanagedCopy.realmSet$schedule(unmanagedscheduleList);
            // Example: with maxDepth 1, this object at depth 0 copies its items at depth 1, and
            // they are at the limit themselves.
            int nextDepth = currentDepth + 1;
            int size = managedscheduleList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied through the nested model's createDetachedCopy with the shared
                // cache, so an item listed twice maps to one unmanaged copy.
                JobPropertyScheduleModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createDetachedCopy(managedscheduleList.get(i), nextDepth, maxDepth, cache);
                unmanagedscheduleList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // A deleted object or a closed realm gives a fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Strings are printed as stored, with null shown as the word null; schedule shows only its
        // size, for example RealmList<JobPropertyScheduleModel>[3].
        return "RelatedAppointments = proxy[" +
            "{appointment:" +
            (realmGet$appointment() != null ? realmGet$appointment() : "null") +
            "}," +
            "{operative:" +
            (realmGet$operative() != null ? realmGet$operative() : "null") +
            "}," +
            "{activity_description:" +
            (realmGet$activity_description() != null ? realmGet$activity_description() : "null") +
            "}," +
            "{order_id:" +
            (realmGet$order_id() != null ? realmGet$order_id() : "null") +
            "}," +
            "{order_no:" +
            (realmGet$order_no() != null ? realmGet$order_no() : "null") +
            "}," +
            "{order_status:" +
            (realmGet$order_status() != null ? realmGet$order_status() : "null") +
            "}," +
            "{practically_complete:" +
            (realmGet$practically_complete() != null ? realmGet$practically_complete() : "null") +
            "}," +
            "{schedule:" +
            "RealmList<JobPropertyScheduleModel>[" + realmGet$schedule().size() + "]" +
            "}" +
            "]";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, the same identity that equals
     * compares apart from frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits: key 4294967296 gives 4294967296 ^ 1, which casts
        // to 1, the same as key 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of exactly this proxy class compare equal; an unmanaged
        // RelatedAppointments never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy otherAppointments = (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy)o;

        BaseRealm otherRealm = otherAppointments.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String realmName = thisRealm.getPath();
        String otherRealmName = otherRealm.getPath();
        // Different realm paths mean different objects, even if the table and key match.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        // A frozen and a live view of the same row are treated as different.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Views at different versions of the same realm are also unequal, so two proxies for one
        // row can differ after a commit.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAppointments.proxyState.getRow$realm().getTable().getName();
        // The table names are compared by value, with null allowed on both sides.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same realm, version and table, the object key alone decides identity.
        if (proxyState.getRow$realm().getObjectKey() != otherAppointments.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
