package de.lordenor.masteryachting.insiderinfocruises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MapsActivity;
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

    private InfosActivity open() {
        Intent intent = new Intent(app, InfosActivity.class).putExtra("contract_number", "4700");
        InfosActivity activity = Robolectric.buildActivity(InfosActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private InfosActivity.InsiderInfosFragment infos(InfosActivity activity) {
        return (InfosActivity.InsiderInfosFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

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
        JSONArray seeded = new JSONArray();
        for (int i = 0; i < 12; i++)
            seeded.put(new JSONObject().put("id_area", "AR1").put("insiderInfoText", "Tip " + i).put("publishedDateTime", "2099-01-01 10:00:00"));
        server.seed(new JSONObject().put("insiderInfos", seeded));
        InfosActivity.InsiderInfosFragment fragment = infos(open());
        assertEquals(10, fragment.insiderInfos.size());
        fragment.recyclerView.scrollBy(0, 100000);
        idle();
        assertEquals(12, fragment.insiderInfos.size());
    }

    @Test
    public void addedInsiderInfoReachesTheServerAndTheListReloads() throws Exception {
        InfosActivity activity = open();
        Activity add = addInfo(activity);
        assertTrue(add.isFinishing());
        JSONObject stored = server.state().getJSONArray("insiderInfos").getJSONObject(0);
        assertEquals("Anchor north of the bay", stored.getString("insiderInfoText"));
        assertEquals("AR1", stored.getString("id_area"));
        assertEquals("U1", stored.getString("userId"));
    }

    @Test
    public void offlineInsiderInfoWaitsAsPendingUpload() throws Exception {
        InfosActivity activity = open();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        addInfo(activity);
        String pending = app.getSharedPreferences(app.getString(R.string.preference_insiderinfos), Context.MODE_PRIVATE)
                .getString("insiderInfo/4700", null);
        assertEquals("Anchor north of the bay", new JSONObject(pending).getString("insiderInfoText"));
        assertEquals(0, server.state().getJSONArray("insiderInfos").length());
    }

    @Test
    public void cruiseOpensWithItsDaysAndRouteMap() throws Exception {
        String kml = "<kml><Document><Placemark><name>Route</name><LineString><coordinates>15,43,0 16,44,0</coordinates></LineString></Placemark></Document></kml>";
        server.seed(new JSONObject().put("cruises", new JSONArray().put(new JSONObject().put("cruiseId", "K1").put("id_area", "AR1")
                .put("cruiseHeadline", "Kornati week").put("charterStartDate", "2098-06-01").put("charterEndDate", "2098-06-08").put("cruiseKml", kml)
                .put("cruiseDays", new JSONArray().put(new JSONObject().put("dayHeading", "Split - Solta").put("img1Large", server.url() + "/files/a.jpg"))))));
        InfosActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.viewPager_tablayout_viewpager)).setCurrentItem(1);
        idle();
        InfosActivity.CruisesFragment cruises = (InfosActivity.CruisesFragment) activity.getSupportFragmentManager().getFragments().get(1);
        cruises.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CruiseActivity cruise = Robolectric.buildActivity(CruiseActivity.class, intent).setup().get();
        idle();
        assertEquals("Split - Solta", cruise.cruiseDays.get(0).dayHeading);
        shadowOf(cruise).clickMenuItem(R.id.action_map);
        Intent map = shadowOf(cruise).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(kml, map.getStringExtra("kml"));
    }
}
