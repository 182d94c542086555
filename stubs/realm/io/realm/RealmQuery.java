// Stand-in for Realm's io.realm.RealmQuery: conditions over the rows of a table (or a link list),
// evaluated when the results are read.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Supplier<List<Long>> source;
    // disjunction of conjunctions: or() starts a new group
    private final List<List<Predicate<Long>>> groups = new ArrayList<>();
    private Comparator<Long> order;

    @SuppressWarnings("unchecked")
    public RealmQuery(BaseRealm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    @SuppressWarnings("unchecked")
    RealmQuery(BaseRealm realm, Class<E> clazz, Supplier<List<Long>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getSchema().getTable((Class<? extends RealmModel>) clazz);
        this.source = source != null ? source : table::keys;
        groups.add(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private long column(String fieldName) {
        ColumnInfo info = realm.getSchema().getColumnInfo((Class<? extends RealmModel>) clazz);
        long column = info.getColumnIndex(fieldName);
        if (column < 0) {
            column = table.getColumnIndex(fieldName);
        }
        if (column < 0) {
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", fieldName, table.getClassName()));
        }
        return column;
    }

    private Object value(long column, long key) {
        io.realm.internal.UncheckedRow row = table.getUncheckedRow(key);
        if (row.isNull(column)) {
            return null;
        }
        switch (table.getColumnType(column)) {
            case STRING: return row.getString(column);
            case DATE: return row.getDate(column);
            case BOOLEAN: return row.getBoolean(column);
            case INTEGER: return row.getLong(column);
            case OBJECT: return row.getLink(column);
            default: return row.getDouble(column);
        }
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        realm.checkIfValid();
        long column = column(fieldName);
        groups.get(groups.size() - 1).add(key -> test.test(value(column, key)));
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return add(fieldName, v -> Objects.equals(v, value)); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return add(fieldName, v -> same(v, value)); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return add(fieldName, v -> same(v, value)); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return add(fieldName, v -> same(v, value)); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return add(fieldName, v -> Objects.equals(v, value)); }
    public RealmQuery<E> equalTo(String fieldName, java.util.Date value) { return add(fieldName, v -> Objects.equals(v, value)); }
    public RealmQuery<E> notEqualTo(String fieldName, String value) { return add(fieldName, v -> !Objects.equals(v, value)); }
    public RealmQuery<E> notEqualTo(String fieldName, Long value) { return add(fieldName, v -> !same(v, value)); }
    public RealmQuery<E> isNull(String fieldName) { return add(fieldName, Objects::isNull); }
    public RealmQuery<E> isNotNull(String fieldName) { return add(fieldName, Objects::nonNull); }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        long column = column(fieldName);
        Comparator<Long> c = Comparator.comparing(key -> (Comparable) value(column, key), Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    List<Long> keys() {
        List<Long> keys = new ArrayList<>();
        for (Long key : source.get()) {
            for (List<Predicate<Long>> group : groups) {
                if (group.stream().allMatch(p -> p.test(key))) {
                    keys.add(key);
                    break;
                }
            }
        }
        if (order != null) {
            Collections.sort(keys, order);
        }
        return keys;
    }

    public long count() {
        realm.checkIfValid();
        return keys().size();
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, this::keys);
    }

    public RealmResults<E> findAllAsync() {
        // This runs the query synchronously, so the results are complete at once; Realm returns
        // results that load on a background thread and notify their listeners when done.
        return findAll();
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        realm.checkIfValid();
        List<Long> keys = keys();
        return keys.isEmpty() ? null
                : (E) realm.get((Class<? extends RealmModel>) clazz, keys.get(0), false, Collections.<String>emptyList());
    }
}
