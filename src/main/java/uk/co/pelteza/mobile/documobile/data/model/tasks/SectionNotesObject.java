package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SectionNotesObject implements Serializable{
	/**
	 * CanEdit and Private are kept as text, not booleans.
	 */
	public String ID, Note, DateAdded, UserName, CanEdit, Private;
	
}
