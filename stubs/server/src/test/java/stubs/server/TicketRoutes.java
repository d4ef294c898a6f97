package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ticket.api.example, attraction tickets (api/service/TicketCartApi.kt, SearchApi.kt, CityApi.kt,
 * TicketApi.kt), over the catalogue of data/ticket/catalogue.json (one entry per ticket item, with
 * its city, country, cart type, fares and place (or Places), its own Notice_Remark, whether its
 * fares are priced by day (Period_Addon_Mark), and what its orders ask for: each traveller's fields
 * Pax_Info, the exchanger's Exchange_Info, a fare's entry sessions API_Sessions, the reminder of an
 * item ticketed by hand Not_AutoTicketing_Note), the countries of
 * countries.json, the popular tickets of popular.json, the members' carts of carts.json (Member_No
 * -> lines; edits last for the run) and the sales staff a buyer may name, sales.json:
 * <ul>
 * <li>GET /Ticket/ShoppingCart — TicketCartResponse {OB_, Dom_, ColaCultural_ShoppingCart_List}:
 *     the logged-in member's cart, split by the items' Cart_Type; a guest has an empty cart.</li>
 * <li>POST /Ticket/ShoppingCart/Maintain — body TicketSelectNumberRequest {Item_No, Use_Date,
 *     Show_Time, ShoppingCart_Mode, Fare_List [{Fare_No, Item_Nos}]}: puts the item (for that date
 *     and session) in the member's cart, replacing the same item and date (or the line of
 *     Origin_Use_Date); ShoppingCart_Mode modify with no quantity deletes the line. 401 without a
 *     member, 400 for an unknown item or fare, an empty date, or no quantity when adding. Answers
 *     TicketSelectNumberResponse {Result_Code "00", ShoppingCartFareList}.</li>
 * <li>GET /Ticket/ShoppingCart/ListFare/{Item_No}?GetType&amp;UseDate[&amp;ShowTime] —
 *     TicketSelectNumberResponse: the item's dates and fares, with the member's quantities in the
 *     cart for that date as the defaults; 404 for an unknown item.</li>
 * <li>GET portal.api.example /Portal/Ticket/首頁1 — TicketPopularCityResponse (group 首頁1), the
 *     popular cities of the ticket home's popular-city group (Group_Type K of TKNew in
 *     home/home_index.json), so the search page and the home show one list.</li>
 * <li>GET /Ticket/Search/Init — SearchResultResponse with PopularTicket_List.</li>
 * <li>POST /Ticket/Search/KeyWord — body Search {City_Code, Key_Word}: cities (Module_Code 22)
 *     and tickets (24) whose names hold the keyword, within City_Code unless it is 全部;
 *     Search_Result "00" with results, "01" without.</li>
 * <li>GET /Ticket/Common/City — CountryResponse of every country; GET /Ticket/Common/City/{Code}
 *     — the country with that code, or the country holding the city with that code.</li>
 * <li>GET /Ticket/Products/{Code} — with PageType: TicketResponse {Ticket}, the tickets (items
 *     grouped by Ticket_Seq) of a city or country code, sorted by SortBy=price (SortRev for
 *     descending), PageIndex from 1 of PageSize; a country page lists its cities in Filter_List.
 *     Without PageType, Code is a Ticket_Seq: TicketStoreResponse {Ticket}, that ticket's store
 *     page with its items and places. 404 when nothing matches.</li>
 * <li>GET /Ticket/Products/TicketItem/{Item_No} — TicketItemDetailResponse {TicketItemFeature},
 *     the item's page: pictures, fares, places, notes, share link; 404 for an unknown item.</li>
 * <li>GET /Ticket/Products/FareDate/{Fare_No} — TicketFarePriceAndDateResponse {FareDate}: the
 *     fare's item's dates as ListFare gives them and the fare's price on each open day; 404 for an
 *     unknown fare.</li>
 * <li>GET /Ticket/Order/OrderTerms — TicketOrderResponse {Order_Terms}.</li>
 * <li>POST /Ticket/Order/Initial — body TicketOrderRequest {Account_Type, ShoppingCart_List
 *     [{Fare_No, Use_Date, Show_Time, Item_Nos}]}: TicketOrderResponse {OrderInfo}, the order form
 *     of the chosen cart lines (items, fares and total, the buyer data of customers.json or else the
 *     member's own, delivery ways, the sales staff of sales.json), with the member's unused ticket
 *     coupons (Promo_List), the travellers' fields of items with Pax_Info (Pax_List), the member's
 *     travellers (MyPax_List, MemberRoutes.travellers), the exchanger's fields of items with
 *     Exchange_Info (Exchange_List), APIShowTimeMark on fares with API_Sessions and the items'
 *     Not_AutoTicketing_Note; no coin offer.
 *     401 without a member, 400 for an empty list or an unknown fare.</li>
 * <li>POST /Ticket/Order/OrderRetail and /Ticket/Order/UseColaCoins — body
 *     TicketOrderRetailRequest: TicketOrderResponse {OrderRetail}, the priced total less the
 *     Promo_Code's discount: a ticket coupon (票券) the member holds unused, on a total that reaches
 *     its threshold; any other code answers Promo_Error_Msg with the reason.</li>
 * <li>POST /Ticket/Order/ChooseShowTime — body TicketOrderSessionRequest {Fare_No, Use_Date,
 *     Item_Nums}: TicketOrderSessionResponse, the fare's API_Sessions with the seats left that day
 *     (nums) and whether they hold Item_Nums; none on a Forbid_Dates day; 400 for a fare without.</li>
 * <li>POST /Ticket/Order/CheckPaxList — TicketOrderResponse, empty ErrorPaxList_List when every
 *     traveller value is filled, else one TicketOrderPaxError per traveller with the blank keys.</li>
 * <li>POST /Ticket/Order/Insert — body TicketOrderSendOrderRequest: checks the buyer e-mail and
 *     mobile, every traveller the items need and the exchanger's fields (ErrorOrderInfo lists the
 *     wrong fields), then the promo code as OrderRetail does and each session's seats (400 with the
 *     reason); stores the order under a new Order_No with the sales person of Sales_User, the
 *     travellers, exchanger, sessions, discount (a coupon not Reused_Mark is used up) and each
 *     item's notes as its page gives them, removes its lines from the member's cart and answers
 *     TicketOrderResponse {OrderDetail}.</li>
 * <li>GET /Ticket/Order/SendMail/{Order_No} — the Send_Url of a placed order: BaseResponse (Msg
 *     "sent"); 404 for an order this run didn't store.</li>
 * </ul>
 */
public final class TicketRoutes implements Routes {
    public static final String HOST = "ticket.api.example";
    private static final String ALL = "全部";
    /** The business type (Promo_Biz_Type) of ticket coupons in member/promos.json. */
    public static final String PROMO_BIZ_TYPE = "票券";

    /** The catalogue, by Item_No. */
    public final Map<Integer, JsonObject> items = new ConcurrentHashMap<>();
    public final List<JsonObject> countries = new CopyOnWriteArrayList<>();
    public final List<JsonObject> popular = new CopyOnWriteArrayList<>();
    /** Member_No -> cart lines {Item_No, Use_Date, Show_Time, Fares: {Fare_No -> Item_Nos}}. */
    public final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    /** Member_No -> buyer data the order form starts with. */
    public final Map<String, JsonObject> customers = new ConcurrentHashMap<>();
    /** The sales staff a buyer may name on an order: {Sales_Id, Sales_Name, Sales_Phone}. */
    public final List<JsonObject> sales = new CopyOnWriteArrayList<>();
    /** Orders placed this run, by Order_No. */
    public final Map<Integer, JsonObject> orders = new ConcurrentHashMap<>();
    private int nextOrderNo = 7000001;
    /** The ticket home's ad groups (TKNew of home/home_index.json). */
    private JsonArray homeGroups;
    private StubServer.Shared shared;

