/*
 * Carries one field's answers as text, file, display and numeric strings, plus a segment id and
 * two flags.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

public class FormFieldRequest {
    public int segmentId;
    public String FieldId;
    public String AnswerText;
    public String AnswerFile;
    public String AnswerDisplay;
    public String AnswerNumeric;
    public boolean UseAsInputGrid;
    public boolean TokenLoaded;
}
