// Stand-in for Realm's io.realm.ManagedListOperator: reads and writes the values of a managed
// value list, one subclass per element type (app.model2's Date, Double, Float and Long lists).
package io.realm;

import io.realm.internal.OsList;

public abstract class ManagedListOperator<T> {
    protected final BaseRealm realm;
    protected final OsList osList;
    protected final Class<T> clazz;

    protected ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.realm = realm;
        this.osList = osList;
        this.clazz = clazz;
    }

    public abstract boolean forRealmModel();

    public abstract T get(int location);

    protected abstract void checkValidValue(Object value);

    public abstract void appendValue(Object value);

    public abstract void insertValue(int location, Object value);

    protected abstract void setValue(int location, Object value);

    /** Checks the value, then appends it. */
    public final void append(Object value) {
        checkValidValue(value);
        if (value == null) {
            osList.addNull();
        } else {
            appendValue(value);
        }
    }

    /** Checks the value, then inserts it. */
    public final void insert(int location, Object value) {
        checkValidValue(value);
        if (value == null) {
            osList.insertNull(location);
        } else {
            insertValue(location, value);
        }
    }

    /** Checks the value, then sets it. */
    public final void set(int location, Object value) {
        checkValidValue(value);
        if (value == null) {
            osList.setNull(location);
        } else {
            setValue(location, value);
        }
    }
}
