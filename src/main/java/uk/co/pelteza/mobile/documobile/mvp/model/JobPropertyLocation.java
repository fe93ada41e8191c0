package uk.co.pelteza.mobile.documobile.mvp.model;

/**
 * One location of a job's property, read from a row of the property locations dataset.
 * is_default is 1 for the location to preselect.
 */
public class JobPropertyLocation {

    private String organisation_id;
    private String organisation_name;
    private String property_location_id;
    private String location_name;
    private int is_default;

    public void setOrganisation_id(String organisation_id) {
        this.organisation_id = organisation_id;
    }

    public void setOrganisation_name(String organisation_name) {
        this.organisation_name = organisation_name;
    }

    public void setProperty_location_id(String property_location_id) {
        this.property_location_id = property_location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
