package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * portal-api.travel.example (the app's MODULE_URL):
 * <ul>
 * <li>POST /portal/notice/push — api/service/MemberApi.pushToken, body api/request/FirebaseToken
 *     {Push_Id}: registers the device's push token (with the device of the api token and the member
 *     when logged in); answers api/response/FirebaseTokenResponse (BaseResponse fields only).</li>
 * <li>GET /Bulletin/AutoDispalyBulletin — api/service/HomeApi.getBulletin: api/response/
 *     BulletinResponse {Bulletin: model/ticket/Bulletin}, the auto-display bulletin of
 *     data/portal/bulletins.json in force now with the highest priority, or null.
 *     {@link StubServer#setAutoBulletin}(false) makes it answer null.</li>
 * <li>GET /Bulletin/{BulletinNo} — api/service/NotificationBulletinApi: api/response/
 *     NotificationBulletinResponse {Bulletin: NotificationBulletin}; 404 for an unknown number.</li>
 * </ul>
 */
public final class PortalRoutes implements Routes {
    public static final String HOST = "portal-api.travel.example";

    static volatile boolean autoBulletin = true;

    /** Seed keys that steer the server and are not part of the app's models. */
    private static final Set<String> SERVER_ONLY = Set.of("Auto_Display", "Start_Time", "End_Time", "Priority");

    private JsonArray bulletins;
    private StubServer.Shared shared;
    /** Push_Id -> registration (device id, member number, time), for this run. */
    public final Map<String, Map<String, String>> pushRegistrations = new ConcurrentHashMap<>();

    @Override
    public String area() {
        return "portal";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        this.shared = shared;
        this.bulletins = seed.array("bulletins");
        router.post(HOST, "/portal/notice/push", this::pushToken);
        router.get(HOST, "/Bulletin/AutoDispalyBulletin", this::autoBulletin);
        router.get(HOST, "/Bulletin/{BulletinNo}", this::bulletinDetail);
    }

    private StubResponse pushToken(StubRequest req) throws Exception {
        String pushId = req.jsonString("Push_Id");
        if (pushId == null || pushId.isBlank()) throw new StubServer.BadRequest("Push_Id is required");
        String apiToken = shared.apiToken(req);
        String deviceId = apiToken == null ? "" : shared.apiTokens.getOrDefault(apiToken, "");
        String memberNo = shared.memberNo(req);
        pushRegistrations.put(pushId, Map.of(
                "device_id", deviceId,
                "member_no", memberNo == null ? "" : memberNo,
                "time", LocalDateTime.now().toString()));
        return StubResponse.ok(Json.base(null, null, null));
    }

    private StubResponse autoBulletin(StubRequest req) {
        JsonElement chosen = JsonNull.INSTANCE;
        if (autoBulletin) {
            LocalDateTime now = LocalDateTime.now();
            List<JsonObject> live = new ArrayList<>();
            for (JsonElement e : bulletins) {
                JsonObject b = e.getAsJsonObject();
                if (Json.bool(b, "Auto_Display") && inForce(b, now)) live.add(b);
            }
            live.sort(Comparator.<JsonObject>comparingInt(b -> Json.integer(b, "Priority", 0)).reversed()
                    .thenComparing(b -> Json.str(b, "Start_Time"), Comparator.reverseOrder()));
            if (!live.isEmpty()) {
                JsonObject b = Json.without(live.get(0), SERVER_ONLY);
                b.remove("Bulletin_Time"); // not part of model/ticket/Bulletin
                b.addProperty("Bulletin_No", Json.str(b, "Bulletin_No")); // a string in that model
                chosen = b;
            }
        }
        return StubResponse.ok(Json.baseWith("Bulletin", chosen));
    }

    private StubResponse bulletinDetail(StubRequest req) throws Exception {
        String no = req.pathParam("BulletinNo");
        for (JsonElement e : bulletins) {
            JsonObject b = e.getAsJsonObject();
            if (no.equals(Json.str(b, "Bulletin_No"))) {
                return StubResponse.ok(Json.baseWith("Bulletin", Json.without(b, SERVER_ONLY)));
            }
        }
        throw new StubServer.BadRequest(404, "查無此公告", "no bulletin " + no);
    }

    private static boolean inForce(JsonObject b, LocalDateTime now) {
        String from = Json.str(b, "Start_Time");
        String to = Json.str(b, "End_Time");
        return (from == null || !now.isBefore(LocalDateTime.parse(from)))
                && (to == null || now.isBefore(LocalDateTime.parse(to)));
    }
}
