/*
 * Holds status strings, two image-count limits and request-name strings for the REST layer, all as
 * public static final values.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

public class Constants {
    /**
     * These are plain string values, so any code matching them must use exactly the same text,
     * with spaces and case included.
     */
    public static final String REQUEST_FAILED = "REQUEST FAILED";
    public static final String REQUEST_SUCCESS = "REQUEST SUCCESS";
    /**
     * Unlike the status strings around it, this value is a single camel-case word with no spaces.
     */
    public static final String NO_CHANGE_FOUND_IN_DATASET = "NoChangeFound";
    public static final String REQUESTED_LOGS_ALREADY_UPLOADED = "REQUESTED LOGS ALREADY UPLOADED";

    /**
     * The two limits are 1 and 10, and their names tie the smaller one to the case where a flag is
     * off.
     */
    public final static int DEFAULT_MAX_MULTIPLE_IMAGE_COUNT_WHEN_FLAG_OFF = 1;
    public final static int DEFAULT_MAX_MULTIPLE_IMAGE_COUNT = 10;

    /**
     * Request names are single camel-case words. GET_CUSTOM_BACKGROUND's value,
     * GetBrandingBackgroundImage, does not match the constant name, so search by value when
     * tracing it.
     */
    public final static String GET_DATA_SETS = "GetDataSets";
    public final static String REFRESH_DATA_SET = "RefreshDataSet";
    public final static String GET_DOCUMENT = "GetDocument";
    public final static String GET_WISDOM_DOCUMENT = "GetWisdomDocument";
    public final static String GET_ATTACHMENT = "GetAttachment";
    public final static String UPLOAD_LOG = "UploadLog";
    public final static String GET_FORM_PREVIEW = "GetFormPreview";
    public final static String SUBMIT_FORM = "SubmitForm";
    public final static String REPORT_REPAIR = "ReportRepair";
    public final static String REPROCESS_FORM = "ReprocessForm";
    public final static String CONVERT_DOCUMENT = "ConvertDocument";
    public final static String GET_SUBMITTED_FORM_HISTORY = "GetSubmittedFormHistory";
    public final static String GET_SUBMITTED_FORM_STATUS = "GetSubmittedFormStatus";
    public final static String GET_USERS_SUBMITTED_FORM_HISTORY = "GetUsersSubmittedFormHistory";
    public final static String GET_CUSTOM_LOGO = "GetCustomLogo";
    public final static String GET_CUSTOM_BACKGROUND = "GetBrandingBackgroundImage";
    public final static String STORE_SHARE_DOCUMENT = "StoreShareDocument";
    public final static String GET_SHARE_DOCUMENT = "GetShareDocument";

    // Annotation and document store requests
    public final static String GET_DOCUMENT_ANNOTATION = "GetDocumentAnnotation";
    public final static String SAVE_DOCUMENT_ANNOTATION = "SaveDocumentAnnotation";
    public final static String STORE_DOCUMENT_ACCELERATOR = "StoreDocumentAccelerator";
    public final static String STORE_DOCUMENT = "StoreDocument";

    /**
     * This is a three-letter code, kept apart from the request names above.
     */
    public final static String WISDOM = "WSD";

}
