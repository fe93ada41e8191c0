/*
 * Holds one form field's definition (label, type, limits, validation, segment, dataset and token
 * settings) and its current answer, mostly as public strings, and can be passed between Android
 * components as a Parcelable. Android rebuilds an instance through CREATOR and the Parcel
 * constructor, which must read values in exactly the order and types that writeToParcel writes
 * them, so a new field has to be added at the same position in both methods. Two static
 * comparators sort fields by page number or by table row, and clone gives a shallow copy.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.List;

public class FormFields implements Parcelable, Cloneable {
    private static final long serialVersionUID = 1L;
    public String AllowableAnswer;
    public String AllowableAnswerDate;
    public String AllowableAnswerKey;
    public String AllowableAnswerNumeric;
    public String AllowableAnswerText;
    private String AnswerParentID;
    public String AllowableAnswerID;
    public String AllowableAnswerParentKey;
    public String CascadingParentID;
    public String AnswerDate;
    public String AnswerNumeric;
    public String AnswerText;
    public String AnswerType;
    public String AnswerFile;
    public String AnswerDisplay;
    public String AnswerStream;
    public String DefaultValue;
    public String ElementType;
    public String FieldId;
    public String FieldLabel;
    public String FontSize;
    /**
     * Stored as a long and written with writeLong, so the Parcel constructor must read it with
     * readLong at the same position.
     */
    public long FormId;
    public String FormName;
    /**
     * Kept as a string but parsed as an int by FieldComparator, so any field that is sorted must
     * hold a plain integer such as "3".
     */
    public String FormPage;
    public String FormVersionID;
    public String StageID;
    public String MaxFieldLength;
    public String MaximumDate;
    public String MaximumValue;
    public String MinimumDate;
    public String MinimumValue;
    public String MultichoiceAnswer;
    public String RegEx;
    public String Refreshable;
    public String Required;
    public String SegmentId;
    public String SegmentName;
    public String Token;
    public int ToggleDisplayAnswerID;
    public String ReadOnly;
    public String UseAsInputGrid;
    public String SegmentUniqueGuid;
    /**
     * Read by FieldComparatorRowNo; an unset row stays 0 and sorts before row 1.
     */
    public int TableRowNo;
    public int DatabaseTokenID;
    public int StartPointID;
    public String StartPointColumn;
    public String Hidden;
    public String Enabled;
    public String Tooltip;
    public String EmptyWarning;
    public String ValidationMessage;
    public int MinRows;
    public int MaxRows;
    public String ControlGUID;
    /**
     * Written with writeTypedList and read back with createTypedArrayList, so a null list comes
     * back as null, not as an empty list.
     */
    public List<DisplayMapping> displayMappings;
    private String phoneNumber;
    private String urlAddress;
    private boolean urlEmbedded;
    //Validation
    private int ValidationOperator;
    private String ValidationFieldId;
    private String ValidationFieldMessage;
    //Validation
    private String PictureFileName;
    /**
     * Raw picture bytes; the getter and setter pass this array reference itself, so a caller that
     * changes it changes this field too.
     */
    private byte[] PictureStream;
    private int PictureScale;
    private boolean SubmitBackWithForm;

    public int DatasetID;
    public List<String> DrillDownFilterColumns;
    public List<String> DisplayColumns;
    public String KeyColumn;
    public String ValueColumn;
    public List<String> SearchColumns;
    public List<DrillDownFilterItem> DrillDownFilterColumnsEnhanced;
    public int ToggleDisplayFieldID;
    public String DisplayAsTable;
    public String CascadingWorkoutIDs;
    public boolean SubmittedFormField;
    public boolean TokenLoaded;
    public String TokenIDs;
    public String TokenType;
    public String TokenDatasetControlGuid;
    public String TokenDatasetColumn;
    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel always has a null map
     * until setAllowableAnswerMap is called again.
     */
    private Multimap<String, String> AllowableAnswerMap;
    /**
     * Orders fields by their FormPage number; a null or non-numeric FormPage makes
     * Integer.parseInt throw NumberFormatException during the sort.
     */
    public static Comparator<FormFields> FieldComparator = new Comparator<FormFields>() {

        @Override
        public int compare(FormFields lhs, FormFields rhs) {
            // Compares numbers, not strings: for pages "2" and "10" it gives 2 before 10, where
            // string order would put "10" first.
            return Integer.valueOf(Integer.parseInt(lhs.FormPage)).compareTo(Integer.parseInt(rhs.FormPage));
        }

    };
    /**
     * Orders fields by TableRowNo, for example rows 3, 1, 2 sort to 1, 2, 3; equal rows return 0
     * and keep their relative order under a stable sort such as Collections.sort.
     */
    public static Comparator<FormFields> FieldComparatorRowNo = new Comparator<FormFields>() {

        @Override
        public int compare(FormFields lhs, FormFields rhs) {
            // Uses compareTo rather than subtraction, so very large or negative row numbers cannot
            // overflow and flip the order.
            return Integer.valueOf(lhs.TableRowNo).compareTo(rhs.TableRowNo);
        }

    };

    public String getAnswerParentID() {
        return AnswerParentID;
    }

    public void setAnswerParentID(String answerParentID) {
        this.AnswerParentID = answerParentID;
    }

    public boolean isShowAsCollapsed() {
        return ShowAsCollapsed;
    }

    public void setShowAsCollapsed(boolean showAsCollapsed) {
        ShowAsCollapsed = showAsCollapsed;
    }

    /**
     * Public and also reachable through isShowAsCollapsed and setShowAsCollapsed; both routes read
     * and write the same value, which writeToParcel carries as one byte.
     */
    public boolean ShowAsCollapsed;
    public String size;
    /**
     * Written with writeParcelable and read with readParcelable, so the class name goes into the
     * Parcel along with the content.
     */
    public ArithmeticMapping arithmeticMapping;

    public FormFields() {
    }

    /**
     * Reads every value in the same order as writeToParcel; a read out of step with the writes
     * shifts every later value into the wrong field or type.
     */
    protected FormFields(Parcel in) {
        AllowableAnswer = in.readString();
        AllowableAnswerDate = in.readString();
        AllowableAnswerKey = in.readString();
        AllowableAnswerNumeric = in.readString();
        AllowableAnswerText = in.readString();
        AllowableAnswerID = in.readString();
        AllowableAnswerParentKey = in.readString();
        CascadingParentID = in.readString();
        AnswerDate = in.readString();
        AnswerNumeric = in.readString();
        AnswerText = in.readString();
        AnswerType = in.readString();
        AnswerFile = in.readString();
        AnswerDisplay = in.readString();
        AnswerStream = in.readString();
        DefaultValue = in.readString();
        ElementType = in.readString();
        FieldId = in.readString();
        FieldLabel = in.readString();
        FontSize = in.readString();
        FormId = in.readLong();
        FormName = in.readString();
        FormPage = in.readString();
        FormVersionID = in.readString();
        StageID = in.readString();
        MaxFieldLength = in.readString();
        MaximumDate = in.readString();
        MaximumValue = in.readString();
        MinimumDate = in.readString();
        MinimumValue = in.readString();
        MultichoiceAnswer = in.readString();
        RegEx = in.readString();
        Refreshable = in.readString();
        Required = in.readString();
        SegmentId = in.readString();
        SegmentName = in.readString();
        Token = in.readString();
        ReadOnly = in.readString();
        UseAsInputGrid = in.readString();
        SegmentUniqueGuid = in.readString();
        TableRowNo = in.readInt();
        DatabaseTokenID = in.readInt();
        StartPointID = in.readInt();
        StartPointColumn = in.readString();
        ToggleDisplayAnswerID = in.readInt();
        ToggleDisplayFieldID = in.readInt();
        Hidden = in.readString();
        Enabled = in.readString();
        TokenIDs = in.readString();
        Tooltip = in.readString();
        EmptyWarning = in.readString();
        ValidationMessage = in.readString();
        MinRows = in.readInt();
        MaxRows = in.readInt();
        ControlGUID = in.readString();
        // Needs DisplayMapping.CREATOR to rebuild each element of the typed list written by
        // writeTypedList.
        displayMappings = in.createTypedArrayList(DisplayMapping.CREATOR);
        DatasetID = in.readInt();
        DrillDownFilterColumns = in.createStringArrayList();
        DisplayColumns = in.createStringArrayList();
        KeyColumn = in.readString();
        ValueColumn = in.readString();
        SearchColumns = in.createStringArrayList();
        DrillDownFilterColumnsEnhanced = in.createTypedArrayList(DrillDownFilterItem.CREATOR);
        DisplayAsTable = in.readString();
        // Booleans travel as a single byte: 1 is written for true, and any non-zero byte reads
        // back as true.
        SubmittedFormField = in.readByte() != 0;
        CascadingWorkoutIDs = in.readString();
        TokenLoaded = in.readByte() != 0;
        TokenType = in.readString();
        TokenDatasetControlGuid = in.readString();
        TokenDatasetColumn = in.readString();
        AnswerParentID = in.readString();
        phoneNumber = in.readString();
        urlAddress = in.readString();
        urlEmbedded = in.readByte() != 0;
        ValidationOperator = in.readInt();
        ValidationFieldId = in.readString();
        ValidationFieldMessage = in.readString();
        PictureScale = in.readInt();
        PictureFileName = in.readString();
        // Matches writeByteArray, which writes the array length before the bytes, so the array
        // comes back at its original size.
        PictureStream = in.createByteArray();
        SubmitBackWithForm = in.readByte() != 0;
        ShowAsCollapsed = in.readByte() != 0;
        size = in.readString();
        // Passes ArithmeticMapping's class loader so the object can be rebuilt from the class name
        // written by writeParcelable.
        arithmeticMapping = in.readParcelable(ArithmeticMapping.class.getClassLoader());
    }

    /**
     * Android finds this field by its name when unparcelling a FormFields, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<FormFields> CREATOR = new Creator<FormFields>() {

        @Override
        public FormFields createFromParcel(Parcel in) {
            return new FormFields(in);
        }

        @Override
        public FormFields[] newArray(int size) {
            return new FormFields[size];
        }

    };

    /**
     * Returns the stored Multimap itself, so changes made by the caller show in this field.
     */
    public Multimap<String, String> getAllowableAnswerMap() {
        return this.AllowableAnswerMap;
    }

    public void setAllowableAnswerMap(Multimap<String, String> m) {
        AllowableAnswerMap = m;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public boolean isUrlEmbedded() {
        return urlEmbedded;
    }

    public void setUrlEmbedded(boolean urlEmbedded) {
        this.urlEmbedded = urlEmbedded;
    }

    public int getValidationOperator() {
        return ValidationOperator;
    }

    public void setValidationOperator(int validationOperator) {
        ValidationOperator = validationOperator;
    }

    public String getValidationFieldId() {
        return ValidationFieldId;
    }

    public void setValidationFieldId(String validationFieldId) {
        ValidationFieldId = validationFieldId;
    }

    public String getValidationFieldMessage() {
        return ValidationFieldMessage;
    }

    public void setValidationFieldMessage(String validationFieldMessage) {
        ValidationFieldMessage = validationFieldMessage;
    }

    public int getPictureScale() {
        return PictureScale;
    }

    public void setPictureScale(int pictureScale) {
        this.PictureScale = pictureScale;
    }

    public String getPictureFileName() {
        return PictureFileName;
    }

    public void setPictureFileName(String pictureFileName) {
        this.PictureFileName = pictureFileName;
    }

    public byte[] getPictureStream() {
        return PictureStream;
    }

    public void setPictureStream(byte[] pictureStream) {
        PictureStream = pictureStream;
    }

    public boolean isSubmitBackWithForm() {
        return SubmitBackWithForm;
    }

    public void setSubmitBackWithForm(boolean SubmitBackWithForm) {
        this.SubmitBackWithForm = SubmitBackWithForm;
    }

    /**
     * Object.clone copies each field by value, so the clone shares its lists, byte array, Multimap
     * and ArithmeticMapping with the original; changing one of them changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the Parcel layout that the Parcel constructor reads back; any field added, removed or
     * moved here must change there in the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AllowableAnswer);
        parcel.writeString(AllowableAnswerDate);
        parcel.writeString(AllowableAnswerKey);
        parcel.writeString(AllowableAnswerNumeric);
        parcel.writeString(AllowableAnswerText);
        parcel.writeString(AllowableAnswerID);
        parcel.writeString(AllowableAnswerParentKey);
        parcel.writeString(CascadingParentID);
        parcel.writeString(AnswerDate);
        parcel.writeString(AnswerNumeric);
        parcel.writeString(AnswerText);
        parcel.writeString(AnswerType);
        parcel.writeString(AnswerFile);
        parcel.writeString(AnswerDisplay);
        parcel.writeString(AnswerStream);
        parcel.writeString(DefaultValue);
        parcel.writeString(ElementType);
        parcel.writeString(FieldId);
        parcel.writeString(FieldLabel);
        parcel.writeString(FontSize);
        parcel.writeLong(FormId);
        parcel.writeString(FormName);
        parcel.writeString(FormPage);
        parcel.writeString(FormVersionID);
        parcel.writeString(StageID);
        parcel.writeString(MaxFieldLength);
        parcel.writeString(MaximumDate);
        parcel.writeString(MaximumValue);
        parcel.writeString(MinimumDate);
        parcel.writeString(MinimumValue);
        parcel.writeString(MultichoiceAnswer);
        parcel.writeString(RegEx);
        parcel.writeString(Refreshable);
        parcel.writeString(Required);
        parcel.writeString(SegmentId);
        parcel.writeString(SegmentName);
        parcel.writeString(Token);
        parcel.writeString(ReadOnly);
        parcel.writeString(UseAsInputGrid);
        parcel.writeString(SegmentUniqueGuid);
        parcel.writeInt(TableRowNo);
        parcel.writeInt(DatabaseTokenID);
        parcel.writeInt(StartPointID);
        parcel.writeString(StartPointColumn);
        parcel.writeInt(ToggleDisplayAnswerID);
        parcel.writeInt(ToggleDisplayFieldID);
        parcel.writeString(Hidden);
        parcel.writeString(Enabled);
        parcel.writeString(TokenIDs);
        parcel.writeString(Tooltip);
        parcel.writeString(EmptyWarning);
        parcel.writeString(ValidationMessage);
        parcel.writeInt(MinRows);
        parcel.writeInt(MaxRows);
        parcel.writeString(ControlGUID);
        parcel.writeTypedList(displayMappings);
        parcel.writeInt(DatasetID);
        // String lists are written with writeStringList and read with createStringArrayList,
        // keeping their order.
        parcel.writeStringList(DrillDownFilterColumns);
        parcel.writeStringList(DisplayColumns);
        parcel.writeString(KeyColumn);
        parcel.writeString(ValueColumn);
        parcel.writeStringList(SearchColumns);
        parcel.writeTypedList(DrillDownFilterColumnsEnhanced);
        parcel.writeString(DisplayAsTable);
        // Writes 1 or 0 so the reader can rebuild the boolean with a non-zero test.
        parcel.writeByte((byte) (SubmittedFormField ? 1 : 0));
        parcel.writeString(CascadingWorkoutIDs);
        parcel.writeByte((byte) (TokenLoaded ? 1 : 0));
        parcel.writeString(TokenType);
        parcel.writeString(TokenDatasetControlGuid);
        parcel.writeString(TokenDatasetColumn);
        parcel.writeString(AnswerParentID);
        parcel.writeString(phoneNumber);
        parcel.writeString(urlAddress);
        parcel.writeByte((byte) (urlEmbedded ? 1 : 0));
        parcel.writeInt(ValidationOperator);
        parcel.writeString(ValidationFieldId);
        parcel.writeString(ValidationFieldMessage);
        parcel.writeInt(PictureScale);
        parcel.writeString(PictureFileName);
        parcel.writeByteArray(PictureStream);
        parcel.writeByte((byte) (SubmitBackWithForm ? 1 : 0));
        parcel.writeByte((byte) (ShowAsCollapsed ? 1 : 0));
        parcel.writeString(size);
        // The 0 passes no extra flags to the nested object's own writeToParcel.
        parcel.writeParcelable(arithmeticMapping, 0);
    }
}
