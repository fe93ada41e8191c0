package uk.co.pelteza.mobile.documobile.mvp.model.Form;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the submitted-form history responses. The FormStatus entries sit directly under it;
 * with none the list stays null, not empty.
 */
@Root(name = "ArrayOfFormStatus", strict = false)
public class FormStatusResponse {
    @ElementList(inline = true, name = "FormStatus", required = false)
    List<FormStatus> formStatuses;

    public List<FormStatus> getFormStatuses() {
        return formStatuses;
    }
}
