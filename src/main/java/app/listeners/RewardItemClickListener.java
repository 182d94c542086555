/*
 * Click handler for a rewards list row that shows a yes/no confirmation. On yes,
 * RewardsCategoryClickListener continues with the tapped position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MasterMilesRewardsActivity;

public class RewardItemClickListener implements AdapterView.OnItemClickListener {

    public final MasterMilesRewardsActivity.RewardsFragment fragment;

    public RewardItemClickListener(MasterMilesRewardsActivity.RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // Confirmation dialog with title, message and yes/no buttons
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(fragment.getString(R.string.rewards));
        builder.setMessage(fragment.getString(R.string.reward_info));
        // The tapped position is passed to the positive-button handler so it acts on the chosen
        // row.
        builder.setPositiveButton(android.R.string.yes, new RewardsCategoryClickListener(this, position));
        // A null listener makes no just dismiss the dialog without further action.
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();
    }
}
