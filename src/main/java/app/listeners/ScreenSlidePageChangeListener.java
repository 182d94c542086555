package app.listeners;

import androidx.viewpager.widget.ViewPager;

import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class ScreenSlidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final ScreenSlidePagerActivity activity;

    public ScreenSlidePageChangeListener(ScreenSlidePagerActivity activity) {
        this.activity = activity;
    }

    // Updates the title to the page at the given position
    @Override
    public void onPageSelected(int position) {
        // Only "multiple" and "cyteRel" change the title; any other type keeps the current
        // one. The position must be valid for the titles array or the item list.
        if (ScreenSlidePagerActivity.getType(activity).equals("multiple")) {
            activity.setTitle(ScreenSlidePagerActivity.getTitles(activity)[position]);
        } else if (ScreenSlidePagerActivity.getType(activity).equals("cyteRel")) {
            activity.setTitle(CyteRelActivity.items.get(position).text);
        }
    }
}
