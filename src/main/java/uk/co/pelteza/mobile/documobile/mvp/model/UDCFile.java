/*
 * Stores a file reference with its title as a Realm object that can also be passed in a Parcel.
 * writeToParcel writes instruction_file then instruction_title, and the protected constructor
 * reads them back in that same order.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class UDCFile extends RealmObject implements Parcelable, GenericInterface {

    protected UDCFile(Parcel in) {
        instruction_file = in.readString();
        instruction_title = in.readString();
    }
    public UDCFile() {

    }

    /**
     * Android's Parcelable contract needs this public static CREATOR; it builds single objects
     * through the protected constructor and empty arrays of the requested size.
     */
    public static final Creator<UDCFile> CREATOR = new Creator<UDCFile>() {
        @Override
        public UDCFile createFromParcel(Parcel in) {
            return new UDCFile(in);
        }

        @Override
        public UDCFile[] newArray(int size) {
            return new UDCFile[size];
        }
    };
    public String instruction_file;
    public String instruction_title;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instruction_file);
        dest.writeString(instruction_title);
    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$instruction_file() {
        return instruction_file;
    }

    public String realmGet$instruction_title() {
        return instruction_title;
    }
}
