/*
 * Dialog button handler that asks the crew list fragment to open the crew member dialog with null
 * in place of an existing CrewMember.
 */
package app.listeners.contract;

import android.content.DialogInterface;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractDialogConfirmListener implements DialogInterface.OnClickListener {
  public final ContractDetailsActivity.CrewlistFragment activity;

  public ContractDialogConfirmListener(ContractDetailsActivity.CrewlistFragment activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.openCrewmemberDialog(null);
  }
}
