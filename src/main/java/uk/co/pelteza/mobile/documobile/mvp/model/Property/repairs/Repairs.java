/*
 * Maps one RepairJob XML element onto a Repairs object with the Simple XML framework, skipping
 * unknown children. When their elements are missing, the scalar string fields default to empty
 * strings, TotalValue to 0.0 and HasExtendedDetails to false. Two nested lists, the Notes and the
 * SORs, are read through @ElementList into RepairJobNote and RepairJobSorItem objects and are
 * reached only through their accessors. ID is not bound to XML and stays zero after parsing.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "RepairJob", strict = false)
public class Repairs implements Serializable {

    /***   Elements  ***/
    @Element(required = false, name = "AppointmentDate")
    public String AppointmentDate = "";

    @Element(required = false, name = "Completed")
    public String Completed = "";

    @Element(required = false, name = "ContractReference")
    public String ContractReference = "";

    @Element(required = false, name = "Contractor")
    public String Contractor = "";

    @Element(required = false, name = "ContractorAddress1")
    public String ContractorAddress1 = "";

    @Element(required = false, name = "ContractorAddress2")
    public String ContractorAddress2 = "";

    @Element(required = false, name = "ContractorAddress3")
    public String ContractorAddress3 = "";

    @Element(required = false, name = "ContractorAddress4")
    public String ContractorAddress4 = "";

    @Element(required = false, name = "ContractorContactName")
    public String ContractorContactName = "";

    @Element(required = false, name = "ContractorDescription")
    public String ContractorDescription = "";

    @Element(required = false, name = "ContractorEmail")
    public String ContractorEmail = "";

    @Element(required = false, name = "ContractorFaxNo")
    public String ContractorFaxNo = "";

    @Element(required = false, name = "ContractorPostcode")
    public String ContractorPostcode = "";

    @Element(required = false, name = "ContractorTelNo")
    public String ContractorTelNo = "";

    /**
     * DateCompleted and DateLogged are kept as raw strings, and no date parsing happens in this
     * class.
     */
    @Element(required = false, name = "DateCompleted")
    public String DateCompleted = "";

    @Element(required = false, name = "DateLogged")
    public String DateLogged = "";

    @Element(required = false, name = "Description")
    public String Description = "";

    @Element(required = false, name = "JobNo")
    public String JobNo = "";

    /**
     * This list is read from a Notes wrapper element whose children each become a RepairJobNote.
     * With no initializer, it is null, not empty, when Notes is absent.
     */
    @ElementList(required = false, name = "Notes")
    private List<RepairJobNote> repairJobNoteList;

    @Element(required = false, name = "JobStatus")
    public String JobStatus = "";

    @Element(required = false, name = "JobStatusDescription")
    public String JobStatusDescription = "";

    @Element(required = false, name = "JobType")
    public String JobType = "";

    @Element(required = false, name = "LatestPriorityDescription")
    public String LatestPriorityDescription = "";

    @Element(required = false, name = "TargetDate")
    public String TargetDate = "";

    @Element(required = false, name = "ReportedBy")
    public String ReportedBy = "";

    @Element(required = false, name = "ContactTel")
    public String ContactTel = "";

    @Element(required = false, name = "Location")
    public String Location = "";

    @Element(required = false, name = "Access")
    public String Access = "";

    @Element(required = false, name = "Department")
    public String Department = "";

    @Element(required = false, name = "ExtendedText")
    public String ExtendedText = "";

    /**
     * As a primitive double, a missing TotalValue reads as 0.0 and cannot be told apart from a job
     * worth zero.
     */
    @Element(required = false, name = "TotalValue")
    public double TotalValue;

    @Element(required = false, name = "TradeCode")
    public String TradeCode = "";

    @Element(required = false, name = "TradeDescription")
    public String TradeDescription = "";

    @Element(required = false, name = "ExpenseCode")
    public String ExpenseCode = "";

    @Element(required = false, name = "ExpenseDescription")
    public String ExpenseDescription = "";

    @Element(required = false, name = "PriorityCode")
    public String PriorityCode = "";

    @Element(required = false, name = "PriorityDescription")
    public String PriorityDescription = "";

    @Element(required = false, name = "ShortDescription")
    public String ShortDescription = "";

    /**
     * As a primitive boolean, this reads false when its element is absent. The flag only records
     * what the XML said, and nothing in this class loads extended details.
     */
    @Element(required = false, name = "HasExtendedDetails")
    public boolean HasExtendedDetails;

    /**
     * This list is read from the SORs wrapper into RepairJobSorItem entries, and like the notes
     * list it is null when the element is missing.
     */
    @ElementList(required = false, name = "SORs")
    private List<RepairJobSorItem> repairJobSorItemList;

    /***   Non-XML Properties  ***/
    public long ID;

    /**
     * This may return null, so callers that iterate over the notes must check for null before
     * looping.
     */
    public List<RepairJobNote> getRepairJobNoteList() {
        return repairJobNoteList;
    }

    /**
     * The given list itself is kept, not a copy, so later changes to that list are seen through
     * this object.
     */
    public void setRepairJobNoteList(List<RepairJobNote> repairJobNoteList) {
        this.repairJobNoteList = repairJobNoteList;
    }

    /**
     * Returns null when no SORs element was parsed, and each entry's Order and Claim default to
     * 0.0 when absent.
     */
    public List<RepairJobSorItem> getRepairJobSorItemList() {
        return repairJobSorItemList;
    }

    /**
     * The reference is stored as given, so passing null clears the SOR list.
     */
    public void setRepairJobSorItemList(List<RepairJobSorItem> repairJobSorItemList) {
        this.repairJobSorItemList = repairJobSorItemList;
    }
}
