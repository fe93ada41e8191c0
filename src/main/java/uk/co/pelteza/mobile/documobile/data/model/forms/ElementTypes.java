/*
 * Gathers the string names of form element types as constants, so code can refer to one spelling
 * of each name. Matching with equals is exact, so spaces and case count: "Time Input" does not
 * equal "TimeInput" or "time input".
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

public class ElementTypes {
    public static final String ELEMENT_HYPERLINK = "Hyperlink";
    public static final String ELEMENT_PHONE = "Phone";
    public static final String ELEMENT_PICTURE = "Picture";
    public static final String ELEMENT_SIGNATURE = "Signature";
    /**
     * Several values carry a space and an "Input" suffix while others do not; what must match is
     * the constant's value, not its name.
     */
    public static final String ELEMENT_TIME_INPUT = "Time Input";
    public static final String ELEMENT_WEEK = "Week Input";
    public static final String ELEMENT_MONTH = "Month Input";
    public static final String ELEMENT_DATE_INPUT = "Date Input";
    public static final String ELEMENT_LABEL = "Label";
    public static final String ELEMENT_TEL_INPUT = "Tel Input";
    /**
     * Despite the constant's name, the value is just "Numeric", with no "Input" suffix.
     */
    public static final String ELEMENT_NUMERIC_INPUT = "Numeric";
    public static final String ELEMENT_EMAIL_INPUT = "Email Input";
    public static final String ELEMENT_FILE = "File";
    public static final String ELEMENT_VIDEO = "Video";
    public static final String ELEMENT_AUDIO = "Audio";
    public static final String ELEMENT_RADIO = "Radio";
    public static final String ELEMENT_DROPDOWN = "Dropdown";
    public static final String ELEMENT_CHECKBOX = "Checkbox";
    public static final String ELEMENT_DATE_TIME = "Date Time";
    public static final String ELEMENT_GPS = "GPS";
    public static final String ELEMENT_EDIT_TEXT = "Text Input";
    public static final String ELEMENT_IMAGE = "Image";
    public static final String ELEMENT_TEXTAREA = "Textarea";
    public static final String ELEMENT_HEADER_LABEL = "Header Label";
    public static final String ELEMENT_SLIDER = "Range Slider";
    public static final String ELEMENT_SPLITTER = "Splitter";
    /**
     * Lacks the ELEMENT_ prefix used by the other constants but is kept in the same set of names.
     */
    public static final String DATASET = "DataSet";
}
