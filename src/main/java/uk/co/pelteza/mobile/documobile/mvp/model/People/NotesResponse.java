package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the GetNotes response. The Note entries sit directly under it; with none the list
 * stays null, not empty.
 */
@Root(name = "ArrayOfNote", strict = false)
public class NotesResponse {
    @ElementList(inline = true, name = "Note", required = false)
    List<Notes> notes;

    public List<Notes> getNotes() {
        return notes;
    }
}
