/*
 * Opens the dialer with the port's first phone number filled in, read from the PortFragment at
 * click time.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatPhoneOneClickListener implements View.OnClickListener {
  public final BoatDetailsActivity.PortFragment details;

  public BoatPhoneOneClickListener(BoatDetailsActivity.PortFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // ACTION_DIAL only fills in the number and the user still has to press call; "tel:" plus the
    // stored number forms the URI.
    intent.setData(Uri.parse("tel:" + BoatDetailsActivity.PortFragment.getPhoneOne(details)));
    if (intent.resolveActivity(details.getActivity().getPackageManager()) != null) {
      details.startActivity(intent, null);
    }
  }
}
