// Stand-in for com.google.maps.android.data.kml.KmlLayer of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.data.Layer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

/** A KML file read at construction, put on the map by {@link #addLayerToMap()}. */
public class KmlLayer extends Layer {

    private final KmlRenderer renderer;

    public KmlLayer(GoogleMap map, InputStream stream, Context context)
            throws XmlPullParserException, IOException {
        if (stream == null) {
            throw new IllegalArgumentException("KML InputStream cannot be null");
        }
        renderer = new KmlRenderer(map);
        storeRenderer(renderer);
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // Only plain KML XML is read here; the real KmlLayer also accepts a zipped KMZ stream,
            // which this stub's parser would reject.
            parser.setInput(stream, null);
            KmlParser kmlParser = new KmlParser();
            kmlParser.parseKml(parser);
            renderer.containers.addAll(kmlParser.containers);
            for (KmlPlacemark placemark : kmlParser.placemarks) {
                renderer.placemarks.put(placemark, null);
            }
        } finally {
            stream.close();
        }
    }

    @Override
    public void addLayerToMap() {
        renderer.addLayerToMap();
    }

    public Iterable<KmlContainer> getContainers() {
        return renderer.containers;
    }

    public boolean hasContainers() {
        return !renderer.containers.isEmpty();
    }
}
