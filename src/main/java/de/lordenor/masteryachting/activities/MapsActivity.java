/*
 * Shows either a KML document or a single named point on a map, depending on the "type" intent
 * extra. onCreate reads the extras ("type", "latitudeLongitude", "name", "kml") and requests the
 * map asynchronously; onMapReady then either builds a KmlLayer from the KML string or places a
 * marker and moves the camera. For KML, a map-loaded callback later reaches drawRoute through
 * access$drawRoute to fit the camera to the line named "Route".
 */
package de.lordenor.masteryachting.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.MapsReadyCallback;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.LineString;
import com.google.maps.android.data.kml.KmlLayer;
import com.google.maps.android.data.kml.KmlLineString;
import com.google.maps.android.data.kml.KmlPlacemark;

import de.lordenor.masteryachting.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Activity for displaying a KML layer or a single location on a map
 */

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final String TAG = MapsActivity.class.getSimpleName();
    public String type;
    public String kml;
    /**
     * Two values, latitude at index 0 and longitude at index 1, from the "latitudeLongitude"
     * extra.
     */
    public double[] location;
    public String name;
    public GoogleMap googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady relies on the type, location, name and kml fields assigned from the intent
        // below.
        mapFragment.getMapAsync(this);

        type = getIntent().getStringExtra("type");
        location = getIntent().getDoubleArrayExtra("latitudeLongitude");
        name = getIntent().getStringExtra("name");
        kml = getIntent().getStringExtra("kml");
        setTitle(name);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the Back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A "kml" type takes precedence; otherwise a marker needs both location and name, and with
        // neither nothing is drawn.
        if (type != null && type.equals("kml")) {
            Log.d(TAG, kml);
            try {
                // The KML string is parsed from its UTF-8 bytes; a parse or read error is only
                // logged and leaves the map without a layer.
                final KmlLayer layer = new KmlLayer(this.googleMap, new ByteArrayInputStream(kml.getBytes(Charset.forName("UTF-8"))), this.getApplicationContext());
                layer.addLayerToMap();

                // Fitting the camera waits until the map has loaded; MapsReadyCallback gets this
                // activity and the layer for that step.
                this.googleMap.setOnMapLoadedCallback(new MapsReadyCallback(this, layer));
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }

        } else if (location != null && name != null) {
            LatLng latLng = new LatLng(location[0], location[1]);
            Marker marker = this.googleMap.addMarker(new MarkerOptions().position(latLng).title(name));

            // Zoom 6 gives the wider view for an "area"; "port" and any other type use 14.
            if (type != null && type.equals("area")) {
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 6.0f));
            } else if (type != null && type.equals("port")) {
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 14.0f));
            } else {
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 14.0f));
            }
            // Opens the marker's info window, which shows the name, without a tap.
            marker.showInfoWindow();
        }

    }

    // Fits the camera to the placemark named "Route" in the first container of the layer
    public final void drawRoute(KmlLayer layer) {
        // Only the first container is searched.
        if (!layer.getContainers().iterator().hasNext()) {
            return;
        }
        Iterator<KmlPlacemark> placemarksIterator = layer.getContainers().iterator().next().getPlacemarks().iterator();

        while (placemarksIterator.hasNext()) {
            Feature placemark = placemarksIterator.next();
            // Every placemark with this name starts its own camera animation; its geometry is cast
            // to a KML line string.
            if ("Route".equals(placemark.getProperty("name"))) {
                LineString line = (KmlLineString) placemark.getGeometry();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                List coordinates = line.getGeometryObject();
                // The coordinates are copied into a new list before iterating, and every point
                // widens the bounds.
                for (Iterator iterator = new ArrayList<>(coordinates).iterator(); iterator.hasNext();) {
                    LatLng latLng = (LatLng) iterator.next();
                    builder.include(latLng);
                }

                LatLngBounds bounds = builder.build();
                // Padding in pixels kept between the route's bounds and the map edge.
                int padding = 30;
                layer.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            }
        }

    }

    /**
     * Static entry point to drawRoute for callers outside the class, given the activity and the
     * loaded layer.
     */
    public static void access$drawRoute(MapsActivity activity, KmlLayer layer) {
        activity.drawRoute(layer);
    }
}
