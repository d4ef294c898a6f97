/*
 * Serves the payment page's routes from in-memory state. register loads the seeded orders,
 * vouchers and settings and binds each handler, and every handler then finds its order through
 * order or orderByEncrypted. Those lazily build a PaymentHome from another area's Due and cache it
 * in orders. SecureAuth records each attempt as a Trade, numbered upward from 50001. A card or
 * Google Pay trade's paid flag comes from cardPayerPays when it is made, or later from
 * markTradePaid; SecureAuthResult reads a wallet trade's paid flag from the gateway, then calls
 * settle, which zeroes the chosen lines once per trade. Travel-voucher use and bank-voucher
 * redeeming lower the same cached Pax_List receivables, so a later SecureAuth must send the
 * reduced sum as Payment_Amount; these writers, settle and an order's first build are synchronized
 * on this object.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * payment.api.example (the app's api/service/PaymentApi.kt) and the delivery check on
 * payment-api.travel.example (MemberApi.checkReceiptData): the merchant backend behind the
 * payment page. An order is one of data/payment/orders.json's or one the booking areas keep (the
 * hotel, flight, rail, ticket, group-tour and domestic-trip orders made in the run and their seeds)
 * or a member's order of data/member/orders.json: {@link #order(int)} asks the area that holds it
 * for its {@link Due} (its people, lines and amounts) the first time the payment page opens it,
 * and keeps what is paid of it from then on; every order gets the page's methods, banks and
 * vouchers (orders.json "page").
 * <ul>
 * <li>GET /Payment/init/{Order_No}: the order's PaymentHome; unknown order 400.</li>
 * <li>POST /Payment/MobilePayCheck: a payer outside the order's names gets the proxy-payment
 *     warning (ProxySwipe_Note).</li>
 * <li>POST /Payment/SecureAuth: checks the amount against the chosen lines, then pays by
 *     method: Card needs a card prime of the gateway (Return_Code 2, a 3-D Secure page);
 *     GooglePay a Google Pay prime (0); LinePay / JKOPay / pxpayplus a wallet prime, for which the
 *     gateway opens a wallet payment (3, its url); ATM a virtual account (5, with the time it was
 *     made as Payment_Time, yyyy-MM-dd'T'HH:mm:ss); FullDiscount is
 *     paid at once (0). A missing or foreign prime is Return_Code 6 with Error_Msg.</li>
 * <li>POST /Payment/SecureAuthResult: the trade's result. Billing: a card or Google Pay trade is
 *     unpaid ("失敗") unless a test's own call marked it paid ({@link #markTradePaid},
 *     {@link #setCardPayerPays}); a wallet trade follows the gateway's payment. A paid trade
 *     settles its lines (Current_Receivable 0).</li>
 * <li>GET /Payment/3DSecure/{Trade_No}: the bank's 3-D Secure page (HTML) that leads to
 *     /Payment/3DSecure/Done?Trade_No=..., the redirect url the app watches for.</li>
 * <li>EInvoice/Init and EInvoice/Save (by Moment: 01 member carrier; 02 citizen certificate,
 *     2 letters + 14 digits; 03 phone barcode, "/" + 7; 04 donation code, 3 to 7 digits; 05 tax id,
 *     8 digits, with the company name), Voucher/CheckVoucherCond, the domestic travel voucher
 *     routes (Voucher/InitTravelVoucher, CheckTravelVoucherCode, UsingTravelVoucher: code and the
 *     holder's id last four must match a seed voucher not yet used), the bank voucher routes
 *     (Voucher/InitCathayVoucher, UsingCathayVoucher, CathayAlert, RedeemCathayVoucher: a code must
 *     exist, be unused and not chosen twice, at most Max_Per_Line per line; redeeming lowers the
 *     lines' receivable), and
 *     /Payment/KeyWord/CheckDelivery (a personal receipt needs the buyer's name; a company one, or any
 *     receipt with a tax id, an 8-digit tax id and a title).</li>
 * </ul>
 */
public final class PaymentRoutes implements Routes {
    public static final String HOST = "payment.api.example";
    public static final String DELIVERY_HOST = "payment-api.travel.example";
    public static final String SECURE_3D_REDIRECT = "https://" + HOST + "/Payment/3DSecure/Done";

    /** One payment attempt. */
    public static final class Trade {
        public final int tradeNo;
        public final int orderNo;
        public final String method;
        public final int amount;
        public final List<Integer> lines;
        public final String urlId;
        volatile boolean paid;
        volatile boolean settled;

        Trade(int tradeNo, int orderNo, String method, int amount, List<Integer> lines, String urlId) {
            this.tradeNo = tradeNo;
            this.orderNo = orderNo;
            this.method = method;
            this.amount = amount;
            this.lines = lines;
            this.urlId = urlId;
        }

        public boolean isSettled() {
            return settled;
        }
    }

    /**
     * An order in the payment page's terms, as the area that holds it gives it: the buyer (the
     * receipt's name), the names the buyer and travellers go by, and the lines to pay.
     */
    public record Due(int orderNo, String linkType, String remark, String departureDate, String buyer,
                      List<String> holderNames, List<Line> lines) {
    }

