/*
 * Opens the map screen with intents of type "area" or "kml" and reads the camera position from the
 * activity's googleMap field. The main looper must be drained after setup, because the camera is
 * placed only after the map has loaded.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapsActivityTest {

    /**
     * Builds the activity, drains posted work and returns where the camera ended up.
     */
    private CameraPosition open(Intent intent) {
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.googleMap.getCameraPosition();
    }

    @Test
    public void areaMarkerIsCentredAtAreaZoom() {
        // For an area, the camera centres on the given latitude/longitude pair at zoom 6.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("type", "area").putExtra("name", "Kornati")
                .putExtra("latitudeLongitude", new double[] {43.8, 15.3});
        CameraPosition camera = open(intent);
        assertEquals(43.8, camera.target.latitude, 1e-6);
        assertEquals(15.3, camera.target.longitude, 1e-6);
        assertEquals(6.0f, camera.zoom, 0f);
    }

    @Test
    public void kmlRouteIsFittedToThePlacemarkNamedRoute() {
        // The camera fits the placemark named Route, not Start. KML lists longitude first, so the
        // route spans longitudes 15 to 16 and latitudes 43 to 44, giving a centre longitude of
        // 15.5. Latitude is checked only to 0.1 because the Mercator midpoint is not exactly 43.5.
        String kml = "<kml><Document><Placemark><name>Start</name><Point><coordinates>10,50,0</coordinates></Point></Placemark>"
                + "<Placemark><name>Route</name><LineString><coordinates>15.0,43.0,0 16.0,44.0,0</coordinates></LineString></Placemark>"
                + "</Document></kml>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("type", "kml").putExtra("kml", kml);
        CameraPosition camera = open(intent);
        assertEquals(15.5, camera.target.longitude, 1e-6);
        assertEquals(43.5, camera.target.latitude, 0.1);
    }

    @Test
    public void kmlWithTopLevelPlacemarksKeepsTheScreenUp() {
        // The placemarks sit directly under kml with no Document element, and the activity must
        // still stay open.
        String kml = "<kml><Placemark><name>Start</name><Point><coordinates>10,50,0</coordinates></Point></Placemark>"
                + "<Placemark><name>Route</name><LineString><coordinates>15.0,43.0,0 16.0,44.0,0</coordinates></LineString></Placemark>"
                + "</kml>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("type", "kml").putExtra("kml", kml);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // the map reports itself loaded on the next frame, and the route is looked for then
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
