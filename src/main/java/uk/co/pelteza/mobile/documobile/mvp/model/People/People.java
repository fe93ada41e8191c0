/*
 * Holds one Person record parsed from XML by Simple XML. Every element is optional, and strict =
 * false lets elements without a matching field be skipped. The String fields start as empty
 * strings, so an absent element leaves "" rather than null. FullName, Address, the two coordinates
 * and ID have no XML mapping, so parsing leaves them at their defaults. Records sort by
 * PersonReference through compareTo, and nameWithTitle builds a display name from the title,
 * forenames and surname.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Person", strict = false)
public class People implements Serializable, Comparable<People>
{
    public People() {
    }

    @Element(name = "Address1", required = false)
    public String Address1 = "";

    @Element(name = "Address2", required = false)
    public String Address2 = "";

    @Element(name = "Address3", required = false)
    public String Address3 = "";

    @Element(name = "Address4", required = false)
    public String Address4 = "";

    @Element(name = "Address5", required = false)
    public String Address5 = "";

    @Element(name = "Alias", required = false)
    public String Alias = "";

    @Element(name = "AlternativeTelephone", required = false)
    public String AlternativeTelephone = "";

    @Element(name = "ApplicationRefNo", required = false)
    public String ApplicationRefNo = "";

    @Element(name = "Arrears", required = false)
    public String Arrears = "";

    /**
     * The Java field name ArrearsDescriptions differs from the XML element ArrearsDescription. The
     * annotation name decides the mapping, so renaming the field does not change what is read.
     */
    @Element(name = "ArrearsDescription", required = false)
    public String ArrearsDescriptions = "";

    /**
     * ChargeObjs, NoteObjs, StatementObjs, RepairJobObjs, CustomScreenObjs and RentDetailsObj are
     * typed as String. Their content is taken here as text, not as Charges or Statement objects.
     */
    @Element(name = "ChargeObjs", required = false)
    public String ChargeObjs = "";

    @Element(name = "Classifications", required = false)
    public String Classifications = "";

    @Element(name = "ContactEventID", required = false)
    public String ContactEventID = "";

    @Element(name = "ContactMethod", required = false)
    public String ContactMethod = "";

    @Element(name = "CurrentBalance", required = false)
    public String CurrentBalance = "";

    @Element(name = "CustomScreenObjs", required = false)
    public String CustomScreenObjs = "";

    @Element(name = "DOB", required = false)
    public String DOB = "";

    @Element(name = "EmailAddress", required = false)
    public String EmailAddress = "";

    @Element(name = "EthnicOrigin", required = false)
    public String EthnicOrigin = "";

    @Element(name = "FaxNo", required = false)
    public String FaxNo = "";

    @Element(name = "Flag", required = false)
    public String Flag = "";

    @Element(name = "Forenames", required = false)
    public String Forenames = "";

    @Element(name = "Gender", required = false)
    public String Gender = "";

    @Element(name = "GrossRent", required = false)
    public String GrossRent = "";

    /**
     * This is a primitive boolean, so it reads false both when the element says false and when the
     * element is absent.
     */
    @Element(name = "HasExtendedBalances", required = false)
    public boolean HasExtendedBalances = false;

    @Element(name = "HousingOfficer", required = false)
    public String HousingOfficer = "";

    @Element(name = "Language", required = false)
    public String Language = "";

    @Element(name = "LastCompletedService", required = false)
    public String LastCompletedService = "";

    @Element(name = "LastContact", required = false)
    public String LastContact = "";

    @Element(name = "LastContactHandler", required = false)
    public String LastContactHandler = "";

    @Element(name = "MobileNo", required = false)
    public String MobileNo = "";

    @Element(name = "NHINo", required = false)
    public String NHINo = "";

    @Element(name = "NetRent", required = false)
    public String NetRent = "";

    @Element(name = "NoteObjs", required = false)
    public String NoteObjs = "";

    @Element(name = "Notes", required = false)
    public String Notes = "";

    @Element(name = "Notifications", required = false)
    public String Notifications = "";

    @Element(name = "Organisation", required = false)
    public String Organisation = "";

    @Element(name = "PaymentMethod", required = false)
    public String PaymentMethod = "";

    @Element(name = "PersonReference", required = false)
    public String PersonReference = "";

    @Element(name = "PersonStatus", required = false)
    public String PersonStatus = "";

    @Element(name = "PlaceRef", required = false)
    public String PlaceRef = "";

    @Element(name = "Postcode", required = false)
    public String Postcode = "";

    @Element(name = "PrefContactMethod", required = false)
    public String PrefContactMethod = "";

    @Element(name = "PreviousBalance", required = false)
    public String PreviousBalance = "";

    @Element(name = "PropertyType", required = false)
    public String PropertyType = "";

    @Element(name = "Reference", required = false)
    public String Reference = "";

    @Element(name = "ReferenceType", required = false)
    public String ReferenceType = "";

    @Element(name = "RentDetailsObj", required = false)
    public String RentDetailsObj = "";

    @Element(name = "RentGroup", required = false)
    public String RentGroup = "";

    @Element(name = "RepairJobObjs", required = false)
    public String RepairJobObjs = "";

    @Element(name = "SchemeCode", required = false)
    public String SchemeCode = "";

    @Element(name = "SchemeDescription", required = false)
    public String SchemeDescription = "";

    @Element(name = "StatementObjs", required = false)
    public String StatementObjs = "";

    @Element(name = "Surname", required = false)
    public String Surname = "";

    @Element(name = "TelephoneNo", required = false)
    public String TelephoneNo = "";

    @Element(name = "TenancyEnd", required = false)
    public String TenancyEnd = "";

    @Element(name = "TenancyReference", required = false)
    public String TenancyReference = "";

    @Element(name = "TenancyStart", required = false)
    public String TenancyStart = "";

    @Element(name = "TenancyStatus", required = false)
    public String TenancyStatus = "";

    @Element(name = "TenancyTypeDescription", required = false)
    public String TenancyTypeDescription = "";

    @Element(name = "TenantBalance", required = false)
    public String TenantBalance = "";

    /**
     * The XML element Title is stored in NameTitle, and nameWithTitle reads it from there.
     */
    @Element(name = "Title", required = false)
    public String NameTitle = "";

    @Element(name = "UniqueReference", required = false)
    public String UniqueReference = "";

    @Element(name = "Vulnerabilities", required = false)
    public String Vulnerabilities = "";

    public String FullName = "";
    public String Address = "";
    public double propertyLatitude;
    public double propertyLongitude;
    public long ID;

    /**
     * Title, forenames and surname joined with spaces. A title stored as null is left out rather
     * than shown as "null".
     */
    public String nameWithTitle() {
        // Only a null title is skipped. An empty title still adds its space, so NameTitle "" with
        // Forenames "Ann" and Surname "Lee" gives " Ann Lee". A null Forenames or Surname is
        // printed as the text null.
        return (NameTitle != null ? NameTitle + " " : "") + Forenames + " " + Surname;
    }


    /**
     * Orders records by PersonReference with String.compareTo, which compares character codes and
     * is case-sensitive. So "B1" sorts before "a1", and "10" sorts before "9". A null
     * PersonReference on either side, or a null argument, throws NullPointerException.
     */
    @Override
    public int compareTo(People people) {
        String comparePeopleRef = people.PersonReference;

        //ascending order
        return this.PersonReference.compareTo(comparePeopleRef);
    }
}
