// Stand-in for Realm's native shared realm (io.realm.internal.OsSharedRealm): the in-memory store
// of one realm file (tables, schema version, write lock), kept for the life of the process.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.RealmConfiguration;

/**
 * One store per realm path lives in the static STORES map until delete removes it. A transaction
 * takes a ReentrantLock and saves a copy of every table so that cancelling can roll them back.
 * Commit listeners run synchronously on the committing thread right after the lock is released.
 */
public final class OsSharedRealm {
    public static final long SCHEMA_NOT_VERSIONED = -1;
    private static final Map<String, OsSharedRealm> STORES = new HashMap<>();

    private final String path;
    private final long nativePtr;
    private LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    long schemaVersion = -1;
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<String, Object[]> snapshot;
    private Map<String, Table> snapshotTables;
    private final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();
    private RealmConfiguration configuration;

    private OsSharedRealm(String path) {
        this.path = path;
        this.nativePtr = Table.register(this);
    }

    /** The one store of the configuration's realm file, which keeps the configuration it was last opened with. */
    public static synchronized OsSharedRealm getInstance(RealmConfiguration configuration) {
        // Each call of Realm's OsSharedRealm.getInstance yields a separate object. Here every call
        // for one path returns the same object, so its transaction state and commit listeners are
        // shared by all callers.
        OsSharedRealm store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new OsSharedRealm(configuration.getPath());
            STORES.put(configuration.getPath(), store);
        }
        store.configuration = configuration;
        return store;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Forgets the file at this path; false while it is open in a transaction. */
    public static synchronized boolean delete(String path) {
        OsSharedRealm store = STORES.get(path);
        if (store != null && store.writeLock.isLocked()) {
            return false;
        }
        STORES.remove(path);
        return true;
    }

    public String getPath() {
        return path;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long version) {
        checkWrite();
        schemaVersion = version;
    }

    public boolean isEmpty() {
        return tables.isEmpty();
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + path);
        }
        writeLock.lock();
        snapshotTables = new LinkedHashMap<>(tables);
        snapshot = new HashMap<>();
        for (Table t : tables.values()) {
            snapshot.put(t.getName(), t.saveState());
        }
    }

    public void commitTransaction() {
        checkWrite();
        snapshot = null;
        snapshotTables = null;
        writeLock.unlock();
        for (Runnable listener : commitListeners) {
            listener.run();
        }
    }

    public void cancelTransaction() {
        checkWrite();
        tables = new LinkedHashMap<>(snapshotTables);
        for (Table t : tables.values()) {
            t.restoreState(snapshot.get(t.getName()));
        }
        snapshot = null;
        snapshotTables = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    Table getTableOrNull(String name) {
        return tables.get(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("Table '" + name + "' does not exist in " + path);
        }
        return table;
    }

    public Table createTable(String name) {
        checkWrite();
        if (tables.containsKey(name)) {
            throw new IllegalArgumentException("Class already exists: " + Table.getClassNameForTable(name));
        }
        Table table = new Table(this, name);
        tables.put(name, table);
        return table;
    }

    public void removeTable(String name) {
        checkWrite();
        tables.remove(name);
    }

    public String[] getTablesName() {
        return tables.keySet().toArray(new String[0]);
    }

    Collection<Table> tables() {
        return new ArrayList<>(tables.values());
    }

    public void addCommitListener(Runnable listener) {
        commitListeners.add(listener);
    }

    public void removeCommitListener(Runnable listener) {
        commitListeners.remove(listener);
    }

    /** Builds the schema info of what the file holds now, column keys in table order. */
    public OsSchemaInfo getSchemaInfo() {
        List<OsObjectSchemaInfo> infos = new ArrayList<>();
        for (Table t : tables.values()) {
            OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(t.getClassName(), t.columns.size(), 0);
            for (Table.Column c : t.columns) {
                // The stub's columns keep no search index, so every property built here reads back
                // as unindexed, whatever the model declared.
                builder.add(new Property(c.name, c.type, c.primaryKey, false, c.required,
                        Table.getClassNameForTable(c.target), null));
            }
            infos.add(builder.build());
        }
        return new OsSchemaInfo(infos);
    }

    /** Adds the tables and columns of the expected schema that the file lacks; returns whether any were missing. */
    public boolean addMissing(OsSchemaInfo expected) {
        boolean missing = false;
        for (OsObjectSchemaInfo info : expected.getObjectSchemaInfos()) {
            String tableName = Table.getTableNameForClass(info.getClassName());
            if (!hasTable(tableName)) {
                createTable(tableName);
                missing = true;
            }
        }
        for (OsObjectSchemaInfo info : expected.getObjectSchemaInfos()) {
            Table table = getTable(Table.getTableNameForClass(info.getClassName()));
            for (Property p : info.getProperties()) {
                if (p.computed || table.getColumnIndex(p.name) != Table.NO_MATCH) {
                    continue;
                }
                table.addColumn(p.type, p.name, Table.getTableNameForClass(p.linkedClassName), p.primaryKey, p.required);
                missing = true;
            }
        }
        return missing;
    }
}
