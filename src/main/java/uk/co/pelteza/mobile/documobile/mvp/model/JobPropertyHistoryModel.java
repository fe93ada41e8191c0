/*
 * Holds one order record as string fields: activity description, cancelled and
 * practically-complete markers, ids, number and status. It also keeps a Realm list of schedule
 * entries. Realm stores it, and it travels through Parcels; the parcel carries the seven string
 * fields, which writeToParcel and the Parcel constructor reached through CREATOR must visit in the
 * same sequence. Implementing GenericInterface lets it be passed wherever that interface type is
 * expected.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

public class JobPropertyHistoryModel extends RealmObject implements GenericInterface, Parcelable {
    private String activity_description;
    /**
     * cancelled and practically_complete are held as strings rather than booleans, so they keep
     * whatever text was supplied and are never interpreted here.
     */
    private String cancelled;
    private String main_detail_id;
    private String order_id;
    private String order_no;
    private String order_status;
    private String practically_complete;
    /**
     * List of JobPropertyScheduleModel entries; it is null on instances from either constructor
     * until setSchedule supplies one.
     */
    private RealmList<JobPropertyScheduleModel> schedule;

    /**
     * Realm needs this public no-argument constructor to build instances; all fields start as
     * null.
     */
    public JobPropertyHistoryModel() {
        // Required empty public constructor.
    }

    // Constructor used by CREATOR.
    protected JobPropertyHistoryModel(Parcel in) {
        // The reads follow writeToParcel's order: description, cancelled, main_detail_id,
        // order_id, order_no, order_status, practically_complete. Any mismatch hands each value to
        // the wrong field.
        this.activity_description = in.readString();
        this.cancelled = in.readString();
        this.main_detail_id = in.readString();
        this.order_id = in.readString();
        this.order_no = in.readString();
        this.order_status = in.readString();
        this.practically_complete = in.readString();
    }

    public String getActivity_description() {
        return activity_description;
    }

    public void setActivity_description(String activity_description) {
        this.activity_description = activity_description;
    }

    public String getCancelled() {
        return cancelled;
    }

    public void setCancelled(String cancelled) {
        this.cancelled = cancelled;
    }

    public String getMain_detail_id() {
        return main_detail_id;
    }

    public void setMain_detail_id(String main_detail_id) {
        this.main_detail_id = main_detail_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPractically_complete() {
        return practically_complete;
    }

    public void setPractically_complete(String practically_complete) {
        this.practically_complete = practically_complete;
    }

    public RealmList<JobPropertyScheduleModel> getSchedule() {
        return schedule;
    }

    /**
     * Stores the given list reference as it is, so the caller and this object share one list.
     */
    public void setSchedule(RealmList<JobPropertyScheduleModel> schedule) {
        this.schedule = schedule;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, so unset fields survive the round trip
        // unchanged.
        dest.writeString(this.activity_description);
        dest.writeString(this.cancelled);
        dest.writeString(this.main_detail_id);
        dest.writeString(this.order_id);
        dest.writeString(this.order_no);
        dest.writeString(this.order_status);
        dest.writeString(this.practically_complete);
    }

    /**
     * Android finds this creator by the exact field name CREATOR; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<JobPropertyHistoryModel> CREATOR = new Creator<JobPropertyHistoryModel>() {
        public JobPropertyHistoryModel createFromParcel(Parcel source) {
            return new JobPropertyHistoryModel(source);
        }

        public JobPropertyHistoryModel[] newArray(int size) {
            return new JobPropertyHistoryModel[size];
        }
    };
}
