/*
 * Holds shared string key constants, grouped under section comments, so that code storing a value
 * and code reading it can refer to one spelling. Keys match as exact, case-sensitive strings, so
 * the value and not the constant's name decides what is found. Several values differ from their
 * names in case or wording. No two constants share a value, so one key never names two entries. A
 * few groups drop the EXTRA_ prefix and use capitalised values.
 */
package uk.co.pelteza.mobile.documobile.utils;

/**
 * Only static final String constants and no instance state, so callers use the class name
 * directly; as compile-time constants the values are inlined wherever they are used.
 */
public class IntentConstants {
    // General
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TEXT_LABEL = "textLabel";
    public static final String EXTRA_URL  = "url";
    public static final String EXTRA_FUNCTION_TYPE = "functionType";
    public static final String EXTRA_FORM_DETAILS = "formDetails";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_LIST = "list";
    public static final String EXTRA_METADATA = "metadata";
    public static final String EXTRA_USERNAME = "username";
    /**
     * Unlike its neighbours this value starts with a capital letter and has no EXTRA_ prefix; a
     * hand-typed "canWrite" would not match it.
     */
    public static final String CAN_WRITE = "CanWrite";

    // Add new screen
    public static final String EXTRA_RENT_ARRANGEMENT = "rentArrangement";
    public static final String EXTRA_ON_TOUCHED_FORM = "onTouchedForm";

    // Create/Update Case
    public static final String EXTRA_DRILL_DOWN_FIELDS = "drillDownFields";
    public static final String EXTRA_LOCAL_FORM_ENDPOINTS = "localFormEndpoints";
    public static final String EXTRA_LOCAL_FORM_ENDPOINT_ARRAY_LIST = "localFormEndpointArrayList";
    public static final String EXTRA_ENABLE_UPDATE_CASE = "enableUpdateCase";
    /**
     * The value ends in upper-case "DATA", so a hand-written "taskData" would be a different key.
     */
    public static final String EXTRA_TASK_DATA = "taskDATA";
    public static final String EXTRA_IS_ROOT = "isRoot";
    public static final String EXTRA_PERSON_REFERENCE = "personReference";
    public static final String EXTRA_TENANCY_REFERENCE = "tenancyReference";
    public static final String EXTRA_PROPERTY_ADDRESS_1 = "propertyAddress1";
    public static final String EXTRA_RISK_ASSESSMENT = "riskAssessment";
    public static final String EXTRA_USER_DETAILS_USERNAME = "userDetailsUsername";
    public static final String EXTRA_TASK_PEOPLE_REF = "taskPeopleRef";
    /**
     * The value "taskPropRef" is shorter than the constant name; anything reading this entry must
     * use this exact string.
     */
    public static final String EXTRA_TASK_PROPERTY_REF = "taskPropRef";

    // Create/Update Segment Script - Lookup
    public static final String EXTRA_VALUE_COLUMN = "valueColumn";
    public static final String EXTRA_KEY_COLUMN = "keyColumn";
    public static final String EXTRA_DESTINATION_NAME = "destinationName";
    /**
     * The value "datasetColumnValues" leaves out the RISK part of the constant name.
     */
    public static final String EXTRA_RISK_DATASET_COLUMN_VALUES = "datasetColumnValues";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_ROW_NO = "rowNo";

    // Invalid user
    public static final String EXTRA_INVALID_USER  = "invalidUser";

    // Create case success
    public static final String EXTRA_MAIL  = "mail";
    public static final String EXTRA_ACCESS_REVOKED  = "accessRevoked";
    public static final String EXTRA_DMS_ACCESS  = "dmsAccess";

    // Update Employee Info Screen
    public static final String IMAGE_SIZE="ImageSize";
    public static final String MAX_VIDEO_LENGTH="MaxVideoLength";
    public static final String MAX_AUDIO_LENGTH="MaxAudioLength";
    public static final String VIDEO_QUALITY="VideoQuality";

    // Segment
    public static final String ID="ID";
    public static final String NAME="Name";
    public static final String PATH="Path";
    public static final String RETENTION_DAYS="RetentionDays";

