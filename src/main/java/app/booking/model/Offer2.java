/*
 * Reads an offer from a JSON object and keeps its category, name, large image and both masterMiles
 * values as strings; a missing key leaves the matching field as an empty string.
 */
package app.booking.model;

import org.json.JSONObject;

/**
 * Offer2
 */

public class Offer2 {
    public final String category;
    public final String name;
    public final String largeImage;
    public final String masterMiles;
    public final String masterMilesOffer;

    public Offer2(JSONObject json) {
        json.optString("id");
        category = json.optString("kategorie");
        name = json.optString("name");
        json.optString("beschreibungKurz");
        json.optString("beschreibungLang");
        json.optString("bildKlein");
        largeImage = json.optString("bildGroß");
        json.optString("logo");
        json.optString("logoLink");
        json.optString("link");
        masterMiles = json.optString("masterMiles");
        masterMilesOffer = json.optString("masterMilesAngebot");
    }
}
