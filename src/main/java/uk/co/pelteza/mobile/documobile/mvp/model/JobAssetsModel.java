/*
 * Holds an asset's title, description, activity code and short description as a Realm record that
 * can also travel in an Android Parcel. The Parcel constructor and writeToParcel both move all
 * four strings in the order title, description, activity_code, short_description. CREATOR rebuilds
 * instances from that stream.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Class to hold Job Assets data
 */

public class JobAssetsModel extends RealmObject implements GenericInterface, Parcelable {

    public String description;
    public String title;
    public String activity_code;
    public String short_description;

    public JobAssetsModel() {
    }

    /**
     * Reads in the same order that writeToParcel writes, which differs from the field declaration
     * order, so the two methods must change together.
     */
    protected JobAssetsModel(Parcel in) {
        title = in.readString();
        description = in.readString();
        activity_code = in.readString();
        short_description = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(activity_code);
        dest.writeString(short_description);
    }

    /**
     * Android locates this field by name to rebuild assets, and arrays of them, from a Parcel.
     */
    public static final Creator<JobAssetsModel> CREATOR = new Creator<JobAssetsModel>() {
        @Override
        public JobAssetsModel createFromParcel(Parcel in) {
            return new JobAssetsModel(in);
        }

        @Override
        public JobAssetsModel[] newArray(int size) {
            return new JobAssetsModel[size];
        }
    };

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$activity_code() {
        return activity_code;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$short_description() {
        return short_description;
    }

    public String realmGet$title() {
        return title;
    }
}
