/*
 * Holds contact, address and tenancy values as public String fields with no behaviour. Names mix
 * upper-case and mixed-case styles, so code reaching them by name must match each spelling
 * exactly.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseViewSourceModel {

    public String HOUSEHOLD_MEMBERS;

    public String TenancyStatus;

    public String CONTACT_ORGANISATION;

    public String CONTACT_REFERENCE;

    public String LAST_CONTACT;

    public String LAST_CONTACT_HANDLER;

    public String CONTACT_EMAIL;

    public String REFERENCE_TYPE;

    public String CONTACT_FLAG;

    public String CONTACT_POSTCODE;

    public String TenancyEnd;

    public String TenancyStart;

    public String PERSON_NAME;

    public String CONTACT_TELEPHONE;

    /**
     * CURRENT_BALANCE is text, so comparing two balances as strings orders them by characters, not
     * by amount. "-12.50" must be parsed to a number first.
     */
    public String CURRENT_BALANCE;

    public String REFERENCE;

    public String Tenancy_Ref;

    public String EFFECTIVE_TO;

    public String SOURCE_SALUTATION;

    public String CONTACT_DOB;

    public String REMOVAL_REASON;

    public String TENANCY_TERMINATION_RECEIVED;

    public String CONTACT_MOBILE;

    public String NSP_ACTIVE;

    public String PlaceRef;

    public String CONTACT_ALIAS;

    public String VIS;

    public String CONTACT_CATEGORY;

    public String PERSON_ID;

    public String MISSING_INFO;

    public String POTENTIALLY_VIOLENT;

    public String SOURCE_REMOVED;

    public String OUTSTANDING_SURVEY;

    public String CONTACT_ALTERNATIVE_TELEPHONE;

    public String TenancyTypeDescription;

    public String CONTACT_NOTES;

    /**
     * THEORDER is a String, so sorting on it as text puts "10" before "2".
     */
    public String THEORDER;

    public String PERSON_CREATED_DATE;

    /**
     * CONTACT_ADDRESS1 to CONTACT_ADDRESS5 are five separate lines with no joining logic here.
     * Building one address means concatenating them and skipping any that are null.
     */
    public String CONTACT_ADDRESS1;

    public String CONTACT_ADDRESS2;

    public String CONTACT_ADDRESS3;

    public String CONTACT_ADDRESS4;

    public String CONTACT_ADDRESS5;

    public String CONTACT_GENDER;

    public String PERSON_REFERENCE;
}
