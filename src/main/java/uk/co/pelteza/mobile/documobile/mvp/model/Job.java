/*
 * Defines the stored record of a scheduled job, kept in Realm under its schedule id and flattened
 * to an Android Parcel to pass between components. Most details are raw strings behind plain
 * getters and setters. Related records (activities, attachments, notes, forms, outcome codes,
 * instructions, assets and the job's property) are held as Realm links. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. Only part of the state goes into
 * the parcel, so a copy rebuilt from one lacks the links and several scalar fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel;

/**
 * Extending RealmObject lets Realm store and load jobs. Implementing Parcelable, through CREATOR,
 * writeToParcel and the Parcel constructor, lets a job be written to and rebuilt from a Parcel.
 */
public class Job extends RealmObject implements Parcelable {
    /**
     * Realm keeps at most one stored Job per schedule_id value, so this string is what identifies
     * a job across saves and loads.
     */
    @PrimaryKey
    private String schedule_id;
    private String name;
    private String customer_order_no;
    private String request_date;
    private String eta_hour;
    private String eta_minute;
    private String arrived_time;
    /**
     * Not written to the parcel, unlike arrived_time, so a job rebuilt from a parcel has this null
     * even when the original had it set.
     */
    private String arrived_timestamp;
    private String estimated_completion_date;
    private String provisional_date;
    private String the_date;
    private String organisation_name;
    private String rate_id;
    private String priority;
    private String external_application_src;
    private String can_vary;
    private String earlier_appointment;
    private String outcome;
    private String complete_signature;
    private String planner_comments;
    private String job_type;
    private String appointment_window;
    private String order_no;
    private String order_no_iteration;
    private String other_contact_name;
    private String other_contact_tel;
    private String schedule_type;
    private String start_time;
    private String end_time;
    private String tenant_recharge;
    private String instructions_acknowledged;
    private String track_location;
    private String track_location_interval;
    private String track_location_endpoint;
    private String track_location_api_key;
    private String order_id;
    /**
     * Lives only in Realm. writeToParcel skips it, so a parcelled copy always reads false here
     * whatever the original held.
     */
    private boolean isRequiredFormSubmitted;
    /**
     * The public fields from here down can be read or assigned directly as well as through their
     * accessors. All of them except loading are part of the parcel sequence.
     */
    public String work_started_enabled;
    private String isRequirePhotoBefore;
    private String isRequirePhotoAfter;
    public String allow_back_dated_arrival;
    public String notes;
    public String mandatory_en_route;
    public String work_started;
    public boolean isDeleted;
    //Default value is false
    private boolean isOld;
    //The number of images for this Job
    private int imageCount;
    /**
     * None of these linked lists, nor property below, are written to the parcel. On a copy built
     * from a parcel each one is null until a setter assigns it.
     */
    private RealmList<JobActivityModel> activities;
    private RealmList<JobAttachmentModel> attachments;
    private RealmList<JobNoteModel> order_notes;
    private RealmList<RelatedAppointments> related_appointments;
    private RealmList<RealmString> rejection_codes;
    private RealmList<JobFormModel> required_forms;
    private RealmList<JobArrivalFormsModel> arrival_forms;
    private RealmList<JobOutcomeCodes> outcome_codes;
    private RealmList<JobInstructionsModel> instructions;
    private RealmList<JobAssetsModel> assets;
    private JobProperty property;
    //Defaults to -1
    public int loading = -1;
    /**
     * Android looks up this static CREATOR to rebuild jobs. createFromParcel hands the parcel to
     * the protected constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    /**
     * Realm calls this no-argument constructor itself when it creates instances. Fields start
     * null, false or zero, except loading, which its initializer sets to -1.
     */
    public Job() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, because a Parcel holds no
     * field names. Adding, removing or reordering a read here without the same change there shifts
     * every later value into the wrong field. For example, imageCount is the fourteenth value and
     * is written with writeInt, so the fourteenth read must be readInt. A readString at that
     * position would consume the int's bytes as string data and misalign everything after it.
     */
    protected Job(Parcel in) {
        notes = in.readString();
        name = in.readString();
        appointment_window = in.readString();
        arrived_time = in.readString();
        can_vary = in.readString();
        complete_signature = in.readString();
        customer_order_no = in.readString();
        earlier_appointment = in.readString();
        end_time = in.readString();
        estimated_completion_date = in.readString();
        eta_hour = in.readString();
        eta_minute = in.readString();
        external_application_src = in.readString();
        // The only int in the sequence; it sits between external_application_src and
        // instructions_acknowledged and must stay there on both sides.
        imageCount = in.readInt();
        instructions_acknowledged = in.readString();
        job_type = in.readString();
        order_no = in.readString();
        order_no_iteration = in.readString();
        organisation_name = in.readString();
        other_contact_name = in.readString();
        other_contact_tel = in.readString();
        priority = in.readString();
        provisional_date = in.readString();
        request_date = in.readString();
        // The primary key is restored from the parcel, so a rebuilt copy still carries the id it
        // was stored under.
        schedule_id = in.readString();
        schedule_type = in.readString();
        rate_id = in.readString();
        start_time = in.readString();
        tenant_recharge = in.readString();
        the_date = in.readString();
        track_location = in.readString();
        track_location_interval = in.readString();
        // A boolean travels as one byte. writeToParcel sends 1 for true and 0 for false, and this
        // read turns any non-zero byte back into true.
        isOld = in.readByte() != 0;
        planner_comments = in.readString();
        work_started = in.readString();
        work_started_enabled = in.readString();
        mandatory_en_route = in.readString();
        isRequirePhotoBefore = in.readString();
        isRequirePhotoAfter = in.readString();
        allow_back_dated_arrival = in.readString();
        // Last value read. Fields never written, such as the linked lists, property, order_id,
        // outcome, arrived_timestamp, the tracking endpoint and key, and isRequiredFormSubmitted,
        // keep their defaults; loading stays at -1 from its initializer.
        isDeleted = in.readByte() != 0;
    }

