/*
 * Gathers, in one place, the strings used to address stored data through a content provider: a
 * single authority and, per table, a nested holder with its content URI, table name and column
 * names. Each holder joins SCHEME, AUTHORITY and its own path segment into CONTENT_URI. Every
 * holder except AgileTask_Details also builds CONTENT_ID_URI_BASE, the same path with a trailing
 * slash so a row id can be appended. Every holder implements BaseColumns, so each also inherits
 * the platform names _ID ("_id") and _COUNT ("_count") alongside its own columns. No code here
 * runs a query or holds changing state.
 */
package uk.co.pelteza.mobile.documobile.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Serves only as a namespace. Every member is a static constant or a static nested holder, and the
 * private constructor below means no instance ever exists.
 */
public class Base {
    /**
     * Kept private, so callers reach URIs only through each holder's prebuilt Uri fields. It is
     * the first part of every URI string built in this class.
     */
    private static final String SCHEME = "content://";
    /**
     * Android resolvers route a content URI to the provider that declares this authority, so this
     * one string decides where every CONTENT_URI and CONTENT_ID_URI_BASE below is delivered. It
     * must stay equal to the authority the provider declares. Because it is a public static final
     * String set from a literal, other classes compile its value into themselves and must be
     * rebuilt when it changes.
     */
    public static final String AUTHORITY = "uk.co.pelteza.mobile.documobile.castleton.data.Provider";

    /**
     * With no other constructor declared, this private one means the outer holder cannot be
     * created from outside Base.
     */
    private Base() {}

    /**
     * Holder for the profiles table. Its five named columns are plain text keys, used together
     * with the inherited _ID. The URI fields are built the first time this nested class is
     * initialized, which is independent of when Base itself is initialized.
     */
    public static final class Profile implements BaseColumns {

        // This class cannot be instantiated
        private Profile() {}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/profiles";
        private static final String PATH__ID = "/profiles/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        /**
         * Bare table name, with no slash, for code that names the table directly instead of going
         * through a URI.
         */
        public static final String TABLE_NAME = "profiles";

        public static final String SERVICE = "Service";
        public static final String  PROFILE = "Profile";
        public static final String DOMAIN = "Domain";
        public static final String USERNAME = "Username";
        /**
         * The literal "Password" is also the value of DataSets.PASSWORD. A query that puts both
         * tables in one statement would find the column ambiguous unless it is prefixed with the
         * owning TABLE_NAME.
         */
        public static final String PASSWORD = "Password";
    }

    /**
     * Holder for the localformendpointexecutewhen table. Its columns link an execute-when GUID to
     * variable, segment and answer identifiers, a logical operator, a local endpoint and a form.
     * Forms carries its own EXECUTE_WHEN_* columns with different literals.
     */
    public static final class LocalFormEndpointExecuteWhen implements BaseColumns {

        // This class cannot be instantiated
        private LocalFormEndpointExecuteWhen() {}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/localformendpointexecutewhen";
        private static final String PATH__ID = "/localformendpointexecutewhen/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        /**
         * Long single-word table name. PATH and PATH__ID repeat the same word with leading and
         * trailing slashes.
         */
        public static final String TABLE_NAME = "localformendpointexecutewhen";

        public static final String EXECUTE_WHEN_GUID = "ExecuteWhenGuid";
        public static final String VARIABLE_GUID  = "VariableGuid";
        public static final String SEGMENT_GUID  = "SegmentGuid";
        public static final String LOCAL_ENDPOINT_LITE_ID  = "LocalEndpointLiteId";
        public static final String RUN_FOR_EVERY_ROW_IN_SEGMENT  = "RunForEveryRowInSegment";
        /**
         * The Java name and the stored name differ. The column is "VariableLogicalOperator", so
         * any raw lookup by literal must use that string rather than the constant's name.
         */
        public static final String LOGICAL_OPERATOR = "VariableLogicalOperator";
        /**
         * Stored under the column name "VariableAnswerGuid". Refer to it through
         * VARIABLE_ANSWER_GUILD as declared, so the literal is spelled in one place only.
         */
        public static final String VARIABLE_ANSWER_GUILD = "VariableAnswerGuid";
        public static final String VARIABLE_ANSWER_ID = "VariableAnswerId";
        /**
         * Holds "FormId", the same literal as LocalFormEndPoints.FORM_LITE_ID and the FORM_ID
         * constants of CustomScreen, FormFields, Stages and Forms. Any query spanning two of these
         * tables needs the column prefixed with its table name.
         */
        public static final String LOCAL_ENDPOINT_FORM_LITE_ID  = "FormId";
    }

    /**
     * Holder for the localformendpoints table. It records per-form endpoint rows with stage,
     * endpoint, receipt and execution-state columns, keyed both by the inherited _ID and by its
     * own FORM_ENDPOINT_ID.
     */
    public static final class LocalFormEndPoints implements BaseColumns {
        // This class cannot be instantiated
        private LocalFormEndPoints() {}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/localformendpoints";
        private static final String PATH__ID = "/localformendpoints/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "localformendpoints";
        /**
         * A separate column from the inherited _ID, whose string is "_id". The two are different
         * keys in any ContentValues or cursor lookup, so one cannot stand in for the other.
         */
        public static final String FORM_ENDPOINT_ID = "FormEndPointID";
        public static final String FORM_LITE_ID = "FormId";
        /**
         * Holds "StageId". FormFields.STAGE_ID holds "StageID", which differs in case, so code
         * that compares column names as Java strings treats them as different.
         */
        public static final String STAGE_LITE_ID = "StageId";
        public static final String ENDPOINT = "Endpoint";
        public static final String NAME = "Name";
        public static final String CONSTRUCTED_RECEIPT = "ConstructedReceipt";
        public static final String EXECUTABLE = "Executable";
        public static final String EXECUTED_SUCCESSFULLY = "ExecutedSuccessfully";
        public static final String ENDPOINT_TYPE_ENUM = "EndpointTypeEnum";
    }

    /**
     * Holder for the datasetsrecent table. TABLE_NAME comes before the URI fields here, unlike in
     * most holders. The order does not matter, because each Uri depends only on constant strings
     * that are already set when the class initializes.
     */
    public static final class DataSetsRecent implements BaseColumns {
        // This class cannot be instantiated
        private DataSetsRecent() {}

        public static final String TABLE_NAME = "datasetsrecent";

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/datasetsrecent";
        private static final String PATH__ID = "/datasetsrecent/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        /**
         * Holds the same literal, "DatasetID", as DataSets.DATASET_ID and FormFields.DATASET_ID.
         * Values in these columns can therefore be compared across those tables under one name,
         * but joined queries must qualify it.
         */
        public static final String DATASET_ID = "DatasetID";
        /**
         * The constant names KEY and VALUE map to the stored names "KeyName" and "ValueName".
         * Cursor lookups by literal need the stored form.
         */
        public static final String KEY = "KeyName";
        public static final String VALUE = "ValueName";
        /**
         * Holds "FormVersionID", the same literal as FormFields.FORM_VERSION_ID and
         * Forms.FORM_VERSION_ID.
         */
        public static final String FORM_VERSION_ID = "FormVersionID";
    }

    /**
     * Holder for the datasets table. Besides the inherited _ID it names a dataset id, a name, an
     * update date, column, checksum, password and size fields.
     */
    public static final class DataSets implements BaseColumns {

        // This class cannot be instantiated
        private DataSets() {}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/datasets";
        private static final String PATH__ID = "/datasets/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "datasets";
        /**
         * Matches DataSetsRecent.DATASET_ID and FormFields.DATASET_ID exactly, so one literal,
         * "DatasetID", serves all three tables.
         */
        public static final String DATASET_ID = "DatasetID";
        public static final String NAME = "Name";
        public static final String UPDATED_DATE = "UpdatedDate";
        public static final String COLUMNS = "Columns";
        public static final String CHECKSUM = "Checksum";
        public static final String PASSWORD = "Password";
        public static final String SIZE = "Size";
    }

