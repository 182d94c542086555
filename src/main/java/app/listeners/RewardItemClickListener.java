package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MasterMilesRewardsActivity;

/**
 * Shows a confirmation dialog for a tapped reward. Nothing happens to the reward until the user
 * answers yes.
 */
public class RewardItemClickListener implements AdapterView.OnItemClickListener {

    public final MasterMilesRewardsActivity.RewardsFragment fragment;

    public RewardItemClickListener(MasterMilesRewardsActivity.RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // Confirmation dialog with title, message and yes/no buttons
        b.a.a.m.a_2 builder = new b.a.a.m.a_2(fragment.f());
        builder.a.f = fragment.a(R.string.rewards);
        builder.a.h = fragment.a(R.string.reward_info);
        // The tapped position goes with the yes handler, so a confirmation acts on that same list
        // item.
        builder.c(android.R.string.yes, new RewardsCategoryClickListener(this, position));
        builder.a(android.R.string.no, null);
        builder.b();
    }
}