    /**
     * Photo requirements are held as strings rather than booleans, so callers compare the text
     * themselves. Both this pair and the after-photo pair go into the parcel.
     */
    public String getIsRequirePhotoBefore() {
        return isRequirePhotoBefore;
    }

    public void setIsRequirePhotoBefore(String isRequirePhotoBefore) {
        this.isRequirePhotoBefore = isRequirePhotoBefore;
    }

    public String getIsRequirePhotoAfter() {
        return isRequirePhotoAfter;
    }

    public void setIsRequirePhotoAfter(String isRequirePhotoAfter) {
        this.isRequirePhotoAfter = isRequirePhotoAfter;
    }

    public String getArrived_timestamp() {
        return arrived_timestamp;
    }

    public void setArrived_timestamp(String arrived_timestamp) {
        this.arrived_timestamp = arrived_timestamp;
    }

    /**
     * Returns the field's own list reference, so changes made through the result change this job's
     * activities.
     */
    public RealmList<JobActivityModel> getActivities() {
        return activities;
    }

    public void setActivities(RealmList<JobActivityModel> activities) {
        this.activities = activities;
    }

    public String getAppointment_window() {
        return appointment_window;
    }

    public void setAppointment_window(String appointment_window) {
        this.appointment_window = appointment_window;
    }

    public String getArrived_time() {
        return arrived_time;
    }

    public void setArrived_time(String arrived_time) {
        this.arrived_time = arrived_time;
    }

    public String getCan_vary() {
        return can_vary;
    }

    public void setCan_vary(String can_vary) {
        this.can_vary = can_vary;
    }

    public String getComplete_signature() {
        return complete_signature;
    }

    public void setComplete_signature(String complete_signature) {
        this.complete_signature = complete_signature;
    }

    public String getCustomer_order_no() {
        return customer_order_no;
    }

    public void setCustomer_order_no(String customer_order_no) {
        this.customer_order_no = customer_order_no;
    }

    public String getEarlier_appointment() {
        return earlier_appointment;
    }

