package app.torrarex.map;

import android.view.View;

public class SaveClickListener implements View.OnClickListener {

    public final TorrarexSettingsFragment fragment;
    public final c.e.a.a.v model;

    public SaveClickListener(TorrarexSettingsFragment fragment, c.e.a.a.v model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // model.b() runs before the Torrarex tutorial is shown.
        this.model.b();
        TorrarexSettingsFragment.getTorrarexActivity(this.fragment).showTorrarexTutorial();
    }
}
