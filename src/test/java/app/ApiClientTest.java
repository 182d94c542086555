package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.torrarex.map.TorrarexApi;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start().seed(new JSONObject("{customers:[{email:'a@b.de', password:'pw', addresses:"
                + "[{id:'1', userAuth:'tok', ml_userauth:'mltok', ml_userId:'u1', ml_username:'ann'}]}],"
                + "contracts:[{owner:'tok', contractNumber:'4711', contractDetails:{id:{contract:'4711'}}}]}"));
        System.setProperty("backend.url", server.url());
        ApiClient.userAuth = "tok";
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void getReadsTheContractDetails() {
        JSONObject reply = ApiClient.get(ApiClient.GetPath.UserContract, "/4711");
        assertEquals("4711", reply.optJSONObject("contractDetails").optJSONObject("id").optString("contract"));
    }

    @Test
    public void postedCrewMemberIsInTheCrewList() throws Exception {
        JSONObject member = new JSONObject().put("contractNumber", "4711").put("firstnameTemp", "Bo");
        assertFalse(ApiClient.post(ApiClient.PostPath.UserCrewlistAddMember, null, member).optBoolean("error", true));
        JSONObject crew = ApiClient.get(ApiClient.GetPath.UserContractCrewlist, "/4711");
        assertEquals("Bo", crew.optJSONArray("contractCrewlist").optJSONObject(0).optString("firstName"));
    }

    @Test
    public void errorReplyIsPassedOnAndNoServerGivesNull() throws Exception {
        JSONObject login = new JSONObject().put("email", "a@b.de").put("password", "wrong");
        JSONObject reply = ApiClient.post(ApiClient.PostPath.UserLogin, null, login);
        assertTrue(reply.optBoolean("error"));
        assertFalse(reply.optString("message").isEmpty());
        server.stop();
        assertNull(ApiClient.get(ApiClient.GetPath.BasicShutdown, null));
    }

    @Test
    public void logbookCommentGoesToAnUploadedWaypoint() throws Exception {
        TorrarexApi api = TorrarexApi.apiInstance;
        api.setUserAuth("mltok");
        Map<String, String> params = new HashMap<>();
        params.put("uuid", "c1");
        JSONObject page = new JSONObject("{waypoints:[{uuid:'w1'}]}");
        assertFalse(api.postJson(TorrarexApi.PostEndpoint.CruiseUpload, "", page, params).optBoolean("error", true));
        JSONObject comment = new JSONObject().put("message", "Hi");
        assertEquals("Cruise not found",
                api.postJson(TorrarexApi.PostEndpoint.WaypointsInsertComment, "/w2", comment).optString("message"));
        api.postJson(TorrarexApi.PostEndpoint.WaypointsInsertComment, "/w1", comment);
        JSONObject comments = api.request(TorrarexApi.GetEndpoint.WaypointsGetComments, "/w1");
        assertEquals("u1", comments.optJSONArray("comments").optJSONObject(0).optString("userauth"));
    }
}
