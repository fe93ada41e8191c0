/*
 * Serializable email message; flags such as HasAttachments, IsRead and IsFlagged are strings, and
 * the sender and recipients use Attendee.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class Mail implements Serializable{
	public String UniqueId, Subject, DateTimeRecieved, HasAttachments, Importance, Body, IsRead, IsFlagged;
	public Attendee From;	
	public ArrayList<Attendee> CcRecipients, ToRecipients;
	public ArrayList<MeetingAttachment> attachments;
	
}
