// Stand-in for Realm's io.realm.RealmSchema: the tables of a realm by model class (typed realms,
// through the column indices the mediator made) or by class name (migrations). A typed realm's is
// app.model2.ImmutableRealmSchema, a DynamicRealm's MutableRealmSchema.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class RealmSchema {
    protected final BaseRealm realm;
    public final ColumnIndices columnIndices;
    private final Map<Class<? extends RealmModel>, Table> classToTable = new HashMap<>();

    protected RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        Class<? extends RealmModel> original = io.realm.internal.RealmProxyMediator.originalClass(clazz);
        Table table = classToTable.get(original);
        if (table == null || !table.isValid()) {
            table = realm.sharedRealm.getTable(realm.configuration.getSchemaMediator().getTableName(original));
            classToTable.put(original, table);
        }
        return table;
    }

    public Table getTable(String className) {
        return realm.sharedRealm.getTable(Table.getTableNameForClass(className));
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkIndices();
        return columnIndices.getColumnInfo(io.realm.internal.RealmProxyMediator.originalClass(clazz));
    }

    public ColumnInfo getColumnInfo(String className) {
        checkIndices();
        return columnIndices.getColumnInfo(className);
    }

    public void checkIndices() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(Table.getTableNameForClass(className));
    }

    public abstract RealmObjectSchema get(String className);

    public abstract Set<RealmObjectSchema> getAll();

    public abstract RealmObjectSchema create(String className);

    protected void checkNotEmpty(String str, String error) {
        if (str == null || str.isEmpty()) {
            throw new IllegalArgumentException(error);
        }
    }

    /**
     * Drops the table whatever the schema in this stub; in Realm this method is abstract, and the
     * immutable schema of a typed realm throws UnsupportedOperationException.
     */
    public void remove(String className) {
        realm.sharedRealm.removeTable(Table.getTableNameForClass(className));
    }
}
