/*
 * List operator that reads and writes the Date elements of a stored list through its native
 * handle. Null elements are allowed, and checkValidValue rejects any value that is not a Date.
 */
package app.model2;

import io.realm.BaseRealm;
import io.realm.ManagedListOperator;
import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

public final class DateRealmList extends ManagedListOperator {

  public DateRealmList(BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public boolean forRealmModel() {
    return false;
  }

  @Override
  public Object get(int location) {
    return (Date) osList.getValue(location);
  }

  @Override
  public void checkValidValue(Object value) {
    // Null passes validation; insertValue and setValue turn it into a null cell.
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
  public void appendValue(Object value) {
    osList.addDate((Date) value);
  }

  @Override
  public void insertValue(int location, Object value) {
    Date date = (Date) value;
    // Null becomes a null cell; otherwise the date is stored as epoch milliseconds from getTime,
    // so new Date(1000) is stored as 1000.
    if (date == null) {
      OsList.nativeInsertNull(osList.nativePtr, location);
    } else {
      OsList.nativeInsertDate(osList.nativePtr, location, date.getTime());
    }
  }

  @Override
  public void setValue(int location, Object value) {
    Date date = (Date) value;
    if (date == null) {
      OsList.nativeSetNull(osList.nativePtr, location);
    } else {
      OsList.nativeSetDate(osList.nativePtr, location, date.getTime());
    }
  }
}
