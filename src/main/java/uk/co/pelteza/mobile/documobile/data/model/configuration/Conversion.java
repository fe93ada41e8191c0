/*
 * Reads include and exclude from the first android child, as in <conversion><android include="a"
 * exclude="b"/></conversion>.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Path;

public class Conversion {

    @Attribute(required = false)
    @Path("android[1]")
    public String include;

    @Attribute(required = false)
    @Path("android[1]")
    public String exclude;
}
