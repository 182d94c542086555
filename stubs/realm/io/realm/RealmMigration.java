// Stand-in for Realm's io.realm.RealmMigration: run when a file's schema version is older.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