    /** One line of an order: what it is for (Quote_Type), whose it is (Pax_Memo) and its amount. */
    public record Line(String quoteType, String paxMemo, int amount) {
        /** One line per person, the total shared evenly (the first takes what does not divide). */
        public static List<Line> split(String quoteType, List<String> people, long total) {
            List<String> names = people.isEmpty() ? List.of("") : people;
            List<Line> out = new ArrayList<>();
            long each = total / names.size();
            for (int i = 0; i < names.size(); i++) {
                out.add(new Line(quoteType, names.get(i), (int) (i == 0 ? total - each * (names.size() - 1) : each)));
            }
            return out;
        }
    }

    /** Order_No -> the order's PaymentHome, with what is paid of it. */
    private final Map<Integer, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> holderNames = new ConcurrentHashMap<>();
    private final Map<Integer, Trade> trades = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> eInvoices = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> travelVouchers = new LinkedHashMap<>();
    private final AtomicInteger nextTradeNo = new AtomicInteger(50001);
    private JsonObject atm;
    /** The PaymentHome fields every order shares (orders.json "page"). */
    private JsonObject page;
    private JsonObject eInvoice;
    private JsonObject cathay;
    private final Map<String, JsonObject> cathayVouchers = new LinkedHashMap<>();
    /** "orderNo/lineNo" -> codes of bank vouchers redeemed on that line. */
    private final Map<String, List<String>> cathayRedeemed = new ConcurrentHashMap<>();
    private volatile boolean cardPayerPays;

    @Override
    public String area() {
        return "payment";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) {
        JsonObject data = seed.object("orders");
        page = data.getAsJsonObject("page");
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject home = page.deepCopy();
            for (var f : order.getAsJsonObject("Payment_Data").entrySet()) home.add(f.getKey(), f.getValue());
            int no = home.get("Order_No").getAsInt();
            orders.put(no, home);
            List<String> names = new ArrayList<>();
            for (JsonElement n : order.getAsJsonArray("Holder_Names")) names.add(n.getAsString());
            holderNames.put(no, names);
        }
        atm = data.getAsJsonObject("atm");
        eInvoice = data.getAsJsonObject("einvoice");
        cathay = data.getAsJsonObject("cathay_vouchers");
        for (JsonElement e : cathay.getAsJsonArray("Vouchers")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            cathayVouchers.put(v.get("Voucher_Code").getAsString(), v);
        }
        for (JsonElement e : data.getAsJsonArray("travel_vouchers")) {
            JsonObject v = e.getAsJsonObject();
            travelVouchers.put(v.get("Voucher_Code").getAsString(), v);
        }

