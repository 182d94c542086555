/*
 * Tab listener that switches the ViewPager as usual and, for the tab at index 2, takes the action
 * button out of use: selecting that tab closes an open menu and hides the button, and leaving it
 * shows the button again.
 */
package app.cyterel;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class PageChangeTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final CyteRelActivity activity;

    public PageChangeTabListener(CyteRelActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Called first so the page switch happens for every tab, including index 2.
        super.onTabSelected(tab);
        if (tab.getPosition() == 2) {
            if (CyteRelActivity.isMenuOpen(activity)) {
                CyteRelActivity.toggleMenu(activity);
            }
            CyteRelActivity.getActionButton(activity).hide();
            CyteRelActivity.getActionButton(activity).setClickable(false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the tab at index 2 restores the button, so switching between other tabs leaves it
        // as it is.
        if (tab.getPosition() == 2) {
            CyteRelActivity.getActionButton(activity).show();
            CyteRelActivity.getActionButton(activity).setClickable(true);
        }
    }
}
