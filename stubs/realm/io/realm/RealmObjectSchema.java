// Stand-in for Realm's io.realm.RealmObjectSchema: adds and removes the columns of one table in a
// migration.
package io.realm;

import app.model2.FieldAttribute;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    /**
     * Neither map has a byte[] entry, so addField and addRealmListField throw for byte arrays
     * here; Realm maps them to binary columns.
     */
    private static final Map<Class<?>, RealmFieldType> FIELD_TYPES = new HashMap<>();
    private static final Map<Class<?>, RealmFieldType> LIST_TYPES = new HashMap<>();

    static {
        for (Class<?> c : new Class<?>[]{long.class, Long.class, int.class, Integer.class, short.class, Short.class, byte.class, Byte.class}) {
            FIELD_TYPES.put(c, RealmFieldType.INTEGER);
            LIST_TYPES.put(c, RealmFieldType.INTEGER_LIST);
        }
        FIELD_TYPES.put(boolean.class, RealmFieldType.BOOLEAN);
        FIELD_TYPES.put(Boolean.class, RealmFieldType.BOOLEAN);
        FIELD_TYPES.put(String.class, RealmFieldType.STRING);
        FIELD_TYPES.put(Date.class, RealmFieldType.DATE);
        FIELD_TYPES.put(double.class, RealmFieldType.DOUBLE);
        FIELD_TYPES.put(Double.class, RealmFieldType.DOUBLE);
        FIELD_TYPES.put(float.class, RealmFieldType.FLOAT);
        FIELD_TYPES.put(Float.class, RealmFieldType.FLOAT);
        LIST_TYPES.put(Boolean.class, RealmFieldType.BOOLEAN_LIST);
        LIST_TYPES.put(String.class, RealmFieldType.STRING_LIST);
        LIST_TYPES.put(Date.class, RealmFieldType.DATE_LIST);
        LIST_TYPES.put(Double.class, RealmFieldType.DOUBLE_LIST);
        LIST_TYPES.put(Float.class, RealmFieldType.FLOAT_LIST);
    }

    private final BaseRealm realm;
    final Table table;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
    }

    public String getClassName() {
        return table.getClassName();
    }

    public boolean hasField(String fieldName) {
        return table.getColumnIndex(fieldName) != Table.NO_MATCH;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type = FIELD_TYPES.get(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        List<FieldAttribute> list = Arrays.asList(attributes);
        boolean primitive = fieldType.isPrimitive();
        long column = table.addColumn(type, fieldName, !(primitive || list.contains(FieldAttribute.REQUIRED) || list.contains(FieldAttribute.PRIMARY_KEY)));
        if (list.contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.OBJECT, fieldName, objectSchema.table);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.LIST, fieldName, objectSchema.table);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        RealmFieldType type = LIST_TYPES.get(primitiveType);
        if (type == null) {
            throw new IllegalArgumentException("RealmList does not support lists with this type: " + primitiveType);
        }
        table.addColumn(type, fieldName, true);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        // An unknown field name is not checked: NO_MATCH goes on to setPrimaryKey, where Realm
        // throws IllegalArgumentException.
        long column = table.getColumnIndex(fieldName);
        if (table.getPrimaryKeyColumnIndex() != Table.NO_MATCH) {
            throw new IllegalStateException("A primary key is already defined");
        }
        table.setPrimaryKey(column);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        table.removeColumn(column);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        table.renameColumn(table.getColumnIndex(currentFieldName), newFieldName);
        return this;
    }
}
