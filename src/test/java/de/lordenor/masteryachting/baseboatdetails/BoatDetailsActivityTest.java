/*
 * Exercises the boat details screen and its three pager tabs (boat, area and port) for contract
 * 4700 from ContractTest. Before each test the list Realm is filled with one booking detail,
 * reservation, waypoint and check-in contract. Their ids match the ids in ContractTest.details(),
 * so the tabs find their data there. Tests read each tab's view through page() and follow button
 * taps through tap(), which returns the intent the activity started.
 */
package de.lordenor.masteryachting.baseboatdetails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.BookingDetails;
import app.model.Contract;
import app.model.Reservation;
import app.model.Waypoint;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MapsActivity;
import de.lordenor.masteryachting.activities.YouTubeActivity;
import de.lordenor.masteryachting.contractdetails.ContractTest;
import de.lordenor.masteryachting.model.lists.ListRealmConfiguration;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoatDetailsActivityTest extends ContractTest {
    /**
     * The screen opened for the current test.
     */
    private BoatDetailsActivity activity;

    @Before
    public void open() {
        // The list Realm has its own configuration, separate from the default Realm that
        // ContractTest seeds.
        Realm lists = Realm.getInstance(ListRealmConfiguration.getConfiguration());
        // createOrUpdateObjectFromJson updates an object already stored under the same primary key
        // instead of adding another.
        lists.executeTransaction(r -> {
            r.createOrUpdateObjectFromJson(BookingDetails.class, "{\"id\":\"B1\",\"name\":\"Nina\",\"equipment\":\"GPS\"}");
            // The area position comes from the ll parameter of this link: 43.8,15.3 becomes the
            // array {43.8, 15.3} that the map intent carries.
            r.createOrUpdateObjectFromJson(Reservation.class, "{\"id\":\"AR1\",\"name\":\"Kornati\",\"googleMapsUrl\":\"https://maps.example/?ll=43.8,15.3&q=UTF8\"}");
            r.createOrUpdateObjectFromJson(Waypoint.class, "{\"id\":\"P1\",\"name\":\"Split\",\"mapLink\":\"https://maps.example/?ll=43.5,16.4\","
                    + "\"wikipediaLink\":\"https://wiki.example/Split\",\"youtubeLink\":\"https://youtube.example/watch?v=abc&t=5\"}");
            // Tel2 is seeded empty while Tel3 is set, which the last test relies on.
            r.createOrUpdateObjectFromJson(Contract.class, "{\"id\":\"CI1\",\"Name\":\"ACI Split\",\"Tel1\":\"+385 21\",\"Tel2\":\"\",\"Tel3\":\"+385 23\"}");
        });
        lists.close();
        Intent intent = new Intent(app, BoatDetailsActivity.class).putExtra("contract_number", "4700");
        activity = Robolectric.buildActivity(BoatDetailsActivity.class, intent).setup().get();
        idle();
    }

    private Intent tap(Fragment page, int id) {
        // The click runs synchronously. getNextStartedActivity then takes the intent it started
        // off the queue, or returns null if none was started.
        page.getView().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsShowTheSeededBoatAreaAndPort() {
        // Page 0 shows the booking detail's equipment text.
        assertEquals("GPS", ((TextView) page(activity, 0, BoatDetailsActivity.BoatFragment.class).getView().findViewById(R.id.equipment_of_boat_text)).getText().toString());
        View area = page(activity, 1, BoatDetailsActivity.AreaFragment.class).getView();
        assertEquals(activity.getString(R.string.selected_area, "Kornati"), ((TextView) area.findViewById(R.id.area)).getText().toString());
        View port = page(activity, 2, BoatDetailsActivity.PortFragment.class).getView();
        assertEquals("ACI Split", ((TextView) port.findViewById(R.id.checkin_name)).getText().toString());
        // no weather nor information link is seeded: their buttons stay off
        assertFalse(area.findViewById(R.id.button_weather).isEnabled());
        assertFalse(port.findViewById(R.id.button_information).isEnabled());
    }

    @Test
    public void areaAndPortMapsOpenAtTheirPositions() {
        Intent area = tap(page(activity, 1, BoatDetailsActivity.AreaFragment.class), R.id.button_google_maps);
        assertEquals(MapsActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("area", area.getStringExtra("type"));
        // A delta of 0 means the coordinates must equal the values parsed from the link exactly.
        assertArrayEquals(new double[] {43.8, 15.3}, area.getDoubleArrayExtra("latitudeLongitude"), 0);
        Intent port = tap(page(activity, 2, BoatDetailsActivity.PortFragment.class), R.id.button_google_maps);
        assertEquals("port", port.getStringExtra("type"));
        // The port map carries the waypoint's name.
        assertEquals("Split", port.getStringExtra("name"));
    }

    @Test
    public void portLinksOpenWikipediaYouTubeAndTheDialer() {
        Fragment port = page(activity, 2, BoatDetailsActivity.PortFragment.class);
        Intent wikipedia = tap(port, R.id.button_wikipedia);
        // The button starts a wrapper intent whose EXTRA_INTENT holds the link intent, as a
        // chooser does.
        assertEquals("https://wiki.example/Split", ((Intent) wikipedia.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        // Installing the package makes a package-manager lookup for it succeed before the button
        // is tapped.
        shadowOf(app.getPackageManager()).installPackage(youtube);
        Intent video = tap(port, R.id.button_youtube);
        assertEquals(YouTubeActivity.class.getName(), video.getComponent().getClassName());
        // The video code is the v parameter of the seeded link, abc, without the &t=5 that follows
        // it.
        assertEquals("abc", video.getStringExtra("youtube_video_code"));
        // Starting the player with that intent checks that it can be created from these extras.
        Robolectric.buildActivity(YouTubeActivity.class, video).setup();
        assertEquals("+385 21", ((TextView) port.getView().findViewById(R.id.checkin_call1)).getText().toString());
    }

    @Test
    public void thirdCheckinNumberIsShownOnItsCallButton() {
        // Although Tel2 is empty, the third number still appears on the third button, and that
        // button is visible.
        TextView call3 = page(activity, 2, BoatDetailsActivity.PortFragment.class).getView().findViewById(R.id.checkin_call3);
        assertEquals(View.VISIBLE, call3.getVisibility());
        assertEquals("+385 23", call3.getText().toString());
    }
}
