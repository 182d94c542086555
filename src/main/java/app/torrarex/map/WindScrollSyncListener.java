/*
 * Copies each scroll step of the list it is added to onto the fragment's wind list, and removes
 * itself through IdleScrollListener when scrolling stops.
 */
package app.torrarex.map;

import androidx.recyclerview.widget.RecyclerView;

/**
 * WindScrollSyncListener
 */
public class WindScrollSyncListener extends WeatherFragment.IdleScrollListener {
    public final WeatherFragment fragment;

    public WindScrollSyncListener(WeatherFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        WeatherFragment.getWindRecycler(fragment)
                .scrollBy(dx, dy);
    }
}
