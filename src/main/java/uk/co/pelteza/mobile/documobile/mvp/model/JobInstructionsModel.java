/*
 * Stores one instruction record, made of activity code, description, instruction file and
 * instruction title strings, as a Realm object. It carries the same four strings across Android
 * Parcels, writing and reading them in one fixed order.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class JobInstructionsModel extends RealmObject implements GenericInterface, Parcelable {
    public String activity_code;
    public String description;
    public String instruction_file;
    public String instruction_title;

    public JobInstructionsModel() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; changing one side alone would
     * shift each later value into the wrong field.
     */
    protected JobInstructionsModel(Parcel in) {
        activity_code = in.readString();
        description = in.readString();
        instruction_file = in.readString();
        instruction_title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activity_code);
        dest.writeString(description);
        dest.writeString(instruction_file);
        dest.writeString(instruction_title);
    }

    /**
     * Android finds this field by name to rebuild instances, and each object it returns is newly
     * built from the Parcel through the protected constructor.
     */
    public static final Creator<JobInstructionsModel> CREATOR = new Creator<JobInstructionsModel>() {
        @Override
        public JobInstructionsModel createFromParcel(Parcel in) {
            return new JobInstructionsModel(in);
        }

        @Override
        public JobInstructionsModel[] newArray(int size) {
            return new JobInstructionsModel[size];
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

    public String realmGet$instruction_file() {
        return instruction_file;
    }

    public String realmGet$instruction_title() {
        return instruction_title;
    }
}
