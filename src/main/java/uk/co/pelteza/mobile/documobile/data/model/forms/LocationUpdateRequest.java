package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of the location POST. Gson writes the package-private fields by their names, location and
 * timeStamp.
 */
public class LocationUpdateRequest implements Parcelable {

    EngineerLocation location;
    String timeStamp;

    public LocationUpdateRequest () {
    }

    public LocationUpdateRequest (
            String timeStamp,
            EngineerLocation location) {

        this.timeStamp = timeStamp;
        this.location = location;

    }

    /**
     * Reads exactly what writeToParcel writes, one string; location is not carried, so an instance
     * rebuilt from a Parcel has a null location.
     */
    protected LocationUpdateRequest(Parcel in) {
        timeStamp = in.readString();

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeStamp);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<LocationUpdateRequest> CREATOR = new Creator<LocationUpdateRequest>() {
        @Override
        public LocationUpdateRequest createFromParcel(Parcel in) {
            return new LocationUpdateRequest(in);
        }

        @Override
        public LocationUpdateRequest[] newArray(int size) {
            return new LocationUpdateRequest[size];
        }
    };

}
