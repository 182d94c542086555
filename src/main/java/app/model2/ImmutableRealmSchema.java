package app.model2;

import io.realm.*;
import io.realm.internal.ColumnIndices;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read-only schema view: lookups work, and adding classes throws.
 */
@SuppressWarnings("unchecked")
public class ImmutableRealmSchema extends RealmSchema {

    public ImmutableRealmSchema(BaseRealm realm, ColumnIndices columnInfos) {
        super(realm, columnInfos);
    }

    /**
     * Adding classes is not supported by this schema.
     *
     * @throws UnsupportedOperationException always.
     */
    @Override
    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. " +
                "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * Returns the {@link ObjectSchema} for the given class name, or {@code null} if no table with that name exists.
     *
     * @param className the class of the model to get.
     * @return {@link ObjectSchema} for the model.
     */
    @Override
    public RealmObjectSchema get(String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        // The class name is mapped to its internal table name first, so callers pass a class name,
        // not a table name.
        String internalTableName = Table.getTableNameForClass(className);
        if (!realm.sharedRealm.hasTable(internalTableName)) {
            return null;
        }
        Table table = realm.sharedRealm.getTable(internalTableName);
        return new ImmutableRealmObjectSchema(realm, this, table, getColumnInfo(className));
    }

    /**
     * Returns the schemas of all model classes known to the schema mediator; a class without a table yields
     * {@code null}.
     *
     * @return a {@link Set} of {@link ObjectSchema}s.
     */
    @Override
    public Set<RealmObjectSchema> getAll() {
        RealmProxyMediator mediator = realm.configuration.getSchemaMediator();
        Set<Class<? extends RealmModel>> modelClasses = mediator.getModelClasses();
        // Keeps the mediator's order. Because this is a set, at most one null survives, however
        // many classes lack a table.
        Set<RealmObjectSchema> realmSchemas = new LinkedHashSet<RealmObjectSchema>(modelClasses.size());
        for (Class<? extends RealmModel> clazz : modelClasses) {
            realmSchemas.add(get(Table.getClassNameForTable(mediator.getTableName(clazz))));
        }
        return realmSchemas;
    }
}
