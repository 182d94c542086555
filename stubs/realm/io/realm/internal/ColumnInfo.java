// Stand-in for Realm's io.realm.internal.ColumnInfo: maps a model's Java field names to column
// keys of its in-memory table.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    public static final class ColumnDetails {
        public final long columnIndex;
        public final RealmFieldType columnType;
        public final String linkedClassName;

        ColumnDetails(long columnIndex, RealmFieldType columnType, String linkedClassName) {
            this.columnIndex = columnIndex;
            this.columnType = columnType;
            this.linkedClassName = linkedClassName;
        }
    }

    private final Map<String, ColumnDetails> indicesFromJavaFieldNames;
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this(mapSize, true);
    }

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.indicesFromJavaFieldNames = new HashMap<>(mapSize);
        this.mutable = mutable;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this(src == null ? 0 : src.indicesFromJavaFieldNames.size(), mutable);
        if (src != null) {
            indicesFromJavaFieldNames.putAll(src.indicesFromJavaFieldNames);
        }
    }

    public final boolean isMutable() {
        return mutable;
    }

    public long getColumnIndex(String javaFieldName) {
        ColumnDetails details = indicesFromJavaFieldNames.get(javaFieldName);
        return details == null ? -1 : details.columnIndex;
    }

    public ColumnDetails getColumnDetails(String javaFieldName) {
        return indicesFromJavaFieldNames.get(javaFieldName);
    }

    public void copyFrom(ColumnInfo src) {
        if (!mutable) {
            throw new UnsupportedOperationException("Attempt to modify an immutable ColumnInfo");
        }
        indicesFromJavaFieldNames.clear();
        indicesFromJavaFieldNames.putAll(src.indicesFromJavaFieldNames);
        copy(src, this);
    }

    protected final long addColumnDetails(String javaFieldName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        Property property = objectSchemaInfo.getProperty(columnName);
        indicesFromJavaFieldNames.put(javaFieldName, new ColumnDetails(property.getColumnIndex(), property.getType(), property.getLinkedObjectName()));
        return property.getColumnIndex();
    }

    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String javaFieldName, String sourceClassName, String sourceFieldName) {
        long columnIndex = schemaInfo.getObjectSchemaInfo(sourceClassName).getProperty(sourceFieldName).getColumnIndex();
        indicesFromJavaFieldNames.put(javaFieldName, new ColumnDetails(columnIndex, RealmFieldType.LINKING_OBJECTS, sourceClassName));
    }

    protected ColumnInfo copy(boolean mutable) {
        // Always throws in this stub; in Realm this method is abstract, and each generated
        // ColumnInfo returns a copy of itself.
        throw new UnsupportedOperationException("copy");
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
