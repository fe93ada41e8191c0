/*
 * Holds one outcome code as a Realm object: its id and name, rejection and completion values, and
 * the before-photo and after-photo requirement values, all as strings. The object passes between
 * Android components as a Parcel, with its six fields written and read in one fixed order.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class JobOutcomeCodes extends RealmObject implements Parcelable {
    public String outcome_code_id;
    public String outcome_code_name;
    public String rejection;
    public String completion;
    /**
     * Both photo fields start as an empty string on objects made with the no-argument constructor.
     * The Parcel constructor overwrites them with whatever was written, including null.
     */
    public String required_photo_before = "";
    public String required_photo_after = "";


    public JobOutcomeCodes() {
    }

    /**
     * Only three fields have getters; the other fields are public and are read directly.
     */
    public String getOutcome_code_name() {
        return outcome_code_name;
    }

    public String getRequired_photo_before() {
        return required_photo_before;
    }

    public String getRequired_photo_after() {
        return required_photo_after;
    }

    /**
     * Reads in writeToParcel's order, with the id first and the after-photo value last.
     */
    protected JobOutcomeCodes(Parcel in) {
        outcome_code_id = in.readString();
        outcome_code_name = in.readString();
        rejection = in.readString();
        completion = in.readString();
        required_photo_before = in.readString();
        required_photo_after = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outcome_code_id);
        dest.writeString(outcome_code_name);
        dest.writeString(rejection);
        dest.writeString(completion);
        dest.writeString(required_photo_before);
        dest.writeString(required_photo_after);
    }

    public static final Creator<JobOutcomeCodes> CREATOR = new Creator<JobOutcomeCodes>() {
        @Override
        public JobOutcomeCodes createFromParcel(Parcel in) {
            return new JobOutcomeCodes(in);
        }

        @Override
        public JobOutcomeCodes[] newArray(int size) {
            return new JobOutcomeCodes[size];
        }
    };
}
