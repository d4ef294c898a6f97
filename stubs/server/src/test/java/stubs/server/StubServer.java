package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in backend (test/development only): one HTTPS server on 127.0.0.1:443 that answers
 * every Retrofit route of the app on its {@code *.example} host names, from the seed data in
 * {@code stubs/server/data/}, with state (tokens, edits, orders) kept in memory for the run.
 *
 * <p>It is reached through settings, not code: the JVM that runs the app gets
 * {@code -Djdk.net.hosts.file=stubs/hosts} (every host name -> 127.0.0.1) and, for clients that
 * verify certificates, {@code -Djavax.net.ssl.trustStore=target/stub-truststore.p12}
 * ({@code -Djavax.net.ssl.trustStorePassword=changeit}); see {@link StubKeys}. Port 443 needs root.
 *
 * <p>One socket per JVM: {@link #start()} and {@link #stop()} are idempotent and safe to call from
 * every test, also from several Robolectric sandboxes (see {@link #start()}). {@link #reset()} reloads the seed and forgets edits and test settings (api and member
 * tokens are kept). Routes live in per-area {@code XxxRoutes} classes listed in {@link RouteAreas}.
 *
 * <p>System properties: stub.port (443), stub.hosts, stub.data, stub.keystore, stub.truststore,
 * stub.requireApiToken (true), stub.verbose (false: only unmatched routes and errors are logged).
 */
public final class StubServer {

    /**
     * Development 3DES key (base64 of 24 bytes) shared with the app's util/Des3.kt: the api-token
     * request's access_Secret is the device id encrypted with it (DESede/ECB/PKCS5Padding, base64).
     */
    public static final String DEV_KEY = "1ES4OveHftjdzsRATRR17PeKEOYCHGdX";

    /** The version-rule answers a test can switch to (seed keys in data/auth/version_rules.json). */
    public enum VersionRule {
        CURRENT("current"), SUGGESTION("suggestion"), FORCE_UPDATE("force-update"), MAINTENANCE("maintenance");

        public final String seedKey;

        VersionRule(String seedKey) {
            this.seedKey = seedKey;
        }
    }

    /** State every area shares: issued tokens and the request log. Survives {@link #reset()}. */
    public static final class Shared {
        /** api token -> device id it was issued to. */
        final Map<String, String> apiTokens = new ConcurrentHashMap<>();
        /** member token -> member number. */
        final Map<String, String> memberTokens = new ConcurrentHashMap<>();
        final List<String> requestLog = new CopyOnWriteArrayList<>();
        final List<String> unmatched = new CopyOnWriteArrayList<>();

        public String issueApiToken(String deviceId) {
            String t = "stub-api-" + UUID.randomUUID().toString().replace("-", "");
            apiTokens.put(t, deviceId);
            return t;
        }

        public String issueMemberToken(String memberNo) {
            String t = "stub-member-" + UUID.randomUUID().toString().replace("-", "");
            memberTokens.put(t, memberNo);
            return t;
        }

        public void revokeMemberToken(String token) {
            memberTokens.remove(token);
        }

        /**
         * The api token the request carries, or null. Any header whose value (less a "Bearer "
         * prefix) is an issued token counts, whatever the app's interceptor names it.
         */
        public String apiToken(StubRequest req) {
            return findToken(req, apiTokens);
        }

        /** The member token the request carries (any header, as for the api token), or null. */
        public String memberToken(StubRequest req) {
            return findToken(req, memberTokens);
        }

        /** The logged-in member's number, or null. */
        public String memberNo(StubRequest req) {
            String t = memberToken(req);
            return t == null ? null : memberTokens.get(t);
        }

        private static String findToken(StubRequest req, Map<String, String> tokens) {
            for (List<String> values : req.headers.values()) {
                for (String v : values) {
                    if (v == null) continue;
                    String t = v.trim();
                    if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
                    if (tokens.containsKey(t)) return t;
                }
            }
            return null;
        }
    }

    private static final Shared SHARED = new Shared();
    private static HttpsServer server;
    private static boolean hookAdded;
    private static ExecutorService executor;
    private static volatile Router router;
    private static volatile List<Routes> areas = List.of();
    private static volatile boolean requireApiToken = defaultRequireApiToken();
    /**
     * System property (an object value, not a string) holding the bound server's
     * AtomicReference&lt;HttpHandler&gt;: the copy of this class that answers now.
     */
    private static final String HANDLER_PROPERTY = "stubs.server.handler";
    /** True when this copy answers through the socket another class loader's copy bound. */
    private static boolean attached;
    private static final boolean VERBOSE = Boolean.getBoolean("stub.verbose");

    private StubServer() {
    }

    /**
     * Starts the server once per JVM; later calls only make this copy the one that answers.
     *
     * <p>Under Robolectric each sandbox (each distinct configuration: SDK, graphics mode...) loads
     * its own copy of this class, and only one copy can bind the port. The socket is therefore
     * shared through a JDK object every class loader sees: the first copy binds and dispatches
     * each exchange to the {@link HttpHandler} held in the system property {@value #HANDLER_PROPERTY};
     * every later {@code start()} of any copy puts its own handler there. Tests call start()
     * before each test, so the copy of the sandbox that runs the test answers it, with that
     * copy's routes, seed and test settings.
     */
    public static synchronized void start() {
        Properties props = System.getProperties();
        synchronized (props) {
            AtomicReference<HttpHandler> current = sharedHandler();
            if (server != null || attached) {
                if (current != null) current.set(StubServer::handle);
                return;
            }
            try {
                StubKeys.ensure();
                loadAreas();
                if (current != null) {
                    // Another class loader's copy holds 127.0.0.1:443: answer through it.
                    current.set(StubServer::handle);
                    attached = true;
                    return;
                }
                SSLContext ssl = sslContext();
                HttpsServer s;
                try {
                    s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port()), 64);
                } catch (BindException e) {
                    throw new IllegalStateException("stand-in server: cannot bind 127.0.0.1:" + port()
                            + " (port 443 needs root; another process may hold it)", e);
                }
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                AtomicInteger n = new AtomicInteger();
                executor = Executors.newFixedThreadPool(8, r -> {
                    Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
                s.setExecutor(executor);
                AtomicReference<HttpHandler> handler = new AtomicReference<>(StubServer::handle);
                s.createContext("/", ex -> handler.get().handle(ex));
                s.start();
                server = s;
                props.put(HANDLER_PROPERTY, handler);
                if (!hookAdded) {
                    Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop, "stub-server-stop"));
                    hookAdded = true;
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server failed to start: " + e, e);
            }
        }
    }

    /** The handler slot of the bound server (any class loader's copy), or null when none runs. */
    @SuppressWarnings("unchecked")
    private static AtomicReference<HttpHandler> sharedHandler() {
        Object o = System.getProperties().get(HANDLER_PROPERTY);
        return o instanceof AtomicReference ? (AtomicReference<HttpHandler>) o : null;
    }

    /**
     * Stops the server (no-op when not running). A copy that only answers through another copy's
     * socket just stops answering; the copy that bound the port closes it.
     */
    public static synchronized void stop() {
        Properties props = System.getProperties();
        synchronized (props) {
            if (attached) {
                attached = false;
                return;
            }
            if (server == null) return;
            server.stop(0);
            executor.shutdownNow();
            props.remove(HANDLER_PROPERTY);
            server = null;
            executor = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null || attached;
    }

    /**
     * Reloads the seed data into fresh areas (forgetting orders, edits, pushed tokens...) and puts
     * test settings back to their defaults. Issued api and member tokens stay valid.
     */
    public static synchronized void reset() {
        requireApiToken = defaultRequireApiToken();
        AuthRoutes.versionRule = VersionRule.CURRENT.seedKey;
        PortalRoutes.autoBulletin = true;
        SHARED.requestLog.clear();
        SHARED.unmatched.clear();
        try {
            loadAreas();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int port() {
        return Integer.getInteger("stub.port", 443);
    }

    // ---- settings for tests -------------------------------------------------------------------

    /** The answer of GET auth-api /auth/VersionRule: current (passes), suggestion, force update, maintenance. */
    public static void setVersionRule(VersionRule rule) {
        AuthRoutes.versionRule = rule.seedKey;
    }

    /** Whether GET portal-api /Bulletin/AutoDispalyBulletin offers the seed's auto bulletin (default true). */
    public static void setAutoBulletin(boolean enabled) {
        PortalRoutes.autoBulletin = enabled;
    }

    /** Whether routes not marked open answer 401 without an issued api token (default true). */
    public static void setRequireApiToken(boolean required) {
        requireApiToken = required;
    }

    /** Logs a member in without the login route: returns a member token for that member number. */
    public static String issueMemberToken(String memberNo) {
        return SHARED.issueMemberToken(memberNo);
    }

    /** Issues an api token, as the api-token route does, for a test that sets it in the app itself. */
    public static String issueApiToken(String deviceId) {
        return SHARED.issueApiToken(deviceId);
    }

    public static Shared shared() {
        return SHARED;
    }

    /** The running instance of an area, e.g. to read what a route stored. */
    public static <T extends Routes> T area(Class<T> type) {
        for (Routes r : areas) if (type.isInstance(r)) return type.cast(r);
        throw new IllegalArgumentException("no area " + type.getName());
    }

    /** "METHOD https://host/path?query -> status" for every request since start or reset. */
    public static List<String> requestLog() {
        return List.copyOf(SHARED.requestLog);
    }

    /** Requests no route answered (404), since start or reset. */
    public static List<String> unmatched() {
        return List.copyOf(SHARED.unmatched);
    }

    public static List<String> routes() {
        List<String> out = new ArrayList<>();
        for (Router.Route r : router.routes()) out.add(r.toString());
        return out;
    }

    // ---- internals ----------------------------------------------------------------------------

    private static boolean defaultRequireApiToken() {
        return Boolean.parseBoolean(System.getProperty("stub.requireApiToken", "true"));
    }

    private static void loadAreas() throws Exception {
        Router r = new Router();
        List<Routes> list = new ArrayList<>();
        for (var supplier : RouteAreas.ALL) {
            Routes area = supplier.get();
            area.register(r, new Seed(area.area()), SHARED);
            list.add(area);
        }
        areas = Collections.unmodifiableList(list);
        router = r;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = java.nio.file.Files.newInputStream(StubKeys.keyStore())) {
            ks.load(in, StubKeys.PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, StubKeys.PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void handle(HttpExchange ex) throws IOException {
        StubRequest req = null;
        StubResponse res;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "";
            host = host.toLowerCase();
            int colon = host.lastIndexOf(':');
            if (colon > 0 && !host.endsWith("]")) host = host.substring(0, colon);
            Map<String, List<String>> headers = new LinkedHashMap<>(ex.getRequestHeaders());
            req = new StubRequest(host, ex.getRequestMethod().toUpperCase(),
                    ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), headers, body);
            res = dispatch(req);
        } catch (Throwable t) {
            t.printStackTrace();
            res = StubResponse.error(500, "stand-in server error", String.valueOf(t));
        }
        String line = (req == null ? ex.getRequestMethod() + " " + ex.getRequestURI() : req.toString())
                + " -> " + res.status;
        SHARED.requestLog.add(line);
        if (VERBOSE || res.status >= 500 || (res.status == 404 && req != null && SHARED.unmatched.contains(req.toString()))) {
            System.err.println("[stub-server] " + line);
        }
        for (var h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (res.contentType != null) ex.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = res.body.length == 0 || "HEAD".equals(ex.getRequestMethod()) || res.status == 204 || res.status == 304;
        ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private static StubResponse dispatch(StubRequest req) throws Exception {
        Router.Route route = router.match(req);
        if (route == null) {
            SHARED.unmatched.add(req.toString());
            return StubResponse.error(404, "", "stand-in server: no route for " + req);
        }
        if (!route.open && requireApiToken && SHARED.apiToken(req) == null) {
            return StubResponse.error(401, "", "api token missing or not issued by this server");
        }
        try {
            return route.handler.handle(req);
        } catch (BadRequest e) {
            return StubResponse.error(e.status, e.alertMsg, e.getMessage());
        }
    }

    /** Thrown by a route to answer an error (400 by default) with AlertMsg/ErrorMsg. */
    public static final class BadRequest extends Exception {
        final int status;
        final String alertMsg;

        public BadRequest(String errorMsg) {
            this(400, "", errorMsg);
        }

        public BadRequest(int status, String alertMsg, String errorMsg) {
            super(errorMsg);
            this.status = status;
            this.alertMsg = alertMsg;
        }
    }

    /**
     * Runs the stand-in by hand: {@code java -cp <classes>:gson.jar stubs.server.StubServer} from the
     * project root (as root for port 443). {@code --keys} only makes the key and trust store.
     */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--keys")) {
            StubKeys.main(new String[0]);
            return;
        }
        start();
        System.out.println("stand-in server on https://127.0.0.1:" + port() + " for the names in "
                + StubKeys.hostsFile().toAbsolutePath());
        System.out.println("trust store " + StubKeys.trustStore().toAbsolutePath() + " (password " + StubKeys.PASSWORD + ")");
        System.out.println("DEV_KEY " + DEV_KEY + "; api token required: " + requireApiToken);
        for (String r : routes()) System.out.println("  " + r);
        Thread.currentThread().join();
    }
}
