/*
 * Opens the welcome tutorial when the view is clicked, reaching the hosting activity through the
 * settings fragment it was built with.
 */
package app.torrarex.map;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final TorrarexSettingsFragment fragment;

    public ActionClickListener(TorrarexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TorrarexSettingsFragment.getTorrarexActivity(this.fragment).showWelcomeTutorial();
    }
}
