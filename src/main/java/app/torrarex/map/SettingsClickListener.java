/*
 * On click, asks the settings fragment to show the map type dialog.
 */
package app.torrarex.map;

import android.view.View;

public class SettingsClickListener implements View.OnClickListener {

    private final TorrarexSettingsFragment settings;

    public SettingsClickListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.invokeShowMapTypeDialog();
    }

}