    public void setEarlier_appointment(String earlier_appointment) {
        this.earlier_appointment = earlier_appointment;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEstimated_completion_date() {
        return estimated_completion_date;
    }

    public void setEstimated_completion_date(String estimated_completion_date) {
        this.estimated_completion_date = estimated_completion_date;
    }

    public String getEta_hour() {
        return eta_hour;
    }

    public void setEta_hour(String eta_hour) {
        this.eta_hour = eta_hour;
    }

    public String getEta_minute() {
        return eta_minute;
    }

    public void setEta_minute(String eta_minute) {
        this.eta_minute = eta_minute;
    }

    public String getExternal_application_src() {
        return external_application_src;
    }

    public void setExternal_application_src(String external_application_src) {
        this.external_application_src = external_application_src;
    }

    /**
     * Returns whatever count a caller last set; nothing in this class recomputes it from
     * attachments or other lists. It is carried in the parcel as an int.
     */
    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getInstructions_acknowledged() {
        return instructions_acknowledged;
    }

    public void setInstructions_acknowledged(String instructions_acknowledged) {
        this.instructions_acknowledged = instructions_acknowledged;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no_iteration() {
        return order_no_iteration;
    }

    public void setOrder_no_iteration(String order_no_iteration) {
        this.order_no_iteration = order_no_iteration;
    }

    public String getOrganisation_name() {
        return organisation_name;
    }

    public void setOrganisation_name(String organisation_name) {
        this.organisation_name = organisation_name;
    }

    public String getOther_contact_name() {
        return other_contact_name;
    }

    public void setOther_contact_name(String other_contact_name) {
        this.other_contact_name = other_contact_name;
    }

    public String getOther_contact_tel() {
        return other_contact_tel;
    }

    public void setOther_contact_tel(String other_contact_tel) {
        this.other_contact_tel = other_contact_tel;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getProvisional_date() {
        return provisional_date;
    }

    public void setProvisional_date(String provisional_date) {
        this.provisional_date = provisional_date;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(String schedule_type) {
        this.schedule_type = schedule_type;
    }

    public String getRate_id() {
        return rate_id;
    }

    public void setRate_id(String rate_id) {
        this.rate_id = rate_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTenant_recharge() {
        return tenant_recharge;
    }

    public void setTenant_recharge(String tenant_recharge) {
        this.tenant_recharge = tenant_recharge;
    }

    /**
     * Returns the_date. Its setter is setThe_date, so the getter and setter for this field have
     * different names.
     */
    public String getJobDate() {
        return the_date;
    }

    public void setThe_date(String the_date) {
        this.the_date = the_date;
    }

    public String getTrack_location() {
        return track_location;
    }

    public void setTrack_location(String track_location) {
        this.track_location = track_location;
    }

    public String getTrack_location_interval() {
        return track_location_interval;
    }

    public void setTrack_location_interval(String track_location_interval) {
        this.track_location_interval = track_location_interval;
    }

    /**
     * Each rejection code is one RealmString element. The list is stored by Realm but never
     * parcelled.
     */
    public RealmList<RealmString> getRejection_codes() {
        return rejection_codes;
    }

    public void setRejection_codes(RealmList<RealmString> rejection_codes) {
        this.rejection_codes = rejection_codes;
    }

    public RealmList<JobFormModel> getRequired_forms() {
        return required_forms;
    }

    public void setRequired_forms(RealmList<JobFormModel> required_forms) {
        this.required_forms = required_forms;
    }

    public RealmList<JobArrivalFormsModel> getArrival_forms() {
        return arrival_forms;
    }

    public void setArrival_forms(RealmList<JobArrivalFormsModel> arrival_forms) {
        this.arrival_forms = arrival_forms;
    }

    public JobProperty getProperty() {
        return property;
    }

    public void setProperty(JobProperty property) {
        this.property = property;
    }

    public RealmList<JobOutcomeCodes> getOutcome_codes() {
        return outcome_codes;
    }

    public void setOutcome_codes(RealmList<JobOutcomeCodes> outcome_codes) {
        this.outcome_codes = outcome_codes;
    }

    public RealmList<JobInstructionsModel> getInstructions() {
        return instructions;
    }

    public void setInstructions(RealmList<JobInstructionsModel> instructions) {
        this.instructions = instructions;
    }

    public RealmList<JobAssetsModel> getAssets() {
        return assets;
    }

    public void setAssets(RealmList<JobAssetsModel> assets) {
        this.assets = assets;
    }

    /**
     * Paired with setOld. The value is carried in the parcel as a single byte, right after
     * track_location_interval.
     */
    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public RealmList<JobAttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<JobAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public RealmList<JobNoteModel> getOrder_notes() {
        return order_notes;
    }

    public void setOrder_notes(RealmList<JobNoteModel> order_notes) {
        this.order_notes = order_notes;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Reports the flag set through setRequiredFormSubmitted. Nothing here derives it from
     * required_forms, and it does not survive parcelling.
     */
    public boolean isRequiredFormSubmitted() {
        return isRequiredFormSubmitted;
    }

    public void setRequiredFormSubmitted(boolean requiredFormSubmitted) {
        isRequiredFormSubmitted = requiredFormSubmitted;
    }

    public RealmList<RelatedAppointments> getRelated_appointments() {
        return related_appointments;
    }

    public void setRelated_appointments(RealmList<RelatedAppointments> related_appointments) {
        this.related_appointments = related_appointments;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getPlanner_comments() {
        return planner_comments;
    }

    public void setPlanner_comments(String planner_comments) {
        this.planner_comments = planner_comments;
    }

    /**
     * Reads the public work_started field, the same value setWorkstarted_date assigns. It is
     * separate from work_started_enabled, which has its own pair below.
     */
    public String getWorkstarted_date() {
        return work_started;
    }

    public void setWorkstarted_date(String work_started) {
        this.work_started = work_started;
    }

    public String getWorkstarted_enabled() {
        return work_started_enabled;
    }

    /**
     * The argument is stored into work_started_enabled, whatever the parameter is called.
     */
    public void setWorkstarted_enabled(String workStarted) {
        this.work_started_enabled = workStarted;
    }

    public String getMandatory_en_route() {
        return mandatory_en_route;
    }

    public void setMandatory_en_route(String mandatory_en_route) {
        this.mandatory_en_route = mandatory_en_route;
    }

    public String getAllow_back_dated_arrival() {
        return allow_back_dated_arrival;
    }

    public void setAllow_back_dated_arrival(String allow_back_dated_arrival) {
        this.allow_back_dated_arrival = allow_back_dated_arrival;
    }

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public String getNotes() {return notes;}

    public void setNotes(String notes) {this.notes = notes;}

    /**
     * The tracking endpoint and the key below are held only in Realm; writeToParcel omits both, so
     * they are null on a parcelled copy. track_location and track_location_interval are sent.
     */
    public String getTrack_location_endpoint() {return track_location_endpoint;}

    public void setTrack_location_endpoint(String track_location_endpoint) {this.track_location_endpoint = track_location_endpoint;}

    public String getTrack_location_api_key() {return track_location_api_key;}

    public void setTrack_location_api_key(String track_location_api_key) {this.track_location_api_key = track_location_api_key;}


    /**
     * Writes the sequence the Parcel constructor reads back, and ignores flags. Null strings are
     * allowed, since writeString records null and readString returns it. Any field added to this
     * list must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notes);
        dest.writeString(name);
        dest.writeString(appointment_window);
        dest.writeString(arrived_time);
        dest.writeString(can_vary);
        dest.writeString(complete_signature);
        dest.writeString(customer_order_no);
        dest.writeString(earlier_appointment);
        dest.writeString(end_time);
        dest.writeString(estimated_completion_date);
        dest.writeString(eta_hour);
        dest.writeString(eta_minute);
        dest.writeString(external_application_src);
        // Must remain writeInt so it lines up with the readInt at the same position in the
        // constructor.
        dest.writeInt(imageCount);
        dest.writeString(instructions_acknowledged);
        dest.writeString(job_type);
        dest.writeString(order_no);
        dest.writeString(order_no_iteration);
        dest.writeString(organisation_name);
        dest.writeString(other_contact_name);
        dest.writeString(other_contact_tel);
        dest.writeString(priority);
        dest.writeString(provisional_date);
        dest.writeString(request_date);
        dest.writeString(schedule_id);
        dest.writeString(schedule_type);
        dest.writeString(rate_id);
        dest.writeString(start_time);
        dest.writeString(tenant_recharge);
        dest.writeString(the_date);
        dest.writeString(track_location);
        dest.writeString(track_location_interval);
        // Encodes isOld as 1 or 0, which the constructor's readByte() != 0 turns back into a
        // boolean.
        dest.writeByte((byte) (isOld ? 1 : 0));
        dest.writeString(planner_comments);
        dest.writeString(work_started);
        dest.writeString(work_started_enabled);
        dest.writeString(mandatory_en_route);
        dest.writeString(isRequirePhotoBefore);
        dest.writeString(isRequirePhotoAfter);
        dest.writeString(allow_back_dated_arrival);
        // Final value written. isDeleted travels in the parcel, while isRequiredFormSubmitted and
        // loading do not.
        dest.writeByte((byte) (isDeleted ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    /**
     * Assigns isDeleted directly. The same value also goes into the parcel as its last byte.
     */
    public void realmSet$isDeleted(boolean value) {
        isDeleted = value;
    }

    /**
     * Assigns the public loading field. Its -1 starting value comes from the field initializer,
     * which runs in both constructors, so a job rebuilt from a parcel also starts at -1.
     */
    public void realmSet$loading(int value) {
        loading = value;
    }
}
