/*
 * Applies a map type picked from a list dialog. It updates the label, stores the type on the
 * settings fragment and under googleMapType, pushes it to the cruise map when one exists, and then
 * closes the dialog.
 */
package app.torrarex.map;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;

public class MapTypeDialogListener implements DialogInterface.OnClickListener {

    private final TorrarexSettingsFragment settings;

    public MapTypeDialogListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.getCurrentMapTypeText().setText(settings.getMapTypeNames()[which]);
        // The dialog index starts at zero and the stored type is one higher; for example, the
        // first item, 0, is saved as 1.
        settings.setGoogleMapType(which + 1);
        SharedPreferences.Editor editor = settings.getPreferences().edit();
        editor.putInt("googleMapType", settings.getGoogleMapType());
        editor.apply();
        if (settings.getTorrarexActivity().cruiseFragment != null) {
            CruiseFragment cruiseFragment = settings.getTorrarexActivity().cruiseFragment;

            int type = settings.getGoogleMapType();
            WaypointMapFragment fragmentMyCruise = cruiseFragment.myCruiseFragment;
            GoogleMap googleMap = fragmentMyCruise.googleMap;
            // If the map is not ready yet, the choice is only stored and not applied now.
            if (googleMap != null) {
                googleMap.setMapType(type);
            }
        }

        dialog.dismiss();
    }

}
