/*
 * Collects the fixed values that this SOAP networking package shares: sort-mode numbers, map keys,
 * status words, the operation-name strings, and arrays that group those names into categories.
 * Each single constant holds one operation name. The arrays let calling code test whether a given
 * operation belongs to a category. Most arrays repeat their names as literal strings rather than
 * pointing at the single constants. Only NO_TIMEOUT_REQUESTS is built from the constants
 * themselves, so changing a constant's value changes that array but leaves the literal arrays as
 * they were.
 */
package uk.co.pelteza.mobile.documobile.network.soap;

public class Constants {

    /**
     * The four sort modes use the consecutive ints 0 to 3 and no two share a value. A new mode
     * needs a number that is not already taken, or two modes would become indistinguishable.
     */
    public static final int SORT_BY_DUE_DATE    =   0;
    public static final int SORT_BY_CREATED_DATE    =   1;
    public static final int SORT_BY_PRIORITY    =   2;
    public static final int SORT_BY_DISTANCE    =   3;

    /**
     * Key strings, kept separate from the values they are paired with. The key text must match
     * exactly, including case, wherever the same key is written and read back.
     */
    public static final String COMPLETED_KEY    =   "Completed";
    public static final String IS_BLOCKING_KEY    =   "IsBlockingTask";
    public static final String HIGHEST_PRIORITY_KEY    =   "HighestPriorityTask";

    public static final String APPLICATION_ERROR    =   "An error has occurred on the application";

    /**
     * Four distinct status words. Code that compares against them has to use these constants
     * rather than retyping the text, or a spelling slip would silently fail to match.
     */
    public static final String AGILE_DETAIL_REQUEST_SENT    =   "Sent";
    public static final String AGILE_DETAIL_REQUEST_RECEIVED    = "Received";
    public static final String AGILE_DETAIL_REQUEST_SUCCESS  =   "Success";
    public static final String AGILE_DETAIL_REQUEST_FAILED  =       "Failed";

    public static final String EQUANS_CLIENT_NAME   =   "Contoso";

    /**
     * Three location strings whose casing differs: two are lowercase, and LOCATION_END_POINT_URL's
     * value is identical to its own name. Anything that looks one up must use exactly this text.
     */
    public static final String LOCATION_API_KEY =   "api_key";
    public static final String LOCATION_INTERVAL    =   "interval";
    public static final String LOCATION_END_POINT_URL   =   "LOCATION_END_POINT_URL";

    public static final String SUSPEND_TASK_STATUS_ERROR    =       "Error";

    public static final int nw_degree = 140;
    public static final int ne_degree = 220;


    /**
     * The four people-related operation names. They match the values of GET_CHARGES, GET_NOTES,
     * GET_REPAIRES and GET_STATEMENT, but they are copies, so editing one of those constants does
     * not update this list.
     */
    public static final String[] PEOPLE_REQUESTS = new String[]{
            "GetCharges",
            "GetNotes",
            "GetRepairJobs",
            "GetStatement"
    };

    /**
     * The case-related operation names, covering both reads and writes. Membership is by exact
     * string. GetCasesForPerson is in CASE_REQUEST_LOADING but not here, so a test against this
     * array alone returns false for it.
     */
    public static final String[] CASE_REQUESTS = new String[]{
            "GetUsers",
            "GetCaseTypes",
            "GetCases",
            "GetCaseDetails",
            "GetCaseSources",
            "GetCaseEvents",
            "GetCaseActions",
            "GetCaseCategories",
            "GetCaseSubCategories",
            "GetCasePriorities",
            "GetCaseClosureTypes",
            "GetCaseClosureReasons",
            "GetCaseMethodsOfResponse",
            "GetContactMethods",
            "CreateCase",
            "UpdateCase",
            "CloseCase",
            "GetCaseEventDescriptions",
            "GetCaseRoles",
            "GetCaseRoleDetails",
            "GetCaseActionTypes",
            "UpdateCaseAction",
            "CreateCaseAction",
            "CreateCaseEvent",
            "GetTargetDate",
            "GetStages",
            "AddSource",
            "GetThirdParties",
            "AddThirdParty",
            "GetThirdPartyRoles",
            "GetAvailableJobs",
            "GetLinkedJobs",
            "AddLinkedJob",
            "GetUnlinkedCases",
            "GetLinkedCases",
            "AddLinkedCase",
            "RemoveLinkedCase",
            "RemoveLinkedJob",
            "GetRiskAssessments",
            "CreateRiskAssessment",
            "GetRiskAssessment",
            "UpdateRiskAssessment",
            "GetActionPlans",
            "AddActionPlan",
            "GetQuestions",
            "AddIncident",
            "GetIncidents",
            "AddSubject",
            "GetSubjects",
            "UpdateIncident",
            "GetASBQuestionAnswers"
    };

