/*
 * Holds one schedule entry as three strings: the schedule, its date and its finished marker. Realm
 * persists it, and it is sent through Parcels; JobPropertyHistoryModel keeps a list of these.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class JobPropertyScheduleModel extends RealmObject implements GenericInterface, Parcelable {
    private String schedule;
    /**
     * The date and finished marker are kept as raw strings; nothing in this class parses or
     * validates them.
     */
    private String schedule_date;
    private String schedule_finished;

    /**
     * Realm requires this public no-argument constructor, so removing it or adding parameters
     * breaks loading from the database.
     */
    public JobPropertyScheduleModel() {
        // Needed by Realm for database initialisation.
    }

    // Constructor used by CREATOR.
    protected JobPropertyScheduleModel(Parcel in) {
        // The reads must follow writeToParcel's order of schedule, schedule_date and
        // schedule_finished, or each value lands in the wrong field.
        this.schedule = in.readString();
        this.schedule_date = in.readString();
        this.schedule_finished = in.readString();
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getSchedule_finished() {
        return schedule_finished;
    }

    public void setSchedule_finished(String schedule_finished) {
        this.schedule_finished = schedule_finished;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schedule);
        dest.writeString(this.schedule_date);
        dest.writeString(this.schedule_finished);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates the creator under the exact name CREATOR; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<JobPropertyScheduleModel> CREATOR = new Creator<JobPropertyScheduleModel>() {
        public JobPropertyScheduleModel createFromParcel(Parcel source) {
            return new JobPropertyScheduleModel(source);
        }

        public JobPropertyScheduleModel[] newArray(int size) {
            return new JobPropertyScheduleModel[size];
        }
    };
}
