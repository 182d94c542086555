// Stand-in for Realm's io.realm.RealmResults: the live result of a query, evaluated anew on each
// read; its listeners get the positions deleted, inserted and changed after each commit.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final BaseRealm realm;
    final Class<E> clazz;
    private final Supplier<List<Long>> keys;

    RealmResults(BaseRealm realm, Class<E> clazz, Supplier<List<Long>> keys) {
        this.realm = realm;
        this.clazz = clazz;
        this.keys = keys;
    }

    /** Objects of srcClass whose field srcFieldName links to the row: a backlink field. */
    @SuppressWarnings("unchecked")
    public static <T extends RealmModel> RealmResults<T> createBacklinkResults(BaseRealm realm, io.realm.internal.Row row, Class<T> srcClass, String srcFieldName) {
        Table source = realm.getSchema().getTable(srcClass);
        long column = realm.getSchema().getColumnInfo(srcClass).getColumnIndex(srcFieldName);
        long target = row.getIndex();
        return new RealmResults<>(realm, srcClass, () -> {
            List<Long> found = new ArrayList<>();
            for (Long key : source.keys()) {
                io.realm.internal.UncheckedRow r = source.getUncheckedRow(key);
                boolean links = source.getColumnType(column) == RealmFieldType.LIST
                        ? r.getModelList(column).getValue(0) != null && containsKey(r.getModelList(column), target)
                        : !r.isNullLink(column) && r.getLink(column) == target;
                if (links) {
                    found.add(key);
                }
            }
            return found;
        });
    }

    private static boolean containsKey(io.realm.internal.OsList list, long key) {
        for (long i = 0; i < list.size(); i++) {
            if (list.getRowIndex(i) == key) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        realm.checkIfValid();
        return (E) realm.get((Class<? extends RealmModel>) clazz, keys.get().get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return keys.get().size();
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /**
     * Always true in this stub, as is load(); in Realm the results of an asynchronous query report
     * false until their data has loaded.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    @Override
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    @Override
    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    @Override
    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    @Override
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, keys);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        List<Long> all = keys.get();
        Table table = realm.getSchema().getTable((Class<? extends RealmModel>) clazz);
        for (Long key : all) {
            table.moveLastOver(key);
        }
        return !all.isEmpty();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deleteFromRealm(int location) {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        realm.getSchema().getTable((Class<? extends RealmModel>) clazz).moveLastOver(keys.get().get(location));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        // A null listener is not rejected here, unlike Realm, which throws
        // IllegalArgumentException for it.
        listen(realm, this, this::contentSnapshot, listener);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        listen(realm, this, this::contentSnapshot, (results, changeSet) -> {
            if (changeSet.getState() != OrderedCollectionChangeSet.State.INITIAL) {
                listener.onChange(results);
            }
        });
    }

    public void removeAllChangeListeners() {
        realm.removeNotifiers(this);
    }

    /** Per key, the row's content, in result order. */
    @SuppressWarnings("unchecked")
    private List<Object> contentSnapshot() {
        Table table = realm.getSchema().getTable((Class<? extends RealmModel>) clazz);
        List<Object> items = new ArrayList<>();
        for (Long key : keys.get()) {
            items.add(Collections.singletonMap(key, RealmObject.snapshot(table.getUncheckedRow(key))));
        }
        return items;
    }

    /** Posts INITIAL now, then after each commit the difference between the last and the new snapshot. */
    static <C> void listen(BaseRealm realm, C collection, Supplier<List<Object>> snapshot,
                           OrderedRealmCollectionChangeListener<C> listener) {
        final List<Object>[] last = new List[]{snapshot.get()};
        realm.post(() -> {
            if (!realm.isClosed()) {
                listener.onChange(collection, OrderedCollectionChangeSet.of(OrderedCollectionChangeSet.State.INITIAL, new int[0], new int[0], new int[0]));
            }
        });
        realm.addNotifier(collection, () -> {
            List<Object> now = snapshot.get();
            OrderedCollectionChangeSet changeSet = diff(last[0], now);
            last[0] = now;
            if (changeSet.getDeletions().length + changeSet.getInsertions().length + changeSet.getChanges().length > 0) {
                listener.onChange(collection, changeSet);
            }
        });
    }

    private static Object identity(Object item) {
        return item instanceof Map ? ((Map<?, ?>) item).keySet().iterator().next() : item;
    }

    static OrderedCollectionChangeSet diff(List<Object> before, List<Object> after) {
        Map<Object, Integer> beforeIndex = new HashMap<>();
        for (int i = 0; i < before.size(); i++) {
            beforeIndex.put(identity(before.get(i)), i);
        }
        Map<Object, Integer> afterIndex = new HashMap<>();
        for (int i = 0; i < after.size(); i++) {
            afterIndex.put(identity(after.get(i)), i);
        }
        List<Integer> deletions = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!afterIndex.containsKey(identity(before.get(i)))) {
                deletions.add(i);
            }
        }
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < after.size(); i++) {
            Integer old = beforeIndex.get(identity(after.get(i)));
            if (old == null) {
                insertions.add(i);
            } else if (!Objects.equals(before.get(old), after.get(i))) {
                changes.add(i);
            }
        }
        return OrderedCollectionChangeSet.of(OrderedCollectionChangeSet.State.UPDATE, ints(deletions), ints(insertions), ints(changes));
    }

    private static int[] ints(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
