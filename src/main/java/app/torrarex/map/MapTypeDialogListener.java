package app.torrarex.map;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;

/**
 * Handles a map type pick. It updates the label, saves the choice and applies it to the live map
 * when that map exists.
 */
public class MapTypeDialogListener implements DialogInterface.OnClickListener {

    private final TorrarexSettingsFragment settings;

    public MapTypeDialogListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.currentMapTypeText.setText(settings.mapTypeNames[which]);
        // The stored type is the list position plus one: item 0 stores 1 and item 2 stores 3.
        settings.googleMapType = which + 1;
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putInt("googleMapType", settings.googleMapType);
        editor.apply();
        if (settings.torrarexActivity.cruiseFragment != null) {
            CruiseFragment cruiseFragment = settings.torrarexActivity.cruiseFragment;

            int type = settings.googleMapType;
            WaypointMapFragment fragmentMyCruise = cruiseFragment.myCruiseFragment;
            GoogleMap googleMap = fragmentMyCruise.getGoogleMap();
            // If the cruise fragment or its map is not ready yet, only the label and the
            // preference change.
            if (googleMap != null) {
                googleMap.setMapType(type);
            }
        }

        dialog.dismiss();
    }

}
