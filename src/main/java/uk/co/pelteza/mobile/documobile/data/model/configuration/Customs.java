/*
 * XML mapping of one custom screen entry, with its placement, form link, icon, arguments, and
 * column lists for the standard and extended views.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Customs {

    @Attribute(required = false)
    public String menuLocation;

    @Attribute(required = false)
    public String parentScreen;

    /**
     * A boxed Integer, so a missing formId stays null instead of 0.
     */
    @Attribute(required = false)
    public Integer formId;

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String type;

    @Attribute(required = false)
    public String icon;

    /**
     * Not annotated, so it is never read from XML; it starts empty rather than null.
     */
    public HashMap<String, Integer> customSizes = new HashMap<>();

    @ElementList(name="args", required=false)
    public List<CustomArgs> args;

    @ElementList(name="standard_view", required=false)
    public List<CustomColumn> standardColumns;

    @ElementList(name="extended_view", required=false)
    public List<CustomColumn> extendedColumns;


}
