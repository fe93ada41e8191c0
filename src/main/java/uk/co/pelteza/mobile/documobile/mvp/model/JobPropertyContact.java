/*
 * Holds the name, landline and mobile of a main contact and of an alternate contact as six
 * strings. Realm stores it, and it moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor, which is reached through CREATOR, must handle the fields in one
 * shared order, because a Parcel records values by position and not by name.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class JobPropertyContact extends RealmObject implements Parcelable {

    private String alternate_contact_landline;
    private String alternate_contact_mobile;
    private String alternate_contact_name;
    private String contact_landline;
    private String contact_mobile;
    private String contact_name;

    /**
     * Realm builds instances through this no-argument constructor, so it must stay public and take
     * no parameters; every field starts as null.
     */
    public JobPropertyContact() {
        // Required empty public constructor.
    }

    // Constructor used by CREATOR.
    protected JobPropertyContact(Parcel in) {
        // Reads in exactly the order writeToParcel writes: alternate landline, mobile and name,
        // then main landline, mobile and name. Swapping two reads would shift values, for instance
        // putting the alternate mobile number into the alternate landline field.
        this.alternate_contact_landline = in.readString();
        this.alternate_contact_mobile = in.readString();
        this.alternate_contact_name = in.readString();
        this.contact_landline = in.readString();
        this.contact_mobile = in.readString();
        this.contact_name = in.readString();
    }

    public String getAlternate_contact_landline() {
        return alternate_contact_landline;
    }

    public void setAlternate_contact_landline(String alternate_contact_landline) {
        this.alternate_contact_landline = alternate_contact_landline;
    }

    public String getAlternate_contact_mobile() {
        return alternate_contact_mobile;
    }

    public void setAlternate_contact_mobile(String alternate_contact_mobile) {
        this.alternate_contact_mobile = alternate_contact_mobile;
    }

    public String getAlternate_contact_name() {
        return alternate_contact_name;
    }

    public void setAlternate_contact_name(String alternate_contact_name) {
        this.alternate_contact_name = alternate_contact_name;
    }

    public String getContact_landline() {
        return contact_landline;
    }

    public void setContact_landline(String contact_landline) {
        this.contact_landline = contact_landline;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which fits because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null when read.
        dest.writeString(this.alternate_contact_landline);
        dest.writeString(this.alternate_contact_mobile);
        dest.writeString(this.alternate_contact_name);
        dest.writeString(this.contact_landline);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.contact_name);
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so renaming it
     * stops instances being rebuilt from a Parcel.
     */
    public static final Creator<JobPropertyContact> CREATOR = new Creator<JobPropertyContact>() {
        public JobPropertyContact createFromParcel(Parcel source) {
            return new JobPropertyContact(source);
        }

        public JobPropertyContact[] newArray(int size) {
            return new JobPropertyContact[size];
        }
    };
}