    // Appointments
    public static final String EXTRA_APPOINTMENT = "appointment";

    // Task List
    public static final String EXTRA_TASK  = "task";
    public static final String EXTRA_RENT_DETAILS  = "rentDetails";
    public static final String EXTRA_TENANCY_BALANCE  = "tenancyBalance";
    public static final String EXTRA_ARREARS_DATE  = "arrearsDate";
    /**
     * This value and EXTRA_UPLOAD_FILE_PATH use underscores where most keys use camelCase.
     */
    public static final String EXTRA_ARREARS_ACTION  = "arrears_action";

    // Recent People
    public static final String EXTRA_PEOPLE = "people";
    public static final String EXTRA_CASE = "case";

    // Dashboard
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONFIG = "config";

    // Data Collection
    public static final String EXTRA_LOCAL_ENDPOINTS_FORM_FIELDS = "localEndpointFormFields";
    public static final String EXTRA_LOCAL_ENDPOINTS_GRID_FIELDS = "localEndpointGridFields";

    // File Picker
    public static final String EXTRA_UPLOAD_FILE_PATH = "upload_file_path";
    public static final String EXTRA_SEGMENT_LAYOUT_ID = "segmentLayoutID";
    public static final String EXTRA_TASK_ID = "taskID";
    public static final String EXTRA_FORM_ID = "formID";
    public static final String EXTRA_SEGMENT_UNIQUE_GUID = "segmentUniqueGuid";
    public static final String EXTRA_FIELD_ID = "fieldID";

    // Login
    public static final String EXTRA_USER_DETAILS = "details";

    // Fragment Loop
    public static final String EXTRA_SUB_ACCOUNT="subAccount";
    public static final String EXTRA_FORM_VERSION_ID = "formVersionID";
    public static final String EXTRA_FORM_LITE_ID = "formLiteID";
    public static final String EXTRA_SEGMENT_ID = "segmentID";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_SEGMENT_NAME = "segmentName";
    public static final String EXTRA_RECEIPT_TEMPLATE = "receiptTemplate";
    public static final String EXTRA_RESPONSE_ID = "responseID";
    public static final String EXTRA_PEOPLE_ID = "peopleID";
    public static final String EXTRA_ADAPTER_ID = "adapterID";

    /***********  New Form Launch Changes ********************/
    public static final String EXTRA_DISABLE_ACCELERATORS="disableAccelerators";
    public static final String EXTRA_PROPERTY="property";
    public static final String EXTRA_MAP_FORM_TOKENS="mapFormTokens";
    public static final String EXTRA_FIELD="field";

    /************ Take data using Map Activity ******/
    public static final String EXTRA_LATITUDE="latitude";
    public static final String EXTRA_LONGITUDE="longitude";

    /************ Select Video for upload *********/
    public static final String EXTRA_ATTACHMENTS="ATTACHMENTS";

    /*********Create Repair ************/
    public static final String EXTRA_NOTE = "note";
    public static final String EXTRA_PRIORITY_ID = "priorityID";
    public static final String EXTRA_ASSIGNED_TO_ID = "assignedToID";
    public static final String EXTRA_CATEGORY_ID = "categoryID";
    public static final String EXTRA_SUB_CATEGORY_ID = "subCategoryID";
    public static final String EXTRA_REPAIR = "repair";

    /********* Repository *************/
    public static final String EXTRA_REPOSITORY = "repository";

    /*********Close Task ************/
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_CLOSURE_TYPE_ID = "closureTypeID";
    public static final String EXTRA_CLOSURE_REASON_ID = "closureReasonID";

    /*********Networkshare Fullscreen ************/
    public static final String EXTRA_NETWORK_SHARE_ACCESS = "networkShareAccess";
    public static final String EXTRA_NETWORK_PATH = "networkPath";
    public static final String EXTRA_CONVERTED_PATH = "convertedPath";

    /*******Create Move Report *****************/
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_SITE_NAME = "siteName";

}
