/*
 * Holds references to a form, its field list, a person, a property and free text, and turns them
 * into one log line only when toString is called.
 */
package uk.co.pelteza.mobile.documobile.data.model.logging;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

/**
 * A log entry, formatted by toString as a comma-separated line.
 */
public class LogEntry {

    private final Form form;
    private final ArrayList<FormFields> formFields;
    private final People people;
    private final Property property;
    private final String additionalDetails;

    public LogEntry(Form form, ArrayList<FormFields> formFields, People people, Property property, String additionalDetails){
        this.form = form;
        this.formFields = formFields;
        this.people = people;
        this.property = property;
        this.additionalDetails = additionalDetails;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // A null form still writes six placeholders, so later values keep the same positions in
        // the line.
        if(form == null)
            sb.append("null, null, null, null, null, null");
        else
            sb.append(form.FormName + "," +
                form.FormId + "," + form.FormVersionId + "," +
                form.FormLiteID + "," + form.TaskID + "," +
                form.Completed);

        sb.append(",");
        // Only the field count is logged, read when toString runs rather than when the entry is
        // built.
        sb.append(formFields == null ? "null" : formFields.size());

        sb.append(",");
        sb.append(people == null ? "null" : people.ID);

        sb.append(",");
        sb.append(property == null ? "null" : property.ID);

        sb.append(",");
        // Appended as is: null prints as the text null, and commas inside it act as extra
        // separators.
        sb.append(additionalDetails);

        return sb.toString();
    }
}
