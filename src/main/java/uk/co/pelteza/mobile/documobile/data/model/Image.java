package uk.co.pelteza.mobile.documobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image in the gallery: its file path and whether it is selected. Parcelable so the
 * list can be handed to the slideshow in a Bundle.
 */
public class Image implements Parcelable {
    public long id;
    public String path;
    public boolean isSelected;

    public Image() {
    }

    /**
     * Read order mirrors writeToParcel. A new field has to go at the same position in both.
     */
    protected Image(Parcel in) {
        id = in.readLong();
        path = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
