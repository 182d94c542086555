package app.torrarex.map;

import android.view.View;

/**
 * RefreshClickListener
 */
public class RefreshClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;
    public final c.e.a.a.v item;

    public RefreshClickListener(WeatherFragment fragment, c.e.a.a.v item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // item.b() runs before the refresh. The fragment must be attached, because R() clears its
        // activity.
        item.b();
        WeatherFragment.getTorrarexActivity(fragment).refresh();
    }
}
