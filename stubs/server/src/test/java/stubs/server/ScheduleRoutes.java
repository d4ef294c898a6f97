package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Schedule tab: member.api.example /Member/Schedule... (api/service/ScheduleApi,
 * ScheduleModifyApi, ScheduleInsertApi, ScheduleShareApi) over the members' trip items of
 * data/schedule/schedules.json, and the Google Place Details call of api/service/GoogleApi over
 * data/schedule/places.json (the same landmarks as the Places SDK stand-in's PlaceCatalog).
 * Every member route needs the member token (else 403, which the app shows as its login prompt);
 * edits last for the run.
 * <ul>
 * <li>GET /Member/Schedule — ScheduleResponse {Refresh_Remind, Modify_Mark, Schedule_List}: the
 *     member's items ordered by Schedule_Full_Time (items without a time, 1900-01-01, keep their
 *     place after the order items of their order).</li>
 * <li>GET /Member/Schedule/Refresh — syncs the member's orders (clears Modify_Mark) and answers the
 *     same list.</li>
 * <li>GET /Member/Schedule/{Schedule_No} — Schedule_Data of one of the member's items (404 for
 *     another's or an unknown one). Custom items carry Start_Place and coordinates, and null
 *     Title_Info/StartEnd_Info, so both ScheduleDetailResponse and ScheduleCustomResponse read
 *     it.</li>
 * <li>POST /Member/Schedule/StartTime {Schedule_No, Start_Time} — sets an item's start time (only
 *     items with Edit_Time_Mark); Start_Time as "yyyy年MM月dd日 HH:mm", "yyyy/MM/dd HH:mm" or ISO.</li>
 * <li>GET /Member/Schedule/TourInfo/{Order_No} — TourInfo {Tour_Name, Data_List} of the member's
 *     order.</li>
 * <li>GET /Member/Download/HotelList?TourCode&amp;TourDate — the tour's hotel list file (bytes).</li>
 * <li>POST /Member/Schedule — adds a custom item (title and time required).
 *     POST /Member/Schedule/Modify — edits one; POST /Member/Schedule/Delete {Schedule_No} —
 *     removes one. Only custom items (Biz_Type 自訂) can be edited or removed.</li>
 * <li>POST /Member/Schedule/Send {Send_List, Mail_List} — checks the items and addresses and
 *     answers SendSchedule_Data {Schedule_Url}; GET on that url sends the mail once (kept in
 *     {@link #outbox}).</li>
 * <li>GET maps.googleapis.com/maps/api/place/details/json?key&amp;place_id&amp;fields — {result:
 *     {geometry: {location: {lat, lng}}}, status}; status NOT_FOUND for an unknown place id,
 *     INVALID_REQUEST without one (open: Google's client sends no app token).</li>
 * </ul>
 */
public final class ScheduleRoutes implements Routes {
    public static final String HOST = "member.api.example";
    public static final String GOOGLE_HOST = "maps.googleapis.com";
    public static final String CUSTOM = "自訂";
    static final String NO_TIME = "1900-01-01T00:00:00";
    /** Seed keys the list and detail answers leave out (the detail keys live under "_detail"). */
    private static final Set<String> SERVER_ONLY = Set.of("Member_No");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final List<DateTimeFormatter> INPUT_TIMES = List.of(
            DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"),
            ISO);

    /** The members' items, edited in place for the run (seed objects with Member_No and _detail). */
    public final List<JsonObject> schedules = new CopyOnWriteArrayList<>();
    /** Mails sent through a share url: {To: [addresses], Schedule_No_List: [...], Member_No}. */
    public final List<JsonObject> outbox = new CopyOnWriteArrayList<>();
    /** Members whose orders changed since their last sync (Modify_Mark). */
    private final Set<String> needSync = ConcurrentHashMap.newKeySet();
    /** Share token -> the mail it sends (removed once sent). */
    private final Map<String, JsonObject> pendingShares = new ConcurrentHashMap<>();
    private final AtomicInteger nextNo = new AtomicInteger(9001);
    private JsonArray tourInfos;
    private JsonArray hotelLists;
    private JsonArray places;
    private String refreshRemind;
    private StubServer.Shared shared;

    @Override
    public String area() {
        return "schedule";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        this.shared = shared;
        JsonObject members = seed.object("members");
        refreshRemind = Json.str(members, "Refresh_Remind");
        for (JsonElement e : Json.array(members.get("Need_Sync"))) needSync.add(e.getAsString());
        for (JsonElement e : seed.array("schedules")) schedules.add(e.getAsJsonObject());
        tourInfos = seed.array("tour_info");
        hotelLists = seed.array("hotel_lists");
        places = seed.array("places");

        router.get(HOST, "/Member/Schedule", this::list);
        router.get(HOST, "/Member/Schedule/Refresh", this::refresh);
        router.get(HOST, "/Member/Schedule/{Schedule_No}", this::detail);
        router.post(HOST, "/Member/Schedule/StartTime", this::startTime);
        router.get(HOST, "/Member/Schedule/TourInfo/{Order_No}", this::tourInfo);
        router.get(HOST, "/Member/Download/HotelList", this::hotelList);
        router.post(HOST, "/Member/Schedule", this::insert);
        router.post(HOST, "/Member/Schedule/Modify", this::modify);
        router.post(HOST, "/Member/Schedule/Delete", this::delete);
        router.post(HOST, "/Member/Schedule/Send", this::share);
        router.get(HOST, "/Member/Schedule/Send/{Token}", this::sendMail);
        router.get(GOOGLE_HOST, "/maps/api/place/details/json", this::placeDetails).open();
    }

    /** The logged-in member's number; without one, 403 (the app's onApiDeny: the login prompt). */
    private String member(StubRequest req) throws StubServer.BadRequest {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(403, "請先登入會員", "member token missing or not valid");
        return memberNo;
    }

    /** One of the member's items, or 404. */
    private JsonObject item(String memberNo, String scheduleNo) throws StubServer.BadRequest {
        if (scheduleNo == null || scheduleNo.isBlank()) throw new StubServer.BadRequest(400, "查無此行程", "Schedule_No is required");
        for (JsonObject s : schedules) {
            if (memberNo.equals(Json.str(s, "Member_No")) && scheduleNo.equals(Json.str(s, "Schedule_No"))) return s;
        }
        throw new StubServer.BadRequest(404, "查無此行程", "no schedule " + scheduleNo + " of member " + memberNo);
    }

    // ---- list ----

    private StubResponse list(StubRequest req) throws Exception {
        return StubResponse.ok(listOf(member(req)));
    }

    private StubResponse refresh(StubRequest req) throws Exception {
        String memberNo = member(req);
        needSync.remove(memberNo);
        return StubResponse.ok(listOf(memberNo));
    }

    private JsonObject listOf(String memberNo) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : schedules) if (memberNo.equals(Json.str(s, "Member_No"))) mine.add(s);
        mine.sort(Comparator.comparing(ScheduleRoutes::sortKey));
        JsonArray out = new JsonArray();
        for (JsonObject s : mine) {
            JsonObject row = Json.without(s, SERVER_ONLY);
            row.remove("_detail");
            out.add(row);
        }
        boolean modify = needSync.contains(memberNo);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Refresh_Remind", modify ? refreshRemind : "");
        res.addProperty("Modify_Mark", modify);
        res.add("Schedule_List", out);
        return res;
    }

    /**
     * Items sort by start time; an item still without a time (1900-01-01) sorts by its order's
     * Sort_Time seed key, so it stays beside its order's other items until the member sets it.
     */
    private static String sortKey(JsonObject s) {
        String time = Json.str(s, "Schedule_Full_Time");
        if (time == null || time.startsWith("1900")) {
            JsonObject d = s.getAsJsonObject("_detail");
            String sort = d == null ? null : Json.str(d, "Sort_Time");
            return (sort == null ? "9999" : sort) + "~" + Json.str(s, "Schedule_No");
        }
        return time + " " + Json.str(s, "Schedule_No");
    }

    // ---- detail ----

    private StubResponse detail(StubRequest req) throws Exception {
        JsonObject s = item(member(req), req.pathParam("Schedule_No"));
        JsonObject d = s.has("_detail") ? s.getAsJsonObject("_detail") : new JsonObject();
        boolean custom = CUSTOM.equals(Json.str(s, "Biz_Type"));
        JsonObject data = new JsonObject();
        data.addProperty("Schedule_Type", Json.str(s, "Schedule_Type"));
        data.addProperty("Biz_Type", Json.str(s, "Biz_Type"));
        data.addProperty("Schedule_Title", Json.str(s, "Schedule_Title"));
        data.addProperty("Pic_Size", Json.str(s, "Pic_Size"));
        data.addProperty("Pic_Url", Json.str(s, "Pic_Url"));
        data.addProperty("Schedule_Memo", strOr(d, "Schedule_Memo", ""));
        data.addProperty("Start_Place", strOr(d, "Start_Place", ""));
        data.add("Place_Latitude", s.get("Place_Latitude"));
        data.add("Place_Longitude", s.get("Place_Longitude"));
        data.addProperty("Schedule_Full_Time", Json.str(s, "Schedule_Full_Time"));
        data.addProperty("Edit_Time_Mark", Json.bool(s, "Edit_Time_Mark"));
        data.addProperty("Edit_FullTime_Mark", Json.bool(d, "Edit_FullTime_Mark"));
        // Custom items read Title_Info/StartEnd_Info as plain strings (ScheduleCustomData), so they
        // get null; order items get the objects ScheduleData reads.
        data.add("Title_Info", custom || !d.has("Title_Info") ? JsonNull.INSTANCE : d.get("Title_Info"));
        data.add("StartEnd_Info", custom ? JsonNull.INSTANCE : s.get("StartEnd_Info"));
        data.add("Data_List", d.has("Data_List") ? d.get("Data_List") : new JsonArray());
        return StubResponse.ok(Json.baseWith("Schedule_Data", data));
    }

    private static String strOr(JsonObject o, String field, String dflt) {
        String v = o == null ? null : Json.str(o, field);
        return v == null ? dflt : v;
    }

    // ---- time ----

    private StubResponse startTime(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        JsonObject s = item(memberNo, Json.str(body, "Schedule_No"));
        if (!Json.bool(s, "Edit_Time_Mark")) throw new StubServer.BadRequest(400, "此行程時間無法修改", "Edit_Time_Mark is false");
        LocalDateTime time = parseTime(Json.str(body, "Start_Time"));
        setTime(s, time);
        return StubResponse.ok(Json.base(null, null, null));
    }

    static LocalDateTime parseTime(String text) throws StubServer.BadRequest {
        if (text == null || text.isBlank()) throw new StubServer.BadRequest(400, "請選擇行程時間", "Start_Time is required");
        for (DateTimeFormatter f : INPUT_TIMES) {
            try {
                return LocalDateTime.parse(text.trim(), f);
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        throw new StubServer.BadRequest(400, "行程時間格式錯誤", "unreadable Start_Time " + text);
    }

    /** Writes the full time and the list's date and time texts ("yyyy/MM/dd(週)", "HH:mm"). */
    private static void setTime(JsonObject s, LocalDateTime time) {
        s.addProperty("Schedule_Full_Time", time.format(ISO));
        String[] week = {"一", "二", "三", "四", "五", "六", "日"};
        s.addProperty("Schedule_Date", time.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                + "(" + week[time.getDayOfWeek().getValue() - 1] + ")");
        s.addProperty("Time_Info", time.format(DateTimeFormatter.ofPattern("HH:mm")));
    }

    // ---- tour information and hotel list ----

    private StubResponse tourInfo(StubRequest req) throws Exception {
        String memberNo = member(req);
        String orderNo = req.pathParam("Order_No");
        boolean mine = false;
        for (JsonObject s : schedules) {
            mine |= memberNo.equals(Json.str(s, "Member_No")) && orderNo.equals(String.valueOf(Json.integer(s, "Order_No", -1)));
        }
        if (mine) {
            for (JsonElement e : tourInfos) {
                JsonObject t = e.getAsJsonObject();
                if (orderNo.equals(String.valueOf(Json.integer(t, "Order_No", -2)))) {
                    return StubResponse.ok(Json.baseWith("TourInfo", Json.without(t, Set.of("Order_No"))));
                }
            }
        }
        throw new StubServer.BadRequest(404, "查無此訂單", "no tour info of order " + orderNo + " for member " + memberNo);
    }

    private StubResponse hotelList(StubRequest req) throws Exception {
        member(req);
        String tourCode = req.query("TourCode");
        String tourDate = req.query("TourDate");
        for (JsonElement e : hotelLists) {
            JsonObject h = e.getAsJsonObject();
            if (Json.str(h, "Tour_Code").equals(tourCode) && Json.str(h, "Tour_Date").equals(tourDate)) {
                String type = Json.str(h, "Content_Type");
                return StubResponse.bytes(200, type, Json.str(h, "Text").getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new StubServer.BadRequest(404, "查無飯店名單", "no hotel list for " + tourCode + " " + tourDate);
    }

    // ---- custom items ----

    private StubResponse insert(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        String title = Json.str(body, "Schedule_Title");
        if (title == null || title.isBlank()) throw new StubServer.BadRequest(400, "請輸入行程名稱", "Schedule_Title is required");
        LocalDateTime time = parseTime(Json.str(body, "Start_Time"));
        JsonObject s = new JsonObject();
        s.addProperty("Member_No", memberNo);
        s.addProperty("Schedule_No", "C" + nextNo.getAndIncrement());
        s.addProperty("Order_No", 0);
        s.addProperty("Biz_Type", CUSTOM);
        s.addProperty("Schedule_Type", "");
        s.addProperty("Schedule_Remark", "");
        s.addProperty("Edit_Time_Mark", false);
        s.addProperty("Pic_Size", "");
        s.addProperty("Pic_Url", "");
        s.addProperty("Schedule_Top_Pic", "");
        s.addProperty("Remind_Time", "");
        s.add("StartEnd_Info", JsonNull.INSTANCE);
        s.addProperty("Schedule_Multi_Mark", false);
        s.add("ScheduleNo_List", new JsonArray());
        s.add("_detail", new JsonObject());
        applyCustom(s, title, time, body);
        schedules.add(s);
        return StubResponse.ok(Json.base(null, null, null));
    }

    private StubResponse modify(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        JsonObject s = customItem(memberNo, Json.str(body, "Schedule_No"));
        String title = Json.str(body, "Schedule_Title");
        if (title == null || title.isBlank()) throw new StubServer.BadRequest(400, "請輸入行程名稱", "Schedule_Title is required");
        applyCustom(s, title, parseTime(Json.str(body, "Start_Time")), body);
        return StubResponse.ok(Json.base(null, null, null));
    }

    private StubResponse delete(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject s = customItem(memberNo, req.jsonString("Schedule_No"));
        schedules.remove(s);
        return StubResponse.ok(Json.base(null, null, null));
    }

    private JsonObject customItem(String memberNo, String scheduleNo) throws StubServer.BadRequest {
        JsonObject s = item(memberNo, scheduleNo);
        if (!CUSTOM.equals(Json.str(s, "Biz_Type"))) throw new StubServer.BadRequest(400, "訂單行程無法修改", scheduleNo + " is not a custom item");
        return s;
    }

    /** Title, time, place (coordinates as the strings the app sends, "0" for none) and memo. */
    private static void applyCustom(JsonObject s, String title, LocalDateTime time, JsonObject body) throws StubServer.BadRequest {
        double lat = coordinate(body, "Place_Latitude");
        double lng = coordinate(body, "Place_Longitude");
        String place = strOr(body, "Start_Place", "");
        String memo = strOr(body, "Schedule_Memo", "");
        s.addProperty("Schedule_Title", title);
        setTime(s, time);
        s.addProperty("Place_Latitude", lat);
        s.addProperty("Place_Longitude", lng);
        JsonObject content = new JsonObject();
        content.addProperty("Content_Title", place);
        content.addProperty("Content_Description1", memo);
        content.add("Content_Description2", JsonNull.INSTANCE);
        content.add("Content_Description3", JsonNull.INSTANCE);
        s.add("Content_Info", content);
        JsonObject d = s.getAsJsonObject("_detail");
        d.addProperty("Start_Place", place);
        d.addProperty("Schedule_Memo", memo);
    }

    private static double coordinate(JsonObject body, String field) throws StubServer.BadRequest {
        String v = Json.str(body, field);
        if (v == null || v.isBlank()) return 0.0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.BadRequest(400, "地點座標錯誤", "unreadable " + field + " " + v);
        }
    }

    // ---- share by e-mail ----

    private StubResponse share(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        JsonArray send = Json.array(body.get("Send_List"));
        JsonArray mails = Json.array(body.get("Mail_List"));
        if (send.isEmpty()) throw new StubServer.BadRequest(400, "請選擇要分享的行程", "Send_List is empty");
        if (mails.isEmpty()) throw new StubServer.BadRequest(400, "請輸入收件人信箱", "Mail_List is empty");
        JsonArray nos = new JsonArray();
        for (JsonElement e : send) {
            nos.add(Json.str(item(memberNo, Json.str(e.getAsJsonObject(), "Schedule_No")), "Schedule_No"));
        }
        JsonArray to = new JsonArray();
        for (JsonElement e : mails) {
            String address = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "Mail_Address") : null;
            if (address == null || !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.BadRequest(400, "信箱格式錯誤", "bad Mail_Address " + address);
            }
            to.add(address);
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("Member_No", memberNo);
        mail.add("To", to);
        mail.add("Schedule_No_List", nos);
        String token = UUID.randomUUID().toString().replace("-", "");
        pendingShares.put(token, mail);
        JsonObject data = new JsonObject();
        data.addProperty("Schedule_Url", "https://" + HOST + "/Member/Schedule/Send/" + token);
        return StubResponse.ok(Json.baseWith("SendSchedule_Data", data));
    }

    private StubResponse sendMail(StubRequest req) throws Exception {
        member(req);
        JsonObject mail = pendingShares.remove(req.pathParam("Token"));
        if (mail == null) throw new StubServer.BadRequest(404, "分享連結已失效", "unknown or used share token");
        mail.addProperty("Sent_Time", LocalDateTime.now().format(ISO));
        outbox.add(mail);
        return StubResponse.ok(Json.base(null, null, null));
    }

    // ---- Google Place Details ----

    private StubResponse placeDetails(StubRequest req) {
        String placeId = req.query("place_id");
        JsonObject res = new JsonObject();
        if (placeId == null || placeId.isBlank()) {
            res.add("result", JsonNull.INSTANCE);
            res.addProperty("status", "INVALID_REQUEST");
            return StubResponse.ok(res);
        }
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            if (placeId.equals(Json.str(p, "place_id"))) {
                JsonObject location = new JsonObject();
                location.add("lat", p.get("lat"));
                location.add("lng", p.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.add("geometry", geometry);
                res.add("result", result);
                res.addProperty("status", "OK");
                return StubResponse.ok(res);
            }
        }
        res.add("result", JsonNull.INSTANCE);
        res.addProperty("status", "NOT_FOUND");
        return StubResponse.ok(res);
    }
}
