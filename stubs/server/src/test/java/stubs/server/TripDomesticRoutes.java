package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * api-domestic.example (and domestic.api.example for the older search-home client), domestic trips
 * (api/service/trip/domestic/TripDomesticHomeApi.kt, TripDomesticSearchHomeApi.kt,
 * TripDomesticListApi.kt), over data/trip: the search form of search_home.json and the catalogue of
 * tours.json (one entry per tour, with the server's own Departure_City_Value, Travel_City_Value,
 * Departure_Dates and Keywords beside the fields of api/response/trip/domestic/
 * TripDomesticListTourInfo):
 * <ul>
 * <li>GET /TourApp/Home/Init — TripDomesticSearchResponse {Search_Init, Departure_City_List,
 *     Travel_City_List, Departure_Date_Range, Travel_Days_List, HSR_Attribute_List}.</li>
 * <li>POST /TourApp/Search/ListTourForSearch — body api/request/trip/domestic/
 *     TripDomesticListRequest {Departure_City, Travel_City, Travel_Days, HSR_Holiday_Attribute
 *     (each {Option_Value, Option_Text}), Departure_Date, Keyword}: the tours leaving from that city
 *     for that city, of that many days, departing on that date and holding the keyword (an empty
 *     value does not filter), as TripDomesticListResponse {Tour_List [{Tour_Type, TourInfo_List}],
 *     Filter_Data} echoing the search. 400 when Departure_Date is not yyyy/MM/dd.</li>
 * <li>POST api-member.example /member/Maintain/OrderDetailNew {Order_No} — the member's domestic
 *     trip order of data/trip/orders.json as TripDomesticOrderDetailResponse {Order_Detail}; 404
 *     for an unknown order or one of another member, 401 without a member token.</li>
 * </ul>
 */
public final class TripDomesticRoutes implements Routes {
    public static final String HOST = "api-domestic.example";
    public static final String OLD_HOST = "domestic.api.example";
    public static final String MEMBER_HOST = "api-member.example";

    private static final Set<String> SERVER_ONLY =
            Set.of("Departure_City_Value", "Travel_City_Value", "Departure_Dates", "Keywords");
    /** Filter_Type_Value -> shown name of the filter categories the tours' Filter_Info use. */
    private static final Map<String, String> CATEGORY_TEXT = Map.of("traffic", "交通方式");
    private static final Map<String, String> ITEM_TEXT = Map.of("train", "火車", "hsr", "高鐵", "bus", "巴士");

    private JsonObject searchHome;
    public final List<JsonObject> tours = new ArrayList<>();
    /** Order_No -> the order as the server keeps it (with its Member_No). */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private StubServer.Shared shared;

    @Override
    public String area() {
        return "trip";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        searchHome = seed.object("search_home");
        for (JsonElement e : seed.array("tours")) tours.add(e.getAsJsonObject());
        router.get(HOST, "/TourApp/Home/Init", this::homeInit);
        router.get(OLD_HOST, "/TourApp/Home/Init", this::homeInit);
        router.post(HOST, "/TourApp/Search/ListTourForSearch", this::search);
        this.shared = shared;
        for (JsonElement e : seed.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            orders.put(Json.str(o, "Order_No"), o);
        }
        router.post(MEMBER_HOST, "/member/Maintain/OrderDetailNew", this::orderDetail);
    }

    private StubResponse orderDetail(StubRequest req) throws StubServer.BadRequest {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        String orderNo = req.jsonString("Order_No");
        JsonObject o = orderNo == null ? null : orders.get(orderNo);
        if (o == null) throw new StubServer.BadRequest(404, "查無此訂單", "no order " + orderNo);
        if (!memberNo.equals(Json.str(o, "Member_No"))) {
            throw new StubServer.BadRequest(404, "查無此訂單", "order " + orderNo + " is another member's");
        }
        return StubResponse.ok(Json.baseWith("Order_Detail", Json.without(o, Set.of("Member_No"))));
    }

