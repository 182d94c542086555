// Stand-in for the company backend (main API at /api, logbook "MyLog" at /mylog): a small JDK
// HttpServer on the loopback address, its state in memory, each route computing its reply from
// its input and that state.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the company backend. Start it in-process with {@link #start()} (free port) or
 * {@link #start(int, JSONObject)}, or as a program: {@code server.BackendServer [port] [seed.json]},
 * which prints its {@link #url()}. The app's clients reach it through the system property
 * "backend.url" set to url(); their paths are /api/... and /mylog/... (see app.ApiClient).
 *
 * Seeding: {@link #seed(JSONObject)} and {@link #seed(File)} append each array of the given object
 * to the state's array of the same name and put any other value. State keys (all optional):
 * <ul>
 * <li>customers: [{email, password, addresses:[{id, userAuth, customerNumber, title, salutation,
 *   firstName, lastName, company, street, country, postCode, city, ml_username, ml_password,
 *   ml_userauth, ml_userId, offers:[..], miles:[{date, text, miles}]}]}]</li>
 * <li>contracts: [{owner (an address userAuth), contractNumber, id, contractDetails:{..},
 *   contractCrewlist:[..], contractHistory:{..}, contractTransfer:{..}}]</li>
 * <li>boats, bases, checkins, areas, ports: [{id, ..}]; praemien, cyteRel: [..];
 *   cruises: [{cruiseId, id_area, .., cruiseDays:[..]}]; insiderInfos: [{id_area, ..}] (newest first);
 *   pois: [{_id:{$oid}, category, loc:{coordinates:{latitude, longitude}}, createdAt, ..}];
 *   rates: [{code, rate}] (EUR based)</li>
 * <li>shutdown: false; {@link #setShutdown(boolean)} flips it.</li>
 * </ul>
 * What the server records (orders, pushDevices, logbookCruises, comments, spamVotes) is found under
 * the same names in {@link #state()}; stored uploads are served at /files/NAME.
 */
public class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final String[][] CREW_KEYS = {{"salutationTemp", "salutation"}, {"skipperTemp", "skipper"},
            {"firstnameTemp", "firstName"}, {"lastnameTemp", "lastName"}, {"emailTemp", "email"},
            {"birthdayTemp", "birthday"}, {"birthplaceTemp", "birthplace"}, {"countryTemp", "country"},
            {"cityTemp", "city"}, {"passTemp", "passNumber"}, {"passValidTemp", "passValid"}};
    private static final String[] ORDER_KEYS = {"salutation", "firstname", "lastname", "street", "zipCode", "city",
            "countryCode", "email"};

    private final HttpServer http;
    private final JSONObject state = new JSONObject();
    private final Set<String> loggedIn = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    public static BackendServer start() {
        return start(0, null);
    }

    public static BackendServer start(int port, JSONObject seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http);
            if (seed != null) {
                server.seed(seed);
            }
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException, JSONException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, null);
        if (args.length > 1) {
            server.seed(new File(args[1]));
        }
        System.out.println(server.url());
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public BackendServer seed(File json) throws IOException, JSONException {
        return seed(new JSONObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)));
    }

    public synchronized BackendServer seed(JSONObject data) throws JSONException {
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = data.opt(key);
            if (value instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    list(key).put(((JSONArray) value).opt(i));
                }
            } else {
                state.put(key, value);
            }
        }
        return this;
    }

    public synchronized void setShutdown(boolean shutdown) {
        try {
            state.put("shutdown", shutdown);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live state; read it under a lock on this server. */
    public JSONObject state() {
        return state;
    }

    private JSONArray list(String key) throws JSONException {
        JSONArray array = state.optJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            state.put(key, array);
        }
        return array;
    }

    private JSONObject find(String key, String field, String value) throws JSONException {
        JSONArray array = list(key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && value != null && value.equals(item.optString(field, null))) {
                return item;
            }
        }
        return null;
    }

    /** The address whose field (userAuth or ml_userauth) equals value. */
    private JSONObject address(String field, String value) throws JSONException {
        JSONArray customers = list("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONArray addresses = customers.getJSONObject(i).optJSONArray("addresses");
            for (int j = 0; addresses != null && j < addresses.length(); j++) {
                if (value != null && value.equals(addresses.getJSONObject(j).optString(field, null))) {
                    return addresses.getJSONObject(j);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                reply = files.get(path.substring(7));
                type = "application/octet-stream";
            } else {
                byte[] body = exchange.getRequestBody().readAllBytes();
                JSONObject answer;
                try {
                    answer = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                            exchange.getRequestHeaders().getFirst("userAuth"), body);
                } catch (JSONException | RuntimeException e) {
                    answer = error("Bad request: " + e.getMessage());
                }
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("error", false);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", true).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JSONObject route(String method, String path, Map<String, String> query, String auth, byte[] body) throws JSONException {
        String[] p = (path.replaceAll("^/+", "") + "/").split("/");
        String route = method + " " + (p.length > 2 ? "/" + p[0] + "/" + p[1] + "/" + p[2] : path);
        String arg = p.length > 3 ? p[3] : null;
        String arg2 = p.length > 4 ? p[4] : null;
        JSONObject in = method.equals("POST") && !route.endsWith("uploadVideo")
                ? new JSONObject(new String(body, StandardCharsets.UTF_8)) : null;
        switch (route) {
            case "GET /api/basic/shutdown":
                return ok().put("shutdown", state.optBoolean("shutdown"));
            case "POST /api/user/login":
                return login(in);
            case "POST /api/user/getUsersForEmail":
                return usersForEmail(in.optString("email"));
            case "POST /api/messages/orderCatalog":
                return orderCatalog(in);
            case "GET /api/list/boat":
                return reference("boats", "boatTypeDetails", arg);
            case "GET /api/list/base":
                return reference("bases", "baseDetails", arg);
            case "GET /api/list/checkin":
                return reference("checkins", "checkinDetails", arg);
            case "GET /api/list/area":
                return reference("areas", "area", arg);
            case "GET /api/list/port":
                return reference("ports", "port", arg);
            case "GET /api/list/praemien":
                return ok().put("praemien", list("praemien"));
            case "GET /api/list/cyteRel":
                return ok().put("cyteRel", list("cyteRel"));
            case "GET /api/list/cruises":
                return page("cruises", arg, arg2);
            case "GET /api/list/insiderInfos":
                return page("insiderInfos", arg, arg2);
            case "GET /api/list/cruise":
                JSONObject cruise = find("cruises", "cruiseId", arg);
                return cruise == null ? error("Unknown cruise")
                        : ok().put("cruiseDetails", new JSONObject().put("cruiseDays", cruise.optJSONArray("cruiseDays")));
            case "GET /api/list/exchangeRates":
                return ok().put("date", now().substring(0, 10)).put("rates", list("rates"));
            case "GET /mylog/weather":
                return Weather.forecast(query);
            case "POST /mylog/basic/login":
                return logbookLogin(in);
            case "POST /mylog/pois":
                return pois(in);
            default:
                return path.startsWith("/api/") ? userRoute(route, arg, in, address("userAuth", auth))
                        : logbookRoute(route, arg, arg2, query, body, in, address("ml_userauth", auth));
        }
    }

    private JSONObject userRoute(String route, String arg, JSONObject in, JSONObject caller) throws JSONException {
        if (caller == null) {
            return error("Unknown userAuth");
        }
        String owner = caller.optString("userAuth");
        JSONObject contract = find("contracts", "contractNumber", in != null ? in.optString("contractNumber") : arg);
        if (contract != null && !owner.equals(contract.optString("owner"))) {
            contract = null;
        }
        switch (route) {
            case "GET /api/user/contracts":
                return ok().put("contracts", summaries(owner));
            case "GET /api/user/contract":
                return contract == null ? error("Unknown contract") : ok().put("contractDetails", contract.optJSONObject("contractDetails"));
            case "GET /api/user/contractCrewlist":
                return contract == null ? error("Unknown contract") : ok().put("contractCrewlist", crew(contract));
            case "GET /api/user/contractHistory":
                return contract == null ? error("Unknown contract") : ok().put("contractHistory", contract.optJSONObject("contractHistory"));
            case "GET /api/user/contractTransfer":
                return contract == null ? error("Unknown contract") : ok().put("contractTransfer", contract.optJSONObject("contractTransfer"));
            case "GET /api/user/masterMiles":
                return masterMiles(caller);
            case "POST /api/user/crewlistAddMember":
            case "POST /api/user/crewlistEditMember":
                return contract == null ? error("Unknown contract") : saveCrewMember(contract, in, route.endsWith("EditMember"));
            case "POST /api/user/contractAddDocument":
                return contract == null ? error("Unknown contract") : addDocument(contract, in);
            case "POST /api/user/uploadCyteRel":
                return uploadCyteRel(in);
            case "POST /api/user/uploadInsiderInfos":
                JSONObject info = new JSONObject(in.toString()).put("id", String.valueOf(nextId++))
                        .put("id_area", in.optString("revierId"));
                JSONObject area = find("areas", "id", in.optString("revierId"));
                info.putOpt("areaName", area != null ? area.opt("name") : null);
                JSONArray infos = new JSONArray().put(info);
                for (int i = 0; i < list("insiderInfos").length(); i++) {
                    infos.put(list("insiderInfos").get(i));
                }
                state.put("insiderInfos", infos);
                return ok();
            default:
                return error("Unknown route " + route);
        }
    }

    private JSONObject login(JSONObject in) throws JSONException {
        JSONObject customer = find("customers", "email", in.optString("email"));
        if (customer == null || !customer.optString("password").equals(in.optString("password"))) {
            return error("Wrong e-mail or password");
        }
        loggedIn.add(customer.optString("email"));
        return ok();
    }

    private JSONObject usersForEmail(String email) throws JSONException {
        JSONObject customer = find("customers", "email", email);
        if (customer == null || !loggedIn.contains(email)) {
            return error("Not logged in");
        }
        JSONArray result = new JSONArray();
        JSONArray addresses = customer.optJSONArray("addresses");
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            JSONObject address = new JSONObject(addresses.getJSONObject(i).toString());
            address.remove("offers");
            address.remove("miles");
            result.put(new JSONObject().put("address", address)
                    .put("offers", addresses.getJSONObject(i).optJSONArray("offers"))
                    .put("contracts", summaries(address.optString("userAuth"))));
        }
        return ok().put("addresses", result);
    }

    private JSONArray summaries(String owner) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray contracts = list("contracts");
        for (int i = 0; i < contracts.length(); i++) {
            JSONObject contract = contracts.getJSONObject(i);
            if (owner.equals(contract.optString("owner"))) {
                JSONObject details = contract.optJSONObject("contractDetails");
                JSONObject travel = details.optJSONObject("travel");
                JSONObject summaryTravel = new JSONObject();
                for (String key : new String[]{"checkInDate", "checkInLocation", "checkOutDate", "checkOutLocation"}) {
                    summaryTravel.put(key, travel.opt(key));
                }
                result.put(new JSONObject()
                        .put("contract", new JSONObject().put("id", contract.opt("id"))
                                .put("contractNumber", contract.opt("contractNumber")))
                        .put("names", details.optJSONObject("names"))
                        .put("travel", summaryTravel)
                        .put("statusText", details.opt("statusText")));
            }
        }
        return result;
    }

    private static JSONArray crew(JSONObject contract) throws JSONException {
        if (!contract.has("contractCrewlist")) {
            contract.put("contractCrewlist", new JSONArray());
        }
        return contract.getJSONArray("contractCrewlist");
    }

    private JSONObject saveCrewMember(JSONObject contract, JSONObject in, boolean edit) throws JSONException {
        JSONObject member = null;
        JSONArray crew = crew(contract);
        for (int i = 0; edit && i < crew.length(); i++) {
            if (crew.getJSONObject(i).optString("id_crew").equals(in.optString("crewMemberId"))) {
                member = crew.getJSONObject(i);
            }
        }
        if (edit && member == null) {
            return error("Unknown crew member");
        }
        if (member == null) {
            String id = String.valueOf(nextId++);
            for (int i = 0; i < crew.length(); i++) { // a new id skips the seeded ones
                if (crew.getJSONObject(i).optString("id_crew").equals(id)) {
                    id = String.valueOf(nextId++);
                    i = -1;
                }
            }
            member = new JSONObject().put("id_crew", id);
            crew.put(member);
        }
        for (String[] keys : CREW_KEYS) {
            if (in.has(keys[0])) {
                member.put(keys[1], in.get(keys[0]));
            }
        }
        return ok();
    }

    private String storeFile(String name, String base64) throws JSONException {
        String file = (nextId++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(file, Base64.getMimeDecoder().decode(base64));
        return url() + "/files/" + file;
    }

    private JSONObject addDocument(JSONObject contract, JSONObject in) throws JSONException {
        String type = in.optString("imageType");
        String url = storeFile(type + ".jpg", in.optString("image"));
        if (type.equals("Segelschein")) {
            contract.getJSONObject("contractDetails").getJSONObject("documents").put("driversLicense", url);
        }
        return ok();
    }

    private JSONObject uploadCyteRel(JSONObject in) throws JSONException {
        String url = storeFile(in.optString("imageName", "spot.jpg"), in.optString("image"));
        list("cyteRel").put(new JSONObject().put("id", String.valueOf(nextId++)).put("revier_id", in.opt("revierId"))
                .put("place_name", in.opt("name")).put("image", url).put("lat", in.opt("lat"))
                .put("lon", in.opt("lon")).put("released_at", now()));
        return ok();
    }

    private JSONObject masterMiles(JSONObject caller) throws JSONException {
        long sum = 0;
        StringBuilder history = new StringBuilder();
        JSONArray miles = caller.optJSONArray("miles");
        for (int i = 0; miles != null && i < miles.length(); i++) {
            JSONObject entry = miles.getJSONObject(i);
            sum += entry.optLong("miles");
            history.append("<p>").append(entry.optString("date")).append(": ").append(entry.optString("text"))
                    .append(" (").append(entry.optLong("miles")).append(")</p>");
        }
        return ok().put("masterMiles", new JSONObject().put("firstName", caller.optString("firstName"))
                .put("lastName", caller.optString("lastName")).put("miles", String.valueOf(sum))
                .put("history", history.toString()));
    }

    private JSONObject reference(String key, String replyKey, String id) throws JSONException {
        JSONObject item = find(key, "id", id);
        return item == null ? error("Unknown id " + id) : ok().put(replyKey, item);
    }

    /** Items of the area, page from 1, without their cruiseDays; totals as a string. */
    private JSONObject page(String key, String page, String area) throws JSONException {
        JSONArray all = list(key);
        JSONArray items = new JSONArray();
        int count = 0;
        int first = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (item.optString("id_area").equals(area) && count++ >= first && items.length() < PAGE_SIZE) {
                JSONObject copy = new JSONObject(item.toString());
                copy.remove("cruiseDays");
                items.put(copy);
            }
        }
        return ok().put("totals", String.valueOf(count)).put(key, items);
    }

    private JSONObject orderCatalog(JSONObject in) throws JSONException {
        for (String key : ORDER_KEYS) {
            if (in.optString(key).trim().isEmpty()) {
                return error("Missing " + key);
            }
        }
        if (!in.optBoolean("masteryachting") && !in.optBoolean("sunsail") && !in.optBoolean("moorings")) {
            return error("No catalogue chosen");
        }
        list("orders").put(in);
        return ok();
    }

    private JSONObject logbookLogin(JSONObject in) throws JSONException {
        JSONObject address = address("ml_username", in.optString("username"));
        if (address == null || !address.optString("ml_password").equals(in.optString("password"))
                || !address.optString("userAuth").equals(in.optString("userAuth"))) {
            return error("Wrong username or password");
        }
        return ok().put("userId", userId(address));
    }

    private static String userId(JSONObject address) {
        return address.optString("ml_userId", "ml-" + address.optString("id"));
    }

    private JSONObject pois(JSONObject in) throws JSONException {
        String[] latLon = in.getString("coordinates").split(",");
        double lat = Double.parseDouble(latLon[0].trim());
        double lon = Double.parseDouble(latLon[1].trim());
        Set<String> types = new HashSet<>();
        for (String type : in.optString("type").split(",")) {
            if (!type.trim().isEmpty()) {
                types.add(type.trim());
            }
        }
        JSONArray result = new JSONArray();
        JSONArray pois = list("pois");
        for (int i = 0; i < pois.length(); i++) {
            JSONObject poi = pois.getJSONObject(i);
            JSONObject at = poi.getJSONObject("loc").getJSONObject("coordinates");
            double distance = Weather.haversine(lat, lon, at.getDouble("latitude"), at.getDouble("longitude"));
            if ((types.isEmpty() || types.contains(poi.optString("category"))) && distance <= in.optDouble("distance")) {
                result.put(new JSONObject(poi.toString()).put("distance", distance));
            }
        }
        return ok().put("data", new JSONObject().put("result", result));
    }

    private JSONObject logbookRoute(String route, String arg, String arg2, Map<String, String> query, byte[] body,
                                    JSONObject in, JSONObject caller) throws JSONException {
        if (caller == null) {
            return error("Unknown userAuth");
        }
        String userId = userId(caller);
        switch (route) {
            case "POST /mylog/user/registerPushDevice":
            case "POST /mylog/user/unregisterPushDevice":
                JSONObject device = find("pushDevices", "pushToken", in.optString("pushToken"));
                JSONArray devices = list("pushDevices");
                for (int i = devices.length() - 1; i >= 0; i--) {
                    if (devices.getJSONObject(i) == device) {
                        devices.remove(i);
                    }
                }
                if (route.endsWith("unregisterPushDevice")) {
                    return device == null ? error("Unknown device") : ok();
                }
                devices.put(in.put("userId", userId));
                return ok();
            case "POST /mylog/cruise/upload":
                return cruiseUpload(query, in, userId);
            case "POST /mylog/cruise/share":
                return cruiseShare(arg, userId);
            case "POST /mylog/waypoints/insertComment":
                if (cruiseOf(arg) == null) {
                    return error("Cruise not found");
                }
                list("comments").put(new JSONObject().put("_id", new JSONObject().put("$oid", String.format("%024x", nextId++)))
                        .put("waypoint", arg).put("author", in.optString("author")).put("message", in.optString("message"))
                        .put("createdDate", now()).put("createdDateLocale", in.optString("createdDateLocale"))
                        .put("userauth", userId).put("user", caller.optString("ml_username")));
                return ok();
            case "GET /mylog/waypoints/getComments":
                JSONArray comments = new JSONArray();
                for (int i = 0; i < list("comments").length(); i++) {
                    if (list("comments").getJSONObject(i).optString("waypoint").equals(arg)) {
                        comments.put(list("comments").getJSONObject(i));
                    }
                }
                return ok().put("comments", comments);
            case "GET /mylog/pois/markAsSpam":
                JSONObject poi = null;
                for (int i = 0; i < list("pois").length(); i++) {
                    if (list("pois").getJSONObject(i).getJSONObject("_id").optString("$oid").equals(arg)) {
                        poi = list("pois").getJSONObject(i);
                    }
                }
                if (poi == null) {
                    return error("Unknown poi");
                }
                if (find("spamVotes", "vote", arg + " " + userId) != null) {
                    return error("Already reported");
                }
                list("spamVotes").put(new JSONObject().put("vote", arg + " " + userId));
                poi.put("countSpamVotes", poi.optInt("countSpamVotes") + 1);
                return ok();
            case "POST /mylog/waypoints/uploadVideo":
                JSONObject cruise = cruiseOf(arg2);
                if (cruise == null || !cruise.optString("uuid").equals(arg)) {
                    return error("Cruise not found");
                }
                files.put((nextId++) + "-" + arg2 + ".mp4", body);
                return ok();
            default:
                return error("Unknown route " + route);
        }
    }

    /** The POI category of an uploaded highlight by its code (as the app's highlight search names them); above: "other". */
    private static final String[] HIGHLIGHT_CATEGORIES = {"", "gastronomy", "anchorage", "attraction", "harbour", "dangerSpot"};

    /** Stores the page by uuid and owner; its waypoints become known, its highlights POIs. */
    private JSONObject cruiseUpload(Map<String, String> query, JSONObject page, String userId) throws JSONException {
        String uuid = query.get("uuid");
        JSONObject cruise = find("logbookCruises", "uuid", uuid);
        if (cruise != null && !cruise.optString("owner").equals(userId)) {
            return error("Cruise belongs to another user");
        }
        if (cruise == null) {
            cruise = new JSONObject().put("uuid", uuid).put("owner", userId).put("waypoints", new JSONArray());
            list("logbookCruises").put(cruise);
        }
        cruise.put("page", page).put("timestamp", query.get("timestamp"));
        JSONArray waypoints = page.optJSONArray("waypoints");
        for (int i = 0; waypoints != null && i < waypoints.length(); i++) {
            JSONObject waypoint = waypoints.getJSONObject(i);
            cruise.getJSONArray("waypoints").put(waypoint.optString("uuid"));
            int highlight = waypoint.optInt("highlight"); // the app's PlaceType code, 0 for none
            if (highlight > 0) {
                list("pois").put(new JSONObject().put("_id", new JSONObject().put("$oid", String.format("%024x", nextId++)))
                        .put("name", waypoint.optString("title")).put("category", highlight < HIGHLIGHT_CATEGORIES.length ? HIGHLIGHT_CATEGORIES[highlight] : "other")
                        .put("author", userId).put("source", "cruise")
                        .put("loc", new JSONObject().put("coordinates", new JSONObject()
                                .put("latitude", waypoint.optDouble("latitude")).put("longitude", waypoint.optDouble("longitude"))))
                        .put("createdAt", new JSONObject().put("$date", new JSONObject().put("$numberLong", System.currentTimeMillis()))));
            }
        }
        return ok();
    }

    /** The uploaded cruise's share token (made once) and its logbook as a text file under /files. */
    private JSONObject cruiseShare(String uuid, String userId) throws JSONException {
        JSONObject cruise = find("logbookCruises", "uuid", uuid);
        if (cruise == null || !cruise.optString("owner").equals(userId)) {
            return error("Cruise not found");
        }
        if (!cruise.has("shareToken")) {
            cruise.put("shareToken", String.format("%024x", nextId++));
        }
        JSONObject page = cruise.getJSONObject("page");
        StringBuilder logbook = new StringBuilder(page.optString("title")).append('\n');
        JSONArray waypoints = page.optJSONArray("waypoints");
        for (int i = 0; waypoints != null && i < waypoints.length(); i++) {
            JSONObject waypoint = waypoints.getJSONObject(i);
            logbook.append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(waypoint.optLong("date"))))
                    .append(' ').append(waypoint.optDouble("latitude")).append(' ').append(waypoint.optDouble("longitude"))
                    .append(' ').append(waypoint.optString("title")).append('\n');
        }
        String name = "logbook-" + cruise.getString("shareToken") + ".txt";
        files.put(name, logbook.toString().getBytes(StandardCharsets.UTF_8));
        return ok().put("shareToken", cruise.getString("shareToken")).put("fileUri", url() + "/files/" + name);
    }

    private JSONObject cruiseOf(String waypointUuid) throws JSONException {
        JSONArray cruises = list("logbookCruises");
        for (int i = 0; i < cruises.length(); i++) {
            JSONArray waypoints = cruises.getJSONObject(i).getJSONArray("waypoints");
            for (int j = 0; j < waypoints.length(); j++) {
                if (waypoints.getString(j).equals(waypointUuid)) {
                    return cruises.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
