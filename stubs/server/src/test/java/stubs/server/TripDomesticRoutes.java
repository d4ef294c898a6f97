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
 *     (TripDomesticDetailResponse) with the member's favourite mark, the coupons it offers from the
 *     member area's catalogue (member/promos.json) and, where its add-on tab lists none of its own,
 *     the add-ons of its days; 404 for an unknown tour, and 412 with its Sale_Closed message (the
 *     app's ValroVioException) for a tour that has stopped selling.</li>
 * <li>GET /BookingApp/Calendar/GetTourOptions/{Tour_No} — booking step 1 of bookings.json
 *     (TripDomesticOrderSelectDateResponse); 404 for a tour that has none.</li>
 * <li>POST /BookingApp/Calendar/GetCalendarInfo {Tour_No, Start_Date, End_Date,
 *     Departure_Place_Value, Tour_Option_List} — the tour's room types and its priced dates within
 *     the range (TripDomesticOrderSelectDateCalendarInfoResponse), each day's Date as yyyy-MM-dd;
 *     a sold-out date shows "額滿".</li>
 * <li>POST /BookingApp/Calendar/GetPriceByDate {Tour_No, Tour_Date, ...} — the price of that date
 *     (TripDomesticOrderSelectDatePriceDetailResponse {Price_Detail}), with Sold_Out_Note set for a
 *     sold-out date; 400 for a date the tour does not leave on.</li>
 * <li>GET /BookingApp/ChooseOptions/Init?Tour_No=&amp;Tour_Date= — booking step 2's head
 *     (TripDomesticOrderSelectItineraryInitResponse): the tour's name, the departure and return dates
 *     (yyyy-MM-ddT00:00:00, the return Tour_Days later) and its traffic type; 400 for a date the tour
 *     does not leave on or that is sold out.</li>
 * <li>GET /BookingApp/ChooseOptions/ChooseTraffic?Tour_No=&amp;Tour_Date=&amp;Departure_Place=&amp;Return_Traffic=
 *     — the trains of each day of bookings.json's Itinerary (TripDomesticOrderSelectTransportResponse): the
 *     first leaves from the requested departure place, the last comes back to it; a Thsr train lists
 *     its first two services, Train_More marking later ones. With Return_Traffic=租車, instead, the
 *     Itinerary's Rental as Rent_Info (its cars, the tour's days, its cities, pick-up times and
 *     stations with their hours); 400 for a tour that rents no car.</li>
 * <li>POST /BookingApp/ChooseOptions/UpdateTrain (TripDomesticOrderSelectTransportUpdateTrainRequest)
 *     — the trains again after a change of return date, place or time, or the page of services
 *     before or after the listed ones (TripDomesticOrderSelectTransportUpdateTrainResponse).</li>
 * <li>POST /BookingApp/ChooseOptions/ChooseScheme (TripDomesticOrderSelectPlanRequest) — the plan page
 *     (TripDomesticOrderSelectPlanResponse): the hotel options with the one of the request's
 *     Hotel_List chosen, and that hotel's room types; 400 for a hotel the tour does not offer.</li>
 * <li>POST /BookingApp/ChooseOptions/PriceDetail (TripDomesticOrderSelectItineraryPriceDetailRequest)
 *     — the price of the chosen rooms: each room's travellers at the chosen hotel's prices, and their
 *     total (TripDomesticOrderSelectItineraryPriceDetailResponse); 400 when no room is chosen, a room
 *     holds fewer or more people than it takes, a traveller type is unknown, a chosen train
 *     service is not one of that day's, or a chosen car, day, city, time or station is not the
 *     Rental's (the station must be in the city and open at the time).</li>
 * <li>POST /BookingApp/BuyInfo/Init (TripDomesticOrderFillRequest) — the fill page
 *     (TripDomesticOrderFillBuyInfoResponse) of data/trip/fill.json: the buyer form prefilled with the
 *     member's profile (MemberRoutes.members), one room entry per chosen room with the fields asked of
 *     each traveller, the member's travellers (MemberRoutes.travellers) in those fields as MyPax_List,
 *     the agencies, receipt types, pickup options (those of the tour's own Pickups when it names
 *     them), the add-ons of the tour's product page by day,
 *     each offered to every traveller at its per-person price (Addon_Info), and the price of the
 *     choice; 400 as PriceDetail.</li>
 * <li>POST /BookingApp/BuyInfo/PriceDetail — the same price as TripDomesticOrderFillPriceDetailResponse
 *     with the add-ons of its Addon_Info (each per person, times its travellers) added, the
 *     Promo_Code's discount taken off; 400 with the reason for a code that does not apply, or for an
 *     add-on the tour does not offer that day or a traveller not in the rooms.</li>
 * <li>POST /BookingApp/BuyInfo/PromoCodeList — the member's unused coupons of type 國內旅遊
 *     (MemberRoutes.memberPromos) as PromoCodeResponse.</li>
 * <li>POST /BookingApp/BuyInfo/PromoCodeCheck (TripDomesticOrderFillRequest) — the typed code
 *     against the choice's price (TripDomesticPromoCheckResponse): its name and discount, or
 *     Promo_Error_Msg for an unknown, other-area, expired, used or under-threshold code.</li>
 * <li>POST /BookingApp/BuyInfo/UseColaCoins — refused (Error_Message): domestic trips offer no
 *     coins (Cola_Coin null), and a price with Cola_Coins is a 400.</li>
 * <li>GET /BookingApp/BuyInfo/SalesList?Group_Code= — that agency's staff; 400 for an unknown one.</li>
 * <li>POST /BookingApp/BuyInfo/GetTourContract — the contract and order notes of fill.json.</li>
 * <li>POST /BookingApp/BuyInfo/CheckPaxInfo (TripDomesticOrderFillPaxInfoRequest) — Error_Pax_List of
 *     the travellers without a name or with an ID number that is not one (letter, 1 or 2, 8 digits).</li>
 * <li>POST /BookingApp/BuyInfo/InsertOrder (TripDomesticOrderCreateRequest) — 401 without a member;
 *     wrong buyer fields (name, 09xxxxxxxx mobile, e-mail), a missing agency/staff or a wrong
 *     traveller come back as Error_Order_Info; otherwise the order is priced (the promo taken off
 *     the travellers' shares and its coupon marked used, the chosen add-ons kept as its Addon_Info
 *     and added), its lines naming the hotel, the trains and a rented car, given the next order
 *     number, stored for the member (unpaid) and answered as Order_Ok.</li>
 * <li>POST api-member.example /member/Maintain/OrderDetailNew {Order_No} — the member's domestic
 *     trip order (of data/trip/orders.json or created by InsertOrder) as TripDomesticOrderDetailResponse {Order_Detail}; 404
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
    private JsonObject fill;
    private final java.util.concurrent.atomic.AtomicInteger nextOrderNo = new java.util.concurrent.atomic.AtomicInteger(7300201);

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
        router.get(HOST, "/BookingApp/ChooseOptions/Init", this::itineraryInit);
        router.get(HOST, "/BookingApp/ChooseOptions/ChooseTraffic", this::chooseTraffic);
        router.post(HOST, "/BookingApp/ChooseOptions/UpdateTrain", this::updateTrain);
        router.post(HOST, "/BookingApp/ChooseOptions/ChooseScheme", this::chooseScheme);
        router.post(HOST, "/BookingApp/ChooseOptions/PriceDetail", this::itineraryPriceDetail);
        fill = seed.object("fill");
        router.post(HOST, "/BookingApp/BuyInfo/Init", this::buyInfoInit);
        router.post(HOST, "/BookingApp/BuyInfo/PriceDetail", this::fillPriceDetail);
        router.post(HOST, "/BookingApp/BuyInfo/PromoCodeList", this::promoList);
        router.post(HOST, "/BookingApp/BuyInfo/PromoCodeCheck", this::promoCheck);
        router.post(HOST, "/BookingApp/BuyInfo/UseColaCoins", this::useCoins);
        router.get(HOST, "/BookingApp/BuyInfo/SalesList", this::salesList);
        router.post(HOST, "/BookingApp/BuyInfo/GetTourContract", req -> {
            JsonObject o = Json.base(null, null, null);
            o.addProperty("Tour_Contract", Json.str(fill, "Tour_Contract"));
            o.add("Order_Note", fill.get("Order_Note").deepCopy());
            return StubResponse.ok(o);
        });
        router.post(HOST, "/BookingApp/BuyInfo/CheckPaxInfo", this::checkPaxInfo);
        router.post(HOST, "/BookingApp/BuyInfo/InsertOrder", this::insertOrder);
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
        if (d.has("Sale_Closed")) throw new StubServer.BadRequest(412, Json.str(d, "Sale_Closed"), "tour " + tourNo + " stopped selling");
        JsonObject o = Json.base(null, null, null);
        for (var e : Json.without(d, Set.of("_comment")).entrySet()) o.add(e.getKey(), e.getValue());
        String traceNo = StubServer.area(HomeRoutes.class).traceNo(shared.memberNo(req), "國內旅遊", tourNo);
        o.addProperty("TraceNo", traceNo == null ? "" : traceNo);
        o.addProperty("TraceMark", traceNo != null);
        JsonElement promos = o.get("PromoDetail");
        for (String plan : List.of("Normal_Promo", "App_Promo")) {
            JsonElement promo = promos != null && promos.isJsonObject() ? promos.getAsJsonObject().get(plan) : null;
            if (promo == null || !promo.isJsonObject()) continue;
            JsonArray coupons = new JsonArray();
            for (JsonElement code : Json.array(promo.getAsJsonObject().remove("Promo_Codes"))) coupons.add(coupon(code.getAsString()));
            promo.getAsJsonObject().add("Detail", coupons);
        }
        for (JsonElement day : Json.array(o.getAsJsonObject("DayRoute").get("Sight_TitleList"))) {
            for (JsonElement a : Json.array(day.getAsJsonObject().get("Addon_List"))) a.getAsJsonObject().remove("Addon_Type");
        }
        JsonElement addons = o.get("Ticket_Addon_List");
        if (addons != null && addons.isJsonObject() && !addons.getAsJsonObject().has("Addon_List")) {
            JsonArray list = new JsonArray();
            for (JsonElement day : Json.array(o.getAsJsonObject("DayRoute").get("Sight_TitleList"))) {
                for (JsonElement a : Json.array(day.getAsJsonObject().get("Addon_List"))) list.add(a);
            }
            addons.getAsJsonObject().add("Addon_List", list);
        }
        return StubResponse.ok(o);
    }

    private static final Set<String> CATALOGUE_ONLY = Set.of("Promo_No", "Promo_Biz_Type", "Reused_Mark", "Available", "Expired");

    /** A coupon of the member area's catalogue as the product page offers it (TripDomesticDetailCoupon). */
    private static JsonObject coupon(String code) {
        JsonObject c = StubServer.area(MemberRoutes.class).catalogue(code);
        if (c == null) throw new IllegalStateException("details.json offers unknown coupon " + code);
        JsonObject o = Json.without(c, CATALOGUE_ONLY);
        o.add("Promo_Repeat", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("Available_Mark", true);
        o.addProperty("Available_Text", "領取");
        o.addProperty("Button_Visible_Mark", true);
        return o;
    }

    private JsonObject booking(int tourNo) throws StubServer.BadRequest {
        JsonObject b = bookings.get(tourNo);
        if (b == null) throw new StubServer.BadRequest(404, "查無此行程", "no booking for tour " + tourNo);
        return b;
    }

    private static final Set<String> BOOKING_SERVER_ONLY = Set.of("_comment", "Room_Types", "Prices", "Sold_Out", "Itinerary", "Pickups");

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
            // The calendar reads a day's note date as yyyy-MM-dd; the seed keys are yyyy/MM/dd.
            day.addProperty("Date", date.replace('/', '-'));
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

    private static final java.time.format.DateTimeFormatter SLASH_DATE =
            java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /** A date as the app sends it: yyyy/MM/dd, or the server's own yyyy-MM-ddT00:00:00. */
    private static java.time.LocalDate date(String s) throws StubServer.BadRequest {
        try {
            if (s != null && s.matches("\\d{4}/\\d{2}/\\d{2}")) return java.time.LocalDate.parse(s, SLASH_DATE);
            if (s != null && s.matches("\\d{4}-\\d{2}-\\d{2}T.*")) return java.time.LocalDate.parse(s.substring(0, 10));
        } catch (java.time.DateTimeException ignored) {
            // falls through to the 400 below
        }
        throw new StubServer.BadRequest("date must be yyyy/MM/dd: " + s);
    }

    private JsonObject itinerary(JsonObject booking) throws StubServer.BadRequest {
        JsonElement i = booking.get("Itinerary");
        if (i == null) throw new StubServer.BadRequest(404, "此行程無法線上訂購", "no itinerary for this tour");
        return i.getAsJsonObject();
    }

    private String tourName(int tourNo) {
        for (JsonObject t : tours) if (Json.integer(t, "Tour_No", 0) == tourNo) return Json.str(t, "Tour_Name");
        return "";
    }

    /** The departure date of a booking request, checked against the tour's priced, open dates. */
    private java.time.LocalDate departure(JsonObject b, String raw) throws StubServer.BadRequest {
        java.time.LocalDate d = date(raw);
        String key = d.format(SLASH_DATE);
        if (!b.getAsJsonObject("Prices").has(key)) throw new StubServer.BadRequest(400, "查無此出發日", "no departure on " + key);
        for (JsonElement s : Json.array(b.get("Sold_Out"))) {
            if (s.getAsString().equals(key)) throw new StubServer.BadRequest(400, "此日期已額滿，請選擇其他日期", key + " is sold out");
        }
        return d;
    }

    private StubResponse itineraryInit(StubRequest req) throws StubServer.BadRequest {
        int tourNo = parseTourNo(req.query("Tour_No"));
        JsonObject b = booking(tourNo);
        JsonObject it = itinerary(b);
        java.time.LocalDate d = departure(b, req.query("Tour_Date"));
        int days = Json.integer(b.getAsJsonObject("Departure_Date"), "Tour_Days", 1);
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Tour_Name", tourName(tourNo));
        o.addProperty("Departure_Date", d + "T00:00:00");
        o.addProperty("Return_Date", d.plusDays(days - 1) + "T00:00:00");
        o.addProperty("Traffic_Type", Json.str(it, "Traffic_Type"));
        return StubResponse.ok(o);
    }

    private static int parseTourNo(String s) throws StubServer.BadRequest {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new StubServer.BadRequest("Tour_No must be a number");
        }
    }

    private static JsonObject optionItem(String value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Option_Value", value);
        o.addProperty("Option_Text", text);
        return o;
    }

    private static JsonArray listOf(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    /** The booking's departure place of that value; 400 for another. */
    private static JsonObject place(JsonObject b, String value) throws StubServer.BadRequest {
        for (JsonElement p : Json.array(b.getAsJsonObject("Departure_Place").get("Departure_Place_List"))) {
            if (Json.str(p.getAsJsonObject(), "Option_Value").equals(value)) return p.getAsJsonObject();
        }
        throw new StubServer.BadRequest(400, "查無此出發地", "no departure place " + value);
    }

    /**
     * Services a Thsr train lists at once; Train_More offers the earlier and later ones (the
     * transport page pages and times only Thsr trains; a Pkg train lists all its services).
     */
    private static final int TRAIN_PAGE = 2;

    private static int page(JsonObject it, List<JsonObject> services) {
        return "Thsr".equals(Json.str(it, "Vehicle_Type")) ? TRAIN_PAGE : services.size();
    }

    /** A train's services by departure time. */
    private static List<JsonObject> services(JsonObject t) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : Json.array(t.get("Services"))) list.add(s.getAsJsonObject());
        list.sort(java.util.Comparator.comparing(s -> Json.str(s, "Departure_Time_Key")));
        return list;
    }

    /** How many of the services leave before [time] (or, with [atToo], at it too). */
    private static int before(List<JsonObject> services, String time, boolean atToo) {
        int n = 0;
        for (JsonObject s : services) {
            int c = Json.str(s, "Departure_Time_Key").compareTo(time);
            if (c < 0 || atToo && c == 0) n++;
        }
        return n;
    }

    /**
     * One train as the transport page reads it (TripDomesticOrderSelectTransportTrain): on [day],
     * between the two places, listing its services [start, end), with Train_More (for [paged]
     * trains) telling whether earlier or later ones are left.
     */
    private static JsonObject train(JsonObject t, String day, JsonObject from, JsonObject to, List<JsonObject> services,
                                    int start, int end, boolean paged) {
        JsonObject train = new JsonObject();
        train.addProperty("Train_No", Json.integer(t, "Train_No", 1));
        train.addProperty("Day_No", Json.integer(t, "Day_No", 1));
        train.addProperty("Train_Type", Json.str(t, "Train_Type"));
        train.addProperty("Train_Title", Json.str(t, "Train_Title"));
        train.addProperty("Train_Date", day);
        train.add("Date_List", listOf(optionItem(day, day)));
        train.addProperty("Train_Time", "");
        train.add("Time_List", com.google.gson.JsonNull.INSTANCE);
        train.addProperty("Departure_Place", Json.str(from, "Option_Value"));
        train.add("Departure_Place_List", listOf(optionItem(Json.str(from, "Option_Value"), Json.str(from, "Option_Text"))));
        train.addProperty("Arrival_Place", Json.str(to, "Option_Value"));
        train.add("Arrival_Place_List", listOf(optionItem(Json.str(to, "Option_Value"), Json.str(to, "Option_Text"))));
        JsonObject more = new JsonObject();
        more.addProperty("Early_Mark", start > 0);
        more.addProperty("Later_Mark", end < services.size());
        train.add("Train_More", paged ? more : com.google.gson.JsonNull.INSTANCE);
        JsonArray data = new JsonArray();
        for (JsonObject s : services.subList(start, end)) data.add(s.deepCopy());
        train.add("Train_Data_List", data);
        return train;
    }

    private StubResponse chooseTraffic(StubRequest req) throws StubServer.BadRequest {
        int tourNo = parseTourNo(req.query("Tour_No"));
        JsonObject b = booking(tourNo);
        JsonObject it = itinerary(b);
        java.time.LocalDate d = departure(b, req.query("Tour_Date"));
        JsonObject home = place(b, req.query("Departure_Place"));
        if (RENT_TRAFFIC.equals(req.query("Return_Traffic"))) return rentTraffic(b, it, tourNo, d);
        JsonObject destination = it.getAsJsonObject("Destination");
        JsonArray trains = new JsonArray();
        JsonArray all = Json.array(it.get("Trains"));
        for (int i = 0; i < all.size(); i++) {
            JsonObject t = all.get(i).getAsJsonObject();
            boolean back = i == all.size() - 1 && all.size() > 1;
            String day = d.plusDays(Json.integer(t, "Day_No", 1) - 1).format(SLASH_DATE);
            List<JsonObject> services = services(t);
            int page = page(it, services);
            trains.add(train(t, day, back ? destination : home, back ? home : destination, services, 0, Math.min(services.size(), page), page < services.size()));
        }
        JsonObject vehicle = new JsonObject();
        vehicle.add("Ticket_Info", com.google.gson.JsonNull.INSTANCE);
        vehicle.add("Train_List", trains);
        JsonArray tips = new JsonArray();
        for (JsonElement tip : Json.array(it.get("Tips"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Tip", tip.getAsString());
            tips.add(o);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Vehicle_Type", Json.str(it, "Vehicle_Type"));
        o.addProperty("Page_Title", Json.str(it, "Page_Title"));
        o.addProperty("Tour_Name", tourName(tourNo));
        o.add("Tips_List", tips);
        o.add("Vehicle_Info", vehicle);
        o.add("Rent_Info", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
    }

    /** The Return_Traffic of the itinerary's car row: the transport page then offers the tour's car. */
    private static final String RENT_TRAFFIC = "租車";

    /** The rent options' titles (Option_Type -> Option_Title), in the order the page lists them. */
    private static final Map<String, String> RENT_OPTIONS = new LinkedHashMap<>();
    static {
        RENT_OPTIONS.put("car", "車型");
        RENT_OPTIONS.put("date", "取車日期");
        RENT_OPTIONS.put("city", "取車城市");
        RENT_OPTIONS.put("time", "取車時間");
        RENT_OPTIONS.put("location", "取車站點");
    }

    private static JsonObject rental(JsonObject it) throws StubServer.BadRequest {
        JsonElement r = it.get("Rental");
        if (r == null || !r.isJsonObject()) throw new StubServer.BadRequest(400, "此行程無租車", "no rental for this tour");
        return r.getAsJsonObject();
    }

    /** The tour's days from the departure (yyyy/MM/dd), the car's pick-up days. */
    private static JsonArray tourDays(JsonObject b, java.time.LocalDate d) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < Json.integer(b.getAsJsonObject("Departure_Date"), "Tour_Days", 1); i++) {
            String day = d.plusDays(i).format(SLASH_DATE);
            days.add(optionItem(day, day));
        }
        return days;
    }

    /**
     * The transport page of the itinerary's car row: the Rental as Rent_Info
     * (TripDomesticOrderSelectTransportRentInfo), no trains. The page opens on the first day and
     * the Selected_City; car, time and station are the user's to choose (the page itself moves the
     * time to one a station of the city is open at).
     */
    private StubResponse rentTraffic(JsonObject b, JsonObject it, int tourNo, java.time.LocalDate d) throws StubServer.BadRequest {
        JsonObject r = rental(it);
        String rentType = Json.str(r, "Rent_Type");
        JsonArray cities = new JsonArray(), stations = new JsonArray(), cityList = new JsonArray();
        for (JsonElement ce : Json.array(r.get("Cities"))) {
            JsonObject c = ce.getAsJsonObject();
            cities.add(optionItem(Json.str(c, "City"), Json.str(c, "City")));
            JsonArray locations = new JsonArray();
            for (JsonElement se : Json.array(c.get("Stations"))) {
                JsonObject s = Json.without(se.getAsJsonObject(), Set.of("Business_Hours"));
                JsonArray hours = new JsonArray();
                for (JsonElement h : Json.array(se.getAsJsonObject().get("Business_Hours"))) {
                    JsonObject hour = new JsonObject();
                    hour.addProperty("Option_Value", h.getAsString());
                    hours.add(hour);
                }
                s.add("Business_Hours", hours);
                locations.add(s);
                stations.add(optionItem(Json.str(s, "Option_Value"), Json.str(s, "Option_Text")));
            }
            JsonObject city = new JsonObject();
            city.addProperty("City_Value", Json.str(c, "City"));
            city.add("Location_List", locations);
            cityList.add(city);
        }
        JsonArray days = tourDays(b, d);
        Map<String, JsonArray> lists = Map.of("car", Json.array(r.get("Cars")), "date", days, "city", cities,
                "time", Json.array(r.get("Times")), "location", stations);
        Map<String, String> selected = Map.of("date", Json.str(days.get(0).getAsJsonObject(), "Option_Value"), "city", Json.str(r, "Selected_City"));
        JsonArray rentList = new JsonArray();
        for (var e : RENT_OPTIONS.entrySet()) {
            JsonObject option = new JsonObject();
            option.addProperty("Option_Type", e.getKey());
            option.addProperty("Option_Title", e.getValue());
            option.addProperty("Option_Selected", selected.getOrDefault(e.getKey(), ""));
            option.add("Option_List", lists.get(e.getKey()).deepCopy());
            rentList.add(option);
        }
        JsonObject rentOption = new JsonObject();
        rentOption.addProperty("Rent_Type", rentType);
        rentOption.addProperty("Rent_Title", Json.str(r, "Rent_Title"));
        rentOption.add("Rent_List", rentList);
        JsonObject locationInfo = new JsonObject();
        locationInfo.addProperty("Rent_Type", rentType);
        locationInfo.add("City_List", cityList);
        JsonObject rentInfo = new JsonObject();
        rentInfo.add("Rent_Option_List", listOf(rentOption));
        rentInfo.add("Location_Info_List", listOf(locationInfo));
        JsonArray tips = new JsonArray();
        for (JsonElement tip : Json.array(r.get("Tips"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Tip", tip.getAsString());
            tips.add(o);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Vehicle_Type", Json.str(it, "Vehicle_Type"));
        o.addProperty("Page_Title", Json.str(r, "Page_Title"));
        o.addProperty("Tour_Name", tourName(tourNo));
        o.add("Tips_List", tips);
        o.add("Vehicle_Info", com.google.gson.JsonNull.INSTANCE);
        o.add("Rent_Info", rentInfo);
        return StubResponse.ok(o);
    }

    /** The option of [list] the page sent: by its value or its text (the itinerary sends a station's value, the rest by text). */
    private static JsonObject sentOption(JsonArray list, String sent) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (sent != null && (sent.equals(Json.str(o, "Option_Value")) || sent.equals(Json.str(o, "Option_Text")))) return o;
        }
        return null;
    }

    /**
     * The order line of each car of a booking request's Vehicle_Selected.Rent_Info ({Rent_Type,
     * Selected_Info [{Option_Type, Option_Value}]}): "car day time station (city)"; 400 for another
     * rent type, a car, day, city or time the Rental does not offer, or a station not in that city
     * or not open at that time.
     */
    private static List<JsonObject> rentLines(JsonObject b, JsonObject it, JsonObject body) throws StubServer.BadRequest {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement vehicle = body.get("Vehicle_Selected");
        if (vehicle == null || !vehicle.isJsonObject()) return lines;
        for (JsonElement re : Json.array(vehicle.getAsJsonObject().get("Rent_Info"))) {
            JsonObject r = rental(it);
            if (!Json.str(r, "Rent_Type").equals(Json.str(re.getAsJsonObject(), "Rent_Type"))) {
                throw new StubServer.BadRequest(400, "查無此租車", "no rent type " + Json.str(re.getAsJsonObject(), "Rent_Type"));
            }
            Map<String, String> sent = new LinkedHashMap<>();
            for (JsonElement se : Json.array(re.getAsJsonObject().get("Selected_Info"))) {
                sent.put(Json.str(se.getAsJsonObject(), "Option_Type"), Json.str(se.getAsJsonObject(), "Option_Value"));
            }
            JsonObject car = sentOption(Json.array(r.get("Cars")), sent.get("car"));
            JsonObject day = sentOption(tourDays(b, date(Json.str(body, "Departure_Date"))), sent.get("date"));
            JsonObject time = sentOption(Json.array(r.get("Times")), sent.get("time"));
            JsonObject city = null;
            for (JsonElement ce : Json.array(r.get("Cities"))) if (Json.str(ce.getAsJsonObject(), "City").equals(sent.get("city"))) city = ce.getAsJsonObject();
            if (car == null || day == null || time == null || city == null) {
                throw new StubServer.BadRequest(400, "請重新選擇租車", "rent choice " + sent);
            }
            JsonObject station = sentOption(Json.array(city.get("Stations")), sent.get("location"));
            boolean open = false;
            if (station != null) for (JsonElement h : Json.array(station.get("Business_Hours"))) open |= h.getAsString().equals(Json.str(time, "Option_Value"));
            if (!open) throw new StubServer.BadRequest(400, "此站點於該時間無法取車", "no pick-up at " + sent.get("location") + " " + sent.get("time"));
            lines.add(text(Json.str(r, "Rent_Title"), Json.str(car, "Option_Text") + " " + Json.str(day, "Option_Text") + " "
                    + Json.str(time, "Option_Text") + " " + Json.str(station, "Option_Text") + "（" + Json.str(city, "City") + "）"));
        }
        return lines;
    }

    /**
     * The transport page's trains again after a change (TripDomesticOrderSelectTransportUpdateTrainRequest):
     * every train (Train_No 0) from the chosen departure place, or the one asked, between its two
     * places, on its day (the last one on Return_Date), listing the services from Train_Time on, or
     * the page before or after Check_Train_Time (Early_Mark). Train_Class and Pax_Nos choose
     * nothing: no seed train has classes (Ticket_Info is null). A train with no service left is not
     * answered; 400 for an unknown place or a return date the tour does not come back on.
     */
    private StubResponse updateTrain(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject b = booking(Json.integer(body, "Tour_No", 0));
        JsonObject it = itinerary(b);
        java.time.LocalDate d = departure(b, Json.str(body, "Departure_Date"));
        java.time.LocalDate back = d.plusDays(Json.integer(b.getAsJsonObject("Departure_Date"), "Tour_Days", 1) - 1);
        String returnDate = Json.str(body, "Return_Date");
        if (returnDate != null && !date(returnDate).equals(back)) {
            throw new StubServer.BadRequest(400, "查無此回程日期", "the tour comes back on " + back);
        }
        int trainNo = Json.integer(body, "Train_No", 0);
        JsonObject destination = it.getAsJsonObject("Destination");
        JsonArray all = Json.array(it.get("Trains"));
        JsonArray trains = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject t = all.get(i).getAsJsonObject();
            if (trainNo != 0 && Json.integer(t, "Train_No", 0) != trainNo) continue;
            boolean isBack = i == all.size() - 1 && all.size() > 1;
            JsonObject home = place(b, Json.str(body, trainNo != 0 && isBack ? "Arrival_Place" : "Departure_Place"));
            String far = trainNo == 0 ? null : Json.str(body, isBack ? "Departure_Place" : "Arrival_Place");
            if (far != null && !far.equals(Json.str(destination, "Option_Value"))) {
                throw new StubServer.BadRequest(400, "查無此目的地", "no place " + far);
            }
            List<JsonObject> services = services(t);
            String check = trainNo == 0 ? null : Json.str(body, "Check_Train_Time"), time = Json.str(body, "Train_Time");
            int page = page(it, services), start = 0, end;
            if (check != null && Json.bool(body, "Early_Mark")) {
                end = before(services, check, false);
                start = Math.max(0, end - page);
            } else {
                if (check != null) start = before(services, check, true);
                else if (time != null && !time.isEmpty()) start = before(services, time, false);
                end = Math.min(services.size(), start + page);
            }
            if (start >= end) continue;
            String day = (isBack ? back : d.plusDays(Json.integer(t, "Day_No", 1) - 1)).format(SLASH_DATE);
            trains.add(train(t, day, isBack ? destination : home, isBack ? home : destination, services, start, end, page < services.size()));
        }
        JsonObject o = Json.base(null, null, null);
        o.add("Ticket_Info", com.google.gson.JsonNull.INSTANCE);
        o.add("Train_List", trains);
        return StubResponse.ok(o);
    }

    /** The Hotel_No of the request's first hotel, or the booking's preselected one. */
    private static int chosenHotel(JsonObject b, JsonObject body) {
        JsonArray hotels = Json.array(body.get("Hotel_List"));
        if (hotels.size() > 0) return Json.integer(hotels.get(0).getAsJsonObject(), "Hotel_No", 0);
        JsonObject opt = Json.array(b.get("Tour_Option_List")).get(0).getAsJsonObject();
        String sel = Json.str(opt, "Selected_Value");
        for (JsonElement h : Json.array(opt.get("Option_List"))) {
            if (Json.str(h.getAsJsonObject(), "Option_Value").equals(sel)) return Json.integer(h.getAsJsonObject(), "Hotel_No", 0);
        }
        return 0;
    }

    private static JsonArray roomTypes(JsonObject it, int hotelNo) throws StubServer.BadRequest {
        JsonElement r = it.getAsJsonObject("Room_Types").get(String.valueOf(hotelNo));
        if (r == null) throw new StubServer.BadRequest(400, "查無此飯店", "no hotel " + hotelNo);
        return r.getAsJsonArray();
    }

    private StubResponse chooseScheme(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject b = booking(Json.integer(body, "Tour_No", 0));
        JsonObject it = itinerary(b);
        departure(b, Json.str(body, "Departure_Date"));
        int hotelNo = chosenHotel(b, body);
        JsonArray rooms = roomTypes(it, hotelNo);
        JsonArray hotels = new JsonArray();
        for (JsonElement e : Json.array(b.get("Tour_Option_List"))) {
            JsonObject opt = e.getAsJsonObject();
            JsonObject h = new JsonObject();
            String selected = "";
            JsonArray options = new JsonArray();
            for (JsonElement oe : Json.array(opt.get("Option_List"))) {
                JsonObject ho = Json.without(oe.getAsJsonObject(), Set.of("THSR_Room_Id"));
                if (Json.integer(ho, "Hotel_No", 0) == hotelNo) selected = Json.str(ho, "Option_Value");
                options.add(ho);
            }
            h.addProperty("Selected_Value", selected);
            h.addProperty("Option_Title", Json.str(opt, "Option_Title"));
            h.add("Option_List", options);
            hotels.add(h);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Package_Type", Json.str(it, "Package_Type"));
        o.add("Extension_Info", com.google.gson.JsonNull.INSTANCE);
        o.add("Hotel_List", hotels);
        o.add("Room_Type_List", rooms.deepCopy());
        o.add("Room_Remark_List", new JsonArray());
        o.add("Check_Pax_Info", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
    }

    private StubResponse itineraryPriceDetail(StubRequest req) throws Exception {
        JsonObject priced = price(req.jsonObject());
        JsonObject o = Json.base(null, null, null);
        o.add("Price_Detail", priced.get("Price_Detail"));
        o.addProperty("Total_Price", priced.get("Total_Price").getAsString());
        o.add("GA4", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
    }

    /**
     * The price of a booking request (the itinerary's, the fill page's or the order's: they share
     * Tour_No, Departure_Date, Vehicle_Selected, Hotel_List and Tour_Option_List): {Price_Detail
     * [{Room_Type, Room_Note, Pax_List [{Title_Name, Pax_Nos, Pax_Price}]}], Total_Price (the rooms'),
     * Pax_Prices (Pax_Key -> price, for the order's lines), Addons (the add-ons of its Addon_Info,
     * see chosenAddons) and Addon_Price (their sum)}.
     */
    private JsonObject price(JsonObject body) throws StubServer.BadRequest {
        JsonObject b = booking(Json.integer(body, "Tour_No", 0));
        JsonObject it = itinerary(b);
        departure(b, Json.str(body, "Departure_Date"));
        JsonArray rooms = roomTypes(it, chosenHotel(b, body));
        checkTrains(it, body.get("Vehicle_Selected"));
        rentLines(b, it, body);
        if (Json.integer(body, "Cola_Coins", 0) > 0) throw new StubServer.BadRequest(400, NO_COINS, "coins on a domestic trip");
        JsonArray chosen = Json.array(body.get("Tour_Option_List"));
        if (chosen.size() == 0) throw new StubServer.BadRequest(400, "請選擇房間與人數", "no room chosen");
        JsonArray details = new JsonArray();
        JsonObject paxPrices = new JsonObject();
        long total = 0;
        for (JsonElement ce : chosen) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject room = null;
            for (JsonElement r : rooms) {
                if (Json.str(r.getAsJsonObject(), "Room_Type_Value").equals(Json.str(c, "Room_Type_Value"))) room = r.getAsJsonObject();
            }
            if (room == null) throw new StubServer.BadRequest(400, "查無此房型", "no room type " + Json.str(c, "Room_Type_Value"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement p : Json.array(c.get("Pax_List"))) counts.merge(Json.str(p.getAsJsonObject(), "Pax_Key"), 1, Integer::sum);
            int people = counts.values().stream().mapToInt(Integer::intValue).sum();
            if (people < Json.integer(room, "Min_Pax", 1) || people > Json.integer(room, "Max_Pax", 99)) {
                throw new StubServer.BadRequest(400, "每間" + Json.str(room, "Room_Type") + "可住"
                        + Json.integer(room, "Min_Pax", 1) + "至" + Json.integer(room, "Max_Pax", 99) + "人", "room holds " + people);
            }
            JsonArray paxList = new JsonArray();
            for (var count : counts.entrySet()) {
                JsonObject pax = null;
                for (JsonElement p : Json.array(room.get("Pax_List"))) {
                    if (Json.str(p.getAsJsonObject(), "Pax_Key").equals(count.getKey())) pax = p.getAsJsonObject();
                }
                if (pax == null) throw new StubServer.BadRequest(400, "查無此旅客類別", "no pax type " + count.getKey());
                int price = Integer.parseInt(Json.str(pax, "Pax_Price"));
                total += (long) price * count.getValue();
                paxPrices.addProperty(count.getKey(), price);
                JsonObject line = new JsonObject();
                line.addProperty("Title_Name", Json.str(pax, "Title_Name"));
                line.addProperty("Pax_Nos", count.getValue());
                line.addProperty("Pax_Price", String.valueOf(price));
                paxList.add(line);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("Room_Type", Json.str(room, "Room_Type"));
            detail.addProperty("Room_Note", "");
            detail.add("Pax_List", paxList);
            details.add(detail);
        }
        JsonArray addons = new JsonArray();
        long addonPrice = 0;
        for (JsonObject a : chosenAddons(body)) {
            addons.add(a);
            addonPrice += a.get("Price").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.add("Price_Detail", details);
        o.addProperty("Total_Price", String.valueOf(total));
        o.add("Pax_Prices", paxPrices);
        o.add("Addons", addons);
        o.addProperty("Addon_Price", addonPrice);
        return o;
    }

    // ---- add-ons ---------------------------------------------------------------------------------

    /**
     * The tour's add-ons as booking part 2 offers them: those of its product page's days
     * (details.json), numbered (Addon_No) in order over the days, each with its Day_No and
     * Day_Title beside the page's fields and the server's Addon_Type.
     */
    private List<JsonObject> tourAddons(int tourNo) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject d = details.get(String.valueOf(tourNo));
        JsonObject route = d == null ? null : d.getAsJsonObject("DayRoute");
        if (route == null) return list;
        for (JsonElement de : Json.array(route.get("Sight_TitleList"))) {
            JsonObject day = de.getAsJsonObject();
            for (JsonElement ae : Json.array(day.get("Addon_List"))) {
                JsonObject a = ae.getAsJsonObject().deepCopy();
                a.addProperty("Addon_No", list.size() + 1);
                a.addProperty("Day_No", Json.integer(day, "Day_No", 1));
                a.addProperty("Day_Title", Json.str(day, "Tour_Date"));
                list.add(a);
            }
        }
        return list;
    }

    /** The one add-on group of a tour (Addon_Value): its days' tickets and tours. */
    private static final String ADDON_GROUP = "Journey";

    /**
     * BuyInfo/Init's Addon_Info (TripDomesticOrderFillAddOnProductData): the tour's add-ons by day,
     * dated from the departure, each offered to every traveller of [paxInfo] at its per-person
     * price; [] for a tour that has none.
     */
    private JsonArray addonOffer(JsonObject body, JsonArray paxInfo) throws StubServer.BadRequest {
        java.time.LocalDate departure = date(Json.str(body, "Departure_Date"));
        JsonArray travellers = new JsonArray();
        for (JsonElement type : paxInfo) {
            for (JsonElement room : Json.array(type.getAsJsonObject().get("Room_List"))) {
                for (JsonElement p : Json.array(room.getAsJsonObject().get("Pax_List"))) travellers.add(p);
            }
        }
        Map<Integer, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject a : tourAddons(Json.integer(body, "Tour_No", 0))) {
            JsonObject day = days.computeIfAbsent(Json.integer(a, "Day_No", 1), dayNo -> {
                JsonObject x = new JsonObject();
                x.addProperty("Day_No", dayNo);
                x.addProperty("Addon_Date", departure.plusDays(dayNo - 1).format(SLASH_DATE));
                x.addProperty("Day_Title", Json.str(a, "Day_Title"));
                x.add("Addon_Info_List", new JsonArray());
                return x;
            });
            JsonArray content = new JsonArray();
            for (JsonElement c : Json.array(a.get("Addon_Content"))) {
                content.add(text(Json.str(c.getAsJsonObject(), "Title_Name"), Json.str(c.getAsJsonObject(), "Content_Text")));
            }
            JsonArray pax = new JsonArray();
            for (JsonElement t : travellers) {
                JsonObject p = new JsonObject();
                p.addProperty("Pax_Line_No", Json.integer(t.getAsJsonObject(), "Pax_Line_No", 0));
                p.addProperty("Pax_Key", Json.str(t.getAsJsonObject(), "Pax_Key"));
                p.addProperty("Addon_Price", Json.str(a, "Retail_Price"));
                p.add("Other_Info", com.google.gson.JsonNull.INSTANCE);
                pax.add(p);
            }
            JsonObject item = new JsonObject();
            item.addProperty("Addon_No", Json.integer(a, "Addon_No", 0));
            item.addProperty("Addon_Type", Json.str(a, "Addon_Type"));
            item.addProperty("Addon_Name", Json.str(a, "Addon_Name"));
            item.add("Addon_Content", content);
            item.add("Addon_Pax_List", pax);
            day.getAsJsonArray("Addon_Info_List").add(item);
        }
        JsonArray groups = new JsonArray();
        if (days.isEmpty()) return groups;
        JsonArray remark = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("Remark_Text", "加購商品不含於團費，依勾選的旅客計價。");
        remark.add(r);
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        JsonObject group = new JsonObject();
        group.addProperty("Addon_Value", ADDON_GROUP);
        group.addProperty("Addon_Title", "票券與行程");
        group.add("Addon_Remark", remark);
        group.add("Addon_List", list);
        groups.add(group);
        return groups;
    }

    /**
     * The add-ons a request chose (its Addon_Info, as the fill page, its price and the order send
     * it), each one the tour offers on that day, for travellers of its rooms: the tour's add-on
     * with the request's Addon_Value and Addon_Date, its travellers' Pax_Line_Nos and its Price
     * (per person times travellers); 400 for an add-on the tour does not offer that day or a
     * traveller not in the rooms.
     */
    private List<JsonObject> chosenAddons(JsonObject body) throws StubServer.BadRequest {
        List<JsonObject> offered = tourAddons(Json.integer(body, "Tour_No", 0));
        Set<Integer> lines = new java.util.HashSet<>();
        for (JsonElement c : Json.array(body.get("Tour_Option_List"))) {
            for (JsonElement p : Json.array(c.getAsJsonObject().get("Pax_List"))) lines.add(Json.integer(p.getAsJsonObject(), "Pax_Line_No", 0));
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement ge : Json.array(body.get("Addon_Info"))) {
            for (JsonElement de : Json.array(ge.getAsJsonObject().get("Addon_List"))) {
                JsonObject day = de.getAsJsonObject();
                for (JsonElement ie : Json.array(day.get("Addon_Info_List"))) {
                    JsonObject item = ie.getAsJsonObject();
                    JsonObject a = null;
                    for (JsonObject o : offered) {
                        if (Json.integer(o, "Addon_No", 0) == Json.integer(item, "Addon_No", -1)
                                && Json.integer(o, "Day_No", 0) == Json.integer(day, "Day_No", -1)) a = o;
                    }
                    if (a == null) throw new StubServer.BadRequest(400, "查無此加購商品", "no add-on " + Json.str(item, "Addon_No") + " on day " + Json.str(day, "Day_No"));
                    JsonArray paxLines = new JsonArray();
                    for (JsonElement pe : Json.array(item.get("Addon_Pax_List"))) {
                        int line = Json.integer(pe.getAsJsonObject(), "Pax_Line_No", 0);
                        if (!lines.contains(line)) throw new StubServer.BadRequest(400, "查無此旅客", "no traveller " + line);
                        paxLines.add(line);
                    }
                    if (paxLines.size() == 0) continue;
                    JsonObject c = a.deepCopy();
                    c.addProperty("Addon_Value", Json.str(ge.getAsJsonObject(), "Addon_Value"));
                    c.addProperty("Addon_Date", Json.str(day, "Addon_Date"));
                    c.add("Pax_Line_Nos", paxLines);
                    c.addProperty("Price", Long.parseLong(Json.str(a, "Retail_Price")) * paxLines.size());
                    chosen.add(c);
                }
            }
        }
        return chosen;
    }

    /**
     * The price-detail response's Addon_Price_Detail (TripDomesticOrderFillPriceDetailAddonPriceDetail):
     * the chosen add-ons' prices, by group and day.
     */
    private static JsonArray addonPriceDetail(JsonObject priced) {
        Map<String, Map<Integer, JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement ae : priced.getAsJsonArray("Addons")) {
            JsonObject a = ae.getAsJsonObject();
            JsonObject day = groups.computeIfAbsent(Json.str(a, "Addon_Value"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Json.integer(a, "Day_No", 1), dayNo -> {
                        JsonObject x = new JsonObject();
                        x.addProperty("Day_No", dayNo);
                        x.addProperty("Addon_Date", Json.str(a, "Addon_Date"));
                        x.add("Addon_Info_List", new JsonArray());
                        return x;
                    });
            JsonObject info = new JsonObject();
            info.addProperty("Addon_No", Json.integer(a, "Addon_No", 0));
            info.addProperty("Addon_Type", Json.str(a, "Addon_Type"));
            info.addProperty("Addon_Price", a.get("Price").getAsString());
            day.getAsJsonArray("Addon_Info_List").add(info);
        }
        JsonArray out = new JsonArray();
        groups.forEach((value, days) -> {
            JsonArray list = new JsonArray();
            days.values().forEach(list::add);
            JsonObject g = new JsonObject();
            g.addProperty("Addon_Value", value);
            g.add("Addon_List", list);
            out.add(g);
        });
        return out;
    }

    /**
     * The order's Addon_Info (TripDomesticOrderDetailAddonInfo): each chosen add-on on its date with
     * its travellers (by name) and their prices, and the add-ons' total; null when none was chosen.
     */
    private static JsonElement orderAddons(JsonObject priced, Map<Integer, String> names) {
        JsonArray chosen = priced.getAsJsonArray("Addons");
        if (chosen.size() == 0) return com.google.gson.JsonNull.INSTANCE;
        JsonArray list = new JsonArray();
        for (JsonElement ae : chosen) {
            JsonObject a = ae.getAsJsonObject();
            JsonArray detail = new JsonArray();
            for (JsonElement line : a.getAsJsonArray("Pax_Line_Nos")) {
                detail.add(text(names.getOrDefault(line.getAsInt(), ""), money(Long.parseLong(Json.str(a, "Retail_Price")))));
            }
            JsonObject p = new JsonObject();
            p.addProperty("Addon_Name", Json.str(a, "Addon_Name"));
            p.addProperty("Use_Date", Json.str(a, "Addon_Date"));
            p.add("Addon_Detail", detail);
            list.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("Addon_List", list);
        o.addProperty("Addon_Total_Price", money(priced.get("Addon_Price").getAsLong()));
        return o;
    }

    private static JsonObject field(String name, String title, String value, String mode, String hint) {
        JsonObject detail = new JsonObject();
        detail.addProperty("Data_Mode", mode);
        detail.addProperty("Place_Holder", hint);
        detail.addProperty("Group_Type", "");
        detail.addProperty("Disable_Mark", false);
        detail.add("Option_List", new JsonArray());
        detail.add("Other_List", new JsonArray());
        JsonObject f = new JsonObject();
        f.addProperty("Data_Name", name);
        f.addProperty("Content_Title", title);
        f.addProperty("Content_Value", value);
        f.add("Mode_Detail", detail);
        return f;
    }

    private static JsonObject text(String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Content_Title", title);
        o.addProperty("Content_Text", text);
        return o;
    }

    /** The chosen hotel's name, the trains as "date from-to service" lines, and the rented car. */
    private JsonArray orderLines(JsonObject b, JsonObject body) throws StubServer.BadRequest {
        JsonArray lines = new JsonArray();
        int hotelNo = chosenHotel(b, body);
        for (JsonElement opt : Json.array(b.get("Tour_Option_List"))) {
            for (JsonElement h : Json.array(opt.getAsJsonObject().get("Option_List"))) {
                if (Json.integer(h.getAsJsonObject(), "Hotel_No", 0) == hotelNo) {
                    lines.add(text(Json.str(opt.getAsJsonObject(), "Option_Title"), Json.str(h.getAsJsonObject(), "Option_Text")));
                }
            }
        }
        JsonObject it = itinerary(b);
        JsonElement vehicle = body.get("Vehicle_Selected");
        JsonArray chosenTrains = vehicle != null && vehicle.isJsonObject() ? Json.array(vehicle.getAsJsonObject().get("Train_Info")) : new JsonArray();
        for (JsonElement te : chosenTrains) {
            JsonObject t = te.getAsJsonObject();
            for (JsonElement train : Json.array(it.get("Trains"))) {
                for (JsonElement sv : Json.array(train.getAsJsonObject().get("Services"))) {
                    JsonObject service = sv.getAsJsonObject();
                    if (Json.str(service, "Sector_Rate_No").equals(Json.str(t, "Sector_Rate_No"))) {
                        lines.add(text(Json.str(train.getAsJsonObject(), "Train_Title"), Json.str(t, "Train_Date") + " "
                                + Json.str(service, "Train_Description") + " " + Json.str(service, "Departure_Time_Value")
                                + "-" + Json.str(service, "Arrival_Time_Value")));
                    }
                }
            }
        }
        for (JsonObject rent : rentLines(b, it, body)) lines.add(rent);
        return lines;
    }

    private static String dateRange(JsonObject body) throws StubServer.BadRequest {
        return date(Json.str(body, "Departure_Date")).format(SLASH_DATE) + " - " + date(Json.str(body, "Return_Date")).format(SLASH_DATE);
    }

    private StubResponse buyInfoInit(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int tourNo = Json.integer(body, "Tour_No", 0);
        JsonObject b = booking(tourNo);
        JsonObject priced = price(body);
        JsonArray rooms = roomTypes(itinerary(b), chosenHotel(b, body));
        String memberNo = shared.memberNo(req);
        JsonObject profile = memberNo == null ? null : StubServer.area(MemberRoutes.class).members.get(memberNo);
        if (profile == null) profile = new JsonObject();
        JsonArray buyer = new JsonArray();
        buyer.add(field("Buyer_Name", "訂購人姓名", orEmpty(Json.str(profile, "Member_Name")), "text", "請輸入姓名"));
        buyer.add(field("Mobile_Phone", "手機號碼", orEmpty(Json.str(profile, "Mobile_No")), "phone", "請輸入手機號碼"));
        buyer.add(field("Email_Address", "電子信箱", orEmpty(Json.str(profile, "Email_Address")), "email", "請輸入電子信箱"));
        JsonObject buyerInfo = new JsonObject();
        buyerInfo.add("Buyer_Data_List", buyer);
        buyerInfo.add("Buyer_Remark", new JsonArray());

        // One room entry per chosen room, grouped under its room type, each traveller with the
        // fields of fill.json.
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        int line = 1;
        JsonArray chosen = Json.array(body.get("Tour_Option_List"));
        for (int i = 0; i < chosen.size(); i++) {
            JsonObject c = chosen.get(i).getAsJsonObject();
            String typeName = "";
            for (JsonElement r : rooms) {
                if (Json.str(r.getAsJsonObject(), "Room_Type_Value").equals(Json.str(c, "Room_Type_Value"))) typeName = Json.str(r.getAsJsonObject(), "Room_Type");
            }
            JsonArray paxList = new JsonArray();
            for (JsonElement pe : Json.array(c.get("Pax_List"))) {
                JsonObject p = pe.getAsJsonObject();
                JsonArray data = new JsonArray();
                for (JsonElement fe : Json.array(fill.get("Pax_Fields"))) {
                    JsonObject f = fe.getAsJsonObject();
                    data.add(field(Json.str(f, "Data_Name"), Json.str(f, "Content_Title"), "", Json.str(f, "Data_Mode"), Json.str(f, "Place_Holder")));
                }
                JsonObject pax = new JsonObject();
                pax.addProperty("Temp_Pax_Name", "旅客" + line);
                pax.addProperty("Pax_Line_No", line++);
                pax.addProperty("Quote_Type", "ADT");
                pax.addProperty("Pax_Key", Json.str(p, "Pax_Key"));
                pax.addProperty("Ticket_Value", orEmpty(Json.str(p, "Ticket_Value")));
                pax.addProperty("Ticket_Text", "");
                pax.add("Pax_Data", data);
                paxList.add(pax);
            }
            JsonObject option = new JsonObject();
            option.addProperty("Rent_Mark", Json.bool(c, "Rent_Mark"));
            option.addProperty("Room_Type_Value", Json.str(c, "Room_Type_Value"));
            option.addProperty("Room_Pax", Json.integer(c, "Room_Pax", 0));
            option.addProperty("THSR_Room_Id", orEmpty(Json.str(c, "THSR_Room_Id")));
            JsonArray list = byType.computeIfAbsent(typeName, k -> new JsonArray());
            JsonObject room = new JsonObject();
            room.addProperty("Room_Name", typeName + (list.size() + 1));
            room.add("Tour_Option", option);
            room.add("Pax_List", paxList);
            list.add(room);
        }
        JsonArray paxInfo = new JsonArray();
        byType.forEach((name, list) -> {
            JsonObject o = new JsonObject();
            o.addProperty("Room_Type_Name", name);
            o.add("Room_List", list);
            paxInfo.add(o);
        });

        JsonArray companies = new JsonArray();
        for (JsonElement ce : Json.array(fill.get("Companies"))) {
            companies.add(Json.without(ce.getAsJsonObject(), Set.of("Sales_List")));
        }
        JsonObject sales = new JsonObject();
        sales.add("Company_List", companies);
        sales.add("Sales_Remark", new JsonArray());
        JsonObject other = new JsonObject();
        other.addProperty("Place_Holder", "其他需求");
        other.add("Remark", new JsonArray());
        JsonObject invoice = new JsonObject();
        invoice.add("Invoice_Remark", new JsonArray());
        invoice.add("Invoice_Type_List", fill.get("Invoice_Types").deepCopy());
        JsonObject detail = new JsonObject();
        detail.addProperty("Detail_Type", "行程內容");
        detail.add("Content_List", orderLines(b, body));
        JsonArray details = new JsonArray();
        details.add(detail);

        JsonObject o = Json.base(null, null, null);
        o.addProperty("Tour_Name", tourName(tourNo));
        o.addProperty("Tour_Date", dateRange(body));
        o.add("Order_Detail_List", details);
        o.add("Buyer_Info", buyerInfo);
        o.add("Hotel_List", Json.array(body.get("Hotel_List")).deepCopy());
        o.add("Pax_Info", paxInfo);
        o.add("MyPax_List", myPaxList(memberNo));
        o.add("Addon_Info", addonOffer(body, paxInfo));
        o.add("Sales_Info", sales);
        o.add("Other_Remark", other);
        o.add("Invoice_Info", invoice);
        JsonArray pickups = new JsonArray();
        for (JsonElement pe : Json.array(fill.get("Pickups"))) {
            // A tour that names its Pickups (bookings.json) offers only those.
            if (!b.has("Pickups") || Json.array(b.get("Pickups")).contains(pe.getAsJsonObject().get("Pickup_Value"))) pickups.add(pe.deepCopy());
        }
        o.add("Pickup_Info", pickups);
        o.add("Cola_Coin", com.google.gson.JsonNull.INSTANCE);
        o.add("Price_Info", fillPrice(priced, promo(memberNo, body, priced), false));
        return StubResponse.ok(o);
    }

    /**
     * The member's travellers (MemberRoutes.travellers) as the form offers them
     * (TripDomesticOrderFillMyPaxData): each with the values of the fields the form asks of a
     * traveller (fill.json Pax_Fields), by the same names.
     */
    private JsonArray myPaxList(String memberNo) {
        JsonArray list = new JsonArray();
        for (JsonElement te : StubServer.area(MemberRoutes.class).travellers(memberNo)) {
            JsonObject t = te.getAsJsonObject();
            JsonArray data = new JsonArray();
            for (JsonElement fe : Json.array(fill.get("Pax_Fields"))) {
                String name = Json.str(fe.getAsJsonObject(), "Data_Name");
                if (Json.str(t, name) == null) continue;
                JsonObject d = new JsonObject();
                d.addProperty("Data_Name", name);
                d.addProperty("Data_Value", Json.str(t, name));
                data.add(d);
            }
            JsonObject pax = new JsonObject();
            pax.addProperty("Pax_Name", Json.str(t, "Pax_Name"));
            pax.add("Pax_Data", data);
            list.add(pax);
        }
        return list;
    }

    // ---- promo codes -----------------------------------------------------------------------------

    /** The business type of the member area's coupons that domestic trips take. */
    private static final String PROMO_TYPE = "國內旅遊";

    /** A promo code priced against a choice: taken off ({@code discount} > 0) or refused with its {@code error}. */
    private record Promo(String code, String name, long discount, String error) {
        static final Promo NONE = new Promo("", "", 0, "");
    }

    /**
     * The body's Promo_Code against the member area's catalogue: a domestic-trip coupon, not
     * expired, not already used by the member (unless reusable) and within its threshold (the
     * "滿 N" of its Promo_Remark) is taken off the total (at most the total); anything else is
     * refused with the reason.
     */
    private Promo promo(String memberNo, JsonObject body, JsonObject priced) {
        String code = orEmpty(Json.str(body, "Promo_Code")).trim();
        if (code.isEmpty()) return Promo.NONE;
        MemberRoutes members = StubServer.area(MemberRoutes.class);
        JsonObject c = members.catalogue(code);
        if (c == null) return new Promo(code, "", 0, "查無此優惠碼");
        String type = Json.str(c, "Promo_Biz_Type");
        if (!PROMO_TYPE.equals(type)) return new Promo(code, "", 0, "此優惠碼限" + type + "使用");
        if (Json.bool(c, "Expired")) return new Promo(code, "", 0, "此優惠碼已過期");
        JsonObject held = members.heldCoupon(memberNo, code);
        if (held != null && !"unused".equals(Json.str(held, "Status")) && !Json.bool(c, "Reused_Mark")) {
            return new Promo(code, "", 0, "此優惠碼已使用過");
        }
        long total = Long.parseLong(priced.get("Total_Price").getAsString());
        if (total < MemberRoutes.threshold(c)) {
            return new Promo(code, "", 0, "未達使用門檻：" + Json.str(c, "Promo_Remark"));
        }
        long off = Math.min(total, Long.parseLong(Json.str(c, "Discount_Amount")));
        return new Promo(Json.str(c, "Promo_Code"), Json.str(c, "Promo_Name"), off, "");
    }

    /** PromoCodeResponse: the member's unused domestic-trip coupons, each with its discount. */
    private StubResponse promoList(StubRequest req) {
        String memberNo = shared.memberNo(req);
        MemberRoutes members = StubServer.area(MemberRoutes.class);
        JsonArray list = new JsonArray();
        for (JsonObject c : members.unusedCoupons(memberNo, PROMO_TYPE)) {
            JsonObject p = new JsonObject();
            p.addProperty("Promo_Code", Json.str(c, "Promo_Code"));
            p.addProperty("Promo_Name", Json.str(c, "Promo_Name"));
            p.addProperty("Promo_Discount", Json.str(c, "Discount_Amount"));
            p.add("Sales", com.google.gson.JsonNull.INSTANCE);
            list.add(p);
        }
        JsonObject o = Json.baseWith("Promo_List", list);
        o.addProperty("Promo_Note", "");
        o.addProperty("PromoNote_Url", "");
        return StubResponse.ok(o);
    }

    /** TripDomesticPromoCheckResponse: the typed code against the choice's price, or the reason it is refused. */
    private StubResponse promoCheck(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        Promo p = promo(shared.memberNo(req), body, price(body));
        boolean ok = p.error().isEmpty();
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Promo_Code", ok ? p.code() : "");
        o.addProperty("Promo_Name", p.name());
        o.addProperty("Promo_Discount", p.discount());
        o.addProperty("Promo_Error_Msg", p.error());
        return StubResponse.ok(o);
    }

    /** UseColaCoinsResponse: domestic trips offer no coins (BuyInfo/Init's Cola_Coin is null), so none are taken. */
    private StubResponse useCoins(StubRequest req) {
        JsonObject o = Json.base(null, null, null);
        o.addProperty("ColaCoin_Discount", 0);
        o.addProperty("Error_Message", NO_COINS);
        return StubResponse.ok(o);
    }

    private static final String NO_COINS = "此行程無法使用可丹幣折抵";

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * TripDomesticOrderFillPriceInfo (or, with [response], the price-detail response's fields): the
     * rooms and the chosen add-ons, the promo taken off.
     */
    private static JsonObject fillPrice(JsonObject priced, Promo promo, boolean response) {
        JsonObject o = new JsonObject();
        long addonPrice = priced.get("Addon_Price").getAsLong();
        o.add("Price_Detail", priced.get("Price_Detail").deepCopy());
        if (response) o.add("Addon_Price_Detail", addonPriceDetail(priced));
        else o.add("Addon_Price_Detail", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("Addon_Price", String.valueOf(addonPrice));
        o.addProperty("ColaCoin_Discount", "0");
        o.addProperty("Coins_Redeem_Mode", "");
        o.addProperty("Promo_Discount", String.valueOf(promo.discount()));
        o.addProperty("Total_Price", String.valueOf(Long.parseLong(priced.get("Total_Price").getAsString()) + addonPrice - promo.discount()));
        return o;
    }

    /** The fill page's price: 400 with the reason for a promo code that does not apply. */
    private StubResponse fillPriceDetail(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject priced = price(body);
        Promo promo = promo(shared.memberNo(req), body, priced);
        if (!promo.error().isEmpty()) throw new StubServer.BadRequest(400, promo.error(), "promo " + promo.code());
        JsonObject o = Json.base(null, null, null);
        for (var e : fillPrice(priced, promo, true).entrySet()) o.add(e.getKey(), e.getValue());
        return StubResponse.ok(o);
    }

    private StubResponse salesList(StubRequest req) throws StubServer.BadRequest {
        String code = req.query("Group_Code");
        for (JsonElement ce : Json.array(fill.get("Companies"))) {
            if (Json.str(ce.getAsJsonObject(), "Company_Code").equals(code)) {
                return StubResponse.ok(Json.baseWith("Sales_List", ce.getAsJsonObject().get("Sales_List").deepCopy()));
            }
        }
        throw new StubServer.BadRequest(400, "查無此公司", "no company " + code);
    }

    /** Data_Name -> Data_Value of a traveller's or the buyer's fields. */
    private static Map<String, String> values(JsonElement fields) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonElement f : Json.array(fields)) m.put(Json.str(f.getAsJsonObject(), "Data_Name"), orEmpty(Json.str(f.getAsJsonObject(), "Data_Value")));
        return m;
    }

    /** The errors of one traveller's fields: a name is required, an ID number must be one. */
    private static JsonArray paxErrors(Map<String, String> v) {
        JsonArray errors = new JsonArray();
        if (v.getOrDefault("Pax_Name", "").isBlank()) errors.add(error("Pax_Name", "請輸入中文姓名"));
        String id = v.getOrDefault("Pax_Idno", "");
        if (!id.isEmpty() && !id.matches("[A-Z][12]\\d{8}")) errors.add(error("Pax_Idno", "身分證字號格式錯誤"));
        return errors;
    }

    private static JsonObject error(String name, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("Data_Name", name);
        e.addProperty("Error_Msg", msg);
        return e;
    }

    private StubResponse checkPaxInfo(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        booking(Json.integer(body, "Tour_No", 0));
        JsonArray errorPax = new JsonArray();
        for (JsonElement pe : Json.array(body.get("Pax_List"))) {
            JsonArray errors = paxErrors(values(pe.getAsJsonObject().get("Pax_Data")));
            if (errors.size() == 0) continue;
            JsonObject e = new JsonObject();
            e.addProperty("Pax_Line_No", Json.integer(pe.getAsJsonObject(), "Pax_Line_No", 0));
            e.add("Error_Info", errors);
            errorPax.add(e);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Error_Mark", errorPax.size() > 0);
        o.add("Error_Pax_List", errorPax);
        return StubResponse.ok(o);
    }

    /**
     * Creates the member's order from the fill page: checks the buyer and every traveller, prices
     * the rooms, stores it (listed by OrderDetailNew for that member) and answers
     * TripDomesticOrderCreateResponse {Order_Ok} or, for wrong fields, {Error_Order_Info}.
     */
    private StubResponse insertOrder(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        JsonObject body = req.jsonObject();
        int tourNo = Json.integer(body, "Tour_No", 0);
        JsonObject priced = price(body);
        Promo promo = promo(memberNo, body, priced);
        if (!promo.error().isEmpty()) throw new StubServer.BadRequest(400, promo.error(), "promo " + promo.code());
        Map<String, String> buyer = values(body.get("Buyer_Info"));
        JsonArray buyerErrors = new JsonArray();
        if (buyer.getOrDefault("Buyer_Name", "").isBlank()) buyerErrors.add(error("Buyer_Name", "請輸入訂購人姓名"));
        if (!buyer.getOrDefault("Mobile_Phone", "").matches("09\\d{8}")) buyerErrors.add(error("Mobile_Phone", "手機號碼格式錯誤"));
        if (!buyer.getOrDefault("Email_Address", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) buyerErrors.add(error("Email_Address", "電子信箱格式錯誤"));
        JsonArray errorList = new JsonArray();
        JsonObject salesInfo = body.getAsJsonObject("Sales_Info");
        String company = salesInfo == null ? "" : orEmpty(Json.str(salesInfo, "Group_Code"));
        String salesUser = salesInfo == null ? "" : orEmpty(Json.str(salesInfo, "Sales_User"));
        String salesText = null;
        for (JsonElement ce : Json.array(fill.get("Companies"))) {
            if (!Json.str(ce.getAsJsonObject(), "Company_Code").equals(company)) continue;
            for (JsonElement se : Json.array(ce.getAsJsonObject().get("Sales_List"))) {
                if (Json.str(se.getAsJsonObject(), "Sales_User").equals(salesUser)) {
                    salesText = Json.str(ce.getAsJsonObject(), "Company_Name") + " " + Json.str(se.getAsJsonObject(), "Sales_Name");
                }
            }
        }
        if (salesText == null) errorList.add(error("Sales_Info", "請選擇服務公司與業務"));
        JsonArray schemes = new JsonArray();
        JsonArray priceItems = new JsonArray();
        long promoLeft = promo.discount();
        JsonArray rooms = roomTypes(itinerary(booking(tourNo)), chosenHotel(booking(tourNo), body));
        Map<Integer, String> paxNames = new LinkedHashMap<>();
        for (JsonElement ce : Json.array(body.get("Tour_Option_List"))) {
            JsonObject c = ce.getAsJsonObject();
            String typeName = "";
            Map<String, String> paxTitles = new LinkedHashMap<>();
            for (JsonElement r : rooms) {
                if (!Json.str(r.getAsJsonObject(), "Room_Type_Value").equals(Json.str(c, "Room_Type_Value"))) continue;
                typeName = Json.str(r.getAsJsonObject(), "Room_Type");
                for (JsonElement p : Json.array(r.getAsJsonObject().get("Pax_List"))) {
                    paxTitles.put(Json.str(p.getAsJsonObject(), "Pax_Key"), Json.str(p.getAsJsonObject(), "Title_Name"));
                }
            }
            JsonArray paxList = new JsonArray();
            for (JsonElement pe : Json.array(c.get("Pax_List"))) {
                JsonObject p = pe.getAsJsonObject();
                Map<String, String> v = values(p.get("Pax_Data"));
                for (JsonElement e : paxErrors(v)) {
                    errorList.add(error(Json.str(e.getAsJsonObject(), "Data_Name"),
                            "旅客" + Json.integer(p, "Pax_Line_No", 0) + "：" + Json.str(e.getAsJsonObject(), "Error_Msg")));
                }
                String name = v.getOrDefault("Pax_Name", "");
                paxNames.put(Json.integer(p, "Pax_Line_No", 0), name);
                JsonObject pax = new JsonObject();
                pax.addProperty("Pax_Name", name);
                pax.addProperty("Quote_Type", paxTitles.getOrDefault(Json.str(p, "Pax_Key"), ""));
                pax.addProperty("Pax_Remark", name.equals(buyer.get("Buyer_Name")) ? "訂購人" : "");
                JsonArray info = new JsonArray();
                if (!v.getOrDefault("Pax_Idno", "").isEmpty()) info.add(text("身分證字號", v.get("Pax_Idno")));
                pax.add("Pax_Info", info);
                paxList.add(pax);
                int each = priced.getAsJsonObject("Pax_Prices").get(Json.str(p, "Pax_Key")).getAsInt();
                // The promo is taken off the travellers' shares in turn, so the payment lines sum to the order price.
                long off = Math.min(each, promoLeft);
                promoLeft -= off;
                JsonObject item = new JsonObject();
                item.addProperty("Pax_Name", name);
                item.addProperty("Price_Detail", "團費 " + money(each));
                item.addProperty("Discount_Detail", off > 0 ? promo.name() + " -" + money(off) : "");
                item.addProperty("Pax_Price", money(each - off));
                priceItems.add(item);
            }
            JsonObject scheme = new JsonObject();
            scheme.addProperty("Scheme_Name", typeName);
            scheme.add("Pax_List", paxList);
            schemes.add(scheme);
        }
        if (buyerErrors.size() > 0 || errorList.size() > 0) {
            JsonObject info = new JsonObject();
            info.addProperty("Error_Mark", true);
            info.add("Error_Buyer", buyerErrors);
            info.add("Error_List", errorList);
            JsonObject o = Json.base(null, null, null);
            o.add("Order_Ok", com.google.gson.JsonNull.INSTANCE);
            o.add("Error_Order_Info", info);
            return StubResponse.ok(o);
        }

        String orderNo = String.valueOf(nextOrderNo.getAndIncrement());
        long total = Long.parseLong(priced.get("Total_Price").getAsString()) + priced.get("Addon_Price").getAsLong() - promo.discount();
        if (promo.discount() > 0) useCoupon(memberNo, promo.code());
        JsonObject b = booking(tourNo);
        String place = "";
        JsonArray chosenTrains = body.get("Vehicle_Selected") != null && body.get("Vehicle_Selected").isJsonObject()
                ? Json.array(body.getAsJsonObject("Vehicle_Selected").get("Train_Info")) : new JsonArray();
        String placeValue = chosenTrains.size() > 0 ? Json.str(chosenTrains.get(0).getAsJsonObject(), "Departure_Place")
                : Json.str(b.getAsJsonObject("Departure_Place"), "Selected_Value");
        for (JsonElement p : Json.array(b.getAsJsonObject("Departure_Place").get("Departure_Place_List"))) {
            if (Json.str(p.getAsJsonObject(), "Option_Value").equals(placeValue)) place = Json.str(p.getAsJsonObject(), "Option_Text");
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("Tour_Name", tourName(tourNo));
        JsonArray summaryInfo = new JsonArray();
        summaryInfo.add(text("訂單編號", orderNo));
        summaryInfo.add(text("出發日期", date(Json.str(body, "Departure_Date")).format(SLASH_DATE)));
        summaryInfo.add(text("出發地", place));
        summary.add("Order_Summary_Info", summaryInfo);
        JsonObject buyerOut = new JsonObject();
        buyerOut.addProperty("Buyer_Name", buyer.get("Buyer_Name"));
        buyerOut.addProperty("Buyer_Phone", buyer.get("Mobile_Phone"));
        buyerOut.addProperty("Buyer_Email", buyer.get("Email_Address"));
        JsonObject priceInfo = new JsonObject();
        priceInfo.add("Price_Detail", priceItems);
        priceInfo.addProperty("Promo_Discount", money(promo.discount()));
        priceInfo.addProperty("ColaCoin_Discount", "$0");
        priceInfo.addProperty("Order_Price", money(total));
        JsonObject invoice = body.getAsJsonObject("Invoice_Info");
        JsonObject pickup = body.getAsJsonObject("Pickup_Info");
        String pickupText = "";
        for (JsonElement pe : Json.array(fill.get("Pickups"))) {
            if (pickup != null && Json.str(pe.getAsJsonObject(), "Pickup_Value").equals(Json.str(pickup, "Pickup_Option"))) {
                pickupText = Json.str(pe.getAsJsonObject(), "Pickup_Text");
            }
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("Remark_Id", "Payment");
        JsonArray remarkText = new JsonArray();
        JsonObject rt = new JsonObject();
        rt.addProperty("Content_Text", "請於三日內完成付款，逾期訂單將自動取消。");
        remarkText.add(rt);
        remark.add("Remark_Text", remarkText);
        JsonArray remarks = new JsonArray();
        remarks.add(remark);

        JsonObject order = new JsonObject();
        order.addProperty("Order_No", orderNo);
        order.addProperty("Status_Icon_Type", "success");
        order.addProperty("Status_Text", "訂單已成立");
        order.addProperty("Status_Note", "請於三日內完成付款");
        order.addProperty("Pay_Mark", true);
        order.add("Remark_List", remarks);
        order.add("Buyer_Info", buyerOut);
        order.add("Order_Summary", summary);
        order.add("Order_Detail_Info", orderLines(b, body));
        order.add("Scheme_List", schemes);
        order.add("Addon_Info", orderAddons(priced, paxNames));
        order.add("Emergency_Contact_List", com.google.gson.JsonNull.INSTANCE);
        order.add("Price_Detail_Info", priceInfo);
        order.addProperty("Invoice_Info", invoice == null ? "" : Json.str(invoice, "Invoice_Type") + " " + orEmpty(Json.str(invoice, "Invoice_Title")));
        order.addProperty("Pickup_Info", pickupText);
        order.addProperty("Sales_Info", salesText);

        // Kept for OrderDetailNew with the fields the order page adds.
        JsonObject stored = order.deepCopy();
        stored.remove("Status_Icon_Type");
        stored.remove("Status_Text");
        stored.remove("Status_Note");
        stored.addProperty("Member_No", memberNo);
        stored.addProperty("Order_Status", "已成立");
        stored.addProperty("Contact_Mark", true);
        stored.addProperty("Paid_Status", "未付款");
        stored.addProperty("Order_Status_Notice", "請於三日內完成付款，逾期訂單將自動取消。");
        stored.addProperty("ATM_VirtualAccount", "銀行代碼 812\n虛擬帳號 9988 " + orderNo);
        stored.addProperty("ATM_VirtualAccount_Copy", "9988" + orderNo);
        stored.getAsJsonObject("Price_Detail_Info").add("OrderReceived_Info", com.google.gson.JsonNull.INSTANCE);
        stored.getAsJsonObject("Price_Detail_Info").addProperty("Unpaid_Price", money(total));
        stored.addProperty("Order_Request", orEmpty(Json.str(body, "Order_Request")));
        stored.addProperty("Order_Input_Time", MemberRoutes.inputTime());
        orders.put(orderNo, stored);

        order.add("GA4", com.google.gson.JsonNull.INSTANCE);
        JsonObject o = Json.base(null, null, null);
        o.add("Order_Ok", order);
        o.add("Error_Order_Info", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
    }

    /**
     * Marks the member's coupon of that code used (a typed code the member did not hold is
     * collected first), unless the catalogue lets it be used again.
     */
    private static void useCoupon(String memberNo, String code) throws StubServer.BadRequest {
        MemberRoutes members = StubServer.area(MemberRoutes.class);
        if (Json.bool(members.catalogue(code), "Reused_Mark")) return;
        if (members.heldCoupon(memberNo, code) == null) members.collect(memberNo, code);
        members.heldCoupon(memberNo, code).addProperty("Status", "used");
    }

    /** An unpaid order for the payment page (PaymentRoutes asks): each traveller's tour price and the add-ons. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject o = orders.get(String.valueOf(orderNo));
        if (o == null || !Json.bool(o, "Pay_Mark")) return null;
        String buyer = Json.str(o.getAsJsonObject("Buyer_Info"), "Buyer_Name");
        List<String> names = new ArrayList<>(java.util.Collections.singletonList(buyer));
        List<PaymentRoutes.Line> lines = new ArrayList<>();
        for (JsonElement e : Json.array(o.getAsJsonObject("Price_Detail_Info").get("Price_Detail"))) {
            JsonObject pax = e.getAsJsonObject();
            if (!names.contains(Json.str(pax, "Pax_Name"))) names.add(Json.str(pax, "Pax_Name"));
            lines.add(new PaymentRoutes.Line("團費", Json.str(pax, "Pax_Name"), Integer.parseInt(Json.str(pax, "Pax_Price").replaceAll("[^0-9]", ""))));
        }
        JsonObject addons = o.has("Addon_Info") && o.get("Addon_Info").isJsonObject() ? o.getAsJsonObject("Addon_Info") : null;
        if (addons != null) lines.add(new PaymentRoutes.Line("加購", buyer, Integer.parseInt(Json.str(addons, "Addon_Total_Price").replaceAll("[^0-9]", ""))));
        JsonObject summary = o.getAsJsonObject("Order_Summary");
        String date = "";
        for (JsonElement e : Json.array(summary.get("Order_Summary_Info"))) {
            if ("出發日期".equals(Json.str(e.getAsJsonObject(), "Content_Title"))) date = Json.str(e.getAsJsonObject(), "Content_Text");
        }
        return new PaymentRoutes.Due(orderNo, "46", Json.str(summary, "Tour_Name"), date, buyer, names, lines);
    }

    private static String money(long v) {
        return "$" + String.format(Locale.ROOT, "%,d", v);
    }

    /** Each chosen train must be a service the tour runs on that day. */
    private static void checkTrains(JsonObject it, JsonElement vehicle) throws StubServer.BadRequest {
        if (vehicle == null || !vehicle.isJsonObject()) return;
        for (JsonElement te : Json.array(vehicle.getAsJsonObject().get("Train_Info"))) {
            JsonObject t = te.getAsJsonObject();
            boolean known = false;
            for (JsonElement train : Json.array(it.get("Trains"))) {
                if (Json.integer(train.getAsJsonObject(), "Day_No", 0) != Json.integer(t, "Day_No", -1)) continue;
                for (JsonElement s : Json.array(train.getAsJsonObject().get("Services"))) {
                    known |= Json.str(s.getAsJsonObject(), "Sector_Rate_No").equals(Json.str(t, "Sector_Rate_No"));
                }
            }
            if (!known) throw new StubServer.BadRequest(400, "請重新選擇車次", "no train " + Json.str(t, "Sector_Rate_No"));
        }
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
