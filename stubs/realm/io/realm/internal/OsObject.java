// Stand-in for Realm's io.realm.internal.OsObject: creates rows in the in-memory tables.
package io.realm.internal;

/**
 * Creates rows in the in-memory Table instead of through Realm's native object store, and checks
 * primary-key uniqueness by scanning the table with findFirst.
 */
public class OsObject {
    public static long createRow(Table table) {
        if (table.getPrimaryKeyColumnIndex() != Table.NO_MATCH) {
            throw new IllegalStateException(table.getClassName() + " has a primary key field.");
        }
        return table.createRow();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        if (table.findFirst(primaryKeyColumnIndex, primaryKeyValue) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long row = table.createRow();
        table.set(primaryKeyColumnIndex, row, primaryKeyValue instanceof Integer ? Long.valueOf((Integer) primaryKeyValue) : primaryKeyValue);
        return row;
    }

    public static long createRowWithPrimaryKey(Table table, Object primaryKeyValue) {
        return createRowWithPrimaryKey(table, table.getPrimaryKeyColumnIndex(), primaryKeyValue);
    }

    public static UncheckedRow createWithPrimaryKey(Table table, Object primaryKeyValue) {
        return table.getUncheckedRow(createRowWithPrimaryKey(table, primaryKeyValue));
    }

    public static UncheckedRow create(Table table) {
        return table.getUncheckedRow(createRow(table));
    }
}
