/*
 * Maps a Datasets root onto its Dataset entries, ignoring content it does not declare.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Dataset;

@Root(name = "Datasets", strict = false)
public class DatasetsConfig {

    public static final String CONFIG_FILE_NAME = "index.xml";

    /**
     * Inline: Dataset elements sit directly under the root, with no wrapping list element.
     */
    @ElementList(entry = "Dataset", inline = true, required = false)
    public List<Dataset> datasets;

}
