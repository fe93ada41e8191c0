/*
 * Builds one string from every row of the DataSets content provider, joining each DatasetID to its
 * Checksum as "id=checksum;" entries. When the query gives no cursor or no rows, the fixed value
 * "-1=-1" is returned instead.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.content.Context;
import android.database.Cursor;

import uk.co.pelteza.mobile.documobile.data.Base;

public class DatasetHelper {
    private final Context context;

    public DatasetHelper(Context context) {
        this.context = context;
    }

    public String getChecksum() {
        StringBuilder checksumString = new StringBuilder();
        Cursor cursor = context.getContentResolver().query(
                Base.DataSets.CONTENT_URI,
                new String[]{"Checksum", "DatasetID"},
                null,
                null,
                null
        );


        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    long dataSetId = cursor.getLong(cursor.getColumnIndexOrThrow("DatasetID"));
                    String checkSum = cursor.getString(cursor.getColumnIndexOrThrow("Checksum"));
                    // Each row adds one entry, so rows (3, "ab") and (7, "cd") give "3=ab;7=cd;",
                    // which keeps the trailing semicolon.
                    checksumString.append(dataSetId).append("=").append(checkSum).append(";");
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }

        // Reached with a null cursor or an empty result; unlike row entries, the fallback has no
        // trailing semicolon.
        if (checksumString.toString().isEmpty()) {
            checksumString.append("-1=-1");
        }
        return checksumString.toString();
    }
}
