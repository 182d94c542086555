/*
 * Forwards drawer menu selections to MainActivity.handleNavigationItem with the held activity. Its
 * result tells the navigation view whether the item was handled.
 */
package app.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import de.lordenor.masteryachting.main.MainActivity;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return MainActivity.handleNavigationItem(activity, item);
    }
}
