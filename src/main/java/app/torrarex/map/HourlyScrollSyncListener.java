/*
 * Copies each scroll step of the list it is added to onto the fragment's hourly list, and removes
 * itself through IdleScrollListener once scrolling stops.
 */
package app.torrarex.map;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HourlyScrollSyncListener
 */
public class HourlyScrollSyncListener extends WeatherFragment.IdleScrollListener {
    public final WeatherFragment fragment;

    public HourlyScrollSyncListener(WeatherFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        WeatherFragment.getHourlyRecycler(fragment)
                .scrollBy(dx, dy);
    }
}
