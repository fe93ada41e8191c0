/*
 * Stand-in for Realm's io.realm.internal.OsSharedRealm (see io/realm/Realm.java). Only the
 * generated proxies use it (version checks in equals); plain minimum: the version is the store's
 * schema version.
 */
package io.realm.internal;

public final class OsSharedRealm {
    private final Object store;

    public OsSharedRealm(Object store) {
        this.store = store;
    }

    public VersionID getVersionID() {
        return new VersionID(store.hashCode(), 0);
    }

    public static class VersionID implements Comparable<VersionID> {
        public final long version;
        public final long index;

        VersionID(long version, long index) {
            this.version = version;
            this.index = index;
        }

        @Override
        public int compareTo(VersionID another) {
            return Long.compare(version, another.version);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version && ((VersionID) o).index == index;
        }

        @Override
        public int hashCode() {
            return (int) (version * 31 + index);
        }
    }
}
