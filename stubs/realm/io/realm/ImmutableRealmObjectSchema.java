// Stand-in for Realm's io.realm.ImmutableRealmObjectSchema: the object schema that a typed realm's
// schema (app.model2.ImmutableRealmSchema) hands out for reading.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class ImmutableRealmObjectSchema extends RealmObjectSchema {

    public ImmutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        super(realm, table);
    }
}
