/*
 * Serves a hotel-booking HTTP API out of seeded JSON: register loads the hotels, cities, room
 * rule, promo codes and pre-booked orders, then binds each route to its handler. A list search
 * prices each matching hotel's cheapest room for nights times rooms and keeps that priced list in
 * sessions under a new random id. The filter route then narrows, sorts and pages the kept list, so
 * it depends on an earlier list call. The price list emits Key_Lists from which room intro,
 * booking init and reservation rebuild the hotel, room and stay, and quote applies the promo code
 * and coins to the total. Reservation checks the buyer and guests, quotes again, spends the coins
 * through MemberRoutes and stores the order in orders, which orderDetail and paymentDue read, with
 * Payable less Received as the amount still due; orderDetail looks in HsrRoutes' rail orders
 * first.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * hotel.tourapi.example (api/service/hotel/*), over the catalogue of data/hotel/hotels.json and
 * the cities of data/hotel/cities.json:
 * <ul>
 * <li>GET /Hotel/Search/SelectInit — HotelSearchViewRoomTypeRuleResponse (data/hotel/room_rule.json).</li>
 * <li>GET /Hotel/Search/Init — HotelSearchInitialResponse: the cities by area, each with its
 *     Search_Value "cityCode,,,,".</li>
 * <li>GET /Hotel/Search/AutoComplete?Search_Text= — HotelSearchResponse: cities (城市), districts
 *     (地區) and hotels (飯店) whose name contains the text; Search_Value is
 *     "cityCode,locationNo,hotelNo,longitude,latitude" (the app's order). An empty text is a 400.</li>
 * <li>POST /Hotel/Products/HotelList — body HotelListRequest: the hotels of the city (and district),
 *     or near the Coordinates, priced for the stay (room price x nights x rooms), first page of
 *     PageSize; the result is kept under a new SessionId for the filter route. Bad dates (not
 *     yyyy/MM/dd, check-out not after check-in) or no adult: 400.</li>
 * <li>POST /Hotel/Products/HotelListFilter — body HotelListFilterRequest: the session's hotels
 *     filtered by checked Hotel_Filter options (star grade), Hotel_Name, Price_Min/Max, sorted by
 *     Hotel_Sort, page PageIndex. An unknown SessionId answers Is_Cache_Exist false.</li>
 * <li>GET /Hotel/Products/HotelInformation/{Hotel_No} — HotelDetailResponse; 404 for an unknown hotel.</li>
 * <li>POST /Hotel/Products/HotelPriceListAll — body HotelDetailPriceRequest: the rooms that fit the
 *     party (Max_Pax per room) priced for the stay; a hotel's Project gives a special-price group.</li>
 * <li>POST /Hotel/Products/HotelRoomIntro — body HotelRoomDetailRequest {Key_List}: the room of
 *     the Room_Code key; 404 when the key names no room.</li>
 * <li>POST /Hotel/Order/BookingInit — body HotelPriceDetailRequest {Key_List, Promotion_Code,
 *     Coins_Number}: HotelPriceDetailResponse for the room of the keys, priced for the stay, less a
 *     valid promo code (data/hotel/promos.json; an unknown code or a total under its minimum gives
 *     Promotion_Error_Message) and the coins asked for. Coins need a logged-in member with enough of
 *     them (MemberRoutes.coins, the one balance), else 412 (the app's ValroVioException).</li>
 * <li>POST /Hotel/Order/Reservation — body HotelOrderRequest: checks the buyer's e-mail and mobile
 *     and each room leader's name (a failure answers Error_Response.Error_Message), then books:
 *     a new Order_No, the coins spent from the member's balance (MemberRoutes.spendCoins), the order kept in {@link #orders}
 *     (with data/hotel/orders.json's, booked before the run).</li>
 * <li>POST member.tourapi.example /member/Maintain/OrderDetailNew {Order_No}: the booked order as
 *     Order_Detail_Info — a hotel order as HotelOrderDetailResponse (paid or not by its Received,
 *     eTicket_Mark when the member area holds e-tickets of it, MemberRoutes.eTickets), a rail order
 *     of HsrRoutes as HsrOrderDetailResponse; 404 for an unknown order or another member's.</li>
 * </ul>
 */
public final class HotelRoutes implements Routes {
    public static final String HOST = "hotel.tourapi.example";
    /** The member host the hotel and rail order details are read from. */
    public static final String ORDER_HOST = "member.tourapi.example";
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    public final List<JsonObject> hotels = new ArrayList<>();
    private final List<JsonObject> cities = new ArrayList<>();
    private JsonObject roomRule;
    /** SessionId -> the priced hotels of one list search. */
    public final Map<String, List<JsonObject>> sessions = new ConcurrentHashMap<>();
    private final List<JsonObject> promos = new ArrayList<>();
    /**
     * Order_No -> the booked order (OrderDetailInfo fields plus Member_No, Payable and Received, what
     * is paid of it), in booking order: data/hotel/orders.json's, then the run's.
     */
    public final Map<String, JsonObject> orders = new java.util.concurrent.ConcurrentSkipListMap<>();
    private final java.util.concurrent.atomic.AtomicInteger nextOrderNo = new java.util.concurrent.atomic.AtomicInteger(8_000_001);
    private StubServer.Shared shared;

