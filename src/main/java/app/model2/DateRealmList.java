package app.model2;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

/**
 * Value list of Date. Null items pass validation and are stored as null.
 */
public final class DateRealmList extends ManagedList {

  public DateRealmList(BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public boolean isManagedByRealm() {
    return false;
  }

  @Override
  public Object get(int location) {
    // The stored value is returned cast to Date.
    return (Date) osList.a(location);
  }

  @Override
  public void validateValue(Object value) {
    if (value == null) {
      return;
    }

    if (!(value instanceof Date)) {
      throw new IllegalArgumentException(String.format(Locale.ENGLISH,
          "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
          Date.class.getCanonicalName(), value.getClass().getName()));
    }
  }

  @Override
  public void add(Object value) {
    osList.addDate((Date) value);
  }

  @Override
  public void insert(int location, Object value) {
    Date date = (Date) value;
    if (date == null) {
      OsList.nativeInsertNull(osList.b, location);
    } else {
      // Stored as milliseconds since the epoch, e.g. new Date(1000) is written as 1000.
      OsList.nativeInsertDate(osList.b, location, date.getTime());
    }
  }

  @Override
  public void set(int location, Object value) {
    Date date = (Date) value;
    if (date == null) {
      OsList.nativeSetNull(osList.b, location);
    } else {
      OsList.nativeSetDate(osList.b, location, date.getTime());
    }
  }
}
