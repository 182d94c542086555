/*
 * Receives the date picked in a DatePickerDialog, stores it in the shared Calendar and shows it in
 * the given field as day.month.year. Because the Calendar is shared, a picker that reads it later
 * opens on this date.
 */
package app.listeners.contract;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ContractDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final Calendar calendar;
  public final EditText dateField;

  public ContractDateSetListener(ContractDetailsActivity.CrewlistFragment crewlistFragment, Calendar calendar, EditText birthdayButton) {
    this.calendar = calendar;
    this.dateField = birthdayButton;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
    // Only year, month and day are set, and the Calendar's other fields keep their previous
    // values.
    calendar.set(Calendar.YEAR, i);
    calendar.set(Calendar.MONTH, i1);
    calendar.set(Calendar.DAY_OF_MONTH, i2);
    SimpleDateFormat sdf;
    // The pattern is all numeric and zero-padded, so the locale changes at most the digit
    // characters.
    sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    dateField.setText(sdf.format(calendar.getTime()));
  }
}
