/*
 * Holds one arithmetic mapping, read from XML by Simple XML and passed between Android components
 * as a Parcelable. Simple XML fills the three fields through their annotations, using the public
 * no-argument constructor. The Parcel constructor and writeToParcel copy the same three fields in
 * one fixed order, so a mapping written by writeToParcel can be rebuilt through CREATOR. The
 * nested operation options are parcelled through their own CREATOR.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets parsing skip XML elements and attributes that have no matching field instead
 * of failing.
 */
@Root(name = "ArithmeticMapping", strict = false)
public class ArithmeticMapping implements Parcelable {
    /**
     * inline = true means option elements sit directly under ArithmeticMapping with no wrapping
     * list element; the list is required by default, so a mapping with no options fails to parse.
     */
    @ElementList(inline = true, name = "ArithmeticOperationOptions")
    private List<ArithmeticOperationOption> arithmeticOperationOptions;

    @Element(name = "DefaultToggleFieldGUID")
    private String defaultToggleFieldGUID;

    /**
     * required = false, so this stays null when the XML has no dependent fields; writeStringList
     * and createStringArrayList carry a null list through the parcel as null.
     */
    @ElementList(inline = true, name = "DependentFields", required = false)
    private List<String> dependentFields;

    public ArithmeticMapping() {
    }

    /**
     * Reads options, default GUID, then dependent fields, the order writeToParcel writes them;
     * changing the order on one side only misaligns every later field.
     */
    protected ArithmeticMapping(Parcel in) {
        arithmeticOperationOptions = in.createTypedArrayList(ArithmeticOperationOption.CREATOR);
        defaultToggleFieldGUID = in.readString();
        dependentFields = in.createStringArrayList();
    }

    public static final Creator<ArithmeticMapping> CREATOR = new Creator<ArithmeticMapping>() {
        @Override
        public ArithmeticMapping createFromParcel(Parcel in) {
            return new ArithmeticMapping(in);
        }

        @Override
        public ArithmeticMapping[] newArray(int size) {
            return new ArithmeticMapping[size];
        }
    };

    public List<ArithmeticOperationOption> getArithmeticOperationOptions() {
        return arithmeticOperationOptions;
    }

    public void setArithmeticOperationOptions(List<ArithmeticOperationOption> arithmeticOperationOptions) {
        this.arithmeticOperationOptions = arithmeticOperationOptions;
    }

    public void setDefaultToggleFieldGUID(String defaultToggleFieldGUID) {
        this.defaultToggleFieldGUID = defaultToggleFieldGUID;
    }

    public void setDependentFields(List<String> dependentFields) {
        this.dependentFields = dependentFields;
    }

    public String getDefaultToggleFieldGUID() {
        return defaultToggleFieldGUID;
    }

    public List<String> getDependentFields() {
        return dependentFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(arithmeticOperationOptions);
        dest.writeString(defaultToggleFieldGUID);
        dest.writeStringList(dependentFields);
    }
}
