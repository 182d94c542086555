package app.cyterel;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Tab listener that also changes the action button state for tab 2.
 */
public class PageChangeTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final CyteRelActivity activity;

    public PageChangeTabListener(CyteRelActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        a.setCurrentItem(tab.d);
        // Leaving the menu open while the button is disabled is avoided by closing it first.
        if (tab.d == 2) {
            if (CyteRelActivity.isMenuOpen(activity)) {
                CyteRelActivity.toggleMenu(activity);
            }
            CyteRelActivity.getActionButton(activity).b();
            CyteRelActivity.getActionButton(activity).setClickable(false);
        }
    }

    @Override
    public void b(TabLayout.Tab tab) {
        // Reverses what a() does for tab 2: e() is called and the button becomes clickable again.
        if (tab.d == 2) {
            CyteRelActivity.getActionButton(activity).e();
            CyteRelActivity.getActionButton(activity).setClickable(true);
        }
    }
}
