/*
 * Holds one event of a case as public String fields with no behaviour, so unset fields are null.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseViewEventsModel {

    public String EVENT_GROUP_DESC;

    public String REMOVED_REASON;

    /**
     * OVER_CHAR_LIMIT is a flag held as text next to NOTES_SHORT and NOTES_FULL. The class derives
     * none of the three, so whatever sets them must keep them in agreement.
     */
    public String OVER_CHAR_LIMIT;

    public String EVENT_ID;

    public String EVENT_CREATED_DATE;

    public String EVENT_SOURCE_DESC;

    public String NOTES_FULL;

    public String REFERENCE_AND_TYPE;

    public String EVENT_DESCRIPTION_DESC;

    public String NOTES_SHORT;

    public String EVENT_USER_UPDATED;

    public String EVENT_DESCRIPTION_ID;

    public String EVENT_TYPE_ID;

    public String EVENT_USER_CREATED_DESC;

    public String EVENT_GROUP_ID;

    public String SOURCE_REFERENCE_TYPE;

    public String EVENT_TYPE_DESC;

    public String EVENT_USER_CREATED;

    public String EVENT_UPDATED_DATE;

    public String EVENT_OCCURRED_DATE;

    public String COMMUNICATION_ID;

    public String EVENT_SOURCE;

    public String SOURCE_REFERENCE;

    public String SECURE_EVENT;

    public String SOURCE_NAME;

    /**
     * COST is a String, so summing costs needs each value parsed, and null or blank values handled
     * first.
     */
    public String COST;

    public String EVENT_REPORTED_DATE;

    public String REMOVED;

    public String ROLE_SPECIFIC;

    public String REMOVED_REASON_DESC;

}
