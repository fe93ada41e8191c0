/*
 * Holds one entry of a repair job's SORs list as parsed by the Simple XML framework, exposing each
 * element through a plain getter and setter pair. The string fields have no initializer and stay
 * null when their element is missing, while Order and Claim are primitive doubles that fall back
 * to 0.0. Unlike the other model classes, it keeps its fields private, so all reads and writes go
 * through the accessors.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs;

import java.io.Serializable;

import org.simpleframework.xml.Element;

@Element(required = false, name = "SORs")
public class RepairJobSorItem implements Serializable{

    /***   Elements  ***/
    @Element(required = false, name = "SORCode")
    private String SORCode;

    @Element(required = false, name = "SORDescription")
    private String SORDescription;

    /**
     * Because this is a primitive, an absent Order element leaves 0.0, which cannot be told apart
     * from an explicit zero.
     */
    @Element(required = false, name = "Order")
    private double order;

    /**
     * Claim behaves like Order, so a missing element reads as 0.0. Stored as a double, the value
     * is subject to binary floating-point rounding.
     */
    @Element(required = false, name = "Claim")
    private double claim;

    @Element(required = false, name = "JobNum")
    private String jobNum;

    @Element(required = false, name = "PeoplePropertyRef")
    private String peoplePropertyRef;

    @Element(required = false, name = "LocationCode")
    private String locationCode;

    @Element(required = false, name = "LocationDescription")
    private String locationDescription;

    @Element(required = false, name = "Notes")
    private String notes;

    public String getPeoplePropertyRef() {
        return peoplePropertyRef;
    }

    public void setPeoplePropertyRef(String peoplePropertyRef) {
        this.peoplePropertyRef = peoplePropertyRef;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getSORCode() {
        return SORCode;
    }

    public void setSORCode(String SORCode) {
        this.SORCode = SORCode;
    }

    public String getSORDescription() {
        return SORDescription;
    }

    public void setSORDescription(String SORDescription) {
        this.SORDescription = SORDescription;
    }

    public double getOrder() {
        return order;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public double getClaim() {
        return claim;
    }

    public void setClaim(double claim) {
        this.claim = claim;
    }

    /**
     * Returns null when the Notes element was absent, since notes has no initializer.
     */
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
