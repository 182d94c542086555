/*
 * Shows the company's location either in the app's own map screen or, when the Play services check
 * fails, through any installed app that can open a web maps search link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;

import de.lordenor.masteryachting.activities.AboutActivity;
import de.lordenor.masteryachting.activities.MapsActivity;

public class CompanyMapsClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public CompanyMapsClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // In-app map if the availability check passes, otherwise a web map link
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext()) == 0) {
            // The check passes only on 0, which is ConnectionResult.SUCCESS; a missing or outdated
            // services install takes the else branch. The map screen reads a two-element
            // latitude/longitude array and a display name from these extras.
            Intent mapIntent = new Intent(activity, MapsActivity.class);
            mapIntent.putExtra("latitudeLongitude", new double[]{ 49.7028574, 10.0256709});
            mapIntent.putExtra("name", "Sample Charter");
            activity.startActivity(mapIntent);
        } else {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://www.google.com/maps/search/?api=1&query=Sample%20Charter&query_place_id=EXAMPLE_PLACE_ID_2"));
            // Without this check startActivity would throw ActivityNotFoundException when no app
            // handles the link; in that case the click does nothing.
            if (intent2.resolveActivity(activity.getPackageManager()) != null)
                activity.startActivity(intent2);
        }
    }
}
