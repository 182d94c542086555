package app.model2;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Value list of double.
 */
public final class DoubleRealmList extends ManagedList {

  public DoubleRealmList(BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public boolean isManagedByRealm() {
    return false;
  }

  @Override
  public Object get(int location) {
    return (Double) osList.a(location);
  }

  @Override
  public void validateValue(Object value) {
    if (value == null) {
      return;
    }

    // Any Number is accepted and converted with doubleValue(). Integer 3 is stored as 3.0, and
    // Long values above 2^53 can lose precision.
    if (!(value instanceof Number)) {
      throw new IllegalArgumentException(
          String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
              "java.lang.Number",
              value.getClass().getName()));
    }
  }

  @Override
  public void add(Object value) {
    osList.nativeAddDouble(osList.b, ((Number) value).doubleValue());
  }

  @Override
  public void insert(int location, Object value) {
    osList.nativeInsertDouble(osList.b, location, ((Number) value).doubleValue());
  }

  @Override
  public void set(int location, Object value) {
    osList.nativeSetDouble(osList.b, location, ((Number) value).doubleValue());
  }
}
