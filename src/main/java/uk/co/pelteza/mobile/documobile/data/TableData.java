/*
 * Pairs a table name with a content Uri. Both are set by the constructor and can be replaced
 * through the setters.
 */
package uk.co.pelteza.mobile.documobile.data;

import android.net.Uri;

public class TableData {

    private String tableName;
    private Uri contentUri;

    public TableData(String tableName, Uri contentUri) {
        this.tableName = tableName;
        this.contentUri = contentUri;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
