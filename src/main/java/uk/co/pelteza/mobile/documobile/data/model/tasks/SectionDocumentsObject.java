package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class SectionDocumentsObject implements Serializable{
	public String ID, Title, Size, MeetingID,DocumentID, Repository, Name;
	/**
	 * Null until assigned.
	 */
	public ArrayList<AnnotationObject> annotation;
	
}
