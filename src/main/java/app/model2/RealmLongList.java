/*
 * Adapts a native list of longs to the element type T chosen by clazz. Reads convert the stored
 * Long to T by narrowing and return null for a null entry. Writes take any Number and convert it
 * with longValue before the native call. checkValidValue lets null or any Number through, so
 * append, insert and set rely on receiving a non-null Number.
 */
package app.model2;

import io.realm.BaseRealm;
import io.realm.ManagedListOperator;
import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for integral values stored as longs in an {@link OsList}.
 *
 * @param <T> the element type: Long, Integer, Short or Byte.
 */
public final class RealmLongList<T> extends ManagedListOperator<T> {

    public RealmLongList(BaseRealm realm, OsList osList, Class<T> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public T get(int index) {
        Long longObj = (Long) osList.getValue(index);
        if (longObj == null) {
            return null;
        }

        // Narrowing keeps only the low bits: a stored 300 read as Byte gives 44, and 70000 read as
        // Short gives 4464; any other clazz throws IllegalStateException.
        if (clazz == Long.class) {
            return (T) longObj;
        } else if (clazz == Integer.class) {
            return clazz.cast(Integer.valueOf(longObj.intValue()));
        } else if (clazz == Short.class) {
            return clazz.cast(Short.valueOf(longObj.shortValue()));
        } else if (clazz == Byte.class) {
            return clazz.cast(Byte.valueOf(longObj.byteValue()));
        } else {
            throw new IllegalStateException("Unexpected element type: " + clazz.getName());
        }
    }

    @Override
    public void checkValidValue(Object value) {
        if (value == null) {
            return;
        }

        // Any Number passes, not only the four types listed in the message; a Double 2.9, for
        // example, is later stored as 2 by longValue.
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Long, java.lang.Integer, java.lang.Short, java.lang.Byte", value.getClass().getName()));
        }
    }

    @Override
    public void setValue(int pos, Object value) {
        OsList.nativeSetLong(osList.nativePtr, pos, ((Number) value).longValue());
    }

    @Override
    public void appendValue(Object value) {
        OsList.nativeAddLong(osList.nativePtr, ((Number) value).longValue());
    }

    @Override
    public void insertValue(int pos, Object value) {
        OsList.nativeInsertLong(osList.nativePtr, pos, ((Number) value).longValue());
    }

    @Override
    public boolean forRealmModel() {
        return false;
    }
}
