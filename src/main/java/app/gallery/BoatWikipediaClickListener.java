/*
 * Opens the port's Wikipedia URL in a Custom Tab titled with the localized "wikipedia" string. The
 * URL is taken from the PortFragment when the tap happens.
 */
package app.gallery;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatWikipediaClickListener implements View.OnClickListener {
  public final BoatDetailsActivity.PortFragment details;

  public BoatWikipediaClickListener(BoatDetailsActivity.PortFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    CustomTabsHelper.launchCustomTab(details.getActivity(), Uri.parse(BoatDetailsActivity.PortFragment.getWikipediaUrl(details)), details.getString(R.string.wikipedia));
  }
}
