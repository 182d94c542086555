// Stand-in for Realm's io.realm.internal.OsList: a live view of one list cell (row keys of a link
// list, or the values of a value list) of an in-memory row.
package io.realm.internal;

import java.util.Date;
import java.util.List;

/**
 * Keeps the list's elements as Java objects in the List stored in the owner row's cell, and its
 * pointer is only a key from Table.register, where Realm's OsList wraps a list in native memory.
 * Writes go through writable(), which checks the realm's write lock before touching the list. The
 * static native-style methods look the OsList up by that key and then act on it.
 */
public class OsList {
    public final long nativePtr;
    private final UncheckedRow row;
    private final long columnIndex;

    public OsList(UncheckedRow row, long columnIndex) {
        this.row = row;
        this.columnIndex = columnIndex;
        this.nativePtr = Table.register(this);
    }

    @SuppressWarnings("unchecked")
    private List<Object> values() {
        return (List<Object>) row.table.get(columnIndex, row.key);
    }

    private List<Object> writable() {
        row.table.sharedRealm.checkWrite();
        return values();
    }

    private static OsList of(long nativePtr) {
        return Table.handle(nativePtr);
    }

    public long getNativePtr() { return nativePtr; }
    public boolean isValid() { return row.isAttached(); }
    public long size() { return values().size(); }
    public boolean isEmpty() { return values().isEmpty(); }
    public Table getTargetTable() { return row.table.getLinkTarget(columnIndex); }
    public UncheckedRow getUncheckedRow(long index) { return getTargetTable().getUncheckedRow((Long) values().get((int) index)); }
    public long getRowIndex(long index) { return (Long) values().get((int) index); }
    public Object getValue(long index) { return values().get((int) index); }

    public void addRow(long targetRowIndex) { writable().add(targetRowIndex); }
    public void insertRow(long pos, long targetRowIndex) { writable().add((int) pos, targetRowIndex); }
    public void setRow(long pos, long targetRowIndex) { writable().set((int) pos, targetRowIndex); }
    public void addNull() { writable().add(null); }
    public void insertNull(long pos) { writable().add((int) pos, null); }
    public void setNull(long pos) { writable().set((int) pos, null); }
    public void addString(String value) { writable().add(value); }
    public void insertString(long pos, String value) { writable().add((int) pos, value); }
    public void setString(long pos, String value) { writable().set((int) pos, value); }
    public void addLong(long value) { writable().add(value); }
    public void addDouble(double value) { writable().add(value); }
    public void addFloat(float value) { writable().add(value); }
    public void addBoolean(boolean value) { writable().add(value); }
    public void addDate(Date value) { writable().add(value); }
    public void move(long sourceIndex, long targetIndex) { List<Object> l = writable(); l.add((int) targetIndex, l.remove((int) sourceIndex)); }
    public void remove(long index) { writable().remove((int) index); }
    public void removeAll() { writable().clear(); }

    public void delete(long index) {
        // An element of a value list has no row of its own: deleting it removes it from the list.
        if (row.table.getColumnType(columnIndex) != io.realm.RealmFieldType.LIST) {
            remove(index);
            return;
        }
        long key = getRowIndex(index);
        getTargetTable().moveLastOver(key);
    }

    public void deleteAll() {
        Table target = getTargetTable();
        for (Object key : values().toArray()) {
            target.moveLastOver((Long) key);
        }
    }

    public static void nativeAddRow(long nativePtr, long targetRowIndex) { of(nativePtr).addRow(targetRowIndex); }
    public static void nativeInsertRow(long nativePtr, long pos, long targetRowIndex) { of(nativePtr).insertRow(pos, targetRowIndex); }
    public static void nativeSetRow(long nativePtr, long pos, long targetRowIndex) { of(nativePtr).setRow(pos, targetRowIndex); }
    public static void nativeRemoveAll(long nativePtr) { of(nativePtr).removeAll(); }
    public static void nativeMove(long nativePtr, long sourceIndex, long targetIndex) { of(nativePtr).move(sourceIndex, targetIndex); }
    public static void nativeAddNull(long nativePtr) { of(nativePtr).addNull(); }
    public static void nativeInsertNull(long nativePtr, long pos) { of(nativePtr).insertNull(pos); }
    public static void nativeSetNull(long nativePtr, long pos) { of(nativePtr).setNull(pos); }
    public static void nativeAddString(long nativePtr, String value) { of(nativePtr).addString(value); }
    public static void nativeInsertString(long nativePtr, long pos, String value) { of(nativePtr).writable().add((int) pos, value); }
    public static void nativeSetString(long nativePtr, long pos, String value) { of(nativePtr).writable().set((int) pos, value); }
    public static void nativeAddLong(long nativePtr, long value) { of(nativePtr).addLong(value); }
    public static void nativeInsertLong(long nativePtr, long pos, long value) { of(nativePtr).writable().add((int) pos, value); }
    public static void nativeSetLong(long nativePtr, long pos, long value) { of(nativePtr).writable().set((int) pos, value); }
    public static void nativeAddDouble(long nativePtr, double value) { of(nativePtr).addDouble(value); }
    public static void nativeInsertDouble(long nativePtr, long pos, double value) { of(nativePtr).writable().add((int) pos, value); }
    public static void nativeSetDouble(long nativePtr, long pos, double value) { of(nativePtr).writable().set((int) pos, value); }
    public static void nativeAddFloat(long nativePtr, float value) { of(nativePtr).addFloat(value); }
    public static void nativeInsertFloat(long nativePtr, long pos, float value) { of(nativePtr).writable().add((int) pos, value); }
    public static void nativeSetFloat(long nativePtr, long pos, float value) { of(nativePtr).writable().set((int) pos, value); }
    public static void nativeAddDate(long nativePtr, long value) { of(nativePtr).addDate(new Date(value)); }
    public static void nativeInsertDate(long nativePtr, long pos, long value) { of(nativePtr).writable().add((int) pos, new Date(value)); }
    public static void nativeSetDate(long nativePtr, long pos, long value) { of(nativePtr).writable().set((int) pos, new Date(value)); }

    public static void nativeStopListening(long nativePtr) {
        // lists here have no native listeners to stop
    }
}