    @Override
    public String area() {
        return "ticket";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        this.shared = shared;
        for (JsonElement e : seed.array("catalogue")) {
            JsonObject o = e.getAsJsonObject();
            items.put(o.get("Item_No").getAsInt(), o);
        }
        for (JsonElement e : seed.array("countries")) countries.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("popular")) popular.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("sales")) sales.add(e.getAsJsonObject());
        homeGroups = new Seed("home").object("home_index").getAsJsonArray("TKNew");
        if (seed.has("carts")) {
            for (Map.Entry<String, JsonElement> e : seed.object("carts").entrySet()) {
                List<JsonObject> lines = new CopyOnWriteArrayList<>();
                for (JsonElement l : e.getValue().getAsJsonArray()) lines.add(l.getAsJsonObject());
                carts.put(e.getKey(), lines);
            }
        }
        router.get(HOST, "/Ticket/ShoppingCart", this::cart);
        router.post(HOST, "/Ticket/ShoppingCart/Maintain", this::maintain);
        router.get(HOST, "/Ticket/ShoppingCart/ListFare/{Item_No}", this::listFare);
        router.get(HOST, "/Ticket/Search/Init", this::searchInit);
        // api/service/TicketHomeApi.kt: the popular cities the search page shows
        router.get("portal.api.example", "/Portal/Ticket/首頁1", req -> popularCities());
        router.post(HOST, "/Ticket/Search/KeyWord", this::search);
        router.get(HOST, "/Ticket/Common/City", req -> countryResponse(countries));
        // CityApi (all places of the cities page) is built on TICKET_URL, another host name.
        router.get("ticket-api.travel.example", "/Ticket/Common/City", req -> countryResponse(countries));
        router.get(HOST, "/Ticket/Common/City/{Code}", this::country);
        router.get(HOST, "/Ticket/Products/TicketItem/{Item_No}", this::itemDetail);
        router.get(HOST, "/Ticket/Products/FareDate/{Fare_No}", this::fareDate);
        router.get(HOST, "/Ticket/Products/{Code}", this::products);
        router.get(HOST, "/Ticket/Order/OrderTerms", req -> StubResponse.ok(Json.baseWith("Order_Terms",
                new com.google.gson.JsonPrimitive("訂購須知：票券一經開立，依各商品退票規定辦理。"))));
        router.post(HOST, "/Ticket/Order/Initial", this::orderInitial);
        router.post(HOST, "/Ticket/Order/OrderRetail", this::orderRetail);
        router.post(HOST, "/Ticket/Order/UseColaCoins", this::orderRetail);
        router.post(HOST, "/Ticket/Order/ChooseShowTime", this::chooseShowTime);
        router.post(HOST, "/Ticket/Order/CheckPaxList", this::checkPaxList);
        router.post(HOST, "/Ticket/Order/Insert", this::orderInsert);
        router.get(HOST, "/Ticket/Order/SendMail/{Order_No}", this::sendMail);
        if (seed.has("customers")) {
            for (Map.Entry<String, JsonElement> e : seed.object("customers").entrySet()) customers.put(e.getKey(), e.getValue().getAsJsonObject());
        }
    }

    /**
     * The ticket home's popular-city modules (the K groups of TKNew in home/home_index.json) as the
     * portal's group 首頁1: Module {Module_Text, Module_Remark, Index_Max, Other_Max, ModuleItem_List},
     * whose items carry Item_Price as a number.
     */
    private StubResponse popularCities() {
        JsonArray modules = new JsonArray();
        for (JsonElement g : homeGroups) {
            if (!"K".equals(Json.str(g.getAsJsonObject(), "Group_Type"))) continue;
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("Module_List")) {
                JsonObject module = m.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement i : module.getAsJsonArray("ModuleItem_List")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    String price = Json.str(item, "Item_Price");
                    item.addProperty("Item_Price", price == null || price.isEmpty() ? 0 : Integer.parseInt(price));
                    item.addProperty("Item_Promotion", "");
                    items.add(item);
                }
                JsonObject out = new JsonObject();
                out.addProperty("Module_Text", Json.str(module, "Module_Text"));
                out.addProperty("Module_Remark", Json.str(module, "Module_Remark"));
                out.addProperty("Index_Max", items.size());
                out.addProperty("Other_Max", 0);
                out.add("ModuleItem_List", items);
                modules.add(out);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("Group_Name", "首頁1");
        group.add("Module_List", modules);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject res = Json.baseWith("ModuleData_List", groups);
        res.add("ModuleProduct_List", new JsonArray());
        return StubResponse.ok(res);
    }

    /**
     * Whether [type] is a ticket product's Account_Type (an item's Cart_Type: OB, Dom, ...), which a
     * ticket page sends as the business type of its coupons.
     */
    public boolean isAccountType(String type) {
        for (JsonObject item : items.values()) if (Json.str(item, "Cart_Type").equals(type)) return true;
        return false;
    }

    private StubResponse cart(StubRequest req) {
        String memberNo = shared.memberNo(req);
        List<JsonObject> lines = memberNo == null ? List.of() : carts.getOrDefault(memberNo, List.of());
        JsonObject res = Json.base(null, null, null);
        res.add("OB_ShoppingCart_List", cartList(lines, "OB"));
        res.add("Dom_ShoppingCart_List", cartList(lines, "Dom"));
        res.add("ColaCultural_ShoppingCart_List", cartList(lines, "ColaCultural"));
        return StubResponse.ok(res);
    }

    /** One cart part (TicketCartList): the lines whose item has that Cart_Type. */
    private JsonObject cartList(List<JsonObject> lines, String cartType) {
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject line : lines) {
            JsonObject item = items.get(line.get("Item_No").getAsInt());
            if (!cartType.equals(Json.str(item, "Cart_Type"))) continue;
            JsonArray fares = new JsonArray();
            JsonObject counts = line.getAsJsonObject("Fares");
            for (JsonElement f : Json.array(item.get("Fares"))) {
                JsonObject fare = f.getAsJsonObject();
                String fareNo = Json.str(fare, "Fare_No");
                int nos = counts.has(fareNo) ? counts.get(fareNo).getAsInt() : 0;
                if (nos == 0) continue;
                int price = fare.get("Retail_Price").getAsInt();
                JsonObject out = new JsonObject();
                out.addProperty("Fare_No", fare.get("Fare_No").getAsInt());
                out.addProperty("Fare_Name", Json.str(fare, "Fare_Name"));
                out.addProperty("Item_Nos", nos);
                out.addProperty("Retail_Price", price);
                out.addProperty("Retail_Total_Price", price * nos);
                out.addProperty("Modify_Mark", true);
                fares.add(out);
                total += price * nos;
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("Item_No", item.get("Item_No").getAsInt());
            cart.addProperty("Ticket_Name", Json.str(item, "Ticket_Name"));
            cart.addProperty("Item_Name", Json.str(item, "Item_Name"));
            cart.addProperty("Use_Date_Display", Json.str(line, "Use_Date"));
            cart.addProperty("Show_Time_Text", Json.str(line, "Show_Time") == null ? "" : Json.str(line, "Show_Time"));
            cart.addProperty("Show_Time_Value", Json.str(line, "Show_Time") == null ? "" : Json.str(line, "Show_Time"));
            cart.addProperty("Item_Checkout_Mark", true);
            cart.addProperty("Item_Memo", "");
            cart.addProperty("Pic_Url", Json.str(item, "Pic_Url"));
            cart.add("Fare_List", fares);
            cart.addProperty("Modify_Mark", true);
            list.add(cart);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Checkout_Mark", !list.isEmpty());
        out.addProperty("Retail_Total", total);
        out.add("Item_List", list);
        out.addProperty("Cart_Title_Note", "");
        return out;
    }

    private StubResponse maintain(StubRequest req) throws Exception {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入會員", "member token missing or not valid");
        JsonObject body = req.jsonObject();
        JsonObject item = null;
        try {
            item = items.get(Integer.parseInt(String.valueOf(Json.str(body, "Item_No"))));
        } catch (NumberFormatException ignored) {
            // an Item_No that is no number is an unknown item
        }
        if (item == null) throw new StubServer.BadRequest(400, "查無此商品", "unknown Item_No " + Json.str(body, "Item_No"));
        String useDate = Json.str(body, "Use_Date");
        if (useDate == null || useDate.isBlank()) throw new StubServer.BadRequest(400, "請選擇使用日期", "Use_Date is required");
        JsonObject counts = new JsonObject();
        int total = 0;
        for (JsonElement e : Json.array(body.get("Fare_List"))) {
            JsonObject f = e.getAsJsonObject();
            String fareNo = Json.str(f, "Fare_No");
            boolean known = false;
            for (JsonElement k : Json.array(item.get("Fares"))) known |= Json.str(k.getAsJsonObject(), "Fare_No").equals(fareNo);
            if (!known) throw new StubServer.BadRequest(400, "查無此票種", "unknown Fare_No " + fareNo);
            int nos = Json.integer(f, "Item_Nos", 0);
            if (nos < 0) throw new StubServer.BadRequest(400, "張數錯誤", "Item_Nos below 0");
            if (nos > 0) counts.addProperty(fareNo, nos);
            total += nos;
        }
        boolean modify = "modify".equalsIgnoreCase(Json.str(body, "ShoppingCart_Mode"));
        if (total == 0 && !modify) throw new StubServer.BadRequest(400, "請選擇購買張數", "no quantity in Fare_List");
        JsonObject line = new JsonObject();
        line.addProperty("Item_No", item.get("Item_No").getAsInt());
        line.addProperty("Use_Date", useDate);
        String showTime = Json.str(body, "Show_Time");
        if (showTime != null) line.addProperty("Show_Time", showTime);
        line.add("Fares", counts);
        List<JsonObject> cart = carts.computeIfAbsent(memberNo, k -> new CopyOnWriteArrayList<>());
        // a changed line (Origin_Use_Date given) or the same item and date replaces the old line
        String originDate = Json.str(body, "Origin_Use_Date");
        for (JsonObject old : cart) {
            boolean sameItem = old.get("Item_No").getAsInt() == item.get("Item_No").getAsInt();
            String oldDate = Json.str(old, "Use_Date");
            if (sameItem && (oldDate.equals(useDate) || oldDate.equals(originDate))) cart.remove(old);
        }
        // a change to no quantity at all is how the cart deletes a line
        if (total > 0) cart.add(line);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Result_Code", "00");
        res.add("ShoppingCartFareList", selectNumberOf(item, useDate, cart));
        return StubResponse.ok(res);
    }

    /**
     * The item's fares for a date, as the select-number screen reads them (TicketSelectNumber):
     * dated items (Date_Mark) may be used from Effect_Start_Date to Effect_End_Date except the
     * Forbid_Dates; each fare with its price and the quantity already in the member's cart for that
     * date (Default_Nos), at most Max_Nos.
     */
    private JsonObject selectNumberOf(JsonObject item, String useDate, List<JsonObject> cartLines) {
        JsonObject counts = new JsonObject();
        for (JsonObject line : cartLines) {
            if (line.get("Item_No").getAsInt() == item.get("Item_No").getAsInt()
                    && String.valueOf(useDate).equals(Json.str(line, "Use_Date"))) {
                counts = line.getAsJsonObject("Fares");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Account_Type", Json.str(item, "Cart_Type"));
        o.addProperty("Item_No", String.valueOf(item.get("Item_No").getAsInt()));
        o.addProperty("Date_Mark", item.has("Date_Mark") ? Json.bool(item, "Date_Mark") : true);
        o.addProperty("Effect_Start_Date", item.has("Effect_Start_Date") ? Json.str(item, "Effect_Start_Date") : "2026/01/01");
        o.addProperty("Effect_End_Date", item.has("Effect_End_Date") ? Json.str(item, "Effect_End_Date") : "2027/12/31");
        o.add("Forbid_Dates", item.has("Forbid_Dates") ? item.get("Forbid_Dates").deepCopy() : new JsonArray());
        o.add("Forbid_Weekdays", new JsonArray());
        o.add("ShowTimes_List", item.has("ShowTimes_List") ? item.get("ShowTimes_List").deepCopy() : new JsonArray());
        JsonArray fares = new JsonArray();
        for (JsonElement e : Json.array(item.get("Fares"))) {
            JsonObject fare = e.getAsJsonObject();
            String fareNo = Json.str(fare, "Fare_No");
            JsonObject out = new JsonObject();
            out.addProperty("Fare_No", fare.get("Fare_No").getAsInt());
            out.addProperty("Fare_Name", Json.str(fare, "Fare_Name"));
            out.addProperty("Fare_Memo", "");
            out.addProperty("Retail_Mark", true);
            out.addProperty("Retail_Price", fare.get("Retail_Price").getAsInt());
            out.addProperty("Limit_Nos", 0);
            out.addProperty("Max_Nos", 10);
            out.addProperty("Default_Nos", counts.has(fareNo) ? counts.get(fareNo).getAsInt() : 0);
            out.addProperty("Fare_Content_Remark", "");
            out.addProperty("Allow_Sale_Mark", true);
            fares.add(out);
        }
        o.add("Fare_List", fares);
        return o;
    }

    private StubResponse listFare(StubRequest req) throws Exception {
        JsonObject item = null;
        try {
            item = items.get(Integer.parseInt(req.pathParam("Item_No")));
        } catch (NumberFormatException ignored) {
            // an Item_No that is no number is an unknown item
        }
        if (item == null) throw new StubServer.BadRequest(404, "查無此商品", "unknown Item_No " + req.pathParam("Item_No"));
        String memberNo = shared.memberNo(req);
        List<JsonObject> lines = memberNo == null ? List.of() : carts.getOrDefault(memberNo, List.of());
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Result_Code", "00");
        res.add("ShoppingCartFareList", selectNumberOf(item, req.query("UseDate"), lines));
        return StubResponse.ok(res);
    }

    private StubResponse searchInit(StubRequest req) {
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Search_Result", "00");
        res.add("Search_List", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonObject p : popular) list.add(p.deepCopy());
        res.add("PopularTicket_List", list);
        return StubResponse.ok(res);
    }

    private StubResponse search(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String keyWord = Json.str(body, "Key_Word");
        if (keyWord == null || keyWord.isBlank()) throw new StubServer.BadRequest(400, "請輸入關鍵字", "Key_Word is required");
        String cityCode = Json.str(body, "City_Code");
        boolean anyCity = cityCode == null || cityCode.isBlank() || ALL.equals(cityCode);
        String kw = keyWord.trim().toLowerCase(Locale.ROOT);
        JsonArray cities = new JsonArray();
        for (JsonObject country : countries) {
            for (JsonElement c : Json.array(country.get("City_List"))) {
                JsonObject city = c.getAsJsonObject();
                if (!anyCity && !cityCode.equals(Json.str(city, "City_Code"))) continue;
                if (!Json.str(city, "City_Name").toLowerCase(Locale.ROOT).contains(kw)) continue;
                cities.add(row(Json.str(city, "City_Name"), Json.str(city, "City_Code"), Json.str(country, "Country_Name")));
            }
        }
        JsonArray tickets = new JsonArray();
        List<Integer> nos = new ArrayList<>(items.keySet());
        nos.sort(null);
        for (int no : nos) {
            JsonObject item = items.get(no);
            if (!anyCity && !cityCode.equals(Json.str(item, "City_Code"))) continue;
            String name = Json.str(item, "Ticket_Name") + " " + Json.str(item, "Item_Name");
            if (!name.toLowerCase(Locale.ROOT).contains(kw)) continue;
            tickets.add(row(Json.str(item, "Ticket_Name"), String.valueOf(no), Json.str(item, "City_Name")));
        }
        JsonArray blocks = new JsonArray();
        if (!cities.isEmpty()) blocks.add(block("22", cities));
        if (!tickets.isEmpty()) blocks.add(block("24", tickets));
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Search_Result", blocks.isEmpty() ? "01" : "00");
        res.add("Search_List", blocks);
        res.add("PopularTicket_List", new JsonArray());
        return StubResponse.ok(res);
    }

    private static JsonObject row(String text, String value, String place) {
        JsonObject o = new JsonObject();
        o.addProperty("Item_Text", text);
        o.addProperty("Item_Value", value);
        o.addProperty("Item_Place", place);
        return o;
    }

    private static JsonObject block(String moduleCode, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("Module_Code", moduleCode);
        o.add("Item_List", rows);
        return o;
    }

    private StubResponse country(StubRequest req) throws Exception {
        String code = req.pathParam("Code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject country : countries) {
            boolean match = code.equalsIgnoreCase(Json.str(country, "Country_Code"));
            for (JsonElement c : Json.array(country.get("City_List"))) {
                match |= code.equalsIgnoreCase(Json.str(c.getAsJsonObject(), "City_Code"));
            }
            if (match) found.add(country);
        }
        if (found.isEmpty()) throw new StubServer.BadRequest(404, "查無此城市", "no country or city " + code);
        return countryResponse(found);
    }

    private static StubResponse countryResponse(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) out.add(c.deepCopy());
        return StubResponse.ok(Json.baseWith("Country_List", out));
    }

    private StubResponse products(StubRequest req) throws Exception {
        String code = req.pathParam("Code");
        if (req.query("PageType") == null) return store(code);
        String sortBy = req.query("SortBy");
        boolean rev = "true".equalsIgnoreCase(req.query("SortRev"));
        int pageIndex = Math.max(1, parseInt(req.query("PageIndex"), 1));
        int pageSize = Math.max(1, parseInt(req.query("PageSize"), 20));
        String pageTitle = null;
        JsonArray filters = new JsonArray();
        for (JsonObject country : countries) {
            if (code.equalsIgnoreCase(Json.str(country, "Country_Code"))) {
                pageTitle = Json.str(country, "Country_Name");
                for (JsonElement c : Json.array(country.get("City_List"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("Filter_Name", Json.str(c.getAsJsonObject(), "City_Name"));
                    f.addProperty("Filter_Value", Json.str(c.getAsJsonObject(), "City_Code"));
                    f.addProperty("Filter_Url", "");
                    filters.add(f);
                }
            }
            for (JsonElement c : Json.array(country.get("City_List"))) {
                if (code.equalsIgnoreCase(Json.str(c.getAsJsonObject(), "City_Code"))) pageTitle = Json.str(c.getAsJsonObject(), "City_Name");
            }
        }
        // tickets: the items of that city or country, grouped by Ticket_Seq in catalogue order
        Map<String, List<JsonObject>> bySeq = new java.util.LinkedHashMap<>();
        List<Integer> nos = new ArrayList<>(items.keySet());
        nos.sort(null);
        for (int no : nos) {
            JsonObject item = items.get(no);
            if (!code.equalsIgnoreCase(Json.str(item, "City_Code")) && !code.equalsIgnoreCase(Json.str(item, "Country_Code"))) continue;
            bySeq.computeIfAbsent(Json.str(item, "Ticket_Seq"), k -> new ArrayList<>()).add(item);
        }
        if (pageTitle == null && bySeq.isEmpty()) throw new StubServer.BadRequest(404, "查無票券", "no city or country " + code);
        List<List<JsonObject>> groups = new ArrayList<>(bySeq.values());
        if ("price".equalsIgnoreCase(sortBy)) {
            groups.sort(java.util.Comparator.comparingInt(TicketRoutes::lowestPrice));
            if (rev) java.util.Collections.reverse(groups);
        }
        JsonArray tickets = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(groups.size(), pageIndex * pageSize); i++) {
            List<JsonObject> group = groups.get(i);
            JsonObject first = group.get(0);
            JsonObject t = new JsonObject();
            t.addProperty("Ticket_Name", Json.str(first, "Ticket_Name"));
            t.addProperty("Pic_Url", Json.str(first, "Pic_Url"));
            t.addProperty("Small_Pic_Url", Json.str(first, "Small_Pic_Url"));
            t.addProperty("English_Name", "");
            t.addProperty("Ticket_Seq", Json.str(first, "Ticket_Seq"));
            JsonArray list = new JsonArray();
            for (JsonObject item : group) {
                JsonObject ti = new JsonObject();
                ti.addProperty("Item_No", item.get("Item_No").getAsInt());
                ti.addProperty("Item_Name", Json.str(item, "Item_Name"));
                ti.addProperty("Original_Price_Remark", "");
                ti.addProperty("Retail_Price", String.valueOf(lowestPrice(List.of(item))));
                ti.addProperty("Expand_Mark", true);
                ti.addProperty("Price_Discount", "");
                ti.addProperty("Cross_Out_Mark", false);
                ti.add("TicketItem_Type_List", new JsonArray());
                list.add(ti);
            }
            t.add("Item_List", list);
            tickets.add(t);
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("Pic_Url", "");
        ticket.addProperty("Small_Pic_Url", "");
        ticket.addProperty("Page_Type", req.query("PageType"));
        ticket.addProperty("Page_Title", pageTitle == null ? code : pageTitle);
        ticket.addProperty("Page_SubTitle", "");
        ticket.add("Filter_List", filters);
        ticket.add("Ticket_List", tickets);
        ticket.add("PopularTicket_List", new JsonArray());
        return StubResponse.ok(Json.baseWith("Ticket", ticket));
    }

    private static int lowestPrice(List<JsonObject> group) {
        int low = Integer.MAX_VALUE;
        for (JsonObject item : group) {
            for (JsonElement f : Json.array(item.get("Fares"))) low = Math.min(low, f.getAsJsonObject().get("Retail_Price").getAsInt());
        }
        return low == Integer.MAX_VALUE ? 0 : low;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private StubResponse store(String ticketSeq) throws Exception {
        List<JsonObject> group = new ArrayList<>();
        List<Integer> nos = new ArrayList<>(items.keySet());
        nos.sort(null);
        for (int no : nos) if (ticketSeq.equals(Json.str(items.get(no), "Ticket_Seq"))) group.add(items.get(no));
        if (group.isEmpty()) throw new StubServer.BadRequest(404, "查無此票券", "no Ticket_Seq " + ticketSeq);
        JsonObject first = group.get(0);
        JsonObject store = new JsonObject();
        store.addProperty("Ticket_Name", Json.str(first, "Ticket_Name"));
        store.addProperty("English_Name", "");
        store.addProperty("Ticket_Brief", Json.str(first, "Ticket_Name") + "（" + Json.str(first, "City_Name") + "）");
        store.addProperty("Pic_Url", Json.str(first, "Pic_Url"));
        store.addProperty("Small_Pic_Url", Json.str(first, "Small_Pic_Url"));
        store.addProperty("Item_Count", group.size());
        store.add("Place_List", places(first));
        JsonArray list = new JsonArray();
        for (JsonObject item : group) {
            JsonObject it = new JsonObject();
            it.addProperty("Item_Name", Json.str(item, "Item_Name"));
            it.addProperty("Link_Type", "25");
            it.addProperty("Link_Params", String.valueOf(item.get("Item_No").getAsInt()));
            it.add("Pic_List", pics(Json.str(item, "Pic_Url")));
            it.add("Small_Pic_List", pics(Json.str(item, "Small_Pic_Url")));
            it.addProperty("Original_Price_Remark", "");
            it.addProperty("Cross_Out_Mark", false);
            it.addProperty("Retail_Price", lowestPrice(List.of(item)));
            it.addProperty("Price_Discount", "");
            it.add("TicketItem_Type_List", new JsonArray());
            list.add(it);
        }
        store.add("Item_List", list);
        return StubResponse.ok(Json.baseWith("Ticket", store));
    }

    private static JsonArray pics(String url) {
        JsonArray a = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("Pic_Url", url);
        a.add(p);
        return a;
    }

    /** The item's places: its Places, or its one Place. */
    private static JsonArray places(JsonObject item) {
        if (item.has("Places")) return item.getAsJsonArray("Places").deepCopy();
        JsonArray a = new JsonArray();
        if (item.has("Place")) a.add(item.get("Place").deepCopy());
        return a;
    }

    /**
     * The item's notes, as its page and each order of it show them: how to use it and the
     * cancellation rule, which every item shares, and its own Notice_Remark.
     */
    private static void remarks(JsonObject item, JsonObject out) {
        out.addProperty("Use_Remark", "請於使用日當天出示電子票券。");
        out.addProperty("Notice_Remark", item.has("Notice_Remark") ? Json.str(item, "Notice_Remark") : "");
        out.addProperty("Return_Rule", "使用日前 3 天可免費取消。");
    }

    /**
     * TicketFarePriceAndDateResponse {FareDate} of a fare (the price calendar of an item with
     * Period_Addon_Mark): the item's Effect_Start_Date to Effect_End_Date and Forbid_Dates, as
     * ListFare gives them, and a CalendarPrice_List note with the fare's price on each open day
     * (Date as yyyy-MM-dd, which the calendar reads for notes); 404 for an unknown fare.
     */
    private StubResponse fareDate(StubRequest req) throws Exception {
        JsonObject[] f = fare(req.pathParam("Fare_No"));
        if (f == null) throw new StubServer.BadRequest(404, "查無此票種", "unknown Fare_No " + req.pathParam("Fare_No"));
        JsonObject days = selectNumberOf(f[0], null, List.of());
        JsonArray forbid = days.getAsJsonArray("Forbid_Dates");
        java.time.format.DateTimeFormatter slash = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
        java.time.LocalDate last = java.time.LocalDate.parse(Json.str(days, "Effect_End_Date"), slash);
        JsonArray prices = new JsonArray();
        for (java.time.LocalDate d = java.time.LocalDate.parse(Json.str(days, "Effect_Start_Date"), slash); !d.isAfter(last); d = d.plusDays(1)) {
            if (forbid.contains(new com.google.gson.JsonPrimitive(d.format(slash)))) continue;
            JsonObject note = new JsonObject();
            note.addProperty("Date", d.toString());
            note.addProperty("Retail_Price", "$" + String.format(Locale.ROOT, "%,d", f[1].get("Retail_Price").getAsInt()));
            note.addProperty("Retail_Price_Color", "#FC4C02");
            prices.add(note);
        }
        JsonObject o = new JsonObject();
        for (String k : new String[] {"Effect_Start_Date", "Effect_End_Date", "Forbid_Dates"}) o.add(k, days.get(k));
        o.add("CalendarPrice_List", prices);
        return StubResponse.ok(Json.baseWith("FareDate", o));
    }

    /** Not_AutoTicketing_Note of an order form: the notes of its items that are ticketed by hand, each once. */
    private String manualTicketingNote(JsonArray orderItems) {
        java.util.Set<String> notes = new java.util.LinkedHashSet<>();
        for (JsonElement e : orderItems) {
            String note = Json.str(items.get(e.getAsJsonObject().get("Item_No").getAsInt()), "Not_AutoTicketing_Note");
            if (note != null && !note.isEmpty()) notes.add(note);
        }
        return String.join("\n", notes);
    }

    private StubResponse itemDetail(StubRequest req) throws Exception {
        JsonObject item = null;
        try {
            item = items.get(Integer.parseInt(req.pathParam("Item_No")));
        } catch (NumberFormatException ignored) {
            // an Item_No that is no number is an unknown item
        }
        if (item == null) throw new StubServer.BadRequest(404, "查無此商品", "unknown Item_No " + req.pathParam("Item_No"));
        JsonObject d = new JsonObject();
        d.add("Pic_List", pics(Json.str(item, "Pic_Url")));
        JsonArray small = new JsonArray();
        JsonObject sp = new JsonObject();
        sp.addProperty("Pic_Url", Json.str(item, "Small_Pic_Url"));
        small.add(sp);
        d.add("Small_Pic_List", small);
        JsonArray fares = new JsonArray();
        for (JsonElement e : Json.array(item.get("Fares"))) {
            JsonObject fare = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("Fare_No", Json.str(fare, "Fare_No"));
            f.addProperty("Fare_Name", Json.str(fare, "Fare_Name"));
            f.addProperty("Fare_Memo", "");
            f.addProperty("Original_Price_Remark", "");
            f.addProperty("Cross_Out_Mark", false);
            f.addProperty("Retail_Price", Json.str(fare, "Retail_Price"));
            f.addProperty("ShowTime_Mark", false);
            f.addProperty("BookingFee_Memo", "");
            f.addProperty("Pax_Type", "");
            f.addProperty("Retail_Mark", true);
            f.addProperty("Allow_Sale_Mark", true);
            f.addProperty("Fare_Content_Remark", "");
            f.add("Fare_Type_List", new JsonArray());
            fares.add(f);
        }
        d.add("Fare_List", fares);
        d.addProperty("Delivery_Type", "電子票券");
        d.add("Place_List", places(item));
        d.addProperty("Ticket_Name", Json.str(item, "Ticket_Name"));
        d.addProperty("Item_Name", Json.str(item, "Item_Name"));
        d.addProperty("Ticket_Brief", Json.str(item, "Ticket_Name") + " " + Json.str(item, "Item_Name"));
        d.addProperty("Item_Remark", "");
        remarks(item, d);
        d.addProperty("Nationality_Notice", "");
        String traceNo = StubServer.area(HomeRoutes.class).traceNo(shared.memberNo(req), "票券", Json.str(item, "Item_No"));
        d.addProperty("Trace_Mark", traceNo != null);
        d.addProperty("Trace_No", traceNo == null ? "" : traceNo);
        d.add("LinkInfo_List", new JsonArray());
        d.add("ItemExField_List", new JsonArray());
        d.addProperty("Promotion_Remark", "");
        d.addProperty("Share_Url", "https://www.travel.example/ticket/" + item.get("Item_No").getAsInt());
        d.addProperty("Period_Addon_Mark", Json.bool(item, "Period_Addon_Mark"));
        d.addProperty("English_Name", "");
        d.addProperty("Account_Type", Json.str(item, "Cart_Type"));
        d.addProperty("City_Code", Json.str(item, "City_Code"));
        d.add("PopularTicket_List", new JsonArray());
        d.addProperty("Date_Mark", !item.has("Date_Mark") || Json.bool(item, "Date_Mark"));
        d.addProperty("ShowTime_Mark", item.has("ShowTimes_List"));
        d.addProperty("Forbid_Start_Remark", "");
        d.add("TicketItem_Type_List", new JsonArray());
        return StubResponse.ok(Json.baseWith("TicketItemFeature", d));
    }

    /** The fare of that Fare_No and its item, or null. */
    private JsonObject[] fare(String fareNo) {
        for (JsonObject item : items.values()) {
            for (JsonElement f : Json.array(item.get("Fares"))) {
                if (Json.str(f.getAsJsonObject(), "Fare_No").equals(fareNo)) return new JsonObject[] {item, f.getAsJsonObject()};
            }
        }
        return null;
    }

    /** The ordered lines grouped by item: TicketOrderItem {Item_No, Ticket_Name, Retail_Price, Fare_List}. */
    private JsonArray orderItems(JsonArray cartList) throws StubServer.BadRequest {
        if (cartList.isEmpty()) throw new StubServer.BadRequest(400, "請選擇要結帳的票券", "ShoppingCart_List is empty");
        Map<Integer, JsonObject> byItem = new java.util.LinkedHashMap<>();
        for (JsonElement e : cartList) {
            JsonObject line = e.getAsJsonObject();
            JsonObject[] f = fare(Json.str(line, "Fare_No"));
            if (f == null) throw new StubServer.BadRequest(400, "查無此票種", "unknown Fare_No " + Json.str(line, "Fare_No"));
            int count = parseInt(Json.str(line, "Item_Nos"), 0);
            int price = f[1].get("Retail_Price").getAsInt();
            JsonObject item = byItem.computeIfAbsent(f[0].get("Item_No").getAsInt(), no -> {
                JsonObject o = new JsonObject();
                o.addProperty("Item_No", no);
                o.addProperty("Ticket_Name", Json.str(f[0], "Ticket_Name") + " " + Json.str(f[0], "Item_Name"));
                o.addProperty("Retail_Price", 0);
                o.add("Fare_List", new JsonArray());
                return o;
            });
            JsonObject of = new JsonObject();
            of.addProperty("Fare_No", f[1].get("Fare_No").getAsInt());
            of.addProperty("Fare_Name", Json.str(f[1], "Fare_Name"));
            // The order form gives dates as the server's date-time (the cart shows yyyy/MM/dd).
            of.addProperty("Use_Date", Json.str(line, "Use_Date").replace('/', '-') + "T00:00:00");
            of.addProperty("Show_Time", Json.str(line, "Show_Time"));
            of.addProperty("Show_Time_Text", Json.str(line, "Show_Time"));
            of.addProperty("Show_Time_Value", Json.str(line, "Show_Time"));
            of.addProperty("Item_Price", price);
            of.addProperty("Item_Nos", count);
            of.add("Fare_Type_List", new JsonArray());
            of.addProperty("APIShowTimeMark", f[1].has("API_Sessions"));
            String session = Json.str(line, "ApiShowTimeValue");
            if (session != null && !session.isEmpty()) {
                of.addProperty("ApiShowTimeValue", session);
                of.addProperty("ApiShowTimeName", Json.str(line, "ApiShowTimeName"));
            }
            item.getAsJsonArray("Fare_List").add(of);
            item.addProperty("Retail_Price", item.get("Retail_Price").getAsInt() + price * count);
        }
        JsonArray out = new JsonArray();
        byItem.values().forEach(out::add);
        return out;
    }

    private static int total(JsonArray orderItems) {
        int t = 0;
        for (JsonElement e : orderItems) t += e.getAsJsonObject().get("Retail_Price").getAsInt();
        return t;
    }

    private String member(StubRequest req) throws StubServer.BadRequest {
        String memberNo = shared.memberNo(req);
        if (memberNo == null) throw new StubServer.BadRequest(401, "請先登入會員", "member token missing or not valid");
        return memberNo;
    }

    /** The buyer data the order form starts with: customers.json's, else the member's own (MemberRoutes.members). */
    private JsonObject buyer(String memberNo) {
        if (customers.containsKey(memberNo)) return customers.get(memberNo);
        JsonObject m = StubServer.area(MemberRoutes.class).members.get(memberNo);
        JsonObject b = new JsonObject();
        if (m == null) return b;
        b.addProperty("Customer_Name", Json.str(m, "Member_Name"));
        b.addProperty("Customer_Idno", Json.str(m, "Member_Idno"));
        for (String f : new String[] {"Email_Address", "Mobile_No", "Phone_Zone", "Phone_No"}) b.addProperty(f, Json.str(m, f));
        return b;
    }

    private StubResponse orderInitial(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonArray orderItems = orderItems(Json.array(req.jsonObject().get("ShoppingCart_List")));
        JsonObject customer = buyer(memberNo);
        JsonObject o = new JsonObject();
        for (String f : new String[] {"Customer_Name", "Customer_Idno", "Email_Address", "Mobile_No", "Phone_Zone", "Phone_No", "Phone_Ext"}) {
            o.addProperty(f, customer.has(f) ? Json.str(customer, f) : "");
        }
        o.addProperty("Retail_Total_Price", total(orderItems));
        o.add("Item_List", orderItems);
        MemberRoutes memberArea = StubServer.area(MemberRoutes.class);
        JsonArray promos = new JsonArray();
        for (JsonObject c : memberArea.unusedCoupons(memberNo, PROMO_BIZ_TYPE)) {
            JsonObject p = new JsonObject();
            p.addProperty("Promo_Code", Json.str(c, "Promo_Code"));
            p.addProperty("Promo_Name", Json.str(c, "Promo_Name"));
            p.addProperty("Promo_Discount", Json.str(c, "Discount_Content"));
            p.add("Sales", com.google.gson.JsonNull.INSTANCE);
            promos.add(p);
        }
        o.add("Promo_List", promos);
        o.addProperty("Promo_Note", "");
        o.addProperty("PromoNote_Url", "");
        o.add("Exchange_List", exchangeFields(orderItems));
        o.add("Pax_List", paxList(orderItems));
        // the member's travellers in MyPax's fields
        JsonArray myPax = new JsonArray();
        for (JsonElement t : memberArea.travellers(memberNo)) {
            JsonObject p = new JsonObject();
            for (String f : new String[] {"Pax_Name", "Passport_Sure_Name", "Passport_Given_Name", "Pax_Gender", "Pax_Birthday"}) {
                String v = Json.str(t.getAsJsonObject(), f);
                p.addProperty(f, v == null ? "" : v);
            }
            myPax.add(p);
        }
        o.add("MyPax_List", myPax);
        JsonArray delivery = new JsonArray();
        JsonObject eTicket = new JsonObject();
        eTicket.addProperty("Delivery_Name", "電子票券");
        eTicket.addProperty("Delivery_Value", "E");
        eTicket.addProperty("Delivery_Remark", "訂購完成後寄送至訂購人信箱");
        eTicket.addProperty("Address_Mark", false);
        eTicket.addProperty("Email_Mark", true);
        delivery.add(eTicket);
        o.add("Delivery_List", delivery);
        JsonArray salesList = new JsonArray();
        for (JsonObject s : sales) {
            JsonObject one = new JsonObject();
            one.addProperty("Sales_Name", Json.str(s, "Sales_Name"));
            one.addProperty("Sales_Id", Json.str(s, "Sales_Id"));
            salesList.add(one);
        }
        o.add("SalesUser_List", salesList);
        o.addProperty("NoticeVisble_Mark", false);
        o.addProperty("Announcement_Title", "");
        o.addProperty("Announcement_Content", "");
        o.add("ColaCoin", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("Not_AutoTicketing_Note", manualTicketingNote(orderItems));
        return StubResponse.ok(Json.baseWith("OrderInfo", o));
    }

    /** A promo code on an order of [total]: the member's coupon and its discount, or why it is refused. */
    private record PromoUse(JsonObject coupon, JsonObject held, int discount, String error) {
        String name() {
            return coupon == null ? "" : Json.str(coupon, "Promo_Name");
        }
    }

    /**
     * Prices [code] as the member's ticket coupon (票券 in member/promos.json) held unused, on an
     * order total that reaches the amount its remark names (滿 N 元); an empty code takes nothing.
     */
    private PromoUse promo(String memberNo, String code, int total) {
        if (code == null || code.isBlank()) return new PromoUse(null, null, 0, "");
        MemberRoutes memberArea = StubServer.area(MemberRoutes.class);
        JsonObject c = memberArea.catalogue(code.trim());
        if (c == null) return new PromoUse(null, null, 0, "查無此優惠碼");
        String type = Json.str(c, "Promo_Biz_Type");
        if (!PROMO_BIZ_TYPE.equals(type)) return new PromoUse(null, null, 0, "此優惠碼限" + type + "使用");
        JsonObject held = memberArea.heldCoupon(memberNo, Json.str(c, "Promo_Code"));
        if (held == null || !"unused".equals(Json.str(held, "Status"))) return new PromoUse(null, null, 0, "您沒有可使用的此張優惠券");
        if (total < MemberRoutes.threshold(c)) return new PromoUse(null, null, 0, "未達使用門檻：" + Json.str(c, "Promo_Remark"));
        return new PromoUse(c, held, Math.min(total, Json.integer(c, "Discount_Amount", 0)), "");
    }

    private StubResponse orderRetail(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        int ticketTotal = total(orderItems(Json.array(body.get("ShoppingCart_List"))));
        PromoUse promo = promo(memberNo, Json.str(body, "Promo_Code"), ticketTotal);
        JsonObject r = new JsonObject();
        r.addProperty("Ticket_Total", ticketTotal);
        r.addProperty("Mail_Cost", 0);
        r.addProperty("Promo_Discount", promo.discount());
        r.addProperty("Promo_Discount_Remark", promo.coupon() == null ? "" : Json.str(promo.coupon(), "Discount_Content"));
        r.addProperty("Promo_Name", promo.name());
        r.addProperty("Promo_Error_Msg", promo.error());
        r.addProperty("Order_Retail_Price", ticketTotal - promo.discount());
        r.addProperty("ColaCoin_Mark", false);
        r.addProperty("ColaCoin_Discount", 0);
        r.addProperty("ColaCoin_Disable_Des", "");
        return StubResponse.ok(Json.baseWith("OrderRetail", r));
    }

    /**
     * Pax_List of the form: for each ordered fare line of an item with Pax_Info, its fields for
     * travellers 1 to Item_Nos (PaxInfo).
     */
    private JsonArray paxList(JsonArray orderItems) {
        JsonArray out = new JsonArray();
        for (JsonElement e : orderItems) {
            JsonObject item = e.getAsJsonObject();
            JsonArray fields = Json.array(items.get(item.get("Item_No").getAsInt()).get("Pax_Info"));
            if (fields.isEmpty()) continue;
            for (JsonElement f : item.getAsJsonArray("Fare_List")) {
                JsonObject fare = f.getAsJsonObject();
                JsonArray info = new JsonArray();
                for (int no = 1; no <= Json.integer(fare, "Item_Nos", 0); no++) {
                    for (JsonElement field : fields) {
                        JsonObject one = field.getAsJsonObject().deepCopy();
                        one.addProperty("Pax_No", no);
                        info.add(one);
                    }
                }
                JsonObject pax = new JsonObject();
                pax.add("Fare_No", fare.get("Fare_No"));
                pax.add("Item_No", item.get("Item_No"));
                pax.addProperty("Ticket_Name", Json.str(item, "Ticket_Name") + " " + Json.str(fare, "Fare_Name"));
                pax.add("Use_Date", fare.get("Use_Date"));
                String showTime = Json.str(fare, "Show_Time");
                pax.addProperty("Show_Time_Text", showTime == null ? "" : showTime);
                pax.addProperty("Show_Time_Value", showTime == null ? "" : showTime);
                pax.add("PaxInfo_List", info);
                out.add(pax);
            }
        }
        return out;
    }

    /** Exchange_List of the form: the exchanger's fields (Exchange_Info) of the ordered items, each key once. */
    private JsonArray exchangeFields(JsonArray orderItems) {
        Map<String, JsonObject> byKey = new java.util.LinkedHashMap<>();
        for (JsonElement e : orderItems) {
            for (JsonElement f : Json.array(items.get(e.getAsJsonObject().get("Item_No").getAsInt()).get("Exchange_Info"))) {
                byKey.putIfAbsent(Json.str(f.getAsJsonObject(), "Exchange_Key"), f.getAsJsonObject());
            }
        }
        JsonArray out = new JsonArray();
        byKey.values().forEach(out::add);
        return out;
    }

    /** The day of a date as the cart writes it (yyyy/MM/dd), from either that or the order's date-time. */
    private static String day(String date) {
        return date == null || date.length() < 10 ? String.valueOf(date) : date.substring(0, 10).replace('-', '/');
    }

    /** Seats of [session] of the fare left on [day]: its Seats less the tickets stored orders hold for it. */
    private int seatsLeft(String fareNo, String day, JsonObject session) {
        int left = Json.integer(session, "Seats", 0);
        for (JsonObject order : orders.values()) {
            for (JsonElement i : Json.array(order.get("Item_List"))) {
                for (JsonElement f : Json.array(i.getAsJsonObject().get("Fare_List"))) {
                    JsonObject fare = f.getAsJsonObject();
                    if (fareNo.equals(Json.str(fare, "Fare_No")) && day.equals(day(Json.str(fare, "Use_Date")))
                            && Json.str(session, "Value").equals(Json.str(fare, "ApiShowTimeValue"))) {
                        left -= Json.integer(fare, "Item_Nos", 0);
                    }
                }
            }
        }
        return left;
    }

    /** The fare's session of that Value, or null. */
    private static JsonObject session(JsonObject fare, String value) {
        for (JsonElement s : Json.array(fare.get("API_Sessions"))) {
            if (Json.str(s.getAsJsonObject(), "Value").equals(value)) return s.getAsJsonObject();
        }
        return null;
    }

    private StubResponse chooseShowTime(StubRequest req) throws Exception {
        member(req);
        JsonObject body = req.jsonObject();
        JsonObject[] f = fare(Json.str(body, "Fare_No"));
        if (f == null || !f[1].has("API_Sessions")) throw new StubServer.BadRequest(400, "此票種無須選擇場次", "no sessions for Fare_No " + Json.str(body, "Fare_No"));
        String day = day(Json.str(body, "Use_Date"));
        int wanted = Json.integer(body, "Item_Nums", 1);
        JsonArray list = new JsonArray();
        boolean forbidden = Json.array(f[0].get("Forbid_Dates")).contains(new com.google.gson.JsonPrimitive(day));
        for (JsonElement e : forbidden ? new JsonArray() : f[1].getAsJsonArray("API_Sessions")) {
            JsonObject s = e.getAsJsonObject();
            int left = seatsLeft(Json.str(f[1], "Fare_No"), day, s);
            JsonObject o = new JsonObject();
            o.addProperty("ShowTimeValue", Json.str(s, "Value"));
            o.addProperty("ShowTimeName", Json.str(s, "Name"));
            o.addProperty("nums", String.valueOf(left));
            o.addProperty("SelectShowTimeMark", left >= wanted);
            list.add(o);
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("ShowTimeNote", "場次名額以訂單送出時為準");
        res.add("APIShowTimeList", list);
        return StubResponse.ok(res);
    }

    private StubResponse checkPaxList(StubRequest req) throws Exception {
        member(req);
        return StubResponse.ok(Json.baseWith("ErrorPaxList_List", paxErrors(Json.array(req.jsonObject().get("PaxList_List")))));
    }

    /** ErrorPaxList_List of travellers (TicketOrderTravelersRequest): per traveller, each blank value with its reason. */
    private static JsonArray paxErrors(JsonArray travellers) {
        JsonArray errors = new JsonArray();
        for (JsonElement p : travellers) {
            JsonObject pax = p.getAsJsonObject();
            JsonArray blank = new JsonArray();
            for (JsonElement info : Json.array(pax.get("PaxInfo_List"))) {
                String value = Json.str(info.getAsJsonObject(), "PaxInfo_Value");
                if (value == null || value.isBlank()) {
                    JsonObject err = new JsonObject();
                    err.addProperty("PaxInfo_Key", Json.str(info.getAsJsonObject(), "PaxInfo_Key"));
                    err.addProperty("Error_Msg", "請填寫" + Json.str(info.getAsJsonObject(), "PaxInfo_Name"));
                    blank.add(err);
                }
            }
            if (blank.isEmpty()) continue;
            JsonObject e = new JsonObject();
            for (String f : new String[] {"Pax_No", "Item_No", "Fare_No"}) e.addProperty(f, Json.integer(pax, f, 0));
            e.addProperty("Use_Date", Json.str(pax, "Use_Date"));
            e.addProperty("Show_Time", Json.str(pax, "Show_Time"));
            e.add("ErrorPaxInfo_List", blank);
            errors.add(e);
        }
        return errors;
    }

    /**
     * The travellers the ordered items need (Pax_List), each as the order sent it (matched on item,
     * fare, day and Pax_No) or, when it sent none, with every field blank.
     */
    private JsonArray travellers(JsonArray orderItems, JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement p : paxList(orderItems)) {
            JsonObject pax = p.getAsJsonObject();
            Map<Integer, JsonArray> fieldsByNo = new java.util.TreeMap<>();
            for (JsonElement i : pax.getAsJsonArray("PaxInfo_List")) {
                JsonObject field = new JsonObject();
                field.add("PaxInfo_Key", i.getAsJsonObject().get("Pax_Key"));
                field.addProperty("PaxInfo_Value", "");
                field.add("PaxInfo_Name", i.getAsJsonObject().get("Pax_Name"));
                fieldsByNo.computeIfAbsent(Json.integer(i.getAsJsonObject(), "Pax_No", 0), k -> new JsonArray()).add(field);
            }
            for (Map.Entry<Integer, JsonArray> no : fieldsByNo.entrySet()) {
                JsonObject given = null;
                for (JsonElement s : sent) {
                    JsonObject t = s.getAsJsonObject();
                    if (Json.integer(t, "Pax_No", 0) == no.getKey() && Json.integer(t, "Item_No", 0) == Json.integer(pax, "Item_No", -1)
                            && Json.integer(t, "Fare_No", 0) == Json.integer(pax, "Fare_No", -1) && day(Json.str(t, "Use_Date")).equals(day(Json.str(pax, "Use_Date")))) given = t;
                }
                if (given == null) {
                    given = new JsonObject();
                    given.addProperty("Pax_No", no.getKey());
                    for (String f : new String[] {"Item_No", "Fare_No", "Use_Date"}) given.add(f, pax.get(f));
                    given.add("Show_Time", pax.get("Show_Time_Value"));
                    given.add("PaxInfo_List", no.getValue());
                }
                out.add(given);
            }
        }
        return out;
    }

    private StubResponse orderInsert(StubRequest req) throws Exception {
        String memberNo = member(req);
        JsonObject body = req.jsonObject();
        JsonArray orderItems = orderItems(Json.array(body.get("ShoppingCart_List")));
        JsonArray orderErrors = new JsonArray();
        String email = Json.str(body, "Email_Address");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) orderErrors.add(keyMsg("Email_Address", "電子信箱格式錯誤"));
        String mobile = Json.str(body, "Mobile_No");
        if (mobile == null || !mobile.matches("09\\d{8}")) orderErrors.add(keyMsg("Mobile_No", "手機號碼格式不正確"));
        // the exchanger's fields the items ask for, each filled
        JsonArray exchange = Json.array(body.get("Exchange_List"));
        JsonArray exchangeErrors = new JsonArray();
        for (JsonElement f : exchangeFields(orderItems)) {
            String key = Json.str(f.getAsJsonObject(), "Exchange_Key");
            String value = null;
            for (JsonElement given : exchange) if (key.equals(Json.str(given.getAsJsonObject(), "Exchange_Key"))) value = Json.str(given.getAsJsonObject(), "Exchange_Value");
            if (value == null || value.isBlank()) {
                JsonObject err = new JsonObject();
                err.addProperty("Exchange_Key", key);
                err.addProperty("Error_Msg", "請填寫" + Json.str(f.getAsJsonObject(), "Exchange_Name"));
                exchangeErrors.add(err);
            }
        }
        JsonArray travellers = travellers(orderItems, Json.array(body.get("PaxList_List")));
        JsonArray paxErrors = paxErrors(travellers);
        if (!orderErrors.isEmpty() || !exchangeErrors.isEmpty() || !paxErrors.isEmpty()) {
            JsonObject error = new JsonObject();
            error.add("ErrorOrder_List", orderErrors);
            error.add("ErrorExchange_List", exchangeErrors);
            error.add("ErrorPaxList_List", paxErrors);
            return StubResponse.ok(Json.baseWith("ErrorOrderInfo", error));
        }
        // each fare that takes a session has one chosen with the seats for its tickets
        for (JsonElement i : orderItems) {
            for (JsonElement f : i.getAsJsonObject().getAsJsonArray("Fare_List")) {
                JsonObject fare = f.getAsJsonObject();
                if (!Json.bool(fare, "APIShowTimeMark")) continue;
                JsonObject session = session(fare(Json.str(fare, "Fare_No"))[1], Json.str(fare, "ApiShowTimeValue"));
                String what = Json.str(i.getAsJsonObject(), "Ticket_Name") + " " + Json.str(fare, "Fare_Name");
                if (session == null) throw new StubServer.BadRequest(400, "請選擇" + what + "的場次", "no session for Fare_No " + Json.str(fare, "Fare_No"));
                if (seatsLeft(Json.str(fare, "Fare_No"), day(Json.str(fare, "Use_Date")), session) < Json.integer(fare, "Item_Nos", 0)) {
                    throw new StubServer.BadRequest(400, what + " " + Json.str(session, "Name") + " 名額不足，請重新選擇場次", "session full");
                }
            }
        }
        int ticketTotal = total(orderItems);
        PromoUse promo = promo(memberNo, Json.str(body, "Promo_Code"), ticketTotal);
        if (!promo.error().isEmpty()) throw new StubServer.BadRequest(400, promo.error(), "promo code refused");
        int orderNo;
        synchronized (this) {
            orderNo = nextOrderNo++;
        }
        JsonObject customer = buyer(memberNo);
        JsonObject d = new JsonObject();
        d.addProperty("Deadline_Remark", "請於 24 小時內完成付款");
        d.addProperty("Order_No", orderNo);
        d.addProperty("Customer_Idno", customer.has("Customer_Idno") ? Json.str(customer, "Customer_Idno") : "");
        d.addProperty("Customer_Name", customer.has("Customer_Name") ? Json.str(customer, "Customer_Name") : "");
        d.addProperty("Mobile_No", mobile);
        d.addProperty("Email_Address", email);
        d.addProperty("Delivery_Type", "電子票券");
        // The order page reads the address as text: the one the buyer gave, "" for an e-ticket.
        String address = Json.str(body, "Contact_Address");
        d.addProperty("Delivery_Address", address == null ? "" : address);
        d.addProperty("Company_Name", "");
        d.addProperty("Company_Address", "");
        JsonObject salesPerson = salesOf(Json.str(body, "Sales_User"));
        d.addProperty("Sales_Name", salesPerson == null ? "" : Json.str(salesPerson, "Sales_Name"));
        d.addProperty("Sales_Phone", salesPerson == null ? "" : Json.str(salesPerson, "Sales_Phone"));
        JsonArray resultItems = new JsonArray();
        for (JsonElement e : orderItems) {
            JsonObject ri = new JsonObject();
            ri.addProperty("Ticket_Name", Json.str(e.getAsJsonObject(), "Ticket_Name"));
            remarks(items.get(e.getAsJsonObject().get("Item_No").getAsInt()), ri);
            ri.add("Fare_List", e.getAsJsonObject().get("Fare_List").deepCopy());
            // the sessions chosen, as the order page lists them
            JsonArray sessions = new JsonArray();
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("Fare_List")) {
                String name = Json.str(f.getAsJsonObject(), "ApiShowTimeName");
                if (name == null) continue;
                JsonObject s = new JsonObject();
                s.addProperty("title", Json.str(f.getAsJsonObject(), "Fare_Name") + " " + day(Json.str(f.getAsJsonObject(), "Use_Date")));
                s.addProperty("content", name);
                sessions.add(s);
            }
            ri.add("ApiShowTimeList", sessions);
            resultItems.add(ri);
        }
        d.add("Item_List", resultItems);
        d.addProperty("Discount_Remark", promo.name());
        d.addProperty("Retail_Price", String.valueOf(ticketTotal - promo.discount()));
        JsonObject warning = new JsonObject();
        warning.addProperty("Warning_Title", "");
        warning.addProperty("Warning_Content", "");
        warning.addProperty("Button_Text", "");
        d.add("WarningInfo", warning);
        JsonObject mail = new JsonObject();
        mail.addProperty("Send_Url", "https://" + HOST + "/Ticket/Order/SendMail/" + orderNo);
        d.add("SendOrderMail", mail);
        d.addProperty("Pay_Mark", true);
        d.addProperty("OrderAuth_Mark", true);
        d.add("Price_Info", priceInfo(orderItems, promo));
        d.addProperty("Order_Remark", Json.str(body, "Order_Request") == null ? "" : Json.str(body, "Order_Request"));
        JsonObject stored = d.deepCopy();
        stored.addProperty("Member_No", memberNo);
        stored.addProperty("Promo_Code", promo.coupon() == null ? "" : Json.str(promo.coupon(), "Promo_Code"));
        stored.addProperty("Promo_Discount", promo.discount());
        stored.add("PaxList_List", travellers);
        stored.add("Exchange_List", exchange.deepCopy());
        stored.addProperty("Order_Input_Time", MemberRoutes.inputTime());
        orders.put(orderNo, stored);
        // a coupon that is not for reuse is used up by the order
        if (promo.held() != null && !Json.bool(promo.coupon(), "Reused_Mark")) promo.held().addProperty("Status", "used");
        // the ordered lines leave the member's cart
        List<JsonObject> cart = carts.getOrDefault(memberNo, List.of());
        for (JsonElement e : orderItems) {
            int itemNo = e.getAsJsonObject().get("Item_No").getAsInt();
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("Fare_List")) {
                // the order's date-time back to the cart's yyyy/MM/dd
                String useDate = Json.str(f.getAsJsonObject(), "Use_Date").substring(0, 10).replace('-', '/');
                for (JsonObject line : cart) {
                    if (line.get("Item_No").getAsInt() == itemNo && useDate.equals(Json.str(line, "Use_Date"))) cart.remove(line);
                }
            }
        }
        return StubResponse.ok(Json.baseWith("OrderDetail", d));
    }

    /** Price_Info of the order page: each item's amount, the coupon taken off, the totals before and after. */
    private static JsonObject priceInfo(JsonArray orderItems, PromoUse promo) {
        JsonArray prices = new JsonArray();
        for (JsonElement e : orderItems) prices.add(priceData(Json.str(e.getAsJsonObject(), "Ticket_Name"), "$" + String.format(Locale.ROOT, "%,d", e.getAsJsonObject().get("Retail_Price").getAsInt())));
        JsonArray discounts = new JsonArray();
        if (promo.discount() > 0) discounts.add(priceData(promo.name(), "-$" + String.format(Locale.ROOT, "%,d", promo.discount())));
        JsonObject p = new JsonObject();
        p.add("Price_List", prices);
        p.add("Discount_List", discounts);
        p.addProperty("Retail_Total", "$" + String.format(Locale.ROOT, "%,d", total(orderItems)));
        p.addProperty("Retail_Total_Include_Discount", "$" + String.format(Locale.ROOT, "%,d", total(orderItems) - promo.discount()));
        return p;
    }

    private static JsonObject priceData(String title, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Price", price);
        return o;
    }

    private StubResponse sendMail(StubRequest req) throws StubServer.BadRequest {
        String orderNo = req.pathParam("Order_No");
        if (!orders.containsKey(parseInt(orderNo, 0))) throw new StubServer.BadRequest(404, "查無此訂單", "no order " + orderNo);
        return StubResponse.okMessage("sent");
    }

    /** The sales person of that Sales_Id, or null for none (an empty id) or an unknown one. */
    private JsonObject salesOf(String salesId) {
        for (JsonObject s : sales) {
            if (salesId != null && !salesId.isEmpty() && salesId.equals(Json.str(s, "Sales_Id"))) return s;
        }
        return null;
    }

    /** An order for the payment page (PaymentRoutes asks): a line per ticket, in the buyer's name. */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null) return null;
        String buyer = Json.str(o, "Customer_Name");
        List<String> tickets = new ArrayList<>();
        List<PaymentRoutes.Line> lines = new ArrayList<>();
        String date = "";
        // the order's discount comes off its lines in turn
        int discount = Json.integer(o, "Promo_Discount", 0);
        for (JsonElement e : Json.array(o.get("Item_List"))) {
            JsonObject item = e.getAsJsonObject();
            int amount = 0;
            for (JsonElement f : Json.array(item.get("Fare_List"))) {
                amount += Json.integer(f.getAsJsonObject(), "Item_Price", 0) * Json.integer(f.getAsJsonObject(), "Item_Nos", 0);
                if (date.isEmpty()) date = Json.str(f.getAsJsonObject(), "Use_Date").substring(0, 10).replace('-', '/');
            }
            int off = Math.min(discount, amount);
            discount -= off;
            tickets.add(Json.str(item, "Ticket_Name"));
            lines.add(new PaymentRoutes.Line(Json.str(item, "Ticket_Name"), buyer, amount - off));
        }
        return new PaymentRoutes.Due(orderNo, "41", String.join("、", tickets), date, buyer, List.of(buyer), lines);
    }

    private static JsonObject keyMsg(String key, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Order_Key", key);
        o.addProperty("Error_Msg", msg);
        return o;
    }
}
