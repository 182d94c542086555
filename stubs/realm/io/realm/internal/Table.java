// Stand-in for Realm's native Table (io.realm.internal.Table): an in-memory table of rows keyed by
// never-reused long keys; a row is an Object[] with one cell per column.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables live only as Java objects inside their OsSharedRealm, with columns as Column entries and
 * each row as a cell array. The static native-style methods find their Table through the handle
 * map and send every write through set, which applies the write lock, the null check and the
 * primary-key check. saveState and restoreState let OsSharedRealm roll back a cancelled
 * transaction.
 */
public class Table {
    public static final long NO_MATCH = -1;
    private static final String TABLE_PREFIX = "class_";
    private static final Map<Long, Object> HANDLES = new java.util.concurrent.ConcurrentHashMap<>();
    private static long nextHandle = 1;

    /**
     * The pointer is a counter mapped to the Java object, not the address of native memory as in
     * Realm.
     */
    static synchronized long register(Object o) {
        long ptr = nextHandle++;
        HANDLES.put(ptr, o);
        return ptr;
    }

    @SuppressWarnings("unchecked")
    static <T> T handle(long ptr) {
        return (T) HANDLES.get(ptr);
    }

    static final class Column {
        final String name;
        final RealmFieldType type;
        final String target;
        boolean primaryKey;
        boolean required;

        Column(String name, RealmFieldType type, String target, boolean primaryKey, boolean required) {
            this.name = name;
            this.type = type;
            this.target = target;
            this.primaryKey = primaryKey;
            this.required = required;
        }
    }

    public final long nativePtr;
    final OsSharedRealm sharedRealm;
    private final String name;
    final ArrayList<Column> columns = new ArrayList<>();
    LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    long nextKey;

    Table(OsSharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.nativePtr = register(this);
    }

    public static String getTableNameForClass(String name) {
        return name == null ? null : (name.startsWith(TABLE_PREFIX) ? name : TABLE_PREFIX + name);
    }

    public static String getClassNameForTable(String name) {
        return name != null && name.startsWith(TABLE_PREFIX) ? name.substring(TABLE_PREFIX.length()) : name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return getClassNameForTable(name);
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public boolean isValid() {
        return sharedRealm.getTableOrNull(name) == this;
    }

    public long size() {
        return rows.size();
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public Table getLinkTarget(long columnIndex) {
        return sharedRealm.getTable(columns.get((int) columnIndex).target);
    }

    public boolean isColumnNullable(long columnIndex) {
        return !columns.get((int) columnIndex).required;
    }

    public long getPrimaryKeyColumnIndex() {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).primaryKey) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean nullable) {
        return addColumn(type, columnName, null, false, !nullable);
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return addColumn(type, columnName, target.getName(), false, false);
    }

