package uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * inline = true means CustomScreen elements sit directly under the root with no wrapper. A root
 * with no entries leaves the list null, not empty.
 */
@Root(name = "ArrayOfCustomScreen", strict = false)
public class CustomScreensResponse {
    @ElementList(inline = true, name = "CustomScreen", required = false)
    List<CustomScreen> customScreens;

    /**
     * Gets custom screens.
     *
     * @return the custom screens
     */
    public List<CustomScreen> getCustomScreens() {
        return customScreens;
    }

    /**
     * Sets custom screens.
     *
     * @param customScreens the custom screens
     */
    public void setCustomScreens(List<CustomScreen> customScreens) {
        this.customScreens = customScreens;
    }
}
