// Stand-in for the company backend's weather route (GET /mylog/weather?lat&lon&hourly&days): a
// synthetic forecast in the reply shape the app reads, computed deterministically from position,
// date and hour.
package server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON reply from the query map. Coordinates outside ±90/±180 return only a data.error
 * entry. Otherwise data holds one current_condition and one weather entry per requested day
 * (default 1), each with eight 3-hourly slots when hourly is "true". Every field value comes from
 * pick, which hashes the position rounded to tenths of a degree, the UTC day number, the hour and
 * a per-field salt into a range.
 */
final class Weather {
    private static final int[] CODES = {113, 116, 119, 122, 176, 200};
    private static final String[] TEXTS = {"Klar", "Teilweise bewölkt", "Bewölkt", "Bedeckt",
            "Stellenweise Regen", "Gewitter"};
    private static final String[] POINTS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW",
            "WSW", "W", "WNW", "NW", "NNW"};

    private Weather() {
    }

    static JSONObject forecast(Map<String, String> query) throws JSONException {
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        JSONObject data = new JSONObject();
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            data.put("error", new JSONArray().put(new JSONObject().put("msg", "Unable to find any matching weather location")));
            return new JSONObject().put("data", data);
        }
        Calendar day = Calendar.getInstance();
        int hourNow = day.get(Calendar.HOUR_OF_DAY);
        long dayNo = day.getTimeInMillis() / 86400000L;
        data.put("current_condition", new JSONArray().put(hour(lat, lon, dayNo, hourNow, "temp_C")
                .put("lang_de", new JSONArray().put(new JSONObject().put("value", TEXTS[pick(lat, lon, dayNo, hourNow, 1, 6)])))));
        JSONArray weather = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (int d = 0; d < Integer.parseInt(query.getOrDefault("days", "1")); d++, dayNo++) {
            int base = temperature(lat, lon, dayNo, 12);
            JSONObject entry = new JSONObject().put("date", format.format(day.getTime()))
                    .put("maxtempC", String.valueOf(base + 3)).put("mintempC", String.valueOf(base - 5));
            if (Boolean.parseBoolean(query.get("hourly"))) {
                JSONArray hourly = new JSONArray();
                for (int h = 0; h < 24; h += 3) {
                    hourly.put(hour(lat, lon, dayNo, h, "tempC").put("time", String.valueOf(h * 100))
                            .put("precipMM", String.valueOf(pick(lat, lon, dayNo, h, 2, 4) / 2.0))
                            .put("visibility", String.valueOf(5 + pick(lat, lon, dayNo, h, 3, 6))));
                }
                entry.put("hourly", hourly);
            }
            weather.put(entry);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new JSONObject().put("data", data.put("weather", weather));
    }

    private static JSONObject hour(double lat, double lon, long dayNo, int hour, String temperatureKey) throws JSONException {
        int degree = pick(lat, lon, dayNo, hour, 4, 360);
        return new JSONObject().put(temperatureKey, String.valueOf(temperature(lat, lon, dayNo, hour)))
                .put("weatherCode", String.valueOf(CODES[pick(lat, lon, dayNo, hour, 1, 6)]))
                .put("windspeedKmph", String.valueOf(pick(lat, lon, dayNo, hour, 5, 45)))
                .put("winddirDegree", String.valueOf(degree))
                .put("winddir16Point", POINTS[(int) Math.round(degree / 22.5) % 16])
                .put("pressure", String.valueOf(995 + pick(lat, lon, dayNo, hour, 6, 35)));
    }

    /** Warmer near the equator and in the afternoon. */
    private static int temperature(double lat, double lon, long dayNo, int hour) {
        return (int) Math.round(28 - Math.abs(lat) / 3 - 4 * Math.cos((hour - 3) * Math.PI / 12))
                + pick(lat, lon, dayNo, 0, 7, 5);
    }

    private static int pick(double lat, double lon, long dayNo, int hour, int salt, int range) {
        return Math.floorMod(Objects.hash(Math.round(lat * 10), Math.round(lon * 10), dayNo, hour, salt), range);
    }

    /** Great-circle distance in metres. */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
