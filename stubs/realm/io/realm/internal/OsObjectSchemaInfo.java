// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the properties of one model class,
// in column order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Builder gathers properties in the order they are added. Building the schema numbers every
 * property except linking-objects properties with consecutive column indexes, so computed
 * properties keep the index -1.
 */
public class OsObjectSchemaInfo {
    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        /**
         * The two capacities are ignored in this stub.
         */
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        Builder add(Property property) {
            properties.add(property);
            return this;
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return add(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null, null));
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            return add(new Property(name, type, false, false, isRequired, null, null));
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return add(new Property(name, type, false, false, false, linkedClassName, null));
        }

        public Builder addComputedLinkProperty(String name, String targetClassName, String targetFieldName) {
            return add(new Property(name, RealmFieldType.LINKING_OBJECTS, false, false, false, targetClassName, targetFieldName));
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, properties);
        }
    }

    private final String className;
    private final Map<String, Property> properties = new LinkedHashMap<>();
    private final long maxColumnIndex;

    private OsObjectSchemaInfo(String className, List<Property> list) {
        this.className = className;
        long column = 0;
        for (Property p : list) {
            if (!p.computed) {
                p.columnIndex = column++;
            }
            properties.put(p.name, p);
        }
        this.maxColumnIndex = column;
    }

    public String getClassName() {
        return className;
    }

    public Property getProperty(String propertyName) {
        Property p = properties.get(propertyName);
        if (p == null) {
            throw new IllegalStateException("Property '" + propertyName + "' cannot be found in '" + className + "'.");
        }
        return p;
    }

    public long getMaxColumnIndex() {
        return maxColumnIndex;
    }

    List<Property> getProperties() {
        return new ArrayList<>(properties.values());
    }
}
