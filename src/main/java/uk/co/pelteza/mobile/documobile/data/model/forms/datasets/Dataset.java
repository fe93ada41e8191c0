/*
 * Maps a dataset element's optional attributes and its Columns list, as read by Simple XML.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms.datasets;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Dataset {

    @Attribute(required=false)
    public String Updated;
    @Attribute(required=false)
    public String UpdatedDate;
    @Attribute(required=false)
    public String Checksum;
    /**
     * Unlike the string attributes, an absent DatasetID stays 0 rather than null.
     */
    @Attribute(required=false)
    public int DatasetID;
    @Attribute(required=false)
    public String Size;
    @Attribute(required=false)
    public String Name;
    @Attribute(required=false)
    public String RowCount;
    @Attribute(required=false)
    public String Password;

    @ElementList(name="Columns", required = false)
    public List<Column> columns;
}
