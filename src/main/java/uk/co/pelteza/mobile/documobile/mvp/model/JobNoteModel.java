/*
 * Stores one note on a job as a Realm object: author name, body, date added, priority and title,
 * all as strings. The object can also be passed between Android components as a Parcel, with its
 * five fields written and read in one fixed order. The author is reached through accessors named
 * added_by rather than through the field's own name.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class JobNoteModel extends RealmObject implements GenericInterface, Parcelable {
    private String user_name;
    private String body;
    private String date_added;
    private String priority;
    private String title;

    public JobNoteModel() {
    }

    /**
     * Reads the five strings in writeToParcel's order with the author first, so a Parcel written
     * in any other order would put values such as the name into body.
     */
    protected JobNoteModel(Parcel in) {
        user_name = in.readString();
        body = in.readString();
        date_added = in.readString();
        priority = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(body);
        dest.writeString(date_added);
        dest.writeString(priority);
        dest.writeString(title);
    }

    public static final Creator<JobNoteModel> CREATOR = new Creator<JobNoteModel>() {
        @Override
        public JobNoteModel createFromParcel(Parcel in) {
            return new JobNoteModel(in);
        }

        @Override
        public JobNoteModel[] newArray(int size) {
            return new JobNoteModel[size];
        }
    };

    /**
     * Both the added_by getter and setter work on user_name; no other field holds the author.
     */
    public String getAdded_by() {
        return user_name;
    }

    public void setAdded_by(String added_by) {
        this.user_name = added_by;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
