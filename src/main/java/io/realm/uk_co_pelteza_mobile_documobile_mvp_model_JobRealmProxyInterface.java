/*
 * Declares the accessors for a job, the root that links to its property, activities, instructions,
 * assets, attachments, arrival forms, notes, outcome codes, related appointments, rejection codes
 * and required forms. Most scalar fields are Strings, including times, dates, flags and the
 * location-tracking settings. Only loading and imageCount are int, and only isDeleted,
 * isRequiredFormSubmitted and isOld are boolean. Each field has a realmGet$ and realmSet$ pair in
 * Realm's accessor form, and every to-many link is a RealmList of the related model type.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes;
import uk.co.pelteza.mobile.documobile.mvp.model.JobProperty;
import uk.co.pelteza.mobile.documobile.mvp.model.RealmString;
import uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments;
import uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxyInterface {
    public String realmGet$customer_order_no();
    public void realmSet$customer_order_no(String value);
    public String realmGet$schedule_id();
    public void realmSet$schedule_id(String value);
    public String realmGet$allow_back_dated_arrival();
    public void realmSet$allow_back_dated_arrival(String value);
    public String realmGet$order_id();
    public void realmSet$order_id(String value);
    public String realmGet$outcome();
    public void realmSet$outcome(String value);
    public String realmGet$planner_comments();
    public void realmSet$planner_comments(String value);
    /**
     * A primitive int, so unlike the String fields around it, it always holds a number and can
     * never be null.
     */
    public int realmGet$loading();
    public void realmSet$loading(int value);
    public String realmGet$provisional_date();
    public void realmSet$provisional_date(String value);
    public String realmGet$request_date();
    public void realmSet$request_date(String value);
    public String realmGet$mandatory_en_route();
    public void realmSet$mandatory_en_route(String value);
    public String realmGet$end_time();
    public void realmSet$end_time(String value);
    public String realmGet$start_time();
    public void realmSet$start_time(String value);
    /**
     * The ETA is split into separate hour and minute Strings, so a caller must parse both; for
     * example "9" and "5" must be converted and padded by the caller to show 09:05.
     */
    public String realmGet$eta_hour();
    public void realmSet$eta_hour(String value);
    public String realmGet$eta_minute();
    public void realmSet$eta_minute(String value);
    /**
     * The four track_location fields carry location-tracking settings as Strings; the interval in
     * particular has to be parsed to a number before it can drive any timing.
     */
    public String realmGet$track_location();
    public void realmSet$track_location(String value);
    public String realmGet$track_location_interval();
    public void realmSet$track_location_interval(String value);
    public String realmGet$track_location_endpoint();
    public void realmSet$track_location_endpoint(String value);
    public String realmGet$track_location_api_key();
    public void realmSet$track_location_api_key(String value);
    public String realmGet$the_date();
    public void realmSet$the_date(String value);
    public String realmGet$estimated_completion_date();
    public void realmSet$estimated_completion_date(String value);
    public String realmGet$earlier_appointment();
    public void realmSet$earlier_appointment(String value);
    public RealmList<JobActivityModel> realmGet$activities();
    public void realmSet$activities(RealmList<JobActivityModel> value);
    public String realmGet$rate_id();
    public void realmSet$rate_id(String value);
    public String realmGet$job_type();
    public void realmSet$job_type(String value);
    public String realmGet$order_no();
    public void realmSet$order_no(String value);
    public String realmGet$external_application_src();
    public void realmSet$external_application_src(String value);
    public String realmGet$schedule_type();
    public void realmSet$schedule_type(String value);
    public String realmGet$order_no_iteration();
    public void realmSet$order_no_iteration(String value);
    public String realmGet$tenant_recharge();
    public void realmSet$tenant_recharge(String value);
    /**
     * Like loading, a primitive int that cannot be null, unlike the nullable String and list
     * fields.
     */
    public int realmGet$imageCount();
    public void realmSet$imageCount(int value);
    public String realmGet$appointment_window();
    public void realmSet$appointment_window(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * A single link rather than a list: a job refers to at most one JobProperty, and as an object
     * reference the value may be null.
     */
    public JobProperty realmGet$property();
    public void realmSet$property(JobProperty value);
    public RealmList<JobInstructionsModel> realmGet$instructions();
    public void realmSet$instructions(RealmList<JobInstructionsModel> value);
    /**
     * Acknowledgement of instructions is a String kept apart from the instructions list, so the
     * two are set independently.
     */
    public String realmGet$instructions_acknowledged();
    public void realmSet$instructions_acknowledged(String value);
    public RealmList<JobAssetsModel> realmGet$assets();
    public void realmSet$assets(RealmList<JobAssetsModel> value);
    public String realmGet$work_started();
    public void realmSet$work_started(String value);
    public String realmGet$work_started_enabled();
    public void realmSet$work_started_enabled(String value);
    /**
     * arrived_time and arrived_timestamp are two separate Strings; nothing here keeps them
     * consistent, so a caller updating one must set the other itself.
     */
    public String realmGet$arrived_time();
    public void realmSet$arrived_time(String value);
    public String realmGet$arrived_timestamp();
    public void realmSet$arrived_timestamp(String value);
    public String realmGet$complete_signature();
    public void realmSet$complete_signature(String value);
    public String realmGet$organisation_name();
    public void realmSet$organisation_name(String value);
    public String realmGet$other_contact_name();
    public void realmSet$other_contact_name(String value);
    public String realmGet$other_contact_tel();
    public void realmSet$other_contact_tel(String value);
    public RealmList<JobAttachmentModel> realmGet$attachments();
    public void realmSet$attachments(RealmList<JobAttachmentModel> value);
    /**
     * Although named like the boolean flags, isRequirePhotoAfter and isRequirePhotoBefore are
     * Strings, so they need text comparison rather than a boolean test.
     */
    public String realmGet$isRequirePhotoAfter();
    public void realmSet$isRequirePhotoAfter(String value);
    public String realmGet$isRequirePhotoBefore();
    public void realmSet$isRequirePhotoBefore(String value);
    public String realmGet$can_vary();
    public void realmSet$can_vary(String value);
    public RealmList<JobArrivalFormsModel> realmGet$arrival_forms();
    public void realmSet$arrival_forms(RealmList<JobArrivalFormsModel> value);
    public boolean realmGet$isRequiredFormSubmitted();
    public void realmSet$isRequiredFormSubmitted(boolean value);
    /**
     * Notes appear twice: order_notes as linked JobNoteModel objects and notes as a single String,
     * each set separately.
     */
    public RealmList<JobNoteModel> realmGet$order_notes();
    public void realmSet$order_notes(RealmList<JobNoteModel> value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public RealmList<JobOutcomeCodes> realmGet$outcome_codes();
    public void realmSet$outcome_codes(RealmList<JobOutcomeCodes> value);
    public RealmList<RelatedAppointments> realmGet$related_appointments();
    public void realmSet$related_appointments(RealmList<RelatedAppointments> value);
    /**
     * Each element is a RealmString object rather than a plain String, so callers must unwrap it
     * to get the code text.
     */
    public RealmList<RealmString> realmGet$rejection_codes();
    public void realmSet$rejection_codes(RealmList<RealmString> value);
    public String realmGet$priority();
    public void realmSet$priority(String value);
    public boolean realmGet$isOld();
    public void realmSet$isOld(boolean value);
    /**
     * Required forms use JobFormModel from the User subpackage, a different type from the
     * JobArrivalFormsModel list used for arrival forms.
     */
    public RealmList<JobFormModel> realmGet$required_forms();
    public void realmSet$required_forms(RealmList<JobFormModel> value);
}
