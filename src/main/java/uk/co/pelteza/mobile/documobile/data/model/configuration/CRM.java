package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CRM {

    /**
     * Optional, so the list stays null, not empty, when contact_types is missing.
     */
    @ElementList(name="contact_types", required=false)
    public List<ContactTypes> contactTypes;

}
