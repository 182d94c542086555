/*
 * Handles a tap on a port's map entry by opening the port on the in-app map when possible, or its
 * website otherwise. Position, name and website are read through PortFragment's static accessors
 * at click time, so they reflect the fragment's current values.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;

import de.lordenor.masteryachting.activities.MapsActivity;
import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatPortMapClickListener implements View.OnClickListener {
  /**
   * Fragment that supplies the port's data and also launches the chosen activity.
   */
  public final BoatDetailsActivity.PortFragment details;

  public BoatPortMapClickListener(BoatDetailsActivity.PortFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    // Show the in-app map only when Play services are available and a position is known
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(details.getContext()) == 0 && BoatDetailsActivity.PortFragment.getLatLng(details) != null) {
      Intent res = new Intent(details.getActivity(), MapsActivity.class);
      res.putExtra("latitudeLongitude", BoatDetailsActivity.PortFragment.getLatLng(details));
      res.putExtra("name", BoatDetailsActivity.PortFragment.getName(details));
      // The area listener sends "area" here, so this extra tells the map screen which kind of
      // place it is showing.
      res.putExtra("type", "port");
      details.startActivity(res, null);
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BoatDetailsActivity.PortFragment.getWebsite(details)));
      // When no installed app can open the website URL, resolveActivity gives null and the tap is
      // ignored.
      if (intent.resolveActivity(details.getActivity().getPackageManager()) != null) {
        details.startActivity(intent, null);
      }
    }
  }
}
