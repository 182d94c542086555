/*
 * Holds one day of a cruise itinerary read from a JSON object: a heading, a description, and three
 * large image values with their texts, exposed through final fields and matching getters.
 */
package app.booking.model;

import org.json.JSONObject;

/**
 * CruiseDay
 */

public class CruiseDay {
    public final String dayHeading;
    public final String dayDescription;
    public final String img1Large;
    public final String img2Large;
    public final String img3Large;
    public final String img1Text;
    public final String img2Text;
    public final String img3Text;

    /**
     * Every field is read with optString, so a missing key gives an empty string instead of an
     * exception; a day with fewer images has empty fields for the unused slots.
     */
    public CruiseDay(JSONObject json) {
        json.optString("dayNo");
        dayHeading = json.optString("dayHeading");
        dayDescription = json.optString("dayDescription");
        json.optString("img1Small");
        img1Large = json.optString("img1Large");
        json.optString("img2Small");
        img2Large = json.optString("img2Large");
        json.optString("img3Small");
        img3Large = json.optString("img3Large");
        img1Text = json.optString("img1Text");
        img2Text = json.optString("img2Text");
        img3Text = json.optString("img3Text");
    }

    // The cruise details list reads the fields under these names.
    public String getDayHeading() {
        return dayHeading;
    }

    public String getDayDescription() {
        return dayDescription;
    }

    public String getImg1Large() {
        return img1Large;
    }

    public String getImg2Large() {
        return img2Large;
    }

    public String getImg3Large() {
        return img3Large;
    }

    public String getImg1Text() {
        return img1Text;
    }

    public String getImg2Text() {
        return img2Text;
    }

    public String getImg3Text() {
        return img3Text;
    }
}
