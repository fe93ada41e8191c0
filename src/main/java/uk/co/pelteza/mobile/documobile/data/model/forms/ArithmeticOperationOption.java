/*
 * Pairs an integer arithmetic operation code with a toggle field GUID, read from XML and passed
 * between Android components as a Parcelable; ArithmeticMapping parcels lists of these through
 * CREATOR.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class ArithmeticOperationOption implements Parcelable {
    /**
     * Required by default, as is ToggleFieldGUID, so an option missing either element fails to
     * parse; the int is stored exactly as parsed and nothing here maps it to an operation.
     */
    @Element(name = "ArithmeticOperation")
    private int arithmeticOperation;

    @Element(name = "ToggleFieldGUID")
    private String toggleFieldGUID;

    public ArithmeticOperationOption() {
    }

    /**
     * Reads the int before the string, matching writeToParcel; reordering one side alone misreads
     * both values.
     */
    protected ArithmeticOperationOption(Parcel in) {
        arithmeticOperation = in.readInt();
        toggleFieldGUID = in.readString();
    }

    public static final Creator<ArithmeticOperationOption> CREATOR = new Creator<ArithmeticOperationOption>() {
        @Override
        public ArithmeticOperationOption createFromParcel(Parcel in) {
            return new ArithmeticOperationOption(in);
        }

        @Override
        public ArithmeticOperationOption[] newArray(int size) {
            return new ArithmeticOperationOption[size];
        }
    };

    public void setArithmeticOperation(int arithmeticOperation) {
        this.arithmeticOperation = arithmeticOperation;
    }

    public void setToggleFieldGUID(String toggleFieldGUID) {
        this.toggleFieldGUID = toggleFieldGUID;
    }

    public int getArithmeticOperation() {
        return arithmeticOperation;
    }

    public String getToggleFieldGUID() {
        return toggleFieldGUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(arithmeticOperation);
        dest.writeString(toggleFieldGUID);
    }
}
