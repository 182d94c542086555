package app.torrarex.map;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;

import app.ApiClient;

/**
 * Client of the logbook backend ("MyLog"), at {backend.url}/mylog with paths made as in
 * {@link ApiClient} (PostEndpoint.WaypointsInsertComment with "/uuid" is
 * POST .../mylog/waypoints/insertComment/uuid). Calls block and return the parsed reply or null on
 * any failure. The logbook userAuth (the customer's ml_userauth) is read on each request, so a
 * caller may swap it around a single call.
 */
public class TorrarexApi {
    public static final TorrarexApi apiInstance = new TorrarexApi();

    private volatile String userAuth;

    public enum PostEndpoint {
        Pois, BasicLogin, CruiseUpload, UserRegisterPushDevice, UserUnregisterPushDevice,
        WaypointsInsertComment, WaypointsUploadVideo, CruiseShare
    }

    public enum GetEndpoint {
        PoisMarkAsSpam, WaypointsGetComments
    }

    public String getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
    }

    public JSONObject request(GetEndpoint endpoint, String suffix) {
        return ApiClient.request("GET", ApiClient.url("/mylog/", endpoint.name(), suffix), userAuth, null);
    }

    public JSONObject postJson(PostEndpoint endpoint, String suffix, JSONObject body) {
        return postJson(endpoint, suffix, body, null);
    }

    /** The params, if any, go in the query string. */
    public JSONObject postJson(PostEndpoint endpoint, String suffix, JSONObject body, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&")
                        .append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
            }
        }
        return ApiClient.request("POST", ApiClient.url("/mylog/", endpoint.name(), suffix) + query, userAuth,
                String.valueOf(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the file's bytes as the request body. */
    public JSONObject uploadFile(PostEndpoint endpoint, String suffix, File file) {
        try {
            return ApiClient.request("POST", ApiClient.url("/mylog/", endpoint.name(), suffix), userAuth,
                    Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return null;
        }
    }

    /** Current conditions, and with hourly set the hourly forecast, for the given number of days. */
    public JSONObject loadWeather(double latitude, double longitude, boolean hourly, int days) {
        String base = System.getProperty("backend.url");
        return ApiClient.request("GET", base + "/mylog/weather?lat=" + latitude + "&lon=" + longitude
                + "&hourly=" + hourly + "&days=" + days, null, null);
    }
}
