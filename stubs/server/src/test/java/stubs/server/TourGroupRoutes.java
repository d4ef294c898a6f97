package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * tour.api.example (and groups.api.example for the older search-home client), group tours
 * (api/service/tour_group/TourGroupHomeApi.kt, TourGroupSearchHomeApi.kt,
 * TourGroupKeywordSearchApi.kt, TourGroupKeywordListApi.kt, TourGroupListApi.kt,
 * TourGroupScheduleApi.kt, TourGroupOrderApi.kt), over data/tour_group: the search form
 * of search_init.json, the popular keywords of popular_search.json and the catalogue of
 * products.json (one entry per tour pattern, with the server's own Region_Name, Pattern_Subject,
 * Destination_Code, Departure_Dates and Closed_Dates beside the fields of api/response/tour_group/
 * TourGroupThemeProduct):
 * <ul>
 * <li>GET /Tour/Home/Init — TourGroupSearchResponse {ImageUri, SearchInit}: the foreign and domestic
 *     search forms (departure cities, regions, product types, date range).</li>
 * <li>GET /Tour/GetPopularSearch — TourGroupKeywordSearchResponse {SearchLists}.</li>
 * <li>POST /Tour/SearchString — body TourGroupKeywordListRequest {KeyWord, Start_Date, End_Date,
 *     Start_Price, End_Price}: the tours whose name, region, subject or introduction hold the
 *     keyword, departing within the dates and priced within the range (End_Price 0: no upper
 *     bound), grouped as
 *     TourGroupKeywordAndThemeListResponse {ByTheme_List [{Region_Name, Pattern_Subject
 *     [{Pattern_Subject, Departure_CityList [{Departure_City, Pattern}]}]}]}; noData holds a
 *     message when nothing matches; MinDate and MaxDate (the calendar's bounds) are the request's
 *     dates, else the found tours' first and last departures. 400 without a keyword.</li>
 * <li>GET /Tour/GetFilterDataKeyWord?Key_Word= — TourGroupFilterResponse {Min_Price, Max_Price} of
 *     the tours that keyword finds (0 and 0 when none), with empty criteria and sorts.</li>
 * <li>POST /Tour/GetDataByTheme — body TourGroupListRequest {Start_Date, End_Date, Departure_City,
 *     Region_Code, Group_Status, Guarantee_Mark, Tour_Type}: the tours leaving from that city (code,
 *     looked up in the search form; empty or "*": any) for that region (empty or "*": any) within
 *     the dates, grouped as for the keyword search. 400 without dates.</li>
 * <li>POST /Tour/GetDataByDate — the same search, as TourGroupListByDateResponse {ByDateList
 *     [{Time_Interval, Group [one row per departure within the dates]}]}, months in date order.</li>
 * <li>GET /Tour/GetFilterData?Region_Code= — TourGroupFilterResponse of that region's tours: their
 *     price range, the sorts of filters.json by tab (主題, 日期) and its criteria, each offering 全部
 *     (Key 0) and the values the region's tours hold.</li>
 * <li>POST /Tour/GetDataByThemeFilter, GetDataByDateFilter — body TourGroupListFilterRequest (the
 *     search's fields, Start_Price, End_Price, SortContent, SortKey, Condition): the search's tours
 *     within the price range (End_Price 0: no upper bound) holding a chosen value of each
 *     criterion, ordered by the sort (SortKey true: ascending), answered as the unfiltered pair
 *     answers; 400 for an unknown criterion.</li>
 * <li>GET /Tour/DepartureDate?Pattern_No= — TourGroupDepartureDateResponse: the pattern's departures
 *     grouped by month; each departure's Tour_Code is the Pattern_Code, "-" and the date's digits
 *     (JPTYO5D-20270320). 400 for an unknown pattern.</li>
 * <li>POST /Itinerary/GetItineraryByJsonApi — body TourGroupScheduleRequest {Pattern_No, Tour_Code,
 *     Tour_Date, Retail_Price}: TourGroupScheduleResponse of the pattern (found by Pattern_No, else by
 *     the Tour_Code's pattern part): name, picture, price, advantages, share link, the hotel link
 *     (Hotel_Price_Mark) of a pattern whose buyer chooses the hotel (details.json Hotel_Mark), the
 *     departures by month (and for the date sheet), the member's favourite of it (TraceNo/TraceMark,
 *     HomeRoutes' store), the tabs of its itinerary in details.json, and ButtonText 報名 for one of
 *     its departures, else 選擇日期. 400 when neither names a tour; 412 with the discontinued page's
 *     message for a departure of its Closed_Dates (stopped selling).</li>
 * <li>GET /TourOrder/CheckOrderDetail?Tour_Code=&amp;Tour_Date= — TourGroupOrderConfirmDetailResponse of
 *     that departure (booking step 1): name, price, seats, departure and flight rows, notes,
 *     contract (details.json's, its Path naming /Contract/{File}) and notice, and from details.json
 *     whether the buyer chooses hotel and rooms
 *     (Hotel_Mark) and the requirements offered (Order_Require), PassengerType Ship for a cruise
 *     (details.json Cabins); 400 when the code does not name one of the pattern's departures.</li>
 * <li>GET /TourOrder/PaxNumberForCruise?Tour_Code=&amp;Tour_Date= — CruiseShipDataResponse of a cruise
 *     departure: its cabin notes and cabin types, each with its cabins left (Restrict) and a choice
 *     per number of people, priced for the whole cabin; 400 for another departure.</li>
 * <li>POST /TourOrder/HotelList — the room plans of the departure's hotels for the chosen
 *     passengers; POST /TourOrder/HotelPaxNumber — how many take a bed and the rooms to place them
 *     in; GET /TourOrder/MyHotel — the departure notes (hotels, each day's hotel and meals) of the
 *     member's order.</li>
 * <li>GET /TourOrder/PaxNumber?Tour_Code=&amp;Tour_Date= — TourGroupOrderPassengerResponse: the
 *     passenger types (adult, child with bed, child without bed) at the departure's price, each
 *     limited to the departure's 12 free seats; 400 for an unknown departure.</li>
 * <li>POST /TourOrder/OrderInformation — body TourGroupFillDetailRequest: booking step 2's form for the
 *     member (buyer from buyers.json or the member's profile, one passenger form of pax_fields.json
 *     per chosen passenger and per person of each cabin, the member's travellers of
 *     MemberRoutes.travellers as MyPaxList), the special requests each passenger may choose
 *     (details.json Special_Require) and the price as step 1 gives it; 401 without a member.</li>
 * <li>POST /TourOrder/SendOrder — body TourGroupSendOrderRequest: checks the buyer (name, mobile
 *     09xxxxxxxx, e-mail), answering ErrorOrderInfo, else prices it as step 1 does (promo code,
 *     coins, cabins of CruiseRoomList), stores the member's order with its discount and the
 *     passengers' special requests (Require; 400 for an option the tour does not offer), spends the
 *     coins from the member's balance (MemberRoutes.spendCoins) and answers OrderOk. Its payment
 *     (paymentDue) asks the discounted amount.</li>
 * <li>member.api.example POST /member/Maintain/OrderDetailNew {Order_No} — the member's stored tour
 *     order as TourGroupOrderDetailResponse, with its passengers' special requests, its price rows,
 *     discounts and total; 400 for another member's or unknown order.</li>
 * <li>GET /Tour/GroupDetail?Tour_Code=&amp;Tour_Date= — TourGroupListDetailResponse of a departure:
 *     each passenger type's price, the pattern's flights and hotels of details.json (flights dated
 *     from the departure); 400 for an unknown departure.</li>
 * <li>GET /Contract/{File} — the plain text of a contract a pattern of details.json names (open, as a
 *     page the contract screen reads); 404 for any other file.</li>
 * <li>GET /Itinerary/GetBankPayment — the instalment options of bank_payment.json.</li>
 * <li>GET /TourOrder/CompanyList?Tour_Code= — the branches of companies.json taking the tour's
 *     region; GET /TourOrder/SalesList?Group_Code= — that branch's sales staff (400 unknown).</li>
 * <li>POST /TourOrder/PriceDetail, PromoCodeList, PromoCodeCheck, UseColaCoins — body of step 1
 *     (Tour_Code, Tour_Date, PaxNumber or a cruise's CabinNumber, room plan and rooms,
 *     requirements, Promo_Code, coins): the passengers' or cabins' price with the rooms for one and
 *     the requirements (priceRows), less the promo
 *     code of promos.json (for the tour's region, from its minimum total) and the coins (at most
 *     the member's, data/member/members.json, and the amount); a code that does not apply is
 *     Promo_Error_Msg for the check, 412 for the price; coins beyond those, 412.</li>
 * </ul>
 */
public final class TourGroupRoutes implements Routes {
    public static final String HOST = "tour.api.example";
    public static final String OLD_HOST = "groups.api.example";

    /** Seed keys that steer the server and are not part of TourGroupThemeProduct. */
    private static final Set<String> SERVER_ONLY =
            Set.of("Region_Name", "Pattern_Subject", "Destination_Code", "Departure_Dates", "Closed_Dates");

    private JsonObject searchInit;
    private JsonArray popular;
    public final List<JsonObject> products = new ArrayList<>();

    @Override
    public String area() {
        return "tour_group";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        searchInit = seed.object("search_init");
        popular = seed.array("popular_search");
        for (JsonElement e : seed.array("products")) products.add(e.getAsJsonObject());
        router.get(HOST, "/Tour/Home/Init", this::homeInit);
        router.get(OLD_HOST, "/Tour/Home/Init", this::homeInit);
        router.get(HOST, "/Tour/GetPopularSearch", req -> StubResponse.ok(Json.baseWith("SearchLists", popular.deepCopy())));
        router.post(HOST, "/Tour/SearchString", this::keywordList);
        router.get(HOST, "/Tour/GetFilterDataKeyWord", this::keywordFilter);
        router.post(HOST, "/Tour/GetDataByTheme", this::themeList);
        router.post(HOST, "/Tour/GetDataByDate", this::dateList);
        router.get(HOST, "/Tour/GetFilterData", this::regionFilter);
        router.get(HOST, "/Tour/DepartureDate", this::departureDates);
        router.post(HOST, "/Itinerary/GetItineraryByJsonApi", this::schedule);
        router.get(HOST, "/TourOrder/CheckOrderDetail", this::orderConfirmDetail);
        router.get(HOST, "/TourOrder/PaxNumber", this::passengerTypes);
        router.get(HOST, "/TourOrder/PaxNumberForCruise", this::cruiseCabins);
        buyers = seed.object("buyers");
        paxFields = seed.object("pax_fields");
        this.shared = shared;
        router.post(HOST, "/TourOrder/OrderInformation", this::orderInformation);
        router.post(HOST, "/TourOrder/SendOrder", this::sendOrder);
        router.post(MEMBER_HOST, "/member/Maintain/OrderDetailNew", this::orderDetail);
        details = seed.object("details");
        JsonObject bank = Json.without(seed.object("bank_payment"), Set.of());
        router.get(HOST, "/Itinerary/GetBankPayment", req -> StubResponse.ok(withBase(bank.deepCopy())));
        router.get(HOST, "/Tour/GroupDetail", this::groupDetail);
        for (JsonElement e : seed.array("companies")) companies.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("promos")) promos.add(e.getAsJsonObject());
        router.get(HOST, "/TourOrder/CompanyList", this::companyList);
        router.get(HOST, "/TourOrder/SalesList", this::salesList);
        router.post(HOST, "/TourOrder/PriceDetail", this::priceDetail);
        router.post(HOST, "/TourOrder/PromoCodeList", this::promoCodeList);
        router.post(HOST, "/TourOrder/PromoCodeCheck", this::promoCodeCheck);
        router.post(HOST, "/TourOrder/UseColaCoins", this::useColaCoins);
        filters = seed.object("filters");
        router.post(HOST, "/Tour/GetDataByThemeFilter", this::themeFilterList);
        router.post(HOST, "/Tour/GetDataByDateFilter", this::dateFilterList);
        router.post(HOST, "/TourOrder/HotelList", this::orderHotelList);
        router.post(HOST, "/TourOrder/HotelPaxNumber", this::roomTypes);
        router.get(HOST, "/TourOrder/MyHotel", this::myHotel);
        router.get(HOST, "/Contract/{File}", this::contract).open();
    }

    /** The text of a contract that a pattern of details.json names; 404 for any other file. */
    private StubResponse contract(StubRequest req) throws Exception {
        String file = req.pathParam("File");
        for (Map.Entry<String, JsonElement> e : details.entrySet()) {
            JsonElement c = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("Contract") : null;
            if (c != null && file.equals(Json.str(c.getAsJsonObject(), "File"))) {
                byte[] text = java.nio.file.Files.readAllBytes(Seed.dataDir().resolve(area()).resolve(file));
                return StubResponse.bytes(200, "text/plain; charset=utf-8", text);
            }
        }
        throw new StubServer.BadRequest(404, "", "no contract " + file);
    }

    private JsonObject filters;

    private JsonObject details;
    private final List<JsonObject> companies = new ArrayList<>();
    private final List<JsonObject> promos = new ArrayList<>();
    /** The member's coins: MemberRoutes' one balance (data/member/members.json "Coins", less what bookings spent). */
    private static int coins(String memberNo) {
        return StubServer.area(MemberRoutes.class).coins(memberNo);
    }

    private static JsonObject withBase(JsonObject o) {
        JsonObject b = Json.base(null, null, null);
        o.entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
        return b;
    }

    /**
     * One departure's price table (each passenger type at the departure's price), flights (the
     * pattern's in details.json, dated from the departure) and hotels with their room plans, as
     * TourGroupListDetailResponse; 400 for an unknown departure.
     */
    private StubResponse groupDetail(StubRequest req) throws Exception {
        String tourDate = req.query("Tour_Date");
        JsonObject p = departure(req.query("Tour_Code"), tourDate);
        if (p == null) throw new StubServer.BadRequest("no such departure");
        int price = Json.integer(p, "Min_Price", 0);
        JsonArray perBed = new JsonArray();
        for (String[] r : PAX_TYPES) {
            JsonObject row = new JsonObject();
            row.addProperty("Per_Bed", r[0]);
            row.addProperty("Per_Price", String.valueOf(Math.round(price * Double.parseDouble(r[2]))));
            row.addProperty("CnbRemark", r[3].equals("1"));
            perBed.add(row);
        }
        JsonObject feeRow = new JsonObject();
        feeRow.addProperty("Subtitle", "每人團費");
        feeRow.add("Price_Detail", perBed);
        JsonObject fee = new JsonObject();
        fee.addProperty("Title", "團費");
        fee.addProperty("Remark", "");
        JsonArray feeRows = new JsonArray();
        feeRows.add(feeRow);
        fee.add("Tour_fee_Detail", feeRows);
        fee.add("Cabin_Price_Detail", com.google.gson.JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.addProperty("Title", "費用說明");
        JsonArray infoRows = new JsonArray();
        infoRows.add(titled("費用包含", "機票、住宿、行程中餐食"));
        info.add("Illustrate_Detail", infoRows);
        JsonObject priceTable = new JsonObject();
        priceTable.add("TourFee", fee);
        priceTable.add("Everyone", com.google.gson.JsonNull.INSTANCE);
        priceTable.add("Illustrate", info);

        JsonObject d = detailsOf(p);
        JsonObject flights = d.has("Flights") ? d.getAsJsonObject("Flights") : new JsonObject();
        JsonObject flightData = new JsonObject();
        flightData.add("FlightData_GoList", flights.has("Go") ? dated(flights.getAsJsonArray("Go"), tourDate) : com.google.gson.JsonNull.INSTANCE);
        flightData.add("FlightData_BackList", flights.has("Back") ? dated(flights.getAsJsonArray("Back"), tourDate) : com.google.gson.JsonNull.INSTANCE);

        JsonArray hotelList = hotelList(d, price);
        JsonObject hotel = new JsonObject();
        hotel.add("HotelRemark", com.google.gson.JsonNull.INSTANCE);
        hotel.add("HotelList", hotelList.isEmpty() ? com.google.gson.JsonNull.INSTANCE : hotelList);

        JsonObject o = Json.base(null, null, null);
        o.add("Price", priceTable);
        o.add("Hotel", hotel);
        o.addProperty("HotelTitle", hotelList.isEmpty() ? "" : "自選飯店列表");
        o.addProperty("PassengerType", "Normal");
        o.add("FlightData", flightData);
        return StubResponse.ok(o);
    }

    /** The pattern's details.json entry (flights, hotels, booking choices, itinerary); empty for a pattern missing there. */
    private JsonObject detailsOf(JsonObject p) {
        String code = Json.str(p, "Pattern_Code");
        return details.has(code) ? details.getAsJsonObject(code) : new JsonObject();
    }

    /**
     * The hotels of a pattern's details with their room plans at the departure's price
     * (TourGroupHotelAndRoom rows: HotelDetail, Room_List of TourGroupRoomMode), as the departure's
     * detail and booking step 1 list them.
     */
    private static JsonArray hotelList(JsonObject d, int price) {
        JsonArray hotelList = new JsonArray();
        for (JsonElement e : Json.array(d.get("Hotels"))) {
            JsonObject group = e.getAsJsonObject();
            JsonArray hotels = Json.array(group.get("Hotels"));
            JsonArray rooms = new JsonArray();
            for (JsonElement r : Json.array(group.get("Rooms"))) {
                JsonObject plan = r.getAsJsonObject();
                int single = Json.integer(plan, "Single_Supplement", 0);
                JsonArray roomDetail = new JsonArray();
                for (JsonElement h : hotels) {
                    JsonObject rd = new JsonObject();
                    rd.add("Hotel_No", h.getAsJsonObject().get("Hotel_No"));
                    rd.addProperty("Room_Type", Json.str(plan, "Room_Type"));
                    rd.addProperty("Room_Hotel_Mark", Json.str(h.getAsJsonObject(), "Hotel_Name"));
                    rd.addProperty("Room_Type_Illustrate", Json.str(plan, "Illustrate"));
                    rd.add("Room_Info_For_Ga4", com.google.gson.JsonNull.INSTANCE);
                    roomDetail.add(rd);
                }
                JsonArray roomPrice = new JsonArray();
                roomPrice.add(titledPrice("每人", String.valueOf(price)));
                roomPrice.add(titledPrice("單人房差", String.valueOf(single)));
                JsonObject mode = new JsonObject();
                mode.add("Price_No", plan.get("Price_No"));
                mode.addProperty("Room_Price_Pax", price);
                mode.addProperty("Room_Single_Supplement", single);
                mode.addProperty("Cnb_Difference", price - Math.round(price * 0.8f));
                mode.add("Remark", new JsonArray());
                mode.add("RoomDetail", roomDetail);
                mode.add("Room_Price", roomPrice);
                rooms.add(mode);
            }
            JsonObject hr = new JsonObject();
            hr.add("HotelDetail", hotels);
            hr.add("Room_List", rooms);
            hotelList.add(hr);
        }
        return hotelList;
    }

    /** TourGroupFlight rows of seed flights, each dated its Day (1 = the departure date). */
    private static JsonArray dated(JsonArray flights, String tourDate) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
        JsonArray out = new JsonArray();
        for (JsonElement e : flights) {
            JsonObject fl = Json.without(e.getAsJsonObject(), Set.of("Day"));
            fl.addProperty("Flight_Date", java.time.LocalDate.parse(tourDate, f).plusDays(Json.integer(e.getAsJsonObject(), "Day", 1) - 1).format(f));
            fl.addProperty("Airline_Logo", "https://img.example/airline/VR.png");
            fl.addProperty("Flight_Arrival_Date", "");
            out.add(fl);
        }
        return out;
    }

    private static JsonObject titledPrice(String title, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Price", price);
        return o;
    }

    /** The branches taking consultations on the tour's region (Company_List); 400 for an unknown tour. */
    private StubResponse companyList(StubRequest req) throws Exception {
        JsonObject p = patternByTourCode(req.query("Tour_Code"));
        if (p == null) throw new StubServer.BadRequest("unknown Tour_Code");
        JsonArray list = new JsonArray();
        for (JsonObject c : companies) {
            if (strings(c.get("_Regions")).contains(Json.str(p, "Region_Name"))) list.add(Json.without(c, Set.of()));
        }
        return StubResponse.ok(Json.baseWith("Company_List", list));
    }

    /** The sales staff of one branch (Sales_List of ConsultSalesResponse); 400 for an unknown Group_Code. */
    private StubResponse salesList(StubRequest req) throws Exception {
        for (JsonObject c : companies) {
            if (Json.str(c, "Group_Code").equals(req.query("Group_Code"))) return StubResponse.ok(Json.baseWith("Sales_List", c.get("Sales").deepCopy()));
        }
        throw new StubServer.BadRequest("unknown Group_Code");
    }

    /** The departure and passengers' price of a step-1 body (Tour_Code, Tour_Date, PaxNumber); 400 without them. */
    private JsonObject pricedPattern(JsonObject body, int[] total, JsonArray[] rows) throws Exception {
        JsonObject p = departure(Json.str(body, "Tour_Code"), Json.str(body, "Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        rows[0] = priceRows(p, body, total);
        if (rows[0].isEmpty()) throw new StubServer.BadRequest("PaxNumber must choose a passenger");
        return p;
    }

    /** Why the promo code does not apply to the tour at that total, or null when it does. */
    private String promoError(JsonObject promo, JsonObject p, int total) {
        if (promo == null) return "優惠碼無效";
        if (!strings(promo.get("_Regions")).contains(Json.str(p, "Region_Name"))) return "此優惠碼不適用本行程";
        if (total < Json.integer(promo, "_Min_Total", 0)) return "未達優惠碼使用門檻";
        return null;
    }

    private JsonObject promo(String code) {
        for (JsonObject pr : promos) if (Json.str(pr, "Promo_Code").equalsIgnoreCase(code == null ? "" : code.trim())) return pr;
        return null;
    }

    /** A booking body's price: its rows and their sum, the promo code's discount and name, the coins used. */
    private record Quote(JsonArray rows, int subtotal, int discount, String promoName, int coins) {
        int total() {
            return subtotal - discount - coins;
        }
    }

    /**
     * Prices a booking body as steps 1 and 2 and the order do: its rows (priceRows), less the
     * promo code (Promo_Code; 412 when it does not apply) and the coins (Cola_Coins, the count the
     * app sends: ten per unit typed; checked against the member's balance and what is left to
     * pay, 412 beyond them). 400 when nothing is chosen.
     */
    private Quote quote(StubRequest req, JsonObject p, JsonObject body) throws Exception {
        int[] total = {0};
        JsonArray rows = priceRows(p, body, total);
        if (rows.isEmpty()) throw new StubServer.BadRequest("PaxNumber or CabinNumber must choose a passenger");
        String code = Json.str(body, "Promo_Code");
        int discount = 0;
        String promoName = "";
        if (code != null && !code.isBlank()) {
            JsonObject promo = promo(code);
            String error = promoError(promo, p, total[0]);
            if (error != null) throw new StubServer.BadRequest(412, error, "promo code does not apply");
            discount = Json.integer(promo, "_Discount", 0);
            promoName = Json.str(promo, "Promo_Name");
        }
        int coins = checkedCoins(req, Json.integer(body, "Cola_Coins", 0), total[0] - discount);
        return new Quote(rows, total[0], discount, promoName, coins);
    }

    /** PriceDetail of a quote, as steps 1 and 2 show it (the coins' mode as the body chose it). */
    private static JsonObject priceDetail(Quote q, JsonObject body) {
        String mode = Json.str(body, "Coins_Redeem_Mode");
        JsonObject o = new JsonObject();
        o.add("Price_Detail_List", q.rows());
        o.addProperty("Promo_Discount_Name", q.promoName());
        o.addProperty("Promo_Discount", q.discount() == 0 ? "0" : "-" + q.discount());
        o.addProperty("App_Promo_Mark", false);
        o.add("AppPromoDetail", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("Total_Price", String.valueOf(q.total()));
        o.addProperty("ColaCoin_Mark", q.coins() > 0);
        o.addProperty("ColaCoin_Discount", "-" + q.coins());
        o.addProperty("Coins_Redeem_Mode", mode == null ? "" : mode);
        o.add("ColaCoin_Disable_Des", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    /** Step 1's price of the chosen passengers or cabins (quote): PriceDetail. */
    private StubResponse priceDetail(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject p = departure(Json.str(body, "Tour_Code"), Json.str(body, "Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        return StubResponse.ok(withBase(priceDetail(quote(req, p, body), body)));
    }

    /** Coins wanted, when the member has them and they do not exceed the amount; else 412. */
    private int checkedCoins(StubRequest req, int wanted, int amount) throws Exception {
        if (wanted <= 0) return 0;
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(412, "請先登入會員再使用可丹幣", "coins need a member token");
        int have = coins(memberNo);
        if (wanted > have) throw new StubServer.BadRequest(412, "可丹幣不足，目前可用 " + have + " 點", "not enough coins");
        if (wanted > amount) throw new StubServer.BadRequest(412, "折抵點數不可超過訂單金額", "coins over the amount");
        return wanted;
    }

    /** The promo codes that apply to the tour at the chosen passengers' price (PromoListData). */
    private StubResponse promoCodeList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int[] total = {0};
        JsonObject p = pricedPattern(body, total, new JsonArray[1]);
        JsonArray list = new JsonArray();
        for (JsonObject pr : promos) {
            if (promoError(pr, p, total[0]) != null) continue;
            JsonObject item = Json.without(pr, Set.of());
            item.addProperty("Promo_Discount", "-" + Json.integer(pr, "_Discount", 0));
            item.add("Sales", com.google.gson.JsonNull.INSTANCE);
            list.add(item);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("PromoNote_Url", "");
        o.addProperty("Promo_Note", "每筆訂單限用一組優惠碼");
        o.add("Promo_List", list);
        return StubResponse.ok(o);
    }

    /** Looks the code up for the tour and passengers: TourGroupOrderPromoResponse, Promo_Error_Msg when it does not apply. */
    private StubResponse promoCodeCheck(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int[] total = {0};
        JsonObject p = pricedPattern(body, total, new JsonArray[1]);
        JsonObject promo = promo(Json.str(body, "Promo_Code"));
        String error = promoError(promo, p, total[0]);
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Promo_Code", error == null ? Json.str(promo, "Promo_Code") : null);
        o.addProperty("Promo_Name", error == null ? Json.str(promo, "Promo_Name") : null);
        o.addProperty("Promo_Discount", error == null ? Json.integer(promo, "_Discount", 0) : 0);
        o.addProperty("Promo_Error_Msg", error);
        return StubResponse.ok(o);
    }

    /** Checks the coins against the member's and the price (less the promo): UseColaCoinsResponse; 412 when they can't be used. */
    private StubResponse useColaCoins(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int[] total = {0};
        JsonObject p = pricedPattern(body, total, new JsonArray[1]);
        JsonObject promo = promo(Json.str(body, "Promo_Code"));
        int discount = promoError(promo, p, total[0]) == null ? Json.integer(promo, "_Discount", 0) : 0;
        JsonObject o = Json.base(null, null, null);
        o.addProperty("ColaCoin_Discount", checkedCoins(req, Json.integer(body, "Coins_Number", 0), total[0] - discount));
        o.add("Error_Message", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
    }

    /**
     * The hotels and room plans booking step 1 offers the chosen passengers of a departure
     * (TourGroupOrderHotelResponse, body TourGroupOrderHotelRequest {Tour_Code, Tour_Date,
     * PaxNumber}): the pattern's Hotels at the departure's price; Error_Msg when no adult is among
     * them. 400 for an unknown departure, one without a hotel choice (Hotel_Mark) or no passengers.
     */
    private StubResponse orderHotelList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject p = departure(Json.str(body, "Tour_Code"), Json.str(body, "Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        JsonObject d = detailsOf(p);
        if (!Json.bool(d, "Hotel_Mark")) throw new StubServer.BadRequest("this departure has no hotel choice");
        int people = 0;
        int adults = 0;
        for (JsonElement e : Json.array(body.get("PaxNumber"))) {
            String[] type = paxType(Json.str(e.getAsJsonObject(), "Title"));
            int count = Json.integer(e.getAsJsonObject(), "Number", 0);
            if (type == null) throw new StubServer.BadRequest("unknown passenger type");
            people += count;
            adults += type[4].equals("1") ? count : 0;
        }
        if (people <= 0) throw new StubServer.BadRequest("PaxNumber must choose a passenger");
        JsonObject o = Json.base(null, null, null);
        o.add("HotelRemark", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("Error_Msg", adults == 0 ? "訂房需至少一位大人同行" : null);
        o.add("HotelList", adults == 0 ? com.google.gson.JsonNull.INSTANCE : hotelList(d, Json.integer(p, "Min_Price", 0)));
        return StubResponse.ok(o);
    }

    /**
     * The rooms the chosen passengers are placed in (TourGroupOrderRoomTypeResponse, body
     * TourGroupOrderRoomTypeRequest {Price_Pax, Single_Supplement, PaxNumber, Tour_Code}): Total, the
     * passengers who take a bed, and the pattern's Room_Configuration (Room_Key: people a room
     * sleeps). 400 for an unknown tour or one without rooms to choose.
     */
    private StubResponse roomTypes(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject p = patternByTourCode(Json.str(body, "Tour_Code"));
        if (p == null) throw new StubServer.BadRequest("unknown Tour_Code");
        JsonObject d = detailsOf(p);
        if (!Json.bool(d, "Hotel_Mark")) throw new StubServer.BadRequest("this tour has no rooms to choose");
        int beds = 0;
        for (JsonElement e : Json.array(body.get("PaxNumber"))) {
            String[] type = paxType(Json.str(e.getAsJsonObject(), "Title"));
            if (type == null) throw new StubServer.BadRequest("unknown passenger type");
            beds += type[5].equals("1") ? Json.integer(e.getAsJsonObject(), "Number", 0) : 0;
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Total", beds);
        o.add("RoomConfiguration", d.get("Room_Configuration").deepCopy());
        return StubResponse.ok(o);
    }

    /**
     * The departure notes of the member's tour order (GET /TourOrder/MyHotel?Tour_Code=&amp;Tour_Date=
     * &amp;Order_No=, TourGroupInstructionResponse ForeignTour): its tour and date, the pattern's hotels
     * and each day of its itinerary (details.json) with that day's hotel and meals, dated from the
     * departure. 401 without a member, 400 for an order that is not the member's on that departure.
     */
    private StubResponse myHotel(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        JsonObject order = null;
        for (JsonObject o : orders) {
            if (Json.str(o, "Order_No").equals(req.query("Order_No")) && Json.str(o, "Member_No").equals(memberNo)
                    && Json.str(o, "Tour_Code").equals(req.query("Tour_Code")) && Json.str(o, "Tour_Date").equals(req.query("Tour_Date"))) order = o;
        }
        if (order == null) throw new StubServer.BadRequest("no such order of the member on that departure");
        String tourDate = Json.str(order, "Tour_Date");
        JsonObject d = detailsOf(patternByTourCode(Json.str(order, "Tour_Code")));
        List<String> hotels = new ArrayList<>();
        for (JsonElement g : Json.array(d.get("Hotels"))) {
            for (JsonElement h : Json.array(g.getAsJsonObject().get("Hotels"))) hotels.add(Json.str(h.getAsJsonObject(), "Hotel_Name"));
        }
        JsonArray tour = new JsonArray();
        tour.add(titled("團號", Json.str(order, "Tour_Code")));
        tour.add(titled("出發日期", tourDate));
        if (!hotels.isEmpty()) tour.add(titled("住宿飯店", String.join("、", hotels)));
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
        JsonArray travel = new JsonArray();
        JsonArray days = Json.array(d.has("Itinerary") ? d.getAsJsonObject("Itinerary").get("Days") : null);
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            java.time.LocalDate date = java.time.LocalDate.parse(tourDate, f).plusDays(i);
            JsonArray detail = new JsonArray();
            detail.add(titled("住宿", Json.str(day, "Hotel")));
            detail.add(titled("餐食", Json.str(day, "Meals")));
            JsonObject t = new JsonObject();
            t.addProperty("TourDays", "第" + (i + 1) + "天");
            t.addProperty("Date", date.format(f));
            t.addProperty("WeekDay", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.TAIWAN));
            t.add("TravelDetail", detail);
            travel.add(t);
        }
        JsonObject foreign = new JsonObject();
        foreign.addProperty("Title", "出團說明");
        foreign.add("TourDetail", tour);
        foreign.add("GuideDetail", new JsonArray());
        foreign.add("TravelList", travel);
        foreign.add("WarningInfo", new JsonArray());
        JsonObject o = Json.base(null, null, null);
        o.addProperty("WordHotelMark", false);
        o.add("WordHotelPath", com.google.gson.JsonNull.INSTANCE);
        o.add("ForeignTour", foreign);
        o.add("DomTour", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
    }

    /** Host of the member's tour-order detail (api/service/tour_group/TourGroupOrderDetailApi.kt). */
    public static final String MEMBER_HOST = "member.api.example";

    /**
     * The member's booked tour order {Order_No}: product, passengers, buyer and whether it can be
     * paid, as TourGroupOrderDetailResponse {Order_Detail_Info}. 401 without a member, 400 for an
     * order that is not the member's.
     */
    private StubResponse orderDetail(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        String orderNo = req.jsonString("Order_No");
        JsonObject order = null;
        for (JsonObject o : orders) {
            if (Json.str(o, "Order_No").equals(orderNo) && Json.str(o, "Member_No").equals(memberNo)) order = o;
        }
        if (order == null) throw new StubServer.BadRequest("no such order of the member");
        JsonObject product = new JsonObject();
        product.addProperty("Product_Name", Json.str(order, "Tour_Name"));
        JsonArray items = new JsonArray();
        items.add(titled("團號", Json.str(order, "Tour_Code")));
        items.add(titled("出發日期", Json.str(order, "Tour_Date")));
        product.add("Product_List", items);
        // The departure notes (MyHotel) are there for a tour with an itinerary.
        product.addProperty("Hotel_List_Mark", detailsOf(patternByTourCode(Json.str(order, "Tour_Code"))).has("Itinerary"));
        product.addProperty("Tour_Code", Json.str(order, "Tour_Code"));
        product.addProperty("Tour_Date", Json.str(order, "Tour_Date"));
        product.addProperty("Itinerary_URL", "");
        // Each passenger with the special requests booked for them (the order's Require, in
        // passenger order), one 特殊需求 row reading "title：option, option" per title.
        JsonObject patternDetails = detailsOf(patternByTourCode(Json.str(order, "Tour_Code")));
        JsonArray requires = Json.array(order.has("Require") ? order.getAsJsonObject("Require").get("RequireList") : null);
        JsonArray passengers = new JsonArray();
        JsonArray paxList = Json.array(order.get("PaxList"));
        for (int i = 0; i < paxList.size(); i++) {
            JsonObject pax = paxList.get(i).getAsJsonObject();
            Map<String, List<String>> byTitle = new LinkedHashMap<>();
            for (String option : i < requires.size() ? strings(requires.get(i).getAsJsonObject().get("Option")) : List.<String>of()) {
                byTitle.computeIfAbsent(specialRequireTitle(patternDetails, option), k -> new ArrayList<>()).add(option);
            }
            JsonArray rows = new JsonArray();
            byTitle.forEach((title, options) -> rows.add(titled("特殊需求", title + "：" + String.join(", ", options))));
            JsonObject row = new JsonObject();
            row.addProperty("Title", Json.str(pax, "Pax_Title"));
            row.add("Passenger", rows);
            passengers.add(row);
        }
        JsonObject buyer = order.getAsJsonObject("BuyerData");
        JsonObject d = new JsonObject();
        d.addProperty("Order_Status_Notice", "訂單已成立，待付款");
        d.addProperty("Contact_Mark", true);
        d.add("ATM_VirtualAccount", com.google.gson.JsonNull.INSTANCE);
        d.add("ATM_VirtualAccount_Copy", com.google.gson.JsonNull.INSTANCE);
        d.addProperty("Order_No", orderNo);
        d.addProperty("Paid_Status", "未付款");
        d.add("Purchase_Service", com.google.gson.JsonNull.INSTANCE);
        d.add("Product", product);
        d.add("Order_Detail_List", new JsonArray());
        d.add("Passenger_List", passengers);
        d.addProperty("Buyer_Info", Json.str(buyer, "Buyer_Name") + "\n" + Json.str(buyer, "Buyer_MobileNo") + "\n" + Json.str(buyer, "Buyer_EmailAddress"));
        d.add("Invoice_Data", com.google.gson.JsonNull.INSTANCE);
        d.add("Price_Detail", orderPrice(order));
        d.add("Sales_Data", com.google.gson.JsonNull.INSTANCE);
        d.addProperty("Pay_Mark", true);
        JsonObject o = Json.base(null, null, null);
        o.add("Order_Detail_Info", d);
        return StubResponse.ok(o);
    }

    /**
     * The stored order's price for its page (TourGroupOrderDetailPrice): its rows, the promo code
     * and the coins taken off, and the total, all of it unpaid.
     */
    private static JsonObject orderPrice(JsonObject order) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Json.array(order.get("Price_Rows"))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("ShipRoomType", r.get("ShipRoomType"));
            row.add("Title", contentPrice(Json.str(r, "Title"), Json.str(r, "Price")));
            row.addProperty("Subtitle", Json.str(r, "PaxNumber"));
            rows.add(row);
        }
        JsonArray discounts = new JsonArray();
        int promo = Json.integer(order, "Promo_Discount", 0);
        int coins = Json.integer(order, "Cola_Coins", 0);
        if (promo > 0) discounts.add(contentPrice(Json.str(order, "Promo_Name"), "-" + promo));
        if (coins > 0) discounts.add(contentPrice("可丹幣折抵", "-" + coins));
        JsonObject received = new JsonObject();
        received.addProperty("OrderReceived_Price", "$0");
        received.add("Payment_List", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("Price_Detail_List", rows);
        o.add("Discount_List", discounts);
        o.addProperty("Total_Price", Json.str(order, "Total_Price"));
        o.add("Order_Received", received);
        o.addProperty("UnPayAmount", Json.str(order, "Total_Price"));
        return o;
    }

    private static JsonObject contentPrice(String content, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("Content", content);
        o.addProperty("Price", price);
        return o;
    }

    private JsonObject buyers;
    private JsonObject paxFields;
    private StubServer.Shared shared;
    /** Orders booked in this run, in booking order. */
    public final List<JsonObject> orders = new ArrayList<>();

    /**
     * Price rows of a booking body (steps 1 and 2): each chosen passenger type (PaxNumber [{Title,
     * Number}]) at its share of the departure's price; with a room plan chosen (Price_No, of the
     * pattern's Hotels), the rooms (RoomConfiguration [{Room_Type, Room_No}] of its
     * Room_Configuration), which must sleep the passengers who take a bed, each room for one
     * charged the plan's Single_Supplement; and each chosen requirement (OrderPurchaseRequire
     * [{Title, Value}] of its Order_Require, at most one per adult) at its _Price per person. 400
     * for anything the departure does not offer or rooms that do not fit.
     */
    private JsonArray priceRows(JsonObject p, JsonObject body, int[] total) throws Exception {
        int price = Json.integer(p, "Min_Price", 0);
        JsonArray rows = new JsonArray();
        int beds = 0;
        int adults = 0;
        for (JsonElement e : Json.array(body.get("PaxNumber"))) {
            JsonObject n = e.getAsJsonObject();
            int count = Json.integer(n, "Number", 0);
            if (count <= 0) continue;
            String[] type = paxType(Json.str(n, "Title"));
            if (type == null) throw new StubServer.BadRequest("unknown passenger type " + Json.str(n, "Title"));
            beds += type[5].equals("1") ? count : 0;
            adults += type[4].equals("1") ? count : 0;
            rows.add(priceRow(type[0], count, (int) Math.round(price * Double.parseDouble(type[2])), total));
        }
        JsonObject d = detailsOf(p);
        // A cruise's cabins: CabinNumber [{Allotment_No, Room_Pax, Room_No}] in steps 1 and 2, the
        // order's CruiseRoomList [{Allotment_No, ...}] one cabin each; at most Restrict of a type.
        Map<String, Integer> cabins = new LinkedHashMap<>();
        boolean perCabin = !body.has("CabinNumber");
        for (JsonElement e : Json.array(body.get(perCabin ? "CruiseRoomList" : "CabinNumber"))) {
            JsonObject c = e.getAsJsonObject();
            cabins.merge(Json.str(c, "Allotment_No"), perCabin ? 1 : Json.integer(c, "Room_No", 0), Integer::sum);
        }
        Map<String, Integer> booked = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> c : cabins.entrySet()) {
            JsonObject[] cabin = cabin(d, c.getKey());
            if (cabin == null) throw new StubServer.BadRequest("no cabin " + c.getKey() + " for this departure");
            String type = Json.str(cabin[0], "Cabin_Type");
            if (booked.merge(type, c.getValue(), Integer::sum) > Json.integer(cabin[0], "Restrict", 0)) throw new StubServer.BadRequest("more " + type + " than are left");
            JsonObject row = priceRow(type + " " + Json.str(cabin[1], "Option_Text"), c.getValue(), cabin[1].get("Actual_Price").getAsInt(), total);
            row.addProperty("ShipRoomType", type);
            if (c.getValue() > 0) rows.add(row);
        }
        int priceNo = Json.integer(body, "Price_No", 0);
        if (priceNo != 0) {
            JsonObject plan = roomPlan(d, priceNo);
            if (plan == null) throw new StubServer.BadRequest("no room plan " + priceNo + " for this departure");
            int sleeps = 0;
            int singles = 0;
            for (JsonElement e : Json.array(body.get("RoomConfiguration"))) {
                JsonObject room = e.getAsJsonObject();
                JsonObject type = named(d.get("Room_Configuration"), "Room_Type", Json.str(room, "Room_Type"));
                if (type == null) throw new StubServer.BadRequest("no room " + Json.str(room, "Room_Type") + " for this departure");
                int count = Json.integer(room, "Room_No", 0);
                sleeps += count * Json.integer(type, "Room_Key", 0);
                singles += Json.integer(type, "Room_Key", 0) == 1 ? count : 0;
            }
            if (sleeps != 0 && sleeps != beds) throw new StubServer.BadRequest("the rooms sleep " + sleeps + ", not the " + beds + " passengers who take a bed");
            if (singles > 0) rows.add(priceRow("單人房差", singles, Json.integer(plan, "Single_Supplement", 0), total));
        }
        JsonObject require = d.has("Order_Require") ? d.getAsJsonObject("Order_Require") : new JsonObject();
        for (JsonElement e : Json.array(body.get("OrderPurchaseRequire"))) {
            JsonObject chosen = e.getAsJsonObject();
            JsonObject item = named(require.get("Illustrate_Detail"), "Title", Json.str(chosen, "Title"));
            if (item == null) throw new StubServer.BadRequest("no requirement " + Json.str(chosen, "Title") + " for this departure");
            int count = Json.integer(chosen, "Value", 0);
            if (count > adults) throw new StubServer.BadRequest("a requirement for more people than the adults");
            if (count > 0) rows.add(priceRow(Json.str(item, "Title"), count, Json.integer(item, "_Price", 0), total));
        }
        return rows;
    }

    /** The title of the pattern's Special_Require that offers the option; null for none. */
    private static String specialRequireTitle(JsonObject d, String option) {
        for (JsonElement e : Json.array(d.get("Special_Require"))) {
            if (strings(e.getAsJsonObject().get("Content")).contains(option)) return Json.str(e.getAsJsonObject(), "Title");
        }
        return null;
    }

    /** A price row (PriceDetailItem) of count at each, added to the total. */
    private static JsonObject priceRow(String title, int count, int each, int[] total) {
        total[0] += each * count;
        JsonObject row = new JsonObject();
        row.add("ShipRoomType", com.google.gson.JsonNull.INSTANCE);
        row.addProperty("Title", title);
        row.addProperty("PaxNumber", "x" + count);
        row.addProperty("Remark", "");
        row.addProperty("Price", String.valueOf(each * count));
        row.addProperty("ProductPrice", each);
        return row;
    }

    /**
     * A cruise's cabin types (details.json Cabins) with their choices (CruiseShipRoomType rows):
     * one per number of people a cabin of the type takes (1 to Max_Pax), Allotment_No the type's
     * and that number (3012: type 301, two people), priced for the whole cabin: each of the first
     * two at Each_Price (one alone adds Single_Supplement), a third and a fourth at their prices.
     */
    private static JsonArray cabinTypes(JsonObject d) {
        JsonArray types = new JsonArray();
        for (JsonElement e : Json.array(d.get("Cabins"))) {
            JsonObject c = e.getAsJsonObject();
            int each = Json.integer(c, "Each_Price", 0), third = Json.integer(c, "ThirdPerson_Price", 0);
            int fourth = Json.integer(c, "FourthPerson_Price", 0), single = Json.integer(c, "Single_Supplement", 0);
            JsonArray choices = new JsonArray();
            for (int n = 1; n <= Json.integer(c, "Max_Pax", 2); n++) {
                JsonObject pax = new JsonObject();
                pax.addProperty("Allotment_No", String.valueOf(Json.integer(c, "Allotment_No", 0) * 10 + n));
                pax.addProperty("Option_Text", n + "人入住");
                pax.addProperty("Pax_Number", n);
                pax.addProperty("Each_Price", String.valueOf(each));
                pax.addProperty("ThirdPerson_Price", third == 0 ? "-" : String.valueOf(third));
                pax.addProperty("FourthPerson_Price", fourth == 0 ? "-" : String.valueOf(fourth));
                pax.addProperty("Single_Supplement", String.valueOf(single));
                pax.addProperty("Actual_Price", n == 1 ? each + single : each * 2 + (n > 2 ? third : 0) + (n > 3 ? fourth : 0));
                choices.add(pax);
            }
            JsonObject type = new JsonObject();
            type.add("Cabin_Type", c.get("Cabin_Type"));
            type.add("Restrict", c.get("Restrict"));
            type.add("Room_Pax", choices);
            types.add(type);
        }
        return types;
    }

    /** The cabin type and its choice of that Allotment_No (cabinTypes); null for none. */
    private static JsonObject[] cabin(JsonObject d, String allotmentNo) {
        for (JsonElement t : cabinTypes(d)) {
            JsonObject choice = named(t.getAsJsonObject().get("Room_Pax"), "Allotment_No", allotmentNo);
            if (choice != null) return new JsonObject[]{t.getAsJsonObject(), choice};
        }
        return null;
    }

    /**
     * GET /TourOrder/PaxNumberForCruise?Tour_Code=&amp;Tour_Date= — the cabins of a cruise departure
     * (CruiseShipDataResponse: Top_Note, Room_Type_List of cabinTypes); 400 for an unknown
     * departure or one without cabins.
     */
    private StubResponse cruiseCabins(StubRequest req) throws Exception {
        JsonObject p = departure(req.query("Tour_Code"), req.query("Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        JsonObject d = detailsOf(p);
        if (!d.has("Cabins")) throw new StubServer.BadRequest("this departure is no cruise");
        JsonObject o = Json.base(null, null, null);
        o.add("Top_Note", d.get("Cabin_Notes").deepCopy());
        o.add("Room_Type_List", cabinTypes(d));
        return StubResponse.ok(o);
    }

    /** The room plan (Rooms entry of the pattern's Hotels) with that Price_No; null for none. */
    private static JsonObject roomPlan(JsonObject d, int priceNo) {
        for (JsonElement g : Json.array(d.get("Hotels"))) {
            JsonObject plan = named(g.getAsJsonObject().get("Rooms"), "Price_No", String.valueOf(priceNo));
            if (plan != null) return plan;
        }
        return null;
    }

    /** The object of a seed array whose field holds that value; null for none. */
    private static JsonObject named(JsonElement array, String field, String value) {
        for (JsonElement e : Json.array(array)) {
            if (e.isJsonObject() && value != null && value.equals(Json.str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The PAX_TYPES row of a passenger-type title; null for none. */
    private static String[] paxType(String title) {
        for (String[] r : PAX_TYPES) if (r[0].equals(title)) return r;
        return null;
    }

    /**
     * Booking step 2's form of a departure for the member: the buyer (buyers.json, else the
     * member's own profile in MemberRoutes), one passenger form (pax_fields.json) per chosen
     * passenger and per person of each chosen cabin (CabinPaxDataList), the member's travellers
     * (MyPaxList, MemberRoutes.travellers) and the price as step 1 quoted it (promo code and coins
     * included).
     */
    private StubResponse orderInformation(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        JsonObject body = req.jsonObject();
        JsonObject p = departure(Json.str(body, "Tour_Code"), Json.str(body, "Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        Quote q = quote(req, p, body);
        JsonArray paxList = new JsonArray();
        for (JsonElement e : Json.array(body.get("PaxNumber"))) {
            JsonObject n = e.getAsJsonObject();
            for (int i = 1; i <= Json.integer(n, "Number", 0); i++) {
                JsonObject pax = new JsonObject();
                pax.addProperty("PaxTitle", Json.str(n, "Title") + " " + i);
                pax.addProperty("PaxType", Json.str(n, "Title"));
                pax.add("Options", paxFields(Json.str(n, "Title")));
                paxList.add(pax);
            }
        }
        // Each cabin's people, after the passengers: one group (Room_No) per cabin. The form shows
        // Room_Type as the person's title and reads Pax_Title as the type (稱謂's choices).
        JsonArray cabinPax = new JsonArray();
        int group = 0;
        for (JsonElement e : Json.array(body.get("CabinNumber"))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject[] cabin = cabin(detailsOf(p), Json.str(c, "Allotment_No"));
            for (int room = 0; room < Json.integer(c, "Room_No", 0); room++) {
                group++;
                for (int k = 1; k <= Json.integer(c, "Room_Pax", 0); k++) {
                    JsonObject pax = new JsonObject();
                    pax.addProperty("Allotment_No", Json.integer(c, "Allotment_No", 0));
                    pax.addProperty("Room_No", group);
                    pax.addProperty("RoomPax_Index", k);
                    pax.addProperty("Pax_No", paxList.size() + cabinPax.size());
                    pax.addProperty("Room_Pax", Json.integer(c, "Room_Pax", 0));
                    pax.addProperty("Room_Type", Json.str(cabin[0], "Cabin_Type") + " 第" + group + "間");
                    pax.addProperty("Pax_Title", "大人");
                    pax.add("Options", paxFields("大人"));
                    cabinPax.add(pax);
                }
            }
        }
        JsonObject paxInfo = new JsonObject();
        paxInfo.addProperty("Instructions", "請填寫與護照相同的旅客資料");
        paxInfo.add("PaxDataList", paxList);
        paxInfo.add("Room", com.google.gson.JsonNull.INSTANCE);
        // Each passenger's special requests: the pattern's Special_Require (details.json), a title
        // with its options each (RequireItem {Title, Content}).
        JsonObject require = new JsonObject();
        require.addProperty("Title", "特殊需求");
        require.add("Require", com.google.gson.JsonNull.INSTANCE);
        require.add("RequireList", Json.array(detailsOf(p).get("Special_Require")).deepCopy());
        JsonObject o = Json.base(null, null, null);
        o.add("Buyer", buyer(memberNo));
        o.add("PaxInformation", paxInfo);
        o.add("MyPaxList", myPaxList(memberNo));
        o.add("Order_Require", require);
        o.add("PriceDetail", priceDetail(q, body));
        o.add("CabinPaxDataList", cabinPax.isEmpty() ? com.google.gson.JsonNull.INSTANCE : cabinPax);
        return StubResponse.ok(o);
    }

    /** The member's buyer data (Buyer): buyers.json's, else from the member's profile (MemberRoutes.members). */
    private JsonObject buyer(String memberNo) {
        JsonObject buyer = new JsonObject();
        JsonObject known = buyers.has(memberNo) ? buyers.getAsJsonObject(memberNo) : null;
        if (known == null) {
            JsonObject m = StubServer.area(MemberRoutes.class).members.get(memberNo);
            known = new JsonObject();
            if (m != null) {
                known.add("Buyer_Name", m.get("Member_Name"));
                known.addProperty("Buyer_Title", "女".equals(Json.str(m, "Pax_Gender")) ? "小姐" : "先生");
                known.add("Buyer_EmailAddress", m.get("Email_Address"));
                known.add("Buyer_MobileNo", m.get("Mobile_No"));
                known.add("Buyer_PhoneZone", m.get("Phone_Zone"));
                known.add("Buyer_PhoneNo", m.get("Phone_No"));
            }
        }
        for (String f : new String[]{"Buyer_Name", "Buyer_Title", "Buyer_EmailAddress", "Buyer_MobileNo", "Buyer_PhoneZone", "Buyer_PhoneNo"}) {
            buyer.addProperty(f, known.has(f) ? Json.str(known, f) : "");
        }
        return buyer;
    }

    /** The member's frequent travellers (MemberRoutes.travellers) in step 2's MyPax fields; PaxTitle is the gender (男/女). */
    private static JsonArray myPaxList(String memberNo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.area(MemberRoutes.class).travellers(memberNo)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject pax = new JsonObject();
            pax.add("PaxName", t.get("Pax_Name"));
            pax.add("PaxTitle", t.get("Pax_Gender"));
            pax.add("PaxFamilyName", t.get("Passport_Sure_Name"));
            pax.add("PaxGivenName", t.get("Passport_Given_Name"));
            pax.add("PaxBirthday", t.get("Pax_Birthday"));
            pax.add("PaxIdno", t.get("Pax_Idno"));
            out.add(pax);
        }
        return out;
    }

    /** A passenger's form fields (Options) of pax_fields.json; a child's 稱謂 offers its own choices. */
    private JsonArray paxFields(String paxType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(paxFields.get("Fields"))) {
            JsonObject f = Json.without(e.getAsJsonObject(), Set.of("_Child_TitleOption"));
            if (paxType.contains("小孩") && e.getAsJsonObject().has("_Child_TitleOption")) {
                f.getAsJsonObject("ModeDetail").add("TitleOption", e.getAsJsonObject().get("_Child_TitleOption").deepCopy());
            }
            out.add(f);
        }
        return out;
    }

    private static JsonObject buyerError(String key, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("Key", key);
        e.addProperty("Error_Msg", msg);
        return e;
    }

    /**
     * Books the departure for the member: checks the buyer's name, mobile (09 and 8 digits) and
     * e-mail, answering ErrorOrderInfo for wrong fields; else stores the order and answers OrderOk.
     */
    private StubResponse sendOrder(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        JsonObject body = req.jsonObject();
        String tourCode = Json.str(body, "Tour_Code");
        JsonObject p = departure(tourCode, Json.str(body, "Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        JsonObject buyer = body.has("BuyerData") && body.get("BuyerData").isJsonObject() ? body.getAsJsonObject("BuyerData") : new JsonObject();
        JsonArray errors = new JsonArray();
        String name = Json.str(buyer, "Buyer_Name");
        if (name == null || name.isBlank()) errors.add(buyerError("Buyer_Name", "請輸入訂購人姓名"));
        String mobile = Json.str(buyer, "Buyer_MobileNo");
        if (mobile == null || !mobile.matches("09\\d{8}")) errors.add(buyerError("Buyer_MobileNo", "手機號碼格式錯誤"));
        String email = Json.str(buyer, "Buyer_EmailAddress");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(buyerError("Buyer_EmailAddress", "電子信箱格式錯誤"));
        JsonObject o = Json.base(null, null, null);
        if (!errors.isEmpty()) {
            JsonObject err = new JsonObject();
            err.addProperty("Error_Mark", true);
            err.add("Error_Buyer", errors);
            err.add("ErrorPax_List", new JsonArray());
            err.add("ErrorRoom_List", new JsonArray());
            o.add("ErrorOrderInfo", err);
            o.add("OrderOk", com.google.gson.JsonNull.INSTANCE);
            return StubResponse.ok(o);
        }
        Quote q = quote(req, p, body);
        JsonArray rows = q.rows();
        // Each passenger's special requests (Require.RequireList [{Name, Option}], in passenger
        // order) must be options of the pattern's Special_Require.
        JsonObject require = body.has("Require") && body.get("Require").isJsonObject() ? body.getAsJsonObject("Require") : new JsonObject();
        for (JsonElement e : Json.array(require.get("RequireList"))) {
            for (String option : strings(e.getAsJsonObject().get("Option"))) {
                if (specialRequireTitle(detailsOf(p), option) == null) throw new StubServer.BadRequest("no special request " + option + " for this departure");
            }
        }
        JsonObject order = new JsonObject();
        int orderNo;
        synchronized (orders) {
            orderNo = 7100001 + orders.size();
            order.addProperty("Order_No", orderNo);
            order.addProperty("Member_No", memberNo);
            order.addProperty("Tour_Code", tourCode);
            order.addProperty("Tour_Date", Json.str(body, "Tour_Date"));
            order.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
            order.add("BuyerData", buyer.deepCopy());
            order.add("PaxList", body.has("PaxList") ? body.get("PaxList").deepCopy() : new JsonArray());
            order.add("CruiseRoomList", Json.array(body.get("CruiseRoomList")).deepCopy());
            order.add("Require", require.deepCopy());
            order.addProperty("Total_Price", String.valueOf(q.total()));
            order.add("Price_Rows", rows);
            order.addProperty("Promo_Code", q.discount() == 0 ? "" : Json.str(body, "Promo_Code"));
            order.addProperty("Promo_Name", q.promoName());
            order.addProperty("Promo_Discount", q.discount());
            order.addProperty("Cola_Coins", q.coins());
            order.addProperty("Coins_Redeem_Mode", Json.str(body, "Coins_Redeem_Mode"));
            order.addProperty("Order_Input_Time", MemberRoutes.inputTime());
            orders.add(order);
        }
        StubServer.area(MemberRoutes.class).spendCoins(memberNo, q.coins(), String.valueOf(orderNo), Json.str(p, "Pattern_Name") + "折抵");
        JsonObject warning = new JsonObject();
        warning.addProperty("Warning_Title", "訂單成立");
        warning.addProperty("Warning_Content", "請於期限內完成付款");
        warning.addProperty("Button_Text", "確定");
        JsonObject product = new JsonObject();
        product.addProperty("Order_No", orderNo);
        product.addProperty("Product_Name", Json.str(p, "Pattern_Name"));
        JsonArray details = new JsonArray();
        details.add(titled("團號", tourCode));
        details.add(titled("出發日期", Json.str(body, "Tour_Date")));
        product.add("Product_Detail_List", details);
        product.add("Illustrate_Detail", new JsonArray());
        JsonObject price = new JsonObject();
        price.add("Price_Detail_List", rows);
        price.addProperty("Promo_Discount_Name", q.promoName());
        price.addProperty("Promo_Discount", q.discount() == 0 ? "0" : "-" + q.discount());
        price.addProperty("Total_Price", String.valueOf(q.total()));
        JsonObject ok = new JsonObject();
        ok.add("WarningInfo", warning);
        ok.addProperty("Order_Status_Notice", "訂單已成立，待付款");
        ok.add("Product", product);
        ok.add("PriceDetail", price);
        ok.addProperty("Price_Remark", "");
        ok.add("SalesData", new JsonArray());
        ok.addProperty("Order_Remark", "");
        ok.addProperty("Pay_Mark", true);
        ok.add("GA4", com.google.gson.JsonNull.INSTANCE);
        o.add("ErrorOrderInfo", com.google.gson.JsonNull.INSTANCE);
        o.add("OrderOk", ok);
        return StubResponse.ok(o);
    }

    /** An order for the payment page (PaymentRoutes asks): each passenger's tour price, by passenger type, and the order's supplements. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject order = null;
        synchronized (orders) {
            for (JsonObject o : orders) if (Json.integer(o, "Order_No", 0) == orderNo) order = o;
        }
        if (order == null) return null;
        JsonArray paxList = Json.array(order.get("PaxList"));
        // the order's own price rows: a price per passenger type, then supplements (rooms, requirements)
        Map<String, Integer> each = new LinkedHashMap<>();
        for (JsonElement r : Json.array(order.get("Price_Rows"))) each.put(Json.str(r.getAsJsonObject(), "Title"), Json.integer(r.getAsJsonObject(), "ProductPrice", 0));
        String buyer = Json.str(order.getAsJsonObject("BuyerData"), "Buyer_Name");
        List<String> names = new ArrayList<>(java.util.Collections.singletonList(buyer));
        List<PaymentRoutes.Line> lines = new ArrayList<>();
        for (JsonElement e : paxList) {
            JsonObject pax = e.getAsJsonObject();
            names.add(Json.str(pax, "Pax_Title"));
            lines.add(new PaymentRoutes.Line("團費", Json.str(pax, "Pax_Title"), each.getOrDefault(Json.str(pax, "Pax_Type"), 0)));
        }
        for (JsonElement r : Json.array(order.get("Price_Rows"))) {
            JsonObject row = r.getAsJsonObject();
            if (paxType(Json.str(row, "Title")) == null) lines.add(new PaymentRoutes.Line(Json.str(row, "Title"), buyer, Json.integer(row, "Price", 0)));
        }
        // The order's promo code and coins come off its lines: the code, and coins spent on the
        // first passenger (首位), from the first line on; coins shared (均分) evenly over the passengers' lines.
        int coins = Json.integer(order, "Cola_Coins", 0);
        int people = "均分".equals(Json.str(order, "Coins_Redeem_Mode")) ? paxList.size() : 0;
        takeOff(lines, 0, Json.integer(order, "Promo_Discount", 0) + (people == 0 ? coins : 0));
        for (int i = 0; i < people; i++) takeOff(lines, i, coins / people + (i == 0 ? coins % people : 0));
        if (lines.isEmpty()) lines = PaymentRoutes.Line.split("團費", List.of(buyer), Long.parseLong(Json.str(order, "Total_Price")));
        return new PaymentRoutes.Due(orderNo, "45", Json.str(order, "Tour_Name"), Json.str(order, "Tour_Date"), buyer, names, lines);
    }

    /** Takes amount off the lines from index from on, none below zero. */
    private static void takeOff(List<PaymentRoutes.Line> lines, int from, int amount) {
        for (int i = from; i < lines.size() && amount > 0; i++) {
            PaymentRoutes.Line l = lines.get(i);
            int off = Math.min(amount, l.amount());
            lines.set(i, new PaymentRoutes.Line(l.quoteType(), l.paxMemo(), l.amount() - off));
            amount -= off;
        }
    }

    /** The pattern of a departure, when the tour code and date name one of its departures; else null. */
    private JsonObject departure(String tourCode, String tourDate) {
        JsonObject p = patternByTourCode(tourCode);
        if (p == null || tourDate == null) return null;
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            if (d.getAsString().equals(tourDate) && tourCode(p, tourDate).equals(tourCode)) return p;
        }
        return null;
    }

    private static JsonObject titled(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Content", content);
        return o;
    }

    private StubResponse orderConfirmDetail(StubRequest req) throws Exception {
        String tourCode = req.query("Tour_Code");
        String tourDate = req.query("Tour_Date");
        JsonObject p = departure(tourCode, tourDate);
        if (p == null) throw new StubServer.BadRequest("no such departure");
        JsonArray departureDetail = new JsonArray();
        departureDetail.add(titled("出發日期", tourDate));
        departureDetail.add(titled("出發地", Json.str(p, "Departure_City")));
        departureDetail.add(titled("天數", Json.str(p, "Tour_Days") + "天"));
        // The pattern's flights (details.json), dated from the departure.
        JsonObject d = detailsOf(p);
        JsonArray flights = new JsonArray();
        JsonObject seedFlights = d.has("Flights") ? d.getAsJsonObject("Flights") : new JsonObject();
        for (String[] leg : new String[][]{{"Go", "去程"}, {"Back", "回程"}}) {
            for (JsonElement e : seedFlights.has(leg[0]) ? dated(seedFlights.getAsJsonArray(leg[0]), tourDate) : new JsonArray()) {
                String airline = Json.str(e.getAsJsonObject(), "Airline_Name");
                JsonObject flight = new JsonObject();
                flight.addProperty("Title", leg[1]);
                flight.addProperty("Flight_No", airline.substring(airline.lastIndexOf(' ') + 1));
                flight.addProperty("Departure_Time", Json.str(e.getAsJsonObject(), "Flight_Date") + " " + Json.str(e.getAsJsonObject(), "Departure_Time"));
                flights.add(flight);
            }
        }
        JsonArray info = new JsonArray();
        info.add(titled("費用包含", "機票、住宿、行程中餐食"));
        JsonObject o = Json.base(null, null, null);
        // A cruise (details.json Cabins) books cabins instead of passengers.
        o.addProperty("PassengerType", d.has("Cabins") ? "Ship" : "Normal");
        o.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
        o.addProperty("Retail_Price", Json.str(p, "Min_Price"));
        o.addProperty("Tour_Code", tourCode);
        o.addProperty("Total_Seat", "30");
        o.add("Departure_Detail", departureDetail);
        o.add("Transportation", flights);
        o.add("Illustrate_Detail", info);
        // A pattern with Hotel_Mark lets the buyer choose the room plan and rooms; Order_Require
        // offers its requirements (their _Price is the server's).
        o.addProperty("Hotel_Mark", Json.bool(d, "Hotel_Mark"));
        if (d.has("Order_Require")) {
            JsonObject require = Json.without(d.getAsJsonObject("Order_Require"), Set.of());
            JsonArray items = new JsonArray();
            for (JsonElement e : Json.array(require.get("Illustrate_Detail"))) items.add(Json.without(e.getAsJsonObject(), Set.of()));
            require.add("Illustrate_Detail", items);
            o.add("Order_Require", require);
        }
        o.addProperty("Payment_Memo", "訂金每人10,000元");
        if (d.has("Contract")) {
            // The pattern's contract (details.json), served by /Contract/{File}.
            JsonObject contract = new JsonObject();
            contract.addProperty("Title", Json.str(d.getAsJsonObject("Contract"), "Title"));
            contract.addProperty("Path", "https://" + HOST + "/Contract/" + Json.str(d.getAsJsonObject("Contract"), "File"));
            o.addProperty("Check_Content", "我已閱讀並同意旅遊契約");
            o.add("Check_Content_DetailList", contract);
        }
        o.add("Notice", titled("注意事項", "護照效期需六個月以上"));
        String memberNo = shared.memberNo(req);
        if (memberNo != null) {
            // The member's coins, usable once passengers are chosen (Option_Mark), split or on the first.
            int have = coins(memberNo);
            JsonObject coin = new JsonObject();
            coin.addProperty("Use_Coin_Mark", have > 0);
            coin.addProperty("Current_ColaCoins", String.valueOf(have));
            coin.addProperty("Remark", "1 點折抵 1 元");
            coin.addProperty("Option_Mark", true);
            coin.addProperty("Redeem_Ratio", 10); // dollars per ten coins, as the app reads it
            o.add("ColaCoin", coin);
        }
        return StubResponse.ok(o);
    }

    private StubResponse passengerTypes(StubRequest req) throws Exception {
        JsonObject p = departure(req.query("Tour_Code"), req.query("Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        int price = Json.integer(p, "Min_Price", 0);
        JsonArray types = new JsonArray();
        for (String[] r : PAX_TYPES) {
            JsonObject t = new JsonObject();
            t.addProperty("Type", r[0]);
            t.addProperty("TypeRemark", r[1]);
            t.addProperty("Price", String.valueOf(Math.round(price * Double.parseDouble(r[2]))));
            t.addProperty("Remark", "");
            t.addProperty("CnbRemark", r[3].equals("1"));
            t.addProperty("AdultRemark", r[4].equals("1"));
            t.addProperty("NumberLimit", 12);
            types.add(t);
        }
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Title", "選擇旅客人數");
        o.add("Regulation", types);
        return StubResponse.ok(o);
    }

    /** Passenger types: title, remark, share of the departure's price, child (CnbRemark), adult, takes a bed. */
    private static final String[][] PAX_TYPES = {{"大人", "12歲以上", "1", "0", "1", "1"}, {"小孩佔床", "2至11歲", "1", "1", "0", "1"}, {"小孩不佔床", "2至11歲", "0.8", "1", "0", "0"}};

    private JsonObject patternByNo(String patternNo) {
        if (patternNo == null || patternNo.isBlank()) return null;
        for (JsonObject p : products) {
            if (patternNo.trim().equals(Json.str(p, "Pattern_No"))) return p;
        }
        return null;
    }

    private JsonObject patternByTourCode(String tourCode) {
        if (tourCode == null || !tourCode.contains("-")) return null;
        String code = tourCode.substring(0, tourCode.lastIndexOf('-'));
        for (JsonObject p : products) {
            if (code.equals(Json.str(p, "Pattern_Code"))) return p;
        }
        return null;
    }

    private static String tourCode(JsonObject p, String date) {
        return Json.str(p, "Pattern_Code") + "-" + date.replace("/", "");
    }

    private StubResponse departureDates(StubRequest req) throws Exception {
        JsonObject p = patternByNo(req.query("Pattern_No"));
        if (p == null) throw new StubServer.BadRequest("unknown Pattern_No");
        JsonObject o = Json.base(null, null, null);
        o.add("Departure_Date_List", departureDateList(p));
        return StubResponse.ok(o);
    }

    /** The pattern's departures grouped by month (TourGroupDepartureDate rows), as the date sheets list them. */
    private static JsonArray departureDateList(JsonObject p) {
        Map<String, JsonArray> byMonth = new LinkedHashMap<>();
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            String date = d.getAsString();
            JsonObject detail = new JsonObject();
            detail.addProperty("Tour_Code", tourCode(p, date));
            detail.addProperty("Tour_Date", date);
            detail.addProperty("Departure_Date", date);
            detail.addProperty("Retail_Price", Json.str(p, "Min_Price"));
            detail.addProperty("Total_Seat", "30");
            detail.addProperty("Available_Pax", "12");
            detail.addProperty("RQ_Pax", 0);
            detail.addProperty("Sign_Up", "報名");
            detail.addProperty("Guarantee_Mark", false);
            detail.addProperty("Guarantee_Memo", "");
            byMonth.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(detail);
        }
        JsonArray list = new JsonArray();
        byMonth.forEach((month, details) -> {
            JsonObject g = new JsonObject();
            g.addProperty("Departure_Date_Title", month);
            g.add("Departure_Date_Detail", details);
            list.add(g);
        });
        return list;
    }

    private StubResponse schedule(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject p = patternByNo(Json.str(body, "Pattern_No"));
        if (p == null) p = patternByTourCode(Json.str(body, "Tour_Code"));
        if (p == null) throw new StubServer.BadRequest("Pattern_No or Tour_Code must name a tour");
        String tourDate = Json.str(body, "Tour_Date");
        // A departure that has stopped selling (Closed_Dates) is answered 412 with the message the
        // discontinued page shows.
        if (tourDate != null && strings(p.get("Closed_Dates")).contains(tourDate)) {
            throw new StubServer.BadRequest(412, "此出發日期已停止販售，請選擇其他出發日期", "departure " + tourDate + " has stopped selling");
        }
        JsonArray months = new JsonArray();
        Map<String, JsonArray> byMonth = new LinkedHashMap<>();
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            String date = d.getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("Tour_Code", tourCode(p, date));
            info.addProperty("Tour_Date", date);
            info.addProperty("Date", date.substring(5));
            info.addProperty("Retail_Price", Json.str(p, "Min_Price"));
            info.addProperty("Available_Pax", "12");
            info.addProperty("SignUp_Mark", true);
            info.addProperty("Guarantee_Mark", false);
            info.addProperty("Guarantee_Memo", "");
            byMonth.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(info);
        }
        byMonth.forEach((month, infos) -> {
            JsonObject m = new JsonObject();
            m.addProperty("Month", month);
            m.add("Tour_Goday_list", infos);
            months.add(m);
        });
        JsonObject goDay = new JsonObject();
        goDay.addProperty("Tour_Goday_Title", "出發日期");
        goDay.addProperty("Tour_Goday_Remark", "");
        goDay.add("TourMonthList", months);
        goDay.add("Departure_Date_List", departureDateList(p));

        JsonObject promotion = new JsonObject();
        promotion.addProperty("barTitle", "優惠");
        promotion.addProperty("PromotionTitle", "早鳥優惠");
        promotion.addProperty("PromotionText", "出發前60天報名，每人折500元");
        JsonObject share = new JsonObject();
        share.addProperty("content", Json.str(p, "Pattern_Name"));
        share.addProperty("url", "https://tour.api.example/Tour/" + Json.str(p, "Pattern_No"));

        JsonObject o = Json.base(null, null, null);
        o.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
        o.addProperty("Pattern_No", Json.str(p, "Pattern_No"));
        o.addProperty("Picture", Json.str(p, "Pattern_URL"));
        o.add("Promotion", promotion);
        o.addProperty("Tour_Code", tourDate == null || tourDate.isBlank() ? null : tourCode(p, tourDate));
        o.addProperty("Tour_Date", tourDate == null || tourDate.isBlank() ? null : tourDate);
        o.add("Advantage_List", p.get("subtitle").deepCopy());
        o.addProperty("Selling_Point", Json.str(p, "Context"));
        o.addProperty("Retail_Price", Json.str(p, "Min_Price"));
        // A pattern whose buyer chooses the hotel (Hotel_Mark) links its hotels and their prices.
        o.addProperty("Hotel_Price_Mark", Json.bool(detailsOf(p), "Hotel_Mark"));
        o.add("Tour_Goday", goDay);
        o.addProperty("Account_Type", "B2C");
        // The member's favourite of what the heart adds: the departure when one is open, else the pattern.
        String traceNo = StubServer.area(HomeRoutes.class).traceNo(shared.memberNo(req), "團體旅遊", tourDate == null || tourDate.isBlank()
                ? Json.str(p, "Pattern_No") : "TourCode=" + tourCode(p, tourDate) + ",TourDate=" + tourDate);
        o.addProperty("TraceNo", traceNo);
        o.addProperty("TraceMark", traceNo != null);
        o.add("Share", share);
        // The labels the page acts on: 報名 books the departure shown, 選擇日期 opens its dates.
        boolean isDeparture = tourDate != null && strings(p.get("Departure_Dates")).contains(tourDate);
        o.addProperty("ButtonText", isDeparture ? "報名" : "選擇日期");
        addItinerary(o, detailsOf(p), isDeparture ? tourDate : null);
        o.addProperty("Guarantee_Mark", false);
        o.addProperty("Guarantee_Memo", "");
        return StubResponse.ok(o);
    }

    /**
     * The product page's tabs from the pattern's Itinerary (details.json): flights (Flight_Info, its
     * remark; the flights come with the departure's detail), features (RouteContent), the daily
     * route (DayRoute: each day's sights, with the same sights gathered under Sight for the
     * all-sights view, and its hotel and meals; dated from the departure when one is shown), the
     * outline of each day's sights with their counts (Itinerary_Info), order notes (InfoObject)
     * and own-expense tours (OptionTour). Nothing for a pattern without one.
     */
    private static void addItinerary(JsonObject o, JsonObject d, String tourDate) {
        if (!d.has("Itinerary")) return;
        JsonObject it = d.getAsJsonObject("Itinerary");
        JsonObject flight = new JsonObject();
        flight.addProperty("tabTitle", "航班資訊");
        flight.addProperty("Remark", Json.str(it, "Flight_Remark"));
        o.add("Flight_Info", flight);
        JsonObject route = new JsonObject();
        route.addProperty("tabTitle", "行程特色");
        route.add("RouteContent_List", it.get("Features").deepCopy());
        o.add("RouteContent", route);

        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
        JsonArray allSights = new JsonArray();
        JsonArray titles = new JsonArray();
        JsonArray days = Json.array(it.get("Days"));
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            String dayNo = "第" + (i + 1) + "天";
            JsonArray contents = new JsonArray();
            JsonArray names = new JsonArray();
            for (JsonElement e : Json.array(day.get("Sights"))) {
                JsonObject sight = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("Sight_Name", sight.get("Sight_Name"));
                c.add("Sight_Content", sight.get("Sight_Content"));
                c.addProperty("MarkText", Json.bool(sight, "CulturalHeritage_Mark") ? "世界遺產" : "");
                c.add("Sight_imageUrl", com.google.gson.JsonNull.INSTANCE);
                c.add("Sight_imageTopText", com.google.gson.JsonNull.INSTANCE);
                c.add("Sight_imageBottomText", com.google.gson.JsonNull.INSTANCE);
                contents.add(c);
                JsonObject n = new JsonObject();
                n.addProperty("markIcon", "");
                n.add("Sight_Name", sight.get("Sight_Name"));
                n.addProperty("CulturalHeritage_Mark", Json.bool(sight, "CulturalHeritage_Mark"));
                names.add(n);
            }
            JsonObject place = new JsonObject();
            place.addProperty("tabTitle", dayNo);
            place.addProperty("Day_No", dayNo);
            place.add("SightContentsList", contents);
            allSights.add(place);
            JsonArray stay = new JsonArray();
            stay.add(iconText("https://img.example/tour/icon/hotel.png", "住宿：" + Json.str(day, "Hotel")));
            stay.add(iconText("https://img.example/tour/icon/meal.png", Json.str(day, "Meals")));
            JsonObject memo = new JsonObject();
            memo.addProperty("Sight_Memo_title", "注意事項");
            memo.add("Sight_Memo_List", new JsonArray());
            JsonObject title = new JsonObject();
            title.addProperty("Day_No", dayNo);
            title.addProperty("Tour_Date", tourDate == null ? "" : java.time.LocalDate.parse(tourDate, f).plusDays(i).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd")));
            title.add("Sight_Content_List", names);
            title.add("Hotelcontent_List", stay);
            title.add("Sight_Memo", memo);
            title.add("Sight_imageList", new JsonArray());
            titles.add(title);
        }
        // The outline row and its sheet (ScheduleOutline): each day's sights, with the counts of
        // sights and world-heritage sights over the whole itinerary.
        JsonArray outlineDays = new JsonArray();
        int sightCount = 0;
        int heritageCount = 0;
        for (int i = 0; i < days.size(); i++) {
            JsonArray places = new JsonArray();
            for (JsonElement e : Json.array(days.get(i).getAsJsonObject().get("Sights"))) {
                JsonObject sight = e.getAsJsonObject();
                boolean heritage = Json.bool(sight, "CulturalHeritage_Mark");
                JsonObject place = new JsonObject();
                place.add("Sight_Name", sight.get("Sight_Name"));
                place.addProperty("CulturalHeritage_Mark", heritage);
                place.addProperty("Sight_Mark", true);
                places.add(place);
                sightCount++;
                heritageCount += heritage ? 1 : 0;
            }
            JsonObject day = new JsonObject();
            day.addProperty("Sight_Title", "第" + (i + 1) + "天");
            day.add("SightInfoList", places);
            outlineDays.add(day);
        }
        JsonObject outline = new JsonObject();
        outline.addProperty("Sight_Count", sightCount);
        outline.addProperty("CulturalHeritage", heritageCount);
        outline.addProperty("Itinerary_Text", days.size() + "天行程");
        outline.add("Itinerary_Info_list", outlineDays);
        o.add("Itinerary_Info", outline);

        JsonObject sights = new JsonObject();
        sights.addProperty("Sight_Title", "行程景點");
        sights.add("Sight_List", allSights);
        JsonObject dayRoute = new JsonObject();
        dayRoute.addProperty("DayRouteTip", "");
        dayRoute.addProperty("tabTitle", "每日行程");
        // markIcon's keys are Icon and text (MarkIcon).
        JsonObject mark = new JsonObject();
        mark.addProperty("Icon", "https://img.example/tour/icon/heritage.png");
        mark.addProperty("text", "世界遺產");
        JsonArray markIcons = new JsonArray();
        markIcons.add(mark);
        dayRoute.add("markIcon", markIcons);
        dayRoute.addProperty("Sight_Text", "全部景點");
        dayRoute.add("Sight", sights);
        dayRoute.add("Sight_TitleList", titles);
        o.add("DayRoute", dayRoute);

        JsonObject info = new JsonObject();
        info.addProperty("tabTitle", "訂購須知");
        info.addProperty("subTitle", "");
        JsonArray tabs = new JsonArray();
        for (JsonElement e : Json.array(it.get("Order_Info"))) tabs.add(Json.str(e.getAsJsonObject(), "title"));
        info.add("tabList", tabs);
        info.add("contentList", it.get("Order_Info").deepCopy());
        o.add("InfoObject", info);
        JsonObject own = new JsonObject();
        own.addProperty("tabTitle", "自費行程");
        own.addProperty("eventTitle", "自費活動");
        own.add("eventList", it.get("Option_Tours").deepCopy());
        o.add("OptionTour", own);
    }

    private static JsonObject iconText(String icon, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", icon);
        o.addProperty("text", text);
        return o;
    }

    private StubResponse homeInit(StubRequest req) {
        JsonObject o = Json.base(null, null, null);
        o.add("ImageUri", searchInit.get("ImageUri"));
        o.add("SearchInit", searchInit.get("SearchInit").deepCopy());
        return StubResponse.ok(o);
    }

    private StubResponse keywordList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String keyword = Json.str(body, "KeyWord");
        if (keyword == null || keyword.isBlank()) throw new StubServer.BadRequest("KeyWord is required");
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        // The keyword screen sends 0 and 0 before any price is picked: an End_Price of 0 or less sets
        // no upper bound.
        int minPrice = Json.integer(body, "Start_Price", 0);
        int endPrice = Json.integer(body, "End_Price", 0);
        int maxPrice = endPrice <= 0 ? Integer.MAX_VALUE : endPrice;

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : byKeyword(keyword)) {
            int price = Json.integer(p, "Min_Price", 0);
            if (price < minPrice || price > maxPrice || !departsWithin(p, start, end)) continue;
            found.add(p);
        }
        return StubResponse.ok(themeResponse(found, "查無符合「" + keyword + "」的行程", start, end));
    }

    private StubResponse themeList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        List<JsonObject> found = destinationSearch(body);
        return StubResponse.ok(themeResponse(found, "查無符合條件的行程", Json.str(body, "Start_Date"), Json.str(body, "End_Date")));
    }

    private StubResponse dateList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        return StubResponse.ok(dateResponse(departures(destinationSearch(body), body, false)));
    }

    /**
     * The results by theme after the drawer's filter and sort (body TourGroupListFilterRequest):
     * the search's tours within the price bounds and criteria, ordered by the sort.
     */
    private StubResponse themeFilterList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (Departure d : sorted(departures(filtered(body), body, true), body)) found.add(d.p());
        return StubResponse.ok(themeResponse(found, "查無符合條件的行程", Json.str(body, "Start_Date"), Json.str(body, "End_Date")));
    }

    /** The results by date after the drawer's filter and sort: each month's departures in the sort's order. */
    private StubResponse dateFilterList(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        return StubResponse.ok(dateResponse(sorted(departures(filtered(body), body, false), body)));
    }

    /** One departure of a tour: the pattern and its date (yyyy/MM/dd). */
    private record Departure(JsonObject p, String date) {
    }

    /** The tours' departures within the body's Start_Date..End_Date, in catalogue order; only each tour's first when firstOnly. */
    private static List<Departure> departures(List<JsonObject> tours, JsonObject body, boolean firstOnly) {
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        List<Departure> out = new ArrayList<>();
        for (JsonObject p : tours) {
            for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
                String date = d.getAsString();
                if ((start != null && date.compareTo(start) < 0) || (end != null && date.compareTo(end) > 0)) continue;
                out.add(new Departure(p, date));
                if (firstOnly) break;
            }
        }
        return out;
    }

    /** TourGroupListByDateResponse of departures: one Time_Interval per month (in date order), its departures in the given order. */
    private static JsonObject dateResponse(List<Departure> departures) {
        // Month (yyyy/MM) -> departures, months in date order.
        Map<String, JsonArray> byMonth = new java.util.TreeMap<>();
        for (Departure dep : departures) {
            JsonObject p = dep.p();
            String date = dep.date();
            JsonObject row = new JsonObject();
            row.addProperty("Tour_Code", tourCode(p, date));
            row.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
            row.addProperty("Departure_Date", date);
            row.addProperty("Pattern_No", Json.str(p, "Pattern_No"));
            row.addProperty("Subtitle", String.join("、", strings(p.get("subtitle"))));
            row.addProperty("Other_Detail", Json.str(p, "Context"));
            row.addProperty("Retail_Price", Json.str(p, "Min_Price"));
            row.addProperty("Total_Seat", 30);
            row.addProperty("Available_Pax", "12");
            row.addProperty("RQ_Pax", 0);
            row.addProperty("Sign_Up", "報名");
            row.addProperty("TraceMark", p.has("TraceMark") && p.get("TraceMark").getAsBoolean());
            row.add("TraceNo", p.get("TraceNo"));
            row.addProperty("Region_CodeAndName", Json.str(p, "Region_CodeAndName"));
            row.addProperty("Line_CodeAndName", Json.str(p, "Line_CodeAndName"));
            row.addProperty("Departure_City", Json.str(p, "Departure_City"));
            row.addProperty("Guarantee_Mark", false);
            row.addProperty("Guarantee_Memo", "");
            byMonth.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(row);
        }
        JsonArray list = new JsonArray();
        byMonth.forEach((month, rows) -> {
            JsonObject m = new JsonObject();
            m.addProperty("Time_Interval", month);
            m.add("Group", rows);
            list.add(m);
        });
        JsonObject o = Json.base(null, null, null);
        o.addProperty("noData", list.isEmpty() ? "查無符合條件的行程" : null);
        o.add("ByDateList", list);
        o.addProperty("Account_Type", "");
        o.addProperty("Remark", "");
        return o;
    }

    /**
     * The tours of a filter body: the search's (destinationSearch), priced within
     * Start_Price..End_Price (End_Price 0 or less: no upper bound, as the drawer sends before its
     * price range shows) and holding one of the keys chosen for each criterion of filters.json
     * (Condition [{Filter_Key: the criterion's title, Filter_Content [{Key}]}]; 全部 or Key 0: any).
     * 400 for a criterion filters.json does not have.
     */
    private List<JsonObject> filtered(JsonObject body) throws Exception {
        int min = Json.integer(body, "Start_Price", 0);
        int endPrice = Json.integer(body, "End_Price", 0);
        int max = endPrice <= 0 ? Integer.MAX_VALUE : endPrice;
        Map<String, List<String>> chosen = new LinkedHashMap<>();
        for (JsonElement c : Json.array(body.get("Condition"))) {
            JsonObject condition = c.getAsJsonObject();
            String field = criterionField(Json.str(condition, "Filter_Key"));
            if (field == null) throw new StubServer.BadRequest("unknown Filter_Key " + Json.str(condition, "Filter_Key"));
            List<String> keys = new ArrayList<>();
            for (JsonElement k : Json.array(condition.get("Filter_Content"))) keys.add(Json.str(k.getAsJsonObject(), "Key"));
            if (!keys.isEmpty() && !keys.contains("0") && !keys.contains("全部")) chosen.put(field, keys);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : destinationSearch(body)) {
            int price = Json.integer(p, "Min_Price", 0);
            if (price < min || price > max) continue;
            if (chosen.entrySet().stream().allMatch(e -> e.getValue().contains(Json.str(p, e.getKey())))) out.add(p);
        }
        return out;
    }

    /** The products.json field of the criterion with that Filter_Title in filters.json; null for none. */
    private String criterionField(String title) {
        for (JsonElement c : Json.array(filters.get("Filter_Criterion"))) {
            if (Json.str(c.getAsJsonObject(), "Filter_Title").equals(title)) return Json.str(c.getAsJsonObject(), "_Field");
        }
        return null;
    }

    /**
     * The departures in the order of the body's sort (SortContent, a sort of filters.json; SortKey
     * true ascending, false descending), unchanged when it names none. Prices and days compare as
     * numbers.
     */
    private List<Departure> sorted(List<Departure> departures, JsonObject body) {
        String field = null;
        for (JsonElement t : Json.array(filters.get("SortList"))) {
            for (JsonElement e : Json.array(t.getAsJsonObject().get("Sort"))) {
                if (Json.str(e.getAsJsonObject(), "SortContent").equals(Json.str(body, "SortContent"))) field = Json.str(e.getAsJsonObject(), "_Field");
            }
        }
        if (field == null) return departures;
        String f = field;
        java.util.function.Function<Departure, String> value = d -> f.equals("Departure_Date") ? d.date() : Json.str(d.p(), f);
        Comparator<Departure> order = f.equals("Departure_Date")
                ? Comparator.comparing(value)
                : Comparator.comparingLong(d -> Long.parseLong(value.apply(d)));
        List<Departure> out = new ArrayList<>(departures);
        out.sort(Json.bool(body, "SortKey") ? order : order.reversed());
        return out;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Json.array(array)) out.add(e.getAsString());
        return out;
    }

    /** The tours of a TourGroupListRequest body: departure city, region and dates. 400 without dates. */
    private List<JsonObject> destinationSearch(JsonObject body) throws Exception {
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        if (start == null || start.isBlank() || end == null || end.isBlank()) {
            throw new StubServer.BadRequest("Start_Date and End_Date are required");
        }
        String cityName = departureCityName(Json.str(body, "Departure_City"));
        String region = Json.str(body, "Region_Code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (cityName != null && !cityName.equals(Json.str(p, "Departure_City"))) continue;
            if (!isAny(region) && !region.equals(Json.str(p, "Destination_Code"))) continue;
            if (!departsWithin(p, start, end)) continue;
            found.add(p);
        }
        return found;
    }

    private StubResponse regionFilter(StubRequest req) {
        String region = req.query("Region_Code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (isAny(region) || region.equals(Json.str(p, "Destination_Code"))) found.add(p);
        }
        JsonObject o = filterResponse(found);
        JsonArray sortList = new JsonArray();
        for (JsonElement t : Json.array(filters.get("SortList"))) {
            JsonArray sorts = new JsonArray();
            for (JsonElement e : Json.array(t.getAsJsonObject().get("Sort"))) sorts.add(Json.without(e.getAsJsonObject(), Set.of()));
            JsonObject type = Json.without(t.getAsJsonObject(), Set.of());
            type.add("Sort", sorts);
            sortList.add(type);
        }
        JsonArray criteria = new JsonArray();
        for (JsonElement c : Json.array(filters.get("Filter_Criterion"))) {
            String field = Json.str(c.getAsJsonObject(), "_Field");
            JsonArray choices = new JsonArray();
            choices.add(filterChoice("全部", "0"));
            found.stream().map(p -> Json.str(p, field)).distinct().forEach(v -> choices.add(filterChoice(v, v)));
            JsonObject criterion = Json.without(c.getAsJsonObject(), Set.of());
            criterion.add("Filter_Content", choices);
            criteria.add(criterion);
        }
        o.add("SortList", sortList);
        o.add("Filter_Criterion", criteria);
        return StubResponse.ok(o);
    }

    private static JsonObject filterChoice(String text, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("Filter", text);
        o.addProperty("Key", key);
        return o;
    }

    private static boolean isAny(String code) {
        return code == null || code.isBlank() || code.equals("*");
    }

    /** The name the catalogue uses for a departure-city code of the search form; null for any city. */
    private String departureCityName(String code) {
        if (isAny(code)) return null;
        for (JsonElement t : Json.array(searchInit.get("SearchInit"))) {
            for (JsonElement c : Json.array(t.getAsJsonObject().get("DepartureCity_List"))) {
                JsonObject city = c.getAsJsonObject();
                if (code.equals(Json.str(city, "DepartureCity_Code"))) return Json.str(city, "DepartureCity_Name");
            }
        }
        return code;
    }

    /** TourGroupKeywordAndThemeListResponse of the tours found, grouped region -> subject -> departure city. */
    private static JsonObject themeResponse(List<JsonObject> found, String noDataMessage, String start, String end) {
        // Region -> subject -> departure city -> tours, in catalogue order.
        Map<String, Map<String, Map<String, JsonArray>>> grouped = new LinkedHashMap<>();
        for (JsonObject p : found) {
            grouped.computeIfAbsent(Json.str(p, "Region_Name"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Json.str(p, "Pattern_Subject"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Json.str(p, "Departure_City"), k -> new JsonArray())
                    .add(Json.without(p, SERVER_ONLY));
        }
        JsonArray themeList = new JsonArray();
        grouped.forEach((region, subjects) -> {
            JsonArray subjectList = new JsonArray();
            subjects.forEach((subject, cities) -> {
                JsonArray cityList = new JsonArray();
                cities.forEach((city, tours) -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("Departure_City", city);
                    c.add("Pattern", tours);
                    cityList.add(c);
                });
                JsonObject s = new JsonObject();
                s.addProperty("Pattern_Subject", subject);
                s.add("Departure_CityList", cityList);
                subjectList.add(s);
            });
            JsonObject r = new JsonObject();
            r.addProperty("Region_Name", region);
            r.add("Pattern_Subject", subjectList);
            themeList.add(r);
        });
        JsonObject o = Json.base(null, null, null);
        // Empty, not null, when tours are found: the results by theme bind their list only when
        // noData is there.
        o.addProperty("noData", themeList.isEmpty() ? noDataMessage : "");
        o.addProperty("Account_Type", "");
        o.addProperty("Remark", "");
        o.add("Select_Destination", null);
        o.add("Select_Region", null);
        // The calendar's bounds (yyyy/MM/dd, which it parses): the search's dates, else the found
        // tours' first and last departures; null when nothing is found (the app then offers two years).
        List<String> dates = new ArrayList<>();
        for (JsonObject p : found) dates.addAll(strings(p.get("Departure_Dates")));
        java.util.Collections.sort(dates);
        o.addProperty("MinDate", start != null && !start.isBlank() ? start : dates.isEmpty() ? null : dates.get(0));
        o.addProperty("MaxDate", end != null && !end.isBlank() ? end : dates.isEmpty() ? null : dates.get(dates.size() - 1));
        o.add("ByTheme_List", themeList);
        return o;
    }

    private StubResponse keywordFilter(StubRequest req) {
        String keyword = req.query("Key_Word");
        List<JsonObject> found = keyword == null || keyword.isBlank() ? List.of() : byKeyword(keyword);
        return StubResponse.ok(filterResponse(found));
    }

    /** TourGroupFilterResponse: the price range of the tours found (0 and 0 when none). */
    private static JsonObject filterResponse(List<JsonObject> found) {
        int min = found.stream().mapToInt(p -> Json.integer(p, "Min_Price", 0)).min().orElse(0);
        int max = found.stream().mapToInt(p -> Json.integer(p, "Min_Price", 0)).max().orElse(0);
        JsonObject o = Json.base(null, null, null);
        o.addProperty("Min_Price", min);
        o.addProperty("Max_Price", max);
        o.add("Filter_Criterion", new JsonArray());
        o.add("SortList", new JsonArray());
        return o;
    }

    /** The tours whose name, region, subject or introduction hold the keyword (case-insensitive). */
    private List<JsonObject> byKeyword(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            for (String f : new String[]{"Pattern_Name", "Region_Name", "Pattern_Subject", "Context"}) {
                String v = Json.str(p, f);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    /** True when one of the tour's departure dates (yyyy/MM/dd) lies within start..end (either may be empty). */
    private static boolean departsWithin(JsonObject p, String start, String end) {
        for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
            String date = d.getAsString();
            if ((start == null || start.isEmpty() || date.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) return true;
        }
        return false;
    }
}
