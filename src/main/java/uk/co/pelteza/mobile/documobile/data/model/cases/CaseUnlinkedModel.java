/*
 * Short case summary held as six public String fields, and unset fields are null.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseUnlinkedModel {

    public String COMMUNICATION_TYPE_ID;

    public String CONTACT_NAME;

    public String SHORT_DESCRIPTION;

    public String ADDRESS1;

    public String SECURE_CASE;

    public String COMMUNICATION_ID;
}
