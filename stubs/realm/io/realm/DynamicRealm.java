// Stand-in for Realm's io.realm.DynamicRealm: the untyped view of a file that migrations change.
// Its constructors and schema are the first commit's app.model2.AppRealm.
package io.realm;

import app.model2.AppRealm;
import io.realm.internal.OsSharedRealm;

public class DynamicRealm extends AppRealm {

    private DynamicRealm(RealmCache cache) {
        super(cache);
    }

    private DynamicRealm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
    }

    /** Opens the file without its module schema; a new file stays unversioned. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return RealmCache.createRealmOrGetFromCache(configuration, DynamicRealm.class);
    }

    static DynamicRealm createInstance(RealmCache cache) {
        return new DynamicRealm(cache);
    }

    /** The migration's view of the shared realm a typed realm is opening; it does not own it. */
    static DynamicRealm createInstance(OsSharedRealm sharedRealm) {
        return new DynamicRealm(sharedRealm);
    }
}
