// Stand-in for com.google.maps.android.data.kml.KmlRenderer of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.Renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Draws a KML layer: line strings as polylines, points as markers titled with their name. */
public class KmlRenderer extends Renderer {

    final List<KmlContainer> containers = new ArrayList<>();
    final Map<KmlPlacemark, Object> placemarks = new LinkedHashMap<>();
    private boolean layerOnMap;

    KmlRenderer(GoogleMap map) {
        super(map);
    }

    void addLayerToMap() {
        if (layerOnMap) {
            return;
        }
        layerOnMap = true;
        draw(placemarks);
        drawContainers(containers);
    }

    private void drawContainers(Iterable<KmlContainer> containers) {
        for (KmlContainer container : containers) {
            draw(container.placemarks);
            drawContainers(container.containers);
        }
    }

    private void draw(Map<KmlPlacemark, Object> placemarks) {
        for (Map.Entry<KmlPlacemark, Object> entry : placemarks.entrySet()) {
            KmlPlacemark placemark = entry.getKey();
            Geometry geometry = placemark.getGeometry();
            // Only line strings and points are drawn and any other geometry is skipped, whereas
            // the library's renderer also draws polygons and multi-geometries.
            if (geometry instanceof KmlLineString) {
                entry.setValue(getMap().addPolyline(new PolylineOptions().addAll(((KmlLineString) geometry).getGeometryObject())));
            } else if (geometry instanceof KmlPoint) {
                entry.setValue(getMap().addMarker(new MarkerOptions()
                        .position((LatLng) geometry.getGeometryObject())
                        .title(placemark.getProperty("name"))));
            }
        }
    }
}
