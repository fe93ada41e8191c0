/*
 * Maps one PropertySearchResult XML element onto a Property through the Simple XML framework, with
 * every element optional and unknown children skipped. Fields initialized to an empty string stay
 * empty when their element is absent, while the others, such as AreaCode or Latitude, stay null,
 * so readers of this object must handle both cases. Coordinates, dates and counts all arrive as
 * strings, and nothing here converts them. ID and Address are not annotated, so parsing leaves
 * them at zero and null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Property;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PropertySearchResult", strict = false)
public class Property implements Serializable {

    /***   Elements  ***/
    @Element(required = false, name = "Address1")
    public String Address1 = "";

    @Element(required = false, name = "Address2")
    public String Address2 = "";

    @Element(required = false, name = "Address3")
    public String Address3 = "";

    @Element(required = false, name = "Address4")
    public String Address4 = "";

    @Element(required = false, name = "Address5")
    public String Address5 = "";

    /**
     * There is no initializer, so when AreaCode is absent from the XML this field remains null,
     * unlike the address fields above.
     */
    @Element(required = false, name = "AreaCode")
    public String AreaCode;

    @Element(required = false, name = "ArrearsOfficer")
    public String ArrearsOfficer;

    @Element(required = false, name = "BlockRef")
    public String BlockRef;

    @Element(required = false, name = "Bedrooms")
    public String Bedrooms = "";

    @Element(required = false, name = "BuildDate")
    public String BuildDate = "";

    @Element(required = false, name = "EstateCode")
    public String EstateCode;

    @Element(required = false, name = "EstateDescription")
    public String EstateDescription;

    @Element(required = false, name = "EstateOfficer")
    public String EstateOfficer = "";

    @Element(required = false, name = "Floor")
    public String Floor;

    @Element(required = false, name = "HeatAppliance")
    public String HeatAppliance;

    @Element(required = false, name = "HeatCode")
    public String HeatCode;

    @Element(required = false, name = "HeatContractor")
    public String HeatContractor;

    @Element(required = false, name = "HeatDate")
    public String HeatDate;

    @Element(required = false, name = "HeatWarrantyDate")
    public String HeatWarrantyDate;

    @Element(required = false, name = "ISBlock")
    public String ISBlock;

    @Element(required = false, name = "ISLeased")
    public String ISLeased;

    /**
     * Latitude and Longitude are raw text, so a caller that needs numbers must parse them and
     * handle null or malformed values itself.
     */
    @Element(required = false, name = "Latitude")
    public String Latitude;

    @Element(required = false, name = "LeaseExpiryDate")
    public String LeaseExpiryDate;

    @Element(required = false, name = "LetDate")
    public String LetDate;

    @Element(required = false, name = "LocationStatus")
    public String LocationStatus;

    @Element(required = false, name = "LocationStatusDescription")
    public String LocationStatusDescription;

    @Element(required = false, name = "LocationType")
    public String LocationType = "";

    @Element(required = false, name = "LocationTypeDescription")
    public String LocationTypeDescription;

    @Element(required = false, name = "Longitude")
    public String Longitude;

    @Element(required = false, name = "MaxOccupants")
    public String MaxOccupants;

    @Element(required = false, name = "Notes")
    public String Notes;

    /**
     * PlaceRef and Postcode default to empty strings, so they stay empty rather than null when
     * their elements are absent.
     */
    @Element(required = false, name = "PlaceRef")
    public String PlaceRef = "";

    @Element(required = false, name = "ProjectedReadyDate")
    public String ProjectedReadyDate;

    @Element(required = false, name = "Postcode")
    public String Postcode = "";

    @Element(required = false, name = "ReadyDate")
    public String ReadyDate;

    @Element(required = false, name = "RentGroup")
    public String RentGroup;

    @Element(required = false, name = "RentOfficer")
    public String RentOfficer;

    @Element(required = false, name = "Scheme")
    public String Scheme;

    @Element(required = false, name = "SchemeDescription")
    public String SchemeDescription = "";

    @Element(required = false, name = "SubAreaCode")
    public String SubAreaCode;

    @Element(required = false, name = "SubStatus")
    public String SubStatus;

    @Element(required = false, name = "SubStatusDescription")
    public String SubStatusDescription;

    /**
     * VoidDate and VoidStatusChangeDate have no initializer and are null when their elements are
     * absent.
     */
    @Element(required = false, name = "VoidDate")
    public String VoidDate;

    @Element(required = false, name = "VoidStatusChangeDate")
    public String VoidStatusChangeDate;

    @Element(required = false, name = "MGTArea")
    public String MGTArea;

    /***   Non-XML Properties  ***/
    public long ID;
    /**
     * This field is not bound to XML, so a freshly parsed Property has a null Address that is
     * separate from the five parsed address lines.
     */
    public String Address;
}
