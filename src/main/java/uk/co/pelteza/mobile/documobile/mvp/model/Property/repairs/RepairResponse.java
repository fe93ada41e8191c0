package uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the repair job responses. The RepairJob entries sit directly under it; with none the
 * list stays null, not empty.
 */
@Root(name = "ArrayOfRepairJob", strict = false)
public class RepairResponse {
    @ElementList(inline = true, name = "RepairJob", required = false)
    List<Repairs> repairs;

    public List<Repairs> getRepairs() {
        return repairs;
    }
}
