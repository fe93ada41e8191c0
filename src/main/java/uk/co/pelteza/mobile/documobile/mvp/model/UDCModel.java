/*
 * Holds a typed description with notes and attached files as a Realm object that can also be
 * passed in a Parcel. Only the three strings are parceled, written and read as type, description,
 * notes; the files list is not written, so a copy rebuilt from a Parcel has files null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UDCModel extends RealmObject implements Parcelable, GenericInterface {

    public UDCModel() {
    }

    /**
     * Any field added to the parcel needs a read here in the same position as its write in
     * writeToParcel.
     */
    protected UDCModel(Parcel in) {
        udc_type = in.readString();
        udc_description = in.readString();
        udc_notes = in.readString();
    }

    public static final Creator<UDCModel> CREATOR = new Creator<UDCModel>() {
        @Override
        public UDCModel createFromParcel(Parcel in) {
            return new UDCModel(in);
        }

        @Override
        public UDCModel[] newArray(int size) {
            return new UDCModel[size];
        }
    };
    public String udc_type ;
    public String udc_description ;
    public String udc_notes ;
    /**
     * Kept only in Realm; not carried through a Parcel.
     */
    public RealmList<UDCFile> files ;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(udc_type);
        dest.writeString(udc_description);
        dest.writeString(udc_notes);

    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public RealmList<UDCFile> realmGet$files() {
        return files;
    }

    public String realmGet$udc_description() {
        return udc_description;
    }

    public String realmGet$udc_notes() {
        return udc_notes;
    }

    public String realmGet$udc_type() {
        return udc_type;
    }
}
