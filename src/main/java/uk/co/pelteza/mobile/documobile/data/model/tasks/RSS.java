package uk.co.pelteza.mobile.documobile.data.model.tasks;

//RSS Feed object 
public class RSS {
	
	/**
	 * Fields of one feed item, all kept as text.
	 */
	public String Title, Description, Link, Published;

}
