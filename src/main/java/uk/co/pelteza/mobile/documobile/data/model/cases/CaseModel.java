/*
 * Holds the summary values of one case as public String fields. It implements Serializable, and
 * every field is a String, so an instance can be written with Java object serialization.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

import java.io.Serializable;

public class CaseModel implements Serializable {

    public String SHORT_DESCRIPTION;

    public String COMMUNICATION_STATUS;

    public String CALL_TYPE;

    public String LAST_UPDATED;

    public String TARGET_DATE;

    public String TARGET_ICON;

    public String CALL_PRIORITY;

    public String CONTACT_METHOD_DESC;

    public String CALL_SUB_TYPE;

    public String SECURE_CASE;

    public String ASSIGNED_TO_TYPE;

    public String EPOST_DOCUMENT_NAME;

    public String PRIORITY_ICON_URL;

    public String ASSIGNED_TO;

    public String LOGGED_DATE;

    public String CREATED_USER_EMAIL;

    public String COMMUNICATION_ID;

    public String USER_NAME;

    public String EPOST_ID;

    public String COMMUNICATION_TYPE_ID;

    public String PRIORITY_ID;

    public String CONTACT_METHOD_ICON_CLASS;

    public String CONTACT_ADDRESS1;

    public String CREATED_USER_NAME;

    /**
     * ContactName is the only mixed-case field here, so any code that reads or fills fields by
     * name must use exactly this spelling.
     */
    public String ContactName;

}
