/*
 * Serializable title and value pair, set together by the only constructor; it is used as tags in
 * MetaData and as row cells in CustomRows.
 */
package uk.co.pelteza.mobile.documobile.data.model.explorer;

import java.io.Serializable;

public class MetaDataInfo implements Serializable {
    public MetaDataInfo(String title, String value)
    {
        this.title = title;
        this.value = value;
    }
    public String title;
    public String value;
}
