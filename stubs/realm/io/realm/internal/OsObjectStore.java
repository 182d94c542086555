// Stand-in for Realm's io.realm.internal.OsObjectStore: schema version of the in-memory store.
package io.realm.internal;

/**
 * Keeps the schema version as a field of the in-memory store rather than in a realm file.
 */
public class OsObjectStore {
    public static final long SCHEMA_NOT_VERSIONED = -1;

    public static long nativeGetSchemaVersion(long sharedRealmPtr) {
        return Table.<OsSharedRealm>handle(sharedRealmPtr).getSchemaVersion();
    }

    public static void nativeSetSchemaVersion(long sharedRealmPtr, long schemaVersion) {
        Table.<OsSharedRealm>handle(sharedRealmPtr).setSchemaVersion(schemaVersion);
    }

    public static long getSchemaVersion(OsSharedRealm sharedRealm) {
        return sharedRealm.getSchemaVersion();
    }

    public static void setSchemaVersion(OsSharedRealm sharedRealm, long schemaVersion) {
        sharedRealm.setSchemaVersion(schemaVersion);
    }
}
