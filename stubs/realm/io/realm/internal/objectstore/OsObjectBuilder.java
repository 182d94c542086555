// Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: gathers column values and
// creates or updates (by primary key) one row of an in-memory table.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder implements Closeable {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * Ignores maxColumnIndex and flags, so ImportFlag options such as checking for equal values
     * before a set have no effect here, unlike in Realm's builder, which honours them.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
    }

    private void put(long columnIndex, Object value) {
        values.put(columnIndex, value);
    }

    public void addString(long columnIndex, String value) { put(columnIndex, value); }
    public void addInteger(long columnIndex, Number value) { put(columnIndex, value == null ? null : value.longValue()); }
    public void addDouble(long columnIndex, Double value) { put(columnIndex, value); }
    public void addFloat(long columnIndex, Float value) { put(columnIndex, value); }
    public void addBoolean(long columnIndex, Boolean value) { put(columnIndex, value); }
    public void addDate(long columnIndex, Date value) { put(columnIndex, value); }
    public void addNull(long columnIndex) { put(columnIndex, null); }

    public void addObject(long columnIndex, RealmModel value) {
        put(columnIndex, value == null ? null : ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    public <T extends RealmModel> void addObjectList(long columnIndex, RealmList<T> list) {
        List<Object> keys = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                keys.add(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
            }
        }
        put(columnIndex, keys);
    }

    public void addStringList(long columnIndex, RealmList<String> list) { putValues(columnIndex, list); }
    public void addLongList(long columnIndex, RealmList<Long> list) { putValues(columnIndex, list); }
    public void addDoubleList(long columnIndex, RealmList<Double> list) { putValues(columnIndex, list); }
    public void addDateList(long columnIndex, RealmList<Date> list) { putValues(columnIndex, list); }

    private void putValues(long columnIndex, List<?> list) {
        put(columnIndex, list == null ? new ArrayList<Object>() : new ArrayList<Object>(list));
    }

    private UncheckedRow write(long rowIndex) {
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            Object value = e.getValue();
            if (value instanceof List) {
                UncheckedRow row = table.getUncheckedRow(rowIndex);
                io.realm.internal.OsList osList = row.getModelList(e.getKey());
                osList.removeAll();
                for (Object item : (List<?>) value) {
                    if (item instanceof Long && table.getColumnType(e.getKey()) == io.realm.RealmFieldType.LIST) {
                        osList.addRow((Long) item);
                    } else if (item instanceof Long) {
                        osList.addLong((Long) item);
                    } else if (item == null) {
                        osList.addNull();
                    } else if (item instanceof String) {
                        osList.addString((String) item);
                    } else if (item instanceof Double) {
                        osList.addDouble((Double) item);
                    } else if (item instanceof Date) {
                        osList.addDate((Date) item);
                    } else {
                        osList.addBoolean((Boolean) item);
                    }
                }
            } else if (value == null) {
                table.setNull(e.getKey(), rowIndex, false);
            } else if (value instanceof Long && table.getColumnType(e.getKey()) == io.realm.RealmFieldType.OBJECT) {
                table.setLink(e.getKey(), rowIndex, (Long) value, false);
            } else if (value instanceof String) {
                table.setString(e.getKey(), rowIndex, (String) value, false);
            } else if (value instanceof Long) {
                table.setLong(e.getKey(), rowIndex, (Long) value, false);
            } else if (value instanceof Double) {
                table.setDouble(e.getKey(), rowIndex, (Double) value, false);
            } else if (value instanceof Float) {
                table.setFloat(e.getKey(), rowIndex, (Float) value, false);
            } else if (value instanceof Boolean) {
                table.setBoolean(e.getKey(), rowIndex, (Boolean) value, false);
            } else {
                table.setDate(e.getKey(), rowIndex, (Date) value, false);
            }
        }
        return table.getUncheckedRow(rowIndex);
    }

    /**
     * Unlike Realm's builder, which closes itself once it has created or updated the object, this
     * one keeps its gathered values until close is called, so a second call writes them again.
     */
    public UncheckedRow createNewObject() {
        long pk = table.getPrimaryKeyColumnIndex();
        long rowIndex = pk == Table.NO_MATCH ? OsObject.createRow(table)
                : OsObject.createRowWithPrimaryKey(table, pk, values.get(pk));
        return write(rowIndex);
    }

    public void updateExistingObject() {
        long pk = table.getPrimaryKeyColumnIndex();
        long rowIndex = pk == Table.NO_MATCH ? Table.NO_MATCH : table.findFirst(pk, values.get(pk));
        if (rowIndex == Table.NO_MATCH) {
            createNewObject();
        } else {
            write(rowIndex);
        }
    }

    @Override
    public void close() {
        values.clear();
    }
}
