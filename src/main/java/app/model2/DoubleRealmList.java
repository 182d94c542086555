/*
 * List operator for stored double lists that accepts any Number and converts it with doubleValue,
 * so an Integer 3 is stored as 3.0 and a Float keeps its float precision after widening.
 */
package app.model2;

import io.realm.BaseRealm;
import io.realm.ManagedListOperator;
import io.realm.internal.OsList;

import java.util.Locale;

public final class DoubleRealmList extends ManagedListOperator {

  public DoubleRealmList(BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public boolean forRealmModel() {
    return false;
  }

  @Override
  public Object get(int location) {
    return (Double) osList.getValue(location);
  }

  @Override
  public void checkValidValue(Object value) {
    // Null passes validation; any other value that is not a Number gets an
    // IllegalArgumentException naming its actual class.
    if (value == null) {
      return;
    }

    if (!(value instanceof Number)) {
      throw new IllegalArgumentException(
          String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
              "java.lang.Number",
              value.getClass().getName()));
    }
  }

  @Override
  public void appendValue(Object value) {
    // Append, insert and set all convert through Number.doubleValue, so they share the same
    // conversion rule.
    OsList.nativeAddDouble(osList.nativePtr, ((Number) value).doubleValue());
  }

  @Override
  public void insertValue(int location, Object value) {
    OsList.nativeInsertDouble(osList.nativePtr, location, ((Number) value).doubleValue());
  }

  @Override
  public void setValue(int location, Object value) {
    OsList.nativeSetDouble(osList.nativePtr, location, ((Number) value).doubleValue());
  }
}
