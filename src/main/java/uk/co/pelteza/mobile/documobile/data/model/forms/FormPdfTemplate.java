/*
 * Plain holder for a PDF template's description, template ID, form version ID and name, with a
 * getter and setter for each; it has no checks, so any value, null included, is stored as given.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

public class FormPdfTemplate {

    private String description;
    private String formPdfTemplateID;
    private String formVersionID;
    private String name;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * IDs are kept as strings, so nothing is parsed or range-checked here.
     */
    public String getFormPdfTemplateID() {
        return formPdfTemplateID;
    }

    public void setFormPdfTemplateID(String formPdfTemplateID) {
        this.formPdfTemplateID = formPdfTemplateID;
    }

    public String getFormVersionID() {
        return formVersionID;
    }

    public void setFormVersionID(String formVersionID) {
        this.formVersionID = formVersionID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
