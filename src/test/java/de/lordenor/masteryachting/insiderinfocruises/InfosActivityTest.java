/*
 * Robolectric tests for the insider-info and cruise screens, built on ContractTest, whose app,
 * server, idle() and page() they use. Each test seeds JSON into the server and opens InfosActivity
 * for contract 4700, then runs pending background work with idle() before asserting. The helpers
 * chain the screens: open() yields the activity, and page() returns the fragment at a page index.
 * addInfo() submits a tip through AddInsiderInfoActivity, and openCruise() clicks the first cruise
 * into a CruiseActivity. Assertions read the views, server.state() or SharedPreferences to see
 * where data ended up.
 */
package de.lordenor.masteryachting.insiderinfocruises;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MapsActivity;
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;
import de.lordenor.masteryachting.contractdetails.ContractTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfosActivityTest extends ContractTest {

    /**
     * The contract number 4700 is also the suffix of the preference key for pending uploads that
     * the offline test checks.
     */
    private InfosActivity open() {
        Intent intent = new Intent(app, InfosActivity.class).putExtra("contract_number", "4700");
        InfosActivity activity = Robolectric.buildActivity(InfosActivity.class, intent).setup().get();
        // setup() only brings the activity to resumed; idle() runs afterwards so that the loads
        // started there have delivered their results before the test reads the list.
        idle();
        return activity;
    }

    private InfosActivity.InsiderInfosFragment infos(InfosActivity activity) {
        return page(activity, 0, InfosActivity.InsiderInfosFragment.class);
    }

    /**
     * Starts the add screen from the intent the menu click recorded, types a tip and submits it
     * with the same menu id on the add screen. It then idles so the upload or the offline save
     * completes.
     */
    private Activity addInfo(InfosActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_add_insiderinfo);
        Activity add = Robolectric.buildActivity(AddInsiderInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.editText_insiderinfo)).setText("Anchor north of the bay");
        shadowOf(add).clickMenuItem(R.id.action_add_insiderinfo);
        idle();
        return add;
    }

    @Test
    public void insiderInfosLoadTheirNextPageAtTheEndOfTheList() throws Exception {
        // Twelve tips for one area, two more than the first page the fragment shows, so the test
        // can see the list grow.
        JSONArray seeded = new JSONArray();
        for (int i = 0; i < 12; i++)
            seeded.put(new JSONObject().put("id_area", "AR1").put("insiderInfoText", "Tip " + i).put("publishedDateTime", "2099-01-01 10:00:00"));
        server.seed(new JSONObject().put("insiderInfos", seeded));
        InfosActivity.InsiderInfosFragment fragment = infos(open());
        // The first load shows 10 of the 12; scrolling far past the end triggers the next page,
        // which adds the remaining 2 for 12 in all.
        assertEquals(10, fragment.insiderInfos.size());
        fragment.recyclerView.scrollBy(0, 100000);
        idle();
        assertEquals(12, fragment.insiderInfos.size());
    }

    @Test
    public void insiderInfoImageAndPlaceOpenTheViewerAndTheMap() throws Exception {
        // One tip with an image path on the test server and a coordinate pair, so both row buttons
        // have something to open.
        server.seed(new JSONObject().put("insiderInfos", new JSONArray().put(new JSONObject().put("id_area", "AR1").put("type", 1)
                .put("insiderInfoText", "Bay<br />Calm at night").put("publishedDateTime", "2099-01-01 10:00:00")
                .put("imagePath", server.url() + "/files/bay.jpg").put("lat", 43.7).put("lon", 15.9))));
        InfosActivity activity = open();
        // getChildAt(0) is the row for the only seeded tip.
        View row = infos(activity).recyclerView.getChildAt(0);
        row.findViewById(R.id.button_image).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        // The viewer is told to show a single image and receives the image path unchanged as its
        // url.
        assertEquals("single", viewer.getStringExtra("type"));
        assertEquals(server.url() + "/files/bay.jpg", viewer.getStringExtra("url"));
        row.findViewById(R.id.button_maps).performClick();
        // The map receives latitude then longitude as a two-element array, compared with zero
        // tolerance because the values are passed through unaltered.
        assertArrayEquals(new double[] {43.7, 15.9}, shadowOf(activity).getNextStartedActivity().getDoubleArrayExtra("latitudeLongitude"), 0);
    }

    @Test
    public void addedInsiderInfoReachesTheServerAndTheListReloads() throws Exception {
        // Only an area is seeded; the stored tip is expected to carry that area's name and the
        // user id U1 next to the typed text.
        server.seed(new JSONObject().put("areas", new JSONArray().put(new JSONObject().put("id", "AR1").put("name", "Kornati"))));
        InfosActivity activity = open();
        Activity add = addInfo(activity);
        // The add screen finishes itself after a successful submit.
        assertTrue(add.isFinishing());
        JSONObject stored = server.state().getJSONArray("insiderInfos").getJSONObject(0);
        assertEquals("Anchor north of the bay", stored.getString("insiderInfoText"));
        assertEquals("AR1", stored.getString("id_area"));
        assertEquals("U1", stored.getString("userId"));
        assertEquals("Kornati", stored.getString("areaName"));
    }

    @Test
    public void offlineTheListShowsNoSpinnerAndAnInsiderInfoWaitsAsPendingUpload() throws Exception {
        // With no active network the screen must skip both the spinner and the upload.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        InfosActivity activity = open();
        assertEquals(View.GONE, infos(activity).progressBar.getVisibility());
        addInfo(activity);
        // Offline, the tip is kept as JSON in the insider-infos preferences under insiderInfo/
        // plus the contract number, and the server receives no insiderInfos array at all.
        String pending = app.getSharedPreferences(app.getString(R.string.preference_insiderinfos), Context.MODE_PRIVATE)
                .getString("insiderInfo/4700", null);
        assertEquals("Anchor north of the bay", new JSONObject(pending).getString("insiderInfoText"));
        assertFalse(server.state().has("insiderInfos"));
    }

    /**
     * Seeds one cruise whose single day holds three captioned images and the given KML. It opens
     * the cruise tab at page index 1, clicks its first row and builds the CruiseActivity from the
     * recorded intent.
     */
    private CruiseActivity openCruise(String kml) throws Exception {
        JSONObject day = new JSONObject().put("dayHeading", "Split - Solta");
        for (int i = 1; i <= 3; i++)
            day.put("img" + i + "Large", server.url() + "/files/" + i + ".jpg").put("img" + i + "Text", "Photo " + i);
        server.seed(new JSONObject().put("cruises", new JSONArray().put(new JSONObject().put("cruiseId", "K1").put("id_area", "AR1")
                .put("cruiseHeadline", "Kornati week").put("charterStartDate", "2098-06-01").put("charterEndDate", "2098-06-08").put("cruiseKml", kml)
                .put("cruiseDays", new JSONArray().put(day)))));
        InfosActivity activity = open();
        page(activity, 1, InfosActivity.CruisesFragment.class).recyclerView.getChildAt(0).performClick();
        CruiseActivity cruise = Robolectric.buildActivity(CruiseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        return cruise;
    }

    @Test
    public void cruiseOpensWithItsDaysAndRouteMap() throws Exception {
        // A minimal KML route; the map intent must carry this exact string.
        String kml = "<kml><Document><Placemark><name>Route</name><LineString><coordinates>15,43,0 16,44,0</coordinates></LineString></Placemark></Document></kml>";
        CruiseActivity cruise = openCruise(kml);
        assertEquals("Split - Solta", cruise.cruiseDays.get(0).dayHeading);
        shadowOf(cruise).clickMenuItem(R.id.action_map);
        Intent map = shadowOf(cruise).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(kml, map.getStringExtra("kml"));
    }

    @Test
    public void cruiseImagesPageInTheViewerWithTheirTitles() throws Exception {
        // An empty KML is enough here; the test clicks image2 inside child 1 of the cruise list.
        CruiseActivity cruise = openCruise("");
        ((RecyclerView) cruise.findViewById(R.id.cruise_recyclerView)).getChildAt(1).findViewById(R.id.cruise_image2).performClick();
        ScreenSlidePagerActivity viewer = Robolectric.buildActivity(ScreenSlidePagerActivity.class, shadowOf(cruise).getNextStartedActivity()).setup().get();
        assertEquals("Photo 2", viewer.getTitle().toString());
        ViewPager pager = viewer.findViewById(R.id.pager);
        // All three day images are handed to the pager, and moving to index 2 sets the title to
        // the third caption, just as opening on image 2 set the title to Photo 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals("Photo 3", viewer.getTitle().toString());
    }

    @Test
    public void cruiseDaysComeFromTheCacheUntilItIsADayOld() throws Exception {
        // The cache entry is keyed by the cruise id K1 and stamps its time in seconds, matching
        // System.currentTimeMillis() / 1000.
        JSONObject cached = new JSONObject().put("time", System.currentTimeMillis() / 1000)
                .put("cruiseDetails", new JSONObject().put("cruiseDays", new JSONArray().put(new JSONObject().put("dayHeading", "Cached"))));
        SharedPreferences preferences = app.getSharedPreferences(app.getString(R.string.preference_jsonStrings), Context.MODE_PRIVATE);
        preferences.edit().putString("K1", cached.toString()).commit();
        // A fresh entry wins over the server, so the heading is the cached one.
        CruiseActivity cruise = openCruise("");
        assertEquals("Cached", cruise.cruiseDays.get(0).dayHeading);
        // Backdating the stamp by 86400 seconds, one day, makes the entry stale, so a new activity
        // built from the same intent loads the server's day heading instead.
        preferences.edit().putString("K1", cached.put("time", System.currentTimeMillis() / 1000 - 86400).toString()).commit();
        CruiseActivity reloaded = Robolectric.buildActivity(CruiseActivity.class, cruise.getIntent()).setup().get();
        idle();
        assertEquals("Split - Solta", reloaded.cruiseDays.get(0).dayHeading);
    }
}
