package app;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Client of the company backend. Every call blocks (callers run it in AsyncTask.doInBackground)
 * and returns the parsed JSON reply, or null on any failure (no base URL, IO error, a body that is
 * not JSON); callers treat null as "no internet".
 *
 * The base URL is a setting, read on each request from the system property "backend.url": the
 * server's root, e.g. http://127.0.0.1:PORT. This client adds "/api", the logbook client
 * (app.torrarex.map.TorrarexApi) "/mylog". The start command and the tests set it to the
 * stand-in's server.BackendServer#url().
 *
 * A path is its enum name split after the first word, the rest in lowerCamel, then the caller's
 * suffix: GetPath.UserContractCrewlist with "/4711" is GET {backend.url}/api/user/contractCrewlist/4711.
 * A non-null userAuth travels in the "userAuth" header.
 */
public class ApiClient {
    public static String userAuth;

    public enum GetPath {
        BasicShutdown,
        UserContracts, UserContract, UserContractCrewlist, UserContractHistory, UserContractTransfer,
        UserMasterMiles,
        ListBoat, ListBase, ListCheckin, ListArea, ListPort,
        ListPraemien, ListCyteRel, ListCruises, ListCruise, ListInsiderInfos,
        /** Daily EUR reference rates, for ExchangeRateTask. */
        ListExchangeRates
    }

    public enum PostPath {
        UserLogin, UserGetUsersForEmail,
        UserCrewlistAddMember, UserCrewlistEditMember, UserContractAddDocument,
        UserUploadCyteRel, UserUploadInsiderInfos,
        MessagesOrderCatalog
    }

    public static JSONObject get(GetPath path, String suffix) {
        return request("GET", url("/api/", path.name(), suffix), userAuth, null);
    }

    /** The contract screen passes the suffix first. */
    public static JSONObject get(String suffix, GetPath path) {
        return get(path, suffix);
    }

    public static JSONObject post(PostPath path, String suffix, JSONObject body) {
        return request("POST", url("/api/", path.name(), suffix), userAuth,
                String.valueOf(body).getBytes(StandardCharsets.UTF_8));
    }

    /** {backend.url}{prefix}{first word}[/{rest}]{suffix}; null without a base URL. */
    public static String url(String prefix, String name, String suffix) {
        String base = System.getProperty("backend.url");
        if (base == null) {
            return null;
        }
        int i = 1;
        while (i < name.length() && !Character.isUpperCase(name.charAt(i))) {
            i++;
        }
        String rest = i < name.length() ? "/" + Character.toLowerCase(name.charAt(i)) + name.substring(i + 1) : "";
        return base + prefix + name.substring(0, i).toLowerCase(Locale.ROOT) + rest + (suffix == null ? "" : suffix);
    }

    /** Sends body (none when null) and parses the reply; null on any failure. */
    public static JSONObject request(String method, String url, String auth, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            if (auth != null) {
                connection.setRequestProperty("userAuth", auth);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
