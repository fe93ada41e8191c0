/*
 * Holds the full detail of one case as plain public String fields, with no constructor, methods or
 * checks, so every field starts as null and stays null until other code assigns it. Dates,
 * identifiers, counts and flags are all kept as text, so any comparison or arithmetic on them
 * needs the caller to parse them first.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseDetailsModel {

    public String OUTCOME_ID;

    public String COMPLETED_DATE;

    public String STAGES;

    public String LOGGED_BY;

    /**
     * COUNT_RELATED_CATEGORIES is a count held as a String, so it must be parsed to a number
     * before arithmetic, and Integer.parseInt on a null or non-numeric value throws
     * NumberFormatException.
     */
    public String COUNT_RELATED_CATEGORIES;

    public String CLOSURE_TYPE_DESC;

    public String CATEGORY;

    public String USER_TYPE;

    public String RESOLVED_AT_POINT_OF_CONTACT;

    public String PRIORITY_ID;

    public String EPOST_ID;

    public String METHOD_OF_RESPONSE;

    public String CALL_STATUS;

    public String SUB_CATEGORY;

    public String REFILED;

    public String USER_NAME;

    public String CALL_TYPE_ID;

    public String CREATED_USER_EMAIL;

    public String SUB_CATEGORIES;

    public String STAGE;

    public String CATEGORIES;

    public String ASSIGNED_TO;

    public String CONTACT_METHOD;

    public String CAPTURED_CONTACT;

    public String LONG_DESCRIPTION;

    public String COMMUNICATION_STATUS_ID;

    public String METHOD_OF_RESPONSE_NO_ICON;

    public String VIS_DIRECT_COSTS;

    public String CLOSURE_NOTE;

    public String CLOSURE_USER;

    public String TRADE_ID;

    public String CALL_REASON;

    public String COMMUNICATION_TYPE_ID;

    public String LOGGED_DATE;

    public String VIS_CASE_CONTACT;

    public String POST_INSERT_REF;

    public String VIS_LINKED_CALLS;

    public String CALL_PRIORITY;

    public String INCIDENT_DATE;

    public String VERBAL_ABUSE_NOTE;

    public String ASSIGNED_TO_TYPE;

    public String LESSON_LEARNT;

    public String POST_INSERT;

    public String PRIMARY_CATEGORY_ID;

    public String STAGE_ID;

    public String COMMUNICATION_ID;

    public String CALL_TYPE;

    public String VIS_CONTACT_METHOD;

    public String CLOSURE_TYPE_ID;

    /**
     * Several fields come in pairs of an id and its text, such as CATEGORY_ID with CATEGORY, or
     * CLOSURE_TYPE_ID with CLOSURE_TYPE_DESC. Nothing here keeps a pair in step, so code that
     * changes one must change the other itself.
     */
    public String CATEGORY_ID;

    public String EPOST_DOCUMENT_NAME;

    public String SERVICE_CHANGE;

    public String EPOST_ASSIGNED_TO;

    public String CONTACT_METHOD_ICON_URL;

    public String SHORT_DESCRIPTION;

    public String METHOD_OF_RESPONSE_ICON_URL;

    public String POST_INSERT_ID;

    public String ROOT_CAUSE;

    public String CREATED_USER_NAME;

    public String VIS_CONTACT_CONCERN;

    public String VERBAL_ABUSE_TYPE;

    public String TRADE_DESCRIPTION;

    public String METHOD_OF_RESPONSE_ID;

    public String PRIMARY_CATEGORIES;

    public String VIS_STAGE;

    public String VIS_SECURE_CASE;

    public String CONTACT_METHOD_NO_ICON;

    public String VIS_RESOLVED_AT_POINT;

    public String SUB_CATEGORY_ID;

    public String INCIDENT_LOCATION;

    public String USER_EMAIL;

    public String TARGET_DATE;

    public String VIS_METHOD_OF_RESPONSE;

    public String SECURE_CASE;

    public String VIS_TRADE;

    public String VIS_TRADE2;
}
