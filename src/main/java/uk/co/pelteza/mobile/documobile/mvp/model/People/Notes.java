package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One note of a person. Every public field is also a column of the local notes table (same
 * name), because callers copy the public fields into ContentValues by reflection; a new public
 * field therefore needs a column there too. The EntryText element is read into Description, as
 * the SOAP reader does.
 */
@Root(name = "Note", strict = false)
public class Notes implements Serializable
{
    private static final long serialVersionUID = 1L;

    public Notes() {
    }

    @Element(name = "CreatedDate", required = false)
    public String CreatedDate;

    @Element(name = "CreatedUser", required = false)
    public String CreatedUser;

    @Element(name = "EntryDate", required = false)
    public String EntryDate;

    @Element(name = "EntryStatus", required = false)
    public String EntryStatus;

    @Element(name = "EntryText", required = false)
    public String Description;
}
