/*
 * Parses one insider info entry from JSON into its text, area name, coordinates, type, image path
 * and published date, which the insider info list reads through getters.
 */
package app.booking.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * InsiderInfo
 */

public class InsiderInfo {
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final String imagePath;
    public final double lat;
    public final double lon;
    public final int type;
    public final String areaName;
    public final String insiderInfoText;
    public Date publishedDate;

    public InsiderInfo(JSONObject json) {
        json.optString("id");
        // publishedDate stays null when publishedDateTime is missing or does not match yyyy-MM-dd
        // HH:mm:ss, e.g. a value without the time part, and getPublishedDate then returns null.
        try {
            publishedDate = DATE_FORMAT.parse(json.optString("publishedDateTime"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        insiderInfoText = json.optString("insiderInfoText");
        json.optString("contact_desired");
        json.optString("id_area");
        // Missing coordinates become NaN, and a missing type becomes 0.
        lat = json.optDouble("lat");
        lon = json.optDouble("lon");
        type = json.optInt("type");
        imagePath = json.optString("imagePath");
        areaName = json.optString("areaName");
        json.optString("ueber_ort");
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    // The insider info list reads these fields under the names below.
    public String getAreaName() {
        return areaName;
    }

    public Date getPublishedDate() {
        return publishedDate;
    }

    public int getType() {
        return type;
    }

    public String getInsiderInfoText() {
        return insiderInfoText;
    }
}
