package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.Job in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.Job
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface {

    static final class JobColumnInfo extends ColumnInfo {
        long schedule_idColKey;
        long nameColKey;
        long customer_order_noColKey;
        long request_dateColKey;
        long eta_hourColKey;
        long eta_minuteColKey;
        long arrived_timeColKey;
        long arrived_timestampColKey;
        long estimated_completion_dateColKey;
        long provisional_dateColKey;
        long the_dateColKey;
        long organisation_nameColKey;
        long rate_idColKey;
        long priorityColKey;
        long external_application_srcColKey;
        long can_varyColKey;
        long earlier_appointmentColKey;
        long outcomeColKey;
        long complete_signatureColKey;
        long planner_commentsColKey;
        long job_typeColKey;
        long appointment_windowColKey;
        long order_noColKey;
        long order_no_iterationColKey;
        long other_contact_nameColKey;
        long other_contact_telColKey;
        long schedule_typeColKey;
        long start_timeColKey;
        long end_timeColKey;
        long tenant_rechargeColKey;
        long instructions_acknowledgedColKey;
        long track_locationColKey;
        long track_location_intervalColKey;
        long track_location_endpointColKey;
        long track_location_api_keyColKey;
        long order_idColKey;
        long isRequiredFormSubmittedColKey;
        long work_started_enabledColKey;
        long isRequirePhotoBeforeColKey;
        long isRequirePhotoAfterColKey;
        long allow_back_dated_arrivalColKey;
        long notesColKey;
        long mandatory_en_routeColKey;
        long work_startedColKey;
        long isDeletedColKey;
        long isOldColKey;
        long imageCountColKey;
        long activitiesColKey;
        long attachmentsColKey;
        long order_notesColKey;
        long related_appointmentsColKey;
        long rejection_codesColKey;
        long required_formsColKey;
        long arrival_formsColKey;
        long outcome_codesColKey;
        long instructionsColKey;
        long assetsColKey;
        long propertyColKey;
        long loadingColKey;

        JobColumnInfo(OsSchemaInfo schemaInfo) {
            super(59);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Job");
            this.schedule_idColKey = addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.customer_order_noColKey = addColumnDetails("customer_order_no", "customer_order_no", objectSchemaInfo);
            this.request_dateColKey = addColumnDetails("request_date", "request_date", objectSchemaInfo);
            this.eta_hourColKey = addColumnDetails("eta_hour", "eta_hour", objectSchemaInfo);
            this.eta_minuteColKey = addColumnDetails("eta_minute", "eta_minute", objectSchemaInfo);
            this.arrived_timeColKey = addColumnDetails("arrived_time", "arrived_time", objectSchemaInfo);
            this.arrived_timestampColKey = addColumnDetails("arrived_timestamp", "arrived_timestamp", objectSchemaInfo);
            this.estimated_completion_dateColKey = addColumnDetails("estimated_completion_date", "estimated_completion_date", objectSchemaInfo);
            this.provisional_dateColKey = addColumnDetails("provisional_date", "provisional_date", objectSchemaInfo);
            this.the_dateColKey = addColumnDetails("the_date", "the_date", objectSchemaInfo);
            this.organisation_nameColKey = addColumnDetails("organisation_name", "organisation_name", objectSchemaInfo);
            this.rate_idColKey = addColumnDetails("rate_id", "rate_id", objectSchemaInfo);
            this.priorityColKey = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.external_application_srcColKey = addColumnDetails("external_application_src", "external_application_src", objectSchemaInfo);
            this.can_varyColKey = addColumnDetails("can_vary", "can_vary", objectSchemaInfo);
            this.earlier_appointmentColKey = addColumnDetails("earlier_appointment", "earlier_appointment", objectSchemaInfo);
            this.outcomeColKey = addColumnDetails("outcome", "outcome", objectSchemaInfo);
            this.complete_signatureColKey = addColumnDetails("complete_signature", "complete_signature", objectSchemaInfo);
            this.planner_commentsColKey = addColumnDetails("planner_comments", "planner_comments", objectSchemaInfo);
            this.job_typeColKey = addColumnDetails("job_type", "job_type", objectSchemaInfo);
            this.appointment_windowColKey = addColumnDetails("appointment_window", "appointment_window", objectSchemaInfo);
            this.order_noColKey = addColumnDetails("order_no", "order_no", objectSchemaInfo);
            this.order_no_iterationColKey = addColumnDetails("order_no_iteration", "order_no_iteration", objectSchemaInfo);
            this.other_contact_nameColKey = addColumnDetails("other_contact_name", "other_contact_name", objectSchemaInfo);
            this.other_contact_telColKey = addColumnDetails("other_contact_tel", "other_contact_tel", objectSchemaInfo);
            this.schedule_typeColKey = addColumnDetails("schedule_type", "schedule_type", objectSchemaInfo);
            this.start_timeColKey = addColumnDetails("start_time", "start_time", objectSchemaInfo);
            this.end_timeColKey = addColumnDetails("end_time", "end_time", objectSchemaInfo);
            this.tenant_rechargeColKey = addColumnDetails("tenant_recharge", "tenant_recharge", objectSchemaInfo);
            this.instructions_acknowledgedColKey = addColumnDetails("instructions_acknowledged", "instructions_acknowledged", objectSchemaInfo);
            this.track_locationColKey = addColumnDetails("track_location", "track_location", objectSchemaInfo);
            this.track_location_intervalColKey = addColumnDetails("track_location_interval", "track_location_interval", objectSchemaInfo);
            this.track_location_endpointColKey = addColumnDetails("track_location_endpoint", "track_location_endpoint", objectSchemaInfo);
            this.track_location_api_keyColKey = addColumnDetails("track_location_api_key", "track_location_api_key", objectSchemaInfo);
            this.order_idColKey = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.isRequiredFormSubmittedColKey = addColumnDetails("isRequiredFormSubmitted", "isRequiredFormSubmitted", objectSchemaInfo);
            this.work_started_enabledColKey = addColumnDetails("work_started_enabled", "work_started_enabled", objectSchemaInfo);
            this.isRequirePhotoBeforeColKey = addColumnDetails("isRequirePhotoBefore", "isRequirePhotoBefore", objectSchemaInfo);
            this.isRequirePhotoAfterColKey = addColumnDetails("isRequirePhotoAfter", "isRequirePhotoAfter", objectSchemaInfo);
            this.allow_back_dated_arrivalColKey = addColumnDetails("allow_back_dated_arrival", "allow_back_dated_arrival", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.mandatory_en_routeColKey = addColumnDetails("mandatory_en_route", "mandatory_en_route", objectSchemaInfo);
            this.work_startedColKey = addColumnDetails("work_started", "work_started", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.isOldColKey = addColumnDetails("isOld", "isOld", objectSchemaInfo);
            this.imageCountColKey = addColumnDetails("imageCount", "imageCount", objectSchemaInfo);
            this.activitiesColKey = addColumnDetails("activities", "activities", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.order_notesColKey = addColumnDetails("order_notes", "order_notes", objectSchemaInfo);
            this.related_appointmentsColKey = addColumnDetails("related_appointments", "related_appointments", objectSchemaInfo);
            this.rejection_codesColKey = addColumnDetails("rejection_codes", "rejection_codes", objectSchemaInfo);
            this.required_formsColKey = addColumnDetails("required_forms", "required_forms", objectSchemaInfo);
            this.arrival_formsColKey = addColumnDetails("arrival_forms", "arrival_forms", objectSchemaInfo);
            this.outcome_codesColKey = addColumnDetails("outcome_codes", "outcome_codes", objectSchemaInfo);
            this.instructionsColKey = addColumnDetails("instructions", "instructions", objectSchemaInfo);
            this.assetsColKey = addColumnDetails("assets", "assets", objectSchemaInfo);
            this.propertyColKey = addColumnDetails("property", "property", objectSchemaInfo);
            this.loadingColKey = addColumnDetails("loading", "loading", objectSchemaInfo);
        }

        JobColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobColumnInfo src = (JobColumnInfo) rawSrc;
            final JobColumnInfo dst = (JobColumnInfo) rawDst;
            dst.schedule_idColKey = src.schedule_idColKey;
            dst.nameColKey = src.nameColKey;
            dst.customer_order_noColKey = src.customer_order_noColKey;
            dst.request_dateColKey = src.request_dateColKey;
            dst.eta_hourColKey = src.eta_hourColKey;
            dst.eta_minuteColKey = src.eta_minuteColKey;
            dst.arrived_timeColKey = src.arrived_timeColKey;
            dst.arrived_timestampColKey = src.arrived_timestampColKey;
            dst.estimated_completion_dateColKey = src.estimated_completion_dateColKey;
            dst.provisional_dateColKey = src.provisional_dateColKey;
            dst.the_dateColKey = src.the_dateColKey;
            dst.organisation_nameColKey = src.organisation_nameColKey;
            dst.rate_idColKey = src.rate_idColKey;
            dst.priorityColKey = src.priorityColKey;
            dst.external_application_srcColKey = src.external_application_srcColKey;
            dst.can_varyColKey = src.can_varyColKey;
            dst.earlier_appointmentColKey = src.earlier_appointmentColKey;
            dst.outcomeColKey = src.outcomeColKey;
            dst.complete_signatureColKey = src.complete_signatureColKey;
            dst.planner_commentsColKey = src.planner_commentsColKey;
            dst.job_typeColKey = src.job_typeColKey;
            dst.appointment_windowColKey = src.appointment_windowColKey;
            dst.order_noColKey = src.order_noColKey;
            dst.order_no_iterationColKey = src.order_no_iterationColKey;
            dst.other_contact_nameColKey = src.other_contact_nameColKey;
            dst.other_contact_telColKey = src.other_contact_telColKey;
            dst.schedule_typeColKey = src.schedule_typeColKey;
            dst.start_timeColKey = src.start_timeColKey;
            dst.end_timeColKey = src.end_timeColKey;
            dst.tenant_rechargeColKey = src.tenant_rechargeColKey;
            dst.instructions_acknowledgedColKey = src.instructions_acknowledgedColKey;
            dst.track_locationColKey = src.track_locationColKey;
            dst.track_location_intervalColKey = src.track_location_intervalColKey;
            dst.track_location_endpointColKey = src.track_location_endpointColKey;
            dst.track_location_api_keyColKey = src.track_location_api_keyColKey;
            dst.order_idColKey = src.order_idColKey;
            dst.isRequiredFormSubmittedColKey = src.isRequiredFormSubmittedColKey;
            dst.work_started_enabledColKey = src.work_started_enabledColKey;
            dst.isRequirePhotoBeforeColKey = src.isRequirePhotoBeforeColKey;
            dst.isRequirePhotoAfterColKey = src.isRequirePhotoAfterColKey;
            dst.allow_back_dated_arrivalColKey = src.allow_back_dated_arrivalColKey;
            dst.notesColKey = src.notesColKey;
            dst.mandatory_en_routeColKey = src.mandatory_en_routeColKey;
            dst.work_startedColKey = src.work_startedColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.isOldColKey = src.isOldColKey;
            dst.imageCountColKey = src.imageCountColKey;
            dst.activitiesColKey = src.activitiesColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
            dst.order_notesColKey = src.order_notesColKey;
            dst.related_appointmentsColKey = src.related_appointmentsColKey;
            dst.rejection_codesColKey = src.rejection_codesColKey;
            dst.required_formsColKey = src.required_formsColKey;
            dst.arrival_formsColKey = src.arrival_formsColKey;
            dst.outcome_codesColKey = src.outcome_codesColKey;
            dst.instructionsColKey = src.instructionsColKey;
            dst.assetsColKey = src.assetsColKey;
            dst.propertyColKey = src.propertyColKey;
            dst.loadingColKey = src.loadingColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.Job> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsRealmList;

    uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.Job>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$schedule_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schedule_idColKey);
    }

    @Override
    public void realmSet$schedule_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'schedule_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    public String realmGet$customer_order_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customer_order_noColKey);
    }

    @Override
    public void realmSet$customer_order_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_order_noColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customer_order_noColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customer_order_noColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customer_order_noColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$request_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.request_dateColKey);
    }

    @Override
    public void realmSet$request_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.request_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.request_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.request_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.request_dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eta_hour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eta_hourColKey);
    }

    @Override
    public void realmSet$eta_hour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eta_hourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eta_hourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eta_hourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eta_hourColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eta_minute() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eta_minuteColKey);
    }

    @Override
    public void realmSet$eta_minute(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eta_minuteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eta_minuteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eta_minuteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eta_minuteColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrived_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrived_timeColKey);
    }

    @Override
    public void realmSet$arrived_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrived_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrived_timeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrived_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrived_timeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrived_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrived_timestampColKey);
    }

    @Override
    public void realmSet$arrived_timestamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrived_timestampColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrived_timestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrived_timestampColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrived_timestampColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$estimated_completion_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimated_completion_dateColKey);
    }

    @Override
    public void realmSet$estimated_completion_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estimated_completion_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.estimated_completion_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estimated_completion_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.estimated_completion_dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$provisional_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.provisional_dateColKey);
    }

    @Override
    public void realmSet$provisional_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.provisional_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.provisional_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.provisional_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.provisional_dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$the_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.the_dateColKey);
    }

    @Override
    public void realmSet$the_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.the_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.the_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.the_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.the_dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$organisation_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.organisation_nameColKey);
    }

    @Override
    public void realmSet$organisation_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.organisation_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.organisation_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.organisation_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.organisation_nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rate_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rate_idColKey);
    }

    @Override
    public void realmSet$rate_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rate_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rate_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rate_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rate_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$priority() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priorityColKey);
    }

    @Override
    public void realmSet$priority(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priorityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.priorityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priorityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priorityColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$external_application_src() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.external_application_srcColKey);
    }

    @Override
    public void realmSet$external_application_src(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.external_application_srcColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.external_application_srcColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.external_application_srcColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.external_application_srcColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$can_vary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.can_varyColKey);
    }

    @Override
    public void realmSet$can_vary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.can_varyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.can_varyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.can_varyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.can_varyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$earlier_appointment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.earlier_appointmentColKey);
    }

    @Override
    public void realmSet$earlier_appointment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earlier_appointmentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.earlier_appointmentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.earlier_appointmentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.earlier_appointmentColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$outcome() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outcomeColKey);
    }

    @Override
    public void realmSet$outcome(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.outcomeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.outcomeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outcomeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.outcomeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$complete_signature() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.complete_signatureColKey);
    }

    @Override
    public void realmSet$complete_signature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.complete_signatureColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.complete_signatureColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.complete_signatureColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.complete_signatureColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$planner_comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.planner_commentsColKey);
    }

    @Override
    public void realmSet$planner_comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planner_commentsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.planner_commentsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.planner_commentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.planner_commentsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$job_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.job_typeColKey);
    }

    @Override
    public void realmSet$job_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.job_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.job_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.job_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.job_typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appointment_window() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appointment_windowColKey);
    }

    @Override
    public void realmSet$appointment_window(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appointment_windowColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.appointment_windowColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appointment_windowColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appointment_windowColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_noColKey);
    }

    @Override
    public void realmSet$order_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_noColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_noColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_noColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_noColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_no_iteration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_no_iterationColKey);
    }

    @Override
    public void realmSet$order_no_iteration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_no_iterationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_no_iterationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_no_iterationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_no_iterationColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$other_contact_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.other_contact_nameColKey);
    }

    @Override
    public void realmSet$other_contact_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.other_contact_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.other_contact_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.other_contact_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.other_contact_nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$other_contact_tel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.other_contact_telColKey);
    }

    @Override
    public void realmSet$other_contact_tel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.other_contact_telColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.other_contact_telColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.other_contact_telColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.other_contact_telColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$schedule_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schedule_typeColKey);
    }

    @Override
    public void realmSet$schedule_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schedule_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.schedule_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schedule_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schedule_typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.start_timeColKey);
    }

    @Override
    public void realmSet$start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.start_timeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.start_timeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$end_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.end_timeColKey);
    }

    @Override
    public void realmSet$end_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.end_timeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.end_timeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tenant_recharge() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tenant_rechargeColKey);
    }

    @Override
    public void realmSet$tenant_recharge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tenant_rechargeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tenant_rechargeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tenant_rechargeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tenant_rechargeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$instructions_acknowledged() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.instructions_acknowledgedColKey);
    }

    @Override
    public void realmSet$instructions_acknowledged(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.instructions_acknowledgedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.instructions_acknowledgedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instructions_acknowledgedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.instructions_acknowledgedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$track_location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.track_locationColKey);
    }

    @Override
    public void realmSet$track_location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.track_locationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.track_locationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.track_locationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.track_locationColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$track_location_interval() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.track_location_intervalColKey);
    }

    @Override
    public void realmSet$track_location_interval(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.track_location_intervalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.track_location_intervalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.track_location_intervalColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.track_location_intervalColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$track_location_endpoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.track_location_endpointColKey);
    }

    @Override
    public void realmSet$track_location_endpoint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.track_location_endpointColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.track_location_endpointColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.track_location_endpointColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.track_location_endpointColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$track_location_api_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.track_location_api_keyColKey);
    }

    @Override
    public void realmSet$track_location_api_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.track_location_api_keyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.track_location_api_keyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.track_location_api_keyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.track_location_api_keyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_idColKey);
    }

    @Override
    public void realmSet$order_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRequiredFormSubmitted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRequiredFormSubmittedColKey);
    }

    @Override
    public void realmSet$isRequiredFormSubmitted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRequiredFormSubmittedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRequiredFormSubmittedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$work_started_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.work_started_enabledColKey);
    }

    @Override
    public void realmSet$work_started_enabled(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.work_started_enabledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.work_started_enabledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.work_started_enabledColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.work_started_enabledColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isRequirePhotoBefore() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isRequirePhotoBeforeColKey);
    }

    @Override
    public void realmSet$isRequirePhotoBefore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isRequirePhotoBeforeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.isRequirePhotoBeforeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isRequirePhotoBeforeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isRequirePhotoBeforeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isRequirePhotoAfter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isRequirePhotoAfterColKey);
    }

    @Override
    public void realmSet$isRequirePhotoAfter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isRequirePhotoAfterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.isRequirePhotoAfterColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isRequirePhotoAfterColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isRequirePhotoAfterColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$allow_back_dated_arrival() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allow_back_dated_arrivalColKey);
    }

    @Override
    public void realmSet$allow_back_dated_arrival(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allow_back_dated_arrivalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.allow_back_dated_arrivalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allow_back_dated_arrivalColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.allow_back_dated_arrivalColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mandatory_en_route() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mandatory_en_routeColKey);
    }

    @Override
    public void realmSet$mandatory_en_route(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mandatory_en_routeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mandatory_en_routeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mandatory_en_routeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mandatory_en_routeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$work_started() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.work_startedColKey);
    }

    @Override
    public void realmSet$work_started(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.work_startedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.work_startedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.work_startedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.work_startedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isOld() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOldColKey);
    }

    @Override
    public void realmSet$isOld(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOldColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOldColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$imageCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.imageCountColKey);
    }

    @Override
    public void realmSet$imageCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.imageCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.imageCountColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> realmGet$activities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (activitiesRealmList != null) {
            return activitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.activitiesColKey);
            activitiesRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class, osList, proxyState.getRealm$realm());
            return activitiesRealmList;
        }
    }

    @Override
    public void realmSet$activities(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("activities")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.activitiesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
            attachmentsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    @Override
    public void realmSet$attachments(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> realmGet$order_notes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (order_notesRealmList != null) {
            return order_notesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.order_notesColKey);
            order_notesRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class, osList, proxyState.getRealm$realm());
            return order_notesRealmList;
        }
    }

    @Override
    public void realmSet$order_notes(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("order_notes")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.order_notesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> realmGet$related_appointments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (related_appointmentsRealmList != null) {
            return related_appointmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.related_appointmentsColKey);
            related_appointmentsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments>(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class, osList, proxyState.getRealm$realm());
            return related_appointmentsRealmList;
        }
    }

    @Override
    public void realmSet$related_appointments(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("related_appointments")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.related_appointmentsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> realmGet$rejection_codes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (rejection_codesRealmList != null) {
            return rejection_codesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rejection_codesColKey);
            rejection_codesRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString>(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class, osList, proxyState.getRealm$realm());
            return rejection_codesRealmList;
        }
    }

    @Override
    public void realmSet$rejection_codes(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rejection_codes")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rejection_codesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> realmGet$required_forms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (required_formsRealmList != null) {
            return required_formsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.required_formsColKey);
            required_formsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class, osList, proxyState.getRealm$realm());
            return required_formsRealmList;
        }
    }

    @Override
    public void realmSet$required_forms(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("required_forms")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.required_formsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> realmGet$arrival_forms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (arrival_formsRealmList != null) {
            return arrival_formsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrival_formsColKey);
            arrival_formsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class, osList, proxyState.getRealm$realm());
            return arrival_formsRealmList;
        }
    }

    @Override
    public void realmSet$arrival_forms(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("arrival_forms")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrival_formsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> realmGet$outcome_codes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (outcome_codesRealmList != null) {
            return outcome_codesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.outcome_codesColKey);
            outcome_codesRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes>(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class, osList, proxyState.getRealm$realm());
            return outcome_codesRealmList;
        }
    }

    @Override
    public void realmSet$outcome_codes(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("outcome_codes")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.outcome_codesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> realmGet$instructions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (instructionsRealmList != null) {
            return instructionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.instructionsColKey);
            instructionsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class, osList, proxyState.getRealm$realm());
            return instructionsRealmList;
        }
    }

    @Override
    public void realmSet$instructions(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("instructions")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.instructionsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> realmGet$assets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (assetsRealmList != null) {
            return assetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.assetsColKey);
            assetsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class, osList, proxyState.getRealm$realm());
            return assetsRealmList;
        }
    }

    @Override
    public void realmSet$assets(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("assets")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.assetsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public uk.co.pelteza.mobile.documobile.mvp.model.JobProperty realmGet$property() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.propertyColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class, proxyState.getRow$realm().getLink(columnInfo.propertyColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$property(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("property")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.propertyColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.propertyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.propertyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.propertyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$loading() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.loadingColKey);
    }

    @Override
    public void realmSet$loading(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.loadingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.loadingColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Job", false, 59, 0);
        builder.addPersistedProperty(NO_ALIAS, "schedule_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "customer_order_no", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "request_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eta_hour", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eta_minute", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "arrived_time", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "arrived_timestamp", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "estimated_completion_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "provisional_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "the_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "organisation_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "rate_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "priority", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "external_application_src", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "can_vary", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "earlier_appointment", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outcome", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "complete_signature", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "planner_comments", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "job_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "appointment_window", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "order_no", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "order_no_iteration", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "other_contact_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "other_contact_tel", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "schedule_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "start_time", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "end_time", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "tenant_recharge", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "instructions_acknowledged", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "track_location", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "track_location_interval", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "track_location_endpoint", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "track_location_api_key", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "order_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isRequiredFormSubmitted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "work_started_enabled", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isRequirePhotoBefore", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isRequirePhotoAfter", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "allow_back_dated_arrival", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "notes", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "mandatory_en_route", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "work_started", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isDeleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isOld", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "imageCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "activities", RealmFieldType.LIST, "JobActivityModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "attachments", RealmFieldType.LIST, "JobAttachmentModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "order_notes", RealmFieldType.LIST, "JobNoteModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "related_appointments", RealmFieldType.LIST, "RelatedAppointments");
        builder.addPersistedLinkProperty(NO_ALIAS, "rejection_codes", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty(NO_ALIAS, "required_forms", RealmFieldType.LIST, "JobFormModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "arrival_forms", RealmFieldType.LIST, "JobArrivalFormsModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "outcome_codes", RealmFieldType.LIST, "JobOutcomeCodes");
        builder.addPersistedLinkProperty(NO_ALIAS, "instructions", RealmFieldType.LIST, "JobInstructionsModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "assets", RealmFieldType.LIST, "JobAssetsModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "property", RealmFieldType.OBJECT, "JobProperty");
        builder.addPersistedProperty(NO_ALIAS, "loading", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Job";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Job";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.Job createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(11);
        uk.co.pelteza.mobile.documobile.mvp.model.Job obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
            JobColumnInfo columnInfo = (JobColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
            long pkColumnKey = columnInfo.schedule_idColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("schedule_id")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("schedule_id"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("activities")) {
                excludeFields.add("activities");
            }
            if (json.has("attachments")) {
                excludeFields.add("attachments");
            }
            if (json.has("order_notes")) {
                excludeFields.add("order_notes");
            }
            if (json.has("related_appointments")) {
                excludeFields.add("related_appointments");
            }
            if (json.has("rejection_codes")) {
                excludeFields.add("rejection_codes");
            }
            if (json.has("required_forms")) {
                excludeFields.add("required_forms");
            }
            if (json.has("arrival_forms")) {
                excludeFields.add("arrival_forms");
            }
            if (json.has("outcome_codes")) {
                excludeFields.add("outcome_codes");
            }
            if (json.has("instructions")) {
                excludeFields.add("instructions");
            }
            if (json.has("assets")) {
                excludeFields.add("assets");
            }
            if (json.has("property")) {
                excludeFields.add("property");
            }
            if (json.has("schedule_id")) {
                if (json.isNull("schedule_id")) {
                    obj = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.Job.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.Job.class, json.getString("schedule_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'schedule_id'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("customer_order_no")) {
            if (json.isNull("customer_order_no")) {
                objProxy.realmSet$customer_order_no(null);
            } else {
                objProxy.realmSet$customer_order_no((java.lang.String) json.getString("customer_order_no"));
            }
        }
        if (json.has("request_date")) {
            if (json.isNull("request_date")) {
                objProxy.realmSet$request_date(null);
            } else {
                objProxy.realmSet$request_date((java.lang.String) json.getString("request_date"));
            }
        }
        if (json.has("eta_hour")) {
            if (json.isNull("eta_hour")) {
                objProxy.realmSet$eta_hour(null);
            } else {
                objProxy.realmSet$eta_hour((java.lang.String) json.getString("eta_hour"));
            }
        }
        if (json.has("eta_minute")) {
            if (json.isNull("eta_minute")) {
                objProxy.realmSet$eta_minute(null);
            } else {
                objProxy.realmSet$eta_minute((java.lang.String) json.getString("eta_minute"));
            }
        }
        if (json.has("arrived_time")) {
            if (json.isNull("arrived_time")) {
                objProxy.realmSet$arrived_time(null);
            } else {
                objProxy.realmSet$arrived_time((java.lang.String) json.getString("arrived_time"));
            }
        }
        if (json.has("arrived_timestamp")) {
            if (json.isNull("arrived_timestamp")) {
                objProxy.realmSet$arrived_timestamp(null);
            } else {
                objProxy.realmSet$arrived_timestamp((java.lang.String) json.getString("arrived_timestamp"));
            }
        }
        if (json.has("estimated_completion_date")) {
            if (json.isNull("estimated_completion_date")) {
                objProxy.realmSet$estimated_completion_date(null);
            } else {
                objProxy.realmSet$estimated_completion_date((java.lang.String) json.getString("estimated_completion_date"));
            }
        }
        if (json.has("provisional_date")) {
            if (json.isNull("provisional_date")) {
                objProxy.realmSet$provisional_date(null);
            } else {
                objProxy.realmSet$provisional_date((java.lang.String) json.getString("provisional_date"));
            }
        }
        if (json.has("the_date")) {
            if (json.isNull("the_date")) {
                objProxy.realmSet$the_date(null);
            } else {
                objProxy.realmSet$the_date((java.lang.String) json.getString("the_date"));
            }
        }
        if (json.has("organisation_name")) {
            if (json.isNull("organisation_name")) {
                objProxy.realmSet$organisation_name(null);
            } else {
                objProxy.realmSet$organisation_name((java.lang.String) json.getString("organisation_name"));
            }
        }
        if (json.has("rate_id")) {
            if (json.isNull("rate_id")) {
                objProxy.realmSet$rate_id(null);
            } else {
                objProxy.realmSet$rate_id((java.lang.String) json.getString("rate_id"));
            }
        }
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                objProxy.realmSet$priority(null);
            } else {
                objProxy.realmSet$priority((java.lang.String) json.getString("priority"));
            }
        }
        if (json.has("external_application_src")) {
            if (json.isNull("external_application_src")) {
                objProxy.realmSet$external_application_src(null);
            } else {
                objProxy.realmSet$external_application_src((java.lang.String) json.getString("external_application_src"));
            }
        }
        if (json.has("can_vary")) {
            if (json.isNull("can_vary")) {
                objProxy.realmSet$can_vary(null);
            } else {
                objProxy.realmSet$can_vary((java.lang.String) json.getString("can_vary"));
            }
        }
        if (json.has("earlier_appointment")) {
            if (json.isNull("earlier_appointment")) {
                objProxy.realmSet$earlier_appointment(null);
            } else {
                objProxy.realmSet$earlier_appointment((java.lang.String) json.getString("earlier_appointment"));
            }
        }
        if (json.has("outcome")) {
            if (json.isNull("outcome")) {
                objProxy.realmSet$outcome(null);
            } else {
                objProxy.realmSet$outcome((java.lang.String) json.getString("outcome"));
            }
        }
        if (json.has("complete_signature")) {
            if (json.isNull("complete_signature")) {
                objProxy.realmSet$complete_signature(null);
            } else {
                objProxy.realmSet$complete_signature((java.lang.String) json.getString("complete_signature"));
            }
        }
        if (json.has("planner_comments")) {
            if (json.isNull("planner_comments")) {
                objProxy.realmSet$planner_comments(null);
            } else {
                objProxy.realmSet$planner_comments((java.lang.String) json.getString("planner_comments"));
            }
        }
        if (json.has("job_type")) {
            if (json.isNull("job_type")) {
                objProxy.realmSet$job_type(null);
            } else {
                objProxy.realmSet$job_type((java.lang.String) json.getString("job_type"));
            }
        }
        if (json.has("appointment_window")) {
            if (json.isNull("appointment_window")) {
                objProxy.realmSet$appointment_window(null);
            } else {
                objProxy.realmSet$appointment_window((java.lang.String) json.getString("appointment_window"));
            }
        }
        if (json.has("order_no")) {
            if (json.isNull("order_no")) {
                objProxy.realmSet$order_no(null);
            } else {
                objProxy.realmSet$order_no((java.lang.String) json.getString("order_no"));
            }
        }
        if (json.has("order_no_iteration")) {
            if (json.isNull("order_no_iteration")) {
                objProxy.realmSet$order_no_iteration(null);
            } else {
                objProxy.realmSet$order_no_iteration((java.lang.String) json.getString("order_no_iteration"));
            }
        }
        if (json.has("other_contact_name")) {
            if (json.isNull("other_contact_name")) {
                objProxy.realmSet$other_contact_name(null);
            } else {
                objProxy.realmSet$other_contact_name((java.lang.String) json.getString("other_contact_name"));
            }
        }
        if (json.has("other_contact_tel")) {
            if (json.isNull("other_contact_tel")) {
                objProxy.realmSet$other_contact_tel(null);
            } else {
                objProxy.realmSet$other_contact_tel((java.lang.String) json.getString("other_contact_tel"));
            }
        }
        if (json.has("schedule_type")) {
            if (json.isNull("schedule_type")) {
                objProxy.realmSet$schedule_type(null);
            } else {
                objProxy.realmSet$schedule_type((java.lang.String) json.getString("schedule_type"));
            }
        }
        if (json.has("start_time")) {
            if (json.isNull("start_time")) {
                objProxy.realmSet$start_time(null);
            } else {
                objProxy.realmSet$start_time((java.lang.String) json.getString("start_time"));
            }
        }
        if (json.has("end_time")) {
            if (json.isNull("end_time")) {
                objProxy.realmSet$end_time(null);
            } else {
                objProxy.realmSet$end_time((java.lang.String) json.getString("end_time"));
            }
        }
        if (json.has("tenant_recharge")) {
            if (json.isNull("tenant_recharge")) {
                objProxy.realmSet$tenant_recharge(null);
            } else {
                objProxy.realmSet$tenant_recharge((java.lang.String) json.getString("tenant_recharge"));
            }
        }
        if (json.has("instructions_acknowledged")) {
            if (json.isNull("instructions_acknowledged")) {
                objProxy.realmSet$instructions_acknowledged(null);
            } else {
                objProxy.realmSet$instructions_acknowledged((java.lang.String) json.getString("instructions_acknowledged"));
            }
        }
        if (json.has("track_location")) {
            if (json.isNull("track_location")) {
                objProxy.realmSet$track_location(null);
            } else {
                objProxy.realmSet$track_location((java.lang.String) json.getString("track_location"));
            }
        }
        if (json.has("track_location_interval")) {
            if (json.isNull("track_location_interval")) {
                objProxy.realmSet$track_location_interval(null);
            } else {
                objProxy.realmSet$track_location_interval((java.lang.String) json.getString("track_location_interval"));
            }
        }
        if (json.has("track_location_endpoint")) {
            if (json.isNull("track_location_endpoint")) {
                objProxy.realmSet$track_location_endpoint(null);
            } else {
                objProxy.realmSet$track_location_endpoint((java.lang.String) json.getString("track_location_endpoint"));
            }
        }
        if (json.has("track_location_api_key")) {
            if (json.isNull("track_location_api_key")) {
                objProxy.realmSet$track_location_api_key(null);
            } else {
                objProxy.realmSet$track_location_api_key((java.lang.String) json.getString("track_location_api_key"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((java.lang.String) json.getString("order_id"));
            }
        }
        if (json.has("isRequiredFormSubmitted")) {
            if (json.isNull("isRequiredFormSubmitted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRequiredFormSubmitted' to null.");
            } else {
                objProxy.realmSet$isRequiredFormSubmitted((boolean) json.getBoolean("isRequiredFormSubmitted"));
            }
        }
        if (json.has("work_started_enabled")) {
            if (json.isNull("work_started_enabled")) {
                objProxy.realmSet$work_started_enabled(null);
            } else {
                objProxy.realmSet$work_started_enabled((java.lang.String) json.getString("work_started_enabled"));
            }
        }
        if (json.has("isRequirePhotoBefore")) {
            if (json.isNull("isRequirePhotoBefore")) {
                objProxy.realmSet$isRequirePhotoBefore(null);
            } else {
                objProxy.realmSet$isRequirePhotoBefore((java.lang.String) json.getString("isRequirePhotoBefore"));
            }
        }
        if (json.has("isRequirePhotoAfter")) {
            if (json.isNull("isRequirePhotoAfter")) {
                objProxy.realmSet$isRequirePhotoAfter(null);
            } else {
                objProxy.realmSet$isRequirePhotoAfter((java.lang.String) json.getString("isRequirePhotoAfter"));
            }
        }
        if (json.has("allow_back_dated_arrival")) {
            if (json.isNull("allow_back_dated_arrival")) {
                objProxy.realmSet$allow_back_dated_arrival(null);
            } else {
                objProxy.realmSet$allow_back_dated_arrival((java.lang.String) json.getString("allow_back_dated_arrival"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((java.lang.String) json.getString("notes"));
            }
        }
        if (json.has("mandatory_en_route")) {
            if (json.isNull("mandatory_en_route")) {
                objProxy.realmSet$mandatory_en_route(null);
            } else {
                objProxy.realmSet$mandatory_en_route((java.lang.String) json.getString("mandatory_en_route"));
            }
        }
        if (json.has("work_started")) {
            if (json.isNull("work_started")) {
                objProxy.realmSet$work_started(null);
            } else {
                objProxy.realmSet$work_started((java.lang.String) json.getString("work_started"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("isOld")) {
            if (json.isNull("isOld")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOld' to null.");
            } else {
                objProxy.realmSet$isOld((boolean) json.getBoolean("isOld"));
            }
        }
        if (json.has("imageCount")) {
            if (json.isNull("imageCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageCount' to null.");
            } else {
                objProxy.realmSet$imageCount((int) json.getInt("imageCount"));
            }
        }
        if (json.has("activities")) {
            if (json.isNull("activities")) {
                objProxy.realmSet$activities(null);
            } else {
                objProxy.realmGet$activities().clear();
                JSONArray array = json.getJSONArray("activities");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$activities().add(item);
                }
            }
        }
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attachments().add(item);
                }
            }
        }
        if (json.has("order_notes")) {
            if (json.isNull("order_notes")) {
                objProxy.realmSet$order_notes(null);
            } else {
                objProxy.realmGet$order_notes().clear();
                JSONArray array = json.getJSONArray("order_notes");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$order_notes().add(item);
                }
            }
        }
        if (json.has("related_appointments")) {
            if (json.isNull("related_appointments")) {
                objProxy.realmSet$related_appointments(null);
            } else {
                objProxy.realmGet$related_appointments().clear();
                JSONArray array = json.getJSONArray("related_appointments");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments item = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$related_appointments().add(item);
                }
            }
        }
        if (json.has("rejection_codes")) {
            if (json.isNull("rejection_codes")) {
                objProxy.realmSet$rejection_codes(null);
            } else {
                objProxy.realmGet$rejection_codes().clear();
                JSONArray array = json.getJSONArray("rejection_codes");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.RealmString item = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$rejection_codes().add(item);
                }
            }
        }
        if (json.has("required_forms")) {
            if (json.isNull("required_forms")) {
                objProxy.realmSet$required_forms(null);
            } else {
                objProxy.realmGet$required_forms().clear();
                JSONArray array = json.getJSONArray("required_forms");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel item = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$required_forms().add(item);
                }
            }
        }
        if (json.has("arrival_forms")) {
            if (json.isNull("arrival_forms")) {
                objProxy.realmSet$arrival_forms(null);
            } else {
                objProxy.realmGet$arrival_forms().clear();
                JSONArray array = json.getJSONArray("arrival_forms");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$arrival_forms().add(item);
                }
            }
        }
        if (json.has("outcome_codes")) {
            if (json.isNull("outcome_codes")) {
                objProxy.realmSet$outcome_codes(null);
            } else {
                objProxy.realmGet$outcome_codes().clear();
                JSONArray array = json.getJSONArray("outcome_codes");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes item = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$outcome_codes().add(item);
                }
            }
        }
        if (json.has("instructions")) {
            if (json.isNull("instructions")) {
                objProxy.realmSet$instructions(null);
            } else {
                objProxy.realmGet$instructions().clear();
                JSONArray array = json.getJSONArray("instructions");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$instructions().add(item);
                }
            }
        }
        if (json.has("assets")) {
            if (json.isNull("assets")) {
                objProxy.realmSet$assets(null);
            } else {
                objProxy.realmGet$assets().clear();
                JSONArray array = json.getJSONArray("assets");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$assets().add(item);
                }
            }
        }
        if (json.has("property")) {
            if (json.isNull("property")) {
                objProxy.realmSet$property(null);
            } else {
                uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("property"), update);
                objProxy.realmSet$property(propertyObj);
            }
        }
        if (json.has("loading")) {
            if (json.isNull("loading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'loading' to null.");
            } else {
                objProxy.realmSet$loading((int) json.getInt("loading"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.Job createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.mvp.model.Job obj = new uk.co.pelteza.mobile.documobile.mvp.model.Job();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("schedule_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schedule_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schedule_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("customer_order_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_order_no((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_order_no(null);
                }
            } else if (name.equals("request_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$request_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$request_date(null);
                }
            } else if (name.equals("eta_hour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eta_hour((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eta_hour(null);
                }
            } else if (name.equals("eta_minute")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eta_minute((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eta_minute(null);
                }
            } else if (name.equals("arrived_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrived_time((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrived_time(null);
                }
            } else if (name.equals("arrived_timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrived_timestamp((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrived_timestamp(null);
                }
            } else if (name.equals("estimated_completion_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$estimated_completion_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$estimated_completion_date(null);
                }
            } else if (name.equals("provisional_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provisional_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provisional_date(null);
                }
            } else if (name.equals("the_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$the_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$the_date(null);
                }
            } else if (name.equals("organisation_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$organisation_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$organisation_name(null);
                }
            } else if (name.equals("rate_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rate_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rate_id(null);
                }
            } else if (name.equals("priority")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$priority((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$priority(null);
                }
            } else if (name.equals("external_application_src")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$external_application_src((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$external_application_src(null);
                }
            } else if (name.equals("can_vary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$can_vary((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$can_vary(null);
                }
            } else if (name.equals("earlier_appointment")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$earlier_appointment((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$earlier_appointment(null);
                }
            } else if (name.equals("outcome")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$outcome((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$outcome(null);
                }
            } else if (name.equals("complete_signature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complete_signature((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$complete_signature(null);
                }
            } else if (name.equals("planner_comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$planner_comments((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$planner_comments(null);
                }
            } else if (name.equals("job_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$job_type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$job_type(null);
                }
            } else if (name.equals("appointment_window")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appointment_window((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appointment_window(null);
                }
            } else if (name.equals("order_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_no((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_no(null);
                }
            } else if (name.equals("order_no_iteration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_no_iteration((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_no_iteration(null);
                }
            } else if (name.equals("other_contact_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$other_contact_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$other_contact_name(null);
                }
            } else if (name.equals("other_contact_tel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$other_contact_tel((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$other_contact_tel(null);
                }
            } else if (name.equals("schedule_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schedule_type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schedule_type(null);
                }
            } else if (name.equals("start_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$start_time((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$start_time(null);
                }
            } else if (name.equals("end_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$end_time((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$end_time(null);
                }
            } else if (name.equals("tenant_recharge")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tenant_recharge((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tenant_recharge(null);
                }
            } else if (name.equals("instructions_acknowledged")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instructions_acknowledged((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instructions_acknowledged(null);
                }
            } else if (name.equals("track_location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$track_location((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$track_location(null);
                }
            } else if (name.equals("track_location_interval")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$track_location_interval((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$track_location_interval(null);
                }
            } else if (name.equals("track_location_endpoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$track_location_endpoint((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$track_location_endpoint(null);
                }
            } else if (name.equals("track_location_api_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$track_location_api_key((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$track_location_api_key(null);
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                }
            } else if (name.equals("isRequiredFormSubmitted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRequiredFormSubmitted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRequiredFormSubmitted' to null.");
                }
            } else if (name.equals("work_started_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$work_started_enabled((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$work_started_enabled(null);
                }
            } else if (name.equals("isRequirePhotoBefore")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRequirePhotoBefore((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isRequirePhotoBefore(null);
                }
            } else if (name.equals("isRequirePhotoAfter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRequirePhotoAfter((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isRequirePhotoAfter(null);
                }
            } else if (name.equals("allow_back_dated_arrival")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$allow_back_dated_arrival((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$allow_back_dated_arrival(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("mandatory_en_route")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mandatory_en_route((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mandatory_en_route(null);
                }
            } else if (name.equals("work_started")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$work_started((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$work_started(null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                }
            } else if (name.equals("isOld")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isOld((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOld' to null.");
                }
            } else if (name.equals("imageCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageCount' to null.");
                }
            } else if (name.equals("activities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activities(null);
                } else {
                    objProxy.realmSet$activities(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$activities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    objProxy.realmSet$attachments(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("order_notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_notes(null);
                } else {
                    objProxy.realmSet$order_notes(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$order_notes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("related_appointments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$related_appointments(null);
                } else {
                    objProxy.realmSet$related_appointments(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments item = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$related_appointments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("rejection_codes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rejection_codes(null);
                } else {
                    objProxy.realmSet$rejection_codes(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.RealmString item = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$rejection_codes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("required_forms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$required_forms(null);
                } else {
                    objProxy.realmSet$required_forms(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel item = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$required_forms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("arrival_forms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrival_forms(null);
                } else {
                    objProxy.realmSet$arrival_forms(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$arrival_forms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("outcome_codes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$outcome_codes(null);
                } else {
                    objProxy.realmSet$outcome_codes(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes item = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$outcome_codes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("instructions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$instructions(null);
                } else {
                    objProxy.realmSet$instructions(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$instructions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("assets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$assets(null);
                } else {
                    objProxy.realmSet$assets(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$assets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("property")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$property(null);
                } else {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$property(propertyObj);
                }
            } else if (name.equals("loading")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loading((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'loading' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'schedule_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.Job copyOrUpdate(Realm realm, JobColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.Job object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.Job) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
            long pkColumnKey = columnInfo.schedule_idColKey;
            String value = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_id();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.Job copy(Realm realm, JobColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.Job newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.Job) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.schedule_idColKey, unmanagedSource.realmGet$schedule_id());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.customer_order_noColKey, unmanagedSource.realmGet$customer_order_no());
        builder.addString(columnInfo.request_dateColKey, unmanagedSource.realmGet$request_date());
        builder.addString(columnInfo.eta_hourColKey, unmanagedSource.realmGet$eta_hour());
        builder.addString(columnInfo.eta_minuteColKey, unmanagedSource.realmGet$eta_minute());
        builder.addString(columnInfo.arrived_timeColKey, unmanagedSource.realmGet$arrived_time());
        builder.addString(columnInfo.arrived_timestampColKey, unmanagedSource.realmGet$arrived_timestamp());
        builder.addString(columnInfo.estimated_completion_dateColKey, unmanagedSource.realmGet$estimated_completion_date());
        builder.addString(columnInfo.provisional_dateColKey, unmanagedSource.realmGet$provisional_date());
        builder.addString(columnInfo.the_dateColKey, unmanagedSource.realmGet$the_date());
        builder.addString(columnInfo.organisation_nameColKey, unmanagedSource.realmGet$organisation_name());
        builder.addString(columnInfo.rate_idColKey, unmanagedSource.realmGet$rate_id());
        builder.addString(columnInfo.priorityColKey, unmanagedSource.realmGet$priority());
        builder.addString(columnInfo.external_application_srcColKey, unmanagedSource.realmGet$external_application_src());
        builder.addString(columnInfo.can_varyColKey, unmanagedSource.realmGet$can_vary());
        builder.addString(columnInfo.earlier_appointmentColKey, unmanagedSource.realmGet$earlier_appointment());
        builder.addString(columnInfo.outcomeColKey, unmanagedSource.realmGet$outcome());
        builder.addString(columnInfo.complete_signatureColKey, unmanagedSource.realmGet$complete_signature());
        builder.addString(columnInfo.planner_commentsColKey, unmanagedSource.realmGet$planner_comments());
        builder.addString(columnInfo.job_typeColKey, unmanagedSource.realmGet$job_type());
        builder.addString(columnInfo.appointment_windowColKey, unmanagedSource.realmGet$appointment_window());
        builder.addString(columnInfo.order_noColKey, unmanagedSource.realmGet$order_no());
        builder.addString(columnInfo.order_no_iterationColKey, unmanagedSource.realmGet$order_no_iteration());
        builder.addString(columnInfo.other_contact_nameColKey, unmanagedSource.realmGet$other_contact_name());
        builder.addString(columnInfo.other_contact_telColKey, unmanagedSource.realmGet$other_contact_tel());
        builder.addString(columnInfo.schedule_typeColKey, unmanagedSource.realmGet$schedule_type());
        builder.addString(columnInfo.start_timeColKey, unmanagedSource.realmGet$start_time());
        builder.addString(columnInfo.end_timeColKey, unmanagedSource.realmGet$end_time());
        builder.addString(columnInfo.tenant_rechargeColKey, unmanagedSource.realmGet$tenant_recharge());
        builder.addString(columnInfo.instructions_acknowledgedColKey, unmanagedSource.realmGet$instructions_acknowledged());
        builder.addString(columnInfo.track_locationColKey, unmanagedSource.realmGet$track_location());
        builder.addString(columnInfo.track_location_intervalColKey, unmanagedSource.realmGet$track_location_interval());
        builder.addString(columnInfo.track_location_endpointColKey, unmanagedSource.realmGet$track_location_endpoint());
        builder.addString(columnInfo.track_location_api_keyColKey, unmanagedSource.realmGet$track_location_api_key());
        builder.addString(columnInfo.order_idColKey, unmanagedSource.realmGet$order_id());
        builder.addBoolean(columnInfo.isRequiredFormSubmittedColKey, unmanagedSource.realmGet$isRequiredFormSubmitted());
        builder.addString(columnInfo.work_started_enabledColKey, unmanagedSource.realmGet$work_started_enabled());
        builder.addString(columnInfo.isRequirePhotoBeforeColKey, unmanagedSource.realmGet$isRequirePhotoBefore());
        builder.addString(columnInfo.isRequirePhotoAfterColKey, unmanagedSource.realmGet$isRequirePhotoAfter());
        builder.addString(columnInfo.allow_back_dated_arrivalColKey, unmanagedSource.realmGet$allow_back_dated_arrival());
        builder.addString(columnInfo.notesColKey, unmanagedSource.realmGet$notes());
        builder.addString(columnInfo.mandatory_en_routeColKey, unmanagedSource.realmGet$mandatory_en_route());
        builder.addString(columnInfo.work_startedColKey, unmanagedSource.realmGet$work_started());
        builder.addBoolean(columnInfo.isDeletedColKey, unmanagedSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isOldColKey, unmanagedSource.realmGet$isOld());
        builder.addInteger(columnInfo.imageCountColKey, unmanagedSource.realmGet$imageCount());
        builder.addInteger(columnInfo.loadingColKey, unmanagedSource.realmGet$loading());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesUnmanagedList = unmanagedSource.realmGet$activities();
        if (activitiesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesManagedList = managedCopy.realmGet$activities();
            activitiesManagedList.clear();
            for (int i = 0; i < activitiesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesUnmanagedItem = activitiesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel cacheactivities = (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel) cache.get(activitiesUnmanagedItem);
                if (cacheactivities != null) {
                    activitiesManagedList.add(cacheactivities);
                } else {
                    activitiesManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class), activitiesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsUnmanagedList = unmanagedSource.realmGet$attachments();
        if (attachmentsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsManagedList = managedCopy.realmGet$attachments();
            attachmentsManagedList.clear();
            for (int i = 0; i < attachmentsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsUnmanagedItem = attachmentsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel cacheattachments = (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) cache.get(attachmentsUnmanagedItem);
                if (cacheattachments != null) {
                    attachmentsManagedList.add(cacheattachments);
                } else {
                    attachmentsManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class), attachmentsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesUnmanagedList = unmanagedSource.realmGet$order_notes();
        if (order_notesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesManagedList = managedCopy.realmGet$order_notes();
            order_notesManagedList.clear();
            for (int i = 0; i < order_notesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesUnmanagedItem = order_notesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel cacheorder_notes = (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel) cache.get(order_notesUnmanagedItem);
                if (cacheorder_notes != null) {
                    order_notesManagedList.add(cacheorder_notes);
                } else {
                    order_notesManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.JobNoteModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class), order_notesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsUnmanagedList = unmanagedSource.realmGet$related_appointments();
        if (related_appointmentsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsManagedList = managedCopy.realmGet$related_appointments();
            related_appointmentsManagedList.clear();
            for (int i = 0; i < related_appointmentsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsUnmanagedItem = related_appointmentsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments cacherelated_appointments = (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments) cache.get(related_appointmentsUnmanagedItem);
                if (cacherelated_appointments != null) {
                    related_appointmentsManagedList.add(cacherelated_appointments);
                } else {
                    related_appointmentsManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class), related_appointmentsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesUnmanagedList = unmanagedSource.realmGet$rejection_codes();
        if (rejection_codesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesManagedList = managedCopy.realmGet$rejection_codes();
            rejection_codesManagedList.clear();
            for (int i = 0; i < rejection_codesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesUnmanagedItem = rejection_codesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString cacherejection_codes = (uk.co.pelteza.mobile.documobile.mvp.model.RealmString) cache.get(rejection_codesUnmanagedItem);
                if (cacherejection_codes != null) {
                    rejection_codesManagedList.add(cacherejection_codes);
                } else {
                    rejection_codesManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class), rejection_codesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsUnmanagedList = unmanagedSource.realmGet$required_forms();
        if (required_formsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsManagedList = managedCopy.realmGet$required_forms();
            required_formsManagedList.clear();
            for (int i = 0; i < required_formsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsUnmanagedItem = required_formsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel cacherequired_forms = (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) cache.get(required_formsUnmanagedItem);
                if (cacherequired_forms != null) {
                    required_formsManagedList.add(cacherequired_forms);
                } else {
                    required_formsManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.JobFormModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class), required_formsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsUnmanagedList = unmanagedSource.realmGet$arrival_forms();
        if (arrival_formsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsManagedList = managedCopy.realmGet$arrival_forms();
            arrival_formsManagedList.clear();
            for (int i = 0; i < arrival_formsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsUnmanagedItem = arrival_formsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel cachearrival_forms = (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) cache.get(arrival_formsUnmanagedItem);
                if (cachearrival_forms != null) {
                    arrival_formsManagedList.add(cachearrival_forms);
                } else {
                    arrival_formsManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class), arrival_formsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesUnmanagedList = unmanagedSource.realmGet$outcome_codes();
        if (outcome_codesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesManagedList = managedCopy.realmGet$outcome_codes();
            outcome_codesManagedList.clear();
            for (int i = 0; i < outcome_codesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesUnmanagedItem = outcome_codesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes cacheoutcome_codes = (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes) cache.get(outcome_codesUnmanagedItem);
                if (cacheoutcome_codes != null) {
                    outcome_codesManagedList.add(cacheoutcome_codes);
                } else {
                    outcome_codesManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.JobOutcomeCodesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class), outcome_codesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsUnmanagedList = unmanagedSource.realmGet$instructions();
        if (instructionsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsManagedList = managedCopy.realmGet$instructions();
            instructionsManagedList.clear();
            for (int i = 0; i < instructionsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsUnmanagedItem = instructionsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel cacheinstructions = (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) cache.get(instructionsUnmanagedItem);
                if (cacheinstructions != null) {
                    instructionsManagedList.add(cacheinstructions);
                } else {
                    instructionsManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class), instructionsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsUnmanagedList = unmanagedSource.realmGet$assets();
        if (assetsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsManagedList = managedCopy.realmGet$assets();
            assetsManagedList.clear();
            for (int i = 0; i < assetsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsUnmanagedItem = assetsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel cacheassets = (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) cache.get(assetsUnmanagedItem);
                if (cacheassets != null) {
                    assetsManagedList.add(cacheassets);
                } else {
                    assetsManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class), assetsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = unmanagedSource.realmGet$property();
        if (propertyObj == null) {
            managedCopy.realmSet$property(null);
        } else {
            uk.co.pelteza.mobile.documobile.mvp.model.JobProperty cacheproperty = (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) cache.get(propertyObj);
            if (cacheproperty != null) {
                managedCopy.realmSet$property(cacheproperty);
            } else {
                managedCopy.realmSet$property(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.JobPropertyColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class), propertyObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.Job object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long tableNativePtr = table.getNativePtr();
        JobColumnInfo columnInfo = (JobColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long pkColumnKey = columnInfo.schedule_idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$customer_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$customer_order_no();
        if (realmGet$customer_order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_order_noColKey, objKey, realmGet$customer_order_no, false);
        }
        String realmGet$request_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$request_date();
        if (realmGet$request_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_dateColKey, objKey, realmGet$request_date, false);
        }
        String realmGet$eta_hour = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_hour();
        if (realmGet$eta_hour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eta_hourColKey, objKey, realmGet$eta_hour, false);
        }
        String realmGet$eta_minute = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_minute();
        if (realmGet$eta_minute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eta_minuteColKey, objKey, realmGet$eta_minute, false);
        }
        String realmGet$arrived_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_time();
        if (realmGet$arrived_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrived_timeColKey, objKey, realmGet$arrived_time, false);
        }
        String realmGet$arrived_timestamp = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_timestamp();
        if (realmGet$arrived_timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrived_timestampColKey, objKey, realmGet$arrived_timestamp, false);
        }
        String realmGet$estimated_completion_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$estimated_completion_date();
        if (realmGet$estimated_completion_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimated_completion_dateColKey, objKey, realmGet$estimated_completion_date, false);
        }
        String realmGet$provisional_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$provisional_date();
        if (realmGet$provisional_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provisional_dateColKey, objKey, realmGet$provisional_date, false);
        }
        String realmGet$the_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$the_date();
        if (realmGet$the_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.the_dateColKey, objKey, realmGet$the_date, false);
        }
        String realmGet$organisation_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$organisation_name();
        if (realmGet$organisation_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organisation_nameColKey, objKey, realmGet$organisation_name, false);
        }
        String realmGet$rate_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rate_id();
        if (realmGet$rate_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rate_idColKey, objKey, realmGet$rate_id, false);
        }
        String realmGet$priority = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$priority();
        if (realmGet$priority != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityColKey, objKey, realmGet$priority, false);
        }
        String realmGet$external_application_src = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$external_application_src();
        if (realmGet$external_application_src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.external_application_srcColKey, objKey, realmGet$external_application_src, false);
        }
        String realmGet$can_vary = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$can_vary();
        if (realmGet$can_vary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.can_varyColKey, objKey, realmGet$can_vary, false);
        }
        String realmGet$earlier_appointment = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$earlier_appointment();
        if (realmGet$earlier_appointment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earlier_appointmentColKey, objKey, realmGet$earlier_appointment, false);
        }
        String realmGet$outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome();
        if (realmGet$outcome != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outcomeColKey, objKey, realmGet$outcome, false);
        }
        String realmGet$complete_signature = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$complete_signature();
        if (realmGet$complete_signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complete_signatureColKey, objKey, realmGet$complete_signature, false);
        }
        String realmGet$planner_comments = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$planner_comments();
        if (realmGet$planner_comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planner_commentsColKey, objKey, realmGet$planner_comments, false);
        }
        String realmGet$job_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$job_type();
        if (realmGet$job_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_typeColKey, objKey, realmGet$job_type, false);
        }
        String realmGet$appointment_window = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$appointment_window();
        if (realmGet$appointment_window != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointment_windowColKey, objKey, realmGet$appointment_window, false);
        }
        String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no();
        if (realmGet$order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
        }
        String realmGet$order_no_iteration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no_iteration();
        if (realmGet$order_no_iteration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_no_iterationColKey, objKey, realmGet$order_no_iteration, false);
        }
        String realmGet$other_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_name();
        if (realmGet$other_contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.other_contact_nameColKey, objKey, realmGet$other_contact_name, false);
        }
        String realmGet$other_contact_tel = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_tel();
        if (realmGet$other_contact_tel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.other_contact_telColKey, objKey, realmGet$other_contact_tel, false);
        }
        String realmGet$schedule_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_type();
        if (realmGet$schedule_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedule_typeColKey, objKey, realmGet$schedule_type, false);
        }
        String realmGet$start_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$start_time();
        if (realmGet$start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
        }
        String realmGet$end_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$end_time();
        if (realmGet$end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_timeColKey, objKey, realmGet$end_time, false);
        }
        String realmGet$tenant_recharge = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$tenant_recharge();
        if (realmGet$tenant_recharge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tenant_rechargeColKey, objKey, realmGet$tenant_recharge, false);
        }
        String realmGet$instructions_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions_acknowledged();
        if (realmGet$instructions_acknowledged != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructions_acknowledgedColKey, objKey, realmGet$instructions_acknowledged, false);
        }
        String realmGet$track_location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location();
        if (realmGet$track_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_locationColKey, objKey, realmGet$track_location, false);
        }
        String realmGet$track_location_interval = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_interval();
        if (realmGet$track_location_interval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_location_intervalColKey, objKey, realmGet$track_location_interval, false);
        }
        String realmGet$track_location_endpoint = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_endpoint();
        if (realmGet$track_location_endpoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_location_endpointColKey, objKey, realmGet$track_location_endpoint, false);
        }
        String realmGet$track_location_api_key = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_api_key();
        if (realmGet$track_location_api_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_location_api_keyColKey, objKey, realmGet$track_location_api_key, false);
        }
        String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredFormSubmittedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequiredFormSubmitted(), false);
        String realmGet$work_started_enabled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started_enabled();
        if (realmGet$work_started_enabled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_started_enabledColKey, objKey, realmGet$work_started_enabled, false);
        }
        String realmGet$isRequirePhotoBefore = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoBefore();
        if (realmGet$isRequirePhotoBefore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, realmGet$isRequirePhotoBefore, false);
        }
        String realmGet$isRequirePhotoAfter = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoAfter();
        if (realmGet$isRequirePhotoAfter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, realmGet$isRequirePhotoAfter, false);
        }
        String realmGet$allow_back_dated_arrival = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$allow_back_dated_arrival();
        if (realmGet$allow_back_dated_arrival != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allow_back_dated_arrivalColKey, objKey, realmGet$allow_back_dated_arrival, false);
        }
        String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
        }
        String realmGet$mandatory_en_route = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$mandatory_en_route();
        if (realmGet$mandatory_en_route != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mandatory_en_routeColKey, objKey, realmGet$mandatory_en_route, false);
        }
        String realmGet$work_started = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started();
        if (realmGet$work_started != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_startedColKey, objKey, realmGet$work_started, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isOld(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$imageCount(), false);
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$activities();
        if (activitiesList != null) {
            OsList activitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activitiesColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem : activitiesList) {
                Long cacheItemIndexactivities = cache.get(activitiesItem);
                if (cacheItemIndexactivities == null) {
                    cacheItemIndexactivities = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insert(realm, activitiesItem, cache);
                }
                activitiesOsList.addRow(cacheItemIndexactivities);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null) {
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem : attachmentsList) {
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_notes();
        if (order_notesList != null) {
            OsList order_notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.order_notesColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem : order_notesList) {
                Long cacheItemIndexorder_notes = cache.get(order_notesItem);
                if (cacheItemIndexorder_notes == null) {
                    cacheItemIndexorder_notes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, order_notesItem, cache);
                }
                order_notesOsList.addRow(cacheItemIndexorder_notes);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$related_appointments();
        if (related_appointmentsList != null) {
            OsList related_appointmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.related_appointmentsColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem : related_appointmentsList) {
                Long cacheItemIndexrelated_appointments = cache.get(related_appointmentsItem);
                if (cacheItemIndexrelated_appointments == null) {
                    cacheItemIndexrelated_appointments = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insert(realm, related_appointmentsItem, cache);
                }
                related_appointmentsOsList.addRow(cacheItemIndexrelated_appointments);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rejection_codes();
        if (rejection_codesList != null) {
            OsList rejection_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.rejection_codesColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem : rejection_codesList) {
                Long cacheItemIndexrejection_codes = cache.get(rejection_codesItem);
                if (cacheItemIndexrejection_codes == null) {
                    cacheItemIndexrejection_codes = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insert(realm, rejection_codesItem, cache);
                }
                rejection_codesOsList.addRow(cacheItemIndexrejection_codes);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$required_forms();
        if (required_formsList != null) {
            OsList required_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.required_formsColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem : required_formsList) {
                Long cacheItemIndexrequired_forms = cache.get(required_formsItem);
                if (cacheItemIndexrequired_forms == null) {
                    cacheItemIndexrequired_forms = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insert(realm, required_formsItem, cache);
                }
                required_formsOsList.addRow(cacheItemIndexrequired_forms);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrival_forms();
        if (arrival_formsList != null) {
            OsList arrival_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.arrival_formsColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem : arrival_formsList) {
                Long cacheItemIndexarrival_forms = cache.get(arrival_formsItem);
                if (cacheItemIndexarrival_forms == null) {
                    cacheItemIndexarrival_forms = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insert(realm, arrival_formsItem, cache);
                }
                arrival_formsOsList.addRow(cacheItemIndexarrival_forms);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome_codes();
        if (outcome_codesList != null) {
            OsList outcome_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outcome_codesColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem : outcome_codesList) {
                Long cacheItemIndexoutcome_codes = cache.get(outcome_codesItem);
                if (cacheItemIndexoutcome_codes == null) {
                    cacheItemIndexoutcome_codes = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insert(realm, outcome_codesItem, cache);
                }
                outcome_codesOsList.addRow(cacheItemIndexoutcome_codes);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions();
        if (instructionsList != null) {
            OsList instructionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.instructionsColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem : instructionsList) {
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insert(realm, instructionsItem, cache);
                }
                instructionsOsList.addRow(cacheItemIndexinstructions);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$assets();
        if (assetsList != null) {
            OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem : assetsList) {
                Long cacheItemIndexassets = cache.get(assetsItem);
                if (cacheItemIndexassets == null) {
                    cacheItemIndexassets = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insert(realm, assetsItem, cache);
                }
                assetsOsList.addRow(cacheItemIndexassets);
            }
        }
        
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$property();
        if (propertyObj != null) {
            Long cacheproperty = cache.get(propertyObj);
            if (cacheproperty == null) {
                cacheproperty = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insert(realm, propertyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.propertyColKey, objKey, cacheproperty, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.loadingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$loading(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long tableNativePtr = table.getNativePtr();
        JobColumnInfo columnInfo = (JobColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long pkColumnKey = columnInfo.schedule_idColKey;
        uk.co.pelteza.mobile.documobile.mvp.model.Job object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.Job) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$customer_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$customer_order_no();
            if (realmGet$customer_order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customer_order_noColKey, objKey, realmGet$customer_order_no, false);
            }
            String realmGet$request_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$request_date();
            if (realmGet$request_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_dateColKey, objKey, realmGet$request_date, false);
            }
            String realmGet$eta_hour = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_hour();
            if (realmGet$eta_hour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eta_hourColKey, objKey, realmGet$eta_hour, false);
            }
            String realmGet$eta_minute = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_minute();
            if (realmGet$eta_minute != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eta_minuteColKey, objKey, realmGet$eta_minute, false);
            }
            String realmGet$arrived_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_time();
            if (realmGet$arrived_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrived_timeColKey, objKey, realmGet$arrived_time, false);
            }
            String realmGet$arrived_timestamp = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_timestamp();
            if (realmGet$arrived_timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrived_timestampColKey, objKey, realmGet$arrived_timestamp, false);
            }
            String realmGet$estimated_completion_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$estimated_completion_date();
            if (realmGet$estimated_completion_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.estimated_completion_dateColKey, objKey, realmGet$estimated_completion_date, false);
            }
            String realmGet$provisional_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$provisional_date();
            if (realmGet$provisional_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.provisional_dateColKey, objKey, realmGet$provisional_date, false);
            }
            String realmGet$the_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$the_date();
            if (realmGet$the_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.the_dateColKey, objKey, realmGet$the_date, false);
            }
            String realmGet$organisation_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$organisation_name();
            if (realmGet$organisation_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.organisation_nameColKey, objKey, realmGet$organisation_name, false);
            }
            String realmGet$rate_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rate_id();
            if (realmGet$rate_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rate_idColKey, objKey, realmGet$rate_id, false);
            }
            String realmGet$priority = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$priority();
            if (realmGet$priority != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priorityColKey, objKey, realmGet$priority, false);
            }
            String realmGet$external_application_src = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$external_application_src();
            if (realmGet$external_application_src != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.external_application_srcColKey, objKey, realmGet$external_application_src, false);
            }
            String realmGet$can_vary = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$can_vary();
            if (realmGet$can_vary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.can_varyColKey, objKey, realmGet$can_vary, false);
            }
            String realmGet$earlier_appointment = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$earlier_appointment();
            if (realmGet$earlier_appointment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.earlier_appointmentColKey, objKey, realmGet$earlier_appointment, false);
            }
            String realmGet$outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome();
            if (realmGet$outcome != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.outcomeColKey, objKey, realmGet$outcome, false);
            }
            String realmGet$complete_signature = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$complete_signature();
            if (realmGet$complete_signature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.complete_signatureColKey, objKey, realmGet$complete_signature, false);
            }
            String realmGet$planner_comments = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$planner_comments();
            if (realmGet$planner_comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planner_commentsColKey, objKey, realmGet$planner_comments, false);
            }
            String realmGet$job_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$job_type();
            if (realmGet$job_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.job_typeColKey, objKey, realmGet$job_type, false);
            }
            String realmGet$appointment_window = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$appointment_window();
            if (realmGet$appointment_window != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appointment_windowColKey, objKey, realmGet$appointment_window, false);
            }
            String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no();
            if (realmGet$order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
            }
            String realmGet$order_no_iteration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no_iteration();
            if (realmGet$order_no_iteration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_no_iterationColKey, objKey, realmGet$order_no_iteration, false);
            }
            String realmGet$other_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_name();
            if (realmGet$other_contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.other_contact_nameColKey, objKey, realmGet$other_contact_name, false);
            }
            String realmGet$other_contact_tel = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_tel();
            if (realmGet$other_contact_tel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.other_contact_telColKey, objKey, realmGet$other_contact_tel, false);
            }
            String realmGet$schedule_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_type();
            if (realmGet$schedule_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedule_typeColKey, objKey, realmGet$schedule_type, false);
            }
            String realmGet$start_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$start_time();
            if (realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
            }
            String realmGet$end_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$end_time();
            if (realmGet$end_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.end_timeColKey, objKey, realmGet$end_time, false);
            }
            String realmGet$tenant_recharge = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$tenant_recharge();
            if (realmGet$tenant_recharge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tenant_rechargeColKey, objKey, realmGet$tenant_recharge, false);
            }
            String realmGet$instructions_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions_acknowledged();
            if (realmGet$instructions_acknowledged != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instructions_acknowledgedColKey, objKey, realmGet$instructions_acknowledged, false);
            }
            String realmGet$track_location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location();
            if (realmGet$track_location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_locationColKey, objKey, realmGet$track_location, false);
            }
            String realmGet$track_location_interval = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_interval();
            if (realmGet$track_location_interval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_location_intervalColKey, objKey, realmGet$track_location_interval, false);
            }
            String realmGet$track_location_endpoint = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_endpoint();
            if (realmGet$track_location_endpoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_location_endpointColKey, objKey, realmGet$track_location_endpoint, false);
            }
            String realmGet$track_location_api_key = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_api_key();
            if (realmGet$track_location_api_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_location_api_keyColKey, objKey, realmGet$track_location_api_key, false);
            }
            String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredFormSubmittedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequiredFormSubmitted(), false);
            String realmGet$work_started_enabled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started_enabled();
            if (realmGet$work_started_enabled != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.work_started_enabledColKey, objKey, realmGet$work_started_enabled, false);
            }
            String realmGet$isRequirePhotoBefore = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoBefore();
            if (realmGet$isRequirePhotoBefore != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, realmGet$isRequirePhotoBefore, false);
            }
            String realmGet$isRequirePhotoAfter = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoAfter();
            if (realmGet$isRequirePhotoAfter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, realmGet$isRequirePhotoAfter, false);
            }
            String realmGet$allow_back_dated_arrival = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$allow_back_dated_arrival();
            if (realmGet$allow_back_dated_arrival != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allow_back_dated_arrivalColKey, objKey, realmGet$allow_back_dated_arrival, false);
            }
            String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
            }
            String realmGet$mandatory_en_route = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$mandatory_en_route();
            if (realmGet$mandatory_en_route != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mandatory_en_routeColKey, objKey, realmGet$mandatory_en_route, false);
            }
            String realmGet$work_started = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started();
            if (realmGet$work_started != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.work_startedColKey, objKey, realmGet$work_started, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isOld(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$imageCount(), false);
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$activities();
            if (activitiesList != null) {
                OsList activitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activitiesColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem : activitiesList) {
                    Long cacheItemIndexactivities = cache.get(activitiesItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insert(realm, activitiesItem, cache);
                    }
                    activitiesOsList.addRow(cacheItemIndexactivities);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null) {
                OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_notes();
            if (order_notesList != null) {
                OsList order_notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.order_notesColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem : order_notesList) {
                    Long cacheItemIndexorder_notes = cache.get(order_notesItem);
                    if (cacheItemIndexorder_notes == null) {
                        cacheItemIndexorder_notes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, order_notesItem, cache);
                    }
                    order_notesOsList.addRow(cacheItemIndexorder_notes);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$related_appointments();
            if (related_appointmentsList != null) {
                OsList related_appointmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.related_appointmentsColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem : related_appointmentsList) {
                    Long cacheItemIndexrelated_appointments = cache.get(related_appointmentsItem);
                    if (cacheItemIndexrelated_appointments == null) {
                        cacheItemIndexrelated_appointments = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insert(realm, related_appointmentsItem, cache);
                    }
                    related_appointmentsOsList.addRow(cacheItemIndexrelated_appointments);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rejection_codes();
            if (rejection_codesList != null) {
                OsList rejection_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.rejection_codesColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem : rejection_codesList) {
                    Long cacheItemIndexrejection_codes = cache.get(rejection_codesItem);
                    if (cacheItemIndexrejection_codes == null) {
                        cacheItemIndexrejection_codes = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insert(realm, rejection_codesItem, cache);
                    }
                    rejection_codesOsList.addRow(cacheItemIndexrejection_codes);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$required_forms();
            if (required_formsList != null) {
                OsList required_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.required_formsColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem : required_formsList) {
                    Long cacheItemIndexrequired_forms = cache.get(required_formsItem);
                    if (cacheItemIndexrequired_forms == null) {
                        cacheItemIndexrequired_forms = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insert(realm, required_formsItem, cache);
                    }
                    required_formsOsList.addRow(cacheItemIndexrequired_forms);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrival_forms();
            if (arrival_formsList != null) {
                OsList arrival_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.arrival_formsColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem : arrival_formsList) {
                    Long cacheItemIndexarrival_forms = cache.get(arrival_formsItem);
                    if (cacheItemIndexarrival_forms == null) {
                        cacheItemIndexarrival_forms = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insert(realm, arrival_formsItem, cache);
                    }
                    arrival_formsOsList.addRow(cacheItemIndexarrival_forms);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome_codes();
            if (outcome_codesList != null) {
                OsList outcome_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outcome_codesColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem : outcome_codesList) {
                    Long cacheItemIndexoutcome_codes = cache.get(outcome_codesItem);
                    if (cacheItemIndexoutcome_codes == null) {
                        cacheItemIndexoutcome_codes = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insert(realm, outcome_codesItem, cache);
                    }
                    outcome_codesOsList.addRow(cacheItemIndexoutcome_codes);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions();
            if (instructionsList != null) {
                OsList instructionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.instructionsColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem : instructionsList) {
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insert(realm, instructionsItem, cache);
                    }
                    instructionsOsList.addRow(cacheItemIndexinstructions);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$assets();
            if (assetsList != null) {
                OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem : assetsList) {
                    Long cacheItemIndexassets = cache.get(assetsItem);
                    if (cacheItemIndexassets == null) {
                        cacheItemIndexassets = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insert(realm, assetsItem, cache);
                    }
                    assetsOsList.addRow(cacheItemIndexassets);
                }
            }
            
            uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$property();
            if (propertyObj != null) {
                Long cacheproperty = cache.get(propertyObj);
                if (cacheproperty == null) {
                    cacheproperty = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insert(realm, propertyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.propertyColKey, objKey, cacheproperty, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.loadingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$loading(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.Job object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long tableNativePtr = table.getNativePtr();
        JobColumnInfo columnInfo = (JobColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long pkColumnKey = columnInfo.schedule_idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$customer_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$customer_order_no();
        if (realmGet$customer_order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_order_noColKey, objKey, realmGet$customer_order_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_order_noColKey, objKey, false);
        }
        String realmGet$request_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$request_date();
        if (realmGet$request_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_dateColKey, objKey, realmGet$request_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.request_dateColKey, objKey, false);
        }
        String realmGet$eta_hour = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_hour();
        if (realmGet$eta_hour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eta_hourColKey, objKey, realmGet$eta_hour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eta_hourColKey, objKey, false);
        }
        String realmGet$eta_minute = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_minute();
        if (realmGet$eta_minute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eta_minuteColKey, objKey, realmGet$eta_minute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eta_minuteColKey, objKey, false);
        }
        String realmGet$arrived_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_time();
        if (realmGet$arrived_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrived_timeColKey, objKey, realmGet$arrived_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrived_timeColKey, objKey, false);
        }
        String realmGet$arrived_timestamp = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_timestamp();
        if (realmGet$arrived_timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrived_timestampColKey, objKey, realmGet$arrived_timestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrived_timestampColKey, objKey, false);
        }
        String realmGet$estimated_completion_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$estimated_completion_date();
        if (realmGet$estimated_completion_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimated_completion_dateColKey, objKey, realmGet$estimated_completion_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.estimated_completion_dateColKey, objKey, false);
        }
        String realmGet$provisional_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$provisional_date();
        if (realmGet$provisional_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provisional_dateColKey, objKey, realmGet$provisional_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provisional_dateColKey, objKey, false);
        }
        String realmGet$the_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$the_date();
        if (realmGet$the_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.the_dateColKey, objKey, realmGet$the_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.the_dateColKey, objKey, false);
        }
        String realmGet$organisation_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$organisation_name();
        if (realmGet$organisation_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organisation_nameColKey, objKey, realmGet$organisation_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.organisation_nameColKey, objKey, false);
        }
        String realmGet$rate_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rate_id();
        if (realmGet$rate_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rate_idColKey, objKey, realmGet$rate_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rate_idColKey, objKey, false);
        }
        String realmGet$priority = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$priority();
        if (realmGet$priority != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityColKey, objKey, realmGet$priority, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priorityColKey, objKey, false);
        }
        String realmGet$external_application_src = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$external_application_src();
        if (realmGet$external_application_src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.external_application_srcColKey, objKey, realmGet$external_application_src, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.external_application_srcColKey, objKey, false);
        }
        String realmGet$can_vary = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$can_vary();
        if (realmGet$can_vary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.can_varyColKey, objKey, realmGet$can_vary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.can_varyColKey, objKey, false);
        }
        String realmGet$earlier_appointment = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$earlier_appointment();
        if (realmGet$earlier_appointment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earlier_appointmentColKey, objKey, realmGet$earlier_appointment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earlier_appointmentColKey, objKey, false);
        }
        String realmGet$outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome();
        if (realmGet$outcome != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outcomeColKey, objKey, realmGet$outcome, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outcomeColKey, objKey, false);
        }
        String realmGet$complete_signature = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$complete_signature();
        if (realmGet$complete_signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complete_signatureColKey, objKey, realmGet$complete_signature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.complete_signatureColKey, objKey, false);
        }
        String realmGet$planner_comments = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$planner_comments();
        if (realmGet$planner_comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planner_commentsColKey, objKey, realmGet$planner_comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.planner_commentsColKey, objKey, false);
        }
        String realmGet$job_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$job_type();
        if (realmGet$job_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_typeColKey, objKey, realmGet$job_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.job_typeColKey, objKey, false);
        }
        String realmGet$appointment_window = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$appointment_window();
        if (realmGet$appointment_window != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointment_windowColKey, objKey, realmGet$appointment_window, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointment_windowColKey, objKey, false);
        }
        String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no();
        if (realmGet$order_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_noColKey, objKey, false);
        }
        String realmGet$order_no_iteration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no_iteration();
        if (realmGet$order_no_iteration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_no_iterationColKey, objKey, realmGet$order_no_iteration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_no_iterationColKey, objKey, false);
        }
        String realmGet$other_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_name();
        if (realmGet$other_contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.other_contact_nameColKey, objKey, realmGet$other_contact_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.other_contact_nameColKey, objKey, false);
        }
        String realmGet$other_contact_tel = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_tel();
        if (realmGet$other_contact_tel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.other_contact_telColKey, objKey, realmGet$other_contact_tel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.other_contact_telColKey, objKey, false);
        }
        String realmGet$schedule_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_type();
        if (realmGet$schedule_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedule_typeColKey, objKey, realmGet$schedule_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schedule_typeColKey, objKey, false);
        }
        String realmGet$start_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$start_time();
        if (realmGet$start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_timeColKey, objKey, false);
        }
        String realmGet$end_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$end_time();
        if (realmGet$end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_timeColKey, objKey, realmGet$end_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_timeColKey, objKey, false);
        }
        String realmGet$tenant_recharge = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$tenant_recharge();
        if (realmGet$tenant_recharge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tenant_rechargeColKey, objKey, realmGet$tenant_recharge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tenant_rechargeColKey, objKey, false);
        }
        String realmGet$instructions_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions_acknowledged();
        if (realmGet$instructions_acknowledged != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructions_acknowledgedColKey, objKey, realmGet$instructions_acknowledged, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instructions_acknowledgedColKey, objKey, false);
        }
        String realmGet$track_location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location();
        if (realmGet$track_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_locationColKey, objKey, realmGet$track_location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.track_locationColKey, objKey, false);
        }
        String realmGet$track_location_interval = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_interval();
        if (realmGet$track_location_interval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_location_intervalColKey, objKey, realmGet$track_location_interval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.track_location_intervalColKey, objKey, false);
        }
        String realmGet$track_location_endpoint = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_endpoint();
        if (realmGet$track_location_endpoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_location_endpointColKey, objKey, realmGet$track_location_endpoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.track_location_endpointColKey, objKey, false);
        }
        String realmGet$track_location_api_key = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_api_key();
        if (realmGet$track_location_api_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.track_location_api_keyColKey, objKey, realmGet$track_location_api_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.track_location_api_keyColKey, objKey, false);
        }
        String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredFormSubmittedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequiredFormSubmitted(), false);
        String realmGet$work_started_enabled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started_enabled();
        if (realmGet$work_started_enabled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_started_enabledColKey, objKey, realmGet$work_started_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.work_started_enabledColKey, objKey, false);
        }
        String realmGet$isRequirePhotoBefore = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoBefore();
        if (realmGet$isRequirePhotoBefore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, realmGet$isRequirePhotoBefore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, false);
        }
        String realmGet$isRequirePhotoAfter = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoAfter();
        if (realmGet$isRequirePhotoAfter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, realmGet$isRequirePhotoAfter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, false);
        }
        String realmGet$allow_back_dated_arrival = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$allow_back_dated_arrival();
        if (realmGet$allow_back_dated_arrival != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allow_back_dated_arrivalColKey, objKey, realmGet$allow_back_dated_arrival, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allow_back_dated_arrivalColKey, objKey, false);
        }
        String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, objKey, false);
        }
        String realmGet$mandatory_en_route = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$mandatory_en_route();
        if (realmGet$mandatory_en_route != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mandatory_en_routeColKey, objKey, realmGet$mandatory_en_route, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mandatory_en_routeColKey, objKey, false);
        }
        String realmGet$work_started = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started();
        if (realmGet$work_started != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_startedColKey, objKey, realmGet$work_started, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.work_startedColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isOld(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$imageCount(), false);
        
        OsList activitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activitiesColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$activities();
        if (activitiesList != null && activitiesList.size() == activitiesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = activitiesList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem = activitiesList.get(i);
                Long cacheItemIndexactivities = cache.get(activitiesItem);
                if (cacheItemIndexactivities == null) {
                    cacheItemIndexactivities = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                }
                activitiesOsList.setRow(i, cacheItemIndexactivities);
            }
        } else {
            activitiesOsList.removeAll();
            if (activitiesList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem : activitiesList) {
                    Long cacheItemIndexactivities = cache.get(activitiesItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                    }
                    activitiesOsList.addRow(cacheItemIndexactivities);
                }
            }
        }
        
        OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = attachmentsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem = attachmentsList.get(i);
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.setRow(i, cacheItemIndexattachments);
            }
        } else {
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }
        
        OsList order_notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.order_notesColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_notes();
        if (order_notesList != null && order_notesList.size() == order_notesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = order_notesList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem = order_notesList.get(i);
                Long cacheItemIndexorder_notes = cache.get(order_notesItem);
                if (cacheItemIndexorder_notes == null) {
                    cacheItemIndexorder_notes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, order_notesItem, cache);
                }
                order_notesOsList.setRow(i, cacheItemIndexorder_notes);
            }
        } else {
            order_notesOsList.removeAll();
            if (order_notesList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem : order_notesList) {
                    Long cacheItemIndexorder_notes = cache.get(order_notesItem);
                    if (cacheItemIndexorder_notes == null) {
                        cacheItemIndexorder_notes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, order_notesItem, cache);
                    }
                    order_notesOsList.addRow(cacheItemIndexorder_notes);
                }
            }
        }
        
        OsList related_appointmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.related_appointmentsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$related_appointments();
        if (related_appointmentsList != null && related_appointmentsList.size() == related_appointmentsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = related_appointmentsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem = related_appointmentsList.get(i);
                Long cacheItemIndexrelated_appointments = cache.get(related_appointmentsItem);
                if (cacheItemIndexrelated_appointments == null) {
                    cacheItemIndexrelated_appointments = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, related_appointmentsItem, cache);
                }
                related_appointmentsOsList.setRow(i, cacheItemIndexrelated_appointments);
            }
        } else {
            related_appointmentsOsList.removeAll();
            if (related_appointmentsList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem : related_appointmentsList) {
                    Long cacheItemIndexrelated_appointments = cache.get(related_appointmentsItem);
                    if (cacheItemIndexrelated_appointments == null) {
                        cacheItemIndexrelated_appointments = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, related_appointmentsItem, cache);
                    }
                    related_appointmentsOsList.addRow(cacheItemIndexrelated_appointments);
                }
            }
        }
        
        OsList rejection_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.rejection_codesColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rejection_codes();
        if (rejection_codesList != null && rejection_codesList.size() == rejection_codesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = rejection_codesList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem = rejection_codesList.get(i);
                Long cacheItemIndexrejection_codes = cache.get(rejection_codesItem);
                if (cacheItemIndexrejection_codes == null) {
                    cacheItemIndexrejection_codes = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, rejection_codesItem, cache);
                }
                rejection_codesOsList.setRow(i, cacheItemIndexrejection_codes);
            }
        } else {
            rejection_codesOsList.removeAll();
            if (rejection_codesList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem : rejection_codesList) {
                    Long cacheItemIndexrejection_codes = cache.get(rejection_codesItem);
                    if (cacheItemIndexrejection_codes == null) {
                        cacheItemIndexrejection_codes = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, rejection_codesItem, cache);
                    }
                    rejection_codesOsList.addRow(cacheItemIndexrejection_codes);
                }
            }
        }
        
        OsList required_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.required_formsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$required_forms();
        if (required_formsList != null && required_formsList.size() == required_formsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = required_formsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem = required_formsList.get(i);
                Long cacheItemIndexrequired_forms = cache.get(required_formsItem);
                if (cacheItemIndexrequired_forms == null) {
                    cacheItemIndexrequired_forms = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, required_formsItem, cache);
                }
                required_formsOsList.setRow(i, cacheItemIndexrequired_forms);
            }
        } else {
            required_formsOsList.removeAll();
            if (required_formsList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem : required_formsList) {
                    Long cacheItemIndexrequired_forms = cache.get(required_formsItem);
                    if (cacheItemIndexrequired_forms == null) {
                        cacheItemIndexrequired_forms = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, required_formsItem, cache);
                    }
                    required_formsOsList.addRow(cacheItemIndexrequired_forms);
                }
            }
        }
        
        OsList arrival_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.arrival_formsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrival_forms();
        if (arrival_formsList != null && arrival_formsList.size() == arrival_formsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = arrival_formsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem = arrival_formsList.get(i);
                Long cacheItemIndexarrival_forms = cache.get(arrival_formsItem);
                if (cacheItemIndexarrival_forms == null) {
                    cacheItemIndexarrival_forms = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, arrival_formsItem, cache);
                }
                arrival_formsOsList.setRow(i, cacheItemIndexarrival_forms);
            }
        } else {
            arrival_formsOsList.removeAll();
            if (arrival_formsList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem : arrival_formsList) {
                    Long cacheItemIndexarrival_forms = cache.get(arrival_formsItem);
                    if (cacheItemIndexarrival_forms == null) {
                        cacheItemIndexarrival_forms = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, arrival_formsItem, cache);
                    }
                    arrival_formsOsList.addRow(cacheItemIndexarrival_forms);
                }
            }
        }
        
        OsList outcome_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outcome_codesColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome_codes();
        if (outcome_codesList != null && outcome_codesList.size() == outcome_codesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = outcome_codesList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem = outcome_codesList.get(i);
                Long cacheItemIndexoutcome_codes = cache.get(outcome_codesItem);
                if (cacheItemIndexoutcome_codes == null) {
                    cacheItemIndexoutcome_codes = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, outcome_codesItem, cache);
                }
                outcome_codesOsList.setRow(i, cacheItemIndexoutcome_codes);
            }
        } else {
            outcome_codesOsList.removeAll();
            if (outcome_codesList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem : outcome_codesList) {
                    Long cacheItemIndexoutcome_codes = cache.get(outcome_codesItem);
                    if (cacheItemIndexoutcome_codes == null) {
                        cacheItemIndexoutcome_codes = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, outcome_codesItem, cache);
                    }
                    outcome_codesOsList.addRow(cacheItemIndexoutcome_codes);
                }
            }
        }
        
        OsList instructionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.instructionsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions();
        if (instructionsList != null && instructionsList.size() == instructionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = instructionsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem = instructionsList.get(i);
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, instructionsItem, cache);
                }
                instructionsOsList.setRow(i, cacheItemIndexinstructions);
            }
        } else {
            instructionsOsList.removeAll();
            if (instructionsList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem : instructionsList) {
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, instructionsItem, cache);
                    }
                    instructionsOsList.addRow(cacheItemIndexinstructions);
                }
            }
        }
        
        OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$assets();
        if (assetsList != null && assetsList.size() == assetsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = assetsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem = assetsList.get(i);
                Long cacheItemIndexassets = cache.get(assetsItem);
                if (cacheItemIndexassets == null) {
                    cacheItemIndexassets = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                }
                assetsOsList.setRow(i, cacheItemIndexassets);
            }
        } else {
            assetsOsList.removeAll();
            if (assetsList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem : assetsList) {
                    Long cacheItemIndexassets = cache.get(assetsItem);
                    if (cacheItemIndexassets == null) {
                        cacheItemIndexassets = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                    }
                    assetsOsList.addRow(cacheItemIndexassets);
                }
            }
        }
        
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$property();
        if (propertyObj != null) {
            Long cacheproperty = cache.get(propertyObj);
            if (cacheproperty == null) {
                cacheproperty = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insertOrUpdate(realm, propertyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.propertyColKey, objKey, cacheproperty, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.propertyColKey, objKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.loadingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$loading(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long tableNativePtr = table.getNativePtr();
        JobColumnInfo columnInfo = (JobColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        long pkColumnKey = columnInfo.schedule_idColKey;
        uk.co.pelteza.mobile.documobile.mvp.model.Job object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.Job) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$customer_order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$customer_order_no();
            if (realmGet$customer_order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customer_order_noColKey, objKey, realmGet$customer_order_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customer_order_noColKey, objKey, false);
            }
            String realmGet$request_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$request_date();
            if (realmGet$request_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_dateColKey, objKey, realmGet$request_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.request_dateColKey, objKey, false);
            }
            String realmGet$eta_hour = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_hour();
            if (realmGet$eta_hour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eta_hourColKey, objKey, realmGet$eta_hour, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eta_hourColKey, objKey, false);
            }
            String realmGet$eta_minute = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$eta_minute();
            if (realmGet$eta_minute != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eta_minuteColKey, objKey, realmGet$eta_minute, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eta_minuteColKey, objKey, false);
            }
            String realmGet$arrived_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_time();
            if (realmGet$arrived_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrived_timeColKey, objKey, realmGet$arrived_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrived_timeColKey, objKey, false);
            }
            String realmGet$arrived_timestamp = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrived_timestamp();
            if (realmGet$arrived_timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrived_timestampColKey, objKey, realmGet$arrived_timestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrived_timestampColKey, objKey, false);
            }
            String realmGet$estimated_completion_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$estimated_completion_date();
            if (realmGet$estimated_completion_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.estimated_completion_dateColKey, objKey, realmGet$estimated_completion_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.estimated_completion_dateColKey, objKey, false);
            }
            String realmGet$provisional_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$provisional_date();
            if (realmGet$provisional_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.provisional_dateColKey, objKey, realmGet$provisional_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.provisional_dateColKey, objKey, false);
            }
            String realmGet$the_date = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$the_date();
            if (realmGet$the_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.the_dateColKey, objKey, realmGet$the_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.the_dateColKey, objKey, false);
            }
            String realmGet$organisation_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$organisation_name();
            if (realmGet$organisation_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.organisation_nameColKey, objKey, realmGet$organisation_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.organisation_nameColKey, objKey, false);
            }
            String realmGet$rate_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rate_id();
            if (realmGet$rate_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rate_idColKey, objKey, realmGet$rate_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rate_idColKey, objKey, false);
            }
            String realmGet$priority = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$priority();
            if (realmGet$priority != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priorityColKey, objKey, realmGet$priority, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priorityColKey, objKey, false);
            }
            String realmGet$external_application_src = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$external_application_src();
            if (realmGet$external_application_src != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.external_application_srcColKey, objKey, realmGet$external_application_src, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.external_application_srcColKey, objKey, false);
            }
            String realmGet$can_vary = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$can_vary();
            if (realmGet$can_vary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.can_varyColKey, objKey, realmGet$can_vary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.can_varyColKey, objKey, false);
            }
            String realmGet$earlier_appointment = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$earlier_appointment();
            if (realmGet$earlier_appointment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.earlier_appointmentColKey, objKey, realmGet$earlier_appointment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.earlier_appointmentColKey, objKey, false);
            }
            String realmGet$outcome = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome();
            if (realmGet$outcome != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.outcomeColKey, objKey, realmGet$outcome, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.outcomeColKey, objKey, false);
            }
            String realmGet$complete_signature = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$complete_signature();
            if (realmGet$complete_signature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.complete_signatureColKey, objKey, realmGet$complete_signature, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.complete_signatureColKey, objKey, false);
            }
            String realmGet$planner_comments = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$planner_comments();
            if (realmGet$planner_comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planner_commentsColKey, objKey, realmGet$planner_comments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.planner_commentsColKey, objKey, false);
            }
            String realmGet$job_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$job_type();
            if (realmGet$job_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.job_typeColKey, objKey, realmGet$job_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.job_typeColKey, objKey, false);
            }
            String realmGet$appointment_window = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$appointment_window();
            if (realmGet$appointment_window != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appointment_windowColKey, objKey, realmGet$appointment_window, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appointment_windowColKey, objKey, false);
            }
            String realmGet$order_no = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no();
            if (realmGet$order_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_noColKey, objKey, realmGet$order_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_noColKey, objKey, false);
            }
            String realmGet$order_no_iteration = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_no_iteration();
            if (realmGet$order_no_iteration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_no_iterationColKey, objKey, realmGet$order_no_iteration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_no_iterationColKey, objKey, false);
            }
            String realmGet$other_contact_name = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_name();
            if (realmGet$other_contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.other_contact_nameColKey, objKey, realmGet$other_contact_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.other_contact_nameColKey, objKey, false);
            }
            String realmGet$other_contact_tel = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$other_contact_tel();
            if (realmGet$other_contact_tel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.other_contact_telColKey, objKey, realmGet$other_contact_tel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.other_contact_telColKey, objKey, false);
            }
            String realmGet$schedule_type = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$schedule_type();
            if (realmGet$schedule_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedule_typeColKey, objKey, realmGet$schedule_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.schedule_typeColKey, objKey, false);
            }
            String realmGet$start_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$start_time();
            if (realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.start_timeColKey, objKey, false);
            }
            String realmGet$end_time = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$end_time();
            if (realmGet$end_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.end_timeColKey, objKey, realmGet$end_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.end_timeColKey, objKey, false);
            }
            String realmGet$tenant_recharge = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$tenant_recharge();
            if (realmGet$tenant_recharge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tenant_rechargeColKey, objKey, realmGet$tenant_recharge, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tenant_rechargeColKey, objKey, false);
            }
            String realmGet$instructions_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions_acknowledged();
            if (realmGet$instructions_acknowledged != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instructions_acknowledgedColKey, objKey, realmGet$instructions_acknowledged, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instructions_acknowledgedColKey, objKey, false);
            }
            String realmGet$track_location = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location();
            if (realmGet$track_location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_locationColKey, objKey, realmGet$track_location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.track_locationColKey, objKey, false);
            }
            String realmGet$track_location_interval = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_interval();
            if (realmGet$track_location_interval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_location_intervalColKey, objKey, realmGet$track_location_interval, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.track_location_intervalColKey, objKey, false);
            }
            String realmGet$track_location_endpoint = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_endpoint();
            if (realmGet$track_location_endpoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_location_endpointColKey, objKey, realmGet$track_location_endpoint, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.track_location_endpointColKey, objKey, false);
            }
            String realmGet$track_location_api_key = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$track_location_api_key();
            if (realmGet$track_location_api_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.track_location_api_keyColKey, objKey, realmGet$track_location_api_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.track_location_api_keyColKey, objKey, false);
            }
            String realmGet$order_id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_idColKey, objKey, realmGet$order_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_idColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredFormSubmittedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequiredFormSubmitted(), false);
            String realmGet$work_started_enabled = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started_enabled();
            if (realmGet$work_started_enabled != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.work_started_enabledColKey, objKey, realmGet$work_started_enabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.work_started_enabledColKey, objKey, false);
            }
            String realmGet$isRequirePhotoBefore = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoBefore();
            if (realmGet$isRequirePhotoBefore != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, realmGet$isRequirePhotoBefore, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isRequirePhotoBeforeColKey, objKey, false);
            }
            String realmGet$isRequirePhotoAfter = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isRequirePhotoAfter();
            if (realmGet$isRequirePhotoAfter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, realmGet$isRequirePhotoAfter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isRequirePhotoAfterColKey, objKey, false);
            }
            String realmGet$allow_back_dated_arrival = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$allow_back_dated_arrival();
            if (realmGet$allow_back_dated_arrival != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allow_back_dated_arrivalColKey, objKey, realmGet$allow_back_dated_arrival, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allow_back_dated_arrivalColKey, objKey, false);
            }
            String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, objKey, false);
            }
            String realmGet$mandatory_en_route = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$mandatory_en_route();
            if (realmGet$mandatory_en_route != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mandatory_en_routeColKey, objKey, realmGet$mandatory_en_route, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mandatory_en_routeColKey, objKey, false);
            }
            String realmGet$work_started = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$work_started();
            if (realmGet$work_started != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.work_startedColKey, objKey, realmGet$work_started, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.work_startedColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$isOld(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.imageCountColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$imageCount(), false);
            
            OsList activitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activitiesColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$activities();
            if (activitiesList != null && activitiesList.size() == activitiesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = activitiesList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem = activitiesList.get(i);
                    Long cacheItemIndexactivities = cache.get(activitiesItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                    }
                    activitiesOsList.setRow(i, cacheItemIndexactivities);
                }
            } else {
                activitiesOsList.removeAll();
                if (activitiesList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem : activitiesList) {
                        Long cacheItemIndexactivities = cache.get(activitiesItem);
                        if (cacheItemIndexactivities == null) {
                            cacheItemIndexactivities = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                        }
                        activitiesOsList.addRow(cacheItemIndexactivities);
                    }
                }
            }
            
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = attachmentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem = attachmentsList.get(i);
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.setRow(i, cacheItemIndexattachments);
                }
            } else {
                attachmentsOsList.removeAll();
                if (attachmentsList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem : attachmentsList) {
                        Long cacheItemIndexattachments = cache.get(attachmentsItem);
                        if (cacheItemIndexattachments == null) {
                            cacheItemIndexattachments = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.addRow(cacheItemIndexattachments);
                    }
                }
            }
            
            OsList order_notesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.order_notesColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$order_notes();
            if (order_notesList != null && order_notesList.size() == order_notesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = order_notesList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem = order_notesList.get(i);
                    Long cacheItemIndexorder_notes = cache.get(order_notesItem);
                    if (cacheItemIndexorder_notes == null) {
                        cacheItemIndexorder_notes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, order_notesItem, cache);
                    }
                    order_notesOsList.setRow(i, cacheItemIndexorder_notes);
                }
            } else {
                order_notesOsList.removeAll();
                if (order_notesList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem : order_notesList) {
                        Long cacheItemIndexorder_notes = cache.get(order_notesItem);
                        if (cacheItemIndexorder_notes == null) {
                            cacheItemIndexorder_notes = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, order_notesItem, cache);
                        }
                        order_notesOsList.addRow(cacheItemIndexorder_notes);
                    }
                }
            }
            
            OsList related_appointmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.related_appointmentsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$related_appointments();
            if (related_appointmentsList != null && related_appointmentsList.size() == related_appointmentsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = related_appointmentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem = related_appointmentsList.get(i);
                    Long cacheItemIndexrelated_appointments = cache.get(related_appointmentsItem);
                    if (cacheItemIndexrelated_appointments == null) {
                        cacheItemIndexrelated_appointments = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, related_appointmentsItem, cache);
                    }
                    related_appointmentsOsList.setRow(i, cacheItemIndexrelated_appointments);
                }
            } else {
                related_appointmentsOsList.removeAll();
                if (related_appointmentsList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem : related_appointmentsList) {
                        Long cacheItemIndexrelated_appointments = cache.get(related_appointmentsItem);
                        if (cacheItemIndexrelated_appointments == null) {
                            cacheItemIndexrelated_appointments = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, related_appointmentsItem, cache);
                        }
                        related_appointmentsOsList.addRow(cacheItemIndexrelated_appointments);
                    }
                }
            }
            
            OsList rejection_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.rejection_codesColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$rejection_codes();
            if (rejection_codesList != null && rejection_codesList.size() == rejection_codesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = rejection_codesList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem = rejection_codesList.get(i);
                    Long cacheItemIndexrejection_codes = cache.get(rejection_codesItem);
                    if (cacheItemIndexrejection_codes == null) {
                        cacheItemIndexrejection_codes = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, rejection_codesItem, cache);
                    }
                    rejection_codesOsList.setRow(i, cacheItemIndexrejection_codes);
                }
            } else {
                rejection_codesOsList.removeAll();
                if (rejection_codesList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem : rejection_codesList) {
                        Long cacheItemIndexrejection_codes = cache.get(rejection_codesItem);
                        if (cacheItemIndexrejection_codes == null) {
                            cacheItemIndexrejection_codes = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, rejection_codesItem, cache);
                        }
                        rejection_codesOsList.addRow(cacheItemIndexrejection_codes);
                    }
                }
            }
            
            OsList required_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.required_formsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$required_forms();
            if (required_formsList != null && required_formsList.size() == required_formsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = required_formsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem = required_formsList.get(i);
                    Long cacheItemIndexrequired_forms = cache.get(required_formsItem);
                    if (cacheItemIndexrequired_forms == null) {
                        cacheItemIndexrequired_forms = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, required_formsItem, cache);
                    }
                    required_formsOsList.setRow(i, cacheItemIndexrequired_forms);
                }
            } else {
                required_formsOsList.removeAll();
                if (required_formsList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem : required_formsList) {
                        Long cacheItemIndexrequired_forms = cache.get(required_formsItem);
                        if (cacheItemIndexrequired_forms == null) {
                            cacheItemIndexrequired_forms = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, required_formsItem, cache);
                        }
                        required_formsOsList.addRow(cacheItemIndexrequired_forms);
                    }
                }
            }
            
            OsList arrival_formsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.arrival_formsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$arrival_forms();
            if (arrival_formsList != null && arrival_formsList.size() == arrival_formsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = arrival_formsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem = arrival_formsList.get(i);
                    Long cacheItemIndexarrival_forms = cache.get(arrival_formsItem);
                    if (cacheItemIndexarrival_forms == null) {
                        cacheItemIndexarrival_forms = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, arrival_formsItem, cache);
                    }
                    arrival_formsOsList.setRow(i, cacheItemIndexarrival_forms);
                }
            } else {
                arrival_formsOsList.removeAll();
                if (arrival_formsList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem : arrival_formsList) {
                        Long cacheItemIndexarrival_forms = cache.get(arrival_formsItem);
                        if (cacheItemIndexarrival_forms == null) {
                            cacheItemIndexarrival_forms = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, arrival_formsItem, cache);
                        }
                        arrival_formsOsList.addRow(cacheItemIndexarrival_forms);
                    }
                }
            }
            
            OsList outcome_codesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outcome_codesColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$outcome_codes();
            if (outcome_codesList != null && outcome_codesList.size() == outcome_codesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = outcome_codesList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem = outcome_codesList.get(i);
                    Long cacheItemIndexoutcome_codes = cache.get(outcome_codesItem);
                    if (cacheItemIndexoutcome_codes == null) {
                        cacheItemIndexoutcome_codes = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, outcome_codesItem, cache);
                    }
                    outcome_codesOsList.setRow(i, cacheItemIndexoutcome_codes);
                }
            } else {
                outcome_codesOsList.removeAll();
                if (outcome_codesList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem : outcome_codesList) {
                        Long cacheItemIndexoutcome_codes = cache.get(outcome_codesItem);
                        if (cacheItemIndexoutcome_codes == null) {
                            cacheItemIndexoutcome_codes = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, outcome_codesItem, cache);
                        }
                        outcome_codesOsList.addRow(cacheItemIndexoutcome_codes);
                    }
                }
            }
            
            OsList instructionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.instructionsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$instructions();
            if (instructionsList != null && instructionsList.size() == instructionsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = instructionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem = instructionsList.get(i);
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, instructionsItem, cache);
                    }
                    instructionsOsList.setRow(i, cacheItemIndexinstructions);
                }
            } else {
                instructionsOsList.removeAll();
                if (instructionsList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem : instructionsList) {
                        Long cacheItemIndexinstructions = cache.get(instructionsItem);
                        if (cacheItemIndexinstructions == null) {
                            cacheItemIndexinstructions = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, instructionsItem, cache);
                        }
                        instructionsOsList.addRow(cacheItemIndexinstructions);
                    }
                }
            }
            
            OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$assets();
            if (assetsList != null && assetsList.size() == assetsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = assetsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem = assetsList.get(i);
                    Long cacheItemIndexassets = cache.get(assetsItem);
                    if (cacheItemIndexassets == null) {
                        cacheItemIndexassets = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                    }
                    assetsOsList.setRow(i, cacheItemIndexassets);
                }
            } else {
                assetsOsList.removeAll();
                if (assetsList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem : assetsList) {
                        Long cacheItemIndexassets = cache.get(assetsItem);
                        if (cacheItemIndexassets == null) {
                            cacheItemIndexassets = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                        }
                        assetsOsList.addRow(cacheItemIndexassets);
                    }
                }
            }
            
            uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$property();
            if (propertyObj != null) {
                Long cacheproperty = cache.get(propertyObj);
                if (cacheproperty == null) {
                    cacheproperty = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insertOrUpdate(realm, propertyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.propertyColKey, objKey, cacheproperty, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.propertyColKey, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.loadingColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) object).realmGet$loading(), false);
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.Job createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.Job realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.Job unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.Job();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.Job) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.Job) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$schedule_id(realmSource.realmGet$schedule_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$customer_order_no(realmSource.realmGet$customer_order_no());
        unmanagedCopy.realmSet$request_date(realmSource.realmGet$request_date());
        unmanagedCopy.realmSet$eta_hour(realmSource.realmGet$eta_hour());
        unmanagedCopy.realmSet$eta_minute(realmSource.realmGet$eta_minute());
        unmanagedCopy.realmSet$arrived_time(realmSource.realmGet$arrived_time());
        unmanagedCopy.realmSet$arrived_timestamp(realmSource.realmGet$arrived_timestamp());
        unmanagedCopy.realmSet$estimated_completion_date(realmSource.realmGet$estimated_completion_date());
        unmanagedCopy.realmSet$provisional_date(realmSource.realmGet$provisional_date());
        unmanagedCopy.realmSet$the_date(realmSource.realmGet$the_date());
        unmanagedCopy.realmSet$organisation_name(realmSource.realmGet$organisation_name());
        unmanagedCopy.realmSet$rate_id(realmSource.realmGet$rate_id());
        unmanagedCopy.realmSet$priority(realmSource.realmGet$priority());
        unmanagedCopy.realmSet$external_application_src(realmSource.realmGet$external_application_src());
        unmanagedCopy.realmSet$can_vary(realmSource.realmGet$can_vary());
        unmanagedCopy.realmSet$earlier_appointment(realmSource.realmGet$earlier_appointment());
        unmanagedCopy.realmSet$outcome(realmSource.realmGet$outcome());
        unmanagedCopy.realmSet$complete_signature(realmSource.realmGet$complete_signature());
        unmanagedCopy.realmSet$planner_comments(realmSource.realmGet$planner_comments());
        unmanagedCopy.realmSet$job_type(realmSource.realmGet$job_type());
        unmanagedCopy.realmSet$appointment_window(realmSource.realmGet$appointment_window());
        unmanagedCopy.realmSet$order_no(realmSource.realmGet$order_no());
        unmanagedCopy.realmSet$order_no_iteration(realmSource.realmGet$order_no_iteration());
        unmanagedCopy.realmSet$other_contact_name(realmSource.realmGet$other_contact_name());
        unmanagedCopy.realmSet$other_contact_tel(realmSource.realmGet$other_contact_tel());
        unmanagedCopy.realmSet$schedule_type(realmSource.realmGet$schedule_type());
        unmanagedCopy.realmSet$start_time(realmSource.realmGet$start_time());
        unmanagedCopy.realmSet$end_time(realmSource.realmGet$end_time());
        unmanagedCopy.realmSet$tenant_recharge(realmSource.realmGet$tenant_recharge());
        unmanagedCopy.realmSet$instructions_acknowledged(realmSource.realmGet$instructions_acknowledged());
        unmanagedCopy.realmSet$track_location(realmSource.realmGet$track_location());
        unmanagedCopy.realmSet$track_location_interval(realmSource.realmGet$track_location_interval());
        unmanagedCopy.realmSet$track_location_endpoint(realmSource.realmGet$track_location_endpoint());
        unmanagedCopy.realmSet$track_location_api_key(realmSource.realmGet$track_location_api_key());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$isRequiredFormSubmitted(realmSource.realmGet$isRequiredFormSubmitted());
        unmanagedCopy.realmSet$work_started_enabled(realmSource.realmGet$work_started_enabled());
        unmanagedCopy.realmSet$isRequirePhotoBefore(realmSource.realmGet$isRequirePhotoBefore());
        unmanagedCopy.realmSet$isRequirePhotoAfter(realmSource.realmGet$isRequirePhotoAfter());
        unmanagedCopy.realmSet$allow_back_dated_arrival(realmSource.realmGet$allow_back_dated_arrival());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$mandatory_en_route(realmSource.realmGet$mandatory_en_route());
        unmanagedCopy.realmSet$work_started(realmSource.realmGet$work_started());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isOld(realmSource.realmGet$isOld());
        unmanagedCopy.realmSet$imageCount(realmSource.realmGet$imageCount());

        // Deep copy of activities
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$activities(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> managedactivitiesList = realmSource.realmGet$activities();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> unmanagedactivitiesList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel>();
            unmanagedCopy.realmSet$activities(unmanagedactivitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedactivitiesList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createDetachedCopy(managedactivitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedactivitiesList.add(item);
            }
        }

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attachments(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> unmanagedattachmentsList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>();
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        // Deep copy of order_notes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$order_notes(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> managedorder_notesList = realmSource.realmGet$order_notes();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> unmanagedorder_notesList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel>();
            unmanagedCopy.realmSet$order_notes(unmanagedorder_notesList);
            int nextDepth = currentDepth + 1;
            int size = managedorder_notesList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createDetachedCopy(managedorder_notesList.get(i), nextDepth, maxDepth, cache);
                unmanagedorder_notesList.add(item);
            }
        }

        // Deep copy of related_appointments
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$related_appointments(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> managedrelated_appointmentsList = realmSource.realmGet$related_appointments();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> unmanagedrelated_appointmentsList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments>();
            unmanagedCopy.realmSet$related_appointments(unmanagedrelated_appointmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedrelated_appointmentsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments item = uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createDetachedCopy(managedrelated_appointmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelated_appointmentsList.add(item);
            }
        }

        // Deep copy of rejection_codes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$rejection_codes(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> managedrejection_codesList = realmSource.realmGet$rejection_codes();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> unmanagedrejection_codesList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString>();
            unmanagedCopy.realmSet$rejection_codes(unmanagedrejection_codesList);
            int nextDepth = currentDepth + 1;
            int size = managedrejection_codesList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString item = uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createDetachedCopy(managedrejection_codesList.get(i), nextDepth, maxDepth, cache);
                unmanagedrejection_codesList.add(item);
            }
        }

        // Deep copy of required_forms
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$required_forms(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> managedrequired_formsList = realmSource.realmGet$required_forms();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> unmanagedrequired_formsList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>();
            unmanagedCopy.realmSet$required_forms(unmanagedrequired_formsList);
            int nextDepth = currentDepth + 1;
            int size = managedrequired_formsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel item = uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createDetachedCopy(managedrequired_formsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrequired_formsList.add(item);
            }
        }

        // Deep copy of arrival_forms
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$arrival_forms(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> managedarrival_formsList = realmSource.realmGet$arrival_forms();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> unmanagedarrival_formsList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>();
            unmanagedCopy.realmSet$arrival_forms(unmanagedarrival_formsList);
            int nextDepth = currentDepth + 1;
            int size = managedarrival_formsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createDetachedCopy(managedarrival_formsList.get(i), nextDepth, maxDepth, cache);
                unmanagedarrival_formsList.add(item);
            }
        }

        // Deep copy of outcome_codes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$outcome_codes(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> managedoutcome_codesList = realmSource.realmGet$outcome_codes();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> unmanagedoutcome_codesList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes>();
            unmanagedCopy.realmSet$outcome_codes(unmanagedoutcome_codesList);
            int nextDepth = currentDepth + 1;
            int size = managedoutcome_codesList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes item = uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createDetachedCopy(managedoutcome_codesList.get(i), nextDepth, maxDepth, cache);
                unmanagedoutcome_codesList.add(item);
            }
        }

        // Deep copy of instructions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$instructions(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> managedinstructionsList = realmSource.realmGet$instructions();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> unmanagedinstructionsList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>();
            unmanagedCopy.realmSet$instructions(unmanagedinstructionsList);
            int nextDepth = currentDepth + 1;
            int size = managedinstructionsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createDetachedCopy(managedinstructionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinstructionsList.add(item);
            }
        }

        // Deep copy of assets
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$assets(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> managedassetsList = realmSource.realmGet$assets();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> unmanagedassetsList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>();
            unmanagedCopy.realmSet$assets(unmanagedassetsList);
            int nextDepth = currentDepth + 1;
            int size = managedassetsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createDetachedCopy(managedassetsList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetsList.add(item);
            }
        }

        // Deep copy of property
        unmanagedCopy.realmSet$property(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createDetachedCopy(realmSource.realmGet$property(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$loading(realmSource.realmGet$loading());

        return unmanagedObject;
    }

    static uk.co.pelteza.mobile.documobile.mvp.model.Job update(Realm realm, JobColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.Job realmObject, uk.co.pelteza.mobile.documobile.mvp.model.Job newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.schedule_idColKey, realmObjectSource.realmGet$schedule_id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.customer_order_noColKey, realmObjectSource.realmGet$customer_order_no());
        builder.addString(columnInfo.request_dateColKey, realmObjectSource.realmGet$request_date());
        builder.addString(columnInfo.eta_hourColKey, realmObjectSource.realmGet$eta_hour());
        builder.addString(columnInfo.eta_minuteColKey, realmObjectSource.realmGet$eta_minute());
        builder.addString(columnInfo.arrived_timeColKey, realmObjectSource.realmGet$arrived_time());
        builder.addString(columnInfo.arrived_timestampColKey, realmObjectSource.realmGet$arrived_timestamp());
        builder.addString(columnInfo.estimated_completion_dateColKey, realmObjectSource.realmGet$estimated_completion_date());
        builder.addString(columnInfo.provisional_dateColKey, realmObjectSource.realmGet$provisional_date());
        builder.addString(columnInfo.the_dateColKey, realmObjectSource.realmGet$the_date());
        builder.addString(columnInfo.organisation_nameColKey, realmObjectSource.realmGet$organisation_name());
        builder.addString(columnInfo.rate_idColKey, realmObjectSource.realmGet$rate_id());
        builder.addString(columnInfo.priorityColKey, realmObjectSource.realmGet$priority());
        builder.addString(columnInfo.external_application_srcColKey, realmObjectSource.realmGet$external_application_src());
        builder.addString(columnInfo.can_varyColKey, realmObjectSource.realmGet$can_vary());
        builder.addString(columnInfo.earlier_appointmentColKey, realmObjectSource.realmGet$earlier_appointment());
        builder.addString(columnInfo.outcomeColKey, realmObjectSource.realmGet$outcome());
        builder.addString(columnInfo.complete_signatureColKey, realmObjectSource.realmGet$complete_signature());
        builder.addString(columnInfo.planner_commentsColKey, realmObjectSource.realmGet$planner_comments());
        builder.addString(columnInfo.job_typeColKey, realmObjectSource.realmGet$job_type());
        builder.addString(columnInfo.appointment_windowColKey, realmObjectSource.realmGet$appointment_window());
        builder.addString(columnInfo.order_noColKey, realmObjectSource.realmGet$order_no());
        builder.addString(columnInfo.order_no_iterationColKey, realmObjectSource.realmGet$order_no_iteration());
        builder.addString(columnInfo.other_contact_nameColKey, realmObjectSource.realmGet$other_contact_name());
        builder.addString(columnInfo.other_contact_telColKey, realmObjectSource.realmGet$other_contact_tel());
        builder.addString(columnInfo.schedule_typeColKey, realmObjectSource.realmGet$schedule_type());
        builder.addString(columnInfo.start_timeColKey, realmObjectSource.realmGet$start_time());
        builder.addString(columnInfo.end_timeColKey, realmObjectSource.realmGet$end_time());
        builder.addString(columnInfo.tenant_rechargeColKey, realmObjectSource.realmGet$tenant_recharge());
        builder.addString(columnInfo.instructions_acknowledgedColKey, realmObjectSource.realmGet$instructions_acknowledged());
        builder.addString(columnInfo.track_locationColKey, realmObjectSource.realmGet$track_location());
        builder.addString(columnInfo.track_location_intervalColKey, realmObjectSource.realmGet$track_location_interval());
        builder.addString(columnInfo.track_location_endpointColKey, realmObjectSource.realmGet$track_location_endpoint());
        builder.addString(columnInfo.track_location_api_keyColKey, realmObjectSource.realmGet$track_location_api_key());
        builder.addString(columnInfo.order_idColKey, realmObjectSource.realmGet$order_id());
        builder.addBoolean(columnInfo.isRequiredFormSubmittedColKey, realmObjectSource.realmGet$isRequiredFormSubmitted());
        builder.addString(columnInfo.work_started_enabledColKey, realmObjectSource.realmGet$work_started_enabled());
        builder.addString(columnInfo.isRequirePhotoBeforeColKey, realmObjectSource.realmGet$isRequirePhotoBefore());
        builder.addString(columnInfo.isRequirePhotoAfterColKey, realmObjectSource.realmGet$isRequirePhotoAfter());
        builder.addString(columnInfo.allow_back_dated_arrivalColKey, realmObjectSource.realmGet$allow_back_dated_arrival());
        builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.mandatory_en_routeColKey, realmObjectSource.realmGet$mandatory_en_route());
        builder.addString(columnInfo.work_startedColKey, realmObjectSource.realmGet$work_started());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isOldColKey, realmObjectSource.realmGet$isOld());
        builder.addInteger(columnInfo.imageCountColKey, realmObjectSource.realmGet$imageCount());

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesUnmanagedList = realmObjectSource.realmGet$activities();
        if (activitiesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel> activitiesManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel>();
            for (int i = 0; i < activitiesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel activitiesItem = activitiesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel cacheactivities = (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel) cache.get(activitiesItem);
                if (cacheactivities != null) {
                    activitiesManagedCopy.add(cacheactivities);
                } else {
                    activitiesManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class), activitiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.activitiesColKey, activitiesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.activitiesColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsUnmanagedList = realmObjectSource.realmGet$attachments();
        if (attachmentsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel> attachmentsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>();
            for (int i = 0; i < attachmentsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel attachmentsItem = attachmentsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel cacheattachments = (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsManagedCopy.add(cacheattachments);
                } else {
                    attachmentsManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class), attachmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attachmentsColKey, attachmentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.attachmentsColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesUnmanagedList = realmObjectSource.realmGet$order_notes();
        if (order_notesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel> order_notesManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel>();
            for (int i = 0; i < order_notesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel order_notesItem = order_notesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel cacheorder_notes = (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel) cache.get(order_notesItem);
                if (cacheorder_notes != null) {
                    order_notesManagedCopy.add(cacheorder_notes);
                } else {
                    order_notesManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.JobNoteModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class), order_notesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.order_notesColKey, order_notesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.order_notesColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsUnmanagedList = realmObjectSource.realmGet$related_appointments();
        if (related_appointmentsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments> related_appointmentsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments>();
            for (int i = 0; i < related_appointmentsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments related_appointmentsItem = related_appointmentsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments cacherelated_appointments = (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments) cache.get(related_appointmentsItem);
                if (cacherelated_appointments != null) {
                    related_appointmentsManagedCopy.add(cacherelated_appointments);
                } else {
                    related_appointmentsManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class), related_appointmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.related_appointmentsColKey, related_appointmentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.related_appointmentsColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesUnmanagedList = realmObjectSource.realmGet$rejection_codes();
        if (rejection_codesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString> rejection_codesManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString>();
            for (int i = 0; i < rejection_codesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString rejection_codesItem = rejection_codesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.RealmString cacherejection_codes = (uk.co.pelteza.mobile.documobile.mvp.model.RealmString) cache.get(rejection_codesItem);
                if (cacherejection_codes != null) {
                    rejection_codesManagedCopy.add(cacherejection_codes);
                } else {
                    rejection_codesManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class), rejection_codesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.rejection_codesColKey, rejection_codesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.rejection_codesColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.RealmString>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsUnmanagedList = realmObjectSource.realmGet$required_forms();
        if (required_formsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel> required_formsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>();
            for (int i = 0; i < required_formsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel required_formsItem = required_formsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel cacherequired_forms = (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) cache.get(required_formsItem);
                if (cacherequired_forms != null) {
                    required_formsManagedCopy.add(cacherequired_forms);
                } else {
                    required_formsManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.JobFormModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class), required_formsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.required_formsColKey, required_formsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.required_formsColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsUnmanagedList = realmObjectSource.realmGet$arrival_forms();
        if (arrival_formsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel> arrival_formsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>();
            for (int i = 0; i < arrival_formsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel arrival_formsItem = arrival_formsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel cachearrival_forms = (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) cache.get(arrival_formsItem);
                if (cachearrival_forms != null) {
                    arrival_formsManagedCopy.add(cachearrival_forms);
                } else {
                    arrival_formsManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class), arrival_formsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.arrival_formsColKey, arrival_formsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.arrival_formsColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesUnmanagedList = realmObjectSource.realmGet$outcome_codes();
        if (outcome_codesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes> outcome_codesManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes>();
            for (int i = 0; i < outcome_codesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes outcome_codesItem = outcome_codesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes cacheoutcome_codes = (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes) cache.get(outcome_codesItem);
                if (cacheoutcome_codes != null) {
                    outcome_codesManagedCopy.add(cacheoutcome_codes);
                } else {
                    outcome_codesManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.JobOutcomeCodesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class), outcome_codesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.outcome_codesColKey, outcome_codesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.outcome_codesColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsUnmanagedList = realmObjectSource.realmGet$instructions();
        if (instructionsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel> instructionsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>();
            for (int i = 0; i < instructionsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel instructionsItem = instructionsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel cacheinstructions = (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) cache.get(instructionsItem);
                if (cacheinstructions != null) {
                    instructionsManagedCopy.add(cacheinstructions);
                } else {
                    instructionsManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class), instructionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.instructionsColKey, instructionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.instructionsColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsUnmanagedList = realmObjectSource.realmGet$assets();
        if (assetsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel> assetsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>();
            for (int i = 0; i < assetsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel assetsItem = assetsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel cacheassets = (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) cache.get(assetsItem);
                if (cacheassets != null) {
                    assetsManagedCopy.add(cacheassets);
                } else {
                    assetsManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class), assetsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.assetsColKey, assetsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.assetsColKey, new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel>());
        }

        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty propertyObj = realmObjectSource.realmGet$property();
        if (propertyObj == null) {
            builder.addNull(columnInfo.propertyColKey);
        } else {
            uk.co.pelteza.mobile.documobile.mvp.model.JobProperty cacheproperty = (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) cache.get(propertyObj);
            if (cacheproperty != null) {
                builder.addObject(columnInfo.propertyColKey, cacheproperty);
            } else {
                builder.addObject(columnInfo.propertyColKey, uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.JobPropertyColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class), propertyObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.loadingColKey, realmObjectSource.realmGet$loading());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Job = proxy[");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id() != null ? realmGet$schedule_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_order_no:");
        stringBuilder.append(realmGet$customer_order_no() != null ? realmGet$customer_order_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{request_date:");
        stringBuilder.append(realmGet$request_date() != null ? realmGet$request_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eta_hour:");
        stringBuilder.append(realmGet$eta_hour() != null ? realmGet$eta_hour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eta_minute:");
        stringBuilder.append(realmGet$eta_minute() != null ? realmGet$eta_minute() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrived_time:");
        stringBuilder.append(realmGet$arrived_time() != null ? realmGet$arrived_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrived_timestamp:");
        stringBuilder.append(realmGet$arrived_timestamp() != null ? realmGet$arrived_timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimated_completion_date:");
        stringBuilder.append(realmGet$estimated_completion_date() != null ? realmGet$estimated_completion_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provisional_date:");
        stringBuilder.append(realmGet$provisional_date() != null ? realmGet$provisional_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{the_date:");
        stringBuilder.append(realmGet$the_date() != null ? realmGet$the_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organisation_name:");
        stringBuilder.append(realmGet$organisation_name() != null ? realmGet$organisation_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rate_id:");
        stringBuilder.append(realmGet$rate_id() != null ? realmGet$rate_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority() != null ? realmGet$priority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{external_application_src:");
        stringBuilder.append(realmGet$external_application_src() != null ? realmGet$external_application_src() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_vary:");
        stringBuilder.append(realmGet$can_vary() != null ? realmGet$can_vary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earlier_appointment:");
        stringBuilder.append(realmGet$earlier_appointment() != null ? realmGet$earlier_appointment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outcome:");
        stringBuilder.append(realmGet$outcome() != null ? realmGet$outcome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complete_signature:");
        stringBuilder.append(realmGet$complete_signature() != null ? realmGet$complete_signature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planner_comments:");
        stringBuilder.append(realmGet$planner_comments() != null ? realmGet$planner_comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_type:");
        stringBuilder.append(realmGet$job_type() != null ? realmGet$job_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointment_window:");
        stringBuilder.append(realmGet$appointment_window() != null ? realmGet$appointment_window() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_no:");
        stringBuilder.append(realmGet$order_no() != null ? realmGet$order_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_no_iteration:");
        stringBuilder.append(realmGet$order_no_iteration() != null ? realmGet$order_no_iteration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{other_contact_name:");
        stringBuilder.append(realmGet$other_contact_name() != null ? realmGet$other_contact_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{other_contact_tel:");
        stringBuilder.append(realmGet$other_contact_tel() != null ? realmGet$other_contact_tel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_type:");
        stringBuilder.append(realmGet$schedule_type() != null ? realmGet$schedule_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        stringBuilder.append(realmGet$start_time() != null ? realmGet$start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_time:");
        stringBuilder.append(realmGet$end_time() != null ? realmGet$end_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tenant_recharge:");
        stringBuilder.append(realmGet$tenant_recharge() != null ? realmGet$tenant_recharge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructions_acknowledged:");
        stringBuilder.append(realmGet$instructions_acknowledged() != null ? realmGet$instructions_acknowledged() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{track_location:");
        stringBuilder.append(realmGet$track_location() != null ? realmGet$track_location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{track_location_interval:");
        stringBuilder.append(realmGet$track_location_interval() != null ? realmGet$track_location_interval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{track_location_endpoint:");
        stringBuilder.append(realmGet$track_location_endpoint() != null ? realmGet$track_location_endpoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{track_location_api_key:");
        stringBuilder.append(realmGet$track_location_api_key() != null ? realmGet$track_location_api_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequiredFormSubmitted:");
        stringBuilder.append(realmGet$isRequiredFormSubmitted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_started_enabled:");
        stringBuilder.append(realmGet$work_started_enabled() != null ? realmGet$work_started_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequirePhotoBefore:");
        stringBuilder.append(realmGet$isRequirePhotoBefore() != null ? realmGet$isRequirePhotoBefore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequirePhotoAfter:");
        stringBuilder.append(realmGet$isRequirePhotoAfter() != null ? realmGet$isRequirePhotoAfter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_back_dated_arrival:");
        stringBuilder.append(realmGet$allow_back_dated_arrival() != null ? realmGet$allow_back_dated_arrival() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mandatory_en_route:");
        stringBuilder.append(realmGet$mandatory_en_route() != null ? realmGet$mandatory_en_route() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_started:");
        stringBuilder.append(realmGet$work_started() != null ? realmGet$work_started() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOld:");
        stringBuilder.append(realmGet$isOld());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageCount:");
        stringBuilder.append(realmGet$imageCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activities:");
        stringBuilder.append("RealmList<JobActivityModel>[").append(realmGet$activities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        stringBuilder.append("RealmList<JobAttachmentModel>[").append(realmGet$attachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_notes:");
        stringBuilder.append("RealmList<JobNoteModel>[").append(realmGet$order_notes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_appointments:");
        stringBuilder.append("RealmList<RelatedAppointments>[").append(realmGet$related_appointments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejection_codes:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$rejection_codes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{required_forms:");
        stringBuilder.append("RealmList<JobFormModel>[").append(realmGet$required_forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrival_forms:");
        stringBuilder.append("RealmList<JobArrivalFormsModel>[").append(realmGet$arrival_forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outcome_codes:");
        stringBuilder.append("RealmList<JobOutcomeCodes>[").append(realmGet$outcome_codes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructions:");
        stringBuilder.append("RealmList<JobInstructionsModel>[").append(realmGet$instructions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assets:");
        stringBuilder.append("RealmList<JobAssetsModel>[").append(realmGet$assets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property:");
        stringBuilder.append(realmGet$property() != null ? "JobProperty" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loading:");
        stringBuilder.append(realmGet$loading());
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy aJob = (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJob.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJob.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJob.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
