/*
 * Opens an SQLCipher-encrypted SQLite database with the given name and password at schema version
 * 1, with write-ahead logging turned off. onCreate and onUpgrade are empty, so opening the
 * database creates no tables and runs no migrations.
 */
package uk.co.pelteza.mobile.documobile.data;

import android.content.Context;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, final String databaseName, final String password) {
        super(context, databaseName, password, null, 1, 1, null, new SQLiteDatabaseHook() {

            public void preKey(SQLiteConnection db) {
            }

            public void postKey(SQLiteConnection db) {
                // Runs after the key is applied: cipher_migrate upgrades an older-format encrypted
                // file, and DELETE journaling removes the rollback journal after each transaction.
                db.executeForString("PRAGMA cipher_migrate;", null, null);
                db.executeForString("PRAGMA journal_mode = DELETE;", null, null);
            }
        }, false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
