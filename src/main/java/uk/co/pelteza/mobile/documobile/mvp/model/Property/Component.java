/*
 * Maps one PropertyComponent XML element onto a flat object through the Simple XML framework. Each
 * annotated field takes the text of the child element with the same name, and children with no
 * matching field are skipped. Every element is optional and starts as an empty string, so a
 * component read from a sparse response holds empty text rather than null for missing elements.
 * The class is Serializable for standard Java serialization, and propertyLiteID is not bound to
 * XML, so parsing leaves it at zero.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Property;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, the parser ignores child elements that have no matching field here instead
 * of failing the whole read.
 */
@Root(name = "PropertyComponent", strict = false)
public class Component implements Serializable{

    /***   Elements  ***/
    @Element(required = false, name = "BarCode")
    public String BarCode = "";

    @Element(required = false, name = "Component")
    public String Component = "";

    @Element(required = false, name = "ComponentDescription")
    public String ComponentDescription = "";

    @Element(required = false, name = "CombinationBoiler")
    public String CombinationBoiler = "";

    @Element(required = false, name = "Condition")
    public String Condition = "";

    /**
     * Dates are kept as the raw strings received, and nothing in this class checks or converts
     * their format.
     */
    @Element(required = false, name = "DefectDate")
    public String DefectDate = "";

    @Element(required = false, name = "Effect")
    public String Effect = "";

    @Element(required = false, name = "InstalledDate")
    public String InstalledDate = "";

    @Element(required = false, name = "MakeCode")
    public String MakeCode = "";

    @Element(required = false, name = "MakeDescription")
    public String MakeDescription = "";

    @Element(required = false, name = "ModelCode")
    public String ModelCode = "";

    @Element(required = false, name = "ModelDescription")
    public String ModelDescription = "";

    @Element(required = false, name = "NextReplaceDate")
    public String NextReplaceDate = "";

    @Element(required = false, name = "OrgCode")
    public String OrgCode = "";

    @Element(required = false, name = "OverrideDate")
    public String OverrideDate = "";

    @Element(required = false, name = "OverrideReason")
    public String OverrideReason = "";

    @Element(required = false, name = "OverrideUser")
    public String OverrideUser = "";

    @Element(required = false, name = "Quantity")
    public String Quantity = "";

    @Element(required = false, name = "StartDate")
    public String StartDate = "";

    @Element(required = false, name = "SubLocationCode")
    public String SubLocationCode = "";

    @Element(required = false, name = "SubLocationDescription")
    public String SubLocationDescription = "";

    @Element(required = false, name = "SupercedingComp")
    public String SupercedingComp = "";

    /***   Non-XML Properties  ***/
    public long propertyLiteID;
}
