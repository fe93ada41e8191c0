/*
 * Serializable meeting section with an id and a title, grouping its documents and its notes in two
 * lists.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class MeetingSectionsObject implements Serializable{
	public String ID, Title;
	public ArrayList<SectionDocumentsObject> sectionDocumentsObjects;
	public ArrayList<SectionNotesObject> sectionNotesObjects;
	

}
