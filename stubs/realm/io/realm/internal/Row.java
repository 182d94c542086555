// Stand-in for Realm's io.realm.internal.Row: one row of an in-memory table.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Declares only the row accessors this program calls, backed by the cells of an in-memory Table.
 */
public interface Row {
    long getColumnCount();

    String getColumnName(long columnIndex);

    long getColumnIndex(String columnName);

    RealmFieldType getColumnType(long columnIndex);

    Table getTable();

    long getIndex();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    float getFloat(long columnIndex);

    double getDouble(long columnIndex);

    Date getDate(long columnIndex);

    String getString(long columnIndex);

    long getLink(long columnIndex);

    boolean isNullLink(long columnIndex);

    OsList getModelList(long columnIndex);

    OsList getValueList(long columnIndex, RealmFieldType fieldType);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setFloat(long columnIndex, float value);

    void setDouble(long columnIndex, double value);

    void setDate(long columnIndex, Date date);

    void setString(long columnIndex, String value);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    boolean isNull(long columnIndex);

    void setNull(long columnIndex);

    boolean isAttached();

    boolean isValid();

    void checkIfAttached();

    boolean hasColumn(String fieldName);
}
