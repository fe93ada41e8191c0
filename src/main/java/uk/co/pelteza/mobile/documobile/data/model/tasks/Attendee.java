/*
 * Serializable participant with an id, an email address and a display name.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Attendee implements Serializable{
	public String UniqueId, EmailAddress, Name;
	
}
