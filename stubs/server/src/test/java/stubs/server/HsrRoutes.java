package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * rail.tourapi.example (api/service/hsr/*), the high-speed-rail add-on, over the stations, fares
 * and timetable of data/hsr/:
 * <ul>
 * <li>GET /Train/Search/InitThsrInfo?Source= — HsrIntroduceResponse (data/hsr/introduce.json).</li>
 * <li>GET /Train/Search/Init?Source= — HsrSearchResponse: the forms of the journey types the search
 *     form looks up (去程, 回程, 來回) with the stations, the bookable dates (today to Days_Ahead),
 *     hours, the passenger limit (Pax_Nos, a number), passenger types and classes.</li>
 * <li>POST /Train/Products/TrailBalance — body HsrSearchPriceRequest / HsrCheckSearchRequest: the
 *     price of the search (stops between the stations x PerStop x class rate x passenger rate, per
 *     leg; a 來回 search of one station pair rides it back too). A rule the search breaks (unknown
 *     or equal stations, no or too many passengers) comes back in TrainPrice.Error_Mag with empty
 *     prices.</li>
 * <li>POST /Train/Products/TrainQuery — body HsrTrainListRequest: the trains of one leg on its date,
 *     leaving at or after its time, with the earlier and later departure hours for paging. Search_Model
 *     "2" (the round trip's second list) asks for the return leg, on Arrival_Date after Arrival_Time;
 *     "1" and "3" for the first leg, on Departure_Date after Departure_Time.</li>
 * <li>POST /Train/Order/OrderInitial — body HsrOrderInitialRequest: the chosen trains, their fares
 *     (per leg and passenger type), other acceptable departures and the delivery ways
 *     (data/hsr/delivery.json: 郵寄掛號 with its zones, 門市取票 with its stores).</li>
 * <li>POST /Train/Order/OrderRetail — body HsrOrderFinalPriceRequest: ticket total of the search's
 *     legs, the post cost of the delivery way, a promo code's discount (or its error) and what is
 *     left to pay, as "$1,234" (the confirm page hides a Mail_Cost of "$0").</li>
 * <li>POST /Train/Order/VerifyDelivery — body HsrOrderVerifyDeliveryRequest: post needs receiver,
 *     mobile 09xxxxxxxx, county and address; a store needs a known Store_Code. Errors come back keyed
 *     by the request field (ErrorOrderInfo.Error_Mark true).</li>
 * <li>POST /Train/Order/PaxInitial — body HsrOrderFillRequest: the buyer (the logged-in member of
 *     data/member/members.json, else blank), document types, one passenger form per ticket.</li>
 * <li>POST /Train/Order/OrderInsert — body HsrOrderInsertRequest: checks every passenger (name,
 *     birthday yyyy/MM/dd, document type, an ID number of the right form for 身分證); errors come
 *     back per Pax_No, else the order is created and kept in {@link #orders}. The detail is read
 *     back through HotelRoutes' OrderDetailNew.</li>
 * </ul>
 */
public final class HsrRoutes implements Routes {
    public static final String HOST = "rail.tourapi.example";
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** A birthday as the passenger form's date picker writes it ("1990/1/5"), or zero-padded. */
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("yyyy/M/d");
    /** Journey types of the search form (its strings departure_way, return_trip, back_and_forth). */
    private static final String GO = "去程", BACK = "回程", ROUND = "來回";
    /** Search_Model of the round trip's second list (HsrTrainListActivity.ROUND_OF_SECOND_SEARCH). */
    private static final String SECOND_LIST = "2";

    private final List<JsonObject> stations = new ArrayList<>();
    private final List<JsonObject> trains = new ArrayList<>();
    private JsonObject fares;
    private JsonObject introduce;
    private JsonObject delivery;
    private StubServer.Shared shared;
    /** Order_No -> a booked rail order (its request, passengers, amounts and Member_No). */
    public final java.util.Map<String, JsonObject> orders = new java.util.concurrent.ConcurrentSkipListMap<>();
    /** Order_No of the orders whose confirmation mail was asked for. */
    public final List<String> mailed = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger nextOrderNo = new java.util.concurrent.atomic.AtomicInteger(9_000_001);

    @Override
    public String area() {
        return "hsr";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        for (JsonElement e : seed.array("stations")) stations.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("trains")) trains.add(e.getAsJsonObject());
        fares = seed.object("fares");
        introduce = seed.object("introduce");
        delivery = seed.object("delivery");
        this.shared = shared;
        router.get(HOST, "/Train/Search/InitThsrInfo", req -> StubResponse.ok(Json.baseWith("InitTrainInfo", introduce.deepCopy())));
        router.get(HOST, "/Train/Search/Init", this::searchInit);
        router.post(HOST, "/Train/Products/TrailBalance", this::balance);
        router.post(HOST, "/Train/Products/TrainQuery", this::trainQuery);
        router.post(HOST, "/Train/Order/OrderInitial", this::orderInitial);
        router.post(HOST, "/Train/Order/OrderRetail", this::orderRetail);
        router.post(HOST, "/Train/Order/VerifyDelivery", this::verifyDelivery);
        router.post(HOST, "/Train/Order/PaxInitial", this::paxInitial);
        router.post(HOST, "/Train/Order/OrderInsert", this::orderInsert);
        router.get(HOST, "/Train/Order/SendMail/{Order_No}", this::sendMail);
    }

    private StubResponse searchInit(StubRequest req) {
        JsonArray details = new JsonArray();
        details.add(journey(GO));
        details.add(journey(BACK));
        details.add(journey(ROUND));
        JsonArray pax = new JsonArray();
        for (JsonElement e : Json.array(fares.get("Pax"))) {
            JsonObject p = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.add("Fare_Type", p.get("Fare_Type"));
            t.add("Fare_Key", p.get("Fare_Key"));
            t.addProperty("Fare_Value", "Adult".equals(Json.str(p, "Fare_Key")) ? 1 : 0);
            t.add("Fare_Remark", p.get("Fare_Remark"));
            pax.add(t);
        }
        JsonArray classes = new JsonArray();
        for (JsonElement e : Json.array(fares.get("Classes"))) {
            JsonObject c = new JsonObject();
            c.add("Service_Class_Name", e.getAsJsonObject().get("Service_Class_Name"));
            c.add("Service_Class", e.getAsJsonObject().get("Service_Class"));
            classes.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("TrainItineraryDetail_List", details);
        data.add("ItinFarePax_List", pax);
        data.add("ServiceClass_List", classes);
        data.addProperty("Terms", "每筆訂單最多 " + Json.integer(fares, "Max_Pax", 10) + " 位旅客");
        return StubResponse.ok(Json.baseWith("TrainItineraryInfo", data));
    }

    private JsonObject journey(String type) {
        JsonArray cities = new JsonArray();
        for (JsonObject s : stations) {
            JsonObject c = new JsonObject();
            c.add("City_Name", s.get("City_Name"));
            c.add("Place_Name", s.get("Place_Name"));
            cities.add(c);
        }
        JsonObject dates = new JsonObject();
        dates.addProperty("Min_Date", LocalDate.now().format(SLASH));
        dates.addProperty("Max_Date", LocalDate.now().plusDays(Json.integer(fares, "Days_Ahead", 28)).format(SLASH));
        JsonArray hours = new JsonArray();
        for (int h = 6; h <= 23; h++) hours.add(String.format("%02d:00", h));
        JsonObject j = new JsonObject();
        j.addProperty("Journey_Type", type);
        j.add("DepartureCity_List", cities);
        j.add("ArrivalCity_List", cities.deepCopy());
        j.add("Start_Date", dates);
        j.add("End_Date", dates.deepCopy());
        j.add("Start_Time_List", hours);
        j.add("End_Time_List", hours.deepCopy());
        j.addProperty("Pax_Nos", String.valueOf(Json.integer(fares, "Max_Pax", 10)));
        return j;
    }

    private JsonObject station(String name) {
        for (JsonObject s : stations) {
            if (name != null && (name.equals(Json.str(s, "Place_Name")) || name.equals(Json.str(s, "Code")))) return s;
        }
        return null;
    }

    /**
     * The legs a SearchDetail rides, each {Departure_Stat, Arrival_Stat}: its SearchLocation_List,
     * and for a 來回 search of one station pair the ride back as well (a second pair is the return).
     */
    private static List<JsonObject> legsOf(JsonObject detail) {
        List<JsonObject> legs = new ArrayList<>();
        for (JsonElement e : Json.array(detail.get("SearchLocation_List"))) legs.add(e.getAsJsonObject());
        if (ROUND.equals(Json.str(detail, "Journey_Type")) && legs.size() == 1) {
            JsonObject back = new JsonObject();
            back.add("Departure_Stat", legs.get(0).get("Arrival_Stat"));
            back.add("Arrival_Stat", legs.get(0).get("Departure_Stat"));
            legs.add(back);
        }
        return legs;
    }

    /** Service_Class_Name of a class key (the name the list and confirm pages show), else the key. */
    private String className(String key) {
        for (JsonElement e : Json.array(fares.get("Classes"))) {
            if (e.getAsJsonObject().get("Service_Class").getAsString().equals(key)) return Json.str(e.getAsJsonObject(), "Service_Class_Name");
        }
        return key;
    }

    /** Price of a search in whole dollars, or the rule it breaks. */
    private Object price(JsonObject detail) {
        List<JsonObject> legs = legsOf(detail);
        if (legs.isEmpty()) return "請選擇起訖站";
        double classRate = -1;
        for (JsonElement e : Json.array(fares.get("Classes"))) {
            if (e.getAsJsonObject().get("Service_Class").getAsString().equals(Json.str(detail, "Service_Class"))) {
                classRate = e.getAsJsonObject().get("Rate").getAsDouble();
            }
        }
        if (classRate < 0) return "請選擇車廂";
        double paxRate = 0;
        int paxCount = 0;
        for (JsonElement e : Json.array(detail.get("FarePax_List"))) {
            JsonObject p = e.getAsJsonObject();
            int n = Json.integer(p, "Fare_Value", 0);
            if (n < 0) return "人數錯誤";
            for (JsonElement f : Json.array(fares.get("Pax"))) {
                if (f.getAsJsonObject().get("Fare_Key").getAsString().equals(Json.str(p, "Fare_Key"))) {
                    paxRate += n * f.getAsJsonObject().get("Rate").getAsDouble();
                }
            }
            paxCount += n;
        }
        if (paxCount < 1) return "請選擇乘車人數";
        if (paxCount > Json.integer(fares, "Max_Pax", 10)) return "每筆訂單最多 " + Json.integer(fares, "Max_Pax", 10) + " 位旅客";
        long total = 0;
        for (JsonObject leg : legs) {
            JsonObject from = station(Json.str(leg, "Departure_Stat"));
            JsonObject to = station(Json.str(leg, "Arrival_Stat"));
            if (from == null || to == null) return "請選擇起訖站";
            int stops = Math.abs(Json.integer(from, "Order", 0) - Json.integer(to, "Order", 0));
            if (stops == 0) return "起訖站不可相同";
            total += Math.round(stops * Json.integer(fares, "PerStop", 150) * classRate * paxRate);
        }
        return total;
    }

    private StubResponse balance(StubRequest req) {
        JsonObject detail = req.jsonObject().has("SearchDetail") && req.jsonObject().get("SearchDetail").isJsonObject()
                ? req.jsonObject().getAsJsonObject("SearchDetail") : new JsonObject();
        return StubResponse.ok(Json.baseWith("TrainPrice", trainPrice(price(detail))));
    }

    private static JsonObject trainPrice(Object price) {
        JsonObject p = new JsonObject();
        if (price instanceof Long total) {
            p.addProperty("Original_Price", HotelRoutes.money(total));
            p.addProperty("Retail_Price", HotelRoutes.money(total));
            p.addProperty("Error_Mag", "");
        } else {
            p.addProperty("Original_Price", "");
            p.addProperty("Retail_Price", "");
            p.addProperty("Error_Mag", (String) price);
        }
        return p;
    }

    private StubResponse trainQuery(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        JsonObject detail = body.has("SearchDetail") && body.get("SearchDetail").isJsonObject() ? body.getAsJsonObject("SearchDetail") : new JsonObject();
        boolean back = SECOND_LIST.equals(Json.str(body, "Search_Model"));
        List<JsonObject> legs = legsOf(detail);
        if (legs.size() < (back ? 2 : 1)) throw new StubServer.BadRequest(400, "請選擇起訖站", "no leg to list");
        JsonObject leg = legs.get(back ? 1 : 0);
        String journey = back || BACK.equals(Json.str(detail, "Journey_Type")) ? BACK : GO;
        JsonObject from = station(Json.str(leg, "Departure_Stat"));
        JsonObject to = station(Json.str(leg, "Arrival_Stat"));
        if (from == null || to == null || from == to) throw new StubServer.BadRequest(400, "請選擇起訖站", "bad stations");
        String date = back ? Json.str(detail, "Arrival_Date") : Json.str(detail, "Departure_Date");
        String time = back ? Json.str(detail, "Arrival_Time") : Json.str(detail, "Departure_Time");
        LocalTime after;
        try {
            LocalDate.parse(date == null ? "" : date, SLASH);
            after = LocalTime.parse(time == null || time.isBlank() ? "00:00" : time);
        } catch (DateTimeParseException e) {
            throw new StubServer.BadRequest(400, "日期格式錯誤", "date must be yyyy/MM/dd and time HH:mm");
        }
        int fromOrder = Json.integer(from, "Order", 0), toOrder = Json.integer(to, "Order", 0);
        String direction = toOrder > fromOrder ? "South" : "North";
        JsonArray list = new JsonArray();
        String earlier = null, later = null;
        for (JsonObject t : trains) {
            if (!direction.equals(Json.str(t, "Direction"))) continue;
            int perStop = Json.integer(t, "Minutes_Per_Stop", 12);
            int origin = "South".equals(direction) ? fromOrder - 1 : 10 - fromOrder;
            LocalTime dep = LocalTime.parse(Json.str(t, "Departs")).plusMinutes((long) origin * perStop);
            if (dep.isBefore(after)) {
                earlier = dep.withMinute(0).toString();
                continue;
            }
            int minutes = Math.abs(toOrder - fromOrder) * perStop;
            LocalTime arr = dep.plusMinutes(minutes);
            JsonObject d = new JsonObject();
            d.addProperty("Journey_Type", journey);
            d.add("Thsr_No", t.get("Thsr_No"));
            d.addProperty("Thsr_Class", className(Json.str(detail, "Service_Class")));
            d.add("Departure_Stat", from.get("Place_Name"));
            d.add("Arrival_Stat", to.get("Place_Name"));
            d.addProperty("Departure_Date", date);
            d.addProperty("Departure_Time", dep.toString());
            d.addProperty("Arrival_Date", date);
            d.addProperty("Arrival_Time", arr.toString());
            d.addProperty("Journey_Time", minutes / 60 + ":" + String.format("%02d", minutes % 60));
            if (list.size() < 5) list.add(d);
            else if (later == null) later = dep.withMinute(0).toString();
        }
        Object price = price(detail);
        // The header of the second list shows the train already chosen (the request's Thsr).
        JsonObject chosen = body.has("Thsr") && body.get("Thsr").isJsonObject() ? body.getAsJsonObject("Thsr") : new JsonObject();
        JsonObject itinerary = new JsonObject();
        if (Json.str(chosen, "Thsr_No") != null) {
            itinerary.addProperty("Itinerary_JourneyType", nz(Json.str(chosen, "Journey_Type")));
            itinerary.addProperty("Itinerary_Desc", Json.str(chosen, "Departure_Date") + " " + Json.str(chosen, "Thsr_No") + " "
                    + Json.str(chosen, "Departure_Stat") + " " + Json.str(chosen, "Departure_Time") + " - "
                    + Json.str(chosen, "Arrival_Stat") + " " + Json.str(chosen, "Arrival_Time"));
        } else {
            itinerary.addProperty("Itinerary_JourneyType", journey);
            itinerary.addProperty("Itinerary_Desc", Json.str(from, "Place_Name") + " - " + Json.str(to, "Place_Name"));
        }
        StringBuilder paxDesc = new StringBuilder();
        for (JsonElement e : Json.array(detail.get("FarePax_List"))) {
            int n = Json.integer(e.getAsJsonObject(), "Fare_Value", 0);
            if (n > 0) paxDesc.append(paxDesc.length() == 0 ? "" : " ").append(n).append(" ").append(fareType(Json.str(e.getAsJsonObject(), "Fare_Key")));
        }
        JsonObject title = new JsonObject();
        title.add("Products_Itinerary", itinerary);
        title.add("TrainPrice", trainPrice(price));
        title.addProperty("Products_Title", "高鐵" + journey);
        title.addProperty("Products_Desc", date);
        title.addProperty("Products_Service_Class", className(Json.str(detail, "Service_Class")));
        title.addProperty("Products_Pax_Desc", paxDesc.toString());
        JsonObject data = new JsonObject();
        data.add("FarePax_List", Json.array(detail.get("FarePax_List")).deepCopy());
        data.add("ProductsTrain_Title", title);
        data.add("Thsr", body.get("Thsr") == null ? null : body.get("Thsr").deepCopy());
        data.add("SearchThsr_List", list);
        data.addProperty("Earlier_Time", earlier);
        data.addProperty("Later_Time", later);
        return StubResponse.ok(Json.baseWith("TrainQueryFare", data));
    }

    // ---- order ----------------------------------------------------------------------------------

    /** Fare of one passenger type on one leg (whole dollars), or -1 for stations that do not exist. */
    private long legFare(String fromName, String toName, String serviceClass, String fareKey) {
        JsonObject from = station(fromName), to = station(toName);
        if (from == null || to == null) return -1;
        double classRate = 1, paxRate = 1;
        for (JsonElement e : Json.array(fares.get("Classes"))) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Service_Class").getAsString().equals(serviceClass) || c.get("Service_Class_Name").getAsString().equals(serviceClass)) classRate = c.get("Rate").getAsDouble();
        }
        for (JsonElement e : Json.array(fares.get("Pax"))) {
            if (e.getAsJsonObject().get("Fare_Key").getAsString().equals(fareKey)) paxRate = e.getAsJsonObject().get("Rate").getAsDouble();
        }
        int stops = Math.abs(Json.integer(from, "Order", 0) - Json.integer(to, "Order", 0));
        return Math.round(stops * Json.integer(fares, "PerStop", 150) * classRate * paxRate);
    }

    private String fareType(String key) {
        for (JsonElement e : Json.array(fares.get("Pax"))) {
            if (e.getAsJsonObject().get("Fare_Key").getAsString().equals(key)) return Json.str(e.getAsJsonObject(), "Fare_Type");
        }
        return key;
    }

    /** Ticket total of chosen trains (Thsr_List) for the passenger counts (FarePax_List). */
    private long ticketTotal(JsonArray trains, JsonArray pax, JsonArray fareInfo) throws StubServer.BadRequest {
        long total = 0;
        if (trains.isEmpty()) throw new StubServer.BadRequest(400, "請選擇車次", "Thsr_List is empty");
        for (JsonElement te : trains) {
            JsonObject train = te.getAsJsonObject();
            JsonArray lines = new JsonArray();
            for (JsonElement pe : pax) {
                JsonObject p = pe.getAsJsonObject();
                int n = Json.integer(p, "Fare_Value", 0);
                if (n <= 0) continue;
                long fare = legFare(Json.str(train, "Departure_Stat"), Json.str(train, "Arrival_Stat"), Json.str(train, "Thsr_Class"), Json.str(p, "Fare_Key"));
                if (fare < 0) throw new StubServer.BadRequest(400, "請選擇起訖站", "unknown station");
                total += fare * n;
                JsonObject line = new JsonObject();
                line.addProperty("Fare_Type", fareType(Json.str(p, "Fare_Key")));
                line.addProperty("Fare_Content", "NT$" + HotelRoutes.money(fare) + " x " + n);
                line.addProperty("Fare_Totle_Prices", HotelRoutes.money(fare * n));
                lines.add(line);
            }
            if (fareInfo != null) {
                JsonObject type = new JsonObject();
                type.addProperty("Fare_Title", Json.str(train, "Thsr_No") + " " + Json.str(train, "Departure_Stat") + " - " + Json.str(train, "Arrival_Stat"));
                type.add("FareDetail_List", lines);
                fareInfo.add(type);
            }
        }
        if (total <= 0) throw new StubServer.BadRequest(400, "請選擇乘車人數", "no passengers");
        return total;
    }

    private StubResponse orderInitial(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        JsonArray trainsChosen = Json.array(body.get("Thsr_List"));
        JsonArray fareInfo = new JsonArray();
        long total = ticketTotal(trainsChosen, Json.array(body.get("FarePax_List")), fareInfo);
        JsonObject fare = new JsonObject();
        fare.add("FareInfo_List", fareInfo);
        fare.addProperty("Total_Prices", HotelRoutes.money(total));
        JsonArray demands = new JsonArray();
        for (JsonElement te : trainsChosen) {
            JsonObject train = te.getAsJsonObject();
            JsonArray times = new JsonArray();
            JsonObject from = station(Json.str(train, "Departure_Stat")), to = station(Json.str(train, "Arrival_Stat"));
            String direction = Json.integer(to, "Order", 0) > Json.integer(from, "Order", 0) ? "South" : "North";
            for (JsonObject t : trains) {
                if (direction.equals(Json.str(t, "Direction")) && !Json.str(t, "Thsr_No").equals(Json.str(train, "Thsr_No"))) {
                    JsonObject time = new JsonObject();
                    time.add("Time", t.get("Departs"));
                    times.add(time);
                }
            }
            JsonObject d = new JsonObject();
            d.add("Journey_Type", train.get("Journey_Type"));
            d.add("ThsrDemand_List", times);
            demands.add(d);
        }
        JsonArray ways = new JsonArray();
        ways.add(way("郵寄掛號", "Post", "郵寄費用 " + Json.integer(delivery, "Post_Cost", 60) + " 元", Json.array(delivery.get("Zones")).deepCopy(), new JsonArray()));
        ways.add(way("門市取票", "Store", "請於營業時間內取票", new JsonArray(), Json.array(delivery.get("Stores")).deepCopy()));
        JsonObject detail = new JsonObject();
        detail.add("Thsr_List", trainsChosen.deepCopy());
        detail.addProperty("JobDemand_Desc", "指定車次售完時，可接受的其他車次");
        detail.add("JobDemand_List", demands);
        detail.add("OrderFare", fare);
        detail.add("Delivery_List", ways);
        return StubResponse.ok(Json.baseWith("TrainOrderDetail", detail));
    }

    private static JsonObject way(String name, String value, String remark, JsonArray zones, JsonArray stores) {
        JsonObject w = new JsonObject();
        w.addProperty("Delivery_Name", name);
        w.addProperty("Delivery_Value", value);
        w.addProperty("Delivery_Remark", remark);
        w.add("CountryInfo_List", zones);
        w.add("StoreInfo_List", stores);
        return w;
    }

    /** The trains a SearchDetail prices: one per leg it rides (a round trip's two), its class. */
    private static JsonArray trainsOf(JsonObject detail) {
        JsonArray out = new JsonArray();
        for (JsonObject leg : legsOf(detail)) {
            JsonObject t = new JsonObject();
            t.add("Departure_Stat", leg.get("Departure_Stat"));
            t.add("Arrival_Stat", leg.get("Arrival_Stat"));
            t.add("Thsr_Class", detail.get("Service_Class"));
            t.addProperty("Thsr_No", "");
            out.add(t);
        }
        return out;
    }

    private JsonObject retail(long ticketTotal, String deliveryValue, String promoCode) {
        long mail = "Post".equals(deliveryValue) ? Json.integer(delivery, "Post_Cost", 60) : 0;
        String code = promoCode == null ? "" : promoCode.trim();
        long discount = 0;
        String name = "", error = "";
        if (!code.isEmpty()) {
            JsonObject promo = null;
            for (JsonElement e : Json.array(delivery.get("Promos"))) {
                if (code.equalsIgnoreCase(Json.str(e.getAsJsonObject(), "Promo_Code"))) promo = e.getAsJsonObject();
            }
            if (promo == null) error = "優惠碼無效";
            else {
                name = Json.str(promo, "Promo_Name");
                discount = Math.min(Json.integer(promo, "Discount", 0), ticketTotal);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("Ticket_Total", HotelRoutes.money(ticketTotal));
        r.addProperty("Mail_Cost", HotelRoutes.money(mail));
        r.addProperty("Promo_Name", name);
        r.addProperty("Promo_Discount_Remark", discount > 0 ? "折抵 " + HotelRoutes.money(discount) + " 元" : "");
        r.addProperty("Promo_Discount", HotelRoutes.money(discount));
        r.addProperty("Promo_Error_Msg", error);
        r.addProperty("Order_Retail_Price", HotelRoutes.money(ticketTotal + mail - discount));
        r.addProperty("_total", ticketTotal + mail - discount);
        return r;
    }

    private StubResponse orderRetail(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        JsonObject detail = body.has("SearchDetail") && body.get("SearchDetail").isJsonObject() ? body.getAsJsonObject("SearchDetail") : new JsonObject();
        long total = ticketTotal(trainsOf(detail), Json.array(detail.get("FarePax_List")), null);
        JsonObject r = retail(total, Json.str(body, "Delivery_Value"), Json.str(body, "Promo_Code"));
        r.remove("_total");
        for (String k : new String[] {"Ticket_Total", "Mail_Cost", "Promo_Discount", "Order_Retail_Price"}) r.addProperty(k, "$" + Json.str(r, k));
        return StubResponse.ok(Json.baseWith("OrderRetail", r));
    }

    private static void deliveryError(JsonArray errors, String key, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("Order_Key", key);
        e.addProperty("Error_Msg", msg);
        errors.add(e);
    }

    private StubResponse verifyDelivery(StubRequest req) {
        JsonObject body = req.jsonObject();
        JsonArray errors = new JsonArray();
        String way = Json.str(body, "Delivery_Value");
        if ("Post".equals(way)) {
            if (blank(Json.str(body, "Receive_User"))) deliveryError(errors, "Receive_User", "請輸入收件人姓名");
            if (!String.valueOf(Json.str(body, "Receive_Phone")).matches("09\\d{8}")) deliveryError(errors, "Receive_Phone", "請輸入正確的手機號碼");
            if (blank(Json.str(body, "Contact_Country"))) deliveryError(errors, "Contact_Country", "請選擇縣市");
            if (blank(Json.str(body, "Contact_Town"))) deliveryError(errors, "Contact_Town", "請選擇鄉鎮市區");
            if (blank(Json.str(body, "Contact_Address"))) deliveryError(errors, "Contact_Address", "請輸入地址");
        } else if ("Store".equals(way)) {
            boolean known = false;
            for (JsonElement e : Json.array(delivery.get("Stores"))) known |= Json.integer(e.getAsJsonObject(), "Store_Code", -1) == Json.integer(body, "Store_Code", -2);
            if (!known) deliveryError(errors, "Store_Code", "請選擇取票門市");
        } else {
            deliveryError(errors, "Delivery_Value", "請選擇取票方式");
        }
        JsonObject info = new JsonObject();
        info.addProperty("Error_Mark", !errors.isEmpty());
        info.add("ErrorOrder_List", errors);
        return StubResponse.ok(Json.baseWith("ErrorOrderInfo", info));
    }

    private JsonObject member(StubRequest req) {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) return null;
        Seed members = Seed.of("member");
        if (!members.has("members")) return null;
        for (JsonElement e : members.array("members")) {
            if (memberNo.equals(Json.str(e.getAsJsonObject(), "Member_No"))) return e.getAsJsonObject();
        }
        return null;
    }

    private StubResponse paxInitial(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        JsonArray pax = Json.array(body.get("FarePax_List"));
        long total = ticketTotal(Json.array(body.get("Thsr_List")), pax, null);
        JsonObject r = retail(total, Json.str(body, "Delivery_Value"), null);
        JsonObject m = member(req);
        JsonObject d = new JsonObject();
        d.addProperty("Customer_Name", m == null ? "" : Json.str(m, "Member_Name"));
        d.addProperty("Customer_Idno", m == null ? "" : Json.str(m, "Member_Idno"));
        d.addProperty("Email_Address", m == null ? "" : Json.str(m, "Email_Address"));
        d.addProperty("Mobile_No", m == null ? "" : Json.str(m, "Mobile_No"));
        d.addProperty("Phone_Zone", m == null ? "" : nz(Json.str(m, "Phone_Zone")));
        d.addProperty("Phone_No", m == null ? "" : nz(Json.str(m, "Phone_No")));
        d.addProperty("Phone_Ext", "");
        JsonArray usual = new JsonArray();
        if (m != null) {
            JsonObject self = new JsonObject();
            self.add("Pax_Idno", m.get("Member_Idno"));
            self.add("Pax_Name", m.get("Member_Name"));
            self.addProperty("Pax_Birthday", nz(Json.str(m, "Pax_Birthday")));
            self.addProperty("Visa_Type", "身分證");
            usual.add(self);
        }
        d.add("Pax_List", usual);
        JsonArray visa = new JsonArray();
        for (JsonElement v : Json.array(delivery.get("Visa_Types"))) {
            JsonObject o = new JsonObject();
            o.add("Visa_Type", v);
            visa.add(o);
        }
        d.add("VisaType_List", visa);
        JsonArray tickets = new JsonArray();
        int no = 1;
        for (JsonElement pe : pax) {
            JsonObject p = pe.getAsJsonObject();
            for (int i = 0; i < Json.integer(p, "Fare_Value", 0); i++) {
                JsonObject t = new JsonObject();
                t.addProperty("Pax_No", String.valueOf(no++));
                t.add("Ticket_Type", p.get("Fare_Key"));
                t.addProperty("Pax_Name", "");
                t.addProperty("Pax_Birthday", "");
                t.addProperty("Visa_Type", "");
                t.addProperty("Visa_Code", "");
                tickets.add(t);
            }
        }
        d.add("TicketPax_List", tickets);
        d.add("Order_Retail_Price", r.get("Order_Retail_Price"));
        return StubResponse.ok(Json.baseWith("PaxOrderDetail", d));
    }

    private static void paxError(JsonArray list, String key, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("PaxInfo_Key", key);
        e.addProperty("Error_Msg", msg);
        list.add(e);
    }

    private StubResponse orderInsert(StubRequest req) throws StubServer.BadRequest {
        JsonObject body = req.jsonObject();
        JsonArray errorPax = new JsonArray();
        JsonArray passengers = Json.array(body.get("TicketPax_List"));
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            JsonArray errs = new JsonArray();
            if (blank(Json.str(p, "Pax_Name"))) paxError(errs, "Pax_Name", "請輸入姓名");
            try {
                java.time.LocalDate.parse(nz(Json.str(p, "Pax_Birthday")), BIRTHDAY);
            } catch (DateTimeParseException x) {
                paxError(errs, "Pax_Birthday", "請輸入正確的生日");
            }
            String visa = nz(Json.str(p, "Visa_Type"));
            if (visa.isEmpty()) paxError(errs, "Visa_Type", "請選擇證件類型");
            String code = nz(Json.str(p, "Visa_Code")).toUpperCase();
            if (code.isEmpty() || ("身分證".equals(visa) && !code.matches("[A-Z][12]\\d{8}"))) paxError(errs, "Visa_Code", "請輸入正確的證件號碼");
            if (!errs.isEmpty()) {
                JsonObject pe = new JsonObject();
                pe.addProperty("Pax_No", Json.integer(p, "Pax_No", 0));
                pe.add("ErrorPaxInfoList", errs);
                errorPax.add(pe);
            }
        }
        if (passengers.isEmpty()) throw new StubServer.BadRequest(400, "請填寫旅客資料", "TicketPax_List is empty");
        JsonObject errorInfo = new JsonObject();
        errorInfo.addProperty("Error_Mark", !errorPax.isEmpty());
        errorInfo.add("ErrorPax_List", errorPax);
        JsonObject d = new JsonObject();
        d.add("ErrorPaxOrderInfo", errorInfo);
        String orderNo = "";
        JsonObject r = new JsonObject();
        if (errorPax.isEmpty()) {
            long total = ticketTotal(Json.array(body.get("Thsr_List")), Json.array(body.get("FarePax_List")), null);
            r = retail(total, Json.str(body, "Delivery_Value"), null);
            orderNo = String.valueOf(nextOrderNo.getAndIncrement());
            JsonObject stored = body.deepCopy();
            stored.addProperty("Member_No", shared.memberNo(req));
            stored.addProperty("Order_No", orderNo);
            stored.add("Retail", r.deepCopy());
            stored.addProperty("Order_Input_Time", MemberRoutes.inputTime());
            orders.put(orderNo, stored);
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("Send_Url", "https://" + HOST + "/Train/Order/SendMail/" + orderNo);
        d.add("SendOrderMail", mail);
        d.addProperty("Pay_Mark", errorPax.isEmpty());
        d.addProperty("Order_No", orderNo);
        d.addProperty("Order_Remark", "高鐵加購");
        JsonObject job = new JsonObject();
        job.addProperty("JobRemark_Title", "作業說明");
        job.addProperty("JobRemark_SubTitle", "");
        job.add("JobContent_List", new JsonArray());
        d.add("JobRemark", job);
        JsonObject notice = new JsonObject();
        notice.addProperty("Notice_Title", "購票須知");
        notice.add("NoticeContent_List", new JsonArray());
        d.add("NoticeRemark", notice);
        d.addProperty("Ticket_Total", nz(Json.str(r, "Ticket_Total")));
        d.addProperty("Promo_Discount", nz(Json.str(r, "Promo_Discount")));
        d.addProperty("Total_Retail_Price", nz(Json.str(r, "Order_Retail_Price")));
        d.addProperty("Warning_Content", "");
        return StubResponse.ok(Json.baseWith("OrderDetail", d));
    }

    /** An order for the payment page (PaymentRoutes asks): each passenger's fare over the trains, and the postage. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject o = orders.get(String.valueOf(orderNo));
        if (o == null) return null;
        JsonArray trains = Json.array(o.get("Thsr_List"));
        List<String> names = new ArrayList<>();
        List<PaymentRoutes.Line> lines = new ArrayList<>();
        long left = o.getAsJsonObject("Retail").get("_total").getAsLong();
        for (JsonElement pe : Json.array(o.get("TicketPax_List"))) {
            JsonObject p = pe.getAsJsonObject();
            long fare = 0;
            for (JsonElement te : trains) {
                JsonObject t = te.getAsJsonObject();
                fare += legFare(Json.str(t, "Departure_Stat"), Json.str(t, "Arrival_Stat"), Json.str(t, "Thsr_Class"), Json.str(p, "Ticket_Type"));
            }
            names.add(nz(Json.str(p, "Pax_Name")));
            lines.add(new PaymentRoutes.Line("高鐵票", nz(Json.str(p, "Pax_Name")), (int) fare));
            left -= fare;
        }
        String receiver = nz(Json.str(o, "Receive_User"));
        if (left > 0) lines.add(new PaymentRoutes.Line("郵寄費", receiver, (int) left));
        if (!receiver.isEmpty() && !names.contains(receiver)) names.add(receiver);
        String date = trains.isEmpty() ? "" : nz(Json.str(trains.get(0).getAsJsonObject(), "Departure_Date"));
        return new PaymentRoutes.Due(orderNo, "44", "高鐵加購", date, names.isEmpty() ? receiver : names.get(0), names, lines);
    }

    private StubResponse sendMail(StubRequest req) throws StubServer.BadRequest {
        String orderNo = req.pathParam("Order_No");
        if (!orders.containsKey(orderNo)) throw new StubServer.BadRequest(404, "查無此訂單", "no order " + orderNo);
        mailed.add(orderNo);
        return StubResponse.okMessage("sent");
    }

    /** HsrOrderDetailResponse.Order_Detail_Info of a booked rail order (HotelRoutes' OrderDetailNew asks). */
    JsonObject orderDetailInfo(JsonObject o) {
        JsonObject r = o.getAsJsonObject("Retail");
        JsonObject d = new JsonObject();
        d.addProperty("Pay_Mark", true);
        d.addProperty("Contact_Mark", true);
        d.addProperty("Paid_Status", "尚未付款");
        d.addProperty("Pay_Remark", "");
        d.add("Order_No", o.get("Order_No"));
        d.add("Web_Order_No", o.get("Order_No"));
        d.add("Order_Receivable", r.get("Order_Retail_Price"));
        d.addProperty("Order_Received", "0");
        JsonArray pax = new JsonArray();
        for (JsonElement te : Json.array(o.get("Thsr_List"))) {
            JsonObject t = te.getAsJsonObject();
            for (JsonElement pe : Json.array(o.get("TicketPax_List"))) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject x = new JsonObject();
                x.add("Vehicle_No", t.get("Thsr_No"));
                x.addProperty("Ticket_Type", fareType(Json.str(p, "Ticket_Type")));
                x.add("Service_Class", t.get("Thsr_Class"));
                x.add("Start_Date", t.get("Departure_Date"));
                x.add("Start_Time", t.get("Departure_Time"));
                x.add("Departure_Place", t.get("Departure_Stat"));
                x.add("End_Time", t.get("Arrival_Time"));
                x.add("Arrival_Place", t.get("Arrival_Stat"));
                x.add("Pax_Name", p.get("Pax_Name"));
                pax.add(x);
            }
        }
        d.add("TrainPax_List", pax);
        d.add("Order_Info_List", new JsonArray());
        d.add("NoticeRemark", null);
        d.addProperty("Invoice_Idno", "");
        d.addProperty("Invoice_Title", "");
        d.addProperty("Receiver_Info", Json.str(o, "Receive_User") == null ? "" : Json.str(o, "Receive_User"));
        d.addProperty("Mail_Address_Info", nz(Json.str(o, "Contact_Address")));
        d.addProperty("Invoice_Remark", "");
        d.add("FareInfo_List", new JsonArray());
        d.add("Payment_List", new JsonArray());
        d.add("Sales_Info", null);
        return d;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String nz(String s) {
        return s == null ? "" : s.trim();
    }
}
