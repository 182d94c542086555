// Stand-in for Realm's io.realm.internal.UncheckedRow: a row of an in-memory table by its key.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Keeps only a table and a key and reads and writes every value through that Table, while Realm's
 * UncheckedRow wraps a native row of the database core.
 */
public class UncheckedRow implements Row {
    final Table table;
    final long key;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override public long getColumnCount() { return table.getColumnCount(); }
    @Override public String getColumnName(long columnIndex) { return table.getColumnName(columnIndex); }
    @Override public long getColumnIndex(String columnName) { return table.getColumnIndex(columnName); }
    @Override public RealmFieldType getColumnType(long columnIndex) { return table.getColumnType(columnIndex); }
    @Override public Table getTable() { return table; }
    @Override public long getIndex() { return key; }

    private Object get(long columnIndex) {
        return table.get(columnIndex, key);
    }

    @Override public long getLong(long columnIndex) { Object v = get(columnIndex); return v == null ? 0 : ((Number) v).longValue(); }
    @Override public boolean getBoolean(long columnIndex) { Object v = get(columnIndex); return v != null && (Boolean) v; }
    @Override public float getFloat(long columnIndex) { Object v = get(columnIndex); return v == null ? 0 : ((Number) v).floatValue(); }
    @Override public double getDouble(long columnIndex) { Object v = get(columnIndex); return v == null ? 0 : ((Number) v).doubleValue(); }
    @Override public Date getDate(long columnIndex) { return (Date) get(columnIndex); }
    @Override public String getString(long columnIndex) { return (String) get(columnIndex); }
    @Override public long getLink(long columnIndex) { Object v = get(columnIndex); return v == null ? Table.NO_MATCH : (Long) v; }
    @Override public boolean isNullLink(long columnIndex) { return get(columnIndex) == null; }
    @Override public OsList getModelList(long columnIndex) { return new OsList(this, columnIndex); }
    @Override public OsList getValueList(long columnIndex, RealmFieldType fieldType) { return new OsList(this, columnIndex); }
    @Override public void setLong(long columnIndex, long value) { table.set(columnIndex, key, value); }
    @Override public void setBoolean(long columnIndex, boolean value) { table.set(columnIndex, key, value); }
    @Override public void setFloat(long columnIndex, float value) { table.set(columnIndex, key, value); }
    @Override public void setDouble(long columnIndex, double value) { table.set(columnIndex, key, value); }
    @Override public void setDate(long columnIndex, Date date) { table.set(columnIndex, key, date); }
    @Override public void setString(long columnIndex, String value) { table.set(columnIndex, key, value); }
    @Override public void setLink(long columnIndex, long value) { table.set(columnIndex, key, value); }
    @Override public void nullifyLink(long columnIndex) { table.set(columnIndex, key, null); }
    @Override public boolean isNull(long columnIndex) { return get(columnIndex) == null; }
    @Override public void setNull(long columnIndex) { table.set(columnIndex, key, null); }
    @Override public boolean isAttached() { return table.isValid() && table.isValidRow(key); }
    @Override public boolean isValid() { return isAttached(); }

    @Override
    public void checkIfAttached() {
        if (!isAttached()) {
            throw new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
        }
    }

    @Override public boolean hasColumn(String fieldName) { return table.getColumnIndex(fieldName) != Table.NO_MATCH; }
}
