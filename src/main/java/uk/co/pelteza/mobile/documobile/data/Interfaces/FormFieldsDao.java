package uk.co.pelteza.mobile.documobile.data.Interfaces;

import java.util.List;

import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;

/**
 * This represents the actions which are carried out at the bottom level
 */

public interface FormFieldsDao {

    /**
     * Get a list of formfields saved against a reference
     * @param reference The reference of the task
     * @param uniquePersonReference the unique person reference
     * @return the form fields saved against the reference
     */
    List<FormFields> getFormFields(String reference,boolean uniquePersonReference);

    /**
     * Delete form fields of a task
     * @param reference The reference of the task
     * @param uniquePersonReference the unique person reference
     */
    void deleteFormField(String reference,boolean uniquePersonReference);

    /**
     * Insert the form fields for a given reference
     * @param formFields The formfields we want to use
     * @param reference The reference of the form
     * @param uniquePersonReference the unique person reference
     */
    void insertFormFields(List<FormFields> formFields,String reference,boolean uniquePersonReference);

}