    private StubResponse homeInit(StubRequest req) {
        JsonObject o = Json.base(null, null, null);
        for (var e : searchHome.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return StubResponse.ok(o);
    }

    private StubResponse search(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String departure = optionValue(body, "Departure_City");
        String travel = optionValue(body, "Travel_City");
        String days = optionValue(body, "Travel_Days");
        String date = Json.str(body, "Departure_Date");
        String keyword = Json.str(body, "Keyword");
        if (date != null && !date.isEmpty() && !date.matches("\\d{4}/\\d{2}/\\d{2}")) {
            throw new StubServer.BadRequest("Departure_Date must be yyyy/MM/dd");
        }
        JsonArray found = new JsonArray();
        Map<String, Map<String, Boolean>> filterItems = new LinkedHashMap<>();
        for (JsonObject t : tours) {
            if (!departure.isEmpty() && !departure.equals(Json.str(t, "Departure_City_Value"))) continue;
            if (!travel.isEmpty() && !travel.equals(Json.str(t, "Travel_City_Value"))) continue;
            if (!days.isEmpty() && !days.equals(Json.str(t, "Tour_Days"))) continue;
            if (date != null && !date.isEmpty() && !departsOn(t, date)) continue;
            if (keyword != null && !keyword.isBlank() && !holds(t, keyword)) continue;
            found.add(Json.without(t, SERVER_ONLY));
            for (JsonElement f : Json.array(t.get("Filter_Info"))) {
                String cat = Json.str(f.getAsJsonObject(), "Filter_Type_Value");
                for (JsonElement item : Json.array(f.getAsJsonObject().get("Filter_Item_List"))) {
                    filterItems.computeIfAbsent(cat, k -> new LinkedHashMap<>())
                            .put(Json.str(item.getAsJsonObject(), "Item_Value"), false);
                }
            }
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Search_Value", Json.str(body, "Search_Value"));
        o.add("Departure_City", option(body, "Departure_City"));
        o.add("Travel_City", option(body, "Travel_City"));
        o.add("Travel_Days", option(body, "Travel_Days"));
        o.add("HSR_Holiday_Attribute", option(body, "HSR_Holiday_Attribute"));
        o.addProperty("Departure_Date", date == null ? "" : date);
        o.addProperty("Keyword", keyword == null ? "" : keyword);
        o.addProperty("Reset_Filter_Mark", false);
        o.addProperty("Reset_Key_Word", "");
        o.addProperty("Reset_Filter_Explain", "");
        o.addProperty("Keyword_Type", "");
        JsonArray tourList = new JsonArray();
        if (!found.isEmpty()) {
            JsonObject group = new JsonObject();
            group.addProperty("Tour_Type", "國內旅遊");
            group.addProperty("Type_Remark", "");
            group.add("TourInfo_List", found);
            tourList.add(group);
        }
        o.add("Tour_List", tourList);
        o.add("Filter_Data", filterData(date, filterItems));
        return StubResponse.ok(o);
    }

    private JsonObject filterData(String date, Map<String, Map<String, Boolean>> items) {
        JsonObject range = searchHome.getAsJsonObject("Departure_Date_Range");
        JsonObject departureDate = new JsonObject();
        departureDate.addProperty("Display_Mark", true);
        departureDate.addProperty("Start_Date", Json.str(range, "Start_Date"));
        departureDate.addProperty("End_Date", Json.str(range, "End_Date"));
        departureDate.addProperty("Selected_Start", date == null ? "" : date);
        departureDate.addProperty("Selected_End", date == null ? "" : date);
        JsonArray categories = new JsonArray();
        items.forEach((cat, values) -> {
            JsonArray options = new JsonArray();
            values.forEach((value, selected) -> {
                JsonObject opt = new JsonObject();
                opt.addProperty("Item_Value", value);
                opt.addProperty("Item_Text", ITEM_TEXT.getOrDefault(value, value));
                opt.addProperty("Selected_Mark", selected);
                options.add(opt);
            });
            JsonObject c = new JsonObject();
            c.addProperty("Filter_Type_Text", CATEGORY_TEXT.getOrDefault(cat, cat));
            c.addProperty("Filter_Type_Value", cat);
            c.add("Filter_Item_List", options);
            categories.add(c);
        });
        JsonObject o = new JsonObject();
        o.add("Departure_Date", departureDate);
        o.add("Filter_List", categories);
        return o;
    }

    private static String optionValue(JsonObject body, String field) {
        JsonElement e = body.get(field);
        if (e == null || !e.isJsonObject()) return "";
        String v = Json.str(e.getAsJsonObject(), "Option_Value");
        return v == null ? "" : v;
    }

    /** The request's option echoed back, or an empty pair. */
    private static JsonObject option(JsonObject body, String field) {
        JsonObject o = new JsonObject();
        JsonElement e = body.get(field);
        JsonObject in = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        o.addProperty("Option_Value", Json.str(in, "Option_Value") == null ? "" : Json.str(in, "Option_Value"));
        o.addProperty("Option_Text", Json.str(in, "Option_Text") == null ? "" : Json.str(in, "Option_Text"));
        return o;
    }

    private static boolean departsOn(JsonObject t, String date) {
        for (JsonElement d : Json.array(t.get("Departure_Dates"))) if (d.getAsString().equals(date)) return true;
        return false;
    }

    private static boolean holds(JsonObject t, String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : new String[]{"Tour_Name", "Keywords"}) {
            String v = Json.str(t, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }
}
