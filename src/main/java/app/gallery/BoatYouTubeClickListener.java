/*
 * Plays the port's video. If the YouTube app is installed, the video code is cut out of the stored
 * link and YouTubeActivity is started with it; otherwise the link itself opens in a Custom Tab.
 * The extracted code is written back onto the PortFragment and read from there, so it stays on the
 * fragment between taps.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.realm.support.AppUtils;
import app.CustomTabsHelper;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.YouTubeActivity;
import de.lordenor.masteryachting.baseboatdetails.BoatDetailsActivity;

public class BoatYouTubeClickListener implements View.OnClickListener {
  public final BoatDetailsActivity.PortFragment details;

  public BoatYouTubeClickListener(BoatDetailsActivity.PortFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    if (AppUtils.isPackageInstalled("com.google.android.youtube", details.getActivity().getPackageManager())) {
      // Extract the video code from the "v=" query parameter
      String[] split = BoatDetailsActivity.PortFragment.getYouTube(details).split("\\?");
      // Splitting on "?" isolates the query string; for example "watch?v=abc123&t=10" gives
      // ["watch", "v=abc123&t=10"].
      for (String splitItem : split) {
        if (splitItem.startsWith("v=")) {
          if (splitItem.contains("&")) {
            // Keeps the text between "v=" and the first "&": "v=abc123&t=10" becomes "abc123".
            BoatDetailsActivity.PortFragment.setYouTubeCode(details, splitItem.substring(2, splitItem.indexOf("&")));
          } else {
            BoatDetailsActivity.PortFragment.setYouTubeCode(details, splitItem.substring(2));
          }
          // Only the first piece starting with "v=" is used; the loop stops there.
          break;
        }
      }
      // When no piece matched, the code is not reset, so a code stored earlier remains. A null
      // code starts nothing.
      if (BoatDetailsActivity.PortFragment.getYouTubeCode(details) != null) {
        Intent intent = new Intent(details.getActivity(), YouTubeActivity.class);
        intent.putExtra("youtube_video_code", BoatDetailsActivity.PortFragment.getYouTubeCode(details));
        details.startActivity(intent, null);
      }
    } else {
      CustomTabsHelper.launchCustomTab(details.getActivity(), Uri.parse(BoatDetailsActivity.PortFragment.getYouTube(details)), details.getString(R.string.youtube));
    }
  }
}
