/*
 * Represents one form, with its identity, version, submission, repository, location and stage data
 * held mostly in public fields. Private flags, an endpoint list and two string maps are reached
 * through getters and setters. Being Serializable, a Form can be written out only if every object
 * it references, the list and maps included, is serializable too. clone gives a shallow copy, and
 * FieldComparator orders forms by Category.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;

public class Form implements GenericInterface, Serializable, Cloneable {
    public long FormLiteID;
    public String FormName;
    public String FormDescription;
    public String FormId;
    public String FormVersion;
    public String Address;
    public String FormType;
    public String FormVersionId;
    /**
     * Completed and HasStages are strings rather than booleans, unlike Saved, so callers must test
     * them as text.
     */
    public String Completed;
    public boolean Saved;
    public String SubmittedFormGUID;
    public String Latitude;
    public String Longitude;
    public String FormCreatedDate;
    public String maintainDetailId;
    public String CurrentGUID;
    public String IndexReference;
    public int CurrentStage;
    public String HasStages;
    public String SubmissionId;
    public String TaskID;
    /**
     * SubmissionId and SubmissionID are separate fields that differ only in case; setting one
     * leaves the other unchanged.
     */
    public String SubmissionID;
    public String DefaultRepository;
    public String DefaultRepositoryPath;
    public String Repository;
    public String RepositoryPath;
    public String FullName;
    public String PlaceRef;
    public String TenancyRef;
    public String ExecuteWhenFieldGuid;
    public String ExecuteWhenAnswerGuid;
    public long ExecuteWhenAnswerID;
    public int ExecuteWhenLogicalOperator;
    public boolean formSubmittedLater;
    public String Category;
    public String AdapterID;
    public String SubmissionType;
    public String SavedName;
    public String localSavedName;
    public String SavedDate;

    /**
     * An int field defaults to 0, which equals ITEM, so a Form whose type was never set counts as
     * an item.
     */
    public int type;
    public int listPosition;
    public int sectionPosition;
    public int isMaintainForm;
    public int isRequireMaintainForm;
    public int isMaintainArrivalForm;

    /**
     * Four independent flags, all false by default; setting one, such as localEndpointsPresent,
     * changes neither hasLocalEndPoints nor the endpoint list.
     */
    private boolean localEndpointsPresent, unusedEndpointsPresent, isPrePopulated, hasLocalEndPoints;
    /**
     * Null until setLocalFormEndpoints is called; the getter returns this same list, so changes a
     * caller makes to it appear in this Form.
     */
    private ArrayList<LocalFormEndpoint> localFormEndpoints;

    public ArrayList<LocalFormEndpoint> getLocalFormEndpoints() {
        return localFormEndpoints;
    }

    public void setLocalFormEndpoints(ArrayList<LocalFormEndpoint> localFormEndpoints) {
        this.localFormEndpoints = localFormEndpoints;
    }

    public boolean isLocalEndpointsPresent() {
        return localEndpointsPresent;
    }

    public void setLocalEndpointsPresent(boolean localEndpointsPresent) {
        this.localEndpointsPresent = localEndpointsPresent;
    }

    public boolean isUnusedEndpointsPresent() {
        return unusedEndpointsPresent;
    }

    public void setUnusedEndpointsPresent(boolean unusedEndpointsPresent) {
        this.unusedEndpointsPresent = unusedEndpointsPresent;
    }

    public boolean isPrePopulated() {
        return isPrePopulated;
    }

    public void setPrePopulated(boolean prePopulated) {
        isPrePopulated = prePopulated;
    }

    public boolean isHasLocalEndPoints() {
        return hasLocalEndPoints;
    }

    public void setHasLocalEndPoints(boolean hasLocalEndPoints) {
        this.hasLocalEndPoints = hasLocalEndPoints;
    }

    /**
     * Null until setGridData is called; like FormTokens, the getter returns the stored map itself
     * rather than a copy.
     */
    private HashMap<String, String> GridData;

    public HashMap<String, String> getGridData() {
        return GridData;
    }

    public void setGridData(HashMap<String, String> gridData) {
        GridData = gridData;
    }

    public Form() {
        super();
    }

    private HashMap<String, String> FormTokens;

    public HashMap<String, String> getFormTokens() {
        return FormTokens;
    }

    public void setFormTokens(HashMap<String, String> formTokens) {
        FormTokens = formTokens;
    }

    public static final int SECTION = 1;
    public static final int ITEM = 0;

    /**
     * super.clone copies fields one by one, so the copy shares the endpoint list, GridData and
     * FormTokens with the original, and a change made through either Form shows in both; primitive
     * and String fields are independent.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Uses String.compareTo on Category, so ordering is case-sensitive by character code, for
     * example "Zeta" sorts before "alpha"; a null Category on either form throws
     * NullPointerException.
     */
    public static Comparator<Form> FieldComparator = new Comparator<Form>() {
        public int compare(Form item1, Form item2) {
            return item1.Category.compareTo(item2.Category);
        }
    };
}
