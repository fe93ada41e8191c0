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
import android.os.CancellationSignal;

/**
 * The connection handed to SQLiteDatabaseHook: runs statements on the database being opened.
 */
public final class SQLiteConnection {

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteConnection(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs sql and returns the first column of its first row, or null when it gives no row.
     * Pragmas plain SQLite does not know (such as cipher_migrate) give no row.
     */
    public String executeForString(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
        String[] args = null;
        if (bindArgs != null) {
            args = new String[bindArgs.length];
            for (int i = 0; i < bindArgs.length; i++) {
                args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
            }
        }
        try (Cursor cursor = database.rawQuery(sql, args, cancellationSignal)) {
            if (cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                return cursor.getString(0);
            }
            return null;
        }
    }
}
