/*
 * Serializable annotation record; flags such as CanEdit and Private are kept as strings.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AnnotationObject implements Serializable {
	public String ID, DocumentID, Size, Title, DateAdded, UserName, CanEdit, Private, LastUpdate;
}
