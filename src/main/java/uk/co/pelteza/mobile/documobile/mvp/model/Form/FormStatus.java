/*
 * Carries a status record parsed by the Simple XML framework from a non-strict FormStatus element
 * in which every child is optional. The accessors read and write the public fields directly, and
 * isErrored derives a single flag from StatusCode.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Form;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FormStatus", strict = false)
public class FormStatus {
    /**
     * Starts as an empty string, so it stays non-null when the Description element is absent,
     * unlike the other string fields.
     */
    @Element(name = "Description", required = false)
    public String Description = "";
    @Element(name = "ErrorCode", required = false)
    public String ErrorCode;
    @Element(name = "HistoryDateTime", required = false)
    public String HistoryDateTime;
    /**
     * A primitive int, so a missing Id element leaves it at 0 rather than null. An id of 0
     * therefore cannot be told apart from an absent id.
     */
    @Element(name = "Id", required = false)
    public int Id;
    @Element(name = "StatusCode", required = false)
    public String StatusCode;
    @Element(name = "SubmissionId", required = false)
    public String SubmissionId;
    @Element(name = "SubmittedFormId", required = false)
    public String SubmittedFormId;
    @Element(name = "ErrorMessage", required = false)
    public String ErrorMessage;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getHistoryDateTime() {
        return HistoryDateTime;
    }

    public void setHistoryDateTime(String historyDateTime) {
        HistoryDateTime = historyDateTime;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getSubmissionId() {
        return SubmissionId;
    }

    public void setSubmissionId(String submissionId) {
        SubmissionId = submissionId;
    }

    public String getSubmittedFormId() {
        return SubmittedFormId;
    }

    public void setSubmittedFormId(String submittedFormId) {
        SubmittedFormId = submittedFormId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * True only for an exact, case-sensitive match: a StatusCode of Error gives true, while error,
     * null or any other text gives false. The null check comes first, so a missing code never
     * throws.
     */
    public boolean isErrored() {
        return StatusCode != null && StatusCode.equals("Error");
    }
}
