// Stand-in for Realm's io.realm.internal.CheckedRow: a row that checks its column names.
package io.realm.internal;

public class CheckedRow extends UncheckedRow {
    CheckedRow(Table table, long key) {
        super(table, key);
    }

    @Override
    public long getColumnIndex(String columnName) {
        long index = super.getColumnIndex(columnName);
        if (index == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field not found: " + columnName);
        }
        return index;
    }
}
