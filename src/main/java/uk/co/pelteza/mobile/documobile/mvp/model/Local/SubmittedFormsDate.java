/*
 * Pairs a date string with a list of SubmittedForm objects. You can fill it through the
 * two-argument constructor, or through the no-argument constructor followed by the setters.
 * Nothing here checks or formats the date.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Local;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;

public class SubmittedFormsDate
{
    String date;
    ArrayList<SubmittedForm> submittedForms;

    public SubmittedFormsDate() {
    }

    public SubmittedFormsDate(String date, ArrayList<SubmittedForm> submittedForms) {
        this.date = date;
        this.submittedForms = submittedForms;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object.
     */
    public ArrayList<SubmittedForm> getSubmittedForms() {
        return submittedForms;
    }

    public void setSubmittedForms(ArrayList<SubmittedForm> submittedForms) {
        this.submittedForms = submittedForms;
    }
}
