/*
 * Resets the crew list fragment's dialogOpen flag whenever the dialog it is attached to is
 * dismissed, by any route.
 */
package app.listeners.contract;

import android.content.DialogInterface;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractEditDismissListener implements DialogInterface.OnDismissListener {
  public final ContractDetailsActivity.CrewlistFragment activity;

  public ContractEditDismissListener(ContractDetailsActivity.CrewlistFragment activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Runs for every way the dialog can close, so the flag never stays true after the dialog is
    // gone.
    activity.dialogOpen = false;
  }
}
