/*
 * Drives paging for the cruise list. On each downward scroll it records the layout manager's
 * visible child count, total item count and first visible position in the CruisesFragment through
 * its static setters, then checks whether the last item has come into view. If loading is allowed
 * at that moment, it disables loading and then either loads more cruises or, when the fragment
 * already holds the total count, shows a toast.
 */
package app.cruise;

import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.getCruises;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.getLayoutManager;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.getPastVisibleItems;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.getTotalCruiseCount;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.getTotalItemCount;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.getVisibleItemCount;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.isLoadable;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.loadMoreCruises;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.setLoadable;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.setPastVisibleItems;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.setTotalItemCount;
import static de.lordenor.masteryachting.insiderinfocruises.InfosActivity.CruisesFragment.setVisibleItemCount;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.insiderinfocruises.InfosActivity;

public class CruiseScrollListener extends RecyclerView.OnScrollListener {
	private final InfosActivity.CruisesFragment state;

	public CruiseScrollListener(InfosActivity.CruisesFragment state) {
		this.state = state;
	}

	@Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		// Upward and purely horizontal scrolls (dy <= 0) are ignored.
		if (dy > 0) {
			setVisibleItemCount(state, getLayoutManager(state).getChildCount());
			setTotalItemCount(state, getLayoutManager(state).getItemCount());
			setPastVisibleItems(state, getLayoutManager(state).findFirstVisibleItemPosition());
			if (isLoadable(state)) {
				// True once the last item is on screen: with 5 visible rows starting at position
				// 15 out of 20 items, 5 + 15 >= 20 triggers.
				if (getVisibleItemCount(state) + getPastVisibleItems(state) >= getTotalItemCount(state)) {
					// Cleared before loading so further scroll events in the same fling start no
					// more loads; this listener never sets it back to true.
					setLoadable(state, false);
					// When the fragment already holds at least the total count, the flag stays
					// false and only the toast is shown.
					if (getCruises(state).size() >= getTotalCruiseCount(state)) {
						Toast.makeText(state.getContext(), R.string.no_more_cruise_reports, Toast.LENGTH_LONG).show();
					} else {
						loadMoreCruises(state);
					}
				}
			}
		}
	}

}
