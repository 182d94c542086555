// Stand-in for Realm's io.realm.BaseRealm: what Realm and DynamicRealm share (the file's store,
// transactions, thread checks, change notification on the instance's looper).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocalRealmObjectContext objectContext = new ThreadLocalRealmObjectContext();

    /** What the mediator hands to the next proxy built on this thread. */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() { return realm; }
        public Row getRow() { return row; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public List<String> getExcludeFields() { return excludeFields; }

        public void clear() {
            set(null, null, null, false, null);
        }
    }

    public static final class ThreadLocalRealmObjectContext extends ThreadLocal<RealmObjectContext> {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    }

    public final long threadId;
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    final RealmCache realmCache;
    private boolean closed;
    private final Map<Object, Runnable> notifiers = Collections.synchronizedMap(new IdentityHashMap<>());
    private final Handler handler;
    private final Runnable onCommit;

    /**
     * The schemaInfo argument is ignored and the store is opened without it, whereas Realm opens
     * the file with that schema.
     */
    protected BaseRealm(RealmCache cache, OsSchemaInfo schemaInfo) {
        this(cache.getConfiguration(), OsSharedRealm.getInstance(cache.getConfiguration()), cache);
    }

    /** Wraps the shared realm that a typed realm is opening (its migration's DynamicRealm); in no cache. */
    protected BaseRealm(OsSharedRealm sharedRealm) {
        this(sharedRealm.getConfiguration(), sharedRealm, null);
    }

    private BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm, RealmCache realmCache) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.sharedRealm = sharedRealm;
        this.realmCache = realmCache;
        // A thread without a looper falls back to the main looper, so its change checks run there;
        // Realm instead refuses change listeners on such a thread with IllegalStateException.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        // As Realm does since 3.1, a commit on this realm's own thread notifies its listeners at once.
        this.onCommit = () -> {
            if (Looper.myLooper() == handler.getLooper()) notifyListeners(); else handler.post(this::notifyListeners);
        };
    }

    public abstract RealmSchema getSchema();

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return sharedRealm.getSchemaVersion();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void checkIfInTransaction() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkIfValid();
        for (String name : sharedRealm.getTablesName()) {
            if (sharedRealm.getTable(name).size() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * This refresh only runs the change checks and does not refuse an open transaction, whereas
     * Realm's refresh throws IllegalStateException inside a transaction.
     */
    public void refresh() {
        checkIfValid();
        notifyListeners();
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (realmCache != null) {
            realmCache.release(this);
        } else {
            doClose();
        }
    }

    void doClose() {
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        closed = true;
        notifiers.clear();
        sharedRealm.removeCommitListener(onCommit);
    }

    /** Runs the check after each commit of any instance of this file, on this instance's looper. */
    void addNotifier(Object owner, Runnable check) {
        if (notifiers.isEmpty()) {
            sharedRealm.addCommitListener(onCommit);
        }
        Runnable previous = notifiers.get(owner);
        notifiers.put(owner, previous == null ? check : () -> { previous.run(); check.run(); });
    }

    void removeNotifiers(Object owner) {
        notifiers.remove(owner);
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void notifyListeners() {
        if (closed) {
            return;
        }
        Runnable[] checks;
        synchronized (notifiers) {
            checks = notifiers.values().toArray(new Runnable[0]);
        }
        for (Runnable check : checks) {
            check.run();
        }
    }

    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getSchema().getTable(clazz);
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        return mediator.newInstance(clazz, this, table.getUncheckedRow(rowIndex), getSchema().getColumnInfo(clazz),
                acceptDefaultValue, excludeFields);
    }
}