    /**
     * A separate subset of case-area names that overlaps CASE_REQUESTS but is not contained in it,
     * since GetCasesForPerson appears only here. It also includes the write names AddThirdParty,
     * CreateRiskAssessment and UpdateRiskAssessment. The trailing comma after the last element is
     * legal Java and adds no empty entry.
     */
    public static final String[] CASE_REQUEST_LOADING    =   new String[]{
            "GetUsers",
            "GetCaseTypes",
            "GetCaseDetails",
            "GetCaseSources",
            "GetCaseEvents",
            "GetCaseActions",
            "GetContactMethods",
            "GetCases",
            "GetCasesForPerson",
            "GetThirdParties",
            "AddThirdParty",
            "GetAvailableJobs",
            "GetLinkedJobs",
            "GetUnlinkedCases",
            "GetLinkedCases",
            "GetRiskAssessments",
            "CreateRiskAssessment",
            "GetRiskAssessment",
            "UpdateRiskAssessment",
            "GetIncidents",
            "GetSubjects",
    };
    /**
     * Names of operations that send or change data, such as payments, receipts and case writes.
     * Several of these names also appear in CASE_REQUESTS, so one name can belong to both
     * categories at once.
     */
    public static final String[] PROCESSING_METHODS = new String[]{
            "AddOffRoundRentCollection",
            "ProcessCardPayment",
            "SendEmailReciept",
            "SendSMSReciept",
            "UpdateCase",
            "CloseCase",
            "CreateCase",
            "UpdateCaseAction",
            "CreateCaseAction",
            "CreateCaseEvent",
            "AddSectionNote",
            "UpdateSectionNote",
            "AddActionPlan",
            "AddIncident",
            "AddSubject",
            "UpdateIncident"
    };

    /**
     * This array refers to constants that are declared further down. That works because each one
     * is a static final String set from a literal, which makes it a compile-time constant: it gets
     * its value before this array is built, or is copied in directly. If one of those constants
     * were ever set from a method call instead, this array would hold null in that slot.
     */
    public static final String[]    NO_TIMEOUT_REQUESTS =   {
            Constants.GET_AGILE_TASKS,
            Constants.GET_AGILE_TASK_DETAILS,
            Constants.GET_GRID_DATA,
            Constants.GET_SERVICE_CONFIG
    };

