/*
 * Handles a tap on an area's map entry by opening the area either on the in-app map or as a web
 * page. The position, name and website come from the AreaFragment given at construction, through
 * that class's static accessors. They are read at click time, so they reflect whatever the
 * fragment holds when the tap happens.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;

import de.lordenor.masteryachting.activities.MapsActivity;
import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatAreaMapClickListener implements View.OnClickListener {
  /**
   * Fragment that supplies the area's data and also launches whichever activity is chosen.
   */
  public final BoatDetailsActivity.AreaFragment details;

  public BoatAreaMapClickListener(BoatDetailsActivity.AreaFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    // Show the in-app map only when Play services are available and a position is known
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(details.getContext()) == 0 && BoatDetailsActivity.AreaFragment.getLatLng(details) != null) {
      Intent res = new Intent(details.getActivity(), MapsActivity.class);
      res.putExtra("latitudeLongitude", BoatDetailsActivity.AreaFragment.getLatLng(details));
      res.putExtra("name", BoatDetailsActivity.AreaFragment.getName(details));
      // The port listener sends "port" in this same extra, so the map screen gets the kind of
      // place along with its position and name.
      res.putExtra("type", "area");
      details.startActivity(res, null);
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BoatDetailsActivity.AreaFragment.getWebsite(details)));
      // resolveActivity returns null when no installed app handles the URL; the tap then does
      // nothing at all.
      if (intent.resolveActivity(details.getActivity().getPackageManager()) != null) {
        details.startActivity(intent, null);
      }
    }
  }
}
