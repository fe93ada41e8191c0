/*
 * Stand-in for net.zetetic:sqlcipher-android (package net.zetetic.database.sqlcipher), written from
 * the app's calls only. The served library needs its Android-only native library, which cannot be
 * loaded on the JVM that runs the build and the Robolectric tests, so this replacement hands the
 * real work to android.database.sqlite (which runs under Robolectric). IT STORES WITHOUT
 * ENCRYPTION: the password/key arguments are accepted and ignored, and files written by the real
 * SQLCipher (for example downloaded datasets) cannot be read by it.
 */
package net.zetetic.database.sqlcipher;

/**
 * Called around the keying of each connection. With this stand-in there is no key, so both are
 * called one after the other when a database is opened.
 */
public interface SQLiteDatabaseHook {

    void preKey(SQLiteConnection connection);

    void postKey(SQLiteConnection connection);
}