    long addColumn(RealmFieldType type, String columnName, String target, boolean primaryKey, boolean required) {
        if (getColumnIndex(columnName) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + columnName);
        }
        columns.add(new Column(columnName, type, target, primaryKey, required));
        int n = columns.size();
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            Object[] cells = java.util.Arrays.copyOf(e.getValue(), n);
            cells[n - 1] = defaultValue(columns.get(n - 1));
            e.setValue(cells);
        }
        return n - 1;
    }

    public void setPrimaryKey(long columnIndex) {
        Column c = columns.get((int) columnIndex);
        java.util.Set<Object> seen = new java.util.HashSet<>();
        for (Object[] cells : rows.values()) {
            if (!seen.add(cells[(int) columnIndex])) {
                throwDuplicatePrimaryKeyException(cells[(int) columnIndex]);
            }
        }
        c.primaryKey = true;
    }

    public void removeColumn(long columnIndex) {
        int c = (int) columnIndex;
        columns.remove(c);
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            List<Object> cells = new ArrayList<>(java.util.Arrays.asList(e.getValue()));
            cells.remove(c);
            e.setValue(cells.toArray());
        }
    }

    public void renameColumn(long columnIndex, String newName) {
        Column old = columns.get((int) columnIndex);
        columns.set((int) columnIndex, new Column(newName, old.type, old.target, old.primaryKey, old.required));
    }

    static Object defaultValue(Column c) {
        switch (c.type) {
            case INTEGER: return c.required ? 0L : null;
            case DOUBLE: return c.required ? 0d : null;
            case FLOAT: return c.required ? 0f : null;
            case BOOLEAN: return c.required ? false : null;
            case STRING: return c.required ? "" : null;
            case DATE: return c.required ? new Date(0) : null;
            case LIST: case STRING_LIST: case INTEGER_LIST: case DOUBLE_LIST: case FLOAT_LIST:
            case BOOLEAN_LIST: case DATE_LIST:
                return new ArrayList<Object>();
            default: return null;
        }
    }

    long createRow() {
        sharedRealm.checkWrite();
        long key = nextKey++;
        Object[] cells = new Object[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = defaultValue(columns.get(i));
        }
        rows.put(key, cells);
        return key;
    }

    Object[] cells(long rowIndex) {
        Object[] cells = rows.get(rowIndex);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return cells;
    }

    Object get(long columnIndex, long rowIndex) {
        return cells(rowIndex)[(int) columnIndex];
    }

    void set(long columnIndex, long rowIndex, Object value) {
        sharedRealm.checkWrite();
        Column c = columns.get((int) columnIndex);
        if (value == null && c.required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + c.name + "' to null.");
        }
        if (c.primaryKey && value != null) {
            long found = findFirst(columnIndex, value);
            if (found != NO_MATCH && found != rowIndex) {
                throwDuplicatePrimaryKeyException(value);
            }
        }
        cells(rowIndex)[(int) columnIndex] = value;
    }

    public boolean isValidRow(long rowIndex) {
        return rows.containsKey(rowIndex);
    }

    /**
     * Only the named row goes away and no other row's key changes, unlike Realm, where the table's
     * last row is moved into the freed index.
     */
    public void moveLastOver(long rowIndex) {
        sharedRealm.checkWrite();
        rows.remove(rowIndex);
        // links and link lists pointing at the removed row are dropped, as the core does
        for (Table t : sharedRealm.tables()) {
            for (int c = 0; c < t.columns.size(); c++) {
                Column col = t.columns.get(c);
                if (!name.equals(col.target)) {
                    continue;
                }
                for (Object[] cells : t.rows.values()) {
                    if (col.type == RealmFieldType.OBJECT && Long.valueOf(rowIndex).equals(cells[c])) {
                        cells[c] = null;
                    } else if (col.type == RealmFieldType.LIST) {
                        ((List<?>) cells[c]).removeIf(k -> k.equals(rowIndex));
                    }
                }
            }
        }
    }

    public void clear() {
        for (Long key : new ArrayList<>(rows.keySet())) {
            moveLastOver(key);
        }
    }

    public long findFirst(long columnIndex, Object value) {
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            Object v = e.getValue()[(int) columnIndex];
            if (value == null ? v == null : (v != null && valuesEqual(v, value))) {
                return e.getKey();
            }
        }
        return NO_MATCH;
    }

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return a instanceof Double || b instanceof Double || a instanceof Float || b instanceof Float
                    ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                    : ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public List<Long> keys() {
        return new ArrayList<>(rows.keySet());
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, rowIndex);
    }

    public CheckedRow getCheckedRow(long rowIndex) {
        return new CheckedRow(this, rowIndex);
    }

    /**
     * This setter and the other setters here ignore isDefault, which Realm passes on to its core
     * with the write.
     */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setDate(long columnIndex, long rowIndex, Date value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void nullifyLink(long columnIndex, long rowIndex) {
        set(columnIndex, rowIndex, null);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, new Date(value));
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, null);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        Table.<Table>handle(nativeTablePtr).set(columnIndex, rowIndex, null);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return Table.<Table>handle(nativeTablePtr).findFirst(columnIndex, value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return Table.<Table>handle(nativeTablePtr).findFirst(columnIndex, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return Table.<Table>handle(nativeTablePtr).findFirst(columnIndex, null);
    }

    // copy of the rows for a transaction's rollback
    Object[] saveState() {
        LinkedHashMap<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            copy.put(e.getKey(), copyCells(e.getValue()));
        }
        return new Object[]{copy, nextKey, new ArrayList<>(columns)};
    }

    static Object[] copyCells(Object[] cells) {
        Object[] c = cells.clone();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof List) {
                c[i] = new ArrayList<Object>((List<?>) c[i]);
            }
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    void restoreState(Object[] state) {
        rows = (LinkedHashMap<Long, Object[]>) state[0];
        nextKey = (Long) state[1];
        columns.clear();
        columns.addAll((List<Column>) state[2]);
    }
}
