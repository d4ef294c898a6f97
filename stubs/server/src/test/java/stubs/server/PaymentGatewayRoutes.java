package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.time.YearMonth;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The payment gateway behind the SDK's hosts (tech.velreto.tpdirect.api.TPDUrls): a billing
 * stand-in. The API hosts (sandbox.pay-gateway.example, prod.pay-gateway.example) turn card data
 * and wallet tokens into primes; the redirect hosts (sandbox-redirect..., redirect...) confirm a
 * wallet payment by the url_id the wallet returns with.
 * <ul>
 * <li>Every call names its merchant app: x-api-key header (and app_id/appid, app_name/appname when
 *     sent) must match data/payment/gateway.json "apps"; otherwise status 10001.</li>
 * <li>POST /tpc/sdk/certificates: the pins the SDK checks connections against: the Base64
 *     SHA-256 of this server's own public key.</li>
 * <li>POST /tpc/directpay/getprimeforapp: a card prime for one of the seed's test cards with a
 *     due date not past and a CCV of the brand's length; else status 10003 / 10004.</li>
 * <li>Other /tpc/.../get-prime: a prime for the cardholder, CCV, Google Pay token and each wallet.
 *     The older calls answer {status, msg, prime}; the wallet calls of the event-bus kind answer
 *     {result_code, message, content: {prime}}.</li>
 * <li>POST /redirect/{wallet}/mobile: confirms the payment of a url_id made by
 *     {@link #createWalletPayment}. Billing: the payment is unpaid (status 915) unless a test's
 *     own call marked it paid ({@link #markPaid}, {@link #setPayerPays}); an unknown url_id is
 *     result_code 10005.</li>
 * </ul>
 * The app's backend (PaymentRoutes) uses {@link #primeOf} and {@link #createWalletPayment}, as the
 * real backend calls the gateway with the prime the app sent.
 */
public final class PaymentGatewayRoutes implements Routes {
    public static final String SANDBOX_HOST = "sandbox.pay-gateway.example";
    public static final String PRODUCTION_HOST = "prod.pay-gateway.example";
    public static final String REDIRECT_SANDBOX_HOST = "sandbox-redirect.pay-gateway.example";
    public static final String REDIRECT_PRODUCTION_HOST = "redirect.pay-gateway.example";

    /** Confirm status of a wallet payment the payer has not completed. */
    public static final int STATUS_UNPAID = 915;

    /** What a prime was made from. */
    public static final class Prime {
        public final String prime;
        public final String kind;
        public final JsonObject card;

        Prime(String prime, String kind, JsonObject card) {
            this.prime = prime;
            this.kind = kind;
            this.card = card;
        }
    }

    /** A wallet payment the backend asked for, waiting for the payer. */
    public static final class WalletPayment {
        public final String urlId;
        public final String prime;
        public final String orderNumber;
        public final String recTradeId;
        volatile boolean paid;

        WalletPayment(String urlId, String prime, String orderNumber, String recTradeId) {
            this.urlId = urlId;
            this.prime = prime;
            this.orderNumber = orderNumber;
            this.recTradeId = recTradeId;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    private JsonArray apps;
    private JsonArray cards;
    private JsonObject googlePayCard;
    private String pin;
    private final Map<String, Prime> primes = new ConcurrentHashMap<>();
    private final Map<String, WalletPayment> payments = new ConcurrentHashMap<>();
    private volatile boolean payerPays;

    @Override
    public String area() {
        return "payment";
    }

    @Override
    public void register(Router router, Seed seed, StubServer.Shared shared) throws Exception {
        JsonObject data = seed.object("gateway");
        apps = data.getAsJsonArray("apps");
        cards = data.getAsJsonArray("cards");
        googlePayCard = data.getAsJsonObject("google_pay_card");
        pin = ownKeyPin();
        for (String host : List.of(SANDBOX_HOST, PRODUCTION_HOST)) {
            router.post(host, "/tpc/sdk/certificates", this::certificates).open();
            router.post(host, "/tpc/directpay/getprimeforapp", this::cardPrime).open();
            router.post(host, "/tpc/cardholder/get-prime", req -> simplePrime(req, "cardholder")).open();
            router.post(host, "/tpc/direct-pay/ccv/get-prime", this::ccvPrime).open();
            router.post(host, "/tpc/google-pay/get-prime", this::googlePayPrime).open();
            router.post(host, "/tpc/samsung-pay/get-prime-mobile", req -> simplePrime(req, "samsung-pay")).open();
            for (String wallet : List.of("line-pay", "jko-pay", "easy-wallet", "pi-wallet")) {
                router.post(host, "/tpc/" + wallet + "/get-prime", req -> simplePrime(req, wallet)).open();
            }
            for (String wallet : List.of("plus-pay", "px-pay-plus", "ipass-money", "aftee", "gogo-pay", "oppay", "atome")) {
                router.post(host, "/tpc/" + wallet + "/get-prime", req -> contentPrime(req, wallet)).open();
            }
        }
        for (String host : List.of(REDIRECT_SANDBOX_HOST, REDIRECT_PRODUCTION_HOST)) {
            router.post(host, "/redirect/{wallet}/mobile", this::confirm).open();
        }
    }

    // ---- for tests and the backend ----------------------------------------------------------

    /** The prime's record, or null when this gateway never issued it. */
    public Prime primeOf(String prime) {
        return prime == null ? null : primes.get(prime);
    }

    /** Registers a wallet payment for a prime (the backend's pay-by-prime); its url_id comes back with the payer. */
    public WalletPayment createWalletPayment(String prime, String orderNumber) {
        String urlId = "url-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String recTradeId = "D" + System.currentTimeMillis() + (payments.size() + 1);
        WalletPayment payment = new WalletPayment(urlId, prime, orderNumber, recTradeId);
        payment.paid = payerPays;
        payments.put(urlId, payment);
        return payment;
    }

    public WalletPayment payment(String urlId) {
        return payments.get(urlId);
    }

    /** The payer completed this payment in the wallet app. */
    public void markPaid(String urlId) {
        WalletPayment payment = payments.get(urlId);
        if (payment == null) throw new IllegalArgumentException("no payment " + urlId);
        payment.paid = true;
    }

    /** Whether payers complete the wallet payments created from now on (default false: unpaid). */
    public void setPayerPays(boolean pays) {
        payerPays = pays;
    }

    public List<Prime> primes() {
        return List.copyOf(primes.values());
    }

    // ---- routes -------------------------------------------------------------------------------

    private StubResponse certificates(StubRequest req) {
        JsonObject res = status(0, "Success");
        JsonArray pins = new JsonArray();
        pins.add(pin);
        res.add("pkcs8_certificates", pins);
        return StubResponse.ok(res);
    }

    private StubResponse cardPrime(StubRequest req) {
        JsonObject body = req.jsonObject();
        JsonObject app = app(req, body);
        if (app == null) return StubResponse.ok(status(10001, "Invalid app_id, app_key or app_name"));
        String number = Json.str(body, "cardnumber");
        JsonObject card = null;
        for (JsonElement e : cards) {
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) card = e.getAsJsonObject();
        }
        if (card == null) return StubResponse.ok(status(10003, "Card not accepted"));
        String due = Json.str(body, "cardduedate");
        if (due == null || !due.matches("20[0-9]{2}(0[1-9]|1[0-2])")
                || YearMonth.of(Integer.parseInt(due.substring(0, 4)), Integer.parseInt(due.substring(4))).isBefore(YearMonth.now())) {
            return StubResponse.ok(status(10004, "Card expired or due date invalid"));
        }
        String ccv = Json.str(body, "cardccv");
        int ccvLength = card.get("type").getAsInt() == 4 ? 4 : 3;
        if (ccv != null && !ccv.matches("[0-9]{" + ccvLength + "}")) {
            return StubResponse.ok(status(10004, "CCV invalid"));
        }
        String prime = issue("card", card);
        JsonObject res = status(0, "Success");
        JsonObject primeObject = new JsonObject();
        primeObject.addProperty("prime", prime);
        res.add("card", primeObject);
        res.addProperty("card_identifier", sha256Hex(number));
        res.add("cardinfo", cardInfo(card));
        res.add("merchant_reference_info", merchantReference(card));
        return StubResponse.ok(res);
    }

    private StubResponse ccvPrime(StubRequest req) {
        JsonObject body = req.jsonObject();
        if (app(req, body) == null) return StubResponse.ok(status(10001, "Invalid app_id, app_key or app_name"));
        String ccv = Json.str(body, "ccv");
        if (ccv == null || !ccv.matches("[0-9]{3,4}")) return StubResponse.ok(status(10004, "CCV invalid"));
        JsonObject res = status(0, "Success");
        res.addProperty("prime", issue("ccv", null));
        return StubResponse.ok(res);
    }

    private StubResponse googlePayPrime(StubRequest req) {
        JsonObject body = req.jsonObject();
        if (app(req, body) == null) return StubResponse.ok(status(10001, "Invalid app_id, app_key or app_name"));
        JsonObject token = body.has("pay_token_data") && body.get("pay_token_data").isJsonObject()
                ? body.getAsJsonObject("pay_token_data") : null;
        if (token == null || Json.str(token, "encryptedMessage") == null || Json.str(token, "encryptedMessage").isEmpty()) {
            return StubResponse.ok(status(10006, "Invalid Google Pay token"));
        }
        JsonObject res = status(0, "Success");
        res.addProperty("prime", issue("google-pay", googlePayCard));
        res.add("card_info", cardInfo(googlePayCard));
        res.add("merchant_reference_info", merchantReference(googlePayCard));
        return StubResponse.ok(res);
    }

    private StubResponse simplePrime(StubRequest req, String kind) {
        JsonObject body = req.jsonObject();
        if (app(req, body) == null) return StubResponse.ok(status(10001, "Invalid app_id, app_key or app_name"));
        JsonObject res = status(0, "Success");
        res.addProperty("prime", issue(kind, null));
        return StubResponse.ok(res);
    }

    private StubResponse contentPrime(StubRequest req, String kind) {
        JsonObject body = req.jsonObject();
        if (app(req, body) == null) return StubResponse.ok(resultCode(10001, "Invalid app_id, app_key or app_name", null));
        JsonObject content = new JsonObject();
        content.addProperty("prime", issue(kind, null));
        return StubResponse.ok(resultCode(0, "Success", content));
    }

    private StubResponse confirm(StubRequest req) {
        JsonObject body = req.jsonObject();
        String urlId = Json.str(body, "url_id");
        WalletPayment payment = urlId == null ? null : payments.get(urlId);
        if (payment == null) return StubResponse.ok(resultCode(10005, "url_id not found", null));
        JsonObject content = new JsonObject();
        content.addProperty("status", payment.paid ? 0 : STATUS_UNPAID);
        content.addProperty("rec_trade_id", payment.recTradeId);
        content.addProperty("bank_transaction_id", payment.paid ? "B" + payment.recTradeId : "");
        content.addProperty("order_number", payment.orderNumber);
        return StubResponse.ok(resultCode(0, payment.paid ? "Success" : "Payment not completed", content));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The seed app the request names (x-api-key, and app_id/app_name when sent), or null. */
    private JsonObject app(StubRequest req, JsonObject body) {
        String key = req.header("x-api-key");
        for (JsonElement e : apps) {
            JsonObject app = e.getAsJsonObject();
            if (!app.get("app_key").getAsString().equals(key)) continue;
            String appId = body.has("app_id") ? body.get("app_id").getAsString()
                    : body.has("appid") ? body.get("appid").getAsString() : null;
            if (appId != null && !appId.equals(app.get("app_id").getAsString())) return null;
            String appName = body.has("app_name") ? body.get("app_name").getAsString()
                    : body.has("appname") ? body.get("appname").getAsString() : null;
            if (appName != null && !appName.equals(app.get("app_name").getAsString())) return null;
            return app;
        }
        return null;
    }

    private String issue(String kind, JsonObject card) {
        String prime = kind + "_prime_" + UUID.randomUUID().toString().replace("-", "");
        primes.put(prime, new Prime(prime, kind, card));
        return prime;
    }

    private static JsonObject cardInfo(JsonObject card) {
        JsonObject info = new JsonObject();
        for (String field : List.of("bincode", "lastfour", "issuer", "funding", "type", "level", "country", "countrycode")) {
            info.add(field, card.get(field));
        }
        return info;
    }

    private static JsonObject merchantReference(JsonObject card) {
        JsonObject ref = new JsonObject();
        ref.add("affiliate_codes", card.has("affiliate_codes") ? card.get("affiliate_codes") : new JsonArray());
        return ref;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject resultCode(int code, String message, JsonObject content) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        o.addProperty("message", message);
        if (content != null) o.add("content", content);
        return o;
    }

    private static String ownKeyPin() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(StubKeys.keyStore())) {
            ks.load(in, StubKeys.PASSWORD.toCharArray());
        }
        Certificate cert = ks.getCertificate(StubKeys.ALIAS);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert.getPublicKey().getEncoded());
        return Base64.getEncoder().encodeToString(digest);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
