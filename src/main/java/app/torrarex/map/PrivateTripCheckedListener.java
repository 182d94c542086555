/*
 * Applies the private-trip switch to the cruise visibility on every change, in both directions.
 */
package app.torrarex.map;

import androidx.appcompat.app.AlertDialog;
import android.widget.CompoundButton;

import de.lordenor.masteryachting.R;

public class PrivateTripCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TorrarexSettingsFragment fragment;

    public PrivateTripCheckedListener(TorrarexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TorrarexSettingsFragment.getTorrarexActivity(this.fragment).setCruiseVisibility(isChecked);
        // The warning appears only when the trip is made private; turning the switch off changes
        // visibility without a dialog. The OK button has no listener and just closes the warning.
        if (isChecked) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setMessage(R.string.private_trip_warning);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }
}
