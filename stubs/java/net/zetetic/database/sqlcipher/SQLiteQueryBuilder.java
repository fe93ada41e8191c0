/*
 * Stand-in for net.zetetic:sqlcipher-android (package net.zetetic.database.sqlcipher), written from
 * the app's calls only. The served library needs its Android-only native library, which cannot be
 * loaded on the JVM that runs the build and the Robolectric tests, so this replacement hands the
 * real work to android.database.sqlite (which runs under Robolectric). IT STORES WITHOUT
 * ENCRYPTION: the password/key arguments are accepted and ignored, and files written by the real
 * SQLCipher (for example downloaded datasets) cannot be read by it.
 */
package net.zetetic.database.sqlcipher;

import android.database.Cursor;

/**
 * Builds a query over one table (with an optional fixed WHERE part) and runs it on a database.
 */
public class SQLiteQueryBuilder {

    private final android.database.sqlite.SQLiteQueryBuilder delegate = new android.database.sqlite.SQLiteQueryBuilder();

    public void setTables(String inTables) {
        delegate.setTables(inTables);
    }

    public void appendWhere(CharSequence inWhere) {
        delegate.appendWhere(inWhere);
    }

    public Cursor query(SQLiteDatabase db, String[] projectionIn, String selection, String[] selectionArgs,
                        String groupBy, String having, String sortOrder) {
        return delegate.query(db.delegate, projectionIn, selection, selectionArgs, groupBy, having, sortOrder);
    }
}
