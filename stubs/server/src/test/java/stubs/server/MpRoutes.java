package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * mp-api.travel.example, flights (api/service/mp/MpHomeApi.kt, MpSearchApi.kt), over the airports
 * and cities of data/mp/regions.json:
 * <ul>
 * <li>GET /AirTicket/Search/RegionListInit — MpHomeInitResponse: the departure and arrival
 *     regions with their places, every place once in Location_List, the cabin classes and the
 *     bookable date range; no warnings.</li>
 * <li>GET /AirTicket/Search/LocationList?Search_Value — SearchKeywordResponse: the places whose
 *     code or name holds the keyword (case-insensitive); 400 for an empty keyword.</li>
 * <li>POST /AirTicket/Products/ChooseLowFare — MpSearchResponse: the flights of data/mp/flights.json
 *     that fly each leg of the request (departure and arrival code, cabin class when one is asked
 *     for) on the leg's date (daily, or on a flight's Days); a one-way search lists each flight as
 *     a final choice, a round search pairs every outbound flight with every return flight. The
 *     price counts the adults and children in full and infants at a tenth. A leg no flight serves
 *     gives empty lists (the app's "no flights" state); no passengers, or more infants than adults,
 *     is a 400.</li>
 * <li>POST /AirTicket/Products/FareRule and /BookingDetail — the fare rules and the itinerary with
 *     its price of one choice (Breakdown_Select_No); 404 for an unknown choice.</li>
 * <li>POST /AirTicket/Products/RecentPrice — MpFlightPredictedFareResponse: the cheapest total of
 *     the first leg on the three days before and after its date.</li>
 * <li>POST /AirTicket/Products/CalendarPrice — MpPredictedFareResponse (the results' calendar):
 *     per bookable day, the lowest adult fare of the route (a round trip adds the lowest fare back
 *     after the asked stay); days no flight serves have no price.</li>
 * <li>POST /AirTicket/Order/BookingInit — MpBookingInitResponse of a choice: itinerary, price, the
 *     passenger forms (one per passenger of the search), the logged-in member as orderer with the
 *     member's travellers (MemberRoutes.travellers) as CommonPax_List; an unknown choice gives an
 *     Error_Message (the search has expired).</li>
 * <li>POST /AirTicket/Order/ReserveSeats — holds the seats of a booking (Page_Id); an unknown
 *     booking gives an Error_Message.</li>
 * <li>GET /AirTicket/Order/MemberInit — the logged-in member as orderer (401 without login).</li>
 * <li>POST /AirTicket/Order/PromoList — MpBookingGetPromoCodeListResponse: the unused coupons of the
 *     member area that the logged-in member holds for flights (Promo_Biz_Type 機票).</li>
 * <li>POST /AirTicket/Order/PromoRetail — MpBookingGetPromoCodeRetailResponse: the choice priced
 *     less the body's flight coupon (one the member holds unused), with its name; an unknown code,
 *     another area's, or one not held is refused with its reason (Promo_Mark false).</li>
 * <li>POST /AirTicket/Order/UseColaCoins — UseColaCoinsResponse: flights offer no coins (BookingInit's
 *     ColaCoin is null), so coins asked for are refused with the reason (over the member's balance,
 *     MemberRoutes.coins, or none offered).</li>
 * <li>POST /AirTicket/Order/CheckOrderInit — checks the orderer, passengers and invoice: empty
 *     fields, a malformed e-mail or phone and a company invoice without an 8-digit number come back
 *     in ErrorOrder_Detail (Status_Code "失敗"); otherwise ConfirmOrder_Detail ("成功") for the recheck.</li>
 * <li>POST /AirTicket/Order/CreateMPOrder — the same checks and the promo code's (a refusal in
 *     ErrorOrder_Detail.Promo_Code), then the seats must be held; stores the order less its coupon,
 *     which is spent (Status_Code "成功", Order_No, Payment_Mark: on to payment); the order page and
 *     the payment page ask for the discounted total. A flight whose fare changed by the time it is
 *     ordered (a catalogue Order_Price other than its Price) is first answered "價差" with
 *     Price_Detail (the choice's total at the searched fares, at the new ones, and the difference)
 *     and nothing stored; the order sent again with Confirm_PriceDiff_Mark true is stored at the
 *     new total. The booking screen reads these words, not numbers.</li>
 * <li>POST /AirTicket/Order/CheckOrderStatus — the issuing status of a stored order: issued from the
 *     second query on (Order_Status "開票成功"), issuing ("開票中") before; 404 for an unknown order.</li>
 * <li>POST /AirTicket/Order/DisplayAirTicketOrder — MpOrderDetailResponse of a stored order.</li>
 * <li>GET /AirTicket/Order/ETicketSchedule/{OrderNo} — the itinerary (PNR, passengers, flights).</li>
 * <li>POST /AirTicket/Order/ElectronicTicket — forwards e-tickets of a stored order to e-mail
 *     addresses; a malformed address or an unknown ticket number gives an Error_Message. Sent
 *     mails are kept in {@link #sentETickets}.</li>
 * </ul>
 * A choice number (Breakdown_Select_No) names its flights and passengers, so it can be looked up
 * again without a stored search. Bookings and orders last for the run.
 */
public final class MpRoutes implements Routes {
    public static final String HOST = "mp-api.travel.example";

    private JsonObject regions;
    private JsonArray flights;
    private JsonArray fareRules;
    private StubServer.Shared shared;
    private final java.util.Map<String, JsonObject> members = new java.util.concurrent.ConcurrentHashMap<>();
    /** Page_Id of a booking -> {choice, held}. */
    final java.util.Map<String, JsonObject> bookings = new java.util.concurrent.ConcurrentHashMap<>();
    /** Order_No -> stored order (the place-order request plus Member_No, choice and status queries). */
    public final java.util.Map<String, JsonObject> orders = new java.util.concurrent.ConcurrentHashMap<>();
    /** Each forwarded e-ticket mail: Order_No, address and ticket numbers. */
    public final java.util.List<JsonObject> sentETickets = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger nextOrderNo = new java.util.concurrent.atomic.AtomicInteger(880001);

    @Override
    public String area() {
        return "mp";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        regions = seed.object("regions");
        router.get(HOST, "/AirTicket/Search/RegionListInit", this::regionListInit);
        router.get(HOST, "/AirTicket/Search/LocationList", this::locationList);
        JsonObject catalogue = seed.object("flights");
        flights = Json.array(catalogue.get("Flights"));
        fareRules = Json.array(catalogue.get("Fare_Rules"));
        router.post(HOST, "/AirTicket/Products/ChooseLowFare", this::search);
        router.post(HOST, "/AirTicket/Products/FareRule", this::fareRule);
        router.post(HOST, "/AirTicket/Products/BookingDetail", this::bookingDetail);
        router.post(HOST, "/AirTicket/Products/RecentPrice", this::recentPrice);
        router.post(HOST, "/AirTicket/Products/CalendarPrice", this::calendarPrice);
        this.shared = shared;
        if (Seed.of("member").has("members")) {
            for (JsonElement e : Seed.of("member").array("members")) members.put(Json.str(e.getAsJsonObject(), "Member_No"), e.getAsJsonObject());
        }
        router.post(HOST, "/AirTicket/Order/BookingInit", this::bookingInit);
        router.post(HOST, "/AirTicket/Order/ReserveSeats", this::reserveSeats);
        router.get(HOST, "/AirTicket/Order/MemberInit", this::memberInit);
        router.post(HOST, "/AirTicket/Order/PromoList", this::promoList);
        router.post(HOST, "/AirTicket/Order/PromoRetail", this::promoRetail);
        router.post(HOST, "/AirTicket/Order/UseColaCoins", this::useColaCoins);
        router.post(HOST, "/AirTicket/Order/CheckOrderInit", this::checkOrder);
        router.post(HOST, "/AirTicket/Order/CreateMPOrder", this::placeOrder);
        router.post(HOST, "/AirTicket/Order/CheckOrderStatus", this::orderStatus);
        router.post(HOST, "/AirTicket/Order/DisplayAirTicketOrder", this::orderDetail);
        router.get(HOST, "/AirTicket/Order/ETicketSchedule/{OrderNo}", this::schedule);
        router.post(HOST, "/AirTicket/Order/ElectronicTicket", this::sendETicket);
    }

    /** Every place of both region lists, each code once. */
    private JsonArray allPlaces() {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String list : new String[] {"Departure_Region_List", "Arrival_Region_List"}) {
            for (JsonElement r : Json.array(regions.get(list))) {
                for (JsonElement l : Json.array(r.getAsJsonObject().get("Location_List"))) {
                    if (seen.add(Json.str(l.getAsJsonObject(), "Location_Code"))) out.add(l.deepCopy());
                }
            }
        }
        return out;
    }

    private StubResponse regionListInit(StubRequest req) {
        JsonObject res = Json.base(null, null, null);
        for (String f : new String[] {"Departure_Region_List", "Arrival_Region_List", "ServiceClass_List", "Min_SearchDate", "Max_SearchDate"}) {
            res.add(f, regions.get(f).deepCopy());
        }
        res.add("Location_List", allPlaces());
        // The server always sends one notice; the form shows it only when Warning_Display is set.
        JsonArray warnings = new JsonArray();
        JsonObject warning = new JsonObject();
        warning.addProperty("Warning_Message", "");
        warning.addProperty("Warning_Display", false);
        warning.addProperty("StopBooking_Mark", false);
        warning.addProperty("InAvailable_Warning", "");
        warnings.add(warning);
        res.add("Warning_Info_List", warnings);
        return StubResponse.ok(res);
    }

    private StubResponse locationList(StubRequest req) throws Exception {
        String keyword = req.query("Search_Value");
        if (keyword == null || keyword.isBlank()) throw new StubServer.BadRequest(400, "請輸入關鍵字", "Search_Value is required");
        String kw = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement l : allPlaces()) {
            JsonObject place = l.getAsJsonObject();
            if (Json.str(place, "Location_Code").toLowerCase(Locale.ROOT).contains(kw)
                    || Json.str(place, "Location_Name").toLowerCase(Locale.ROOT).contains(kw)) {
                found.add(place);
            }
        }
        return StubResponse.ok(Json.baseWith("Location_List", found));
    }

    // ----- search -----

    /** The name of a place code, or the code itself when the place is unknown. */
    private String placeName(String code) {
        for (JsonElement l : allPlaces()) {
            if (Json.str(l.getAsJsonObject(), "Location_Code").equals(code)) return Json.str(l.getAsJsonObject(), "Location_Name");
        }
        return code;
    }

    /** Whether a catalogue flight flies on a yyyy/MM/dd date: every day, or on its Days (ISO weekdays, 1 Monday). */
    private static boolean fliesOn(JsonObject f, String date) {
        if (!f.has("Days")) return true;
        int day = java.time.LocalDate.parse(date.replace('/', '-')).getDayOfWeek().getValue();
        for (JsonElement d : Json.array(f.get("Days"))) if (d.getAsInt() == day) return true;
        return false;
    }

    /** The catalogue flights of one leg on its date: from, to and (when not empty) the cabin class, cheapest first. */
    private java.util.List<JsonObject> flightsOf(String from, String to, String cabin, String date) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : flights) {
            JsonObject f = e.getAsJsonObject();
            if (!Json.str(f, "From").equals(from) || !Json.str(f, "To").equals(to) || !fliesOn(f, date)) continue;
            if (cabin != null && !cabin.isEmpty()) {
                boolean has = false;
                for (JsonElement c : Json.array(f.get("Classes"))) has |= c.getAsString().equals(cabin);
                if (!has) continue;
            }
            out.add(f);
        }
        out.sort(java.util.Comparator.comparingInt(f -> Json.integer(f, "Price", 0)));
        return out;
    }

    private JsonObject catalogueFlight(String code) {
        for (JsonElement e : flights) if (Json.str(e.getAsJsonObject(), "Flight_Code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** Total for the passengers: adults and children pay the fare, infants a tenth of it. */
    private static int total(JsonObject f, int adt, int chd, int inf) {
        return total(Json.integer(f, "Price", 0), adt, chd, inf);
    }

    private static int total(int price, int adt, int chd, int inf) {
        return price * (adt + chd) + (price / 10) * inf;
    }

    /** The fare a flight is ordered at: its Order_Price when its fare changed since the search. */
    private static int orderFare(JsonObject f) {
        return Json.integer(f, "Order_Price", Json.integer(f, "Price", 0));
    }

    private static String money(int n) {
        return String.format(Locale.ROOT, "%,d", n);
    }

    private static String hhmm(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", (minutes / 60) % 24, minutes % 60);
    }

    private static int minutesOf(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** yyyy/MM/dd or yyyy-MM-dd, plus days, as yyyy/MM/dd. */
    private static String plusDays(String date, int days) {
        java.time.LocalDate d = java.time.LocalDate.parse(date.replace('/', '-'));
        return d.plusDays(days).toString().replace('-', '/');
    }

    /** A choice number: the passengers, then each leg's flight code and date. */
    private static String choiceNo(int adt, int chd, int inf, java.util.List<String[]> legs) {
        StringBuilder b = new StringBuilder("B").append(adt).append('-').append(chd).append('-').append(inf);
        for (String[] leg : legs) b.append('_').append(leg[0]).append('@').append(leg[1].replace("/", ""));
        return b.toString();
    }

    /** The flight and date of each leg of a choice number, and its passengers; null when it is not one. */
    private JsonObject parseChoice(String no) {
        if (no == null || !no.startsWith("B")) return null;
        String[] parts = no.substring(1).split("_");
        if (parts.length < 2) return null;
        String[] pax = parts[0].split("-");
        if (pax.length != 3) return null;
        JsonObject c = new JsonObject();
        try {
            c.addProperty("adt", Integer.parseInt(pax[0]));
            c.addProperty("chd", Integer.parseInt(pax[1]));
            c.addProperty("inf", Integer.parseInt(pax[2]));
        } catch (NumberFormatException e) {
            return null;
        }
        JsonArray legs = new JsonArray();
        for (int i = 1; i < parts.length; i++) {
            String[] fd = parts[i].split("@");
            if (fd.length != 2 || fd[1].length() != 8 || catalogueFlight(fd[0]) == null) return null;
            String date = fd[1].substring(0, 4) + "/" + fd[1].substring(4, 6) + "/" + fd[1].substring(6);
            try {
                if (!fliesOn(catalogueFlight(fd[0]), date)) return null;
            } catch (java.time.format.DateTimeParseException e) {
                return null;
            }
            JsonObject leg = new JsonObject();
            leg.addProperty("code", fd[0]);
            leg.addProperty("date", date);
            legs.add(leg);
        }
        c.add("legs", legs);
        return c;
    }

    /** A Flight (Flight_List item) of one catalogue flight on one date. */
    private JsonObject flightJson(String flightNo, JsonObject f, String date) {
        int dep = minutesOf(Json.str(f, "Departure_Time"));
        int arr = dep + Json.integer(f, "Minutes", 0);
        String arrDate = plusDays(date, arr / (24 * 60));
        JsonObject o = new JsonObject();
        o.addProperty("Flight_No", flightNo);
        o.addProperty("Departure_Date", date);
        o.addProperty("Departure_Time", Json.str(f, "Departure_Time"));
        o.addProperty("Departure_Location", placeName(Json.str(f, "From")) + " " + Json.str(f, "From"));
        o.addProperty("Departure_Terminal", "T1");
        o.addProperty("Arrival_Date", arrDate);
        o.addProperty("Arrival_Time", hhmm(arr));
        o.addProperty("Arrival_Location", placeName(Json.str(f, "To")) + " " + Json.str(f, "To"));
        o.addProperty("Arrival_Terminal", "T2");
        o.addProperty("Airline_Name", Json.str(f, "Airline_Name"));
        o.addProperty("Airline_Logo", "");
        o.addProperty("Operate_Airline", "");
        o.addProperty("Flight_Code", Json.str(f, "Flight_Code"));
        o.addProperty("Equipment_Desc", Json.str(f, "Equipment"));
        o.addProperty("Flight_Time", Json.integer(f, "Minutes", 0) / 60 + "h" + Json.integer(f, "Minutes", 0) % 60 + "m");
        o.addProperty("Stop_Note", Json.integer(f, "Stops", 0) == 0 ? "" : "經停" + Json.integer(f, "Stops", 0) + "次");
        o.addProperty("Stop_Desc", "");
        return o;
    }

    /** A SearchFlightSegment of one flight. */
    private JsonObject segmentJson(String segNo, String flightNo, JsonObject f, String date) {
        int dep = minutesOf(Json.str(f, "Departure_Time"));
        int mins = Json.integer(f, "Minutes", 0);
        int arr = dep + mins;
        boolean direct = Json.integer(f, "Stops", 0) == 0;
        JsonObject o = new JsonObject();
        o.addProperty("Airline_Code", Json.str(f, "Airline_Code"));
        o.addProperty("Airline_Logo", "");
        o.addProperty("Airline_Name", Json.str(f, "Airline_Name"));
        o.addProperty("Arrival_DateTime", plusDays(date, arr / (24 * 60)).replace('/', '-') + "T" + hhmm(arr) + ":00");
        o.addProperty("Arrival_Location", Json.str(f, "To"));
        o.addProperty("Arrival_Time", hhmm(arr));
        o.addProperty("Date_Variation", arr >= 24 * 60 ? "+1" : "");
        o.addProperty("Departure_DateTime", date.replace('/', '-') + "T" + Json.str(f, "Departure_Time") + ":00");
        o.addProperty("Departure_Location", Json.str(f, "From"));
        o.addProperty("Departure_Time", Json.str(f, "Departure_Time"));
        JsonArray fl = new JsonArray();
        fl.add(flightNo);
        o.add("Flight_List", fl);
        o.addProperty("FlightSegment_Minute", mins);
        o.addProperty("FlightSegment_No", segNo);
        o.addProperty("FlightSegment_Time", mins / 60 + "h" + mins % 60 + "m");
        o.addProperty("Lcc_Mark", Json.bool(f, "Lcc"));
        o.add("Transit_List", new JsonArray());
        o.addProperty("Transit_Note", direct ? "直飛" : "轉機");
        o.add("Display_Tag", new JsonArray());
        return o;
    }

    private StubResponse search(StubRequest req) throws Exception {
        JsonObject r = req.jsonObject();
        String journey = Json.str(r, "Journey_Type");
        JsonArray legs = Json.array(r.get("Location_List"));
        if (legs.size() == 0) throw new StubServer.BadRequest(400, "請選擇出發地與目的地", "Location_List is empty");
        JsonObject pax = r.getAsJsonObject("Pax_Nos");
        int adt = Json.integer(pax, "Adt_Count", 0), chd = Json.integer(pax, "Chd_Count", 0), inf = Json.integer(pax, "Inf_Count", 0);
        if (adt + chd < 1) throw new StubServer.BadRequest(400, "至少需一位成人或孩童", "no passengers");
        if (inf > adt) throw new StubServer.BadRequest(400, "嬰兒人數不可多於成人", "more infants than adults");
        String cabin = Json.str(r, "Service_Class");

        JsonArray flightList = new JsonArray();
        JsonArray segmentList = new JsonArray();
        java.util.List<java.util.List<String[]>> legChoices = new java.util.ArrayList<>(); // per leg: {segNo, code, date, price}
        JsonArray searchLocations = new JsonArray();
        java.util.Map<String, String> airlines = new java.util.LinkedHashMap<>();
        boolean anyDirect = false, anyTransit = false, anyLcc = false;
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            String from = Json.str(leg, "Departure_Code"), to = Json.str(leg, "Arrival_Code"), date = Json.str(leg, "Start_Date");
            JsonObject sl = new JsonObject();
            sl.addProperty("Arrival_Code", to);
            sl.addProperty("Arrival_Name", placeName(to));
            sl.addProperty("Arrival_Type", Json.str(leg, "Arrival_Type"));
            sl.addProperty("Departure_Code", from);
            sl.addProperty("Departure_Name", placeName(from));
            sl.addProperty("Departure_Type", Json.str(leg, "Departure_Type"));
            sl.addProperty("Start_Date", date);
            searchLocations.add(sl);
            java.util.List<String[]> choices = new java.util.ArrayList<>();
            int n = 0;
            for (JsonObject f : flightsOf(from, to, cabin, date)) {
                String flightNo = "F" + i + "-" + n, segNo = "S" + i + "-" + n;
                n++;
                flightList.add(flightJson(flightNo, f, date));
                segmentList.add(segmentJson(segNo, flightNo, f, date));
                choices.add(new String[] {segNo, Json.str(f, "Flight_Code"), date, String.valueOf(total(f, adt, chd, inf))});
                airlines.put(Json.str(f, "Airline_Code"), Json.str(f, "Airline_Name"));
                if (Json.integer(f, "Stops", 0) == 0) anyDirect = true; else anyTransit = true;
                anyLcc |= Json.bool(f, "Lcc");
            }
            legChoices.add(choices);
        }
        boolean empty = legChoices.stream().anyMatch(java.util.List::isEmpty);

        // One-way and multi-city legs after the first are chosen one after another; here each
        // first-leg flight leads to every flight of the next leg, and the last pick is final.
        JsonArray multi = new JsonArray();
        if (!empty) {
            for (String[] first : legChoices.get(0)) {
                java.util.List<String[]> picked = new java.util.ArrayList<>();
                picked.add(new String[] {first[1], first[2]});
                JsonObject m = new JsonObject();
                m.addProperty("StartSegment_Select_No", first[0]);
                m.addProperty("StartSegment_Price", money(Integer.parseInt(first[3])));
                JsonArray next = nextSegments(legChoices, 1, picked, Integer.parseInt(first[3]), adt, chd, inf);
                // The cheapest complete trip that starts with this flight (each next price already
                // counts the legs before it).
                int cheapest = Integer.parseInt(first[3]);
                if (next.size() > 0) {
                    cheapest = Integer.MAX_VALUE;
                    for (JsonElement e : next) cheapest = Math.min(cheapest, e.getAsJsonObject().get("Display_Price").getAsInt());
                }
                m.addProperty("Display_Price", cheapest);
                m.add("NextSegment_List", next);
                m.addProperty("Breakdown_Select_No", next.size() == 0 ? choiceNo(adt, chd, inf, picked) : "");
                multi.add(m);
            }
        }

        JsonObject filter = new JsonObject();
        JsonArray al = new JsonArray();
        for (java.util.Map.Entry<String, String> e : airlines.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("Airline_Code", e.getKey());
            a.addProperty("Airline_Name", e.getValue());
            al.add(a);
        }
        filter.add("Airline_List", al);
        filter.addProperty("Lcc_Mark", anyLcc);
        JsonArray tc = new JsonArray();
        if (anyDirect) tc.add(transitCondition("直飛", "0"));
        if (anyTransit) tc.add(transitCondition("轉機", "1"));
        filter.add("TransitCondition_List", tc);

        JsonObject note = new JsonObject();
        note.addProperty("Baggage_Note", "行李額度依各航空公司規定");
        note.addProperty("Flight_Note", "航班時間皆為當地時間");
        note.addProperty("Rule_Note", "票價含稅");

        JsonObject detail = new JsonObject();
        detail.addProperty("Journey_Type", journey);
        detail.add("Location_List", searchLocations);
        detail.add("Pax_Nos", pax.deepCopy());
        detail.addProperty("Service_Class", cabin);

        JsonObject res = Json.base(null, null, null);
        res.add("Filter_Detail", filter);
        res.add("Flight_List", empty ? new JsonArray() : flightList);
        res.add("FlightSegment_List", empty ? new JsonArray() : segmentList);
        res.add("MultiSegment_List", multi);
        res.add("Note_Detail", note);
        res.addProperty("Page_Id", java.util.UUID.randomUUID().toString());
        res.add("Search_Detail", detail);
        res.addProperty("Error_Message", "");
        res.add("GA4", null);
        return StubResponse.ok(res);
    }

    private JsonArray nextSegments(java.util.List<java.util.List<String[]>> legChoices, int leg, java.util.List<String[]> picked,
                                   int soFar, int adt, int chd, int inf) {
        JsonArray out = new JsonArray();
        if (leg >= legChoices.size()) return out;
        for (String[] c : legChoices.get(leg)) {
            java.util.List<String[]> now = new java.util.ArrayList<>(picked);
            now.add(new String[] {c[1], c[2]});
            int price = Integer.parseInt(c[3]);
            JsonArray deeper = nextSegments(legChoices, leg + 1, now, soFar + price, adt, chd, inf);
            JsonObject n = new JsonObject();
            n.addProperty("NextSegment_Select_No", c[0]);
            n.addProperty("Display_Price", soFar + price);
            n.addProperty("Price_Differ", "+" + money(price));
            n.add("NextSegment_List", deeper);
            n.addProperty("Breakdown_Select_No", deeper.size() == 0 ? choiceNo(adt, chd, inf, now) : "");
            out.add(n);
        }
        return out;
    }

    private static JsonObject transitCondition(String note, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Transit_Note", note);
        o.addProperty("Transit_Text", value);
        return o;
    }

    private JsonObject choiceOf(StubRequest req) throws Exception {
        String no = req.jsonString("Breakdown_Select_No");
        JsonObject c = parseChoice(no);
        if (c == null) throw new StubServer.BadRequest(404, "查無此航班組合，請重新搜尋", "unknown Breakdown_Select_No " + no);
        return c;
    }

    private StubResponse fareRule(StubRequest req) throws Exception {
        JsonObject c = choiceOf(req);
        JsonArray infos = new JsonArray();
        for (JsonElement l : Json.array(c.get("legs"))) {
            JsonObject f = catalogueFlight(Json.str(l.getAsJsonObject(), "code"));
            JsonObject info = new JsonObject();
            info.addProperty("Rule_Types", Json.str(f, "Flight_Code") + " " + Json.str(f, "From") + "-" + Json.str(f, "To"));
            JsonArray rules = new JsonArray();
            for (JsonElement e : fareRules) {
                JsonObject rule = new JsonObject();
                rule.addProperty("Rule_Title", Json.str(e.getAsJsonObject(), "Title"));
                rule.addProperty("Rule_Desc", Json.str(e.getAsJsonObject(), "Content"));
                rules.add(rule);
            }
            info.add("Rule_List", rules);
            infos.add(info);
        }
        JsonObject res = Json.baseWith("RuleInfo_List", infos);
        res.addProperty("Error_Message", "");
        return StubResponse.ok(res);
    }

    /** The itinerary of a choice as FlightSegment_List (one segment per leg). */
    JsonArray itinerary(JsonObject c) {
        JsonArray segs = new JsonArray();
        int i = 0;
        for (JsonElement l : Json.array(c.get("legs"))) {
            JsonObject leg = l.getAsJsonObject();
            JsonObject f = catalogueFlight(Json.str(leg, "code"));
            String date = Json.str(leg, "date");
            JsonObject fl = flightJson("F" + i, f, date);
            JsonObject d = new JsonObject();
            d.addProperty("Departure_Time", Json.str(fl, "Departure_Time"));
            d.addProperty("Departure_Date", date);
            d.addProperty("Departure_Location", Json.str(fl, "Departure_Location"));
            d.addProperty("Departure_Terminal", "T1");
            d.addProperty("Arrival_Time", Json.str(fl, "Arrival_Time"));
            d.addProperty("Arrival_Date", Json.str(fl, "Arrival_Date"));
            d.addProperty("Arrival_Location", Json.str(fl, "Arrival_Location"));
            d.addProperty("Arrival_Terminal", "T2");
            d.addProperty("Airline_Name", Json.str(f, "Airline_Name") + " " + Json.str(f, "Flight_Code"));
            d.addProperty("Airline_Logo", "");
            d.addProperty("Operate_Airline", "");
            d.addProperty("Service_Desc", "經濟艙");
            d.addProperty("Flight_Desc", Json.str(f, "Flight_Code"));
            d.addProperty("Equipment_Desc", Json.str(f, "Equipment"));
            d.addProperty("Baggage_Desc", Json.bool(f, "Lcc") ? "不含託運行李" : "託運行李 23kg");
            d.addProperty("Flight_Time", Json.str(fl, "Flight_Time"));
            d.addProperty("Stop_Note", Json.str(fl, "Stop_Note"));
            d.addProperty("Stop_Desc", "");
            d.addProperty("Transit_Note", "");
            d.addProperty("Transit_Time", "");
            JsonArray details = new JsonArray();
            details.add(d);
            JsonObject seg = new JsonObject();
            seg.addProperty("Segment_Type", i == 0 ? "去程" : "回程");
            seg.addProperty("Segment_Date", date);
            seg.addProperty("Segment_Time", Json.str(fl, "Flight_Time"));
            seg.addProperty("Segment_Note", Json.integer(f, "Stops", 0) == 0 ? "直飛" : "轉機");
            seg.addProperty("Segment_Location", placeName(Json.str(f, "From")) + " - " + placeName(Json.str(f, "To")));
            seg.addProperty("Segment_Day_Diff", "");
            seg.addProperty("Display_Time", Json.str(fl, "Departure_Time") + " - " + Json.str(fl, "Arrival_Time"));
            seg.add("Flight_List", details);
            segs.add(seg);
            i++;
        }
        return segs;
    }

    /** The total of a choice in cents-free NT$. */
    int choiceTotal(JsonObject c) {
        int sum = 0;
        for (JsonElement l : Json.array(c.get("legs"))) {
            sum += total(catalogueFlight(Json.str(l.getAsJsonObject(), "code")), c.get("adt").getAsInt(), c.get("chd").getAsInt(), c.get("inf").getAsInt());
        }
        return sum;
    }

    /** The total of a choice at the fares it is ordered at. */
    int orderTotal(JsonObject c) {
        int sum = 0;
        for (JsonElement l : Json.array(c.get("legs"))) {
            sum += total(orderFare(catalogueFlight(Json.str(l.getAsJsonObject(), "code"))), c.get("adt").getAsInt(), c.get("chd").getAsInt(), c.get("inf").getAsInt());
        }
        return sum;
    }

    /** An MpBookingPrice of a choice, less a discount. */
    JsonObject priceJson(JsonObject c, int discount) {
        int sum = choiceTotal(c);
        JsonObject p = new JsonObject();
        p.addProperty("Total_Retail_Price", money(sum));
        p.addProperty("Total_Retail_Price_Off", discount == 0 ? "" : "-" + money(discount));
        p.addProperty("Total_Receivable_Price", money(sum - discount));
        JsonArray list = new JsonArray();
        String[][] kinds = {{"adt", "成人"}, {"chd", "孩童"}, {"inf", "嬰兒"}};
        for (String[] k : kinds) {
            int count = c.get(k[0]).getAsInt();
            if (count == 0) continue;
            int each = 0;
            for (JsonElement l : Json.array(c.get("legs"))) {
                int price = Json.integer(catalogueFlight(Json.str(l.getAsJsonObject(), "code")), "Price", 0);
                each += k[0].equals("inf") ? price / 10 : price;
            }
            int fare = each * 9 / 10;
            JsonObject item = new JsonObject();
            item.addProperty("Pax_Type", k[1]);
            item.addProperty("Pax_Value", k[0].toUpperCase(Locale.ROOT));
            item.addProperty("Pax_Num", String.valueOf(count));
            item.addProperty("Fare_Price", money(fare));
            item.addProperty("Tax_Price", money(each - fare));
            item.addProperty("Pax_Price", money(each));
            item.addProperty("Discount_Price", "");
            item.addProperty("Retail_Price_Off", "");
            item.addProperty("Retail_Price", money(each * count));
            list.add(item);
        }
        p.add("Price_List", list);
        p.add("Coins_Redeem_Mode", null);
        p.add("ColaCoin_Discount", null);
        p.add("ColaCoin_Mark", null);
        p.add("ColaCoin_Disable_Des", null);
        return p;
    }

    private StubResponse bookingDetail(StubRequest req) throws Exception {
        JsonObject c = choiceOf(req);
        JsonObject res = Json.baseWith("FlightSegment_List", itinerary(c));
        res.add("Price_Detail", priceJson(c, 0));
        res.addProperty("Error_Message", "");
        return StubResponse.ok(res);
    }

    private StubResponse recentPrice(StubRequest req) throws Exception {
        JsonObject r = req.jsonObject();
        JsonArray legs = Json.array(r.get("Location_List"));
        if (legs.size() == 0) throw new StubServer.BadRequest(400, "請選擇出發地與目的地", "Location_List is empty");
        JsonObject leg = legs.get(0).getAsJsonObject();
        JsonObject pax = r.getAsJsonObject("Pax_Nos");
        int adt = Json.integer(pax, "Adt_Count", 1), chd = Json.integer(pax, "Chd_Count", 0), inf = Json.integer(pax, "Inf_Count", 0);
        String date = Json.str(leg, "Start_Date");
        String back = legs.size() > 1 ? Json.str(legs.get(1).getAsJsonObject(), "Start_Date") : "";
        JsonArray out = new JsonArray();
        for (int d = -3; d <= 3; d++) {
            String day = plusDays(date, d);
            java.util.List<JsonObject> fs = flightsOf(Json.str(leg, "Departure_Code"), Json.str(leg, "Arrival_Code"), Json.str(r, "Service_Class"), day);
            JsonObject o = new JsonObject();
            o.addProperty("Display_Date", day.substring(5));
            o.addProperty("Departure_Date", day.replace('/', '-'));
            o.addProperty("Arrive_Date", back.isEmpty() ? "" : plusDays(back, d).replace('/', '-'));
            o.addProperty("Retail_Price", fs.isEmpty() ? "--" : money(total(fs.get(0), adt, chd, inf)));
            o.addProperty("isSelected", d == 0);
            out.add(o);
        }
        return StubResponse.ok(Json.baseWith("Price_List", out));
    }

    /**
     * The calendar of a search: for each bookable day (regions' Min_SearchDate to Max_SearchDate)
     * the lowest one-adult fare of the first leg on that day, plus, for a round trip, the lowest
     * fare back after as many days as the asked trip lasts; a day no flight serves has no note.
     */
    private StubResponse calendarPrice(StubRequest req) throws Exception {
        JsonObject r = req.jsonObject();
        JsonArray legs = Json.array(r.get("Location_List"));
        if (legs.size() == 0) throw new StubServer.BadRequest(400, "請選擇出發地與目的地", "Location_List is empty");
        JsonObject out = legs.get(0).getAsJsonObject();
        JsonObject back = "來回".equals(Json.str(r, "Journey_Type")) && legs.size() > 1 ? legs.get(1).getAsJsonObject() : null;
        String cabin = Json.str(r, "Service_Class");
        java.time.LocalDate first = java.time.LocalDate.parse(Json.str(regions, "Min_SearchDate").replace('/', '-'));
        java.time.LocalDate last = java.time.LocalDate.parse(Json.str(regions, "Max_SearchDate").replace('/', '-'));
        long stay = back == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(Json.str(out, "Start_Date").replace('/', '-')),
                java.time.LocalDate.parse(Json.str(back, "Start_Date").replace('/', '-')));
        JsonArray days = new JsonArray();
        for (java.time.LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            String day = d.toString().replace('-', '/');
            java.util.List<JsonObject> there = flightsOf(Json.str(out, "Departure_Code"), Json.str(out, "Arrival_Code"), cabin, day);
            if (there.isEmpty()) continue;
            int fare = Json.integer(there.get(0), "Price", 0);
            if (back != null) {
                java.util.List<JsonObject> home = flightsOf(Json.str(back, "Departure_Code"), Json.str(back, "Arrival_Code"), cabin, plusDays(day, (int) stay));
                if (home.isEmpty()) continue;
                fare += Json.integer(home.get(0), "Price", 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Date", day);
            o.addProperty("Retail_Price", "$" + money(fare));
            o.addProperty("Retail_Price_Color", "#FC4C02");
            days.add(o);
        }
        JsonObject res = Json.baseWith("Price_List", days);
        res.addProperty("Note", "參考票價，實際以訂購時為準");
        res.addProperty("Note_Color", "#6E6E6E");
        return StubResponse.ok(res);
    }

    // ----- booking -----

    /**
     * The logged-in member as MpBookingMemberDetail, or null without login; CommonPax_List holds
     * the member's travellers (MemberRoutes.travellers) in the passenger form's fields, each typed
     * by its age on the day of the flight (departure yyyy/MM/dd, today when none).
     */
    private JsonObject memberDetail(StubRequest req, String departure) {
        String no = shared.memberNo(req);
        if (no == null) return null;
        JsonObject m = members.get(no);
        JsonObject d = new JsonObject();
        d.addProperty("Member_Name", m == null ? "" : Json.str(m, "Member_Name"));
        d.addProperty("Member_Email", m == null ? "" : Json.str(m, "Email_Address"));
        d.addProperty("Member_Phone", m == null ? "" : Json.str(m, "Mobile_No"));
        java.time.LocalDate day = departure == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(departure.replace('/', '-'));
        JsonArray pax = new JsonArray();
        for (JsonElement e : StubServer.area(MemberRoutes.class).travellers(no)) {
            JsonObject t = e.getAsJsonObject();
            String birthday = java.util.Objects.requireNonNullElse(Json.str(t, "Pax_Birthday"), "");
            int age = birthday.isEmpty() ? 99 : java.time.Period.between(java.time.LocalDate.parse(birthday.replace('/', '-')), day).getYears();
            String[] type = age >= 12 ? new String[] {"成人", "ADT"} : age >= 2 ? new String[] {"孩童", "CHD"} : new String[] {"嬰兒", "INF"};
            JsonObject p = new JsonObject();
            p.addProperty("Pax_Type", type[0]);
            p.addProperty("Pax_Value", type[1]);
            p.addProperty("Pax_Title", "女".equals(Json.str(t, "Pax_Gender")) ? "MS" : "MR");
            p.add("Pax_Name", t.get("Pax_Name"));
            p.add("Pax_SurName", t.get("Passport_Sure_Name"));
            p.add("Pax_GivenName", t.get("Passport_Given_Name"));
            p.add("Pax_Idno", t.get("Pax_Idno"));
            p.addProperty("Pax_Birthday", birthday);
            pax.add(p);
        }
        d.add("CommonPax_List", pax);
        return d;
    }

    private static JsonObject titleItem(String text, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Title_Text", text);
        o.addProperty("Title_Value", value);
        return o;
    }

    private StubResponse bookingInit(StubRequest req) throws Exception {
        String no = req.jsonString("Breakdown_Select_No");
        JsonObject c = parseChoice(no);
        JsonObject res = Json.base(null, null, null);
        if (c == null) {
            res.addProperty("Page_Id", "");
            res.addProperty("Status_Code", "1");
            res.addProperty("Error_Message", "搜尋結果已逾時，請重新搜尋");
            res.add("BookingParam_Init", null);
            res.addProperty("Start_Date", "");
            res.add("GA4", null);
            return StubResponse.ok(res);
        }
        String pageId = java.util.UUID.randomUUID().toString();
        JsonObject booking = new JsonObject();
        booking.addProperty("choice", no);
        booking.addProperty("held", false);
        bookings.put(pageId, booking);

        JsonArray paxList = new JsonArray();
        String[][] kinds = {{"adt", "成人", "ADT"}, {"chd", "孩童", "CHD"}, {"inf", "嬰兒", "INF"}};
        for (String[] k : kinds) {
            for (int i = 0; i < c.get(k[0]).getAsInt(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("PaxNum_Type", k[1]);
                p.addProperty("PaxNum_Value", k[2]);
                JsonArray titles = new JsonArray();
                titles.add(titleItem("先生", "MR"));
                titles.add(titleItem("女士", "MS"));
                p.add("PaxTitle_List", titles);
                paxList.add(p);
            }
        }
        JsonObject init = new JsonObject();
        init.addProperty("Price_Note", "票價含稅");
        init.addProperty("Pax_Note", "旅客姓名須與護照相同");
        init.addProperty("Title_Note", "");
        init.addProperty("Buyer_Note", "訂購人將收到訂單通知");
        init.addProperty("Order_Note", "");
        init.addProperty("Foreign_Note", "");
        init.addProperty("Promo_Note", "");
        init.add("Price_Detail", priceJson(c, 0));
        init.add("Member_Detail", memberDetail(req, Json.str(Json.array(c.get("legs")).get(0).getAsJsonObject(), "date")));
        init.add("Pax_List", paxList);
        // The passenger form reads these marks for every row: an overseas trip (not TWN) that asks
        // for no passport number, expiry or document country.
        JsonObject apis = new JsonObject();
        apis.add("Visa_Country_List", new JsonArray());
        apis.add("Visa_Country_List_forForeigner", new JsonArray());
        apis.addProperty("Visa_Note", "");
        apis.addProperty("TWN_Mark", false);
        apis.addProperty("Visa_No_Mark", false);
        apis.addProperty("Visa_ExpireDate_Mark", false);
        init.add("APIS", apis);
        JsonArray notes = new JsonArray();
        JsonObject note = new JsonObject();
        note.addProperty("Rule_Types", "訂購須知");
        JsonArray items = new JsonArray();
        for (JsonElement e : fareRules) {
            JsonObject it = new JsonObject();
            it.addProperty("Rule_Title", Json.str(e.getAsJsonObject(), "Title"));
            it.addProperty("Rule_Desc", Json.str(e.getAsJsonObject(), "Content"));
            items.add(it);
        }
        note.add("Rule_List", items);
        notes.add(note);
        init.add("RuleInfo_List", notes);
        init.add("FlightSegment_List", itinerary(c));
        init.add("ColaCoin", null);
        res.addProperty("Page_Id", pageId);
        res.addProperty("Status_Code", "0");
        res.addProperty("Error_Message", "");
        res.add("BookingParam_Init", init);
        res.addProperty("Start_Date", Json.str(Json.array(c.get("legs")).get(0).getAsJsonObject(), "date"));
        res.add("GA4", null);
        return StubResponse.ok(res);
    }

    private StubResponse reserveSeats(StubRequest req) throws Exception {
        JsonObject booking = bookings.get(String.valueOf(req.jsonString("Page_Id")));
        JsonObject res = Json.base(null, null, null);
        if (booking == null || !Json.str(booking, "choice").equals(req.jsonString("Breakdown_Select_No"))) {
            res.addProperty("Error_Message", "機位保留失敗，請重新搜尋");
        } else {
            booking.addProperty("held", true);
            res.addProperty("Error_Message", "");
        }
        return StubResponse.ok(res);
    }

    private StubResponse memberInit(StubRequest req) throws Exception {
        JsonObject d = memberDetail(req, null);
        if (d == null) return StubResponse.error(401, "請先登入會員", "not logged in");
        return StubResponse.ok(Json.baseWith("Member_Detail", d));
    }

    private StubResponse promoList(StubRequest req) {
        String member = shared.memberNo(req);
        MemberRoutes memberArea = StubServer.area(MemberRoutes.class);
        JsonArray list = new JsonArray();
        for (JsonObject c : memberArea.unusedCoupons(member, "機票")) {
            JsonObject p = new JsonObject();
            p.add("Promo_Code", c.get("Promo_Code"));
            p.add("Promo_Name", c.get("Promo_Name"));
            p.add("Promo_Discount", c.get("Discount_Amount"));
            p.add("Sales", null);
            list.add(p);
        }
        JsonObject res = Json.baseWith("Promo_List", list);
        res.addProperty("Return_Value", "");
        res.addProperty("Promo_Note", "");
        res.addProperty("PromoNote_Url", "");
        return StubResponse.ok(res);
    }

    /** Why the member may not take this code off a flight (unknown, another area's, not held, spent), or null. */
    private static String promoRefusal(String member, String code) {
        JsonObject c = StubServer.area(MemberRoutes.class).catalogue(code);
        if (c == null) return "查無此優惠碼";
        if (!"機票".equals(Json.str(c, "Promo_Biz_Type"))) return "此優惠碼限" + Json.str(c, "Promo_Biz_Type") + "使用";
        if (member == null) return "請先登入會員";
        JsonObject held = StubServer.area(MemberRoutes.class).heldCoupon(member, code);
        if (held == null) return "尚未領取此優惠券";
        if (!"unused".equals(Json.str(held, "Status"))) return "used".equals(Json.str(held, "Status")) ? "此優惠券已使用" : "此優惠券已失效";
        return null;
    }

    /** What a usable flight coupon takes off a choice: its amount, at most the total. */
    private int promoDiscount(JsonObject c, String code) {
        return Math.min(Json.integer(StubServer.area(MemberRoutes.class).catalogue(code), "Discount_Amount", 0), choiceTotal(c));
    }

    /**
     * MpBookingGetPromoCodeRetailResponse: the choice priced with the body's Promo_Code — a flight
     * coupon of the member taken off with its name (Promo_Mark), any other refused with the reason;
     * an empty code prices it in full. Flights offer no coins, so Coins_Number changes nothing.
     */
    private StubResponse promoRetail(StubRequest req) throws Exception {
        JsonObject c = choiceOf(req);
        String code = HotelRoutes.nz(req.jsonString("Promo_Code"));
        String refusal = code.isEmpty() ? "" : promoRefusal(shared.memberNo(req), code);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Message", refusal == null ? "" : refusal);
        res.add("Price_Detail", priceJson(c, refusal == null ? promoDiscount(c, code) : 0));
        res.addProperty("Promo_Mark", refusal == null);
        res.addProperty("Promo_Name", refusal == null ? Json.str(StubServer.area(MemberRoutes.class).catalogue(code), "Promo_Name") : "");
        return StubResponse.ok(res);
    }

    /** Why coins may not go on a flight order: more than the member's balance (MemberRoutes.coins), or any at all (none offered); null for none asked. */
    private static String coinRefusal(String member, int count) {
        if (count <= 0) return null;
        if (member == null) return "請先登入會員再使用可丹幣";
        int have = StubServer.area(MemberRoutes.class).coins(member);
        if (count > have) return "可丹幣不足，目前可用 " + have + " 點";
        return "機票訂單不提供可丹幣折抵";
    }

    /** UseColaCoinsResponse of the body's Coins_Number for a choice: the coin refusal as Error_Message, no discount. */
    private StubResponse useColaCoins(StubRequest req) throws Exception {
        choiceOf(req);
        String refusal = coinRefusal(shared.memberNo(req), Json.integer(req.jsonObject(), "Coins_Number", 0));
        JsonObject res = Json.base(null, null, null);
        res.addProperty("ColaCoin_Discount", 0);
        res.addProperty("Error_Message", refusal == null ? "" : refusal);
        return StubResponse.ok(res);
    }

    private static final java.util.regex.Pattern EMAIL = java.util.regex.Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final java.util.regex.Pattern MOBILE = java.util.regex.Pattern.compile("^09\\d{8}$");

    /** ErrorOrder_Detail of an order form (with its promo or coin refusal, when not null), or null when every field is right. */
    private JsonObject orderErrors(JsonObject r, String promoError) {
        boolean bad = false;
        JsonObject buyer = new JsonObject();
        String name = Json.str(r, "Buyer_Name"), email = Json.str(r, "Buyer_Email"), mobile = Json.str(r, "Mobile_No");
        if (name.isBlank()) { buyer.addProperty("Buyer_Name", "請輸入訂購人姓名"); bad = true; }
        if (!EMAIL.matcher(email).matches()) { buyer.addProperty("Buyer_Email", "電子信箱格式錯誤"); bad = true; }
        if (!MOBILE.matcher(mobile).matches()) { buyer.addProperty("Buyer_Mobile", "手機號碼格式錯誤"); bad = true; }
        JsonArray paxErrors = new JsonArray();
        JsonArray pax = Json.array(r.get("Pax_List"));
        for (int i = 0; i < pax.size(); i++) {
            JsonObject p = pax.get(i).getAsJsonObject();
            JsonObject e = new JsonObject();
            e.addProperty("Pax_No", i);
            boolean paxBad = false;
            if (Json.str(p, "Pax_SurName").isBlank()) { e.addProperty("Sur_Name", "請輸入英文姓"); paxBad = true; }
            if (Json.str(p, "Pax_GivenName").isBlank()) { e.addProperty("Given_Name", "請輸入英文名"); paxBad = true; }
            if (Json.str(p, "Pax_Birthday").isBlank()) { e.addProperty("Birth_Date", "請輸入生日"); paxBad = true; }
            if (Json.str(p, "Pax_Title").isBlank()) { e.addProperty("Pax_Title", "請選擇稱謂"); paxBad = true; }
            if (paxBad) { paxErrors.add(e); bad = true; }
        }
        JsonObject invoice = new JsonObject();
        JsonObject inv = r.has("Invoice_Detail") && r.get("Invoice_Detail").isJsonObject() ? r.getAsJsonObject("Invoice_Detail") : new JsonObject();
        if ("COMPANY".equals(Json.str(inv, "Invoice_Type"))) {
            if (!Json.str(inv, "Invoice_Idno").matches("\\d{8}")) { invoice.addProperty("Invoice_Idno", "統一編號須為 8 碼數字"); bad = true; }
            if (Json.str(inv, "Invoice_Title").isBlank()) { invoice.addProperty("Invoice_Title", "請輸入發票抬頭"); bad = true; }
        }
        if (!bad && promoError == null) return null;
        JsonObject d = new JsonObject();
        d.add("Buyer_Detail", buyer.size() == 0 ? null : buyer);
        d.addProperty("Display_Message", "訂購資料有誤，請修正標示的欄位");
        d.add("Invoice_Detail", invoice.size() == 0 ? null : invoice);
        d.add("Pax_List", paxErrors);
        d.addProperty("Promo_Code", promoError);
        return d;
    }

    private StubResponse checkOrder(StubRequest req) throws Exception {
        JsonObject r = req.jsonObject();
        JsonObject res = Json.base(null, null, null);
        JsonObject errors = orderErrors(r, null);
        if (errors != null) {
            res.addProperty("Status_Code", "失敗");
            res.addProperty("Error_Message", "");
            res.add("ErrorOrder_Detail", errors);
            res.add("ConfirmOrder_Detail", null);
            return StubResponse.ok(res);
        }
        JsonObject confirm = new JsonObject();
        confirm.addProperty("Title", "請確認旅客資料");
        confirm.addProperty("Sub_Title", "旅客姓名須與護照相同");
        confirm.addProperty("Email", Json.str(r, "Buyer_Email"));
        confirm.addProperty("Phone_Number", Json.str(r, "Mobile_No"));
        confirm.addProperty("Agree_Remark", "我已確認旅客資料無誤");
        confirm.addProperty("Order_Remark", "");
        JsonArray pax = new JsonArray();
        int i = 0;
        for (JsonElement e : Json.array(r.get("Pax_List"))) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Pax_Index", String.valueOf(++i));
            o.addProperty("Pax_Gender", Json.str(p, "Pax_Title"));
            o.addProperty("Chinese_Name", Json.str(p, "Pax_Name"));
            o.addProperty("Sur_Name", Json.str(p, "Pax_SurName"));
            o.addProperty("Given_Name", Json.str(p, "Pax_GivenName"));
            pax.add(o);
        }
        confirm.add("Pax_List", pax);
        res.addProperty("Status_Code", "成功");
        res.addProperty("Error_Message", "");
        res.add("ErrorOrder_Detail", null);
        res.add("ConfirmOrder_Detail", confirm);
        return StubResponse.ok(res);
    }

    private StubResponse placeOrder(StubRequest req) throws Exception {
        JsonObject r = req.jsonObject();
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Payment_Mark", false);
        res.add("Duplicate_Detail", null);
        res.add("Price_Detail", null);
        // The booking screen hands GA4 on to its purchase event: an object without ecommerce data.
        res.add("GA4", new JsonObject());
        String member = shared.memberNo(req);
        String code = HotelRoutes.nz(Json.str(r, "Promo_Code"));
        JsonObject promoInit = r.has("Promo_Init") && r.get("Promo_Init").isJsonObject() ? r.getAsJsonObject("Promo_Init") : new JsonObject();
        String promoError = code.isEmpty() ? null : promoRefusal(member, code);
        if (promoError == null) promoError = coinRefusal(member, Json.integer(promoInit, "Coins_Number", 0));
        JsonObject errors = orderErrors(r, promoError);
        JsonObject booking = bookings.get(Json.str(r, "Page_Id"));
        JsonObject c = parseChoice(Json.str(r, "Breakdown_Select_No"));
        if (errors != null || booking == null || c == null || !Json.bool(booking, "held")
                || !Json.str(booking, "choice").equals(Json.str(r, "Breakdown_Select_No"))) {
            res.addProperty("Status_Code", "失敗");
            res.add("Order_No", null);
            res.addProperty("Order_Title", "訂購失敗");
            res.addProperty("Order_Message", errors != null ? "訂購資料有誤" : "機位未保留或已逾時，請重新搜尋");
            res.add("ErrorOrder_Detail", errors);
            res.addProperty("Error_Message", errors != null ? "訂購資料有誤" : "機位未保留或已逾時，請重新搜尋");
            return StubResponse.ok(res);
        }
        int searched = choiceTotal(c), total = orderTotal(c);
        if (total != searched && !Json.bool(r, "Confirm_PriceDiff_Mark")) {
            JsonObject diff = new JsonObject();
            diff.addProperty("Init_Price", money(searched));
            diff.addProperty("Final_Price", money(total));
            diff.addProperty("Diff_Price", (total > searched ? "+" : "-") + money(Math.abs(total - searched)));
            diff.addProperty("Message", "航空公司票價已異動，請確認新價格後再訂購");
            res.addProperty("Status_Code", "價差");
            res.add("Order_No", null);
            res.add("Price_Detail", diff);
            res.addProperty("Order_Title", "");
            res.addProperty("Order_Message", "");
            res.add("ErrorOrder_Detail", null);
            res.addProperty("Error_Message", "");
            return StubResponse.ok(res);
        }
        String orderNo = String.valueOf(nextOrderNo.getAndIncrement());
        JsonObject order = r.deepCopy();
        order.addProperty("Order_No", orderNo);
        order.addProperty("Member_No", member == null ? "" : member);
        order.addProperty("Status_Queries", 0);
        int discount = code.isEmpty() ? 0 : promoDiscount(c, code);
        order.addProperty("Promo_Discount", discount);
        order.addProperty("Promo_Name", code.isEmpty() ? "" : Json.str(StubServer.area(MemberRoutes.class).catalogue(code), "Promo_Name"));
        order.addProperty("Total", total - discount);
        order.addProperty("Order_Input_Time", MemberRoutes.inputTime());
        orders.put(orderNo, order);
        // The coupon is spent on the order.
        if (!code.isEmpty()) StubServer.area(MemberRoutes.class).heldCoupon(member, code).addProperty("Status", "used");
        bookings.remove(Json.str(r, "Page_Id"));
        res.addProperty("Status_Code", "成功");
        res.addProperty("Payment_Mark", true);
        res.addProperty("Order_No", orderNo);
        res.addProperty("Order_Title", "");
        res.addProperty("Order_Message", "");
        res.add("ErrorOrder_Detail", null);
        res.addProperty("Error_Message", "");
        return StubResponse.ok(res);
    }

    /** An order for the payment page (PaymentRoutes asks): a fare per passenger over all flights, the coupon off the first. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject o = orders.get(String.valueOf(orderNo));
        JsonObject c = o == null ? null : parseChoice(Json.str(o, "Breakdown_Select_No"));
        if (c == null) return null;
        java.util.List<String> flights = new java.util.ArrayList<>();
        for (JsonElement l : Json.array(c.get("legs"))) {
            JsonObject f = catalogueFlight(Json.str(l.getAsJsonObject(), "code"));
            flights.add(Json.str(f, "Airline_Name") + " " + Json.str(f, "Flight_Code") + " " + Json.str(f, "From") + "-" + Json.str(f, "To"));
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        names.add(Json.str(o, "Buyer_Name"));
        java.util.List<PaymentRoutes.Line> lines = new java.util.ArrayList<>();
        for (JsonElement e : Json.array(o.get("Pax_List"))) {
            JsonObject p = e.getAsJsonObject();
            String name = Json.str(p, "Pax_SurName") + " " + Json.str(p, "Pax_GivenName");
            boolean infant = "INF".equals(Json.str(p, "Pax_Type"));
            int fare = 0;
            for (JsonElement l : Json.array(c.get("legs"))) fare += total(orderFare(catalogueFlight(Json.str(l.getAsJsonObject(), "code"))), infant ? 0 : 1, 0, infant ? 1 : 0);
            names.add(name);
            if (lines.isEmpty()) fare -= Json.integer(o, "Promo_Discount", 0);
            lines.add(new PaymentRoutes.Line("機票", name, fare));
        }
        String date = Json.str(Json.array(c.get("legs")).get(0).getAsJsonObject(), "date");
        return new PaymentRoutes.Due(orderNo, "43", String.join("、", flights), date, Json.str(o, "Buyer_Name"), names, lines);
    }

    /**
     * Stores an order of one adult on one flight (a catalogue Flight_Code on yyyy/MM/dd), as
     * CreateMPOrder would, for tests that start after booking; returns its Order_No.
     */
    public String seedOrder(String flightCode, String date, String buyerEmail, String surName, String givenName) {
        java.util.List<String[]> legs = new java.util.ArrayList<>();
        legs.add(new String[] {flightCode, date});
        String choice = choiceNo(1, 0, 0, legs);
        String orderNo = String.valueOf(nextOrderNo.getAndIncrement());
        JsonObject o = new JsonObject();
        o.addProperty("Order_No", orderNo);
        o.addProperty("Breakdown_Select_No", choice);
        o.addProperty("Buyer_Name", surName + givenName);
        o.addProperty("Buyer_Email", buyerEmail);
        o.addProperty("Mobile_No", "0912345678");
        o.addProperty("Start_Date", date);
        JsonArray pax = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("Pax_Name", "");
        p.addProperty("Pax_SurName", surName);
        p.addProperty("Pax_GivenName", givenName);
        p.addProperty("Pax_Title", "MR");
        p.addProperty("Pax_Type", "ADT");
        pax.add(p);
        o.add("Pax_List", pax);
        o.addProperty("Member_No", "");
        o.addProperty("Status_Queries", 0);
        o.addProperty("Total", choiceTotal(parseChoice(choice)));
        orders.put(orderNo, o);
        return orderNo;
    }

    private JsonObject orderOf(String orderNo) throws Exception {
        JsonObject o = orderNo == null ? null : orders.get(orderNo);
        if (o == null) throw new StubServer.BadRequest(404, "查無此訂單", "unknown Order_No " + orderNo);
        return o;
    }

    private StubResponse orderStatus(StubRequest req) throws Exception {
        JsonObject o = orderOf(req.jsonString("Order_No"));
        int n = o.get("Status_Queries").getAsInt() + 1;
        o.addProperty("Status_Queries", n);
        JsonObject res = Json.base(null, null, null);
        boolean issued = n >= 2;
        // The app's issuing screen treats exactly "開票成功" as issued and keeps polling otherwise.
        res.addProperty("Order_Status", issued ? "開票成功" : "開票中");
        res.addProperty("Order_Title", issued ? "開票完成" : "開票中");
        res.addProperty("Order_Remark", issued ? "電子機票已寄至 " + Json.str(o, "Buyer_Email") : "請稍候");
        return StubResponse.ok(res);
    }

    private static String paxName(JsonObject p) {
        return Json.str(p, "Pax_SurName") + "/" + Json.str(p, "Pax_GivenName");
    }

    private StubResponse orderDetail(StubRequest req) throws Exception {
        JsonObject o = orderOf(req.jsonString("Order_No"));
        JsonObject c = parseChoice(Json.str(o, "Breakdown_Select_No"));
        boolean issued = o.get("Status_Queries").getAsInt() >= 2;
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Title_Note", issued ? "開票完成" : "訂單處理中");
        res.addProperty("Title_Remark", "");
        res.addProperty("Order_No", Json.str(o, "Order_No"));
        res.addProperty("Order_Status", issued ? "已開票" : "處理中");
        res.addProperty("Contact_Mark", true);
        res.addProperty("Order_Remark", "機票訂單");
        res.addProperty("Pnr_Code", "PNR" + Json.str(o, "Order_No").substring(3));
        res.addProperty("Start_Date", Json.str(o, "Start_Date"));
        JsonArray flightList = new JsonArray();
        for (JsonElement l : Json.array(c.get("legs"))) {
            JsonObject f = catalogueFlight(Json.str(l.getAsJsonObject(), "code"));
            JsonObject fl = flightJson("F", f, Json.str(l.getAsJsonObject(), "date"));
            JsonObject d = new JsonObject();
            d.addProperty("Departure_AirPort", Json.str(fl, "Departure_Location"));
            d.addProperty("Departure_Terminal", "T1");
            d.addProperty("Departure_Time", Json.str(fl, "Departure_Time"));
            d.addProperty("Departure_Date", Json.str(fl, "Departure_Date"));
            d.addProperty("Arrival_AirPort", Json.str(fl, "Arrival_Location"));
            d.addProperty("Arrival_Terminal", "T2");
            d.addProperty("Arrival_Time", Json.str(fl, "Arrival_Time"));
            d.addProperty("Arrival_Date", Json.str(fl, "Arrival_Date"));
            d.addProperty("Flight_Desc", Json.str(f, "Airline_Name") + " " + Json.str(f, "Flight_Code"));
            d.addProperty("Stop_Citys", "");
            d.addProperty("Booking_Class", "經濟艙");
            d.addProperty("Status_Code", "HK");
            d.addProperty("Operate_Airline", "");
            d.addProperty("Transit_City", "");
            flightList.add(d);
        }
        res.add("Flight_List", flightList);
        JsonArray rules = new JsonArray();
        JsonObject rule = new JsonObject();
        rule.addProperty("Rule_Types", "票價規定");
        JsonArray contents = new JsonArray();
        for (JsonElement e : fareRules) {
            JsonObject it = new JsonObject();
            it.addProperty("Rule_Title", Json.str(e.getAsJsonObject(), "Title"));
            it.addProperty("Rule_Desc", Json.str(e.getAsJsonObject(), "Content"));
            contents.add(it);
        }
        rule.add("Rule_List", contents);
        rules.add(rule);
        res.add("RuleInfo_List", rules);
        JsonObject buyer = new JsonObject();
        buyer.addProperty("Buyer_Name", Json.str(o, "Buyer_Name"));
        buyer.addProperty("Other_Mobile", "");
        buyer.addProperty("Buyer_Mobile", Json.str(o, "Mobile_No"));
        res.add("Buyer_Detail", buyer);
        JsonArray pax = new JsonArray();
        JsonArray tickets = new JsonArray();
        int i = 1;
        for (JsonElement e : Json.array(o.get("Pax_List"))) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("Pax_Type", Json.str(p, "Pax_Type"));
            d.addProperty("Pax_Name", Json.str(p, "Pax_Name"));
            d.addProperty("PassPort_Name", paxName(p));
            d.addProperty("Pax_Title", Json.str(p, "Pax_Title"));
            pax.add(d);
            JsonObject t = new JsonObject();
            t.addProperty("Line_No", String.valueOf(i++));
            t.addProperty("Pax_Name", paxName(p));
            tickets.add(t);
        }
        res.add("Pax_List", pax);
        int totalPrice = o.get("Total").getAsInt();
        JsonObject price = new JsonObject();
        price.addProperty("Order_Receivable", money(totalPrice));
        price.addProperty("Order_Received", "0");
        price.addProperty("UnPay_Amount", money(totalPrice));
        int discount = Json.integer(o, "Promo_Discount", 0);
        price.addProperty("Promo_Remark", discount == 0 ? "" : Json.str(o, "Promo_Name") + " -" + money(discount));
        res.add("Price_Detail", price);
        JsonObject inv = o.has("Invoice_Detail") && o.get("Invoice_Detail").isJsonObject() ? o.getAsJsonObject("Invoice_Detail") : new JsonObject();
        // An order placed without invoice details (the app sends none then) has empty invoice fields.
        res.addProperty("Invoice_Idno", java.util.Objects.requireNonNullElse(Json.str(inv, "Invoice_Idno"), ""));
        res.addProperty("Invoice_Title", java.util.Objects.requireNonNullElse(Json.str(inv, "Invoice_Title"), ""));
        res.addProperty("Receiver_Name", Json.str(o, "Buyer_Name"));
        res.addProperty("Mail_Address_Info", Json.str(o, "Buyer_Email"));
        res.addProperty("Invoice_Remark", "");
        res.addProperty("ATM_Mark", false);
        // No transfer account is issued for these orders; the detail's top row still reads the fields.
        res.addProperty("ATM_Bank_No", "");
        res.addProperty("ATM_Virtual_Account", "");
        res.addProperty("ATM_Payable", "");
        res.add("Payment_List", new JsonArray());
        JsonObject sales = new JsonObject();
        sales.addProperty("Company_Name", "旅行社");
        sales.addProperty("Company_Address", "台北市");
        sales.addProperty("Sales_Phone", "02-1234-5678");
        sales.addProperty("Sales_Ext", "100");
        sales.addProperty("Sales_Name", "客服");
        sales.addProperty("Sales_Remark", "");
        res.add("Sales_Detail", sales);
        res.addProperty("AllowPaid_Mark", !issued);
        res.addProperty("ElectronicTicket_Mark", issued);
        res.addProperty("Schedule_Mark", issued);
        res.add("ElectronicTicket_List", issued ? tickets : new JsonArray());
        JsonArray priceList = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("Pax_Desc", "機票");
        line.addProperty("Price_Desc", Json.array(o.get("Pax_List")).size() + " 位旅客");
        line.addProperty("Retail_Price", money(totalPrice + discount));
        priceList.add(line);
        if (discount > 0) {
            JsonObject off = new JsonObject();
            off.addProperty("Pax_Desc", "優惠碼");
            off.addProperty("Price_Desc", Json.str(o, "Promo_Name"));
            off.addProperty("Retail_Price", "-" + money(discount));
            priceList.add(off);
        }
        res.add("Price_List", priceList);
        res.add("Baggage_List", null);
        res.add("Case_Name", null);
        res.add("Case_Memo", null);
        return StubResponse.ok(res);
    }

    private StubResponse schedule(StubRequest req) throws Exception {
        JsonObject o = orderOf(req.pathParam("OrderNo"));
        JsonObject c = parseChoice(Json.str(o, "Breakdown_Select_No"));
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Message", "");
        res.addProperty("Order_No", Json.str(o, "Order_No"));
        res.addProperty("Pnr_Code", "PNR" + Json.str(o, "Order_No").substring(3));
        JsonObject paxDetail = new JsonObject();
        JsonArray pax = new JsonArray();
        int i = 1;
        for (JsonElement e : Json.array(o.get("Pax_List"))) {
            JsonObject p = new JsonObject();
            p.addProperty("Pax_Name", paxName(e.getAsJsonObject()));
            p.addProperty("Ticket_No", "297-" + Json.str(o, "Order_No") + "-" + i++);
            pax.add(p);
        }
        paxDetail.add("Pax_List", pax);
        paxDetail.addProperty("Pax_Note", "");
        res.add("Pax_Detail", paxDetail);
        JsonArray fl = new JsonArray();
        for (JsonElement l : Json.array(c.get("legs"))) {
            JsonObject f = catalogueFlight(Json.str(l.getAsJsonObject(), "code"));
            JsonObject j = flightJson("F", f, Json.str(l.getAsJsonObject(), "date"));
            JsonObject d = new JsonObject();
            d.addProperty("Departure_AirPort", Json.str(j, "Departure_Location"));
            d.addProperty("Departure_Terminal", "T1");
            d.addProperty("Departure_Time", Json.str(j, "Departure_Time"));
            d.addProperty("Departure_Date", Json.str(j, "Departure_Date"));
            d.addProperty("Arrival_AirPort", Json.str(j, "Arrival_Location"));
            d.addProperty("Arrival_Terminal", "T2");
            d.addProperty("Arrival_Date", Json.str(j, "Arrival_Date"));
            d.addProperty("Arrival_Time", Json.str(j, "Arrival_Time"));
            d.addProperty("Flight_Note", Json.str(f, "Airline_Name") + " " + Json.str(f, "Flight_Code"));
            d.add("Seat_List", new JsonArray());
            fl.add(d);
        }
        res.add("Flight_List", fl);
        res.add("Remark_List", new JsonArray());
        return StubResponse.ok(res);
    }

    private StubResponse sendETicket(StubRequest req) throws Exception {
        JsonObject r = req.jsonObject();
        JsonObject o = orderOf(Json.str(r, "Order_No"));
        JsonObject res = Json.base(null, null, null);
        JsonArray emails = Json.array(r.get("Email_List"));
        JsonArray tickets = Json.array(r.get("ETicket_No_List"));
        int paxCount = Json.array(o.get("Pax_List")).size();
        String error = "";
        if (emails.size() == 0 || tickets.size() == 0) error = "請選擇電子機票並輸入電子信箱";
        for (JsonElement e : emails) if (!EMAIL.matcher(e.getAsString()).matches()) error = "電子信箱格式錯誤：" + e.getAsString();
        for (JsonElement t : tickets) {
            int n;
            try { n = Integer.parseInt(t.getAsString()); } catch (NumberFormatException ex) { n = 0; }
            if (n < 1 || n > paxCount) error = "查無電子機票：" + t.getAsString();
        }
        if (error.isEmpty()) {
            for (JsonElement e : emails) {
                JsonObject mail = new JsonObject();
                mail.addProperty("Order_No", Json.str(o, "Order_No"));
                mail.addProperty("Email", e.getAsString());
                mail.add("ETicket_No_List", tickets.deepCopy());
                sentETickets.add(mail);
            }
        }
        res.addProperty("Error_Message", error);
        return StubResponse.ok(res);
    }
}
