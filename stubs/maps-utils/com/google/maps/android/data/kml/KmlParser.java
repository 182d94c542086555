// Stand-in for com.google.maps.android.data.kml.KmlParser of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a KML file: Documents and Folders become containers, Placemarks keep their simple child
 * elements as properties and their Point or LineString as geometry. Other elements (styles,
 * polygons, extended data...) are skipped.
 */
final class KmlParser {

    final List<KmlContainer> containers = new ArrayList<>();
    final List<KmlPlacemark> placemarks = new ArrayList<>();

    void parseKml(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals("Document") || name.equals("Folder")) {
                    containers.add(parseContainer(parser));
                } else if (name.equals("Placemark")) {
                    placemarks.add(parsePlacemark(parser));
                }
            }
            event = parser.next();
        }
    }

    private KmlContainer parseContainer(XmlPullParser parser) throws XmlPullParserException, IOException {
        KmlContainer container = new KmlContainer();
        int depth = parser.getDepth();
        while (next(parser, depth)) {
            String name = parser.getName();
            if (name.equals("Document") || name.equals("Folder")) {
                container.containers.add(parseContainer(parser));
            } else if (name.equals("Placemark")) {
                container.placemarks.put(parsePlacemark(parser), null);
            } else {
                readProperty(parser, container.properties);
            }
        }
        return container;
    }

    private KmlPlacemark parsePlacemark(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> properties = new HashMap<>();
        Geometry geometry = null;
        int depth = parser.getDepth();
        while (next(parser, depth)) {
            String name = parser.getName();
            if (name.equals("Point") || name.equals("LineString")) {
                List<LatLng> coordinates = parseCoordinates(parser);
                if (name.equals("Point")) {
                    geometry = coordinates.isEmpty() ? null : new KmlPoint(coordinates.get(0));
                } else {
                    geometry = new KmlLineString(coordinates);
                }
            } else {
                // Every text-only child element becomes a property in this stub, while the real
                // parser keeps only a fixed set of names such as name and description, so
                // placemark properties here may hold extra keys.
                readProperty(parser, properties);
            }
        }
        return new KmlPlacemark(geometry, properties);
    }

    /** The points of the geometry's coordinates element: "lon,lat[,alt]" separated by space. */
    private List<LatLng> parseCoordinates(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<LatLng> points = new ArrayList<>();
        int depth = parser.getDepth();
        while (next(parser, depth)) {
            if (parser.getName().equals("coordinates")) {
                for (String tuple : parser.nextText().trim().split("\\s+")) {
                    String[] parts = tuple.split(",");
                    if (parts.length >= 2) {
                        points.add(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
                    }
                }
            } else {
                skip(parser);
            }
        }
        return points;
    }

    /** A text-only element becomes a property; an element with children is skipped. */
    private static void readProperty(XmlPullParser parser, Map<String, String> properties)
            throws XmlPullParserException, IOException {
        String name = parser.getName();
        int depth = parser.getDepth();
        StringBuilder text = new StringBuilder();
        boolean simple = true;
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                simple = false;
            } else if (event == XmlPullParser.TEXT && simple) {
                text.append(parser.getText());
            }
            event = parser.next();
        }
        if (simple) {
            properties.put(name, text.toString().trim());
        }
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            event = parser.next();
        }
    }

    /** Moves to the next child start tag of the element at depth; false at its end tag. */
    private static boolean next(XmlPullParser parser, int depth) throws XmlPullParserException, IOException {
        int event = parser.next();
        while (event != XmlPullParser.START_TAG) {
            if ((event == XmlPullParser.END_TAG && parser.getDepth() == depth) || event == XmlPullParser.END_DOCUMENT) {
                return false;
            }
            event = parser.next();
        }
        return true;
    }
}
