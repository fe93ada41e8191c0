package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the person search responses. The Person entries sit directly under it; with none the
 * list stays null, not empty.
 */
@Root(name = "ArrayOfPerson", strict = false)
public class PeopleResponse {
    @ElementList(inline = true, name = "Person", required = false)
    List<People> peopleList;

    public List<People> getPeopleList() {
        return peopleList;
    }
}
