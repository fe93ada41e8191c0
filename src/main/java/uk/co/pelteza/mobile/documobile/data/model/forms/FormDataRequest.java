/*
 * Plain carrier of a form's id, version, address, name, references, endpoint flag and current
 * stage, with no behaviour.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

public class FormDataRequest {
    public long FormLiteID;
    public String FormVersionId;
    public String Address;
    public String FullName;
    public boolean isUnusedEndpointsPresent;
    public String TenancyRef;
    public String PlaceRef;
    public int CurrentStage;
}
