/*
 * Pairs a name with a Job and an index for an error summary and can cross a Parcel, though only
 * name is written and read back.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorSummaryModel implements GenericInterface,Parcelable {

    public String name;

    public Job job;

    public int index;

    public ErrorSummaryModel() {

    }

    /**
     * Reads fields in the order writeToParcel writes them. job and index are not carried, so a
     * rebuilt copy has job null and index 0.
     */
    protected ErrorSummaryModel(Parcel in) {
        name = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ErrorSummaryModel> CREATOR = new Creator<ErrorSummaryModel>() {
        @Override
        public ErrorSummaryModel createFromParcel(Parcel in) {
            return new ErrorSummaryModel(in);
        }

        @Override
        public ErrorSummaryModel[] newArray(int size) {
            return new ErrorSummaryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
