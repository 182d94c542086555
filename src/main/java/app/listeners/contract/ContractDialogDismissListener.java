/*
 * On dismissal of a dialog, sets the crew list fragment's dialogOpen flag back to false so the
 * fragment sees no dialog as open.
 */
package app.listeners.contract;

import android.content.DialogInterface;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractDialogDismissListener implements DialogInterface.OnDismissListener {
  public final ContractDetailsActivity.CrewlistFragment activity;

  public ContractDialogDismissListener(ContractDetailsActivity.CrewlistFragment activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // onDismiss runs however the dialog closes, whether by button, back key or dismiss(), so the
    // flag is reset in every case.
    activity.dialogOpen = false;
  }
}
