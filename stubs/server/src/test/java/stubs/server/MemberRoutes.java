package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The member account (api/service/MemberApi, MemberPasswordApi, MemberPaxApi,
 * member/MemberResetApi) over the members of data/member/members.json (M000001, M000002 — the
 * numbers the notification seed uses). Edits, new members and travellers last for the run.
 * <ul>
 * <li>auth-api POST /auth/member-token — body api/request/Login {Member_Idno, Password}: the stored
 *     member with that ID (case-insensitive) and password. Right: LoginTokenResponse with a new
 *     member token and the member's Login_Return_Code; wrong or unknown: 403 with AlertMsg
 *     帳號或密碼錯誤 (the login page shows it under the password); empty fields: 400.</li>
 * <li>auth-api POST /auth/logout — forgets the request's member token.</li>
 * <li>auth-api POST /auth/MemberLoginDataForApp — MemberLoginDataResponse: the Member_Guid of the
 *     member token's member; 401 without a valid member token.</li>
 * <li>GET /member/LoginInitial, /member/RegisterInitial, /member/Register/Init,
 *     /Member/Common/Zone — the fixed texts of pages.json and the zones of zones.json.</li>
 * <li>GET /member/Index — MemberResponse: Login_Mark and the greeting follow the member token;
 *     Order_NoPay_Mark is true when the member has an unpaid order in {@link #unpaidOrders}.</li>
 * <li>POST /Member/Register/Check/MemberIdno — Return_Code 1 with an error when the ID is taken.</li>
 * <li>POST /Member/Register — RegisterRequest/OlderRegisterRequest: checks the required fields and
 *     that the ID is free (errors per Field_Name, Return_Code 1), else stores the member.</li>
 * <li>POST /Member/Register/Mobile, /Member/Mobile — sends a code (always 123456 here) to the
 *     number: MemberPhoneVerifyResponse with a Confirm_Key; POST /member/Register/Mobile/Check,
 *     /member/Mobile/Check — CheckVerifyCodeResponse, Return_Code 0 for the right key and code,
 *     1 with Confirm_Message otherwise; a verified member-token call also stores the number. A
 *     number another member holds gets no code but the birthday step (Verify_Birthday_Title).</li>
 * <li>POST /Member/Register/VerifyBirthday — the name and birthday of the number's member: right
 *     gives Birthday_Mark and an Account_Key for the temporary password (QueryPWSendCode), wrong
 *     Name_/Birthday_Error_Message.</li>
 * <li>GET /member, POST /member/Maintain — the logged-in member's data; the edit is checked (name
 *     and e-mail required) and stored.</li>
 * <li>POST /member/Maintain/Password — the original password must match and the two new ones
 *     agree: then stored and a new member token issued; else 400 with the reason.</li>
 * <li>GET /member/Maintain/PaxList, POST .../Insert, .../Modify, .../Delete — the member's
 *     frequent travellers; insert and modify need a name and an ID (ErrorModel_List otherwise).</li>
 * <li>POST /Member/Register/InitQueryPW, QueryPWMemberData, QueryPWSendCode, QueryPWReset — the
 *     forgotten password: find the member by the entered fields, send a temporary password
 *     ({@link #TEMP_PASSWORD}), then set the new one when the temporary one is right.</li>
 * <li>GET /Member/GetCoins — the member's coins.</li>
 * <li>auth.tourapi.example POST /auth/pax-token — the tour-partner login of a fellow passenger
 *     (an order's Pax_Logins): a pax token for the order, else 403.</li>
 * <li>GET /member/Maintain/OrderNew?Year= — MemberOrderResponse: the member's orders of that year,
 *     newest first, with the status filter: data/member/orders.json's and those booked in the run,
 *     read from each booking area's store with its Due (Link_Type 41-46) and what PaymentRoutes
 *     took of it.</li>
 * <li>member.api.example GET /QrCode/{QrCode_GUID} — QrCodeDataResponse for a scanned coupon code
 *     (data/member/qrcodes.json): 0 gives the member the coupon once, then -3; -2 expired, -6
 *     sold out, -4 unknown.</li>
 * <li>GET /Member/CoinList — MemberColaCoinPassbookResponse: the member's passbook lines
 *     (coins.json) and an overview counted from them.</li>
 * <li>GET /Member/ePaper, POST /Member/ePaperUpdate — the e-papers of epapers.json with the
 *     member's subscriptions, (un)subscribed for the run.</li>
 * <li>GET /Member/ETicket — the member's e-tickets (etickets.json).</li>
 * <li>member.api.example GET /member/Product/TraceNew — the member's favourites of HomeRoutes'
 *     store (seeded from trace_products.json), grouped by product type, each answered from its
 *     product's own seed with the link that opens its page.</li>
 * <li>GET /member/PromoNew, /Member/AvaliablePromo, POST /member/Promo/Add, /Member/Promo/List/Add,
 *     /Member/Promo/ItineraryAdd, /Member/UsePromoCode, /MemberWeb/AvailablePromotionList — the
 *     member's coupons (promos.json, the one store HomeRoutes' promotion pages collect into too):
 *     listed unused / used / expired, collected by code or list, used, and offered per business type.</li>
 * <li>POST /member/Maintain/OrderDetailNew, /Consult/OrderConsultInsert — a stored order's detail
 *     (the member's own, or a tour partner's by its Pax_Token header; a ticket order booked in the
 *     run for the 41 page) and a question on it.</li>
 * <li>member.api.example .../OrderDetail/AllowPaxNew[/{Order_No}|/Mail] — sharing an order with
 *     fellow passengers: open or close it, mail the share link.</li>
 * <li>auth-api POST /auth/FIDOurl, /auth/FIDOconfirm (what the confirm page posts),
 *     /auth/FIDOmemberToken — quick login by link.</li>
 * <li>/Consult/Initial, CompanyList, SalesList, ExtendInformation, OrderInformation, Insert,
 *     ConsultLog, ConsultLogDetail, ContinueConsult, DisplayMailConsult, BindingMember — asking
 *     customer service (consult_form.json) and the history and chat (consults.json).</li>
 * </ul>
 * Member calls without a valid member token answer 401/400 as the real server would.
 */
public final class MemberRoutes implements Routes {
    public static final String HOST = "member-api.travel.example";
    public static final String VERIFY_CODE = "123456";
    public static final String TEMP_PASSWORD = "temp0000";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The members by Member_No, edited in place for the run. */
    public final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    /** Confirm_Key -> mobile number a code was sent to. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** Account_Key of the forgotten-password flow -> Member_No. */
    public final Map<String, String> resetKeys = new ConcurrentHashMap<>();
    /** Member_No of members with an unpaid order (other areas or tests add them). */
    public final List<String> unpaidOrders = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextMemberNo = new AtomicInteger(1000003);
    private final AtomicInteger nextPaxNo = new AtomicInteger(9000);
    /** The members' orders (seed objects with Member_No), for the run. */
    public final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    /** The members' coin passbook lines (seed objects with Member_No). */
    public final List<JsonObject> coinLines = new CopyOnWriteArrayList<>();
    private StubServer.Shared shared;
    private JsonObject pages;
    private JsonArray zones;
    private JsonObject orderStatuses;
    /** QR codes by QrCode_GUID, and "GUID|Member_No" of each coupon already given. */
    private final Map<String, JsonObject> qrCodes = new ConcurrentHashMap<>();
    public final List<String> claimedQrCoupons = new CopyOnWriteArrayList<>();

    @Override
    public String area() {
        return "member";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        this.shared = shared;
        for (JsonElement e : seed.array("members")) {
            JsonObject m = e.getAsJsonObject();
            members.put(Json.str(m, "Member_No"), m);
        }
        pages = seed.object("pages");
        zones = seed.array("zones");
        orderStatuses = seed.object("order_statuses");
        for (JsonElement e : seed.array("orders")) orders.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("coins")) coinLines.add(e.getAsJsonObject());
        for (JsonElement e : seed.array("qrcodes")) qrCodes.put(Json.str(e.getAsJsonObject(), "QrCode_GUID"), e.getAsJsonObject());

        router.post(AuthRoutes.HOST, "/auth/member-token", this::login);
        router.post(AuthRoutes.HOST, "/auth/logout", this::logout);
        router.post(AuthRoutes.HOST, "/auth/MemberLoginDataForApp", this::memberLoginData);
        router.get(HOST, "/member/LoginInitial", req -> page("login_initial"));
        router.get(HOST, "/member/RegisterInitial", req -> page("register_initial"));
        router.get(HOST, "/member/Register/Init", this::registerInit);
        router.get(HOST, "/Member/Common/Zone", req -> StubResponse.ok(Json.baseWith("Zone_List", zones.deepCopy())));
        router.get(HOST, "/member/Index", this::index);
        router.post(HOST, "/Member/Register/Check/MemberIdno", this::checkIdno);
        router.post(HOST, "/Member/Register", this::registerMember);
        router.post(HOST, "/Member/Register/Mobile", this::sendCode);
        router.post(HOST, "/Member/Mobile", this::sendCode);
        router.post(HOST, "/member/Register/Mobile/Check", this::checkCode);
        router.post(HOST, "/member/Mobile/Check", this::checkCode);
        router.post(HOST, "/Member/Register/VerifyBirthday", this::verifyBirthday);
        router.get(HOST, "/member", this::memberData);
        router.post(HOST, "/member/Maintain", this::modifyMemberData);
        router.post(HOST, "/member/Maintain/Password", this::modifyPassword);
        router.get(HOST, "/member/Maintain/PaxList", this::paxList);
        router.post(HOST, "/member/Maintain/PaxList/Insert", req -> savePax(req, false));
        router.post(HOST, "/member/Maintain/PaxList/Modify", req -> savePax(req, true));
        router.post(HOST, "/member/Maintain/PaxList/Delete", this::deletePax);
        router.post(HOST, "/Member/Register/InitQueryPW", req -> page("reset_init"));
        router.post(HOST, "/Member/Register/QueryPWMemberData", this::resetFind);
        router.post(HOST, "/Member/Register/QueryPWSendCode", this::resetSendCode);
        router.post(HOST, "/Member/Register/QueryPWReset", this::resetPassword);
        router.get(HOST, "/Member/GetCoins", this::coins);
        router.get(HOST, "/member/Maintain/OrderNew", this::orderList);
        router.get(HOST, "/Member/CoinList", this::coinList);
        router.get(QR_HOST, "/QrCode/{QrCode_GUID}", this::qrCode);
        router.post(TOUR_PARTNER_HOST, "/auth/pax-token", this::paxToken);

        ePapers = seed.object("epapers");
        for (JsonElement e : ePapers.getAsJsonArray("Epaper_List")) {
            JsonObject paper = e.getAsJsonObject();
            for (JsonElement s : paper.getAsJsonArray("Subscribers")) ePaperSubscriptions.add(s.getAsString() + "|" + Json.str(paper, "Epaper_Type"));
        }
        for (JsonElement e : seed.array("etickets")) eTickets.add(e.getAsJsonObject());
        traceProducts = seed.object("trace_products");
        tripTours = Seed.of("trip").array("tours");
        ticketItems = Seed.of("ticket").array("catalogue");
        hotels = Seed.of("hotel").array("hotels");
        tourProducts = Seed.of("tour_group").array("products");
        router.get(HOST, "/Member/ePaper", this::ePaper);
        router.post(HOST, "/Member/ePaperUpdate", this::ePaperUpdate);
        router.get(HOST, "/Member/ETicket", this::eTicketList);
        router.get(HomeRoutes.TRACE_HOST, "/member/Product/TraceNew", this::traceList);

        promos = seed.object("promos");
        for (JsonElement e : promos.getAsJsonArray("Member_Promos")) memberPromos.add(e.getAsJsonObject());
        router.get(HOST, "/member/PromoNew", this::promoNew);
        router.get(HOST, "/Member/AvaliablePromo", this::availablePromo);
        router.post(HOST, "/member/Promo/Add", this::addPromo);
        router.post(HOST, "/Member/Promo/List/Add", this::addPromoList);
        router.post(HOST, "/Member/Promo/ItineraryAdd", this::addItinerary);
        router.post(HOST, "/Member/UsePromoCode", this::usePromo);
        router.post(HOST, "/MemberWeb/AvailablePromotionList", this::availablePromotionList);

        router.post(HOST, "/member/Maintain/OrderDetailNew", this::orderDetail);
        router.post(HOST, "/Consult/OrderConsultInsert", this::orderConsult);

        router.get(QR_HOST, "/Member/Maintain/OrderDetail/AllowPaxNew/{Order_No}", this::togetherPassengers);
        router.post(QR_HOST, "/Member/Maintain/OrderDetail/AllowPaxNew", this::setTogetherPassengers);
        router.post(QR_HOST, "/Member/Maintain/OrderDetail/AllowPaxNew/Mail", this::mailTogetherPassengers);

        router.post(AuthRoutes.HOST, "/auth/FIDOurl", this::fidoUrl);
        router.post(AuthRoutes.HOST, "/auth/FIDOconfirm", this::fidoConfirm);
        router.post(AuthRoutes.HOST, "/auth/FIDOmemberToken", this::fidoMemberToken);

        for (JsonElement e : seed.array("consults")) consults.add(e.getAsJsonObject());
        router.get(HOST, "/Consult/ConsultLog", this::consultList);
        router.get(HOST, "/Consult/ConsultLogDetail", this::consultDetail);
        router.post(HOST, "/Consult/ContinueConsult", this::continueConsult);
        router.post(HOST, "/Consult/DisplayMailConsult", this::mailConsult);
        router.get(HOST, "/Consult/BindingMember", this::bindConsult);

        consultForm = seed.object("consult_form");
        router.get(HOST, "/Consult/Initial", this::consultInitial);
        router.get(HOST, "/Consult/CompanyList", this::consultCompanies);
        router.get(HOST, "/Consult/SalesList", this::consultSales);
        router.post(HOST, "/Consult/ExtendInformation", this::consultExtend);
        router.get(HOST, "/Consult/OrderInformation", this::consultOrderInfo);
        router.post(HOST, "/Consult/Insert", this::consultInsert);
    }

    /** Host of api/service/TourPartnerApi. */
    public static final String TOUR_PARTNER_HOST = "auth.tourapi.example";

    /** Pax tokens issued by the tour-partner login -> the order they open. */
    public final Map<String, String> paxTokens = new ConcurrentHashMap<>();

    /**
     * Tour-partner login: a fellow passenger's name and code on an order (Pax_Logins) answer
     * TourPartnerResponse {PaxLoginResult: Order_No, Pax_Token, Link_Type}; anything else 403.
     */
    private StubResponse paxToken(StubRequest req) throws Exception {
        String name = req.jsonString("Pax_Name");
        String code = req.jsonString("Password");
        String orderNo = req.jsonString("Order_No");
        if (blank(name) || blank(code) || blank(orderNo)) throw new StubServer.BadRequest("Pax_Name, Password and Order_No are required");
        for (JsonObject o : orders) {
            if (!orderNo.trim().equals(Json.str(o, "Order_No")) || !o.has("Pax_Logins")) continue;
            for (JsonElement e : o.getAsJsonArray("Pax_Logins")) {
                JsonObject pax = e.getAsJsonObject();
                if (name.trim().equals(Json.str(pax, "Pax_Name")) && code.trim().equals(Json.str(pax, "Pax_Code"))) {
                    String token = "stub-pax-" + UUID.randomUUID().toString().replace("-", "");
                    paxTokens.put(token, orderNo.trim());
                    JsonObject result = new JsonObject();
                    result.addProperty("Order_No", orderNo.trim());
                    result.addProperty("Pax_Token", token);
                    result.addProperty("Link_Type", Json.str(o, "Link_Type"));
                    return StubResponse.ok(Json.baseWith("PaxLoginResult", result));
                }
            }
        }
        throw new StubServer.BadRequest(403, "旅客姓名、代碼或訂單編號錯誤", "no such fellow passenger on the order");
    }

    /** Host of api/service/QrCodeApi. */
    public static final String QR_HOST = "member.api.example";

    /**
     * A scanned coupon code: Return_Code 0 gives the logged-in member the coupon (once; again: -3),
     * -2 expired, -6 sold out, -1 invalid, -4 for a code the server doesn't know.
     */
    private StubResponse qrCode(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        JsonObject code = qrCodes.get(req.pathParam("QrCode_GUID"));
        JsonObject data = new JsonObject();
        String returnCode;
        if (code == null) {
            returnCode = "-4";
        } else {
            String claimKey = Json.str(code, "QrCode_GUID") + "|" + memberNo;
            switch (Json.str(code, "State")) {
                case "expired": returnCode = "-2"; break;
                case "sold_out": returnCode = "-6"; break;
                case "valid":
                    if (claimedQrCoupons.contains(claimKey)) {
                        returnCode = "-3";
                    } else {
                        claimedQrCoupons.add(claimKey);
                        returnCode = "0";
                    }
                    break;
                default: returnCode = "-1";
            }
        }
        data.addProperty("Return_Code", returnCode);
        data.addProperty("Link_Type", code == null ? "" : Json.str(code, "Link_Type"));
        data.add("Setting_List", code == null ? JsonNull.INSTANCE : code.get("Setting_List").deepCopy());
        return StubResponse.ok(Json.baseWith("QrCodeData", data));
    }

    // ---- orders and coins -----------------------------------------------------------------------

    private static final java.util.Set<String> SERVER_ONLY = java.util.Set.of("Member_No", "Effective", "Pax_Logins", "Order_Received", "Other_Products");

    /**
     * The member's orders entered in the asked Year (Order_Input_Time), newest first, with the
     * status filter: the seed's and those booked in the run, read from their areas' stores at
     * request time ({@link #bookedRows}); a Year that isn't a number is a 400.
     */
    private StubResponse orderList(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        String year = req.query("Year");
        if (year == null || !year.matches("\\d{4}")) throw new StubServer.BadRequest("Year must be a year");
        JsonArray list = new JsonArray();
        List<JsonObject> all = new java.util.ArrayList<>(orders);
        all.addAll(bookedRows(memberNo).values());
        all.stream()
                .filter(o -> memberNo.equals(Json.str(o, "Member_No")) && Json.str(o, "Order_Input_Time").startsWith(year))
                .sorted(java.util.Comparator.comparing((JsonObject o) -> Json.str(o, "Order_Input_Time"))
                        .thenComparing(o -> Json.integer(o, "Order_No", 0)).reversed())
                .forEach(o -> list.add(Json.without(o, SERVER_ONLY)));
        JsonObject res = Json.base(null, null, null);
        res.add("Status_Filter", orderStatuses.get("Status_Filter").deepCopy());
        res.addProperty("Filter_Remark", Json.str(orderStatuses, "Filter_Remark"));
        res.add("Order_List", list);
        return StubResponse.ok(res);
    }

    /** The input time a booking area stores on the order it takes now (the list's Order_Input_Time), and a passbook line's Order_Date. */
    public static String inputTime() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    /**
     * The member's orders booked in the run, each kept by its area with its Member_No, with the
     * Due that area gives PaymentRoutes (its page's Link_Type, the product, the lines to pay).
     */
    private Map<JsonObject, PaymentRoutes.Due> booked(String memberNo) {
        HotelRoutes hotel = StubServer.area(HotelRoutes.class);
        MpRoutes mp = StubServer.area(MpRoutes.class);
        HsrRoutes hsr = StubServer.area(HsrRoutes.class);
        TicketRoutes ticket = StubServer.area(TicketRoutes.class);
        TourGroupRoutes tour = StubServer.area(TourGroupRoutes.class);
        TripDomesticRoutes trip = StubServer.area(TripDomesticRoutes.class);
        List<JsonObject> tours;
        synchronized (tour.orders) { tours = new java.util.ArrayList<>(tour.orders); }
        List<Map.Entry<java.util.Collection<JsonObject>, java.util.function.IntFunction<PaymentRoutes.Due>>> areas = List.of(
                Map.entry(hotel.orders.values(), hotel::paymentDue), Map.entry(mp.orders.values(), mp::paymentDue),
                Map.entry(hsr.orders.values(), hsr::paymentDue), Map.entry(ticket.orders.values(), ticket::paymentDue),
                Map.entry(tours, tour::paymentDue), Map.entry(new java.util.ArrayList<>(trip.orders.values()), trip::paymentDue));
        Map<JsonObject, PaymentRoutes.Due> mine = new java.util.LinkedHashMap<>();
        for (var area : areas) {
            for (JsonObject o : area.getKey()) {
                if (memberNo == null || !memberNo.equals(Json.str(o, "Member_No"))) continue;
                PaymentRoutes.Due due = area.getValue().apply(Json.integer(o, "Order_No", 0));
                if (due != null) mine.put(o, due);
            }
        }
        return mine;
    }

    /**
     * The member's booked orders as rows of the order list (OrderListItem fields, with Member_No and
     * the server-only Order_Received), from each area's order and Due: what is paid is what the
     * payment page took (its lines, once it took a payment) and what the order had received before.
     */
    private Map<JsonObject, JsonObject> bookedRows(String memberNo) {
        PaymentRoutes payments = StubServer.area(PaymentRoutes.class);
        Map<JsonObject, JsonObject> rows = new java.util.LinkedHashMap<>();
        for (Map.Entry<JsonObject, PaymentRoutes.Due> e : booked(memberNo).entrySet()) {
            JsonObject o = e.getKey();
            PaymentRoutes.Due due = e.getValue();
            long left = 0, paid = Json.integer(o, "Received", 0);
            for (PaymentRoutes.Line l : due.lines()) left += l.amount();
            // Only an order paid on the payment page has its page there (made from the same Due).
            if (payments.trades().stream().anyMatch(t -> t.orderNo == due.orderNo())) {
                left = 0;
                for (JsonElement l : payments.order(due.orderNo()).getAsJsonArray("Pax_List")) {
                    left += l.getAsJsonObject().get("Current_Receivable").getAsLong();
                    paid += l.getAsJsonObject().get("Item_Received").getAsLong();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Member_No", memberNo);
            row.addProperty("Order_No", due.orderNo());
            row.addProperty("Order_Status", Json.str(o, "Order_Status") == null ? "處理中" : Json.str(o, "Order_Status"));
            row.addProperty("Order_Remark", due.remark());
            row.addProperty("Link_Type", due.linkType());
            row.addProperty("Order_Receivable", String.valueOf(paid + left));
            row.addProperty("Order_Received", String.valueOf(paid));
            row.addProperty("Payment_Deadline", "");
            row.addProperty("Order_Input_Time", Json.str(o, "Order_Input_Time"));
            String date = due.departureDate() == null ? "" : due.departureDate();
            row.addProperty("Departure_Date", date);
            row.addProperty("Sales_Name", Json.str(o, "Sales_Name") == null ? "" : Json.str(o, "Sales_Name"));
            row.addProperty("Sales_Phone", Json.str(o, "Sales_Phone") == null ? "" : Json.str(o, "Sales_Phone"));
            row.addProperty("File_Mark", false);
            row.addProperty("File_Name", "");
            row.addProperty("Pay_Status", left == 0 ? "完成付款" : paid > 0 ? "部分付款" : "尚未付款");
            row.addProperty("Pay_Mark", left > 0);
            JsonArray info = new JsonArray();
            if (!date.isEmpty()) {
                JsonObject d = new JsonObject();
                d.addProperty("Info_Title", "出發日");
                d.addProperty("Info_Content", date);
                info.add(d);
            }
            row.add("Info_List", info);
            row.add("Link_List", new JsonArray());
            row.add("OtherOrder_Link", new JsonArray());
            row.addProperty("Status_Mark", "1");
            rows.put(o, row);
        }
        return rows;
    }

    /**
     * An unpaid order for the payment page (PaymentRoutes asks): the receivable shared by the member
     * who ordered and the fellow travellers of the order (Pax_Logins).
     */
    public PaymentRoutes.Due paymentDue(int orderNo) {
        for (JsonObject o : orders) {
            if (!String.valueOf(orderNo).equals(Json.str(o, "Order_No")) || !Json.bool(o, "Pay_Mark")) continue;
            String buyer = Json.str(members.getOrDefault(Json.str(o, "Member_No"), new JsonObject()), "Member_Name");
            List<String> names = new java.util.ArrayList<>();
            if (buyer != null) names.add(buyer);
            for (JsonElement e : Json.array(o.get("Pax_Logins"))) names.add(Json.str(e.getAsJsonObject(), "Pax_Name"));
            return new PaymentRoutes.Due(orderNo, Json.str(o, "Link_Type"), Json.str(o, "Order_Remark"), Json.str(o, "Departure_Date").replace('-', '/'),
                    buyer, names, PaymentRoutes.Line.split("團費", names, Long.parseLong(Json.str(o, "Order_Receivable"))));
        }
        return null;
    }

    /** The member's passbook, newest first, with the overview counted from the lines. */
    private StubResponse coinList(StubRequest req) throws Exception {
        JsonObject m = member(req);
        String memberNo = Json.str(m, "Member_No");
        JsonArray list = new JsonArray();
        int pending = 0;
        for (JsonObject line : coinLines) {
            if (!memberNo.equals(Json.str(line, "Member_No"))) continue;
            if (!Json.bool(line, "Effective")) pending += Integer.parseInt(Json.str(line, "Count").replace("+", ""));
        }
        coinLines.stream().filter(l -> memberNo.equals(Json.str(l, "Member_No")))
                .sorted((a, b) -> Json.str(b, "Order_Date").compareTo(Json.str(a, "Order_Date")))
                .forEach(l -> list.add(Json.without(l, SERVER_ONLY)));
        JsonObject overview = new JsonObject();
        overview.addProperty("Current_ColaCoins", coins(memberNo));
        overview.addProperty("Prepare_ColaCoins", pending);
        overview.addProperty("ExpireSoon_Remark", 0);
        overview.addProperty("ExpireSoon_Time", "");
        overview.addProperty("Prepare_Remark", "出發後 30 天生效");
        JsonObject res = Json.base(null, null, null);
        res.add("ColaCoinsDetail", overview);
        res.add("Coin_List", list);
        return StubResponse.ok(res);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private StubResponse page(String name) {
        JsonObject res = Json.base(null, null, null);
        for (Map.Entry<String, JsonElement> e : pages.getAsJsonObject(name).entrySet()) {
            if (!e.getKey().startsWith("_")) res.add(e.getKey(), e.getValue().deepCopy());
        }
        return StubResponse.ok(res);
    }

    /** The logged-in member, or a 401 (the app then asks the member to log in again). */
    JsonObject member(StubRequest req) throws StubServer.BadRequest {
        String no = shared.memberNo(req);
        JsonObject m = no == null ? null : members.get(no);
        if (m == null) throw new StubServer.BadRequest(401, "請重新登入", "member token missing or not valid");
        return m;
    }

    /** The member with this ID (Member_Idno, case-insensitive), or null. */
    public JsonObject byIdno(String idno) {
        if (idno == null) return null;
        for (JsonObject m : members.values()) {
            if (idno.trim().equalsIgnoreCase(Json.str(m, "Member_Idno"))) return m;
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static JsonObject error(String field, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("Field_Name", field);
        e.addProperty("Error_Msg", msg);
        return e;
    }

    // ---- login / logout -----------------------------------------------------------------------

    private StubResponse login(StubRequest req) throws Exception {
        String idno = req.jsonString("Member_Idno");
        String password = req.jsonString("Password");
        if (blank(idno) || blank(password)) throw new StubServer.BadRequest("Member_Idno and Password are required");
        JsonObject m = byIdno(idno);
        if (m == null || !password.equals(Json.str(m, "Password"))) {
            throw new StubServer.BadRequest(403, "帳號或密碼錯誤", "no member with that ID and password");
        }
        String memberNo = Json.str(m, "Member_No");
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Member_No", memberNo);
        res.addProperty("Member_Token", shared.issueMemberToken(memberNo));
        res.addProperty("Reset_Mark", false);
        res.addProperty("Promo_Message", "");
        res.addProperty("Mobile_No", Json.str(m, "Mobile_No"));
        res.addProperty("Return_Code", Json.integer(m, "Login_Return_Code", 0));
        res.addProperty("Member_Guid", Json.str(m, "Member_Guid"));
        return StubResponse.ok(res);
    }

    private StubResponse memberLoginData(StubRequest req) throws Exception {
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Member_Guid", Json.str(member(req), "Member_Guid"));
        return StubResponse.ok(res);
    }

    private StubResponse logout(StubRequest req) {
        String token = shared.memberToken(req);
        if (token != null) shared.revokeMemberToken(token);
        return StubResponse.ok(Json.base(null, null, null));
    }

    // ---- member page ------------------------------------------------------------------------

    private StubResponse index(StubRequest req) {
        JsonObject p = pages.getAsJsonObject("member_index");
        String no = shared.memberNo(req);
        JsonObject m = no == null ? null : members.get(no);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Login_Mark", m != null);
        res.addProperty("Title_Text", m != null
                ? String.format(Json.str(p, "Logged_In_Title"), Json.str(m, "Member_Name"))
                : Json.str(p, "Logged_Out_Title"));
        res.addProperty("Order_Text", Json.str(p, "Order_Text"));
        res.addProperty("Order_NoPay_Mark", m != null && unpaidOrders.contains(no));
        res.addProperty("Product_Trace_Text", Json.str(p, "Product_Trace_Text"));
        res.addProperty("Product_Trace_FinalTime", Json.str(p, "Product_Trace_FinalTime"));
        res.addProperty("Coin_Text", Json.str(p, "Coin_Text"));
        res.addProperty("Coin_Text_Mark", m != null && Json.integer(m, "Coins", 0) > 0);
        res.addProperty("Coin_Detail_FinalTime", Json.str(p, "Coin_Detail_FinalTime"));
        res.add("Service_List", p.get("Service_List").deepCopy());
        return StubResponse.ok(res);
    }

    private StubResponse coins(StubRequest req) throws Exception {
        JsonObject m = member(req);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Coins_Number", String.valueOf(Json.integer(m, "Coins", 0)));
        return StubResponse.ok(res);
    }

    /**
     * The member's coin balance (members.json "Coins"): the one count that GetCoins, the passbook
     * and every booking area read; 0 for no member.
     */
    public int coins(String memberNo) {
        return memberNo == null ? 0 : Json.integer(members.get(memberNo), "Coins", 0);
    }

    /** Spends coins on a booked order: off the member's balance, with a 使用 passbook line for the order. */
    public synchronized void spendCoins(String memberNo, int count, String orderNo, String content) {
        if (count <= 0) return;
        members.get(memberNo).addProperty("Coins", coins(memberNo) - count);
        JsonObject line = new JsonObject();
        line.addProperty("Member_No", memberNo);
        line.addProperty("Order_No", orderNo);
        line.addProperty("Type", "使用");
        line.addProperty("Status", "已使用");
        line.addProperty("Status_Color", "#D6001C");
        line.addProperty("Order_Date", inputTime());
        line.addProperty("Content", content);
        line.addProperty("Count", "-" + count);
        line.add("Note_List", JsonNull.INSTANCE);
        line.addProperty("Effective", true);
        coinLines.add(line);
    }

    /** The member's frequent travellers (Pax_List of /member/Maintain/PaxList, as edited in the run); empty for no member. */
    public JsonArray travellers(String memberNo) {
        JsonObject m = memberNo == null ? null : members.get(memberNo);
        return m == null ? new JsonArray() : Json.array(m.get("Pax_List")).deepCopy();
    }

    // ---- register ---------------------------------------------------------------------------

    private StubResponse registerInit(StubRequest req) {
        // New members verify their phone first (the current flow).
        return StubResponse.ok(Json.baseWith("Transfer_Mark", new com.google.gson.JsonPrimitive(true)));
    }

    private StubResponse checkIdno(StubRequest req) throws Exception {
        String idno = req.jsonString("Member_Idno");
        JsonObject res = Json.base(null, null, null);
        JsonArray errors = new JsonArray();
        if (blank(idno)) errors.add(error("Member_Idno", "請輸入身分證字號"));
        else if (byIdno(idno) != null) errors.add(error("Member_Idno", "此身分證字號已是會員"));
        res.addProperty("Return_Code", errors.isEmpty() ? "0" : "1");
        res.addProperty("Member_No", 0);
        res.add("Member_Token", JsonNull.INSTANCE);
        res.addProperty("Promo_Message", "");
        res.add("Error_List", errors);
        res.add("Success_Response", JsonNull.INSTANCE);
        return StubResponse.ok(res);
    }

    private StubResponse registerMember(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonArray errors = new JsonArray();
        String[][] required = {
                {"Member_Idno", "請輸入身分證字號"}, {"Member_Name", "請輸入姓名"},
                {"Member_Password", "請輸入密碼"}, {"Mobile_No", "請輸入手機號碼"},
                {"Email_Address", "請輸入 Email"}, {"Zone_Code", "請選擇居住縣市"},
                {"Pax_Birthday", "請輸入生日"}, {"Pax_Gender", "請選擇性別"}};
        for (String[] r : required) if (blank(Json.str(body, r[0]))) errors.add(error(r[0], r[1]));
        String idno = Json.str(body, "Member_Idno");
        if (!blank(idno) && byIdno(idno) != null) errors.add(error("Member_Idno", "此身分證字號已是會員"));
        String password = Json.str(body, "Member_Password");
        if (!blank(password) && !password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}")) {
            errors.add(error("Member_Password", "密碼須為 6 至 12 碼英文字母與數字組合"));
        }
        String key = Json.str(body, "Confirm_Key");
        if (key != null && !key.isEmpty() && !Json.str(body, "Mobile_No").equals(sentCodes.get(key))) {
            errors.add(error("Mobile_No", "手機號碼未通過驗證"));
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Promo_Message", "");
        if (!errors.isEmpty()) {
            res.addProperty("Return_Code", "1");
            res.addProperty("Member_No", 0);
            res.add("Member_Token", JsonNull.INSTANCE);
            res.add("Error_List", errors);
            res.add("Success_Response", JsonNull.INSTANCE);
            return StubResponse.ok(res);
        }
        int number = nextMemberNo.getAndIncrement();
        String memberNo = String.valueOf(number);
        JsonObject m = new JsonObject();
        m.addProperty("Member_No", memberNo);
        m.addProperty("Member_Guid", UUID.randomUUID().toString());
        m.addProperty("Member_Idno", idno.toUpperCase());
        m.addProperty("Password", password);
        for (String f : new String[]{"Member_Name", "Pax_Gender", "Pax_Birthday", "Email_Address", "Mobile_No", "Zone_Code"}) {
            m.addProperty(f, Json.str(body, f));
        }
        m.addProperty("Customer_County", zoneName(Json.str(body, "Zone_Code")));
        for (String f : new String[]{"Phone_Zone", "Phone_No", "Zip_Code", "Customer_Town", "Customer_Address"}) m.addProperty(f, "");
        m.addProperty("Login_Return_Code", 0);
        m.addProperty("Coins", 0);
        m.add("Pax_List", new JsonArray());
        members.put(memberNo, m);
        String token = shared.issueMemberToken(memberNo);
        JsonObject success = new JsonObject();
        success.addProperty("Member_No", number);
        success.addProperty("Member_Token", token);
        success.addProperty("Title", "註冊成功");
        success.addProperty("Content", "歡迎加入會員，" + Json.str(body, "Member_Name"));
        res.addProperty("Return_Code", "0");
        res.addProperty("Member_No", number);
        res.addProperty("Member_Token", token);
        res.add("Error_List", new JsonArray());
        res.add("Success_Response", success);
        return StubResponse.ok(res);
    }

    private String zoneName(String code) {
        for (JsonElement z : zones) {
            if (z.getAsJsonObject().get("Zone_Code").getAsString().equals(code)) {
                return z.getAsJsonObject().get("Zone_Name").getAsString();
            }
        }
        return "";
    }

    // ---- phone verification -------------------------------------------------------------------

    /**
     * MemberPhoneVerifyRequest {Mobile_No}: sends a code to a well-formed number. A number that
     * another member already holds gets no code: the answer asks for that member's name and
     * birthday instead (Verify_Birthday_Title/Content), which /Member/Register/VerifyBirthday checks.
     */
    private StubResponse sendCode(StubRequest req) throws Exception {
        String mobile = req.jsonString("Mobile_No");
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Confirm_Time", 60);
        res.add("Verify_Birthday_Title", JsonNull.INSTANCE);
        res.add("Verify_Birthday_Content", JsonNull.INSTANCE);
        if (blank(mobile) || !mobile.matches("09\\d{8}")) {
            res.addProperty("Return_Code", 1);
            res.addProperty("Confirm_Message", "手機號碼格式錯誤");
            res.addProperty("Confirm_Key", "");
            return StubResponse.ok(res);
        }
        JsonObject holder = byMobile(mobile);
        if (holder != null && !Json.str(holder, "Member_No").equals(shared.memberNo(req))) {
            res.addProperty("Return_Code", 0);
            res.addProperty("Confirm_Message", "");
            res.addProperty("Confirm_Key", "");
            res.addProperty("Verify_Birthday_Title", "此手機號碼已是會員");
            res.addProperty("Verify_Birthday_Content", "請輸入此號碼會員的姓名與生日，驗證後將寄送臨時密碼至此號碼");
            return StubResponse.ok(res);
        }
        String key = "CK" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        sentCodes.put(key, mobile);
        res.addProperty("Return_Code", 0);
        res.addProperty("Confirm_Message", "驗證碼已發送");
        res.addProperty("Confirm_Key", key);
        return StubResponse.ok(res);
    }

    /** The member whose Mobile_No this is, or null. */
    private JsonObject byMobile(String mobile) {
        for (JsonObject m : members.values()) if (mobile.trim().equals(Json.str(m, "Mobile_No"))) return m;
        return null;
    }

    /**
     * CheckVerifyBirthdayRequest {Mobile_No, Member_Name, Birthday (y/M/d)}: the name and birthday
     * of the member who holds the number. Both right: Birthday_Mark with a Confirm_Key that is that
     * member's Account_Key of the forgotten-password flow (the success page sends the temporary
     * password with it); else Name_/Birthday_Error_Message say which is wrong.
     */
    private StubResponse verifyBirthday(StubRequest req) throws Exception {
        String mobile = req.jsonString("Mobile_No");
        JsonObject holder = blank(mobile) ? null : byMobile(mobile);
        if (holder == null) throw new StubServer.BadRequest(400, "查無此手機號碼的會員", "no member holds " + mobile);
        String name = req.jsonString("Member_Name"), birthday = req.jsonString("Birthday");
        String nameError = blank(name) ? "請輸入姓名" : name.trim().equals(Json.str(holder, "Member_Name")) ? "" : "姓名與會員資料不符";
        String birthdayError = blank(birthday) ? "請選擇生日" : sameDay(birthday, Json.str(holder, "Pax_Birthday")) ? "" : "生日與會員資料不符";
        boolean right = nameError.isEmpty() && birthdayError.isEmpty();
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Return_Code", right ? 0 : 1);
        res.addProperty("Confirm_Message", right ? "驗證成功" : "驗證失敗");
        String key = null;
        if (right) {
            key = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            resetKeys.put(key, Json.str(holder, "Member_No"));
        }
        res.addProperty("Confirm_Key", key);
        res.addProperty("Confirm_Time", 60);
        res.addProperty("Birthday_Mark", right);
        res.addProperty("Birthday_Error_Message", birthdayError);
        res.addProperty("Name_Error_Message", nameError);
        res.addProperty("Account_Text", right ? Json.str(holder, "Member_Idno") : null);
        res.addProperty("Error_Message", "");
        return StubResponse.ok(res);
    }

    /** Whether two y/M/d dates (zero-padded or not, as the date picker writes them) are the same day. */
    private static boolean sameDay(String a, String b) {
        try {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("y/M/d");
            return b != null && java.time.LocalDate.parse(a.trim(), f).equals(java.time.LocalDate.parse(b.trim(), f));
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    private StubResponse checkCode(StubRequest req) throws Exception {
        String mobile = req.jsonString("Mobile_No");
        String code = req.jsonString("Confirm_Code");
        String key = req.jsonString("Confirm_Key");
        JsonObject res = Json.base(null, null, null);
        boolean ok = key != null && mobile != null && mobile.equals(sentCodes.get(key)) && VERIFY_CODE.equals(code);
        res.addProperty("Return_Code", ok ? 0 : 1);
        res.addProperty("Confirm_Message", ok ? "驗證成功" : "驗證碼錯誤");
        if (ok) {
            String no = shared.memberNo(req);
            if (no != null && members.containsKey(no)) {
                JsonObject m = members.get(no);
                m.addProperty("Mobile_No", mobile);
                m.addProperty("Login_Return_Code", 0);
            }
        }
        return StubResponse.ok(res);
    }

    // ---- member data --------------------------------------------------------------------------

    private static final String[] DATA_FIELDS = {"Member_Idno", "Member_Name", "Pax_Gender", "Pax_Birthday",
            "Email_Address", "Mobile_No", "Phone_Zone", "Phone_No", "Zip_Code", "Customer_County",
            "Customer_Town", "Customer_Address"};

    private JsonObject memberDataOf(JsonObject m, JsonArray errors) {
        JsonObject res = Json.base(null, null, null);
        for (String f : DATA_FIELDS) res.addProperty(f, Json.str(m, f) == null ? "" : Json.str(m, f));
        res.add("Error_List", errors);
        return res;
    }

    private StubResponse memberData(StubRequest req) throws Exception {
        return StubResponse.ok(memberDataOf(member(req), new JsonArray()));
    }

    private StubResponse modifyMemberData(StubRequest req) throws Exception {
        JsonObject m = member(req);
        JsonObject body = req.jsonObject();
        JsonArray errors = new JsonArray();
        if (blank(Json.str(body, "Member_Name"))) errors.add(error("Member_Name", "請輸入姓名"));
        String email = Json.str(body, "Email_Address");
        if (blank(email) || !email.contains("@")) errors.add(error("Email_Address", "Email 格式錯誤"));
        // The app reads a non-empty AlertMsg as a refused edit (and Error_List for the fields),
        // an empty one as saved.
        if (!errors.isEmpty()) {
            JsonObject refused = memberDataOf(m, errors);
            refused.addProperty("AlertMsg", "資料有誤，請修正後再送出");
            return StubResponse.ok(refused);
        }
        for (String f : new String[]{"Member_Name", "Pax_Birthday", "Email_Address", "Phone_Zone", "Phone_No",
                "Zip_Code", "Zone_Code", "Pax_Gender"}) {
            if (body.has(f)) m.addProperty(f, Json.str(body, f));
        }
        if (body.has("Customer_Address")) m.addProperty("Customer_Address", Json.str(body, "Customer_Address"));
        m.addProperty("Customer_County", zoneName(Json.str(m, "Zone_Code")));
        String zip = Json.str(body, "Zip_Code");
        for (JsonElement z : zones) {
            for (JsonElement t : z.getAsJsonObject().getAsJsonArray("Town_List")) {
                if (t.getAsJsonObject().get("Zip_Code").getAsString().equals(zip)) {
                    m.addProperty("Customer_Town", t.getAsJsonObject().get("Zone_Name").getAsString());
                }
            }
        }
        JsonObject saved = memberDataOf(m, new JsonArray());
        saved.addProperty("AlertMsg", "");
        return StubResponse.ok(saved);
    }

    private StubResponse modifyPassword(StubRequest req) throws Exception {
        JsonObject m = member(req);
        String original = req.jsonString("Original_Password");
        String newPassword = req.jsonString("New_Password");
        String confirm = req.jsonString("Confirm_New_Password");
        if (blank(original) || !original.equals(Json.str(m, "Password"))) {
            throw new StubServer.BadRequest(400, "原密碼錯誤", "original password does not match");
        }
        if (blank(newPassword) || !newPassword.equals(confirm)) {
            throw new StubServer.BadRequest(400, "新密碼與確認密碼不一致", "new passwords differ");
        }
        m.addProperty("Password", newPassword);
        String memberNo = Json.str(m, "Member_No");
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Member_No", memberNo);
        res.addProperty("Member_Token", shared.issueMemberToken(memberNo));
        return StubResponse.ok(res);
    }

    // ---- frequent travellers ------------------------------------------------------------------

    private StubResponse paxList(StubRequest req) throws Exception {
        return StubResponse.ok(Json.baseWith("Pax_List", member(req).getAsJsonArray("Pax_List").deepCopy()));
    }

    private StubResponse savePax(StubRequest req, boolean modify) throws Exception {
        JsonObject m = member(req);
        JsonObject body = req.jsonObject();
        JsonArray errors = new JsonArray();
        if (blank(Json.str(body, "Pax_Name"))) errors.add(paxError("Pax_Name", "請輸入旅客姓名"));
        if (blank(Json.str(body, "Pax_Idno"))) errors.add(paxError("Pax_Idno", "請輸入身分證字號"));
        JsonArray list = m.getAsJsonArray("Pax_List");
        JsonObject target = null;
        if (modify) {
            String dataNo = Json.str(body, "Data_No");
            for (JsonElement e : list) if (Json.str(e.getAsJsonObject(), "Data_No").equals(dataNo)) target = e.getAsJsonObject();
            if (target == null) throw new StubServer.BadRequest(404, "查無此旅客", "no traveller " + dataNo);
        }
        JsonObject res = Json.base(null, null, null);
        if (!errors.isEmpty()) {
            res.add("ErrorModel_List", errors);
            return StubResponse.ok(res);
        }
        if (target == null) {
            target = new JsonObject();
            target.addProperty("Data_No", "P" + nextPaxNo.getAndIncrement());
            list.add(target);
        }
        for (String f : new String[]{"Pax_Name", "Pax_Idno", "Pax_Gender", "Pax_Birthday", "Passport_Sure_Name", "Passport_Given_Name"}) {
            target.addProperty(f, Json.str(body, f) == null ? "" : Json.str(body, f));
        }
        res.add("ErrorModel_List", new JsonArray());
        return StubResponse.ok(res);
    }

    private static JsonObject paxError(String field, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("Error_Key", field);
        e.addProperty("Error_Value", msg);
        return e;
    }

    private StubResponse deletePax(StubRequest req) throws Exception {
        JsonObject m = member(req);
        String dataNo = req.jsonString("Data_No");
        JsonArray list = m.getAsJsonArray("Pax_List");
        for (int i = 0; i < list.size(); i++) {
            if (Json.str(list.get(i).getAsJsonObject(), "Data_No").equals(dataNo)) {
                list.remove(i);
                return StubResponse.ok(Json.base(null, null, null));
            }
        }
        throw new StubServer.BadRequest(404, "查無此旅客", "no traveller " + dataNo);
    }

    // ---- forgotten password -------------------------------------------------------------------

    private StubResponse resetFind(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        String searchValue = Json.str(body, "Search_Value");
        JsonArray inputs = body.has("Input_Data") ? body.getAsJsonArray("Input_Data") : new JsonArray();
        JsonArray errors = new JsonArray();
        JsonObject found = null;
        for (JsonObject m : members.values()) {
            boolean all = !inputs.isEmpty();
            for (JsonElement e : inputs) {
                JsonObject in = e.getAsJsonObject();
                String field = Json.str(in, "Input_Value");
                String value = Json.str(in, "Input_Data");
                if (blank(value)) all = false;
                else if (!value.trim().equalsIgnoreCase(Json.str(m, field))) all = false;
            }
            if (all) found = m;
        }
        for (JsonElement e : inputs) {
            JsonObject in = e.getAsJsonObject();
            if (blank(Json.str(in, "Input_Data"))) errors.add(error(Json.str(in, "Input_Value"), "此欄位必填"));
        }
        JsonObject res = Json.base(null, null, null);
        if (found == null || searchValue == null) {
            res.add("Account_Key", JsonNull.INSTANCE);
            res.add("Member_Mobile", JsonNull.INSTANCE);
            res.addProperty("Success_Mark", false);
            res.addProperty("Remark", errors.isEmpty() ? "查無符合的會員資料" : "");
            res.add("Error_List", errors);
            return StubResponse.ok(res);
        }
        String key = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        resetKeys.put(key, Json.str(found, "Member_No"));
        res.addProperty("Account_Key", key);
        res.addProperty("Member_Mobile", Json.str(found, "Mobile_No"));
        res.addProperty("Success_Mark", true);
        res.addProperty("Remark", "");
        res.add("Error_List", new JsonArray());
        return StubResponse.ok(res);
    }

    private StubResponse resetSendCode(StubRequest req) throws Exception {
        String key = req.jsonString("Account_Key");
        if (key == null || !resetKeys.containsKey(key)) {
            throw new StubServer.BadRequest(400, "驗證已逾時，請重新查詢", "unknown Account_Key");
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Account_Key", key);
        res.addProperty("Title", "臨時密碼已發送");
        res.addProperty("PW_Hint", "密碼須為 6 至 12 碼英文字母與數字組合");
        res.addProperty("Remark", "臨時密碼 10 分鐘內有效");
        res.addProperty("Last_Send_Time", LocalDateTime.now().format(TIME));
        return StubResponse.ok(res);
    }

    private StubResponse resetPassword(StubRequest req) throws Exception {
        String key = req.jsonString("Account_Key");
        String memberNo = key == null ? null : resetKeys.get(key);
        if (memberNo == null) throw new StubServer.BadRequest(400, "驗證已逾時，請重新查詢", "unknown Account_Key");
        String code = req.jsonString("Confirm_Code");
        String password = req.jsonString("Password");
        String confirm = req.jsonString("Confirm_Password");
        JsonArray errors = new JsonArray();
        if (!TEMP_PASSWORD.equals(code)) errors.add(error("Confirm_Code", "臨時密碼錯誤"));
        if (blank(password) || !password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}")) {
            errors.add(error("Password", "密碼須為 6 至 12 碼英文字母與數字組合"));
        }
        if (password != null && !password.equals(confirm)) errors.add(error("Confirm_Password", "兩次輸入的密碼不一致"));
        JsonObject res = Json.base(null, null, null);
        if (!errors.isEmpty()) {
            res.addProperty("Success_Mark", false);
            res.add("Error_List", errors);
            res.add("Success_Response", JsonNull.INSTANCE);
            return StubResponse.ok(res);
        }
        JsonObject m = members.get(memberNo);
        m.addProperty("Password", password);
        resetKeys.remove(key);
        JsonObject success = new JsonObject();
        success.addProperty("Member_No", Integer.parseInt(memberNo.replaceAll("\\D", "")));
        success.add("Member_Token", JsonNull.INSTANCE);
        success.addProperty("Title", "密碼重設成功");
        success.addProperty("Content", "請以新密碼登入");
        success.add("Introduction", new JsonArray());
        res.addProperty("Success_Mark", true);
        res.add("Error_List", new JsonArray());
        res.add("Success_Response", success);
        return StubResponse.ok(res);
    }

    // ---- e-papers, e-tickets, favourites ---------------------------------------------------------

    private JsonObject ePapers;
    /** "Member_No|Epaper_Type" of each subscription, for the run. */
    public final java.util.Set<String> ePaperSubscriptions = ConcurrentHashMap.newKeySet();
    /** The members' e-tickets (seed objects with Member_No). */
    public final List<JsonObject> eTickets = new CopyOnWriteArrayList<>();
    private JsonObject traceProducts;

    /** MemberEPaperResponse: every e-paper with Epaper_Mark telling whether this member subscribes. */
    private StubResponse ePaper(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        JsonArray list = new JsonArray();
        for (JsonElement e : ePapers.getAsJsonArray("Epaper_List")) {
            JsonObject paper = Json.without(e.getAsJsonObject(), java.util.Set.of("Subscribers"));
            paper.addProperty("Epaper_Mark", ePaperSubscriptions.contains(memberNo + "|" + Json.str(paper, "Epaper_Type")));
            list.add(paper);
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Epaper_Remark", Json.str(ePapers, "Epaper_Remark"));
        res.add("Epaper_List", list);
        return StubResponse.ok(res);
    }

    /** MemberEPaperUpdateRequest {Epaper_Type, Epaper_Sub_Mark}: (un)subscribes; 400 for an unknown type. */
    private StubResponse ePaperUpdate(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        JsonObject body = req.jsonObject();
        String type = Json.str(body, "Epaper_Type");
        boolean known = false;
        if (type == null) throw new StubServer.BadRequest("Epaper_Type is required");
        for (JsonElement e : ePapers.getAsJsonArray("Epaper_List")) known |= type.equals(Json.str(e.getAsJsonObject(), "Epaper_Type"));
        if (!known || !body.has("Epaper_Sub_Mark")) throw new StubServer.BadRequest(400, "查無此電子報", "unknown Epaper_Type or no Epaper_Sub_Mark");
        if (Json.bool(body, "Epaper_Sub_Mark")) ePaperSubscriptions.add(memberNo + "|" + type);
        else ePaperSubscriptions.remove(memberNo + "|" + type);
        return StubResponse.ok(Json.base(null, null, null));
    }

    /** ETicketResponse {ETicketData: {ETicket_List, Last_Update_Time}} of the member's e-tickets. */
    private StubResponse eTicketList(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        JsonArray list = new JsonArray();
        String last = "";
        for (JsonObject t : eTickets) {
            if (!memberNo.equals(Json.str(t, "Member_No"))) continue;
            list.add(Json.without(t, SERVER_ONLY));
            for (JsonElement d : t.getAsJsonArray("ETicketDetail_List")) {
                for (JsonElement f : d.getAsJsonObject().getAsJsonArray("File_List")) {
                    String time = Json.str(f.getAsJsonObject(), "Update_Time");
                    if (time.compareTo(last) > 0) last = time;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("ETicket_List", list);
        data.addProperty("Last_Update_Time", last);
        return StubResponse.ok(Json.baseWith("ETicketData", data));
    }

    /** The product pages' seeds a favourite is answered from: trip/tours, ticket/catalogue, hotel/hotels, tour_group/products. */
    private JsonArray tripTours, ticketItems, hotels, tourProducts;
    /** The tour page's address (AppPageProfile's 70 opens a tour from it, by PatternNo or by TourCode and TourDate). */
    private static final String TOUR_PAGE = "https://www.tour-site.example/C10A_TourSell/C10A16_TourItinerary.aspx";

    /**
     * ProductTraceResponse: the member's favourites of HomeRoutes' store (where adding and deleting
     * land), in trace_products.json's groups (a hotel page's 國際訂房-收藏 lists under 全球訂房),
     * newest first, each answered from its product's own seed (see {@link #tracedProduct}).
     */
    private StubResponse traceList(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        HomeRoutes home = StubServer.area(HomeRoutes.class);
        Map<String, JsonArray> byType = new java.util.LinkedHashMap<>();
        Map<String, String> groupOf = new java.util.HashMap<>();
        for (JsonElement e : traceProducts.getAsJsonArray("Product_Types")) {
            byType.putIfAbsent(Json.str(e.getAsJsonObject(), "Product_Type"), new JsonArray());
            groupOf.put(Json.str(e.getAsJsonObject(), "Trace_Type"), Json.str(e.getAsJsonObject(), "Product_Type"));
        }
        List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject t : home.traces) if (memberNo.equals(Json.str(t, "Member_No"))) mine.add(t);
        mine.sort((a, b) -> inputDate(b).compareTo(inputDate(a)));
        for (JsonObject t : mine) {
            JsonObject detail = tracedProduct(Json.str(t, "Product_Type"), Json.str(t, "Product_Code"));
            if (detail == null) {
                detail = new JsonObject();
                detail.addProperty("Product_Name", Json.str(t, "Product_Code"));
                detail.addProperty("Product_Price", 0);
                detail.addProperty("Product_Img", "");
                detail.addProperty("Link_Type", "");
                detail.addProperty("Link_Params", "");
            }
            detail.addProperty("Cancel_Mark", false);
            detail.addProperty("Trace_No", Integer.parseInt(Json.str(t, "Trace_No")));
            detail.addProperty("Product_Code", Json.str(t, "Product_Code"));
            detail.addProperty("Input_Date", inputDate(t));
            byType.computeIfAbsent(groupOf.getOrDefault(Json.str(t, "Product_Type"), Json.str(t, "Product_Type")), k -> new JsonArray()).add(detail);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("Product_Type", e.getKey());
            group.add("ProductTrace_Detail", e.getValue());
            list.add(group);
        }
        JsonObject res = Json.base(null, null, null);
        res.add("ProductTrace_List", list);
        res.addProperty("Trace_No", "");
        return StubResponse.ok(res);
    }

    /**
     * A favourite as its product page added it (the type and code each page sends), from that
     * product's seed: its name, lowest price and picture, with the Link_Type and Link_Params that
     * open its page (AppPageProfile: 82 a domestic trip, 25 a ticket item, 51 a hotel, 70 a tour);
     * null for a code no seed holds.
     */
    private JsonObject tracedProduct(String type, String code) {
        switch (String.valueOf(type)) {
            case "國內旅遊":
                for (JsonElement e : tripTours) {
                    JsonObject t = e.getAsJsonObject();
                    if (code.equals(Json.str(t, "Tour_No"))) return traced(Json.str(t, "Tour_Name"), Json.integer(t, "Retail_Price", 0), Json.str(t, "Image_Url"), "82", code);
                }
                return null;
            case "票券":
                for (JsonElement e : ticketItems) {
                    JsonObject t = e.getAsJsonObject();
                    if (code.equals(Json.str(t, "Item_No"))) return traced(Json.str(t, "Ticket_Name") + " " + Json.str(t, "Item_Name"), lowest(t.getAsJsonArray("Fares"), "Retail_Price"), Json.str(t, "Pic_Url"), "25", code);
                }
                return null;
            case "國際訂房-收藏":
                for (JsonElement e : hotels) {
                    JsonObject h = e.getAsJsonObject();
                    if (code.equals(Json.str(h, "Hotel_No"))) return traced(Json.str(h, "Hotel_Name"), lowest(Json.array(h.get("Rooms")), "Price"), Json.str(h, "Img_Url"), "51", code);
                }
                return null;
            case "團體旅遊":
                // a pattern by its number, or one departure as "TourCode=<pattern code>-<date>,TourDate=yyyy/MM/dd"
                java.util.regex.Matcher departure = java.util.regex.Pattern.compile("TourCode=([^,]+),TourDate=(.+)").matcher(code);
                boolean isDeparture = departure.matches();
                for (JsonElement e : tourProducts) {
                    JsonObject p = e.getAsJsonObject();
                    boolean match = isDeparture ? departure.group(1).startsWith(Json.str(p, "Pattern_Code") + "-") : code.equals(Json.str(p, "Pattern_No"));
                    if (!match) continue;
                    String page = isDeparture ? TOUR_PAGE + "?TourCode=" + departure.group(1) + "&TourDate=" + departure.group(2) : TOUR_PAGE + "?PatternNo=" + code;
                    return traced(Json.str(p, "Pattern_Name"), Json.integer(p, "Min_Price", 0), Json.str(p, "Pattern_URL"), "70", page);
                }
                return null;
            default:
                return null;
        }
    }

    private static JsonObject traced(String name, int price, String img, String linkType, String linkParams) {
        JsonObject d = new JsonObject();
        d.addProperty("Product_Name", name);
        d.addProperty("Product_Price", price);
        d.addProperty("Product_Img", img == null ? "" : img);
        d.addProperty("Link_Type", linkType);
        d.addProperty("Link_Params", linkParams);
        return d;
    }

    /** The lowest [field] of the entries (a ticket's fares, a hotel's rooms), 0 for none. */
    private static int lowest(JsonArray entries, String field) {
        int low = 0;
        for (JsonElement e : entries) {
            int price = Json.integer(e.getAsJsonObject(), field, 0);
            if (low == 0 || price < low) low = price;
        }
        return low;
    }

    /** When a favourite was added (ISO date-time, as the list parses it): the seed's, or now for one added during the run. */
    private static String inputDate(JsonObject trace) {
        String d = Json.str(trace, "Input_Date");
        return d == null ? java.time.LocalDateTime.now().withNano(0).toString() : d;
    }

    // ---- coupons ----------------------------------------------------------------------------------

    private JsonObject promos;
    /** The coupons members hold (PromoList_No, Member_No, Promo_Code, Status), for the run. */
    public final List<JsonObject> memberPromos = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextPromoListNo = new AtomicInteger(7100);
    private static final java.util.Set<String> CATALOGUE_ONLY = java.util.Set.of("Promo_No", "Promo_Code", "Available", "Expired");

    public JsonObject catalogue(String code) {
        if (code == null) return null;
        for (JsonElement e : promos.getAsJsonArray("Catalogue")) {
            if (code.equalsIgnoreCase(Json.str(e.getAsJsonObject(), "Promo_Code"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * MemberPromoNewResponse: the member's coupons in three lists (unused, used, expired — the
     * order the Promo tab's dropdown reads them), each with its business types as categories.
     */
    private StubResponse promoNew(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        String[][] lists = {{"unused", "可使用"}, {"used", "已使用"}, {"expired", "已失效"}};
        JsonArray detail = new JsonArray();
        int count = 0;
        for (String[] l : lists) {
            JsonArray list = new JsonArray();
            java.util.Set<String> categories = new java.util.LinkedHashSet<>();
            for (JsonObject mp : memberPromos) {
                if (!memberNo.equals(Json.str(mp, "Member_No")) || !l[0].equals(Json.str(mp, "Status"))) continue;
                JsonObject c = catalogue(Json.str(mp, "Promo_Code"));
                JsonObject p = Json.without(c, CATALOGUE_ONLY);
                p.addProperty("PromoList_No", Json.integer(mp, "PromoList_No", 0));
                p.addProperty("Used_Staus", l[1]);
                p.addProperty("Expired_Mark", "expired".equals(l[0]));
                p.addProperty("Use_Mark", "unused".equals(l[0]));
                p.add("Promo_Repeat", JsonNull.INSTANCE);
                categories.add(Json.str(p, "Promo_Biz_Type"));
                list.add(p);
            }
            if ("unused".equals(l[0])) count = list.size();
            JsonArray cats = new JsonArray();
            for (String cat : categories) {
                JsonObject o = new JsonObject();
                o.addProperty("Category", cat);
                cats.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("Promo_Title", l[1]);
            d.add("Category_List", cats);
            d.add("Promo", list);
            detail.add(d);
        }
        JsonObject promoList = new JsonObject();
        promoList.add("PromoListDetail", detail);
        JsonObject res = Json.base(null, null, null);
        for (String f : new String[]{"Promo_Title", "PromoNote_Url", "TravelService_Title", "TravelService_Url", "CreditCard_Title", "CreditCard_Url"}) {
            res.addProperty(f, Json.str(promos, f));
        }
        res.addProperty("Promo_Count", count);
        res.add("Promo_List", promoList);
        return StubResponse.ok(res);
    }

    /** MemberAvailablePromoResponse: the catalogue's offered coupons the member hasn't collected yet, by business type. */
    private StubResponse availablePromo(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        Map<String, JsonArray> byType = new java.util.LinkedHashMap<>();
        JsonArray numbers = new JsonArray();
        for (JsonElement e : promos.getAsJsonArray("Catalogue")) {
            JsonObject c = e.getAsJsonObject();
            if (!Json.bool(c, "Available") || holds(memberNo, Json.str(c, "Promo_Code"))) continue;
            JsonObject p = Json.without(c, java.util.Set.of("Promo_No", "Available", "Expired", "Used_Staus", "Reused_Mark"));
            p.add("Promo_Repeat", JsonNull.INSTANCE);
            p.addProperty("Random_Promo_No", Json.str(c, "Promo_No"));
            byType.computeIfAbsent(Json.str(c, "Promo_Biz_Type"), k -> new JsonArray()).add(p);
            numbers.add(Json.integer(c, "Promo_No", 0));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Promo_Biz_Type", e.getKey());
            o.add("Promo", e.getValue());
            list.add(o);
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Promo_Note", "每張優惠券限領取一次");
        res.add("Promo_No_List", numbers);
        res.add("AvaliablePromoList", list);
        return StubResponse.ok(res);
    }

    boolean holds(String memberNo, String code) {
        return heldCoupon(memberNo, code) != null;
    }

    /** The member's coupon of that code (at most one: {@link #collect} refuses a second), or null. */
    public JsonObject heldCoupon(String memberNo, String code) {
        for (JsonObject mp : memberPromos) {
            if (Json.str(mp, "Member_No").equals(memberNo) && Json.str(mp, "Promo_Code").equalsIgnoreCase(code)) return mp;
        }
        return null;
    }

    /** The catalogue entries of the member's unused coupons of one business type (Promo_Biz_Type): an order form's list. */
    public List<JsonObject> unusedCoupons(String memberNo, String bizType) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject mp : memberPromos) {
            if (!Json.str(mp, "Member_No").equals(memberNo) || !"unused".equals(Json.str(mp, "Status"))) continue;
            JsonObject c = catalogue(Json.str(mp, "Promo_Code"));
            if (c != null && bizType.equals(Json.str(c, "Promo_Biz_Type"))) out.add(c);
        }
        return out;
    }

    private static final java.util.regex.Pattern THRESHOLD = java.util.regex.Pattern.compile("滿\\s*(\\d+)");

    /** The order total a coupon asks for: the "滿 N" of its Promo_Remark (the catalogue has no field for it), 0 for none. */
    public static int threshold(JsonObject coupon) {
        java.util.regex.Matcher m = THRESHOLD.matcher(String.valueOf(Json.str(coupon, "Promo_Remark")));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Gives the member the coupon: the one store every collect route writes (this area's, HomeRoutes'
     * promotion pages, product pages); 400 with the reason for an unknown, expired or held code.
     */
    void collect(String memberNo, String code) throws StubServer.BadRequest {
        JsonObject c = catalogue(code);
        if (c == null) throw new StubServer.BadRequest(400, "查無此優惠代碼", "unknown promo code " + code);
        if (Json.bool(c, "Expired")) throw new StubServer.BadRequest(400, "此優惠已過期", "expired promo code " + code);
        if (holds(memberNo, code)) throw new StubServer.BadRequest(400, "已領取過此優惠", "already collected " + code);
        JsonObject mp = new JsonObject();
        mp.addProperty("PromoList_No", nextPromoListNo.getAndIncrement());
        mp.addProperty("Member_No", memberNo);
        mp.addProperty("Promo_Code", Json.str(c, "Promo_Code"));
        mp.addProperty("Status", "unused");
        memberPromos.add(mp);
    }

    /**
     * MemberAddPromoListRequest {Promo_Code_List} ("collect all" of a promotion page, a promo link,
     * the available-promo page): collects each listed coupon, named by code or by its number (the
     * Random_Promo_No the lists carry), that the member may still take; 400 for an unknown entry or
     * when none is left to take.
     */
    StubResponse addPromoList(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        java.util.Set<String> take = new java.util.LinkedHashSet<>();
        for (JsonElement e : Json.array(req.jsonObject().get("Promo_Code_List"))) {
            String code = e.getAsString();
            for (JsonElement x : promos.getAsJsonArray("Catalogue")) {
                if (code.equals(Json.str(x.getAsJsonObject(), "Promo_No"))) code = Json.str(x.getAsJsonObject(), "Promo_Code");
            }
            JsonObject c = catalogue(code);
            if (c == null) throw new StubServer.BadRequest(400, "查無此優惠代碼", "unknown promo code " + code);
            if (!Json.bool(c, "Expired") && !holds(memberNo, code)) take.add(Json.str(c, "Promo_Code"));
        }
        if (take.isEmpty()) throw new StubServer.BadRequest(400, "已領取過此優惠", "nothing left to collect");
        for (String code : take) collect(memberNo, code);
        return StubResponse.okMessage("領取成功");
    }

    /** MemberAddItineraryListRequest {Promo_Code}: a product page's promo sheet collects the coupon; 400 as collect. */
    private StubResponse addItinerary(StubRequest req) throws Exception {
        collect(Json.str(member(req), "Member_No"), req.jsonString("Promo_Code"));
        return StubResponse.okMessage("領取成功");
    }

    /**
     * MemberAddPromoRequest {Promo_Code}: collects a coupon, saying so in AlertMsg (the available-promo
     * page's toast); 400 with the reason for an unknown, expired or held code.
     */
    private StubResponse addPromo(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        collect(memberNo, req.jsonString("Promo_Code"));
        JsonObject res = Json.base("領取成功", null, null);
        res.addProperty("Promo_Title", Json.str(promos, "Promo_Title"));
        res.addProperty("TravelService_Title", Json.str(promos, "TravelService_Title"));
        res.addProperty("TravelService_Url", Json.str(promos, "TravelService_Url"));
        res.add("Promo_List", new JsonArray());
        res.addProperty("PromoNote_Url", Json.str(promos, "PromoNote_Url"));
        res.addProperty("Promo_Count", (int) memberPromos.stream().filter(p -> memberNo.equals(Json.str(p, "Member_No")) && "unused".equals(Json.str(p, "Status"))).count());
        return StubResponse.ok(res);
    }

    /** MemberUsePromoRequest {PromoList_No}: marks the member's unused coupon used; 400 otherwise. */
    private StubResponse usePromo(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        String no = req.jsonString("PromoList_No");
        for (JsonObject mp : memberPromos) {
            if (memberNo.equals(Json.str(mp, "Member_No")) && Json.str(mp, "PromoList_No").equals(no)) {
                if (!"unused".equals(Json.str(mp, "Status"))) throw new StubServer.BadRequest(400, "此優惠券無法使用", "coupon " + no + " is " + Json.str(mp, "Status"));
                mp.addProperty("Status", "used");
                return StubResponse.ok(Json.base(null, null, null));
            }
        }
        throw new StubServer.BadRequest(400, "查無此優惠券", "no coupon " + no + " of the member");
    }

    // ---- order detail and questions on it ------------------------------------------------------

    /** Questions asked on orders (Order_No, Member_No, Consult_Content, Input_Time), for the run. */
    public final List<JsonObject> orderQuestions = new CopyOnWriteArrayList<>();

    /**
     * The order with that number that the request may open: the member's own, or, with a Pax_Token
     * header (a tour partner's, from /auth/pax-token), the order that token was issued for.
     */
    private JsonObject ownOrder(StubRequest req, String orderNo) throws StubServer.BadRequest {
        if (blank(orderNo)) throw new StubServer.BadRequest("Order_No is required");
        String paxToken = req.header("Pax_Token");
        String paxOrder = blank(paxToken) ? null : paxTokens.get(paxToken.trim());
        if (!blank(paxToken) && paxOrder == null) throw new StubServer.BadRequest(401, "請重新登入", "pax token not valid");
        String memberNo = paxOrder == null ? Json.str(member(req), "Member_No") : null;
        for (JsonObject o : orders) {
            if (!orderNo.trim().equals(Json.str(o, "Order_No"))) continue;
            if (orderNo.trim().equals(paxOrder) || Json.str(o, "Member_No").equals(memberNo)) return o;
        }
        throw new StubServer.BadRequest(404, "查無此訂單", "no order " + orderNo + " for this member");
    }

    /**
     * MemberOrderDetailResponse of a stored order: OrderDetailforOther and OrderDetailforTicket
     * carry the order's own values and the member's contact data; AllowPax its sharing setting
     * (see {@link #allowPax}); Data_List the list row's facts (shown in place) and the order's
     * Other_Products (rows that open their contents). A ticket order the member booked in the run
     * (the 41 page's) is read as its list row, with its tickets, buyer, delivery, travellers and
     * exchanger from TicketRoutes' order.
     */
    private StubResponse orderDetail(StubRequest req) throws Exception {
        String no = String.valueOf(req.jsonString("Order_No")).trim();
        Map.Entry<JsonObject, JsonObject> booked = null;
        if (blank(req.header("Pax_Token"))) {
            for (Map.Entry<JsonObject, JsonObject> e : bookedRows(shared.memberNo(req)).entrySet()) {
                if ("41".equals(Json.str(e.getValue(), "Link_Type")) && no.equals(Json.str(e.getValue(), "Order_No"))) booked = e;
            }
        }
        JsonObject o = booked != null ? booked.getValue() : ownOrder(req, req.jsonString("Order_No"));
        JsonObject m = members.get(Json.str(o, "Member_No"));
        JsonObject d = new JsonObject();
        String receivable = Json.str(o, "Order_Receivable");
        String received = o.has("Order_Received") ? Json.str(o, "Order_Received") : Json.bool(o, "Pay_Mark") ? "0" : receivable;
        d.addProperty("Order_Received", received);
        d.addProperty("Order_Balance", String.valueOf(Long.parseLong(receivable) - Long.parseLong(received)));
        d.addProperty("Order_Status", Json.str(o, "Order_Status"));
        d.addProperty("Biz_Type", Json.str(o, "Link_Type"));
        d.addProperty("Order_No", Json.integer(o, "Order_No", 0));
        d.addProperty("Customer_Name", Json.str(m, "Member_Name"));
        d.addProperty("Mobile_No", Json.str(m, "Mobile_No"));
        d.addProperty("Email_Address", Json.str(m, "Email_Address"));
        d.addProperty("Order_Remark", Json.str(o, "Order_Remark"));
        d.addProperty("Order_Receivable", Json.str(o, "Order_Receivable"));
        d.addProperty("Order_Deadline", Json.str(o, "Payment_Deadline"));
        d.addProperty("Emergency_Remark", "");
        d.addProperty("Pay_Status", Json.str(o, "Pay_Status"));
        d.addProperty("Pay_Mark", Json.bool(o, "Pay_Mark"));
        d.addProperty("Input_Time", Json.str(o, "Order_Input_Time"));
        d.addProperty("Company_Name", "旅遊服務股份有限公司");
        d.addProperty("Company_Address", "台北市中正區範例路 1 號");
        d.addProperty("Sales_Name", Json.str(o, "Sales_Name"));
        d.addProperty("Sales_Phone", Json.str(o, "Sales_Phone"));
        d.addProperty("Sales_Ext", "");
        d.addProperty("Sales_Remark", "");
        d.add("Payment_List", new JsonArray());
        for (String f : new String[]{"Invoice_Idno", "Invoice_Title", "Receiver_Info", "Mail_Address_Info", "Invoice_Remark", "ATM_Bank_No", "ATM_Virtual_Account", "ATM_Payable", "Delivery_Type", "Delivery_Value", "Promo_Remark"}) {
            d.addProperty(f, "");
        }
        d.addProperty("ATM_Mark", false);
        d.add("Pay_Remark", JsonNull.INSTANCE);
        JsonArray data = new JsonArray();
        JsonArray items = new JsonArray();
        // the list row's facts, each shown in place as its title over its value
        for (JsonElement e : Json.array(o.get("Info_List"))) {
            JsonObject info = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("Item_Title", Json.str(info, "Info_Title"));
            item.addProperty("Item_Key", Json.str(info, "Info_Title"));
            item.addProperty("Display_Type", "顯示");
            JsonArray content = new JsonArray();
            content.add(content("文字-標題", Json.str(info, "Info_Title")));
            content.add(content("文字", Json.str(info, "Info_Content")));
            item.add("Content_List", content);
            items.add(item);
        }
        // the order's other products (server-only Other_Products), each a row opening its own page
        for (JsonElement e : Json.array(o.get("Other_Products"))) {
            JsonObject product = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("Item_Title", Json.str(product, "Item_Title"));
            item.addProperty("Item_Key", Json.str(product, "Item_Title"));
            item.addProperty("Display_Type", "導頁");
            JsonArray content = new JsonArray();
            for (JsonElement c : Json.array(product.get("Content_List"))) {
                content.add(content(Json.str(c.getAsJsonObject(), "Content_Type"), Json.str(c.getAsJsonObject(), "Content_Value")));
            }
            item.add("Content_List", content);
            items.add(item);
        }
        if (!items.isEmpty()) {
            JsonObject list = new JsonObject();
            list.add("Item_List", items);
            data.add(list);
        }
        d.add("Data_List", data);
        boolean hasTicket = false;
        for (JsonObject t : eTickets) hasTicket |= Json.str(o, "Order_No").equals(Json.str(t, "Order_No"));
        d.addProperty("eTicket_Mark", hasTicket);
        d.addProperty("Contact_Mark", true);
        JsonArray price = new JsonArray();
        JsonObject total = new JsonObject();
        total.addProperty("Title", "訂單總額");
        total.addProperty("Price", Json.str(o, "Order_Receivable"));
        price.add(total);
        d.add("Price_Info_List", price);
        d.add("Price_Discount_List", new JsonArray());
        JsonObject ticket = d.deepCopy();
        ticket.remove("Data_List");
        ticket.add("JobList_List", new JsonArray());
        if (booked != null) {
            JsonObject t = booked.getKey();
            JsonArray jobs = new JsonArray();
            for (JsonElement e : Json.array(t.get("Item_List"))) jobs.add(Json.without(e.getAsJsonObject(), java.util.Set.of("Fare_List")));
            ticket.add("JobList_List", jobs);
            for (String[] f : new String[][]{{"Customer_Name", "Customer_Name"}, {"Mobile_No", "Mobile_No"}, {"Email_Address", "Email_Address"},
                    {"Delivery_Type", "Delivery_Type"}, {"Delivery_Value", "Delivery_Address"}}) {
                if (!blank(Json.str(t, f[1]))) ticket.addProperty(f[0], Json.str(t, f[1]));
            }
        }
        ticket.add("TicketPax_List", booked == null ? new JsonArray() : ticketPax(booked.getKey()));
        ticket.add("Exchange_List", booked == null ? new JsonArray() : exchanger(booked.getKey()));
        ticket.add("E_Invoice", JsonNull.INSTANCE);
        JsonObject res = Json.base(null, null, null);
        res.add("OrderDetailforTicket", ticket);
        res.add("OrderDetailforOther", d);
        res.add("AllowPax", allowPax(o));
        return StubResponse.ok(res);
    }

    /** Content of an order page's item (Content_Type 文字, 大標題, 文字-標題 or 分隔線): shown as one line each. */
    private static JsonObject content(String type, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("Content_Value", value == null ? "" : value);
        c.addProperty("Content_Type", type);
        c.addProperty("Link_Value", "");
        c.addProperty("Newline_Mark", true);
        return c;
    }

    /**
     * TicketPax_List of a ticket order booked in the run: one entry per traveller it stored
     * (PaxList_List), named by its ticket and fare, with each field's name and the value given.
     */
    private static JsonArray ticketPax(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(order.get("PaxList_List"))) {
            JsonObject traveller = e.getAsJsonObject();
            String ticket = "";
            for (JsonElement i : Json.array(order.get("Item_List"))) {
                for (JsonElement f : Json.array(i.getAsJsonObject().get("Fare_List"))) {
                    if (Json.str(f.getAsJsonObject(), "Fare_No").equals(Json.str(traveller, "Fare_No"))) {
                        ticket = Json.str(i.getAsJsonObject(), "Ticket_Name") + " " + Json.str(f.getAsJsonObject(), "Fare_Name");
                    }
                }
            }
            JsonArray fields = new JsonArray();
            for (JsonElement f : Json.array(traveller.get("PaxInfo_List"))) {
                JsonObject field = new JsonObject();
                field.addProperty("Pax_Title", Json.str(f.getAsJsonObject(), "PaxInfo_Name"));
                field.addProperty("Pax_Value", Json.str(f.getAsJsonObject(), "PaxInfo_Value"));
                fields.add(field);
            }
            JsonObject pax = new JsonObject();
            pax.addProperty("Ticket_Name", ticket + " 旅客 " + Json.str(traveller, "Pax_No"));
            pax.add("Pax_List", fields);
            out.add(pax);
        }
        return out;
    }

    /** Exchange_List of a ticket order booked in the run: the exchanger's fields as the order gave them (name and value). */
    private static JsonArray exchanger(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(order.get("Exchange_List"))) {
            JsonObject field = new JsonObject();
            field.addProperty("Exchange_Title", Json.str(e.getAsJsonObject(), "Exchange_Name"));
            field.addProperty("Exchange_Value", Json.str(e.getAsJsonObject(), "Exchange_Value"));
            out.add(field);
        }
        return out;
    }

    /** Order.TourPartnerSetting of an order: whether fellow passengers may open it, until when, with which code. */
    JsonObject allowPax(JsonObject o) {
        JsonObject a = new JsonObject();
        boolean allowed = Json.bool(o, "Allow_Pax_Mark");
        a.addProperty("Allow_Pax_Mark", allowed);
        a.addProperty("Allow_Pax_Unit", Json.integer(o, "Allow_Pax_Unit", 7));
        a.addProperty("Allow_Pax_Code", allowed ? Json.str(o, "Allow_Pax_Code") : null);
        a.addProperty("Allow_Start_Time", allowed ? Json.str(o, "Allow_Start_Time") : null);
        a.addProperty("Allow_End_Time", allowed ? Json.str(o, "Allow_End_Time") : null);
        JsonArray units = new JsonArray();
        for (int u : new int[]{1, 3, 7, 14}) units.add(u);
        a.add("PaxSelectUnit_List", units);
        a.addProperty("Pax_Pay_Remark", "同行旅客可查看訂單，無法付款");
        a.addProperty("MyOrder_Url", "https://www.travel.example/member/order/" + Json.str(o, "Order_No"));
        return a;
    }

    /**
     * The requesting member's order of that number booked in the run, as its area keeps it (with
     * its Member_No; the areas PaymentRoutes asks for an order's amounts), or null.
     */
    private JsonObject bookedOrder(StubRequest req, String orderNo) {
        String no = blank(orderNo) ? "" : orderNo.trim();
        for (JsonObject o : booked(shared.memberNo(req)).keySet()) if (no.equals(Json.str(o, "Order_No"))) return o;
        return null;
    }

    /** MemberOrderDetailCustomerServiceRequest {Order_No, Consult_Content}: stores the question on the member's order, seeded or booked in the run. */
    private StubResponse orderConsult(StubRequest req) throws Exception {
        JsonObject o = bookedOrder(req, req.jsonString("Order_No"));
        if (o == null) o = ownOrder(req, req.jsonString("Order_No"));
        String content = req.jsonString("Consult_Content");
        if (blank(content)) throw new StubServer.BadRequest(400, "請輸入問題內容", "Consult_Content is empty");
        JsonObject q = new JsonObject();
        q.addProperty("Order_No", Json.str(o, "Order_No"));
        q.addProperty("Member_No", Json.str(o, "Member_No"));
        q.addProperty("Consult_Content", content.trim());
        q.addProperty("Input_Time", LocalDateTime.now().format(TIME));
        orderQuestions.add(q);
        return StubResponse.ok(Json.baseWith("Result_Message", new com.google.gson.JsonPrimitive("已收到您的問題，專人將於 1 個工作天內回覆")));
    }

    // ---- sharing an order with fellow passengers -------------------------------------------------

    /** Addresses an order was shared with ("Order_No|mail"), for the run. */
    public final List<String> sharedMails = new CopyOnWriteArrayList<>();
    static final DateTimeFormatter SHARE_UI = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

    /** TogetherPassengersResponse of the member's order: whether it is shared, until when, the share link. */
    private StubResponse togetherPassengers(StubRequest req) throws Exception {
        JsonObject o = ownOrder(req, req.pathParam("Order_No"));
        boolean allowed = Json.bool(o, "Allow_Pax_Mark");
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Allow_Pax_Mark", allowed);
        JsonArray times = new JsonArray();
        for (int u : new int[]{1, 3, 7, 14}) {
            JsonObject t = new JsonObject();
            t.addProperty("Allow_Pax_Unit", u);
            times.add(t);
        }
        res.add("AllowTime", times);
        res.addProperty("Allow_Remark", "開放後，同行旅客可用訂單編號與代碼查看此訂單");
        res.addProperty("Allow_Remark2", "同行旅客無法付款或修改訂單");
        if (allowed) {
            LocalDateTime end = LocalDateTime.parse(Json.str(o, "Allow_End_Time"), TIME);
            JsonObject d = new JsonObject();
            d.addProperty("Allow_End_Time", end.format(SHARE_UI));
            d.addProperty("Allow_End_Time_Mail", end.format(TIME));
            d.addProperty("MyOrder_Url", "https://www.travel.example/member/order/" + Json.str(o, "Order_No") + "?code=" + Json.str(o, "Allow_Pax_Code"));
            res.add("AllowPaxDetail", d);
        } else {
            res.add("AllowPaxDetail", JsonNull.INSTANCE);
        }
        return StubResponse.ok(res);
    }

    /**
     * MemberTourPartnerRequestNew {Order_No, Allow_Pax_Mark, Allow_Pax_Date}: opens the order to
     * fellow passengers for Allow_Pax_Date days (7 when not given) with a new code, or closes it.
     */
    private StubResponse setTogetherPassengers(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject o = ownOrder(req, Json.str(body, "Order_No"));
        if (!body.has("Allow_Pax_Mark")) throw new StubServer.BadRequest("Allow_Pax_Mark is required");
        if (Json.bool(body, "Allow_Pax_Mark")) {
            String days = Json.str(body, "Allow_Pax_Date");
            if (days != null && !days.matches("\\d{1,3}")) throw new StubServer.BadRequest(400, "分享天數錯誤", "Allow_Pax_Date must be a number of days");
            LocalDateTime now = LocalDateTime.now().withNano(0);
            o.addProperty("Allow_Pax_Mark", true);
            o.addProperty("Allow_Start_Time", now.format(TIME));
            o.addProperty("Allow_End_Time", now.plusDays(days == null ? 7 : Integer.parseInt(days)).format(TIME));
            o.addProperty("Allow_Pax_Code", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        } else {
            o.addProperty("Allow_Pax_Mark", false);
            o.remove("Allow_End_Time");
            o.remove("Allow_Pax_Code");
        }
        return StubResponse.ok(Json.base(null, null, null));
    }

    /**
     * TogetherPassengersMailRequest: sends the share link of a shared order to each address; an
     * address that isn't one comes back in ErrorData, and an order not shared is a 400.
     */
    private StubResponse mailTogetherPassengers(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject o = ownOrder(req, Json.str(body, "Order_No"));
        if (!Json.bool(o, "Allow_Pax_Mark")) throw new StubServer.BadRequest(400, "此訂單尚未開放分享", "order not shared");
        JsonArray errors = new JsonArray();
        int sent = 0;
        for (JsonElement e : Json.array(body.get("Email_Address_Lists"))) {
            String mail = e.getAsString().trim();
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                JsonObject err = new JsonObject();
                err.addProperty("Mail", mail);
                err.addProperty("Error_Msg", "電子信箱格式錯誤");
                errors.add(err);
            } else {
                sharedMails.add(Json.str(o, "Order_No") + "|" + mail);
                sent++;
            }
        }
        JsonObject res = Json.base(null, null, null);
        JsonObject success = new JsonObject();
        success.addProperty("Message", "已寄出 " + sent + " 封分享信");
        res.add("SuccessMessage", success);
        res.add("ErrorData", errors);
        return StubResponse.ok(res);
    }

    // ---- quick login (FIDO) by link -------------------------------------------------------------

    /** FIDO_UUID -> Member_No of each quick login the member confirmed on the web page, for the run. */
    public final Map<String, String> fidoBound = new ConcurrentHashMap<>();
    /** FIDO_UUIDs handed out and not confirmed yet. */
    public final java.util.Set<String> fidoPending = ConcurrentHashMap.newKeySet();

    /**
     * FidoCheckRequest {FIDO_UUID}: the device's stored UUID. One already confirmed answers
     * Return_Code 1 (bound before); otherwise a new UUID and the page that confirms it, with
     * Return_Code 0 for a logged-in member and 2 when the page must log the member in first.
     */
    private StubResponse fidoUrl(StubRequest req) throws Exception {
        String uuid = req.jsonString("FIDO_UUID");
        JsonObject res = Json.base(null, null, null);
        if (!blank(uuid) && fidoBound.containsKey(uuid)) {
            res.addProperty("FIDO_UUID", uuid);
            res.addProperty("FIDO_Url", "");
            res.addProperty("Return_Code", 1);
            return StubResponse.ok(res);
        }
        String fresh = UUID.randomUUID().toString();
        fidoPending.add(fresh);
        res.addProperty("FIDO_UUID", fresh);
        res.addProperty("FIDO_Url", "https://" + AuthRoutes.HOST + "/auth/FIDO?uuid=" + fresh);
        res.addProperty("Return_Code", shared.memberNo(req) != null ? 0 : 2);
        return StubResponse.ok(res);
    }

    /** What the confirm page posts: {FIDO_UUID, Member_Idno, Password}; binds the UUID to that member. */
    private StubResponse fidoConfirm(StubRequest req) throws Exception {
        String uuid = req.jsonString("FIDO_UUID");
        if (blank(uuid) || !fidoPending.contains(uuid)) throw new StubServer.BadRequest(400, "連結已失效", "unknown FIDO_UUID");
        JsonObject m = byIdno(req.jsonString("Member_Idno"));
        if (m == null || !Json.str(m, "Password").equals(req.jsonString("Password"))) {
            throw new StubServer.BadRequest(403, "帳號或密碼錯誤", "no member with that ID and password");
        }
        fidoPending.remove(uuid);
        fidoBound.put(uuid, Json.str(m, "Member_No"));
        return StubResponse.ok(Json.base(null, null, null));
    }

    /** FidoVerifyResponse: a confirmed UUID logs its member in (FIDO_Status 200 with a member token); else 401 with the reason. */
    private StubResponse fidoMemberToken(StubRequest req) throws Exception {
        String uuid = req.jsonString("FIDO_UUID");
        String memberNo = blank(uuid) ? null : fidoBound.get(uuid);
        JsonObject m = memberNo == null ? null : members.get(memberNo);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Member_No", m == null ? "" : memberNo);
        res.addProperty("Member_Token", m == null ? "" : shared.issueMemberToken(memberNo));
        res.addProperty("Reset_Mark", false);
        res.addProperty("Promo_Message", "");
        res.addProperty("Mobile_No", m == null ? null : Json.str(m, "Mobile_No"));
        res.addProperty("Return_Code", m == null ? 1 : 0);
        res.addProperty("Member_Guid", m == null ? "" : Json.str(m, "Member_Guid"));
        res.addProperty("FIDO_Status", m == null ? "401" : "200");
        res.addProperty("FIDO_Message", m == null ? "尚未完成快速登入驗證" : "");
        return StubResponse.ok(res);
    }

    // ---- customer-service history, chat and the e-mail link --------------------------------------

    /** The consultations (seed objects with Member_No, Email, Messages), for the run. */
    public final List<JsonObject> consults = new CopyOnWriteArrayList<>();

    private JsonObject consultByNo(String no) {
        for (JsonObject c : consults) if (Json.str(c, "Consult_No").equals(no)) return c;
        return null;
    }

    /** The member's own consultation with that number, else a 404. */
    private JsonObject ownConsult(StubRequest req, String no) throws StubServer.BadRequest {
        String memberNo = Json.str(member(req), "Member_No");
        JsonObject c = no == null ? null : consultByNo(no.trim());
        if (c == null || !memberNo.equals(Json.str(c, "Member_No"))) throw new StubServer.BadRequest(404, "查無此諮詢紀錄", "no consult " + no + " of the member");
        return c;
    }

    /** MemberCustomerServiceListResponse: the member's consultations in the 處理中 and 已結案 tabs, newest first. */
    private StubResponse consultList(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        JsonArray options = new JsonArray();
        for (String option : new String[]{"處理中", "已結案"}) {
            JsonArray list = new JsonArray();
            consults.stream()
                    .filter(c -> memberNo.equals(Json.str(c, "Member_No")) && option.equals(Json.str(c, "Option")))
                    .sorted((a, b) -> lastTime(b).compareTo(lastTime(a)))
                    .forEach(c -> {
                        JsonObject item = new JsonObject();
                        item.addProperty("New_Data_Mark", Json.bool(c, "New_Data_Mark"));
                        item.addProperty("Consult_No", Json.integer(c, "Consult_No", 0));
                        item.addProperty("Consult_Content", Json.str(c, "Consult_Content"));
                        JsonArray titles = new JsonArray();
                        JsonObject t = new JsonObject();
                        t.addProperty("Text", Json.str(c, "Title"));
                        titles.add(t);
                        item.add("Consult_Title_List", titles);
                        list.add(item);
                    });
            JsonObject o = new JsonObject();
            o.addProperty("Option_Title", option);
            o.add("Consult_List", list);
            options.add(o);
        }
        return StubResponse.ok(Json.baseWith("Option_List", options));
    }

    private static String lastTime(JsonObject c) {
        JsonArray m = c.getAsJsonArray("Messages");
        return m.isEmpty() ? "" : Json.str(m.get(m.size() - 1).getAsJsonObject(), "Time");
    }

    /** MemberCustomerServiceDetailResponse of a consultation: its details, contacts and the chat grouped by day. */
    private JsonObject consultResponse(JsonObject c, boolean verified, String error) {
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Verify_Mark", verified);
        res.addProperty("Error_Message", error);
        if (!verified) {
            res.add("ConsultLog_Detail", JsonNull.INSTANCE);
            return res;
        }
        JsonObject d = new JsonObject();
        d.addProperty("Consult_No", Json.integer(c, "Consult_No", 0));
        d.addProperty("Binding_Mark", Json.str(c, "Member_No") != null);
        d.add("Consult_Detail", c.get("Detail").deepCopy());
        d.add("Services", c.get("Services").deepCopy());
        d.addProperty("End_Mark", Json.bool(c, "End_Mark"));
        Map<String, JsonArray> byDay = new java.util.LinkedHashMap<>();
        for (JsonElement e : c.getAsJsonArray("Messages")) {
            JsonObject m = e.getAsJsonObject();
            String time = Json.str(m, "Time");
            JsonObject cm = new JsonObject();
            JsonArray texts = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("Message_Text", Json.str(m, "Text"));
            t.add("Link_Type", JsonNull.INSTANCE);
            t.add("Link_Value", JsonNull.INSTANCE);
            texts.add(t);
            cm.add("Message_Text", texts);
            cm.addProperty("IsCustomerMark", Json.bool(m, "Customer"));
            cm.addProperty("Message_Time", time.substring(11, 16));
            cm.add("Service_Name", m.get("Service_Name"));
            byDay.computeIfAbsent(time.substring(0, 10).replace('-', '/'), k -> new JsonArray()).add(cm);
        }
        JsonArray messages = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("Consult_Date", e.getKey());
            day.add("Consult_Message", e.getValue());
            messages.add(day);
        }
        d.add("Message", messages);
        res.add("ConsultLog_Detail", d);
        return res;
    }

    /** The chat of the member's consultation; reading it clears its new-reply mark. */
    private StubResponse consultDetail(StubRequest req) throws Exception {
        JsonObject c = ownConsult(req, req.query("Consult_No"));
        c.addProperty("New_Data_Mark", false);
        return StubResponse.ok(consultResponse(c, true, ""));
    }

    /** MemberCustomerServiceContinueRequest {Consult_No, Consult_Content}: adds the member's message to an open consultation. */
    private StubResponse continueConsult(StubRequest req) throws Exception {
        JsonObject c = ownConsult(req, req.jsonString("Consult_No"));
        String content = req.jsonString("Consult_Content");
        if (blank(content)) throw new StubServer.BadRequest(400, "請輸入訊息內容", "Consult_Content is empty");
        if (Json.bool(c, "End_Mark")) throw new StubServer.BadRequest(400, "此諮詢已結案", "consult " + Json.str(c, "Consult_No") + " is closed");
        JsonObject m = new JsonObject();
        m.addProperty("Time", LocalDateTime.now().format(TIME));
        m.addProperty("Customer", true);
        m.addProperty("Text", content.trim());
        m.add("Service_Name", JsonNull.INSTANCE);
        c.getAsJsonArray("Messages").add(m);
        return StubResponse.ok(consultResponse(c, true, ""));
    }

    /**
     * MemberCustomerServiceVerifyEmailRequest {Consult_Id, Email}: the e-mail link of a
     * consultation opens it when the e-mail is the one it was asked with; else Error_Message.
     */
    private StubResponse mailConsult(StubRequest req) throws Exception {
        String id = req.jsonString("Consult_Id");
        String email = req.jsonString("Email");
        JsonObject found = null;
        for (JsonObject c : consults) if (Json.str(c, "Consult_Id").equals(id)) found = c;
        if (found == null) return StubResponse.ok(consultResponse(null, false, "查無此諮詢紀錄"));
        if (email == null || !email.trim().equalsIgnoreCase(Json.str(found, "Email"))) {
            return StubResponse.ok(consultResponse(found, false, "電子信箱與諮詢紀錄不符"));
        }
        return StubResponse.ok(consultResponse(found, true, ""));
    }

    /** Gives a consultation asked without an account to the logged-in member. */
    private StubResponse bindConsult(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        JsonObject c = consultByNo(String.valueOf(req.query("Consult_No")).trim());
        if (c == null) throw new StubServer.BadRequest(404, "查無此諮詢紀錄", "unknown consult");
        if (Json.str(c, "Member_No") != null && !memberNo.equals(Json.str(c, "Member_No"))) {
            throw new StubServer.BadRequest(400, "此諮詢已綁定其他會員", "consult bound to another member");
        }
        c.addProperty("Member_No", memberNo);
        return StubResponse.ok(Json.base(null, null, null));
    }

    /**
     * AvailablePromotionListRequest {Promo_Biz_Type, Product_No, ...}: the catalogue's offered,
     * unexpired coupons of that business type (all types when empty), with Receive_Mark telling
     * whether the member can still collect each (the sheet shows 領取 only then). Works without a member too.
     */
    private StubResponse availablePromotionList(StubRequest req) throws Exception {
        String type = req.jsonString("Promo_Biz_Type");
        // A ticket page sends its product's Account_Type (OB, Dom): the ticket coupons.
        if (StubServer.area(TicketRoutes.class).isAccountType(type)) type = TicketRoutes.PROMO_BIZ_TYPE;
        String memberNo = shared.memberNo(req);
        JsonArray list = new JsonArray();
        for (JsonElement e : promos.getAsJsonArray("Catalogue")) {
            JsonObject c = e.getAsJsonObject();
            if (!Json.bool(c, "Available") || Json.bool(c, "Expired")) continue;
            if (!blank(type) && !type.equals(Json.str(c, "Promo_Biz_Type"))) continue;
            boolean held = memberNo != null && holds(memberNo, Json.str(c, "Promo_Code"));
            String dates = Json.str(c, "Use_Date_Remark");
            JsonObject p = new JsonObject();
            p.addProperty("Promo_Name", Json.str(c, "Promo_Name"));
            p.addProperty("Promotion_Url", Json.str(c, "Url"));
            p.addProperty("Use_End_Date", dates.contains("~") ? dates.substring(dates.indexOf('~') + 1).trim() : dates);
            p.addProperty("Forbid_Date", "");
            p.addProperty("Use_Status", held ? "已領取" : "可領取");
            p.addProperty("Receive_Mark", !held);
            p.addProperty("Promo_Code", Json.str(c, "Promo_Code"));
            p.addProperty("APP_Only_Mark", "APP 限定".equals(Json.str(c, "Limit_Text")));
            p.addProperty("Discount_Amount", Json.str(c, "Discount_Amount"));
            list.add(p);
        }
        return StubResponse.ok(Json.baseWith("Promotion_List", list));
    }

    // ---- asking customer service ------------------------------------------------------------------

    private JsonObject consultForm;
    private final AtomicInteger nextConsultNo = new AtomicInteger(31000);

    /** The member fields of the form, filled with the logged-in member's name and e-mail. */
    private JsonArray memberFields(StubRequest req) {
        String no = shared.memberNo(req);
        JsonObject m = no == null ? null : members.get(no);
        JsonArray fields = consultForm.getAsJsonArray("Member_Information").deepCopy();
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (m == null) continue;
            if ("Name".equals(Json.str(f, "Key"))) f.addProperty("Content", Json.str(m, "Member_Name"));
            if ("Email".equals(Json.str(f, "Key"))) f.addProperty("Content", Json.str(m, "Email_Address"));
        }
        return fields;
    }

    /** MemberCustomerServiceInitResponse {ConsultInitial}: the question types, contact ways and member fields. */
    private StubResponse consultInitial(StubRequest req) {
        JsonObject init = new JsonObject();
        JsonObject types = consultForm.getAsJsonObject("Question_Type").deepCopy();
        // Asked from a page of one kind (Consult_Type: a first-level Title), only that kind is offered.
        String source = req.query("Consult_Type");
        if (!blank(source)) {
            JsonArray only = new JsonArray();
            for (JsonElement e : types.getAsJsonArray("First_Question_List")) {
                if (source.equals(Json.str(e.getAsJsonObject(), "Title"))) only.add(e);
            }
            if (!only.isEmpty()) types.add("First_Question_List", only);
        }
        init.add("Question_Type", types);
        init.add("Contact_List", consultForm.get("Contact_List").deepCopy());
        init.add("Member_Information", memberFields(req));
        init.addProperty("Order_No_Number", Json.integer(consultForm, "Order_No_Number", 9));
        return StubResponse.ok(Json.baseWith("ConsultInitial", init));
    }

    private StubResponse consultCompanies(StubRequest req) {
        JsonElement list = consultForm.getAsJsonObject("Companies").get(String.valueOf(req.query("Consult_Value")));
        return StubResponse.ok(Json.baseWith("Company_List", list == null ? new JsonArray() : list.deepCopy()));
    }

    private StubResponse consultSales(StubRequest req) {
        JsonElement list = consultForm.getAsJsonObject("Sales").get(String.valueOf(req.query("Group_Code")));
        return StubResponse.ok(Json.baseWith("Sales_List", list == null ? new JsonArray() : list.deepCopy()));
    }

    /** MemberCustomerServiceSupportDetailResponse: no extra fields for the seed's question types. */
    private StubResponse consultExtend(StubRequest req) {
        JsonObject res = Json.base(null, null, null);
        res.addProperty("URL", "");
        res.add("Contact_List", consultForm.get("Contact_List").deepCopy());
        res.add("Member_Information", memberFields(req));
        res.add("Question_Extend_Text_Option", new JsonArray());
        return StubResponse.ok(res);
    }

    /** MemberCustomerServiceMemberInfoResponse for an order number: the member's own order fills the fields, another is an error. */
    private StubResponse consultOrderInfo(StubRequest req) {
        String orderNo = req.query("Order_No");
        String no = shared.memberNo(req);
        JsonObject res = Json.base(null, null, null);
        boolean own = false;
        for (JsonObject o : orders) own |= String.valueOf(orderNo).equals(Json.str(o, "Order_No")) && Json.str(o, "Member_No").equals(no);
        if (!own) {
            res.add("Member_Information", JsonNull.INSTANCE);
            res.add("Question_Extend_Text_Option", JsonNull.INSTANCE);
            JsonArray errors = new JsonArray();
            JsonObject err = new JsonObject();
            err.addProperty("Key", "Order_No");
            err.addProperty("Value", "查無此訂單");
            errors.add(err);
            res.add("Error_List", errors);
            return StubResponse.ok(res);
        }
        JsonArray fields = memberFields(req);
        for (JsonElement e : fields) if ("Order_No".equals(Json.str(e.getAsJsonObject(), "Key"))) e.getAsJsonObject().addProperty("Content", orderNo);
        res.add("Member_Information", fields);
        res.add("Question_Extend_Text_Option", new JsonArray());
        res.add("Error_List", JsonNull.INSTANCE);
        return StubResponse.ok(res);
    }

    /**
     * MemberCustomerServiceSendQuestionRequest: each required member field and the question must be
     * filled (Error_List per Key otherwise); then a new open consultation joins the history — the
     * member's when logged in, else one the e-mail link opens.
     */
    private StubResponse consultInsert(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonArray errors = new JsonArray();
        Map<String, String> given = new java.util.HashMap<>();
        for (JsonElement e : Json.array(body.get("Member_Information"))) {
            JsonObject f = e.getAsJsonObject();
            given.put(Json.str(f, "Key"), Json.str(f, "Content"));
        }
        for (JsonElement e : consultForm.getAsJsonArray("Member_Information")) {
            JsonObject f = e.getAsJsonObject();
            if (Json.bool(f, "IsRequired_Mark") && blank(given.get(Json.str(f, "Key")))) {
                JsonObject err = new JsonObject();
                err.addProperty("Key", Json.str(f, "Key"));
                err.addProperty("Value", "請輸入" + Json.str(f, "Title"));
                errors.add(err);
            }
        }
        String email = given.get("Email");
        if (!blank(email) && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            JsonObject err = new JsonObject();
            err.addProperty("Key", "Email");
            err.addProperty("Value", "電子信箱格式錯誤");
            errors.add(err);
        }
        String content = Json.str(body, "Consult_Content");
        if (blank(content)) {
            JsonObject err = new JsonObject();
            err.addProperty("Key", "Consult_Content");
            err.addProperty("Value", "請輸入問題內容");
            errors.add(err);
        }
        JsonObject res = Json.base(null, null, null);
        if (!errors.isEmpty()) {
            res.addProperty("Return_Message", "");
            res.add("Error_List", errors);
            return StubResponse.ok(res);
        }
        int consultNo = nextConsultNo.getAndIncrement();
        JsonObject c = new JsonObject();
        c.addProperty("Consult_No", consultNo);
        c.addProperty("Consult_Id", UUID.randomUUID().toString());
        String memberNo = shared.memberNo(req);
        if (memberNo != null) c.addProperty("Member_No", memberNo); else c.add("Member_No", JsonNull.INSTANCE);
        c.addProperty("Email", email.trim());
        c.addProperty("Option", "處理中");
        String title = Json.str(body, "Consult_Title");
        c.addProperty("Title", blank(title) ? Json.str(body, "Consult_Type") : title);
        c.addProperty("Consult_Content", content.trim());
        c.addProperty("New_Data_Mark", false);
        c.addProperty("End_Mark", false);
        JsonArray detail = new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("Title", "諮詢類別");
        JsonArray texts = new JsonArray();
        for (String f : new String[]{"Consult_Type", "Consult_Title", "Consult_Option"}) {
            if (!blank(Json.str(body, f))) {
                JsonObject t = new JsonObject();
                t.addProperty("Text", Json.str(body, f));
                texts.add(t);
            }
        }
        d.add("Text_List", texts);
        detail.add(d);
        c.add("Detail", detail);
        c.add("Services", new JsonArray());
        JsonArray messages = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("Time", LocalDateTime.now().format(TIME));
        m.addProperty("Customer", true);
        m.addProperty("Text", content.trim());
        m.add("Service_Name", JsonNull.INSTANCE);
        messages.add(m);
        c.add("Messages", messages);
        consults.add(c);
        res.addProperty("Return_Message", "已收到您的問題（編號 " + consultNo + "），專人將儘速回覆");
        res.add("Error_List", JsonNull.INSTANCE);
        return StubResponse.ok(res);
    }
}