    /**
     * Holder for the queuedunprocessedtasks table. It declares no constructor, so Java supplies a
     * public no-argument one. An instance would carry no state, because every member is static.
     */
    public static final class QueuedUnprocessedTasks implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/queuedunprocessedtasks";
        /**
         * Named PATH_ID with a single underscore, where most holders use PATH__ID. It is private,
         * so the spelling matters only inside this class.
         */
        private static final String PATH_ID = "/queuedunprocessedtasks/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "queuedunprocessedtasks";
        /**
         * "TaskID" and "AdapterID" are the same literals used by QueuedAgileTasks, AgileTask
         * (TASK_ID and TASK_ADAPTER_ID) and Forms (TASK_ID and ADAPTER_ID).
         */
        public static final String TASK_ID = "TaskID";
        public static final String ADAPTER_ID = "AdapterID";

    }

    /**
     * Holder for the queuedagiletasks table. Like QueuedUnprocessedTasks, it has no private
     * constructor. Its columns repeat several AgileTask literals, including "Suspended",
     * "ServiceError" and "LastUpdateDate".
     */
    public static final class QueuedAgileTasks implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/queuedagiletasks";
        private static final String PATH__ID = "/queuedagiletasks/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "queuedagiletasks";
        public static final String ADAPTER_ID = "AdapterID";
        public static final String TASK_ID = "TaskID";
        public static final String DATE = "Date";
        public static final String STATUS = "Status";
        public static final String NOTES = "Notes";
        public static final String LAST_UPDATE_DATE = "LastUpdateDate";
        /**
         * The stored name contains an underscore, "Event_Code", unlike the other names in this
         * holder. Lookups by literal must keep it.
         */
        public static final String EVENT_CODE = "Event_Code";

        public static final String SUSPENDED = "Suspended";
        public static final String SERVICE_ERROR = "ServiceError";
        /**
         * Spelled "stageGUID", while Stages.STAGE_GUID is "StageGuid". The literals differ in
         * case, so Java string comparison of column names treats them as different.
         */
        public static final String STAGE_GUID =  "stageGUID";
    }


    /**
     * Holder for the agiletaskdetails table. It is the only holder without a CONTENT_ID_URI_BASE,
     * so no prebuilt base exists for appending a row id. It names no columns beyond those
     * inherited from BaseColumns.
     */
    public static final class AgileTask_Details implements BaseColumns{

        public static final String TABLE_NAME = "agiletaskdetails";
        /**
         * Path segment for CONTENT_URI. It carries the same word as TABLE_NAME, with a leading
         * slash and no trailing one.
         */
        private static final String PATH_ORDER = "/agiletaskdetails";

        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_ORDER);

    }

    /**
     * Holder for the agiletask table, the widest of the task holders. It names identity,
     * scheduling, form-pack, status, load-state and date columns. Several of its literals also
     * appear in QueuedAgileTasks and Forms.
     */
    public static final class AgileTask implements BaseColumns {

        // This class cannot be instantiated
        private AgileTask() {}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/agiletask";
        private static final String PATH__ID = "/agiletask/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "agiletask";

        public static final String TASK_ID = "TaskID";
        public static final String TASK_TYPE_ID = "TaskTypeId";
        public static final String TASK_NAME = "TaskName";
        public static final String TASK_DESCRIPTION = "Description";
        public static final String APPOINTMENT_ID = "AppointmentID";
        public static final String DUE_DATE = "DueDate";
        public static final String PRIORITY = "Priority";
        public static final String APPOINTMENT_DATE = "AppointmentDate";
        /**
         * The constant name has a TASK_ prefix, but the stored literal is the plain "AdapterID",
         * shared with the queue holders and Forms.
         */
        public static final String TASK_ADAPTER_ID = "AdapterID";
        public static final String UNIQUE_KEY = "UniqueKey";
        public static final String TASK_STARTED = "TaskStarted";
        public static final String CAN_CLOSE = "CanClose";
        public static final String SUSPENDED = "Suspended";
        /**
         * "IsBlockingTask" and IS_BLOCKING's "isBlocking" are two different strings, and so two
         * different keys in any ContentValues or cursor lookup.
         */
        public static final String IS_BLOCKING_TASK = "IsBlockingTask";
        public static final String COMPLETED = "Completed";
        public static final String FORM_PACK_NAME =  "FormPackName";
        public static final String FORM_PACK_ID =  "FormPackID";
        public static final String FORMS =  "Forms";
        public static final String COMPLETED_FORMS =  "CompletedForms";
        public static final String SERVICE_ERROR =  "ServiceError";
        public static final String MANUALLY_CLOSED =  "ManuallyClosed";
        public static final String UNIQUE_PEOPLE_REFERENCE =  "UniquePeopleReference";
        public static final String UNIQUE_PROPERTY_REFERENCE =  "UniquePropertyReference";
        public static final String USERNAME =  "Username";
        public static final String IS_BLOCKING =  "isBlocking";
        public static final String LATEST_FORM_CURRENT_STAGE_GUID =  "LatestFormCurrentStageGUID";
        public static final String PROPERTY_REFERENCE =  "PropertyReference";
        public static final String PERSON_REFERENCE =  "PersonReference";
        public static final String LINKED_TASK =  "LinkedTask";
        public static final String UNPROCESSED_STATUS =  "UnprocessedStatus";
        public static final String CREATED =  "Created";
        public static final String UNPROCESSED_STATUS_COLOR =  "UnprocessedStatusColor";
        public static final String PROCESSED_STATUS =  "ProcessedStatus";
        public static final String PROCESSED_STATUS_COLOR =  "ProcessedStatusColor";
        /**
         * Holds "RetrieveDetailRequests", the same literal as Forms.RETRIEVE_DETAIL_REQUEST. The
         * constant name is singular, but the stored name is plural.
         */
        public static final String RETRIEVE_DETAIL_REQUEST =  "RetrieveDetailRequests";
        public static final String RETRIEVE_DETAIL_ATTEMPTS =  "RetrieveDetailAttempts";
        public static final String LOADED =  "Loaded";
        public static final String PEOPLE_LOADED =  "PeopleLoaded";
        public static final String PROPERTY_LOADED =  "PropertyLoaded";
        public static final String LAST_UPDATE_DATE =  "LastUpdateDate";
        /**
         * The constant name ends in _DATE, but the stored name is "LastExpectedUpdate". Lookups by
         * literal need the stored form.
         */
        public static final String LAST_EXPECTED_UPDATE_DATE =  "LastExpectedUpdate";
        public static final String PROCESSED =  "Processed";
    }

    /**
     * Holder for the components table. Its rows carry sub-location, component, make, model, date,
     * quantity and override columns, plus a link column to a property.
     */
    public static final class Components implements BaseColumns {

        // This class cannot be instantiated
        private Components(){}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/components";
        private static final String PATH__ID = "/components/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "components";
        /**
         * Holds "propertyLiteID", which is not the same string as Property.PROPERTY_LITE_ID
         * ("PropertyLID"). Code that matches the two tables must use each holder's own constant.
         */
        public static final String PROPERTY_LITE_ID = "propertyLiteID";
        public static final String ORG_CODE = "OrgCode";
        public static final String SUB_LOCATION_CODE = "SubLocationCode";
        public static final String SUB_LOCATION_DESCRIPTION = "SubLocationDescription";
        public static final String COMPONENT = "Component";
        public static final String COMPONENT_DESCRIPTION = "ComponentDescription";
        public static final String START_DATE = "StartDate";
        public static final String DEFECT_DATE = "DefectDate";
        public static final String NEXT_REPLACE_DATE = "NextReplaceDate";
        public static final String INSTALLED_DATE = "InstalledDate";
        public static final String QUANTITY = "Quantity";
        public static final String EFFECT = "Effect";
        public static final String CONDITION = "Condition";
        public static final String SUPERCEDING_COMP = "SupercedingComp";
        public static final String MAKE_CODE = "MakeCode";
        public static final String MAKE_DESCRIPTION = "MakeDescription";
        public static final String MODEL_CODE = "ModelCode";
        public static final String MODEL_DESCRIPTION = "ModelDescription";
        public static final String BAR_CODE = "BarCode";
        public static final String OVERRIDE_USER = "OverrideUser";
        public static final String OVERRIDE_REASON = "OverrideReason";
        public static final String OVERRIDE_DATE = "OverrideDate";
        public static final String COMBINATION_BOILER = "CombinationBoiler";
    }

    /**
     * Holder for the customscreen table. It names a form link, a display name and icon, a parent
     * screen, a menu location and a type.
     */
    public static final class CustomScreen implements BaseColumns {

        // This class cannot be instantiated
        private CustomScreen(){}

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/customscreen";
        private static final String PATH__ID = "/customscreen/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE  = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "customscreen";
        /**
         * Another of the columns stored as "FormId". See
         * LocalFormEndpointExecuteWhen.LOCAL_ENDPOINT_FORM_LITE_ID for the full set that shares
         * this literal.
         */
        public static final String FORM_ID = "FormId";
        public static final String NAME = "Name";
        public static final String ICON = "Icon";
        public static final String PARENT_SCREEN= "ParentScreen";
        public static final String MENU_LOCATION= "MenuLocation";
        public static final String TYPE= "Type";
    }

    /**
     * Holder for the property table. Its columns cover references, status, area, address, heating,
     * officer and location fields.
     */
    public static final class Property implements BaseColumns {

        // This class cannot be instantiated
        private Property() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/property";
        private static final String PATH__ID = "/property/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "property";

        /**
         * Holds "PropertyLID". Components refers to properties through a differently spelled
         * column, "propertyLiteID".
         */
        public static final String PROPERTY_LITE_ID = "PropertyLID";
        /**
         * Holds "PlaceRef", the same literal as People.PLACE_REF and Forms.PEOPLE_PLACE_REF.
         */
        public static final String PLACEREF = "PlaceRef";
        public static final String BLOCK_REF = "BlockRef";
        public static final String IS_BLOCK = "ISBlock";
        public static final String VOID_STATUS_CHANGE_DATE = "VoidStatusChangeDate";
        public static final String NOTES = "Notes";

        public static final String ESTATE_CODE = "EstateCode";
        public static final String ESTATE_DESCRIPTION = "EstateDescription";
        public static final String VOID_DATE = "VoidDate";
        public static final String LET_DATE = "LetDate";
        /**
         * An unqualified SCHEME in this class's URI lines resolves to Base.SCHEME. A field here
         * named SCHEME would shadow it and turn CONTENT_URI into "Scheme" + AUTHORITY +
         * "/property". This column constant must therefore keep a Java name other than SCHEME.
         */
        public static final String PROPERTY_SCHEME = "Scheme";
        public static final String SCHEME_DESCRIPTION = "SchemeDescription";
        public static final String LOCATION_TYPE = "LocationType";
        public static final String LOCATION_TYPE_DESCRIPTION = "LocationTypeDescription";
        public static final String SUB_STATUS = "SubStatus";
        public static final String SUB_STATUS_DESCRIPTION = "SubStatusDescription";
        public static final String LOCATION_STATUS = "LocationStatus";
        public static final String LOCATION_STATUS_DESCRIPTION = "LocationStatusDescription";
        public static final String PROJECTED_READY_DATE = "ProjectedReadyDate";
        public static final String AREA_CODE = "AreaCode";
        public static final String SUB_AREA_CODE = "SubAreaCode";
        public static final String BEDROOMS = "Bedrooms";
        public static final String MAX_OCCUPANTS = "MaxOccupants";
        /**
         * Stored under the literal "ISLeased". Refer to it through IS_RELEASED as declared.
         */
        public static final String IS_RELEASED = "ISLeased";
        public static final String READY_DATE = "ReadyDate";
        public static final String LEASE_EXPIRY_DATE = "LeaseExpiryDate";
        public static final String FLOOR = "Floor";
        public static final String MGT_AREA = "MGTArea";
        public static final String ADDRESS1 = "Address1";
        public static final String ADDRESS2 = "Address2";
        public static final String ADDRESS3 = "Address3";
        public static final String ADDRESS4 = "Address4";
        public static final String ADDRESS5 = "Address5";
        public static final String POSTCODE = "Postcode";
        public static final String HEAT_CODE = "HeatCode";
        public static final String HEAT_CONTRACTOR = "HeatContractor";
        public static final String HEAT_APPLIANCE = "HeatAppliance";
        public static final String HEAT_DATE = "HeatDate";
        public static final String HEAT_WARRANTY_DATE = "HeatWarrantyDate";
        public static final String BUILD_DATE = "BuildDate";
        public static final String ESTATE_OFFICER = "EstateOfficer";
        public static final String RENT_OFFICER = "RentOfficer";
        public static final String ARREARS_OFFICER = "ArrearsOfficer";
        public static final String RENT_GROUP = "RentGroup";
        /**
         * Capitalised "Latitude" and "Longitude" here. People uses "propertyLatitude" and
         * "propertyLongitude", and Forms uses "Latitude" and "Longitude".
         */
        public static final String LATITUDE = "Latitude";
        public static final String LONGITUDE = "Longitude";
        public static final String MANUALLY_SAVED = "ManuallySaved";
    }

    /**
     * Holder for the drilldownFilterColumnsEnhanced table. It is the only holder that also exposes
     * its column names together as an array.
     */
    public static final class DrillDownFilterColumnsEnhanced implements BaseColumns {

        // This class cannot be instantiated
        private DrillDownFilterColumnsEnhanced() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/drilldownFilterColumnsEnhanced";
        /**
         * Keeps the mixed-case segment. URI paths are case-sensitive, so callers should reuse
         * these constants rather than retyping the segment in lower case.
         */
        private static final String PATH__ID = "/drilldownFilterColumnsEnhanced/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "drilldownFilterColumnsEnhanced";
        public static final String COLUMN_NAME = "columnName";
        /**
         * Holds "fieldId", while FormFields.FIELD_ID is "FieldId". The literals differ only in the
         * first letter's case.
         */
        public static final String FIELDID = "fieldId";
        public static final String ISHIDDEN = "isHidden";
        public static final String ANSWER = "answer";
        public static final String FORMLITEID = "formLiteId";

        /**
         * Lists the five named columns in declaration order and leaves out the inherited _ID.
         * Index 0 is COLUMN_NAME and index 4 is FORMLITEID.
         */
        public static final String[] columns = {COLUMN_NAME, FIELDID, ISHIDDEN, ANSWER, FORMLITEID};
    }

    /**
     * Holder for the formfields table, the largest column set here. It covers field identity,
     * layout, validation, tokens, segments, datasets and drill-down settings, several typed answer
     * columns, allowable-answer columns and picture data.
     */
    public static final class FormFields implements BaseColumns {

        // This class cannot be instantiated
        private FormFields() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/formfields";
        private static final String PATH__ID = "/formfields/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "formfields";

                /**
                 * From this line to the end of the class the indentation is deeper, but the
                 * declarations are still plain members of FormFields.
                 */
                public static final String DATABASE_TOKEN_ID = "DatabaseTokenID";
                public static final String FORM_VERSION_ID = "FormVersionID";
                public static final String FIELD_ID = "FieldId";
                public static final String FIELD_LABEL = "FieldLabel";
                public static final String FORM_PAGE = "FormPage";
                public static final String ELEMENT_TYPE = "ElementType";
                public static final String ANSWER_TYPE = "AnswerType";
                public static final String REQUIRED = "Required";
                public static final String VALIDATION_OPERATOR = "ValidationOperator";
                public static final String TOOLTIP = "Tooltip";
                public static final String REG_EX = "RegEx";
                public static final String DEFAULT_VALUE = "DefaultValue";
                public static final String REFRESHABLE = "Refreshable";
                public static final String HIDDEN = "Hidden";
                public static final String KEY_COLUMN = "KeyColumn";
                public static final String VALUE_COLUMN = "ValueColumn";
                /**
                 * Holds "StageID", while LocalFormEndPoints.STAGE_LITE_ID holds "StageId". The two
                 * differ in case.
                 */
                public static final String STAGE_ID = "StageID";
                public static final String DATASET_ID = "DatasetID";
                public static final String SEGMENT_ID = "SegmentId";
                public static final String SEGMENT_NAME = "SegmentName";
                public static final String TOKEN = "Token";
                public static final String TOKEN_IDS = "TokenIDs";
                public static final String TOKEN_TYPE = "TokenType";
                public static final String TOKEN_LOADED = "TokenLoaded";
                public static final String START_POINT_COLUMN = "StartPointColumn";
                public static final String TOKEN_DATASET_COLUMN = "TokenDatasetColumn";
                public static final String TOKEN_DATASET_CONTROL_GUID = "TokenDatasetControlGuid";
                public static final String DRILL_DOWN_FILTER_COLUMNS = "DrillDownFilterColumns";
                public static final String SEARCH_COLUMNS = "SearchColumns";
                public static final String DISPLAY_COLUMNS = "DisplayColumns";
                /**
                 * The constant name is plural, but the stored name is singular, "DisplayMapping".
                 */
                public static final String DISPLAY_MAPPINGS = "DisplayMapping";
                public static final String ARITHMETIC_MAPPING = "ArithmeticMapping";
                public static final String FIELD_SUBMITTED = "FieldSubmitted";
                public static final String URL_ADDRESS = "UrlAddress";
                public static final String MAX_ROWS = "MaxRows";
                public static final String MIN_ROWS = "MinRows";
                public static final String USE_AS_INPUT_GRID = "UseAsInputGrid";
                public static final String ENABLED = "Enabled";
                public static final String CONTROL_GUID = "ControlGUID";
                public static final String CASCADING_PARENT_ID = "CascadingParentID";
                public static final String CASCADING_WORKOUT_IDS = "CascadingWorkoutIDs";
                public static final String VALIDATION_MESSAGE = "ValidationMessage";
                public static final String DISPLAY_AS_TABLE = "DisplayAsTable";
                /**
                 * ANSWER_STREAM, PICTURE_STREAM, ANSWER_TEXT, ANSWER_DATE, ANSWER_NUMERIC,
                 * ANSWER_FILE and ANSWER_DISPLAY are separate columns, so each constant addresses
                 * its own stored value.
                 */
                public static final String ANSWER_STREAM = "AnswerStream";
                public static final String PICTURE_STREAM = "PictureStream";
                public static final String PICTURE_FILE_NAME = "PictureFileName";
                public static final String ANSWER_TEXT = "AnswerText";
                public static final String ANSWER_DATE = "AnswerDate";
                public static final String ANSWER_NUMERIC = "AnswerNumeric";
                public static final String ANSWER_FILE = "AnswerFile";
                public static final String ANSWER_DISPLAY = "AnswerDisplay";
                /**
                 * The constant name says EMBEDDED, but the stored name is "UrlEmbed".
                 */
                public static final String URL_EMBEDDED = "UrlEmbed";
                public static final String TABLE_ROW_NO = "TableRowNo";
                public static final String EMPTY_WARNING = "EmptyWarning";
                public static final String MAXIMUM_VALUE = "MaximumValue";
                public static final String MINIMUM_VALUE = "MinimumValue";
                public static final String MAXIMUM_DATE = "MaximumDate";
                public static final String MINIMUM_DATE = "MinimumDate";
                public static final String PICTURE_SCALE = "PictureScale";
                public static final String SHOW_AS_COLLAPSED = "ShowAsCollapsed";
                public static final String FORM_DESCRIPTION = "FormDescription";
                public static final String FORM_ID = "FormId";
                public static final String FORM_NAME = "FormName";
                public static final String MULTICHOICE_ANSWER = "MultichoiceAnswer";
                public static final String SUBMIT_BACK_WITH_FORM = "SubmitBackWithForm";
                /**
                 * The ALLOWABLE_ANSWER_* group repeats the typed split of the answer columns
                 * (text, date, numeric) and adds id, key and parent-key columns.
                 */
                public static final String ALLOWABLE_ANSWER = "AllowableAnswer";
                public static final String ALLOWABLE_ANSWER_DATE = "AllowableAnswerDate";
                public static final String ALLOWABLE_ANSWER_NUMERIC = "AllowableAnswerNumeric";
                public static final String ALLOWABLE_ANSWER_ID = "AllowableAnswerID";
                public static final String ALLOWABLE_ANSWER_KEY = "AllowableAnswerKey";
                public static final String ALLOWABLE_ANSWER_PARENT_KEY = "AllowableAnswerParentKey";
                public static final String ALLOWABLE_ANSWER_TEXT = "AllowableAnswerText";
                public static final String TOGGLE_DISPLAY_FIELD_ID = "ToggleDisplayFieldID";
                public static final String TOGGLE_DISPLAY_ANSWER_ID = "ToggleDisplayAnswerID";
                public static final String START_POINT_ID = "StartPointID";
                public static final String FONT_SIZE = "FontSize";
                public static final String READ_ONLY = "ReadOnly";
                public static final String PHONE_NUMBER = "PhoneNumber";
                public static final String VALIDATION_FIELD_ID = "ValidationFieldId";
                public static final String VALIDATION_FIELD_MESSAGE = "ValidationFieldMessage";
                /**
                 * Lower camel case, "compressSize", unlike most names in this holder. Lookups by
                 * literal must match that case.
                 */
                public static final String IMG_COMPRESS_SIZE = "compressSize";
                public static final String MAX_FIELD_LENGTH = "MaxFieldLength";
                public static final String SEGMENT_UNIQUE_GUID = "SegmentUniqueGuid";
                public static final String PENDING_FORM_UNIQUE_ID = "pendingFormUniqueId";

    }

    /**
     * Holder for the stages table. Beyond the stage GUID and status columns, it defines three
     * groups of condition columns with the same shape.
     */
    public static final class Stages implements BaseColumns {

        // This class cannot be instantiated
        private Stages() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/stages";
        private static final String PATH__ID = "/stages/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "stages";

        public static final String STAGE_GUID = "StageGuid";
        public static final String STAGE_SUBMITTED = "StageSubmitted";
        public static final String SHOW_PREVIOUS_FIELDS = "ShowPreviousFields";
        public static final String STATUS_DESCRIPTION = "StatusDescription";
        public static final String STATUS_COLOR_HEX_CODE = "StatusColorHexCode";
        public static final String STATUS_IS_BLOCKING = "StatusIsBlocking";
        public static final String STATUS_CAN_SUSPEND = "StatusCanSuspend";
        /**
         * The REPEAT_UNTIL_*, TERMINATE_WHEN_* and MOVE_NEXT_* constants each name an answer id, a
         * field id, a logical operator and an answer. The Id/ID casing varies between them, for
         * example "RepeatUntilAnswerId" but "RepeatUntilFieldID", so always go through the
         * constants.
         */
        public static final String REPEAT_UNTIL_ANSWER_ID = "RepeatUntilAnswerId";
        public static final String REPEAT_UNTIL_FIELD_ID = "RepeatUntilFieldID";
        public static final String REPEAT_UNTIL_LOGICAL_OPERATOR = "RepeatUntilLogicalOperator";
        public static final String REPEAT_UNTIL_ANSWER = "RepeatUntilAnswer";
        public static final String TERMINATE_WHEN_ANSWER_ID = "TerminateWhenAnswerId";
        public static final String TERMINATE_WHEN_FIELD_ID = "TerminateWhenFieldId";
        public static final String TERMINATE_WHEN_LOGICAL_OPERATOR = "TerminateWhenLogicalOperator";
        public static final String TERMINATE_WHEN_ANSWER = "TerminateWhenAnswer";
        public static final String MOVE_NEXT_LOGICAL_OPERATOR = "MoveNextLogicalOperator";
        public static final String MOVE_NEXT_WHEN_ANSWER = "MoveNextWhenAnswer";
        public static final String MOVE_NEXT_WHEN_FIELD_ID = "MoveNextWhenFieldID";
        /**
         * The constant name omits ANSWER, but the stored name is "MoveNextWhenAnswerID".
         */
        public static final String MOVE_NEXT_WHEN_ID = "MoveNextWhenAnswerID";
        public static final String FORM_ID = "FormId";

    }

    /**
     * Holder for the forms table. It names submission, stage, execute-when, repository, status,
     * location and people columns. Some of its literals are shared with other holders, such as
     * "FormId", "TaskID", "AdapterID" and "PlaceRef".
     */
    public static final class Forms implements BaseColumns {

        // This class cannot be instantiated
        private Forms() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/forms";
        private static final String PATH__ID = "/forms/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String SUBMISSION_TYPE = "SubmissionType";

        public static final String TABLE_NAME = "forms";

                /**
                 * The deeper indentation from here to FORM_ID does not change scope; these are
                 * ordinary members of Forms.
                 */
                public static final String FORM_VERSION_ID = "FormVersionID";
                public static final String ADAPTER_ID = "AdapterID";
                public static final String CURRENT_STAGE = "CurrentStage" ;
                public static final String CURRENT_GUID = "CurrentGUID";
                /**
                 * The same four-part shape as the LocalFormEndpointExecuteWhen columns, but with
                 * different literals ("ExecuteWhenAnswerGuid" and so on). The two sets do not
                 * share column names.
                 */
                public static final String EXECUTE_WHEN_ANSWER_GUID = "ExecuteWhenAnswerGuid";
                public static final String EXECUTE_WHEN_LOGICAL_OPERATOR = "ExecuteWhenLogicalOperator";
                public static final String EXECUTE_WHEN_FIELD_GUID = "ExecuteWhenFieldGuid";
                public static final String EXECUTE_WHEN_ANSWER_ID = "ExecuteWhenAnswerID";
                public static final String FORM_DESCRIPTION = "FormDescription";
                public static final String TASK_ID = "TaskID";
                public static final String FORM_TOKENS = "FormTokens";
                public static final String DEFAULT_REPOSITORY = "DefaultRepository";
                public static final String DEFAULT_REPOSITORY_PATH = "DefaultRepositoryPath";
                /**
                 * Stored in snake case, "main_detail_id", unlike the rest of this holder.
                 */
                public static final String MAIN_DETAIL_ID = "main_detail_id";
                public static final String UNUSED_LOCAL_ENDPOINTS = "UnusedLocalEndpoints";

                public static final String SUBMITTED_FORM_GUID = "SubmittedFormGUID";

                public static final String FORM_ID = "FormId";

        /**
         * The constant name and the stored name order the words differently: FORM_SUBMITTED_ID
         * holds "SubmittedFormId". It is distinct from SUBMITTED_FORM_GUID's "SubmittedFormGUID".
         */
        public static final String FORM_SUBMITTED_ID = "SubmittedFormId";
        public static final String REPOSITORY = "Repository";
        public static final String REPOSITORY_PATH = "RepositoryPath";

        public static final String FORM_TYPE = "FormType";
        public static final String FORM_NAME = "FormName";
        public static final String IS_MAINTAIN_FORM = "IsMaintainForm";
        public static final String IS_MAINTAIN_ARRIVAL_FORM = "IsMaintainArrivalForm";
        public static final String IS_MAINTAIN_REQUIRED_FORM = "IsMaintainRequiredForm";
        public static final String CATEGORY = "Category";
        public static final String FORM_VERSION = "FormVersion";
        public static final String SAVED_FORM_NAME = "SavedFormName";
        public static final String LOCAL_NAME = "localName";
        public static final String SAVED_DATE = "SavedDate";
        public static final String COMPLETED = "Completed";
        public static final String STATUS = "Status";
        public static final String FAULT_REASON = "FaultReason";
        public static final String RETRIEVE_DETAIL_REQUEST = "RetrieveDetailRequests";
        public static final String LATITUDE = "Latitude";
        public static final String LONGITUDE = "Longitude";

        public static final String INDEX_REFERENCE = "IndexReference";

        /**
         * The PEOPLE_-prefixed constants store unprefixed names ("FullName", "Address",
         * "TenancyRef", "PlaceRef") in the forms table itself.
         */
        public static final String PEOPLE_FULL_NAME = "FullName";
        public static final String PEOPLE_ADDRESS = "Address";
        public static final String FORM_CREATED_DATE = "FormCreatedDate";

        public static final String SUBMISSION_ID = "SubmissionID";

        public static final String JOB_ID = "JobId";

        public static final String PEOPLE_TENANCY_REF = "TenancyRef";
        public static final String PEOPLE_PLACE_REF = "PlaceRef";

        public static final String GRID_DATA = "GridData";
    }

    /**
     * Holder for the notes table. PEOPLE_ID is a text column named "ID", kept alongside the
     * inherited "_id".
     */
    public static final class Notes implements BaseColumns {

        // This class cannot be instantiated
        private Notes() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH = "/notes";
        private static final String PATH__ID = "/notes/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        // This is the dynamic URL based on the ID sent to it. i.e. content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH__ID);

        public static final String TABLE_NAME = "notes";

        /**
         * "ID" and BaseColumns' "_id" are different strings, so this column and _ID are separate
         * keys.
         */
        public static final String PEOPLE_ID = "ID";
        public static final String ENTRY_DATE = "EntryDate";
        public static final String ENTRY_STATUS = "EntryStatus";
        public static final String DESCRIPTION = "Description";
        public static final String CREATED_DATE = "CreatedDate";
        public static final String CREATED_USER = "CreatedUser";
    }

    /**
     * Holder for the statement table. Its path constants are named PATH_STATEMENT and
     * PATH_STATEMENT_ID instead of PATH and PATH__ID, but are used the same way.
     */
    public static final class Statement implements BaseColumns {

        // This class cannot be instantiated
        private Statement() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_STATEMENT = "/statement";
        private static final String PATH_STATEMENT_ID = "/statement/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_STATEMENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_STATEMENT_ID);

        public static final String TABLE_NAME = "statement";

        public static final String PEOPLE_ID = "ID";

        /**
         * Capitalised names such as "TransactionDate" here. RentStatements uses lower camel case,
         * "transactionDate", so the two holders' constants cannot be swapped.
         */
        public static final String COLUMN_TRANSACTION_DATE = "TransactionDate";
        public static final String COLUMN_TRANSACTION_DESC = "Description";
        public static final String COLUMN_TRANSACTION_AMOUNT = "TransactionAmount";
        public static final String COLUMN_COMMENT = "Comment";
        public static final String COLUMN_SOURCE = "Source";
        public static final String COLUMN_ACCOUNT_TYPE = "AccountType";
        public static final String COLUMN_ACCOUNT_CODE = "AccountCode";
        public static final String COLUMN_RUNNING_BALANCE = "RunningBalance";


    }

    /**
     * Holder for the charges table. Like Statement and Notes, it keys rows to a person through a
     * column literally named "ID".
     */
    public static final class Charges implements BaseColumns {

        // This class cannot be instantiated
        private Charges() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_CHARGES = "/charges";
        private static final String PATH_CHARGES_ID = "/charges/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_CHARGES);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_CHARGES_ID);

        public static final String TABLE_NAME = "charges";

        public static final String PEOPLE_ID = "ID";

        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_NET_AMOUNT = "NetAmount";
        public static final String COLUMN_VAT_AMOUNT = "VATAmount";
        public static final String COLUMN_ACCOUNT_TYPE = "AccountType";
        public static final String COLUMN_ACCOUNT_CODE = "AccountCode";


    }

    /**
     * Holder for the repairjobnote table. It has no private constructor, and its path constants
     * are public, so other code can read the bare segment.
     */
    public static final class RepairJobNote implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final String PATH_REPAIR_JOB_SOR_ITEMS = "/repairjobnote";
        public static final String PATH_REPAIR_JOB_SOR_ITEMS_ID = "/repairjobnote/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_REPAIR_JOB_SOR_ITEMS);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_REPAIR_JOB_SOR_ITEMS_ID);

        public static final String TABLE_NAME = "repairjobnote";

        /**
         * Stored as "JobNum", while RepairJobSorItems and Repairs use "JobNo". Matching rows
         * across these tables must use each holder's own constant.
         */
        public static final String COLUMN_JOB_NUMBER = "JobNum";
        public static final String COLUMN_CREATED_DATE = "CreatedDate";
        public static final String COLUMN_CREATED_BY = "CreatedBy";
        public static final String COLUMN_TEXT = "Text";
        public static final String COLUMN_STATUS = "Status";
        public static final String COLUMN_PEOPLE_PROPERTY_REF = "PeoplePropRef";

    }

    /**
     * Holder for the repairjobsoritems table. Its path constants are public and carry the same
     * names as RepairJobNote's, but hold "/repairjobsoritems".
     */
    public static final class RepairJobSorItems implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final String PATH_REPAIR_JOB_SOR_ITEMS = "/repairjobsoritems";
        public static final String PATH_REPAIR_JOB_SOR_ITEMS_ID = "/repairjobsoritems/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_REPAIR_JOB_SOR_ITEMS);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_REPAIR_JOB_SOR_ITEMS_ID);

        public static final String TABLE_NAME = "repairjobsoritems";

        public static final String COLUMN_ORDER = "RepairOrder";
        public static final String COLUMN_NOTES = "Notes";
        public static final String COLUMN_SOR_CODE = "SORCode";
        public static final String COLUMN_SOR_DESCRIPTION = "SORDescription";
        public static final String COLUMN_LOCATION_CODE = "LocationCode";
        public static final String COLUMN_LOCATION_DESCRIPTION = "LocationDescription";
        public static final String COLUMN_CLAIM = "RepairClaim";
        public static final String COLUMN_JOB_NUMBER = "JobNo";
        /**
         * Holds "PeoplePropRef", the same literal as RepairJobNote.COLUMN_PEOPLE_PROPERTY_REF.
         */
        public static final String COLUMN_PEOPLE_PROPERTY_REF = "PeoplePropRef";



    }

    /**
     * Holder for the repairs table. It names job, status, priority, trade, date, expense and
     * contractor contact columns.
     */
    public static final class Repairs implements BaseColumns {

        // This class cannot be instantiated
        private Repairs() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_REPAIRS = "/repairs";
        private static final String PATH_REPAIRS_ID = "/repairs/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_REPAIRS);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_REPAIRS_ID);

        public static final String TABLE_NAME = "repairs";
        /**
         * "ID" is separate from the inherited _ID ("_id"). Both can exist in one row under
         * different names.
         */
        public static final String ID = "ID";
        public static final String COLUMN_JOB_NUMBER = "JobNo";
        public static final String COLUMN_SHORT_DESCRIPTION = "Description";
        public static final String COLUMN_DATE_LOGGED = "DateLogged";
        public static final String COLUMN_LOCATION = "Location";
        public static final String COLUMN_JOB_STATUS = "JobStatus";
        public static final String COLUMN_JOB_STATUS_DESCRIPTION = "JobStatusDescription";
        public static final String COLUMN_PRIORITY_CODE = "PriorityCode";
        public static final String COLUMN_TRADE_DESCRIPTION = "TradeDescription";
        public static final String COLUMN_TRADE_CODE = "TradeCode";
        public static final String COLUMN_TARGET_DATE = "TargetDate";
        public static final String COLUMN_REPORT_BY = "ReportedBy";
        public static final String COLUMN_CONTRACTOR = "Contractor";
        public static final String COLUMN_EXPENSE_CODE = "ExpenseCode";
        public static final String COLUMN_EXPENSE_DESCRIPTION = "ExpenseDescription";
        public static final String COLUMN_TOTAL_VALUE = "TotalValue";
        public static final String COLUMN_ACCESS = "Access";
        public static final String COLUMN_CONTACT_TEL = "ContactTel";
        public static final String COLUMN_APPOINTMENT_DATE = "AppointmentDate";
        public static final String COLUMN_DATE_COMPLETED = "DateCompleted";
        public static final String COLUMN_COMPLETED = "Completed";
        public static final String COLUMN_EXTENDED_TEXT = "ExtendedText";
        public static final String COLUMN_DEPARTMENT = "Department";
        public static final String COLUMN_LATEST_PRIORITY_DESCRIPTION = "LatestPriorityDescription";
        public static final String COLUMN_JOB_TYPE = "JobType";
        public static final String COLUMN_PRIORITY_DESCRIPTION = "PriorityDescription";
        public static final String COLUMN_HAS_EXTENDED_DETAILS = "HasExtendedDetails";
        public static final String COLUMN_CONTRACTOR_DESCRIPTION = "ContractorDescription";
        public static final String COLUMN_CONTRACTOR_ADDRESS1 = "ContractorAddress1";
        public static final String COLUMN_CONTRACTOR_ADDRESS2 = "ContractorAddress2";
        public static final String COLUMN_CONTRACTOR_ADDRESS3 = "ContractorAddress3";
        public static final String COLUMN_CONTRACTOR_ADDRESS4 = "ContractorAddress4";
        public static final String COLUMN_CONTRACTOR_POSTCODE = "ContractorPostcode";
        public static final String COLUMN_CONTRACTOR_TEL_NO = "ContractorTelNo";
        public static final String COLUMN_CONTRACTOR_FAX_NO = "ContractorFaxNo";
        public static final String COLUMN_CONTRACTOR_EMAIL = "ContractorEmail";
        public static final String COLUMN_CONTRACTOR_CONTACT_NAME = "ContractorContactName";
        /**
         * The doubled COLUMN_ in the constant name is as declared. The stored literal is
         * "ContractReference".
         */
        public static final String COLUMN_COLUMN_CONTRACTOR_REFERENCE = "ContractReference";

    }

    /**
     * Holder for the rentStatement table. Its column literals are mostly lower camel case, except
     * COLUMN_SUBACCOUNT's "SubAccount".
     */
    public static final class RentStatements implements BaseColumns {

        // This class cannot be instantiated
        private RentStatements() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentStatement";
        private static final String PATH_ID = "/rentStatement/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentStatement";

        public static final String COLUMN_TRANSACTION_DATE = "transactionDate";
        public static final String COLUMN_TRANSACTION_DESC = "transactionDesc";
        public static final String COLUMN_TRANSACTION_AMOUNT = "transactionAmount";
        public static final String COLUMN_COMMENT = "comment";
        public static final String COLUMN_SOURCE = "source";
        public static final String COLUMN_TENANCY_REFERENCE = "tenancyReference";
        public static final String COLUMN_RUNNING_BALANCE = "runningBalance";
        /**
         * A running balance separate from COLUMN_RUNNING_BALANCE, stored as
         * "consolidatedRunningBalance".
         */
        public static final String COLUMN_CONSOLIDATED_RUNNING_BALANCE = "consolidatedRunningBalance";
        public static final String COLUMN_SUBACCOUNT = "SubAccount";
        public static final String COLUMN_ACCOUNT_CODE = "accountCode";
        public static final String COLUMN_CURRENT_BALANCE = "currentBalance";


    }

    /**
     * Holder for the rentArrangement table. Two of its date columns are stored with a "Formatted"
     * suffix.
     */
    public static final class RentArrangement implements BaseColumns {

        // This class cannot be instantiated
        private RentArrangement() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentArrangement";
        private static final String PATH_ID = "/rentArrangement/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentArrangement";

        public static final String COLUMN_SUB_ACCOUNT = "SubAccount";
        /**
         * Holds "ActionDateFormatted", the same literal as RentArrears.COLUMN_ACTIONDATE.
         */
        public static final String COLUMN_ACTION_DATE = "ActionDateFormatted";
        public static final String COLUMN_ARREARS_DETAIL = "ArrearsDetail";
        public static final String COLUMN_INSTALLMENT_AMOUNT = "InstallmentAmount";
        public static final String COLUMN_ARREARS_AMOUNT = "ArrearsAmount";
        public static final String COLUMN_ARREARS_FREQUENCY = "ArrearsFrequency";
        public static final String COLUMN_ARREARS_START_DATE = "ArrearsStartDateFormatted";
        public static final String COLUMN_BROKEN = "Broken";
        public static final String COLUMN_PAY_MONTHLY = "PayMonthly";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_ARRANGEMENT_ID = "ArrangementID";

    }

    /**
     * Holder for the rentArrears table. It names sub-account, tenancy, arrears detail and amount,
     * action and note columns.
     */
    public static final class RentArrears implements BaseColumns {

        // This class cannot be instantiated
        private RentArrears() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentArrears";
        private static final String PATH_ID = "/rentArrears/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentArrears";

        public static final String COLUMN_SUBACCOUNT = "SubAccount";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_ARRDETAIL = "ArrDetail";
        public static final String COLUMN_ARRAMOUNT = "ArrAmount";
        public static final String COLUMN_ACTIONDATE = "ActionDateFormatted";
        public static final String COLUMN_NOTES = "Notes";
        public static final String COLUMN_ACTION_CODE = "ActionCode";
        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_ACTION_TYPE = "ActionType";
        public static final String COLUMN_ACTION_FLAG = "ActionFlag";
        public static final String COLUMN_CREATE_USER = "CreateUser";

    }

    /**
     * Holder for the rentBenefits table. It names a reference, a tenancy reference, start and end
     * dates, an amount and a frequency.
     */
    public static final class RentBenefits implements BaseColumns {

        // This class cannot be instantiated
        private RentBenefits() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentBenefits";
        private static final String PATH_ID = "/rentBenefits/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentBenefits";

        public static final String COLUMN_REFERENCE = "Reference";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_STARTDATE = "StartDate";
        public static final String COLUMN_ENDDATE = "EndDate";
        public static final String COLUMN_AMOUNT = "Amount";
        public static final String COLUMN_FREQUENCY = "Frequency";

    }

    /**
     * Holder for the rentPropertyCharges table. Its column constants match RentTenancyCharges name
     * for name and literal for literal, so only the URI and TABLE_NAME tell the two apart.
     */
    public static final class RentPropertyCharges implements BaseColumns {

        // This class cannot be instantiated
        private RentPropertyCharges() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentPropertyCharges";
        private static final String PATH_ID = "/rentPropertyCharges/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentPropertyCharges";

        public static final String COLUMN_SUBACCOUNT = "SubAccount";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_STARTDATE = "StartDate";
        public static final String COLUMN_ENDDATE = "EndDate";
        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_VALUE = "Value";
        /**
         * Maps to the stored name "Code". Reading by this constant returns the "Code" column.
         */
        public static final String COLUMN_AMOUNT = "Code";

    }

    /**
     * Holder for the rentTenancyCharges table. Code that reads rows of one charges table by these
     * names can read the other by the same names.
     */
    public static final class RentTenancyCharges implements BaseColumns {

        // This class cannot be instantiated
        private RentTenancyCharges() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentTenancyCharges";
        private static final String PATH_ID = "/rentTenancyCharges/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentTenancyCharges";

        public static final String COLUMN_SUBACCOUNT = "SubAccount";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_STARTDATE = "StartDate";
        public static final String COLUMN_ENDDATE = "EndDate";
        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_VALUE = "Value";
        public static final String COLUMN_AMOUNT = "Code";

    }

    /**
     * Holder for the rentBalances table. It names per-period rent, benefit, payment, adjustment
     * and charge amounts, plus tenant and benefit balances.
     */
    public static final class RentBalances implements BaseColumns {

        // This class cannot be instantiated
        private RentBalances() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentBalances";
        private static final String PATH_ID = "/rentBalances/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentBalances";

        public static final String COLUMN_SUBACCOUNT = "SubAccount";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_STARTDATE = "StartDate";
        public static final String COLUMN_ENDDATE = "EndDate";
        public static final String COLUMN_RENT_AMOUNT = "RentAmount";
        public static final String COLUMN_BENEFIT_AMOUNT = "BenefitAmount";
        public static final String COLUMN_PAY_AMOUNT = "PayAmount";
        public static final String COLUMN_ADJUSTMENT_AMOUNT = "AdjustmentAmount";
        public static final String COLUMN_CHARGES_AMOUNT = "ChargesAmount";
        public static final String COLUMN_AMOUNT = "Amount";
        public static final String COLUMN_TENANT_BALANCE = "TenantBalance";
        public static final String COLUMN_BENEFIT_BALANCE = "BenefitBalance";

    }

    /**
     * Holder for the rentSubAccounts table. The sub-account id and name are stored as "AccountID"
     * and "Account_name".
     */
    public static final class RentSubAccounts implements BaseColumns {

        // This class cannot be instantiated
        private RentSubAccounts() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentSubAccounts";
        private static final String PATH_ID = "/rentSubAccounts/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentSubAccounts";

        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_SUBACCOUNT_ID = "AccountID";
        public static final String COLUMN_SUBACCOUNT_VALUE = "Account_name";
        /**
         * Lower camel balance and rent names here match RentDetails for "currentBalance",
         * "tenantBalance" and "previousBalance". RentDetails, however, uses "NetRent" where this
         * holder uses "netRent".
         */
        public static final String COLUMN_CURRENT_BALANCE = "currentBalance";
        public static final String COLUMN_TENANT_BALANCE = "tenantBalance";
        public static final String COLUMN_PREVIOUS_BALANCE = "previousBalance";
        public static final String COLUMN_GROSS_RENT = "grossRent";
        public static final String COLUMN_NET_RENT = "netRent";
        public static final String COLUMN_ARREARS = "arrears";
        public static final String COLUMN_PAYMENT_METHOD = "paymentMethod";

    }

    /**
     * Holder for the rentDetails table. It combines person, tenancy, balance, rent and total
     * columns in one row.
     */
    public static final class RentDetails implements BaseColumns {

        // This class cannot be instantiated
        private RentDetails() {
        }

        /**
         * The content:// style URL for this table
         */
        private static final String PATH_RENT = "/rentDetails";
        private static final String PATH_ID = "/rentDetails/";
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_RENT);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "rentDetails";

        /**
         * Stored as the plural "SubAccounts", unlike the "SubAccount" literal used by the other
         * rent holders.
         */
        public static final String COLUMN_SUB_ACCOUNT = "SubAccounts";
        public static final String COLUMN_TENANCY_REFERENCE = "TenancyReference";
        public static final String COLUMN_PERSON_REFERENCE = "PersonReference";
        public static final String COLUMN_PROPERTY_REFERENCE = "PropertyReference";
        public static final String COLUMN_TITLE = "Title";
        public static final String COLUMN_INITIALS = "Initials";
        public static final String COLUMN_SURNAME = "Surname";
        public static final String COLUMN_FORENAME = "Forename";
        public static final String COLUMN_GENDER = "Gender";
        public static final String COLUMN_DOB = "DOB";
        public static final String COLUMN_STARTDATE = "StartDate";
        public static final String COLUMN_CURRENT_BALANCE = "currentBalance";
        public static final String COLUMN_TENANT_BALANCE = "tenantBalance";
        public static final String COLUMN_PREVIOUS_BALANCE = "previousBalance";
        public static final String COLUMN_GROSS_RENT = "grossRent";
        public static final String COLUMN_NET_RENT = "NetRent";
        public static final String COLUMN_ARREARS = "arrears";
        public static final String COLUMN_PAYMENT_METHOD = "PaymentMethod";
        public static final String COLUMN_TENURE = "Tenure";
        public static final String COLUMN_CURRENT_BALANCE_DATE = "currentBalanceDate";
        public static final String COLUMN_CAN_MODIFY_RENT_ARRANGEMENTS = "canModifyRentArrangements";
        public static final String COLUMN_TOTAL_TENANT_BALANCE = "totalTenantBalance";
        public static final String COLUMN_TOTAL_BENEFITS = "TotalBenefits";
        public static final String COLUMN_TOTAL_TENANCY_CHARGE = "TotalTenancyCharge";
        public static final String COLUMN_TOTAL_PROPERTY_CHARGE = "TotalPropertyCharge";
        public static final String COLUMN_NET_BALANCE_RENT = "netBalanceRent";

    }

    /**
     * Holder for the people table. Its private path constants use the names PATH_ and PATH_ID.
     * Several of its columns hold serialised object groups, going by their "Objs" and "Obj"
     * suffixes.
     */
    public static final class People implements BaseColumns {

        // This class cannot be instantiated
        private People() {
        }

        /**
         * The trailing underscore keeps this name apart from the PATH column constant that some
         * holders, such as Uploads, declare.
         */
        private static final String PATH_ = "/people";
        private static final String PATH_ID = "/people/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "people";
        public static final String REFERENCE = "Reference";
        public static final String TENANCY_REFERENCE = "TenancyReference";
        public static final String NAME_TITLE = "NameTitle";
        public static final String FORENAMES = "Forenames";
        public static final String SURNAME = "Surname";
        public static final String ADDRESS1 = "Address1";
        public static final String ADDRESS2 = "Address2";
        public static final String ADDRESS3 = "Address3";
        public static final String ADDRESS4 = "Address4";
        public static final String ADDRESS5 = "Address5";
        public static final String POSTCODE = "Postcode";
        public static final String LAST_CONTACT = "LastContact";
        public static final String TENANCY_START = "TenancyStart";
        public static final String TENANCY_END = "TenancyEnd";
        public static final String NET_RENT = "NetRent";
        public static final String GROSS_RENT = "GrossRent";
        public static final String SCHEME_CODE = "SchemeCode";
        public static final String SCHEME_DESCRIPTION = "SchemeDescription";
        public static final String TENANCY_STATUS = "TenancyStatus";
        public static final String TENANCY_TYPE_DESCRIPTION = "TenancyTypeDescription";
        public static final String ALIAS = "Alias";
        public static final String NHINo = "NHINo";
        public static final String ETHNIC_ORIGIN = "EthnicOrigin";
        public static final String REFERENCE_TYPE = "ReferenceType";
        public static final String GENDER = "Gender";
        public static final String ORGANISATION = "Organisation";
        public static final String DOB = "DOB";
        public static final String PROPERTY_TYPE = "PropertyType";
        public static final String MANUALLY_SAVED = "ManuallySaved";
        public static final String PERSON_STATUS = "PersonStatus";
        public static final String REPAIR_JOB_OBJS = "RepairJobObjs";
        public static final String CLASSIFICATIONS = "Classifications";
        public static final String NOTES = "Notes";
        public static final String PAYMENT_METHOD = "PaymentMethod";
        public static final String EMAIL_ADDRESS = "EmailAddress";
        public static final String CONTACT_METHOD = "ContactMethod";
        public static final String VULNERABILITIES = "Vulnerabilities";
        public static final String LANGUAGE = "Language";
        public static final String LAST_CONTACT_HANDLER = "LastContactHandler";
        public static final String CURRENT_BALANCE = "CurrentBalance";
        public static final String TELEPHONE_NO = "TelephoneNo";
        public static final String MOBILE_NO = "MobileNo";
        public static final String ALTERNATIVE_TELEPHONE = "AlternativeTelephone";
        public static final String FAX_NO = "FaxNo";
        public static final String NOTIFICATIONS = "Notifications";
        public static final String STATEMENT_OBJS = "StatementObjs";
        public static final String CHARGE_OBJS = "ChargeObjs";
        public static final String NOTE_OBJS = "NoteObjs";
        public static final String CUSTOM_SCREEN_OBJS = "CustomScreenObjs";
        public static final String HOUSING_OFFICER = "HousingOfficer";
        public static final String ARREARS = "Arrears";
        public static final String ARREARS_DESCRIPTION = "ArrearsDescriptions";
        public static final String FLAG = "Flag";
        public static final String CONTACT_EVENT_ID = "ContactEventID";
        /**
         * REFERENCE, PEOPLE_PERSON_REFERENCE, PERSON_REFERENCE and UNIQUE_REFERENCE are four
         * distinct literals, so each addresses its own column.
         */
        public static final String PEOPLE_PERSON_REFERENCE = "PeoplePersonReference";
        public static final String PEOPLE_PERSON_ID = "PeoplePersonID";
        public static final String PEOPLE_PERSON_STATUS = "PeoplePersonStatus";
        public static final String PEOPLE_TENANCY_STATUS = "PeopleTenancyStatus";
        public static final String LAST_COMPLETED_SERVICE = "LastCompletedService";
        public static final String HAS_EXTENDED_BALANCES = "HasExtendedBalances";
        public static final String PREF_CONTACT_METHOD = "PrefContactMethod";
        public static final String APPLICATION_REF_NO = "ApplicationRefNo";
        public static final String PREVIOUS_BALANCE = "PreviousBalance";
        public static final String TENANT_BALANCE = "TenantBalance";
        public static final String RENT_DETAILS_OBJ = "RentDetailsObj";
        public static final String PLACE_REF = "PlaceRef";
        public static final String RENT_GROUP = "RentGroup";
        public static final String UNIQUE_REFERENCE = "UniqueReference";
        public static final String PERSON_REFERENCE = "PersonReference";
        /**
         * Lower camel "propertyLatitude" and "propertyLongitude" keep these apart from the
         * Property holder's "Latitude" and "Longitude".
         */
        public static final String PROPERTY_LATITUDE = "propertyLatitude";
        public static final String PROPERTY_LONGITUDE = "propertyLongitude";

    }

    /**
     * Holder for the networkshare table. Its media-limit columns use the same literals as those in
     * Repository.
     */
    public static final class NetworkShare implements BaseColumns {

        // This class cannot be instantiated
        private NetworkShare() {
        }

        private static final String PATH_ = "/networkshare";
        private static final String PATH_ID = "/networkshare/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "networkshare";
        /**
         * A column name, "Path", not a URI segment. The URI lines above use PATH_, so this public
         * PATH does not leak into CONTENT_URI.
         */
        public static final String PATH = "Path";
        public static final String NAME = "Name";
        public static final String CAN_WRITE = "CanWrite";
        public static final String RETENTION_DAYS = "RetentionDays";
        public static final String EXCLUDE_EXTENSIONS = "ExcludeExtensions";
        public static final String INCLUDE_EXTENSIONS = "IncludeExtensions";

        public static final String IMAGE_SIZE = "ImageSize";
        public static final String VIDEO_QUALITY = "VideoQuality";
        public static final String MAX_VIDEO_LENGTH = "MaxVideoLength";
        public static final String MAX_AUDIO_LENGTH = "MaxAudioLength";

    }

    /**
     * Holder for the imported table. It names a title, format, date, local path and size.
     */
    public static final class Imported implements BaseColumns {

        // This class cannot be instantiated
        private Imported() {
        }

        private static final String PATH_ = "/imported";
        private static final String PATH_ID = "/imported/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "imported";

        public static final String TITLE = "Title";
        public static final String FORMAT = "Format";
        public static final String DATE = "Date";
        public static final String LOCAL_PATH = "LocalPath";
        public static final String SIZE = "Size";

    }

    /**
     * Holder for the uploads table. It names file, repository and path columns, plus an "ID"
     * column beside the inherited "_id".
     */
    public static final class Uploads implements BaseColumns {

        // This class cannot be instantiated
        private Uploads() {
        }

        private static final String PATH_ = "/uploads";
        private static final String PATH_ID = "/uploads/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "uploads";

        public static final String TITLE = "Title";
        public static final String FORMAT = "Format";
        public static final String DATE = "Date";
        public static final String SIZE = "Size";
        public static final String LOCAL_PATH = "LocalPath";
        public static final String REPOSITORY_NAME = "RepositoryName";
        public static final String REPOSITORY = "Repository";
        /**
         * A column named "Path". The URIs above are built from the private PATH_, so the two never
         * mix.
         */
        public static final String PATH = "Path";

        public static final String ID = "ID";
        public static final String IMAGE_SIZE = "ImageSize";

    }

    /**
     * Holder for the downloads table. It names file, offset, status, repository, item, case and
     * source columns.
     */
    public static final class Downloads implements BaseColumns {

        // This class cannot be instantiated
        private Downloads() {
        }

        private static final String PATH_ = "/downloads";
        private static final String PATH_ID = "/downloads/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "downloads";

        public static final String TITLE = "Title";

        public static final String FORMAT = "Format";
        public static final String SIZE = "Size";
        public static final String OFFSET = "Offset";
        public static final String PATH = "Path";
        public static final String STATUS = "Status";
        public static final String REPOSITORY_NAME = "RepositoryName";
        public static final String REPOSITORY = "Repository";
        public static final String ITEM_ID = "ItemId";
        /**
         * Stored as "CaseType" and, below, "CaseId". DirectoryListing uses "caseType" and
         * "caseId", which differ in case.
         */
        public static final String CASE_TYPE = "CaseType";
        public static final String SOURCE = "Source";

        public static final String ID = "ID";

        public static final String CASE_ID = "CaseId";
    }

    /**
     * Holder for the directorylisting table. It names entry, folder and size columns, repository
     * and item columns, and a total-results count.
     */
    public static final class DirectoryListing implements BaseColumns {

        // This class cannot be instantiated
        private DirectoryListing() {
        }

        private static final String PATH_ = "/directorylisting";
        private static final String PATH_ID = "/directorylisting/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "directorylisting";

        public static final String NAME = "Name";
        public static final String IS_FOLDER = "IsFolder";
        public static final String LOCAL_PATH = "LocalPath";
        public static final String DATE = "Date";
        public static final String SIZE = "Size";
        public static final String CAN_WRITE = "CanWrite";
        public static final String HAS_CHILDREN = "HasChildren";
        public static final String TOTAL_RESULTS = "TotalResults";
        public static final String NUM_CHILDREN = "NumChildren";
        /**
         * A column named "Path", separate from the private PATH_ used for the URI.
         */
        public static final String PATH = "Path";
        public static final String SOURCE = "Source";
        public static final String IS_ROOT = "IsRoot";
        public static final String REPOSITORY_NAME = "RepositoryName";
        public static final String REPOSITORY = "Repository";
        public static final String ITEM_ID = "ItemId";
        public static final String CASE_TYPE = "caseType";

        public static final String ID = "ID";
        public static final String TITLE = "Title";
        public static final String CASE_ID = "caseId";
        public static final String FORMAT = "Format";
    }

    /**
     * Holder for the repository table. It names an id, a name, a path, retention days, a default
     * search and the same media-limit columns as NetworkShare.
     */
    public static final class Repository implements BaseColumns {

        // This class cannot be instantiated
        private Repository() {
        }

        private static final String PATH_ = "/repository";
        private static final String PATH_ID = "/repository/";
        // The content:// style URL for this table
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
                + PATH_);
        // This is the dynamic URL based on the ID sent to it. i.e.
        // content://authority/table/1
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_ID);

        public static final String TABLE_NAME = "repository";

        public static final String ID = "ID";
        public static final String NAME = "Name";
        /**
         * A column literal, "Path". The URI segment comes from PATH_, so changing this does not
         * move CONTENT_URI.
         */
        public static final String PATH = "Path";
        public static final String RETENTION_DAYS = "RetentionDays";
        public static final String DEFAULT_SEARCH = "DefaultSearch";

        public static final String IMAGE_SIZE = "ImageSize";
        public static final String VIDEO_QUALITY = "VideoQuality";
        public static final String MAX_VIDEO_LENGTH = "MaxVideoLength";
        public static final String MAX_AUDIO_LENGTH = "MaxAudioLength";

    }

}
