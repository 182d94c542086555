// Stand-in for Realm's io.realm.RealmObject: base of the models; a proxy subclass takes its realm
// and row from the thread's object context when it is constructed.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;

@io.realm.annotations.RealmClass
public abstract class RealmObject implements RealmModel {

    public RealmObject() {
        // the bytecode transformer of the real library adds this call to every model constructor
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state.row != null && state.row.isValid() && state.realm != null && !state.realm.isClosed();
        }
        return object != null;
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /**
     * Always true, since this stub loads nothing asynchronously; in Realm an object from
     * findFirstAsync reports false until its query has run.
     */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.realm.checkIfValid();
        state.row.checkIfAttached();
        state.row.getTable().moveLastOver(state.row.getIndex());
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, (RealmObjectChangeListener<E>) (object, changeSet) -> listener.onChange(object));
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        BaseRealm realm = state.realm;
        realm.checkIfValid();
        Row row = state.row;
        Object[] last = {snapshot(row)};
        realm.addNotifier(object, () -> {
            if (!row.isValid()) {
                realm.removeNotifiers(object);
                listener.onChange(object, ObjectChangeSet.of(true, new String[0]));
                return;
            }
            List<Object> now = snapshot(row);
            List<String> changed = new ArrayList<>();
            for (int i = 0; i < now.size(); i++) {
                if (!java.util.Objects.equals(now.get(i), ((List<Object>) last[0]).get(i))) {
                    changed.add(row.getColumnName(i));
                }
            }
            last[0] = now;
            if (!changed.isEmpty()) {
                listener.onChange(object, ObjectChangeSet.of(false, changed.toArray(new String[0])));
            }
        });
    }

    static List<Object> snapshot(Row row) {
        List<Object> cells = new ArrayList<>();
        for (long c = 0; c < row.getColumnCount(); c++) {
            switch (row.getColumnType(c)) {
                case LIST: case STRING_LIST: case INTEGER_LIST: case DOUBLE_LIST: case DATE_LIST:
                case BOOLEAN_LIST: case FLOAT_LIST:
                    List<Object> values = new ArrayList<>();
                    io.realm.internal.OsList list = row.getModelList(c);
                    for (long i = 0; i < list.size(); i++) {
                        values.add(list.getValue(i));
                    }
                    cells.add(values);
                    break;
                case OBJECT:
                    cells.add(row.isNullLink(c) ? null : row.getLink(c));
                    break;
                case STRING:
                    cells.add(row.getString(c));
                    break;
                case DATE:
                    cells.add(row.getDate(c));
                    break;
                case BOOLEAN:
                    cells.add(row.isNull(c) ? null : row.getBoolean(c));
                    break;
                default:
                    cells.add(row.isNull(c) ? null : row.getDouble(c));
            }
        }
        return cells;
    }

    public final void removeAllChangeListeners() {
        removeAllChangeListeners(this);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        // An unmanaged object is skipped silently here; Realm throws IllegalArgumentException for
        // it.
        if (object instanceof RealmObjectProxy) {
            ((RealmObjectProxy) object).realmGet$proxyState().realm.removeNotifiers(object);
        }
    }

    public Realm getRealm() {
        return getRealm(this);
    }

    public static Realm getRealm(RealmModel model) {
        if (!(model instanceof RealmObjectProxy)) {
            return null;
        }
        BaseRealm realm = ((RealmObjectProxy) model).realmGet$proxyState().realm;
        // An object of a DynamicRealm gives null here, while Realm throws IllegalStateException
        // and points to DynamicRealmObject.getDynamicRealm().
        return realm instanceof Realm ? (Realm) realm : null;
    }
}
