package app.ui;

import com.google.android.material.navigation.NavigationView;

import de.lordenor.masteryachting.main.MainActivity;

/**
 * Only stores the activity and declares no methods of its own.
 */
public class NavigationItemListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
