/*
 * Forwards a tap on a crew list row to the fragment, which opens the crew member dialog for that
 * row's CrewMember.
 */
package app.listeners.contract;

import app.booking.model.CrewMember;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractEditBinder implements ContractDetailsActivity.CrewlistFragment.CrewAdapter.OnCrewClickListener {
  public final ContractDetailsActivity.CrewlistFragment activity;

  public ContractEditBinder(ContractDetailsActivity.CrewlistFragment activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(CrewMember member) {
    activity.openCrewmemberDialog(member);
  }
}