        router.get(HOST, "/Payment/init/{Order_No}", this::init);
        router.post(HOST, "/Payment/MobilePayCheck", this::mobilePayCheck);
        router.post(HOST, "/Payment/SecureAuth", this::secureAuth);
        router.post(HOST, "/Payment/SecureAuthResult", this::secureAuthResult);
        router.get(HOST, "/Payment/3DSecure/Done", req -> page("驗證完成", "")).open();
        router.get(HOST, "/Payment/3DSecure/{Trade_No}", this::secure3dPage).open();
        router.get(HOST, "/EInvoice/Init", req -> {
            JsonObject res = Json.base(null, null, null);
            res.add("EInvoice", eInvoice);
            res.addProperty("EInvoice_Mark", true);
            return StubResponse.ok(res);
        });
        router.post(HOST, "/EInvoice/Save", this::saveEInvoice);
        router.post(HOST, "/Voucher/CheckVoucherCond", this::checkVoucherCond);
        router.post(HOST, "/Voucher/InitTravelVoucher", this::initTravelVoucher);
        router.post(HOST, "/Voucher/CheckTravelVoucherCode", this::checkTravelVoucher);
        router.post(HOST, "/Voucher/UsingTravelVoucher", this::useTravelVoucher);
        router.post(HOST, "/Voucher/InitCathayVoucher", this::initCathayVoucher);
        router.post(HOST, "/Voucher/UsingCathayVoucher", this::usingCathayVoucher);
        router.post(HOST, "/Voucher/CathayAlert", this::cathayAlert);
        router.post(HOST, "/Voucher/RedeemCathayVoucher", this::redeemCathayVoucher);
        router.post(DELIVERY_HOST, "/Payment/KeyWord/CheckDelivery", this::checkDelivery);
    }

    // ---- for tests ----------------------------------------------------------------------------

    public Trade trade(int tradeNo) {
        return trades.get(tradeNo);
    }

    public List<Trade> trades() {
        return List.copyOf(trades.values());
    }

    /** The card holder's bank authorised this trade (3-D Secure passed, charge made). */
    public void markTradePaid(int tradeNo) {
        Trade t = trades.get(tradeNo);
        if (t == null) throw new IllegalArgumentException("no trade " + tradeNo);
        t.paid = true;
    }

    /** Whether card and Google Pay trades made from now on are authorised (default false: unpaid). */
    public void setCardPayerPays(boolean pays) {
        cardPayerPays = pays;
    }

    /** The order's PaymentHome (null when no area holds the order), made from its Due the first time. */
    public JsonObject order(int orderNo) {
        JsonObject home = orders.get(orderNo);
        if (home != null) return home;
        Due due = due(orderNo);
        if (due == null) return null;
        synchronized (this) {
            if (!orders.containsKey(orderNo)) {
                holderNames.put(orderNo, due.holderNames());
                orders.put(orderNo, homeOf(due));
            }
        }
        return orders.get(orderNo);
    }

    /** The order's Due from the area that holds it, or null. */
    private static Due due(int orderNo) {
        List<java.util.function.IntFunction<Due>> areas = List.of(
                StubServer.area(HotelRoutes.class)::paymentDue,
                StubServer.area(MpRoutes.class)::paymentDue,
                StubServer.area(HsrRoutes.class)::paymentDue,
                StubServer.area(TicketRoutes.class)::paymentDue,
                StubServer.area(TourGroupRoutes.class)::paymentDue,
                StubServer.area(TripDomesticRoutes.class)::paymentDue,
                StubServer.area(MemberRoutes.class)::paymentDue);
        for (java.util.function.IntFunction<Due> area : areas) {
            Due due = area.apply(orderNo);
            if (due != null) return due;
        }
        return null;
    }

    /** The PaymentHome of an area's order: the page's fields, its lines (each chosen) and the buyer's receipt. */
    private JsonObject homeOf(Due due) {
        JsonObject home = page.deepCopy();
        home.addProperty("Payment_Deadline", "");
        home.addProperty("Order_No", due.orderNo());
        home.addProperty("Order_Remark", due.remark());
        JsonArray lines = new JsonArray();
        for (Line l : due.lines()) {
            JsonObject line = new JsonObject();
            line.addProperty("Lint_No", lines.size() + 1);
            line.addProperty("Quote_Type", l.quoteType());
            line.addProperty("Pax_Memo", l.paxMemo());
            line.addProperty("Item_Sales", l.amount());
            line.addProperty("Item_Received", 0);
            line.addProperty("Current_Receivable", l.amount());
            line.addProperty("Item_Select_Mark", true);
            line.addProperty("Modify_Mark", true);
            lines.add(line);
        }
        home.add("Pax_List", lines);
        home.add("Apply_Remark", JsonNull.INSTANCE);
        home.addProperty("Link_Type", due.linkType());
        home.addProperty("Departure_Date", due.departureDate() == null ? "" : due.departureDate());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("Delivery_Code", "3");
        for (String f : List.of("Invoice_Idno", "Invoice_Title", "Receiver_Unit")) receipt.addProperty(f, "");
        receipt.addProperty("Receiver_Name", due.buyer() == null ? "" : due.buyer());
        for (String f : List.of("Receiver_Title", "Zone_Code", "Zip_Code", "Mail_Town", "Mail_Address")) receipt.addProperty(f, "");
        home.add("Delivery_Info", receipt);
        home.add("Voucher_Code_List", new JsonArray());
        home.addProperty("Encrypt_Order_No", "ENC-" + due.orderNo());
        home.addProperty("Amount_Mark", false);
        return home;
    }

    public JsonObject eInvoiceOf(int orderNo) {
        return eInvoices.get(orderNo);
    }

    // ---- payment page -------------------------------------------------------------------------

    private JsonObject orderOf(String no) throws StubServer.BadRequest {
        JsonObject home;
        try {
            home = order(Integer.parseInt(no.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            home = null;
        }
        if (home == null) throw new StubServer.BadRequest(400, "查無此訂單", "no order " + no);
        return home;
    }

    private StubResponse init(StubRequest req) throws Exception {
        JsonObject home = orderOf(req.pathParam("Order_No"));
        JsonObject res = Json.base(null, null, null);
        res.add("Payment_Data", home);
        return StubResponse.ok(res);
    }

    private StubResponse mobilePayCheck(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int orderNo = Json.integer(body, "Order_No", 0);
        orderOf(String.valueOf(orderNo));
        String payer = Json.str(body, "Holder_Name");
        JsonObject res = Json.base(null, null, null);
        if (payer == null || payer.isBlank()) {
            throw new StubServer.BadRequest(412, "請輸入付款人姓名", "Holder_Name is required");
        }
        boolean own = holderNames.getOrDefault(orderNo, List.of()).contains(payer.trim());
        res.add("ProxySwipe_Note", own ? JsonNull.INSTANCE
                : new com.google.gson.JsonPrimitive("付款人「" + payer.trim() + "」非訂購人或旅客，將視為代刷，是否繼續付款？"));
        return StubResponse.ok(res);
    }

    private StubResponse secureAuth(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int orderNo = Json.integer(body, "Order_No", 0);
        JsonObject home = orderOf(String.valueOf(orderNo));
        String method = Json.str(body, "Pay_By_Code");
        List<Integer> lines = lines(body.get("Pax_List"));
        if (lines.isEmpty()) throw new StubServer.BadRequest(412, "請選擇付款明細", "Pax_List is empty");
        int due = 0;
        for (JsonElement e : home.getAsJsonArray("Pax_List")) {
            JsonObject line = e.getAsJsonObject();
            if (lines.contains(line.get("Lint_No").getAsInt())) due += line.get("Current_Receivable").getAsInt();
        }
        int amount = Json.integer(body, "Payment_Amount", -1);
        if (!"FullDiscount".equals(method) && amount != due) {
            throw new StubServer.BadRequest(412, "付款金額與訂單不符，請重新整理", "Payment_Amount " + amount + " != " + due);
        }
        String prime = Json.str(body, "Prime");
        PaymentGatewayRoutes gateway = StubServer.area(PaymentGatewayRoutes.class);
        PaymentGatewayRoutes.Prime p = gateway.primeOf(prime);
        JsonObject result = authResult(method);
        if (method == null) throw new StubServer.BadRequest(412, "請選擇付款方式", "Pay_By_Code is required");
        switch (method) {
            case "Card": {
                boolean tapPay = !body.has("IsTappay_Mark") || body.get("IsTappay_Mark").getAsBoolean();
                if (tapPay && (p == null || !p.kind.equals("card"))) return refuse(result, "信用卡資料有誤，請重新輸入");
                Trade t = newTrade(orderNo, method, amount, lines, null);
                t.paid = cardPayerPays;
                result.addProperty("Return_Code", "2");
                result.addProperty("Trade_No", t.tradeNo);
                result.addProperty("SecureAuth_Url", "https://" + HOST + "/Payment/3DSecure/" + t.tradeNo);
                result.addProperty("SecureAuth_Redirect_Url", SECURE_3D_REDIRECT);
                break;
            }
            case "GooglePay": {
                if (p == null || !p.kind.equals("google-pay")) return refuse(result, "Google Pay 資料有誤，請重新付款");
                Trade t = newTrade(orderNo, method, amount, lines, null);
                t.paid = cardPayerPays;
                result.addProperty("Return_Code", "0");
                result.addProperty("Trade_No", t.tradeNo);
                break;
            }
            case "LinePay":
            case "JKOPay":
            case "pxpayplus": {
                String kind = method.equals("LinePay") ? "line-pay" : method.equals("JKOPay") ? "jko-pay" : "px-pay-plus";
                if (p == null || !p.kind.equals(kind)) return refuse(result, "行動支付資料有誤，請重新付款");
                PaymentGatewayRoutes.WalletPayment payment = gateway.createWalletPayment(prime, String.valueOf(orderNo));
                Trade t = newTrade(orderNo, method, amount, lines, payment.urlId);
                String url = "https://" + PaymentGatewayRoutes.REDIRECT_SANDBOX_HOST + "/wallet/" + kind + "/pay?url_id=" + payment.urlId;
                result.addProperty("Return_Code", "3");
                result.addProperty("Trade_No", t.tradeNo);
                result.addProperty(method.equals("LinePay") ? "LinePay_Url" : "SecureAuth_Url", url);
                break;
            }
            case "ATM": {
                Trade t = newTrade(orderNo, method, amount, lines, null);
                JsonObject remittance = new JsonObject();
                remittance.addProperty("Payment_Time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                remittance.addProperty("Bank_Code", atm.get("Bank_Code").getAsString());
                remittance.addProperty("Virtual_Account", atm.get("Account_Prefix").getAsString() + String.format("%09d", t.tradeNo));
                remittance.addProperty("Order_Receivable", String.valueOf(amount));
                remittance.addProperty("Remittance_Explain", atm.get("Remittance_Explain").getAsString());
                result.addProperty("Return_Code", "5");
                result.addProperty("Trade_No", t.tradeNo);
                result.add("Remittance_Info", remittance);
                break;
            }
            case "FullDiscount": {
                if (!home.get("Amount_Mark").getAsBoolean()) return refuse(result, "此訂單不符合全額折抵");
                Trade t = newTrade(orderNo, method, 0, lines, null);
                t.paid = true;
                settle(t);
                result.addProperty("Return_Code", "0");
                result.addProperty("Trade_No", t.tradeNo);
                result.add("AuthorizeResult_Ifno", paymentResult(t));
                break;
            }
            default:
                throw new StubServer.BadRequest(412, "不支援的付款方式", "Pay_By_Code " + method);
        }
        JsonObject res = Json.base(null, null, null);
        res.add("Auth_Data", result);
        return StubResponse.ok(res);
    }

    private StubResponse refuse(JsonObject result, String message) {
        result.addProperty("Return_Code", "6");
        result.addProperty("Error_Msg", message);
        JsonObject res = Json.base(null, null, null);
        res.add("Auth_Data", result);
        return StubResponse.ok(res);
    }

    private JsonObject authResult(String method) {
        JsonObject r = new JsonObject();
        r.add("Return_Code", JsonNull.INSTANCE);
        r.addProperty("Trade_No", 0);
        for (String f : List.of("Web_Url", "WebView_Redirect_Url", "LinePay_Url", "SecureAuth_Url", "SecureAuth_Redirect_Url",
                "WebView_Frontend_Url", "Remittance_Info", "AuthorizeResult_Ifno", "Error_Msg", "Send_Order_Mail",
                "Orer_Receivable_Status", "Authorize_Result_Status", "ProxySwipe_Note")) {
            r.add(f, JsonNull.INSTANCE);
        }
        r.addProperty("Pay_By_Code", method == null ? "" : method);
        return r;
    }

    private Trade newTrade(int orderNo, String method, int amount, List<Integer> lines, String urlId) {
        Trade t = new Trade(nextTradeNo.getAndIncrement(), orderNo, method, amount, lines, urlId);
        trades.put(t.tradeNo, t);
        return t;
    }

    private StubResponse secureAuthResult(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int orderNo = Json.integer(body, "Order_No", 0);
        orderOf(String.valueOf(orderNo));
        Trade t = trades.get(Json.integer(body, "Trade_No", 0));
        if (t == null || t.orderNo != orderNo) throw new StubServer.BadRequest(400, "查無此筆交易", "no trade for order " + orderNo);
        if (t.urlId != null) {
            PaymentGatewayRoutes.WalletPayment payment = StubServer.area(PaymentGatewayRoutes.class).payment(t.urlId);
            t.paid = payment != null && payment.isPaid();
        }
        if (t.paid) settle(t);
        JsonObject res = Json.base(null, null, null);
        res.add("AuthResult_Data", paymentResult(t));
        return StubResponse.ok(res);
    }

    /** The paid lines owe nothing more. */
    private synchronized void settle(Trade t) {
        if (t.settled) return;
        JsonObject home = orders.get(t.orderNo);
        for (JsonElement e : home.getAsJsonArray("Pax_List")) {
            JsonObject line = e.getAsJsonObject();
            if (t.lines.contains(line.get("Lint_No").getAsInt())) {
                int receivable = line.get("Current_Receivable").getAsInt();
                line.addProperty("Item_Received", line.get("Item_Received").getAsInt() + receivable);
                line.addProperty("Current_Receivable", 0);
                line.addProperty("Item_Select_Mark", false);
            }
        }
        t.settled = true;
    }

    private JsonObject paymentResult(Trade t) {
        JsonObject home = orders.get(t.orderNo);
        int left = 0;
        for (JsonElement e : home.getAsJsonArray("Pax_List")) left += e.getAsJsonObject().get("Current_Receivable").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("Payment_Amount", String.valueOf(t.amount));
        if (t.paid) {
            r.addProperty("Authorize_Result_Status", "成功");
            r.addProperty("Authorize_Result_Title", "付款成功");
            r.addProperty("Authorize_Result_Content", "訂單 " + t.orderNo + " 已完成付款");
            r.addProperty("Remark_Title", "提醒");
            r.addProperty("Remark_Content", "付款明細已寄至您的電子信箱");
            r.addProperty("Order_Receivable_Status", left == 0 ? "已付清" : "部分付款");
            r.addProperty("Partial_Payment_Mark", left > 0);
        } else {
            r.addProperty("Authorize_Result_Status", "失敗");
            r.addProperty("Authorize_Result_Title", "付款失敗");
            r.addProperty("Authorize_Result_Content", "本次交易未完成授權，款項未扣除");
            r.addProperty("Remark_Title", "說明");
            r.addProperty("Remark_Content", "請確認付款資料後重新付款，或改用其他付款方式");
            r.addProperty("Order_Receivable_Status", "未付款");
            r.addProperty("Partial_Payment_Mark", false);
        }
        return r;
    }

    private StubResponse secure3dPage(StubRequest req) throws Exception {
        int tradeNo;
        try {
            tradeNo = Integer.parseInt(req.pathParam("Trade_No"));
        } catch (NumberFormatException e) {
            throw new StubServer.BadRequest(404, "", "no trade");
        }
        if (!trades.containsKey(tradeNo)) throw new StubServer.BadRequest(404, "", "no trade " + tradeNo);
        return page("3-D Secure 驗證", "<p>請輸入簡訊驗證碼</p><a id=\"done\" href=\"" + SECURE_3D_REDIRECT
                + "?Trade_No=" + tradeNo + "\">確認</a>");
    }

    private static StubResponse page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new StubResponse(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- receipt, e-invoice, vouchers ---------------------------------------------------------

    private StubResponse checkDelivery(StubRequest req) {
        JsonObject body = req.jsonObject();
        String code = Json.str(body, "Delivery_Code");
        String idno = Json.str(body, "Invoice_Idno");
        String title = Json.str(body, "Invoice_Title");
        String idnoMsg = null;
        String titleMsg = null;
        boolean idnoGiven = idno != null && !idno.isEmpty();
        if ((idnoGiven || "4".equals(code)) && (idno == null || !idno.matches("[0-9]{8}"))) {
            idnoMsg = "統一編號須為 8 碼數字";
        }
        if ((idnoGiven || "4".equals(code)) && (title == null || title.isBlank())) {
            titleMsg = "請輸入發票抬頭";
        } else if ("3".equals(code) && (title == null || title.isBlank())) {
            titleMsg = "請輸入買受人姓名";
        }
        JsonObject data = new JsonObject();
        data.addProperty("DeliveryError_Mark", idnoMsg != null || titleMsg != null);
        data.addProperty("InvoiceIdno_Msg", idnoMsg);
        data.addProperty("InvoiceTitle_Msg", titleMsg);
        JsonObject res = Json.base(null, null, null);
        res.add("Delivery_Data", data);
        return StubResponse.ok(res);
    }

    private StubResponse saveEInvoice(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        int orderNo = Json.integer(body, "Order_No", 0);
        orderOf(String.valueOf(orderNo));
        JsonObject invoice = body.has("EInvoice") && body.get("EInvoice").isJsonObject() ? body.getAsJsonObject("EInvoice") : new JsonObject();
        String moment = Json.str(invoice, "Moment");
        String code = Json.str(invoice, "Code");
        String idno = Json.str(invoice, "Idno");
        String title = Json.str(invoice, "Title");
        JsonArray errors = new JsonArray();
        if ("02".equals(moment)) {
            if (code == null || !code.matches("[A-Z]{2}[0-9]{14}")) errors.add(error("自然人憑證", "格式錯誤，須為 2 碼英文加 14 碼數字"));
        } else if ("03".equals(moment)) {
            if (code == null || !code.matches("/[0-9A-Z.+-]{7}")) errors.add(error("手機條碼", "格式錯誤，須為 / 開頭共 8 碼"));
        } else if ("04".equals(moment)) {
            if (code == null || !code.matches("[0-9]{3,7}")) errors.add(error("愛心碼", "格式錯誤，須為 3 至 7 碼數字"));
        } else if ("05".equals(moment)) {
            if (idno == null || !idno.matches("[0-9]{8}")) errors.add(error("統一編號", "須為 8 碼數字"));
            if (title == null || title.isBlank()) errors.add(error("公司名稱", "請輸入公司名稱"));
        } else if (!"01".equals(moment)) {
            errors.add(error("載具類型", "請選擇載具類型"));
        }
        if (errors.isEmpty()) eInvoices.put(orderNo, invoice);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Order_No", orderNo);
        res.addProperty("Is_Save", errors.isEmpty());
        res.add("Errors", errors);
        return StubResponse.ok(res);
    }

    private static JsonObject error(String input, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("Input_Name", input);
        e.addProperty("Error_Message", message);
        return e;
    }

    private StubResponse checkVoucherCond(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        String type = Json.str(body, "Voucher_Type_Name");
        String message = "";
        if (lines(body.get("Pax_List")).isEmpty()) {
            message = "請先選擇付款明細";
        } else {
            boolean offered = false;
            for (JsonElement e : home.getAsJsonArray("VoucherDataInfo_List")) {
                if (e.getAsJsonObject().get("Voucher_Type_Name").getAsString().equals(type)) offered = true;
            }
            if (!offered) message = "此訂單不適用此優惠";
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Mark", !message.isEmpty());
        res.addProperty("Error_Message", message);
        return StubResponse.ok(res);
    }

    private JsonObject orderByEncrypted(String no) throws StubServer.BadRequest {
        for (JsonObject home : orders.values()) {
            if (home.get("Encrypt_Order_No").getAsString().equals(no) || String.valueOf(home.get("Order_No").getAsInt()).equals(no)) {
                return home;
            }
        }
        JsonObject home = no != null && no.matches("\\d{1,9}") ? order(Integer.parseInt(no)) : null;
        if (home != null) return home;
        throw new StubServer.BadRequest(400, "查無此訂單", "no order " + no);
    }

    private StubResponse initTravelVoucher(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Message", "");
        res.addProperty("Voucher_Remark", "每筆訂單最多折抵 3 張國內旅遊券，使用後不可取消");
        JsonArray list = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("Voucher_Code_List")) {
            String code = e.getAsJsonObject().get("Voucher_Code").getAsString();
            JsonObject v = travelVouchers.get(code);
            if (v != null) list.add(detail(v, false, ""));
        }
        res.add("Travel_Voucher_List", list);
        return StubResponse.ok(res);
    }

    private StubResponse checkTravelVoucher(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        orderByEncrypted(Json.str(body, "Order_No"));
        String code = Json.str(body, "Voucher_Code");
        String id = Json.str(body, "Identify_Last_Four");
        JsonArray list = body.has("Travel_Voucher_List") && body.get("Travel_Voucher_List").isJsonArray()
                ? body.getAsJsonArray("Travel_Voucher_List").deepCopy() : new JsonArray();
        String message = "";
        JsonObject v = code == null ? null : travelVouchers.get(code.trim());
        if (v == null || id == null || !v.get("Identify_Last_Four").getAsString().equals(id.trim())) {
            message = "票券序號或身分證後四碼有誤";
        } else if (v.get("Used").getAsBoolean()) {
            message = "此票券已使用";
        } else {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("Voucher_Code").getAsString().equals(code.trim())) message = "此票券已在清單中";
            }
            if (message.isEmpty()) list.add(detail(v, true, ""));
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Message", message);
        res.add("Travel_Voucher_List", list);
        return StubResponse.ok(res);
    }

    private synchronized StubResponse useTravelVoucher(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        JsonArray list = body.has("Travel_Voucher_List") && body.get("Travel_Voucher_List").isJsonArray()
                ? body.getAsJsonArray("Travel_Voucher_List") : new JsonArray();
        JsonArray out = new JsonArray();
        String message = "";
        int discount = 0;
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            JsonObject v = travelVouchers.get(item.get("Voucher_Code").getAsString());
            boolean using = item.has("Using_Mark") && item.get("Using_Mark").getAsBoolean();
            if (v == null) {
                message = "票券序號有誤";
                continue;
            }
            if (using && !v.get("Used").getAsBoolean()) {
                v.addProperty("Used", true);
                discount += v.get("Amount").getAsInt();
                JsonObject applied = new JsonObject();
                applied.addProperty("Voucher_Name", "國內旅遊券");
                applied.addProperty("Voucher_Code", v.get("Voucher_Code").getAsString());
                applied.addProperty("Discount_Amount", v.get("Amount").getAsInt());
                home.getAsJsonArray("Voucher_Code_List").add(applied);
            }
            out.add(detail(v, false, ""));
        }
        // the discount lowers what the first chosen line still owes
        List<Integer> lines = new ArrayList<>();
        if (body.has("Pax_List") && body.get("Pax_List").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("Pax_List")) {
                try {
                    lines.add(Integer.parseInt(e.getAsJsonObject().get("Line_No").getAsString()));
                } catch (RuntimeException ignored) {
                    // not a line number
                }
            }
        }
        for (JsonElement e : home.getAsJsonArray("Pax_List")) {
            JsonObject line = e.getAsJsonObject();
            if (discount > 0 && lines.contains(line.get("Lint_No").getAsInt())) {
                int receivable = line.get("Current_Receivable").getAsInt();
                int off = Math.min(receivable, discount);
                line.addProperty("Current_Receivable", receivable - off);
                line.addProperty("Item_Received", line.get("Item_Received").getAsInt() + off);
                discount -= off;
            }
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Message", message);
        res.add("Travel_Voucher_List", out);
        return StubResponse.ok(res);
    }

    // ---- bank (Cathay) vouchers -------------------------------------------------------------

    private static JsonArray textItems(JsonArray texts) {
        JsonArray out = new JsonArray();
        for (JsonElement t : texts) {
            JsonObject item = new JsonObject();
            item.addProperty("Text", t.getAsString());
            out.add(item);
        }
        return out;
    }

    private JsonObject line(JsonObject home, int lineNo) throws StubServer.BadRequest {
        for (JsonElement e : home.getAsJsonArray("Pax_List")) {
            if (e.getAsJsonObject().get("Lint_No").getAsInt() == lineNo) return e.getAsJsonObject();
        }
        throw new StubServer.BadRequest(400, "查無此付款明細", "no line " + lineNo);
    }

    private List<String> redeemed(JsonObject home, int lineNo) {
        return cathayRedeemed.getOrDefault(home.get("Order_No").getAsInt() + "/" + lineNo, List.of());
    }

    /** Line -> chosen codes, in request order, from a Voucher_Code_List data array. */
    private static Map<Integer, List<String>> chosen(JsonElement data) {
        Map<Integer, List<String>> out = new LinkedHashMap<>();
        if (data == null || !data.isJsonArray()) return out;
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            List<String> codes = out.computeIfAbsent(o.get("Line_No").getAsInt(), k -> new ArrayList<>());
            if (o.has("Voucher_Code_List") && o.get("Voucher_Code_List").isJsonArray()) {
                for (JsonElement c : o.getAsJsonArray("Voucher_Code_List")) codes.add(c.getAsJsonObject().get("Voucher_Code").getAsString().trim());
            }
        }
        return out;
    }

    private int discountOf(String code) {
        JsonObject v = cathayVouchers.get(code);
        return v == null ? 0 : v.get("Discount").getAsInt();
    }

    /** Why the chosen codes cannot be used, or "" when they can. */
    private String cathayError(JsonObject home, Map<Integer, List<String>> chosen) throws StubServer.BadRequest {
        int max = cathay.get("Max_Per_Line").getAsInt();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Map.Entry<Integer, List<String>> e : chosen.entrySet()) {
            line(home, e.getKey());
            for (String code : e.getValue()) {
                JsonObject v = cathayVouchers.get(code);
                if (v == null) return "旅遊券序號 " + code + " 有誤";
                if (v.get("Used").getAsBoolean()) return "旅遊券 " + code + " 已使用";
                if (!seen.add(code)) return "旅遊券 " + code + " 已在清單中";
            }
            if (redeemed(home, e.getKey()).size() + e.getValue().size() > max) return "每筆明細最多使用 " + max + " 張旅遊券";
        }
        return "";
    }

    private StubResponse initCathayVoucher(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        int max = cathay.get("Max_Per_Line").getAsInt();
        JsonArray detail = new JsonArray();
        int total = 0;
        for (int lineNo : lines(body.get("Pax_List"))) {
            JsonObject line = line(home, lineNo);
            List<String> done = redeemed(home, lineNo);
            JsonObject d = new JsonObject();
            d.addProperty("Line_No", lineNo);
            JsonArray pax = new JsonArray();
            pax.add(header("旅客", line.get("Pax_Memo").getAsString()));
            pax.add(header("應付金額", String.valueOf(line.get("Current_Receivable").getAsInt())));
            d.add("Pax_Data", pax);
            d.addProperty("Used_Number", done.size());
            d.addProperty("Available_Number", max - done.size());
            d.addProperty("Button_Mark", max - done.size() > 0);
            JsonArray vouchers = new JsonArray();
            for (String code : done) {
                JsonObject v = new JsonObject();
                v.addProperty("Voucher_Code", code);
                v.addProperty("Voucher_Discount", String.valueOf(discountOf(code)));
                vouchers.add(v);
                total += discountOf(code);
            }
            d.add("Voucher_Detail", vouchers);
            detail.add(d);
        }
        JsonObject res = Json.base(null, null, null);
        res.add("Illustrate", textItems(cathay.getAsJsonArray("Illustrate")));
        res.add("Remark", textItems(cathay.getAsJsonArray("Remark")));
        res.add("Detail", detail);
        res.addProperty("Total_Redeem_Amount", String.valueOf(total));
        return StubResponse.ok(res);
    }

    private static JsonObject header(String header, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("Header", header);
        o.addProperty("Content", content);
        return o;
    }

    private StubResponse usingCathayVoucher(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        Map<Integer, List<String>> list = chosen(body.get("Used_Cathay_Voucher_Data"));
        for (Map.Entry<Integer, List<String>> e : chosen(body.get("Current_Cathay_Voucher_Data")).entrySet()) {
            list.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
        String error = cathayError(home, list);
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Error_Msg", error);
        if (!error.isEmpty()) {
            res.add("Pax_List", new JsonArray());
            res.add("Total_Redeem", JsonNull.INSTANCE);
            return StubResponse.ok(res);
        }
        int max = cathay.get("Max_Per_Line").getAsInt();
        int total = 0;
        JsonArray pax = new JsonArray();
        for (Map.Entry<Integer, List<String>> e : list.entrySet()) {
            int used = redeemed(home, e.getKey()).size() + e.getValue().size();
            JsonObject p = new JsonObject();
            p.addProperty("Line_No", e.getKey());
            JsonArray current = new JsonArray();
            for (String code : e.getValue()) {
                JsonObject v = new JsonObject();
                v.addProperty("Voucher_Code", code);
                v.addProperty("Discount_Amount", String.valueOf(discountOf(code)));
                current.add(v);
                total += discountOf(code);
            }
            p.add("Current_Redeem", current);
            p.addProperty("Used_Number", used);
            p.addProperty("Available_Number", max - used);
            p.addProperty("Button_Mark", max - used > 0);
            pax.add(p);
        }
        res.add("Pax_List", pax);
        res.addProperty("Total_Redeem", String.valueOf(total));
        return StubResponse.ok(res);
    }

    private StubResponse cathayAlert(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        Map<Integer, List<String>> list = chosen(body.get("Redeem_Cathay_Voucher_Data"));
        String error = cathayError(home, list);
        if (!error.isEmpty()) throw new StubServer.BadRequest(412, error, error);
        int count = 0;
        int total = 0;
        int receivable = 0;
        for (Map.Entry<Integer, List<String>> e : list.entrySet()) {
            receivable += line(home, e.getKey()).get("Current_Receivable").getAsInt();
            for (String code : e.getValue()) {
                count++;
                total += discountOf(code);
            }
        }
        JsonObject res = Json.base(null, null, null);
        res.addProperty("Voucher_No", count);
        res.addProperty("Current_Receivable", String.valueOf(receivable));
        res.addProperty("Total_Redeem_Amount", String.valueOf(total));
        res.addProperty("New_Current_Receivable", String.valueOf(Math.max(0, receivable - total)));
        res.add("Remark", textItems(cathay.getAsJsonArray("Remark")));
        return StubResponse.ok(res);
    }

    private synchronized StubResponse redeemCathayVoucher(StubRequest req) throws Exception {
        JsonObject body = req.jsonObject();
        JsonObject home = orderByEncrypted(Json.str(body, "Order_No"));
        Map<Integer, List<String>> list = chosen(body.get("Redeem_Cathay_Voucher_Data"));
        String error = cathayError(home, list);
        if (!error.isEmpty()) throw new StubServer.BadRequest(412, error, error);
        for (Map.Entry<Integer, List<String>> e : list.entrySet()) {
            JsonObject line = line(home, e.getKey());
            List<String> done = new ArrayList<>(redeemed(home, e.getKey()));
            for (String code : e.getValue()) {
                cathayVouchers.get(code).addProperty("Used", true);
                int off = Math.min(line.get("Current_Receivable").getAsInt(), discountOf(code));
                line.addProperty("Current_Receivable", line.get("Current_Receivable").getAsInt() - off);
                line.addProperty("Item_Received", line.get("Item_Received").getAsInt() + off);
                JsonObject applied = new JsonObject();
                applied.addProperty("Voucher_Name", "國泰旅遊券");
                applied.addProperty("Voucher_Code", code);
                applied.addProperty("Discount_Amount", discountOf(code));
                home.getAsJsonArray("Voucher_Code_List").add(applied);
                done.add(code);
            }
            cathayRedeemed.put(home.get("Order_No").getAsInt() + "/" + e.getKey(), done);
        }
        return StubResponse.okMessage("");
    }

    private static JsonObject detail(JsonObject v, boolean using, String error) {
        JsonObject d = new JsonObject();
        d.addProperty("Voucher_Code", v.get("Voucher_Code").getAsString());
        d.addProperty("Identify_Last_Four", v.get("Identify_Last_Four").getAsString());
        d.addProperty("Using_Mark", using);
        d.addProperty("Used_Mark", v.get("Used").getAsBoolean());
        d.addProperty("Error_Message", error);
        return d;
    }

    private static List<Integer> lines(JsonElement paxList) {
        List<Integer> out = new ArrayList<>();
        if (paxList == null || !paxList.isJsonArray()) return out;
        for (JsonElement e : paxList.getAsJsonArray()) {
            if (e.isJsonObject() && e.getAsJsonObject().has("Line_No")) {
                try {
                    out.add(e.getAsJsonObject().get("Line_No").getAsInt());
                } catch (RuntimeException ignored) {
                    // not a line number
                }
            }
        }
        return out;
    }
}
