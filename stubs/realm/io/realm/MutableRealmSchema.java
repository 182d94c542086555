// Stand-in for Realm's io.realm.MutableRealmSchema: the schema of a DynamicRealm, whose classes a
// migration creates and changes by name.
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

public class MutableRealmSchema extends RealmSchema {

    public MutableRealmSchema(BaseRealm realm) {
        super(realm, null);
    }

    @Override
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm, getTable(className)) : null;
    }

    @Override
    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> schemas = new LinkedHashSet<>();
        for (String tableName : realm.sharedRealm.getTablesName()) {
            schemas.add(get(Table.getClassNameForTable(tableName)));
        }
        return schemas;
    }

    @Override
    public RealmObjectSchema create(String className) {
        // Realm first rejects an empty class name; this stub passes any name straight to
        // createTable.
        return new RealmObjectSchema(realm, realm.sharedRealm.createTable(Table.getTableNameForClass(className)));
    }
}