    /**
     * One constant per operation name. The constant names do not always match their values, so
     * check the string itself when choosing one. Values are case-sensitive.
     */
    public static final String GET_AGILE_TASKS   =       "GetAgileTasks";
    /**
     * Differs from GET_AGILE_TASKS only by the final "s". The two are separate operations, so an
     * equality check between them will not match.
     */
    public static final String GET_AGILE_TASK   =       "GetAgileTask";
    public static final String SUSPEND_RESUME_AGILE_TASK    =   "SuspendResumeAgileTask";
    public static final String UPDATE_TASK_STATUS  =       "UpdateTaskStatus";
    /**
     * The value here is singular ("Detail") although the constant's name is plural.
     */
    public static final String GET_AGILE_TASK_DETAILS  =       "GetAgileTaskDetail";
    public static final String GET_PERSON    =       "GetPerson";
    public static final String SEARCH_PERSON =       "SearchPerson";
    public static final String GET_PROPERTY =   "GetProperty";
    public static final String GET_CHARGES  =   "GetCharges";
    public static final String GET_STATEMENT    =   "GetStatement";
    /**
     * This value is the one listed in PEOPLE_REQUESTS. GET_PROPERTY_REPAIRS below uses a different
     * value, "GetRepairJobsByPlaceRef".
     */
    public static final String GET_REPAIRES =   "GetRepairJobs";
    public static final String GET_NOTES    =   "GetNotes";
    public static final String RENT_COLLECTION  =   "AddOffRoundRentCollection";
    public static final String UPDATE_SECTION_NOTE  =   "UpdateSectionNote";
    public static final String ADD_SECTION_NOTE   =   "AddSectionNote";
    public static final String GET_NOTES_FOR_SECTION =   "GetNotesForSection";
    public static final String SEARCH_PERSON_BY_PROPERTY    =   "SearchPersonByProperty";
    public static final String SEARCH_PROPERTY  = "SearchProperty";
    public static final String SEARCH_PROPERTY_BY_BLOCK =   "SearchPropertyByBlock";
    public static final String SEARCH_SHARE =   "SearchShare";
    /**
     * The value is "GetNetworkShares", not the text of the constant name.
     */
    public static final String GET_SHARES    =   "GetNetworkShares";
    public static final String GET_MY_APPOINTMENTS  =   "GetMyAppointments";
    public static final String GET_MY_APPOINTMENTS_TASKS    =   "GetMyAppointmentTasks";
    public static final String GET_MY_MEETINGS   =   "GetMyMeetings";
    public static final String REGISTER_PUSH_NOTIFICATION_TOKEN    =   "RegisterPushNotification";
    public static final String REGISTER_DEVICE  =   "RegisterDevice";
    public static final String GET_CASES    =       "GetCases";
    public static final String GET_CASES_FOR_PERSON =     "GetCasesForPerson";
    public static final String GET_CASE_TYPES   =   "GetCaseTypes";
    public static final String GET_CASE_SOURCES =   "GetCaseSources";
    public static final String GET_CASE_DETAILS =   "GetCaseDetails";
    public static final String GET_CASE_EVENTS  =   "GetCaseEvents";
    public static final String GET_CASE_ACTIONS =   "GetCaseActions";
    public static final String GET_CASE_CATEGORIES  =       "GetCaseCategories";
    public static final String GET_CASE_SUB_CATEGORIES  =       "GetCaseSubCategories";
    public static final String GET_CASE_PRIORITIES  =       "GetCasePriorities";
    public static final String GET_CASE_CLOSURE_TYPES   =   "GetCaseClosureTypes";
    public static final String GET_CASE_CLOSURE_REASONS =   "GetCaseClosureReasons";
    public static final String GET_CASE_METHODS_OF_RESPONSE =   "GetCaseMethodsOfResponse";
    public static final String GET_CONTACT_METHODS  =   "GetContactMethods";
    public static final String CREATE_CASE  =       "CreateCase";
    public static final String UPDATE_CASE  =       "UpdateCase";
    public static final String CLOSE_CASE   =   "CloseCase";
    public static final String GET_CASE_EVENT_DESCRIPTION   =   "GetCaseEventDescriptions";
    public static final String GET_CASE_ACTION_TYPES    =   "GetCaseActionTypes";
    public static final String GET_CASE_ROLES   =       "GetCaseRoles";
    public static final String GET_CASE_ROLE_DETAILS    =       "GetCaseRoleDetails";
    public static final String UPDATE_CASE_ACTION  =       "UpdateCaseAction";
    public static final String CREATE_CASE_ACTION  =       "CreateCaseAction";
    public static final String CREATE_CASE_EVENT  =       "CreateCaseEvent";
    public static final String GET_USERS   =       "GetUsers";
    public static final String GET_USER_DETAILS =       "GetUserDetails";
    public static final String GET_OAUTH_CONFIG =       "GetOAuthConfig";
    public static final String GET_SERVICE_CONFIG =       "GetServiceConfig";
    public static final String GET_TARGET_DATE =    "GetTargetDate";
    /**
     * The value is "GetStages", and it is the entry listed in CASE_REQUESTS.
     */
    public static final String GET_CASE_STAGED = "GetStages";
    public static final String ADD_CASE_SOURCE =    "AddSource";
    public static final String GET_THIRD_PARTIES =    "GetThirdParties";
    public static final String GET_THIRD_PARTY_ROLE =    "GetThirdPartyRoles";
    public static final String ADD_THIRD_PARTY =    "AddThirdParty";
    public static final String GET_AVAILABLE_JOBS = "GetAvailableJobs";
    public static final String ADD_LINKED_JOB = "AddLinkedJob";
    public static final String GET_LINKED_JOBS = "GetLinkedJobs";
    public static final String GET_LINKED_CASES =   "GetLinkedCases";
    public static final String GET_UNLINKED_CASES = "GetUnlinkedCases";
    public static final String ADD_LINKED_CASE  =   "AddLinkedCase";
    public static final String REMOVE_LINKED_CASE   =   "RemoveLinkedCase";
    public static final String REMOVE_LINKED_JOB   =   "RemoveLinkedJob";
    public static final String GET_RENT_TENANCY_DETAILS =   "GetRentTenancyDetails";
    public static final String GET_PROPERTY_COMPONENTS = "GetPropertyComponents";
    public static final String GET_QUESTIONS = "GetQuestions";
    public static final String GET_ASB_QUESTION_ANSWERS = "GetASBQuestionAnswers";
    /**
     * This value and SEND_SMS_RECEIPT's are spelled exactly as in PROCESSING_METHODS. Changing the
     * spelling in only one place would break a membership check against that array.
     */
    public static final String SEND_EMAIL_RECEIPT   =   "SendEmailReciept";
    public static final String SEND_SMS_RECEIPT =   "SendSMSReciept";
    public static final String PROCESS_CARD_PAYMENT =   "ProcessCardPayment";
    public static final String GET_CUSTOM_SCREENS   =   "GetCustomScreens";
    public static final String GET_DATA_FOR_SCREEN  =   "GetDataForScreen";
    public static final String GET_SHARE_DIRECTORY_LIST    =   "GetShareDirectoryListing";
    public static final String GET_FORM_STAGES   =   "GetFormStages";
    public static final String GET_REQUIRED_FORM_TOKENS =   "GetRequiredFormTokens";
    public static final String GET_FORM_TOKENS =   "GetFormTokens";
    public static final String CREATE_RENT_ARRANGEMENT  =   "CreateRentArrangement";
    public static final String DELETE_RENT_ARRANGEMENT  =   "DeleteRentArrangement";
    public static final String GET_PROPERTY_REPAIRS =   "GetRepairJobsByPlaceRef";
    public static final String GET_GRID_DATA  =   "GetGridData";
    public static final String GET_DOCUMENT_HISTORY =   "GetDocumentHistory";
    public static final String VALIDATE_STAFF =     "ValidateStaff";
    public static final String GET_STAFF_MEMBERS    =   "GetStaffMembers";
    public static final String UPDATE_USER_LOCATION =   "UpdateUserLocation";
    public static final String GET_DESTINATION_FOLDER   =       "GetDestinationFolder";
    public static final String GET_PROPERTY_FOLDER = "GetPropertyFolder";
    public static final String GET_DIRECTORY_LIST = "GetDirectoryListing";
    public static final String GET_INBOX_MAIL   =   "GetInboxMail";
    public static final String GET_WISDOM_DIRECTORY_LISTING = "GetWisdomDirectoryListing";
    public static final String GET_REPOSITORIES = "GetRepositories";
    public static final String ADD_SUBJECT = "AddSubject";
    public static final String GET_SUBJECTS = "GetSubjects";
    public static final String ADD_INCIDENT = "AddIncident";
    public static final String GET_INCIDENTS = "GetIncidents";
    public static final String UPDATE_INCIDENT = "UpdateIncident";
    /**
     * Despite the constant's name, the value is "GetMultipleFormDetails"; GET_FORMS_BY_IDS below
     * holds "GetFormsByIDs".
     */
    public static final String GET_MAINTAIN_FORMS_BY_IDS    =   "GetMultipleFormDetails";
    public static final String GET_FORMS_BY_IDS =   "GetFormsByIDs";
    public static final String GET_FORMS    =   "GetForms";
    public static final String GET_FORM_FIELDS =   "GetFormFields";
    public static final String GET_FORM_PDF_TEMPLATES   =   "GetFormPDFTemplates";
    public static final String GET_DOCUMENT_FIELDS  =   "GetDocumentFields";
    public static final String GET_LISTING_ITEM =   "GetListingItem";
    public static final String GET_DOCUMENT_ANNOTATIONS =   "GetDocumentAnnotations";
    public static final String SEARCH_REPOSITORY  =   "SearchRepository";
    public static final String GET_LOCAL_FORM_ENDPOINTS =   "GetLocalEndpointsForForm";

    /**
     * Risk-assessment and action-plan names. The same strings are also typed out as literals in
     * CASE_REQUESTS, and partly in CASE_REQUEST_LOADING and PROCESSING_METHODS.
     */
    public static final String CREATE_RISK_ASSESSMENT = "CreateRiskAssessment";
    public static final String GET_RISK_ASSESSMENT = "GetRiskAssessment";
    public static final String UPDATE_RISK_ASSESSMENT = "UpdateRiskAssessment";
    public static final String GET_RISK_ASSESSMENTS = "GetRiskAssessments";
    public static final String GET_ACTION_PLANS = "GetActionPlans";
    public static final String ADD_ACTION_PLAN = "AddActionPlan";
}
