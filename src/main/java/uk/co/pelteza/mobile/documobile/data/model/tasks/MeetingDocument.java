/*
 * Serializable link between a meeting and a stored document, with string fields only.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MeetingDocument implements Serializable{
	public String ID,MeetingID,DocumentID,Title,Name,Size,Repository;
}
