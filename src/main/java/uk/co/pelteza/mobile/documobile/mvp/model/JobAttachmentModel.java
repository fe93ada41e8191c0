/*
 * Holds an attachment's source, path, name, size, date added and the activity and detail ids it
 * belongs to, as a Realm record that can also be passed in an Android Parcel. Only name, size and
 * path cross the Parcel, in that order, so source, date_added, activity_id and main_detail_id are
 * null on a rebuilt copy.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Pojo class to hold attachment data
 */

public class JobAttachmentModel extends RealmObject implements GenericInterface, Parcelable {

    public String source;
    public String path;
    public String name;
    public String size;
    public String date_added;
    public String activity_id;
    public String main_detail_id;

    public JobAttachmentModel() {
    }

    /**
     * Reads name, size and path in the order writeToParcel writes them; a field added to one
     * method must be added at the same position in the other.
     */
    protected JobAttachmentModel(Parcel in) {
        name = in.readString();
        size = in.readString();
        path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(path);
    }

    /**
     * createFromParcel builds one instance through the Parcel constructor, while newArray only
     * allocates an array whose slots are null.
     */
    public static final Creator<JobAttachmentModel> CREATOR = new Creator<JobAttachmentModel>() {
        @Override
        public JobAttachmentModel createFromParcel(Parcel in) {
            return new JobAttachmentModel(in);
        }

        @Override
        public JobAttachmentModel[] newArray(int size) {
            return new JobAttachmentModel[size];
        }
    };

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$date_added() {
        return date_added;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$path() {
        return path;
    }

    public String realmGet$source() {
        return source;
    }
}
