package uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One note of a repair job, an entry of the job's Notes list. PeoplePropertyRef is not in the
 * XML; callers set it to the person or property the job was loaded for before storing the note.
 */
@Root(name = "RepairJobNote", strict = false)
public class RepairJobNote implements Serializable {

    @Element(required = false, name = "JobNum")
    private String jobNum;

    @Element(required = false, name = "CreatedDate")
    private String createdDate;

    @Element(required = false, name = "CreatedBy")
    private String createdBy;

    @Element(required = false, name = "Text")
    private String text;

    @Element(required = false, name = "Status")
    private String status;

    private String peoplePropertyRef;

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPeoplePropertyRef() {
        return peoplePropertyRef;
    }

    public void setPeoplePropertyRef(String peoplePropertyRef) {
        this.peoplePropertyRef = peoplePropertyRef;
    }
}
