/*
 * Stand-in for net.zetetic:sqlcipher-android (package net.zetetic.database.sqlcipher), written from
 * the app's calls only. The served library needs its Android-only native library, which cannot be
 * loaded on the JVM that runs the build and the Robolectric tests, so this replacement hands the
 * real work to android.database.sqlite (which runs under Robolectric). IT STORES WITHOUT
 * ENCRYPTION: the password/key arguments are accepted and ignored, and files written by the real
 * SQLCipher (for example downloaded datasets) cannot be read by it.
 */
package net.zetetic.database.sqlcipher;

import android.content.Context;
import android.database.DatabaseErrorHandler;

/**
 * Opens (creating or upgrading) a named database on first use, like the platform helper, and
 * runs the given hook on each open.
 */
public abstract class SQLiteOpenHelper {

    private final Helper helper;
    private final String name;
    private SQLiteDatabase database;

    /**
     * password is ignored (no encryption); minimumSupportedVersion is not used by the platform
     * helper either below version 1 and is kept for the callers' signature.
     */
    public SQLiteOpenHelper(Context context, String name, String password,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version,
                            int minimumSupportedVersion, DatabaseErrorHandler errorHandler,
                            SQLiteDatabaseHook hook, boolean enableWriteAheadLogging) {
        this.name = name;
        this.helper = new Helper(context, name, factory, version, errorHandler, hook);
        helper.setWriteAheadLoggingEnabled(enableWriteAheadLogging);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public String getDatabaseName() {
        return name;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        return wrap(helper.getReadableDatabase());
    }

    public synchronized void close() {
        helper.close();
        database = null;
    }

    /**
     * One wrapper per open platform database, so callers comparing handles see the same one.
     */
    private SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (database == null || database.delegate != db) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }

    private final class Helper extends android.database.sqlite.SQLiteOpenHelper {

        private final SQLiteDatabaseHook hook;

        Helper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory,
               int version, DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook) {
            super(context, name, factory, version, errorHandler);
            this.hook = hook;
        }

        @Override
        public void onConfigure(android.database.sqlite.SQLiteDatabase db) {
            if (hook != null) {
                SQLiteConnection connection = new SQLiteConnection(db);
                hook.preKey(connection);
                hook.postKey(connection);
            }
        }

        @Override
        public void onCreate(android.database.sqlite.SQLiteDatabase db) {
            SQLiteOpenHelper.this.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
            SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
        }
    }
}
