/*
 * Holds one arrears action entry that Simple XML parses from a RentArrears element, skipping
 * unknown children and treating every mapped element as optional. The fields are private; Simple
 * XML injects them directly, and other code reaches them through the accessors. Absent text
 * elements give null and an absent ArrAmount gives 0.0. The class supplies a fixed category and
 * sends date parsing to the shared helper.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.People.Rent;

import java.io.Serializable;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@Root(name = "RentArrears", strict = false)
public class RentArrears extends Rent implements Serializable {

    /**
     * An unannotated constant that takes no part in the XML mapping; getCategory returns only this
     * value.
     */
    private final String Category = "Arrears";
    @Element(name = "ActionDate", required = false)
    private String ActionDate;
    @Element(name = "ActionCode", required = false)
    private String ActionCode;
    @Element(name = "ActionType", required = false)
    private String ActionType;
    @Element(name = "ActionFlag", required = false)
    private String ActionFlag;
    @Element(name = "Description", required = false)
    private String Description;
    /**
     * The element is named ArrAmount here, while RentArrangement maps ArrearsAmount, so the same
     * XML element name cannot fill both classes.
     */
    @Element(name = "ArrAmount", required = false)
    private double ArrAmount;
    @Element(name = "ArrDetail", required = false)
    private String ArrDetail;
    @Element(name = "CreateUser", required = false)
    private String CreateUser;
    @Element(name = "Notes", required = false)
    private String Notes;
    /**
     * Declared in this class rather than inherited; the getSubAccount and setSubAccount overrides
     * read and write this field.
     */
    @Element(name = "SubAccount", required = false)
    private String SubAccount;

    public RentArrears() {

    }

    @Override
    public String getCategory() {
        return Category;
    }

    /**
     * Parses the string it is given, not this entry's own ActionDate, so callers choose the field,
     * for example getFormattedDate(getActionDate()); the work is done by Shared.getDateTimeFormat.
     */
    @Override
    public Date getFormattedDate(String date) {
        return Shared.getDateTimeFormat(date);
    }

    @Override
    public String getSubAccount() {
        return SubAccount;
    }

    @Override
    public void setSubAccount(String subAccount) {
        SubAccount = subAccount;
    }

    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String actionDate) {
        ActionDate = actionDate;
    }

    public String getActionCode() {
        return ActionCode;
    }

    public void setActionCode(String actionCode) {
        ActionCode = actionCode;
    }

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public String getActionFlag() {
        return ActionFlag;
    }

    public void setActionFlag(String actionFlag) {
        ActionFlag = actionFlag;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getArrAmount() {
        return ArrAmount;
    }

    public void setArrAmount(double arrAmount) {
        ArrAmount = arrAmount;
    }

    public String getArrDetail() {
        return ArrDetail;
    }

    public void setArrDetail(String arrDetail) {
        ArrDetail = arrDetail;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

}
