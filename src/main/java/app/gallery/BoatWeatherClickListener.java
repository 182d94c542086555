/*
 * Opens the area's weather URL in a Custom Tab titled with the localized "weather" string. The URL
 * is read from the AreaFragment at click time.
 */
package app.gallery;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatWeatherClickListener implements View.OnClickListener {
  public final BoatDetailsActivity.AreaFragment details;

  public BoatWeatherClickListener(BoatDetailsActivity.AreaFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    CustomTabsHelper.launchCustomTab(details.getActivity(), Uri.parse(BoatDetailsActivity.AreaFragment.getWeatherUrl(details)), details.getString(R.string.weather));
  }
}
