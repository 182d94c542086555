// Stand-in for Realm (io.realm.Realm), whose native core has no JVM build.
//
// stubs/realm is a small in-memory database under Realm's own names, holding only the members the
// app and its generated proxies/mediators call:
// - one store per realm file path (io.realm.internal.OsSharedRealm) for the life of the process:
//   tables built from the mediators' OsObjectSchemaInfo, rows as Object[] under never-reused keys,
//   links as row keys, link lists and value lists as lists in a cell (OsList);
// - transactions: begin copies every table, cancel (or a throw inside executeTransaction) restores
//   the copy, commit notifies the change listeners of every open instance on its looper;
// - schema version per file: a new file gets the configuration's schema from its modules'
//   mediators; an older one runs the RealmMigration on a DynamicRealm (app.model2.AppRealm) inside
//   a transaction, then gains the tables and columns the mediators still miss; the typed schema is
//   app.model2.ImmutableRealmSchema;
// - Realm instances are cached per file and thread and reference counted (RealmCache), as Realm does.
package io.realm;

import android.content.Context;

import app.model2.ImmutableRealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnIndices;
import io.realm.internal.OsObject;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    public final RealmSchema schema;

    private Realm(RealmCache cache) {
        super(cache, null);
        openSchema(configuration, sharedRealm);
        this.schema = new ImmutableRealmSchema(this, new ColumnIndices(configuration.getSchemaMediator(), sharedRealm.getSchemaInfo()));
    }

    static Realm createInstance(RealmCache cache) {
        return new Realm(cache);
    }

    /**
     * A null context fails with NullPointerException here, whereas Realm throws
     * IllegalArgumentException for it on the first call.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return RealmCache.createRealmOrGetFromCache(configuration, Realm.class);
    }

    /** Deletes the file's store; refuses while an instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        boolean[] deleted = new boolean[1];
        RealmCache.invokeWithGlobalRefCount(configuration, count -> {
            if (count != 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
            }
            deleted[0] = OsSharedRealm.delete(configuration.getPath());
        });
        return deleted[0];
    }

    /** Brings the file's schema to the configuration's: creation, migration or a check. */
    static void openSchema(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        OsSchemaInfo expected = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        long version = sharedRealm.getSchemaVersion();
        long newVersion = configuration.getSchemaVersion();
        if (version > newVersion) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", newVersion, version));
        }
        sharedRealm.beginTransaction();
        try {
            if (version != OsSharedRealm.SCHEMA_NOT_VERSIONED && version < newVersion) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(configuration.getPath(), "Migration is required due to schema version change from " + version + " to " + newVersion);
                }
                configuration.getMigration().migrate(DynamicRealm.createInstance(sharedRealm), version, newVersion);
            }
            boolean changed = sharedRealm.addMissing(expected);
            if (changed && version == newVersion) {
                throw new RealmMigrationNeededException(configuration.getPath(), "Migration is required due to schema changes and the same schema version " + version);
            }
            if (changed || version != newVersion) {
                sharedRealm.setSchemaVersion(newVersion);
                sharedRealm.commitTransaction();
            } else {
                sharedRealm.cancelTransaction();
            }
        } catch (RuntimeException e) {
            sharedRealm.cancelTransaction();
            throw e;
        }
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Transaction failed", e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return createObjectInternal(clazz, primaryKeyValue, true, Collections.<String>emptyList());
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        if (table.getPrimaryKeyColumnIndex() != Table.NO_MATCH) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", table.getClassName()));
        }
        return get(clazz, OsObject.createRow(table), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return get(clazz, OsObject.createRowWithPrimaryKey(table, primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    /**
     * Nothing checks for a null class or JSON object here, so either fails, whereas Realm returns
     * null for them.
     */
    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        checkIfValid();
        try {
            return configuration.getSchemaMediator().createOrUpdateUsingJsonObject(clazz, this, json, false);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    /**
     * A null string fails here too, whereas Realm returns null for it.
     */
    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        try {
            return createObjectFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new RealmException("Could not create Json object from string", e);
        }
    }

    /**
     * Neither a null argument nor a class without a primary key is caught here, whereas Realm
     * returns null for the first and throws IllegalArgumentException for the second.
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkIfValid();
        try {
            return configuration.getSchemaMediator().createOrUpdateUsingJsonObject(clazz, this, json, true);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        try {
            return createOrUpdateObjectFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new RealmException("Could not create Json object from string", e);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        return copyOrUpdate(object, false, flags);
    }

    /**
     * A null iterable fails here with NullPointerException, whereas Realm returns an empty list
     * for it.
     */
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object, flags));
        }
        return copies;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        if (schema.getTable(object.getClass()).getPrimaryKeyColumnIndex() == Table.NO_MATCH) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copyOrUpdate(object, true, flags);
    }

    /**
     * As with the list form of copyToRealm, a null iterable fails here, whereas Realm returns an
     * empty list.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object, flags));
        }
        return copies;
    }

    private <E extends RealmModel> E copyOrUpdate(E object, boolean update, ImportFlag... flags) {
        checkIfValid();
        checkIfInTransaction();
        EnumSet<ImportFlag> set = EnumSet.noneOf(ImportFlag.class);
        Collections.addAll(set, flags);
        return configuration.getSchemaMediator().copyOrUpdate(this, object, update, new IdentityHashMap<RealmModel, RealmObjectProxy>(), set);
    }

    public void insert(RealmModel object) {
        checkIfValid();
        checkIfInTransaction();
        checkNotNullObject(object);
        configuration.getSchemaMediator().insert(this, object, new IdentityHashMap<RealmModel, Long>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        checkIfInTransaction();
        checkNotNullObject(object);
        configuration.getSchemaMediator().insertOrUpdate(this, object, new IdentityHashMap<RealmModel, Long>());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        schema.getTable(clazz).clear();
    }

    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        for (Class<? extends RealmModel> clazz : configuration.getSchemaMediator().getModelClasses()) {
            schema.getTable(clazz).clear();
        }
    }

    private static void checkNotNullObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}
