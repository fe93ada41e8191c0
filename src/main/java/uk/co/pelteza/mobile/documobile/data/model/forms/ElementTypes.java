package uk.co.pelteza.mobile.documobile.data.model.forms;

/**
 * Type names as plain strings. Several contain spaces, and the constant names don't always mirror
 * them: ELEMENT_NUMERIC_INPUT is "Numeric" and ELEMENT_EDIT_TEXT is "Text Input".
 */
public class ElementTypes {
    public static final String ELEMENT_HYPERLINK = "Hyperlink";
    public static final String ELEMENT_PHONE = "Phone";
    public static final String ELEMENT_PICTURE = "Picture";
    public static String ELEMENT_SIGNATURE = "Signature";
    public static String ELEMENT_TIME_INPUT = "Time Input";
    public static String ELEMENT_WEEK = "Week Input";
    public static String ELEMENT_MONTH = "Month Input";
    public static String ELEMENT_DATE_INPUT = "Date Input";
    public static String ELEMENT_LABEL = "Label";
    public static String ELEMENT_TEL_INPUT = "Tel Input";
    public static String ELEMENT_NUMERIC_INPUT = "Numeric";
    public static String ELEMENT_EMAIL_INPUT = "Email Input";
    public static String ELEMENT_FILE = "File";
    public static String ELEMENT_VIDEO = "Video";
    public static String ELEMENT_AUDIO = "Audio";
    public static String ELEMENT_RADIO = "Radio";
    public static String ELEMENT_DROPDOWN = "Dropdown";
    public static String ELEMENT_CHECKBOX = "Checkbox";
    public static String ELEMENT_DATE_TIME = "Date Time";
    public static String ELEMENT_GPS = "GPS";
    public static String ELEMENT_EDIT_TEXT = "Text Input";
    public static String ELEMENT_IMAGE = "Image";
    public static String ELEMENT_TEXTAREA = "Textarea";
    public static String ELEMENT_HEADER_LABEL = "Header Label";
    public static String ELEMENT_SLIDER = "Range Slider";
    public static String ELEMENT_SPLITTER = "Splitter";
    /**
     * DATASET has no ELEMENT_ prefix, and its value has no space, unlike most names above.
     */
    public static String DATASET = "DataSet";
}
