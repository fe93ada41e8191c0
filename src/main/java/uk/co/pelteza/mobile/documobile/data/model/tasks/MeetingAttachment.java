/*
 * Serializable attachment metadata used by both Mail and Appointment; every field, including Size
 * and LastModifiedTime, is a string.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MeetingAttachment implements Serializable{	
	public String Source;
	public String ContentId;
	public String Id;
	public String Size;
	public String Name;
	public String ContentLocation;
	public String ContentType;
	public String LastModifiedTime;
}
