/*
 * Holds one drill-down filter entry, made of a column name, field id, answer and hidden flag, and
 * passes it between Android components as a Parcelable. Values come in through the four-argument
 * constructor or the setters. The Parcel constructor and writeToParcel move the fields in one
 * fixed order. Because the class declares Cloneable, Object.clone is permitted and would give a
 * field-by-field copy.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

public class DrillDownFilterItem implements Parcelable, Cloneable {
    private String columnName, fieldId, answer;
    private boolean isHidden;

    public DrillDownFilterItem() {
    }

    /**
     * The argument order differs from the field order: isHidden comes before answer, so a call
     * such as new DrillDownFilterItem("Col", "F1", false, "Yes") sets answer to "Yes".
     */
    public DrillDownFilterItem(String columnName, String fieldId, boolean isHidden, String answer) {
        this.columnName = columnName;
        this.fieldId = fieldId;
        this.isHidden = isHidden;
        this.answer = answer;
    }

    /**
     * Reads column, field id, hidden byte, then answer, the same order writeToParcel uses.
     */
    protected DrillDownFilterItem(Parcel in) {
        columnName = in.readString();
        fieldId = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isHidden = in.readByte() != 0;
        answer = in.readString();
    }

    public static final Creator<DrillDownFilterItem> CREATOR = new Creator<DrillDownFilterItem>() {
        @Override
        public DrillDownFilterItem createFromParcel(Parcel in) {
            return new DrillDownFilterItem(in);
        }

        @Override
        public DrillDownFilterItem[] newArray(int size) {
            return new DrillDownFilterItem[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(columnName);
        dest.writeString(fieldId);
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeString(answer);
    }
}
