/*
 * XML mapping of two mandatory-field switches, each the text "false" unless the attribute is set.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class EDRMConfig {

    @Attribute(required = false)
    public String titleMandatory = "false";

    @Attribute(required = false)
    public String tagsMandatory = "false";

}
