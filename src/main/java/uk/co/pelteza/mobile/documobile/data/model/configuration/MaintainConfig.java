/*
 * XML mapping of the maintain section: an enabled flag, a url, the names of several datasets, and
 * hide switches for parts of the screens. Any hide switch left unset defaults to the text "false".
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class MaintainConfig {

    /**
     * The only required attribute: a maintain element without enabled makes the XML read fail.
     */
    @Attribute(required = true)
    public String enabled;

    @Attribute(required = false)
    public String url;

    @Attribute(required = false)
    public String formRequirementsDataset;

    @Attribute(required = false)
    public String activitiesDataset;

    @Attribute(required = false)
    public String ratesDataset;

    @Attribute(required = false)
    public String usersDataset;

    @Attribute(required = false)
    public String tradesDataset;

    @Attribute(required = false)
    public String propertyDataset;

    /**
     * Defaults to 1 when the attribute is absent.
     */
    @Attribute(required = false)
    public int activityDescriptionCount = 1;

    @Attribute(required = false)
    public String hideCompletedTasksCheckbox = "false";

    @Attribute(required = false)
    public String hideLogo = "false";

    @Attribute(required = false)
    public String hideTaskListSortIcon = "false";

    @Attribute(required = false)
    public String hideFormPhotoSelection = "false";

    @Attribute(required = false)
    public String hideFormVideoSelection = "false";

    @Attribute(required = false)
    public String hideFormAudioSelection = "false";
}
