package uk.co.pelteza.mobile.documobile.mvp.model.Property;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the property search responses. The PropertySearchResult entries sit directly under it;
 * with none the list stays null, not empty.
 */
@Root(name = "ArrayOfPropertySearchResult", strict = false)
public class PropertyResponse {
    @ElementList(inline = true, name = "PropertySearchResult", required = false)
    List<Property> properties;

    public List<Property> getProperties() {
        return properties;
    }
}
