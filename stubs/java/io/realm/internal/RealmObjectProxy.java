/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library does not load on
 * the JVM; see io/realm/Realm.java). Implemented by the generated proxies, which the in-memory
 * stand-in never instantiates, and named by the model constructors; plain minimum.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
