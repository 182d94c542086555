/*
 * Opens the port's information URL in a Custom Tab titled with the localized "info" string. The
 * URL is taken from the PortFragment when the tap happens.
 */
package app.gallery;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatInfoClickListener implements View.OnClickListener {
  public final BoatDetailsActivity.PortFragment details;

  public BoatInfoClickListener(BoatDetailsActivity.PortFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    CustomTabsHelper.launchCustomTab(details.getActivity(), Uri.parse(BoatDetailsActivity.PortFragment.getInformationUrl(details)), details.getString(R.string.info));
  }
}
