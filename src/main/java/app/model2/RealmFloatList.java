/*
 * Reads come back as Float, while writes accept any Number and narrow it with floatValue before
 * the native call. checkValidValue lets null or any Number through, but append, insert and set
 * cast to Number and call floatValue, so they need a non-null Number.
 */
package app.model2;

import io.realm.BaseRealm;
import io.realm.ManagedListOperator;
import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for float values stored in an {@link OsList}.
 */
public final class RealmFloatList extends ManagedListOperator {

    public RealmFloatList(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Object get(int index) {
        return (Float) osList.getValue(index);
    }

    @Override
    public void checkValidValue(Object value) {
        if (value == null) {
            return;
        }

        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Number.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void appendValue(Object value) {
        // Example: a Double 0.1 is stored as the nearest float, so reading it back gives 0.1f
        // rather than the double 0.1.
        OsList.nativeAddFloat(osList.nativePtr, ((Number) value).floatValue());
    }

    @Override
    public void insertValue(int pos, Object value) {
        OsList.nativeInsertFloat(osList.nativePtr, pos, ((Number) value).floatValue());
    }

    @Override
    public void setValue(int pos, Object value) {
        OsList.nativeSetFloat(osList.nativePtr, pos, ((Number) value).floatValue());
    }

    @Override
    public boolean forRealmModel() {
        return false;
    }
}
