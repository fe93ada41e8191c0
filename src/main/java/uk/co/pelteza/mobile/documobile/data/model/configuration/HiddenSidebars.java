/*
 * Serializable mapping of one hidden_sidebar element with a name and a screen type.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "hidden_sidebar")
public class HiddenSidebars implements Serializable {

    /**
     * Needed by the XML reader; the two-argument constructor lets code build entries directly.
     */
    public HiddenSidebars(){

    }

    public HiddenSidebars(String name, String screenType){
        this.name = name;
        this.screenType = screenType;
    }

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String screenType;

}
