/*
 * Holds one action on a case as public String fields with no behaviour, so any unset field is
 * null.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseViewActionModel {

    /*
    * ACTION_ID, COMMUNICATION_ID, CLOSE_EVENT_ID, ACTION_TEXT, ACTION_DESCRIPTION_ID, ACTION_DESCRIPTION, ACTION_CREATED_DATE, ACTION_COMPLETED_DATE,
    * ACTION_TARGET_DATE, STAGE, REMOVED, REMOVED_REASON, ASSIGNED_TO, SECURE_CASE, REMOVED_REASON_DESC, ASSIGNED_TO_DESC, CALL_TYPE, DEFAULT_DAYS, URL
    * */

    public String REMOVED_REASON;

    public String COMMUNICATION_ID;

    public String ASSIGNED_TO_DESC;

    public String ACTION_TARGET_DATE;

    public String ACTION_DESCRIPTION;

    public String ACTION_CREATED_DATE;

    public String ACTION_TEXT;

    /**
     * REMOVED, REMOVED_REASON and REMOVED_REASON_DESC are independent Strings, and nothing here
     * keeps them consistent with each other.
     */
    public String REMOVED;

    /**
     * DEFAULT_DAYS is a day count stored as text, so it must be parsed, for example "14" to 14,
     * before any arithmetic, and a null value must be handled first.
     */
    public String DEFAULT_DAYS;

    public String SECURE_CASE;

    public String ASSIGNED_TO_EMAIL;

    public String URL;

    public String ACTION_COMPLETED_DATE;

    public String ASSIGNED_TO;

    public String CALL_TYPE;

    public String ACTION_ID;

    public String CLOSE_EVENT_ID;

    public String STAGE;

    public String ACTION_DESCRIPTION_ID;

    public String REMOVED_REASON_DESC;
}
