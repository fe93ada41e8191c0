/*
 * Groups four public strings identifying an activity and a form.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class MandatoryFormDataSet {
    public String activity_id, form_id, form_name, activity_code;
}
