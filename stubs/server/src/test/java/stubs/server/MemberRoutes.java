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
 *     1 with Confirm_Message otherwise; a verified member-token call also stores the number.</li>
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
 * <li>GET /member/Maintain/OrderNew?Year= — MemberOrderResponse: the member's orders of that year
 *     (data/member/orders.json), newest first, with the status filter.</li>
 * <li>member.api.example GET /QrCode/{QrCode_GUID} — QrCodeDataResponse for a scanned coupon code
 *     (data/member/qrcodes.json): 0 gives the member the coupon once, then -3; -2 expired, -6
 *     sold out, -4 unknown.</li>
 * <li>GET /Member/CoinList — MemberColaCoinPassbookResponse: the member's passbook lines
 *     (coins.json) and an overview counted from them.</li>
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

    private static final java.util.Set<String> SERVER_ONLY = java.util.Set.of("Member_No", "Effective", "Pax_Logins");

    /**
     * The member's orders entered in the asked Year (Order_Input_Time), newest first, with the
     * status filter; a Year that isn't a number is a 400.
     */
    private StubResponse orderList(StubRequest req) throws Exception {
        String memberNo = Json.str(member(req), "Member_No");
        String year = req.query("Year");
        if (year == null || !year.matches("\\d{4}")) throw new StubServer.BadRequest("Year must be a year");
        JsonArray list = new JsonArray();
        orders.stream()
                .filter(o -> memberNo.equals(Json.str(o, "Member_No")) && Json.str(o, "Order_Input_Time").startsWith(year))
                .sorted((a, b) -> Json.str(b, "Order_Input_Time").compareTo(Json.str(a, "Order_Input_Time")))
                .forEach(o -> list.add(Json.without(o, SERVER_ONLY)));
        JsonObject res = Json.base(null, null, null);
        res.add("Status_Filter", orderStatuses.get("Status_Filter").deepCopy());
        res.addProperty("Filter_Remark", Json.str(orderStatuses, "Filter_Remark"));
        res.add("Order_List", list);
        return StubResponse.ok(res);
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
        overview.addProperty("Current_ColaCoins", Json.integer(m, "Coins", 0));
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
        res.addProperty("Coins", Json.integer(m, "Coins", 0));
        return StubResponse.ok(res);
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
        String key = "CK" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        sentCodes.put(key, mobile);
        res.addProperty("Return_Code", 0);
        res.addProperty("Confirm_Message", "驗證碼已發送");
        res.addProperty("Confirm_Key", key);
        return StubResponse.ok(res);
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
}
