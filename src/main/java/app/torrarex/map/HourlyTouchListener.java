/*
 * Starts copying scroll movement from the touched list onto the hourly list for one gesture. The
 * fragment attaches it to the wind list with a HourlyScrollSyncListener. ScrollInterceptor passes
 * it events while the touched list is idle, and the scrollY saved on touch down is kept in the
 * fragment's shared scrollOffset.
 */
package app.torrarex.map;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HourlyTouchListener
 */
public class HourlyTouchListener extends WeatherFragment.ScrollInterceptor {
    public final WeatherFragment fragment;
    public final RecyclerView.OnScrollListener scrollListener;

    public HourlyTouchListener(WeatherFragment fragment, RecyclerView.OnScrollListener scrollListener) {
        super();
        this.fragment = fragment;
        this.scrollListener = scrollListener;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getAction();
        // Mirroring is added only while the hourly list is idle, so the lists are never driven
        // both ways at once. A touch up with unchanged scrollY was a tap, so the listener is
        // removed at once.
        if (action == MotionEvent.ACTION_DOWN
                && WeatherFragment.getHourlyRecycler(fragment).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            WeatherFragment.setScrollOffset(fragment, recyclerView.getScrollY());
            recyclerView.addOnScrollListener(scrollListener);
        } else if (action == MotionEvent.ACTION_UP && recyclerView.getScrollY() == WeatherFragment.getScrollOffset(fragment)) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }
}
