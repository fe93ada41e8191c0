/*
 * Describes one metadata field of a document as Gson parses it, with its raw JSON value held as an
 * Object that Realm does not store. setStrValue() turns that value into display text in strValue,
 * which Realm does keep. The text survives storage only if that call runs while value is still
 * set, after parsing and before saving.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import uk.co.pelteza.mobile.documobile.utils.Shared;

public class EDRMDocumentMetaData extends RealmObject {

    @PrimaryKey
    @SerializedName("fieldId")
    private String fieldId;

    @SerializedName("fieldType")
    private int fieldType;

    @SerializedName("dataType")
    private int dataType;

    @SerializedName("auditName")
    private String auditName;

    @SerializedName("name")
    private String name;

    @SerializedName("caption")
    private String caption;

    @SerializedName("format")
    private String format;

    @SerializedName("orderBy")
    private int orderBy;

    /**
     * Marked Ignore, so Realm does not persist it; after a round trip through the database only
     * strValue carries the field's content.
     */
    @Ignore
    @SerializedName("value")
    private Object value;

    @SerializedName("hidden")
    private boolean hidden;

    //Local Field
    private String strValue;

    public EDRMDocumentMetaData() {
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Chooses the conversion by fieldType. For 0, value is cast to Boolean and gives "Yes" or
     * "No", so true gives "Yes". For 2, value is cast to String and formatted through
     * Shared.getEdrmDate. For 1, 3 and 5, toString is used. Any other type, 4 included, leaves the
     * empty string. A null value throws NullPointerException for types 0, 1, 3 and 5, and a value
     * of the wrong class throws ClassCastException for 0 and 2.
     */
    public void setStrValue(){
        String str = "";
        switch (fieldType){
            case 0:
                str = (Boolean)getValue() ? "Yes":"No";
                break;
            case 1:
                str = value.toString();
                break;
            case 2:
                str = Shared.getEdrmDate((String) value);
                break;
            case 3:
                str = value.toString();
                break;
            case 5:
                str = value.toString();
                break;
        }

        this.strValue = str;
    }
}
