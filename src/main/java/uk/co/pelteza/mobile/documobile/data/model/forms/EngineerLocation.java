/*
 * Holds a latitude and longitude pair as doubles and passes it between Android components as a
 * Parcelable.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

public class EngineerLocation implements Parcelable {
    /**
     * Package-private with no getters, so only classes in this package can read the coordinates
     * directly.
     */
    double latitude;
    double longitude;

    public EngineerLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads latitude, then longitude, matching writeToParcel; swapping the order on one side would
     * silently swap the coordinates.
     */
    protected EngineerLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<EngineerLocation> CREATOR = new Creator<EngineerLocation>() {
        @Override
        public EngineerLocation createFromParcel(Parcel in) {
            return new EngineerLocation(in);
        }

        @Override
        public EngineerLocation[] newArray(int size) {
            return new EngineerLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
