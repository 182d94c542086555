package app.booking.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Cruise
 */

public class Cruise {
    /**
     * Parses day-only values; the resulting Date is midnight of that day in the default time zone.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final String cruiseId;
    public final String boatTypeName;
    public final String headline;
    public final String author;
    public final String introText;
    public final String kml;
    public Date charterStartDate;
    public Date charterEndDate;
    public final List<CruiseDay> days;

    public Cruise(JSONObject json) {
        cruiseId = json.optString("cruiseId");
        boatTypeName = json.optString("boatTypeName");
        // If the start date fails to parse, both dates stay null. If only the end date fails, the
        // start date is kept and the end date stays null.
        try {
            charterStartDate = DATE_FORMAT.parse(json.optString("charterStartDate"));
            charterEndDate = DATE_FORMAT.parse(json.optString("charterEndDate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        json.optString("cruiseLocations");
        headline = json.optString("cruiseHeadline");
        author = json.optString("cruiseAuthor");
        introText = json.optString("cruiseIntrotext");
        kml = json.optString("cruiseKml");
        json.optString("id_area");
        json.optString("areaName");
        // Always starts empty, because this constructor reads no day entries from the JSON.
        days = new ArrayList<>();
    }

    /**
     * Gets boat type name.
     *
     * @return the boat type name
     */
    public String getBoatTypeName() {
        return boatTypeName;
    }

    /**
     * Gets charter end date.
     *
     * @return the charter end date
     */
    public Date getCharterEnd() { return charterEndDate; }

    /**
     * Gets author.
     *
     * @return the author
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Gets headline.
     *
     * @return the headline
     */
    public String getHeadline() {
        return headline;
    }

    /**
     * Gets intro text.
     *
     * @return the intro text
     */
    public String getIntroText() {
        return introText;
    }

    // The cruise details list reads the days and dates under these names.
    public List<CruiseDay> getDays() {
        return days;
    }

    public Date getDate() {
        return charterStartDate;
    }

    public Date getEnd() {
        return getCharterEnd();
    }
}
