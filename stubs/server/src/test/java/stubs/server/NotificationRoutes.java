package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * member-api.travel.example /Notification (api/service/NotificationApi.kt), over the members'
 * notifications of data/notification/notifications.json (edits last for the run):
 * <ul>
 * <li>GET /Notification/Unread — api/response/NotificationUnreadResponse {Unread_Count}: the
 *     logged-in member's notifications whose Noti_Status is not 已讀. Without a valid member token:
 *     400 (the app's MainViewModel then logs the user out).</li>
 * <li>POST /Notification/Push — body api/request/NotificationPushRequest {Push_No, Push_Id}: records
 *     that the push was opened on that device; 404 for an unknown Push_No.
 *     Answers NotificationPushResponse (BaseResponse fields only).</li>
 * <li>POST /Notification/Modify/Status — body api/request/NotificationStatusRequest
 *     {NotiId_List: [{Noti_Id}], Noti_Status: 已讀 | 刪除}: marks the member's notifications read or
 *     deletes them. Answers NotificationSetReadResponse (BaseResponse fields only).</li>
 * <li>GET /{NotificationCode}?PageIndex=&PageSize=&PushType= — api/response/NotificationResponse
 *     {Notification: {Notification_List, PushType_List}}: the logged-in member's notifications
 *     (code "Notification"), newest first, of one push type (all when PushType is empty), one
 *     1-based page; Unread_Mark is true until the member reads it. PushType_List comes from
 *     data/notification/push_types.json. Without a member: 400; an unknown code: 404.</li>
 * </ul>
 */
public final class NotificationRoutes implements Routes {
    public static final String HOST = "member-api.travel.example";
    public static final String READ = "已讀";
    public static final String UNREAD = "未讀";
    public static final String DELETE = "刪除";

    /** The members' notifications, edited in place for the run (seed objects, with Member_No). */
    public final List<JsonObject> notifications = new CopyOnWriteArrayList<>();
    /** Push_No -> Push_Ids it was opened on. */
    public final Map<String, List<String>> opened = new ConcurrentHashMap<>();
    private StubServer.Shared shared;
    private JsonArray pushTypes;

    @Override
    public String area() {
        return "notification";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        this.shared = shared;
        for (JsonElement e : seed.array("notifications")) notifications.add(e.getAsJsonObject());
        pushTypes = seed.array("push_types");
        router.get(HOST, "/Notification/Unread", this::unread);
        router.post(HOST, "/Notification/Push", this::push);
        router.post(HOST, "/Notification/Modify/Status", this::modifyStatus);
        router.get(HOST, "/{NotificationCode}", this::list);
    }

    /** The logged-in member's number, or a 400 the app reads as a failed member call. */
    private String member(StubRequest req) throws StubServer.BadRequest {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(400, "請重新登入", "member token missing or not valid");
        return memberNo;
    }

    private StubResponse unread(StubRequest req) throws Exception {
        String memberNo = member(req);
        int count = 0;
        for (JsonObject n : notifications) {
            if (memberNo.equals(Json.str(n, "Member_No")) && !READ.equals(Json.str(n, "Noti_Status"))) count++;
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Unread_Count", count);
        return StubResponse.ok(res);
    }

    private StubResponse push(StubRequest req) throws Exception {
        String pushNo = req.jsonString("Push_No");
        String pushId = req.jsonString("Push_Id");
        if (pushNo == null || pushNo.isBlank() || pushId == null || pushId.isBlank()) {
            throw new StubServer.BadRequest("Push_No and Push_Id are required");
        }
        boolean known = false;
        for (JsonObject n : notifications) known |= pushNo.equals(Json.str(n, "Noti_Id"));
        if (!known) throw new StubServer.BadRequest(404, "", "no notification " + pushNo);
        opened.computeIfAbsent(pushNo, k -> new CopyOnWriteArrayList<>()).add(pushId);
        return StubResponse.ok(Json.base(null, null, null));
    }

    private StubResponse modifyStatus(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        String status = Json.str(body, "Noti_Status");
        if (!READ.equals(status) && !DELETE.equals(status)) {
            throw new StubServer.BadRequest("Noti_Status must be " + READ + " or " + DELETE);
        }
        JsonArray ids = Json.array(body.get("NotiId_List"));
        if (ids.isEmpty()) throw new StubServer.BadRequest("NotiId_List is empty");
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : ids) {
            String id = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "Noti_Id") : null;
            if (id != null) wanted.add(id);
        }
        for (JsonObject n : notifications) {
            if (!memberNo.equals(Json.str(n, "Member_No")) || !wanted.contains(Json.str(n, "Noti_Id"))) continue;
            if (DELETE.equals(status)) {
                notifications.remove(n);
            } else {
                n.addProperty("Noti_Status", READ);
                n.addProperty("Read_Time", LocalDateTime.now().toString());
            }
        }
        return StubResponse.ok(Json.base(null, null, null));
    }

    private StubResponse list(StubRequest req) throws Exception {
        String code = req.pathParam("NotificationCode");
        if (!"Notification".equalsIgnoreCase(code)) throw new StubServer.BadRequest(404, "", "no notification list " + code);
        String memberNo = member(req);
        int pageIndex = Math.max(1, parseInt(req.query("PageIndex"), 1));
        int pageSize = Math.max(1, parseInt(req.query("PageSize"), 30));
        String pushType = req.query("PushType");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notifications) {
            if (!memberNo.equals(Json.str(n, "Member_No"))) continue;
            if (pushType != null && !pushType.isBlank() && !pushType.equals(Json.str(n, "Push_Type"))) continue;
            mine.add(n);
        }
        mine.sort((a, b) -> Json.str(b, "Input_Time").compareTo(Json.str(a, "Input_Time")));
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            JsonObject n = mine.get(i);
            JsonObject item = new JsonObject();
            for (String f : new String[] {"Noti_Id", "Push_Type", "Push_Title", "Push_Content", "Input_Time", "Link_Type", "Link_Params"}) {
                item.addProperty(f, Json.str(n, f) == null ? "" : Json.str(n, f));
            }
            item.addProperty("Unread_Mark", !READ.equals(Json.str(n, "Noti_Status")));
            page.add(item);
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : pushTypes) types.add(Json.without(e.getAsJsonObject(), java.util.Set.of()));
        JsonObject result = new JsonObject();
        result.add("Notification_List", page);
        result.add("PushType_List", types);
        return StubResponse.ok(Json.baseWith("Notification", result));
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
