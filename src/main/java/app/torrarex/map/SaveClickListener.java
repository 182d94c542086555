/*
 * On click, hides the showcase it was given and then opens the Torrarex tutorial through the
 * settings fragment's activity, so the showcase is gone before the tutorial starts.
 */
package app.torrarex.map;

import com.github.amlcurran.showcaseview.ShowcaseView;
import android.view.View;

public class SaveClickListener implements View.OnClickListener {

    public final TorrarexSettingsFragment fragment;
    public final ShowcaseView model;

    public SaveClickListener(TorrarexSettingsFragment fragment, ShowcaseView model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // model.b() runs before the Torrarex tutorial is shown.
        this.model.hide();
        TorrarexSettingsFragment.getTorrarexActivity(this.fragment).showTorrarexTutorial();
    }
}
