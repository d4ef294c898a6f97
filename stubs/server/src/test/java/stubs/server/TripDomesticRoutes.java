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
 *     value, "全部" or 0 days does not filter; a keyword search takes the date as the earliest
 *     departure), as TripDomesticListResponse {Tour_List [{Tour_Type, TourInfo_List}],
 *     Filter_Data} echoing the search, its Departure_Date as the server writes it
 *     (yyyy-MM-ddT00:00:00). 400 when Departure_Date is not yyyy/MM/dd.</li>
 * <li>GET /TourApp/Home/GetSalesKeyword — the keyword page's groups of keywords.json
 *     (TripDomesticKeywordSearchResponse).</li>
 * <li>GET /TourApp/Itinerary/Init?Tour_No= — the product page of details.json
 *     (TripDomesticDetailResponse) with the member's favourite mark; 404 for an unknown tour.</li>
 * <li>GET /BookingApp/Calendar/GetTourOptions/{Tour_No} — booking step 1 of bookings.json
 *     (TripDomesticOrderSelectDateResponse); 404 for a tour that has none.</li>
 * <li>POST /BookingApp/Calendar/GetCalendarInfo {Tour_No, Start_Date, End_Date,
 *     Departure_Place_Value, Tour_Option_List} — the tour's room types and its priced dates within
 *     the range (TripDomesticOrderSelectDateCalendarInfoResponse); a sold-out date shows "額滿".</li>
 * <li>POST /BookingApp/Calendar/GetPriceByDate {Tour_No, Tour_Date, ...} — the price of that date
 *     (TripDomesticOrderSelectDatePriceDetailResponse {Price_Detail}), with Sold_Out_Note set for a
 *     sold-out date; 400 for a date the tour does not leave on.</li>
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
    private JsonObject keywords;
    /** Tour_No -> booking step 1 of bookings.json. */
    public final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    /** Tour_Code -> product page of details.json. */
    public final Map<String, JsonObject> details = new LinkedHashMap<>();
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
        keywords = seed.object("keywords");
        router.get(HOST, "/TourApp/Home/GetSalesKeyword", req -> StubResponse.ok(
                Json.baseWith("Keyword_Search_List", keywords.get("Keyword_Search_List").deepCopy())));
        for (JsonElement e : seed.array("bookings")) {
            JsonObject b = e.getAsJsonObject();
            bookings.put(Json.integer(b, "Tour_No", 0), b);
        }
        for (JsonElement e : seed.array("details")) {
            JsonObject d = e.getAsJsonObject();
            details.put(Json.str(d, "Tour_Code"), d);
        }
        router.get(HOST, "/TourApp/Itinerary/Init", this::detail);
        router.get(HOST, "/BookingApp/Calendar/GetTourOptions/{Tour_No}", this::tourOptions);
        router.post(HOST, "/BookingApp/Calendar/GetCalendarInfo", this::calendarInfo);
        router.post(HOST, "/BookingApp/Calendar/GetPriceByDate", this::priceByDate);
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

    private StubResponse detail(StubRequest req) throws StubServer.BadRequest {
        String tourNo = req.query("Tour_No");
        JsonObject d = tourNo == null ? null : details.get(tourNo);
        if (d == null) throw new StubServer.BadRequest(404, "查無此行程", "no tour " + tourNo);
        JsonObject o = Json.base(null, null, null);
        for (var e : Json.without(d, Set.of("_comment")).entrySet()) o.add(e.getKey(), e.getValue());
        return StubResponse.ok(o);
    }

    private JsonObject booking(int tourNo) throws StubServer.BadRequest {
        JsonObject b = bookings.get(tourNo);
        if (b == null) throw new StubServer.BadRequest(404, "查無此行程", "no booking for tour " + tourNo);
        return b;
    }

    private static final Set<String> BOOKING_SERVER_ONLY = Set.of("_comment", "Room_Types", "Prices", "Sold_Out");

    private StubResponse tourOptions(StubRequest req) throws StubServer.BadRequest {
        int tourNo;
        try {
            tourNo = Integer.parseInt(req.pathParam("Tour_No"));
        } catch (NumberFormatException e) {
            throw new StubServer.BadRequest("Tour_No must be a number");
        }
        JsonObject o = Json.base(null, null, null);
        for (var e : Json.without(booking(tourNo), BOOKING_SERVER_ONLY).entrySet()) o.add(e.getKey(), e.getValue());
        return StubResponse.ok(o);
    }

    private StubResponse calendarInfo(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject b = booking(Json.integer(body, "Tour_No", 0));
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        if (start == null || end == null || !start.matches("\\d{4}/\\d{2}/\\d{2}") || !end.matches("\\d{4}/\\d{2}/\\d{2}")) {
            throw new StubServer.BadRequest("Start_Date and End_Date must be yyyy/MM/dd");
        }
        Set<String> soldOut = new java.util.HashSet<>();
        for (JsonElement d : Json.array(b.get("Sold_Out"))) soldOut.add(d.getAsString());
        JsonArray days = new JsonArray();
        for (var e : b.getAsJsonObject("Prices").entrySet()) {
            String date = e.getKey();
            if (date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
            JsonObject day = new JsonObject();
            day.addProperty("Date", date);
            boolean full = soldOut.contains(date);
            day.addProperty("Retail_Price", full ? "額滿" : "$" + e.getValue().getAsInt());
            day.addProperty("Retail_Price_Color", full ? "#B4B4B4" : "#FC4C02");
            days.add(day);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("THSR_Room_Id", "");
        o.add("Room_Type_List", b.get("Room_Types").deepCopy());
        o.add("Day_List", days);
        o.addProperty("Price_Remark", "每人售價");
        o.addProperty("Remark_Color", "#6E6E6E");
        return StubResponse.ok(o);
    }

    private StubResponse priceByDate(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject b = booking(Json.integer(body, "Tour_No", 0));
        String date = Json.str(body, "Tour_Date");
        JsonElement price = date == null ? null : b.getAsJsonObject("Prices").get(date);
        if (price == null) throw new StubServer.BadRequest(400, "查無此出發日", "no departure on " + date);
        boolean full = false;
        for (JsonElement d : Json.array(b.get("Sold_Out"))) full |= d.getAsString().equals(date);
        JsonObject detail = new JsonObject();
        detail.addProperty("Show_Price", String.valueOf(price.getAsInt()));
        detail.addProperty("Price_Note", "每人售價，含稅");
        detail.addProperty("Sold_Out_Note", full ? "此日期已額滿，請選擇其他日期" : "");
        JsonArray list = new JsonArray();
        JsonObject adult = new JsonObject();
        adult.addProperty("type", "大人");
        adult.addProperty("price", String.valueOf(price.getAsInt()));
        list.add(adult);
        detail.add("Price_List", list);
        detail.add("GA4", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(Json.baseWith("Price_Detail", detail));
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
        boolean byKeyword = "Keyword".equals(Json.str(body, "Search_Value"));
        JsonArray found = new JsonArray();
        Map<String, Map<String, Boolean>> filterItems = new LinkedHashMap<>();
        for (JsonObject t : tours) {
            if (!anyValue(departure) && !departure.equals(Json.str(t, "Departure_City_Value"))) continue;
            if (!anyValue(travel) && !travel.equals(Json.str(t, "Travel_City_Value"))) continue;
            if (!anyValue(days) && !days.equals(Json.str(t, "Tour_Days"))) continue;
            if (date != null && !date.isEmpty() && !(byKeyword ? departsFrom(t, date) : departsOn(t, date))) continue;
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
        String shownDate = date == null || date.isEmpty()
                ? Json.str(searchHome.getAsJsonObject("Departure_Date_Range"), "Start_Date") : date;
        o.addProperty("Departure_Date", shownDate.replace('/', '-') + "T00:00:00");
        o.addProperty("Keyword", keyword == null ? "" : keyword);
        o.addProperty("Reset_Filter_Mark", false);
        o.addProperty("Reset_Key_Word", "");
        o.addProperty("Reset_Filter_Explain", "");
        o.addProperty("Keyword_Type", "");
        // The one tour type is always there, empty when nothing matched: the results screen
        // shows one page per type.
        JsonArray tourList = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("Tour_Type", "國內旅遊");
        group.addProperty("Type_Remark", "");
        group.add("TourInfo_List", found);
        tourList.add(group);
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

    /** "" , "全部" (all) and "0" (any number of days) are the form's "no limit". */
    private static boolean anyValue(String v) {
        return v.isEmpty() || v.equals("全部") || v.equals("0");
    }

    private static boolean departsFrom(JsonObject t, String date) {
        for (JsonElement d : Json.array(t.get("Departure_Dates"))) if (d.getAsString().compareTo(date) >= 0) return true;
        return false;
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
