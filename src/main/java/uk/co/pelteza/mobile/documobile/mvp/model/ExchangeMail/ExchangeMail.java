/*
 * Models one mail message as read by the Simple XML framework from an ExchangeEmail root. Scalar
 * fields map to same-named child elements, the sender is a nested ExchangeUser, and recipients and
 * attachments come from wrapper elements that hold one child per entry. The root is non-strict, so
 * unknown elements are ignored. Every element is optional, so any absent part leaves its field
 * null, the lists included. The accessors read and write the public fields, though getRead,
 * getFlagged and their setters drop the Is prefix of IsRead and IsFlagged.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ExchangeEmail", strict = false)
public class ExchangeMail implements Serializable {
    @Element(name = "UniqueId", required = false)
    public String UniqueId;

    @Element(name = "Subject", required = false)
    public String Subject;

    @Element(name = "From", required = false)
    public ExchangeUser From;

    /**
     * The annotation name must match the incoming element name character for character for the
     * value to bind. The value is kept as raw text and not parsed as a date.
     */
    @Element(name = "DateTimeRecieved", required = false)
    public String DateTimeRecieved;

    @Element(name = "Importance", required = false)
    public String Importance;

    /**
     * Read from a ToRecipients wrapper element. When that wrapper is missing, the list stays null
     * rather than empty, so callers should check for null before iterating; the same holds for
     * CcRecipients and Attachments.
     */
    @ElementList(name = "ToRecipients", required = false)
    public List<ExchangeUser> ToRecipients;

    @ElementList(name = "CcRecipients", required = false)
    public List<ExchangeUser> CcRecipients;

    @Element(name = "Body", required = false)
    public String Body;

    /**
     * The Boolean fields are null when their element is absent. Unboxing one in a condition such
     * as if (mail.getRead()) throws a NullPointerException in that case.
     */
    @Element(name = "HasAttachments", required = false)
    public Boolean HasAttachments;

    @Element(name = "IsRead", required = false)
    public Boolean IsRead;

    @Element(name = "IsFlagged", required = false)
    public Boolean IsFlagged;

    /**
     * ExchangeAttachment is Serializable too, which Java serialization of a whole mail needs
     * because this list is reached from it.
     */
    @ElementList(name = "Attachments", required = false)
    public List<ExchangeAttachment> Attachments;

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public ExchangeUser getFrom() {
        return From;
    }

    public void setFrom(ExchangeUser from) {
        From = from;
    }

    public String getDateTimeRecieved() {
        return DateTimeRecieved;
    }

    public void setDateTimeRecieved(String dateTimeRecieved) {
        DateTimeRecieved = dateTimeRecieved;
    }

    public String getImportance() {
        return Importance;
    }

    public void setImportance(String importance) {
        Importance = importance;
    }

    public List<ExchangeUser> getToRecipients() {
        return ToRecipients;
    }

    public void setToRecipients(List<ExchangeUser> toRecipients) {
        ToRecipients = toRecipients;
    }

    public List<ExchangeUser> getCcRecipients() {
        return CcRecipients;
    }

    public void setCcRecipients(List<ExchangeUser> ccRecipients) {
        CcRecipients = ccRecipients;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public Boolean getHasAttachments() {
        return HasAttachments;
    }

    public void setHasAttachments(Boolean hasAttachments) {
        HasAttachments = hasAttachments;
    }

    public Boolean getRead() {
        return IsRead;
    }

    public void setRead(Boolean read) {
        IsRead = read;
    }

    public Boolean getFlagged() {
        return IsFlagged;
    }

    public void setFlagged(Boolean flagged) {
        IsFlagged = flagged;
    }

    public List<ExchangeAttachment> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<ExchangeAttachment> attachments) {
        Attachments = attachments;
    }
}
