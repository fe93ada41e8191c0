/*
 * Holds one linked case as seven public String fields with mixed-case names, and unset fields are
 * null.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseViewLinkedCasesModel {

    public String Status;

    public String Address;

    public String Subject;

    public String Assignee;

    public String CaseId;

    public String Priority;

    public String ContactName;
}
