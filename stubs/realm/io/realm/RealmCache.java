// Stand-in for Realm's io.realm.RealmCache: the open Realm and DynamicRealm instances of one realm
// file, one per kind and thread, each counted from getInstance until as many close() calls.
package io.realm;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class RealmCache {
    public interface Callback {
        void onResult(int count);
    }

    private static final Map<String, RealmCache> CACHES = new HashMap<>();

    private RealmConfiguration configuration;
    private final Map<BaseRealm, Integer> counts = new IdentityHashMap<>();

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    static synchronized <E extends BaseRealm> E createRealmOrGetFromCache(RealmConfiguration configuration, Class<E> realmClass) {
        RealmCache cache = CACHES.get(configuration.getPath());
        if (cache == null) {
            cache = new RealmCache();
        }
        cache.configuration = configuration;
        BaseRealm realm = null;
        for (BaseRealm open : cache.counts.keySet()) {
            if (open.getClass() == realmClass && open.threadId == Thread.currentThread().getId()) {
                realm = open;
            }
        }
        if (realm == null) {
            realm = realmClass == Realm.class ? Realm.createInstance(cache) : DynamicRealm.createInstance(cache);
        }
        CACHES.put(configuration.getPath(), cache);
        cache.counts.merge(realm, 1, Integer::sum);
        return realmClass.cast(realm);
    }

    /** Counts one close() of the instance; the last one closes it. */
    void release(BaseRealm realm) {
        synchronized (RealmCache.class) {
            Integer count = counts.remove(realm);
            if (count == null) {
                return;
            }
            if (count > 1) {
                counts.put(realm, count - 1);
                return;
            }
            realm.doClose();
            if (counts.isEmpty()) {
                CACHES.remove(configuration.getPath());
            }
        }
    }

    /** Calls back with how many instances of the file are open in the process. */
    public static synchronized void invokeWithGlobalRefCount(RealmConfiguration configuration, Callback callback) {
        RealmCache cache = CACHES.get(configuration.getPath());
        int count = 0;
        if (cache != null) {
            for (int c : cache.counts.values()) {
                count += c;
            }
        }
        callback.onResult(count);
    }
}
