/*
 * Opens a DatePickerDialog that starts on the date held in the shared Calendar and reports the
 * pick to the given OnDateSetListener. If that listener is a ContractDateSetListener built with
 * the same Calendar, the picker reopens on the last chosen date.
 */
package app.listeners.contract;

import android.app.DatePickerDialog;
import android.view.View;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

import java.util.Calendar;

public class ContractDatePickerButtonClickListener implements View.OnClickListener {
  public final ContractDetailsActivity.CrewlistFragment activity;
  public final DatePickerDialog.OnDateSetListener listener;
  /**
   * Calendar read each time the dialog opens, so it reflects any updates made since construction.
   */
  public final Calendar calendar;

  public ContractDatePickerButtonClickListener(ContractDetailsActivity.CrewlistFragment activity, DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
    this.activity = activity;
    this.listener = listener;
    this.calendar = calendar;
  }

  @Override
  public void onClick(View v) {
    // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the value is passed
    // through unchanged.
    new DatePickerDialog(activity.getActivity(), listener, calendar
      .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH)).show();
  }
}
