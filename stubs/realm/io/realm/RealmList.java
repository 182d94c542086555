// Stand-in for Realm's io.realm.RealmList: a plain list when unmanaged; when managed, a live view
// of a link list (objects) or value list (strings, numbers, dates) of one row.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    protected Class<E> clazz;
    protected String className;
    public final OsList osList;
    public final BaseRealm realm;
    private final List<E> unmanagedList;
    private ManagedListOperator<E> operator;

    public RealmList() {
        this.osList = null;
        this.realm = null;
        this.unmanagedList = new ArrayList<>();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanagedList.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
        this.unmanagedList = null;
        this.operator = valueOperator();
    }

    /** The operator of a Date, Double, Float or integer value list; strings and objects need none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ManagedListOperator<E> valueOperator() {
        if (clazz == Date.class) {
            return new app.model2.DateRealmList(realm, osList, clazz);
        } else if (clazz == Double.class) {
            return new app.model2.DoubleRealmList(realm, osList, clazz);
        } else if (clazz == Float.class) {
            return new app.model2.RealmFloatList(realm, osList, clazz);
        } else if (clazz == Long.class || clazz == Integer.class || clazz == Short.class || clazz == Byte.class) {
            return new app.model2.RealmLongList(realm, osList, clazz);
        }
        return null;
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public boolean isValid() {
        return realm == null || (!realm.isClosed() && osList.isValid());
    }

    private boolean isModelList() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        if (isModelList()) {
            return (E) realm.get((Class<? extends RealmModel>) clazz, osList.getRowIndex(location), false, Collections.<String>emptyList());
        }
        return operator != null ? operator.get(location) : (E) osList.getValue(location);
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    @SuppressWarnings("unchecked")
    private Object stored(E element) {
        if (!isModelList()) {
            return element instanceof Integer ? Long.valueOf((Integer) element) : element;
        }
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) element;
        if (!(model instanceof RealmObjectProxy)) {
            Realm typed = (Realm) realm;
            boolean hasPrimaryKey = typed.getTable(model.getClass()).getPrimaryKeyColumnIndex() != io.realm.internal.Table.NO_MATCH;
            model = hasPrimaryKey ? typed.copyToRealmOrUpdate(model) : typed.copyToRealm(model);
        } else if (((RealmObjectProxy) model).realmGet$proxyState().realm != realm) {
            throw new IllegalStateException("Cannot copy an object from another Realm instance.");
        }
        return ((RealmObjectProxy) model).realmGet$proxyState().row.getIndex();
    }

    @Override
    public void add(int location, E element) {
        if (!isManaged()) {
            unmanagedList.add(location, element);
        } else {
            realm.checkIfValid();
            if (operator != null) {
                operator.insert(location, element);
                modCount++;
                return;
            }
            Object value = stored(element);
            if (isModelList()) {
                osList.insertRow(location, (Long) value);
            } else {
                insertValue(location, value);
            }
        }
        modCount++;
    }

    /**
     * This has no Boolean or byte[] case, and valueOperator gives Boolean lists no operator, so
     * adding to a managed Boolean or binary value list throws IllegalArgumentException here; Realm
     * supports both list kinds.
     */
    private void insertValue(int location, Object value) {
        if (value == null) {
            osList.insertNull(location);
        } else if (value instanceof String) {
            OsList.nativeInsertString(osList.nativePtr, location, (String) value);
        } else if (value instanceof Long) {
            OsList.nativeInsertLong(osList.nativePtr, location, (Long) value);
        } else if (value instanceof Double) {
            OsList.nativeInsertDouble(osList.nativePtr, location, (Double) value);
        } else if (value instanceof Float) {
            OsList.nativeInsertFloat(osList.nativePtr, location, (Float) value);
        } else if (value instanceof Date) {
            OsList.nativeInsertDate(osList.nativePtr, location, ((Date) value).getTime());
        } else {
            throw new IllegalArgumentException("Unacceptable value type: " + value.getClass());
        }
    }

    @Override
    public E set(int location, E element) {
        if (!isManaged()) {
            return unmanagedList.set(location, element);
        }
        E old = get(location);
        remove(location);
        add(location, element);
        return old;
    }

    @Override
    public E remove(int location) {
        E old;
        if (!isManaged()) {
            old = unmanagedList.remove(location);
        } else {
            realm.checkIfValid();
            old = get(location);
            osList.remove(location);
        }
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }

    public void move(int oldPos, int newPos) {
        if (!isManaged()) {
            unmanagedList.add(newPos, unmanagedList.remove(oldPos));
        } else {
            osList.move(oldPos, newPos);
        }
    }

    @Override
    public E first() {
        return first(null, true);
    }

    @Override
    public E first(E defaultValue) {
        return first(defaultValue, false);
    }

    private E first(E defaultValue, boolean shouldThrow) {
        if (isEmpty()) {
            if (shouldThrow) {
                throw new IndexOutOfBoundsException("The list is empty.");
            }
            return defaultValue;
        }
        return get(0);
    }

    @Override
    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        if (size() == 0) {
            return false;
        }
        osList.deleteAll();
        modCount++;
        return true;
    }

    @Override
    public void deleteFromRealm(int location) {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        osList.delete(location);
        modCount++;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public RealmQuery<E> where() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        return new RealmQuery(realm, clazz, (java.util.function.Supplier<List<Long>>) () -> {
            List<Long> keys = new ArrayList<>();
            for (long i = 0; i < osList.size(); i++) {
                keys.add(osList.getRowIndex(i));
            }
            return keys;
        });
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        RealmResults.listen(realm, this, this::keySnapshot, listener);
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        RealmResults.listen(realm, this, this::keySnapshot, (list, changeSet) -> {
            if (changeSet.getState() != OrderedCollectionChangeSet.State.INITIAL) {
                listener.onChange(list);
            }
        });
    }

    public void removeAllChangeListeners() {
        if (realm != null) {
            realm.removeNotifiers(this);
        }
    }

    private List<Object> keySnapshot() {
        List<Object> items = new ArrayList<>();
        for (long i = 0; i < osList.size(); i++) {
            // a linked object's content too, so that its changes are reported as changes
            items.add(isModelList() ? Collections.singletonMap(osList.getValue(i),
                    RealmObject.snapshot(osList.getUncheckedRow(i))) : osList.getValue(i));
        }
        return items;
    }
}
