/*
 * Stand-in for Realm's io.realm.RealmConfiguration (Realm's native library does not load on the JVM).
 * Names the in-memory store a Realm opens (see Realm.java) by the path a Realm file would have (the
 * files folder of the context given to Realm.init, and the name), its schema version and the
 * migration run when a store of an older version is opened. Only the builder calls the app makes.
 */
package io.realm;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final java.io.File directory;
    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean allowWritesOnUiThread;

    RealmConfiguration(java.io.File directory, String realmFileName, long schemaVersion, RealmMigration migration, boolean allowWritesOnUiThread) {
        this.directory = directory;
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
        this.allowWritesOnUiThread = allowWritesOnUiThread;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    /** The path a Realm file would have; it keys the in-memory store. */
    public String getPath() {
        return directory == null ? realmFileName : new java.io.File(directory, realmFileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    /** The model classes of the app's module. */
    public java.util.Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return RealmSchema.moduleClasses();
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    public static class Builder {
        private final java.io.File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean allowWritesOnUiThread;

        public Builder() {
            android.content.Context context = Realm.getApplicationContext();
            this.directory = context == null ? null : context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, fileName, schemaVersion, migration, allowWritesOnUiThread);
        }
    }
}
