/*
 * Carries one display rule as six public string fields and passes it between Android components as
 * a Parcelable, with the Parcel constructor and writeToParcel moving the strings in one fixed
 * order.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayMapping implements Parcelable {
    /**
     * All six values are kept as plain strings, including those named as IDs or an operator;
     * nothing here parses or checks them, and null survives parcelling.
     */
    public String AnswerGUID;
    public String AnswerID;
    public String LogicalOperator;
    public String ToggleFieldGUID;
    public String ToggleFieldID;
    public String DisplayOption;

    public DisplayMapping() {
    }

    /**
     * A parcel stores values without names, so this order must match writeToParcel exactly.
     */
    protected DisplayMapping(Parcel in) {
        AnswerGUID = in.readString();
        AnswerID = in.readString();
        LogicalOperator = in.readString();
        ToggleFieldGUID = in.readString();
        ToggleFieldID = in.readString();
        DisplayOption = in.readString();
    }

    public static final Creator<DisplayMapping> CREATOR = new Creator<DisplayMapping>() {
        @Override
        public DisplayMapping createFromParcel(Parcel in) {
            return new DisplayMapping(in);
        }

        @Override
        public DisplayMapping[] newArray(int size) {
            return new DisplayMapping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AnswerGUID);
        dest.writeString(AnswerID);
        dest.writeString(LogicalOperator);
        dest.writeString(ToggleFieldGUID);
        dest.writeString(ToggleFieldID);
        dest.writeString(DisplayOption);
    }
}
