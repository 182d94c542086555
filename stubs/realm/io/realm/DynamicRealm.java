// Stand-in for Realm's io.realm.DynamicRealm: the untyped view of a file that migrations change.
package io.realm;

public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
        this.schema = new RealmSchema(this, null);
    }

    /** Opens the file without its module schema; a new file takes the configuration's version. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        DynamicRealm realm = new DynamicRealm(configuration);
        if (realm.sharedRealm.getSchemaVersion() == io.realm.internal.OsSharedRealm.SCHEMA_NOT_VERSIONED) {
            realm.sharedRealm.beginTransaction();
            realm.sharedRealm.setSchemaVersion(configuration.getSchemaVersion());
            realm.sharedRealm.commitTransaction();
        }
        return realm;
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }
}
