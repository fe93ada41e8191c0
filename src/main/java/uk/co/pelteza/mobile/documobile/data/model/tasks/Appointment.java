/*
 * Serializable meeting record holding text fields, coordinates, the organizer and attendees,
 * attachments, sections and documents, plus a linked Task.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;
import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;

@SuppressWarnings("serial")
public class Appointment implements Serializable{
	public String UniqueId, Subject, StartDate, EndDate, OptionalAttendees, Importance, Body, IsRecurring, Location;
	/**
	 * Both coordinates default to 0.0 when unset, which is also a valid coordinate.
	 */
	public double Longitude, Latitude;
	public Attendee organizer;
	
	public ArrayList<Attendee> requiredAttendees, optionalAttendees;
	public ArrayList<MeetingAttachment> exchangeAttachments;
	public ArrayList<MeetingSectionsObject> meetingSectionsObjects;
	public ArrayList<MeetingDocument> meetingDocuments;
	
	public Task task;

	
}
