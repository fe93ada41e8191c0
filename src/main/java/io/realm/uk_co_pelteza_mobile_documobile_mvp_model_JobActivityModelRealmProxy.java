/*
 * Stores JobActivityModel objects as rows of a Realm table named "JobActivityModel". Each
 * realmGet$/realmSet$ pair reads or writes one of 30 columns on the Row held in proxyState, using
 * the column keys kept in JobActivityModelColumnInfo. newProxyInstance puts the realm, row and
 * column info into the thread-local BaseRealm.objectContext, and realm$injectObjectContext reads
 * them from there while the proxy is built. Static methods bring data in: two JSON importers,
 * copyOrUpdate/copy from plain objects, and insert/insertOrUpdate, which write through Table
 * native setters without building proxies. createDetachedCopy goes the other way and builds an
 * unmanaged graph up to a depth limit, and the three list columns link to JobNoteModel, StockModel
 * and JobAttachmentModel rows.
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

import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;

/**
 * Extends the model so that a managed instance can be used wherever a JobActivityModel is
 * expected. Every accessor is overridden to read and write the bound row through proxyState rather
 * than Java fields. The static members handle schema description, JSON import, copying, bulk
 * insertion and detaching for this one table.
 */
public class uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy extends JobActivityModel
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface {

    /**
     * Holds the native column key of each of the 30 persisted properties, one long per column.
     * Every accessor and every insert path addresses the row by these keys, never by name. A
     * property added to the model needs a key field here, a line in the schema constructor, a line
     * in copy(ColumnInfo, ColumnInfo) and an entry in createExpectedObjectSchemaInfo.
     */
    static final class JobActivityModelColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey starts as the Java default 0 and only holds a real key after one of the
         * two constructors has run.
         */
        long activity_codeColKey;
        long activity_idColKey;
        long adjustInReviewColKey;
        long adjust_activity_codeColKey;
        long descriptionColKey;
        long durationColKey;
        long has_incomplete_formColKey;
        long imageCountColKey;
        long main_detail_idColKey;
        long client_tokenColKey;
        long notesColKey;
        long quantityColKey;
        long trade_idColKey;
        long locationColKey;
        long main_detail_id_outcomeColKey;
        long isRequirePhotoBeforeColKey;
        long isRequirePhotoAfterColKey;
        long isRejectedColKey;
        long isOutcomeCompletedColKey;
        long isLocalCompletedColKey;
        long order_statusColKey;
        long isAnyChangeMadeColKey;
        long stock_allocatedColKey;
        /**
         * attachmentsColKey, notesColKey and stock_allocatedColKey name link-list columns, so they
         * are passed to getModelList or OsList, never to the scalar setters.
         */
        long attachmentsColKey;
        long assigned_to_meColKey;
        long short_descriptionColKey;
        long completedColKey;
        long isActivityCompletedWithJobColKey;
        long isLocalActivityColKey;
        long order_iterationColKey;

        /**
         * Looks up every column key by property name in the "JobActivityModel" object schema.
         * super(30) sizes the base for exactly the 30 addColumnDetails calls below, and each call
         * passes the same name twice, as both the Java-side and the stored name.
         */
        JobActivityModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            // The object schema is fetched once and shared by all 30 lookups below; the class name
            // must match the table name used in createExpectedObjectSchemaInfo and
            // getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobActivityModel");
            this.activity_codeColKey = addColumnDetails("activity_code", "activity_code", objectSchemaInfo);
            this.activity_idColKey = addColumnDetails("activity_id", "activity_id", objectSchemaInfo);
            this.adjustInReviewColKey = addColumnDetails("adjustInReview", "adjustInReview", objectSchemaInfo);
            this.adjust_activity_codeColKey = addColumnDetails("adjust_activity_code", "adjust_activity_code", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.has_incomplete_formColKey = addColumnDetails("has_incomplete_form", "has_incomplete_form", objectSchemaInfo);
            this.imageCountColKey = addColumnDetails("imageCount", "imageCount", objectSchemaInfo);
            this.main_detail_idColKey = addColumnDetails("main_detail_id", "main_detail_id", objectSchemaInfo);
            this.client_tokenColKey = addColumnDetails("client_token", "client_token", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.quantityColKey = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.trade_idColKey = addColumnDetails("trade_id", "trade_id", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.main_detail_id_outcomeColKey = addColumnDetails("main_detail_id_outcome", "main_detail_id_outcome", objectSchemaInfo);
            this.isRequirePhotoBeforeColKey = addColumnDetails("isRequirePhotoBefore", "isRequirePhotoBefore", objectSchemaInfo);
            this.isRequirePhotoAfterColKey = addColumnDetails("isRequirePhotoAfter", "isRequirePhotoAfter", objectSchemaInfo);
            this.isRejectedColKey = addColumnDetails("isRejected", "isRejected", objectSchemaInfo);
            this.isOutcomeCompletedColKey = addColumnDetails("isOutcomeCompleted", "isOutcomeCompleted", objectSchemaInfo);
            this.isLocalCompletedColKey = addColumnDetails("isLocalCompleted", "isLocalCompleted", objectSchemaInfo);
            this.order_statusColKey = addColumnDetails("order_status", "order_status", objectSchemaInfo);
            this.isAnyChangeMadeColKey = addColumnDetails("isAnyChangeMade", "isAnyChangeMade", objectSchemaInfo);
            this.stock_allocatedColKey = addColumnDetails("stock_allocated", "stock_allocated", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.assigned_to_meColKey = addColumnDetails("assigned_to_me", "assigned_to_me", objectSchemaInfo);
            this.short_descriptionColKey = addColumnDetails("short_description", "short_description", objectSchemaInfo);
            this.completedColKey = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.isActivityCompletedWithJobColKey = addColumnDetails("isActivityCompletedWithJob", "isActivityCompletedWithJob", objectSchemaInfo);
            this.isLocalActivityColKey = addColumnDetails("isLocalActivity", "isLocalActivity", objectSchemaInfo);
            this.order_iterationColKey = addColumnDetails("order_iteration", "order_iteration", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes src and the mutability
         * flag, then copy(src, this) moves all 30 keys across, so the new instance addresses the
         * same columns.
         */
        JobActivityModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent JobActivityModelColumnInfo with the same keys, whose mutability
         * is set by the caller.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobActivityModelColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the matching key from rawSrc. Both arguments are
         * cast to JobActivityModelColumnInfo, so passing column info of another table fails with
         * ClassCastException before anything is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobActivityModelColumnInfo src = (JobActivityModelColumnInfo) rawSrc;
            final JobActivityModelColumnInfo dst = (JobActivityModelColumnInfo) rawDst;
            dst.activity_codeColKey = src.activity_codeColKey;
            dst.activity_idColKey = src.activity_idColKey;
            dst.adjustInReviewColKey = src.adjustInReviewColKey;
            dst.adjust_activity_codeColKey = src.adjust_activity_codeColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.durationColKey = src.durationColKey;
            dst.has_incomplete_formColKey = src.has_incomplete_formColKey;
            dst.imageCountColKey = src.imageCountColKey;
            dst.main_detail_idColKey = src.main_detail_idColKey;
            dst.client_tokenColKey = src.client_tokenColKey;
            dst.notesColKey = src.notesColKey;
            dst.quantityColKey = src.quantityColKey;
            dst.trade_idColKey = src.trade_idColKey;
            dst.locationColKey = src.locationColKey;
            dst.main_detail_id_outcomeColKey = src.main_detail_id_outcomeColKey;
            dst.isRequirePhotoBeforeColKey = src.isRequirePhotoBeforeColKey;
            dst.isRequirePhotoAfterColKey = src.isRequirePhotoAfterColKey;
            dst.isRejectedColKey = src.isRejectedColKey;
            dst.isOutcomeCompletedColKey = src.isOutcomeCompletedColKey;
            dst.isLocalCompletedColKey = src.isLocalCompletedColKey;
            dst.order_statusColKey = src.order_statusColKey;
            dst.isAnyChangeMadeColKey = src.isAnyChangeMadeColKey;
            dst.stock_allocatedColKey = src.stock_allocatedColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
            dst.assigned_to_meColKey = src.assigned_to_meColKey;
            dst.short_descriptionColKey = src.short_descriptionColKey;
            dst.completedColKey = src.completedColKey;
            dst.isActivityCompletedWithJobColKey = src.isActivityCompletedWithJobColKey;
            dst.isLocalActivityColKey = src.isLocalActivityColKey;
            dst.order_iterationColKey = src.order_iterationColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization by createExpectedObjectSchemaInfo and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every getter and setter reads its column key through this field.
     */
    private JobActivityModelColumnInfo columnInfo;
    /**
     * Binds this object to its realm and row. It stays null until realm$injectObjectContext runs,
     * which is why that method treats a non-null value as "already injected".
     */
    private ProxyState<JobActivityModel> proxyState;
    /**
     * Lazily created wrapper for the notes links. The getter builds it on first use and returns
     * that same instance afterwards, so all callers share one live list.
     */
    private RealmList<JobNoteModel> notesRealmList;
    /**
     * Lazy wrapper for stock_allocated, filled on the first realmGet$stock_allocated call and
     * reused afterwards.
     */
    private RealmList<StockModel> stock_allocatedRealmList;
    /**
     * Lazy wrapper for attachments, filled on the first realmGet$attachments call and reused
     * afterwards.
     */
    private RealmList<JobAttachmentModel> attachmentsRealmList;

    /**
     * Assumes proxyState is already non-null when this body runs, because
     * realm$injectObjectContext is what creates it from the context prepared by newProxyInstance.
     * Once setConstructionFinished is called, setters stop taking the construction-time branch and
     * write through the normal checked path.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value policy and excluded field names from the
     * thread-local object context into a new ProxyState. It returns at once if proxyState already
     * exists, so a repeated call cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Use the cached columnInfo from the object context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for the JobActivityModel table, as
        // newProxyInstance does with the schema's column info for this class.
        this.columnInfo = (JobActivityModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<JobActivityModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the proxy is still under construction
        // write to the row at all; see the early return at the top of each realmSet$.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The list setters consult these names and skip any list column that a JSON import will
        // fill itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then reads the string cell of the bound row. A null
     * cell comes back as null, because string columns here are not required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$activity_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activity_codeColKey);
    }

    /**
     * Has two paths. While under construction, the value is dropped when acceptDefaultValue is
     * false, so initial values set during construction cannot overwrite a row's stored data;
     * otherwise it is written straight to the table, with the trailing true marking it as a
     * default. After construction, the realm is checked and null is written with setNull instead
     * of setString.
     */
    @Override
    public void realmSet$activity_code(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so proxies wrapping existing rows
            // take this return during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is addressed through its table and object key here, because the checked Row
            // setters below are reserved for the post-construction path.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activity_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.activity_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // From here on the object is fully built, and every write first checks that the realm is
        // still valid.
        proxyState.getRealm$realm().checkIfValid();
        // A separate setNull branch is needed because setString is not used for null; this path
        // clears the cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activity_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activity_codeColKey, value);
    }

    /**
     * Reads activity_id in the same way as realmGet$activity_code: a validity check, then the
     * string cell, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$activity_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activity_idColKey);
    }

    /**
     * Mirrors realmSet$activity_code for the activity_id column: construction-time writes depend
     * on acceptDefaultValue, and null becomes a null cell.
     */
    @Override
    public void realmSet$activity_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activity_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.activity_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activity_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activity_idColKey, value);
    }

    /**
     * Returns the adjustInReview cell as a nullable String; the column is a string column, not a
     * boolean one.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adjustInReview() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adjustInReviewColKey);
    }

    /**
     * Writes adjustInReview with the same construction-time gate and null handling as the other
     * string setters.
     */
    @Override
    public void realmSet$adjustInReview(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adjustInReviewColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.adjustInReviewColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adjustInReviewColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adjustInReviewColKey, value);
    }

    /**
     * Nullable string read of adjust_activity_code after a realm validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adjust_activity_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adjust_activity_codeColKey);
    }

    /**
     * Stores adjust_activity_code. Before construction finishes, the value is ignored unless
     * acceptDefaultValue is true; afterwards, null clears the cell.
     */
    @Override
    public void realmSet$adjust_activity_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adjust_activity_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.adjust_activity_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adjust_activity_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adjust_activity_codeColKey, value);
    }

    /**
     * Reads description; a missing value appears as null, not as an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Sets description. Null is allowed in both paths and becomes a null cell rather than an
     * error.
     */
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Returns duration as stored text; this class does no parsing of its content.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.durationColKey);
    }

    /**
     * Writes duration unchanged as a string; a numeric-looking value is still stored as text.
     */
    @Override
    public void realmSet$duration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.durationColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.durationColKey, value);
    }

    /**
     * has_incomplete_form is a string column, so this returns the text as stored, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$has_incomplete_form() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.has_incomplete_formColKey);
    }

    /**
     * Stores has_incomplete_form as text; null clears the cell in both construction and normal
     * paths.
     */
    @Override
    public void realmSet$has_incomplete_form(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.has_incomplete_formColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.has_incomplete_formColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.has_incomplete_formColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.has_incomplete_formColKey, value);
    }

    /**
     * The integer column holds a 64-bit value, and the (int) cast narrows it. Values written
     * through realmSet$imageCount are ints, so they come back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$imageCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.imageCountColKey);
    }

    /**
     * Has no null branch, because the parameter is a primitive int and the column is required. The
     * int widens to long for setLong.
     */
    @Override
    public void realmSet$imageCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.imageCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.imageCountColKey, value);
    }

    /**
     * Nullable string read of main_detail_id.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$main_detail_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.main_detail_idColKey);
    }

    /**
     * Writes main_detail_id with the shared string-setter rules: a construction-time gate, then
     * validity check and null-to-setNull.
     */
    @Override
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.main_detail_idColKey, value);
    }

    /**
     * Reads client_token as a nullable string from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$client_token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.client_tokenColKey);
    }

    /**
     * Stores client_token; null clears the cell.
     */
    @Override
    public void realmSet$client_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.client_tokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.client_tokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.client_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.client_tokenColKey, value);
    }

    /**
     * Returns the cached RealmList when present. Otherwise it wraps the row's OsList for
     * notesColKey in a RealmList bound to this realm and keeps it. The list is live: adding to or
     * removing from it changes the stored links.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<JobNoteModel> realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        if (notesRealmList != null) {
            return notesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesColKey);
            notesRealmList = new RealmList<JobNoteModel>(JobNoteModel.class, osList, proxyState.getRealm$realm());
            return notesRealmList;
        }
    }

    /**
     * Replaces all notes links with the items of value. During construction the write is skipped
     * if defaults are not accepted or "notes" is excluded, and an unmanaged list is first turned
     * into managed items. It then links the items by object key, matching sizes in place and
     * otherwise rebuilding the list.
     */
    @Override
    public void realmSet$notes(RealmList<JobNoteModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "notes" when its JSON has that key, so a list
            // assigned during construction is ignored and the JSON loop alone fills the column.
            if (proxyState.getExcludeFields$realm().contains("notes")) {
                return;
            }
            // An unmanaged list is rebuilt item by item. Nulls and already-managed items are kept,
            // and unmanaged items are copied in with copyToRealm, so the linking step below
            // receives managed objects. Example: [managed A, plain B] becomes [A, managed copy of
            // B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<JobNoteModel> original = value;
                value = new RealmList<JobNoteModel>();
                for (JobNoteModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here, so a construction-time call that was not skipped also ends in the
        // link replacement below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesColKey);
        // When the sizes are equal, the links are overwritten in place with setRow. Example: 3
        // existing links and a new list of 3 give setRow at 0, 1 and 2, with nothing removed.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                JobNoteModel linkedObject = value.get(i);
                // Each item passes checkValidObject before it is cast to RealmObjectProxy to read
                // the key of its row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: every link is removed first. A null value then leaves
            // the list empty; otherwise each item is appended in order. Example: 3 existing links
            // and a new list of 2 end as exactly those 2.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                JobNoteModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns quantity as text, or null; no numeric conversion is done here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quantityColKey);
    }

    /**
     * Stores quantity as a string, following the common string-setter rules.
     */
    @Override
    public void realmSet$quantity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.quantityColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.quantityColKey, value);
    }

    /**
     * Nullable string read of trade_id.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trade_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trade_idColKey);
    }

    /**
     * Writes trade_id; during construction it obeys acceptDefaultValue, and afterwards null
     * becomes setNull.
     */
    @Override
    public void realmSet$trade_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trade_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.trade_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trade_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trade_idColKey, value);
    }

    /**
     * Reads location as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationColKey);
    }

    /**
     * Stores location unchanged as text, with null allowed.
     */
    @Override
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.locationColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationColKey, value);
    }

    /**
     * Nullable string read of main_detail_id_outcome.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$main_detail_id_outcome() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.main_detail_id_outcomeColKey);
    }

    /**
     * Writes main_detail_id_outcome with the same gate and null handling as the other string
     * columns.
     */
    @Override
    public void realmSet$main_detail_id_outcome(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.main_detail_id_outcomeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.main_detail_id_outcomeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.main_detail_id_outcomeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.main_detail_id_outcomeColKey, value);
    }

    /**
     * Reads a required boolean column, so there is no null case. The (boolean) cast does not
     * change the value.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRequirePhotoBefore() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRequirePhotoBeforeColKey);
    }

    /**
     * Writes isRequirePhotoBefore. Primitive booleans need no null branch; only the
     * construction-time gate applies.
     */
    @Override
    public void realmSet$isRequirePhotoBefore(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRequirePhotoBeforeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRequirePhotoBeforeColKey, value);
    }

    /**
     * Reads the required boolean isRequirePhotoAfter.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRequirePhotoAfter() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRequirePhotoAfterColKey);
    }

    /**
     * Sets isRequirePhotoAfter through either the table, during construction, or the checked row.
     */
    @Override
    public void realmSet$isRequirePhotoAfter(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRequirePhotoAfterColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRequirePhotoAfterColKey, value);
    }

    /**
     * Returns isRejected from its required boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRejected() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRejectedColKey);
    }

    /**
     * Stores isRejected. Under construction with acceptDefaultValue false, the call has no effect.
     */
    @Override
    public void realmSet$isRejected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRejectedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRejectedColKey, value);
    }

    /**
     * Returns isOutcomeCompleted, a required boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isOutcomeCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOutcomeCompletedColKey);
    }

    /**
     * Writes isOutcomeCompleted following the boolean-setter pattern.
     */
    @Override
    public void realmSet$isOutcomeCompleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOutcomeCompletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOutcomeCompletedColKey, value);
    }

    /**
     * isLocalCompleted is an integer column despite its name, so it is read as a long and narrowed
     * to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isLocalCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isLocalCompletedColKey);
    }

    /**
     * Stores isLocalCompleted as an integer; any int is accepted, with no restriction to 0 or 1.
     */
    @Override
    public void realmSet$isLocalCompleted(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isLocalCompletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isLocalCompletedColKey, value);
    }

    /**
     * Nullable string read of order_status.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_statusColKey);
    }

    /**
     * Writes order_status; null clears the cell.
     */
    @Override
    public void realmSet$order_status(String value) {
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
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_statusColKey, value);
    }

    /**
     * Returns isAnyChangeMade from its required boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAnyChangeMade() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAnyChangeMadeColKey);
    }

    /**
     * Sets isAnyChangeMade. Outside construction, the realm validity check runs before the write.
     */
    @Override
    public void realmSet$isAnyChangeMade(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAnyChangeMadeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAnyChangeMadeColKey, value);
    }

    /**
     * Lazily wraps the stock_allocated OsList in a RealmList of StockModel and caches it, so
     * repeated calls return the same live list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<StockModel> realmGet$stock_allocated() {
        proxyState.getRealm$realm().checkIfValid();
        if (stock_allocatedRealmList != null) {
            return stock_allocatedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stock_allocatedColKey);
            stock_allocatedRealmList = new RealmList<StockModel>(StockModel.class, osList, proxyState.getRealm$realm());
            return stock_allocatedRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$notes, for the StockModel link list. It is skipped during
     * construction when "stock_allocated" is excluded, unmanaged items are copied in, and sizes
     * decide between setRow in place and removeAll plus addRow.
     */
    @Override
    public void realmSet$stock_allocated(RealmList<StockModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Set by createOrUpdateUsingJsonObject when the JSON carries a stock_allocated key.
            if (proxyState.getExcludeFields$realm().contains("stock_allocated")) {
                return;
            }
            // Plain StockModel items are copied into the realm here so that each one has a row key
            // to link.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StockModel> original = value;
                value = new RealmList<StockModel>();
                for (StockModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stock_allocatedColKey);
        // Example: 2 existing links and a new list of 2 give two setRow calls, while a new list of
        // 4 clears the list and appends 4.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StockModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends with an empty list, not with an error.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StockModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the attachments OsList in a RealmList of JobAttachmentModel and reuses it on
     * later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<JobAttachmentModel> realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
            attachmentsRealmList = new RealmList<JobAttachmentModel>(JobAttachmentModel.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    /**
     * Replaces the JobAttachmentModel links in the same way as the other two list setters. The
     * excluded-field check uses the key "attachments".
     */
    @Override
    public void realmSet$attachments(RealmList<JobAttachmentModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            // Unmanaged attachments are copied into the realm before linking; managed ones and
            // nulls are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<JobAttachmentModel> original = value;
                value = new RealmList<JobAttachmentModel>();
                for (JobAttachmentModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
        // Equal lengths reuse the existing positions; any other length, or null, clears the list
        // first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                JobAttachmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                JobAttachmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads assigned_to_me, a required boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$assigned_to_me() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.assigned_to_meColKey);
    }

    /**
     * Stores assigned_to_me through the usual two-path boolean setter.
     */
    @Override
    public void realmSet$assigned_to_me(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.assigned_to_meColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.assigned_to_meColKey, value);
    }

    /**
     * Nullable string read of short_description.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$short_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.short_descriptionColKey);
    }

    /**
     * Writes short_description; null is stored as a null cell.
     */
    @Override
    public void realmSet$short_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.short_descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.short_descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.short_descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.short_descriptionColKey, value);
    }

    /**
     * completed is an integer column, read as a long and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.completedColKey);
    }

    /**
     * Stores completed as an integer. Unlike the string setters, it has no null path.
     */
    @Override
    public void realmSet$completed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.completedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.completedColKey, value);
    }

    /**
     * Returns isActivityCompletedWithJob, a required boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActivityCompletedWithJob() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActivityCompletedWithJobColKey);
    }

    /**
     * Writes isActivityCompletedWithJob using the boolean-setter pattern.
     */
    @Override
    public void realmSet$isActivityCompletedWithJob(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isActivityCompletedWithJobColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isActivityCompletedWithJobColKey, value);
    }

    /**
     * Returns isLocalActivity from its required boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isLocalActivity() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLocalActivityColKey);
    }

    /**
     * Sets isLocalActivity; during construction it writes only when acceptDefaultValue is true.
     */
    @Override
    public void realmSet$isLocalActivity(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalActivityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLocalActivityColKey, value);
    }

    /**
     * Reads order_iteration as a long, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$order_iteration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_iterationColKey);
    }

    /**
     * Stores order_iteration, widening the int to the column's long.
     */
    @Override
    public void realmSet$order_iteration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_iterationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_iterationColKey, value);
    }

    /**
     * Describes the table this class expects: name "JobActivityModel", 30 persisted and 0 computed
     * properties, in the same order as the column-info fields. In every addPersistedProperty call
     * the last flag is true for exactly the 12 int and boolean properties, the same ones whose
     * JSON null throws. The three LIST properties name their target tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "JobActivityModel", false, 30, 0);
        builder.addPersistedProperty("", "activity_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "activity_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "adjustInReview", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "adjust_activity_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "has_incomplete_form", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "main_detail_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "client_token", RealmFieldType.STRING, false, false, false);
        // A link list to JobNoteModel rows, read and written through OsList rather than through a
        // scalar setter.
        builder.addPersistedLinkProperty("", "notes", RealmFieldType.LIST, "JobNoteModel");
        builder.addPersistedProperty("", "quantity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "trade_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "main_detail_id_outcome", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isRequirePhotoBefore", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isRequirePhotoAfter", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isRejected", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isOutcomeCompleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isLocalCompleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "order_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isAnyChangeMade", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "stock_allocated", RealmFieldType.LIST, "StockModel");
        builder.addPersistedLinkProperty("", "attachments", RealmFieldType.LIST, "JobAttachmentModel");
        builder.addPersistedProperty("", "assigned_to_me", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "short_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "completed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isActivityCompletedWithJob", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isLocalActivity", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "order_iteration", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialization; callers get the same instance every
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh JobActivityModelColumnInfo whose keys are resolved from the given schema.
     */
    public static JobActivityModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobActivityModelColumnInfo(schemaInfo);
    }

    /**
     * The table and class name used by the schema description, the column-info lookup and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "JobActivityModel";
    }

    /**
     * Creates a new managed row through createObjectInternal, then applies only the keys present
     * in json. Absent keys keep what construction left. A JSON null clears a string or list, but
     * throws IllegalArgumentException for any of the 12 int and boolean fields. update is not used
     * for this object; it is only forwarded to the nested note, stock and attachment imports.
     */
    public static JobActivityModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Each list key present in the JSON is excluded, so the list setters skip any list
        // assigned during construction and the loops below alone decide the column's contents. The
        // capacity of 3 covers the three list keys.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("notes")) {
            excludeFields.add("notes");
        }
        if (json.has("stock_allocated")) {
            excludeFields.add("stock_allocated");
        }
        if (json.has("attachments")) {
            excludeFields.add("attachments");
        }
        JobActivityModel obj = realm.createObjectInternal(JobActivityModel.class, true, excludeFields);
        // The setter calls below go through the interface, so they land on the proxy's checked,
        // post-construction path.
        final uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) obj;
        // Pattern used for every string key: an absent key is left alone, JSON null writes null,
        // and any other value is written with getString.
        if (json.has("activity_code")) {
            if (json.isNull("activity_code")) {
                objProxy.realmSet$activity_code(null);
            } else {
                objProxy.realmSet$activity_code((String) json.getString("activity_code"));
            }
        }
        if (json.has("activity_id")) {
            if (json.isNull("activity_id")) {
                objProxy.realmSet$activity_id(null);
            } else {
                objProxy.realmSet$activity_id((String) json.getString("activity_id"));
            }
        }
        if (json.has("adjustInReview")) {
            if (json.isNull("adjustInReview")) {
                objProxy.realmSet$adjustInReview(null);
            } else {
                objProxy.realmSet$adjustInReview((String) json.getString("adjustInReview"));
            }
        }
        if (json.has("adjust_activity_code")) {
            if (json.isNull("adjust_activity_code")) {
                objProxy.realmSet$adjust_activity_code(null);
            } else {
                objProxy.realmSet$adjust_activity_code((String) json.getString("adjust_activity_code"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((String) json.getString("duration"));
            }
        }
        if (json.has("has_incomplete_form")) {
            if (json.isNull("has_incomplete_form")) {
                objProxy.realmSet$has_incomplete_form(null);
            } else {
                objProxy.realmSet$has_incomplete_form((String) json.getString("has_incomplete_form"));
            }
        }
        // Example: {"imageCount": 4} stores 4, while {"imageCount": null} throws before this
        // column is touched, and fields already set earlier in this method stay written.
        if (json.has("imageCount")) {
            if (json.isNull("imageCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageCount' to null.");
            } else {
                objProxy.realmSet$imageCount((int) json.getInt("imageCount"));
            }
        }
        if (json.has("main_detail_id")) {
            if (json.isNull("main_detail_id")) {
                objProxy.realmSet$main_detail_id(null);
            } else {
                objProxy.realmSet$main_detail_id((String) json.getString("main_detail_id"));
            }
        }
        if (json.has("client_token")) {
            if (json.isNull("client_token")) {
                objProxy.realmSet$client_token(null);
            } else {
                objProxy.realmSet$client_token((String) json.getString("client_token"));
            }
        }
        // A non-null array first clears the managed list, then appends one child per element in
        // array order, each created by JobNoteModel's own JSON import. Example: an array of 2
        // notes leaves exactly 2 links, whatever the list held before.
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                // JSON null goes through realmSet$notes, whose null branch removes every link.
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmGet$notes().clear();
                JSONArray array = json.getJSONArray("notes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // update is forwarded here, so nested imports receive the same flag this
                    // method was given.
                    JobNoteModel realmObject = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$notes().add(realmObject);
                }
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                objProxy.realmSet$quantity((String) json.getString("quantity"));
            }
        }
        if (json.has("trade_id")) {
            if (json.isNull("trade_id")) {
                objProxy.realmSet$trade_id(null);
            } else {
                objProxy.realmSet$trade_id((String) json.getString("trade_id"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("main_detail_id_outcome")) {
            if (json.isNull("main_detail_id_outcome")) {
                objProxy.realmSet$main_detail_id_outcome(null);
            } else {
                objProxy.realmSet$main_detail_id_outcome((String) json.getString("main_detail_id_outcome"));
            }
        }
        // Required booleans read with getBoolean; JSON null throws IllegalArgumentException naming
        // the field.
        if (json.has("isRequirePhotoBefore")) {
            if (json.isNull("isRequirePhotoBefore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRequirePhotoBefore' to null.");
            } else {
                objProxy.realmSet$isRequirePhotoBefore((boolean) json.getBoolean("isRequirePhotoBefore"));
            }
        }
        if (json.has("isRequirePhotoAfter")) {
            if (json.isNull("isRequirePhotoAfter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRequirePhotoAfter' to null.");
            } else {
                objProxy.realmSet$isRequirePhotoAfter((boolean) json.getBoolean("isRequirePhotoAfter"));
            }
        }
        if (json.has("isRejected")) {
            if (json.isNull("isRejected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRejected' to null.");
            } else {
                objProxy.realmSet$isRejected((boolean) json.getBoolean("isRejected"));
            }
        }
        if (json.has("isOutcomeCompleted")) {
            if (json.isNull("isOutcomeCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOutcomeCompleted' to null.");
            } else {
                objProxy.realmSet$isOutcomeCompleted((boolean) json.getBoolean("isOutcomeCompleted"));
            }
        }
        // isLocalCompleted is read with getInt, matching its integer column, not with getBoolean.
        if (json.has("isLocalCompleted")) {
            if (json.isNull("isLocalCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalCompleted' to null.");
            } else {
                objProxy.realmSet$isLocalCompleted((int) json.getInt("isLocalCompleted"));
            }
        }
        if (json.has("order_status")) {
            if (json.isNull("order_status")) {
                objProxy.realmSet$order_status(null);
            } else {
                objProxy.realmSet$order_status((String) json.getString("order_status"));
            }
        }
        if (json.has("isAnyChangeMade")) {
            if (json.isNull("isAnyChangeMade")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAnyChangeMade' to null.");
            } else {
                objProxy.realmSet$isAnyChangeMade((boolean) json.getBoolean("isAnyChangeMade"));
            }
        }
        // Same clear-then-append handling as notes, with each element built by StockModel's JSON
        // import.
        if (json.has("stock_allocated")) {
            if (json.isNull("stock_allocated")) {
                objProxy.realmSet$stock_allocated(null);
            } else {
                objProxy.realmGet$stock_allocated().clear();
                JSONArray array = json.getJSONArray("stock_allocated");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    StockModel realmObject = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$stock_allocated().add(realmObject);
                }
            }
        }
        // Same clear-then-append handling, with each element built by JobAttachmentModel's JSON
        // import; a JSON null empties the list.
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    JobAttachmentModel realmObject = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$attachments().add(realmObject);
                }
            }
        }
        if (json.has("assigned_to_me")) {
            if (json.isNull("assigned_to_me")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'assigned_to_me' to null.");
            } else {
                objProxy.realmSet$assigned_to_me((boolean) json.getBoolean("assigned_to_me"));
            }
        }
        if (json.has("short_description")) {
            if (json.isNull("short_description")) {
                objProxy.realmSet$short_description(null);
            } else {
                objProxy.realmSet$short_description((String) json.getString("short_description"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
            } else {
                objProxy.realmSet$completed((int) json.getInt("completed"));
            }
        }
        if (json.has("isActivityCompletedWithJob")) {
            if (json.isNull("isActivityCompletedWithJob")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActivityCompletedWithJob' to null.");
            } else {
                objProxy.realmSet$isActivityCompletedWithJob((boolean) json.getBoolean("isActivityCompletedWithJob"));
            }
        }
        if (json.has("isLocalActivity")) {
            if (json.isNull("isLocalActivity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalActivity' to null.");
            } else {
                objProxy.realmSet$isLocalActivity((boolean) json.getBoolean("isLocalActivity"));
            }
        }
        if (json.has("order_iteration")) {
            if (json.isNull("order_iteration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_iteration' to null.");
            } else {
                objProxy.realmSet$order_iteration((int) json.getInt("order_iteration"));
            }
        }
        // Returns the managed object created at the start, with every present key applied.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged JobActivityModel, then copies it
     * into the realm with copyToRealm and returns the managed copy. Names it does not recognize
     * are skipped, so extra keys are tolerated. Keys that never appear keep whatever new
     * JobActivityModel() holds.
     */
    @SuppressWarnings("cast")
    public static JobActivityModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The realmSet$ calls below act on this plain object; nothing reaches the realm until
        // copyToRealm at the end.
        JobActivityModel obj = new JobActivityModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activity_code")) {
                // peek decides the branch without consuming the value. A null token must still be
                // consumed with skipValue so that the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_code(null);
                }
            } else if (name.equals("activity_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activity_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activity_id(null);
                }
            } else if (name.equals("adjustInReview")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$adjustInReview((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$adjustInReview(null);
                }
            } else if (name.equals("adjust_activity_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$adjust_activity_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$adjust_activity_code(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("has_incomplete_form")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$has_incomplete_form((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_incomplete_form(null);
                }
            } else if (name.equals("imageCount")) {
                // For a required field, the null token is consumed before the exception is thrown,
                // so the reader stands just past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageCount' to null.");
                } else {
                    objProxy.realmSet$imageCount((int) reader.nextInt());
                }
            } else if (name.equals("main_detail_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$main_detail_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$main_detail_id(null);
                }
            } else if (name.equals("client_token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$client_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$client_token(null);
                }
            } else if (name.equals("notes")) {
                // A JSON null for the list is consumed and stored as a null list on the plain
                // object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {
                    // An array is collected into a fresh unmanaged RealmList. The loop relies on
                    // each child stream-parser call consuming exactly one array element, and
                    // endArray then checks that the array is closed.
                    objProxy.realmSet$notes(new RealmList<JobNoteModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        JobNoteModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$notes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                }
            } else if (name.equals("trade_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$trade_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$trade_id(null);
                }
            } else if (name.equals("location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                }
            } else if (name.equals("main_detail_id_outcome")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$main_detail_id_outcome((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$main_detail_id_outcome(null);
                }
            } else if (name.equals("isRequirePhotoBefore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRequirePhotoBefore' to null.");
                } else {
                    objProxy.realmSet$isRequirePhotoBefore((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isRequirePhotoAfter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRequirePhotoAfter' to null.");
                } else {
                    objProxy.realmSet$isRequirePhotoAfter((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isRejected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRejected' to null.");
                } else {
                    objProxy.realmSet$isRejected((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isOutcomeCompleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOutcomeCompleted' to null.");
                } else {
                    objProxy.realmSet$isOutcomeCompleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isLocalCompleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalCompleted' to null.");
                } else {
                    objProxy.realmSet$isLocalCompleted((int) reader.nextInt());
                }
            } else if (name.equals("order_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_status(null);
                }
            } else if (name.equals("isAnyChangeMade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAnyChangeMade' to null.");
                } else {
                    objProxy.realmSet$isAnyChangeMade((boolean) reader.nextBoolean());
                }
            } else if (name.equals("stock_allocated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stock_allocated(null);
                } else {
                    // Same array handling for stock_allocated, with StockModel's stream parser
                    // reading each element.
                    objProxy.realmSet$stock_allocated(new RealmList<StockModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StockModel item = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stock_allocated().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    // Same array handling for attachments, with JobAttachmentModel's stream parser
                    // reading each element.
                    objProxy.realmSet$attachments(new RealmList<JobAttachmentModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        JobAttachmentModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("assigned_to_me")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'assigned_to_me' to null.");
                } else {
                    objProxy.realmSet$assigned_to_me((boolean) reader.nextBoolean());
                }
            } else if (name.equals("short_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$short_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$short_description(null);
                }
            } else if (name.equals("completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
                } else {
                    objProxy.realmSet$completed((int) reader.nextInt());
                }
            } else if (name.equals("isActivityCompletedWithJob")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isActivityCompletedWithJob' to null.");
                } else {
                    objProxy.realmSet$isActivityCompletedWithJob((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isLocalActivity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalActivity' to null.");
                } else {
                    objProxy.realmSet$isLocalActivity((boolean) reader.nextBoolean());
                }
            } else if (name.equals("order_iteration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_iteration' to null.");
                } else {
                    objProxy.realmSet$order_iteration((int) reader.nextInt());
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; a malformed stream throws IOException here or earlier.
        reader.endObject();
        // The returned object is the managed copy, not obj, so later changes to obj do not reach
        // the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local object context with the realm, row and this table's column info,
     * passing false for acceptDefaultValue and no excluded fields. Construction therefore cannot
     * overwrite the stored values. The context is cleared right after the constructor, so the next
     * proxy created on this thread does not pick up this row.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(JobActivityModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself if it is a live, non-frozen proxy already in a realm with the same
     * path, and throws IllegalArgumentException if it belongs to a realm on another thread.
     * Otherwise it returns the copy already made during this operation, if cache holds one, or
     * makes a new one. Frozen proxies skip both checks and are copied.
     */
    public static JobActivityModel copyOrUpdate(Realm realm, JobActivityModelColumnInfo columnInfo,
        JobActivityModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState realmObjectProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxyState.getRealm$realm();
                // The thread check runs before the path check, so an object from another thread is
                // rejected even when its realm uses the same file path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Cache lookup by source object: a source reached twice in one copy run maps to the first
        // managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (JobActivityModel) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds one new row from newObject. The 27 scalar columns go through OsObjectBuilder and a
     * single createNewObject call, the new proxy is cached, and then the three lists are linked
     * item by item. Caching before the lists means that a child pointing back at newObject
     * resolves to realmObjectCopy instead of starting another copy.
     */
    public static JobActivityModel copy(Realm realm, JobActivityModelColumnInfo columnInfo,
        JobActivityModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, without going through
        // copyOrUpdate first.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (JobActivityModel) cachedRealmObject;
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) newObject;

        Table table = realm.getTable(JobActivityModel.class);
        // flags are handed to the builder unchanged; this method does not read them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.activity_codeColKey, realmObjectSource.realmGet$activity_code());
        builder.addString(columnInfo.activity_idColKey, realmObjectSource.realmGet$activity_id());
        builder.addString(columnInfo.adjustInReviewColKey, realmObjectSource.realmGet$adjustInReview());
        builder.addString(columnInfo.adjust_activity_codeColKey, realmObjectSource.realmGet$adjust_activity_code());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.has_incomplete_formColKey, realmObjectSource.realmGet$has_incomplete_form());
        // Int and boolean getters return primitives, so these columns are always given a value;
        // string getters may pass null.
        builder.addInteger(columnInfo.imageCountColKey, realmObjectSource.realmGet$imageCount());
        builder.addString(columnInfo.main_detail_idColKey, realmObjectSource.realmGet$main_detail_id());
        builder.addString(columnInfo.client_tokenColKey, realmObjectSource.realmGet$client_token());
        builder.addString(columnInfo.quantityColKey, realmObjectSource.realmGet$quantity());
        builder.addString(columnInfo.trade_idColKey, realmObjectSource.realmGet$trade_id());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.main_detail_id_outcomeColKey, realmObjectSource.realmGet$main_detail_id_outcome());
        builder.addBoolean(columnInfo.isRequirePhotoBeforeColKey, realmObjectSource.realmGet$isRequirePhotoBefore());
        builder.addBoolean(columnInfo.isRequirePhotoAfterColKey, realmObjectSource.realmGet$isRequirePhotoAfter());
        builder.addBoolean(columnInfo.isRejectedColKey, realmObjectSource.realmGet$isRejected());
        builder.addBoolean(columnInfo.isOutcomeCompletedColKey, realmObjectSource.realmGet$isOutcomeCompleted());
        builder.addInteger(columnInfo.isLocalCompletedColKey, realmObjectSource.realmGet$isLocalCompleted());
        builder.addString(columnInfo.order_statusColKey, realmObjectSource.realmGet$order_status());
        builder.addBoolean(columnInfo.isAnyChangeMadeColKey, realmObjectSource.realmGet$isAnyChangeMade());
        builder.addBoolean(columnInfo.assigned_to_meColKey, realmObjectSource.realmGet$assigned_to_me());
        builder.addString(columnInfo.short_descriptionColKey, realmObjectSource.realmGet$short_description());
        builder.addInteger(columnInfo.completedColKey, realmObjectSource.realmGet$completed());
        builder.addBoolean(columnInfo.isActivityCompletedWithJobColKey, realmObjectSource.realmGet$isActivityCompletedWithJob());
        builder.addBoolean(columnInfo.isLocalActivityColKey, realmObjectSource.realmGet$isLocalActivity());
        builder.addInteger(columnInfo.order_iterationColKey, realmObjectSource.realmGet$order_iteration());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references.
        uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so any later lookup of newObject in this run returns
        // realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // A source list is copied only when it is non-null. The copy's list is cleared first, then
        // each item is taken from cache or copied with JobNoteModel's copyOrUpdate, with one link
        // per source element, in order.
        RealmList<JobNoteModel> notesList = realmObjectSource.realmGet$notes();
        if (notesList != null) {
            RealmList<JobNoteModel> notesRealmList = realmObjectCopy.realmGet$notes();
            notesRealmList.clear();
            for (int i = 0; i < notesList.size(); i++) {
                JobNoteModel notesItem = notesList.get(i);
                // A cache hit reuses a managed copy made earlier in this run, possibly while
                // copying another list or object.
                JobNoteModel cachenotes = (JobNoteModel) cache.get(notesItem);
                if (cachenotes != null) {
                    notesRealmList.add(cachenotes);
                } else {
                    notesRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.JobNoteModelColumnInfo) realm.getSchema().getColumnInfo(JobNoteModel.class), notesItem, update, cache, flags));
                }
            }
        }

        // Same procedure for stock_allocated, calling StockModel's copyOrUpdate with its own
        // column info for each item not in the cache.
        RealmList<StockModel> stock_allocatedList = realmObjectSource.realmGet$stock_allocated();
        if (stock_allocatedList != null) {
            RealmList<StockModel> stock_allocatedRealmList = realmObjectCopy.realmGet$stock_allocated();
            stock_allocatedRealmList.clear();
            for (int i = 0; i < stock_allocatedList.size(); i++) {
                StockModel stock_allocatedItem = stock_allocatedList.get(i);
                StockModel cachestock_allocated = (StockModel) cache.get(stock_allocatedItem);
                if (cachestock_allocated != null) {
                    stock_allocatedRealmList.add(cachestock_allocated);
                } else {
                    stock_allocatedRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.StockModelColumnInfo) realm.getSchema().getColumnInfo(StockModel.class), stock_allocatedItem, update, cache, flags));
                }
            }
        }

        // Same procedure for attachments, calling JobAttachmentModel's copyOrUpdate for each item
        // not in the cache.
        RealmList<JobAttachmentModel> attachmentsList = realmObjectSource.realmGet$attachments();
        if (attachmentsList != null) {
            RealmList<JobAttachmentModel> attachmentsRealmList = realmObjectCopy.realmGet$attachments();
            attachmentsRealmList.clear();
            for (int i = 0; i < attachmentsList.size(); i++) {
                JobAttachmentModel attachmentsItem = attachmentsList.get(i);
                JobAttachmentModel cacheattachments = (JobAttachmentModel) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsRealmList.add(cacheattachments);
                } else {
                    attachmentsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(JobAttachmentModel.class), attachmentsItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy bound to the new row, with every list filled.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns the row's object key. A live
     * proxy already in a realm with the same path is not written again; its existing key is
     * returned. The new key is cached under object before any list is processed, so any lookup of
     * object later in the same run gets objKey.
     */
    public static long insert(Realm realm, JobActivityModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the path is compared here; unlike copyOrUpdate, this method does not compare
            // thread ids.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(JobActivityModel.class);
        long tableNativePtr = table.getNativePtr();
        JobActivityModelColumnInfo columnInfo = (JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(JobActivityModel.class);
        // A new row is created on every call that gets past the check above; no existing row is
        // looked up.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // A null string is skipped, leaving the new row's cell as createRow made it;
        // insertOrUpdate writes an explicit null instead.
        String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_code();
        if (realmGet$activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
        }
        String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_id();
        if (realmGet$activity_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
        }
        String realmGet$adjustInReview = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjustInReview();
        if (realmGet$adjustInReview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adjustInReviewColKey, objKey, realmGet$adjustInReview, false);
        }
        String realmGet$adjust_activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjust_activity_code();
        if (realmGet$adjust_activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adjust_activity_codeColKey, objKey, realmGet$adjust_activity_code, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$duration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
        }
        String realmGet$has_incomplete_form = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$has_incomplete_form();
        if (realmGet$has_incomplete_form != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.has_incomplete_formColKey, objKey, realmGet$has_incomplete_form, false);
        }
        // Int and boolean values are written unconditionally because they cannot be null; the
        // trailing false marks them as regular, not default, writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$imageCount(), false);
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        }
        String realmGet$client_token = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$client_token();
        if (realmGet$client_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_tokenColKey, objKey, realmGet$client_token, false);
        }

        // Each list item is looked up in cache first, and only a miss calls JobNoteModel's insert;
        // the key found or returned is appended. Lists are written only when the source list is
        // non-null.
        RealmList<JobNoteModel> notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$notes();
        if (notesList != null) {
            // The OsList is opened on the row just created, and addRow appends links in source
            // order.
            OsList notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesColKey);
            for (JobNoteModel notesItem : notesList) {
                Long cacheItemIndexnotes = cache.get(notesItem);
                if (cacheItemIndexnotes == null) {
                    cacheItemIndexnotes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, notesItem, cache);
                }
                notesOsList.addRow(cacheItemIndexnotes);
            }
        }

        String realmGet$quantity = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, objKey, realmGet$quantity, false);
        }
        String realmGet$trade_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$trade_id();
        if (realmGet$trade_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trade_idColKey, objKey, realmGet$trade_id, false);
        }
        String realmGet$location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
        }
        String realmGet$main_detail_id_outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id_outcome();
        if (realmGet$main_detail_id_outcome != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_id_outcomeColKey, objKey, realmGet$main_detail_id_outcome, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoBefore(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoAfter(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRejectedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRejected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutcomeCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isOutcomeCompleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isLocalCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalCompleted(), false);
        String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_status();
        if (realmGet$order_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnyChangeMadeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isAnyChangeMade(), false);

        // Same cache-first linking for stock_allocated, using StockModel's insert on misses.
        RealmList<StockModel> stock_allocatedList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$stock_allocated();
        if (stock_allocatedList != null) {
            OsList stock_allocatedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stock_allocatedColKey);
            for (StockModel stock_allocatedItem : stock_allocatedList) {
                Long cacheItemIndexstock_allocated = cache.get(stock_allocatedItem);
                if (cacheItemIndexstock_allocated == null) {
                    cacheItemIndexstock_allocated = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insert(realm, stock_allocatedItem, cache);
                }
                stock_allocatedOsList.addRow(cacheItemIndexstock_allocated);
            }
        }

        // Same cache-first linking for attachments, using JobAttachmentModel's insert on misses.
        RealmList<JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null) {
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
            for (JobAttachmentModel attachmentsItem : attachmentsList) {
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.assigned_to_meColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$assigned_to_me(), false);
        String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$short_description();
        if (realmGet$short_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.completedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$completed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActivityCompletedWithJobColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isActivityCompletedWithJob(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalActivityColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalActivity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_iterationColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_iteration(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. It fetches the table, native pointer and column info once, then handles
     * each object: those already in cache are skipped, live same-path proxies have their existing
     * key recorded in cache without writing, and the rest are written as the single-object insert
     * does. Keys are left in cache; nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(JobActivityModel.class);
        long tableNativePtr = table.getNativePtr();
        JobActivityModelColumnInfo columnInfo = (JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(JobActivityModel.class);
        JobActivityModel object = null;
        while (objects.hasNext()) {
            object = (JobActivityModel) objects.next();
            // Tests containsKey, so an object already written by a nested insert earlier in the
            // loop is not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing key is recorded so that later lists in this run can link to the
                    // row without writing it again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on each object follows the single-object insert step for step, including
            // cache-first linking of the three lists.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_code();
            if (realmGet$activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
            }
            String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_id();
            if (realmGet$activity_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
            }
            String realmGet$adjustInReview = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjustInReview();
            if (realmGet$adjustInReview != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adjustInReviewColKey, objKey, realmGet$adjustInReview, false);
            }
            String realmGet$adjust_activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjust_activity_code();
            if (realmGet$adjust_activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adjust_activity_codeColKey, objKey, realmGet$adjust_activity_code, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$duration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$duration();
            if (realmGet$duration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
            }
            String realmGet$has_incomplete_form = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$has_incomplete_form();
            if (realmGet$has_incomplete_form != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.has_incomplete_formColKey, objKey, realmGet$has_incomplete_form, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$imageCount(), false);
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            }
            String realmGet$client_token = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$client_token();
            if (realmGet$client_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.client_tokenColKey, objKey, realmGet$client_token, false);
            }

            RealmList<JobNoteModel> notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$notes();
            if (notesList != null) {
                OsList notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesColKey);
                for (JobNoteModel notesItem : notesList) {
                    Long cacheItemIndexnotes = cache.get(notesItem);
                    if (cacheItemIndexnotes == null) {
                        cacheItemIndexnotes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, notesItem, cache);
                    }
                    notesOsList.addRow(cacheItemIndexnotes);
                }
            }

            String realmGet$quantity = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$quantity();
            if (realmGet$quantity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, objKey, realmGet$quantity, false);
            }
            String realmGet$trade_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$trade_id();
            if (realmGet$trade_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trade_idColKey, objKey, realmGet$trade_id, false);
            }
            String realmGet$location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
            }
            String realmGet$main_detail_id_outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id_outcome();
            if (realmGet$main_detail_id_outcome != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_id_outcomeColKey, objKey, realmGet$main_detail_id_outcome, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoBefore(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoAfter(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRejectedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRejected(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutcomeCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isOutcomeCompleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isLocalCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalCompleted(), false);
            String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_status();
            if (realmGet$order_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnyChangeMadeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isAnyChangeMade(), false);

            RealmList<StockModel> stock_allocatedList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$stock_allocated();
            if (stock_allocatedList != null) {
                OsList stock_allocatedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stock_allocatedColKey);
                for (StockModel stock_allocatedItem : stock_allocatedList) {
                    Long cacheItemIndexstock_allocated = cache.get(stock_allocatedItem);
                    if (cacheItemIndexstock_allocated == null) {
                        cacheItemIndexstock_allocated = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insert(realm, stock_allocatedItem, cache);
                    }
                    stock_allocatedOsList.addRow(cacheItemIndexstock_allocated);
                }
            }

            RealmList<JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null) {
                OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
                for (JobAttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.assigned_to_meColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$assigned_to_me(), false);
            String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$short_description();
            if (realmGet$short_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.completedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$completed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActivityCompletedWithJobColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isActivityCompletedWithJob(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalActivityColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalActivity(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.order_iterationColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_iteration(), false);
        }
    }

    /**
     * Follows insert, with two differences: a null string is written as an explicit null, and each
     * list is reconciled the way realmSet$notes does it, setRow in place when sizes match and
     * otherwise removeAll then addRow, with children written through their insertOrUpdate. It
     * still creates a fresh row with OsObject.createRow rather than searching for an existing one.
     */
    public static long insertOrUpdate(Realm realm, JobActivityModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(JobActivityModel.class);
        long tableNativePtr = table.getNativePtr();
        JobActivityModelColumnInfo columnInfo = (JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(JobActivityModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_code();
        if (realmGet$activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
        } else {
            // The explicit null means the cell ends as null no matter what createRow left there.
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_codeColKey, objKey, false);
        }
        String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_id();
        if (realmGet$activity_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activity_idColKey, objKey, false);
        }
        String realmGet$adjustInReview = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjustInReview();
        if (realmGet$adjustInReview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adjustInReviewColKey, objKey, realmGet$adjustInReview, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adjustInReviewColKey, objKey, false);
        }
        String realmGet$adjust_activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjust_activity_code();
        if (realmGet$adjust_activity_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adjust_activity_codeColKey, objKey, realmGet$adjust_activity_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adjust_activity_codeColKey, objKey, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$duration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
        }
        String realmGet$has_incomplete_form = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$has_incomplete_form();
        if (realmGet$has_incomplete_form != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.has_incomplete_formColKey, objKey, realmGet$has_incomplete_form, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_incomplete_formColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$imageCount(), false);
        String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id();
        if (realmGet$main_detail_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
        }
        String realmGet$client_token = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$client_token();
        if (realmGet$client_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_tokenColKey, objKey, realmGet$client_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.client_tokenColKey, objKey, false);
        }

        // The list belongs to the row just created, so it starts with 0 links. A source of 2 notes
        // takes the else branch and appends 2; an empty source matches size 0 and the loop runs no
        // times.
        OsList notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesColKey);
        RealmList<JobNoteModel> notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$notes();
        if (notesList != null && notesList.size() == notesOsList.size()) {
            // Update all
            int objectCount = notesList.size();
            for (int i = 0; i < objectCount; i++) {
                JobNoteModel notesItem = notesList.get(i);
                // A cache hit links an object already written during this run; a miss writes it
                // through JobNoteModel's insertOrUpdate.
                Long cacheItemIndexnotes = cache.get(notesItem);
                if (cacheItemIndexnotes == null) {
                    cacheItemIndexnotes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, notesItem, cache);
                }
                notesOsList.setRow(i, cacheItemIndexnotes);
            }
        } else {
            // Replace existing list and update.
            notesOsList.removeAll();
            if (notesList != null) {
                for (JobNoteModel notesItem : notesList) {
                    Long cacheItemIndexnotes = cache.get(notesItem);
                    if (cacheItemIndexnotes == null) {
                        cacheItemIndexnotes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, notesItem, cache);
                    }
                    notesOsList.addRow(cacheItemIndexnotes);
                }
            }
        }

        String realmGet$quantity = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, objKey, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, objKey, false);
        }
        String realmGet$trade_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$trade_id();
        if (realmGet$trade_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trade_idColKey, objKey, realmGet$trade_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trade_idColKey, objKey, false);
        }
        String realmGet$location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, objKey, false);
        }
        String realmGet$main_detail_id_outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id_outcome();
        if (realmGet$main_detail_id_outcome != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_detail_id_outcomeColKey, objKey, realmGet$main_detail_id_outcome, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_id_outcomeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoBefore(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoAfter(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRejectedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRejected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutcomeCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isOutcomeCompleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isLocalCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalCompleted(), false);
        String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_status();
        if (realmGet$order_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_statusColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnyChangeMadeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isAnyChangeMade(), false);

        // Same reconciliation for stock_allocated, with StockModel's insertOrUpdate writing cache
        // misses.
        OsList stock_allocatedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stock_allocatedColKey);
        RealmList<StockModel> stock_allocatedList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$stock_allocated();
        if (stock_allocatedList != null && stock_allocatedList.size() == stock_allocatedOsList.size()) {
            // Update all
            int objectCount = stock_allocatedList.size();
            for (int i = 0; i < objectCount; i++) {
                StockModel stock_allocatedItem = stock_allocatedList.get(i);
                Long cacheItemIndexstock_allocated = cache.get(stock_allocatedItem);
                if (cacheItemIndexstock_allocated == null) {
                    cacheItemIndexstock_allocated = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, stock_allocatedItem, cache);
                }
                stock_allocatedOsList.setRow(i, cacheItemIndexstock_allocated);
            }
        } else {
            // Replace existing list and update.
            stock_allocatedOsList.removeAll();
            if (stock_allocatedList != null) {
                for (StockModel stock_allocatedItem : stock_allocatedList) {
                    Long cacheItemIndexstock_allocated = cache.get(stock_allocatedItem);
                    if (cacheItemIndexstock_allocated == null) {
                        cacheItemIndexstock_allocated = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, stock_allocatedItem, cache);
                    }
                    stock_allocatedOsList.addRow(cacheItemIndexstock_allocated);
                }
            }
        }

        // Same reconciliation for attachments, with JobAttachmentModel's insertOrUpdate writing
        // cache misses.
        OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
        RealmList<JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
            // Update all
            int objectCount = attachmentsList.size();
            for (int i = 0; i < objectCount; i++) {
                JobAttachmentModel attachmentsItem = attachmentsList.get(i);
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.setRow(i, cacheItemIndexattachments);
            }
        } else {
            // Replace existing list and update.
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (JobAttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.assigned_to_meColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$assigned_to_me(), false);
        String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$short_description();
        if (realmGet$short_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.short_descriptionColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.completedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$completed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActivityCompletedWithJobColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isActivityCompletedWithJob(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalActivityColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalActivity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_iterationColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_iteration(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It skips cached objects, records the keys of live same-path
     * proxies, and writes each remaining object with explicit nulls and list reconciliation, as
     * the single-object version does. Column info and the table pointer are fetched once for the
     * whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(JobActivityModel.class);
        long tableNativePtr = table.getNativePtr();
        JobActivityModelColumnInfo columnInfo = (JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(JobActivityModel.class);
        JobActivityModel object = null;
        while (objects.hasNext()) {
            object = (JobActivityModel) objects.next();
            // containsKey also skips objects already written by nested calls earlier in this loop.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each object that gets this far gets a new row, whose key is cached before its lists
            // are linked.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_code();
            if (realmGet$activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_codeColKey, objKey, realmGet$activity_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_codeColKey, objKey, false);
            }
            String realmGet$activity_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$activity_id();
            if (realmGet$activity_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activity_idColKey, objKey, realmGet$activity_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activity_idColKey, objKey, false);
            }
            String realmGet$adjustInReview = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjustInReview();
            if (realmGet$adjustInReview != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adjustInReviewColKey, objKey, realmGet$adjustInReview, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adjustInReviewColKey, objKey, false);
            }
            String realmGet$adjust_activity_code = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$adjust_activity_code();
            if (realmGet$adjust_activity_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adjust_activity_codeColKey, objKey, realmGet$adjust_activity_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adjust_activity_codeColKey, objKey, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$duration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$duration();
            if (realmGet$duration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
            }
            String realmGet$has_incomplete_form = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$has_incomplete_form();
            if (realmGet$has_incomplete_form != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.has_incomplete_formColKey, objKey, realmGet$has_incomplete_form, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.has_incomplete_formColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$imageCount(), false);
            String realmGet$main_detail_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id();
            if (realmGet$main_detail_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_idColKey, objKey, realmGet$main_detail_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_idColKey, objKey, false);
            }
            String realmGet$client_token = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$client_token();
            if (realmGet$client_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.client_tokenColKey, objKey, realmGet$client_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.client_tokenColKey, objKey, false);
            }

            // As in the single-object version, the new row's list starts empty, so only an empty
            // source list takes the in-place branch.
            OsList notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesColKey);
            RealmList<JobNoteModel> notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$notes();
            if (notesList != null && notesList.size() == notesOsList.size()) {
                // Update all
                int objectCount = notesList.size();
                for (int i = 0; i < objectCount; i++) {
                    JobNoteModel notesItem = notesList.get(i);
                    Long cacheItemIndexnotes = cache.get(notesItem);
                    if (cacheItemIndexnotes == null) {
                        cacheItemIndexnotes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, notesItem, cache);
                    }
                    notesOsList.setRow(i, cacheItemIndexnotes);
                }
            } else {
                // Replace existing list and update.
                notesOsList.removeAll();
                if (notesList != null) {
                    for (JobNoteModel notesItem : notesList) {
                        Long cacheItemIndexnotes = cache.get(notesItem);
                        if (cacheItemIndexnotes == null) {
                            cacheItemIndexnotes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, notesItem, cache);
                        }
                        notesOsList.addRow(cacheItemIndexnotes);
                    }
                }
            }

            String realmGet$quantity = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$quantity();
            if (realmGet$quantity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, objKey, realmGet$quantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, objKey, false);
            }
            String realmGet$trade_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$trade_id();
            if (realmGet$trade_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trade_idColKey, objKey, realmGet$trade_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trade_idColKey, objKey, false);
            }
            String realmGet$location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, objKey, false);
            }
            String realmGet$main_detail_id_outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$main_detail_id_outcome();
            if (realmGet$main_detail_id_outcome != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_detail_id_outcomeColKey, objKey, realmGet$main_detail_id_outcome, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_detail_id_outcomeColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoBefore(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRequirePhotoAfter(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRejectedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isRejected(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutcomeCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isOutcomeCompleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isLocalCompletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalCompleted(), false);
            String realmGet$order_status = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_status();
            if (realmGet$order_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_statusColKey, objKey, realmGet$order_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_statusColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnyChangeMadeColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isAnyChangeMade(), false);

            OsList stock_allocatedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stock_allocatedColKey);
            RealmList<StockModel> stock_allocatedList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$stock_allocated();
            if (stock_allocatedList != null && stock_allocatedList.size() == stock_allocatedOsList.size()) {
                // Update all
                int objectCount = stock_allocatedList.size();
                for (int i = 0; i < objectCount; i++) {
                    StockModel stock_allocatedItem = stock_allocatedList.get(i);
                    Long cacheItemIndexstock_allocated = cache.get(stock_allocatedItem);
                    if (cacheItemIndexstock_allocated == null) {
                        cacheItemIndexstock_allocated = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, stock_allocatedItem, cache);
                    }
                    stock_allocatedOsList.setRow(i, cacheItemIndexstock_allocated);
                }
            } else {
                // Replace existing list and update.
                stock_allocatedOsList.removeAll();
                if (stock_allocatedList != null) {
                    for (StockModel stock_allocatedItem : stock_allocatedList) {
                        Long cacheItemIndexstock_allocated = cache.get(stock_allocatedItem);
                        if (cacheItemIndexstock_allocated == null) {
                            cacheItemIndexstock_allocated = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, stock_allocatedItem, cache);
                        }
                        stock_allocatedOsList.addRow(cacheItemIndexstock_allocated);
                    }
                }
            }

            OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
            RealmList<JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
                // Update all
                int objectCount = attachmentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    JobAttachmentModel attachmentsItem = attachmentsList.get(i);
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.setRow(i, cacheItemIndexattachments);
                }
            } else {
                // Replace existing list and update.
                attachmentsOsList.removeAll();
                if (attachmentsList != null) {
                    for (JobAttachmentModel attachmentsItem : attachmentsList) {
                        Long cacheItemIndexattachments = cache.get(attachmentsItem);
                        if (cacheItemIndexattachments == null) {
                            cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.addRow(cacheItemIndexattachments);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.assigned_to_meColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$assigned_to_me(), false);
            String realmGet$short_description = ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$short_description();
            if (realmGet$short_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_descriptionColKey, objKey, realmGet$short_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.short_descriptionColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.completedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$completed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActivityCompletedWithJobColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isActivityCompletedWithJob(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalActivityColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$isLocalActivity(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.order_iterationColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) object).realmGet$order_iteration(), false);
        }
    }

    /**
     * Builds an unmanaged JobActivityModel holding this row's values, descending into the three
     * lists while currentDepth is below maxDepth. cache maps each managed object to its detached
     * copy and the shallowest depth at which it was filled, so an object reached twice yields one
     * shared unmanaged instance.
     */
    public static JobActivityModel createDetachedCopy(JobActivityModel realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the limit or for a null input. Example: currentDepth 0 and maxDepth 0
        // copy every scalar and set all three lists to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        JobActivityModel unmanagedObject;
        // A first visit registers the new copy before any field is filled, so a cycle back to this
        // object finds it in cache.
        if (cachedObject == null) {
            unmanagedObject = new JobActivityModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already filled at the same or a shallower depth is returned as it is. If
            // it is reached again at a shallower depth (first at 2, now at 1), the same instance
            // is refilled so its lists can go one level deeper, and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (JobActivityModel)cachedObject.object;
            }
            unmanagedObject = (JobActivityModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The setters called through unmanagedCopy act on the plain object, while realmSource
        // reads from the managed row.
        uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of activity_code
        unmanagedCopy.realmSet$activity_code(realmSource.realmGet$activity_code());

        // Deep copy of activity_id
        unmanagedCopy.realmSet$activity_id(realmSource.realmGet$activity_id());

        // Deep copy of adjustInReview
        unmanagedCopy.realmSet$adjustInReview(realmSource.realmGet$adjustInReview());

        // Deep copy of adjust_activity_code
        unmanagedCopy.realmSet$adjust_activity_code(realmSource.realmGet$adjust_activity_code());

        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of duration
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());

        // Deep copy of has_incomplete_form
        unmanagedCopy.realmSet$has_incomplete_form(realmSource.realmGet$has_incomplete_form());

        // Deep copy of imageCount
        unmanagedCopy.realmSet$imageCount(realmSource.realmGet$imageCount());

        // Deep copy of main_detail_id
        unmanagedCopy.realmSet$main_detail_id(realmSource.realmGet$main_detail_id());

        // Deep copy of client_token
        unmanagedCopy.realmSet$client_token(realmSource.realmGet$client_token());

        // Deep copy of notes
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than left empty, so a detached
            // copy shows null for each list it did not descend into.
            unmanagedCopy.realmSet$notes(null);
        } else {
            RealmList<JobNoteModel> managednotesList = realmSource.realmGet$notes();
            RealmList<JobNoteModel> unmanagednotesList = new RealmList<JobNoteModel>();
            // The empty unmanaged list is attached before it is filled. Children are added in
            // source order, each detached at nextDepth through the shared cache.
            unmanagedCopy.realmSet$notes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list, and each child may itself recurse into
            // its own lists.
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                JobNoteModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createDetachedCopy(managednotesList.get(i), nextDepth, maxDepth, cache);
                unmanagednotesList.add(item);
            }
        }

        // Deep copy of quantity
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());

        // Deep copy of trade_id
        unmanagedCopy.realmSet$trade_id(realmSource.realmGet$trade_id());

        // Deep copy of location
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());

        // Deep copy of main_detail_id_outcome
        unmanagedCopy.realmSet$main_detail_id_outcome(realmSource.realmGet$main_detail_id_outcome());

        // Deep copy of isRequirePhotoBefore
        unmanagedCopy.realmSet$isRequirePhotoBefore(realmSource.realmGet$isRequirePhotoBefore());

        // Deep copy of isRequirePhotoAfter
        unmanagedCopy.realmSet$isRequirePhotoAfter(realmSource.realmGet$isRequirePhotoAfter());

        // Deep copy of isRejected
        unmanagedCopy.realmSet$isRejected(realmSource.realmGet$isRejected());

        // Deep copy of isOutcomeCompleted
        unmanagedCopy.realmSet$isOutcomeCompleted(realmSource.realmGet$isOutcomeCompleted());

        // Deep copy of isLocalCompleted
        unmanagedCopy.realmSet$isLocalCompleted(realmSource.realmGet$isLocalCompleted());

        // Deep copy of order_status
        unmanagedCopy.realmSet$order_status(realmSource.realmGet$order_status());

        // Deep copy of isAnyChangeMade
        unmanagedCopy.realmSet$isAnyChangeMade(realmSource.realmGet$isAnyChangeMade());

        // Deep copy of stock_allocated
        if (currentDepth == maxDepth) {
            // stock_allocated is also nulled at the limit, even when the managed list has items.
            unmanagedCopy.realmSet$stock_allocated(null);
        } else {
            // StockModel items are detached one level deeper and added in the same order.
            RealmList<StockModel> managedstock_allocatedList = realmSource.realmGet$stock_allocated();
            RealmList<StockModel> unmanagedstock_allocatedList = new RealmList<StockModel>();
            unmanagedCopy.realmSet$stock_allocated(unmanagedstock_allocatedList);
            int nextDepth = currentDepth + 1;
            int size = managedstock_allocatedList.size();
            for (int i = 0; i < size; i++) {
                StockModel item = uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createDetachedCopy(managedstock_allocatedList.get(i), nextDepth, maxDepth, cache);
                unmanagedstock_allocatedList.add(item);
            }
        }

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            // attachments is likewise null in a copy made at the depth limit.
            unmanagedCopy.realmSet$attachments(null);
        } else {
            // JobAttachmentModel items are detached one level deeper, with the same cache deciding
            // reuse.
            RealmList<JobAttachmentModel> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<JobAttachmentModel> unmanagedattachmentsList = new RealmList<JobAttachmentModel>();
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                JobAttachmentModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        // Deep copy of assigned_to_me
        unmanagedCopy.realmSet$assigned_to_me(realmSource.realmGet$assigned_to_me());

        // Deep copy of short_description
        unmanagedCopy.realmSet$short_description(realmSource.realmGet$short_description());

        // Deep copy of completed
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());

        // Deep copy of isActivityCompletedWithJob
        unmanagedCopy.realmSet$isActivityCompletedWithJob(realmSource.realmGet$isActivityCompletedWithJob());

        // Deep copy of isLocalActivity
        unmanagedCopy.realmSet$isLocalActivity(realmSource.realmGet$isLocalActivity());

        // Deep copy of order_iteration
        unmanagedCopy.realmSet$order_iteration(realmSource.realmGet$order_iteration());

        // Returns the plain instance, which may be one that was already in cache and has just been
        // refilled.
        return unmanagedObject;
    }

    /**
     * Produces "JobActivityModel = proxy[" followed by one {name:value} group per property,
     * separated by commas, and a closing "]". Example start: "JobActivityModel =
     * proxy[{activity_code:A1},{activity_id:null},...".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns fixed text for an object that is no longer valid instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobActivityModel = proxy[");
        stringBuilder.append("{activity_code:");
        // Null strings are printed as the word null; each getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$activity_code() != null ? realmGet$activity_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activity_id:");
        stringBuilder.append(realmGet$activity_id() != null ? realmGet$activity_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustInReview:");
        stringBuilder.append(realmGet$adjustInReview() != null ? realmGet$adjustInReview() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjust_activity_code:");
        stringBuilder.append(realmGet$adjust_activity_code() != null ? realmGet$adjust_activity_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_incomplete_form:");
        stringBuilder.append(realmGet$has_incomplete_form() != null ? realmGet$has_incomplete_form() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageCount:");
        // Primitive values are appended directly, with no null check needed.
        stringBuilder.append(realmGet$imageCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_detail_id:");
        stringBuilder.append(realmGet$main_detail_id() != null ? realmGet$main_detail_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{client_token:");
        stringBuilder.append(realmGet$client_token() != null ? realmGet$client_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        // Lists show only their size, e.g. "RealmList<JobNoteModel>[2]", never their elements.
        stringBuilder.append("RealmList<JobNoteModel>[").append(realmGet$notes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trade_id:");
        stringBuilder.append(realmGet$trade_id() != null ? realmGet$trade_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_detail_id_outcome:");
        stringBuilder.append(realmGet$main_detail_id_outcome() != null ? realmGet$main_detail_id_outcome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequirePhotoBefore:");
        stringBuilder.append(realmGet$isRequirePhotoBefore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequirePhotoAfter:");
        stringBuilder.append(realmGet$isRequirePhotoAfter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRejected:");
        stringBuilder.append(realmGet$isRejected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOutcomeCompleted:");
        stringBuilder.append(realmGet$isOutcomeCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalCompleted:");
        stringBuilder.append(realmGet$isLocalCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_status:");
        stringBuilder.append(realmGet$order_status() != null ? realmGet$order_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAnyChangeMade:");
        stringBuilder.append(realmGet$isAnyChangeMade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_allocated:");
        // Same size-only output for stock_allocated.
        stringBuilder.append("RealmList<StockModel>[").append(realmGet$stock_allocated().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        // Same size-only output for attachments.
        stringBuilder.append("RealmList<JobAttachmentModel>[").append(realmGet$attachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_to_me:");
        stringBuilder.append(realmGet$assigned_to_me());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_description:");
        stringBuilder.append(realmGet$short_description() != null ? realmGet$short_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActivityCompletedWithJob:");
        stringBuilder.append(realmGet$isActivityCompletedWithJob());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalActivity:");
        stringBuilder.append(realmGet$isLocalActivity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_iteration:");
        stringBuilder.append(realmGet$order_iteration());
        stringBuilder.append("}");
        // Closes the bracket opened by the "proxy[" prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding so other code can reach this object's realm and row, as
     * copyOrUpdate, insert and the list setters do through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. Example: key 5
     * contributes (int)(5 ^ 0) = 5 in the last step, while a key above 32 bits has its high half
     * folded in by the xor. Frozen state and version, which equals compares, are left out, and
     * equal objects still share path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor with the unsigned shift folds the high 32 bits of the long key into the low ones
        // before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and have the same realm path, the same
     * frozen state, the same shared-realm version, the same table name and the same object key.
     * The same row read from two different versions is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test, rather than instanceof, means a plain JobActivityModel is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy aJobActivityModel = (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy)o;

        BaseRealm otherRealm = aJobActivityModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths count as equal, while one null path does
        // not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes a frozen snapshot differ from a live object, or from a snapshot
        // of another version, on the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aJobActivityModel.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key is the final test; everything above ensures it is compared within the
        // same table and realm version.
        if (proxyState.getRow$realm().getObjectKey() != aJobActivityModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the table's internal name as a compile-time constant, the same text getSimpleClassName
     * returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobActivityModel";
    }
}