    @Override
    public String area() {
        return "hotel";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        for (JsonElement e : seed.array("hotels")) hotels.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("cities")) cities.add(e.getAsJsonObject());
        roomRule = seed.object("room_rule");
        this.shared = shared;
        for (JsonElement e : seed.array("promos")) promos.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("orders")) orders.put(Json.str(e.getAsJsonObject(), "Order_No"), e.getAsJsonObject().deepCopy());
        router.get(HOST, "/Hotel/Search/SelectInit", req -> StubResponse.ok(withBase(roomRule.deepCopy())));
        router.get(HOST, "/Hotel/Search/Init", this::searchInit);
        router.get(HOST, "/Hotel/Search/AutoComplete", this::autoComplete);
        router.post(HOST, "/Hotel/Products/HotelList", this::hotelList);
        router.post(HOST, "/Hotel/Products/HotelListFilter", this::hotelListFilter);
        router.get(HOST, "/Hotel/Products/HotelInformation/{Hotel_No}", this::information);
        router.post(HOST, "/Hotel/Products/HotelPriceListAll", this::priceList);
        router.post(HOST, "/Hotel/Products/HotelRoomIntro", this::roomIntro);
        router.post(HOST, "/Hotel/Order/BookingInit", this::bookingInit);
        router.post(HOST, "/Hotel/Order/Reservation", this::reservation);
        router.post(ORDER_HOST, "/member/Maintain/OrderDetailNew", this::orderDetail);
    }

    // ---- search ---------------------------------------------------------------------------------

    private StubResponse searchInit(StubRequest req) {
        Map<String, JsonArray> byArea = new java.util.LinkedHashMap<>();
        for (JsonObject c : cities) {
            byArea.computeIfAbsent(Json.str(c, "Area_Name"), k -> new JsonArray()).add(place(Json.str(c, "City_Name"), cityValue(c)));
        }
        JsonArray areas = new JsonArray();
        for (var e : byArea.entrySet()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("Place_Category", "城市");
            detail.add("Place_List", e.getValue());
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject area = new JsonObject();
            area.addProperty("Area_Name", e.getKey());
            area.add("Area_Detail_List", details);
            areas.add(area);
        }
        return StubResponse.ok(Json.baseWith("Area_List", areas));
    }

    private StubResponse autoComplete(StubRequest req) throws StubServer.BadRequest {
        String text = req.query("Search_Text");
        if (text == null || text.isBlank()) throw new StubServer.BadRequest("Search_Text is required");
        String t = text.trim().toLowerCase(Locale.ROOT);
        JsonArray cityPlaces = new JsonArray(), districtPlaces = new JsonArray(), hotelPlaces = new JsonArray();
        for (JsonObject c : cities) {
            if (Json.str(c, "City_Name").toLowerCase(Locale.ROOT).contains(t)) cityPlaces.add(hotelPlace("城市", Json.str(c, "City_Name"), cityValue(c)));
        }
        List<String> districts = new ArrayList<>();
        for (JsonObject h : hotels) {
            String district = Json.str(h, "Location_Name");
            if (district.toLowerCase(Locale.ROOT).contains(t) && !districts.contains(district)) {
                districts.add(district);
                districtPlaces.add(hotelPlace("地區", Json.str(h, "City_Name") + district,
                        Json.str(h, "City_Code") + "," + Json.str(h, "Location_No") + ",,,"));
            }
            if (Json.str(h, "Hotel_Name").toLowerCase(Locale.ROOT).contains(t)) {
                hotelPlaces.add(hotelPlace("飯店", Json.str(h, "Hotel_Name"), Json.str(h, "City_Code") + ","
                        + Json.str(h, "Location_No") + "," + Json.str(h, "Hotel_No") + ","
                        + Json.str(h, "Hotel_Longitude") + "," + Json.str(h, "Hotel_Latitude")));
            }
        }
        JsonArray result = new JsonArray();
        addGroup(result, "城市", cityPlaces);
        addGroup(result, "地區", districtPlaces);
        addGroup(result, "飯店", hotelPlaces);
        return StubResponse.ok(Json.baseWith("Search_AutoComplete_Result", result));
    }

    private static void addGroup(JsonArray result, String category, JsonArray places) {
        if (places.isEmpty()) return;
        JsonObject g = new JsonObject();
        g.addProperty("Place_Category", category);
        g.add("Place_List", places);
        result.add(g);
    }

    private static String cityValue(JsonObject c) {
        return Json.str(c, "City_Code") + ",,,,";
    }

    private static JsonObject place(String name, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("Place_Name", name);
        p.addProperty("Search_Value", value);
        return p;
    }

    private static JsonObject hotelPlace(String label, String name, String value) {
        JsonObject p = place(name, value);
        p.addProperty("Place_Label", label);
        return p;
    }

    // ---- list -----------------------------------------------------------------------------------

    /** Nights of a stay, or a 400 for dates that are not yyyy/MM/dd or a check-out not after check-in. */
    static long nights(String checkIn, String checkOut) throws StubServer.BadRequest {
        try {
            LocalDate in = LocalDate.parse(checkIn == null ? "" : checkIn, SLASH);
            LocalDate out = LocalDate.parse(checkOut == null ? "" : checkOut, SLASH);
            long n = ChronoUnit.DAYS.between(in, out);
            if (n < 1) throw new StubServer.BadRequest(400, "退房日期需晚於入住日期", "Check_Out_Date must be after Check_In_Date");
            return n;
        } catch (DateTimeParseException e) {
            throw new StubServer.BadRequest(400, "日期格式錯誤", "dates must be yyyy/MM/dd");
        }
    }

    private static JsonObject room(JsonObject body) throws StubServer.BadRequest {
        JsonObject room = body.has("Room") && body.get("Room").isJsonObject() ? body.getAsJsonObject("Room") : null;
        if (room == null || Json.integer(room, "Adults_Number", 0) < 1 || Json.integer(room, "Room_Number", 0) < 1) {
            throw new StubServer.BadRequest(400, "請選擇房間數與人數", "Room needs at least one room and one adult");
        }
        return room;
    }

    private StubResponse hotelList(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        long nights = nights(Json.str(body, "Check_In_Date"), Json.str(body, "Check_Out_Date"));
        int rooms = Json.integer(room(body), "Room_Number", 1);
        String city = nz(Json.str(body, "City_Code"));
        String location = nz(Json.str(body, "Location_No"));
        JsonObject coordinates = body.has("Coordinates") && body.get("Coordinates").isJsonObject() ? body.getAsJsonObject("Coordinates") : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : hotels) {
            boolean match;
            if (coordinates != null) {
                match = distanceKm(h, coordinates) <= 10;
            } else {
                match = !city.isEmpty() && city.equals(Json.str(h, "City_Code"))
                        && (location.isEmpty() || location.equals(Json.str(h, "Location_No")));
            }
            if (match) found.add(listHotel(h, nights, rooms, coordinates));
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, found);
        int pageSize = Math.max(1, Json.integer(body, "PageSize", 30));
        JsonObject res = Json.base(null, null, null);
        res.add("Hotel_Filter", filters());
        res.add("Hotel_List", page(found, 1, pageSize));
        res.add("Hotel_Sort", sorts());
        res.addProperty("Price_Max", found.stream().mapToInt(h -> (int) h.get("TWD_RetailPrice_Value").getAsDouble()).max().orElse(0));
        res.addProperty("Price_Min", found.stream().mapToInt(h -> (int) h.get("TWD_RetailPrice_Value").getAsDouble()).min().orElse(0));
        res.addProperty("Hotel_Total", found.size());
        JsonObject sv = new JsonObject();
        for (String k : new String[]{"Check_In_Date", "Check_Out_Date", "City_Code", "Location_No", "Hotel_No"}) sv.add(k, body.get(k));
        res.add("Search_Value", sv);
        res.addProperty("Session_Time", LocalDateTime.now().toString());
        res.addProperty("SessionId", sessionId);
        res.addProperty("Result_Title", coordinates != null ? Json.str(coordinates, "Name") : cityName(city));
        res.addProperty("Default_Hotel_Sort_Value", "Recommend");
        res.addProperty("Default_HotelName", (String) null);
        return StubResponse.ok(res);
    }

    private StubResponse hotelListFilter(StubRequest req) {
        JsonObject body = req.jsonObject();
        String sessionId = nz(Json.str(body, "SessionId"));
        List<JsonObject> all = sessions.get(sessionId);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("SessionId", sessionId);
        if (all == null) {
            res.add("Hotel_List", new JsonArray());
            res.addProperty("Hotel_Total", 0);
            res.addProperty("Is_Cache_Exist", false);
            return StubResponse.ok(res);
        }
        List<String> grades = new ArrayList<>();
        for (JsonElement f : Json.array(body.get("Hotel_Filter"))) {
            for (JsonElement o : Json.array(f.getAsJsonObject().get("Options"))) {
                if (Json.bool(o.getAsJsonObject(), "Checked")) grades.add(Json.str(o.getAsJsonObject(), "Value"));
            }
        }
        String name = nz(Json.str(body, "Hotel_Name")).toLowerCase(Locale.ROOT);
        int min = Json.integer(body, "Price_Min", Integer.MIN_VALUE), max = Json.integer(body, "Price_Max", Integer.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : all) {
            double price = h.get("TWD_RetailPrice_Value").getAsDouble();
            if (!grades.isEmpty() && !grades.contains(String.valueOf((int) h.get("Hotel_Grade").getAsDouble()))) continue;
            if (!name.isEmpty() && !Json.str(h, "Hotel_Name").toLowerCase(Locale.ROOT).contains(name)) continue;
            if (price < min || price > max) continue;
            out.add(h);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(h -> h.get("TWD_RetailPrice_Value").getAsDouble());
        switch (nz(Json.str(body, "Hotel_Sort"))) {
            case "Price_Asc" -> out.sort(byPrice);
            case "Price_Desc" -> out.sort(byPrice.reversed());
            case "Grade_Desc" -> out.sort(Comparator.comparingDouble((JsonObject h) -> h.get("Hotel_Grade").getAsDouble()).reversed());
            default -> { }
        }
        res.add("Hotel_List", page(out, Math.max(1, Json.integer(body, "PageIndex", 1)), Math.max(1, Json.integer(body, "PageSize", 30))));
        res.addProperty("Hotel_Total", out.size());
        res.addProperty("Is_Cache_Exist", true);
        return StubResponse.ok(res);
    }

    private static JsonArray page(List<JsonObject> list, int pageIndex, int pageSize) {
        JsonArray a = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(list.size(), pageIndex * pageSize); i++) a.add(list.get(i).deepCopy());
        return a;
    }

    private static JsonArray filters() {
        JsonArray options = new JsonArray();
        for (int g = 5; g >= 3; g--) {
            JsonObject o = new JsonObject();
            o.addProperty("Checked", false);
            o.addProperty("Text", g + " 星");
            o.addProperty("Value", String.valueOf(g));
            o.addProperty("Icon", (String) null);
            options.add(o);
        }
        JsonObject f = new JsonObject();
        f.addProperty("Key", "Hotel_Grade");
        f.addProperty("Title", "星級");
        f.add("Options", options);
        JsonArray a = new JsonArray();
        a.add(f);
        return a;
    }

    private static JsonArray sorts() {
        JsonArray a = new JsonArray();
        String[][] s = {{"推薦排序", "Recommend"}, {"價格低到高", "Price_Asc"}, {"價格高到低", "Price_Desc"}, {"星級高到低", "Grade_Desc"}};
        for (String[] x : s) {
            JsonObject o = new JsonObject();
            o.addProperty("Text", x[0]);
            o.addProperty("Value", x[1]);
            a.add(o);
        }
        return a;
    }

    /** The cheapest room of a hotel for the stay, as a Hotel of the list. */
    private static JsonObject listHotel(JsonObject h, long nights, int rooms, JsonObject from) {
        int cheapest = Integer.MAX_VALUE;
        for (JsonElement r : Json.array(h.get("Rooms"))) cheapest = Math.min(cheapest, Json.integer(r.getAsJsonObject(), "Price", 0));
        long total = cheapest * nights * rooms;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Hotel_Grade", "Hotel_Latitude", "Hotel_Longitude", "Hotel_Name", "Hotel_No", "Img_Url",
                "Is_Hot", "Location_Name", "Short_Promotion", "Overall", "Recommendation", "Add_On"}) o.add(k, h.get(k));
        o.addProperty("Price_Prefix", "TWD");
        o.addProperty("TWD_RetailPrice", money(total));
        o.addProperty("TWD_RetailPrice_Value", (double) total);
        o.addProperty("TWD_RetailPrice_Original", money(total));
        o.addProperty("Distance", from == null ? null : String.format(Locale.ROOT, "%.1f 公里", distanceKm(h, from)));
        o.addProperty("Member_Label", (String) null);
        return o;
    }

    private static double distanceKm(JsonObject h, JsonObject c) {
        double lat1 = Math.toRadians(h.get("Hotel_Latitude").getAsDouble()), lon1 = Math.toRadians(h.get("Hotel_Longitude").getAsDouble());
        double lat2 = Math.toRadians(c.get("Latitude").getAsDouble()), lon2 = Math.toRadians(c.get("Longitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String money(long v) {
        return String.format(Locale.ROOT, "%,d", v);
    }

    private String cityName(String code) {
        for (JsonObject c : cities) if (code.equals(Json.str(c, "City_Code"))) return Json.str(c, "City_Name");
        return "";
    }

    // ---- detail ---------------------------------------------------------------------------------

    public JsonObject hotel(String hotelNo) throws StubServer.BadRequest {
        for (JsonObject h : hotels) if (Json.str(h, "Hotel_No").equals(hotelNo)) return h;
        throw new StubServer.BadRequest(404, "查無此飯店", "no hotel " + hotelNo);
    }

    private StubResponse information(StubRequest req) throws StubServer.BadRequest {
        JsonObject h = hotel(req.pathParam("Hotel_No"));
        JsonObject info = new JsonObject();
        for (String k : new String[]{"Location_Name", "Hotel_Address", "Hotel_Brief", "Overall", "Recommendation", "Hotel_Grade",
                "Hotel_Name", "Service_Other", "Traffic_Info", "Add_On"}) info.add(k, h.get(k));
        JsonObject coordinates = new JsonObject();
        coordinates.add("Hotel_Latitude", h.get("Hotel_Latitude"));
        coordinates.add("Hotel_Longitude", h.get("Hotel_Longitude"));
        info.add("Hotel_Coordinates", coordinates);
        JsonArray intro = new JsonArray();
        JsonObject address = new JsonObject();
        address.addProperty("Key", "Address");
        address.addProperty("Title", "地址");
        address.add("Value", h.get("Hotel_Address"));
        intro.add(address);
        info.add("Hotel_Intro", intro);
        JsonArray services = new JsonArray();
        for (JsonElement f : Json.array(h.get("Facilities"))) {
            JsonObject s = new JsonObject();
            s.add("Key", f);
            s.addProperty("Value", f.getAsString());
            services.add(s);
        }
        JsonObject category = new JsonObject();
        category.addProperty("Service_Category", "設施與服務");
        category.add("Service_List", services);
        JsonArray categories = new JsonArray();
        categories.add(category);
        info.add("Hotel_Service", categories);
        info.add("Icon_List", new JsonArray());
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Bank_No_Rate_Link", "");
        res.add("Hotel_Information", info);
        res.addProperty("Hotel_Share_Link", "https://www.travel.example/hotel/" + Json.str(h, "Hotel_No"));
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        img.add("Url", h.get("Img_Url"));
        images.add(img);
        res.add("Img_List", images);
        String traceNo = StubServer.area(HomeRoutes.class).traceNo(shared.memberNo(req), "國際訂房-收藏", Json.str(h, "Hotel_No"));
        res.addProperty("Trace_Mark", traceNo != null);
        res.add("Promotion_List", new JsonArray());
        // The detail's notice tab shows the first remark: every hotel has its house rules.
        JsonArray remarks = new JsonArray();
        JsonObject notice = new JsonObject();
        notice.addProperty("Display_Type", "1");
        notice.addProperty("Remark", Json.str(h, "Notice"));
        notice.addProperty("Remark_Title", "注意事項");
        remarks.add(notice);
        res.add("Remark_List", remarks);
        res.addProperty("Room_Style_Link", "");
        res.addProperty("Trace_No", traceNo == null ? 0 : Integer.parseInt(traceNo));
        res.addProperty("CreditCard_Title", "");
        res.addProperty("Hotel_Price_Remark", "");
        res.add("GA4", null);
        return StubResponse.ok(res);
    }

    private StubResponse priceList(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        JsonObject h = hotel(nz(Json.str(body, "Hotel_No")));
        long nights = nights(Json.str(body, "Check_In_Date"), Json.str(body, "Check_Out_Date"));
        JsonObject room = room(body);
        int rooms = Json.integer(room, "Room_Number", 1);
        int perRoom = (int) Math.ceil((Json.integer(room, "Adults_Number", 1) + Json.integer(room, "Child_Number", 0)) / (double) rooms);
        JsonArray normal = new JsonArray(), special = new JsonArray();
        JsonObject project = h.has("Project") ? h.getAsJsonObject("Project") : null;
        for (JsonElement e : Json.array(h.get("Rooms"))) {
            JsonObject r = e.getAsJsonObject();
            if (Json.integer(r, "Max_Pax", 2) < perRoom) continue;
            long total = Json.integer(r, "Price", 0) * nights * rooms;
            normal.add(price(h, r, body, total, total));
            if (project != null) special.add(price(h, r, body, Math.round(total * project.get("Discount").getAsDouble()), total));
        }
        JsonArray projects = new JsonArray();
        if (project != null && !special.isEmpty()) {
            JsonObject p = new JsonObject();
            p.add("Title", project.get("Title"));
            p.add("Description", project.get("Description"));
            p.add("Price_List", special);
            projects.add(p);
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Display_Number", 2);
        res.add("Price_List", normal);
        res.add("Project", projects);
        res.add("GA4", null);
        return StubResponse.ok(res);
    }

    private static JsonObject price(JsonObject h, JsonObject r, JsonObject req, long total, long original) {
        JsonObject p = new JsonObject();
        p.add("Booking_Rule", r.get("Booking_Rule"));
        p.addProperty("Booking_Rule_key", Json.str(r, "Booking_Rule"));
        p.add("Breakfast_Type", r.get("Breakfast"));
        p.add("Confirmation", r.get("Confirmation"));
        p.addProperty("HasBreakfast", "含早餐".equals(Json.str(r, "Breakfast")));
        p.addProperty("IsConfirmation", "立即確認".equals(Json.str(r, "Confirmation")));
        JsonArray keys = new JsonArray();
        keys.add(key("Hotel_No", Json.str(h, "Hotel_No")));
        keys.add(key("Room_Code", Json.str(r, "Room_Code")));
        keys.add(key("Check_In_Date", Json.str(req, "Check_In_Date")));
        keys.add(key("Check_Out_Date", Json.str(req, "Check_Out_Date")));
        keys.add(key("Room", req.get("Room").toString()));
        keys.add(key("Price", String.valueOf(total)));
        p.add("Key_List", keys);
        p.addProperty("Price_Prefix", "TWD");
        p.addProperty("Promotion_Title", total < original ? "會員價" : "");
        p.addProperty("Promotion_Describe", "");
        p.add("RoomDescription", r.get("Room_Name"));
        p.addProperty("TWD_RetailPrice", money(total));
        p.addProperty("TWD_RetailPrice_Original", money(original));
        p.addProperty("TWD_RetailPrice_Value", total);
        p.addProperty("Room_Intro_Mark", true);
        p.addProperty("Price_Remark", (String) null);
        p.addProperty("Member_Label", (String) null);
        p.addProperty("Member_Only_Mark", false);
        JsonObject ga4 = new JsonObject();
        ga4.add("Booking_Term", r.get("Booking_Rule"));
        ga4.addProperty("Price", total);
        p.add("GA4", ga4);
        return p;
    }

    static JsonObject key(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty("key", k);
        o.addProperty("value", v);
        return o;
    }

    /** The value of a key in a Key_List, or null. */
    static String keyValue(JsonArray keys, String name) {
        for (JsonElement e : keys) {
            if (e.isJsonObject() && name.equals(Json.str(e.getAsJsonObject(), "key"))) return Json.str(e.getAsJsonObject(), "value");
        }
        return null;
    }

    /** The hotel and room a Key_List names, or a 404. */
    public JsonObject[] hotelRoom(JsonArray keys) throws StubServer.BadRequest {
        JsonObject h = hotel(nz(keyValue(keys, "Hotel_No")));
        String code = keyValue(keys, "Room_Code");
        for (JsonElement e : Json.array(h.get("Rooms"))) {
            if (e.getAsJsonObject().get("Room_Code").getAsString().equals(code)) return new JsonObject[]{h, e.getAsJsonObject()};
        }
        throw new StubServer.BadRequest(404, "查無此房型", "no room " + code);
    }

    private StubResponse roomIntro(StubRequest req) throws StubServer.BadRequest {
        JsonObject[] hr = hotelRoom(Json.array(req.jsonObject().get("Key_List")));
        JsonObject r = hr[1];
        JsonArray intro = new JsonArray();
        for (JsonElement e : Json.array(r.get("Intro"))) intro.add(e.deepCopy());
        JsonObject res = Json.base(null, null, null);
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        img.add("Url", hr[0].get("Img_Url"));
        images.add(img);
        res.add("Img_List", images);
        res.add("Room_Intro", intro);
        res.addProperty("Price_Note", "價格含稅");
        res.addProperty("Is_Cache_Exist", true);
        res.addProperty("TWD_RetailPrice", money(Json.integer(r, "Price", 0)));
        res.addProperty("Member_Label", (String) null);
        res.addProperty("Member_Only_Mark", false);
        return StubResponse.ok(res);
    }

    // ---- booking --------------------------------------------------------------------------------

    /** A booking priced: the hotel, room, stay and amounts a Key_List, promo code and coins give. */
    private final class Quote {
        JsonObject hotel, room, roomReq;
        String checkIn, checkOut, promoCode = "", promoError = "";
        long nights, rooms, total, promoDiscount, coinDiscount;

        long payable() {
            return total - promoDiscount - coinDiscount;
        }
    }

    private Quote quote(JsonArray keys, String promoCode, int coinsWanted, String memberNo) throws StubServer.BadRequest {
        Quote q = new Quote();
        JsonObject[] hr = hotelRoom(keys);
        q.hotel = hr[0];
        q.room = hr[1];
        q.checkIn = keyValue(keys, "Check_In_Date");
        q.checkOut = keyValue(keys, "Check_Out_Date");
        q.nights = nights(q.checkIn, q.checkOut);
        try {
            q.roomReq = com.google.gson.JsonParser.parseString(nz(keyValue(keys, "Room"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.BadRequest(400, "訂房資料已失效，請重新查詢", "Key_List has no Room");
        }
        q.rooms = Math.max(1, Json.integer(q.roomReq, "Room_Number", 1));
        q.total = Json.integer(q.room, "Price", 0) * q.nights * q.rooms;
        String code = nz(promoCode);
        if (!code.isEmpty()) {
            JsonObject promo = null;
            for (JsonObject p : promos) if (code.equalsIgnoreCase(Json.str(p, "Promo_Code"))) promo = p;
            if (promo == null) {
                q.promoError = "優惠碼無效";
            } else if (q.total < Json.integer(promo, "Min_Total", 0)) {
                q.promoError = "未達優惠碼使用門檻";
            } else {
                q.promoCode = Json.str(promo, "Promo_Code");
                q.promoDiscount = Json.integer(promo, "Discount", 0);
            }
        }
        if (coinsWanted > 0) {
            if (memberNo == null) throw new StubServer.BadRequest(412, "請先登入會員再使用可丹幣", "coins need a member token");
            int have = StubServer.area(MemberRoutes.class).coins(memberNo);
            if (coinsWanted > have) throw new StubServer.BadRequest(412, "可丹幣不足，目前可用 " + have + " 點", "not enough coins");
            q.coinDiscount = Math.min(coinsWanted, q.total - q.promoDiscount);
        }
        return q;
    }

    private static JsonObject titled(String title, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Price", price);
        return o;
    }

    private static JsonObject textValue(String text, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Text", text);
        o.addProperty("Value", value);
        return o;
    }

    private StubResponse bookingInit(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        String memberNo = shared.memberNo(req);
        Quote q = quote(Json.array(body.get("Key_List")), Json.str(body, "Promotion_Code"), Json.integer(body, "Coins_Number", 0), memberNo);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Alert_Mark", false);
        res.addProperty("Alert_Message", (String) null);
        JsonObject buyer = new JsonObject();
        buyer.addProperty("Buyer_Idno", "");
        buyer.addProperty("Buyer_Name", "");
        buyer.addProperty("Buyer_Note", "訂購人資料將用於接收訂房確認信");
        buyer.addProperty("Buyer_Note2", "");
        buyer.addProperty("Email", "");
        buyer.addProperty("Mobile_No", "");
        res.add("Buyer_Info", buyer);
        JsonObject checkIn = new JsonObject();
        checkIn.add("Dynamic_Fields", null);
        checkIn.addProperty("Bed_Type_Note", "床型需依飯店現場安排");
        JsonArray beds = new JsonArray();
        beds.add(textValue("一大床", "Double"));
        beds.add(textValue("兩小床", "Twin"));
        checkIn.add("Bed_Type_Select", beds);
        checkIn.addProperty("Check_In_Note", "請以護照英文姓名填寫住客資料");
        checkIn.addProperty("TW_Hotel_Mark", false);
        checkIn.addProperty("TW_Hotel_Pax_Note", "");
        checkIn.addProperty("Max_Pax_Number", Json.integer(q.room, "Max_Pax", 2));
        checkIn.addProperty("Room_Number", q.rooms);
        JsonArray smoking = new JsonArray();
        smoking.add(textValue("禁菸房", "NonSmoking"));
        smoking.add(textValue("吸菸房", "Smoking"));
        checkIn.add("Smoking_Select", smoking);
        res.add("Check_In_Info", checkIn);
        JsonArray contact = new JsonArray();
        contact.add(textValue("Email", "Email"));
        res.add("Contact", contact);
        JsonObject info = new JsonObject();
        info.addProperty("BedType_AndNumber", Json.str(q.room, "Room_Name") + " x " + q.rooms);
        info.add("Breakfast_Type", q.room.get("Breakfast"));
        info.addProperty("Check_In_Date", q.checkIn);
        info.addProperty("Check_Out_Date", q.checkOut);
        info.add("Hotel_Address", q.hotel.get("Hotel_Address"));
        info.add("Hotel_Grade", q.hotel.get("Hotel_Grade"));
        info.add("Hotel_Name", q.hotel.get("Hotel_Name"));
        info.addProperty("Nights", q.nights + " 晚");
        info.addProperty("Promotion_Describe", "");
        info.add("RoomDescription", q.room.get("Room_Name"));
        info.addProperty("Room_Note", "");
        info.addProperty("Room_Note2", "");
        res.add("Hotel_Order_Info", info);
        JsonArray hotelKeys = new JsonArray();
        for (JsonElement k : Json.array(body.get("Key_List"))) hotelKeys.add(k.deepCopy());
        res.add("Key_List", hotelKeys);
        res.add("Note_Text", new JsonArray());
        res.addProperty("Notice_Link", "https://www.travel.example/hotel/notice");
        JsonObject other = new JsonObject();
        other.addProperty("Request_Mark", true);
        other.addProperty("Request_Note", "特殊需求將轉達飯店，但無法保證");
        JsonArray options = new JsonArray();
        options.add(textValue("高樓層", "HighFloor"));
        options.add(textValue("安靜房", "Quiet"));
        other.add("Require_Option", options);
        res.add("Other_Request", other);
        JsonObject price = new JsonObject();
        JsonArray lines = new JsonArray();
        lines.add(titled(Json.str(q.room, "Room_Name") + " x " + q.rooms + " 間 x " + q.nights + " 晚", money(q.total)));
        price.add("Price_List", lines);
        price.addProperty("Price_Note", "價格含稅");
        price.addProperty("Promotion_Discount", money(q.promoDiscount));
        price.addProperty("Retail_Total", money(q.total));
        price.addProperty("Retail_Total_Include_Discount", money(q.payable()));
        price.addProperty("Display_Price_List", true);
        price.addProperty("ColaCoin_Mark", q.coinDiscount > 0);
        price.addProperty("ColaCoin_Discount", money(q.coinDiscount));
        price.addProperty("ColaCoin_Disable_Des", (String) null);
        res.add("Price_Info", price);
        res.addProperty("Product_Note", "");
        res.addProperty("Product_Note2", "");
        res.addProperty("Promotion_Error_Message", q.promoError);
        res.addProperty("Promotion_Mark", !q.promoCode.isEmpty());
        res.addProperty("Promotion_Note", "");
        res.addProperty("Order_Note", "");
        res.addProperty("Title_Remark", "");
        JsonArray promoList = new JsonArray();
        for (JsonObject p : promos) {
            JsonObject o = new JsonObject();
            o.add("Promo_Code", p.get("Promo_Code"));
            o.add("Promo_Name", p.get("Promo_Name"));
            o.addProperty("Promo_Discount", money(Json.integer(p, "Discount", 0)));
            o.add("Sales", null);
            promoList.add(o);
        }
        res.add("Promo_List", promoList);
        res.addProperty("PromoNote_Url", "");
        JsonObject coin = new JsonObject();
        coin.addProperty("Use_Coin_Mark", memberNo != null);
        coin.addProperty("Current_ColaCoins", String.valueOf(StubServer.area(MemberRoutes.class).coins(memberNo)));
        coin.addProperty("Remark", "1 點折抵 1 元");
        // A room has no passenger to split the coins over or put them on: no redeem modes
        // (Option_Mark). Redeem_Ratio is the dollars per ten coins, one coin a dollar.
        coin.addProperty("Option_Mark", false);
        coin.addProperty("Redeem_Ratio", 10);
        res.add("ColaCoin", coin);
        res.add("GA4", null);
        return StubResponse.ok(res);
    }

    /** An ErrorResponse of a reservation (Is_Cache_Exist true: the form stays, the message shows). */
    private static JsonObject reservationError(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("Is_Cache_Exist", true);
        e.add("Buyer_Info", null);
        e.add("Check_In_Info", null);
        e.addProperty("Error_Message", message);
        e.add("Other_Requirement", null);
        return e;
    }

    private StubResponse reservation(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        String memberNo = shared.memberNo(req);
        JsonObject res = Json.base(null, null, null);
        JsonObject buyer = body.has("Buyer_Info") && body.get("Buyer_Info").isJsonObject() ? body.getAsJsonObject("Buyer_Info") : new JsonObject();
        String email = nz(Json.str(buyer, "Email")), mobile = nz(Json.str(buyer, "Mobile_No"));
        JsonArray pax = Json.array(body.has("Check_In_Info") && body.get("Check_In_Info").isJsonObject()
                ? body.getAsJsonObject("Check_In_Info").get("Passenger_Info") : null);
        String error = null;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) error = "請輸入正確的 Email";
        else if (!mobile.matches("09\\d{8}")) error = "請輸入正確的手機號碼";
        else if (pax.isEmpty()) error = "請填寫住客資料";
        else {
            for (JsonElement e : pax) {
                JsonObject p = e.getAsJsonObject();
                if (nz(Json.str(p, "Lead_Pax_Family_Name")).isEmpty() || nz(Json.str(p, "Lead_Pax_Given_Name")).isEmpty()) error = "請填寫房間代表人英文姓名";
            }
        }
        if (error != null) {
            res.add("Error_Response", reservationError(error));
            res.addProperty("IsBookingSuccess", false);
            res.add("Order_Detail", null);
            res.addProperty("Send_Mail", (String) null);
            res.add("GA4", null);
            return StubResponse.ok(res);
        }
        Quote q = quote(Json.array(body.get("Key_List")), Json.str(body, "Promotion_Code"), Json.integer(body, "Coins_Number", 0), memberNo);
        String orderNo = String.valueOf(nextOrderNo.getAndIncrement());
        StubServer.area(MemberRoutes.class).spendCoins(memberNo, (int) q.coinDiscount, orderNo, Json.str(q.hotel, "Hotel_Name") + "折抵");
        JsonObject hotelInfo = new JsonObject();
        hotelInfo.addProperty("Check_In_Date", q.checkIn);
        hotelInfo.addProperty("Check_Out_Date", q.checkOut);
        hotelInfo.add("Hotel_Address", q.hotel.get("Hotel_Address"));
        hotelInfo.add("Hotel_Name", q.hotel.get("Hotel_Name"));
        hotelInfo.addProperty("Nights", q.nights + " 晚");
        hotelInfo.add("Hotel_Grade", q.hotel.get("Hotel_Grade"));
        JsonArray passengers = new JsonArray();
        for (JsonElement e : pax) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("Bed_Type", p.get("Bed_Type"));
            o.addProperty("Lead_Pax", Json.str(p, "Lead_Pax_Family_Name") + " " + Json.str(p, "Lead_Pax_Given_Name"));
            o.add("Pax_List", new JsonArray());
            o.add("Smoking", p.get("Smoking"));
            passengers.add(o);
        }
        JsonObject priceInfo = new JsonObject();
        JsonArray lines = new JsonArray();
        lines.add(titled(Json.str(q.room, "Room_Name") + " x " + q.rooms + " 間 x " + q.nights + " 晚", money(q.total)));
        priceInfo.add("Price_List", lines);
        priceInfo.addProperty("Price_Note", "價格含稅");
        priceInfo.addProperty("Promotion_Discount", money(q.promoDiscount));
        priceInfo.addProperty("Retail_Total", money(q.total));
        priceInfo.addProperty("Retail_Total_Include_Discount", money(q.payable()));
        JsonArray discounts = new JsonArray();
        if (q.promoDiscount > 0) discounts.add(titled("優惠碼 " + q.promoCode, "-" + money(q.promoDiscount)));
        if (q.coinDiscount > 0) discounts.add(titled("可丹幣折抵", "-" + money(q.coinDiscount)));
        priceInfo.add("Discount_List", discounts);
        JsonObject detail = new JsonObject();
        detail.addProperty("AllowPaid_Mark", true);
        detail.addProperty("Buyer_Info", Json.str(buyer, "Contact") + " " + mobile + " " + email);
        detail.addProperty("Hotel_Comfirm_Preface", "訂單已送出，");
        detail.addProperty("Hotel_Comfirm_Preface_Strong", "請於期限內完成付款");
        detail.add("Hotel_Info", hotelInfo);
        detail.addProperty("Notice", "");
        detail.add("Order_Info_List", new JsonArray());
        detail.addProperty("Order_No", orderNo);
        detail.add("Passenger_Info", passengers);
        detail.addProperty("Passenger_Note", "");
        detail.add("Price_Info", priceInfo);
        detail.add("RoomDescription", q.room.get("Room_Name"));
        detail.addProperty("BedType_AndNumber", Json.str(q.room, "Room_Name") + " x " + q.rooms);
        detail.add("Breakfast_Type", q.room.get("Breakfast"));
        detail.addProperty("Sales_Name", "");
        detail.addProperty("Sales_Phone", "");
        detail.addProperty("Sales_Phone_Ext", "");
        detail.add("Link_List", new JsonArray());
        JsonObject stored = detail.deepCopy();
        stored.addProperty("Member_No", memberNo);
        stored.addProperty("Payable", q.payable());
        stored.addProperty("Email", email);
        stored.addProperty("Mobile_No", mobile);
        stored.addProperty("Order_Input_Time", MemberRoutes.inputTime());
        orders.put(orderNo, stored);
        JsonObject ok = reservationError(null);
        res.add("Error_Response", ok);
        res.addProperty("IsBookingSuccess", true);
        res.add("Order_Detail", detail);
        res.addProperty("Send_Mail", (String) null);
        res.add("GA4", null);
        return StubResponse.ok(res);
    }

    /** What is still to pay of a booked order: Payable less what is Received (0 for a paid order). */
    private static long balance(JsonObject o) {
        return o.get("Payable").getAsLong() - (o.has("Received") ? o.get("Received").getAsLong() : 0);
    }

    /** A booked order for the payment page (PaymentRoutes asks): what is still due, a room charge per room, of its lead guest. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject o = orders.get(String.valueOf(orderNo));
        if (o == null) return null;
        List<String> leads = new ArrayList<>();
        for (JsonElement e : Json.array(o.get("Passenger_Info"))) leads.add(Json.str(e.getAsJsonObject(), "Lead_Pax"));
        String info = Json.str(o, "Buyer_Info"), contact = " " + Json.str(o, "Mobile_No") + " " + Json.str(o, "Email");
        String buyer = info.endsWith(contact) ? info.substring(0, info.length() - contact.length()).trim() : "";
        List<String> names = new ArrayList<>(leads);
        if (!buyer.isEmpty()) names.add(0, buyer);
        JsonObject h = o.getAsJsonObject("Hotel_Info");
        return new PaymentRoutes.Due(orderNo, "42", Json.str(h, "Hotel_Name") + " " + Json.str(o, "RoomDescription") + " " + Json.str(h, "Nights"),
                Json.str(h, "Check_In_Date"), buyer, names, PaymentRoutes.Line.split("房費", leads, balance(o)));
    }

    /** POST member.tourapi.example /member/Maintain/OrderDetailNew {Order_No}: a booked hotel order. */
    private StubResponse orderDetail(StubRequest req) throws StubServer.BadRequest {
        String orderNo = nz(req.jsonString("Order_No"));
        String memberNo = shared.memberNo(req);
        JsonObject rail = StubServer.area(HsrRoutes.class).orders.get(orderNo);
        if (rail != null) {
            if (Json.str(rail, "Member_No") != null && !Json.str(rail, "Member_No").equals(memberNo)) {
                throw new StubServer.BadRequest(404, "查無此訂單", "order " + orderNo + " is another member's");
            }
            return StubResponse.ok(Json.baseWith("Order_Detail_Info", StubServer.area(HsrRoutes.class).orderDetailInfo(rail)));
        }
        JsonObject o = orders.get(orderNo);
        if (o == null) throw new StubServer.BadRequest(404, "查無此訂單", "no order " + orderNo);
        if (Json.str(o, "Member_No") != null && !Json.str(o, "Member_No").equals(memberNo)) {
            throw new StubServer.BadRequest(404, "查無此訂單", "order " + orderNo + " is another member's");
        }
        JsonObject hotelInfo = o.getAsJsonObject("Hotel_Info");
        JsonObject info = new JsonObject();
        info.addProperty("ATM_Bank_No", (String) null);
        info.addProperty("ATM_Mark", false);
        info.addProperty("ATM_Payable", (String) null);
        info.addProperty("ATM_Virtual_Account", (String) null);
        info.addProperty("AllowPaid_Mark", balance(o) > 0);
        info.addProperty("Contact_Mark", true);
        info.add("Buyer_Info", o.get("Buyer_Info"));
        // The e-voucher row shows when the member area holds e-tickets of the order.
        boolean eTickets = false;
        for (JsonObject t : StubServer.area(MemberRoutes.class).eTickets) eTickets |= orderNo.equals(Json.str(t, "Order_No"));
        info.addProperty("eTicket_Mark", eTickets);
        JsonObject h = new JsonObject();
        h.add("Check_In_Date", hotelInfo.get("Check_In_Date"));
        h.add("Check_Out_Date", hotelInfo.get("Check_Out_Date"));
        h.add("Hotel_Name", hotelInfo.get("Hotel_Name"));
        h.add("Hotel_Address", hotelInfo.get("Hotel_Address"));
        h.add("Nights", hotelInfo.get("Nights"));
        info.add("Hotel_Info", h);
        info.addProperty("Invoice_Idno", (String) null);
        info.addProperty("Invoice_Remark", (String) null);
        info.addProperty("Invoice_Title", (String) null);
        info.addProperty("Mail_Address_Info", (String) null);
        info.addProperty("Main_Title", "訂房訂單");
        JsonArray orderInfo = new JsonArray();
        JsonObject room = new JsonObject();
        room.addProperty("Title", "房型");
        JsonArray content = new JsonArray();
        JsonObject c = new JsonObject();
        c.add("Text", o.get("BedType_AndNumber"));
        c.addProperty("Type", "Text");
        content.add(c);
        room.add("Content_List", content);
        orderInfo.add(room);
        info.add("Order_Info_List", orderInfo);
        info.add("Order_Info_List2", new JsonArray());
        info.addProperty("Order_No", orderNo);
        info.addProperty("Paid_Status", balance(o) > 0 ? "尚未付款" : "完成付款");
        JsonArray passengers = new JsonArray();
        for (JsonElement e : Json.array(o.get("Passenger_Info"))) {
            JsonObject p = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.add("Bed_Type", p.get("Bed_Type"));
            x.add("Smoking", p.get("Smoking"));
            x.add("Lead_Pax", p.get("Lead_Pax"));
            x.add("Pax_List", new JsonArray());
            passengers.add(x);
        }
        info.add("Passenger_Info", passengers);
        info.add("Payment_List", new JsonArray());
        JsonObject price = o.getAsJsonObject("Price_Info").deepCopy();
        price.addProperty("Order_Receivable", money(o.get("Payable").getAsLong()));
        price.addProperty("Order_Received", money(o.get("Payable").getAsLong() - balance(o)));
        price.addProperty("Order_Balance", money(balance(o)));
        price.remove("Promotion_Discount");
        info.add("Price_Info", price);
        info.addProperty("Receiver_Info", (String) null);
        info.add("Sales_Info", null);
        info.addProperty("Voucher", (String) null);
        info.addProperty("Hotel_Ref_No", (String) null);
        info.addProperty("Subtitle", Json.str(hotelInfo, "Hotel_Name"));
        info.addProperty("Promo_Remark", "");
        info.add("Link_List", new JsonArray());
        info.add("TrainPax_List", new JsonArray());
        return StubResponse.ok(Json.baseWith("Order_Detail_Info", info));
    }

    private static JsonObject withBase(JsonObject o) {
        JsonObject b = Json.base(null, null, null);
        for (var e : o.entrySet()) b.add(e.getKey(), e.getValue());
        return b;
    }

    static String nz(String s) {
        return s == null ? "" : s.trim();
    }
}
