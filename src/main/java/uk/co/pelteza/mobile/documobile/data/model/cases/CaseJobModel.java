/*
 * Plain holder of a job's values as public String fields, and unset fields are null.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseJobModel {

    public String Contractor;

    public String ShortDescription;

    public String JOB_URL;

    public String JOBDESC;

    public String JOBNO;
}
