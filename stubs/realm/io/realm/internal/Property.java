// Stand-in for Realm's io.realm.internal.Property: one property of an object schema.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Holds one schema property; computed is set only for LINKING_OBJECTS properties, and columnIndex
 * stays -1 until OsObjectSchemaInfo numbers it.
 */
public class Property {
    final String name;
    final RealmFieldType type;
    final boolean primaryKey;
    final boolean indexed;
    final boolean required;
    final String linkedClassName;
    final String linkOriginPropertyName;
    final boolean computed;
    long columnIndex = -1;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required,
             String linkedClassName, String linkOriginPropertyName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedClassName = linkedClassName;
        this.linkOriginPropertyName = linkOriginPropertyName;
        this.computed = type == RealmFieldType.LINKING_OBJECTS;
    }

    public String getName() { return name; }
    public RealmFieldType getType() { return type; }
    public String getLinkedObjectName() { return linkedClassName; }
    public long getColumnIndex() { return columnIndex; }
    public boolean isPrimaryKey() { return primaryKey; }
}
