/*
 * Waits until the map has finished loading, then has the MapsActivity draw the route from the KML
 * layer given at construction.
 */
package app.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.data.kml.KmlLayer;
import de.lordenor.masteryachting.activities.MapsActivity;

public class MapsReadyCallback implements GoogleMap.OnMapLoadedCallback {
  public final MapsActivity activity;
  public final KmlLayer location;

  public MapsReadyCallback(MapsActivity activity, KmlLayer location) {
    this.activity = activity;
    this.location = location;
  }

  @Override
  public void onMapLoaded() {
    // Runs once the map reports it is loaded, passing along the stored activity and layer.
    MapsActivity.access$drawRoute(activity, location);
  }
}
