// Stand-in for Realm's io.realm.ObjectChangeSet: which columns of one object changed.
package io.realm;

import java.util.Arrays;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);

    /**
     * Realm's own interface has no such factory; this stub adds one.
     */
    static ObjectChangeSet of(boolean deleted, String[] changedFields) {
        return new ObjectChangeSet() {
            @Override public boolean isDeleted() { return deleted; }
            @Override public String[] getChangedFields() { return changedFields; }
            @Override public boolean isFieldChanged(String fieldName) { return Arrays.asList(changedFields).contains(fieldName); }
        };
    }
}
