/*
 * Carries one incident record of a case as public String fields with no behaviour, so any field
 * left unset is null.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseIncidentModel {

    public String INCIDENT_SUBJECT_CONTACT_NAME_WITH_THIRD_PARTY_ROLE;

    public String REPORTED_BY_REFERENCE_AND_TYPE;

    public String POSTCODE;

    public String INCIDENT_SUBJECT_ROLE;

    public String INCIDENT_SUBJECT_REFERENCE_TYPE;

    public String INCIDENT_SUBJECT_REFERENCE_AND_TYPE;

    public String INCIDENT_SUBJECT_ROLE_DESC;

    public String COMMUNICATION_ID;

    public String ADDRESS;

    public String INCIDENT_HISTORY_ID;

    public String OTHER_INCIDENT_DESCRIPTION;

    public String REPORTED_BY_CONTACT_NAME_WITH_THIRD_PARTY_ROLE;

    /**
     * DELETED is text rather than a boolean, so a check on it must compare the string and handle
     * null itself.
     */
    public String DELETED;

    public String INCIDENT_HISTORY_CREATED_DATE;

    public String FULL_ADDRESS_FOR_GEOCODING;

    public String NOTES;

    public String INCIDENT_SUBJECT_REFERENCE;

    public String REPORTED_BY_REFERENCE;

    public String REPORTED_BY_ROLE;

    public String INCIDENT_DATE;

    public String INCIDENT_HISTORY_USER_CREATED;

    /**
     * INCIDENT_DATE and INCIDENT_DATE_FOR_MAPPING are separate Strings, and this class never
     * converts one into the other.
     */
    public String INCIDENT_DATE_FOR_MAPPING;

    public String INCIDENT_HISTORY_UPDATED_DATE;

    public String INCIDENT_HISTORY_USER_UPDATED;

    public String REPORTED_BY_REFERENCE_TYPE;

    public String CRIME_REFERENCE;

    public String REPORTED_BY_ROLE_DESC;
}
