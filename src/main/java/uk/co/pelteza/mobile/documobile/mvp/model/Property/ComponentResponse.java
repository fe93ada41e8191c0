package uk.co.pelteza.mobile.documobile.mvp.model.Property;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the GetPropertyComponents response. The PropertyComponent entries sit directly under
 * it; with none the list stays null, not empty.
 */
@Root(name = "ArrayOfPropertyComponent", strict = false)
public class ComponentResponse {
    @ElementList(inline = true, name = "PropertyComponent", required = false)
    List<Component> components;

    public List<Component> getComponents() {
        return components;
    }
}
