// Stand-in for Realm's io.realm.OrderedRealmCollection: a live, ordered list of objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isManaged();

    E first();

    E first(E defaultValue);

    E last();

    E last(E defaultValue);

    boolean deleteAllFromRealm();

    void deleteFromRealm(int location);

    RealmQuery<E> where();
}
