/*
 * Groups what a form save passes around: a field, the form, person and property data, two integer
 * settings and extra grid fields.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

public class FormSaveRequest{
    public  FormFields field;
    public FormDataRequest formDataRequest;
    public People peopleDataRequest;
    public  Property propertyDataRequest;
    public int functionType;
    public int stageTracker;
    /**
     * Starts as an empty HashMap, so callers can add grid field lists by integer key without a
     * null check.
     */
    public Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
}
