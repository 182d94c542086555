/*
 * Builds a map spot from a JSON object: a place name, an image value and coordinates. Each is
 * stored under its data name and again under the name the map screen reads, so both sets of
 * getters return the same values.
 */
package app.booking.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

/**
 * FishingSpot
 */

public class FishingSpot {
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final String image;
    public final double lat;
    public final double lon;
    public final String placeName;
    // The map screen reads the spot under these names.
    public final double latitude;
    public final double longitude;
    public final String title;
    public final String imageUrl;

    public FishingSpot(JSONObject json) {
        json.optString("id");
        json.optString("revier_id");
        placeName = json.optString("place_name");
        image = json.optString("image");
        // optDouble gives NaN when the key is missing or not numeric, so a spot without
        // coordinates holds NaN rather than 0.
        lat = json.optDouble("lat");
        lon = json.optDouble("lon");
        latitude = lat;
        longitude = lon;
        title = placeName;
        imageUrl = image;
        // A released_at value that does not match DATE_FORMAT, an empty one included, is printed,
        // and the object is still built.
        try {
            DATE_FORMAT.parse(json.optString("released_at"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getImage() {
        return image;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
