/*
 * Checks the about screen from outside by building it with Robolectric, reading its version and
 * link texts, clicking link views and inspecting the intents it starts. Web links open a chooser,
 * and the helper page unwraps it so the test can compare the inner view intent's address. Each
 * read takes the next intent from the shadow's queue of started activities, so the reads must
 * follow the order of the clicks.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import de.lordenor.masteryachting.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {

    /**
     * Clicks the view with the given id and returns the intent wrapped in the chooser that the
     * click starts. The ACTION_CHOOSER assertion fails at once if the click started anything else.
     */
    private static Intent page(AboutActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void versionLinksMapsAndLicences() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // findViewById is called.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("2.1.2", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // Each of these ten views must show some text; only presence is checked, not content.
        for (int link : new int[] {R.id.address_wh_gmbh, R.id.website, R.id.address_my_gmbh, R.id.my_website, R.id.whbook,
                R.id.buchfreund, R.id.achtungBuecher, R.id.booklink, R.id.ebayService, R.id.buchhai})
            assertFalse(((TextView) activity.findViewById(link)).getText().toString().isEmpty());

        assertEquals("https://www.samplecharter.example/", page(activity, R.id.website).getDataString());
        assertEquals("https://www.samplesoftware.example/", page(activity, R.id.my_website).getDataString());
        assertEquals("https://www.bookplace-one.example/", page(activity, R.id.buchhai).getDataString());
        assertEquals("https://www.bookplace-two.example/", page(activity, R.id.buchfreund).getDataString());

        // The address view bypasses any chooser and starts the maps activity directly. It passes a
        // two-element latitude/longitude array, which is compared here with zero tolerance.
        activity.findViewById(R.id.address_wh_gmbh).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertArrayEquals(new double[]{49.7028574, 10.0256709}, map.getDoubleArrayExtra("latitudeLongitude"), 0);

        // The menu item is handed straight to onOptionsItemSelected, so no menu has to be
        // inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_oss));
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
