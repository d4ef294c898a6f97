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
 * tour.api.example (and groups.api.example for the older search-home client), group tours
 * (api/service/tour_group/TourGroupHomeApi.kt, TourGroupSearchHomeApi.kt,
 * TourGroupKeywordSearchApi.kt, TourGroupKeywordListApi.kt, TourGroupListApi.kt,
 * TourGroupScheduleApi.kt, TourGroupOrderApi.kt), over data/tour_group: the search form
 * of search_init.json, the popular keywords of popular_search.json and the catalogue of
 * products.json (one entry per tour pattern, with the server's own Region_Name, Pattern_Subject,
 * Destination_Code and Departure_Dates beside the fields of api/response/tour_group/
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
 *     message when nothing matches. 400 without a keyword.</li>
 * <li>GET /Tour/GetFilterDataKeyWord?Key_Word= — TourGroupFilterResponse {Min_Price, Max_Price} of
 *     the tours that keyword finds (0 and 0 when none), with empty criteria and sorts.</li>
 * <li>POST /Tour/GetDataByTheme — body TourGroupListRequest {Start_Date, End_Date, Departure_City,
 *     Region_Code, Group_Status, Guarantee_Mark, Tour_Type}: the tours leaving from that city (code,
 *     looked up in the search form; empty or "*": any) for that region (empty or "*": any) within
 *     the dates, grouped as for the keyword search. 400 without dates.</li>
 * <li>POST /Tour/GetDataByDate — the same search, as TourGroupListByDateResponse {ByDateList
 *     [{Time_Interval, Group [one row per departure within the dates]}]}, months in date order.</li>
 * <li>GET /Tour/GetFilterData?Region_Code= — TourGroupFilterResponse of that region's tours.</li>
 * <li>GET /Tour/DepartureDate?Pattern_No= — TourGroupDepartureDateResponse: the pattern's departures
 *     grouped by month; each departure's Tour_Code is the Pattern_Code, "-" and the date's digits
 *     (JPTYO5D-20270320). 400 for an unknown pattern.</li>
 * <li>POST /Itinerary/GetItineraryByJsonApi — body TourGroupScheduleRequest {Pattern_No, Tour_Code,
 *     Tour_Date, Retail_Price}: TourGroupScheduleResponse of the pattern (found by Pattern_No, else by
 *     the Tour_Code's pattern part): name, picture, price, advantages, share link, the
 *     departures by month and the member's favourite of it (TraceNo/TraceMark, HomeRoutes' store).
 *     400 when neither names a tour.</li>
 * <li>GET /TourOrder/CheckOrderDetail?Tour_Code=&amp;Tour_Date= — TourGroupOrderConfirmDetailResponse of
 *     that departure (booking step 1): name, price, seats, departure and flight rows, notes,
 *     contract and notice; 400 when the code does not name one of the pattern's departures.</li>
 * <li>GET /TourOrder/PaxNumber?Tour_Code=&amp;Tour_Date= — TourGroupOrderPassengerResponse: the
 *     passenger types (adult, child with bed, child without bed) at the departure's price, each
 *     limited to the departure's 12 free seats; 400 for an unknown departure.</li>
 * <li>POST /TourOrder/OrderInformation — body TourGroupFillDetailRequest: booking step 2's form for the
 *     member (buyer from buyers.json, one passenger form per chosen passenger, their price); 401
 *     without a member.</li>
 * <li>POST /TourOrder/SendOrder — body TourGroupSendOrderRequest: checks the buyer (name, mobile
 *     09xxxxxxxx, e-mail), answering ErrorOrderInfo, else stores the member's order and answers
 *     OrderOk.</li>
 * <li>member.api.example POST /member/Maintain/OrderDetailNew {Order_No} — the member's stored tour
 *     order as TourGroupOrderDetailResponse; 400 for another member's or unknown order.</li>
 * <li>GET /Tour/GroupDetail?Tour_Code=&amp;Tour_Date= — TourGroupListDetailResponse of a departure:
 *     each passenger type's price, the pattern's flights and hotels of details.json (flights dated
 *     from the departure); 400 for an unknown departure.</li>
 * <li>GET /Itinerary/GetBankPayment — the instalment options of bank_payment.json.</li>
 * <li>GET /TourOrder/CompanyList?Tour_Code= — the branches of companies.json taking the tour's
 *     region; GET /TourOrder/SalesList?Group_Code= — that branch's sales staff (400 unknown).</li>
 * <li>POST /TourOrder/PriceDetail, PromoCodeList, PromoCodeCheck, UseColaCoins — body of step 1
 *     (Tour_Code, Tour_Date, PaxNumber, Promo_Code, coins): the passengers' price less the promo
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
            Set.of("Region_Name", "Pattern_Subject", "Destination_Code", "Departure_Dates");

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
        buyers = seed.object("buyers");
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
    }

    private JsonObject details;
    private final List<JsonObject> companies = new ArrayList<>();
    private final List<JsonObject> promos = new ArrayList<>();
    /** The member's coins: HotelRoutes' balances (data/member/members.json "Coins", less what bookings spent). */
    private static int coins(String memberNo) {
        return StubServer.area(HotelRoutes.class).coins.getOrDefault(memberNo, 0);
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

        JsonObject d = details.has(Json.str(p, "Pattern_Code")) ? details.getAsJsonObject(Json.str(p, "Pattern_Code")) : new JsonObject();
        JsonObject flights = d.has("Flights") ? d.getAsJsonObject("Flights") : new JsonObject();
        JsonObject flightData = new JsonObject();
        flightData.add("FlightData_GoList", flights.has("Go") ? dated(flights.getAsJsonArray("Go"), tourDate) : com.google.gson.JsonNull.INSTANCE);
        flightData.add("FlightData_BackList", flights.has("Back") ? dated(flights.getAsJsonArray("Back"), tourDate) : com.google.gson.JsonNull.INSTANCE);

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
        rows[0] = priceRows(p, Json.array(body.get("PaxNumber")), total);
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

    /**
     * The chosen passengers' price less the promo code's discount and the coins used (checked
     * against the member's coins): PriceDetail. 412 for a code that does not apply or coins the
     * member lacks.
     */
    private StubResponse priceDetail(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int[] total = {0};
        JsonArray[] rows = new JsonArray[1];
        JsonObject p = pricedPattern(body, total, rows);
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
        int coinsUsed = checkedCoins(req, Json.integer(body, "Cola_Coins", 0), total[0] - discount);
        JsonObject o = Json.base(null, null, null);
        o.add("Price_Detail_List", rows[0]);
        o.addProperty("Promo_Discount_Name", promoName);
        o.addProperty("Promo_Discount", discount == 0 ? "0" : "-" + discount);
        o.addProperty("App_Promo_Mark", false);
        o.add("AppPromoDetail", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("Total_Price", String.valueOf(total[0] - discount - coinsUsed));
        o.addProperty("ColaCoin_Mark", coinsUsed > 0);
        o.addProperty("ColaCoin_Discount", "-" + coinsUsed);
        o.addProperty("Coins_Redeem_Mode", Json.str(body, "Coins_Redeem_Mode") == null ? "" : Json.str(body, "Coins_Redeem_Mode"));
        o.add("ColaCoin_Disable_Des", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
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
        product.addProperty("Hotel_List_Mark", false);
        product.addProperty("Tour_Code", Json.str(order, "Tour_Code"));
        product.addProperty("Tour_Date", Json.str(order, "Tour_Date"));
        product.addProperty("Itinerary_URL", "");
        JsonArray passengers = new JsonArray();
        for (JsonElement e : Json.array(order.get("PaxList"))) {
            JsonObject pax = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("Title", Json.str(pax, "Pax_Title"));
            row.add("Passenger", new JsonArray());
            passengers.add(row);
        }
        JsonObject buyer = order.getAsJsonObject("BuyerData");
        JsonObject d = new JsonObject();
        d.addProperty("Order_Status_Notice", "訂單已成立，待付款");
        d.addProperty("Contact_Mark", false);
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
        d.add("Price_Detail", com.google.gson.JsonNull.INSTANCE);
        d.add("Sales_Data", com.google.gson.JsonNull.INSTANCE);
        d.addProperty("Pay_Mark", true);
        JsonObject o = Json.base(null, null, null);
        o.add("Order_Detail_Info", d);
        return StubResponse.ok(o);
    }

    private JsonObject buyers;
    private StubServer.Shared shared;
    /** Orders booked in this run, in booking order. */
    public final List<JsonObject> orders = new ArrayList<>();

    /** Price rows of the chosen passengers at the departure's price (PaxNumber [{Title, Number}]). */
    private JsonArray priceRows(JsonObject p, JsonArray paxNumbers, int[] total) {
        int price = Json.integer(p, "Min_Price", 0);
        JsonArray rows = new JsonArray();
        for (JsonElement e : paxNumbers) {
            JsonObject n = e.getAsJsonObject();
            int count = Json.integer(n, "Number", 0);
            if (count <= 0) continue;
            int each = Json.str(n, "Title").equals("小孩不佔床") ? Math.round(price * 0.8f) : price;
            total[0] += each * count;
            JsonObject row = new JsonObject();
            row.add("ShipRoomType", com.google.gson.JsonNull.INSTANCE);
            row.addProperty("Title", Json.str(n, "Title"));
            row.addProperty("PaxNumber", "x" + count);
            row.addProperty("Remark", "");
            row.addProperty("Price", String.valueOf(each * count));
            row.addProperty("ProductPrice", each);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Booking step 2's form of a departure for the member: the member's buyer data (buyers.json),
     * one passenger form per chosen passenger and the price of the chosen passengers.
     */
    private StubResponse orderInformation(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入", "no member token");
        JsonObject body = req.jsonObject();
        JsonObject p = departure(Json.str(body, "Tour_Code"), Json.str(body, "Tour_Date"));
        if (p == null) throw new StubServer.BadRequest("no such departure");
        JsonObject buyer = new JsonObject();
        JsonObject known = buyers.has(memberNo) ? buyers.getAsJsonObject(memberNo) : new JsonObject();
        for (String f : new String[]{"Buyer_Name", "Buyer_Title", "Buyer_EmailAddress", "Buyer_MobileNo", "Buyer_PhoneZone", "Buyer_PhoneNo"}) {
            buyer.addProperty(f, known.has(f) ? Json.str(known, f) : "");
        }
        JsonArray paxNumbers = Json.array(body.get("PaxNumber"));
        JsonArray paxList = new JsonArray();
        for (JsonElement e : paxNumbers) {
            JsonObject n = e.getAsJsonObject();
            for (int i = 1; i <= Json.integer(n, "Number", 0); i++) {
                JsonObject pax = new JsonObject();
                pax.addProperty("PaxTitle", Json.str(n, "Title") + " " + i);
                pax.addProperty("PaxType", Json.str(n, "Title"));
                pax.add("Options", new JsonArray());
                paxList.add(pax);
            }
        }
        if (paxList.isEmpty()) throw new StubServer.BadRequest("PaxNumber must choose a passenger");
        JsonObject paxInfo = new JsonObject();
        paxInfo.addProperty("Instructions", "請填寫與護照相同的旅客資料");
        paxInfo.add("PaxDataList", paxList);
        paxInfo.add("Room", com.google.gson.JsonNull.INSTANCE);
        JsonObject require = new JsonObject();
        require.addProperty("Title", "特殊需求");
        require.add("Require", com.google.gson.JsonNull.INSTANCE);
        require.add("RequireList", new JsonArray());
        int[] total = {0};
        JsonObject price = new JsonObject();
        price.add("Price_Detail_List", priceRows(p, paxNumbers, total));
        price.addProperty("Promo_Discount_Name", "");
        price.addProperty("Promo_Discount", "0");
        price.addProperty("App_Promo_Mark", false);
        price.add("AppPromoDetail", com.google.gson.JsonNull.INSTANCE);
        price.addProperty("Total_Price", String.valueOf(total[0]));
        price.addProperty("ColaCoin_Mark", false);
        price.addProperty("ColaCoin_Discount", "0");
        price.addProperty("Coins_Redeem_Mode", "");
        price.add("ColaCoin_Disable_Des", com.google.gson.JsonNull.INSTANCE);
        JsonObject o = Json.base(null, null, null);
        o.add("Buyer", buyer);
        o.add("PaxInformation", paxInfo);
        o.add("MyPaxList", new JsonArray());
        o.add("Order_Require", require);
        o.add("PriceDetail", price);
        o.add("CabinPaxDataList", com.google.gson.JsonNull.INSTANCE);
        return StubResponse.ok(o);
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
        int[] total = {0};
        JsonArray rows = priceRows(p, Json.array(body.get("PaxNumber")), total);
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
            order.addProperty("Total_Price", String.valueOf(total[0]));
            orders.add(order);
        }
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
        price.addProperty("Promo_Discount_Name", "");
        price.addProperty("Promo_Discount", "0");
        price.addProperty("Total_Price", String.valueOf(total[0]));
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

    /** An order for the payment page (PaymentRoutes asks): each passenger's tour price, by passenger type. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject order = null;
        synchronized (orders) {
            for (JsonObject o : orders) if (Json.integer(o, "Order_No", 0) == orderNo) order = o;
        }
        if (order == null) return null;
        JsonArray paxList = Json.array(order.get("PaxList"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : paxList) counts.merge(Json.str(e.getAsJsonObject(), "Pax_Type"), 1, Integer::sum);
        JsonArray paxNumbers = new JsonArray();
        counts.forEach((type, n) -> {
            JsonObject number = new JsonObject();
            number.addProperty("Title", type);
            number.addProperty("Number", n);
            paxNumbers.add(number);
        });
        Map<String, Integer> each = new LinkedHashMap<>();
        JsonObject p = departure(Json.str(order, "Tour_Code"), Json.str(order, "Tour_Date"));
        for (JsonElement r : priceRows(p, paxNumbers, new int[1])) each.put(Json.str(r.getAsJsonObject(), "Title"), Json.integer(r.getAsJsonObject(), "ProductPrice", 0));
        String buyer = Json.str(order.getAsJsonObject("BuyerData"), "Buyer_Name");
        List<String> names = new ArrayList<>(java.util.Collections.singletonList(buyer));
        List<PaymentRoutes.Line> lines = new ArrayList<>();
        for (JsonElement e : paxList) {
            JsonObject pax = e.getAsJsonObject();
            names.add(Json.str(pax, "Pax_Title"));
            lines.add(new PaymentRoutes.Line("團費", Json.str(pax, "Pax_Title"), each.getOrDefault(Json.str(pax, "Pax_Type"), 0)));
        }
        if (lines.isEmpty()) lines = PaymentRoutes.Line.split("團費", List.of(buyer), Long.parseLong(Json.str(order, "Total_Price")));
        return new PaymentRoutes.Due(orderNo, "45", Json.str(order, "Tour_Name"), Json.str(order, "Tour_Date"), buyer, names, lines);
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
        JsonArray flights = new JsonArray();
        JsonObject flight = new JsonObject();
        flight.addProperty("Title", "去程");
        flight.addProperty("Flight_No", "VR101");
        flight.addProperty("Departure_Time", tourDate + " 08:30");
        flights.add(flight);
        JsonArray info = new JsonArray();
        info.add(titled("費用包含", "機票、住宿、行程中餐食"));
        JsonObject contract = new JsonObject();
        contract.addProperty("Title", "國外旅遊定型化契約");
        contract.addProperty("Path", "https://tour.api.example/contract.html");

        JsonObject o = Json.base(null, null, null);
        o.addProperty("PassengerType", "Normal");
        o.addProperty("Tour_Name", Json.str(p, "Pattern_Name"));
        o.addProperty("Retail_Price", Json.str(p, "Min_Price"));
        o.addProperty("Tour_Code", tourCode);
        o.addProperty("Total_Seat", "30");
        o.add("Departure_Detail", departureDetail);
        o.add("Transportation", flights);
        o.add("Illustrate_Detail", info);
        o.addProperty("Hotel_Mark", false);
        o.addProperty("Payment_Memo", "訂金每人10,000元");
        o.addProperty("Check_Content", "我已閱讀並同意旅遊契約");
        o.add("Check_Content_DetailList", contract);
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
            coin.addProperty("Redeem_Ratio", 1);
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

    /** Passenger types: title, remark, share of the departure's price, child (CnbRemark), adult. */
    private static final String[][] PAX_TYPES = {{"大人", "12歲以上", "1", "0", "1"}, {"小孩佔床", "2至11歲", "1", "1", "0"}, {"小孩不佔床", "2至11歲", "0.8", "1", "0"}};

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
        JsonObject o = Json.base(null, null, null);
        o.add("Departure_Date_List", list);
        return StubResponse.ok(o);
    }

    private StubResponse schedule(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject p = patternByNo(Json.str(body, "Pattern_No"));
        if (p == null) p = patternByTourCode(Json.str(body, "Tour_Code"));
        if (p == null) throw new StubServer.BadRequest("Pattern_No or Tour_Code must name a tour");
        String tourDate = Json.str(body, "Tour_Date");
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
        o.addProperty("Hotel_Price_Mark", false);
        o.add("Tour_Goday", goDay);
        o.addProperty("Account_Type", "B2C");
        // The member's favourite of what the heart adds: the departure when one is open, else the pattern.
        String traceNo = StubServer.area(HomeRoutes.class).traceNo(shared.memberNo(req), "團體旅遊", tourDate == null || tourDate.isBlank()
                ? Json.str(p, "Pattern_No") : "TourCode=" + tourCode(p, tourDate) + ",TourDate=" + tourDate);
        o.addProperty("TraceNo", traceNo);
        o.addProperty("TraceMark", traceNo != null);
        o.add("Share", share);
        o.addProperty("ButtonText", "立即報名");
        o.addProperty("Guarantee_Mark", false);
        o.addProperty("Guarantee_Memo", "");
        return StubResponse.ok(o);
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
        String start = Json.str(body, "Start_Date");
        String end = Json.str(body, "End_Date");
        // Month (yyyy/MM) -> departures, months in date order.
        Map<String, JsonArray> byMonth = new java.util.TreeMap<>();
        for (JsonObject p : destinationSearch(body)) {
            for (JsonElement d : Json.array(p.get("Departure_Dates"))) {
                String date = d.getAsString();
                if ((start != null && date.compareTo(start) < 0) || (end != null && date.compareTo(end) > 0)) continue;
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
        return StubResponse.ok(o);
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
        return StubResponse.ok(filterResponse(found));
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
        o.addProperty("noData", themeList.isEmpty() ? noDataMessage : null);
        o.addProperty("Account_Type", "");
        o.addProperty("Remark", "");
        o.add("Select_Destination", null);
        o.add("Select_Region", null);
        o.addProperty("MinDate", start);
        o.addProperty("MaxDate", end);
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
